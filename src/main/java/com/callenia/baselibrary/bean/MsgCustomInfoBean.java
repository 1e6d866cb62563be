package com.callenia.baselibrary.bean;

import com.callenia.baselibrary.manager.ChatResourceLoader;

import java.util.Collections;
import java.util.List;

/**
 * Description:<消息定义类><br>
 */
public class MsgCustomInfoBean {
    //是否已读
    private boolean isRead;
    private int iconType;
    //话题前缀
    private String otherShortPrefix = "";
    //话题内容
    private String otherShortText = "";
    //领取红包的用户id
    private String receiverId = "";
    //告白状态
    private int confessionState;
    //是否显示绑定关系-曝光
    private boolean showRelationUI = false;
    //红包关系描述
    private String relationDesc = "";
    //红包关系进度
    private String relationProgress = "";
    //红包领取过期倒计时，接收方
    private int receiverRedPacketCountdown = -1;
    //扩展消息
    private String defaultContent;
    private String expireContent;
    /**
     * Boxed Long so a missing expiry stays null; unboxing it without a check throws.
     */
    private Long expireTime;
    private String defaultIcon;
    private String expireIcon;
    //cloudInfo数据
    private IMCloudInfo cloudInfo;
    //拓展id
    private String uuid;
    //图片base64编码
    private String imageBase64;
    //角标标签
    private String altLabel;
    //亲密度
    private long intimacy;
    //收入
    private int income = -1;
    //收发者id
    private long incomeUserId;
    //礼物内容
    private String senderContent = "";
    //礼物项类型
    private int senderType = 0;
    //礼物图标
    private String senderIcon = "";
    //礼物点击跳转类型
    private int senderJumpType = 0;
    //礼物点击链接跳转地址
    private String senderUrl = "";
    //发送消息方的个人资料
    private int senderSex;
    //语音房角色
    private int voiceRoomRole;
    //魅力等级
    private int levelCharm;
    private String senderTitle;
    private List<String> senderTitleList;
    private String senderNewTagV2;
    private String familyPrivilegeIcon;
    private int familyPrivilegeLevel;
    private String colorName;
    //猜拳
    private int rockPaperScissors = 0;
    private List<AtUserInfoBean> atUserList;// 消息里的@用户列表
    /**
     * Field starts with a capital letter, so JSON keyed by field name uses "ViolationContent"
     * while the accessors imply "violationContent".
     */
    private String ViolationContent;
    private int jumpType;
    private String jumpUrl;
    private TipsInfoDataV3 chatTipsMsg;
    private TipsInfoDataV3 chatTipsMsgUnexpired;
    //语音房id
    private String roomIdNew;
    private String voiceRoomLogTag;
    private String hangupReason;
    private long startVideoTime = 0;
    private long hangupVideoUserId = 0;
    private long hangupVideoTimeStamp = 0;

    public void setRoomIdNew(String roomId) {
        this.roomIdNew = roomId;
    }

    public String getRoomIdNew() {
        return roomIdNew;
    }

    public String getVoiceRoomLogTag() {
        return voiceRoomLogTag;
    }

    public void setVoiceRoomLogTag(String voiceRoomLogTag) {
        this.voiceRoomLogTag = voiceRoomLogTag;
    }

    public String getHangupReason() {
        return hangupReason;
    }

    public void setHangupReason(String hangupReason) {
        this.hangupReason = hangupReason;
    }

    public long getStartVideoTime() {
        return startVideoTime;
    }

    public void setStartVideoTime(long startVideoTime) {
        this.startVideoTime = startVideoTime;
    }

    public long getHangupVideoUserId() {
        return hangupVideoUserId;
    }

    public void setHangupVideoUserId(long hangupVideoUserId) {
        this.hangupVideoUserId = hangupVideoUserId;
    }

    public long getHangupVideoTimeStamp() {
        return hangupVideoTimeStamp;
    }

    public void setHangupVideoTimeStamp(long hangupVideoTimeStamp) {
        this.hangupVideoTimeStamp = hangupVideoTimeStamp;
    }

    public List<AtUserInfoBean> getAtUserList() {
        return atUserList;
    }

    public void setAtUserList(List<AtUserInfoBean> atUserList) {
        this.atUserList = atUserList;
    }

    public int getSenderSex() {
        return senderSex;
    }

    public void setSenderSex(int senderSex) {
        this.senderSex = senderSex;
    }

    public int getVoiceRoomRole() {
        return voiceRoomRole;
    }

    public void setVoiceRoomRole(int voiceRoomRole) {
        this.voiceRoomRole = voiceRoomRole;
    }

    /**
     * levelWealth is declared further down but, like every field, is initialised before any method
     * runs.
     */
    public int getLevelWealth() {
        return levelWealth;
    }

    public void setLevelWealth(int levelWealth) {
        this.levelWealth = levelWealth;
    }

    public int getLevelCharm() {
        return levelCharm;
    }

    public void setLevelCharm(int levelCharm) {
        this.levelCharm = levelCharm;
    }

    private int levelWealth;


    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getOtherShortPrefix() {
        return otherShortPrefix;
    }

    public void setOtherShortPrefix(String otherShortPrefix) {
        this.otherShortPrefix = otherShortPrefix;
    }

    public String getOtherShortText() {
        return otherShortText;
    }

    public void setOtherShortText(String otherShortText) {
        this.otherShortText = otherShortText;
    }

    public String getSenderContent() {
        return senderContent;
    }

    public void setSenderContent(String senderContent) {
        this.senderContent = senderContent;
    }

