/*
 * Tracks whether a sound message was played; the unread marker shows only if the caller's unread
 * flag is set and no play was marked.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public final class SoundMessageRenderState {

    private boolean played;

    public SoundMessageRenderState(boolean played) {
        this.played = played;
    }

    public boolean hasPlayed() {
        return played;
    }

    public void markPlayed() {
        this.played = true;
    }

    public boolean shouldShowUnread(boolean unreadState) {
        return unreadState && !played;
    }
}
