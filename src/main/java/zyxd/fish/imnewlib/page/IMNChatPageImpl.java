/*
 * Declares the operations a chat page controller offers: releasing resources; setting up the next
 * unread conversation, the emoji panel, the input hint and the scroll listener; and moving the
 * media, ad and content areas by a given height. It also covers handling clicks on the input
 * controls, quick-hello content, adding and removing the half-screen message, and random gifts.
 * Setup methods that need the concrete page take IMNChatActivity, while most others accept any
 * Activity. The interface holds no state itself.
 */
package zyxd.fish.imnewlib.page;

import android.app.Activity;
import android.widget.ImageView;

import com.callenia.baselibrary.bean.impageinfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMMessage;

import zyxd.fish.imnewlib.chatpage.IMNChatActivity;

public interface IMNChatPageImpl {
    /**
     * 释放资源
     */
    void recycleRes();

    /**
     * 初始化下一个未读会话
     */
    void initNextUnreadConversation(IMNChatActivity activity);

    /**
     * 初始化表情面板
     */
    public void initFaceEmotion(IMNChatActivity activity);

    /**
     * Pairs with hideFaceEmotion; both take a plain Activity, unlike initFaceEmotion.
     */
    void showFaceEmotion(Activity activity);


    void hideFaceEmotion(Activity activity);

    /**
     * 初始化输入框提示
     */
    void initInputHint(final Activity activity);

    /**
     * 初始化滚动监听
     */
    void initScrollListener(IMNChatActivity activity);


    /**
     * 是否为基础信息卡片消息
     */
    boolean isBaseInfoCard(V2TIMMessage v2TIMMessage);

    /**
     * 显示免费视频提示
     */
    void showVideoFreeTips(Activity activity,boolean show);

    /**
     * 更新媒体栏边距
     */
    void updateMediaParentMargin(Activity activity,int height);

    /**
     * 更新广告栏边距
     */
    void updateAdParentMargin(Activity activity,int height);

    /**
     * 更新内容栏边距
     */
    void updateContentParentMargin(Activity activity,int height);

    /**
     * 输入框左图标按钮点击事件
     */
    void clickInputLeftIcon(Activity activity);

    /**
     * Click handler for the smile icon, alongside clickInputLeftIcon and clickInputEdit.
     */
    void clickSmileIcon(Activity activity);

    /**
     * 输入框点击事件
     */
    void clickInputEdit(Activity activity);

    /**
     * 初始化数据参数
     */
    void initData(String chatUserId);


    /**
     * 移除下一个未读会话任务
     */
    void removeNextUnreadConversationTask();

    /**
     * 初始化快捷招呼内容
     */
    void initQuickHelloContent(Activity activity2, impageinfo impageinfo, String text);

    /**
     * 打招呼 page页面的打招呼信息
     */
    void initQuickHelloGirl(Activity activity2, impageinfo impageinfo, String helloBg);

    /**
     * 移除半屏消息
     */
    void removeHalfScreenMsg();

    /**
     * 添加半屏消息
     */
    void addHalfScreenMsg();

    /**
     * 随机赠送礼物
     */
    void sendGiftRandom(Activity mActivity2, ImageView icon, SVGAImageView svgaImageView, String sendText);
}
