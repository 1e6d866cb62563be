/*
 * Manages the persona home page's bottom area by switching between three bars found in the
 * activity: a normal action bar, a video-first action bar and a black bar. The companion picks the
 * action bar, and prefers the video-first one only when respond.videoButtonFirst is set and that
 * view exists in the layout. The instance methods repeat the same test, so the style they bind
 * always matches the bar they were given. loadBottomView sets visibility before binding listeners,
 * and loadLike and showVideoTips then fill views inside the chosen bar. No state is kept between
 * calls, and every view is looked up again each time.
 */
package zyxd.fish.live.page

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.MyVideoCornerMarkInfo
import com.callenia.baselibrary.bean.PersonaRespond
import com.callenia.baselibrary.em.AppUiType
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ktx.click
import zyxd.fish.live.manager.InitConfig

class PersonaHomeBottomManager {
    /**
     * 功能：加载底部区域(聊天、拍、点赞等)
     * 逻辑：通过接口返回数据来判断展示哪部分的布局
     */
    fun loadBottomView(
        activity: Activity?,
        respond: PersonaRespond?,
        isMine: Boolean,
        myFemale: Boolean,
        videoCallListener: View.OnClickListener?,
        chatListener: View.OnClickListener?,
        paiListener: View.OnClickListener?,
        dasanListener: View.OnClickListener?,
        buyListener: View.OnClickListener?
    ) {
        // A null activity or respond leaves every bar untouched, so the caller sees no change
        // instead of an exception.
        if (activity == null || respond == null) {
            return
        }
        // On one's own page both action bars and the black bar are hidden, so no bottom area shows
        // and no listeners are bound.
        if (isMine) {
            hideActionBottom(activity)
            findBlackBottom(activity)?.visibility = View.GONE
            return
        }

        // Stops here when the normal bar is missing from the layout and the video-first bar is not
        // selected.
        val bottomView = findAvailableBottom(activity, respond) ?: return
        // When y is 1 the black bar is shown and both action bars are hidden, but the action
        // listeners are still bound on the hidden bar, so they are already set if a later
        // showAvailableBottom call reveals it.
        if (respond.y == 1) {
            PersonaHomeBottomManager.showBlackBottom(activity)
            findBlackBottom(activity)?.setOnClickListener(buyListener)
            bindActionBottom(
                activity,
                bottomView,
                respond,
                myFemale,
                videoCallListener,
                chatListener,
                paiListener,
                dasanListener
            )
        } else {
            // 和正常逻辑一样的处理
            PersonaHomeBottomManager.showAvailableBottom(activity, respond) ?: return
            findBlackBottom(activity)?.setOnClickListener(buyListener)
            bindActionBottom(
                activity,
                bottomView,
                respond,
                myFemale,
                videoCallListener,
                chatListener,
                paiListener,
                dasanListener
            )
        }
    }

    /**
     * 绑定普通点击点赞事件
     */
    fun loadLike(activity: Activity?, respond: PersonaRespond?, likeClickListener: View.OnClickListener?) {
        if (activity == null || respond == null) {
            return
        }
        // 获取显示的布局对象
        val pageView = findAvailableBottom(activity, respond) ?: return
        // If the chosen bar has no like button, nothing is rendered and no listener is attached to
        // the background either.
        val likeBtn: TextView? = pageView.findViewById(R.id.personaLikeButton)
        if (likeBtn != null) {
            // Uses the same test as findAvailableBottom, so the renderer matches the bar that
            // pageView came from.
            if (resolveActiveBottomStyle(activity, respond) == PersonaHomeBottomStyle.VIDEO_FIRST) {
                renderVideoFirstLike(activity, likeBtn, respond)
            } else {
                renderNormalLike(activity, likeBtn, respond)
            }
            val bgView = pageView.findViewById<View>(R.id.personaLikeBg)
            // Taps are received by the background view behind the button, not by the TextView
            // itself.
            bgView?.setOnClickListener(likeClickListener)
        }
    }

