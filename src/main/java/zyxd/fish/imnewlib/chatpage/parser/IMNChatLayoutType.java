/*
 * Gives each kind of chat-page row an int code, and maps codes to Android layout resource ids in
 * three tables: rows aligned right, rows aligned left, and centred items such as tips, cards and
 * spacers. The static initializer fills all three tables once, when the class is first
 * initialized. A caller looks up a row's code in the table for its placement to get the layout to
 * inflate. Every code put here lands in exactly one table, and many codes reuse one layout, so a
 * layout id does not identify a single code.
 */
package zyxd.fish.imnewlib.chatpage.parser;

import java.util.HashMap;

import zyxd.fish.imnewlib.R;

/**
 * Holds only static constants and tables. The codes run from 1 to 93 with no repeats; TIPS_VER_3
 * takes 75, out of declaration order. A new code needs an unused value, or two row types would
 * share one key. The codes are compile-time constants, so other classes inline them and using one
 * does not run the static block; only reading one of the maps does.
 */
public class IMNChatLayoutType {
    /**
     * 文字消息 左
     */
    public static final int TEXT_LEFT = 1;
    /**
     * 文字消息 右
     */
    public static final int TEXT_RIGHT = 2;

    /**
     * 图片消息 左
     */
    public static final int IMAGE_LEFT = 3;
    /**
     * 图片消息 右
     */
    public static final int IMAGE_RIGHT = 4;

    /**
     * 语音消息 左
     */
    public static final int VOICE_LEFT = 5;
    /**
     * 语音消息 右
     */
    public static final int VOICE_RIGHT = 6;

    /**
     * 表情消息 左
     */
    public static final int FACE_EMO_LEFT = 7;
    /**
     * 表情消息 右
     */
    public static final int FACE_EMO_RIGHT = 8;

    /**
     * 语音通话 左
     */
    public static final int CALLED_LEFT = 9;
    /**
     * 语音通话 右
     */
    public static final int CALLED_RIGHT = 10;

    /**
     * 消息样式  语音时长，时长（左）
     */
    public static final int CALLED_TIME_LEFT = 11;
    /**
     * 消息样式  语音时长 ，时长 （右）
     */
    public static final int CALLED_TIME_RIGHT = 12;

    /**
     * 礼物  左
     */
    public static final int GIFT_LEFT = 13;
    /**
     * 礼物  右
     */
    public static final int GIFT_RIGHT = 14;

    /**
     * 移动动态 上
     */
    public static final int DYNAMIC_TOP = 15;
    /**
     * 移动动态 下
     */
    public static final int DYNAMIC_BOTTOM = 16;

    /**
     * 免费消息剩余条数
     */
    public static final int FREE_MSG_TIPS = 17;


    /**
     * 名片 EggFishCardInfo
     */
    public static final int CARD_INFO = 18;

    /**
     * 撤回 消息
     */
    public static final int REVOKE_MSG = 19;

    /**
     * 好友动态
     */
    public static final int FRIEND_DYNAMIC = 20;


    /**
     * 消息 灰色背景提示文字
     */
    public static final int TIPS_BLACK_BG = 21;


    /**
     * 亲密度通话提醒消息
     **/
    public static final int TIPS_INTIMACY_CALL = 22;

    /**
     * 充值提醒
     */
    public static final int TIPS_CHARGES_MSG = 23;

    /**
     * 广告提示
     */
    public static final int TIPS_AD_MSG = 24;

    /**
     * 拨打电话警告
     */
    public static final int TIPS_CONNECT_WARRING = 25;

    /**
     * 真人认证提醒
     **/
    public static final int TIPS_VERIFY_REAL_PERSON = 26;

    /**
     * 电话补助邀请描述
     */
    public static final int TIPS_CONNECT_INVITE = 27;

    /**
     * 电话补助 等待 PASS
     */
    public static final int TIPS_CONNECT_WAIT_PASS = 28;

    /**
     * 电话补助 等待 填写资料
     */
    public static final int TIPS_CONNECT_WAIT_SEND = 29;

    /**
     * 电话补助 我 填写资料
     */
    public static final int TIPS_CONNECT_WRITE = 30;

    /**
     * 电话补助 好的，我同意申请
     */
    public static final int TIPS_CONNECT_AGREE = 31;

    /**
     * 电话补助 审核/申请 已通过 / 未通过
     */
    public static final int TIPS_CONNECT_CHECK = 32;

    /**
     * 跳转电话补助 介绍交换服务器拨打电话
     */
    public static final int TIPS_CONNECT_EXCHANGE_SERVER = 33;


