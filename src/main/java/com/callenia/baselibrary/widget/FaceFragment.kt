package com.callenia.baselibrary.widget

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
     * Data is passed through fields, not arguments, so it is absent if the system recreates this
     * fragment.
     */
    companion object {
        fun newInstance(
            emotionNameList: List<String>?,
            oIChatHandle: IChatHandle,
        ): FaceFragment {
            val faceFragment = FaceFragment()
            faceFragment.listData = emotionNameList
            faceFragment.onFaceClickListener = oIChatHandle
            return faceFragment
        }
    }

    private var listData: List<String>? = null

    private var onFaceClickListener: IChatHandle? = null

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_fragment_chat_face
    }

    override fun initViews(rootView: View) {
        val mRecyclerView = rootView.findViewById<RecyclerView>(R.id.mRecyclerView)
        val mSmartRefreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)
        // The refresh layout is used only as a container; pull-to-refresh and load-more are both
        // off.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableRefresh(false)
        val adapter = EmojiAdapter()
        adapter.setList(listData)
        // Six emoji per row.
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
            val spannable = EmojiHelper.buildEmotionSpannable(
                item,
                24.dp2px()
            )
            holder.setText(R.id.tvChatEmoji, spannable)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
