/*
 * Binds AiBreakWordsBean items to rows that show either a loading placeholder or the item's
 * meaning text. With showLoading true, every row shows the placeholder until showAllContent sets
 * isDataLoaded and redraws all rows. With showLoading false, rows show content at once.
 * updateQuestions replaces the data without touching isDataLoaded.
 */
package zyxd.fish.imnewlib.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.AiBreakWordsBean
import zyxd.fish.imnewlib.R

/**
 * AI破冰问题列表适配器
 *
 * @param data 问题数据列表
 * @param showLoading 是否显示加载状态，用于控制AI破冰词的加载效果
 */
class AIInspirationWordsAdapter(
    data: List<AiBreakWordsBean>,private val showLoading: Boolean = false
) : BaseQuickAdapter<AiBreakWordsBean, BaseViewHolder>(
    R.layout.threexdjy_item_ai_inspiration_words,
    data.toMutableList()
) {
    // 控制是否已获取到数据
    private var isDataLoaded = false

    override fun convert(holder: BaseViewHolder, item: AiBreakWordsBean) {
        // 处理加载状态
        if (showLoading) {
            // isDataLoaded is only ever set to true, so once showAllContent runs, rows bound later
            // show content, including rows added by updateQuestions.
            if (isDataLoaded) {
                showContentState(holder, item)
            } else {
                showLoadingState(holder)
            }
        } else {
            // 不显示加载状态时直接显示内容
            showContentState(holder, item)
        }
    }

    /**
     * 显示加载状态
     */
    fun showLoadingState(holder: BaseViewHolder) {
        // 隐藏原内容
        holder.getView<View>(R.id.content_container).visibility = View.GONE
        // 显示加载中样式
        val container = holder.getView<View>(R.id.ai_breaker_loading)
        // Both views' visibility is set explicitly because recycled holders may still show the
        // other state.
        container.visibility = View.VISIBLE
    }

    /**
     * 显示实际内容
     */
    fun showContentState(holder: BaseViewHolder, item: AiBreakWordsBean) {
        // 显示问题文本
        holder.getView<TextView>(R.id.tv_question_text).text = item.meaning
        holder.getView<View>(R.id.content_container).visibility = View.VISIBLE
        holder.getView<View>(R.id.ai_breaker_loading).visibility = View.GONE
    }

    /**
     * 更新问题列表
     */
    fun updateQuestions(newQuestions: List<AiBreakWordsBean>) {
        // The adapter gets its own mutable copy of the list passed in.
        setList(newQuestions.toMutableList())
    }

    /**
     * 全部数据加载完成时调用
     */
    fun showAllContent() {
        if (showLoading) {
            isDataLoaded = true
            // A full refresh is used because every bound row has to switch from the placeholder to
            // its text.
            notifyDataSetChanged()
        }
    }
}
