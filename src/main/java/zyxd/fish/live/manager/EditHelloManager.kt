/*
 * Implements the greeting-content editing operations: listing, adding, editing and deleting
 * greeting entries through RequestManager, recording a voice clip, uploading a voice or photo
 * file, and switching an empty or error placeholder on the screen. Add, edit and delete successes
 * all go through addHelloSuccess, which toasts the server message, closes UploadDialog and then
 * fires onUpdate(1). Request failures go through showError. The recording members mMediaRecorder,
 * mMediaPlayer, filePath and isRecording are shared across calls. Callers run initMediaManager,
 * then startRecord, stopRecord and uploadVoice, which reads filePath, and finally releasePlayer.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.bean.MyHelloContentListV3Req
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.bean.addHelloContentRequest
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.bean.editHelloContentRequest
import com.callenia.baselibrary.manager.ImageBitmapUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R

import java.io.File

import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.activity.EditHelloAtImpl
import zyxd.fish.live.ui.activity.SettingActivity
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UmTrackUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils

/**
 *
 * 操作工具类
 */
class EditHelloManager : EditHelloAtImpl {

    private val TAG = "EditHelloManager_"
    /**
     * Created in initMediaManager and released and nulled in releasePlayer; every use goes through
     * ?., so calls made before initMediaManager or after releasePlayer do nothing.
     */
    private var mMediaRecorder: MediaRecorder? = null
    /**
     * Readable from outside but assigned only here: created in initMediaManager, loaded with the
     * recorded file in stopRecord, nulled in releasePlayer.
     */
    var mMediaPlayer: MediaPlayer? = null
        private set
    /**
     * Set by startRecord to the recording's full path and later read by stopRecord and
     * uploadVoice; it stays empty until startRecord runs.
     */
    private var filePath = ""
    /**
     * Becomes true only after both prepare and start succeed; it keeps startRecord from restarting
     * a session and keeps stopRecord and releasePlayer from calling stop on an idle recorder.
     */
    var isRecording = false
        private set

    override fun myHelloContentListV3(
        mActivity: Activity?,
        page: Int,
        requestBack: RequestBack) {

        // With no user id above zero, no request is sent and requestBack is never called.
        if (CacheData.mUserId <= 0) {
            return
        }
        val req =
            MyHelloContentListV3Req(CacheData.mUserId, page)
        // Only success is forwarded to the caller's requestBack; a failure is handled here through
        // showError, so the caller never receives onFail.
        RequestManager.myHelloContentListV3(req, object : RequestBack() {
            override fun onSuccess(
                result: Any?,
                msg: String,
                typeCode: Int,
                code: Int
            ) {
                super.onSuccess(result, msg, typeCode, code)
                requestBack?.onSuccess(result, msg, typeCode, code)
            }

            override fun onFail(msg: String?, typeCode: Int, code: Int) {
                super.onFail(msg, typeCode, code)
                showError(mActivity, typeCode, msg)
            }
        })
    }

    override fun addHelloContent(
        mActivity: Activity?,
        request: addHelloContentRequest,
        callBack: MsgCallback?) {
        // Returning early means the success and failure handlers below always have an activity for
        // the toast and the dialog.
        if (null == mActivity) {
            return
        }
        RequestManager.addHelloContent(request, object : RequestBack() {
            override fun onSuccess(
                result: Any?,
                msg: String,
                typeCode: Int,
                code: Int
            ) {
                super.onSuccess(result, msg, typeCode, code)
                // Closes the dialog and toasts the message first, then onUpdate(1) tells the
                // caller to refresh.
                addHelloSuccess(mActivity, msg)
                callBack?.onUpdate(1)
            }

            override fun onFail(msg: String?, typeCode: Int, code: Int) {
                super.onFail(msg, typeCode, code)
                showError(mActivity, typeCode, msg)
            }
        })
    }

    /**
     * 修改打招呼内容
     */
    override fun editHelloContent(
        mActivity: Activity?,
        request: editHelloContentRequest,
        callBack: MsgCallback?) {
        if (null == mActivity) {
            return
        }
        RequestManager.editHelloContent(request, object : RequestBack() {
            override fun onSuccess(
                result: Any?,
                msg: String,
                typeCode: Int,
                code: Int
            ) {
                super.onSuccess(result, msg, typeCode, code)
                // Editing shares the add success path: the same toast, dialog stop and
                // onUpdate(1).
                addHelloSuccess(mActivity, msg)
                callBack?.onUpdate(1)
            }

            override fun onFail(msg: String?, typeCode: Int, code: Int) {
                super.onFail(msg, typeCode, code)
                showError(mActivity, typeCode, msg)
            }
        })
    }

