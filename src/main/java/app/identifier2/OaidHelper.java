/*
 * Starts the MdidSdkHelper identifier SDK with itself as listener and forwards results to an
 * OaidCallback: the SDK's return code after initialization, and the OAID, VAID and AAID once the
 * supplier reports support.
 */
package app.identifier2;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class OaidHelper implements IIdentifierListener {
    public OaidCallback callback;

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier or an unsupported one gives the callback nothing.
        if (_supplier == null) {
            return;
        }
        //支持oaid的判断
        if (_supplier.isSupported()) {
            String oaid = _supplier.getOAID();
            String vaid = _supplier.getVAID();
            String aaid = "";
            try {
                // AAID read failures are swallowed, leaving an empty string while OAID and VAID
                // are still delivered.
                aaid = _supplier.getAAID();
            } catch (Exception e) {

            }
            if (callback != null) {
                callback.onIdsAvailable(oaid, vaid, aaid);
            }
        }
    }

    public OaidHelper(OaidCallback callback) {
        this.callback = callback;
    }

    public void initSdk(Context context) {
        long t1 = System.currentTimeMillis();
        int code = MdidSdkHelper.InitSdk(context, true, this);
        long t2 = System.currentTimeMillis();
        // Logs the InitSdk duration in milliseconds at error level.
        Log.e("identifierTime", "" + (t2 - t1));
        if (callback != null) {
            callback.onInitFinished(code);
        }
    }

    public interface OaidCallback {
        public void onIdsAvailable(String oaid, String vaid, String aaid);

        public void onInitFinished(long code);
    }
}
