/*
 * Shows a two-tab VIP/SVIP membership purchase screen backed by a ViewPager2 of tag fragments, a
 * three-column price grid and WeChat/Alipay pay buttons. Selecting a tab sets mTagPosition and
 * refetches the goods list through RechargeTwoManager. Each fetch refills the shared goodList in
 * place, then rebinds the grid, the selected price index and the open button. The open button
 * sends the goods at mPosition to PayManager, whose lifecycle calls are forwarded from this
 * activity. A successful payment sets a cache flag that the EventBus user-info handler reads to
 * show the success dialog once and redraw the screen.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.view.View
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
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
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
 * 个人主页会员中心
 */

class VipMemberCenterPersonActivity : BaseActivity() {

    private val TAG = "个人主页会员中心："
    /**
     * Chosen by the two pay-method icons and read when an order is placed; any value other than 1
     * or 2 places no order.
     */
    private var payType = 1  //1.微信支付  2.支付宝支付
    private var mAdapter: MyPagerAdapter? = null
    /**
     * Only consulted when InitConfig.showLocationRemind() is true; toggled by the agreement check
     * icon.
     */
    private var isAgree = false //同意会员服务协议
    /**
     * Index into goodList of the price to buy; it starts at 2 and keeps its last value when no
     * item in a fetched list is marked selected.
     */
    private var mPosition = 2
    private val goodList = mutableListOf<GoodsInfo>()
    private var goodListInfo: RechargeInfo? = null
    private var isClickRecharge: Boolean = false

    private val mFragments: MutableList<Fragment> = ArrayList()

    /**
     * Starts at 1 to match the pager's initial item, so the first fetch asks for the SVIP goods
     * list.
     */
    private var mTagPosition = 1  //0.VIP  1.SVIP
    /**
     * Built on first use with a layout picked once from the UI type; it holds goodList itself, so
     * clearing and refilling that list and calling notifyDataSetChanged is how new prices appear.
     */
    private val mVipOpenPriceAdapter: VipOpenPriceAdapter by lazy {
        if (InitConfig.UI_TYPE == AppUiType.UI5) {
            VipOpenPriceAdapter(goodList, com.zenvivik.jml.R.layout.threexdjy_eview_item_vip_member_price_view)
        } else {
            VipOpenPriceAdapter(goodList, com.zenvivik.jml.R.layout.threexdjy_item_vip_member_price_view)
        }
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_vip_member_center_person_layout
    }

    override fun initData() {
        //获取商品列表
        requestVipRecharge(false)
    }

    override fun initView() {
        initTabLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The event bus is enabled here so receiveMineUserInfo gets user-info refresh events for
        // this activity's lifetime.
        useEventBus()
        PayManager.onCreate()
        initBackView()
    }

    override fun start() {

    }

    override fun onResume() {
        super.onResume()
        PayManager.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The fetched recharge info is dropped on destroy; PayManager.onDestroy runs after it.
        if (null != goodListInfo) {
            goodListInfo = null
        }
        PayManager.onDestroy()
    }

    private fun initBackView() {
        AppUtils.setTransBg(this)

        //顶部电池栏空出
        val top = findViewById<LinearLayout>(com.zenvivik.jml.R.id.vip_center_top_statues_bar)

        val topParams = top.layoutParams as LinearLayout.LayoutParams
        // The spacer is set to the status bar height so the header sits below the transparent
        // status bar set just above.
        topParams.height = AppUtils.getStatusBarHeight(this)
        top.layoutParams = topParams
        AppUtil.initBackView(
            this, "VIP会员中心", 0,
            false, false,
            "#FFFFFF", "#2A2C2C"
        ) {
            backLastActivity()
        }
    }


    private fun initVipMemberCenterView() {


        initOtherView()


    }


    private fun initOtherView() {
        val vipManager = VipCenterManager()
        // Any tab value other than 0 or 1 leaves both texts unchanged.
        when (mTagPosition) {
            0 -> {
                findViewById<TextView>(R.id.open_vip_txt).text = vipManager.getOpenVipDes(true)
                findViewById<TextView>(R.id.vip_center_tag_tip).text = vipManager.getVipNumDes(true)
            }

            1 -> {
                findViewById<TextView>(R.id.open_vip_txt).text = vipManager.getOpenVipDes(false)
                findViewById<TextView>(R.id.vip_center_tag_tip).text = vipManager.getVipNumDes(false)
            }
        }
    }

