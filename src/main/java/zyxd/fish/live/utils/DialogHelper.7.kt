package zyxd.fish.live.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.bean.invitePanelListData
import com.callenia.baselibrary.bean.invitePanelListReq
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import zyxd.fish.live.R
import zyxd.fish.live.adapter.FamilyInviteAdapter
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.family.FamilyHomePresenter

@SuppressLint("ObsoleteSdkInt")
class DialogHelper {

    @SuppressLint("CheckResult", "MissingSuperCall", "NotifyDataSetChanged")
    fun showFamilyInvite() {
        // A dialog that is already built is shown again as it is, keeping its tab, lists and
        // paging state. Only the dismiss listener clears it, so a rebuild happens only after a
        // dismiss.
        mFamilyInviteDialog?.let {
            it.show()
            return
        }

        val inflate = LayoutInflater.from(mContext!!)
            .inflate(R.layout.dialog_family_invite, null, false)
        mFamilyInviteDialog = Dialog(mContext!!, R.style.room_dialog_style)
        mFamilyInviteDialog!!.setContentView(inflate)

        // Clearing the field on dismiss means the next call inflates a new layout and starts every
        // list and page counter over from page 1.
        mFamilyInviteDialog!!.setOnDismissListener {
            mFamilyInviteDialog = null
        }

        val view: RelativeLayout = inflate.findViewById(R.id.it_close)
        view.setOnClickListener {
            mFamilyInviteDialog!!.dismiss()
        }

        val recyclerView: RecyclerView = inflate.findViewById(R.id.rlv)

        var mdata1 = mutableListOf<invitePanelListBean>()
        var madapter = FamilyInviteAdapter()
        madapter.data = mdata1
        recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.adapter = madapter
        CommonUtils.addItemDecoration(recyclerView,R.drawable.list_gap_common, true, false)
        val smartRefreshLayout: SmartRefreshLayout = inflate.findViewById(R.id.refresh)
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(mContext))

        // Tabs 2 and 3 each keep their own list and adapter, so switching tabs does not mix their
        // rows.
        var mdata2 = mutableListOf<invitePanelListBean>()
        var madapter2 = FamilyInviteAdapter()
        madapter2.data = mdata2
        var mdata3 = mutableListOf<invitePanelListBean>()
        var madapter3 = FamilyInviteAdapter()
        madapter3.data = mdata3

        // 密友、我喜欢我的两个列表的分页状态
        var currentPage2 = 1
        var totalPage2 = 1
        var currentPage3 = 1
        var totalPage3 = 1

        var family_invite_null = inflate.findViewById<RelativeLayout>(R.id.family_invite_null)
        var null_text = inflate.findViewById<TextView>(R.id.null_text)
        val presenter: FamilyHomePresenter? = FamilyHomePresenter()

        // 当前页数
        var mPageNum = 1
        // The first tab (type 1) loads page 1 once, when the dialog is built. Tab switches never
        // refetch it.
        val req = invitePanelListReq(CacheData.mUserId, 1,mPageNum)
        presenter?.invitePanelList(req, object : CallBackAny {
            @SuppressLint("NotifyDataSetChanged")
            override fun onBack(code: Int, msg: String?, data: Any?) {
                if (code == 0) {
                    val result = data as invitePanelListData
                    // A null list from the server becomes an empty list, so the addAll below
                    // always gets a value.
                    val list: MutableList<invitePanelListBean> = result.a?.toMutableList() ?: mutableListOf()
                    mdata1.addAll(list)
                    madapter.notifyDataSetChanged()
                }
            }
        })

        // type 1.家族邀请（进群）  2.密友 调接口, 3.我喜欢我的 调接口

        var type = 1
        var text1 = inflate.findViewById<TextView>(R.id.family_item_family_v)
        var text2 = inflate.findViewById<TextView>(R.id.family_item_friend_v)
        var text3 = inflate.findViewById<TextView>(R.id.family_item_like_v)
        var line1 = inflate.findViewById<TextView>(R.id.line1)
        var line2 = inflate.findViewById<TextView>(R.id.line2)
        var line3 = inflate.findViewById<TextView>(R.id.line3)
        var refresh1 = inflate.findViewById<SmartRefreshLayout>(R.id.refresh1)
        var refresh2 = inflate.findViewById<SmartRefreshLayout>(R.id.refresh2)
        var refresh3 = inflate.findViewById<SmartRefreshLayout>(R.id.refresh3)

        text1.setOnClickListener {
            // The placeholder follows whatever tab 1 holds right now. Its text is set here because
            // the other tabs overwrite it with their own messages.
            if (mdata1.size > 0) {
                family_invite_null?.visibility = View.GONE
            } else {
                family_invite_null?.visibility = View.VISIBLE
                null_text?.text = "最近没有收到搭讪招呼\n你的缘分正在路上哦~"
            }

            type = 1

            text1?.setTextColor(Color.parseColor("#000000"))
            text2?.setTextColor(Color.parseColor("#AEAEB2"))
            text3?.setTextColor(Color.parseColor("#AEAEB2"))
            line1?.visibility = View.VISIBLE
            line2?.visibility = View.GONE
            line3?.visibility = View.GONE

            // The adapter is pointed back at mdata1 before the refresh, so it always shows the tab
            // 1 list.
            madapter.data = mdata1
            madapter.notifyDataSetChanged()
            refresh1?.visibility = View.VISIBLE
            refresh2?.visibility = View.GONE
            refresh3?.visibility = View.GONE
        }

