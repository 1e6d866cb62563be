/*
 * Base for recommendation handlers bound to one lifecycle owner. Construction registers the
 * handler with the owner's lifecycle and with EventBus, and onDestroy undoes both. startJob waits
 * for the first non-null switch config, finds the entry for this recommendType and lets the
 * subclass trigger a request, whose hasMore gates later calls. Incoming TargetedRecommendBean
 * events are filtered by type, top activity and resumed state before onRecommend receives them.
 */
package zyxd.fish.live.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.utils.Constants
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_appconfig.bean.SwitchConfigBean
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_imbase.bean.TargetedRecommendBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.bean.ConfirmGoddessRecommendReq
import zyxd.fish.live.bean.TriggerGoddessRecommendResp

/**
 * Desc: 定向推荐的基类
 */
abstract class TargetedRecommend(
    private val lifecycleOwner: LifecycleOwner
) : ITargetedRecommend {
    /**
     * Holds at most one pending trigger, because startJob cancels the previous one first.
     */
    private var job: Job? = null

    protected val repository by lazy {
        TargetedRecommendHelperRepository()
    }

    /**
     * 定向推荐类型
     */
    protected abstract val recommendType: SwitchConfigBean.TriggerConfig.Type

    /**
     * 是否还有数据，有这条数据才继续请求下一条数据
     */
    private var hasMore = true

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopJob()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Delivered on the main thread, so the activity and lifecycle checks below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTargetedRecommendBean(message: TargetedRecommendBean) {
        // 并不是这个类处理的推荐
        if (message.recommendType != recommendType.value) return
        // 获取顶部Activity
        val topActivity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        // Activity获取不到，或者已经被release了
        if (ActivityUtils.isFinishedActivity(topActivity)) return
        // 顶部Activity与构造函数传的Activity不是同一个
        if (lifecycleOwner != topActivity) {
            // If the owner is not the top activity, it passes only when it is a Fragment hosted by
            // that activity; any other owner drops the event.
            val fragment = lifecycleOwner as? Fragment ?: return
            if (fragment.activity != topActivity) return
        }
        // 顶部Activity被暂停，销毁或其他原因
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // 是交由给子类处理的推荐
        onRecommend(message, topActivity)
    }

    protected fun confirmRecommendShown(message: TargetedRecommendBean) {
        // Without a uuid nothing is confirmed. The launch is tied to the owner's scope, so
        // destroying the owner cancels it.
        val uuid = message.uuid ?: return
        lifecycleOwner.lifecycleScope.launch {
            repository.confirmGoddessRecommend(
                ConfirmGoddessRecommendReq(uuid, 1)
            )
        }
    }

    protected abstract fun onRecommend(message: TargetedRecommendBean, topActivity: FragmentActivity)

    protected abstract suspend fun onStartJob(config: SwitchConfigBean.TriggerConfig): TriggerGoddessRecommendResp?

    override fun startJob() {
        // hasMore is written only inside the job, so once a response returns false, this instance
        // never starts another job.
        if (Constants.isOnCalling) return
        if (!hasMore) return
        stopJob()
        job = lifecycleOwner.lifecycleScope.launch {
            // first() takes a single emission, so this job does not see config changes made later.
            val response = GlobalSwitchHelper.switchConfigFlow
                .filterNotNull()
                .first()
            // 查找对应的配置
            val config = response.triggerGoddessCfgVoList?.find {
                it.recommendType == recommendType.value
            } ?: return@launch
            // 未开通该开关
            if (config.condition == -1) return@launch
            // 由子类处理的开关，子类在此方法返回hasMore
            val resp = onStartJob(config) ?: return@launch
            hasMore = resp.hasMore
        }
    }

    fun stopJob() {
        job?.cancel()
        job = null
    }
}
