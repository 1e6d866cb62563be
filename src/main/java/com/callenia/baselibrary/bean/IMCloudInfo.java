package com.callenia.baselibrary.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The Parcelable lint warning is suppressed because no CREATOR field exists.
 */
@SuppressLint("ParcelCreator")
public class IMCloudInfo implements Serializable, Parcelable {
    //告白状态
    private int confessionsStatus;
    //接收方点击状态
    private int receiverClickState;
    //发送方点击状态
    private int senderClickState;
    private int imCardV2PinState;
    private int imCardV2FollowState;

    /**
     * The accessor name differs from the field confessionsStatus, so name-based mappers see a
     * property called confessionState.
     */
    public int getConfessionState() {
        return confessionsStatus;
    }

    public void setConfessionState(int confessionsStatus) {
        this.confessionsStatus = confessionsStatus;
    }

    public int getReceiverClickState() {
        return receiverClickState;
    }

    public void setReceiverClickState(int receiverClickState) {
        this.receiverClickState = receiverClickState;
    }

    public int getSenderClickState() {
        return senderClickState;
    }

    public void setSenderClickState(int senderClickState) {
        this.senderClickState = senderClickState;
    }

    public int getImCardV2PinState() {
        return imCardV2PinState;
    }

    public void setImCardV2PinState(int imCardV2PinState) {
        this.imCardV2PinState = imCardV2PinState;
    }

    public int getImCardV2FollowState() {
        return imCardV2FollowState;
    }

    public void setImCardV2FollowState(int imCardV2FollowState) {
        this.imCardV2FollowState = imCardV2FollowState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so every field comes back at its default after a parcel round trip; only the
     * Serializable path carries the five states.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
