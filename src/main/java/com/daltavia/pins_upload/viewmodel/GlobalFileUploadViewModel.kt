/*
 * Uploads a local file to an OSS bucket for a given user, after getting that user's bucket and
 * endpoint from the server and caching them by user id. Callers start with uploadFile, which
 * either reuses the cached config or launches a coroutine that fetches it through UploadRepository
 * and then calls startUploadFile. startUploadFile builds an OSSClient from the shared credential
 * provider and client settings, then reports progress, success or failure through the caller's
 * UploadListener.
 */
package com.daltavia.pins_upload.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.daltavia.pins_upload.bean.OssConfigBean
import com.daltavia.pins_upload.callback.UploadListener
import com.daltavia.pins_upload.repository.UploadRepository
import com.daltavia.pins_upload.repository.request.OssConfigReq
import kotlinx.coroutines.launch

/**
 * 全局文件上传功能
 *
 */
class GlobalFileUploadViewModel : BaseViewModel() {
    private val mRepository by lazy {
        UploadRepository()
    }
    /**
     * An entry is added only after a successful fetch with non-null data, so a failed or empty
     * fetch is tried again on the next upload for that user. If two uploads start together for a
     * user who is not cached, each one fetches, and the later result replaces the earlier entry.
     */
    private val mUserOssConfigMap = ArrayMap<Long, OssConfigBean>()
    /**
     * Built on first use and shared by every client created here; the SDK provider asks this
     * server path, appended to the base HTTP URL, for temporary credentials.
     */
    private val credentialProvider by lazy {
        OSSAuthCredentialsProvider(GlobalAppConfigManager.getBaseHttpUrl() + "core/getDaltaviaOssAuth")
    }
    /**
     * Timeouts are in milliseconds, so 15 * 1000 is fifteen seconds.
     */
    private var ossClientConfig: ClientConfiguration = ClientConfiguration().apply {
        connectionTimeout = 15 * 1000 // 连接超时时间
        socketTimeout = 15 * 1000 // socket超时时间
        maxConcurrentRequest = 5 // 同时最大并发请求数
        maxErrorRetry = 2 // 失败重试次数
    }

    /**
     * @param uploadType 上传文件类型
     * @param destPath   上传到oss的地址
     * @param srcPath    本地文件地址
     * @param listener   上传回调
     */
    private fun getOssConfig(
        uploadType: Int,
        userId: Long,
        destPath: String,
        fileName: String,
        srcPath: String,
        listener: UploadListener?
    ) {
        // If the ViewModel is cleared while the fetch is pending, the coroutine is cancelled and
        // the listener gets no callback.
        this.viewModelScope.launch {
            val ossConfigReq = OssConfigReq(userId)
            val getOssConfigResult = mRepository.requestOssConfig(ossConfigReq)
            when (getOssConfigResult) {
                is HttpResult.Success -> {
                    val ossConfig = getOssConfigResult.data
                    if (ossConfig != null) {
                        mUserOssConfigMap[userId] = ossConfig
                        startUploadFile(
                            ossConfig,
                            uploadType,
                            userId,
                            destPath,
                            fileName,
                            srcPath,
                            listener
                        )
                    } else {
                        // A successful response without data is reported with the fixed code -996,
                        // and nothing is cached.
                        listener?.uploadFail(
                            "-996",
                            "获取getOssConfig为空"
                        )
                    }
                }
                is HttpResult.Failure -> {
                    // The numeric error code is turned into a string to fit uploadFail.
                    listener?.uploadFail(getOssConfigResult.errorCode.toString(), getOssConfigResult.errorMsg)
                }
            }
        }
    }

    /**
     *  * @param uploadType 上传文件类型
     *   @param destPath   上传到oss的地址
     *   @param srcPath    本地文件地址
     *   @param listener   上传回调
     */
    fun uploadFile(
        uploadType: Int,
        userId: Long,
        // destPath 上传到oss的某个目录地址，如：userImages/
        destPath: String,
        fileName: String,
        srcPath: String,
        listener: UploadListener?
    ) {
        // 先获取oss配置信息
        val ossConfig = mUserOssConfigMap[userId]
        // A cached config skips the network round trip; the upload steps are the same on both
        // paths.
        if (ossConfig == null) {
            getOssConfig(uploadType, userId, destPath, fileName, srcPath, listener)
        } else {
            startUploadFile(ossConfig, uploadType, userId, destPath, fileName, srcPath, listener)
        }
    }

    /**
     * 触发OSS上传文件
     */
    private fun startUploadFile(
        ossConfig: OssConfigBean,
        uploadType: Int,
        userId: Long,
        // destPath 上传到oss的某个目录地址，如：userImages/
        destPath: String,
        fileName: String,
        srcPath: String,
        listener: UploadListener?
    ) {
        val bucket = ossConfig.bucketName
        if (bucket.isNotEmpty()) {
            // direct upload
            val oss =
                OSSClient(ArmsUtils.getContext(), ossConfig.ossEndPoint, credentialProvider, ossClientConfig)
            // 构造上传请求
            val signatureFile = destPath + userId + "_" + fileName
            // The object key joins destPath, userId, an underscore and fileName without adding a
            // separator, so destPath needs a trailing slash to act as a folder: "userImages/", 42
            // and "a.jpg" give "userImages/42_a.jpg".
            val put = PutObjectRequest(bucket, signatureFile, srcPath)
            listener?.let {
                put.progressCallback =
                    OSSProgressCallback { _, currentSize, totalSize ->
                        if (totalSize > 0) {
                            // Updates whose total is zero or unknown are dropped, so the listener
                            // never gets a zero total.
                            listener.uploadProgress(currentSize, totalSize)
                        }
                    }
            }
            // A new OSSClient is made for each upload, and this call returns at once; the result
            // arrives later through the callbacks below.
            oss.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        // Only the original fileName and uploadType are passed back, not the
                        // object key built above.
                        listener?.uploadSuccess(fileName, uploadType)
                    }

                    // When neither exception is present, both the code and the message are empty
                    // strings.
                    override fun onFailure(
                        request: PutObjectRequest,
                        clientExcepion: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // The error code and message come from serviceException when present,
                        // otherwise the message comes from clientExcepion.
                        clientExcepion?.printStackTrace()
                        // 请求异常
                        listener?.uploadFail(
                            serviceException?.errorCode ?: "",
                            serviceException?.rawMessage ?: clientExcepion?.message ?: ""
                        )
                    }
                })
        }
    }
}
