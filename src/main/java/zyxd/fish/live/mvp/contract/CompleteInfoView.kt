/*
 * Declares a single callback that delivers a CompleteRepo, and extends no base view interface.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.bean.CompleteRepo

interface CompleteInfoView {

    fun setCompleteInfo(info: CompleteRepo)
}
