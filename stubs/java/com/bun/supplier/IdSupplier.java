// Stand-in for the MSA OAID SDK's IdSupplier (not on any registry).
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
