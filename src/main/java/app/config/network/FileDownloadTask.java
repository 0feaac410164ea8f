/*
 * Streams a downloaded response body to a local file and reports progress as a percentage through
 * the controller's progressListener. DownloadCallback creates it, and it runs on an RxJava io
 * thread. A completed copy ends with onProgress(100) followed by onDownloadSuccess. Any
 * IOException deletes the listener's apkFile, which requires that listener to be a
 * DownloadListener.
 */
package app.config.network;

import android.util.Log;

import app.upgrade.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public final class FileDownloadTask implements Runnable {
    public final DownloadCallback callback;
    public final ResponseBody responseBody;
    public final String filePath;

    public FileDownloadTask(DownloadCallback callback, ResponseBody responseBody, String filePath) {
        this.callback = callback;
        this.responseBody = responseBody;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        ResponseBody body = this.responseBody;
        String localPath = this.filePath;
        DownloadController controller = this.callback.controller;
        try {
            File file = new File(localPath);
            InputStream input = null;
            OutputStream output = null;
            try {
                long lastUpdate = System.currentTimeMillis();
                input = body.byteStream();
                // FileOutputStream creates or truncates the file. A missing parent directory makes
                // it throw, and the inner catch handles that case.
                output = new FileOutputStream(file);

                byte[] data = new byte[4096];
                // OkHttp returns -1 when the length is unknown. The total > 0 check then
                // suppresses every intermediate progress call, so only the final 100 is sent.
                long total = body.contentLength();
                Log.d("DownloadRequest", "File Size=" + total);
                int soFar = 0;

                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                    soFar += count;
                    // report progress at most every 16 ms
                    if (controller.progressListener != null && total > 0 && System.currentTimeMillis() - lastUpdate > 16L) {
                        // Rounding up means any started percent counts. For example, 1,500 of
                        // 4,000 bytes gives ceil(150000 / 4000) = ceil(37.5) = 38.
                        controller.progressListener.onProgress((int) Math.ceil(soFar * 100.0F / total));
                        lastUpdate = System.currentTimeMillis();
                    }
                }

                output.flush();
                Log.d("DownloadRequest", file.getParent());

                // On success, 100 is always sent before onDownloadSuccess, even if throttling skipped the
                // last chunk.
                if (controller.progressListener != null) {
                    controller.progressListener.onProgress(100);
                    controller.progressListener.onDownloadSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a read or write failure the listener still gets 100 but never onDownloadSuccess, and
                // its apkFile is deleted.
                if (controller.progressListener != null) {
                    controller.progressListener.onProgress(100);
                    DownloadListener downloadListener = (DownloadListener) controller.progressListener;
                    if (downloadListener.apkFile.exists()) {
                        downloadListener.apkFile.delete();
                    }
                }

                Log.d("DownloadRequest", "Failed to save the file!");
            } finally {
                // close() can itself throw. That IOException escapes to the outer catch, which
                // deletes apkFile even if onDownloadSuccess was already sent.
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            if (controller.progressListener != null) {
                DownloadListener listener = (DownloadListener) controller.progressListener;
                if (listener.apkFile.exists()) {
                    listener.apkFile.delete();
                }
            }

            Log.d("DownloadRequest", "Failed to save the file!");
        }
    }
}
