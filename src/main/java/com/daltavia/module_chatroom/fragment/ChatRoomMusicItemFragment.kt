/*
 * Shows one tab of a chat room's music panel, chosen by the tab type in the arguments: tab 0 is
 * the now-playing queue, tab 1 the list of songs already chosen, and tab 2 search results.
 * newInstance puts the room id, tab type and source into the arguments, and initView reads them
 * back first, because the adapter, the refresh setup and the keyboard listener all depend on the
 * tab type. All tabs share one activity-scoped ChatRoomMusicViewModel: each fragment asks it for
 * pages, observes its LiveData results and action events, and drops events meant for other tabs.
 * On tab 0 a play board mirrors MusicPlayerHelper's current track, and syncMusicPlayBoard keeps
 * its rotating cover animation in step after every player change.
 */
package com.daltavia.module_chatroom.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.KeyboardUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomMusicAdapter
import com.daltavia.module_chatroom.bean.ChatRoomMusicActionBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentMusicItemBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.base.ConvertListViewModel
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_rtc.bean.ChatRoomMusicItemBean
import com.daltavia.pins_rtc.interfaces.MusicActionType
import com.daltavia.pins_rtc.utils.MusicPlayerHelper

class ChatRoomMusicItemFragment : BaseListFragment() {

    companion object {
        /**
         * Builds the fragment with its arguments; the three keys must match the ones initArgs
         * reads, or the fragment falls back to room 0, tab 0 and an empty source.
         */
        fun newInstance(roomId: Long, tabType: Int, source: String): ChatRoomMusicItemFragment {
            val fragment = ChatRoomMusicItemFragment()
            val args = Bundle().apply {
                putString("intent_open_source", source)
                putLong("intent_room_id", roomId)
                putInt("intent_tab_type", tabType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Tab selector read from the arguments: 0 now playing, 1 chosen list, 2 search; every observer
     * and handler below branches on it.
     */
    private var mTabType: Int = 0
    private var mRoomId: Long = 0
    /**
     * Non-null only between onCreateContentView and onDestroyView; the mBinding getter throws
     * IllegalStateException outside that window.
     */
    private var viewBinding: ThreexdjyChatroomFragmentMusicItemBinding? = null
    /**
     * Backing field for musicIconAnimation, cleared in onDestroyView so that the next view gets a
     * fresh animator aimed at its own icon.
     */
    private var viewMusicIconAnimation: ObjectAnimator? = null
    /**
     * Scoped to the activity, so sibling tab fragments observe the same LiveData and must filter
     * by tab type themselves.
     */
    private val lrcViewModel: ChatRoomMusicViewModel by activityViewModels()
    /**
     * Taken from the app-wide provider and used only for the owner and manager checks in
     * checkOperationPermission.
     */
    private val globalRoomViewModel : GlobalChatRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }

    // 保存播放的音乐信息，避免重复更新
    private var playMusicInfo: ChatRoomMusicItemBean? = null

    // 大前端路由
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }
    private var mSource: String = ""


    /**
     * Lazily creates the animator the first time it is read, so it always targets the musicIcon of
     * the binding that is current at that moment.
     */
    private val musicIconAnimation: ObjectAnimator
        get() {
            return viewMusicIconAnimation ?: createMusicIconAnimation().also {
                viewMusicIconAnimation = it
            }
        }

    /**
     * mBinding 不为空时，返回 mBinding，否则抛出异常
     */
    private val mBinding: ThreexdjyChatroomFragmentMusicItemBinding
        get() = checkNotNull(viewBinding)

    /**
     * One full turn every 10 seconds at constant speed, repeating until cancelled or paused; pause
     * and resume keep the current angle.
     */
    private fun createMusicIconAnimation(): ObjectAnimator {
        return ObjectAnimator.ofFloat(mBinding.musicIcon, "rotation", 0f, 360f).apply {
            duration = 10 * 1000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Lazy, so it captures mTabType on first access; initView runs initArgs before
     * registerViewClick and initRecycle touch the adapter, so the argument value is used.
     */
    private val mAdapter: ChatRoomMusicAdapter by lazy { ChatRoomMusicAdapter(mTabType) }


    override fun getListViewModel(): ConvertListViewModel<*, *> {
        TODO("Not yet implemented")
    }

    /**
     * Hands the bound RecyclerView to BaseListFragment; it requires the binding to exist.
     */
    override fun getRecycleView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }



    /**
     * Stores the binding before returning its root, so every later mBinding access works until
     * onDestroyView.
     */
    override fun onCreateContentView(): Any {
        viewBinding = ThreexdjyChatroomFragmentMusicItemBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Order matters: initArgs must run first because the keyboard listener, the adapter and the
     * refresh setup read mTabType and mRoomId.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initSoftKeyBoardListener(view)
        initTitleBar()
        registerViewClick()
        initRecycle()
        initMusicPlayBoard()
    }

    private fun initArgs() {
        arguments?.let {
            // Each getter is passed the current field as its default, so a missing key leaves the
            // initial value (empty source, room 0, tab 0).
            mSource = it.getString("intent_open_source", mSource)
            mRoomId = it.getLong("intent_room_id", mRoomId)
            mTabType = it.getInt("intent_tab_type", mTabType)
        }
    }

    /*
  监听软键盘弹起状态
   */
    private fun initSoftKeyBoardListener(view: View) {
        if (mTabType != 2) return
        val parent = mBinding.musicEmptyParent.tvErrorCopyRight
        KeyboardUtils.SoftKeyBoardListener(view) {
            val insets = ViewCompat.getRootWindowInsets(parent)
            // If the root insets are not available yet, the keyboard counts as hidden and the
            // notice stays visible.
            val showing = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            parent.visibility = if (showing) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        // 内部处理每个 页面逻辑
        observePageListChange()
        observePlayMusicTimeChange()
    }

    /**
     * The first load is always a refresh, which replaces the adapter data rather than appending to
     * it.
     */
    override fun lazyLoad() {
        loadPageData(true)
    }

    private fun registerViewClick() {
        // 已点列表需要处理 音乐的各种操作。
        addClickMusicPlayBt()
        addClickMusicNextBt()
        addMusicListClickListener()
    }

    /**
     * The search tab loads its data only through lazyLoad, so pull-to-refresh and load-more are
     * turned off; the other tabs map refresh to page reload and load-more to the next page.
     */
    private fun initRecycle() {
        mBinding.recyclerView.apply {
            animation = null
            adapter = mAdapter
        }
        if (mTabType == 2) {
            // 都不刷新
            mBinding.refreshLayout.setEnableLoadMore(false)
            mBinding.refreshLayout.setEnableRefresh(false)
        } else {
            mBinding.refreshLayout.setOnRefreshListener {
                loadPageData(true)
            }

            mBinding.refreshLayout.setOnLoadMoreListener {
                loadPageData(false)
            }
        }

    }

    private fun initMusicPlayBoard() {
        // 需要 ViewPager 第一个Tab 和 当前 tab 都满足条件，才去显示播放面板。
        syncMusicPlayBoard()
    }

    override fun onResume() {
        super.onResume()
        // The player may change tracks or pause while this fragment is off screen, so the board is
        // re-read from MusicPlayerHelper every time the fragment resumes.
        syncMusicPlayBoard()

    }


    private fun initTitleBar() {

    }

    /**
     * 加载不同Page的数据
     */
    private fun loadPageData(isRefresh: Boolean) {
        // Refresh or next page for this room and tab; the result arrives later through one of the
        // LiveData observers set up in observePageListChange.
        lrcViewModel.getMusicInfoList(mRoomId, isRefresh, mTabType, "")
    }

    /**
     * 处理页面数据
     */
    private fun observePageListChange() {
        // Registered for every tab, but handleDownload ignores tab 0 and any result whose tabType
        // differs from this fragment's, so only the matching list marks the item with download
        // state 2.
        lrcViewModel.musicOperationFailed.observe(viewLifecycleOwner){
            // 下载失败
            handleDownload(it, 2)
        }
        // A tab type outside 0 to 2 gets only the failure observer above, so it never receives
        // list data or action events.
        when (mTabType) {
            // 正在播放
            0 -> {
                observeMusicPlay()
                observeMusicActionEvent()
            }

            // 已点列表
            1 -> {
                observeMusicChoose()
                observeMusicChooseSuccess()
                observeMusicActionEvent()
            }

            // 搜索列表
            2 -> {
                observeMusicSearch()
                observeMusicChooseSuccess()
                observeMusicActionEvent()
            }


        }
    }

    /**
     * 观察音乐播放列表数据变化
     */
    private fun observeMusicPlay() {
        // A failed load closes both refresh indicators in the failed state and leaves the current
        // list untouched.
        lrcViewModel.musicPlayListLoadFailed.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh(false)
            mBinding.refreshLayout.finishLoadMore(false)
        }
        // A refresh result replaces the whole queue: the player is cleared, the list is swapped,
        // the player restarts from the first item, and the board or empty view is updated to
        // match.
        lrcViewModel.mMusicPlayRefreshResult.observe(viewLifecycleOwner) {
            // 重复进来，把播放器中的播放完成的歌曲清理掉
            MusicPlayerHelper.getInstance().clear()
            val refreshLayout = mBinding.refreshLayout
            if (mTabType != 2) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                refreshLayout.setEnableLoadMore(lrcViewModel.hasMoreMusicPlay)
            }
            mAdapter.setNewInstance(it.toMutableList())
            // 处理可能重新刷新的情况
            handleRestartMusic()
            if (it.isNullOrEmpty()) {
                // 空UI 时，由于没有page信息，此时无法 加载更多。
                handleEmptyView(true)
                mBinding.musicPlayBoard.gone()
                // 通知服务中清空
                MusicPlayerHelper.getInstance().playFinish()
            } else {
                handleEmptyView(false)
                syncMusicPlayBoard()
            }

            // 添加播放列表数据
            if (it.size > 0) {
                // Only non-empty results are passed on to the view model with addMusicList.
                lrcViewModel.addMusicList(it)
            }
        }

        lrcViewModel.mMusicPlayMoreResult.observe(viewLifecycleOwner) {
            // An empty adapter may be showing the empty view, so it is hidden as soon as a
            // non-null page arrives.
            if (mAdapter.data.size == 0 && it != null) {
                handleEmptyView(false)
            }
            mAdapter.addData(it)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // Load-more stays enabled only while the view model reports more now-playing pages.
            mBinding.refreshLayout.setEnableLoadMore(lrcViewModel.hasMoreMusicPlay)
        }
    }

    /**
     * 观察音乐已点数据变化
     */
    private fun observeMusicChoose() {
        lrcViewModel.musicOrderListLoadFailed.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh(false)
            mBinding.refreshLayout.finishLoadMore(false)
        }
        // Same refresh handling as the now-playing list, but with no player side effects, and
        // paging follows hasMoreMusicOrder.
        lrcViewModel.mMusicOrderRefreshResult.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.setEnableLoadMore(lrcViewModel.hasMoreMusicOrder)
            mAdapter.setNewInstance(it.toMutableList())
            if (it.isNullOrEmpty()) {
                // 空UI
                handleEmptyView(true)
            } else {
                handleEmptyView(false)
            }

        }

        lrcViewModel.mMusicOrderMoreResult.observe(viewLifecycleOwner) {
            mAdapter.addData(it)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.setEnableLoadMore(lrcViewModel.hasMoreMusicOrder)
        }
    }