    /**
     * 功能：视频的右下角提示语
     */
    fun showVideoTips(activity: Activity?, respond: PersonaRespond?) {
        if (activity == null || respond == null) {
            return
        }
        val pageView = findAvailableBottom(activity, respond) ?: return
        val videoTipRl = pageView.findViewById<View>(R.id.videoTipsLayout) ?: return
        // Resetting to invisible first clears a tip left by an earlier call when the new respond
        // has no text; INVISIBLE keeps the layout space reserved.
        videoTipRl.visibility = View.INVISIBLE
        val myVideoCornerMarkInfo = respond.myVideoCornerMarkInfo
        if (myVideoCornerMarkInfo != null) {
            val text = myVideoCornerMarkInfo.text
            if (!text.isNullOrEmpty()) {
                // If the text view is absent, the tip layout stays invisible.
                val videoTipsIv = pageView.findViewById<TextView?>(R.id.chatPageFreeVideoTipsIv) ?: return
                videoTipsIv.text = (myVideoCornerMarkInfo.text)
                videoTipRl.visibility = View.VISIBLE

                // 颜色控制：动态变化背景着色
                tintVideoTip(videoTipsIv, myVideoCornerMarkInfo)
            }
        }
    }

    /**
     * Dispatches on the same style decision as loadLike; the dasan listener is passed only to the
     * normal bar.
     */
    private fun bindActionBottom(activity: Activity, bottomView: View, respond: PersonaRespond, myFemale: Boolean, videoListener: View.OnClickListener?, chatListener: View.OnClickListener?, paiListener: View.OnClickListener?, dasanListener: View.OnClickListener?) = when (resolveActiveBottomStyle(activity, respond)) {
        PersonaHomeBottomStyle.VIDEO_FIRST -> bindVideoFirstBottom(
            bottomView,
            respond,
            myFemale,
            videoListener,
            chatListener,
            paiListener
        )

        PersonaHomeBottomStyle.NORMAL -> bindNormalBottom(
            bottomView,
            myFemale,
            videoListener,
            chatListener,
            paiListener,
            dasanListener
        )
    }

    private fun bindVideoFirstBottom(view: View, respond: PersonaRespond, myFemale: Boolean, videoListener: View.OnClickListener?, chatListener: View.OnClickListener?, paiListener: View.OnClickListener?) {
        // The video button goes through the library click extension with a 1000L argument, while
        // the other buttons use plain listeners.
        view.findViewById<View?>(R.id.personaVideoButton)?.click(1000L) {
            videoListener?.onClick(it)
        }
        updateVideoPrice(view, respond)
        val chatBtn = view.findViewById<View?>(R.id.personaChatButton)
        val paiBtn = view.findViewById<View?>(R.id.personaPaiButton)
        if (myFemale) {
            // A female viewer sees exactly one of pai and chat: showPaiButton true gives PAI with
            // chat hidden, and false gives CHAT with pai hidden.
            when (PersonaHomeBottomManager.resolveVideoFirstFemaleAction(respond.showPaiButton)) {
                PersonaVideoFirstFemaleAction.PAI -> {
                    chatBtn?.visibility = View.GONE
                    paiBtn?.visibility = View.VISIBLE
                    paiBtn?.setOnClickListener(paiListener)
                }

                PersonaVideoFirstFemaleAction.CHAT -> {
                    paiBtn?.visibility = View.GONE
                    chatBtn?.visibility = View.VISIBLE
                    chatBtn?.setOnClickListener(chatListener)
                }
            }
            return
        }
        // Any other viewer always gets chat and never pai in this style.
        paiBtn?.visibility = View.GONE
        chatBtn?.visibility = View.VISIBLE
        chatBtn?.setOnClickListener(chatListener)
    }

