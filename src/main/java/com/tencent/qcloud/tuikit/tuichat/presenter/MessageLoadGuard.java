/*
 * Synchronized flag that lets only one message load run at a time; finish must follow tryStart
 * before the next load can start.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

final class MessageLoadGuard {
    private boolean loading;

    synchronized boolean tryStart() {
        if (loading) {
            return false;
        }
        loading = true;
        return true;
    }

    synchronized void finish() {
        loading = false;
    }

    synchronized boolean isLoading() {
        return loading;
    }
}