    private fun initTabLayout() {

        // The pager adapter must be set before TabLayoutMediator.attach, which throws if the
        // ViewPager2 has no adapter.
        mFragmentListAdd()
        initVipMemberCenterView()
        TabLayoutMediator(
            findViewById(R.id.vip_tab_layout),
            findViewById(R.id.vip_view_pager)
        ) { tab: TabLayout.Tab, position: Int ->
            //设置tab名称
            tab.text = if (position == 0) "VIP" else "SVIP"
        }.attach()

        findViewById<ViewPager2>(R.id.vip_view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        VipTagFragment.getInstance(0, "person").vipTagGetDate(position)
                    }

                    1 -> {
                        SVipTagFragment.getInstance(0, "person").sVipTagGetDate(position)
                    }
                }

                // The tab is stored before the fetch because requestVipRecharge reads mTagPosition
                // to choose the goods list, and the later redraw reads it to pick VIP or SVIP
                // texts.
                mTagPosition = position
                requestVipRecharge(true)

            }
        })

        vipAgreementClick()
        vipPriceRechargeWxClick()
        vipPriceRechargeAliClick()
    }


    private fun mFragmentListAdd() {
        mFragments.add(VipTagFragment.getInstance(0, "person"))
        mFragments.add(SVipTagFragment.getInstance(1, "person"))
        mAdapter = MyPagerAdapter(this, mFragments)

        findViewById<ViewPager2>(R.id.vip_view_pager).adapter = mAdapter

        // Opens on the SVIP page, matching the initial mTagPosition of 1.
        findViewById<ViewPager2>(R.id.vip_view_pager).currentItem = 1
    }

    /**
     * 开通VIP点击事件
     */
    private fun openVipClick() {
        findViewById<TextView>(R.id.open_vip_txt).setOnClickListener {
            // When the agreement check applies, payment needs isAgree first; otherwise the dialog
            // is shown, and its confirm button still places the order. Without the check, the
            // order is placed at once.
            if (InitConfig.showLocationRemind()) {
                if (!isAgree) {
                    showDialog()
                } else {
                    when (payType) {
                        1 -> saveWxOrder()
                        2 -> saveAliPayOrder()
                    }
                    vipOpenButtonClickDot()
                }
            } else {
                when (payType) {
                    1 -> saveWxOrder()
                    2 -> saveAliPayOrder()
                }
                vipOpenButtonClickDot()
            }


        }
    }

    /**
     * Any exception while showing the dialog or filling its views is printed and swallowed, so no
     * order starts in that case.
     */
    private fun showDialog() {
        val dialogBuilder =
            AlertDialog.Builder(this@VipMemberCenterPersonActivity).setContentView(com.zenvivik.jml.R.layout.threexdjy_dialog_style_8_layout)
                .setCancelable(false)
                .fullWidth()
        val dialog: AlertDialog = dialogBuilder.create()
        try {
            dialog.show()
            val dialogTitle = dialog.findViewById<TextView>(com.zenvivik.jml.R.id.dialogTitle)
            dialogTitle.text = ""
            val dialogContent = dialog.findViewById<TextView>(com.zenvivik.jml.R.id.dialogContent)
            dialogContent.text = "购买VIP会员前需要你阅读并同意《会员服务协议》"
            val confirm = dialog.findViewById<TextView>(com.zenvivik.jml.R.id.dialogConfirm)
            confirm.text = "确定"
            confirm.setOnClickListener {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The dialog's confirm starts the same payment path as the open button, with the
                // pay method current at click time.
                when (payType) {
                    1 -> saveWxOrder()
                    2 -> saveAliPayOrder()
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

    //获取商品列表
    private fun requestVipRecharge(isInitView: Boolean) {
        // This local value shadows the payType field and only selects which goods list is
        // requested: 4 on the VIP tab, 5 otherwise; it does not change the chosen pay method.
        val payType = if (mTagPosition == 0) 4 else 5
        RechargeTwoManager.getRechargeData(
            { result: Any? ->
                goodListInfo = (result as RechargeInfo)
                goodList.clear()
                // Assumes the callback result is a RechargeInfo with a non-null goods list; the
                // cast and the non-null assertion throw otherwise.
                goodList.addAll(goodListInfo!!.goods)

                mVipOpenPriceAdapter.notifyDataSetChanged()
                forGoodsListGetPosition(goodList)
                priceAdapterView()
                // The open button listener is set again on each fetch, replacing the earlier one,
                // so it acts on the current goods list.
                openVipClick()
                // The first fetch from initData passes false because initTabLayout already drew
                // the tab texts; tab switches pass true to redraw them.
                if (isInitView) {
                    initVipMemberCenterView()
                }
            },
            payType, 0
        )
    }


    fun requestUserInfo() {
        AppUtil.updateMineUserInfo()
    }

    //接收刷新会员信息通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMineUserInfo(event: EventDispatchingMineUserInfo) {
        // The success dialog needs both the flag set by a successful payment and a VIP or SVIP
        // status in the base library cache; clearing the flag means it shows only once per
        // purchase.
        if (CacheData.isRechargeVipSuccess) {
            if (com.callenia.baselibrary.utils.CacheData.isVip || com.callenia.baselibrary.utils.CacheData.isSVip) {
                CacheData.isRechargeVipSuccess = false
                VipCenterManager().showOpenSuccessDialog(this)
            }
        }
        // The price grid, selection and open button are rebuilt from the current goodList on every
        // user-info event, whether or not a purchase happened.
        forGoodsListGetPosition(goodList)
        priceAdapterView()
        openVipClick()
        //刷新标签
        initVipMemberCenterView()
    }

    /**
     * Called after each fetch and each user-info event; the layout manager and adapter are set
     * again each time, while the spacing decoration is added only when none exists, so repeated
     * calls do not stack gaps.
     */
    private fun priceAdapterView() {
        findViewById<RecyclerView>(R.id.vip_price_rl).apply {
            isNestedScrollingEnabled = true
            layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            adapter = mVipOpenPriceAdapter
            setHasFixedSize(true)
            if (this@VipMemberCenterPersonActivity.findViewById<RecyclerView>(R.id.vip_price_rl).itemDecorationCount == 0) addItemDecoration(
                SpaceItemDecoration(
                    AppUtil.dip2px(this.context, 5f), 0
                )
            )
        }
        mVipOpenPriceAdapter.setOnItemChildClickListener { _, _, position ->

            mPosition = position
            // Only the tapped item keeps cartCount 1; for example, tapping index 0 in a three-item
            // list leaves cartCounts 1, 0, 0 and mPosition 0.
            for (i in goodList.indices) {
                if (i == position) {
                    goodList[i].cartCount = 1
                } else {
                    goodList[i].cartCount = 0
                }
            }
            mVipOpenPriceAdapter.notifyDataSetChanged()
            // Price-tier tracking is sent only when the cached sex value is 1.
            if (CacheData.mSex == 1) {
                vipPriceItemClickDot(position)
            }
        }

    }

    /**
     * Takes the last item whose cartCount is 1; for cartCounts 0, 1, 0 mPosition becomes 1, and
     * with no marked item mPosition stays as it was.
     */
    private fun forGoodsListGetPosition(goodsList: List<GoodsInfo>) {
        for (i in goodsList.indices) {
            if (goodsList[i].cartCount == 1) {
                mPosition = i
            }
        }
    }

    //微信支付选择点击事件
    private fun vipPriceRechargeWxClick() {
        findViewById<ImageView>(R.id.vip_price_recharge_wx).setOnClickListener {
            payType = 1
            // Both icons are redrawn so only the selected pay method shows as checked.
            findViewById<ImageView>(R.id.vip_price_recharge_ali).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_ali_uncheck_bg)
            findViewById<ImageView>(R.id.vip_price_recharge_wx).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_wx_check_bg)
        }
    }

    //支付宝支付选择点击事件
    private fun vipPriceRechargeAliClick() {
        findViewById<ImageView>(R.id.vip_price_recharge_ali).setOnClickListener {
            payType = 2
            findViewById<ImageView>(R.id.vip_price_recharge_ali).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_ali_check_bg)
            findViewById<ImageView>(R.id.vip_price_recharge_wx).setBackgroundResource(com.zenvivik.jml.R.mipmap.threexdjy_wx_uncheck_bg)
        }
    }

    /**
     * 请求微信支付订单号
     */
    private fun saveWxOrder() {
        // The order is for the goods at mPosition in goodListInfo, with 11 as the channel argument
        // for this pay method.
        isClickRecharge = true
        PayManager.request(
            this, VipCenterManager().getOrderId(mPosition, goodListInfo), 11, ""
        ) { code, payStatus ->

            if (payStatus == 1) {
                // On payStatus 1 the success flag is set before the user info refresh, so
                // receiveMineUserInfo sees it when the refreshed info arrives; other statuses
                // return OtherWise and change nothing here.
                CacheData.isRechargeVipSuccess = true
                requestUserInfo()
                Success(Unit)
            } else {
                OtherWise
            }
        }

    }

    private fun saveAliPayOrder() {
        isClickRecharge = true
        // Same flow as saveWxOrder with 15 as the channel argument.
        PayManager.request(
            this, VipCenterManager().getOrderId(mPosition, goodListInfo), 15, ""
        ) { code, payStatus ->

            if (payStatus == 1) {
                CacheData.isRechargeVipSuccess = true
                requestUserInfo()
                Success(Unit)
            } else {
                OtherWise
            }
        }
    }

    /**
     * 会员服务协议
     */


    private fun vipAgreementClick() {
        var txt: String
        // The agreement check icon and its isAgree toggle are set up only when the remind check
        // applies; otherwise the text says tapping the button means agreeing.
        if (InitConfig.showLocationRemind()) {

            //点击同意成为会员，否则无法开通会员按钮
            findViewById<ImageView>(R.id.vip_price_agree_check).visibility = View.VISIBLE
            txt = "同意《会员服务协议》"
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
            txt = "点击按钮即同意《会员服务协议》"

        }

        findViewById<TextView>(R.id.vip_price_agree_txt).text = txt

        findViewById<ImageView>(R.id.vip_price_agree_check).visibility = View.GONE
        // Only the 《会员服务协议》 part of the text is recoloured.
        AppUtils.setSpecialTextColor(findViewById(R.id.vip_price_agree_txt), txt, "《会员服务协议》", "#E1BB7C")

        //vip会员协议
        findViewById<TextView>(R.id.vip_price_agree_txt)
            .setOnClickListener {
                // Tapping the agreement text opens the web agreement page with argument 8 and
                // records a tracking event.
                MFGT.gotoWebAgentActivity(this, 8)
                AppUtil.trackEvent(this, "click_VIPServiceAgreement_InVIPBox_InHP")
            }
    }


    private fun backLastActivity() {
        finish()
    }

    /**
     * Back is routed to the same finish call as the header back button.
     */
    override fun onBackPressed() {
        backLastActivity()
    }

    /**
     * 点击开通VIP支付 打点
     * @param dotType Int
     */
    private fun vipAliClickOrWxClickDot(dotType: Int) {
        // Dot type 0 tracks WeChat and 1 tracks Alipay; other values track nothing.
        when (dotType) {
            0 -> {//微信
                AppUtil.trackEvent(this, "click_Wechat_InVIPBox_InHP")
            }

            1 -> {
                AppUtil.trackEvent(this, "click_AliPay_InVIPBox_InHP")
            }
        }
    }


    /**
     * vip SVIP 开通 打点
     */
    private fun vipOpenButtonClickDot() {
        // Events are chosen by tab and by cached sex, 0 or 1; any other tab or sex value sends no
        // event.
        when (mTagPosition) {
            0 -> {
                when (CacheData.mSex) {
                    0 -> {
                        AppUtil.trackEvent(this, "click_BecameVIPBT_InVIPPage_HP_Female")
                    }

                    1 -> {
                        AppUtil.trackEvent(this, "click_BecameVIPBT_InVIPPage_HP_Male")
                    }
                }
            }

            1 -> {
                when (CacheData.mSex) {
                    0 -> {
                        AppUtil.trackEvent(this, "click_BecameSVIPBT_InSVIPPage_HP_Female")
                    }

                    1 -> {
                        AppUtil.trackEvent(this, "click_BecameSVIPBT_InSVIPPage_HP_Male")
                    }
                }
            }

        }

    }

    /**
     * vip svip价格档点击 打点
     * @param pos Int
     */
    private fun vipPriceItemClickDot(pos: Int) {
        // Only price positions 0, 1 and 2 have tracking events, each split by tab; taps on later
        // items send nothing.
        when (pos) {
            0 -> {
                when (mTagPosition) {
                    0 -> {
                        AppUtil.trackEvent(this, "click_30daysOptions_InVIPPage_HP_Male")
                    }

                    1 -> {
                        AppUtil.trackEvent(this, "click_30daysOptions_InSVIPBox_InHP")
                    }
                }
            }

            1 -> {
                when (mTagPosition) {
                    0 -> {
                        AppUtil.trackEvent(this, "click_60daysOptions_InVIPPage_HP_Male")
                    }

                    1 -> {
                        AppUtil.trackEvent(this, "click_60daysOptions_InSVIPBox_InHP")
                    }
                }
            }


            2 -> {
                when (mTagPosition) {
                    0 -> {
                        AppUtil.trackEvent(this, "click_180daysOptions_InVIPPage_HP_Male")
                    }

                    1 -> {
                        AppUtil.trackEvent(this, "click_180daysOptions_InSVIPBox_InHP")
                    }
                }
            }
        }
    }
}
