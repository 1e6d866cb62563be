package com.bun.miitmdid.interfaces;

/** Stand-in for MSA's IIdentifierListener: called with the device's id supplier. */
public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
