package com.tbruyelle.rxpermissions2;

/** Stand-in for RxPermissions' Permission: the outcome of a request, granted or not. */
public class Permission {

    public final boolean granted;

    Permission(boolean granted) {
        this.granted = granted;
    }
}
