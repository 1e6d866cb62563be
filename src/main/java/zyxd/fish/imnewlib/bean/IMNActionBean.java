package zyxd.fish.imnewlib.bean;

/**
 * Holds only the callback action code and business type, with no accessors.
 */
public class IMNActionBean {
    private int action;//1 //触发回调的操作
    private String businessID;//AVChatRoom //业务类型
}
