/*
 * Plain holder of four boolean flags (VIP, super VIP, has talked, has video). Each flag starts
 * false and is read and written only through its own getter and setter.
 */
package com.tencent.imsdk.v2;

public class IMFriendsInfo {
    private boolean isVip;
    private boolean isSVip;
    private boolean hasTalk;
    private boolean hasVideo;

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isSVip() {
        return isSVip;
    }

    public void setSVip(boolean SVip) {
        isSVip = SVip;
    }

    public boolean isHasTalk() {
        return hasTalk;
    }

    public void setHasTalk(boolean hasTalk) {
        this.hasTalk = hasTalk;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }
}
