/*
 * The activity shows the current greeting settings in two groups and opens an editor for each
 * item. On creation it sets the layout, then initData sends two requests through EditHelloManager,
 * type 0 and type 1. Their success callbacks fill two sets of status text views from fields a, b
 * and c of HelloContentListV3, and only the type 0 result also fills the status from field e.
 * initView sets the title bar and adds click listeners that open the voice, photo and text
 * editors, passing 1 for the second group. A HiPaiSetSuccessEvent runs initData again so the
 * statuses refresh.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.HelloContentListV3
import com.zenvivik.jml.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.event.HiPaiSetSuccessEvent
import zyxd.fish.live.manager.EditHelloManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

/**
 * 自定义打招呼
 */
class EditHelloActivity : BasePage() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData and initView, because both look up views by id.
        setContentView(R.layout.threexdjy_activity_edit_hello)
        initData()
        initView()
    }

    fun initData() {

      EditHelloManager().myHelloContentListV3(this, 0, object : RequestBack() {
          override fun onSuccess(data: Any?, msg: String?, code: Int, tag: Int) {
              super.onSuccess(data, msg, code, tag)
              // When data is null the status views keep their current text. A non-null value is
              // cast straight to HelloContentListV3.
              if (data != null) {
                  val helloContentList = data as HelloContentListV3
                  findViewById<TextView>(R.id.helloVoiceStatus).setText(if (!TextUtils.isEmpty(helloContentList.a)) helloContentList.a else "")
                  findViewById<TextView>(R.id.helloPhotoStatus).setText(if (!TextUtils.isEmpty(helloContentList.b)) helloContentList.b else "")
                  findViewById<TextView>(R.id.helloTxtStatus).setText(if (!TextUtils.isEmpty(helloContentList.c)) helloContentList.c else "")
                  val hiPaiStatus : TextView = findViewById<TextView>(R.id.helloTxtPaiStatus)
                  // If e is null this shows the fixed text "随机". Otherwise it shows e.b, which may
                  // itself be null.
                  hiPaiStatus.setText(if (helloContentList.e != null) helloContentList.e?.b else "随机")
              }
          }
      })

        //招呼发信家会打招呼状态
        EditHelloManager().myHelloContentListV3(this,1,object:RequestBack(){
            override fun onSuccess(data: Any?, msg: String?, code: Int, tag: Int) {
                super.onSuccess(data, msg, code, tag)
                // This is the type 1 group. It fills only the three chat status views, and nothing
                // is read from field e.
                if(null!=data){
                    val helloContentListV3=data as HelloContentListV3
                    findViewById<TextView>(R.id.chatHelloVoiceStatus).text=(if(!TextUtils.isEmpty(helloContentListV3.a))helloContentListV3.a else "")
                    findViewById<TextView>(R.id.chatHelloPhotoStatus).text=(if(!TextUtils.isEmpty(helloContentListV3.b))helloContentListV3.b else "")
                    findViewById<TextView>(R.id.chatHelloTxtStatus).text=(if(!TextUtils.isEmpty(helloContentListV3.c))helloContentListV3.c else "")
                }
            }

        })

    }

    fun initView() {
        AppUtil.initBackView(this, "自定义打招呼", 0, false, null)
        clickView()
    }

    fun clickView() {
        findViewById<View>(R.id.helloVoiceLl).setOnClickListener {
            MFGT.gotoEditHelloVoiceAt(this)
        }
        //招呼发信家会打招呼语音
        findViewById<View>(R.id.chatHelloVoiceLl).setOnClickListener {
            // Passing 1 opens the editor for the second group, the same value initData requests as
            // type 1.
            MFGT.gotoEditHelloVoiceAt(this,1)
        }
        findViewById<View>(R.id.helloPhotoLl).setOnClickListener {
            MFGT.gotoEditHelloPhotoAt(this)
        }
        //招呼发信家会打招呼照片
        findViewById<View>(R.id.chatHelloPhotoLl).setOnClickListener {
            MFGT.gotoEditHelloPhotoAt(this,1)
        }

        findViewById<View>(R.id.helloTxtLl).setOnClickListener {
            MFGT.gotoEditHelloHiAt(this)
        }
        //招呼发信家会打招呼文字
        findViewById<View>(R.id.chatHelloTxtLl).setOnClickListener {
            // chatType is passed by name, so the positional Boolean keeps its default. The
            // helloTxtPaiLl listener passes true in that place instead.
            MFGT.gotoEditHelloHiAt(this,chatType = 1)
        }
        findViewById<View>(R.id.helloTxtPaiLl).setOnClickListener {
            MFGT.gotoEditHelloHiAt(this,true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hiPaiSetSuccessEvent(event:HiPaiSetSuccessEvent){
        // Reloading both groups repaints every status view, including the one filled from field e.
        initData()
    }

}
