package com.norvarel.open.model;

/**
 * The device's advertising ids (OAID, VAID, AAID) as IdentifierCallbackWrapper last received them.
 */
public class IdentifierModel {
    public String oaid;
    public String vaid;
    public String aaid;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }
}
