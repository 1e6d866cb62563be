/*
 * Shows icebreaker suggestions, optionally behind a loading state. With showLoading true, every
 * row shows the loading view until showAllContent sets isDataLoaded and rebinds all rows.
 * isDataLoaded is never cleared, so rows bound after that, including those from updateQuestions,
 * show content at once. With showLoading false, rows always show content.
 */
package zyxd.fish.imnewlib.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.IcebreakerWordsBean
import zyxd.fish.imnewlib.R

/**
 * 聊天建议适配器
 */
class ChatSuggestionAdapter(
    data: MutableList<IcebreakerWordsBean>,
    private val showLoading: Boolean = false
) : BaseQuickAdapter<IcebreakerWordsBean, BaseViewHolder>(
    R.layout.threexdjy_item_chat_suggestion,
    data
) {
    
    // 数据是否已加载完成
    private var isDataLoaded = false
    
    /**
     * Both state helpers set the visibility of both views, so a recycled row switches cleanly in
     * either direction.
     */
    override fun convert(holder: BaseViewHolder, item: IcebreakerWordsBean) {
        if (showLoading) {
            if (isDataLoaded) {
                // 数据已加载完成，显示实际内容
                showContentState(holder, item)
            } else {
                // 数据未加载完成，显示loading状态
                showLoadingState(holder)
            }
        } else {
            // 不显示loading，直接显示内容
            showContentState(holder, item)
        }
    }
    
    /**
     * 显示loading状态 - 隐藏内容，只显示loading动画
     */
    fun showLoadingState(holder: BaseViewHolder) {
        // 隐藏显示内容，只显示loading
        holder.getView<View>(R.id.content_container).visibility = View.GONE
        holder.getView<View>(R.id.icebreaker_loading).visibility = View.VISIBLE
    }
    
    /**
     * 显示实际内容
     */
    fun showContentState(holder: BaseViewHolder, item: IcebreakerWordsBean) {
        // 设置文本内容
        holder.getView<TextView>(R.id.tv_question_text).text = item.b
        
        // 显示实际内容，隐藏loading
        holder.getView<View>(R.id.content_container).visibility = View.VISIBLE
        holder.getView<View>(R.id.icebreaker_loading).visibility = View.GONE
    }
    
    /**
     * Replaces the whole list through setList and leaves isDataLoaded as it is.
     */
    fun updateQuestions(newQuestions: List<IcebreakerWordsBean>) {
        setList(newQuestions.toMutableList())
    }
    
    /**
     * 公开方法：显示所有内容
     */
    fun showAllContent() {
        // Without showLoading, rows already show content, so nothing is rebound.
        if (showLoading) {
            isDataLoaded = true
            notifyDataSetChanged()
        }
    }
}
