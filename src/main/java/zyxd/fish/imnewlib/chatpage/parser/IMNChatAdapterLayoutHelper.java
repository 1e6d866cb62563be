/*
 * Turns a RecyclerView view type from the chat page into an inflated layout and a matching
 * ViewHolder. get calls initHolder, which rejects type 0 and looks the type up in the centre,
 * right and left layout maps of IMNChatLayoutType, in that order. It inflates the first non-zero
 * layout found and hands the view to createHolder. createHolder picks the holder class from the
 * static type lists and a chain of explicit checks, and finally tries an IMLoadHolder when
 * IMNChatMsgType yields a message type. Every failure path returns null: type 0, no layout, no
 * matching holder, or an exception. get then substitutes the raise-version tip holder, so the
 * adapter always receives a holder.
 */
package zyxd.fish.imnewlib.chatpage.parser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.holder.IMConfessionHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatHalfScreenHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderActiviy;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCall;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCallBtn;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCallTime;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCardInfoUiFour;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderConnect;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderCustomTip;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFateAngel;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFreeTips;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderFriendDynamic;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGIFImage;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGift;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGoldBtn;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderGuard;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderImage;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderIntimacyRaiseLv;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderLoveLetter;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderQuestionMsg;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderQuestionMsg2;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderRevoke;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderText;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsBgBlack;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsBgRed;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsCallIntimacy;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsRaiseVersion;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderVoice;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgIMCardMsg;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgSilkBagMsg;
import zyxd.fish.imnewlib.chatpage.holder.IMQuestAnswerHolder;
import zyxd.fish.imnewlib.chatpage.holder.IMTopicThemeResultHolder;

public class IMNChatAdapterLayoutHelper {

    /**
     * The static type lists are filled once in the static block below and only read afterwards,
     * through contains() in createHolder.
     */
    private static List<Integer> holderTextViewTypeList = new ArrayList<>();
    private static List<Integer> holderTipsBgBlackViewTypeList = new ArrayList<>();
    private static List<Integer> holderTipsBgeRedViewTypeList = new ArrayList<>();
    private static List<Integer> holderTipsConnectViewTypeList = new ArrayList<>();

    static {
        //TEXT->type==1
        holderTextViewTypeList.add(1);
        holderTextViewTypeList.add(2);
        holderTextViewTypeList.add(44);
        //IMNChatMsgHolderTipsConnect==垂直仿连接
        holderTipsConnectViewTypeList.add(30);
        holderTipsConnectViewTypeList.add(31);
        holderTipsConnectViewTypeList.add(32);
        //IMNChatMsgHolderTipsBgRed=filter =红色背景
        holderTipsBgeRedViewTypeList.add(39);
        holderTipsBgeRedViewTypeList.add(37);
        holderTipsBgeRedViewTypeList.add(38);
        //IMNChatMsgHolderTipsBgBlack=filter=虚拟币充值+Sayhi消息
        holderTipsBgBlackViewTypeList.add(21);
        holderTipsBgBlackViewTypeList.add(23);
        holderTipsBgBlackViewTypeList.add(24);
        holderTipsBgBlackViewTypeList.add(25);
        holderTipsBgBlackViewTypeList.add(27);
        holderTipsBgBlackViewTypeList.add(28);
        holderTipsBgBlackViewTypeList.add(29);
        holderTipsBgBlackViewTypeList.add(33);
        holderTipsBgBlackViewTypeList.add(40);
        holderTipsBgBlackViewTypeList.add(42);
        holderTipsBgBlackViewTypeList.add(41);
        holderTipsBgBlackViewTypeList.add(39);
        holderTipsBgBlackViewTypeList.add(37);
        holderTipsBgBlackViewTypeList.add(38);
        holderTipsBgBlackViewTypeList.add(43);
        holderTipsBgBlackViewTypeList.add(46);

        holderTipsBgBlackViewTypeList.add(45);
        holderTipsBgBlackViewTypeList.add(47);
        holderTipsBgBlackViewTypeList.add(56);
    }

    /**
     * Never returns null: any type that cannot be resolved shows the raise-version tip layout.
     */
    public RecyclerView.ViewHolder get(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = initHolder(inflater, parent, viewType);
        if (holder == null) {//默认
            View view = inflater.inflate(R.layout.threexdjy_chat_page_tips_raise_version, parent, false);
            holder = new IMNChatMsgHolderTipsRaiseVersion(view);
        }
        return holder;
    }

