/*
 * Chooses the ViewHolder class for a chat row from its integer layout type, after the caller has
 * already inflated the matching layout. Four static lists, filled once in the class initializer,
 * group types that share a holder. createHolder checks those lists first and then falls through a
 * chain of single-value comparisons, returning on the first match. Order matters because one type
 * can sit in more than one list, and a type matched nowhere yields null so the caller can
 * substitute its own fallback row.
 */
package zyxd.fish.imnewlib.chatpage.parser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.chatpage.holder.IMNChatHalfScreenHolder;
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
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderVoice;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgSilkBagMsg;
import zyxd.fish.imnewlib.util.IMNLog;

/**
 * All members are static and the class keeps no instance state; the lists are written only in the
 * static block and then read by createHolder.
 */
public class IMNChatHolderParser {

    /**
     * 1、2、44：text
     */
    private static List<Integer> holderTextViewTypeList = new ArrayList<>();
    /**
     * 21、23、24、25、27、28、29、33、40、42、41、39、37、38、43、46、45、47、56
     */
    private static List<Integer> holderTipsBgBlackViewTypeList = new ArrayList<>();

    /**
     * 39、37、38
     */
    private static List<Integer> holderTipsBgRedViewTypeList = new ArrayList<>();
    /**
     * 30、31、32
     */
    private static List<Integer> holderTipsConnectViewTypeList = new ArrayList<>();

