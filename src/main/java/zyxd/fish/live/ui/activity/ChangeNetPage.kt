/*
 * Lets the user choose a network domain from ChangeNetHelper's list and switch the app to it.
 * initData loads the items, and loadContent inflates one row per item with the item as the row's
 * tag. Clicking a row moves the selection (checkView) and copies the item into the switch button's
 * tag. initCheckButton's handler reads that tag and writes the domain to SpUtils2, CacheData3 and
 * InitConfig. It then resets NetHelper and re-runs initialization. An EventDomainState event
 * rebuilds the rows, and EventChangeNet closes the page; finishTask calls ChangeNetHelper.finish
 * on each exit path.
 */
package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.ChangeNetItem
import com.callenia.baselibrary.event.EventChangeNet
import com.callenia.baselibrary.event.EventDomainState
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.manager.ChangeNetHelper
import zyxd.fish.live.manager.FishInitManager
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.NetHelper
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ToastUtil

/// 切换网络domain页面
class ChangeNetPage : BasePage() {

    /**
     * The row currently selected, or null when none; cleared on every rebuild.
     */
    private var checkView: View? = null
    private var itemList: MutableList<ChangeNetItem> = ArrayList()
    /**
     * elapsedRealtime of the last accepted switch; starts at 0, so the first click is not held
     * back by the cooldown.
     */
    private var lastSwitchAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useEventBus()

        setContentView(R.layout.threexdjy_change_net_content)

        setMarginTopBar()
        AppUtil.initBackView(this, "网络切换", 0, false) {
            if (it == EventType.TOP_VIEW_BACK) {
                finishTask()
                finish()
            }
        }

