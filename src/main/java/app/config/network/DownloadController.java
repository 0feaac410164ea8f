package app.config.network;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Holds the download call and the listener that FileDownloadTask reads progress callbacks from.
 */
public class DownloadController {
    public DownloadController.ProgressListener progressListener;
    public Call<ResponseBody> call;

    public DownloadController(Call<ResponseBody> call) {
        this.call = call;
    }

    /**
     * Receives the download progress in percent and the end of a successful download.
     */
    public interface ProgressListener {
        void onProgress(int progress);

        void onDownloadSuccess();
    }
}
