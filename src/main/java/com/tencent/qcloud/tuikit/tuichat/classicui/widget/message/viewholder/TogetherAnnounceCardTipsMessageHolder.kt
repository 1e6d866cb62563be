/*
 * Binds a custom chat message into a card showing two people's names and avatars, up to three
 * privilege rows, and a button area chosen by whether the signed-in user is the sender or the
 * target. The init block looks up every child view once per holder, and layoutViews fills them in
 * on each bind after the base class has done its own binding. Button taps do not navigate
 * directly. They post an EventTogetherCardEve on the default EventBus, carrying the list position,
 * the jump config's page and url, both user ids and the message seq.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.event.EventTogetherCardEve
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.TogetherAnnounceCardTipsMessageBean
import org.greenrobot.eventbus.EventBus

/**
 * The generic argument makes layoutViews receive a TogetherAnnounceCardTipsMessageBean, so msgBody
 * fields can be read without casting.
 */
class TogetherAnnounceCardTipsMessageHolder(itemView: View): MessageBaseHolder<TogetherAnnounceCardTipsMessageBean>(itemView) {

    //内容
    private lateinit var  together_btnbg1: ImageView;
    /**
     * Each button-background image pairs with the RoundTextView of the same number: btnbg1 with
     * btn1, btnbg2 with btn2, btnbg3 with btn3.
     */
    private lateinit var  together_btnbg2: ImageView;
    private lateinit var  together_btnbg3: ImageView;
    /**
     * together_name1 shows the sender's nickname and together_name2 shows the target's.
     */
    private lateinit var  together_name1: TextView;
    private lateinit var  together_name2: TextView;
    private lateinit var  together_namebg1: ImageView;
    private lateinit var  together_namebg2: ImageView;
    private lateinit var  together_bg: ImageView;
    private lateinit var  together_img1: ImageView;
    private lateinit var  together_img2: ImageView;
    /**
     * Each LinearLayout row holds one privilege entry: gift_icon1 and gift_text1 sit in row 1, and
     * so on.
     */
    private lateinit var  together_lin1: LinearLayout;
    private lateinit var  together_lin2: LinearLayout;
    private lateinit var  together_lin3: LinearLayout;
    /**
     * Container that is shown only in the non-participant branch of layoutViews, where btn2 and
     * btn3 are used.
     */
    private lateinit var  together_btn_lin: LinearLayout;
    private lateinit var  together_gift_icon1: ImageView;
    private lateinit var  together_gift_icon2: ImageView;
    private lateinit var  together_gift_icon3: ImageView;
    private lateinit var  together_gift_text1: TextView;
    private lateinit var  together_gift_text2: TextView;
    private lateinit var  together_gift_text3: TextView;
    private lateinit var  together_btn1: RoundTextView;
    private lateinit var  together_btn2: RoundTextView;
    private lateinit var  together_btn3: RoundTextView;

    /**
     * All lateinit fields are assigned here, so reading any of them in layoutViews is valid only
     * because the constructor runs first.
     */
    init {
        together_btnbg1= itemView!!.findViewById(R.id.together_btnbg1)
        together_btnbg2= itemView!!.findViewById(R.id.together_btnbg2)
        together_btnbg3= itemView!!.findViewById(R.id.together_btnbg3)
        together_name1= itemView!!.findViewById(R.id.together_name1)
        together_name2= itemView!!.findViewById(R.id.together_name2)
        together_namebg1= itemView!!.findViewById(R.id.together_namebg1)
        together_namebg2= itemView!!.findViewById(R.id.together_namebg2)
        together_bg= itemView!!.findViewById(R.id.together_bg)
        together_img1= itemView!!.findViewById(R.id.together_img1)
        together_img2= itemView!!.findViewById(R.id.together_img2)
        together_lin1= itemView!!.findViewById(R.id.together_lin1)
        together_lin2= itemView!!.findViewById(R.id.together_lin2)
        together_lin3= itemView!!.findViewById(R.id.together_lin3)
        together_btn_lin= itemView!!.findViewById(R.id.together_btn_lin)
        together_gift_icon1= itemView!!.findViewById(R.id.together_gift_icon1)
        together_gift_icon2= itemView!!.findViewById(R.id.together_gift_icon2)
        together_gift_icon3= itemView!!.findViewById(R.id.together_gift_icon3)
        together_gift_text1= itemView!!.findViewById(R.id.together_gift_text1)
        together_gift_text2= itemView!!.findViewById(R.id.together_gift_text2)
        together_gift_text3= itemView!!.findViewById(R.id.together_gift_text3)
        together_btn1= itemView!!.findViewById(R.id.together_btn1)
        together_btn2= itemView!!.findViewById(R.id.together_btn2)
        together_btn3= itemView!!.findViewById(R.id.together_btn3)
    }

