/*
 * Loads and pages one tab's family plaza list and hands it to a FamilyPlazaFraView. loadBannerData
 * fetches banners and then calls refreshData whether it succeeds or fails. refreshData reloads
 * page 1, wraps entries through splitData, inserts a single banner row and replaces the view's
 * rows. loadMoreData then requests nextPage and appends only the new rows. The paging fields and
 * lists are shared by these callbacks, and a separate scroll listener reports the last scroll
 * delta to the view when scrolling stops.
 */
package zyxd.fish.live.ui.family

import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.FamilyPlazaInfo
import com.callenia.baselibrary.bean.FamilyTabInfo
import com.callenia.baselibrary.bean.FamilyTabListRsp
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.event.FamilyPlazaRefreshEvent
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class FamilyPlazaFraPre(val view: FamilyPlazaFraView, private val lineCount: Int, private val tabId: Int) {

    private val tag = "FamilyPlazaFraPre_${tabId}"

    private val model by lazy {
        FamilyFraModel()
    }
    /**
     * Page that loadMoreData will request: reset to 1 on refresh and set to the response's pageNum
     * + 1 on success; 0 or anything past totalPage stops further loading.
     */
    var nextPage = 1
    var currentPage = 1
    /**
     * Copied from the response's total field and compared directly with nextPage in loadMoreData.
     */
    var totalPage: Int = 0
    /**
     * Rows as displayed: one type-0 row per entry plus, after a refresh, at most one type-1 banner
     * row.
     */
    val familyDataList: MutableList<FamilyPlazaInfo> = ArrayList()
    val bannerDataList: MutableList<banner> = ArrayList()
    var hasBanner = false
    /**
     * Raw tab entries accumulated across the refreshed page and every appended page, without
     * wrapping or banner.
     */
    val listData: MutableList<FamilyTabInfo> = ArrayList()

    fun refreshData() {
        nextPage = 1
        // Subscribers hear of the refresh before the request is sent, not after it completes.
        EventBus.getDefault().post(FamilyPlazaRefreshEvent(true))
        model.loadFamilyData(1, tabId, object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                msg2: String?,
                code: Int,
                number: Int?,
                extras: Any?,
                extras2: Int,
            ) {
                view?.finishLoad()
                // Cleared on every successful response, so data of another type leaves only the
                // banner row, if any banners are held.
                hasBanner = false
                familyDataList.clear()
                listData.clear()
                if (data != null && data is FamilyTabListRsp) {
                    val tabInfoList = data.tabs
                    listData.addAll(tabInfoList!!)
                    view.checkData(false)
                    totalPage = data.total
                    currentPage = data.pageNum
                    // Paging follows the server's current page, e.g. d = 3 gives nextPage 4.
                    nextPage = currentPage + 1
                    val list = splitData(tabInfoList)
                    if (list.size != 0) {
                        familyDataList.addAll(list)
                    }
                }
                // Banners are only placed here, from whatever loadBannerData last stored; with 2
                // entries the banner goes at index 2 (the end), with 10 at index 4.
                if (bannerDataList.size > 0) {
                    hasBanner = true
                    // The banner goes after at most the first four entries
                    val bannerIndex = if (familyDataList.size > 4) 4 else familyDataList.size
                    val bannerInfo = FamilyPlazaInfo(null, bannerDataList, 1)
                    familyDataList.add(bannerIndex, bannerInfo)
                }
                // With no rows at all updateData is skipped, so the view keeps showing its
                // previous rows even though familyDataList is now empty.
                val haveData = familyDataList.size > 0
                if (haveData) {
                    view.updateData(familyDataList, false)
                }
            }

            override fun onFail(msg: String?, code: Int, data: Any?, extras: Int) {
                view?.finishLoad()
                // Falls back to a fixed message when the server gives none.
                ToastUtil.showToast(msg ?: "刷新失败")
            }
        })
    }

    fun loadMoreData() {
        // A nextPage of 0 means no page to load, so the load indicator is just closed.
        if (nextPage == 0) {
            view?.finishLoad()
            return
        }
        // E.g. totalPage 3: after page 3 arrives nextPage is 4, so no further request is made.
        if (nextPage > totalPage) {
            view?.finishLoad()
            return
        }
        model.loadFamilyData(nextPage, tabId, object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                msg2: String?,
                code: Int,
                number: Int?,
                extras: Any?,
                extras2: Int,
            ) {
                view?.finishLoad()
                // A null result leaves the paging fields untouched, so the same page is requested
                // next time.
                if (data == null) {
                    return
                }
                if (data is FamilyTabListRsp) {
                    val tabInfoList = data.tabs
                    listData.addAll(tabInfoList!!)
                    totalPage = data.total
                    currentPage = data.pageNum
                    nextPage = currentPage + 1
                    val list = splitData(tabInfoList)
                    val listSize = list.size
                    // The paging fields have already advanced here, so an empty page is skipped
                    // rather than retried.
                    if (listSize <= 0) {
                        return
                    }
                    familyDataList.addAll(list)
                    // Only the new page's rows are passed, with addMore true, so the view appends
                    // instead of replacing.
                    view.updateData(list, true)
                }
            }

            override fun onFail(msg: String?, code: Int, data: Any?, extras: Int) {
                view?.finishLoad()
            }
        })
    }

    fun loadBannerData() {
        // Both outcomes chain into refreshData; on failure the previously stored banners are
        // reused.
        model.loadBanner(object :RequestDataBack{
            override fun onSuccess(data: Any?,
                                   msg: String?,
                                   msg2: String?,
                                   code: Int,
                                   number: Int?,
                                   extras: Any?,
                                   extras2: Int) {
                if(data != null && data is bannerList){
                    bannerDataList.clear()
                    bannerDataList.addAll(data.j!!)
                }
                refreshData()
            }

            override fun onFail(msg: String?, code: Int, data: Any?, extras: Int) {
                refreshData()
            }
        })
    }

    /**
     * 过滤出没有1行放几条数据的布局数据
     */
    fun splitData(list: List<FamilyTabInfo>?): MutableList<FamilyPlazaInfo> {
        val iList = ArrayList<FamilyPlazaInfo>()
        if (list != null && list.size > 0) {
            if (lineCount == 1) {
                for (bean in list) {
                    iList.add(FamilyPlazaInfo(bean, null, 0))
                }
            }
        }
        return iList
    }

    //------------------------------------- 固定逻辑 start ---------------------------------

    private var scrollX = 0
    private var scrollY = 0
    private var mRecyclerView: RecyclerView? = null
    /**
     * Each call registers another listener on the given RecyclerView; a null view registers
     * nothing.
     */
    fun initOnScrollListener(recyclerView: RecyclerView?) {
        mRecyclerView = recyclerView
        if (mRecyclerView != null) {
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    //newState有三种状态，0是空闲状态，1是拖动状态，2是惯性滑动状态，可以根据需要做相应的操作
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Only when scrolling settles does the view get the last recorded dx and
                        // dy.
                        view.updateRefreshIcon(recyclerView, scrollX, scrollY)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollX = dx
                    scrollY = dy
                }
            })
        }
    }

    /**
     * Releases the model's resources; the scroll listener stays registered on the RecyclerView.
     */
    fun onDestroy() {
        model.onDestroy()
    }

    //------------------------------------- 固定逻辑 end ---------------------------------
}