        text2.setOnClickListener {
            text1?.setTextColor(Color.parseColor("#AEAEB2"))
            text2?.setTextColor(Color.parseColor("#000000"))
            text3?.setTextColor(Color.parseColor("#AEAEB2"))
            line1?.visibility = View.GONE
            line2?.visibility = View.VISIBLE
            line3?.visibility = View.GONE
            refresh1?.visibility = View.GONE
            refresh2?.visibility = View.VISIBLE
            refresh3?.visibility = View.GONE

            type = 2

            // The first page of tab 2 is fetched only while its list is empty. Later switches
            // reuse the loaded rows and just hide the placeholder.
            if (mdata2.size < 1) {
                val req = invitePanelListReq(CacheData.mUserId, 2, 1)
                presenter?.invitePanelList(req, object : CallBackAny {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            if (!result.a.isNullOrEmpty()) {
                                mdata2.addAll(result.a!!)
                                madapter2.notifyDataSetChanged()
                            }

                            // The placeholder is updated only on a successful reply. After a
                            // failure it keeps whatever state the previous tab left.
                            if (mdata2.isNotEmpty()) {
                                family_invite_null?.visibility = View.GONE
                            } else {
                                family_invite_null?.visibility = View.VISIBLE
                                null_text?.text = "亲密度>30℃的密友才会显示到这里哦"
                            }
                        }
                    }
                })
            } else {
                family_invite_null?.visibility = View.GONE
            }
        }

        text3.setOnClickListener {
            text1?.setTextColor(Color.parseColor("#AEAEB2"))
            text2?.setTextColor(Color.parseColor("#AEAEB2"))
            text3?.setTextColor(Color.parseColor("#000000"))
            line1?.visibility = View.GONE
            line2?.visibility = View.GONE
            line3?.visibility = View.VISIBLE
            refresh1?.visibility = View.GONE
            refresh2?.visibility = View.GONE
            refresh3?.visibility = View.VISIBLE

            type = 3

            // The first page of tab 3 is fetched only while its list is empty, just as for tab 2.
            if (mdata3.size < 1) {
                val req = invitePanelListReq(CacheData.mUserId, 3,1)
                presenter?.invitePanelList(req, object : CallBackAny {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            if (!result.a.isNullOrEmpty()) {
                                mdata3.addAll(result.a!!)
                                madapter3.notifyDataSetChanged()
                            }
                        }
                        // 请求失败时也刷新空页面状态
                        if (mdata3.isNotEmpty()) {
                            family_invite_null?.visibility = View.GONE
                        } else {
                            family_invite_null?.visibility = View.VISIBLE
                            null_text?.text = "还没有人喜欢你哦，\n多聊天提升用户注意力～"
                        }
                    }
                })
            } else {
                family_invite_null?.visibility = View.GONE
            }
        }

        // Tab 1 has no paging. Its load-more handler does nothing.
        refresh1.setOnLoadMoreListener {
        }

        // 未到最后一页时加载下一页，服务端返回当前页和总页数
        refresh2.setOnLoadMoreListener {
            // Paging moves on only while the current page is below the total. Both start at 1, so
            // this branch runs only after a load-more reply has stored the server's page (b) and
            // total (c).
            if (currentPage2 < totalPage2) {
                currentPage2++
                val req4 = invitePanelListReq(CacheData.mUserId, 2, currentPage2)
                presenter?.invitePanelList(req4, object : CallBackAny {
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            // The server's page and total replace the local counter, so the next
                            // request continues from what the server reports rather than from the
                            // local increment.
                            currentPage2 = result.b
                            totalPage2 = result.c
                            if (!result.a.isNullOrEmpty()) {
                                mdata2.addAll(result.a!!)
                                madapter2.notifyDataSetChanged()
                            }
                        }
                        // finishLoadMore runs on every reply, failed or not, so the footer never
                        // stays in its loading state.
                        refresh2.finishLoadMore()
                    }
                })
            } else {
                // Even when there is nothing more to load, the footer still has to be closed, or
                // the load-more animation keeps spinning.
                refresh2.finishLoadMore()
            }

        }

        refresh3.setOnLoadMoreListener {
            if (currentPage3 < totalPage3) {
                currentPage3++
                val req5 = invitePanelListReq(CacheData.mUserId, 3, currentPage3)
                presenter?.invitePanelList(req5, object : CallBackAny {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            currentPage3 = result.b
                            totalPage3 = result.c
                            if (!result.a.isNullOrEmpty()) {
                                mdata3.addAll(result.a!!)
                                madapter3.notifyDataSetChanged()
                            }
                        }
                        refresh3.finishLoadMore()
                    }
                })
            } else {
                refresh3.finishLoadMore()
            }

        }

        // The window attributes are adjusted after show(), once the window exists: the panel sits
        // at the bottom, full width, and as tall as its content.
        mFamilyInviteDialog!!.show()
        val dialogWindow = mFamilyInviteDialog!!.window
        val lp = dialogWindow!!.attributes
        CommonUtils.setGravity(dialogWindow, Gravity.BOTTOM, 0)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
    }

}