    /**
     * 表白信
     */
    public static final int TIPS_LOVE_LETTER = 34;

    /**
     * 内容
     */
    public static final int TIPS_GUARD_BECOME = 35;
    /**
     * 内容 续费
     */
    public static final int TIPS_GUARD_CONTINUE = 36;
    /**
     * 内容 成为使者
     */
    public static final int TIPS_GUARD_BECOME_SUCCESS = 37;

    /**
     * 内容   续费
     */
    public static final int TIPS_GUARD_CONTINUE_SUCCESS = 38;

    /**
     * 内容   拒绝
     */
    public static final int TIPS_GUARD_REFUSE = 39;


    /**
     * 付款信息提醒
     */
    public static final int TIPS_PAYMENT_MSG = 40;

    /**
     * 拍拍活动 女生收到 邀请内容
     */
    public static final int TIPS_PAI_PAI_GIRL = 41;

    /**
     * 拍拍活动 男生收到 邀请内容
     */
    public static final int TIPS_PAI_PAI_BOY = 42;

    /**
     * 屏蔽消息提醒
     */
    public static final int TIPS_SHIELD_MSG = 43;

    /**
     * 拨打电话的时候 网络失败 或者 电话号码 为空
     */
    public static final int TIPS_PHONE_FAIL_RIGHT = 44;

    /**
     * 诈骗
     */
    public static final int TIPS_DEFRAUD = 45;
    /**
     * 高风险
     */
    public static final int TIPS_PHONE_RISK = 46;

    /**
     * 系统提示
     */
    public static final int TIPS_SYSTEM_RISK = 47;

    /**
     * 提升亲密度等级
     */
    public static final int TIPS_RAISE_INTIMACY_LEVEL = 48;

    /**
     * 提升版本
     */
    public static final int TIPS_RAISE_APP_VERSION = 49;

    /**
     * 测试
     */
    public static final int TIPS_VER_3 = 75;

    /**
     * <p>左侧标语</p>
     */
    public static final int QuestionMsg_left = 50;


    /**
     * <p>右侧标语</p>
     */
    public static final int QuestionMsg_Right = 51;


    /**
     * 缘分天使
     */

    public static final int FATE_ANGEL = 52;

    /**
     * <p>左侧标语</p>
     */
    public static final int QuestionMsg2_left = 53;


    /**
     * <p>右侧标语</p>
     */
    public static final int QuestionMsg2_Right = 54;


    /**
     * <p>丝袋的布局</p>
     */
    public static final int Silk_Bag = 55;


    /**
     * <p>缘分天使提示的布局</p>
     */
    public static final int TIPS_Fate_Angle = 56;


    /**
     * <p>自定义提示</p>
     */
    public static final int Custom_Tips = 57;

    /**
     * <p>空白文字的布局</p>
     */
    public static final int HALF_SCREEN = 58;

    /**
     * 后台消息免费提醒
     */
    public static final int TipsInteractToUserButton = 59;

    /**
     * 默认 免费（不提示、不提示、开启） 消息，跟后台交互的入口
     */
    public static final int TipsNotGoldButton = 60;


    /**
     * 聊天界面Gif 呼唤
     */
    public static final int ChatGIF_LEFT = 61;

    /**
     * 聊天界面Gif 呼唤
     */
    public static final int ChatGIF_RIGHT = 62;


    /**
     * 空白提示框
     */
    public static final int EMPTY_SMALL = 63;

    /**
     * 专家聊天问题 小程序
     */
    public static final int TRUE_WORDS_QUESTION_LEFT = 64;

    /**
     * 专家聊天问题 小程序
     */
    public static final int TRUE_WORDS_QUESTION_RIGHT = 65;

    /**
     * 专家聊天答案 小程序
     */
    public static final int TRUE_WORDS_ANSWER_LEFT = 66;

    /**
     * 专家聊天答案 小程序
     */
    public static final int TRUE_WORDS_ANSWER_RIGHT = 67;

    /**
     * 话题小程序
     */
    public static final int TOPIC_THEME_LEFT = 68;

    /**
     * 话题小程序
     */
    public static final int TOPIC_THEME_RIGHT = 69;

    /**
     * 话题小程序结果
     */
    public static final int TOPIC_THEME_RESULT_LEFT = 70;

    /**
     * 话题小程序结果
     */
    public static final int TOPIC_THEME_RESULT_RIGHT = 71;

    /**
     * 告白
     */
    public static final int CONFESSION = 72;

