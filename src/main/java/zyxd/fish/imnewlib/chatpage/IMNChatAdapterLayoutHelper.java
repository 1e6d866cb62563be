/*
 * Maps a chat message's integer layout type to an inflated row view and the RecyclerView holder
 * that renders it, for use when an adapter creates views. get calls initHolder, which resolves a
 * layout resource through initLayout's lookups in IMNChatLayoutType's centre, right and left maps,
 * then inflates it. createHolder then picks the holder class, first from four static type lists
 * and then from explicit per-type branches. A failure anywhere on that path yields null, and get
 * then substitutes the raise-version tips layout and holder. So get returns a non-null holder
 * whenever its fallback inflation succeeds.
 */
package zyxd.fish.imnewlib.chatpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.R;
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
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderTipsRaiseVersion;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgHolderVoice;
import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgSilkBagMsg;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatLayoutType;
import zyxd.fish.imnewlib.util.IMNLog;

//自定义layout与Holder对应关系，方便Adapter使用
public class IMNChatAdapterLayoutHelper {

    //集合是text的layoutType
    private static List<Integer> holderTextViewTypeList = new ArrayList<>();
    //集合是tipsBgBlack的layoutType
    private static List<Integer> holderTipsBgBlackViewTypeList = new ArrayList<>();
    //集合是tipsBgRed的layoutType
    private static List<Integer> holderTipsBgRedViewTypeList = new ArrayList<>();
    //链接验证的集合
    private static List<Integer> holderTipsConnectViewTypeList = new ArrayList<>();

