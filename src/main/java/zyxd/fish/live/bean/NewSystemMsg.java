/*
 * Carries one system message: its text, type, description, image and image-link addresses, message
 * id, a random long, a timestamp and an int unread state. Each field has a plain getter and
 * setter, and the class adds no rules about their values. It implements both Serializable and
 * Parcelable, so it can be passed either way.
 */
package zyxd.fish.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NewSystemMsg implements Serializable, Parcelable {
    private String content;
    private String type;
    private String desc;
    private String imgJumpUrl;
    private String imgUrl;

    private String msgId;
    /**
     * Stored next to msgId; this class only holds the value.
     */
    private long random;

    private long timeStamp;

    /**
     * Kept as an int; nothing here gives meaning to particular values.
     */
    private int unReadState;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgJumpUrl() {
        return imgJumpUrl;
    }

    public void setImgJumpUrl(String imgJumpUrl) {
        this.imgJumpUrl = imgJumpUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getRandom() {
        return random;
    }

    public void setRandom(long random) {
        this.random = random;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getUnReadState() {
        return unReadState;
    }

    public void setUnReadState(int unReadState) {
        this.unReadState = unReadState;
    }

    /**
     * Returns 0, which means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
