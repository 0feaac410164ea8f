package app.config.network;

import androidx.annotation.NonNull;

import app.common2.Helpers;
import app.upgrade.DownloadListener;

import com.tencent.open.utils.HttpUtils;

import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.Objects;

import l.h0;

import p.x;

/**
 * Successful bodies are written through a scheduler; on any failure the listener's apkFile is
 * deleted.
 */
public class DownloadCallback implements p.f<h0> {
    public final DownloadController controller;
    public final String url;
    public final DownloadController.ProgressListener listener;

    public DownloadCallback(DownloadController controller, String url, DownloadController.ProgressListener listener) {
        this.controller = controller;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void a(@NonNull p.d<h0> call, @NonNull x<h0> response) {
        h0 responseBody = response.b;
        if (response.a() && responseBody != null) {
            // The url field is used as the local file path that FileDownloadTask writes to.
            String path = this.url;
            FileDownloadTask task = new FileDownloadTask(this, responseBody, path);
            // The task is wrapped as a completable and run on scheduler j.a.o.f.a.b;
            // EmptyCompletableObserver ignores completion.
            j.a.o.e.e.a.a completable = new j.a.o.e.e.a.a(task);
            j.a.o.b.j_2 scheduler = j.a.o.f.a.b;
            Objects.requireNonNull(scheduler, "scheduler is null");
            j.a.o.b.b_2 observer = new EmptyCompletableObserver();

            try {
                j.a.o.e.e.a.b_2 subscribeOn = new j.a.o.e.e.a.b_2(observer, completable);
                observer.onSubscribe(subscribeOn);
                j.a.o.c.b_2 disposable = scheduler.b(subscribeOn);
                subscribeOn.b.replace(disposable);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                HttpUtils.v1(e);
                RxJavaPlugins.G(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
        } else {
            if (this.listener != null) {
                // The message holds response.a.c and, if it can be read, the error body; a read
                // failure leaves only the code.
                String message = Helpers.newStringBuilder("error code: ").append(response.a.c).toString();
                h0 errorBody = response.c;
                if (errorBody != null) {
                    try {
                        message = message + " msg: " + errorBody.A();
                    } catch (IOException ignored) {
                    }
                }

                DownloadController.ProgressListener progressListener = this.listener;
                new IOException(message);
                DownloadListener downloadListener = (DownloadListener) progressListener;
                // An unsuccessful response or a null body only deletes the apkFile; no progress or
                // completion is reported.
                if (downloadListener.apkFile.exists()) {
                    downloadListener.apkFile.delete();
                }
            }

        }
    }

    @Override
    public void b(@NonNull p.d<h0> call, @NonNull Throwable throwable) {
        // On call failure the apkFile is deleted and nothing is reported to the listener.
        if (this.listener != null) {
            DownloadController.ProgressListener progressListener = this.listener;
            DownloadListener downloadListener = (DownloadListener) progressListener;
            if (downloadListener.apkFile.exists()) {
                downloadListener.apkFile.delete();
            }
        }

    }
}
