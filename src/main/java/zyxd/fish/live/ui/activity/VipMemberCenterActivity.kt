/*
 * Runs a membership purchase screen where the user switches between a VIP tier (index 0) and an
 * SVIP tier (index 1) on a two-page ViewPager2 with tabs, picks a price package from a grid and
 * pays by WeChat or Alipay through PayManager. The companion field mTagPosition holds the current
 * tier and drives most steps: the pay code used to load prices (4 or 5), the header card, the
 * open-button background and the top colours. Each price response replaces the contents of
 * goodList, which the grid adapter shares. It then restores the selected index from the items'
 * cartCount marks, rebinds the grid and reattaches the open-button listener. A successful payment
 * sets CacheData.isRechargeVipSuccess and asks for fresh user info. When an
 * EventDispatchingMineUserInfo event arrives, receiveMineUserInfo shows the success dialog and
 * redraws the screen.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.callenia.baselibrary.bean.GoodsInfo
import com.callenia.baselibrary.bean.RechargeInfo
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventDispatchingMineUserInfo
import com.callenia.baselibrary.event.EventVipItem
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.SystemUtil
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.adapter.MyPagerAdapter
import zyxd.fish.live.adapter.VipOpenPriceAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.PayManager
import zyxd.fish.live.manager.RechargeTwoManager
import zyxd.fish.live.manager.VipCenterManager
import zyxd.fish.live.ui.fragment.SVipTagFragment
import zyxd.fish.live.ui.fragment.VipTagFragment
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

/**
 * VIP会员中心：VIP 和 SVIP 通过 ViewPager2 切换，两者共享同一容器，仅在顶部 Tab 切换。
 * 切换 VIP/SVIP 时通过 [updateTopBg] 等方法更新背景与文案。
 */
class VipMemberCenterActivity : BaseActivity() {
    /**
     * Last price response; it is passed with mPosition to getOrderId when an order is placed, and
     * set back to null in onDestroy.
     */
    private var goodListInfo: RechargeInfo? = null
    private val TAG = "会员中心："
    /**
     * Agreement checkbox state, read only when InitConfig.showLocationRemind() is true; then an
     * open-button tap without agreement opens showDialog instead of paying.
     */
    private var isAgree = false
    /**
     * Channel chosen by the two payment rows: 1 (the default) leads to PayManager code 11 and 2 to
     * code 15; any other value makes the open button start no order, though the tracking call
     * still runs.
     */
    private var payType = 1 //支付宝支付：2，微信支付：1
    /**
     * Index into goodList of the selected package, starting at 2 (the third grid cell); item taps
     * and forGoodsListGetPosition update it, and vipAgreementClick reads it for the UI11 link
     * colour.
     */
    private var mPosition = 2
    private var mAdapter: MyPagerAdapter? = null
    private var isClickRecharge = false
    /**
     * Shared by reference with mVipOpenPriceAdapter, so it is cleared and refilled in place rather
     * than reassigned; the adapter sees new items after notifyDataSetChanged.
     */
    private val goodList: MutableList<GoodsInfo> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()

    /**
     * Built once, around goodList; updateTopBg writes the current tab index into its flag.
     */
    private val mVipOpenPriceAdapter by lazy {
        VipOpenPriceAdapter(goodList, com.zenvivik.jml.R.layout.threexdjy_eview_item_vip_member_price_view)
    }

    /**
     * Forces the SVIP tier before the first price request, matching setCurrentItem(1) in
     * mFragmentListAdd. It passes false because initTabLayout draws the header itself.
     */
    override fun initData() {
        mTagPosition = 1
        //处理价格
        requestVipRecharge(false)
    }

    override fun initView() {
        initTabLayout()
    }