    /**
     * 自定义文本消息
     */
    public static final int CUSTOM_CHAT_TEXT_LEFT = 73;
    /**
     * 自定义文本消息
     */
    public static final int CUSTOM_CHAT_TEXT_RIGHT = 74;

    /**
     * 同城提示
     */
    public static final int SAME_CITY_TIPS = 76;

    /**
     * IM卡片
     */
    public static final int IM_CARD = 77;

    /**
     * 活动消息
     */
    public static final int ACTIVITY_IM_LEFT = 78;
    /**
     * 活动消息
     */
    public static final int ACTIVITY_IM_RIGHT = 79;
    /**
     * 加入家族
     */
    public static final int JOIN_FAMILY_LEFT = 80;

    /**
     * 加入家族
     */
    public static final int JOIN_FAMILY_RIGHT = 81;

    /**
     * 礼物跳转
     */
    public static final int QUICK_GIFT_LEFT = 82;
    /**
     * 礼物跳转
     */
    public static final int QUICK_GIFT_RIGHT = 83;

    /**
     * 视频消息
     */
    public static final int VIDEO_LEFT = 84;
    /**
     * 视频消息
     */
    public static final int VIDEO_RIGHT = 85;

    /**
     * 心愿墙未完成
     */
    public static final int WISH_WALL_UNDONE_LEFT = 86;
    /**
     * 心愿墙未完成
     */
    public static final int WISH_WALL_UNDONE_RIGHT = 87;
    /**
     * 心愿墙已完成
     */
    public static final int WISH_WALL_COMPLETE_LEFT = 88;
    /**
     * 心愿墙已完成
     */
    public static final int WISH_WALL_COMPLETE_RIGHT = 89;

    /**
     * 问候语
     */
    public static final int CHAT_SUGGESTION_WORDS = 90;
    /**
     * 接通实时语音
     */
    public static final int CALL_ONLINE_LEFT = 91;
    /**
     * 接通实时语音
     */
    public static final int CALL_ONLINE_RIGHT = 92;

    /**
     * IM卡片
     */
    public static final int IM_CARD_V2 = 93;

    /**
     * Keys are row codes and values are layout resource ids, for rows placed on the right. get
     * returns null for any code not put here. Unboxing that null to int throws
     * NullPointerException, so a caller must pick the table that matches the code's placement, or
     * test for null first.
     */
    public static HashMap<Integer, Integer> rightLayoutList = new HashMap<Integer, Integer>();
    /**
     * The left-side table holds the *_LEFT codes. It also holds CONFESSION and three TIPS_CONNECT
     * codes (CHECK, AGREE, WRITE), and none of those four has an entry in the right table.
     */
    public static HashMap<Integer, Integer> leftLayoutList = new HashMap<Integer, Integer>();
    /**
     * Centred rows. This table also takes the four QuestionMsg codes, even though their names say
     * left or right, so a right or left lookup for them finds nothing.
     */
    public static HashMap<Integer, Integer> centreLayoutList = new HashMap<Integer, Integer>();

