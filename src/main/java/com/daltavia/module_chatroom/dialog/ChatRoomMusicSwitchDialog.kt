/*
 * Builds a bottom dialog where the user picks whether lyrics are shown, sets microphone and music
 * volume, and, if room owner or manager, toggles the room's music switch. initView reads the saved
 * choices from MMKVCommonUtils, and each control writes its value back when it changes. Volume
 * changes go straight to TRTCEngine and MusicPlayerHelper. The lyrics choice is announced through
 * the activity-scoped ChatRoomMusicViewModel, and the room switch reads its state there and sends
 * its update through a view model owned by the parent fragment.
 */
package com.daltavia.module_chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogChatRoomMusicSwitchBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.pins_chatroom.viewmodel.ChatRoomSettingsManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_rtc.interfaces.MusicActionType
import com.daltavia.pins_rtc.trtc.TRTCEngine
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomMusicSwitchDialog : BaseDialogFragment() {

    companion object {
        /**
         * The source is stored in the arguments under "intent_open_source", so it is restored with
         * the fragment; it defaults to an empty string.
         */
        fun newInstance(source: String = ""): ChatRoomMusicSwitchDialog {
            val args = Bundle()
            args.putString("intent_open_source", source)
            val fragment = ChatRoomMusicSwitchDialog()
            fragment.arguments = args
            return fragment.apply {
                // The BOTTOM style is set so the dialog closes on back or on an outside touch, and
                // the screen behind it is not dimmed (dim amount 0).
                config = ConfigStyle.BOTTOM.apply {
                    cancelable = true
                    canceledOnTouchOutside = true
                    dimAmount = 0.0f
                }
            }
        }
    }

    /**
     * Assigned in onCreateContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ThreexdjyChatroomDialogChatRoomMusicSwitchBinding

    /**
     * Shared with the host activity, so musicSwitchInfo and roomInfo hold whatever other screens
     * of that activity set; either may be null.
     */
    private val lrcViewModel: ChatRoomMusicViewModel by activityViewModels()

    /**
     * Resolved lazily, on the first call to handleMusicSwitch.
     */
    private val globalRoomViewModel: GlobalChatRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }

    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 歌词按钮背景色 - 亮色
     */
    private val lrcBgColorLight by lazy {
        intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"))
    }

    /**
     * 歌词按钮背景色 - 暗色
     */
    private val lrcBgColorDark by lazy {
        intArrayOf(Color.parseColor("#1A389CFF"), Color.parseColor("#1AB4C0FF"))
    }

    /**
     * 歌词按钮文字色 - 亮色
     */
    private val lrcTextColorLight by lazy {
        Color.parseColor("#E6000000")
    }

    /**
     * 歌词按钮文字色 - 暗色
     */
    private val lrcTextColorDark by lazy {
        Color.parseColor("#FFFFFFFF")
    }

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogChatRoomMusicSwitchBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerViewClick()
        // With nothing stored, lyrics default to shown; passing true as isInitState keeps this
        // read from being written back to storage.
        handleLrcSwitch(MMKVCommonUtils.getBoolean(MMKVCommonKey.LRC_SWITCH, true), true)
        // registerViewClick has already attached the seek bar listeners, so a stored value that
        // differs from the bar's current progress fires onProgressChanged and is pushed to the
        // engine again; with nothing stored both volumes start at 100.
        mBinding.micSeekBar.setProgress(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MIC_VOLUME, 100))
        mBinding.musicSeekBar.setProgress(MMKVCommonUtils.getInt(MMKVCommonKey.CHAT_ROOM_MUSIC_VOLUME, 100))
        // Without music switch info, the room switch keeps the visibility set in the layout.
        lrcViewModel.musicSwitchInfo?.let {
            handleMusicSwitch(it.switchStatus)
        }
    }

    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {
    }

    private var mSource = ""

    private fun initArgs() {
        arguments?.also {
            // If the key is missing, mSource keeps its current value.
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    private fun registerViewClick() {
        addClickLrcSwitch()
        addMicSeekBarScrollListener()
        addMusicSeekBarScrollListener()
        addRoomSwitchButtonListener()
        addBackClickListener()
    }

    /**
     * 点击歌词开关
     */
    private fun addClickLrcSwitch() {
        // Both buttons post the same event with a null payload; the new state is carried only by
        // the LRC_SWITCH value that handleLrcSwitch stores just before the post.
        mBinding.showLrcButton.setOnClickListener {
            handleLrcSwitch(true, false)
            lrcViewModel.postEvent(MusicActionType.CLICK_MUSIC_LRC_SWITCH, null)
        }
        mBinding.hideLrcButton.setOnClickListener {
            handleLrcSwitch(false, false)
            lrcViewModel.postEvent(MusicActionType.CLICK_MUSIC_LRC_SWITCH, null)
        }
    }

    private fun handleLrcSwitch(showLrc: Boolean, isInitState: Boolean) {
        if (!isInitState) {
            MMKVCommonUtils.putBoolean(MMKVCommonKey.LRC_SWITCH, showLrc)
        }
        // The chosen button gets the Light text and background colors and the other button the
        // Dark ones; for example, showLrc false puts lrcBgColorLight on hideLrcButton.
        if (showLrc) {
            mBinding.showLrcButton.setTextColor(lrcTextColorLight)
            mBinding.hideLrcButton.setTextColor(lrcTextColorDark)
            mBinding.hideLrcButton.delegate.setBackgroundColors(lrcBgColorDark)
            mBinding.showLrcButton.delegate.setBackgroundColors(lrcBgColorLight)
        } else {
            mBinding.hideLrcButton.delegate.setBackgroundColors(lrcBgColorLight)
            mBinding.showLrcButton.delegate.setBackgroundColors(lrcBgColorDark)
            mBinding.hideLrcButton.setTextColor(lrcTextColorLight)
            mBinding.showLrcButton.setTextColor(lrcTextColorDark)
        }
    }

    private fun handleMusicSwitch(musicSwitch: Boolean) {
        // Only owners or managers see the button, and its label is one of two fixed texts chosen
        // by musicSwitch.
        if (globalRoomViewModel.isRoomOwner() || globalRoomViewModel.isRoomManager(10)) {
            mBinding.musicRoomSwitch.visible()
            if (musicSwitch) {
                mBinding.musicRoomSwitch.text = "关闭房间音乐"
            } else {
                mBinding.musicRoomSwitch.text = "打开房间音乐"
            }
        } else {
            mBinding.musicRoomSwitch.gone()
        }
    }

    private fun addMicSeekBarScrollListener() {
        mBinding.micSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so programmatic setProgress calls also reach TRTCEngine
                // and storage.
                TRTCEngine.getInstance().setAudioCaptureVolume(progress)
                MMKVCommonUtils.putInt(MMKVCommonKey.CHAT_ROOM_MIC_VOLUME, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun addMusicSeekBarScrollListener() {
        mBinding.musicSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Works like the mic bar, but the value goes to MusicPlayerHelper and the music
                // volume key.
                MusicPlayerHelper.getInstance().updateVolume(progress)
                MMKVCommonUtils.putInt(MMKVCommonKey.CHAT_ROOM_MUSIC_VOLUME, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun addRoomSwitchButtonListener() {
        mBinding.musicRoomSwitch.click {
            // The update is sent and the dialog closed only when both musicSwitchInfo and roomInfo
            // are non-null; otherwise the click does nothing. switchStatus and clickPosition are
            // passed exactly as stored.
            lrcViewModel.musicSwitchInfo?.let {
                lrcViewModel.roomInfo?.let { roomInfo ->
                    modifyViewModel.updateRoomMusicSwitch(roomInfo.roomId, it.switchStatus, it.clickPosition)
                    dismiss()
                }
            }
        }
    }

    private fun addBackClickListener() {
        mBinding.titleBar.setOnBackClickListener {
            dismiss()
        }
    }

    /**
     * Scoped to the parent fragment, so the dialog must be shown from a fragment; otherwise
     * requireParentFragment throws IllegalStateException on first access, which happens when the
     * room switch is clicked.
     */
    private val modifyViewModel: ChatRoomSettingsManageViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private fun observeLiveDataChange() {
    }
}