    public int getSenderType() {
        return senderType;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public String getSenderIcon() {
        return senderIcon;
    }

    public void setSenderIcon(String senderIcon) {
        this.senderIcon = senderIcon;
    }

    public int getSenderJumpType() {
        return senderJumpType;
    }

    public void setSenderJumpType(int senderJumpType) {
        this.senderJumpType = senderJumpType;
    }

    public String getSenderUrl() {
        return senderUrl;
    }

    public void setSenderUrl(String senderUrl) {
        this.senderUrl = senderUrl;
    }

    public int getReceiverRedPacketCountdown() {
        return receiverRedPacketCountdown;
    }

    public void setReceiverRedPacketCountdown(int receiverRedPacketCountdown) {
        this.receiverRedPacketCountdown = receiverRedPacketCountdown;
    }

    public TipsInfoDataV3 getChatTipsMsgUnexpired() {
        return chatTipsMsgUnexpired;
    }

    public void setChatTipsMsgUnexpired(TipsInfoDataV3 chatTipsMsgUnexpired) {
        this.chatTipsMsgUnexpired = chatTipsMsgUnexpired;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    private String senderShortPrefix;
    private String senderShortText;
    private String receiverShortPrefix;
    private String receiverShortText;

    public String getSenderShortPrefix() {
        return senderShortPrefix;
    }

    public void setSenderShortPrefix(String senderShortPrefix) {
        this.senderShortPrefix = senderShortPrefix;
    }

    public String getSenderShortText() {
        return senderShortText;
    }

    public void setSenderShortText(String senderShortText) {
        this.senderShortText = senderShortText;
    }

    public String getReceiverShortPrefix() {
        return receiverShortPrefix;
    }

    public void setReceiverShortPrefix(String receiverShortPrefix) {
        this.receiverShortPrefix = receiverShortPrefix;
    }

    public String getReceiverShortText() {
        return receiverShortText;
    }

    public void setReceiverShortText(String receiverShortText) {
        this.receiverShortText = receiverShortText;
    }


    public String getDefaultContent() {
        return defaultContent;
    }

    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }

    public String getExpireContent() {
        return expireContent;
    }

    public void setExpireContent(String expireContent) {
        this.expireContent = expireContent;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setDefaultIcon(String defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getDefaultIcon() {
        return defaultIcon;
    }

    public void setExpireIcon(String expireIcon) {
        this.expireIcon = expireIcon;
    }

    public String getExpireIcon() {
        return expireIcon;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public TipsInfoDataV3 getChatTipsMsg() {
        return chatTipsMsg;
    }

    public void setChatTipsMsg(TipsInfoDataV3 chatTipsMsg) {
        this.chatTipsMsg = chatTipsMsg;
    }

    public String getViolationContent() {
        return ViolationContent;
    }

    public void setViolationContent(String violationContent) {
        ViolationContent = violationContent;
    }

    public long getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(long intimacy) {
        this.intimacy = intimacy;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public long getIncomeUserId() {
        return incomeUserId;
    }

    public void setIncomeUserId(long incomeUserId) {
        this.incomeUserId = incomeUserId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public int getConfessionState() {
        return confessionState;
    }

    public void setConfessionState(int confessionState) {
        this.confessionState = confessionState;
    }


    public IMCloudInfo getCloudInfo() {
        return cloudInfo;
    }

    public void setCloudInfo(IMCloudInfo cloudInfo) {
        this.cloudInfo = cloudInfo;
    }

    public int getRockPaperScissors() {
        return rockPaperScissors;
    }

    public void setRockPaperScissors(int rockPaperScissors) {
        this.rockPaperScissors = rockPaperScissors;
    }

    public void setShowRelationUI(boolean showRelationUI) {
        this.showRelationUI = showRelationUI;
    }

    public void setRelationDesc(String relationDesc) {
        this.relationDesc = relationDesc;
    }

    public void setRelationProgress(String relationProgress) {
        this.relationProgress = relationProgress;
    }

    public boolean isShowRelationUI() {
        return showRelationUI;
    }

    public String getRelationDesc() {
        return relationDesc;
    }

    public String getRelationProgress() {
        return relationProgress;
    }

    public String getSenderTitle() {
        return senderTitle;
    }

    public void setSenderTitle(String senderTitle) {
        this.senderTitle = senderTitle;
    }

    public List<String> getSenderTitleList() {
        return senderTitleList;
    }

    public void setSenderTitleList(List<String> senderTitleList) {
        this.senderTitleList = senderTitleList;
    }

    public String getSenderNewTagV2() {
        return senderNewTagV2;
    }

    public void setSenderNewTagV2(String senderNewTagV2) {
        this.senderNewTagV2 = senderNewTagV2;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public String getFamilyPrivilegeIcon() {
        return familyPrivilegeIcon;
    }

    public void setFamilyPrivilegeIcon(String familyPrivilegeIcon) {
        this.familyPrivilegeIcon = familyPrivilegeIcon;
    }

    public int getFamilyPrivilegeLevel() {
        return familyPrivilegeLevel;
    }

    public void setFamilyPrivilegeLevel(int familyPrivilegeLevel) {
        this.familyPrivilegeLevel = familyPrivilegeLevel;
    }

    /**
     * The stored string is turned into colour values on each call; a null, empty or blank string
     * gives an immutable empty list, so callers must not add to the result.
     */
    public List<Integer> getColorName() {
        if (colorName == null || colorName.trim().isEmpty()) {
            return Collections.emptyList();
        }
        return ChatResourceLoader.getVoiceRoomColorName(colorName);
    }

    /**
     * Stores the raw string; parsing is deferred to getColorName.
     */
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
