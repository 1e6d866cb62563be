/*
 * Gives ViewModel subclasses helpers that start suspend blocks in viewModelScope, so their
 * coroutines are cancelled when the ViewModel is cleared. It also holds observable page status,
 * which starts as LOADING, and a lazily created holder for error or empty notices. The launch
 * helpers differ only in dispatcher. launchFlow wraps a single suspend call as a Flow.
 */
package com.daltavia.pins_common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class BaseViewModel : ViewModel() {

    /**
     * Built from the runtime class, so a subclass named LoginViewModel gets "LoginViewModel_".
     */
    val TAG = "${javaClass.simpleName}_"

    /**
     * 主页面status
     */
    val mLiveData4PageStatus = MutableResult(PageStatusEnum.LOADING)

    /**
     * 数据错误|空提示
     */
    val mLiveData4DataErrorOrEmpty by lazy { MutableResult<Pair<Int, String>>() }

    //region 协程
    //耗时操作 网络请求使用IO密集型线程池

    protected fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { //协程作用域绑定到了ViewModel对象身上，它的默认线程就是ui线程
            block()
        }
    }

    /**
     * The caller may pass another context; the block still runs in viewModelScope and is cancelled
     * with it.
     */
    protected fun launchOnIO(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit,
    ): Job =
        viewModelScope.launch(context) { //协程将会运行在此线程
            block()
        }

    /**
     * The block's result T is discarded, and unlike the other helpers the block gets no
     * CoroutineScope receiver.
     */
    protected fun <T> launchOnDefault(
        context: CoroutineContext = Dispatchers.Default,
        block: suspend () -> T,
    ): Job =
        viewModelScope.launch(context) { //协程将会运行在此线程
            block()
        }

    /**
     * No dispatcher is given, so this runs on the scope's main dispatcher like launchOnUI;
     * blocking calls inside stay on the main thread unless the block switches context.
     */
    protected fun launchOnHttp(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            block()
        }
    }

    /** 把挂起调用包装成只发射一次结果的Flow */
    fun <T> launchFlow(
        block: suspend () -> T,
    ): Flow<T> {
        // The flow is cold, so block runs again on each collect and emits exactly one value; an
        // exception from block reaches the collector.
        return flow { emit(block()) }
    }

    fun onCoroutineException(e: Exception) {
    }
}
