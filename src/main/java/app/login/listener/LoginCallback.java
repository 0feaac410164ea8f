package app.login.listener;

/**
 * Marker interface with no methods; QqLoginProvider casts it to LoginShareListener.
 */
public interface LoginCallback {
}
