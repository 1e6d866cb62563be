package zyxd.fish.imnewlib.type;

/**
 * 通知类型
 */
public class IMNCallEvent {
    /**
     * Callers compare these as plain int codes, so each value must stay unique.
     */
    public static final int CALL = 0;//主动邀请通话
    public static final int RECEIVE = 1;//对方接通
    public static final int CANCEL = 2;//取消通话
    public static final int OUT_TIME = 3;//超时
    public static final int HANGUP = 4;//挂断
    public static final int REFUSE = 5;//拒绝
    public static final int BUSY = 6;//占线
}
