/*
 * Builds the header area of the dynamic page for the UI9, UI15 and UI16 layouts: a love-story
 * entry with up to two picture slots, a two-column grid of hot topics, and a gift wall banner.
 * loadLoveStoryAndTopic checks the layout type and the HomeInit flags, shows or hides the shared
 * container, then starts both loaders. The topic grid shares one mutable list with a lazily built
 * adapter: requestTopicHot attaches the adapter through initTopicRl, then refills that list in
 * place and notifies the adapter when the response arrives. The async callbacks write straight
 * into views captured from the activity when the request started. loadBannerScreen works from a
 * passed view instead and hands TvWallData a callback that repaints the banner from each info it
 * receives.
 */
package zyxd.fish.live.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.LoveStoryEnterInfoDetail
import com.callenia.baselibrary.bean.LoveStoryEnterInfoRespond
import com.callenia.baselibrary.bean.TopicSquareData
import com.callenia.baselibrary.bean.TopicSquareList
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.doOnIOThread
import com.callenia.baselibrary.extras.doOnUiThread
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ImageUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.decorate.InnerSpacingItemDecoration
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils

import zyxd.fish.imnewlib.util.CenterImageSpan
import zyxd.fish.live.data.TvWallData
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.activity.LoveStoryEnterData
import zyxd.fish.live.ui.activity.LoveStoryHomeWeb
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.HomeInit
import zyxd.fish.live.utils.MFGT

/**
 * Keeps only the topic list and its adapter between calls; every other view is looked up again on
 * each call, so the methods can be called repeatedly once the layout exists.
 */
class DynamicFraManager {

    private val TAG = "DynamicFragmentMag"

    /**
     * Any other UI type returns without touching the container. When neither the love story nor
     * the topic entry is enabled, the container is hidden and no request is sent.
     */
    fun loadLoveStoryAndTopic(activity: Activity?) {
        if (InitConfig.UI_TYPE == AppUiType.UI9 || InitConfig.UI_TYPE == AppUiType.UI15 || InitConfig.UI_TYPE == AppUiType.UI16) {
            if (activity == null) return

            val loveAndTopicLl = activity.findViewById<LinearLayout>(R.id.dyLoveAndTopicLl)

            if (HomeInit.showLoveStory() || HomeInit.showTopicEnter()) {
                loveAndTopicLl.visible()
            } else {
                loveAndTopicLl.gone()
                return
            }


            // Both loaders run even when only one flag is on; each one hides its own part when its
            // data comes back empty.
            requestLoveStory(activity)
            requestTopicHot(activity)
        }
    }

