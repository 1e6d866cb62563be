/*
 * Shows a floating icon for a queue of red-envelope tasks, and counts down to each task's open
 * time. addData, initData and removeData rebuild an immutable state held in a StateFlow; the list
 * is always sorted by openTimestamp, and the earliest task is the current one. A collector started
 * at construction redraws the icon, avatar, count, description and a CountDownTimer whenever that
 * state changes. Tasks of type 4 that have not yet auto-played also get a coroutine countdown,
 * which reports them to the listener with code 1 when time runs out. A lifecycle observer pauses
 * and resumes both timers, and detaching or destroy calls safeRelease, which ends the view's use
 * for good.
 */
package com.daltavia.module_chatroom.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.callback.CallBackObjInt
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomViewRedEnvelopesIconBinding
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesIconBean
import com.daltavia.pins_common.utils.CountDownTimerUtil
import com.daltavia.pins_common.utils.ImageLoaderUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The two-argument form comes from JvmOverloads, so layout inflation can call it. The attrs
 * argument must still be passed, even as null.
 */
class ChatRoomRedEnvelopesIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // 数据模型
    data class RedEnvelopeState(
        val taskList: List<ChatMsgRedEnvelopesBean> = emptyList(),
        val currentTask: ChatMsgRedEnvelopesBean? = null,
        val isVisible: Boolean = false
    )

    private val TAG = "ChatRoomRedEnvelopesIconView_"
    /**
     * There is one lock for each piece of mutable plumbing: timerLock guards countDownTimer,
     * jobLock guards skyCollectJob, and lifecycleLock guards lifecycleObserver.
     */
    private val timerLock = Any()
    private val jobLock = Any()
    private val lifecycleLock = Any()

    // 资源管理
    private val isReleased = AtomicBoolean(false)
    /**
     * This is cleared on detach. onTick reads it so that a timer still running stops as soon as
     * the view leaves the window.
     */
    private val isViewAttached = AtomicBoolean(false)
    /**
     * This is set by pauseTimer and consumed by resumeTimer, so one pause leads to at most one
     * restart.
     */
    private val isPaused = AtomicBoolean(false)

    // 核心组件
    private var skyCollectJob: Job? = null
    /**
     * The owner is held weakly, so the view does not keep a destroyed screen alive. Every use must
     * cope with get() returning null.
     */
    private var mLifecycleOwner: WeakReference<LifecycleOwner>? = null
    /**
     * Listener codes: 0 means the user tapped the icon, and 1 means a type-4 countdown reached
     * zero or was already due.
     */
    private var mListener: CallBackObjInt? = null
    private var countDownTimer: CountDownTimer? = null

    // 响应式状态
    private val _redEnvelopeState = MutableStateFlow(RedEnvelopeState())
    private val redEnvelopeState: StateFlow<RedEnvelopeState> = _redEnvelopeState.asStateFlow()
    private var uiStateJob: Job? = null
    private var lifecycleObserver: LifecycleEventObserver? = null

    // 复用的协程计时器
    private val skyFlowTimer = CountDownTimerUtil()

    // ViewBinding
    private val mViewBinding by lazy {
        // The layout is inflated and attached on first access. In practice that happens in
        // setClick or in the first updateUI.
        ThreexdjyChatroomViewRedEnvelopesIconBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    init {
        initView()
    }

    private fun initView() {
        setupFlowObservers()
    }

    /**
     * This runs from init, before any owner has been stored. getLifecycleScope therefore hands
     * back a fresh MainScope, and the collector lives until safeRelease cancels uiStateJob.
     */
    private fun setupFlowObservers() {
        // UI状态观察
        uiStateJob = redEnvelopeState
            .distinctUntilChanged { old, new ->
                // 只在关键字段变化时才更新UI
                old.currentTask?.uuid == new.currentTask?.uuid &&
                        old.taskList.size == new.taskList.size
            }
            .onEach { state ->
                if (!isReleased.get()) {
                    // The comparator returns true for states it treats as equal. A redraw happens
                    // only when the current task's uuid or the list size changes. Swapping one
                    // task for another with the same uuid and the same count does not repaint.
                    updateUI(state)
                }
            }
            .catch { e -> LogUtil.e(TAG, "Flow observer error: ${e.message}") }
            .launchIn(getLifecycleScope())
    }

    /**
     * A tap passes the head of the list with code 0, after clearing its finishCountTimeCallback
     * flag. If the list is empty, the view is released and hidden for good, and null is sent
     * instead.
     */
    fun setClick(listener: CallBackObjInt?) {
        mListener = listener
        mViewBinding.ivRedEnvelopesBg.click {
            if (isReleased.get()) return@click
            val currentState = _redEnvelopeState.value
            if (currentState.taskList.isNotEmpty()) {
                val task = currentState.taskList[0]
                task.finishCountTimeCallback = false
                listener?.onBack(task, 0)
            } else {
                safeRelease()
                mViewBinding.flRedEnvelopesIconParent.gone()
                listener?.onBack(null, 0)
            }
        }
    }

    /**
     * The job is cancelled before anything else, so at most one sky countdown runs at a time. The
     * early returns leave no job running.
     */
    private fun startSkyCollectJob(redEnvelopesInfo: ChatMsgRedEnvelopesBean) {
        synchronized(jobLock) {
            skyCollectJob?.cancel()
            skyCollectJob = null
            val lifecycleOwner = mLifecycleOwner?.get() ?: return
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                return
            }
            // Integer division truncates. An open time 10,500 ms ahead gives 10 seconds, and 800
            // ms ahead gives 0, which takes the immediate path below.
            val countSeconds =
                ((redEnvelopesInfo.openTimestamp - ServerTimeUtil.now()) / 1000).takeIf { it > 0 }
                    ?: 0L
            if (countSeconds <= 0) {
                // isAutoPlay is set before the callback. This stops handleSkyRedEnvelopesData from
                // picking the same task again on the next redraw.
                redEnvelopesInfo.isAutoPlay = true
                mListener?.onBack(redEnvelopesInfo, 1)
                return
            }
            // The job runs in the owner's lifecycleScope, so destroying the owner also cancels it.
            skyCollectJob = lifecycleOwner.lifecycleScope.launch {
                if (isReleased.get()) return@launch
                // 复用的协程计时器
                skyFlowTimer.countdownFlow(countSeconds).catch { e ->
                    LogUtil.e(TAG, "Sky countdown error: ${e.message}")
                    skyCollectJob = null
                }.collect { second ->
                    if (isReleased.get()) return@collect
                    if (ConfigValue.isOpenLog) {
                        LogUtil.d(TAG, "当前天降红包的倒数时间信息：$second")
                    }
                    // Only the final tick fires the callback. It also marks
                    // finishCountTimeCallback, so the listener can tell a completed countdown from
                    // a task that was due on arrival.
                    if (second == 0L) {
                        redEnvelopesInfo.finishCountTimeCallback = true
                        redEnvelopesInfo.isAutoPlay = true
                        mListener?.onBack(redEnvelopesInfo, 1)
                        // 结束后取消任务
                        synchronized(jobLock) {
                            skyCollectJob?.cancel()
                            skyCollectJob = null
                        }
                    }
                }
            }
            // The observer is replaced every time a sky job starts. Before that point no pause or
            // resume handling is registered.
            setupLifecycleObserver(lifecycleOwner)
        }
    }

    /**
     * 设置生命周期监听，主要是为了在页面不可见的时候，暂停天降红包的倒数时间的处理
     */
    private fun setupLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        // The previous observer is removed before the new one is added, so one owner never gets
        // duplicate pause and resume events.
        synchronized(lifecycleLock) {
            // 移除旧的观察者
            lifecycleObserver?.let { observer ->
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
            lifecycleObserver = LifecycleEventObserver { source, event ->
                if (isReleased.get()) return@LifecycleEventObserver
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> pauseTimer()
                    Lifecycle.Event.ON_RESUME -> resumeTimer(1)
                    Lifecycle.Event.ON_DESTROY -> {
                        // The observer unregisters itself first, and then releases the whole view.
                        source.lifecycle.removeObserver(lifecycleObserver!!)
                        safeRelease()
                    }

                    else -> {}
                }
            }
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)
        }
    }

    /**
     * The job is cancelled but its reference is kept. On resume, handleSkyRedEnvelopesData cancels
     * it again and either replaces it or clears the reference.
     */
    private fun pauseTimer() {
        synchronized(timerLock) {
            countDownTimer?.cancel()
            isPaused.set(true)
        }
        synchronized(jobLock) {
            skyCollectJob?.cancel()
        }
        LogUtil.d(TAG, "红包icon的视图生命状态：pauseTimer")
    }

    /**
     * This is called with 1 from ON_RESUME and 2 from onAttachedToWindow. The type only appears in
     * the log.
     */
    private fun resumeTimer(type: Int) {
        if (isReleased.get()) return
        LogUtil.d(TAG, "红包icon的视图生命状态：resumeTimer:$type" + "_isPause:${isPaused.get()}")
        // getAndSet means only the first resume after a pause restarts anything. On a first attach
        // with no pause it does nothing.
        if (isPaused.getAndSet(false)) {
            _redEnvelopeState.value.currentTask?.let { task ->
                val remainingTime = task.openTimestamp - ServerTimeUtil.now()
                if (remainingTime > 0) {
                    // The view timer restarts from the time left against server time, not from
                    // where it stopped. Time spent paused is therefore skipped.
                    startCountDownTimer(remainingTime / 1000)
                }
            }
            val taskList = _redEnvelopeState.value.taskList
            if (taskList.isNotEmpty()) {
                handleSkyRedEnvelopesData(taskList)
            }
        }
    }

    /**
     * Equal beans are not merged. Adding the same uuid twice gives two entries, and the count
     * shows one more.
     */
    fun addData(redEnvelopesInfo: ChatMsgRedEnvelopesBean, lifecycleOwner: LifecycleOwner) {
        if (isReleased.get()) return
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // A destroyed owner is rejected with an exception, whereas a released view returns
            // silently.
            throw IllegalArgumentException("Cannot add data to destroyed lifecycle owner")
        }
        mLifecycleOwner = WeakReference(lifecycleOwner)

        _redEnvelopeState.update { state ->
            val newList = (state.taskList + redEnvelopesInfo).sortedBy { it.openTimestamp }
            state.copy(
                taskList = newList,
                currentTask = newList.firstOrNull(),
                isVisible = newList.isNotEmpty()
            )
        }
    }

    /**
     * This replaces the whole list with the unopened entries, sorted by open time. Unlike addData,
     * it does not check whether the owner is destroyed.
     */
    fun initData(redEnvelopesInfo: ChatMsgRedEnvelopesIconBean, lifecycleOwner: LifecycleOwner) {
        if (isReleased.get()) return
        mLifecycleOwner = WeakReference(lifecycleOwner)

        val newList = redEnvelopesInfo.unopenList.sortedBy { it.openTimestamp }
        _redEnvelopeState.update { state ->
            state.copy(
                taskList = newList,
                currentTask = newList.firstOrNull(),
                isVisible = newList.isNotEmpty()
            )
        }
    }

    /**
     * Every entry with a matching uuid is dropped. The next earliest task then becomes current, or
     * the state becomes empty and hidden.
     */
    fun removeData(redEnvelopesInfo: ChatMsgRedEnvelopesBean) {
        if (isReleased.get()) return
        _redEnvelopeState.update { state ->
            val newList = state.taskList.filterNot { it.uuid == redEnvelopesInfo.uuid }
            state.copy(
                taskList = newList,
                currentTask = newList.firstOrNull(),
                isVisible = newList.isNotEmpty()
            )
        }
    }

    /**
     * Because the list is sorted, find returns the earliest type-4 task that has not auto-played.
     * If none is found, any running sky countdown stops.
     */
    private fun handleSkyRedEnvelopesData(newDataList: List<ChatMsgRedEnvelopesBean>) {
        if (isReleased.get()) return
        val unprocessedItem = newDataList.find { it.type == 4 && !it.isAutoPlay }
        if (unprocessedItem != null) {
            startSkyCollectJob(unprocessedItem)
        } else {
            synchronized(jobLock) {
                skyCollectJob?.cancel()
                skyCollectJob = null
            }
        }
    }

    private fun updateUI(state: RedEnvelopeState) {
        if (isReleased.get()) return
        val currentTask = state.currentTask
        if (currentTask == null) {
            // currentTask is null only when the list is empty, so this call cancels any sky job
            // before the icon is hidden.
            handleSkyRedEnvelopesData(state.taskList)
            mViewBinding.flRedEnvelopesIconParent.gone()
            return
        }
        // 设置用户头像
        ImageLoaderUtils.loadCircleIcon(
            mViewBinding.ivRedEnvelopesUserIcon, currentTask.ownerHeadImgURL
        )
        // 设置数量显示
        updateCountDisplay(state.taskList.size)
        // 处理天降红包类型
        handleSkyRedEnvelopesData(state.taskList)
        // 显示父容器
        mViewBinding.flRedEnvelopesIconParent.visible()
        // 设置描述信息
        val valueDesc = currentTask.valueDesc
        // Both null and "" hide the description row.
        if (TextUtils.isEmpty(valueDesc)) {
            mViewBinding.llRedEnvelopesDescParent.gone()
        } else {
            mViewBinding.llRedEnvelopesDescParent.visible()
            mViewBinding.llRedEnvelopesDesc.text = valueDesc
        }
        // 倒计时处理
        val countTime = currentTask.openTimestamp - ServerTimeUtil.now()
        if (countTime > 0) {
            mViewBinding.rtvRedEnvelopesTime.visible()
            // For example, 65,900 ms left becomes 65 s, so the timer runs 65,000 ms and the
            // display starts near "01:05".
            startCountDownTimer(countTime / 1000)
        } else {
            mViewBinding.rtvRedEnvelopesTime.gone()
        }
    }

    private fun updateCountDisplay(size: Int) {
        // For example, 99 tasks show "99" in the small badge, and 100 or more switch to the wide
        // badge, shown as "100+".
        if (size < 100) {
            mViewBinding.rtvRedEnvelopesCountMin.visible()
            mViewBinding.rtvRedEnvelopesCountMax.gone()
            mViewBinding.rtvRedEnvelopesCountMin.text = size.toString()
        } else {
            mViewBinding.rtvRedEnvelopesCountMin.gone()
            mViewBinding.rtvRedEnvelopesCountMax.visible()
            mViewBinding.rtvRedEnvelopesCountMax.text = "$size+"
        }
    }

    /**
     * Any older timer is cancelled first, so only one runs at a time. Its onTick and onFinish run
     * on the main thread, where they touch views.
     */
    private fun startCountDownTimer(countTime: Long) {
        synchronized(timerLock) {
            countDownTimer?.cancel()
            countDownTimer = null
            if (isReleased.get() || countTime <= 0) return
            countDownTimer = object : CountDownTimer(countTime * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isReleased.get()) {
                        cancel()
                        return
                    }
                    // 检查UI状态
                    if (!isViewAttached.get() || !mViewBinding.root.isAttachedToWindow) {
                        cancel()
                        return
                    }
                    mViewBinding.rtvRedEnvelopesTime.text =
                        formatCountdownTime(millisUntilFinished)
                }

                // The time label is hidden at zero, but the icon and the task stay until
                // removeData or a tap changes the state.
                override fun onFinish() {
                    if (!isReleased.get()) {
                        mViewBinding.rtvRedEnvelopesTime.gone()
                    }
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * For example, 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as "01:02:05".
     * 125,000 ms has no hours, so it shows as "02:05".
     */
    private fun formatCountdownTime(millisUntilFinished: Long): String {
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        return if (hours > 0) {
            // 时分秒模式：00:00:00 (时:分:秒)
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            // 分秒模式：00:00 (分:秒)
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isViewAttached.set(true)
        if (!isReleased.get()) {
            // The timers are only resumed if an earlier pause set isPaused.
            resumeTimer(2)
        }
    }

    override fun onDetachedFromWindow() {
        isViewAttached.set(false)
        // Detaching releases everything permanently. isReleased is never reset, so after a
        // reattach the public methods return early.
        safeRelease()
        super.onDetachedFromWindow()
    }

    // 完善的资源释放
    fun safeRelease() {
        // getAndSet makes release run once, even when tap, detach and ON_DESTROY all reach it.
        if (isReleased.getAndSet(true)) return

        synchronized(timerLock) {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        synchronized(jobLock) {
            skyCollectJob?.cancel()
            skyCollectJob = null
        }

        // Cancelling uiStateJob stops all further redraws, because the state collector is only
        // started in init.
        uiStateJob?.cancel()
        uiStateJob = null

        synchronized(lifecycleLock) {
            // If the weak owner has already been collected, the observer cannot be removed here.
            // Only the reference to it is dropped.
            mLifecycleOwner?.get()?.let { owner ->
                lifecycleObserver?.let { observer ->
                    owner.lifecycle.removeObserver(observer)
                }
            }
            lifecycleObserver = null
        }
        mLifecycleOwner = null
        mListener = null
        LogUtil.d(TAG, "ChatRoomRedEnvelopesIconView safely released")
    }

    /**
     * MainScope is used when no live owner is available or the view is already released. Jobs in
     * that scope are only stopped by cancelling them directly.
     */
    private fun getLifecycleScope(): CoroutineScope {
        return if (!isReleased.get()) {
            mLifecycleOwner?.get()?.lifecycleScope ?: MainScope()
        } else MainScope()
    }
}
