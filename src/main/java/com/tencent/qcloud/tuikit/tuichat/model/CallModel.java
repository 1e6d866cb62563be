/*
 * Holds one signalling payload as mutable private fields. Each getter returns its field unchanged
 * and each setter stores its argument unchanged, with no validation, defaults or derived values.
 */
package com.tencent.qcloud.tuikit.tuichat.model;

/**
 * Plain data model of a custom signalling message, read by Gson.
 */
public class CallModel {
    /**
     * String fields stay null until a setter or the parser assigns them, so callers reading any
     * String here must allow for null.
     */
    private String requestUser;
    private String videoGift;
    private String businessID;
    /**
     * Int fields start at 0, so a value missing from the payload reads back as 0 and cannot be
     * told apart from an explicit 0.
     */
    private int action;
    private int actionType;
    private int callType;
    /**
     * Kept as a String rather than a number, so any arithmetic on the duration needs the caller to
     * parse it first.
     */
    private String duration;
    private int roomId;
    private String data;
    private String title;
    private String name;
    private String content;
    private String color;
    private String imgUrl;
    private String subTitle;
    /**
     * viewDays and viewGold are plain ints, but the related viewPrice is a String, so a price is
     * not guaranteed to be numeric.
     */
    private int viewDays;
    private int viewGold;
    private int goodsId;
    /**
     * tip, tips and shortTips are three independent fields; setting one leaves the other two
     * unchanged.
     */
    private String tip;
    private String viewPrice;
    private String tips;
    private String shortTips;

    public int getAction() {
        return action;
    }

    public int getActionType() {
        return actionType;
    }

    public String getBusinessID() {
        return businessID;
    }

    public int getCallType() {
        return callType;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getData() {
        return data;
    }

    public String getDuration() {
        return duration;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getRequestUser() {
        return requestUser;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getShortTips() {
        return shortTips;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTip() {
        return tip;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoGift() {
        return videoGift;
    }

    public int getViewDays() {
        return viewDays;
    }

    public int getViewGold() {
        return viewGold;
    }

    public String getViewPrice() {
        return viewPrice;
    }

    /**
     * Setters accept any value, including 0, negatives and null for the String setters, with no
     * range or format check.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequestUser(String requestUser) {
        this.requestUser = requestUser;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setShortTips(String shortTips) {
        this.shortTips = shortTips;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoGift(String videoGift) {
        this.videoGift = videoGift;
    }

    public void setViewDays(int viewDays) {
        this.viewDays = viewDays;
    }

    public void setViewGold(int viewGold) {
        this.viewGold = viewGold;
    }

    public void setViewPrice(String viewPrice) {
        this.viewPrice = viewPrice;
    }
}
