/*
 * Shows the user's cached phone number and WeChat id, each opening its own edit screen on tap,
 * plus tips below them. The tips' visibility and text depend on CacheData.mSex and
 * InitConfig.isRemoveExchangeContactOnVip. onResume calls initView again, so the values and tips
 * are rebuilt from CacheData each time the screen comes back to the front. The phone row can be
 * hidden by two flags, ConfigValue.isLimitPhone and CacheData.isCheckServer.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.utils.AppUtil

//设置联系方式页面
open class SetContactInformationActivity : BaseActivity() {

    private val TAG = "设置联系方式页"

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_set_contact_information
    }

    override fun initData() {
    }

    override fun initView() {
        initPhone()
        initBackView()
        initSetContactInformationView()
    }

    override fun start() {
    }

    private fun initBackView() {
        AppUtil.initBackView(this, "设置联系方式", 0, true, null)
    }

    //初始化设置联系方式布局
    private fun initSetContactInformationView() {
        //初始化顶部布局
        setContactInformationTopView()
        //初始化底部布局
        setContactInformationBottomView()
    }

    //初始化顶部布局
    private fun setContactInformationTopView() {
        // These values are read again on every initView, so a number or id saved on the edit
        // screens appears here once the user returns.
        val setPhoneNumber = CacheData.setPhoneNumber
        val setWeChatId = CacheData.setWeChatId
        // A null, empty or whitespace-only value shows 未设置 in place of the value.
        if (setPhoneNumber.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_set_phone_number).text = "未设置"
        } else {
            findViewById<TextView>(R.id.tv_set_phone_number).text = setPhoneNumber
        }
        if (setWeChatId.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_set_wechat_id).text = "未设置"
        } else {
            findViewById<TextView>(R.id.tv_set_wechat_id).text = setWeChatId
        }
        findViewById<TextView>(R.id.tv_set_phone_number).setOnClickListener {
            jumpToSetPhoneNumberPage()
        }
        findViewById<TextView>(R.id.tv_set_wechat_id).setOnClickListener {
            jumpToSetWeChatIDPage()
        }
    }

    //初始化底部布局
    private fun setContactInformationBottomView() {
        // An mSex of 0 takes the branch with up to three tips and a link on tip2. Any other value
        // hides tip2 and tip3 and only chooses tip1's text.
        if (CacheData.mSex == 0) {
            // With the config flag on, tip1 and tip2 are hidden and tip3 shows
            // set_contact_woman_tip3. Otherwise tip1 and tip2 are shown and tip3 shows
            // set_contact_woman_tip2.
            if (InitConfig.isRemoveExchangeContactOnVip()) {
                findViewById<TextView>(R.id.set_contact_tip1).visibility = View.GONE
                findViewById<TextView>(R.id.set_contact_tip2).visibility = View.GONE
                findViewById<TextView>(R.id.set_contact_tip3).text =
                    getString(com.zenvivik.jml.R.string.set_contact_woman_tip3)
            } else {
                findViewById<TextView>(R.id.set_contact_tip1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.set_contact_tip2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.set_contact_tip3).text =
                    getString(com.zenvivik.jml.R.string.set_contact_woman_tip2)
            }
            findViewById<TextView>(R.id.set_contact_tip3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.set_contact_tip1).text =
                getString(com.zenvivik.jml.R.string.set_contact_woman_tip1)
            // The listener is attached in both sub-branches; it can only be tapped when tip2 is
            // visible, and it opens the web page via AppUtil.jumpToGoddessWebView.
            findViewById<TextView>(R.id.set_contact_tip2).setOnClickListener {
                jumpToHighQualityPrivilegeWomanPage()
            }
        } else {
            findViewById<TextView>(R.id.set_contact_tip2).visibility = View.GONE
            findViewById<TextView>(R.id.set_contact_tip3).visibility = View.GONE
            // The same config flag picks the men's wording: set_contact_man_tip_2 when on,
            // set_contact_man_tip when off.
            if (InitConfig.isRemoveExchangeContactOnVip()) {
                findViewById<TextView>(R.id.set_contact_tip1).text =
                    getString(com.zenvivik.jml.R.string.set_contact_man_tip_2)
            } else {
                findViewById<TextView>(R.id.set_contact_tip1).text =
                    getString(com.zenvivik.jml.R.string.set_contact_man_tip)
            }
        }
    }

    //跳转到设置手机号码页面
    private fun jumpToSetPhoneNumberPage() {
        AppUtils.startActivity(this, SetPhoneNumberActivity::class.java, false)
    }

    //跳转到设置微信号码页面
    private fun jumpToSetWeChatIDPage() {
        AppUtils.startActivity(this, SetWeChatIDActivity::class.java, false)
    }

    private fun jumpToHighQualityPrivilegeWomanPage() {
        AppUtil.jumpToGoddessWebView(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Re-running initView here refreshes contact values and tips after returning from the edit
     * screens; each run also replaces the click listeners on the same views.
     */
    override fun onResume() {
        super.onResume()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //隐藏手机号码
    private fun initPhone() {
        // The phone row is hidden only when both flags are true; otherwise its visibility is left
        // as the layout or an earlier run set it.
        if (ConfigValue.isLimitPhone()) {
            if (CacheData.isCheckServer) {
                findViewById<FrameLayout>(R.id.connectPhoneParent).visibility = View.GONE
            }
        }
    }
}
