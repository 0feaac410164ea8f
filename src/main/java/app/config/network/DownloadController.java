package app.config.network;

import l.h0;

/**
 * Holds the download call and the listener that FileDownloadTask reads progress callbacks from.
 */
public class DownloadController {
    public DownloadController.ProgressListener progressListener;
    public p.d<h0> call;

    public DownloadController(p.d<h0> call) {
        this.call = call;
    }

    /**
     * Has no methods; callers cast implementations to DownloadListener before use.
     */
    public interface ProgressListener {
    }
}
