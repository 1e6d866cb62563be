/*
 * Lists VIP privilege items and publishes the yearly plan's texts through companion fields.
 * sVipTagGetDate records a position and calls lazyLoad, which runs loadData: a vipBuyInfo request
 * for the current user, observed on the main thread and retried through RetryWithDelay. On code 0,
 * the yearly plan fills title, content, cancelbtn and surebtn. It is posted as an EventVipItem
 * when VipMemberCenterActivity.mTagPosition is 1, and its monthlyItems replace the list the
 * adapter shows. Other codes go to SettingUtil.errorCode.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.event.EventVipItem
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.utils.http.RetrofitHelper
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.R
import zyxd.fish.live.adapter.VipCenterPrivilegeAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.SettingUtil

/**
 * VIP大v图标 --特权
 */
class SVipTagFragment : BaseFragment() {

    private val TAG = "SVipTagFragment 特权 ："
    private var vipTagList = mutableListOf<com.callenia.baselibrary.bean.vipBuyInfoInfo1>()
    private var pos: Int = 1
    /**
     * Set by getInstance directly on the instance rather than through the arguments Bundle.
     */
    private var clickTag: String? = ""
    private val apiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }

    fun sVipTagGetDate(position: Int) {
        pos = position
        lazyLoad()
    }

    /**
     * These fields are shared by all instances and writable only here, so other classes read the
     * values from the latest successful loadData.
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
        fun getInstance(cid: Int, vipTag: String): SVipTagFragment {
            val fragment = SVipTagFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            fragment.clickTag = vipTag
            return fragment
        }

    }

    override fun attachLayoutRes(): Int {
        printName("SVipTagFragment")
        return com.zenvivik.jml.R.layout.threexdjy_fragment_vip_member_tag
    }

    override fun initView() {
        // 分割线
        val horizontalSpace = AppUtil.dip2px(context, 15f)
        val verticalSpace = AppUtil.dip2px(context, 15f)
        val vipMemberTagRl = requireView().findViewById<RecyclerView>(R.id.vip_member_tag_rl)
        vipMemberTagRl.isNestedScrollingEnabled = false
        vipMemberTagRl.layoutManager = LinearLayoutManager(vipMemberTagRl.context, LinearLayoutManager.VERTICAL, false)
        vipMemberTagRl.adapter = mAdapter
        vipMemberTagRl.setHasFixedSize(true)
        // Adds the spacing only when no decoration exists yet, so running initView again does not
        // stack the 15dp gaps.
        if (requireView().findViewById<RecyclerView>(R.id.vip_member_tag_rl).itemDecorationCount == 0) {
            vipMemberTagRl.addItemDecoration(SpaceItemDecoration(horizontalSpace, verticalSpace))
        }
    }

    /**
     * Clears and refills vipTagList in place because the adapter was built around that same list
     * object.
     */
    private fun getVipTagListSuccess(tagList: MutableList<com.callenia.baselibrary.bean.vipBuyInfoInfo1>) {
        vipTagList.clear()
        vipTagList.addAll(tagList)
        mAdapter.notifyDataSetChanged()
    }

    private val mAdapter: VipCenterPrivilegeAdapter by lazy {
        VipCenterPrivilegeAdapter(vipTagList,1)
    }

    //用户Vip状态查询
    private fun loadData() {
        apiService.vipBuyInfo(UserId(CacheData.mUserId))
        apiService.vipBuyInfo(UserId(CacheData.mUserId))
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                if (it.code == 0) {
                    val yearly = it.data.yearly
                    title = yearly.title // 取消订阅弹层标题
                    content = yearly.subtitle // 取消订阅弹层内容
                    cancelbtn = yearly.price // 取消订阅弹层取消按钮文言
                    surebtn = yearly.originalPrice
                    Log.e("EventVipItem", "svip333   "+VipMemberCenterActivity.mTagPosition)
                    // This fragment's yearly plan is posted to other subscribers only when the
                    // member center is on position 1.
                    if(VipMemberCenterActivity.mTagPosition==1){
                        Log.e("EventVipItem", "svip444   "+VipMemberCenterActivity.mTagPosition)
                        EventBus.getDefault().post(EventVipItem(yearly))
                    }
                    getVipTagListSuccess(yearly.monthlyItems.toMutableList())
                } else {
                    SettingUtil.errorCode(it.code, activity, it.msg)
                }
            }, {
                // Failures are only logged, and the list keeps its previous items.
                Log.e("asdadsc", "" + it.message)
            })
    }

    /**
     * Each call, including one through sVipTagGetDate, issues a new request.
     */
    override fun lazyLoad() {
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
