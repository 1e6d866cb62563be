/*
 * Declares a view interface that adds no members of its own to IView.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView

interface RegisterContract {

    interface View: IView {

    }
}
