/*
 * Declares one callback, beyond IView, that signals a successful report with no payload.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView

interface ReportContract {

    interface View: IView {

        fun reportSuccess()

    }
}
