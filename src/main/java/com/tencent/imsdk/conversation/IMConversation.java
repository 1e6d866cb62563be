/*
 * Holds one conversation-list entry: a V2TIMConversation from the Tencent IM SDK plus profile,
 * relation, membership and display data that the app fills in through setters. Getters such as
 * getGroupID, getLastMessage, isPinned and getOrderKey read through to the wrapped SDK object.
 * getConversation creates that object empty on first use, so those getters do not throw on a bare
 * wrapper. The preview text is built lazily by ConversationUtil and cached in content. update
 * refreshes both that text and the locally stored unread count from the SDK object.
 */
package com.tencent.imsdk.conversation;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.ImTabChatRoomInfo;
import com.callenia.baselibrary.bean.SameCityBgInfo;
import com.callenia.baselibrary.bean.switchImTabFamilyData;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public class IMConversation implements Serializable, Comparable<V2TIMConversation> {

    /**
     * Backing SDK conversation for every read-through getter; null until setConversation is called
     * or getConversation fills it with an empty instance.
     */
    private V2TIMConversation conversation;//内部

    private String faceUrl;
    private String location;
    private String location_tag;
    private int menberNum;
    /**
     * Public, like isNewcomer and intimacyIconKey, so it can be read or written without its
     * accessors.
     */
    public boolean isLocalCity;//是否为本地
    private switchImTabFamilyData familyData;
    /**
     * Boxed, so it stays null until setFriend is called; getFriend can then return null, and
     * unboxing that result would throw.
     */
    private Boolean isFriend;
    //我是否说话
    private boolean hasTalk;
    private int isHide;
    private boolean isSVip;//是否是svip

    private long IntimacyNum;

    private boolean isVip;//是否是vip

    //标记对方是否说过话
    private boolean hasReply;

    private int userAge = 0;

    private boolean hasVideo;

    /**
     * Local unread count, separate from the SDK count returned by getUnreadMessageCount; update
     * copies the SDK value into it.
     */
    private int unreadCount;
    /**
     * Public and also exposed through a getter and setter, so writes can bypass the setter.
     */
    public long myTimeStamp;
    private int updateReadState;//是否需要刷新已读
    private long lastSetReadTimeStamp;//上次设置已读的时间
    private boolean isUpdateConversation;
    /**
     * Defaults to -1, so an entry whose type was never set is distinguishable from one set to 0.
     */
    private int customType = -1;//自定义消息类型（这里是会话类型，如聊天室、同城）
    private boolean isHeadConversation;//同城和聊天室是否在会话
    private int headConversationPosition;//他们在会话界面的位置
    private ConversationHeadType headType;//同城和聊天室
    private ImTabChatRoomInfo chatRoomInfo;//聊天室信息
    private SameCityBgInfo sameCityBgInfo;//同城信息
    private boolean isCheckDelete;//是否是检查时多选删除
    private int guardState = 0;
    private String iconCoverSelf;
    private String chatBgSelf;
    private String iconCoverOther;
    private String chatBgOther;
    public boolean isNewcomer;//是否是新人
    /**
     * Cache for the preview text; null or empty means getContent will rebuild it.
     */
    private String content;
    private String intimacyName;//亲密度名字

    /*********设置回复过滤*********/
    //是否属于回复列表的最新动态
    private boolean isFilterByReply;
    private boolean isLover;
    private boolean showVideoTag;
    private boolean online;
    public String intimacyIconKey;
    /**
     * Separate from conversation: it is set and read only through its own accessors, and none of
     * the delegating getters use it.
     */
    private V2TIMConversation v2TIMConversation;

    public ImTabChatRoomInfo getChatRoomInfo() {
        return chatRoomInfo;
    }

    public void setChatRoomInfo(ImTabChatRoomInfo chatRoomInfo) {
        this.chatRoomInfo = chatRoomInfo;
    }

    public SameCityBgInfo getSameCityBgInfo() {
        return sameCityBgInfo;
    }

    public void setSameCityBgInfo(SameCityBgInfo sameCityBgInfo) {
        this.sameCityBgInfo = sameCityBgInfo;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /**
     * Returns the boxed value as stored, including null.
     */
    public Boolean getFriend() {
        return isFriend;
    }

    public void setFriend(Boolean friend) {
        isFriend = friend;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int age) {
        this.userAge = age;
    }

    public int getMenberNum() {
        return menberNum;
    }

    public void setMenberNum(int menberNum) {
        this.menberNum = menberNum;
    }

    public switchImTabFamilyData getFamilyData() {
        return familyData;
    }

    public void setFamilyData(switchImTabFamilyData familyData) {
        this.familyData = familyData;
    }

    public String getLocation_tag() {
        return location_tag;
    }

    public void setLocation_tag(String location_tag) {
        this.location_tag = location_tag;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isLocalCity() {
        return isLocalCity;
    }

    public void setLocalCity(boolean localCity) {
        isLocalCity = localCity;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public long getIntimacyNum() {
        return IntimacyNum;
    }

    public void setIntimacyNum(long intimacyNum) {
        IntimacyNum = intimacyNum;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isSVip() {
        return isSVip;
    }

    public void setSVip(boolean SVip) {
        isSVip = SVip;
    }

    public boolean isHasTalk() {
        return hasTalk;
    }

    public void setHasTalk(boolean hasTalk) {
        this.hasTalk = hasTalk;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isHasReply() {
        return hasReply;
    }

    public void setHasReply(boolean hasReply) {
        this.hasReply = hasReply;
    }

    /**
     * When none is set, creates and keeps an empty V2TIMConversation, so every later caller shares
     * that instance until setConversation replaces it.
     */
    public V2TIMConversation getConversation() {
        if (conversation == null) {
            conversation = new V2TIMConversation();
        }
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Goes through getConversation, so a wrapper without an SDK object reports the empty
     * instance's values instead of throwing; the read-through getters below behave the same way.
     */
    public int getConversationType() {
        return getConversation().getType();
    }

    /**
     * Reads the field directly instead of through getConversation, so it never creates the empty
     * instance; it returns an empty string, not null, when there is no user id.
     */
    public String getC2cUserID() {
        if (conversation != null) {
            String userId = conversation.getUserID();
            if (!TextUtils.isEmpty(userId)) {
                return userId;
            }
        }
        return "";
    }

    public String getC2cNickname() {
        return getConversation().getShowName();
    }

    public String getC2cFaceUrl() {
        return getConversation().getFaceUrl();
    }

    public long getC2cReadTimestamp() {
        return getConversation().getC2CReadTimestamp();
    }

    public long getC2cReceiptTimestamp() {
        return getConversation().getC2CReadTimestamp();
    }

    public String getGroupID() {
        return getConversation().getGroupID();
    }

    /**
     * Also reads the field directly; it returns 0 without creating an SDK object when none is set.
     */
    public int getUnreadMessageCount() {
        if (conversation != null) {
            return conversation.getUnreadCount();
        }
        return 0;
    }

    /**
     * May return null; getLastTimeStamp below treats that case as 0.
     */
    public V2TIMMessage getLastMessage() {
        return getConversation().getLastMessage();
    }

    public boolean isPinned() {
        return getConversation().isPinned();
    }

    public long getOrderKey() {
        return getConversation().getOrderKey();
    }

    @Override
    public int compareTo(V2TIMConversation o) {
        return 0;
    }


    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getMyTimeStamp() {
        return myTimeStamp;
    }

    public void setMyTimeStamp(long myTimeStamp) {
        this.myTimeStamp = myTimeStamp;
    }

    public int getUpdateReadState() {
        return updateReadState;
    }

    public void setUpdateReadState(int updateReadState) {
        this.updateReadState = updateReadState;
    }

    public long getLastSetReadTimeStamp() {
        return lastSetReadTimeStamp;
    }

    //获取最后一条消息的发送时间
    public long getLastTimeStamp() {
        // Returns 0 when there is no last message, otherwise that message's own timestamp
        // unchanged.
        V2TIMMessage lastMessage = getLastMessage();
        if (lastMessage != null) {
            return lastMessage.getTimestamp();
        }
        return 0;
    }

    public void setLastSetReadTimeStamp(long lastSetReadTimeStamp) {
        this.lastSetReadTimeStamp = lastSetReadTimeStamp;
    }

    public boolean isUpdateConversation() {
        return isUpdateConversation;
    }

    public void setUpdateConversation(boolean updateConversation) {
        isUpdateConversation = updateConversation;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public String getIntimacyName() {
        return intimacyName;
    }

    public void setIntimacyName(String intimacyName) {
        this.intimacyName = intimacyName;
    }

    public int getGuardState() {
        return guardState;
    }

    public void setGuardState(int guardState) {
        this.guardState = guardState;
    }

    public boolean isCheckDelete() {
        return isCheckDelete;
    }

    public void setCheckDelete(boolean checkDelete) {
        isCheckDelete = checkDelete;
    }

    public boolean isHeadConversation() {
        return isHeadConversation;
    }

    public void setHeadConversation(boolean headConversation) {
        isHeadConversation = headConversation;
    }

    public ConversationHeadType getHeadType() {
        return headType;
    }

    public void setHeadType(ConversationHeadType headType) {
        this.headType = headType;
    }

    public int getHeadConversationPosition() {
        return headConversationPosition;
    }

    public void setHeadConversationPosition(int headConversationPosition) {
        this.headConversationPosition = headConversationPosition;
    }

    public String getContent() {
        // Builds the text only when the cache is null or empty, passing 1 to ConversationUtil; a
        // result that is itself empty is rebuilt on every later call.
        if(TextUtils.isEmpty(content))
            content = ConversationUtil.getConversationLastContent(IMConversation.this, 1);
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isFilterByReply() {
        return isFilterByReply;
    }

    public void setFilterByReply(boolean filterByReply) {
        isFilterByReply = filterByReply;
    }

    public boolean isLover() {
        return isLover;
    }

    public void setLover(boolean lover) {
        isLover = lover;
    }

    public boolean isShowVideoTag() {
        return showVideoTag;
    }

    public void setShowVideoTag(boolean showVideoTag) {
        this.showVideoTag = showVideoTag;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public V2TIMConversation getV2TIMConversation() {
        return v2TIMConversation;
    }

    public void setV2TIMConversation(V2TIMConversation v2TIMConversation) {
        this.v2TIMConversation = v2TIMConversation;
    }

    public String getIconCoverSelf() {
        return iconCoverSelf;
    }

    public void setIconCoverSelf(String iconCoverSelf) {
        this.iconCoverSelf = iconCoverSelf;
    }

    public String getChatBgSelf() {
        return chatBgSelf;
    }

    public void setChatBgSelf(String chatBgSelf) {
        this.chatBgSelf = chatBgSelf;
    }

    public String getIconCoverOther() {
        return iconCoverOther;
    }

    public void setIconCoverOther(String iconCoverOther) {
        this.iconCoverOther = iconCoverOther;
    }

    public String getChatBgOther() {
        return chatBgOther;
    }

    public void setChatBgOther(String chatBgOther) {
        this.chatBgOther = chatBgOther;
    }

    public boolean isNewcomer() {
        return isNewcomer;
    }

    public void setNewcomer(boolean newcomer) {
        isNewcomer = newcomer;
    }

    public String getIntimacyIconKey() {
        return intimacyIconKey;
    }

    public void setIntimacyIconKey(String intimacyIconKey) {
        this.intimacyIconKey = intimacyIconKey;
    }

    //刷新数据此会话
    public void update() {
        // Gives 0 when no SDK conversation is set, since getUnreadMessageCount does not create
        // one.
        setUnreadCount(getUnreadMessageCount());
        // Unlike getContent, this always rebuilds the text, passing 2 instead of 1, and overwrites
        // any cached or explicitly set content.
        String content = ConversationUtil.getConversationLastContent(IMConversation.this, 2);
        setContent(content);
    }
}
