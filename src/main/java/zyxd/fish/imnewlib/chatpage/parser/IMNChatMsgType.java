/*
 * Defines the integer message types of the chat page and the tables that turn a type into a list
 * layout number. A type is looked up in leftTypeList, rightTypeList or centreTypeList to get its
 * layout number for that side. getMsgType goes the other way for some layout numbers, through
 * layoutMsgTypeMap. titleList and contentList hold default button titles and body texts keyed by
 * type. Every table is a public mutable static collection filled once in the static blocks when
 * the class loads, so callers need no setup call before reading them.
 */
package zyxd.fish.imnewlib.chatpage.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息类型常量与布局映射
 */
public class IMNChatMsgType {

    // === 基础消息类型 ===
    public static final int TEXT = 1;
    public static final int CUSTOM = 2;
    public static final int IMAGE = 3;
    public static final int VOICE = 4;
    public static final int CALL_ACTION = 5;
    public static final int CALL_ENDED = 6;
    public static final int GIFT = 7;
    public static final int DYNAMIC_TOP = 8;
    public static final int DYNAMIC_BOTTOM = 9;
    public static final int FREE_MSG_TIPS = 10;
    public static final int CARD_INFO = 11;
    public static final int REVOKE_MSG = 12;
    public static final int FRIEND_DYNAMIC = 13;
    public static final int TIPS_BLACK_BG = 14;
    public static final int TIPS_INTIMACY_CALL = 15;
    public static final int TIPS_CHARGES_MSG = 16;
    public static final int TIPS_AD_MSG = 17;
    public static final int TIPS_CONNECT_WARRING = 18;
    public static final int TIPS_VERIFY_REAL_PERSON = 19;

    // === 连接相关 ===
    public static final int TIPS_CONNECT_INVITE = 20;
    public static final int TIPS_CONNECT_WAIT_PASS = 21;
    public static final int TIPS_CONNECT_WAIT_SEND = 22;
    public static final int TIPS_CONNECT_WRITE = 23;
    public static final int TIPS_CONNECT_AGREE = 24;
    public static final int TIPS_CONNECT_CHECK = 25;
    public static final int TIPS_CONNECT_EXCHANGE_SERVER = 26;
    public static final int TIPS_LOVE_LETTER = 27;

    // === 守护 ===
    public static final int TIPS_GUARD_BECOME = 28;
    public static final int TIPS_GUARD_CONTINUE = 29;
    public static final int TIPS_GUARD_BECOME_SUCCESS = 30;
    public static final int TIPS_GUARD_CONTINUE_SUCCESS = 31;
    public static final int TIPS_GUARD_REFUSE = 32;
    public static final int TIPS_PAYMENT_MSG = 33;
    public static final int TIPS_PAI_PAI_GIRL = 34;
    public static final int TIPS_PAI_PAI_BOY = 35;
    public static final int TIPS_SHIELD_MSG = 36;

    // === 电话/风险 ===
    public static final int TIPS_PHONE_FAIL_RIGHT = 37;
    public static final int TIPS_DEFRAUD = 38;
    public static final int TIPS_PHONE_RISK = 39;
    public static final int TIPS_SYSTEM_RISK = 40;
    public static final int TIPS_PRESENT_FREE_VIDEO = 41;
    public static final int TIPS_RISK_SHIELD = 42;
    public static final int TIPS_RAISE_INTIMACY_LEVEL = 43;
    public static final int QuestionMsg = 44;

    // === 其他 ===
    public static final int FATE_ANGEL = 45;
    public static final int QuestionMsg2 = 46;
    public static final int Silk_Bag = 47;
    public static final int TIPS_Fate_Angle = 48;
    public static final int Custom_Tips = 49;
    public static final int HALF_SCREEN = 50;
    public static final int TipsInteractToUserButton = 51;
    public static final int TipsNotGoldButton = 52;
    public static final int ChatGIF = 53;
    public static final int EMPTY_SMALL = 54;
    public static final int TRUE_WORDS_QUESTION = 55;
    /**
     * No constant uses 56 or 58. The values must stay distinct from one another because they are
     * the keys of the maps below, and a repeated value would make two types share one entry.
     */
    public static final int TOPIC_THEME = 59;
    public static final int TOPIC_THEME_RESULT = 60;
    public static final int CONFESSION = 61;
    public static final int CUSTOM_CHAT_TEXT = 62;
    public static final int TIPS_VER_3 = 63;

