/*
 * Connects the return gift pack flow to one FragmentActivity. It fires the trigger request and
 * shows the reward dialog or the greeting recommendation dialog when the matching popup bean
 * arrives. Every request runs on the activity's lifecycleScope, so destroying the activity cancels
 * it, and no result is read here.
 */
package zyxd.fish.live.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.daltavia.pins_imbase.bean.GlobalHelloRecommendPopupBean
import com.daltavia.pins_imbase.bean.GlobalRewardPopupBean
import kotlinx.coroutines.launch

class ReturnGiftPackHelper(private val activity: FragmentActivity)  {
    private val packRepository = ReturnGiftPackRepository()
    private val accostRepository = ReturnGiftPackAccostRepository()
    fun triggerUserGiftPackage() {
        activity.lifecycleScope.launch {
            packRepository.triggerUserGiftPackage()
        }
    }
    fun onGlobalRewardPopup(bean: GlobalRewardPopupBean) {
           // The bean is set before show, and the receive click starts the hello-recommend trigger
           // without checking its result.
           ReturnGiftPackDialog.newInstance().setData(bean)
               .setOnReceiveClick {
                   activity.lifecycleScope.launch {
                       accostRepository.triggerUserHelloRecommend()
                   }
               }
               .show(activity.supportFragmentManager, "ReturnGiftPackDialog")
    }

    fun onGlobalHelloRecommendPopup(bean: GlobalHelloRecommendPopupBean) {
        ReturnGiftPackAccostDialog.show(activity.supportFragmentManager,bean)
    }
}
