/*
 * Wraps a call-signalling record holding the inviter, an invitee list, an action type and a JSON
 * data string, and turns it into display values. The data string is parsed lazily by getDataBean
 * into a cached IMNCallDataBean, which most public getters read. getEventType combines actionType
 * with the parsed payload into one event code. getCallDesc, getCallTitle and getCalledTimeFormat
 * turn that code, extraType and call_end into labels. No set-up order is needed, because the first
 * getter that touches the payload triggers the parse.
 */
package zyxd.fish.imnewlib.bean;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.GsonHelper;

import java.util.List;

public class IMNCallBean {
    private String businessID;//AVChatRoom
    private String inviteID;//1367_admin0_admin0_234'
    private String inviter;
    private List<String> inviteeList;
    private String data;//{"all_device":0,"data":{"conversation_id":"c2roup_34"},"version":4}
    private int timeout;
    private int actionType;//0,1 //被叫邀请 2：主叫取消 3：被叫接听 4：被叫拒绝 5：被叫超时无应答
    private boolean onlineUserOnly;//字段onlineUserOnly设置为true，表示在线用户才能收到，离线用户就收不到这条消息

    /**
     * Cache of the parsed data string, filled on first use by getDataBean and never cleared, so a
     * later setData does not refresh it.
     */
    private IMNCallDataBean dataBean;

    /**
     * The -1 return is only reached when the nested data object is absent, because getDataBean
     * never returns null.
     */
    public int getIncome() {
        IMNCallDataBean dataBean = getDataBean();
        this.dataBean = dataBean;
        if (dataBean != null) {
            IMNCallSubDataBean data = dataBean.getData();
            if (data != null) {
                return data.getIncome();
            }
        }
        return -1;
    }

    /**
     * Follows the same path as getIncome and returns -1 when the nested data object is missing.
     */
    public long getIncomeUserId() {
        IMNCallDataBean dataBean = getDataBean();
        this.dataBean = dataBean;
        if (dataBean != null) {
            IMNCallSubDataBean data = dataBean.getData();
            if (data != null) {
                return data.getIncomeUserId();
            }
        }
        return -1;
    }

    /**
     * Parses data with Gson once and caches the result. An empty string, or JSON that parses to
     * null, yields a fresh IMNCallDataBean whose call_end and call_type stay at -1. Malformed JSON
     * makes fromJson throw, and that exception is not caught here.
     */
    private IMNCallDataBean getDataBean() {
        if (dataBean != null) {
            return dataBean;
        } else {
            if (!TextUtils.isEmpty(data)) {
                dataBean = GsonHelper.getGson().fromJson(getData(), IMNCallDataBean.class);
            }
            if (dataBean == null) {
                dataBean = new IMNCallDataBean();
            }
        }
        return dataBean;
    }

    /**
     * Starts from getEventType and refines the label with extraType: 7 and 8 pick the video or
     * heart speed-match wording for start, cancel, answer, reject and missed events. Busy has one
     * fixed label, and codes 4 and -1 leave the empty string. For example, actionType 3 with
     * extraType 8 gives event 1 and the answered heart-match label.
     */
    public String getCallDesc() {
        // 0: "发起通话"
        // 1: "已接听"
        // 2: "已取消"
        // 3: "未接通"
        // 4: "已挂断"
        // 5: "已拒绝"
        // 6: "忙线"
        int type = getEventType();
        int extraType = getDataBean().getExtraType();
        String res = "";
        if (type == 0) {
            if (extraType == 7) {//视频速配
                res = "发起视频速配";
            } else if (extraType == 8) {//心动速配
                res = "发起心动速配";
            } else {
                res = "发起通话";
            }
        } else if (type == 2) {
            if (extraType == 7) {//视频速配
                res = "已取消视频速配";
            } else if (extraType == 8) {//心动速配
                res = "已取消心动速配";
            } else {
                res = "已取消";
            }
        }else if (type == 1) {
            if (extraType == 7) {//视频速配
                res = "已接听视频速配";
            } else if (extraType == 8) {//心动速配
                res = "已接听心动速配";
            } else {
                res = "已接听";
            }
        }else if (type == 5) {
            if (extraType == 7) {//视频速配
                res = "已拒绝视频速配";
            } else if (extraType == 8) {//心动速配
                res = "已拒绝心动速配";
            } else {
                res = "已拒绝";
            }
        }else if (type == 3) {
            if (extraType == 7) {//视频速配
                res = "未接通视频速配";
            } else if (extraType == 8) {//心动速配
                res = "未接通心动速配";
            } else {
                res = "未接通";
            }
        }else if (type == 6) {
            res = "忙线未接听";
        }

        return res;
    }

    /**
     * The actionType checks run first, so actionType 4 reports 5 even when the payload has
     * call_end set. The hang-up test, and after it the busy test, apply only to other actionType
     * values, so a hang-up wins when both match.
     */
    public int getEventType() {
        // 0: "发起通话"
        // 1: "已接听"
        // 2: "已取消"
        // 3: "未接通"
        // 4: "已挂断"
        // 5: "已拒绝"
        // 6: "忙线"
        if (actionType == 1) {
            return 0;
        } else if (actionType == 3) {
            return 1;
        } else if (actionType == 2) {
            return 2;
        } else if (actionType == 4) {//已拒绝
            return 5;
        } else if (actionType == 5) {//未接听
            return 3;
        } else if (isHangup()) {
            return 4;
        } else if (isBusy()) {
            return 6;
        } else {
            return -1;
        }
    }

