/*
 * Plays a scripted onboarding chat between an assistant and the user inside a RecyclerView. After
 * the layout is ready, a lifecycleScope coroutine appends three assistant lines with pauses, then
 * pre-fills the reply and reveals the animated start button. Each tap on that button appends the
 * user's reply and either plays the next scripted batch or, once more than five rows exist,
 * reveals the end button and its overlay views. The end button goes through
 * guideDialogPre.awardUserNewGuide(1), whose callback initialises the home page and posts
 * OfficialAssistant(false). The list data is shared by the adapter and both coroutines, and it
 * only changes on the main thread.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.OfficialData
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.module_message.kv.MessageKV
import com.daltavia.pins_common.event.ConversationEvent.OfficialAssistant

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import zyxd.fish.live.R
import zyxd.fish.live.adapter.OfficialAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.utils.HomeInitHelper

/**
 * 官方小助手活动
 */
class OfficialAssistantActivity : BaseActivity() {
    private val guideDialogPre by lazy { GuideDialogPre() }
    
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_official_assistant
    }

    override fun initView() {
        // 视图初始化在initData中完成
    }
    private val TAG = "OfficialAssistantActivity"
    private val appName by lazy { "见面聊" }
    /**
     * Lazy, so the adapter is only built on first use in initData, by which time data (declared
     * below) has already been initialised.
     */
    val madapter: OfficialAdapter by lazy{ OfficialAdapter(data) }
    var data: MutableList<OfficialData> = ArrayList()

    override fun initData() {
        findViewById<TextView>(R.id.topViewTitle).text = "官方小助手"
        findViewById<RelativeLayout>(R.id.topViewBack).setOnClickListener {
            finish()
        }
        findViewById<SVGAImageView>(R.id.officialSendSvgEnd).setOnClickListener {
            // The callback runs only after awardUserNewGuide reports back, so the home
            // initialisation and the event depend on that call completing.
            guideDialogPre.awardUserNewGuide(1) {
                HomeInitHelper(HomePagePresenter()).init()
                finish()
                EventBusUtils.postEvent(OfficialAssistant(false))
            }
            finish()
        }
        findViewById<SVGAImageView>(R.id.officialSendSvgStart).setOnClickListener {
            findViewById<TextView>(R.id.chatPageInput).text = ""
            // Sets flag c on every row already shown and refreshes the rows one at a time before
            // the reply is added.
            for (i in 0 until data.size) {
                data[i].c = true
                madapter.notifyItemChanged(i)
            }
            findViewById<TextView>(R.id.official_bg).visibility = View.GONE
            findViewById<SVGAImageView>(R.id.officialSendSvgStart).visibility = View.GONE
            // The user's reply uses type 1, while every scripted assistant line uses 0.
            data.add(OfficialData(1, "好的", false))
            madapter.notifyItemInserted(data.size - 1)
            findViewById<RecyclerView>(R.id.official_list).scrollToPosition(data.size - 1)
            // Example: the first batch leaves 3 rows, so the first reply makes 4 and the second
            // batch runs, giving 7. The next reply makes 8, which is more than 5, so the end
            // controls appear.
            if (data.size > 5) {
                findViewById<ImageView>(R.id.official_back).visibility = View.VISIBLE
                findViewById<SVGAImageView>(R.id.officialSendSvgEnd).visibility = View.VISIBLE
                findViewById<TextView>(R.id.official_bg2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.official_back_bg).visibility = View.VISIBLE
            } else {
                // The coroutine is cancelled with the activity's lifecycle, so the delayed steps
                // stop if the screen is destroyed mid-script.
                lifecycleScope.launch {
                    delay(800)
                    data.add(OfficialData(0, "回复消息越多，得到的钻\n石也越多", false))
                    madapter.notifyItemInserted(data.size - 1)
                    findViewById<RecyclerView>(R.id.official_list).scrollToPosition(data.size - 1)
                    delay(2500)
                    data.add(OfficialData(0, "通过头像审核，大大增加\n回复率，你准备好了吗？", false))
                    madapter.notifyItemInserted(data.size - 1)
                    findViewById<RecyclerView>(R.id.official_list).scrollToPosition(data.size - 1)
                    delay(3000)
                    data.add(OfficialData(0, "通过真人认证后，所获得\n的钻石翻倍", false))
                    madapter.notifyItemInserted(data.size - 1)
                    findViewById<RecyclerView>(R.id.official_list).scrollToPosition(data.size - 1)
                    delay(2500)
                    findViewById<TextView>(R.id.chatPageInput).text = "好的"
                    findViewById<TextView>(R.id.official_bg).visibility = View.VISIBLE
                    findViewById<SVGAImageView>(R.id.officialSendSvgStart).visibility = View.VISIBLE
                    findViewById<SVGAImageView>(R.id.officialSendSvgStart).startAnimation()
                }
            }
        }
        findViewById<ImageView>(R.id.topViewBackRightIcon).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.official_list).apply {
            adapter = madapter
            layoutManager = LinearLayoutManager(context)
        }
        // The opening script runs once per initData. Each line refreshes the whole list, and the
        // reply controls appear only after the last delay.
        lifecycleScope.launch {
            delay(800)
            data.add(OfficialData(0, "欢迎来到${appName}", false))
            madapter.notifyDataSetChanged()
            delay(1500)
            data.add(OfficialData(0, "在${appName}，每回复一条消\n息，都可以获得钻石，钻\n石可无门槛提现哦", false))
            madapter.notifyDataSetChanged()
            delay(4000)
            data.add(OfficialData(0, "快回复消息试试？", false))
            madapter.notifyDataSetChanged()
            delay(2000)
            findViewById<TextView>(R.id.chatPageInput).text = "好的"
            findViewById<TextView>(R.id.official_bg).visibility = View.VISIBLE
            findViewById<SVGAImageView>(R.id.officialSendSvgStart).visibility = View.VISIBLE
            findViewById<SVGAImageView>(R.id.officialSendSvgStart).startAnimation()
        }
    }

    override fun start() {
    }

    /**
     * The body is empty and super is not called, so the system back key does not close this
     * screen. Only topViewBack or the end button leave it.
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        // Marks the assistant as seen each time the screen resumes.
        MessageKV.firstOfficial = 1
    }
}