    /**
     * From here the constants are not in value order (IM_CARD_V2 is 74, IM_CARD is 65), so check
     * the values, not the positions, before picking a new one.
     */
    public static final int IM_CARD_V2 = 74;
    public static final int ACTIVITY_IM = 66;
    public static final int SAME_CITY_TIPS = 64;
    public static final int JOIN_FAMILY = 67;
    public static final int QUICK_GIFT = 68;
    public static final int VIDEO = 69;
    public static final int TRUE_WORDS_ANSWER = 57;
    public static final int WISH_WALL_UNDONE = 70;
    public static final int WISH_WALL_COMPLETE = 71;

    public static final int CHAT_SUGGESTION_WORDS = 72;
    public static final int SUMMON_ONLINE = 73;
    public static final int IM_CARD = 65;

    /**
     * Each of its eight types has both a left and a right layout in the maps below.
     */
    public static final List<Integer> COMMON_MSG_LIST = new ArrayList<>();

    static {
        COMMON_MSG_LIST.add(TEXT);
        COMMON_MSG_LIST.add(IMAGE);
        COMMON_MSG_LIST.add(VOICE);
        COMMON_MSG_LIST.add(CALL_ACTION);
        COMMON_MSG_LIST.add(CALL_ENDED);
        COMMON_MSG_LIST.add(GIFT);
        COMMON_MSG_LIST.add(QuestionMsg);
        COMMON_MSG_LIST.add(QuestionMsg2);
    }

    /**
     * Each maps a message type to the layout number used when the message shows on that side.
     * HashMap.get returns null for a type with no entry, so a caller must check for null before
     * unboxing to int.
     */
    public static final HashMap<Integer, Integer> rightTypeList = new HashMap<>();
    public static final HashMap<Integer, Integer> leftTypeList = new HashMap<>();
    public static final HashMap<Integer, Integer> centreTypeList = new HashMap<>();
    /**
     * Default texts keyed by message type; titleList holds only the three connect types that
     * appear solely in leftTypeList.
     */
    public static final HashMap<Integer, String> contentList = new HashMap<>();
    public static final HashMap<Integer, String> titleList = new HashMap<>();

    /**
     * Reverse table from layout number back to message type, read by getMsgType. It holds only
     * some layouts, all of them 64 or above, and both side layouts of one type lead to that type.
     */
    public static final HashMap<Integer, Integer> layoutMsgTypeMap = new HashMap<>();

