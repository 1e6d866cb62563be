package com.m7.imkfsdk.utils.permission.callback;

/** Stand-in for 7moor's OnRequestCallback: told when the requested permissions are granted. */
public interface OnRequestCallback {

    void requestSuccess();
}
