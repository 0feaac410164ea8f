package com.belvitec.qjp.pelnovel;

/**
 * The fields an Android build generates for this app, and the server settings: each host that the
 * code names is reached through {@link #url}, which a system property {@code pelnovel.host.<host>}
 * can point elsewhere (the start example and the tests point them at the stand-in on this machine).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.belvitec.qjp.pelnovel";
    public static final String VERSION_NAME = "1.1.9.5";
    public static final int VERSION_CODE = 1010905;
    public static final String WX_APP_ID = "wx_app_id_placeholder";

    private BuildConfig() {
    }

    /** The code's URL, with its scheme and host replaced when a setting names another for that host. */
    public static String url(String codeUrl) {
        java.net.URI uri = java.net.URI.create(codeUrl);
        String base = uri.getHost() == null ? null : System.getProperty("pelnovel.host." + uri.getHost());
        if (base == null) {
            return codeUrl;
        }
        String prefix = uri.getScheme() + "://" + uri.getRawAuthority();
        return base + codeUrl.substring(prefix.length());
    }
}
