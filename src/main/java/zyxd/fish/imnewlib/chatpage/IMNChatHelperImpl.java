/*
 * Contract for the helper that drives the chat screen for IMNChatActivity. It covers setting up
 * data, the soft keyboard, the background and business views. It also covers responding to the
 * input, voice, emoji, gift, video, header and more controls, and handling page events and
 * release. Most actions take the activity, and many also take the impageinfo page model.
 */
package zyxd.fish.imnewlib.chatpage;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.event.ChatPageEventRsp;

import zyxd.fish.imnewlib.callback.IMHistoryResultCallback;
import zyxd.fish.imnewlib.callback.IMUserInfoCallback;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;

public interface IMNChatHelperImpl {

    void updateMsgAllRead();

    void contentScrollListener(IMNChatActivity activity);

    void back(IMNChatActivity activity);

    void release();

    void setGaoSiBg(IMNChatActivity activity);

    void initBusiness();

    void initSoftKeyBoard(IMNChatActivity activity);

    /**
     * Receives the data helper, the presenter, and the callbacks that deliver history results and
     * user info.
     */
    void initData(IMNChatActivity activity, IMMsgDataHelper dataHelper, IMHistoryResultCallback resultCallback,
                  IMUserInfoCallback userCallback, ChatPagePresenter presenter);

    //检测是否为自定义表情包
    void checkCuteEmoJi(IMNChatActivity activity, RecyclerView rv, String content);

    //点击更多图标
    void clickBottomMore(IMNChatActivity activity);

    //表情界面普通表情监听
    void emoJiCommonListener(IMNChatActivity activity);

    //表情界面礼物监听
    void emoJiGiftListener(IMNChatActivity activity);

    //长按录音
    void longClickRecordVoice(IMNChatActivity activity);

    //语音图标点击
    void clickVoiceIcon(IMNChatActivity activity);

    //表情按钮被点击
    void clickEmoJiIcon(IMNChatActivity activity);

    //表情删除按钮被点击
    void emoJiDeleteListener(IMNChatActivity activity);

    //点击输入框
    void clickInputText(IMNChatActivity activity, impageinfo model);

    //点击视频
    void clickVideo(IMNChatActivity activity, impageinfo model);

    //好感度标签相对应的文案
    void intimacyRaiseTips(IMNChatActivity activity, impageinfo model);

    //点击顶部亲密度
    void clickTopCentreIntimacyIcon(IMNChatActivity activity, impageinfo model);

    void initNextUser(IMNChatActivity activity);

    /*点击顶部主播头像*/
    void topUserIcon(IMNChatActivity activity, impageinfo model);

    void onlineSate(IMNChatActivity activity, impageinfo model);

    /*拉黑相关*/
    void forbidDialog(IMNChatActivity activity, impageinfo model);

    /*点击更多按钮*/
    void moreDialog(IMNChatActivity activity, impageinfo model);

    void loadVideoCover();

    void clickRandomGift(IMNChatActivity activity, impageinfo model);

    /*赠送礼物*/
    void clickSendGiftMsg(IMNChatActivity activity, impageinfo model);

    /*点击发送按钮*/
    void clickSendMsg(IMNChatActivity activity);

    void userRelation(IMNChatActivity activity, impageinfo model);

    void remindRisk(IMNChatActivity activity, impageinfo model);

    void callVideoFreeTips(IMNChatActivity activity, impageinfo model);

    void questionAnswerMsg(IMNChatActivity activity, impageinfo model);

    void quickHelloData(IMNChatActivity activity, impageinfo model);

    void showReplyRedPacket(IMNChatActivity activity, impageinfo model);

    /**
     * Takes the same ChatPageEventRsp type that IMNChatAdapter forwards to its load helper.
     */
    void receiveChatPageEvent(ChatPageEventRsp eventBus);
}
