/*
 * Shows the list of VIP privileges for the current user. loadData, reached through lazyLoad or
 * vipTagGetDate, requests the VIP purchase info and copies the monthly plan's title, subtitle and
 * prices into companion fields that any code can read. It posts an EventVipItem only when the
 * activity's current tab position is 0. Finally, it swaps the plan's items into vipTagList, which
 * the adapter displays.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.event.EventVipItem
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.R
import zyxd.fish.live.adapter.VipCenterPrivilegeAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.SettingUtil

class VipTagFragment : BaseFragment(){
    private val TAG = "VipTagFragment：特权 "
    /**
     * The adapter is given this list once; later loads refill it in place.
     */
    private var vipTagList: MutableList<com.callenia.baselibrary.bean.vipBuyInfoInfo1> = ArrayList()
    private var pos = 1
    private var clickTag = ""

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    private val mAdapter by lazy {
        VipCenterPrivilegeAdapter(vipTagList, 1)
    }

    /**
     * Shared by all instances; the latest successful load overwrites them, and only this class can
     * set them.
     */
    companion object {
        var title = ""
            private set
        var content = ""
            private set
        var cancelbtn = ""
            private set
        var surebtn = ""
            private set
        fun getInstance(cid: Int, vipTag: String): VipTagFragment {
            val fragment = VipTagFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            fragment.clickTag = vipTag
            return fragment
        }
    }

    /**
     * Stores the given position and reloads the data.
     */
    fun vipTagGetDate(pos1:Int) {
        pos = pos1
        lazyLoad()
    }

    override fun attachLayoutRes(): Int {
        printName("VipTagFragment")
        return com.zenvivik.jml.R.layout.threexdjy_fragment_vip_member_tag
    }

    override fun initView() {
        // Both 15 dp margins are converted to pixels for the item spacing.
        val top = AppUtil.dip2px(context, 15f)
        val bottom = AppUtil.dip2px(context, 15f)
        requireView().findViewById<RecyclerView>(R.id.vip_member_tag_rl).run {
            // Leaves scrolling to an enclosing scroll container.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
            setHasFixedSize(true)
            //添加间距
            if (requireView().findViewById<RecyclerView>(R.id.vip_member_tag_rl).itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(top, bottom)
                )
            }
        }
    }

    private fun getVipTagListSuccess(myTagList: MutableList<com.callenia.baselibrary.bean.vipBuyInfoInfo1>) {
        // Clearing and refilling keeps the list object the adapter holds; notifyDataSetChanged
        // then redraws every row.
        vipTagList.clear()
        vipTagList.addAll(myTagList)
        mAdapter.notifyDataSetChanged()
    }

    private fun loadData() {
        apiService.vipBuyInfo(UserId(CacheData.mUserId))
        apiService.vipBuyInfo(UserId(CacheData.mUserId))
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                if (it.code == 0) {
                    title = it.data.monthly.title
                    content = it.data.monthly.subtitle
                    // cancelbtn is filled with the plan's price and surebtn with its
                    // originalPrice.
                    cancelbtn = it.data.monthly.price
                    surebtn = it.data.monthly.originalPrice
                    Log.e("EventVipItem", "vip111   "+VipMemberCenterActivity.mTagPosition)
                    // Other tab positions still get the fields and the list, but no event is
                    // posted.
                    if (VipMemberCenterActivity.mTagPosition == 0){
                        Log.e("EventVipItem", "vip222   "+VipMemberCenterActivity.mTagPosition)
                        EventBus.getDefault().post(EventVipItem(it.data.monthly))
                    }
                    getVipTagListSuccess(it.data.monthly.monthlyItems.toMutableList())
                } else {
                    // Any non-zero code is passed on with its message, and the current list is
                    // left as it was.
                    SettingUtil.errorCode(it.code, activity, it.msg)
                }
            },{
                // Failures that reach the subscriber are only logged; the list keeps its previous
                // content.
                Log.e("asdadsc",""+it.message)
                })
    }

    /**
     * Loads every time it is called, with no connectivity check beforehand.
     */
    override fun lazyLoad() {
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
