// Stand-in for the Brinotia push SDK's request callback (not on any registry).
package com.brinotia.innotechpush.callback;

public interface RequestCallback {
    void onSuccess(String result);

    void onFail(String message);
}
