/*
 * Reacts to task-data updates for the home screen and acts only on type 1. It marks the task data
 * as loaded. It then either shows the gold-back bar, with text taken from RequestTask's task data,
 * or hides the bar and shows at most one GoldBackUtils dialog. In every type 1 case it ends by
 * posting HomeActivityBannerRunnable to the shared handler with a 500 ms delay.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent

import zyxd.fish.live.R
import zyxd.fish.live.callback.TaskUpdateListener
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.manager.GoldBackUtils
import zyxd.fish.live.task.RequestTask

internal class HomeActivityTaskUpdateListener(val homeActivity: HomeActivity) : TaskUpdateListener {
    override fun onUpdate(type: Int) {
        if (type == 1) {
            homeActivity.haseInitTaskData = true
            LogUtil.d("获取首页任务1---是否有回归框：" + GoldBackUtils.hasGoldBack())
            if (GoldBackUtils.hasGoldBack()) {
                val linearLayout: LinearLayout =
                    homeActivity.findViewById(R.id.home_gold_back_re) as LinearLayout
                linearLayout.setVisibility(View.VISIBLE)
                val goldText1 = homeActivity.findViewById(R.id.home_gold_text1) as TextView
                RequestTask.getInstance()
                goldText1.setText(RequestTask.getTaskData().k)
                val goldText2 = homeActivity.findViewById(R.id.home_gold_text2) as TextView
                RequestTask.getInstance()
                goldText2.setText(RequestTask.getTaskData().l)
            } else {
                val linearLayout: LinearLayout =
                    homeActivity.findViewById(R.id.home_gold_back_re) as LinearLayout
                linearLayout.setVisibility(View.GONE)
                LogUtil.d("" + GoldBackUtils.needShowDialog() + "" + GoldBackUtils.needShowUserDialog())
                // needShowDialog takes precedence: the user dialog is checked only when it is
                // false, so at most one dialog appears, and neither appears if both checks are
                // false.
                if (GoldBackUtils.needShowDialog()) {
                    GoldBackUtils.showDialog(homeActivity)
                } else if (GoldBackUtils.needShowUserDialog()) {
                    GoldBackUtils.showUserDialog(
                        homeActivity, UserSession.getUserId(), null
                    )
                }
            }
            // 获取banner
            ZyBaseAgent.HANDLER.postDelayed(HomeActivityBannerRunnable(this), 500)
        }
    }
}
