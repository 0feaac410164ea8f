/*
 * Callbacks from the upgrade dialog, passing coin values and a close flag.
 */
package com.belvitec.qjp.pelnovel.upgrade;

public interface UpdateCountListener {
    void receiverCoin(String gold, String coin);

    void reportUpload(boolean close);
}
