// Stand-in for the MSA OAID SDK's IIdentifierListener (not on any registry).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
