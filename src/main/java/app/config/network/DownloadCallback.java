/*
 * Handles the result of a Retrofit download call. A successful response with a body is handed to a
 * FileDownloadTask, which writes it to filePath on an RxJava io thread and reports progress
 * through controller.progressListener. An error status, a null body or a transport failure instead
 * deletes the listener's apkFile if it exists, so no partial file is left behind. The listener
 * field is used only for this cleanup and is cast to DownloadListener, so it must be one.
 */
package app.config.network;

import androidx.annotation.NonNull;

import app.common2.Helpers;
import app.upgrade.DownloadListener;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadCallback implements Callback<ResponseBody> {
    public final DownloadController controller;
    public final String filePath;
    public final DownloadController.ProgressListener listener;

    public DownloadCallback(DownloadController controller, String filePath, DownloadController.ProgressListener listener) {
        this.controller = controller;
        this.filePath = filePath;
        this.listener = listener;
    }

    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        ResponseBody responseBody = response.body();
        // Both checks are needed: a successful status with a null body falls into the else branch,
        // just like an error status.
        if (response.isSuccessful() && responseBody != null) {
            // filePath is the local file path that FileDownloadTask writes to.
            String path = this.filePath;
            FileDownloadTask task = new FileDownloadTask(this, responseBody, path);
            // The task runs on the io scheduler; completion is ignored.
            Completable.fromRunnable(task).subscribeOn(Schedulers.io()).subscribe();
        } else {
            // With a null listener the whole error branch is skipped, so nothing is deleted.
            if (this.listener != null) {
                // The message holds response.code() and, if it can be read, the error body; a read
                // failure leaves only the code.
                String message = Helpers.newStringBuilder("error code: ").append(response.code()).toString();
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        message = message + " msg: " + errorBody.string();
                    } catch (IOException ignored) {
                    }
                }

                DownloadController.ProgressListener progressListener = this.listener;
                new IOException(message);
                DownloadListener downloadListener = (DownloadListener) progressListener;
                // exists() guards the delete, and the result of delete() is not checked.
                if (downloadListener.apkFile.exists()) {
                    downloadListener.apkFile.delete();
                }
            }

        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
        // Applies the same cleanup as the error branch of onResponse, but builds no message.
        if (this.listener != null) {
            DownloadController.ProgressListener progressListener = this.listener;
            DownloadListener downloadListener = (DownloadListener) progressListener;
            if (downloadListener.apkFile.exists()) {
                downloadListener.apkFile.delete();
            }
        }

    }
}
