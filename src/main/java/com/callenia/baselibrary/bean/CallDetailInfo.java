package com.callenia.baselibrary.bean;

/**
 * Description:<data中的数据><br>
 */
public class CallDetailInfo {

    private String businessID;

    /**
     * Defaults of -1 stay in place when the JSON omits the field, and callers treat -1 as absent.
     */
    private int call_type = -1;

    private CallDetailSubInfo data;
    private int call_end = -1;

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public CallDetailSubInfo getData() {
        return data;
    }

    public void setData(CallDetailSubInfo data) {
        this.data = data;
    }

    public int getCall_end() {
        return call_end;
    }

    public void setCall_end(int call_end) {
        this.call_end = call_end;
    }

    /**
     * True only when the nested data exists and its cmd is exactly "hangup"; a null data never
     * counts.
     */
    public boolean isHangUp() {
        if (data != null && "hangup".equals(data.getCmd())) {
            return true;
        }
        return false;
    }

    /**
     * Matches the nested message exactly against "lineBusy", case-sensitive.
     */
    public boolean isBusy() {
        if (data != null && "lineBusy".equals(data.getMessage())) {
            return true;
        }
        return false;
    }
}
