package com.bun.miitmdid.interfaces;

/** Stand-in for MSA's IdSupplier: whether the device gives an OAID, and the OAID. */
public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
