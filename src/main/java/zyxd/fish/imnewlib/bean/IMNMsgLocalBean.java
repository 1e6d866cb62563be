/*
 * Plain data holder for message fields: a type, an extra string, a timestamp, a user info object,
 * card info, a mark, an image string and a confession state. Every field except clsName has a
 * matching getter and setter, and none of them has validation.
 */
package zyxd.fish.imnewlib.bean;

import com.callenia.baselibrary.bean.impageinfo;

public class IMNMsgLocalBean {
    /**
     * Fixed to the class name and has no setter, so each instance reports the same value.
     */
    private String clsName="IMNMsgLocalBean";
    private int msgType;
    private String extra;
    private long timeStamp;
    private impageinfo userInfo;
    private IMNCardInfoBean cardInfo;
    private String mark;
    private String imageBase64;
    /**
     * Starts at 0 until setConfessionState changes it.
     */
    private int confessionState=0;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public impageinfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(impageinfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getClsName() {
        return clsName;
    }

    public IMNCardInfoBean getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(IMNCardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public int getConfessionState() {
        return confessionState;
    }

    public void setConfessionState(int confessionState) {
        this.confessionState = confessionState;
    }
}
