// Stand-in for the Brinotia push SDK's client log settings bean (not on any registry).
package com.brinotia.innotechpush.bean;

public class ClientLogConfig {
    private String log_open;
    private String log_url;

    public String getLog_open() {
        return log_open;
    }

    public String getLog_url() {
        return log_url;
    }
}
