/*
 * Declares callbacks for video-pool results: a price check, a list on success, a failure with an
 * Int and a possibly null message, a status, and an Int update result.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.GetDiscountsVideoPoolStatusRes
import com.callenia.baselibrary.bean.VideoPoolList

interface DatingVideoView {

    fun getVideoPoolPrice(result: CheckDiscountsVideoPoolRes)

    fun onSuccess(result: VideoPoolList)

    fun onFail(result: Int, msg: String?)

    fun getDiscountsVideoPoolStatus(result: GetDiscountsVideoPoolStatusRes)

    fun updateDiscountsVideoPool(result: Int)
}