    static {
        //文本消息集合
        holderTextViewTypeList.add(1);
        // Types 1, 2 and 44 share the text holder, and this list is the first one createHolder
        // consults.
        holderTextViewTypeList.add(2);
        holderTextViewTypeList.add(44);

        //链接验证的集合
        holderTipsConnectViewTypeList.add(30);
        // Types 30 to 32 use the connect holder; this list is tested last of the four, after the
        // text, black and red lists.
        holderTipsConnectViewTypeList.add(31);
        holderTipsConnectViewTypeList.add(32);


        holderTipsBgRedViewTypeList.add(39);
        holderTipsBgRedViewTypeList.add(37);
        holderTipsBgRedViewTypeList.add(38);

        //背景黑色的tips集合
        holderTipsBgBlackViewTypeList.add(21);
        // This is the largest list and is tested second, so any type found here gets the
        // black-background holder before the red or connect lists are checked.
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
     * Returns the holder from initHolder, or builds the fallback when that is null. Null comes
     * from layout type 0, a type with no layout resource, an exception during inflation or
     * construction, or a type with no holder branch. Example: layoutType 0 makes initHolder log
     * and return null, so the caller receives a raise-version tips holder.
     */
    public RecyclerView.ViewHolder get(LayoutInflater layoutInflater, ViewGroup parent, int layoutType) {
        RecyclerView.ViewHolder holder = initHolder(layoutInflater, parent, layoutType);
        if (holder == null) {
            View view = layoutInflater.inflate(R.layout.threexdjy_chat_page_tips_raise_version, parent, false);
            holder = new IMNChatMsgHolderTipsRaiseVersion(view);
        }
        return holder;
    }

    private RecyclerView.ViewHolder initHolder(LayoutInflater layoutInflater, ViewGroup parent, int layoutType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 is rejected before any map lookup or inflation, and get turns the null into the
        // fallback holder.
        if (layoutType == 0) {
            IMNLog.e("消息加载，layoutType=0[return]");
            return holder;
        }
        // Exceptions from the layout lookup, inflation or a holder constructor are printed and
        // swallowed, leaving holder null so that get falls back.
        try {
            //先根据layoutType获取layoutId
            int layoutId = initLayout(layoutType);
            //根据layoutId获取布局加载器
            if (layoutId == 0) {
                // A type absent from all three layout maps gives 0, so nothing is inflated and get
                // supplies the fallback.
                IMNLog.e("消息加载，layoutId=0[return]");
                return holder;
            }
            // With attachToRoot false, the parent only supplies layout params; RecyclerView
            // attaches the row view itself.
            View view = layoutInflater.inflate(layoutId, parent, false);
            //根据layoutType和view，创建自定义holder
            holder = createHolder(view, layoutType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    //根据layoutType，创建自定义holder
    private RecyclerView.ViewHolder createHolder(View view, int layoutType) {
        // The view has already been inflated from the layout chosen for this exact type. If no
        // list or branch below matches, this returns null and get builds a separate fallback view
        // and holder.
        RecyclerView.ViewHolder holder = null;
        // The lists are tested in the order text, black, red, connect, and the first list that
        // contains the type decides the holder. Only types in none of them reach the explicit
        // branches below.
        if (holderTextViewTypeList.contains(layoutType)) {//判断是文本消息，则创建文本对应的Holder
            holder = new IMNChatMsgHolderText(view); // 文本消息
        } else if (holderTipsBgBlackViewTypeList.contains(layoutType)) {
            holder = new IMNChatMsgHolderTipsBgBlack(view); //创建黑色背景消息
        } else if (holderTipsBgRedViewTypeList.contains(layoutType)) {
            holder = new IMNChatMsgHolderTipsBgRed(view); //创建红色背景消息
        } else if (holderTipsConnectViewTypeList.contains(layoutType)) {
            holder = new IMNChatMsgHolderConnect(view); //创建链接机制消息
        } else {
            // Remaining types are matched one by one, and several pairs share a holder class. For
            // example, 5 and 6 both give the voice holder, and 61 and 62 the GIF holder.
            if (layoutType == 1 || layoutType == 2) {
                IMNLog.e("消息加载，holder=text");
                holder = new IMNChatMsgHolderText(view);
            } else if (layoutType == 5 || layoutType == 6) {
                IMNLog.e("消息加载，holder=voice");
                holder = new IMNChatMsgHolderVoice(view);
            } else if (layoutType == 3 || layoutType == 4) {
                IMNLog.e("消息加载，holder=image");
                holder = new IMNChatMsgHolderImage(view);
            } else if (layoutType == 9 || layoutType == 10) {
                IMNLog.e("消息加载，holder=call");
                holder = new IMNChatMsgHolderCall(view); //创建通话消息 拨打电话
            } else if (layoutType == 11 || layoutType == 12) {
                IMNLog.e("消息加载，holder=callTime");
                holder = new IMNChatMsgHolderCallTime(view); //创建通话消息 通话时长
            } else if (layoutType == 13 || layoutType == 14) {
                IMNLog.e("消息加载，holder=gift");
                holder = new IMNChatMsgHolderGift(view); //创建礼物消息
            } else if (layoutType == 17) {
                IMNLog.e("消息加载，holder=freeMsgTips");
                holder = new IMNChatMsgHolderFreeTips(view); //免费消息机制
            } else if (layoutType == 18) {
                IMNLog.e("消息加载，holder=cardBaseInfo");
                holder = new IMNChatMsgHolderCardInfoUiFour(view); //创建用户卡片消息
            } else if (layoutType == 19) {
                IMNLog.e("消息加载，holder=revokeMsg");
                holder = new IMNChatMsgHolderRevoke(view); //创建撤回消息
            } else if (layoutType == 20) {
                IMNLog.e("消息加载，holder=friendDynamic");
                holder = new IMNChatMsgHolderFriendDynamic(view); //创建动态消息
            } else if (layoutType == 22) {
                IMNLog.e("消息加载，holder=tipsIntimacyCall");
                holder = new IMNChatMsgHolderTipsCallIntimacy(view);
            } else if (layoutType == 34) {
                IMNLog.e("消息加载，holder=TIPS_LOVE_LETTER");
                holder = new IMNChatMsgHolderLoveLetter(view);
            } else if (layoutType == 35) {
                // Types 35 and 36 both use the guard holder, just as 58 and 63 both use the
                // half-screen holder further down.
                IMNLog.e("消息加载，holder=TIPS_GUARD_BECOME");
                holder = new IMNChatMsgHolderGuard(view);
            } else if (layoutType == 36) {
                IMNLog.e("消息加载，holder=TIPS_GUARD_CONTINUE");
                holder = new IMNChatMsgHolderGuard(view);
            }  else if (layoutType == 48) {
                IMNLog.e("消息加载，holder=TIPS_GUARD_CONTINUE");
                holder = new IMNChatMsgHolderIntimacyRaiseLv(view);
            }   else if (layoutType == 50 || layoutType == 51) {
                IMNLog.e("消息加载，holder=QuestionMsg");
                holder = new IMNChatMsgHolderQuestionMsg(view);
            }  else if (layoutType == 53 || layoutType == 54) {
                IMNLog.e("消息加载，holder=QuestionMsg2");
                holder = new IMNChatMsgHolderQuestionMsg2(view);
            } else if (layoutType == 52) {
                IMNLog.e("消息加载，holder=QuestionMsg");
                holder = new IMNChatMsgHolderFateAngel(view);
            } else if (layoutType == 55) {
                IMNLog.e("消息加载，holder=Silk_Bag");
                holder = new IMNChatMsgSilkBagMsg(view);
            }else if (layoutType == 57) {
                IMNLog.e("消息加载，holder=Silk_Bag");
                holder = new IMNChatMsgHolderCustomTip(view);
            }else if (layoutType == 58) {
                IMNLog.e("消息加载，holder=Silk_Bag");
                holder = new IMNChatHalfScreenHolder(view);
            }else if (layoutType == 59) {
                IMNLog.e("消息加载，holder=TipsInteractToUserButton");
                holder = new IMNChatMsgHolderCallBtn(view);
            }else if (layoutType == 60) {
                IMNLog.e("消息加载，holder=TipsNotGoldButton");
                holder = new IMNChatMsgHolderGoldBtn(view);
            } else if (layoutType == 61 || layoutType == 62) {
                IMNLog.e("消息加载，holder=ChatGIF_RIGHT");
                holder = new IMNChatMsgHolderGIFImage(view);
            }  else if (layoutType == 63) {
                IMNLog.e("消息加载，holder=Silk_Bag");
                holder = new IMNChatHalfScreenHolder(view);
            } else {
                // An unmatched type leaves holder null, and get falls back to the raise-version
                // holder.
                IMNLog.e("消息加载，holder=null");
            }

        }

        return holder;
    }

    /**
     * 根据layoutType，获取layoutId
     */
    private int initLayout(int layoutType) {
        // Stays 0 when the type is in none of the three maps or maps only to null there, which
        // makes initHolder return null.
        int layoutId = 0;
        // Lookup order is centre, then right, then left, and later maps are consulted only while
        // layoutId is still 0. Example: a type with a non-zero entry in both the right and left
        // maps takes the right layout.
        if (IMNChatLayoutType.centreLayoutList.containsKey(layoutType)) {
            Object obj = IMNChatLayoutType.centreLayoutList.get(layoutType);
            if (obj != null) {
                IMNLog.e("消息加载，layoutId=centre");
                // The cast unboxes the stored Object to an int resource id. A stored value that is
                // not an Integer throws ClassCastException, which initHolder catches.
                layoutId = (int) obj;
            }
        }
        // A stored value of 0 counts as not found, so the next map is still tried.
        if (layoutId == 0) {
            if (IMNChatLayoutType.rightLayoutList.containsKey(layoutType)) {
                Object obj = IMNChatLayoutType.rightLayoutList.get(layoutType);
                if (obj != null) {
                    IMNLog.e("消息加载，layoutId=right");
                    layoutId = (int) obj;
                }
            }
        }
        if (layoutId == 0) {
            if (IMNChatLayoutType.leftLayoutList.containsKey(layoutType)) {
                Object obj = IMNChatLayoutType.leftLayoutList.get(layoutType);
                if (obj != null) {
                    IMNLog.e("消息加载，layoutId=left");
                    layoutId = (int) obj;
                }
            }
        }
        return layoutId;
    }
}
