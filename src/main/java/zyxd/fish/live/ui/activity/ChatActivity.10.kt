package zyxd.fish.live.ui.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import c.k.g_2
import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.UserMoney
import com.callenia.baselibrary.bean.impageinfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.event.ChatEvent
import zyxd.fish.live.mvp.contract.ChatPageView
import zyxd.fish.live.mvp.contract.HelloView
import zyxd.fish.live.mvp.contract.MessageContract
import zyxd.fish.live.utils.ActivityCallback
import zyxd.fish.live.utils.ChatListener
import zyxd.fish.live.utils.DebugLogUtil
import zyxd.fish.live.utils.ErrorDisplayHelper
import zyxd.fish.live.utils.LiveRoomDialogListener
import zyxd.fish.live.utils.ToastUtils

class ChatActivity : BaseActivity(), MessageContract.MessageView,
    ChatPageView.GiftViewListener, HelloView.ContactView, ChatListener, ActivityCallback {
     private var iminfo: impageinfo? = null
       var sendmsg: LiveAct?=null
       var is_close_card=false
     //  类型
       var type2 = 0


    override fun start() {
    }




    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showError(errorCode: Int, subCode: Int, msg: String) {
        ErrorDisplayHelper.showError(errorCode, subCode, this@ChatActivity, msg)
    }



     override fun userPackageSuccess(userMoney:UserMoney) {
    }

      var time:String=""
      var time1:String=""
      var isShowVideoTip = true



  override fun videolook() {
      //视频拨打 下一步执行
              doVideoLogic()

     }



    override fun showError2(code: Int, msg: String) {
    if(code == 6){
        if(g_2.a(msg, "")){
            val stringBuilder = msg
            val styledText = SpannableString(stringBuilder)
            // Marks characters 0..2 and 3..5 in red
            val define = ForegroundColorSpan(0xFF0000)
            styledText.setSpan(define, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            styledText.setSpan(define, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            mDialogHelper.showTipDialog(this,styledText.toString(),"",object : LiveRoomDialogListener {
                override fun exitLiveRoom() { }

                override fun openLiveRed() {
                    mDialogHelper.alertDialog?.dismiss()
                }

            })

            return
        }
        mDialogHelper.showTipDialog(this,msg,"",object : LiveRoomDialogListener {
            override fun exitLiveRoom() { }

            override fun openLiveRed() {
                mDialogHelper.alertDialog?.dismiss()
            }

        })

        return

    }
        if(msg==""){
            val impageinfo = iminfo!!
          impageinfo.y
            Log.e("chataa","")
            DebugLogUtil.log()

            return

        }
        Log.e("chatcodess","${code}")

    ToastUtils.showToast(this,this, msg)
}

      override fun sureExitRoom() {
      }

    fun sureStartChat(uid: Int) {

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatecall(event: ChatEvent) {
        Log.e("chataa","")
        DebugLogUtil.log()
    }

}