    /**
     * 点播成功的歌曲
     */
    private fun observeMusicChooseSuccess() {
        // Shared across tabs, so the result's tabType must equal this tab's before the list is
        // touched.
        lrcViewModel.mChoseMusicResult.observe(viewLifecycleOwner) {
            // 如果资源ID 匹配才能更新。
            if (it != null && mTabType == it.tabType) {
                // 搜索的结果可能会为空
                val position =
                    MusicQueueItemPosition.find(mAdapter.data, it)
                // getOrNull turns a negative or out-of-range position from the lookup into a
                // no-op, so a song missing from this list changes nothing.
                mAdapter.data.getOrNull(position)?.let { bean ->
                    bean.isChoose = true
                    mAdapter.notifyItemChanged(position)
                }
            }

        }
    }

    /**
     * 观察音乐搜索数据变化
     */
    private fun observeMusicSearch() {
        // Search results always arrive as one full list, so load-more is disabled after every
        // result.
        lrcViewModel.mMusicSearchResult.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.setEnableLoadMore(false)
            mAdapter.setNewInstance(it.toMutableList())
            if (it.isNullOrEmpty()) {
                // 空UI
                handleEmptyView(true)
            } else {
                handleEmptyView(false)
            }
        }
    }

    /**
     * 监听所有的音乐操作事件。
     */
    private fun observeMusicActionEvent() {
        // Every tab that calls this receives every event; the handlers filter by tab, for example
        // topping, removal and finish events only act on tab 0, and download events only on tabs 1
        // and 2.
        lrcViewModel.mActionTypeResult.observe(viewLifecycleOwner) {

            if (ConfigValue.isOpenLog) LogUtil.d(TAG, "当前的音乐操作事件回调：$it")

            when (it.actionType) {
                // 置顶
                MusicActionType.TOPPING -> {
                    handleMusicTopping(it)
                }
                // 删除
                MusicActionType.REMOVER -> {
                    handleMusicRemove(it)
                }
                MusicActionType.PLAY_SINGLE_FINISH -> {
                    handleMusicPlayFinishSingle(it)
                }
                MusicActionType.PLAY_LIST_FINISH -> {
                    handleMusicPlayListFinish()
                }
                MusicActionType.START -> {
                    handleMusicPlayStart(it.musicInfo)
                }

                // 下载成功
                MusicActionType.DOWN_SUCCESS -> {
                    handleDownload(it.musicInfo, 0)
                }
                // 下载中
                MusicActionType.DOWNLOADING -> {
                    handleDownload(it.musicInfo, 1)
                }

                // 下载失败
                MusicActionType.DOWN_FAIL -> {
                    handleDownload(it.musicInfo, 2)
                }

                // 单击音乐操作面板暂停
                MusicActionType.CLICK_MUSIC_BOARD_PAUSE -> {
                    // Passes the paused state explicitly instead of querying the player, so the
                    // board shows the new state right away.
                    syncMusicPlayBoard(true)
                }

                // 单击音乐操作面板播放
                MusicActionType.CLICK_MUSIC_BOARD_PLAY -> {
                    syncMusicPlayBoard(false)
                }
                else -> {}
            }
        }
    }

    /**
     * 处理下载动画
     */
    private fun handleDownload(music: ChatRoomMusicItemBean?, state: Int) {
        // The now-playing list shows no download state.
        if (mTabType == 0) {
            return
        }
        if (music != null && mTabType == music.tabType) {
            val data = mAdapter.data
            // 找位置
            val position = MusicQueueItemPosition.find(data, music)
            data.getOrNull(position)?.let {
                it.downloadState = state
                mAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 处理音乐开始播放
     */
    private fun handleMusicPlayStart(music: ChatRoomMusicItemBean?) {
        // Ignores the passed track and re-reads the current one from MusicPlayerHelper instead.
        syncMusicPlayBoard()
    }

    /**
     * The default argument asks the player whether it is paused, and MusicBoardState.resolve turns
     * whether a track exists plus that flag into visible and playing. Hiding clears the name,
     * cover, cached track and tag, and cancels the spin so it restarts from zero. Showing reloads
     * the cover and name only when the track differs from playMusicInfo, so progress ticks for the
     * same song only touch the button and animation. The button tag is 1 while playing and 0
     * otherwise.
     */
    private fun syncMusicPlayBoard(paused: Boolean = MusicPlayerHelper.getInstance().isMusicPaused()) {
        if (mTabType != 0) {
            mBinding.musicPlayBoard.gone()
            return
        }

        val currentPlayMusic = MusicPlayerHelper.getInstance().localPlayingMusicInfo
        val state = MusicBoardState.resolve(currentPlayMusic != null, paused)
        if (!state.visible || currentPlayMusic == null) {
            playMusicInfo = null
            mBinding.musicPlayBoard.gone()
            mBinding.chatRoomMusicBoardBtLeft.tag = 0
            mBinding.musicName.text = ""
            mBinding.musicCover.setImageDrawable(null)
            if (musicIconAnimation.isStarted) {
                musicIconAnimation.cancel()
            }
            return
        }

        if (playMusicInfo != currentPlayMusic) {
            playMusicInfo = currentPlayMusic
            loadMusicPlayBoard(
                currentPlayMusic.imgUrl,
                currentPlayMusic.name,
                currentPlayMusic.singer
            )
        }

        mBinding.musicPlayBoard.visible()
        mBinding.chatRoomMusicBoardBtLeft.tag = if (state.playing) 1 else 0
        mBinding.chatRoomMusicBoardBtLeft.setBackgroundResource(
            if (state.playing) R.mipmap.threexdjy_chatroom_music_icon_play
            else R.mipmap.threexdjy_chatroom_music_icon_stop
        )
        if (state.playing) {
            // A paused animator resumes from its current angle, and an animator that has never run
            // is started; an animator that is already running is left alone.
            if (musicIconAnimation.isPaused()) {
                musicIconAnimation.resume()
            } else if (!musicIconAnimation.isStarted) {
                musicIconAnimation.start()
            }
        } else if (musicIconAnimation.isStarted) {
            musicIconAnimation.pause()
        }
    }

    /**
     * 加载正在播放的音乐信息
     */
    private fun loadMusicPlayBoard(iconUrl: String?, musicName: String?, singer: String?) {
        // Only tab 0 has a play board; other tabs return without touching the views.
        if (mTabType != 0) return

        // A null or blank cover URL clears the image, so the previous track's cover is not left on
        // screen.
        if (!iconUrl.isNullOrBlank()) {
            ImageLoaderUtils.loadCircleIcon(mBinding.musicCover, iconUrl)
        } else {
            mBinding.musicCover.setImageDrawable(null)
        }
        // The board text is the song name and the singer joined by a hyphen.
        val musicName = "$musicName-$singer"
        mBinding.musicName.text = musicName
    }


    /**
     * 播放列表刷新成功后，接口返回的数据为空时，则任务所有歌曲播放完毕了
     */
    private fun handleMusicPlayListFinish() {
        // The list is emptied and the board hidden, but the animator is only paused, so a later
        // resume continues from the same angle.
        if (mTabType != 0) return
        // 显示空View
        handleEmptyView(true)
        mAdapter.setNewInstance(null)
        mBinding.musicPlayBoard.gone()
        if (musicIconAnimation.isRunning) {
            musicIconAnimation.pause()
        }
    }

    /**
     * 单曲播放完成。
     * 会影响到 空 UI 和 播放动画。
     */
    private fun handleMusicPlayFinishSingle(result: ChatRoomMusicActionBean) {
        // 播放完成后，把直接把这个Item 清理掉，并且更新播放动画。
        if (mTabType != 0) return

        // The board is synced before the list changes, so it already reflects the player's next
        // track.
        syncMusicPlayBoard()

        // 查找当前播放歌曲是否在当前列表中
        val position =
            MusicQueueItemPosition.find(
                mAdapter.data,
                result.musicInfo
            )
        // A negative position means the finished track is not in this list, so nothing is removed.
        if (position < 0) return
        mAdapter.removeAt(position)
        val empty = mAdapter.data.isEmpty()
        handleEmptyView(empty)
        // Clearing playMusicInfo makes the next visible sync reload the cover and name even if the
        // same track returns.
        if (empty) {
            playMusicInfo = null
            mBinding.musicPlayBoard.gone()
            if (musicIconAnimation.isRunning) {
                musicIconAnimation.pause()
            }
        }
    }

    /**
     * 手动置顶
     */
    private fun handleMusicTopping(result: ChatRoomMusicActionBean) {
        if (mTabType != 0) {
            return
        }
        // Example: with [A playing, B, C], topping C removes it and inserts it at index 1, giving
        // [A, C, B], so the playing row stays first; with nothing playing, [B, C] becomes [C, B].
        result.musicInfo?.let {
            // 移除并添加头部，位置为1的需要考虑是否为正在播放的歌曲。
            mAdapter.remove(it)
            if (MusicPlayerHelper.getInstance().localPlayingMusicInfo != null) {
                mAdapter.addData(1, it)
            } else {
                mAdapter.addData(0, it)
            }
        }
    }

    /**
     * 移除音乐
     */
    private fun handleMusicRemove(result: ChatRoomMusicActionBean) {
        if (mTabType != 0) return
        result.musicInfo?.let { mAdapter.remove(it) }
        // After the local removal the view model is asked to play, so playback continues with what
        // remains.
        lrcViewModel.playMusic()
    }

    /**
     * 点击播放暂停按钮 play/pause。
     */
    private fun addClickMusicPlayBt() {
        // Starts with tag 0 (not playing) until the first sync sets the real state.
        mBinding.chatRoomMusicBoardBtLeft.tag = 0
        mBinding.chatRoomMusicBoardBtLeft.setOnClickListener {
            val musicPlayer = MusicPlayerHelper.getInstance()
            if (musicPlayer.localPlayingMusicInfo == null) return@setOnClickListener
            // Branches on the player's own paused flag: when paused, handleClickPauseMusic resumes
            // playback; otherwise handleClickPlayMusic pauses it. With no current track the click
            // does nothing.
            if (musicPlayer.isMusicPaused()) {
                handleClickPauseMusic(it)
                return@setOnClickListener
            }
            if (!musicPlayer.isMusicPaused()) {
                handleClickPlayMusic(it)
            }
        }
    }
    /**
     * Grants control to the room owner, to a user for whom isRoomManager(10) holds, or to the user
     * whose id matches the current track's userId; with no current track only the first two apply.
     */
    private fun checkOperationPermission(): Boolean {
        if (globalRoomViewModel.isRoomOwner()){
            return true
        }
        if (globalRoomViewModel.isRoomManager(10)){
            return true
        }
        val musicInfo =MusicPlayerHelper.getInstance().localPlayingMusicInfo
        return musicInfo != null && musicInfo.userId == AppAccountHelper.getUserId()
    }
    /**
     * Despite its name, this pauses playback: it notifies the player, sets tag 0, pauses the view
     * model and the spin, and shows the stop icon. The final syncMusicPlayBoard re-reads the
     * player, so the board ends in whatever state the player reports.
     */
    private fun handleClickPlayMusic(view:View) {
        if (!checkOperationPermission()){
            ToastUtil.showToast("权限不足")
            return
        }
        // 1 暂停音乐。todo 通知切歌或播放的容错处理，保证播放状态和切歌的状态一致。
        if (MusicPlayerHelper.getInstance()
                .localPlayingMusicInfo != null
        ) {
            // 通知底层暂停
            MusicPlayerHelper.getInstance()
                .sendMusicPlayBoardAction(1)
        }

        // Tag 0 means not playing, matching the value syncMusicPlayBoard writes when paused.
        view.tag = 0

        // 暂停音乐并停止动画
        lrcViewModel.pauseMusic()

        if (musicIconAnimation.isRunning) {
            musicIconAnimation.pause()
        }

        // 修改为播放图标
        mBinding.chatRoomMusicBoardBtLeft.setBackgroundResource(R.mipmap.threexdjy_chatroom_music_icon_stop)
        syncMusicPlayBoard()
    }

    /**
     * Resumes playback, the mirror of handleClickPlayMusic: it notifies the player, calls
     * replayMusic, sets tag 1 and shows the play icon, then lets syncMusicPlayBoard settle the
     * final state from the player.
     */
    private fun handleClickPauseMusic(view: View) {
        if (!checkOperationPermission()){
            ToastUtil.showToast("权限不足")
            return
        }
        // 恢复音乐
        if (MusicPlayerHelper.getInstance()
                .localPlayingMusicInfo != null
        ) {
            // 通知底层恢复播放
            MusicPlayerHelper.getInstance()
                .sendMusicPlayBoardAction(2)
        }

        lrcViewModel.roomInfo
        // 启动音乐。todo 通知切歌或播放的容错处理，保证播放状态和切歌的状态一致。
        lrcViewModel.replayMusic()
        view.tag = 1
        // This resumes the spin only when the animator was paused; a running animator keeps its
        // angle.
        if (musicIconAnimation.isPaused) {
            musicIconAnimation.resume()
        }
        // 修改为暂停图标
        mBinding.chatRoomMusicBoardBtLeft.setBackgroundResource(R.mipmap.threexdjy_chatroom_music_icon_play)
        syncMusicPlayBoard()
    }

    /**
     * 列表刷新后，从第一首重新开始
     */
    private fun handleRestartMusic() {
        // Restarts the player from the first row of the refreshed list; an empty list leaves the
        // player as clear() left it.
        val dates = mAdapter.data
        if (dates != null && dates.size > 0) {
            MusicPlayerHelper.getInstance().reStart(dates[0])
        }

    }

    /**
     * 点击下一首
     */
    private fun addClickMusicNextBt() {
        // Checks run in order: an unsynced player aborts with a toast, then missing permission
        // aborts with a toast; only then is the track changed, and only on tab 0 with a playing
        // track.
        mBinding.chatRoomMusicBoardBtRight.click {
            if (syncMissingPlayback()) return@click
            if (!checkOperationPermission()){
                ToastUtil.showToast("权限不足")
                return@click
            }
            if (MusicPlayerHelper.getInstance()
                    .getPlayIngMusicInfo() != null && mTabType == 0
            ) {
                mBinding.chatRoomMusicBoardBtLeft.tag = 0
                // The spin is paused before changeMusic, and the following sync resumes or
                // restarts it according to the new track's state.
                if (musicIconAnimation.isRunning) {
                    musicIconAnimation.pause()
                }
                MusicPlayerHelper.getInstance().changeMusic()
                syncMusicPlayBoard()
            }
        }
    }

    /**
     * 点击事件包含 移除，点歌，置顶，切歌，纠错
     */
    private fun addMusicListClickListener() {
        // Click types 3 to 7 map to remove, choose, top, skip and report; any other value is
        // ignored.
        mAdapter.setOnItemMenuClickLister { itemData, position, clickType ->
            when (clickType) {
                // 移除
                3 -> {
                    removeMusic(itemData, MusicActionType.REMOVER)
                }

                // 点歌，只处理已点和搜索列表时才需要
                4 -> {
                    // The row index is stored on the bean before the choose request, so it travels
                    // with the item to the view model.
                    itemData.clickPosition = position
                    lrcViewModel.chooseMusic(mRoomId, itemData, mTabType)
                }

                // 置顶，只处理已点列表时处理，需通知接口置顶。
                5 -> {
                    lrcViewModel.toppingMusic(itemData)
                }
                // 切歌
                6 -> {
                    // Same guard sequence and track change as the next button on the play board.
                    if (syncMissingPlayback()) return@setOnItemMenuClickLister
                    if (!checkOperationPermission()){
                        ToastUtil.showToast("权限不足")
                        return@setOnItemMenuClickLister
                    }
                    mBinding.chatRoomMusicBoardBtLeft.tag = 0
                    if (musicIconAnimation.isRunning) {
                        musicIconAnimation.pause()
                    }
                    MusicPlayerHelper.getInstance().changeMusic()
                    syncMusicPlayBoard()
                }
                // 纠错
                7 -> {
                    // Opens the report page only when the item carries a reportURL; otherwise the
                    // click does nothing.
                    itemData.reportURL?.let {
                        AppUtils.jumpToMyWebPage(requireActivity(), it, "",false)
                    }
                }
            }
        }
    }

    /**
     * 移除某首歌曲
     */
    private fun removeMusic(info: ChatRoomMusicItemBean, actionType: MusicActionType) {
        if (ConfigValue.isOpenLog) LogUtil.d(TAG, "移除音乐 3:$info")
        // The view model performs the removal; the list changes later through the REMOVER action
        // event on tab 0.
        lrcViewModel.removeMusic(mRoomId, info, actionType)
    }

    /**
     * Returns true, meaning the caller should stop, when the player has no local track yet; in
     * that case it first asks the player to resume any pending music and tells the user to retry.
     */
    private fun syncMissingPlayback(): Boolean {
        val musicPlayer = MusicPlayerHelper.getInstance()
        if (musicPlayer.localPlayingMusicInfo != null) return false

        musicPlayer.resumePendingMusic()
        ToastUtil.showToast("正在同步播放状态，请稍后重试")
        return true
    }

    override fun onDestroyView() {
        // The animator holds a reference to the old icon view, so it is cancelled and detached,
        // and musicIconAnimation will build a new one for the next view.
        viewMusicIconAnimation?.cancel()
        viewMusicIconAnimation?.setTarget(null)
        viewMusicIconAnimation = null
        playMusicInfo = null
        // The adapter is a lazy field that outlives the view, so its item callback and the view
        // listeners are cleared before the binding is dropped.
        mAdapter.setOnItemMenuClickLister(null)
        viewBinding?.let { binding ->
            binding.recyclerView.adapter = null
            binding.refreshLayout.setOnRefreshListener(null)
            binding.refreshLayout.setOnLoadMoreListener(null)
            binding.chatRoomMusicBoardBtLeft.setOnClickListener(null)
            binding.chatRoomMusicBoardBtRight.setOnClickListener(null)
            binding.musicEmptyParent.tvErrorRetry.setOnClickListener(null)
        }
        super.onDestroyView()
        // Cleared after super.onDestroyView, so base-class teardown can still reach the views
        // through mBinding.
        viewBinding = null
    }

    /**
     * 1 如果是 正在播放界面，显示空View，并提示 去点歌
     * 2 如果是 已点或搜索界面，显示空View，并提示 联系客服
     */
    private fun handleEmptyView(isShow: Boolean) {
        // Hiding only hides the container; showing also sets the text and button for the tab.
        // Other tab values show the container with whatever text it already had.
        val emptyParent = mBinding.musicEmptyParent
        if (!isShow) {
            emptyParent.musicEmptyContainer.gone()
            return
        }
        emptyParent.musicEmptyContainer.visible()

        when (mTabType) {
            // 已点 搜索空View
            2,
            1 -> {
                emptyParent.tvErrorContent.text = "还没有人分享歌曲，请联系客服反馈"
                emptyParent.tvErrorRetry.apply {
                    text = "联系客服"
                    // The listener is set each time the view is shown and cleared in
                    // onDestroyView; with no IAppService registered, the click does nothing.
                    setOnClickListener {
                        appModuleRouter?.startCustomerWebActivity()
                    }
                }
            }

            // 正在播放 空View
            0 -> {
                emptyParent.tvErrorContent.text = "还没有歌曲哦~"
                emptyParent.tvErrorRetry.apply {
                    text = "去点歌"
                    setOnClickListener {
                        // Posts a GO_CHOOSE_MUSIC_BUTTON event through the shared view model
                        // instead of navigating directly, leaving the response to whoever observes
                        // that event.
                        lrcViewModel.postEvent(MusicActionType.GO_CHOOSE_MUSIC_BUTTON, null)
                    }
                }
            }
        }
    }

    // 观察音乐播放进度时间时，做一次刷新。
    // 注意切换到已点按钮后，不观察了。
    private fun observePlayMusicTimeChange() {
        // The tab is checked both before registering and in each callback, so only tab 0 re-syncs
        // its board on progress ticks.
        if (mTabType != 0) return
        lrcViewModel.mMusicPlayTimeResult.observe(viewLifecycleOwner) {
            if (mTabType != 0) return@observe
            // 此处需要做一次 播放歌曲的判断，如果不一致，则要刷新掉它。
            syncMusicPlayBoard()
        }
    }
}