    /**
     * Layout resource id that this holder reports for its message-specific content area.
     */
    override fun getVariableLayout(): Int {
        return R.layout.threexdjy_chat_family_together_card_message
    }

    /**
     * Runs on every bind of a recycled holder. The privilege rows therefore get an explicit
     * visibility in every case, so a previous message's rows never stay visible.
     */
    override fun layoutViews(itemBean: TogetherAnnounceCardTipsMessageBean, position: Int) {
        super.layoutViews(itemBean, position)

        // With a null msgBody the safe calls yield null, and setting a TextView's text to null
        // shows an empty string.
        together_name1!!.text = itemBean?.msgBody?.sendNickname
        together_name2!!.text = itemBean?.msgBody?.targetNickname
        // The same nicknameBgImg is loaded behind both names.
        GlideUtilNew.load(together_namebg1,itemBean?.msgBody?.nicknameBgImg)
        GlideUtilNew.load(together_namebg2,itemBean?.msgBody?.nicknameBgImg)
        GlideUtilNew.load(together_bg,itemBean?.msgBody?.backgroundImg)
        // Avatars go through loadCircle, while every other image here uses plain load.
        GlideUtilNew.loadCircle(together_img1,itemBean?.msgBody?.sendHeadImg)
        GlideUtilNew.loadCircle(together_img2,itemBean?.msgBody?.targetHeadImg)
        // Privilege rows show at most the first three entries. For each size, the unused rows are
        // hidden and the used rows are filled by index, so element 0 goes to row 1, and so on. A
        // null list hides all rows.
        if(itemBean?.msgBody?.privilegeList !=null) {
            // Any size of 3 or more fills all three rows from the first three entries.
            when (itemBean?.msgBody?.privilegeList?.size) {
                // An empty list ends up like the null-list branch below, with all three rows
                // hidden.
                0 -> {
                    together_lin1.visibility = View.GONE
                    together_lin2.visibility = View.GONE
                    together_lin3.visibility = View.GONE
                }

                1 -> {
                    together_lin1.visibility = View.VISIBLE
                    together_lin2.visibility = View.GONE
                    together_lin3.visibility = View.GONE

                    GlideUtilNew.load(together_gift_icon1, itemBean.msgBody?.privilegeList!![0].icon)
                    together_gift_text1.text = itemBean.msgBody?.privilegeList!![0].name
                }

                2 -> {
                    together_lin1.visibility = View.VISIBLE
                    together_lin2.visibility = View.VISIBLE
                    together_lin3.visibility = View.GONE

                    GlideUtilNew.load(together_gift_icon1, itemBean.msgBody?.privilegeList!![0].icon)
                    together_gift_text1.text = itemBean.msgBody?.privilegeList!![0].name
                    GlideUtilNew.load(together_gift_icon2, itemBean.msgBody?.privilegeList!![1].icon)
                    together_gift_text2.text = itemBean.msgBody?.privilegeList!![1].name
                }

                else -> {
                    // For example, a list of five entries shows entries 0, 1 and 2 in rows 1 to 3,
                    // and entries 3 and 4 are never displayed.
                    together_lin1.visibility = View.VISIBLE
                    together_lin2.visibility = View.VISIBLE
                    together_lin3.visibility = View.VISIBLE

                    GlideUtilNew.load(together_gift_icon1, itemBean.msgBody?.privilegeList!![0].icon)
                    together_gift_text1.text = itemBean.msgBody?.privilegeList!![0].name
                    GlideUtilNew.load(together_gift_icon2, itemBean.msgBody?.privilegeList!![1].icon)
                    together_gift_text2.text = itemBean.msgBody?.privilegeList!![1].name
                    GlideUtilNew.load(together_gift_icon3, itemBean.msgBody?.privilegeList!![2].icon)
                    together_gift_text3.text = itemBean.msgBody?.privilegeList!![2].name
                }
            }
        } else {
            together_lin1.visibility = View.GONE
            together_lin2.visibility = View.GONE
            together_lin3.visibility = View.GONE
        }

        // Participant check: with sendId A, targetId B and a current user of B, this branch shows
        // btn1 with jumpButtonText and hides the btn_lin container. A current user C takes the
        // else branch.
        if ((itemBean!!.msgBody?.sendId == CacheData.mUserId) ||( itemBean!!.msgBody?.targetId == CacheData.mUserId)) {
            together_btn1.text = itemBean!!.msgBody?.jumpButtonText
            GlideUtilNew.load(together_btnbg1,itemBean!!.msgBody?.jumpButtonBgImg)
            together_btnbg1.visibility = View.VISIBLE
            together_btn1.visibility= View.VISIBLE
            together_btn_lin.visibility= View.GONE



        }else{
            // Non-participants see btn2 (otherJumpButtonText) and btn3, the wish button, while
            // btn1 and its background are hidden.
            together_btn2.text = itemBean!!.msgBody?.otherJumpButtonText
            together_btnbg1.visibility = View.GONE
            together_btn1.visibility= View.GONE
            GlideUtilNew.load(together_btnbg2,itemBean!!.msgBody?.otherJumpButtonBgImg)
            together_btnbg3.visibility = View.VISIBLE
            together_btnbg2.visibility = View.VISIBLE
            together_btn_lin.visibility= View.VISIBLE
            // The wish button's state comes from the message's localCustomData. Only an exact
            // match with the marker string selects yetWishButtonBgImg. A null value or any other
            // value shows wishButtonBgImg.
            if(itemBean.v2TIMMessage.localCustomData!=null){
                if(itemBean.v2TIMMessage.localCustomData=="已祝福"){
                    GlideUtilNew.load(together_btnbg3,itemBean!!.msgBody?.yetWishButtonBgImg)
                    // The count is appended in parentheses, so a wishCount of 7 renders the marker
                    // label followed by "(7)".
                    together_btn3.text = "已祝福(" + itemBean?.msgBody?.wishCount + ')'
                }else{
                    GlideUtilNew.load(together_btnbg3,itemBean!!.msgBody?.wishButtonBgImg)
                    together_btn3.text = "送祝福(" + itemBean?.msgBody?.wishCount + ')'
                }
            }else{
                // A null localCustomData is treated the same as an unmarked message.
                GlideUtilNew.load(together_btnbg3,itemBean!!.msgBody?.wishButtonBgImg)
                together_btn3.text = "送祝福(" + itemBean?.msgBody?.wishCount + ')'
            }
        }

        // setOnClickListener replaces the previous listener on each bind, so the lambda always
        // captures the current itemBean and position.
        together_btn1.setOnClickListener {
            itemBean?.let { it1 ->
                if (AppUtils.updateViewTime(1000)) {
                    // Nothing is posted when jumpConfig.page is null. Otherwise the event has type
                    // 0, the seq converted to a string, and an empty final argument.
                    if (itemBean?.msgBody?.jumpConfig?.page != null) {
                        EventBus.getDefault().post(
                            EventTogetherCardEve(
                                0, position,
                                itemBean?.msgBody?.jumpConfig?.page as Int,
                                itemBean?.msgBody?.jumpConfig?.url!!,
                                itemBean?.msgBody?.sendId!!, itemBean?.msgBody?.targetId!!, itemBean?.v2TIMMessage?.seq.toString() + "","")
                        )
                    }
                }
            }
        }

        // Same flow as btn1, but the page and url come from otherJumpConfig.
        together_btn2.setOnClickListener {
            itemBean?.let { it1 ->
                if (AppUtils.updateViewTime(1000)) {
                    if (itemBean?.msgBody?.otherJumpConfig?.page != null) {
                        EventBus.getDefault().post(
                            EventTogetherCardEve(
                                0, position,
                                itemBean?.msgBody?.otherJumpConfig?.page as Int,
                                itemBean?.msgBody?.otherJumpConfig?.url!!,
                                itemBean?.msgBody?.sendId!!, itemBean?.msgBody?.targetId!!, itemBean?.v2TIMMessage?.seq.toString() + "","")
                        )
                    }
                }
            }
        }

        // The wish button posts type 1 and passes the message's msgID as the final argument, where
        // btn1 and btn2 pass an empty string.
        together_btn3.setOnClickListener {
            itemBean?.let {itemBean?.let { it1 ->
                if (itemBean.v2TIMMessage.localCustomData!="已祝福"&&itemBean.msgBody?.otherJumpConfig?.page != null&&AppUtils.updateViewTime(1000)) {
                    EventBus.getDefault().post(
                            EventTogetherCardEve(
                                    1, position,itemBean.msgBody?.otherJumpConfig?.page as Int,
                                    itemBean.msgBody?.otherJumpConfig?.url!!,
                                    itemBean.msgBody?.sendId!!, itemBean.msgBody?.targetId!!,
                                    itemBean.v2TIMMessage.seq.toString() + "",itemBean.v2TIMMessage.msgID
                            )
                    )
                }

            }
            }
        }
    }


}