    static {
        // List.contains does a linear scan using Integer.equals, so the int layoutType is
        // autoboxed and compared by value. The order of entries inside a list does not change
        // which holder is chosen.
        holderTextViewTypeList.add(1);
        holderTextViewTypeList.add(2);
        holderTextViewTypeList.add(44);

        holderTipsConnectViewTypeList.add(30);
        holderTipsConnectViewTypeList.add(31);
        holderTipsConnectViewTypeList.add(32);

        holderTipsBgRedViewTypeList.add(39);
        holderTipsBgRedViewTypeList.add(37);
        holderTipsBgRedViewTypeList.add(38);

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
     * create holder for message
     *
     * @param itemView   component
     * @param layoutType message type
     */
    public static RecyclerView.ViewHolder createHolder(View itemView, int layoutType) {
        // 1、2、44：text
        if (holderTextViewTypeList.contains(layoutType)) {
            // Worked case: layoutType 44 gives contains true on the text list, so the row gets an
            // IMNChatMsgHolderText.
            return new IMNChatMsgHolderText(itemView);
        }

        // black background tips; checked before the red list, so 37、38、39 land here
        if (holderTipsBgBlackViewTypeList.contains(layoutType)) {
            return new IMNChatMsgHolderTipsBgBlack(itemView);
        }

        // 39、37、38
        if (holderTipsBgRedViewTypeList.contains(layoutType)) {
            return new IMNChatMsgHolderTipsBgRed(itemView);
        }

        // Types 30, 31 and 32 appear in none of the earlier lists, so they always reach this check
        // and share IMNChatMsgHolderConnect.
        if (holderTipsConnectViewTypeList.contains(layoutType)) {
            return new IMNChatMsgHolderConnect(itemView);
        }

        // 1、2：text
        if (layoutType == 1 || layoutType == 2) {
            IMNLog.e("消息加载，holder=text");
            return new IMNChatMsgHolderText(itemView);
        }

        // 5、6：voice
        if (layoutType == 5 || layoutType == 6) {
            IMNLog.e("消息加载，holder=voice");
            // Paired values such as 5 and 6 get the same holder class but separate inflated views,
            // because the caller inflates the layout mapped to that exact value before calling
            // here.
            return new IMNChatMsgHolderVoice(itemView);
        }

        // 9、10：call
        if (layoutType == 9 || layoutType == 10) {
            IMNLog.e("消息加载，holder=call");
            return new IMNChatMsgHolderCall(itemView);
        }

        // 3、4：image
        if (layoutType == 3 || layoutType == 4) {
            IMNLog.e("消息加载，holder=image");
            return new IMNChatMsgHolderImage(itemView);
        }

        // 11、12：callTime
        if (layoutType == 11 || layoutType == 12) {
            IMNLog.e("消息加载，holder=callTime");
            return new IMNChatMsgHolderCallTime(itemView);

        }
        // 13、14：gift
        if (layoutType == 13 || layoutType == 14) {
            IMNLog.e("消息加载，holder=gift");
            return new IMNChatMsgHolderGift(itemView);
        }

        // 17
        if (layoutType == 17) {
            IMNLog.e("消息加载，holder=freeMsgTips");
            // Gaps in the numbering, such as 7, 8, 15 and 16, match no list or branch and end at
            // the null return.
            return new IMNChatMsgHolderFreeTips(itemView);
        }

        // 18
        if (layoutType == 18) {
            IMNLog.e("消息加载，holder=cardBaseInfo");
            // Type 18 builds IMNChatMsgHolderCardInfoUiFour, so its row's views are bound through
            // that class.
            return new IMNChatMsgHolderCardInfoUiFour(itemView);
        }

        // 19：revoke
        if (layoutType == 19) {
            IMNLog.e("消息加载，holder=revokeMsg");
            return new IMNChatMsgHolderRevoke(itemView);
        }
        // 20
        if (layoutType == 20) {
            IMNLog.e("消息加载，holder=friendDynamic");
            return new IMNChatMsgHolderFriendDynamic(itemView);
        }

        // 22
        if (layoutType == 22) {
            IMNLog.e("消息加载，holder=tipsIntimacyCall");
            // 22 lies between the black-list values 21 and 23 but is not in that list, so it
            // reaches this branch. 26 is likewise missing from the list and matches nothing.
            return new IMNChatMsgHolderTipsCallIntimacy(itemView);
        }
        // 34
        if (layoutType == 34) {
            IMNLog.e("消息加载，holder=TIPS_LOVE_LETTER");
            // 34 falls between the connect types 30 to 32 and the black-list value 33, and this
            // branch is the only one that handles it.
            return new IMNChatMsgHolderLoveLetter(itemView);
        }

        // 35,36
        if (layoutType == 35 || layoutType == 36) {
            IMNLog.e("消息加载，holder=TIPS_GUARD_CONTINUE");
            return new IMNChatMsgHolderGuard(itemView);
        }

        // 48
        if (layoutType == 48) {
            IMNLog.e("消息加载，holder=TIPS_GUARD_CONTINUE");
            return new IMNChatMsgHolderIntimacyRaiseLv(itemView);
        }

        // 50,51
        if (layoutType == 50 || layoutType == 51) {
            IMNLog.e("消息加载，holder=QuestionMsg");
            return new IMNChatMsgHolderQuestionMsg(itemView);
        }

        // 53,54
        if (layoutType == 53 || layoutType == 54) {
            IMNLog.e("消息加载，holder=QuestionMsg2");
            return new IMNChatMsgHolderQuestionMsg2(itemView);
        }

        // 52
        if (layoutType == 52) {
            IMNLog.e("消息加载，holder=QuestionMsg");
            // Type 52 sits between the 50/51 and 53/54 question pairs but gets
            // IMNChatMsgHolderFateAngel rather than either question holder.
            return new IMNChatMsgHolderFateAngel(itemView);
        }

        // 55
        if (layoutType == 55) {
            IMNLog.e("消息加载，holder=Silk_Bag");
            return new IMNChatMsgSilkBagMsg(itemView);
        }

        // 57
        if (layoutType == 57) {
            IMNLog.e("消息加载，holder=Silk_Bag");
            return new IMNChatMsgHolderCustomTip(itemView);
        }

        // 58
        if (layoutType == 58) {
            IMNLog.e("消息加载，holder=Silk_Bag");
            return new IMNChatHalfScreenHolder(itemView);
        }

        // 59
        if (layoutType == 59) {
            IMNLog.e("消息加载，holder=TipsInteractToUserButton");
            return new IMNChatMsgHolderCallBtn(itemView);
        }

        // 60
        if (layoutType == 60) {
            IMNLog.e("消息加载，holder=TipsNotGoldButton");
            return new IMNChatMsgHolderGoldBtn(itemView);
        }

        // 61，62
        if (layoutType == 61 || layoutType == 62) {
            IMNLog.e("消息加载，holder=ChatGIF_RIGHT");
            // 61 and 62 are the highest values handled; anything above them, e.g. 63, falls to the
            // null return.
            return new IMNChatMsgHolderGIFImage(itemView);
        }

        // Reached for any unmatched type, including 0 when this method is called directly.
        // Returning null rather than throwing lets IMNChatLayoutManager.get put its
        // version-upgrade tip row in place.
        IMNLog.e("消息加载，holder=null");
        return null;
    }
}
