/*
 * Plain holder for a custom IM message, where businessID tags its kind and content carries the
 * payload.
 */
package zyxd.fish.live.imlib.base;

/**
 * 自定义信息类， 用于传输自定义数据
 */
public class MessageCustom {

    //音视频 businessID
    public static final String BUSINESS_ID_AV_CALL = "av_call";

    public static final String BUSINESS_ID_GROUP_CREATE = "group_create";

    public int version = 0;
    public String businessID; // 表示custom消息类型
    public String content;  // 自定义消息
    public String opUser;
}
