package com.daltavia.module_chatroom.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomBinding
import com.daltavia.module_chatroom.event.ChatRoomShowUserCardEvent
import com.daltavia.module_chatroom.micview.interf.IChatRoomView
import com.daltavia.pins_chatroom.event.ChatRoomUpdateNameEvent
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.interfaces.MusicActionType
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomFragment : BaseFragment(), IChatRoomView {
    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomBinding
    private var musicBaseInfo: String? = null

    private fun observeLrcData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lrcViewModel.lrcPositionFlow.collect { index ->
                    scrollLrcPosition(index)
                }
            }
        }
    }

    /**
     * 滚动歌词到指定位置
     */
    private fun scrollLrcPosition(index: Int) {
        val adapter = mBinding.chatRoomLrcRv.adapter ?: return
        val layoutManager = mBinding.chatRoomLrcRv.layoutManager ?: return
        // A mismatch means the adapter has changed but the layout manager has not yet laid out the
        // new data, so scrolling now could target a row that does not exist; the consistency check
        // runs instead and this tick is skipped.
        if (adapter.itemCount != layoutManager.itemCount) {
            checkLrcAdapterConsistency()
            return
        }
        if (ConfigValue.isOpenLog) {
            LogUtil.d(
                TAG,
                "当前的滚动位置歌词 adapterCount:${adapter.itemCount}_layoutCount:${layoutManager.itemCount}_index:${index}_position:${MusicPlayerHelper.getInstance().remoteLrcPosition}"
            )
        }
        // An empty adapter while the player still holds lyric entries means the board was never
        // filled for the current song, so it is loaded here rather than scrolled.
        if (adapter.itemCount == 0) {
            if (MusicPlayerHelper.getInstance().lrcEntries.isNotEmpty()) {
                if (ConfigValue.isOpenLog) LogUtil.d(
                    TAG,
                    "当前的滚动位置歌词 adapterCount:校验加载歌词面板:${MusicPlayerHelper.getInstance().remoteLrcPosition}"
                )
                handleLoadLrcBoard()
            }
            return
        }
        // Index -2 and -1 are not rows: they only resync the board to the player's current
        // position, and -2 acts only when the layout manager reports not first, while -1 acts only
        // when it reports first.
        if (index == -2) {
            if (lrcLayoutManager.isFirst().not()) {
                // A negative current position means no line is active yet, so nothing is
                // highlighted or scrolled.
                MusicPlayerHelper.getInstance().currentUiLrcPosition.takeIf { it >= 0 }
                ?.let { position ->
                    ChatRoomMusicUiSafety.validPosition(position, adapter.itemCount)?.let {
                        // The running smooth scroll is stopped first so it does not keep moving
                        // the list away from the newly highlighted line.
                        mBinding.chatRoomLrcRv.stopScroll()
                        mLrcAdapter.setCurrentPosition(position)
                    }
                    ChatRoomMusicUiSafety.validPosition(position, layoutManager.itemCount)?.let {
                        lrcLayoutManager.smoothScrollToPosition(
                            mBinding.chatRoomLrcRv,
                            null,
                            position
                        )
                    }
                }
            }
        } else if (index == -1) {
            if (lrcLayoutManager.isFirst()) {
                MusicPlayerHelper.getInstance().currentUiLrcPosition.takeIf { it >= 0 }
                ?.let { position ->
                    ChatRoomMusicUiSafety.validPosition(position, adapter.itemCount)?.let {
                        mBinding.chatRoomLrcRv.stopScroll()
                        mLrcAdapter.setCurrentPosition(position)
                    }
                    ChatRoomMusicUiSafety.validPosition(position, layoutManager.itemCount)?.let {
                        lrcLayoutManager.smoothScrollToPosition(
                            mBinding.chatRoomLrcRv,
                            null,
                            position
                        )
                    }
                }
            }
        } else {
            if (lrcLayoutManager.isFirst()) {
                MusicPlayerHelper.getInstance().currentUiLrcPosition.takeIf { it >= 0 }
                ?.let { position ->
                    ChatRoomMusicUiSafety.validPosition(position, adapter.itemCount)?.let {
                        mBinding.chatRoomLrcRv.stopScroll()
                        mLrcAdapter.setCurrentPosition(position)
                    }
                    ChatRoomMusicUiSafety.validPosition(position, layoutManager.itemCount)?.let {
                        lrcLayoutManager.smoothScrollToPosition(
                            mBinding.chatRoomLrcRv,
                            null,
                            position
                        )
                    }
                }
            }
            // A real line index is clamped against both counts as well; for example, index 12 with
            // 10 rows neither highlights nor scrolls.
            ChatRoomMusicUiSafety.validPosition(index, adapter.itemCount)?.let {
                mBinding.chatRoomLrcRv.stopScroll()
                mLrcAdapter.setCurrentPosition(index)
            }
            ChatRoomMusicUiSafety.validPosition(index, layoutManager.itemCount)?.let {
                lrcLayoutManager.smoothScrollToPosition(mBinding.chatRoomLrcRv, null, index)
            }
        }
    }

    /**
     * 设置音乐信息气泡
     */
    private fun handleLoadMusicInfo(musicDesc: String?) {
        // The same description arriving again is ignored, so the text and views are not reset on
        // every repeat; TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(musicDesc, musicBaseInfo)) return
        musicBaseInfo = musicDesc
        mBinding.chatRoomMusicName.text = musicDesc
        gone(mBinding.chooseSongIcon)
        visible(mBinding.chatRoomMusicPlayParent)
    }

    /**
     * 点歌板相关的，即为播放列表相关的监听
     */
    private fun observeMusicAction() {
        lrcViewModel.mActionTypeResult.observe(this) { bean ->
            when (bean.actionType) {
                MusicActionType.PLAY_LIST_FINISH -> {
                    if (ConfigValue.isOpenLog) LogUtil.d(TAG, "播放列表结束 2")
                    handleMusicPlayListFinish()
                }

                MusicActionType.START -> handleMusicPlayStart(bean.musicInfo)
                MusicActionType.PLAY_SINGLE_FINISH -> {
                    // The lyric board is cleared before the single-finish handling so the finished
                    // song's lines are not left on screen.
                    resetLrcAdapter()
                    handelMusicSinglePlayFinish()
                }

                MusicActionType.CLICK_MUSIC_LRC_SWITCH -> handleMusicLrcSwitch()
                MusicActionType.NEXT_MUSIC_ON_LIST,
                MusicActionType.NEXT_MUSIC_ON_BOARD,
                -> resetLrcAdapter()

                else -> {}
            }
        }
    }

    /**
     *  控制歌词的开关显示隐藏
     */
    private fun handleMusicLrcSwitch() {
        // With no stored value the lyrics default to shown; invisible rather than gone keeps the
        // list's space in the layout.
        val lrcSwitch = MMKVCommonUtils.getBoolean(MMKVCommonKey.LRC_SWITCH, true)
        if (lrcSwitch) {
            visible(mBinding.chatRoomLrcRv)
        } else {
            invisible(mBinding.chatRoomLrcRv)
        }
    }

    /**
     * 背景音乐开关相关监听
     */
    private fun observeMusicSwitch() {
        lrcViewModel.musicSwitchInfo?.let {
            handleChooseMusicIcon()
        }
    }

    /**
     * 进入不同的房间之后，歌词面板的限制播放功能
     */
    private fun initLrcPlayByMinChatRoom() {
        // 最小化播放当前房间歌曲结束了则重新设置歌词
        if (MusicPlayerHelper.getInstance().isMinChatRoomState && MusicPlayerHelper.getInstance().localPlayingMusicInfo == null) {
            handleMusicPlayListFinish()
        }
        MusicPlayerHelper.getInstance().isMinChatRoomState = false
    }

    /**
     * 播放列表全部结束了的情况
     */
    private fun handleMusicPlayListFinish() {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, "播放列表结束 3")
            LogUtil.d(TAG, "重置加载歌词的地方 3")
        }

        // 1.重置歌词面板

        resetLrcAdapter()

        // 2.隐藏音乐气泡，显示点播按钮
        handleChooseMusicIcon()
        gone(mBinding.chatRoomMusicPlayParent)
        mBinding.chatRoomMusicName.text = ""
        mBinding.chatRoomMusicTime.text = ""

        // The local song is cleared before playFinish so that later checks for a null playing
        // song, such as the minimized-room check, see the list as ended.
        MusicPlayerHelper.getInstance().localPlayingMusicInfo = null
        MusicPlayerHelper.getInstance().playFinish()
    }

    /**
     * 重置歌词面板
     */
    private fun handleMusicPlayStart(music: ChatRoomMusicItemBean?) {
        // Any previous song is finished and the board cleared before the new song is shown; a null
        // song falls back to the choose-song button.
        MusicPlayerHelper.getInstance().playFinish()
        if (ConfigValue.isOpenLog) LogUtil.d(TAG, "重置加载歌词的地方 4")
        resetLrcAdapter()
        music?.let {
            gone(mBinding.chooseSongIcon)
            visible(mBinding.chatRoomMusicPlayParent)
            mBinding.chatRoomMusicName.text = "${it.name}-${it.singer}"
        } ?: run {
            handleChooseMusicIcon()
            gone(mBinding.chatRoomMusicPlayParent)
        }
    }

    /**
     * Delivered on the main thread because it writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRoomNameEvent(event: ChatRoomUpdateNameEvent) {
        mBinding.includedTopBarLayout.tvRoomName.text = event.roomName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRoomUserCardEvent(event: ChatRoomShowUserCardEvent) {
        showChatRoomUserInfoDialog(event.userId)
    }

    /**
     * 差距不为 0 的时候 间距40
     * 差距为 0 的时候 间距为0
     */
    private fun updateChatContentMarginByKeyBord(container: View, margin: Int) {
        // Any nonzero difference, positive or negative, gives a 40dp bottom margin, and only zero
        // gives 0.
        val finalMargin = if (margin > 0 || margin < 0) {
            AppUtils.dip2px(40f)
        } else {
            0
        }

        // This cast throws if the container's layout params do not support margins.
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = finalMargin
        // The params are set back so the view lays out again with the new margin.
        container.layoutParams = params
    }

}
