/*
 * Uploads a local file to object storage in two asynchronous stages: upload or upload2 sets the
 * shared client settings, fetches an endpoint for the user and builds a client from it. Then
 * startUpload or startUpload2 fetches a bucket name and puts the file under a key made from the
 * destination path, user id and file name. Results reach the caller only through the
 * UploadListener, as progress, success or a failure message. Both stages stop with a failure
 * report when the endpoint or the bucket name comes back empty.
 */
package zyxd.fish.live.utils

import android.app.Activity
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.request.RequestOss

object UploadUtils {
    private const val TAG = "UploadUtils"
    /**
     * Built once, when the object is first used, from the server address InitConfig returns at
     * that moment; every client created here shares this provider.
     */
    var credentialProvider: OSSCredentialProvider =
        OSSAuthCredentialsProvider(InitConfig.getServer() + "core/getDaltaviaOssAuth")
    /**
     * One configuration instance is shared by all uploads, and each upload call rewrites its
     * settings before building a client, so concurrent calls all end up with the same values.
     */
    var conf = ClientConfiguration()

    /**
     * Passes the optional metadata through to the put request; the call returns at once and the
     * outcome arrives later through the listener.
     */
    fun upload(
        destPath: String,
        fileName: String,
        srcPath: String,
        fileType: Int,
        listener: UploadListener,
        context: Activity,
        userId: Long,
        metadata: ObjectMetadata? = null
    ) {
        //  完成初始化配置

        conf.connectionTimeout = 15 * 1000
        // 15 * 1000 gives a limit of 15000 ms; a retry count of 2 lets the client repeat a failed
        // request twice.
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        // The work runs in GlobalScope, so it is not cancelled when the Activity passed in
        // finishes.
        GlobalScope.launch {
            RequestOss.getOssEndPoint(context, userId) {
                // An empty endpoint ends the upload and reports failure to the listener.
                if (AppUtils.isEmpty(it)) {
                    listener.uploadFail("网络异常")
                    return@getOssEndPoint
                }
                // A new client is built for each upload, from the endpoint just fetched.
                val oss = OSSClient(context, it, credentialProvider, conf)
                startUpload(
                    context,
                    destPath,
                    fileName,
                    srcPath,
                    oss,
                    fileType,
                    listener,
                    userId,
                    metadata
                )
            }
        }
    }

    /**
     * Follows the same flow as upload but takes no metadata, and it continues through
     * startUpload2, which skips the network check.
     */
    fun upload2(
        destPath: String,
        fileName: String,
        srcPath: String,
        fileType: Int,
        listener: UploadListener,
        context: Activity,
        userId: Long,
    ) {


        //  完成初始化配置
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2

        GlobalScope.launch {
            RequestOss.getOssEndPoint(context,userId) {
                if (AppUtils.isEmpty(it)) {
                    listener.uploadFail("网络异常")
                    return@getOssEndPoint
                }
                val oss = OSSClient(context, it, credentialProvider, conf)
                startUpload2(
                    context,
                    destPath,
                    fileName,
                    srcPath,
                    oss,
                    fileType,
                    listener,userId
                )
            }
        }
    }

    /**
     * Variant that forwards progress only for fileType 2 and reports success from the completion
     * callback; it takes no metadata.
     */
    private fun startUpload2(
        context: Activity,
        destPath: String,
        fileName: String,
        srcPath: String,
        oss: OSS,
        fileType: Int,
        listener: UploadListener,
        userId: Long
    ) {
        // Unlike startUpload, this logs before the bucket name is fetched.
        Log.i(TAG, "startUpload fileType = $fileType")
        // An empty bucket name likewise ends the upload and reports failure to the listener.
        RequestOss.getBucketName(context, userId) { bucketName ->
            if (AppUtils.isEmpty(bucketName)) {
                listener.uploadFail("网络异常")
                return@getBucketName
            }
            // The object key joins its parts with no separator other than the underscore: destPath
            // "img/", userId 42 and fileName "a.jpg" give "img/42_a.jpg", so destPath needs its
            // own trailing slash.
            val put = PutObjectRequest(bucketName, destPath + userId + "_" + fileName, srcPath)
            // Progress is reported from the progress callback; success and failure come from the
            // completion callback.
            put.setProgressCallback { _, currentSize, totalSize ->
                if (fileType == 2) {
                    listener.uploadProgress(currentSize, totalSize)
                }
            }
            oss.asyncPutObject(put, completedCallback(fileName, fileType, listener))
        }
    }

    /**
     * Fetches the bucket and builds the request with the optional metadata, but reports failure
     * instead of putting the object when the device reports no network.
     */
    private fun startUpload(
        context: Activity,
        destPath: String,
        fileName: String,
        srcPath: String,
        oss: OSS,
        fileType: Int,
        listener: UploadListener,
        userId: Long,
        metadata: ObjectMetadata? = null
    ) {
        RequestOss.getBucketName(context, userId) { bucketName ->
            if (AppUtils.isEmpty(bucketName)) {
                listener.uploadFail("网络异常")
                return@getBucketName
            }
            Log.i(TAG, "startUpload fileType = $fileType")
            val put =
                PutObjectRequest(bucketName, destPath + userId + "_" + fileName, srcPath, metadata)
            // The check comes after the bucket lookup, so it reflects connectivity just before the
            // put is sent.
            if (!NetWorkUtil.isNetworkConnected(context)) {
                listener.uploadFail("网络异常")
                return@getBucketName
            }
            // Progress goes to the listener for fileType 1 or 2; any other type gets only the
            // final success or failure.
            put.setProgressCallback { _, currentSize, totalSize ->
                if (fileType == 2) {
                    listener.uploadProgress(currentSize, totalSize)
                }
                if (fileType == 1) {
                    listener.uploadProgress(currentSize, totalSize)
                }
            }
            oss.asyncPutObject(put, completedCallback(fileName, fileType, listener))
        }
    }

    /**
     * The completion callback of both variants: success reports uploadSuccess; failure passes the
     * service's raw message, else (a client-side failure such as no network or an unreadable file,
     * which comes without serviceException) the client exception's.
     */
    private fun completedCallback(
        fileName: String,
        fileType: Int,
        listener: UploadListener
    ): OSSCompletedCallback<PutObjectRequest, PutObjectResult> =
        object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                listener.uploadSuccess(fileName, fileType)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                clientExcepion?.printStackTrace()
                // When both exceptions are null, the listener receives an empty string.
                val rawMessage = serviceException?.rawMessage ?: clientExcepion?.message ?: ""
                listener.uploadFail(rawMessage)
                // The detailed log lines below are written only for service-side failures; a
                // client-side exception has already been printed as a stack trace above.
                serviceException ?: return
                Log.e(TAG, serviceException.errorCode)
                Log.e(TAG, serviceException.requestId)
                Log.e(TAG, serviceException.hostId)
                Log.e(TAG, serviceException.rawMessage)
            }
        }
}