    /**
     * 删除打招呼内容
     */
    override fun delHelloContent(
        mActivity: Activity?,
        request: delHelloContentRequest,
        callBack: MsgCallback?) {
        if (null == mActivity) {
            return
        }
        RequestManager.delHelloContent(request, object : RequestBack() {
            override fun onSuccess(
                result: Any?,
                msg: String,
                typeCode: Int,
                code: Int
            ) {
                super.onSuccess(result, msg, typeCode, code)
                // Deleting also reports through addHelloSuccess and onUpdate(1), the same as add
                // and edit.
                addHelloSuccess(mActivity, msg)
                callBack?.onUpdate(1)

            }

            override fun onFail(msg: String?, typeCode: Int, code: Int) {
                super.onFail(msg, typeCode, code)
                showError(mActivity, typeCode, msg)
            }
        })
    }

    override fun jumpToSettingPage(mActivity: Activity?) {
        if (null == mActivity) {
            return
        }
        // The current activity is cached in ZyBaseAgent before SettingActivity is started from it.
        ZyBaseAgent.cacheHomeActivity(mActivity)
        AppUtils.startActivity(mActivity, SettingActivity::class.java, false)

    }

    override fun showError(mActivity: Activity?, code: Int, msg: String?) {
        if (null == mActivity) {
            return
        }
        // Closes the dialog opened by uploadVoice or uploadPhoto; the code and message passed in
        // are not displayed.
        UploadDialog.stop(mActivity)
    }

