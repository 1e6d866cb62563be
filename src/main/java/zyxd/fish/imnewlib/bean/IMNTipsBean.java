/*
 * A flat, read-only shape for a tips message. Unlike the body-wrapped beans beside it, every field
 * sits at the top level. It has getters only, so values come from reflective filling, and unset
 * ints read 0.
 */
package zyxd.fish.imnewlib.bean;

/**
 * Tips custom message (love letter, guard and other tips): its business id, action, texts and the view days and gold it names.
 */
public class IMNTipsBean {
    private int action;
    private String businessID;
    private int msgType;
    private String title;
    private String name;
    private String content;
    private String color;
    private String imgUrl;
    private String tip;
    /**
     * tip, tips and shortTips are three independent strings; none falls back to another when
     * empty.
     */
    private String tips;
    private String shortTips;
    /**
     * viewDays and viewGold are plain ints with no range check.
     */
    private int viewDays;
    private int viewGold;

    public int getAction() {
        return action;
    }

    public String getBusinessID() {
        return businessID;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTip() {
        return tip;
    }

    public String getTips() {
        return tips;
    }

    public String getShortTips() {
        return shortTips;
    }

    public int getViewDays() {
        return viewDays;
    }

    public int getViewGold() {
        return viewGold;
    }
}
