package zyxd.fish.live.imlib.base;

/** The texts of a custom business message as the conversation list shows them. */
public class CallModelTwo {
    private String subTitle;
    private String shortTips;

    public String getSubTitle() {
        return subTitle;
    }

    public String getShortTips() {
        return shortTips;
    }
}