    /**
     * Views are looked up before the async call and captured by the callback, so it writes into
     * whatever the activity showed when the request started. A null result hides the whole love
     * entry.
     */
    @SuppressLint("MissingInflatedId")
    fun requestLoveStory(activity: Activity?) {
        if (activity == null) return
        val loveEnter = activity.findViewById<View>(R.id.dyLoveEnterLl)
        val loveBigTitle = activity.findViewById<TextView>(R.id.dyLoveBigTitle)

        LoveStoryEnterData.getData { data ->
            if (data == null) {
                loveEnter.gone()
                return@getData
            }
            loveEnter.visible()
            // The result is cast to LoveStoryEnterInfoRespond. Null details become an empty list,
            // which hides both slots and leaves the big title unchanged.
            val loveList = (data as LoveStoryEnterInfoRespond).details ?: mutableListOf()
            // 控件绑定数组
            val itemArray = listOf(
                Triple(
                    activity.findViewById<View>(R.id.dyLoveBg1),
                    activity.findViewById<ImageView>(R.id.dyLoveImg1),
                    activity.findViewById<TextView>(R.id.dyLoveTitle1)
                ),
                Triple(
                    activity.findViewById<View>(R.id.dyLoveBg2),
                    activity.findViewById<ImageView>(R.id.dyLoveImg2),
                    activity.findViewById<TextView>(R.id.dyLoveTitle2)
                )
            )

            // The big title comes from entry 0 even when that entry has no image and is skipped by
            // the slots.
            if (loveList.isNotEmpty()) loveBigTitle.text = loveList[0]?.textO
            // each slot takes the next entry that has an image
            var index = 0
            // The index is shared by both slots, so no entry fills two slots. Example: entries [A
            // without image, B with image, C with image] put B in slot 1 and C in slot 2; entries
            // [A with image] fill slot 1 and hide slot 2.
            itemArray.forEach { (bg, imgView, title) ->
                var itemData: LoveStoryEnterInfoDetail? = null
                while (index < loveList.size) {
                    val it = loveList[index]
                    index++
                    if (!TextUtils.isEmpty(it.textJ)) {
                        itemData = it
                        break
                    }
                }

                if (itemData != null) {
                    bg.visible()
                    // UI16 shows a circular icon with a placeholder; the other two layouts load a
                    // rounded image with corner value 6.
                    if (InitConfig.UI_TYPE == AppUiType.UI16) {
                        ImageLoaderUtils.loadCircleIcon(
                            imgView,
                            itemData.textJ,
                            R.mipmap.threexdjy_common_default_placeholder_circle_ic
                        )
                    } else {
                        GlideUtilNew.loadRound(imgView, itemData.textJ, GlideEnum.ALL, 6)
                    }
                    title.text = itemData.textG
                } else bg.gone()
            }
            // The click always reads entry 0 whatever the slots show. A missing URL is stored as
            // an empty string.
            loveEnter.setOnClickListener {
                // This runs at click time, so it reads the list captured by this callback; an
                // empty list gives no URL.
                val url = loveList.getOrNull(0)?.textN
                CacheData3.shareLoveHomeUrl = url ?: ""
                AppUtils.startActivity(activity, LoveStoryHomeWeb::class.java, false)
                AppUtils.trackEvent(activity, "click_lovestoryBT_inDynamicPage")
            }
        }
    }

