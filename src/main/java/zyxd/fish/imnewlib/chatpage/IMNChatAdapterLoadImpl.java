/*
 * Contract for the object that fills chat-list view holders from Tencent IM messages. load is the
 * entry point and receives the holder, the data helper, the current message, the previous message
 * and the position. The other methods each fill one kind of message row, or one part of a row such
 * as the icon, the time or the content background. Most take a holder and a message; loadTipsV3,
 * loadSameCity and customChatText need an IMLoadHolder, and loadDiamond writes into a given layout
 * and title view instead of a holder.
 */
package zyxd.fish.imnewlib.chatpage;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;

public interface IMNChatAdapterLoadImpl {

    /**
     * IMNChatAdapter passes the row's message as msg1, the message before it (or null for the
     * first row) as msg2, and false for isClick. isClick is a boxed Boolean, so it can be null.
     */
    void load(RecyclerView.ViewHolder holder, IMMsgDataHelper helper, V2TIMMessage msg1, V2TIMMessage msg2, int position, Boolean isClick);

    void loadTextMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    /**
     * Returns the description as text instead of writing it into a view.
     */
    String getViolationDes(V2TIMMessage msg);

    void loadPictureMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadGift(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadTipsV3(IMLoadHolder holder, V2TIMMessage msg);

    void loadIMCard(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadIcon(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    /**
     * Receives the previous message and the row position together with the current message.
     */
    void chatTime(RecyclerView.ViewHolder holder, V2TIMMessage msg, V2TIMMessage lastMsg, int position);

    void loadVideo(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadVoiceMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadCallVideo(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadCallVideoTime(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadSameCity(IMLoadHolder holder, V2TIMMessage msg);

    void loadBlackTips(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void customChatText(IMLoadHolder holder, V2TIMMessage msg);

    void loadDiamond(V2TIMMessage msg, LinearLayout ll, TextView title, boolean isCenter);

    void guardInformation(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void clickEmptyContentListener(RecyclerView.ViewHolder holder);

    void cuteEmoJi(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void revokeMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void angleFateMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadConfession(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loveLetter(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadTopicTheme(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadTopicThemeContent(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadTopicThemeResult(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadMsgContentBg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadActivityMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadJoinFamilyMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void freeChatTips(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void brainteasers(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void customTips(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void remindRecharge(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadTrueWordsAnswer(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadTrueWordsQuestion(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void callVideoIntimacy(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void callVideoTips(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void questionAnswer(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void raiseTemperatureSilkBag(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void raiseIntimacyTips(RecyclerView.ViewHolder holder, V2TIMMessage msg);

    void loadCardInfoMsg(RecyclerView.ViewHolder holder, V2TIMMessage msg);
}
