/*
 * Holds process-wide identifier state. This is a lazily created singleton with its queue of
 * pending callbacks, plus a static model and context that IdentifierCallbackWrapper writes IDs
 * into.
 */
package app.identifier;

import android.content.Context;

import app.identifier2.OaidHelper.OaidCallback;

import com.norvarel.open.model.IdentifierModel;

import java.util.ArrayList;
import java.util.List;

public class IdentifierManager {
    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    public static volatile IdentifierManager instance = null;
    public boolean initialized = false;
    public List<OaidCallback> listeners;
    public static IdentifierModel identifierModel;
    public static Context context;

    public IdentifierManager() {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
    }

    public static IdentifierManager getInstance() {
        if (instance == null) {
            synchronized (IdentifierManager.class) {
                if (instance == null) {
                    instance = new IdentifierManager();
                }
            }
        }
        return instance;
    }
}
