/*
 * Holds the fields Gson fills from a call payload's JSON, which IMNCallBean reads through
 * getDataBean; it has public fields and plain accessors with no logic.
 */
package zyxd.fish.imnewlib.bean;

public class IMNCallDataBean {
    /**
     * -1 marks a missing value, and call_type uses the same default. Gson keeps this initializer
     * when the key is absent, and IMNCallBean treats any other call_end as a hang-up with a
     * duration.
     */
    public int call_end = -1;//通话时长
    public String businessID;
    public int call_type = -1;//1 Voice_1v1 //语音通话1v1
    public String platform;
    public int room_id;//730217709
    public int version;//4
    public IMNCallSubDataBean data;

    /**
     * The default 0 selects the plain call labels in IMNCallBean; Gson fills this field from the
     * JSON even though it is private.
     */
    private int extraType = 0;//7 视频速配 8 心动速配

    public int getExtraType() {
        return extraType;
    }

    public void setExtraType(int extraType) {
        this.extraType = extraType;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public int getCall_end() {
        return call_end;
    }

    public void setCall_end(int call_end) {
        this.call_end = call_end;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public IMNCallSubDataBean getData() {
        return data;
    }

    public void setData(IMNCallSubDataBean data) {
        this.data = data;
    }
}
