// Stand-in for the Brinotia push SDK's request URLs (not on any registry). The stand-in sends no request;
// the URLs only tell SaveData which request a reply answers.
package com.brinotia.innotechpush.utils;

public class NetWorkUtils {
    public static final String HOST = "https://push.service.example/";
    public static final String URL_UPDATEUSERINFO = HOST + "user/update";
    public static final String URL_ALIAS = HOST + "alias";
    public static final String URL_TAG = HOST + "tag";
    public static final String URL_LOG = HOST + "log";
    public static final String URL_CLIENT_MSG_NOTIFY = HOST + "client/msg/notify";
    public static final String URL_CLIENT_LOG_CONFIG = HOST + "client/log/config";
}