    private RecyclerView.ViewHolder initHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Type 0 is rejected before any map lookup or inflation.
        if (viewType == 0) {//错误类型
            return null;
        }
        try {
            // A layout of 0 from initLayout means none of the three maps held a non-null entry for
            // this type.
            int layout = initLayout(viewType);
            if (layout == 0) {
                return null;
            }
            // If createHolder finds no holder class, the view inflated here is discarded, and get
            // inflates the default layout instead.
            return createHolder(inflater.inflate(layout, parent, false), viewType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lookup order is centre, then right, then left. A type present in more than one map takes the
     * layout of the first map that holds a non-null value for it.
     */
    private int initLayout(int viewType) {
        int layout = 0;
        if (IMNChatLayoutType.centreLayoutList.containsKey(viewType)) {
            Object obj = IMNChatLayoutType.centreLayoutList.get(viewType);
            if (obj != null) {
                // Stored values are cast to Integer, so a non-Integer entry throws
                // ClassCastException, which initHolder catches and turns into the default holder.
                layout = (Integer) obj;
            }
        }
        if (layout == 0) {
            if (IMNChatLayoutType.rightLayoutList.containsKey(viewType)) {
                Object obj = IMNChatLayoutType.rightLayoutList.get(viewType);
                if (obj != null) {
                    layout = (Integer) obj;
                }
            }
        }
        if (layout == 0) {
            if (IMNChatLayoutType.leftLayoutList.containsKey(viewType)) {
                Object obj = IMNChatLayoutType.leftLayoutList.get(viewType);
                if (obj != null) {
                    layout = (Integer) obj;
                }
            }
        }
        return layout;
    }

    /**
     * Checks run top to bottom and the first match wins, so a type listed in two places gets the
     * earlier holder. For example, type 39 matches the black-background list before the red one.
     */
    private RecyclerView.ViewHolder createHolder(View view, int viewType) {
        //0-IMNChatMsgHolderText
        if (holderTextViewTypeList.contains(viewType)) {
            return new IMNChatMsgHolderText(view);
        }
        //1-IMNChatMsgHolderTipsBgBlack===filter===虚拟币充值
        if (holderTipsBgBlackViewTypeList.contains(viewType)) {
            return new IMNChatMsgHolderTipsBgBlack(view);
        }
        //1-IMNChatMsgHolderTipsBgRed===filter
        if (holderTipsBgeRedViewTypeList.contains(viewType)) {
            return new IMNChatMsgHolderTipsBgRed(view);
        }
        //2-IMNChatMsgHolderTipsConnect===filter
        if (holderTipsConnectViewTypeList.contains(viewType)) {
            return new IMNChatMsgHolderConnect(view);
        }
        //3-IMNChatMsgHolderVoice
        if (viewType == 5 || viewType == 6) {
            return new IMNChatMsgHolderVoice(view);
        }
        //4-IMNChatMsgHolderImage
        if (viewType == 3 || viewType == 4) {
            return new IMNChatMsgHolderImage(view);
        }
        //5-IMNChatMsgHolderCall==icon
        if (viewType == 9 || viewType == 10) {
            return new IMNChatMsgHolderCall(view);
        }
        //6-IMNChatMsgHolderCallTime
        if (viewType == 11 || viewType == 12) {
            return new IMNChatMsgHolderCallTime(view);
        }
        //7-IMNChatMsgHolderGift
        if (viewType == 13 || viewType == 14) {
            return new IMNChatMsgHolderGift(view);
        }
        //8-IMFreeTips
        if (viewType == 17) {
            return new IMNChatMsgHolderFreeTips(view);
        }
        if (viewType == 18) {
            return new IMNChatMsgHolderCardInfoUiFour(view);
        }

        if (viewType == 19) {
            return new IMNChatMsgHolderRevoke(view);
        }
        if (viewType == 20) {
            return new IMNChatMsgHolderFriendDynamic(view);
        }
        if (viewType == 22) {
            return new IMNChatMsgHolderTipsCallIntimacy(view);
        }
        if (viewType == 34) {
            return new IMNChatMsgHolderLoveLetter(view);
        }
        // Types 35 and 36 both map to the guard holder through separate checks.
        if (viewType == 35) {
            return new IMNChatMsgHolderGuard(view);
        }
        if (viewType == 36) {
            return new IMNChatMsgHolderGuard(view);
        }
        if (viewType == 48) {
            return new IMNChatMsgHolderIntimacyRaiseLv(view);
        }
        if (viewType == 50
                || viewType == 51) {
            return new IMNChatMsgHolderQuestionMsg(view);
        }
        if (viewType == 53
                || viewType == 54) {
            return new IMNChatMsgHolderQuestionMsg2(view);
        }

        if (viewType == 52) {
            return new IMNChatMsgHolderFateAngel(view);
        }
        if (viewType == 55) {
            return new IMNChatMsgSilkBagMsg(view);
        }
        if (viewType == 77) {
            return new IMNChatMsgIMCardMsg(view);
        }
        if (viewType == 57) {
            return new IMNChatMsgHolderCustomTip(view);
        }
        // Types 58 and 63 both produce the half-screen holder.
        if (viewType == 58) {
            return new IMNChatHalfScreenHolder(view);
        }
        if (viewType == 59) {
            return new IMNChatMsgHolderCallBtn(view);
        }
        if (viewType == 60) {
            return new IMNChatMsgHolderGoldBtn(view);
        }
        if (viewType == 61 || viewType == 62) {
            return new IMNChatMsgHolderGIFImage(view);
        }
        if (viewType == 63) {
            return new IMNChatHalfScreenHolder(view);
        }
        if (viewType == 63) {
            return new IMNChatHalfScreenHolder(view);
        }
        if (viewType == 72) {
            return new IMConfessionHolder(view);
        }
        if (viewType == 68 || viewType == 69) {
            return new IMQuestAnswerHolder(view);
        }
        if (viewType == 70 || viewType == 71) {
            return new IMTopicThemeResultHolder(view);
        }

        if (viewType == 78 || viewType == 79) {
            return new IMNChatMsgHolderActiviy(view);
        }

        //默认-所有有布局文件的holder
        int type = IMNChatMsgType.getMsgType(viewType);
        if (type != -1) {
            IMLoadHolder holder = new IMLoadHolder(view);
            // The holder is told its message type after construction, so it learns which message
            // it shows from this setter and not from its layout.
            holder.setMsgType(type);
            return holder;
        }
        // A null here sends get to the default tip holder. The view inflated for this type is
        // dropped.
        return null;
    }

}
