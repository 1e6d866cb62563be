/*
 * Queues large gift animations, plays them one at a time in a WebView page, and shows a sliding
 * banner with the sender and gift while each plays. It also drives a horizontal combo list of
 * gifts through a RewardLayout adapter. initWebView loads the player page and registers
 * JsGiftAnimInterface under the name "android", and addGift enqueues a gift. The page reports
 * loadEnd, playEnd or loadError, which record loaded ids, start the queue head or drop it.
 * isShowGiftAnim allows only one animation at a time, and the page callbacks need mContext, which
 * only initGiftListener sets. It also holds two helpers that format seconds as clock text.
 */
package zyxd.fish.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.MyJsFaceBase
import com.callenia.baselibrary.utils.DisplayManager
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.callenia.baselibrary.widget.gift.AnimUtils
import com.callenia.baselibrary.widget.gift.NumAnim
import com.zenvivik.jml.R
import org.jetbrains.anko.runOnUiThread

class GiftUtils {
    /**
     * True from the moment playSvgAnim starts a gift until playEnd arrives on the UI thread, so a
     * second gift cannot start over a running one.
     */
    private var isShowGiftAnim = false
    /**
     * Set only by initGiftListener and cleared by clearContext; while it is null, the page
     * callbacks skip their UI-thread work.
     */
    private var mContext: Context? = null
    /**
     * Playback queue: index 0 is the gift that is playing or the next one to play, and it is
     * removed by playEnd or dropped by loadError.
     */
    private var largeGift = mutableListOf<SendGiftBean>()
    /**
     * Number of load failures per gift id; after the fourth failure that gift stops being retried.
     */
    val giftErrors = mutableMapOf<Int, Int>()
    /**
     * Ids the page reported as loaded; playSvgAnim starts a gift only if its id is in this list.
     */
    private val giftIds = mutableListOf<Int>()

    /*
        * 执行svg动画
        * */
    fun playSvgAnim(giftId: Int,web: MyWeb,layout_large_gift: RelativeLayout,iv_gift_icon: ImageView,
                    iv_gift_avatar: ImageView,send_gift_nick: TextView,tv_send_gift_name: TextView) {
        Log.i("JsGiftAnimInterface", "isShowGiftAnim=$isShowGiftAnim")

        // If the id is not loaded yet, nothing happens now; the later loadEnd for that id retries
        // through playHeadIfIdle.
        if (!isShowGiftAnim && giftIds.contains(giftId)) {
            Log.i("JsGiftAnimInterface", "isShowGiftAnim=$giftId")
            isShowGiftAnim = true
            // The banner below is filled from largeGift[0] rather than from giftId, so callers
            // pass the head's id to keep the two in step.
            web.loadUrl("javascript:playStart($giftId)")
            // 展示动画
            startTranslateAnim(layout_large_gift,iv_gift_icon,iv_gift_avatar,send_gift_nick,tv_send_gift_name)
        }
    }

