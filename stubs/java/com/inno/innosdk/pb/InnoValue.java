// Stand-in for the Inno device-id SDK's InnoValue (not on any registry): the ids InnoMain hands out.
package com.inno.innosdk.pb;

public class InnoValue {
    private final String tk;
    private final String innoSeed;

    InnoValue(String tk, String innoSeed) {
        this.tk = tk;
        this.innoSeed = innoSeed;
    }

    public String getTk() {
        return tk;
    }

    public String getInnoSeed() {
        return innoSeed;
    }
}
