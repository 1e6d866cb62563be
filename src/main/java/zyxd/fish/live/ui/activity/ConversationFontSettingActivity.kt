/*
 * Lets the user pick a text size level for the message list and choose whether titles are bold,
 * with a live preview. Saved values are loaded from ConversationFontSizeUtils into selectedLevel
 * and titleBoldEnabled. The switch and seek bar change only these fields and the preview, and
 * nothing is stored until the top bar's done button calls saveAndFinish. Saving writes both
 * values, posts a MessageFontSizeChanged event carrying the level, and closes the page, while
 * leaving through the back control discards the edits.
 */
package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import com.callenia.baselibrary.utils.ConversationFontSizeUtils
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_common.event.ConversationEvent

import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ToastUtil

/**
 * 消息列表文字大小设置页
 */
class ConversationFontSettingActivity : BaseActivity() {
    /**
     * The level being edited. applyFontLevel labels 1 and 2 as larger sizes and any other value,
     * including 0, as 标准.
     */
    private var selectedLevel = 0
    private var titleBoldEnabled = true
    /**
     * Resolved on the first applyFontLevel call, after the layout is set. NONE is used because
     * only the UI thread touches it in this class.
     */
    private val previewTextViews by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            findViewById<TextView>(R.id.tvPreviewSelfMessage),
            findViewById<TextView>(R.id.tvPreviewMessageOne),
            findViewById<TextView>(R.id.tvPreviewMessageTwo)
        )
    }

    override fun initData() {
    }

    override fun initView() {
        selectedLevel = ConversationFontSizeUtils.getSavedLevel()
        titleBoldEnabled = ConversationFontSizeUtils.isTitleBoldEnabled()
        // 顶栏统一使用标准样式，右侧使用自定义小号完成按钮样式。
        AppUtil.initBackView(this, "消息列表字体", 0, false, "完成") {
            if (it == EventType.TOP_VIEW_RIGHT_ICON) {
                saveAndFinish()
            } else {
                finish()
            }
        }
        initDoneButtonStyle()

        val switchBoldTitle = findViewById<Switch>(R.id.switchBoldTitle)
        switchBoldTitle.isChecked = titleBoldEnabled
        // Only the field changes here; the stored flag is written in saveAndFinish.
        switchBoldTitle.setOnCheckedChangeListener { _, isChecked ->
            titleBoldEnabled = isChecked
        }

        val seekBar = findViewById<SeekBar>(R.id.seekFontSize)
        // Progress is set before the listener is registered, so onProgressChanged does not run for
        // it and applyFontLevel is called directly for the initial preview.
        seekBar.progress = ConversationFontSizeUtils.progressFromLevel(selectedLevel, seekBar.max)
        applyFontLevel(selectedLevel)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val max = seekBar?.max ?: return
                val newLevel = ConversationFontSizeUtils.levelFromProgress(progress, max)
                // Skips programmatic changes that keep the same level, such as the snap in
                // onStopTrackingTouch. A user drag always re-applies the level, even when it is
                // unchanged.
                if (newLevel == selectedLevel && !fromUser) return
                selectedLevel = newLevel
                applyFontLevel(selectedLevel)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Setting progress here is programmatic, so onProgressChanged runs with fromUser
                // false and, since the level is unchanged, returns early.
                if (seekBar == null) return
                // 拖拽结束再吸附到离散档位。
                seekBar.progress = ConversationFontSizeUtils.progressFromLevel(selectedLevel, seekBar.max)
            }
        })
    }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_conversation_font_setting
    }

    override fun start() {
    }

    private fun applyFontLevel(level: Int) {
        val sizeDp = ConversationFontSizeUtils.getTextSizeDp(level)
        // Sizes are in dp, so the preview scales with screen density but ignores the system font
        // scale.
        previewTextViews.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp) }
        // Any level other than 1 or 2 shows 标准.
        findViewById<TextView>(R.id.tvFontLevel).text = when (level) {
            1 -> "稍大"
            2 -> "最大"
            else -> "标准"
        }
    }

    private fun saveAndFinish() {
        ConversationFontSizeUtils.saveLevel(selectedLevel)
        ConversationFontSizeUtils.saveTitleBoldEnabled(titleBoldEnabled)
        // Posted after both values are saved, so a receiver that reads the stored settings already
        // gets the new ones.
        EventBusUtils.postEvent(ConversationEvent.MessageFontSizeChanged(selectedLevel))
        ToastUtil.showToast("保存成功")
        finish()
    }

    /**
     * Turns the top bar's right text into a small centered button. It runs after initBackView, so
     * these settings override whatever that setup applied to the view.
     */
    private fun initDoneButtonStyle() {
        val btn = findViewById<TextView>(R.id.topViewBackRightText)
        btn.setTextColor(Color.WHITE)
        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        btn.gravity = Gravity.CENTER
        btn.background = getDrawable(R.drawable.threexdjy_conversation_font_done_btn_bg)
        // The cast expects the inflated view to already have layout params. Assigning them back
        // applies the 48 by 24 dp size converted to pixels.
        val params = btn.layoutParams as ViewGroup.LayoutParams
        params.width = ArmsUtils.dp2px(48f)
        params.height = ArmsUtils.dp2px(24f)
        btn.layoutParams = params
    }
}