    private fun bindNormalBottom(
        view: View,
        myFemale: Boolean,
        videoListener: View.OnClickListener?,
        chatListener: View.OnClickListener?,
        paiListener: View.OnClickListener?,
        dasanListener: View.OnClickListener?
    ) {
        view.findViewById<View?>(R.id.personaVideoButton)?.click(1000L) {
            videoListener?.onClick(it)
        }
        view.findViewById<View?>(R.id.personaChatButton)?.setOnClickListener(chatListener)

        // One shared button carries either the pai action or the dasan action, and only its text,
        // icon and listener change with myFemale.
        val paiTxt = view.findViewById<View?>(R.id.personaStrikeButton)
        val strikeTxt = view.findViewById<TextView?>(R.id.personaStrikeTxt)
        val paiIcon = view.findViewById<ImageView?>(R.id.personaPaiImg)
        val dasanIcon = view.findViewById<ImageView?>(R.id.personaDanSvg)

        // 性别区分：女：拍 - 男：搭讪
        if (myFemale) {
            strikeTxt?.setText(R.string.personal_btn_pai)
            paiIcon?.visibility = View.VISIBLE
            dasanIcon?.visibility = View.GONE
            paiTxt?.setOnClickListener(paiListener)
        } else {
            strikeTxt?.setText(R.string.personal_btn_dasan)
            paiIcon?.visibility = View.GONE
            dasanIcon?.visibility = View.VISIBLE
            paiTxt?.setOnClickListener(dasanListener)
        }
    }

