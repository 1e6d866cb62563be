/*
 * Declares callbacks, beyond IView, that each receive one list type: call records, guard records,
 * visitors and a MyLoveList page.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.CallRecordList
import com.callenia.baselibrary.bean.GuardRecordList
import com.callenia.baselibrary.bean.MyLoveList
import com.callenia.baselibrary.bean.visiterList

interface RankContract {

    interface View: IView {

        fun getCallRecordListSuccess(result: CallRecordList)

        fun getGuardListSuccess(result: GuardRecordList)

        fun getvisiterListSuccess(result: visiterList)

        fun myLoveListPageSuccess(result: MyLoveList)
    }
}
