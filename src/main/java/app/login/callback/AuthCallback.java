package app.login.callback;

import java.util.Map;

/**
 * Reports a step's outcome: a string map on success, otherwise a message.
 */
public interface AuthCallback {

    void onAuthSuccess(Map<String, String> accessTokenMap);

    void onError(String errorMsg);
}
