/*
 * Binds AiBreakMsg items to the same row layout as AIInspirationWordsAdapter and shows each item's
 * content text. When showLoading is true, rows stay on the loading placeholder until
 * showAllContent is called. The switch runs one way only: the adapter has no call that returns
 * rows to the placeholder.
 */
package zyxd.fish.imnewlib.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.AiBreakMsg
import zyxd.fish.imnewlib.R

class AiBreakWordsAdapter(
    data: List<AiBreakMsg>,
    private val showLoading: Boolean = false
) : BaseQuickAdapter<AiBreakMsg, BaseViewHolder>(
    R.layout.threexdjy_item_ai_inspiration_words, data.toMutableList()
) {

    /**
     * Only showAllContent changes this, and only from false to true.
     */
    private var isDataLoaded = false

    override fun convert(holder: BaseViewHolder, item: AiBreakMsg) {
        if (showLoading) {
            if (isDataLoaded) showContentState(
                holder, item
            ) else showLoadingState(holder)
        } else {
            showContentState(holder, item)
        }
    }

    fun showLoadingState(holder: BaseViewHolder) {
        holder.getView<View>(R.id.content_container).visibility = View.GONE
        val container = holder.getView<View>(R.id.ai_breaker_loading)
        // The content container is hidden and the loader shown, which undoes any content state
        // left on a recycled holder.
        container.visibility = View.VISIBLE
    }

    fun showContentState(
        holder: BaseViewHolder,
        item: AiBreakMsg
    ) {
        // Text and both visibilities are set together so that a recycled holder shows no leftover
        // placeholder.
        holder.getView<TextView>(R.id.tv_question_text).text = item.content
        holder.getView<View>(R.id.content_container).visibility = View.VISIBLE
        holder.getView<View>(R.id.ai_breaker_loading).visibility = View.GONE
    }

    fun showAllContent() {
        // When showLoading is false, rows already show content, so nothing is redrawn.
        if (showLoading) {
            isDataLoaded = true
            notifyDataSetChanged()
        }
    }
}
