/*
 * Declares callbacks, beyond IView, that receive a RelationList and an Int after a blacklist
 * removal.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.RelationList

interface RelationContract {

    interface View: IView {

        fun getRelationListSuccess(result: RelationList)

        fun removeBlackListSuccess(result: Int)

    }
}
