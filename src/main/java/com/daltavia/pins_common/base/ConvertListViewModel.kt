/*
 * Loads a paged list. requestPageData starts a coroutine that asks the subclass for page
 * mCurrPage, casts the reply to HttpResult and sends success or failure into LiveData fields. A
 * successful payload goes through convertHttpDataToListData and handleLoadMoreState. The resulting
 * list is posted to the refresh or load-more stream, and the page counter advances only while more
 * data is reported. Failures and empty lists set the page status and, on refresh, may clear the
 * shown list. isLoadingData blocks overlapping requests and is cleared in finally.
 */
package com.daltavia.pins_common.base

import androidx.lifecycle.viewModelScope
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.bean.ChatRoomRoomListListBean
import com.daltavia.widget.statusview.PageStatusEnum
import kotlinx.coroutines.launch

abstract class ConvertListViewModel<T, E> : BaseViewModel() {

    /**
     * Next page to request. It is reset to 1 on refresh and raised only after a non-empty page
     * that reports more data, so after loading page 1 with more data it holds 2.
     */
    var mCurrPage = 1
        private set
    /**
     * Set before the coroutine starts and cleared in its finally block, so a call made while a
     * request is running is ignored.
     */
    var isLoadingData = false
        private set
    var canLoadMore: Boolean = true
        private set

    val mLiveData4HttpResult by lazy { MutableResult<Any>() }
    val mLiveData4Refresh by lazy { MutableResult<MutableList<E>>() }
    val mLiveData4ShowTop by lazy { MutableResult<Any>() }
    val mLiveData4LoadMore by lazy { MutableResult<MutableList<E>>() }

    val mLiveData4LoadMoreComplete by lazy { MutableResult<Any>() }
    val mLiveData4LoadMoreEnd by lazy { MutableResult<Any>() }


    /**
     * 子类实现提供对应的请求，返回请求的数据类型
     * page 页码
     */
    abstract suspend fun provideHttpRequest(page: Int): Any?

    /**
     * 子类实现提供对应请求返回的数据超转成对应的实体类的结果
     * the results of the request are converted to a list of data
     */
    abstract fun convertHttpDataToListData(httpData: T): List<E>?

    /**
     * 子类实现处理是否有更多数据
     * 服务器返会的是否有more数据或者根据当前list数据的大小来确定
     */
    abstract fun handleLoadMoreState(httpData: T, pageData: List<E>): Boolean
    /*
         入口方法
     */
    /**
     * 获取数据
     * into the method
     */
    fun requestPageData(isRefresh: Boolean) {
        if (isLoadingData) {
            return
        }

        // Must be set before launch; setting it inside the coroutine would let a fast second call
        // slip past the guard.
        isLoadingData = true

        mLiveData4PageStatus.value = PageStatusEnum.LOADING

        if (isRefresh) {
            mCurrPage = 1
        }

        viewModelScope.launch {
            try {
                // Subclasses must return an HttpResult; any other type throws here and is handled
                // like a failed request, so the page leaves LOADING.
                val response = provideHttpRequest(mCurrPage) as HttpResult<*>
                handleResponseData(response, isRefresh)
            } catch (e: Exception) {
                e.printStackTrace()
                mLiveData4PageStatus.value =
                    if (isRefresh) PageStatusEnum.ERROR else PageStatusEnum.SUCCESS
                // After a failed load-more this signals completion so the list can try again;
                // after a failed refresh it signals the end.
                onPageDataLoaded(!isRefresh)
            } finally {
                isLoadingData = false
            }
        }
    }

    private fun handleResponseData(result: HttpResult<*>, isRefresh: Boolean) {
        when (result) {
            is HttpResult.Success -> {
                updateHttpResultLiveData(result.data)
                val data = result.data
                // Only ChatRoomRoomListListBean carries a showTop flag; every other payload passes
                // false.
                if (data is ChatRoomRoomListListBean)
                    handleSuccessData(result.data, isRefresh, data.showTop)
                else
                    handleSuccessData(result.data, isRefresh, false)
            }
            is HttpResult.Failure -> {
                updateHttpResultLiveData(null)
                handleErrorOrEmptyData(isRefresh, result.errorCode, result.errorMsg)
            }
        }
    }

    private fun updateHttpResultLiveData(response: Any?) {
        mLiveData4HttpResult.value = response
    }

    /**
     * 处理成功返回的数据
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleSuccessData(data: Any?, isRefresh: Boolean, showTop: Boolean) {
        if (data == null) {
            // A null payload is handled like an empty one with code 1001, which on refresh clears
            // the shown list.
            handleErrorOrEmptyData(isRefresh, 1001, "")
            return
        }

        val list = convertHttpDataToListData(data as T)
        if (list.isNullOrEmpty()) {
            handleErrorOrEmptyData(isRefresh, 1001, "")
        } else {
            //分发去不同的页面进行数据的处理与显示
            onPageDataSuccess(list, isRefresh, showTop)
            //更新加载更多
            canLoadMore = handleLoadMoreState(data, list)
            //更新加载
            onPageDataLoaded(canLoadMore)
            //增加页数
            if (canLoadMore) {
                // When no more data is reported the counter is not raised, so a later load-more
                // asks for the same page again.
                mCurrPage++
            }
        }
    }

    private fun onPageDataSuccess(list: List<E>, isRefresh: Boolean, showTop: Boolean) {
        if (isRefresh) {
            mLiveData4ShowTop.value = showTop
            mLiveData4Refresh.value = list.toMutableList()
        } else {
            mLiveData4LoadMore.value = list.toMutableList()
        }
        mLiveData4PageStatus.value = PageStatusEnum.SUCCESS
    }

    private fun handleErrorOrEmptyData(isRefresh: Boolean, errorCode: Int, errorMsg: String) {
        //BaseView 控制空页面的展示
        if (isRefresh) {
            //如果是数据是空，那么清空原来的数据
            if (shouldClearRefreshDataForEmptyState(isRefresh, errorCode)) {
                // An empty list replaces the old rows so stale items are not shown behind the
                // error or empty view.
                mLiveData4Refresh.value = arrayListOf<E>()
            }
            mLiveData4PageStatus.value = PageStatusEnum.ERROR
            mLiveData4DataErrorOrEmpty.value = Pair(errorCode, errorMsg)
        } else {
            //占位图
            mLiveData4PageStatus.value = PageStatusEnum.SUCCESS
        }

        // Refresh passes false, which posts the end signal; load-more passes true, which posts
        // completion.
        onPageDataLoaded(!isRefresh)
    }


    /**
     * Posts to exactly one of the two signals, chosen by hasNextPage.
     */
    private fun onPageDataLoaded(hasNextPage: Boolean) {
        if (hasNextPage) {
            mLiveData4LoadMoreComplete.value = true
        } else {
            mLiveData4LoadMoreEnd.value = true
        }
    }
}
