/*
 * Presents a privacy settings screen of on/off switches and keeps each switch icon in step with a
 * shared flag. Most switches are server-backed. A click builds a SayHelloInfo carrying the
 * opposite of the current flag, and updateState sends it with a type code through
 * RequestManager.updateSayHello. Only on success is the flag in Constants (or privilegeIconSwitch)
 * overwritten and the icon redrawn with a toast. On open, initView asks SetPresenter for the
 * user's settings, and meanwhile every switch is drawn from values already held in Constants and
 * CacheData; getSettingInfoSuccess later overwrites four of those flags and redraws them. The
 * recommend switch and the HuaWeiAuthManager switch change locally, without the updateState round
 * trip.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.SayHelloInfo
import com.callenia.baselibrary.bean.SettingInfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ZyBaseAgent

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EventCloseRecommend
import zyxd.fish.live.manager.HuaWeiAuthManager
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.SetContract
import zyxd.fish.live.mvp.presenter.SetPresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.SettingUtil

class PrivateSetActivity : BaseActivity(), SetContract.View {
    /**
     * Created on first use. It is attached in initData and detached in onDestroy, so the presenter
     * holds this screen only while the activity is alive.
     */
    private val mPresenter: SetPresenter by lazy { SetPresenter() }
    /**
     * Local 0/1 state of the switch handled by initHuaWeiAuthor. It is read from
     * HuaWeiAuthManager.authorState() and flipped on each click.
     */
    private var authorState: Int = 0
    /**
     * Held per activity rather than in Constants, so it starts at 0 on every open until
     * getSettingInfoSuccess or a successful type 9 update sets it. A click on the privilege switch
     * before the settings reply arrives therefore always requests 1.
     */
    private var privilegeIconSwitch = 0

    override fun initData() {
        // Attaching here lets the presenter deliver getSettingInfoSuccess and showError to this
        // screen.
        mPresenter.attachView(this)
        AppUtil.initBackView(this, "隐私设置", 0, false, null)
    }

    override fun onDestroy() {
        // The presenter drops its reference to this screen before the activity itself is torn
        // down.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun initView() {
        // The settings reply comes back through getSettingInfoSuccess. initState below does not
        // wait for it and draws from the flags already cached.
        mPresenter.getSettingInfo(User(CacheData.mUserId))
        initState()
    }

    /**
     * Wires every switch row. Each init reads its current flag, sets the starting icon without a
     * toast and installs a click handler.
     */
    private fun initState() {
        initHello()
        initAuth()
        initLocation()
        initRichCharLv()
        initRecommend()
        initExchangeContact()
        initHuaWeiAuthor()
        initSuperWomanSwitch()
        initAnonymous()
        initFamilyPersonal()
        initHideVipIcon()
        initPrivilege() //特权图标
    }

    private fun initHello() {
        if (CacheData.mSex == 1) {
            findViewById<LinearLayout>(R.id.layout_say_hello).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layout_say_hello).visibility = View.GONE
        }
        // Draws the starting icon from Constants.sayHelloSwitch, with no toast.
        updateHello(false)
        findViewById<ImageView>(R.id.settingOpenBg).setOnClickListener {
            // Click flips the flag: a current 0 sends 1, any other value sends 0. Type 1 makes the
            // success branch read back sayHelloStatus.
            if (Constants.sayHelloSwitch == 0) {
                updateState(
                    1, SayHelloInfo(
                        CacheData.mUserId, 1, null, null, null, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            } else {
                updateState(
                    1, SayHelloInfo(
                        CacheData.mUserId, 0, null, null, null, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            }
        }
    }

    private fun initAuth() {
        if (CacheData.mSex == 1) {
            findViewById<LinearLayout>(R.id.layoutHelloAuth).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layoutHelloAuth).visibility = View.GONE
        }

        // Draws the starting icon from Constants.sayHelloAuthSwitch, with no toast.
        updateAuth(false)
        findViewById<ImageView>(R.id.helloAuthSwitch).setOnClickListener {
            // The tracked event name is chosen from the value before the request, so it is sent
            // even if the update later fails.
            if (Constants.sayHelloAuthSwitch == 0) {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_TurnOffAutomaticGreeting_InSet")
                updateState(
                    2, SayHelloInfo(
                        CacheData.mUserId, null, 1, null, null, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            } else {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_TurnOnAutomaticGreeting_InSet")
                updateState(
                    2, SayHelloInfo(
                        CacheData.mUserId, null, 0, null, null, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            }
        }
    }

    private fun initLocation() {
        // The empty toast strings are harmless because isToast is false, so only the icon changes.
        updateSwitchToast(false, Constants.locationSwitch, "", "", findViewById(R.id.locationSwitch))
        findViewById<ImageView>(R.id.locationSwitch).setOnClickListener {
            if (Constants.locationSwitch == 0) {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_TurnOnHideLocation_InSet")
                updateState(
                    3, SayHelloInfo(
                        CacheData.mUserId, null, null, 1, null, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            } else {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_TurnOffHideLocation_InSet")
                updateState(
                    3, SayHelloInfo(
                        CacheData.mUserId, null, null, 0, null, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            }
        }
    }

    private fun initRichCharLv() {
        updateSwitchToast(false, Constants.richCharmSwitch, "", "", findViewById(R.id.wealthSwitch))
        // The click is taken on the whole row, not on the switch image.
        findViewById<LinearLayout>(R.id.layoutWealth).setOnClickListener {
            // While richCharmLvClick is false the switch is locked and no request is sent. The
            // toast names the charm level for mSex 0 and the wealth level otherwise, with
            // Constants.richCharmLvClickLv as the required level.
            if (!Constants.richCharmLvClick) {
                if (CacheData.mSex == 0)
                    AppUtil.showToast(this, "魅力等级达" + Constants.richCharmLvClickLv + "级可使用")
                else {
                    AppUtil.showToast(this, "财富等级达" + Constants.richCharmLvClickLv + "级可使用")
                }
                return@setOnClickListener
            }
            if (Constants.richCharmSwitch == 0) {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_TurnOffHideLevel_InSet")
                updateState(
                    4, SayHelloInfo(
                        CacheData.mUserId, null, null, null, 1, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            } else {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_TurnOnHideLevel_InSet")
                updateState(
                    4, SayHelloInfo(
                        CacheData.mUserId, null, null, null, 0, null, null, null,
                        null, null, null, null, null, null, null
                    )
                )
            }
        }
    }


    /**
     * The icon mapping here is the reverse of updateSwitchToast: a flag of 0 shows the open image,
     * and any other value shows the closed image. With isToast false only the icon is set.
     */
    fun updateHello(isToast: Boolean) {
        if (Constants.sayHelloSwitch == 0) {
            if (isToast) {
                AppUtil.showToast(this, "已隐藏自动打招呼消息")
            }
            findViewById<ImageView>(R.id.settingOpenBg)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        } else {
            if (isToast) {
                AppUtil.showToast(this, "已显示自动打招呼消息")
            }
            findViewById<ImageView>(R.id.settingOpenBg)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        }
    }

    /**
     * Uses the same inverted mapping as updateHello, driven by Constants.sayHelloAuthSwitch.
     */
    fun updateAuth(isToast: Boolean) {
        if (Constants.sayHelloAuthSwitch == 0) {
            if (isToast) {
                AppUtil.showToast(this, "自动打招呼授权已开启")
            }
            findViewById<ImageView>(R.id.helloAuthSwitch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        } else {
            if (isToast) {
                AppUtil.showToast(this, "自动打招呼授权已关闭")
            }
            findViewById<ImageView>(R.id.helloAuthSwitch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        }
    }

    /**
     * Sends one field change to the server. Only when onSuccess fires does it copy the value from
     * the request into the matching flag and redraw that icon with a toast. The type code picks
     * the flag. Only the onSuccess override here changes state, so on any other outcome the flag
     * and icon stay as they were, and the next click asks for the same change again.
     */
    private fun updateState(type: Int, request: SayHelloInfo) {
        RequestManager.updateSayHello(request, object : RequestBack() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(obj, msg, code, flag)
                // Type codes: 1 hello, 2 hello auth, 3 location, 4 wealth/charm level, 5
                // superWoman, 6 anonymous, 7 family, 8 VIP icon, 9 privilege icon. Any other code
                // does nothing.
                when (type) {
                    1 -> {
                        // The stored value is the one this request carried, not one read from the
                        // response obj.
                        Constants.sayHelloSwitch = request.sayHelloStatus!!
                        updateHello(true)
                    }

                    2 -> {
                        Constants.sayHelloAuthSwitch = request.greetCount!!
                        updateAuth(true)
                    }

                    3 -> {
                        // Worked example: locationSwitch is 0, a click sends 1, and on success
                        // locationSwitch becomes 1. updateSwitchToast then shows the open image
                        // and the second toast string.
                        Constants.locationSwitch = request.sendCount!!
                        updateSwitchToast(
                            true,
                            Constants.locationSwitch,
                            "已显示位置",
                            "已隐藏位置",
                            findViewById(R.id.locationSwitch)
                        )
                    }

                    // Both toast texts cover the wealth and charm levels together, because one
                    // flag drives both.
                    4 -> {
                        Constants.richCharmSwitch = request.replyCount!!
                        updateSwitchToast(
                            true, Constants.richCharmSwitch,
                            "已显示财富等级、魅力等级",
                            "已隐藏财富等级、魅力等级",
                            findViewById(R.id.wealthSwitch)
                        )
                    }
                    5 -> {
                        if (request.likeCount!! == null) return
                        Constants.superWomanSwitch = request.likeCount!!
                        updateSwitchToast(
                            true, Constants.superWomanSwitch,
                            "已显示优质图标",
                            "已隐藏优质图标",
                            findViewById(R.id.superWomanSwitch)
                        )
                    }
                    6 -> {
                        Constants.anonymousSwitch = request.giftCount!!
                        updateSwitchToast(
                            true, Constants.anonymousSwitch,
                            "已关闭匿名身份",
                            "已打开匿名身份",
                            findViewById(R.id.anonymousSwitch)
                        )
                    }
                    7 -> {
                        Constants.familyPersonalSwitch = request.photoCount!!
                        updateSwitchToast(
                            true, Constants.familyPersonalSwitch,
                            "在个人主页已对外显示家族信息",
                            "在个人主页已对外隐藏家族信息",
                            findViewById(R.id.familyPersonSwitch)
                        )
                    }
                    8 -> {
                        Constants.hideVipIconSwitch = request.priority!!
                        updateSwitchToast(
                            true, Constants.hideVipIconSwitch,
                            "已显示会员图标",
                            "已隐藏会员图标",
                            findViewById(R.id.hideVipIconParentSwitch)
                        )
                    }
                    9 -> {
                        // Stored in the activity field, unlike the other types, which write into
                        // Constants.
                        privilegeIconSwitch = request.familyPrivilegeLogoSwitch!!
                        updateSwitchToast(
                            true, privilegeIconSwitch,
                            "已显示特权图标",
                            "已隐藏特权图标",
                            findViewById(R.id.privilegeSwitch)
                        )
                    }
                }
            }
        })
    }

    /**
     * Local-only switch whose state lives in CacheData.isCloseRecommend; true shows the closed
     * image. The row is always made visible.
     */
    private fun initRecommend() {
        findViewById<LinearLayout>(R.id.recommendLayout).visibility = View.VISIBLE
        if (CacheData.isCloseRecommend) {
            findViewById<ImageView>(R.id.recommendSwitch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        } else {
            findViewById<ImageView>(R.id.recommendSwitch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        }
        findViewById<ImageView>(R.id.recommendSwitch).setOnClickListener {
            if (CacheData.isCloseRecommend) {
                CacheData.isCloseRecommend = false
                findViewById<ImageView>(R.id.recommendSwitch)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
            } else {
                CacheData.isCloseRecommend = true
                findViewById<ImageView>(R.id.recommendSwitch)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
            }
            // Both the save and the EventCloseRecommend post run on every click, after the new
            // state and icon are set.
            DataUtil.setCloseRecommendState()
            EventBus.getDefault().post(EventCloseRecommend())
        }
    }

    private fun initExchangeContact() {
        // A limited-phone config hides the row outright and installs no click handler.
        if (ConfigValue.isLimitPhone()) {
            findViewById<LinearLayout>(R.id.layoutExchangeContact).visibility = View.GONE
            return
        }
        // For any wxInSwitch other than 1, the row keeps the visibility declared in the layout and
        // gets no handler.
        if (Constants.wxInSwitch == 1) {
            findViewById<LinearLayout>(R.id.layoutExchangeContact).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutExchangeContact).setOnClickListener {
                // The tracking event is split by mSex: 0 logs the female event, any other value
                // the male one.
                AppUtils.startActivity(this, SetContactInformationActivity::class.java, false)
                if (CacheData.mSex == 0)
                    AppUtil.trackEvent(this, "click_SetContactDetails_InMyPage_Female")
                else
                    AppUtil.trackEvent(this, "click_SetContactDetails_InMyPage_Male")
            }
        }
    }

    private fun initHuaWeiAuthor() {
        // When InitConfig.showWellComeDialog() returns false, the row keeps its layout visibility
        // and gets no handler.
        if (!InitConfig.showWellComeDialog()) {
            return
        }
        authorState = HuaWeiAuthManager.authorState()
        findViewById<LinearLayout>(R.id.huaWeiAuthorLayout).visibility = View.VISIBLE
        updateSwitchToast(false, authorState, "", "", findViewById(R.id.huaWeiAuthorSwitch))
        findViewById<LinearLayout>(R.id.huaWeiAuthorLayout).setOnClickListener {
            // Flips locally and reports at once. The icon is redrawn without waiting for any
            // result and without a toast.
            authorState = if (authorState == 0) {
                1
            } else {
                0
            }
            HuaWeiAuthManager.report(authorState)
            updateSwitchToast(false, authorState, "", "", findViewById(R.id.huaWeiAuthorSwitch))
        }
    }


    private fun initSuperWomanSwitch() {
        // For mSex 1 the row is hidden and no handler is installed.
        if ((CacheData.mSex == 1)) {
            findViewById<LinearLayout>(R.id.superWomanLl).visibility = View.GONE
            return
        }
        findViewById<LinearLayout>(R.id.superWomanLl).visibility = View.VISIBLE
        updateSwitchToast(false, Constants.superWomanSwitch, "", "", findViewById(R.id.superWomanSwitch))
        findViewById<LinearLayout>(R.id.superWomanLl).setOnClickListener {
            // Users who fail the isSuperWoman check get a toast and no request, and the flag is
            // unchanged.
            if (!Constants.isSuperWoman) {
                AppUtil.showToast(this, "当前还不是优质女神哦")
                return@setOnClickListener
            }
            if (Constants.superWomanSwitch == 0) {
                updateState(
                    5, SayHelloInfo(
                        CacheData.mUserId, null, null, null, null, null, 1, null,
                        null, null, null, null, null, null, null
                    )
                )
            } else {
                updateState(
                    5, SayHelloInfo(
                        CacheData.mUserId, null, null, null, null, null, 0, null,
                        null, null, null, null, null, null, null
                    )
                )
            }
        }
    }

    private fun initAnonymous() {
        // The starting icon for this switch is drawn by getSettingInfoSuccess, not here.
        findViewById<ImageView>(R.id.anonymousSwitch).setOnClickListener {
            if (Constants.anonymousSwitch == 0) {
                updateState(
                    6, SayHelloInfo(
                        CacheData.mUserId, null, null, null, null, null, null, null,
                        1, null, null, null, null, null, null
                    )
                )
            } else {
                updateState(
                    6, SayHelloInfo(
                        CacheData.mUserId, null, null, null, null, null, null, null,
                        0, null, null, null, null, null, null
                    )
                )
            }
        }
    }

    private fun initFamilyPersonal() {
        // The starting icon is drawn by getSettingInfoSuccess. The click sends 1 when the flag is
        // 0, otherwise 0.
        findViewById<ImageView>(R.id.familyPersonSwitch).setOnClickListener {
            if (Constants.familyPersonalSwitch == 0) {
                updateState(
                    7, SayHelloInfo(
                        CacheData.mUserId, null, null, null, null, null, null, null,
                        null, 1, null, null, null, null, null
                    )
                )
            } else {
                updateState(
                    7, SayHelloInfo(
                        CacheData.mUserId, null, null, null, null, null, null, null,
                        null, 0, null, null, null, null, null
                    )
                )
            }
        }
    }

    private fun initHideVipIcon() {
        findViewById<ImageView>(R.id.hideVipIconParentSwitch).setOnClickListener {
            if (Constants.hideVipIconSwitch == 0) {
                // Named arguments set only priority besides the user id.
                updateState(8, SayHelloInfo(CacheData.mUserId, priority = 1))
            } else {
                updateState(8, SayHelloInfo(CacheData.mUserId, priority = 0))
            }
        }
    }

    private fun initPrivilege() {
        findViewById<ImageView>(R.id.privilegeSwitch).setOnClickListener {
            if (privilegeIconSwitch == 0) {
                // The decision reads privilegeIconSwitch, so it depends on the settings reply
                // having set that field.
                updateState(9, SayHelloInfo(CacheData.mUserId, familyPrivilegeLogoSwitch = 1))
            } else {
                updateState(9, SayHelloInfo(CacheData.mUserId, familyPrivilegeLogoSwitch = 0))
            }
        }
    }

    /**
     * Shared icon and toast helper for most switches. A value of 0 shows the closed image and
     * zeroToast; any other value shows the open image and toast. For example, a switchType of 2
     * behaves like 1. With isToast false the strings are ignored.
     */
    fun updateSwitchToast(
        isToast: Boolean,
        switchType: Int,
        zeroToast: String,
        toast: String,
        img: ImageView,
    ) {
        if (switchType == 0) {
            img.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)

            if (isToast) {
                AppUtil.showToast(this, zeroToast)
            }
        } else {
            img.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
            if (isToast) {
                AppUtil.showToast(this, toast)
            }
        }
    }

    /**
     * Maps server setting fields onto four switches and redraws them silently: minAmount feeds
     * anonymous, refreshInterval family, rank the VIP icon, and familyPrivilegeLogoSwitch the
     * privilege icon. Other switches are not touched by this reply.
     */
    override fun getSettingInfoSuccess(settingInfo: SettingInfo) {
        Constants.anonymousSwitch = settingInfo.minAmount
        updateSwitchToast(false, Constants.anonymousSwitch, "", "", findViewById(R.id.anonymousSwitch))
        Constants.familyPersonalSwitch = settingInfo.refreshInterval
        updateSwitchToast(
            false,
            Constants.familyPersonalSwitch,
            "",
            "",
            findViewById(R.id.familyPersonSwitch)
        )
        Constants.hideVipIconSwitch = settingInfo.rank
        updateSwitchToast(
            false,
            Constants.hideVipIconSwitch,
            "",
            "",
            findViewById(R.id.hideVipIconParentSwitch)
        )
        // Keeping privilegeIconSwitch in step matters because initPrivilege's click chooses its
        // request value from it.
        privilegeIconSwitch = settingInfo.familyPrivilegeLogoSwitch
        updateSwitchToast(
            false,
            settingInfo.familyPrivilegeLogoSwitch,
            "",
            "",
            findViewById(R.id.privilegeSwitch)
        )
    }

    override fun getupdateSayHelloSuccess(settingInfo: HttpResult<*>) {
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showError(code: Int, msgCode: Int, msg: String) {
        // Errors go to SettingUtil.errorCode with this screen, the message and a false flag.
        SettingUtil.errorCode(code, this, msg, false)
    }

    override fun start() {}

    override fun attachLayoutRes(): Int {
        // The layout, like the switch images, comes from a different R class than the view ids.
        return com.zenvivik.jml.R.layout.threexdjy_activity_private_set

    }

}