    static {
        // The order of the puts below does not matter, because each uses a distinct key. A
        // repeated key would silently replace the earlier value, as HashMap.put returns the old
        // value and keeps the new one.
        centreLayoutList.put(DYNAMIC_TOP, R.layout.threexdjy_chat_page_dynamic_top_item);
        centreLayoutList.put(DYNAMIC_BOTTOM, R.layout.threexdjy_chat_page_dynamic_bottom_item);
        centreLayoutList.put(FREE_MSG_TIPS, R.layout.threexdjy_chat_page_free_msg_tip);
        centreLayoutList.put(CARD_INFO, R.layout.threexdjy_ui_four_info_card);
        // REVOKE_MSG reuses the free-message tip layout mapped just above. Any edit to that layout
        // changes both FREE_MSG_TIPS and REVOKE_MSG rows.
        centreLayoutList.put(REVOKE_MSG, R.layout.threexdjy_chat_page_free_msg_tip);
        centreLayoutList.put(FRIEND_DYNAMIC, R.layout.threexdjy_chat_page_friend_dynamic);
        // tips_bg_black is the most shared layout, used by thirteen codes: TIPS_BLACK_BG,
        // TIPS_CHARGES_MSG, the four connect invite, wait and exchange tips, payment, both pai-pai
        // codes, shield, phone risk, system risk and TIPS_Fate_Angle. Changing it restyles all of
        // them.
        centreLayoutList.put(TIPS_BLACK_BG, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_INTIMACY_CALL, R.layout.threexdjy_chat_page_tips_call_intimacy_view);
        centreLayoutList.put(TIPS_CHARGES_MSG, R.layout.threexdjy_chat_page_tips_bg_black);
        // tips_bg_empty is shared by TIPS_AD_MSG, TIPS_CONNECT_WARRING and TIPS_DEFRAUD.
        centreLayoutList.put(TIPS_AD_MSG, R.layout.threexdjy_chat_page_tips_bg_empty);
        centreLayoutList.put(TIPS_CONNECT_WARRING, R.layout.threexdjy_chat_page_tips_bg_empty);
        centreLayoutList.put(TIPS_CONNECT_INVITE, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_CONNECT_WAIT_PASS, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_CONNECT_WAIT_SEND, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_CONNECT_EXCHANGE_SERVER, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_LOVE_LETTER, R.layout.threexdjy_chat_page_love_letter);

        // The guard codes split across two layouts. BECOME and CONTINUE use the guard layout,
        // while BECOME_SUCCESS, CONTINUE_SUCCESS and REFUSE all use the red-background tip.
        centreLayoutList.put(TIPS_GUARD_BECOME, R.layout.threexdjy_chat_page_guard);
        centreLayoutList.put(TIPS_GUARD_CONTINUE, R.layout.threexdjy_chat_page_guard);
        centreLayoutList.put(TIPS_GUARD_BECOME_SUCCESS, R.layout.threexdjy_chat_page_tips_bg_red);
        centreLayoutList.put(TIPS_GUARD_CONTINUE_SUCCESS, R.layout.threexdjy_chat_page_tips_bg_red);
        centreLayoutList.put(TIPS_GUARD_REFUSE, R.layout.threexdjy_chat_page_tips_bg_red);

        centreLayoutList.put(TIPS_PAYMENT_MSG, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_PAI_PAI_GIRL, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_PAI_PAI_BOY, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_SHIELD_MSG, R.layout.threexdjy_chat_page_tips_bg_black);
        // TIPS_PHONE_RISK is keyed by 46 and TIPS_DEFRAUD, put two lines below, by 45. Key order
        // is irrelevant in a HashMap, so this grouping has no effect on lookups.
        centreLayoutList.put(TIPS_PHONE_RISK, R.layout.threexdjy_chat_page_tips_bg_black);

        centreLayoutList.put(TIPS_DEFRAUD, R.layout.threexdjy_chat_page_tips_bg_empty);
        centreLayoutList.put(TIPS_SYSTEM_RISK, R.layout.threexdjy_chat_page_tips_bg_black);
        centreLayoutList.put(TIPS_RAISE_INTIMACY_LEVEL, R.layout.threexdjy_chat_page_tips_raise_intimacy_level);
        centreLayoutList.put(TIPS_RAISE_APP_VERSION, R.layout.threexdjy_chat_page_tips_raise_version);
        // FATE_ANGEL gets its own layout, while TIPS_Fate_Angle, a different code (56 versus 52),
        // uses the shared black tip layout.
        centreLayoutList.put(FATE_ANGEL, R.layout.threexdjy_chat_page_fate_angel);
        //丝袋
        centreLayoutList.put(Silk_Bag, R.layout.threexdjy_silk_bag);
        //缘分天使
        centreLayoutList.put(TIPS_Fate_Angle, R.layout.threexdjy_chat_page_tips_bg_black);
        //评价布局
        centreLayoutList.put(Custom_Tips, R.layout.threexdjy_chat_page_custom_tips);
        // HALF_SCREEN and EMPTY_SMALL map to two distinct empty-view layouts, a regular one and a
        // small one.
        centreLayoutList.put(HALF_SCREEN, R.layout.threexdjy_chat_page_empty_view);
        //诈骗提示
        centreLayoutList.put(TipsInteractToUserButton, R.layout.threexdjy_tipscalltouserbutton);
        //默认诈骗提示
        centreLayoutList.put(TipsNotGoldButton, R.layout.threexdjy_tipsnotgoldbutton);
        // EMPTY_SMALL is code 63. It is declared among the GIF and TRUE_WORDS codes but lives in
        // the centre table, not a side table.
        centreLayoutList.put(EMPTY_SMALL, R.layout.threexdjy_chat_page_empty_view_small);
        // TIPS_VER_3 uses key 75, which falls numerically between CUSTOM_CHAT_TEXT_RIGHT (74) and
        // SAME_CITY_TIPS (76).
        centreLayoutList.put(TIPS_VER_3, R.layout.threexdjy_chat_page_tips3);
        centreLayoutList.put(SAME_CITY_TIPS, R.layout.threexdjy_chat_page_tips_same_city);
        // IM_CARD (77) and IM_CARD_V2 (93) have separate layouts, so each code resolves to its own
        // card view.
        centreLayoutList.put(IM_CARD, R.layout.threexdjy_chat_page_imcard);
        centreLayoutList.put(CHAT_SUGGESTION_WORDS, R.layout.threexdjy_chat_page_suggestion_words);
        centreLayoutList.put(IM_CARD_V2, R.layout.threexdjy_chat_page_im_card_v2);

        // Most right-side codes here have a left twin one lower in value (TEXT_LEFT 1, TEXT_RIGHT
        // 2), whose layout sits in leftLayoutList. Which side a code belongs to comes only from
        // which table it is put in, not from its parity.
        rightLayoutList.put(TEXT_RIGHT, R.layout.threexdjy_chat_page_text_right);
        rightLayoutList.put(VOICE_RIGHT, R.layout.threexdjy_chat_page_voice_right);
        rightLayoutList.put(IMAGE_RIGHT, R.layout.threexdjy_chat_page_image_right);
        rightLayoutList.put(CALLED_RIGHT, R.layout.threexdjy_chat_page_call_right);
        rightLayoutList.put(CALLED_TIME_RIGHT, R.layout.threexdjy_chat_page_call_time_right);
        // GIFT_RIGHT and QUICK_GIFT_RIGHT both inflate chat_gif_huhui_right. ChatGIF_RIGHT uses
        // the separate chat_gif_right layout.
        rightLayoutList.put(GIFT_RIGHT, R.layout.threexdjy_chat_page_chat_gif_huhui_right);
        // TIPS_PHONE_FAIL_RIGHT has no left twin, and it inflates the same text_right layout as
        // TEXT_RIGHT and CUSTOM_CHAT_TEXT_RIGHT.
        rightLayoutList.put(TIPS_PHONE_FAIL_RIGHT, R.layout.threexdjy_chat_page_text_right);
        // 标语消息居中显示
        centreLayoutList.put(QuestionMsg_Right, R.layout.threexdjy_chat_question_msg_right);
        // Although it sits among the right-side puts, QuestionMsg2_Right, like QuestionMsg_Right
        // above it, goes into centreLayoutList.
        centreLayoutList.put(QuestionMsg2_Right, R.layout.threexdjy_chat_question_msg2_right);
        // ChatGIF_RIGHT (62) pairs with ChatGIF_LEFT (61) in the left table.
        rightLayoutList.put(ChatGIF_RIGHT, R.layout.threexdjy_chat_page_chat_gif_right);
        rightLayoutList.put(TRUE_WORDS_QUESTION_RIGHT, R.layout.threexdjy_chat_page_true_words_question_right);
        rightLayoutList.put(TRUE_WORDS_ANSWER_RIGHT, R.layout.threexdjy_chat_page_true_words_answer_right);
        // TOPIC_THEME_RIGHT and TOPIC_THEME_RESULT_RIGHT use different layouts, topic_theme_right
        // and topic_theme_respond_right.
        rightLayoutList.put(TOPIC_THEME_RIGHT, R.layout.threexdjy_chat_page_topic_theme_right);
        rightLayoutList.put(TOPIC_THEME_RESULT_RIGHT, R.layout.threexdjy_chat_page_topic_theme_respond_right);
        rightLayoutList.put(CUSTOM_CHAT_TEXT_RIGHT, R.layout.threexdjy_chat_page_text_right);
        rightLayoutList.put(ACTIVITY_IM_RIGHT, R.layout.threexdjy_chat_page_activity_right);
        // The join-family codes keep separate left and right layouts, unlike the custom-text
        // codes, which fall back to the plain text layouts.
        rightLayoutList.put(JOIN_FAMILY_RIGHT, R.layout.threexdjy_chat_page_invite_join_family_right);
        rightLayoutList.put(QUICK_GIFT_RIGHT, R.layout.threexdjy_chat_page_chat_gif_huhui_right);
        rightLayoutList.put(VIDEO_RIGHT, R.layout.threexdjy_chat_page_video_right);
        // The wish-wall codes have four entries: undone and complete, each with a left and a right
        // layout.
        rightLayoutList.put(WISH_WALL_UNDONE_RIGHT, R.layout.threexdjy_chat_page_wish_undone_right);
        rightLayoutList.put(WISH_WALL_COMPLETE_RIGHT, R.layout.threexdjy_chat_page_wish_complete_right);
        // CALL_ONLINE_RIGHT is the last right-side entry. The right table ends up with twenty-one
        // codes.
        rightLayoutList.put(CALL_ONLINE_RIGHT, R.layout.threexdjy_chat_page_call_online_right);


        // The left block mirrors the right one. GIFT_LEFT and QUICK_GIFT_LEFT share
        // chat_gif_huhui_left, and CUSTOM_CHAT_TEXT_LEFT reuses TEXT_LEFT's layout.
        leftLayoutList.put(TEXT_LEFT, R.layout.threexdjy_chat_page_text_left);
        leftLayoutList.put(VOICE_LEFT, R.layout.threexdjy_chat_page_voice_left);
        leftLayoutList.put(IMAGE_LEFT, R.layout.threexdjy_chat_page_image_left);
        leftLayoutList.put(CALLED_LEFT, R.layout.threexdjy_chat_page_call_left);
        leftLayoutList.put(CALLED_TIME_LEFT, R.layout.threexdjy_chat_page_call_time_left);
        leftLayoutList.put(GIFT_LEFT, R.layout.threexdjy_chat_page_chat_gif_huhui_left);
        // TIPS_CONNECT_CHECK, AGREE and WRITE all inflate connect_view_left, so that layout must
        // serve all three codes. The other TIPS_CONNECT codes are in the centre table.
        leftLayoutList.put(TIPS_CONNECT_CHECK, R.layout.threexdjy_chat_page_connect_view_left);
        leftLayoutList.put(TIPS_CONNECT_AGREE, R.layout.threexdjy_chat_page_connect_view_left);
        leftLayoutList.put(TIPS_CONNECT_WRITE, R.layout.threexdjy_chat_page_connect_view_left);
        // 标语消息居中显示
        centreLayoutList.put(QuestionMsg_left, R.layout.threexdjy_chat_question_msg_left);
        // QuestionMsg2_left, like QuestionMsg_left above it, goes into centreLayoutList even
        // though it is interleaved with the left-side puts.
        centreLayoutList.put(QuestionMsg2_left, R.layout.threexdjy_chat_question_msg2_left);
        leftLayoutList.put(ChatGIF_LEFT, R.layout.threexdjy_chat_page_chat_gif_left);
        leftLayoutList.put(TRUE_WORDS_QUESTION_LEFT, R.layout.threexdjy_chat_page_true_words_question_left);
        leftLayoutList.put(TRUE_WORDS_ANSWER_LEFT, R.layout.threexdjy_chat_page_true_words_answer_left);
        leftLayoutList.put(TOPIC_THEME_LEFT, R.layout.threexdjy_chat_page_topic_theme_left);
        // CONFESSION (72) has only this left entry and no right counterpart.
        leftLayoutList.put(CONFESSION, R.layout.threexdjy_chat_page_love_apply);
        leftLayoutList.put(TOPIC_THEME_RESULT_LEFT, R.layout.threexdjy_chat_page_topic_theme_respond_left);
        // CUSTOM_CHAT_TEXT_LEFT reuses the plain left text layout, so it renders with the same
        // view as TEXT_LEFT.
        leftLayoutList.put(CUSTOM_CHAT_TEXT_LEFT, R.layout.threexdjy_chat_page_text_left);
        leftLayoutList.put(ACTIVITY_IM_LEFT, R.layout.threexdjy_chat_page_activity_left);
        leftLayoutList.put(JOIN_FAMILY_LEFT, R.layout.threexdjy_chat_page_invite_join_family_left);
        leftLayoutList.put(QUICK_GIFT_LEFT, R.layout.threexdjy_chat_page_chat_gif_huhui_left);
        // VIDEO_LEFT and VIDEO_RIGHT have dedicated layouts rather than sharing the image ones.
        leftLayoutList.put(VIDEO_LEFT, R.layout.threexdjy_chat_page_video_left);
        leftLayoutList.put(WISH_WALL_UNDONE_LEFT, R.layout.threexdjy_chat_page_wish_undone_left);
        leftLayoutList.put(WISH_WALL_COMPLETE_LEFT, R.layout.threexdjy_chat_page_wish_complete_left);
        // CALL_ONLINE_LEFT closes the static block. All three tables are filled before any code
        // outside the class can read them.
        leftLayoutList.put(CALL_ONLINE_LEFT, R.layout.threexdjy_chat_page_call_online_left);

    }

}
