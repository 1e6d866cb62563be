/*
 * Holds one live-room chat message: sender, nickname, text, user levels, gift and message-type
 * flags and a timestamp, all supplied by the full constructor. It also carries mutable
 * game-animation state that list code can read and update after the message is created.
 */
package zyxd.fish.live.ui.fragment.live;

/**
 * 消息类型bean
 */

public class MessageBean {
    private String senderId;
    private String nick;
    private String msg;
    private int userLv,userAvatarLv;
    private int userInLiveType;
    /**
     * Kept boxed, so it can be null, and getIsGiftMsg returns it unchanged.
     */
    private Boolean isGiftMsg;
    private boolean isxtmessge;
    private int msgtype;
    private Long timestamp;
    /**
     * Neither constructor sets this, so every new message starts at -1 until setShowGameGifType is
     * called.
     */
    private int showGameGifType = -1;
    private boolean isReceivedGameMsg;//是否是收到游戏消息
    private boolean hasShowReceivedGameMsgGif;//是否展示过收到的游戏gif
    public MessageBean() {
    }

    /**
     * The game fields keep their defaults (-1 and false). The Boolean isxtmessge is unboxed into a
     * primitive field, so it must not be null.
     */
    public MessageBean(String senderId, String nick, String msg, int userLv,int userAvatarLv,Boolean isGiftMsg, int userInLiveType,
                       Boolean isxtmessge,
                       int msgtype, Long timestamp) {
        this.nick = nick;
        this.msg = msg;
        this.userLv = userLv;
        this.userAvatarLv = userAvatarLv;
        this.isGiftMsg = isGiftMsg;
        this.userInLiveType = userInLiveType;
        this.isxtmessge = isxtmessge;
        this.senderId = senderId;
        this.msgtype = msgtype;
        this.timestamp = timestamp;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public boolean isIsxtmessge() {
        return isxtmessge;
    }

    public int getUserInLiveType() {
        return userInLiveType;
    }

    public int getUserLv() {
        return userLv;
    }

    public Boolean getIsGiftMsg() {
        return isGiftMsg;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMsg() {
        return msg;
    }

    public int getShowGameGifType() {
        return showGameGifType;
    }

    public void setShowGameGifType(int showGameGifType) {
        this.showGameGifType = showGameGifType;
    }

    public boolean isReceivedGameMsg() {
        return isReceivedGameMsg;
    }

    public void setReceivedGameMsg(boolean receivedGameMsg) {
        isReceivedGameMsg = receivedGameMsg;
    }

    public boolean isHasShowReceivedGameMsgGif() {
        return hasShowReceivedGameMsgGif;
    }

    public void setHasShowReceivedGameMsgGif(boolean hasShowReceivedGameMsgGif) {
        this.hasShowReceivedGameMsgGif = hasShowReceivedGameMsgGif;
    }
}
