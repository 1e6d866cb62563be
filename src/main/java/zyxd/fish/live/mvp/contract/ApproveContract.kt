/*
 * Declares one callback, approveSuccess, whose result is untyped Any, on top of IView.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView

interface ApproveContract {

    interface View: IView {

        fun approveSuccess(result: Any)

    }
}
