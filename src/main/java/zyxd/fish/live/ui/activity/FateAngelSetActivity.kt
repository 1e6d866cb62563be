/*
 * Shows a message-settings screen with on/off switches, a font-size entry and a sortable list of
 * pay types, and sends each change to the server through SetPresenter. On start it requests the
 * current settings, and getSettingInfoSuccess copies them into the CacheData switch fields and
 * draws the icons and the pay list. Each toggle click stores its switch number in the shared type
 * field and sends a SayHelloInfo that carries only that one value. getupdateSayHelloSuccess and
 * showError then read type to decide which switch to flip or which recovery to run. The fate-push
 * switch is drawn from GlobalSwitchHelper.switchConfigFlow, not from the success callback.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SayHelloInfo
import com.callenia.baselibrary.bean.SettingInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_common.event.ConversationEvent
import com.daltavia.pins_common.valueclass.OfficialSwitchValue
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.SetContract
import zyxd.fish.live.mvp.presenter.SetPresenter
import zyxd.fish.live.ui.adapter.SettingsPayTypeAdapter
import zyxd.fish.live.utils.AppUtil

class FateAngelSetActivity : BaseActivity(), SetContract.View {
    /**
     * Created on first use; once attached in initData it delivers results to the SetContract.View
     * methods below.
     */
    private val mPresenter by lazy {
        SetPresenter()
    }

    private val mPayAdapter by lazy {
        SettingsPayTypeAdapter()
    }

    override fun initData() {
        initRecycle()
        // Attaching this activity as the view lets the presenter hand its replies to
        // getSettingInfoSuccess, getupdateSayHelloSuccess and showError.
        mPresenter.attachView(this)
    }

    override fun attachLayoutRes(): Int = com.zenvivik.jml.R.layout.threexdjy_activity_fate_angel_set

    override fun initView() {
        // The reply arrives in getSettingInfoSuccess. This call uses the base library's user id,
        // while the update requests below use zyxd.fish.live.data.CacheData.mUserId.
        mPresenter.getSettingInfo(User(com.callenia.baselibrary.utils.CacheData.mUserId))
        AppUtil.initBackView(this, "消息设置", 0, false, null)

        //缘分天使推送 开关
        findViewById<ImageView>(R.id.angelAuthSwitch).setOnClickListener {
            // type must be set before the request, because the success and error handlers read it
            // afterwards.
            type = 1
            // The value is the inverse of the one in the shared switch flow. This switch's icon and
            // toast come from initFlowCollect, not from the success handler, whose type 1 branch
            // is empty.
            val newValue = !(GlobalSwitchHelper.switchConfigFlow.value?.fateSwitch ?: false)
            if (newValue) {
                AppUtils.trackEvent(this, "click_wsxc_Triangle_on")
            } else {
                AppUtils.trackEvent(this, "click_wsxc_Triangle_off")
            }
            // SayHelloInfo is positional: after the user id, the eighth argument carries the fate
            // value as 1 or 0, and the other fields are left null.
            val sayHelloInfo = SayHelloInfo(
                CacheData.mUserId, null, null, null, null, null, null,
                if (newValue) 1 else 0,
                null, null, null, null, null, null, null
            )
            mPresenter.getupdateSayHello(sayHelloInfo)
        }

        //系统消息 开关
        findViewById<ImageView>(R.id.angelAuthSwitch2).setOnClickListener {
            type = 2

            // Toggles from the cached value: 1 becomes 0 and any other value becomes 1. For
            // example, SystemSwitch 1 sends 0. The cache itself changes only after the server
            // confirms, in getupdateSayHelloSuccess.
            var systemSwitch =
                if (com.callenia.baselibrary.utils.CacheData.SystemSwitch == 1) 0 else 1
            Log.e("系统消息开关", "" + systemSwitch)

            // The new value goes in the eleventh argument; everything but the user id is null.
            val sayHelloInfo = SayHelloInfo(
                CacheData.mUserId, null, null, null, null, null, null, null, null, null,
                systemSwitch,
                null, null, null, null
            )
            mPresenter.getupdateSayHello(sayHelloInfo)
        }

        //系统小秘书 开关
        findViewById<ImageView>(R.id.angelAuthSwitch3).setOnClickListener {
            type = 3

            var littleSwitch =
                if (com.callenia.baselibrary.utils.CacheData.LittleSwitch == 1) 0 else 1
            Log.e("系统小秘书开关", "" + littleSwitch)

            // The new value goes in the twelfth argument.
            val sayHelloInfo = SayHelloInfo(
                CacheData.mUserId, null, null, null, null, null, null, null, null, null, null,
                littleSwitch,
                null, null, null
            )
            mPresenter.getupdateSayHello(sayHelloInfo)
        }

        //消息勿扰
        findViewById<ImageView>(R.id.angelAuthSwitch4).setOnClickListener {
            // type 5 also lets showError open VipMemberCenterActivity when the server replies with
            // code 25.
            type = 5
            var svipDisturbSwitch =
                if (CacheData.svipDisturbSwitch == 1) 0 else 1
            Log.e("消息勿扰", "" + svipDisturbSwitch)
            // The do-not-disturb value goes in the sixth argument.
            val sayHelloInfo = SayHelloInfo(
                CacheData.mUserId, null, null, null, null,
                svipDisturbSwitch,
                null, null, null, null, null, null, null, null, null
            )
            mPresenter.getupdateSayHello(sayHelloInfo)
        }

        systemSecretary()
        // Starts collecting the fate switch flow, which sets that icon from the flow's current
        // value right away.
        initFlowCollect()
        setChatFont()
    }

    /**
     * 会话界面字体大小设置
     */
    private fun setChatFont() {
        findViewById<View>(com.zenvivik.jml.R.id.frSettingConFont).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ConversationFontSettingActivity::class.java
                )
            )
        }
    }


    private fun systemSecretary() {
        findViewById<LinearLayout>(R.id.switchSystemSecretaryParent).setOnClickListener {
            // type 6 is the only case whose success handler also posts a ConversationEvent.
            type = 6

            var systemSecretarySwitch =
                if (com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch == 1) 0 else 1
            Log.e("系统消息开关", "" + systemSecretarySwitch)

            // The new value goes in the fourteenth argument.
            val sayHelloInfo = SayHelloInfo(
                CacheData.mUserId, null, null, null, null, null, null, null, null, null, null, null, null,
                systemSecretarySwitch,
                null
            )
            mPresenter.getupdateSayHello(sayHelloInfo)
        }
    }

    /**
     * Both list callbacks go through updatePayTypeData, so a switch toggle and a drag reorder send
     * the same kind of request and differ only in isSort.
     */
    private fun initRecycle() {
        val rvPayType = findViewById<RecyclerView>(R.id.rvPayType)
        rvPayType.layoutManager = LinearLayoutManager(this)
        rvPayType.adapter = mPayAdapter
        //开关点击
        mPayAdapter.onItemSwitchClickLister = { updatePayTypeData(currPos = it, isSort = false) }
        //拖动排序
        mPayAdapter.onItemDragEndLister = { updatePayTypeData(currPos = it, isSort = true) }
    }

    private fun initFlowCollect() {
        // lifecycleScope ties the collection to the activity, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            // Only changes in fateSwitch pass, so changes to other fields of the config neither
            // redraw the icon nor show a toast. A null config counts as off.
            GlobalSwitchHelper.switchConfigFlow.distinctUntilChanged { old, new ->
                old?.fateSwitch == new?.fateSwitch
            }.onEach { cfg ->
                val fateSwitch = cfg?.fateSwitch ?: false
                // onEach draws the icon for every value that passes, including the first, while
                // drop(1) limits the toast to later changes. For example, if the flow starts at
                // false, the closed icon is shown with no toast; after a click turns it true, the
                // open icon and the "opened" toast follow.
                findViewById<ImageView>(R.id.angelAuthSwitch)
                    .setImageResource(
                        if (fateSwitch) com.zenvivik.jml.R.mipmap.threexdjy_setting_open else com.zenvivik.jml.R.mipmap.threexdjy_setting_close
                    )
            }.drop(1).collect { cfg ->
                ToastUtil.showToast(if (cfg?.fateSwitch == true) "已打开缘分天使推送" else "已关闭缘分天使推送")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the VIP badge is re-evaluated each time the screen comes
        // back; it shows only when the user is neither VIP nor SVIP.
        if (!com.callenia.baselibrary.utils.CacheData.isVip && !com.callenia.baselibrary.utils.CacheData.isSVip) {
            findViewById<ImageView>(R.id.fate_vip_icon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.fate_vip_icon).visibility = View.GONE
        }
    }

    /**
     * Left empty, so no loading indicator is shown while requests run.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun start() {
    }

    /**
     * Holds only the most recently clicked switch; if two requests are in flight, both callbacks
     * act on the later number. updatePayTypeData sets 4.
     */
    var type: Int = 0//1缘分天使推送开关  2系统消息开关  3系统小秘书开关  4支付方式设置 5 svip消息勿扰 6系统秘书开关
    //--------------获取开启状态------------------
    override fun getSettingInfoSuccess(settingInfo: SettingInfo) {
        // cacheLimit holds the system-message switch, pageCount the little-secretary switch and
        // colorStyle the system-secretary switch.
        com.callenia.baselibrary.utils.CacheData.SystemSwitch = settingInfo.cacheLimit
        com.callenia.baselibrary.utils.CacheData.LittleSwitch = settingInfo.pageCount

        com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch =
            settingInfo.colorStyle

        // enabled is stored as 1 or 0 so the click handler can toggle it the same way as the other
        // switches.
        if (settingInfo.enabled) {
            CacheData.svipDisturbSwitch = 1
        } else {
            CacheData.svipDisturbSwitch = 0
        }
        // url is shown as the text of angelAuthSwitch4Dace.
        findViewById<TextView>(R.id.angelAuthSwitch4Dace).text = settingInfo.url

        // For each switch, 0 draws the closed icon and any other value draws the open one.
        if (com.callenia.baselibrary.utils.CacheData.SystemSwitch == 0) {
            findViewById<ImageView>(R.id.angelAuthSwitch2)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        } else {
            findViewById<ImageView>(R.id.angelAuthSwitch2)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        }
        if (com.callenia.baselibrary.utils.CacheData.LittleSwitch == 0) {
            findViewById<ImageView>(R.id.angelAuthSwitch3)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        } else {
            findViewById<ImageView>(R.id.angelAuthSwitch3)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        }
        if (CacheData.svipDisturbSwitch == 0) {
            findViewById<ImageView>(R.id.angelAuthSwitch4)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        } else {
            findViewById<ImageView>(R.id.angelAuthSwitch4)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        }
        if (com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch == 0) {
            findViewById<ImageView>(R.id.switchSystemSecretaryIcon)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        } else {
            findViewById<ImageView>(R.id.switchSystemSecretaryIcon)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        }

        //支付配置排序数据
        val payDataList = settingInfo.payTypes
        // Replaces the adapter's list with the server's pay types.
        mPayAdapter.setList(payDataList)
    }

    //--------------点击开启 更改状态------------------
    override fun getupdateSayHelloSuccess(settingInfo: HttpResult<*>) {
        // Each branch flips the value cached before the click and redraws its icon. The result
        // matches what was sent, because the click computed it from the same cache. For example,
        // LittleSwitch 0 sends 1, and success then stores 1 and shows the open icon. Type 1 is
        // left to the flow, and type 4 has no branch, so a pay-type update changes nothing here.
        when (type) {
            1 -> { //缘分天使推送 开关

            }
            2 -> { //系统消息
                if (com.callenia.baselibrary.utils.CacheData.SystemSwitch == 1) {
                    com.callenia.baselibrary.utils.CacheData.SystemSwitch = 0
                    findViewById<ImageView>(R.id.angelAuthSwitch2)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                } else {
                    com.callenia.baselibrary.utils.CacheData.SystemSwitch = 1
                    findViewById<ImageView>(R.id.angelAuthSwitch2)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                }
            }
            3 -> { //系统小秘书
                if (com.callenia.baselibrary.utils.CacheData.LittleSwitch == 1) {
                    com.callenia.baselibrary.utils.CacheData.LittleSwitch = 0
                    findViewById<ImageView>(R.id.angelAuthSwitch3)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                } else {
                    com.callenia.baselibrary.utils.CacheData.LittleSwitch = 1
                    findViewById<ImageView>(R.id.angelAuthSwitch3)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                }
            }
            5 -> { //消息勿扰
                if (CacheData.svipDisturbSwitch == 1) {
                    CacheData.svipDisturbSwitch = 0
                    findViewById<ImageView>(R.id.angelAuthSwitch4)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                } else {
                    CacheData.svipDisturbSwitch = 1
                    findViewById<ImageView>(R.id.angelAuthSwitch4)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                }
            }
            6 -> { //系统秘书
                if (com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch == 1) {
                    com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch = 0
                    findViewById<ImageView>(R.id.switchSystemSecretaryIcon)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                } else {
                    com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch = 1
                    findViewById<ImageView>(R.id.switchSystemSecretaryIcon)
                        .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                }
                // Posts the new system-secretary value so listeners of
                // ConversationEvent.OfficialSwitch can follow it.
                EventBusUtils.postEvent(
                    ConversationEvent.OfficialSwitch(
                        OfficialSwitchValue(com.callenia.baselibrary.utils.CacheData.systemSecretarySwitch)
                    )
                )
            }
        }

    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        ToastUtil.showToast(msg)
        // After a failed pay-type update, the list is redrawn from the adapter's current data.
        if (type == 4) {
            mPayAdapter.notifyDataSetChanged()
        }
        // Code 25 on the do-not-disturb switch sends the user to the VIP member center.
        if (type == 5 && code == 25) {
            AppUtils.startActivity(this, VipMemberCenterActivity::class.java, false)
        }
    }

    /**
     * 更新支付方式数据
     */
    private fun updatePayTypeData(currPos: Int, isSort: Boolean) {
        type = 4
        // The adapter's request for the changed row goes in the thirteenth argument; currPos is
        // the row that was toggled or where the drag ended.
        val sayHelloInfo = SayHelloInfo(
            CacheData.mUserId, null, null, null, null, null, null, null, null, null, null, null,
            mPayAdapter.geUpdatePayTypeReq(currPos, isSort),
            null, null
        )
        mPresenter.getupdateSayHello(sayHelloInfo)
    }

}
