package app.pelnovel.listener.dialog;

import h.n.a.k_2;

public class CancelableDialog extends k_2 {
    @Override
    public void I0() {
        J0(true, false);
    }
}
