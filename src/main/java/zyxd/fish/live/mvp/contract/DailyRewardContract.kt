/*
 * Declares task-reward view callbacks and a SimpleView that stubs all but one of them, so an
 * implementer of SimpleView need handle only the task reward result.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.bean.TaskInfoResponds
import com.callenia.baselibrary.bean.refreshHello2

interface DailyRewardContract {

    /**
     * Gives empty bodies to View's contact and auth-data callbacks and to IView's showError, so
     * sendTaskRewardSuccess is the only member declared in this file that is still abstract.
     */
    interface SimpleView : View {

        override fun setContactDetailsSuccess(code: Int, msg: String) {}

        override fun uploadUserAuthDataSuccess(code: Int, msg: String, dataRes: refreshHello2) {}

        /**
         * 发送任务奖励页面加载error
         */
        override fun showError(result: Int, code: Int, msg: String) {
        }
    }
    interface View: IView {

        /**
         * 发送任务奖励页面加载成功
         */
        fun sendTaskRewardSuccess(result: TaskInfoResponds)
        /**
         * 联系方式内容
         */
        fun setContactDetailsSuccess(code: Int, msg: String)

        /**
         * 立刻领取返回数据
         */
        fun uploadUserAuthDataSuccess(code: Int, msg: String, dataRes: refreshHello2)
    }
}
