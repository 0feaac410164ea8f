/*
 * Receives identifier results from the helper callback, stores the three IDs on the static model
 * held by IdentifierManager, and persists each non-null one through PrefsWriter under its own key.
 * It then forwards them first to the listener given to the constructor and then to every callback
 * queued on the manager. Init codes are logged at error level and passed only to the constructor's
 * listener.
 */
package app.identifier;

import android.content.Context;
import android.util.Log;

import app.identifier2.OaidHelper.OaidCallback;
import app.identifier2.PrefsWriter;

import java.util.List;

public class IdentifierCallbackWrapper implements OaidCallback {
    public final OaidCallback listener;
    public final Context context;
    public final IdentifierManager manager;

    public IdentifierCallbackWrapper(IdentifierManager manager, Context context,
                                     OaidCallback l) {
        this.manager = manager;
        this.context = context;
        this.listener = l;
    }

    @Override
    public void onIdsAvailable(String oaid, String vaid, String aaid) {
        // The model is a static field on IdentifierManager and must be assigned before this
        // callback fires, or these calls throw.
        IdentifierManager.identifierModel.setOaid(oaid);
        IdentifierManager.identifierModel.setVaid(vaid);
        IdentifierManager.identifierModel.setAaid(aaid);
        if (oaid != null) {
            PrefsWriter.saveString(context, "key_indentifier_oaid", oaid);
        }
        if (vaid != null) {
            PrefsWriter.saveString(context, "key_indentifier_vaid", vaid);
        }
        if (aaid != null) {
            PrefsWriter.saveString(context, "key_indentifier_aaid", aaid);
        }
        // The direct listener runs outside the lock and before any queued callback.
        if (listener != null) {
            listener.onIdsAvailable(oaid, vaid, aaid);
        }
        // Notify the queued listeners once, then drop them
        synchronized (IdentifierManager.class) {
            // The queue is iterated and cleared under the same class lock that getInstance uses,
            // so each queued callback is notified by this call and then removed.
            List<OaidCallback> listeners = manager.listeners;
            if (listeners != null) {
                for (OaidCallback callback : listeners) {
                    callback.onIdsAvailable(oaid, vaid, aaid);
                }
                manager.listeners.clear();
            }
        }
    }

    @Override
    public void onInitFinished(long code) {
        Log.e("identifierError", code + "");
        if (listener != null) {
            listener.onInitFinished(code);
        }
    }
}