    override fun addHelloSuccess(mActivity: Activity?, msg: String?) {
        if (null == mActivity) {
            return
        }
        // A null or empty message skips the toast, but the dialog is still closed.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg)
        }
        UploadDialog.stop(mActivity)
    }

    override fun initMediaManager(mActivity: Activity?) {
        try {
            // Sets source, then output format, then encoder, the order MediaRecorder requires. The
            // output file and prepare come later in startRecord. If any step throws, the player
            // below is not created and mMediaPlayer stays null.
            mMediaRecorder = MediaRecorder()
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            // 设置录制音频的输出格式
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // 设置音频的编码格式
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mMediaPlayer = MediaPlayer()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun startRecord(mActivity: Activity?) {
        if (null == mActivity) {
            return
        }
        // The path is fixed inside the app's external Movies directory, so every recording writes
        // to the same file and replaces the previous one.
        val filePath = mActivity.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        filePath!!.let { pth ->
            val absolutePath = pth.getAbsolutePath()
             this.filePath = absolutePath + File.separator + "daltavia_sound.m4a"
            // A call made while already recording leaves the running session untouched.
            if (isRecording) {
                return
            }
            // 设置输出的文件路径
            mMediaRecorder?.setOutputFile(this.filePath);
            // If prepare or start throws, isRecording stays false, so stopRecord will not try to
            // stop the recorder.
            try {
                // 准备、开始
                mMediaRecorder?.prepare();
                mMediaRecorder?.start();
                isRecording = true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun stopRecord(mActivity: Activity?, callback: MsgCallback?) {
        if (null == mActivity) {
            return
        }
        try {
            // Does nothing unless a recording is in progress, so a second call right after the
            // first has no effect.
            if (mMediaRecorder != null && isRecording) {
                mMediaRecorder?.stop();
                // Once stop has finished the file, reset returns the recorder to its initial idle
                // state.
                mMediaRecorder?.reset();
                isRecording = false

                //此处进行语音的播放和试听
                mMediaPlayer?.setDataSource(filePath)
                mMediaPlayer?.prepare()
                // 监听对象
                mMediaPlayer?.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                    callback?.onUpdate(1)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun releasePlayer() {
        try {
            // After the release and null assignment, initMediaManager must run again before any
            // further recording or playback.
            if (mMediaPlayer != null) {
                mMediaPlayer?.stop()
                mMediaPlayer?.release()
                mMediaPlayer = null
            }
            // stop() on a recorder that is not recording throws, so it is only called while a
            // recording is in progress.
            if (mMediaRecorder != null) {
                if (isRecording) {
                    // The flag is cleared before stop, so it cannot remain true even if stop
                    // throws.
                    isRecording = false
                    mMediaRecorder?.stop()
                }
                mMediaRecorder?.release()
                mMediaRecorder = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showErrorView(
        mActivity: Activity?,
        isSucc: Int,
        requestType: Int,
        list: List<*>,
        callback: MsgCallback?) {
        // Each view is looked up by id on the activity; a null activity or a missing view turns
        // each later step into a no-op through ?.
        val nullLl = mActivity?.findViewById<View>(R.id.nullLl)
        val nullBtn = mActivity?.findViewById<TextView>(R.id.nullBtn)
        val nullTip = mActivity?.findViewById<TextView>(R.id.nullTip)
        val nullIcon = mActivity?.findViewById<ImageView>(R.id.nullIcon)

        val edit_txt = R.mipmap.threexdjy_common_empty_hello_ic
        val edit_voice = R.mipmap.threexdjy_common_empty_voice_ic

        // When isSucc is 1 and the list is empty, the placeholder is shown without a button. For
        // any other isSucc value with an empty list, it shows error text and a retry button. A
        // non-empty list hides the placeholder in both cases. requestType 0 selects the text icon
        // and text, and any other value selects the voice ones.
        if (isSucc == 1) {
            if (list.isEmpty()) {
                nullLl?.visibility = View.VISIBLE
                nullBtn?.visibility = View.GONE
                nullIcon?.setImageResource(
                    if (requestType == 0)
                        edit_txt
                    else
                        edit_voice
                )
                nullTip?.text =
                    AppUtils.getString(if (requestType == 0) R.string.edit_txt_null else R.string.edit_voice_null)
            } else {
                nullLl?.visibility = View.GONE
            }
        } else {
            if (list.isEmpty()) {
                nullLl?.visibility = View.VISIBLE
                nullBtn?.visibility = View.VISIBLE
                nullIcon?.setImageResource(
                    if (requestType == 0)
                        edit_txt
                    else
                        edit_voice
                )
                nullTip?.text = AppUtils.getString(R.string.error_null)
                nullBtn?.text = AppUtils.getString(R.string.error_btn)
                // Retry proceeds only when the network is connected; otherwise a toast is shown
                // and the callback is not called.
                nullBtn?.setOnClickListener { v: View? ->
                    if (!NetWorkUtil.isNetworkConnected(mActivity)) {
                        ToastUtil.showToast(AppUtils.getString(R.string.no_network_toast))
                    } else {
                        callback?.onUpdate(1)
                    }
                }

            } else {
                nullLl?.visibility = View.GONE
            }
        }
    }

    override fun showErrorViewPhoto(
        mActivity: Activity?,
        isSucc: Int,
        requestType: Int,
        list: List<*>,
        callback: MsgCallback?) {

        val nullLl = mActivity?.findViewById<View>(R.id.nullLl)
        val nullBtn = mActivity?.findViewById<TextView>(R.id.nullBtn)
        val nullTip = mActivity?.findViewById<TextView>(R.id.nullTip)
        val nullPhoto1 = mActivity?.findViewById<ImageView>(R.id.nullPhoto1)
        val nullPhoto2 = mActivity?.findViewById<ImageView>(R.id.nullPhoto2)
        val nullPhoto3 = mActivity?.findViewById<ImageView>(R.id.nullPhoto3)
        // requestType 1 selects the chat images; any other value selects the icon images.
        if (requestType == 1) {
            nullPhoto1?.setImageResource(R.mipmap.threexdjy_chat_hello_photo1_null)
            nullPhoto2?.setImageResource(R.mipmap.threexdjy_chat_hello_photo2_null)
            nullPhoto3?.setImageResource(R.mipmap.threexdjy_chat_hello_photo3_null)
        } else {
            nullPhoto1?.setImageResource(R.mipmap.threexdjy_icon_hello_photo1_null)
            nullPhoto2?.setImageResource(R.mipmap.threexdjy_icon_hello_photo2_null)
            nullPhoto3?.setImageResource(R.mipmap.threexdjy_icon_hello_photo2_null)
        }
        // Follows the same empty and non-empty rules as showErrorView, but uses photo-specific
        // empty text and leaves the images set above unchanged.
        if (isSucc == 1) {
            if (list.isEmpty()) {
                nullLl?.visibility = View.VISIBLE
                nullBtn?.visibility = View.GONE
                nullTip?.text = AppUtils.getString(R.string.edit_photo_null)
            } else {
                nullLl?.visibility = View.GONE
            }
        } else {
            if (list.isEmpty()) {
                nullLl?.visibility = View.VISIBLE
                nullBtn?.visibility = View.VISIBLE
                nullTip?.text = AppUtils.getString(R.string.error_null)
                nullBtn?.text = AppUtils.getString(R.string.error_btn)
                nullBtn?.setOnClickListener { v: View? ->
                    if (!NetWorkUtil.isNetworkConnected(mActivity)) {
                        ToastUtil.showToast(AppUtils.getString(R.string.no_network_toast))
                    } else {
                        callback?.onUpdate(1)
                    }
                }
            } else {
                nullLl?.visibility = View.GONE
            }
        }
    }

    /**
     * 上传语音
     */
    override fun uploadVoice(mActivity: Activity?, voiceLength: Int, requestType: Int, callback: MsgCallback?) {
        if (null == mActivity) {
            return
        }
        // The dialog opened here is closed by uploadFail, or by addHelloSuccess or showError after
        // the follow-up add request.
        UploadDialog.upload(mActivity)
        // The name comes from the current time in milliseconds; for example, a time of 1000 gives
        // "1000.mp3".
        val fileName = System.currentTimeMillis().toString() + ".mp3"
        // Uploads whatever file filePath points to, so startRecord must already have set the path.
        UploadUtils.upload("client/hello/", fileName, filePath, 2, object : UploadListener {
            override fun uploadSuccess(fileName: String, index: Int) {
                val hello_upload_ok = "click_Save_InVoiceSalutationBox"
                UmTrackUtil.trackEvent(mActivity, hello_upload_ok)
                // The stored path joins the prefix, the user id and the uploaded name: user 42
                // with "1000.mp3" gives "client/hello/42_1000.mp3".
                val url = "client/hello/" + CacheData.mUserId + "_" + fileName
                val req = addHelloContentRequest(
                    CacheData.mUserId, 1, url, voiceLength, 0, 0, type = requestType
                )
                // Chains into addHelloContent, which closes the dialog and fires the callback once
                // the add request finishes.
                addHelloContent(mActivity, req, callback)
            }

            override fun uploadFail(errMsg: String) {
                ToastUtil.showToast("上传失败，请稍后重试")
                UploadDialog.stop(mActivity)

            }

            override fun uploadProgress(currentSize: Long, totalSize: Long) {}
        }, mActivity, CacheData.mUserId)

    }

    /**
     * 上传照片
     */
    override fun uploadPhoto(mActivity: Activity?, filePath: String, requestType: Int, callback: MsgCallback?) {
        if (null == mActivity) {
            return
        }
        UploadDialog.upload(mActivity)
        val fileName = System.currentTimeMillis().toString() + ".png"
        UploadUtils.upload("client/hello/", fileName, filePath, 1, object : UploadListener {
            override fun uploadSuccess(fileName: String, index: Int) {
                val url = "client/hello/" + CacheData.mUserId + "_" + fileName
                // The full URL prefixes mOssPath from zyxd.fish.live.data.CacheData, not the
                // imported baselibrary CacheData. Its options supply the width and height, and a
                // null result leaves both at 0.
                val imgUrl: String = zyxd.fish.live.data.CacheData.mOssPath + url
                val option: BitmapFactory.Options? = ImageBitmapUtil.getOption(imgUrl)
                var w = 0
                var h = 0
                if (null != option) {
                    w = option.outWidth
                    h = option.outHeight
                }
                // Differs from the voice request in two ways: the second argument is 3 instead of
                // 1, and it sends the measured width and height with a length of 0.
                val req = addHelloContentRequest(
                    CacheData.mUserId, 3, url, 0, w, h, type = requestType
                )
                addHelloContent(mActivity, req, callback)
            }

            override fun uploadFail(errMsg: String) {
                ToastUtil.showToast("上传失败，请稍后重试")
                UploadDialog.stop(mActivity)
            }

            override fun uploadProgress(currentSize: Long, totalSize: Long) {}
        }, mActivity, CacheData.mUserId)

    }

    override fun getChoseId(mList: MutableList<*>?): String? {
        // Casts every item to UserHelloContentVoV3, so any other element type throws. It returns
        // field a of the first item whose d is true, and a null list or no match returns "".
        mList?.forEach { item ->
             var helloContent = item as UserHelloContentVoV3
            if (helloContent.d) {
                return helloContent.a
            }
        }
        return ""
    }
}
