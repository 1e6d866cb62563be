package zyxd.fish.imnewlib.bean;

import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.bean.Gold;

/**
 * Gift custom message as the chat page sends it: the business id "chatGift", action 8, the gift
 * message JSON in videoGift, and the gift and the server's gold result.
 */
public class IMNCallModel {
    public String requestUser;
    public String businessID;
    public int action;
    public int callType;
    public int duration;
    public int roomId;
    public String videoGift;
    public Gift gift;
    public Gold gold;
}
