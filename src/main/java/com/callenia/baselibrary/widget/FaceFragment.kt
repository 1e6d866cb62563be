/*
 * Shows emoji names in a six-column grid, and draws each cell through EmojiHelper as an image
 * span. A tap passes the tapped name to IChatHandle.onFaceClick. The list is read from the
 * arguments each time it is used.
 */
package com.callenia.baselibrary.widget

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.R
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @描述: 表情fragment布局
 */
class FaceFragment :
    BaseSimpleFragment() {

    /**
     * The emoji list goes into the arguments, so it is there again if the system recreates this
     * fragment; the click handler is a field, which only newInstance sets.
     */
    companion object {
        fun newInstance(
            emotionNameList: List<String>?,
            oIChatHandle: IChatHandle,
        ): FaceFragment {
            val faceFragment = FaceFragment()
            // Bundle needs an ArrayList, so the list is copied into one; a null list is stored as
            // null.
            faceFragment.arguments = Bundle().apply { putStringArrayList("listData", emotionNameList?.let { ArrayList(it) }) }
            faceFragment.onFaceClickListener = oIChatHandle
            return faceFragment
        }
    }

    private val listData: List<String>? get() = arguments?.getStringArrayList("listData")

    /**
     * When this is null, taps on the grid are ignored.
     */
    private var onFaceClickListener: IChatHandle? = null

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_fragment_chat_face
    }

    override fun initViews(rootView: View) {
        val mRecyclerView = rootView.findViewById<RecyclerView>(R.id.mRecyclerView)
        val mSmartRefreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)
        // Both pull gestures are turned off, so the refresh layout only wraps the list.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableRefresh(false)
        val adapter = EmojiAdapter()
        adapter.setList(listData)
        mRecyclerView.layoutManager = LayoutManagerUtil.getGridLayoutManager(requireContext(), 6)
        mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            adapter.getItem(i).let {
                onFaceClickListener?.onFaceClick(
                    it,
                )
            }
        }
    }

    inner class EmojiAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.threexdjy_holder_item_emoji) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Passes 24dp as the base size, and EmojiHelper enlarges it by 1.3, so 72 px at
            // density 3 gives 93 px spans.
            val spannable = EmojiHelper.buildEmotionSpannable(
                item,
                24.dp2px()
            )
            // A name with no cached bitmap shows as its plain text.
            holder.setText(R.id.tvChatEmoji, spannable)
        }

    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