    override fun start() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useEventBus()
        PayManager.onCreate()
        //透明的状态栏
        initBackView()
    }

    override fun onResume() {
        super.onResume()
        PayManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (goodListInfo != null) {
            goodListInfo = null
        }
        PayManager.onDestroy()
    }

    /**
     * Makes the status bar transparent and sets the placeholder view's height to the real status
     * bar height, so the header begins below it. The title bar's back action goes to
     * backLastActivity, the same path as the system back key.
     */
    private fun initBackView() {
        AppUtils.setTransBg(this)
        val statusBar = findViewById<LinearLayout>(com.zenvivik.jml.R.id.vip_center_top_statues_bar)
        val statusParams = statusBar.layoutParams as ViewGroup.MarginLayoutParams
        val statusH = AppUtils.getStatusBarHeight(this)
        statusParams.height = statusH
        statusBar.layoutParams = statusParams

        AppUtil.initBackView(this, "会员中心", 0, false, false, "#FFFFFF", "") {
            backLastActivity()
        }
    }

    /**
     * Redraws the header card, then the open-button background, both for the current mTagPosition;
     * it runs from initTabLayout, after a price reload with isInitView true, and on every
     * user-info event.
     */
    @SuppressLint("SetTextI18n")
    private fun initVipMemberCenterView() {
        initVipHeadView()
        initOtherView()
    }

    /**
     * Only indices 0 and 1 change the button: VIP gets the plain background and SVIP the svip
     * variant. Every UI-type branch picks the same resource, and any other index leaves the
     * previous background in place.
     */
    private fun initOtherView() {
        when (mTagPosition) {
            0 -> {
                when (InitConfig.UI_TYPE) {
                    AppUiType.UI6 -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg)
                    AppUiType.UI5 -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg)
                    AppUiType.UI11 -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg)

                    else -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg)
                }
            }

            1 -> {
                when (InitConfig.UI_TYPE) {
                    AppUiType.UI6 -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg_svip)
                    AppUiType.UI5 -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg_svip)
                    AppUiType.UI11 -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg_svip)

                    else -> findViewById<TextView>(R.id.open_vip_txt).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_button_bg_svip)
                }
            }
        }

    }

    /**
     * Avatar and nickname always come from CacheData. Then, for a member of the shown tier, that
     * tier's card is shown with a "valid until" line holding the formatted expiry. For a
     * non-member, every card is hidden and the text comes from getNoVipDes (true for VIP, false
     * for SVIP). The small icon image views stay GONE in every branch, and updateTopBg applies the
     * colours last.
     */
    private fun initVipHeadView() {
        val cacheData = CacheData
        GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.vip_center_user_img), cacheData.mAvatar)
        findViewById<TextView>(R.id.vip_center_nickname_txt).text = cacheData.mNick

        val manager = VipCenterManager()
        when (mTagPosition) {
            0 -> {
                if (cacheData.isVip) {
                    findViewById<ImageView>(R.id.vip_center_user_bg).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.svip_center_user_bg).visibility = View.GONE
                    // VIP 仅显示 vip_center_user_bg 卡片，不再单独显示右上角 VIP 图标
                    findViewById<ImageView>(R.id.vip_center_icon_img).visibility = View.GONE
                    // Setting the image has no visible effect while the view is GONE.
                    findViewById<ImageView>(R.id.vip_center_icon_img).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_small_icon)
                    findViewById<ImageView>(R.id.svip_center_icon_img).visibility = View.GONE

                    // Formatting of the stored expiry value is left to SystemUtil.getDate.
                    val time = SystemUtil.getDate(cacheData.vipExpirationTime)
                    findViewById<TextView>(R.id.vip_center_time_txt).text = "有效期至  $time"

                } else {
                    findViewById<ImageView>(R.id.vip_center_user_bg).visibility = View.GONE
                    findViewById<ImageView>(R.id.svip_center_user_bg).visibility = View.GONE
                    findViewById<ImageView>(R.id.vip_center_icon_img).visibility = View.GONE
                    findViewById<ImageView>(R.id.svip_center_icon_img).visibility = View.GONE

                    findViewById<ImageView>(R.id.vip_center_icon_img).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_vip_small_normal_icon)
                    findViewById<TextView>(R.id.vip_center_time_txt).text = manager.getNoVipDes(true)
                }
            }

            1 -> {
                if (cacheData.isSVip) {
                    findViewById<ImageView>(R.id.vip_center_user_bg).visibility = View.GONE
                    findViewById<ImageView>(R.id.svip_center_user_bg).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.vip_center_icon_img).visibility = View.GONE
                    findViewById<ImageView>(R.id.svip_center_icon_img).visibility = View.GONE

                    val time = SystemUtil.getDate(cacheData.svipExpirationTime)
                    findViewById<TextView>(R.id.vip_center_time_txt).text = "有效期至  $time"
                } else {
                    findViewById<ImageView>(R.id.vip_center_user_bg).visibility = View.GONE
                    findViewById<ImageView>(R.id.svip_center_user_bg).visibility = View.GONE
                    findViewById<ImageView>(R.id.vip_center_icon_img).visibility = View.GONE
                    findViewById<ImageView>(R.id.svip_center_icon_img).visibility = View.GONE
                    findViewById<ImageView>(R.id.vip_center_icon_img).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_svip_small_normal_icon)
                    findViewById<TextView>(R.id.vip_center_time_txt).text = manager.getNoVipDes(false)
                }
            }
        }
        updateTopBg(mTagPosition)
    }

    /**
     * The pager adapter must be set by mFragmentListAdd before TabLayoutMediator.attach(), which
     * needs an adapter to build tabs; its two items give the labels "VIP" (index 0) and "SVIP"
     * (every other index).
     */
    private fun initTabLayout() {
        mFragmentListAdd()
        //初始化VipCenter界面
        initVipMemberCenterView()

        TabLayoutMediator(
            findViewById(R.id.vip_tab_layout), findViewById(R.id.vip_view_pager)
        ) { tab: TabLayout.Tab, i: Int ->
            tab.text = if (i == 0) {
                "VIP"
            } else {
                "SVIP"
            }
        }.attach()
        // On each page change: notify that page's fragment, store the index, reload prices for the
        // tier with a header redraw, and recolour the top area.
        findViewById<ViewPager2>(R.id.vip_view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //根据位置请求对应的支付Code,改变价格
                if (position == 0) {
                    VipTagFragment.getInstance(0, "mine").vipTagGetDate(position)
                } else if (position == 1) {
                    SVipTagFragment.getInstance(0, "mine").sVipTagGetDate(position)
                }
                // This must precede requestVipRecharge, which derives the pay code from
                // mTagPosition; for example, moving to page 0 requests code 4.
                mTagPosition = position
                requestVipRecharge(true)
                //顶部背景和颜色处理
                updateTopBg(position)
            }
        })
        vipAgreementClick()
        vipPriceRechargeWxClick()
        vipPriceRechargeAliClick()
    }

    /**
     * UI5 has its own background, card images and text colours, while every other UI type shares a
     * second set. pos 0 picks the VIP card and colours, and any other value picks SVIP. The final
     * step stores pos in the price adapter's flag.
     */
    private fun updateTopBg(pos: Int) {
        when (InitConfig.UI_TYPE) {
            AppUiType.UI5 -> {
                findViewById<FrameLayout>(R.id.vip_center_top_bg_view).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_menmber_top_bg_vip2)
                findViewById<FrameLayout>(R.id.vip_bg).setBackgroundColor(Color.parseColor("#0B111D"))

                if (pos == 0) {
                    findViewById<LinearLayout>(R.id.vipTopCentreBg)
                        .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vipcenter_vip_ui5)
                    findViewById<TextView>(R.id.vip_center_nickname_txt)
                        .setTextColor(Color.parseColor("#4D5F81"))
                    findViewById<TextView>(R.id.vip_center_time_txt)
                        .setTextColor(Color.parseColor("#7E8FAD"))
                } else {
                    findViewById<LinearLayout>(R.id.vipTopCentreBg)
                        .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vipcenter_svip_ui5)
                    findViewById<TextView>(R.id.vip_center_nickname_txt)
                        .setTextColor(Color.parseColor("#756215"))
                    findViewById<TextView>(R.id.vip_center_time_txt)
                        .setTextColor(Color.parseColor("#AC9744"))
                }
            }
            else -> {
                findViewById<FrameLayout>(R.id.vip_bg).setBackgroundColor(Color.parseColor("#1E1816"))
                findViewById<FrameLayout>(R.id.vip_center_top_bg_view).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_fview_member_top_bg_vip)
                if (pos == 0) {
                    findViewById<LinearLayout>(R.id.vipTopCentreBg).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vipcenter_vip_ui6)
                    findViewById<TextView>(R.id.vip_center_nickname_txt).setTextColor(Color.parseColor("#4D5F81"))
                    findViewById<TextView>(R.id.vip_center_time_txt).setTextColor(Color.parseColor("#4D5F81"))

                } else {
                    findViewById<LinearLayout>(R.id.vipTopCentreBg).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_vipcenter_svip_ui6)
                    findViewById<TextView>(R.id.vip_center_nickname_txt).setTextColor(Color.parseColor("#67351D"))
                    findViewById<TextView>(R.id.vip_center_time_txt).setTextColor(Color.parseColor("#67351D"))

                }
            }
        }
        mVipOpenPriceAdapter.flag = pos
    }

    /**
     * Page order must match the tab labels and the 0/1 meaning of mTagPosition: VIP fragment at
     * index 0, SVIP at index 1, and the pager opens on SVIP. Each call appends to mFragments, so
     * this runs once, from initTabLayout.
     */
    private fun mFragmentListAdd() {
        mFragments.add(VipTagFragment.getInstance(0, "mine"))
        mFragments.add(SVipTagFragment.getInstance(1, "mine"))
        mAdapter = MyPagerAdapter(this, mFragments)
        val mVpOids = findViewById<ViewPager2>(R.id.vip_view_pager)
        mVpOids.adapter = mAdapter
        mVpOids.setCurrentItem(1)
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this after every price load
     * does not stack handlers. When showLocationRemind() is true, an unagreed tap shows the
     * agreement dialog. Otherwise, or once agreed, the order starts with the current payType and
     * the tap is tracked.
     */
    private fun openVipClick() {
        findViewById<TextView>(R.id.open_vip_txt).setOnClickListener {
            //开通  要去判断外界限制因素
            if (InitConfig.showLocationRemind()) {
                if (!isAgree) {//未同意协议
                    showDialog()
                } else {
                    if (payType == 1) {
                        saveWxOrder()
                    } else if (payType == 2) {
                        saveAliPayOrder()
                    }
                    //点击事件埋点
                    vipOpenButtonClickDot()
                }
            } else {//不作限制 直接进行开通会员
                if (payType == 1) {
                    saveWxOrder()
                } else if (payType == 2) {
                    saveAliPayOrder()
                }
                //点击事件埋点
                vipOpenButtonClickDot()
            }
        }
    }

    /**
     * Tab 0 loads pay code 4 and any other tab code 5. The callback copies the response's goods
     * into goodList, refreshes the adapter, and recomputes mPosition from the cartCount marks. It
     * then rebinds the grid and reattaches the open button, and redraws the header only when
     * isInitView is true.
     */
    private fun requestVipRecharge(isInitView: Boolean) {
        val payCode = if (mTagPosition == 0) {
            4
        } else {
            5
        }
        RechargeTwoManager.getRechargeData({
            // goodListInfo is given a response only here; the goods are copied into the existing
            // list so the adapter keeps a valid reference.
            goodListInfo = it as RechargeInfo
            goodList.clear()
            goodList.addAll(goodListInfo!!.goods)
            mVipOpenPriceAdapter.notifyDataSetChanged()
            //处理价格
            forGoodsListGetPosition(goodList)
            //适配套餐价格项
            priceAdapterView()
            //开通VIP按钮
            openVipClick()
            // Startup passes false, because initTabLayout draws the header; tab switches and a
            // successful WeChat payment pass true.
            if (isInitView) {
                initVipMemberCenterView()
            }
        }, payCode, 0)
    }

    /**
     * Called after a successful payment with either channel, to refresh the user's membership
     * data.
     */
    fun requestUserInfo() {
        AppUtil.updateMineUserInfo()
    }

    //订单跟新
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMineUserInfo(event: EventDispatchingMineUserInfo) {
        // The success dialog appears once per purchase: the flag set by a payment callback is
        // cleared here, but only when CacheData reports either tier active. On every event, the
        // selection, grid, button listener and header are then rebuilt from CacheData and
        // goodList.
        if (CacheData.isRechargeVipSuccess && (CacheData.isVip || CacheData.isSVip)) {
            //购买VIP成功，重置状态
            CacheData.isRechargeVipSuccess = false
            //展示充值成功的弹窗
            VipCenterManager().showOpenSuccessDialog(this)
        }
        //处理价格
        forGoodsListGetPosition(goodList)
        //适配套餐价格项
        priceAdapterView()
        //开通 按钮
        openVipClick()
        initVipMemberCenterView()
    }

    //秀场位接收tip变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun EventVipItem(event: EventVipItem) {
        // A null data or tip makes the !! throw before the text is set, so only events carrying a
        // tip update the label.
        Log.e("EventVipItem", event.data?.tip!!)
        findViewById<TextView>(R.id.vip_center_tag_tip).text = event.data?.tip
    }

    /**
     * Rebinds the grid on every price load as a three-column vertical grid, setting the layout
     * manager and adapter again each time. The spacing decoration is added only when none exists,
     * so repeated calls do not widen the gaps.
     */
    private fun priceAdapterView() {
        val recyclerView = findViewById<RecyclerView>(R.id.vip_price_rl)
        //解决嵌套滑动嵌套问题
        recyclerView.isNestedScrollingEnabled = true
        val lm = GridLayoutManager(recyclerView.context, 3, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = lm
        recyclerView.adapter = mVipOpenPriceAdapter
        recyclerView.setHasFixedSize(true)
        if (findViewById<RecyclerView>(R.id.vip_price_rl).itemDecorationCount == 0) {
            val itemDecoration = SpaceItemDecoration(AppUtil.dip2px(recyclerView.context, 5f), 0)
            recyclerView.addItemDecoration(itemDecoration)
        }
        // A tap sets cartCount 1 on the tapped item and 0 on all others, a one-hot mark that
        // forGoodsListGetPosition reads later; for example, tapping index 1 of three items gives
        // 0,1,0 and mPosition 1. The tap is tracked only when CacheData.mSex is 1.
        mVipOpenPriceAdapter.setOnItemChildClickListener { _, _, position ->
            mPosition = position
            val size = goodList.size
            for (i in 0 until size) {
                if (i == position) {
                    goodList[i].cartCount = 1
                } else {
                    goodList[i].cartCount = 0
                }
            }
            mVipOpenPriceAdapter.notifyDataSetChanged()
            ////点击项埋点
            if (CacheData.mSex == 1) {
                vipPriceItemClickDot(position)
            }
        }
    }

    //遍历obj,获取cartCount=1的项，得到指针位置
    private fun forGoodsListGetPosition(goodsList: List<GoodsInfo>) {
        val size = goodsList.size
        for (i in 0 until size) {
            if (goodsList[i].cartCount == 1) {
                mPosition = i
            }
        }
    }

    /**
     * 点击微信支付处理
     */
    private fun vipPriceRechargeWxClick() {
        // Every UI-type branch attaches the same handler to the WeChat row.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI6 -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_wxParent)
                    .setOnClickListener {
                        clickWxButton()
                    }
            }
            AppUiType.UI5 -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_wxParent)
                    .setOnClickListener {
                        clickWxButton()
                    }
            }

            AppUiType.UI11 -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_wxParent)
                    .setOnClickListener {
                        clickWxButton()
                    }
            }

            else -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_wxParent)
                    .setOnClickListener {
                        clickWxButton()
                    }
            }
        }

    }

    /**
     * Selects WeChat by setting payType to 1; the WeChat check shows the checked image and the
     * Alipay check the empty one, with the same resources in every branch.
     */
    private fun clickWxButton() {
        payType = 1
        when (InitConfig.UI_TYPE) {
            AppUiType.UI6 -> {
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
            AppUiType.UI5 -> {
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
            AppUiType.UI11 -> {
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
            else -> {
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
        }



    }

    /**
     * 点击支付宝支付
     */
    private fun vipPriceRechargeAliClick() {
        // Every UI-type branch attaches the same handler to the Alipay row.
        when (InitConfig.UI_TYPE) {
            AppUiType.UI6 -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_aliParent)
                    .setOnClickListener {
                        clickAliButton()
                    }
            }
            AppUiType.UI5 -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_aliParent)
                    .setOnClickListener {
                        clickAliButton()
                    }
            }
            AppUiType.UI11 -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_aliParent)
                    .setOnClickListener {
                        clickAliButton()
                    }
            }
            else -> {
                findViewById<RoundFrameLayout>(R.id.vip_price_recharge_aliParent)
                    .setOnClickListener {
                        clickAliButton()
                    }
            }
        }
    }

    /**
     * Mirror of clickWxButton: payType becomes 2 and the two check images swap.
     */
    private fun clickAliButton() {
        payType = 2
        when (InitConfig.UI_TYPE) {
            AppUiType.UI6 -> {
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
            AppUiType.UI5 -> {
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
            AppUiType.UI11 -> {
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
            else -> {
                findViewById<ImageView>(R.id.vip_price_recharge_wx)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                findViewById<ImageView>(R.id.vip_price_recharge_ali)
                    .setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_icon_yellow)
            }
        }

    }

    /**
     * Orders the package at mPosition from goodListInfo with channel code 11. On status 1 it flags
     * success for receiveMineUserInfo, refreshes user info, and reloads this tier's prices with a
     * header redraw; any other status changes nothing here.
     */
    @Suppress("UNUSED_VARIABLE")
    private fun saveWxOrder() {
        isClickRecharge = true
        val order = VipCenterManager().getOrderId(mPosition, goodListInfo)
        PayManager.request(
            this, order, 11, ""
        ) { _: String?, status: Int ->
            if (status == 1) {
                CacheData.isRechargeVipSuccess = true
                requestUserInfo() // 重新请求用户信息数据
                requestVipRecharge(true) // 重新查询充值项
            }
        }
    }

    /**
     * Same as saveWxOrder with channel code 15, except that status 1 only flags success and
     * refreshes user info; the grid keeps its goods until another price load.
     */
    @Suppress("UNUSED_VARIABLE")
    private fun saveAliPayOrder() {
        isClickRecharge = true
        val order = VipCenterManager().getOrderId(mPosition, goodListInfo)
        PayManager.request(
            this, order, 15, ""
        ) { _: String?, status: Int ->
            if (status == 1) {
                CacheData.isRechargeVipSuccess = true
                requestUserInfo() // 重新请求用户信息数据
            }
        }
    }

    /**
     * The checkbox starts hidden and is shown only when showLocationRemind() is true; tapping it
     * then flips isAgree and swaps its image. Otherwise the text states that pressing the button
     * counts as agreement.
     */
    private fun vipAgreementClick() {
        //如果不受限制，勾选按钮隐藏
        findViewById<ImageView>(R.id.vip_price_agree_check).visibility = View.GONE
        val agree: String
        if (InitConfig.showLocationRemind()) {
            agree = "同意《会员服务协议》"
            findViewById<ImageView>(R.id.vip_price_agree_check).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.vip_price_agree_check).setOnClickListener {
                if (isAgree) {
                    isAgree = false
                    findViewById<ImageView>(R.id.vip_price_agree_check).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_empty_1)
                } else {
                    isAgree = true
                    findViewById<ImageView>(R.id.vip_price_agree_check).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_check_bg_1)
                }
            }
        } else {
            agree = "点击按钮即同意《会员服务协议》"
        }
        findViewById<TextView>(R.id.vip_price_agree_txt).text = agree
        // For UI11, the link colour depends on mPosition when this runs: 2 at startup unless a
        // price response has already changed it, so the second colour is used. Other UI types use
        // one colour.
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            if (mPosition  == 0){
                AppUtils.setSpecialTextColor(
                    findViewById(R.id.vip_price_agree_txt), agree, "《会员服务协议》", "#FF73491A"
                )
            }else{
                AppUtils.setSpecialTextColor(
                    findViewById(R.id.vip_price_agree_txt), agree, "《会员服务协议》", "#FF670088"
                )
            }
        } else {
            AppUtils.setSpecialTextColor(
                findViewById(R.id.vip_price_agree_txt), agree, "《会员服务协议》", "#E1BB7C"
            )
        }
        // Tapping the agreement text opens web page 8 and sends a tracking event; this works
        // whether or not the checkbox is shown.
        findViewById<TextView>(R.id.vip_price_agree_txt).setOnClickListener {
            MFGT.gotoWebAgentActivity(this, 8)
            AppUtil.trackEvent(this, "click_VIPServiceAgreement_InVIPBox_InVIPPage")
        }
    }

    /**
     * The retention dialog text comes from the static fields of the current tier's fragment class.
     * A non-null, non-empty title shows the dialog through VipCenterManager; a null or empty title
     * closes the screen at once.
     */
    private fun backLastActivity() {
        val title: String?
        val content: String?
        var cancelbtn: String? = "取消"
        var surebtn: String? = "留下"

        val manager = VipCenterManager()

        if (mTagPosition == 1) {
            title = SVipTagFragment.title
            content = SVipTagFragment.content
            cancelbtn = SVipTagFragment.cancelbtn
            surebtn = SVipTagFragment.surebtn
        } else {
            title = VipTagFragment.title
            content = VipTagFragment.content
            cancelbtn = VipTagFragment.cancelbtn
            surebtn = VipTagFragment.surebtn
        }
        if (title != null && title != "") {
            manager.showBackVipDialog(this, title, content, mTagPosition) {
                // super here is BaseActivity's onBackPressed, which skips this class's override
                // and so does not reopen the dialog.
                super.onBackPressed()
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Sends the back key through backLastActivity so leaving can be held by the retention dialog.
     */
    override fun onBackPressed() {
        backLastActivity()
    }

    /**
     * 界面上点击支付  开通VIP会员
     */
    private fun vipOpenButtonClickDot() {
        // Only tiers 0 and 1 and CacheData.mSex values 0 and 1 send an event; any other
        // combination sends nothing.
        when (mTagPosition) {
            0 -> {
                when (CacheData.mSex) {
                    0 -> AppUtil.trackEvent(this, "click_BecameVIPBT_InVIPPage_MyPage_Female")
                    1 -> AppUtil.trackEvent(this, "click_BecameVIPBT_InVIPPage_MyPage_Male")
                }
            }
            1 -> {
                when (CacheData.mSex) {
                    0 -> AppUtil.trackEvent(this, "click_BecameSVIPBT_InSVIPPage_MyPage_Female")
                    1 -> AppUtil.trackEvent(this, "click_BecameSVIPBT_InSVIPPage_MyPage_Male")
                }
            }
        }
    }

    /**
     * 界面上点击VIP 套餐项  举个例子：开通一个月VIP
     */
    private fun vipPriceItemClickDot(pos: Int) {
        // Only positions 0 to 2 are tracked. Each index always sends the same event name, whatever
        // goods sit at that index, and the event is sent only for tiers 0 and 1.
        when (pos) {
            0 -> {
                when (mTagPosition) {
                    0 -> AppUtil.trackEvent(this, "click_30daysOptions_InVIPPage_MyPage_Male")
                    1 -> AppUtil.trackEvent(this, "click_30daysOptions_InSVIPPage_MyPage_Male")
                }
            }
            1 -> {
                when (mTagPosition) {
                    0 -> AppUtil.trackEvent(this, "click_60daysOptions_InVIPPage_MyPage_Male")
                    1 -> AppUtil.trackEvent(this, "click_60daysOptions_InSVIPPage_MyPage_Male")
                }
            }
            2 -> {
                when (mTagPosition) {
                    0 -> AppUtil.trackEvent(this, "click_180daysOptions_InVIPPage_MyPage_Male")
                    1 -> AppUtil.trackEvent(this, "click_180daysOptions_InSVIPPage_MyPage_Male")
                }
            }
        }
    }

    /**
     * Shown when the open button is tapped before agreement; setCancelable(false) keeps it open
     * until a button is pressed. Confirm dismisses the dialog, starts the order with the current
     * payType and tracks the tap, but leaves isAgree false, so the next tap shows the dialog
     * again. Exceptions from show or the view lookups are caught and printed.
     */
    private fun showDialog() {

        val dialog = AlertDialog.Builder(this)
            .setContentView(com.zenvivik.jml.R.layout.threexdjy_dialog_style_8_layout)
            .setCancelable(false)
            .fullWidth()
            .create()
        try {
            dialog.show()

            dialog.findViewById<TextView>(com.zenvivik.jml.R.id.dialogTitle).text = ""
            val content = dialog.findViewById<TextView>(com.zenvivik.jml.R.id.dialogContent)
            content.text = "购买VIP会员前需要你阅读并同意《会员服务协议》"
            AppUtils.setSpecialTextColor(content, "购买VIP会员前需要你阅读并同意《会员服务协议》", "《会员服务协议》", "#FF9500")
            val confirm = dialog.findViewById<TextView>(com.zenvivik.jml.R.id.dialogConfirm)
            confirm.text = "点击同意并继续"
            confirm.setOnClickListener {
                //支付逻辑
                isClickRecharge = true
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (payType == 1) {
                    saveWxOrder()
                } else if (payType == 2) {
                    saveAliPayOrder()
                }
                vipOpenButtonClickDot()
            }
            val cancel = dialog.findViewById<TextView>(com.zenvivik.jml.R.id.dialogCancel)
            cancel.text = "取消"
            cancel.setOnClickListener {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * mTagPosition is static, so it is shared by every instance and outlives the activity; 0 means
     * VIP and 1 SVIP, and initData resets it to 1 on each start.
     */
    companion object {
        /**区别当前是VIP  还是 SVIP*/
        var mTagPosition = 1

    }

    /**
     * Every view id looked up in this class must exist in this layout.
     */
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_eview_activity_vip_member_center_layout
    }
}
