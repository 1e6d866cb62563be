// The gift row bean that RewardLayout shows: sender, gift, how many, and how long the row stays.
package com.callenia.baselibrary.widget;

/**
 * RewardLayout reads and writes the GiftIdentify members: gift id, user id, stay time, send size
 * and refresh time.
 */
public class SendGiftBean implements GiftIdentify, Cloneable {
    private String userAvatar;
    private long theUserId;
    private int theGiftId;
    private String userName;
    private String giftName;
    private String giftImg;
    private long theGiftStay;
    private String key;
    private int userInLiveType;
    private String userNick;
    /**
     * Starts at 1; RewardLayout overwrites the shown bean's value with each repeat's size.
     */
    private int theSendGiftSize = 1;
    private int theGiftCount;
    /**
     * RewardLayout sets this each time a row's timer starts or restarts, and compareTo orders
     * beans by it.
     */
    private long theLatestRefreshTime;

    public SendGiftBean(String userAvatar, long userId, int giftId, String userName, String giftName, String giftImg, long stay) {
        this.userAvatar = userAvatar;
        this.theUserId = userId;
        this.theGiftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        // Stay is the number of milliseconds the row remains after its last update; RewardLayout
        // adds it to the current uptime.
        this.theGiftStay = stay;
    }

    public SendGiftBean(String userAvatar, long userId, int giftId, String userName, String giftName, String giftImg, long stay,
                        String key, int userInLiveType, String userNick) {
        // The shared fields are set by the shorter constructor.
        this(userAvatar, userId, giftId, userName, giftName, giftImg, stay);
        this.key = key;
        this.userInLiveType = userInLiveType;
        this.userNick = userNick;
    }

    public String getUserAvatar() { return userAvatar; }

    public String getUserName() { return userName; }

    public String getGiftName() { return giftName; }

    public String getGiftImg() { return giftImg; }

    public void setGiftImg(String giftImg) { this.giftImg = giftImg; }

    public String getKey() { return key; }

    public int getUserInLiveType() { return userInLiveType; }

    public String getUserNick() { return userNick; }

    public int getTheGiftCount() { return theGiftCount; }

    public void setTheGiftCount(int theGiftCount) { this.theGiftCount = theGiftCount; }

    @Override
    public int getTheGiftId() { return theGiftId; }

    @Override
    public void setTheLatestRefreshTime(long now) { theLatestRefreshTime = now; }

    @Override
    public long getTheLatestRefreshTime() { return theLatestRefreshTime; }

    /**
     * Returns the primitive field boxed as a Long, so the result is never null.
     */
    @Override
    public Long getTheUserId() { return theUserId; }

    @Override
    public long getTheGiftStay() { return theGiftStay; }

    @Override
    public int getTheSendGiftSize() { return theSendGiftSize; }

    @Override
    public void setTheSendGiftSize(int size) { theSendGiftSize = size; }

    /** Older refreshes first. */
    @Override
    public int compareTo(Object o) {
        // Sorts in ascending order of refresh time: a bean refreshed at 1000 comes before one
        // refreshed at 2000. The argument is cast to GiftIdentify, so any other type throws
        // ClassCastException.
        return Long.compare(theLatestRefreshTime, ((GiftIdentify) o).getTheLatestRefreshTime());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one; the String fields are shared, which is
        // harmless because strings are immutable. Implementing Cloneable is what keeps super.clone
        // from throwing.
        return super.clone();
    }
}