    private String getBusinessID() {
        return businessID;
    }

    private void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    private String getInviteID() {
        return inviteID;
    }

    private void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    private String getInviter() {
        return inviter;
    }

    private void setInviter(String inviter) {
        this.inviter = inviter;
    }

    private List<String> getInviteeList() {
        return inviteeList;
    }

    private void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    private String getData() {
        return data;
    }

    private void setData(String data) {
        this.data = data;
    }

    private int getTimeout() {
        return timeout;
    }

    private void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    private int getActionType() {
        return actionType;
    }

    private void setActionType(int actionType) {
        this.actionType = actionType;
    }

    private boolean isOnlineUserOnly() {
        return onlineUserOnly;
    }

    private void setOnlineUserOnly(boolean onlineUserOnly) {
        this.onlineUserOnly = onlineUserOnly;
    }

    /**
     * True when the nested cmd is hangup. Otherwise it is true whenever call_end differs from -1,
     * that is, whenever the JSON carried a call_end. A missing nested data object still reaches
     * the call_end test.
     */
    private boolean isHangup() {//挂断
        IMNCallDataBean dataBean = getDataBean();
        this.dataBean = dataBean;

        if (dataBean != null) {
            IMNCallSubDataBean data = dataBean.getData();
            if (data != null) {
                if ("hangup".equals(data.getCmd())) {
                    return true;
                }
            }
            return dataBean.getCall_end() != -1;
        }
        return false;

    }

    /**
     * Needs the nested data object, and its message must equal lineBusy exactly; the comparison is
     * case-sensitive.
     */
    private boolean isBusy() {//忙线
        IMNCallDataBean dataBean = getDataBean();
        this.dataBean = dataBean;
        if (dataBean != null) {
            IMNCallSubDataBean data = dataBean.getData();
            if (data != null) {
                return "lineBusy".equals(data.getMessage());
            }
        }
        return false;
    }

    /**
     * Returns call_end unchanged, in the seconds that formatTime expects; -1 means the payload
     * gave no duration.
     */
    public int getCalledTime() {//时长
        int calledTime = -1;
        IMNCallDataBean dataBean = getDataBean();
        this.dataBean = dataBean;
        if (dataBean != null) {
            calledTime = dataBean.getCall_end();
        }
        return calledTime;
    }

    /**
     * Empty when there is no duration; for example, call_end 75 gives 01:15.
     */
    public String getCalledTimeFormat() {//时长
        String calledTimeFormat = "";
        int calledTime = getCalledTime();
        if (calledTime != -1) {
            calledTimeFormat = formatTime(calledTime);
        }
        return calledTimeFormat;
    }

    /**
     * Depends only on extraType, so the default 0 gets the plain call-duration title.
     */
    public String getCallTitle() {
        int extraType = getDataBean().getExtraType();
        String calledTitle = "";
        if (extraType == 7) {
            calledTitle = "视频速配时长";
        } else if (extraType == 8) {
            calledTitle = "心动速配时长";
        } else {
            calledTitle = "通话时长";
        }
        return calledTitle;
    }

    public String getCallerId() {//主叫id
        return inviter;
    }

    /**
     * Any invitees after the first are ignored; a null or empty list gives an empty string.
     */
    public String getAnswerId() {//被叫id
        if (inviteeList != null && inviteeList.size() > 0) {
            return inviteeList.get(0);
        }
        return "";
    }

    public int getCalledType() {
        int calledType = -1;
        IMNCallDataBean dataBean = getDataBean();
        this.dataBean = dataBean;
        if (dataBean != null) {
            calledType = dataBean.getCall_type();
        }
        return calledType;
    }

    /**
     * Anything other than 1 or 3 counts as video, including -1 when call_type is missing.
     */
    public boolean isCalledVideo() {
        int calledType = getCalledType();
        return !(calledType == 1 || calledType == 3);//1,3为语音
    }

    /**
     * Below an hour the format is mm:ss, and from an hour up it is h:mm:ss. Minutes and seconds
     * are zero-padded to two digits, but hours are not: 9 gives 00:09, 75 gives 01:15, and 3725
     * gives 1:02:05.
     */
    private String formatTime(int time) {
        String formatTime = "";
        if (time < 60) {
            if (time < 10) {
                formatTime = "00:0" + time;
            } else {
                formatTime = "00:" + time;
            }
        } else if (time < 3600) {
            int minute = time / 60;
            int second = time - minute * 60;
            formatTime = "";
            String minuteStr = "";
            if (minute < 10) {
                minuteStr = "0" + minute;
            } else {
                minuteStr = minute + "";
            }

            String secondStr = "";
            if (second < 10) {
                secondStr = "0" + second;
            } else {
                secondStr = second + "";
            }

            formatTime = minuteStr + ":" + secondStr;
        } else {
            int hour = time / 3600;
            formatTime = hour + ":";
            // The seconds left after whole hours are split into minutes and seconds the same way
            // as below an hour.
            int hour_last = time - hour * 3600;
            int minute = hour_last / 60;

            int second = hour_last - minute * 60;
            String minuteStr = "";
            if (minute < 10) {
                minuteStr = "0" + minute;
            } else {
                minuteStr = minute + "";
            }
            String secondStr = "";
            if (second < 10) {
                secondStr = "0" + second;
            } else {
                secondStr = second + "";
            }

            formatTime += minuteStr + ":" + secondStr;
        }
        return formatTime;
    }


}