        initData()
    }

    private fun initData() {
        try {
            // A failed cast or a helper exception is caught below. An empty list returns early,
            // leaving any rows already shown as they were.
            itemList = ChangeNetHelper.getDataList() as MutableList<ChangeNetItem>
            if(itemList.size == 0)
                return

            // 加载网络数据
            loadContent()
            // 初始化选中状态按钮
            initCheckButton()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 域名状态变化时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDomainStateChanged(event: EventDomainState) {
        // Skips rebuilding views once the page is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            initData()
        }
    }

    private fun loadContent() {
        if(itemList.size == 0) {
            return
        }

        // A rebuild drops all rows and the selection, and clears the button tag, so the switch
        // button does nothing until a row is picked again.
        findViewById<LinearLayout>(zyxd.fish.live.R.id.changeNetContainer).removeAllViews()
        checkView = null

        val check = findViewById<RoundTextView>(zyxd.fish.live.R.id.changeNetButton)
        check.tag = null

        itemList.forEach { item ->
            val view = layoutInflater.inflate(R.layout.threexdjy_change_net_item, null, false)
            findViewById<LinearLayout>(zyxd.fish.live.R.id.changeNetContainer).addView(view)

            // Every rebuild starts with nothing checked, whatever state the item held before.
            item.isCheck = false
            view.tag = item

            view.findViewById<TextView>(R.id.changeNetContent).text = item.name
            updateCheckState(view, item)

            view.setOnClickListener {
                //更新要切换的domain
                val buttonSwitch = findViewById<RoundTextView>(zyxd.fish.live.R.id.changeNetButton)
                // The tag is copied before the checks below, so even an unusable row's item
                // reaches the button; the switch handler then rejects it through isUseful.
                buttonSwitch.tag = it.tag

                // Clicking the row that is already selected keeps it selected.
                if (checkView == it) {
                    return@setOnClickListener
                }

                //不可用的不能选中
                val nowClickTag = it.tag
                if (nowClickTag is ChangeNetItem && !nowClickTag.isUseful) {
                    ToastUtil.showToast("当前网络不可用")
                    return@setOnClickListener
                }

                // 处理上一个checkView状态
                val lastCheckTag = checkView?.tag
                if (lastCheckTag is ChangeNetItem) {
                    lastCheckTag.isCheck = false
                    // The previous row is unchecked and restyled before the new one is marked, so
                    // at most one row looks checked.
                    updateCheckState(checkView!!, lastCheckTag)
                }

                // 处理当前checkView状态
                if (nowClickTag is ChangeNetItem) {
                    // Only non-selected items reach this line, and those are unchecked, so the
                    // flip turns this row on.
                    nowClickTag.isCheck = !nowClickTag.isCheck
                    it.tag  = nowClickTag
                    checkView = it

                    updateCheckState(it, nowClickTag)
                }
            }
        }
    }

    /**
     * 更新选中状态样式
     */
    private fun updateCheckState(view: View, item: ChangeNetItem) {
        val outView = view.findViewById<RoundFrameLayout>(R.id.changeNetItemParent)
        val onlineView = view.findViewById<RoundTextView>(R.id.changeNetOnlineView)
        val nameView = view.findViewById<TextView>(R.id.changeNetContent)
        val checkBox = view.findViewById<ImageView>(R.id.changeNetBox)

        // Unusable wins over checked: an unusable item always gets the red status dot and the
        // unchecked box, whatever isCheck says.
        when {
            !item.isUseful -> {
                outView.delegate.strokeColor = Color.parseColor("#FFFFFFFF")
                outView.delegate.backgroundColor = Color.parseColor("#FFFFFFFF")
                onlineView.delegate.backgroundColor = Color.parseColor("#FFFF3B30")
                nameView.setTextColor(Color.parseColor("#E6000000"))
                checkBox.setBackgroundResource(R.mipmap.threexdjy_box_uncheck_1)
            }
            item.isCheck -> {
                outView.delegate.strokeColor = Color.parseColor("#FFFF1A76")
                outView.delegate.backgroundColor = Color.parseColor("#FFFFE9F2")
                onlineView.delegate.backgroundColor = Color.parseColor("#FF62E922")
                nameView.setTextColor(Color.parseColor("#FFFF096C"))
                checkBox.setBackgroundResource(R.mipmap.threexdjy_box_check_1)
            }
            else -> {
                outView.delegate.strokeColor = Color.parseColor("#FFFFFFFF")
                outView.delegate.backgroundColor = Color.parseColor("#FFFFFFFF")
                onlineView.delegate.backgroundColor = Color.parseColor("#FF62E922")
                nameView.setTextColor(Color.parseColor("#E6000000"))
                checkBox.setBackgroundResource(R.mipmap.threexdjy_box_uncheck_1)
            }
        }
    }

    private fun initCheckButton() {
        val buttonSwitch = findViewById<RoundTextView>(zyxd.fish.live.R.id.changeNetButton)
        // Example: a switch accepted at 10,000 ms blocks a click at 11,500 ms (1,500 < 2,000), and
        // a click at 12,000 ms goes through.
        val clickDelay = 2000L // 按钮冷却时间

        // 按钮点击事件
        buttonSwitch.setOnClickListener { buttonView ->
            val currentTime = SystemClock.elapsedRealtime()

            //冷却时间内忽略点击
            if (currentTime - lastSwitchAt < clickDelay) {
                return@setOnClickListener
            }

            if (buttonSwitch.tag == null) {
                return@setOnClickListener
            }

            val currentTag = buttonSwitch.tag
            if (currentTag is ChangeNetItem && currentTag.isUseful) {
                // The cooldown starts only on an accepted switch; ignored or rejected clicks do
                // not push it back.
                lastSwitchAt = currentTime

                // 保存域名到SP
                SpUtils2.putString(
                    SpKey.KEY_CHANGE_NET_DOMAIN,
                    currentTag.domain
                )

                // 完整域名 SP
                SpUtils2.putString(
                    SpKey.KEY_CHANGE_NET_COMPLETE_DOMAIN,
                    currentTag.formalDomain
                )

                // 更新baseUrl
                CacheData3.baseUrl = currentTag.formalDomain
                // The same formal domain is written to CacheData3.baseUrl, InitConfig and
                // CacheData3.changeNetDomain, so any code reading one of them sees the new domain.
                InitConfig.changeNetDomain = currentTag.formalDomain

                CacheData3.changeNetDomain = currentTag.formalDomain

                // 网关域名更新
                NetHelper.reset(
                    currentTag.formalDomain,
                    4
                )
                // 重新初始化
                FishInitManager().init()
                // The page stays open after re-initializing. It closes only when EventChangeNet
                // arrives.
                AppInit.resetInit()
            }
        }
    }

    //切换网络成功之后，关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun success(event: EventChangeNet) {
        // Runs finishTask before finish, the same order as the top-bar back button.
        finishTask()
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // onDestroy calls finishTask as well, so ChangeNetHelper.finish runs again when the page
        // is destroyed.
        finishTask()
    }

    private fun finishTask() {
        try {
            ChangeNetHelper.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        finishTask()
        // Drops the view and item references before the activity is torn down.
        checkView = null
        itemList.clear()
        super.onDestroy()
    }
}
