/*
 * Shows a four-column grid of GIF stickers fetched through RequestManagerNew, in either a
 * collected mode or a general mode chosen by an argument. Taps are passed to the IChatHandle given
 * at creation, and so are long presses in the collected mode. The collected mode fetches again on
 * every resume and on a GifCollectEvent; the general mode fetches only while the list is empty.
 * reLoad sets the page to 1 so the next response replaces the list, while later responses are
 * appended.
 */
package com.callenia.baselibrary.widget

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.R
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.emoteHotImgData
import com.callenia.baselibrary.bean.emoteHotImgList
import com.callenia.baselibrary.event.GifCollectEvent
import com.callenia.baselibrary.extras.otherwise
import com.callenia.baselibrary.extras.setVisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.extras.yes
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.http.RequestBack
import com.callenia.baselibrary.utils.http.RequestManagerNew
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FaceGifFragment : BaseSimpleFragment() {

    /**
     * The adapter is created with the fragment, not with its view, so its data survives a view
     * rebuild and checkData then skips the fetch.
     */
    private val mAdapter = FaceGifAdapter(R.layout.threexdjy_holder_item_face_gif)
    private var oIChatHandle: IChatHandle? = null
    /**
     * Read from the arguments on each access; it is false when there are no arguments.
     */
    private val isCollect: Boolean get() = arguments?.getBoolean("isCollect") ?: false
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Above 1, initData appends the response; at 1 it replaces the whole list.
     */
    private var mPage = 1

    companion object {
        /**
         * The handle is a plain field, which only newInstance sets; the mode goes into the
         * arguments, so it is there again if the system recreates this fragment.
         */
        fun newInstance(
            handle: IChatHandle,
            isCollect: Boolean,
        ): FaceGifFragment = FaceGifFragment().also {
            // When the system recreates the fragment this field is null, and the ?. calls then
            // make clicks do nothing.
            it.oIChatHandle = handle
            it.arguments = Bundle().apply { putBoolean("isCollect", isCollect) }
        }
    }

    override fun attachLayoutRes(): Int = R.layout.threexdjy_fragment_chat_face

    override fun initViews(view: View) {
        mSmartRefreshLayout = view.findViewById(R.id.mSmartRefreshLayout)
        mSmartRefreshLayout?.apply {
            // Both pulls start off; initData enables load-more only in the general mode, after a
            // response that has items.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setRefreshFooter(ClassicsFooter(context))
            // The listener only ends the load-more animation and requests no further page.
            setOnLoadMoreListener {
                finishLoadMore()
            }
        }
        view.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LayoutManagerUtil.getGridLayoutManager(this@FaceGifFragment.requireContext(), 4)
            adapter = mAdapter
            mAdapter.setOnItemClickListener { _, _, position ->
                val data = mAdapter.getItem(position)
                oIChatHandle?.onFaceGifSend(data)
            }
        }
        //只有收藏页才需要长按事件
        isCollect.yes {
            mAdapter.setOnItemLongClickListener { _, view, position ->
                val data = mAdapter.getItem(position)
                // Only the item's name is passed, and onGifCollectEvent matches removals against
                // that name.
                oIChatHandle?.onFaceGifLongClick(data.name, view)
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //收藏页每次进入页面都重新请求数据
        isCollect.yes {
            reLoad()
        }.otherwise {
            //不为空，就不做操作了
            checkData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGifCollectEvent(gifCollectEvent: GifCollectEvent) {
        isCollect.yes {
            gifCollectEvent.isRemove.yes {
                //删除操作，直接从列表中移除
                val filter = mAdapter.data.firstOrNull {
                    it.name == gifCollectEvent.id
                }
                filter?.let {
                    mAdapter.remove(it)
                }
            }.otherwise {
                //增加数据，只能重新去服务器拉一次数据
                reLoad()
            }
        }
    }

    private fun reLoad() {
        mPage = 1
        mSmartRefreshLayout?.setEnableLoadMore(false)
        // Clears the no-more-data state left by finishLoadMoreWithNoMoreData so the footer can
        // load again.
        mSmartRefreshLayout?.resetNoMoreData()
        loadData()
    }

    fun checkData() {
        mAdapter.data.isEmpty().yes {
            reLoad()
        }
    }

    private fun loadData() {
        RequestManagerNew.getEmoJiGif2(
            if (isCollect) 1 else 0,
            object : RequestBack() {
                override fun onSuccess(`object`: Any?, msg: String?, code: Int, type: Int) {
                    super.onSuccess(`object`, msg, code, type)
                    // A response that is not an emoteHotImgList becomes null, and initData treats
                    // it as an empty result.
                    val facialList = `object` as? emoteHotImgList
                    Log.e("facegif_log", "${facialList?.items}")
                    initData(facialList?.items)
                    mPage++
                }

                override fun onFail(msg: String?, code: Int, type: Int) {
                    super.onFail(msg, code, type)
                    // The view may be destroyed before the response arrives, so the empty views
                    // are shown only while it exists.
                    view?.let { root ->
                        visible(root.findViewById(R.id.emptyTv))
                        visible(root.findViewById(R.id.emptyIv))
                    }
                }
            }
        )
    }

    private fun initData(sticker: List<emoteHotImgData>?) {
        // Example: after reLoad mPage is 1, so a 20-item response replaces the list; at 2 or more
        // it is appended, and a null list adds nothing.
        if (mPage > 1) {
            sticker?.let { mAdapter.addData(it) }
        } else {
            mAdapter.setList(sticker)
        }
        view?.let { root ->
            setVisible(root.findViewById(R.id.emptyTv), mAdapter.data.isEmpty())
            setVisible(root.findViewById(R.id.emptyIv), mAdapter.data.isEmpty())
        }
        // A null or empty response ends paging with the no-more-data footer.
        val hasData = !sticker.isNullOrEmpty()
        hasData.yes {
            mSmartRefreshLayout?.setEnableLoadMore(!isCollect)
            mSmartRefreshLayout?.finishLoadMore()
        }.otherwise {
            mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
        }
        if (hasData) {
            mPage++
        }
    }
}
