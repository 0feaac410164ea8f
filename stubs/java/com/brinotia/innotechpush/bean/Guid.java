// Stand-in for the Brinotia push SDK's guid bean (not on any registry).
package com.brinotia.innotechpush.bean;

public class Guid {
    private String guid;

    public String getGuid() {
        return guid;
    }
}
