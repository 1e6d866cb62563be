/*
 * Binds icebreaker messages into list rows and can start every row in a loading placeholder. If
 * showLoading is true, rows show the loading view until showAllContent sets a flag shared by all
 * rows and rebinds the whole list. Otherwise content shows at once.
 */
package zyxd.fish.imnewlib.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.IcebreakerMsg
import zyxd.fish.imnewlib.R

class IcebreakerWordsAdapter(
    data: MutableList<IcebreakerMsg>,
    private val showLoading: Boolean = false
) : BaseQuickAdapter<IcebreakerMsg, BaseViewHolder>(
    zyxd.fish.imnewlib.R.layout.threexdjy_item_chat_suggestion,
    data
) {
    /**
     * Shared by every row and never cleared here, so once content is shown the rows do not go back
     * to loading.
     */
    private var isDataLoaded = false

    override fun convert(holder: BaseViewHolder, item: IcebreakerMsg) {
        if (showLoading) {
            if (isDataLoaded) {
                showContentState(holder, item)
            } else {
                showLoadingState(holder)
            }
        } else {
            showContentState(holder, item)
        }
    }

    fun showLoadingState(holder: BaseViewHolder) {
        // Each state sets both views because holders are reused, and a reused row may still show
        // the other state.
        holder.getView<View>(R.id.content_container).visibility = View.GONE
        holder.getView<View>(R.id.icebreaker_loading).visibility = View.VISIBLE
    }

    fun showContentState(holder: BaseViewHolder, item: IcebreakerMsg) {
        holder.getView<TextView>(R.id.tv_question_text).text = item.content
        holder.getView<View>(R.id.content_container).visibility = View.VISIBLE
        holder.getView<View>(R.id.icebreaker_loading).visibility = View.GONE
    }

    /**
     * Has no effect when showLoading is false, because those rows already show content.
     */
    fun showAllContent() {
        if (showLoading) {
            isDataLoaded = true
            notifyDataSetChanged()
        }
    }
}