    static {
        // 中心类型
        centreTypeList.put(DYNAMIC_TOP, 15);
        // Centre layout numbers never collide with left or right ones, so across all three maps a
        // layout number names one side. Within the centre, each number belongs to one type, except
        // 21.
        centreTypeList.put(DYNAMIC_BOTTOM, 16);
        centreTypeList.put(FREE_MSG_TIPS, 17);
        centreTypeList.put(CARD_INFO, 18);
        centreTypeList.put(REVOKE_MSG, 19);
        centreTypeList.put(FRIEND_DYNAMIC, 20);
        centreTypeList.put(TIPS_BLACK_BG, 21);
        centreTypeList.put(TIPS_INTIMACY_CALL, 22);
        centreTypeList.put(TIPS_CHARGES_MSG, 23);
        centreTypeList.put(TIPS_AD_MSG, 24);
        centreTypeList.put(TIPS_CONNECT_WARRING, 25);
        centreTypeList.put(TIPS_CONNECT_INVITE, 27);
        centreTypeList.put(TIPS_CONNECT_WAIT_PASS, 28);
        centreTypeList.put(TIPS_CONNECT_WAIT_SEND, 29);
        centreTypeList.put(TIPS_CONNECT_EXCHANGE_SERVER, 33);
        centreTypeList.put(TIPS_LOVE_LETTER, 34);
        centreTypeList.put(TIPS_GUARD_BECOME, 35);
        centreTypeList.put(TIPS_GUARD_BECOME_SUCCESS, 37);
        centreTypeList.put(TIPS_GUARD_CONTINUE, 36);
        centreTypeList.put(TIPS_GUARD_CONTINUE_SUCCESS, 38);
        centreTypeList.put(TIPS_GUARD_REFUSE, 39);
        centreTypeList.put(TIPS_PAYMENT_MSG, 40);
        centreTypeList.put(TIPS_PAI_PAI_BOY, 42);
        centreTypeList.put(TIPS_PAI_PAI_GIRL, 41);
        centreTypeList.put(TIPS_SHIELD_MSG, 43);
        centreTypeList.put(TIPS_PHONE_RISK, 46);
        centreTypeList.put(TIPS_DEFRAUD, 45);
        centreTypeList.put(TIPS_SYSTEM_RISK, 47);
        // TIPS_PRESENT_FREE_VIDEO and TIPS_RISK_SHIELD reuse layout 21 of TIPS_BLACK_BG, so these
        // three tips share one layout and layout 21 alone can't tell them apart.
        centreTypeList.put(TIPS_PRESENT_FREE_VIDEO, 21);
        centreTypeList.put(TIPS_RISK_SHIELD, 21);
        centreTypeList.put(TIPS_RAISE_INTIMACY_LEVEL, 48);
        centreTypeList.put(FATE_ANGEL, 52);
        centreTypeList.put(Silk_Bag, 55);
        centreTypeList.put(TIPS_Fate_Angle, 56);
        centreTypeList.put(Custom_Tips, 57);
        centreTypeList.put(HALF_SCREEN, 58);
        centreTypeList.put(TipsInteractToUserButton, 59);
        centreTypeList.put(TipsNotGoldButton, 60);
        centreTypeList.put(EMPTY_SMALL, 63);
        centreTypeList.put(TIPS_VER_3, 75);
        centreTypeList.put(SAME_CITY_TIPS, 76);
        centreTypeList.put(IM_CARD, 77);
        centreTypeList.put(CHAT_SUGGESTION_WORDS, 90);
        centreTypeList.put(IM_CARD_V2, 93);

        // 右侧
        rightTypeList.put(TEXT, 2);
        // For every type that is in both side maps, the right layout is the left one plus one:
        // TEXT is 1 on the left and 2 here, and SUMMON_ONLINE is 91 and 92.
        rightTypeList.put(VOICE, 6);
        rightTypeList.put(IMAGE, 4);
        rightTypeList.put(CALL_ACTION, 10);
        rightTypeList.put(CALL_ENDED, 12);
        rightTypeList.put(GIFT, 14);
        // TIPS_PHONE_FAIL_RIGHT has no left entry, so it only ever gets a right layout (44).
        rightTypeList.put(TIPS_PHONE_FAIL_RIGHT, 44);
        rightTypeList.put(QuestionMsg, 51);
        rightTypeList.put(QuestionMsg2, 54);
        rightTypeList.put(ChatGIF, 62);
        rightTypeList.put(TRUE_WORDS_QUESTION, 65);
        rightTypeList.put(TRUE_WORDS_ANSWER, 67);
        rightTypeList.put(TOPIC_THEME, 69);
        rightTypeList.put(TOPIC_THEME_RESULT, 71);
        rightTypeList.put(CUSTOM_CHAT_TEXT, 74);
        rightTypeList.put(ACTIVITY_IM, 79);
        rightTypeList.put(JOIN_FAMILY, 81);
        rightTypeList.put(QUICK_GIFT, 83);
        rightTypeList.put(VIDEO, 85);
        rightTypeList.put(WISH_WALL_UNDONE, 87);
        rightTypeList.put(WISH_WALL_COMPLETE, 89);
        rightTypeList.put(SUMMON_ONLINE, 92);

        // 左侧
        leftTypeList.put(TEXT, 1);
        leftTypeList.put(VOICE, 5);
        leftTypeList.put(IMAGE, 3);
        leftTypeList.put(CALL_ACTION, 9);
        leftTypeList.put(CALL_ENDED, 11);
        // These three connect types, and CONFESSION below, have no right entry; the three connect
        // types also get a button title from titleList.
        leftTypeList.put(TIPS_CONNECT_WRITE, 30);
        leftTypeList.put(TIPS_CONNECT_AGREE, 31);
        leftTypeList.put(TIPS_CONNECT_CHECK, 32);
        leftTypeList.put(GIFT, 13);
        leftTypeList.put(QuestionMsg, 50);
        leftTypeList.put(QuestionMsg2, 53);
        leftTypeList.put(ChatGIF, 61);
        leftTypeList.put(TRUE_WORDS_QUESTION, 64);
        leftTypeList.put(TRUE_WORDS_ANSWER, 66);
        leftTypeList.put(TOPIC_THEME, 68);
        leftTypeList.put(CONFESSION, 72);
        leftTypeList.put(TOPIC_THEME_RESULT, 70);
        leftTypeList.put(CUSTOM_CHAT_TEXT, 73);
        leftTypeList.put(ACTIVITY_IM, 78);
        leftTypeList.put(JOIN_FAMILY, 80);
        leftTypeList.put(QUICK_GIFT, 82);
        leftTypeList.put(VIDEO, 84);
        leftTypeList.put(WISH_WALL_UNDONE, 86);
        leftTypeList.put(WISH_WALL_COMPLETE, 88);
        leftTypeList.put(SUMMON_ONLINE, 91);

        // layout 映射
        layoutMsgTypeMap.put(64, TRUE_WORDS_QUESTION);
        layoutMsgTypeMap.put(65, TRUE_WORDS_QUESTION);
        layoutMsgTypeMap.put(66, TRUE_WORDS_ANSWER);
        layoutMsgTypeMap.put(67, TRUE_WORDS_ANSWER);
        layoutMsgTypeMap.put(73, CUSTOM_CHAT_TEXT);
        layoutMsgTypeMap.put(74, CUSTOM_CHAT_TEXT);
        layoutMsgTypeMap.put(75, TIPS_VER_3);
        layoutMsgTypeMap.put(76, SAME_CITY_TIPS);
        layoutMsgTypeMap.put(80, JOIN_FAMILY);
        layoutMsgTypeMap.put(81, JOIN_FAMILY);
        layoutMsgTypeMap.put(82, QUICK_GIFT);
        layoutMsgTypeMap.put(83, QUICK_GIFT);
        layoutMsgTypeMap.put(84, VIDEO);
        layoutMsgTypeMap.put(85, VIDEO);
        layoutMsgTypeMap.put(89, WISH_WALL_COMPLETE);
        layoutMsgTypeMap.put(88, WISH_WALL_COMPLETE);
        layoutMsgTypeMap.put(87, WISH_WALL_UNDONE);
        layoutMsgTypeMap.put(86, WISH_WALL_UNDONE);
        layoutMsgTypeMap.put(90, CHAT_SUGGESTION_WORDS);
        layoutMsgTypeMap.put(91, SUMMON_ONLINE);
        layoutMsgTypeMap.put(92, SUMMON_ONLINE);
        layoutMsgTypeMap.put(93, IM_CARD_V2);

        // Titles exist only for these three types; titleList.get returns null for any other.
        titleList.put(TIPS_CONNECT_WRITE, "去填写>");
        titleList.put(TIPS_CONNECT_AGREE, "同意交换>");
        titleList.put(TIPS_CONNECT_CHECK, "查看联系方式>");

        // contentList（静态默认文案）
        contentList.put(TIPS_CONNECT_INVITE, "已向对方发送填写邀请，请等待对方填写");
        // Only the twelve types put in this block have a default text; contentList.get returns
        // null for every other type.
        contentList.put(TIPS_CONNECT_WAIT_PASS, "已向对方发送交换申请，对方通过后，即可交换联系方式。");
        contentList.put(TIPS_CONNECT_WAIT_SEND, "已向对方发送联系方式");
        contentList.put(TIPS_CONNECT_WRITE, "我想和你交换联系方式，发现你还没填写哦");
        contentList.put(TIPS_CONNECT_AGREE, "我发起了交换联系方式请求");
        contentList.put(TIPS_CONNECT_CHECK, "这是我的联系方式哦，很高兴认识你");
        contentList.put(TIPS_AD_MSG, "如果对方存在广告、诱导您去其他平台等行为，请立刻右上角举报哦！");
        contentList.put(TIPS_CONNECT_WARRING, "聊天过程中请勿相信加微信、QQ、电话号码等联系方式或金钱转账，谨防上当受骗！");
        contentList.put(TIPS_GUARD_BECOME, "对方邀请您成为她的守护伴侣守护她");
        contentList.put(TIPS_GUARD_CONTINUE, "对方邀请您延长她的守护伴侣守护她");
        contentList.put(TIPS_DEFRAUD, "聊天过程中请勿相信加微信、QQ、电话号码等联系方式或金钱转账，谨防上当受骗！查看防骗指南");
        contentList.put(TIPS_PHONE_RISK, "您和对方还不太熟悉，贸然发送联系方式有较大风险");
    }

    /**
     * 根据布局类型获取对应的消息类型，未找到时返回 -1
     */
    public static int getMsgType(int msgType) {
        // The argument is looked up as a layout number. For example, getMsgType(65) gives 55
        // (TRUE_WORDS_QUESTION), while getMsgType(2), the right TEXT layout, has no entry and
        // gives -1.
        Integer layout = layoutMsgTypeMap.get(msgType);
        return layout != null ? layout : -1;
    }
}
