/*
 * Declares the home-config queries and actions: display flags, verification checks, the config
 * object, the first ad banner, preloading and a config refresh. Its methods share names and types
 * with HomeInit's static methods, but static methods cannot implement an interface, so an
 * implementing class must supply instance methods.
 */
package zyxd.fish.live.utils;

import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.switchConfigRes;
import com.callenia.baselibrary.utils.http.RequestCallback;

public interface HomeInitImpl {
    boolean showNewComerGift();
    boolean isVerifyRealPerson();
    boolean isVerifyRealName();
    boolean isVerifyPhone();
    String getNewComerRewardsGiftPath();
    boolean isShowWindowFloat();
    /**
     * Returns an int state rather than a boolean; HomeInit's version yields -1 when no config is
     * loaded.
     */
    int getShowNewRewardState();
    boolean isShowRewardStepDialog();
    switchConfigRes getInitInfo();
    banner getAdvertisement();

    void initLoveStoryEnter(switchConfigRes switchConfigRes);
    void preloadAdvertisementBg(switchConfigRes switchConfigRes);

    boolean showLoveStory();

    boolean showTopicEnter();

    boolean showUnReply();

    /**
     * 首页一键打招呼开关
     * @return false 不显示
     */
    boolean showQuickHello();

    /**
     * 首页显示上线提醒接口
     * @return false 不显示
     */
    boolean showOnlineNotify();

    /**
     * 聊天页显示未回复的信息（留在聊天页跳转下一个未回复信息）
     * @return false 默认
     */
    boolean showNextUnreadOnChat();

    /**
     * 更新首页配置
     */
    void updateHomeConfig(RequestCallback callback);

    /**
     * 首页显示极速电话接口
     * @return true显示
     */
    boolean showQuickCallVideo();
}
