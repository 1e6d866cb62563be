package zyxd.fish.live.ui.activity

import android.app.Activity
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.bean.addHelloContentRequest
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.bean.editHelloContentRequest
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.request.RequestBack

/**
 * 自定义打招呼数据和UI处理接口定义
 */


interface EditHelloAtImpl {

    /**
     *初始化MediaManager
     */
    fun initMediaManager(activity: Activity?)
    /**
     * 跳转到设置页面
     */
    fun jumpToSettingPage(activity: Activity?)
    /**
     * 开始录音
     */
    fun startRecord(activity: Activity?)
    /**
     * 结束录音
     */
    fun stopRecord(activity: Activity?, callBack: MsgCallback?)
    /**
     * 显示图片错误视图
     */
    fun showErrorViewPhoto(activity: Activity?, errorType: Int,chatType: Int,list:List<*>, back: MsgCallback?)
    /**
     * 显示错误视图
     */
    fun showErrorView(activity: Activity?, errorType: Int,pageType:Int, list: List<*>,back: MsgCallback?)
    /**
     *释放播放器资源
     */
    fun releasePlayer()
    /**
     *网络请求我的打招呼列表数据
     */
    fun myHelloContentListV3(activity: Activity?, type:Int,requestBack: RequestBack)

    /**
     * 获取选中的
     */
    fun getChoseId(list: MutableList<*>?): String?
    /**
     *上传语音录音
     */
    fun uploadVoice(activity: Activity?, playTime: Int,chatType: Int,back: MsgCallback?)

    /**
     *上传图片
     */
    fun uploadPhoto(activity: Activity?, filePath: String,chatType: Int,back: MsgCallback?)
    /**
     * 删除打招呼
     */
    fun delHelloContent(
        activity: Activity?,
        request: delHelloContentRequest,
        callBack: MsgCallback?
    )

    /**
     * 编辑打招呼请求
     */
    fun editHelloContent(
        activity: Activity?,
        request: editHelloContentRequest,
        callBack: MsgCallback?
    )

    /**
     * 添加打招呼请求
     */
    fun addHelloContent(
        activity: Activity?,
        request: addHelloContentRequest,
        callBack: MsgCallback?
    )

    /**
     * 添加成功
     */
    fun addHelloSuccess(activity: Activity?, msg: String?)
    /**
     * 显示异常
     */
    fun showError(activity: Activity?, code: Int,msg: String?)

}
