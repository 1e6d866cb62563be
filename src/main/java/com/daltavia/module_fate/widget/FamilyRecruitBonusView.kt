/*
 * An entry widget that shows how many family recruitment red packets are waiting and opens the
 * bonus page when tapped. Data is fetched on the IO dispatcher through FateRepository and applied
 * on the main thread by updateView. Loads are started by a refresh EventBus event (subscribed only
 * while attached), by refresh(), or by refreshOnTabSwitch, which is the only path throttled to one
 * call per 10 seconds. The API's isShow flag is cached and read by callers through isShowFromApi,
 * with onDataUpdated telling them when it changes.
 */
package com.daltavia.module_fate.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.event.FamilyRecruitBonusRefreshEvent
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.bean.FamilyRecruitBonusEntranceBean
import com.daltavia.module_fate.databinding.ThreexdjyFateViewFamilyRecruitmentBinding
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.router.service.IAppService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 家族招募奖励入口
 */
@SuppressLint("SetTextI18n")
class FamilyRecruitBonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    
    companion object {
        /**
         * Used only by refreshOnTabSwitch; refresh() and the EventBus event ignore it.
         */
        private const val TAB_SWITCH_THRESHOLD_MS = 10 * 1000L // 超过10秒才重新请求
    }

    private val binding: ThreexdjyFateViewFamilyRecruitmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ThreexdjyFateViewFamilyRecruitmentBinding.inflate(LayoutInflater.from(context), this)
    }

    private val repository: FateRepository by lazy(LazyThreadSafetyMode.NONE) { FateRepository() }
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }
    
    // 记录上次 Tab 切换触发刷新的时间
    private var lastTabSwitchTime = 0L
    
    // 私有标志位，记录接口返回的是否显示
    private var _isShowFromApi: Boolean = false
    
    // 数据更新回调
    var onDataUpdated: (() -> Unit)? = null

    init {
        // 点击跳转到家族招募奖励页面
        click {
            // The view's context is used as the Activity that starts the bonus page.
            val activity = context as Activity
            appModuleRouter?.startFamilyRecruitBonusActivity(activity)
        }
        // Replaces only the bottom padding with 90dp and keeps the other three sides.
        setPadding(paddingLeft, paddingTop, paddingRight, ArmsUtils.dp2px(90f))
    }
    
    // 监听刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyRecruitBonusRefreshEvent(event: FamilyRecruitBonusRefreshEvent) {
        // Events with isRefresh false are ignored.
        if (event.isRefresh) {
            loadRecruitBonus()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消注册 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    
    /**
     * 通过 Tab 切换触发刷新
     * 只有超过阈值时间才重新请求接口
     */
    fun refreshOnTabSwitch() {
        val currentTime = System.currentTimeMillis()
        // Only a call that actually triggers a load updates lastTabSwitchTime. For example, a load
        // at T, a skipped call at T+4s and a call at T+12s gives a second load at T+12s, because
        // the gap is measured from T.
        val timeSinceLastSwitch = currentTime - lastTabSwitchTime
        
        // 如果距离上次 Tab 切换触发的刷新超过阈值，或者这是第一次切换，都执行刷新
        if (lastTabSwitchTime == 0L || timeSinceLastSwitch >= TAB_SWITCH_THRESHOLD_MS) {
            lastTabSwitchTime = currentTime
            loadRecruitBonus()
        }
    }

    private fun loadRecruitBonus() {
        // Without a lifecycle owner in the view tree, such as before attachment, or without a
        // logged-in user id, the load silently does nothing.
        val owner = this.findViewTreeLifecycleOwner() ?: return
        val userId = AppAccountHelper.getUserId()

        if (userId <= 0) {
            return
        }

        // Running in the owner's lifecycleScope cancels the request when that owner is destroyed.
        owner.lifecycleScope.launch(Dispatchers.IO){
            val result = repository.getRedPackageRecruitInlet(userId)

            when (result) {
                is HttpResult.Success -> {
                    // A success with null data, or any failure, leaves the current text and flag
                    // unchanged.
                    result.data?.let {data ->
                        withContext(Dispatchers.Main) {
                            updateView(data)
                        }
                    }

                }
                is HttpResult.Failure -> {
                    // 接口请求失败
                }
                else -> {
                }
            }
        }
    }

    /**
     *  更新 UI：显示红包数量
     */
    private fun updateView(data: FamilyRecruitBonusEntranceBean) {
        // A null number shows "0个红包待领取"; otherwise the number is followed by the same suffix.
        binding.familyRecruitTv.text = data.number?.plus("个红包待领取") ?: "0个红包待领取"
        
        // 保存接口返回的 isShow 标志位，变化时回调通知
        val newIsShow = data.isShow == true
        // A null isShow counts as false. The flag starts as false, so a first response with isShow
        // false does not fire the callback. Only a real change triggers it.
        if (_isShowFromApi != newIsShow) {
            _isShowFromApi = newIsShow
            // 通知数据已更新
            onDataUpdated?.invoke()
        }
    }
    
    /**
     * 获取接口返回的是否显示状态（私有标志位）
     */
    fun isShowFromApi(): Boolean = _isShowFromApi

    /**
     * 供外部调用刷新
     */
    fun refresh() {
        loadRecruitBonus()
    }
}
