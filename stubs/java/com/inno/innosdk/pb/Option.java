// Stand-in for the Inno device-id SDK's start options (not on any registry); the stand-in reports nowhere.
package com.inno.innosdk.pb;

public class Option {
    boolean reportJSData;
    String turl;
    String rurl;

    public void setbReportJSData(boolean reportJSData) {
        this.reportJSData = reportJSData;
    }

    public void setTurl(String turl) {
        this.turl = turl;
    }

    public void setRurl(String rurl) {
        this.rurl = rurl;
    }
}
