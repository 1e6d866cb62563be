/*
 * Holds the uploaded ID-card image URLs for a manual real-name check and submits them with the
 * entered name and ID number. uploadImage compresses a picked photo, uploads it, and stores the
 * resulting remote URL in the front or back flow according to its type code. submit only reads the
 * current values of both flows, so both uploads must have succeeded before it sends anything. A
 * successful submission shows a toast and closes both verification activities, and a failure shows
 * the server's message.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zyxd.fish.live.bean.ArtificialSubmitAuthReq
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils

class RealNameHmtViewModel: ViewModel() {
    private val repository = RealNameHmtRepository()
    /**
     * An empty string means no front image has been uploaded yet, and submit treats it as missing.
     */
    private val _frontPathFlow = MutableStateFlow("")
    val frontPathFlow: StateFlow<String> = _frontPathFlow.asStateFlow()
    private val _backPathFlow = MutableStateFlow("")
    val backPathFlow: StateFlow<String> = _backPathFlow.asStateFlow()

    fun uploadImage(type: Int, path: String) {
        // With no top activity the upload is skipped silently, because the uploader is given that
        // activity.
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        AppUtil.compressImage(path) { file ->
            if (file == null) return@compressImage
            // The millisecond timestamp gives each upload its own name.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val logoPath = file.absolutePath
            UploadUtils.upload(
                "approve_img/", fileName, logoPath, 1, object : UploadListener {
                    override fun uploadProgress(uploadSize: Long, totalSize: Long) {}
                    override fun uploadSuccess(fileName: String, fileType: Int) {
                        // The stored URL is built from the source domain, the folder, the user id
                        // and the returned file name, not from the local compressed path.
                        val path = DataUtil.getSourceDomain(ZyBaseAgent.getApplication()) + "approve_img/" + CacheData.mUserId + "_" + fileName
                        // 10001: front side of the ID card, 10002: back side
                        when(type) {
                            10001 -> {
                                _frontPathFlow.update { path }
                            }
                            10002 -> {
                                _backPathFlow.update { path }
                            }
                        }
                    }
                    override fun uploadFail(errMsg: String) {
                        TUIToastUtil.toastShortMessage(errMsg)
                    }
                }, activity, CacheData.mUserId
            )
        }
    }

    fun submit(name: String, idNumber: String) {
        // A blank name, blank ID number or missing image makes submit return without telling the
        // user.
        if(name.isEmpty()) return
        if(idNumber.isEmpty()) return
        val frontPath = _frontPathFlow.value
        if(frontPath.isEmpty()) return
        val backPath = _backPathFlow.value
        if(backPath.isEmpty()) return
        viewModelScope.launch {
            val response = repository.artificialSubmitAuth(ArtificialSubmitAuthReq(userId = AppAccountHelper.getUserId(), name = name, cardNo = idNumber, frontIconUrl = frontPath, backIconUrl = backPath))
            when(response) {
                is HttpResult.Success<Unit> -> {
                    TUIToastUtil.toastShortMessage("提交成功，正加急处理中")
                    // Both verification screens are closed so the user does not land back on
                    // either one.
                    ActivityUtils.killActivity(RealNameHmtActivity::class.java)
                    ActivityUtils.killActivity(RealNameVerifyWomanActivity::class.java)
                }
                is HttpResult.Failure -> {
                    TUIToastUtil.toastShortMessage(response.errorMsg)
                }
            }
        }
    }
}
