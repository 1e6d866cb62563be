package zyxd.fish.live.mvp.presenter

import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.OnlineCustomerInfo
import com.callenia.baselibrary.event.UpdateCustomerUnReadMineEvent
import com.callenia.baselibrary.event.UpdateCustomerUnReadNumEvent
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.mvp.model.OnlineServiceInfoModel

/**
 * 在线客服：拉取客服信息（b 为未读数），刷新未读角标，进入客服会话
 */
class OnlineServiceInfoPre {

    fun interface OnlineServiceCallback {
        fun onBack(success: Boolean, msg: String?, info: OnlineCustomerInfo?)
    }

    private val model by lazy { OnlineServiceInfoModel() }

    @JvmOverloads
    fun getOnlineServiceInfo(callback: OnlineServiceCallback? = null) {
        model.getOnlineServiceInfo(object : RequestDataBack {
            override fun onSuccess(data: Any?, methName: String?, tag: String?, requestCode: Int, kind: Int?, errorMsg: Any?, isShield: Int) {
                val info = data as? OnlineCustomerInfo
                if (info != null) {
                    unReadNum = info.b
                    EventBus.getDefault().post(UpdateCustomerUnReadNumEvent())
                    EventBus.getDefault().post(UpdateCustomerUnReadMineEvent(info.b))
                }
                callback?.onBack(info != null, methName, info)
            }

            override fun onFail(errorMsg: String?, requestCode: Int, tag: Any?, methType: Int) {
                callback?.onBack(false, errorMsg, null)
            }
        })
    }

    fun enterOnlineService() {
        model.enterOnlineService(object : RequestDataBack {
            override fun onSuccess(data: Any?, methName: String?, tag: String?, requestCode: Int, kind: Int?, errorMsg: Any?, isShield: Int) {
                unReadNum = 0
                EventBus.getDefault().post(UpdateCustomerUnReadNumEvent())
                EventBus.getDefault().post(UpdateCustomerUnReadMineEvent(0))
            }

            override fun onFail(errorMsg: String?, requestCode: Int, tag: Any?, methType: Int) {}
        })
    }

    fun setUnReadNum(badge: TextView) {
        badge.text = AppUtils.getUnReadNum(unReadNum)
        badge.visibility = if (unReadNum > 0) View.VISIBLE else View.GONE
    }

    fun setUnReadNumChatTab(topView: View?) {
        topView?.findViewById<TextView>(R.id.mineTabNum)?.let { setUnReadNum(it) }
    }

    fun onDestroy() {
        model.onDestroy()
    }

    companion object {
        // 客服未读数，各页面共用
        var unReadNum = 0
    }
}