    private fun startTranslateAnim(layout_large_gift: RelativeLayout,iv_gift_icon: ImageView,iv_gift_avatar: ImageView,
                                   send_gift_nick: TextView,tv_send_gift_name: TextView) {
        layout_large_gift.visibility = View.VISIBLE
        iv_gift_icon.visibility = View.VISIBLE
        if (largeGift.size == 0) {
            return
        }
        // The banner always shows the queue head, which is the gift whose id was just passed to
        // the page.
        GlideUtilNew.loadCircleIcon(iv_gift_avatar, largeGift[0].userAvatar)
        send_gift_nick.text = largeGift[0].userName
        tv_send_gift_name.text = largeGift[0].giftName
        val gift = largeGift[0].giftImg;
        // Static preview image: every "svga" in the gift URL becomes "png".
        val img = gift.replace("svga", "png");
        loadImg(iv_gift_icon, img)
        // Slides horizontally from half the screen width to -800 px, with y fixed, over 4 s; on a
        // 1080 px screen it starts 540 px to the right of its layout position.
        val translate_anim = TranslateAnimation(
            DisplayManager.getScreenWidth()!!.toFloat() / 2,
            -800f, 0f, 0f
        )
        translate_anim.duration = 4000

        // 设置动画停留在动画结束位置
        translate_anim.fillAfter = true
        translate_anim.isFillEnabled = true

        // 重要：平移动画结束后，需要把布局隐藏
        layout_large_gift.animation = translate_anim
        translate_anim.startNow()
        // The end callback hides the banner and icon again, so they are visible only while they
        // slide.
        translate_anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                layout_large_gift.visibility = View.GONE
                iv_gift_icon.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /*
    * 初始化水平连送礼物动画
    * */
    fun initGiftListener(gift_content: RewardLayout,context: Context) {
        // Kept for the in and out animations below and for the page callbacks' runOnUiThread.
        this.mContext = context
        gift_content.setGiftAdapter(object : RewardLayout.GiftAdapter<SendGiftBean> {
            @SuppressLint("SetTextI18n")
            override fun onInit(view: View, bean: SendGiftBean): View {
                Log.i("initGiftListener", "onInit$bean")
                val giftImg: ImageView = view.findViewById(R.id.iv_gift_img)
                val tvGiftAmount: TextView = view.findViewById(R.id.tv_gift_amount)
                val tvUserNick: TextView = view.findViewById(R.id.tv_user_nick)
                val tvGiftName: TextView = view.findViewById(R.id.tv_gift_name)
                val myAvatar : ImageView = view.findViewById(R.id.gift_my_avatar);
                // The first display shows this batch's size, and the same value seeds
                // theGiftCount, the running total that onUpdate adds to.
                tvGiftAmount.text = "x" + bean.theSendGiftSize.toString() + " "
                bean.theGiftCount = bean.theSendGiftSize
                // The bean's key is appended as a query string, then the first matching svga or
                // mp4 extension is swapped for png so a still image loads.
                var gift = bean.giftImg +"?" + bean.key
                if(!TextUtils.isEmpty(gift)){
                    if(gift.contains("svga")){
                        gift = gift.replace("svga", "png");
                    }else if(gift.contains("mp4")){
                        gift = gift.replace("mp4", "png");
                    }
                }
                GlideUtilNew.loadNoBg(giftImg, gift)
                GlideUtilNew.loadCircleIcon(myAvatar, bean.userAvatar);
                tvUserNick.text = bean.userName
                tvGiftName.text = bean.giftName
                return view
            }

            @SuppressLint("SetTextI18n")
            override fun onUpdate(
                view: View,
                o: SendGiftBean,
                t: SendGiftBean
            ): View {
                val giftImg: ImageView = view.findViewById(R.id.iv_gift_img)
                val tvGiftAmount: TextView = view.findViewById(R.id.tv_gift_amount)
                // The new total is o's running count plus o's batch size; for example 3 + 2 shows
                // "x5" and stores 5 back in o. t is not read.
                val count : Int = o.theGiftCount + o.theSendGiftSize
                Log.i("initGiftListener", "onUpdate  theGiftCount" + o.theGiftCount)
                Log.i("initGiftListener", "onUpdate  theSendGiftSize" + o.theSendGiftSize)
                tvGiftAmount.text = "x$count "
                // 这里对礼物的图片进行替换
                loadImg(giftImg, o.giftImg)
                NumAnim().start(tvGiftAmount)
                o.theGiftCount = count
                return view
            }

            override fun onComboEnd(bean: SendGiftBean) {
            }

            override fun onKickEnd(bean: SendGiftBean) {
                Log.e("zyfff", "onKickEnd:"+bean.theGiftId+","+bean.giftName + "," + bean.userName + "," + bean.theGiftCount)
            }

            // The whole row slides in with one animation, and the gift image gets a second
            // instance of the same in-animation; when that one ends, the count label plays its
            // number animation.
            override fun addAnim(view: View) {
                val tvGiftAmount: TextView = view.findViewById(R.id.tv_gift_amount)
                val giftImg: ImageView = view.findViewById(R.id.iv_gift_img)
                val inAnimation = AnimUtils.getInAnimation(mContext)
                val inAnimation2 = AnimUtils.getInAnimation(mContext)
                val anim = NumAnim()
                inAnimation2.startTime = 500
                inAnimation2.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        anim.start(tvGiftAmount)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                view.startAnimation(inAnimation)
                giftImg.startAnimation(inAnimation2)
            }

            override fun outAnim(): AnimationSet {
                return AnimUtils.getOutAnimation(mContext)
            }

            // Two beans merge into one combo row only when both the gift id and the sender id
            // match, so the same gift from two users gets two rows.
            override fun checkUnique(o: SendGiftBean, t: SendGiftBean): Boolean {
                return o.theGiftId == t.theGiftId && o.theUserId == t.theUserId
            }

            // Gives the layout its own clone of the bean; if cloning is refused, it logs the error
            // and returns null.
            override fun generateBean(bean: SendGiftBean): SendGiftBean? {
                try {
                    return bean.clone() as SendGiftBean
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                }
                return null
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(svg_web: MyWeb,layout_large_gift: RelativeLayout,iv_gift_icon: ImageView,iv_gift_avatar: ImageView,
                    send_gift_nick: TextView,tv_send_gift_name: TextView,){
        // JavaScript must be on so the player page can run and call the "android" interface; the
        // background colour 0 is transparent, so only the animation shows.
        val webSettings: WebSettings = svg_web.getSettings()
        webSettings.setUseWideViewPort(true)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.javaScriptEnabled = true
        svg_web.setWebViewClient(object : WebViewClient() {})
        svg_web.setWebChromeClient(object : WebChromeClient() {})
        svg_web.setBackgroundColor(0)
        svg_web.addJavascriptInterface(JsGiftAnimInterface(svg_web,layout_large_gift,iv_gift_icon,iv_gift_avatar,
                    send_gift_nick,tv_send_gift_name), "android")
        // The player page is loaded from the app's assets; its callbacks arrive through
        // JsGiftAnimInterface.
        svg_web.loadUrl("file:///android_asset/SvgaPlayer.html")
    }

    /*
    * 添加礼物动画
    * */
    fun addGift(giftItem: SendGiftBean) {
        // Enqueuing alone does not start playback; the head is played from loadEnd, playEnd or
        // loadError.
        largeGift.add(giftItem)
    }

    /*
        * js互调处理
        * */
    inner class JsGiftAnimInterface(
        private val web: MyWeb,private var layout_large_gift: RelativeLayout,
        private val iv_gift_icon: ImageView,private val iv_gift_avatar: ImageView,
        private val send_gift_nick: TextView,private val tv_send_gift_name: TextView
    ) : MyJsFaceBase() {

        @JavascriptInterface
        fun playEnd() {
            // Methods marked with JavascriptInterface run off the main thread, so queue and flag
            // changes are posted to the UI thread, where playSvgAnim and the views are touched.
            mContext?.runOnUiThread {
                isShowGiftAnim = false
                if (largeGift.size > 0) {
                    // Drops the finished head; the next gift plays at once only if its id is
                    // already in giftIds, otherwise it waits for its loadEnd.
                    largeGift.removeAt(0)
                    if (largeGift.size > 0) {
                        playSvgAnim(largeGift[0].theGiftId,web,layout_large_gift,iv_gift_icon,iv_gift_avatar,
                            send_gift_nick,tv_send_gift_name)
                    } else {
                        web.clearAnimation()
                    }

                }
            }
            Log.i("JsGiftAnimInterface", "动画播放完成")
        }

        @JavascriptInterface
        fun playStart(giftId: Int) {
            Log.i("JsGiftAnimInterface", "动画开始播放")
        }

        @JavascriptInterface
        fun loadEnd(giftId: Int) {
            Log.i("JsGiftAnimInterface", "动画加载完成$giftId")
            mContext?.runOnUiThread {
                // Records the id, which may be repeated, then tries the head, which may be a
                // different gift from the one just loaded.
                giftIds.add(giftId)
                playHeadIfIdle()
            }
        }

        /** Plays the head of the queue when no animation is showing. */
        private fun playHeadIfIdle() {
            if (largeGift.size > 0 && !isShowGiftAnim) {
                playSvgAnim(largeGift[0].theGiftId,web,layout_large_gift,iv_gift_icon,iv_gift_avatar,send_gift_nick,
                    tv_send_gift_name)
            }
        }

        @JavascriptInterface
        fun loadError(giftId: Int) {
            mContext?.runOnUiThread {

                // The first failure stores 1 and each later one adds 1.
                when (giftErrors[giftId]) {
                    null -> {
                        giftErrors[giftId] = 1
                    }
                    else -> {
                        giftErrors[giftId] = giftErrors[giftId]!! + 1
                    }
                }
                // Failures 1 to 3 ask the page to load that gift again; the fourth gives up on it.
                if (giftErrors[giftId]!! <= 3) {
                    web.loadUrl("javascript:loadAgain($giftId)")
                    Log.i("JsGiftAnimInterface", "动画加载错误次数" + giftErrors[giftId])
                } else {
                    // A head that is playing is kept, so playEnd's removeAt(0) still removes the
                    // right entry; every other queued entry with this id is removed.
                    val playing = if (isShowGiftAnim && largeGift.size > 0) largeGift[0] else null
                    largeGift.removeAll { it.theGiftId == giftId && it !== playing }
                    playHeadIfIdle()
                }
                Log.i("JsGiftAnimInterface", "动画加载错误$giftId")
            }
        }
    }

    /**
     * Empties the queue, error counts and loaded ids and drops the context; page callbacks then do
     * nothing until initGiftListener runs again.
     */
    fun clearContext() {
        largeGift.clear()
        giftErrors.clear()
        giftIds.clear()
        mContext = null
    }

    /*
        * 计数器
        * */
    fun formatTime(second: Int):String {
        // Minutes are not capped at 60: 3725 seconds gives "62:05".
        val MM = second/60
        val SS = second%60
        val minutes = if (MM < 10) {
            "0$MM"
        } else {
            "$MM"
        }
        val seconds = if (SS < 10) {
            "0$SS"
        } else {
            "$SS"
        }
        return "$minutes:$seconds"
    }

    // 把svga/mp4地址换成png后加载图片
    private fun loadImg(img: ImageView?, url: String) {
        // svga is checked before mp4, and every match of that one extension is replaced; a mipmap
        // resource is passed to GlideUtilNew.load along with the URL.
        var changeUrl = url
        if (url.contains("svga")) {
            changeUrl = url.replace("svga", "png")
        } else if (url.contains("mp4")) {
            changeUrl = url.replace("mp4", "png")
        }
        GlideUtilNew.load(img, changeUrl, R.mipmap.threexdjy_iv_bg_gift)
    }

    /**
     * Formats seconds as HH:MM:SS: 3725 gives hh 1, remainder 125, mm 2, ss 5, so "01:02:05"; 3630
     * has a remainder under 60, so it gives "01:00:30".
     */
    fun timeConversion(time: Int): String {
        var hh = 0
        var mm = 0
        var ss = 0
        if (time >= 3600) {
            hh = time / 3600
            val overplus = time % 3600
            if (overplus != 0) {
                if (overplus >= 60) {
                    mm = overplus / 60
                    ss = overplus % 60
                    if (ss == 0) ss = 0
                } else {
                    ss = overplus
                }
            }
        } else {
            mm = time / 60
            ss = time % 60
            if (ss == 0) ss = 0
        }
        val stringBuilder = StringBuilder()
        // Only values below 10 get a leading zero, so hours above 99 print all their digits.
        return stringBuilder.append(if (hh < 10) "0$hh" else "" + hh).append(":")
            .append(if (mm < 10) "0$mm" else "" + mm).append(":")
            .append(if (ss < 10) "0$ss" else "" + ss).toString()
    }
}