    /**
     * This exact list instance is the adapter's data, so it must be cleared and refilled in place;
     * assigning a new list to the field would not reach an adapter that already exists.
     */
    private var topicList: MutableList<TopicSquareData> = ArrayList()
    /**
     * Built on first access, around the list above.
     */
    val topicAdapter: TopicAdapter by lazy { TopicAdapter(topicList) }
    /**
     * The adapter and a two-column vertical grid are set again on every call. If the layout has no
     * such RecyclerView, the safe call skips everything.
     */
    fun initTopicRl(activity: Activity?) {
        if (activity == null) return
        val topicEnterRlUI9 = activity.findViewById<RecyclerView>(R.id.topicEnterRlUI9)
        topicEnterRlUI9?.apply {
            adapter = topicAdapter
            layoutManager =
                GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            // The count check keeps repeated calls from stacking extra 5dp spacing.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    InnerSpacingItemDecoration(
                        ArmsUtils.dp2px(5f),
                        ArmsUtils.dp2px(5f)
                    )
                )
        }
    }

    fun requestTopicHot(activity: Activity?) {
        if (activity == null) return
        val topicEnterRl = activity.findViewById<RecyclerView>(R.id.topicEnterRlUI9)
        // The adapter is attached before the request, so the grid is ready when the data arrives.
        initTopicRl(activity)
        RequestManager.topicList(1, object : RequestBack() {
            override fun onSuccess(obj: Any?, jsonStr: String?, code: Int, count: Int) {
                super.onSuccess(obj, jsonStr, code, count)
                // A null result hides the row but leaves the earlier list contents in the adapter.
                if (obj == null) {
                    topicEnterRl.gone()
                    return
                }
                val data = obj as TopicSquareList
                // Clearing first stops repeated requests from adding the same topics twice.
                topicList.clear()
                // A non-null response whose list field is null leaves the list empty and hides the
                // row.
                data.topics?.let { topicList.addAll(it) }
                if (topicList.size > 0) {
                    topicEnterRl.visible()
                    topicAdapter.notifyDataSetChanged()
                } else {
                    topicEnterRl.gone()
                }
            }
        })
    }

    /**
     * Binds one grid cell per topic: a shortened title with an optional label icon, a click
     * target, and a background picked by position.
     */
    class TopicAdapter(
        data: MutableList<TopicSquareData>
    ) : BaseQuickAdapter<TopicSquareData, BaseViewHolder>(
        R.layout.threexdjy_dynamic_topic_enter_item,
        data
    ) {

        override fun convert(holder: BaseViewHolder, item: TopicSquareData) {
            val topicTitle = holder.getView<TextView>(R.id.topicEnter)
            val titleText = if (!TextUtils.isEmpty(item.title)) {
                AppUtil.subStringEnd(item.title, 6)
            } else {
                ""
            }
            // The two trailing spaces leave room for the icon. The span replaces only the last
            // character, so one space stays between the title and the icon. Example: "Music"
            // becomes "Music  ", length 7, and the span covers index 6 to 7.
            val testUrl = "$titleText  "
            topicTitle.text = testUrl
            topicTitle.tag = item
            if (!TextUtils.isEmpty(item.label)) {
                // The icon is fetched off the main thread and set back later; the view's tag ties
                // the result to the item it was bound to, so a recycled holder keeps its own text.
                doOnIOThread {
                    val icon = ImageUtil.loadImageFromNetwork(item.label)
                    if (icon != null) {
                        icon.setBounds(
                            0,
                            0,
                            ArmsUtils.dp2px(12.0f),
                            ArmsUtils.dp2px(12.0f)
                        )
                        val imageSpan = CenterImageSpan(icon)
                        val spannableString = SpannableString(testUrl)
                        spannableString.setSpan(
                            imageSpan,
                            testUrl.length - 1,
                            testUrl.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        doOnUiThread {
                            if (topicTitle.tag === item) topicTitle.text = spannableString
                        }
                    }
                }
            }
            val topicEnterItem = holder.getView<View>(R.id.topicEnterItem)
            topicEnterItem.setOnClickListener {
                // A null sort makes the cell do nothing. Sort 1 opens the topic square; any other
                // value opens that topic's details. Both use the activity from ZyBaseAgent, not
                // the view's context.
                if (item.sort == null) return@setOnClickListener
                if (item.sort != 1) {
                    MFGT.gotoTopicDetailsAt(
                        ZyBaseAgent.getActivity(),
                        item
                    )
                } else {
                    MFGT.gotoTopicSquareAt(ZyBaseAgent.getActivity())
                }
            }
            // Positions 1, 2 and 3 get backgrounds 2, 3 and 4. Position 0 and every position after
            // 3 use background 1, so with six topics, positions 0, 4 and 5 share the first
            // background.
            when (holder.position) {
                1 -> {
                    topicEnterItem.setBackgroundResource(R.drawable.threexdjy_bg_dynamic_item2_ui9)
                }

                2 -> {
                    topicEnterItem.setBackgroundResource(R.drawable.threexdjy_bg_dynamic_item3_ui9)
                }

                3 -> {
                    topicEnterItem.setBackgroundResource(R.drawable.threexdjy_bg_dynamic_item4_ui9)
                }
                else -> {
                    topicEnterItem.setBackgroundResource(R.drawable.threexdjy_bg_dynamic_item1_ui9)
                }
            }
        }
    }

    /**
     * Uses the same three-layout gate as loadLoveStoryAndTopic, but looks views up from a passed
     * view rather than an activity. Everything after the parent lookup sits in a try, so an
     * exception stops the remaining setup and does not reach the caller.
     */
    fun loadBannerScreen(view: View?) {
        if (view == null) return

        if (InitConfig.UI_TYPE != AppUiType.UI9 && InitConfig.UI_TYPE != AppUiType.UI15 && InitConfig.UI_TYPE != AppUiType.UI16) {
            return
        }

        val dyFraTvWallParent = view.findViewById<View>(R.id.dyFraTvWallParent) ?: return

        try {
            if (TvWallData.hasTvWallDy()) {
                dyFraTvWallParent.visible()
            } else {
                // Returns before any callback is registered, so a hidden wall gets no updates from
                // this call.
                dyFraTvWallParent.gone()
                return
            }

            val tvTimeTv = dyFraTvWallParent.findViewById<TextView>(R.id.dyFraTvTime)
            // Child views are looked up inside the callback on each call. An empty field in info
            // leaves that view's earlier text in place, so a previous sender or receiver name can
            // stay visible.
            TvWallData.setTvWallCallback(8) { info ->
                val showProgress = info.showProgress
                tvTimeTv.text = "${showProgress}s"
                val senderDescTv = dyFraTvWallParent.findViewById<TextView>(R.id.dyFraTvSenderDesc)
                if (!TextUtils.isEmpty(info.s2)) {
                    senderDescTv.text = info.s2
                }

                val receiverTv = dyFraTvWallParent.findViewById<TextView>(R.id.dyFraTvReceiver)
                if (!TextUtils.isEmpty(info.s3)) {
                    receiverTv.text = info.s3
                }

                val senderTv = dyFraTvWallParent.findViewById<TextView>(R.id.dyFraTvSender)
                if (!TextUtils.isEmpty(info.s1)) {
                    senderTv.text = info.s1
                }

                val tvGiftIconIv = dyFraTvWallParent.findViewById<ImageView>(R.id.dyFraTvGiftIcon)
                val tvGiftNameTv = dyFraTvWallParent.findViewById<TextView>(R.id.dyFraTvGiftName)
                val tvLoveTv = dyFraTvWallParent.findViewById<TextView>(R.id.dyFraTvLove)
                // Type 1 shows the gift icon and name and hides the love text. Types 3 and 4 do
                // the reverse. Any other type leaves all three views as the previous call left
                // them.
                when (info.tvType) {
                    1 -> {
                        tvLoveTv.gone()
                        if (!TextUtils.isEmpty(info.icon2)) {
                            tvGiftIconIv.visible()
                            GlideUtilNew.load(
                                tvGiftIconIv,
                                info.icon2,
                                R.mipmap.threexdjy_iv_bg_gift
                            )
                        } else {
                            tvGiftIconIv.gone()
                        }

                        if (!TextUtils.isEmpty(info.s4)) {
                            tvGiftNameTv.visible()
                            tvGiftNameTv.text = info.s4
                        } else {
                            tvGiftNameTv.gone()
                        }
                    }
                    3, 4 -> {
                        tvGiftIconIv.gone()
                        tvGiftNameTv.gone()
                        if (!TextUtils.isEmpty(info.s5)) {
                            tvLoveTv.visible()
                            tvLoveTv.text = info.s5
                        } else {
                            tvLoveTv.gone()
                        }
                    }
                }

                // The text is set above whatever the value, so a progress of 0 writes "0s" and
                // then hides the label.
                if (showProgress <= 0) {
                    tvTimeTv.gone()
                } else {
                    tvTimeTv.visible()
                }

                if (!TextUtils.isEmpty(info.subtitle)) {
                    val tvContent = dyFraTvWallParent.findViewById<TextView>(R.id.dyFraTvCon)
                    tvContent.text = info.subtitle
                }
            }
            TvWallData.showTime()
            val tvTimeParentLl = dyFraTvWallParent.findViewById<LinearLayout>(R.id.dyFraTvTimeParent)
            // The time row's click handling is passed to TvWallData instead of being set here.
            TvWallData.setOnClick(tvTimeParentLl)
        } catch (ex: Exception) {
        }
    }


}
