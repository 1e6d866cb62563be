/*
 * Binds `TopicSquareData` into topic-square entry cards. Every UI type sets the title, shows the
 * `label` image only when it is non-empty, and routes taps by `sort`. Then, by
 * `ConfigValue.UI_TYPE`, some types also fill a cover image and a view-count line, whose views are
 * looked up by name at runtime. UI types outside the listed ones get only the common binding.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.TopicSquareData
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils
import java.util.Locale
import zyxd.fish.live.utils.MFGT

/**
 * 话题广场入口
 */
class TopicEnterAdapter :
    BaseQuickAdapter<TopicSquareData, BaseViewHolder> {
    /**
     * Computed once in the constructor and used only as the UI12 corner radius, so the conversion
     * is not repeated on every bind.
     */
    private val dp9: Int

    constructor(data: MutableList<TopicSquareData>) : super(R.layout.threexdjy_banner_topic_enter_item, data) {
        dp9 = ArmsUtils.dp2px(9f)
    }

    override fun convert(holder: BaseViewHolder, item: TopicSquareData) {
        holder.setText(R.id.topicEnter, item.title)
        val img = holder.getView<ImageView>(R.id.topicEnterImg)
        // `label` is used as an image URL; empty or null hides the image entirely.
        if (TextUtils.isEmpty(item.label)) {
            gone(img)
        } else {
            visible(img)
            GlideUtilNew.loadNoBg(img, item.label)
        }
        holder.getView<LinearLayout>(R.id.topicEnterItem).setOnClickListener(View.OnClickListener {
            // A null `sort` makes the tap do nothing. `sort` 1 opens the topic square, and any
            // other value opens the details page for this item.
            if (item.sort == null) return@OnClickListener
            if (item.sort != 1) {
                MFGT.gotoTopicDetailsAt(ZyBaseAgent.getActivity(), item)
            } else {
                MFGT.gotoTopicSquareAt(ZyBaseAgent.getActivity())
            }
        })
        when (ConfigValue.UI_TYPE) {
            AppUiType.UI12 -> {
                val topicImg = holder.getView<ImageView>(AppUtils.getViewId("topicImg"))
                ImageLoaderUtils.loadRoundIcon(
                    topicImg,
                    item.icon,
                    dp9.toFloat(),
                    R.mipmap.threexdjy_common_default_placeholder_ic
                )
                holder.getView<TextView>(AppUtils.getViewId("topicLookTxt"))
                    .setText("${item.count}浏览次数")
                // Re-applies the label rule from above for UI12.
                img.visibility = if (isNoEmpty(item.label)) View.VISIBLE else View.GONE
            }
            AppUiType.UI24 -> {
                val topicImg = holder.getView<ImageView>(AppUtils.getViewId("topicImg"))
                ImageLoaderUtils.loadRoundIcon(
                    topicImg,
                    item.icon,
                    ArmsUtils.dp2px(8f).toFloat(),
                    R.mipmap.threexdjy_common_default_placeholder_ic
                )
                // Counts of 10000 or more are shown in units of ten thousand with one decimal. For
                // example, 12345 gives "1.2w", 10000 gives "1.0w" and 9999 stays "9999".
                // `Locale.CHINA` keeps the decimal point as ".".
                val count = if (item.count >= 10000) {
                    String.format(Locale.CHINA, "%.1fw", item.count / 10000.0)
                } else {
                    "${item.count}"
                }
                holder.getView<TextView>(AppUtils.getViewId("topicLookTxt"))
                    .setText("${count}人浏览")
            }
            // These three types only show the raw count, with no cover image or abbreviation.
            AppUiType.UI13, AppUiType.UI19, AppUiType.UI20 -> {
                holder.getView<TextView>(AppUtils.getViewId("topicLookTxt"))
                    .setText("${item.count}浏览次数")
            }
            else -> {}
        }


    }
}
