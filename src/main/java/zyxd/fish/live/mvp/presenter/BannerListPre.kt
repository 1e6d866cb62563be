/*
 * Supplies banner data: the cached BannerInitData copy when it has one, otherwise a request
 * through BannerListModel. requestBannerFamilyPlazaTop always hands back only the m part, while
 * requestBannerList passes the raw data on. Network failures are silent, so a caller may get no
 * callback at all.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.bannerList
import com.callenia.baselibrary.utils.RequestDataBack
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.BannerInitData
import zyxd.fish.live.mvp.model.BannerListModel

class BannerListPre {
    private val model: BannerListModel by lazy {
        BannerListModel()
    }

    fun requestBannerFamilyPlazaTop(any: CallBackAny?) {
        // A cache with non-null m answers at once with code 0 and an empty message, and skips the
        // network.
        val cacheData = BannerInitData.getCacheData()
        cacheData?.let {
            if (it.m != null) {
                any?.onBack(0, "", it.m)
                return
            }

        }

        requestBannerList(object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                // Only code 0 with non-null data is cast to bannerList and unwrapped to m. Other
                // codes give no callback.
                if (code == 0) {
                    if (data != null) {
                        val bannerList: bannerList = data as bannerList
                        any?.onBack(code, msg, bannerList.m)
                    }
                }
            }
        })
    }

    fun requestBannerList(any: CallBackAny?) {
        model.loadBannerList(object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                codemsg: String?,
                code: Int,
                codemsgs: Int?,
                extra: Any?,
                pageCount: Int
            ) {
                // Passes on any code, so long as data is non-null; checking the code is left to
                // the caller.
                if (data != null) {
                    any?.onBack(code, msg, data)
                }
            }

            // Failures are ignored: no toast and no callback.
            override fun onFail(msg: String?, code: Int, extra: Any?, pageCount: Int) {
            }

        })
    }
    fun onDestroy(){
        model.onDestroy()
    }
}
