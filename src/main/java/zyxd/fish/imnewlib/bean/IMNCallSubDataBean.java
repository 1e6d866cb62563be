package zyxd.fish.imnewlib.bean;

/**
 * The "data" object of a call payload: the signalling command, its message, and the income of the
 * call and who earned it. Parsed by Gson; field names match the JSON keys.
 */
public class IMNCallSubDataBean {
    private String cmd;
    private String message;
    private int income;
    private long incomeUserId;

    public String getCmd() {
        return cmd;
    }

    public String getMessage() {
        return message;
    }

    public int getIncome() {
        return income;
    }

    public long getIncomeUserId() {
        return incomeUserId;
    }
}