    private fun updateVideoPrice(view: View, respond: PersonaRespond) {
        val videoPriceView = view.findViewById<TextView?>(R.id.personaVideoPrice) ?: return
        // Example: b = 2 and m = 30 shows the price text built from m, while b = 1 or m = 0 hides
        // it; the old text stays untouched while hidden.
        val visible = PersonaHomeBottomManager.shouldShowVideoPrice(respond.b, respond.m)
        videoPriceView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // 处理文本显示
            videoPriceView.text = "${respond.m}金币/分钟"
        }
    }

    private fun renderVideoFirstLike(activity: Activity, likeBtn: TextView, respond: PersonaRespond) {
        // The video-first style uses its own pair of icons for every UI type, and only the text
        // colour depends on InitConfig.UI_TYPE.
        if (isLiked(respond)) {
            likeBtn.setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.threexdjy_personal_like2_ic, 0, 0
            )
            likeBtn.setText(R.string.personal_btn_liked)
        } else {
            likeBtn.setCompoundDrawablesWithIntrinsicBounds(
                0, R.mipmap.threexdjy_personal_unlike2_ic, 0, 0
            )
            likeBtn.setText(R.string.personal_btn_like)
        }
        when (InitConfig.UI_TYPE) {
            AppUiType.UI21 -> likeBtn.setTextColor(
                activity.getColor(
                    if (isLiked(respond)) R.color.color_FF9500 else R.color.color_4A4A4D
                )
            )
            AppUiType.UI19 -> likeBtn.setTextColor(
                Color.parseColor(
                    if (isLiked(respond)) "#9B2AED" else "#FFFFFF"
                )
            )
            else -> likeBtn.setTextColor(
                activity.getColor(
                    if (isLiked(respond)) R.color.main_color else R.color.color_4A4A4D
                )
            )
        }
    }

    private fun renderNormalLike(activity: Activity, likeBtn: TextView, respond: PersonaRespond) {
        // The text colour depends on the UI type and the liked state; UI11 and UI19 parse fixed
        // hex strings, and the other types read colour resources.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI11 -> likeBtn.setTextColor(
                Color.parseColor(
                    if (isLiked(respond)) "#A978F8" else "#776982"
                )
            )
            AppUiType.UI19 -> likeBtn.setTextColor(
                Color.parseColor(
                    if (isLiked(respond)) "#CB5AFF" else "#FFFFFF"
                )
            )
            else -> likeBtn.setTextColor(
                activity.getColor(
                    if (isLiked(respond)) R.color.main_color else R.color.color_4A4A4D
                )
            )
        }
        // UI17 swaps only the liked icon, while UI6 swaps both the liked and the unliked icon to
        // the fview variants.
        val drawable = if (isLiked(respond)) {
            when (InitConfig.UI_TYPE) {
                AppUiType.UI17, AppUiType.UI6 -> activity.getDrawable(R.mipmap.threexdjy_fview_personal_button_liked)
                else -> activity.getDrawable(R.mipmap.threexdjy_personal_button_liked)
            }
        } else {
            when (InitConfig.UI_TYPE) {
                AppUiType.UI6 -> activity.getDrawable(R.mipmap.threexdjy_fview_personal_button_like)
                else -> activity.getDrawable(R.mipmap.threexdjy_personal_button_like)
            }
        }
        likeBtn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        likeBtn.setText(
            if (isLiked(respond)) R.string.personal_btn_liked else R.string.personal_btn_like
        )
    }

    private fun tintVideoTip(videoTipsIv: TextView, myVideoCornerMarkInfo: MyVideoCornerMarkInfo) {
        // 背景颜色
        val mainColor = myVideoCornerMarkInfo.mainColor
        // An empty or missing colour leaves the current background tint as it is.
        if (mainColor.isNullOrEmpty()) {
            return
        }
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views that share the background resource; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        videoTipsIv.background.mutate().setTint(Color.parseColor(mainColor))
    }

    private fun isLiked(respond: PersonaRespond): Boolean {
        // Values 1 and 2 both count as liked, and any other value, including 0, renders the
        // unliked state.
        return respond.z == 1 || respond.z == 2
    }

    private fun resolveActiveBottomStyle(activity: Activity, respond: PersonaRespond): PersonaHomeBottomStyle {
        // Checks the activity rather than a passed view, mirroring findAvailableBottom so that
        // both agree on the active bar.
        return if (respond.videoButtonFirst && activity.findViewById<View>(R.id.personVideoFirstView) != null) {
            PersonaHomeBottomStyle.VIDEO_FIRST
        } else {
            PersonaHomeBottomStyle.NORMAL
        }
    }

    companion object {
        /**
         * Example: gender 0 at 20 per minute returns true, gender 1 returns false at any price,
         * and a price of 0 or below returns false for any gender.
         */
        fun shouldShowVideoPrice(gender: Int, coinPerMinute: Int): Boolean {
            return gender != 1 && coinPerMinute > 0
        }

        fun resolveVideoFirstFemaleAction(showPaiButton: Boolean): PersonaVideoFirstFemaleAction {
            return if (showPaiButton) PersonaVideoFirstFemaleAction.PAI else PersonaVideoFirstFemaleAction.CHAT
        }

        /**
         * Falls back to the normal bar when videoButtonFirst is false or the layout has no
         * video-first view, and returns null if the normal bar is also missing.
         */
        fun findAvailableBottom(activity: Activity?, respond: PersonaRespond?): View? {
            if (activity == null || respond == null) {
                return null
            }
            val normalBottom = findNormalBottom(activity)
            val videoFirstBottom = findVideoFirstBottom(activity)
            return if (respond.videoButtonFirst && videoFirstBottom != null) {
                videoFirstBottom
            } else {
                normalBottom
            }
        }

        @JvmStatic
        fun showAvailableBottom(activity: Activity?, respond: PersonaRespond?): View? {
            if (activity == null || respond == null) {
                return null
            }
            val normalBottom = findNormalBottom(activity)
            val videoFirstBottom = findVideoFirstBottom(activity)
            val availableBottom = findAvailableBottom(activity, respond)
            // View equality here is reference identity, so only the returned bar becomes visible
            // and the other is set to GONE; the black bar is always hidden afterwards.
            normalBottom?.visibility = if (availableBottom == normalBottom) View.VISIBLE else View.GONE
            videoFirstBottom?.visibility = if (availableBottom == videoFirstBottom) View.VISIBLE else View.GONE
            findBlackBottom(activity)?.visibility = View.GONE
            return availableBottom
        }

        @JvmStatic
        fun showBlackBottom(activity: Activity?) {
            if (activity == null) {
                return
            }
            // Hides both action bars, so the black bar is the only bottom area left visible.
            hideActionBottom(activity)
            findBlackBottom(activity)?.visibility = View.VISIBLE
        }

        /**
         * Each lookup searches the whole activity hierarchy on every call, and nothing is cached.
         */
        private fun findNormalBottom(activity: Activity): View? {
            return activity.findViewById(R.id.personChatView)
        }

        private fun findVideoFirstBottom(activity: Activity): View? {
            return activity.findViewById(R.id.personVideoFirstView)
        }

        private fun findBlackBottom(activity: Activity): View? {
            return activity.findViewById(R.id.personChatView2)
        }

        /**
         * Leaves the black bar's visibility to the caller.
         */
        private fun hideActionBottom(activity: Activity) {
            findNormalBottom(activity)?.visibility = View.GONE
            findVideoFirstBottom(activity)?.visibility = View.GONE
        }
    }
}
