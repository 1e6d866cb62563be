/*
 * Keeps an offline copy of H5 game resources in step with a remote channel config. A check
 * downloads the config JSON into the cache directory and compares its version and bundle URLs with
 * the previously stored config and with the version, MD5 and per-bundle info saved in MMKV. On a
 * mismatch it downloads the main bundle zip, unpacks it into the directory from
 * PackageInstallHelper, then downloads and unpacks changed sub-bundles one at a time.
 * Callback-based DownloadTask jobs are wrapped in suspend functions that resume once, and live
 * tasks are tracked so cancelAllDownloads can stop them. init must run first, since every path
 * comes from the stored Context.
 */
package com.callenia.baselibrary.web.game

import android.annotation.SuppressLint
import android.content.Context
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object OfflineH5Manager {

    private const val TAG = "offline===>"

    /**
     * Set only by init; any method that builds a cache path before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Invoked just before the main bundle download starts, on the IO dispatcher.
     */
    var onUnZip: (() -> Unit)? = null
    /**
     * Receives the outcome of an update run: the result of isAllResourcesDownloaded after a
     * reload, true when no sub-bundle needed updating, and false on a non-cancellation exception.
     */
    var onFinishTask: ((Boolean) -> Unit)? = null

    /** 离线包配置文件名称 */
    private var configFileName: String? = null

    /** 当前配置文件下载任务 */
    @Volatile
    private var currentConfigDownloadTask: DownloadTask? = null

    /** 当前所有分包下载任务 */
    internal val bundleDownloadTasks = mutableMapOf<String, DownloadTask>()

    /** 当前解压资源任务 */
    private var unZipAssetJob: Job? = null

    private val testUrl = "http://cdn.example/COMMON/test/channelConfig.json"

    fun init(context: Context) {
        // The object keeps this Context for its whole lifetime; only its cacheDir is used here.
        mContext = context
        PackageInstallHelper.init(context)
    }

    /**
     * 检测离线包更新（推荐使用此接口）
     * 如果检测到更新会自动开始下载，不会阻塞调用线程
     */
    @JvmStatic
    fun checkOfflineH5Updates() {
        // The Boolean result of checkForUpdates is discarded; callers learn the outcome only
        // through onFinishTask.
        GlobalScope.launch { // 后台协程，不阻塞调用线程
            try {
                checkForUpdates()
            } catch (e: Exception) {
                log("离线包检查更新失败: ${e.message}", false)
            }
        }
    }

    /**
     * 检测离线包是否有新的内容更新（挂起函数版本）
     * 注意：此方法在协程上下文中执行，适合在协程中使用。
     * 如果需要从非协程环境调用，请使用 checkOfflineH5Updates() 静态方法。
     */
    suspend fun checkForUpdates(): Boolean = withContext(Dispatchers.IO) {
        try {
            // 2. 解析本地配置文件（在获取远程配置之前）
            val localConfig = parseConfigJson()
            // 1. 从远程服务器获取最新的版本信息
            val latestVersionInfo = getLatestVersionFromServer()
            if (latestVersionInfo == null) {
                log("获取服务器版本信息失败")
                return@withContext false
            }
            // The config file is replaced on every check, so the installed version (saved once the
            // main bundle is unpacked) is compared too: a failed update is tried again.
            val installedVersion = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, "")
            // Example: remote "3", stored config "3" (downloaded by an earlier check) but
            // installed "2" because that update never finished, so the update runs again. If the
            // three versions match, the main bundle URL and then the sub-bundle URLs are compared
            // instead.
            if (latestVersionInfo.version != localConfig?.version || latestVersionInfo.version != installedVersion) {
                // 2、判断本地版本是否与远程版本一致
                log("本地版本与远程版本不一致，需要更新")
                // 2.1 加载远程版本信息
                processBundleUpdates(latestVersionInfo, true)
                return@withContext true
            } else {
                // 2.判断是否需要更新主包
                val mainBundleUrl = latestVersionInfo.getMainBundle()?.url
                val localMainBundleUrl = localConfig?.getMainBundle()?.url
                // 3.首次安装没有任何版本配置信息的情况
                if (mainBundleUrl.isNullOrEmpty() || localMainBundleUrl.isNullOrEmpty()) {
                    return@withContext false
                } else {
                    // 4.判断远程版本与本地版本是否一致
                    if (mainBundleUrl != localMainBundleUrl) {
                        // 5.需要更新主包
                        processBundleUpdates(latestVersionInfo, true)
                        return@withContext true
                    }
                    // 6.检查用户当前运行的分包，是否与远程版本一致
                    // 获取本地分包信息（从 MMKV 读取）
                    val localBundlesMap = getLocalBundlesInfo()
                    // The main bundle was already compared above. A sub-bundle missing from the
                    // MMKV map has a null local URL, so it counts as changed and triggers a full
                    // update.
                    val remoteBundles = latestVersionInfo.bundles?.filter { it.name != "mainBundle" }
                    remoteBundles?.forEach { item ->
                        val localItem = localBundlesMap[item.name]
                        if (localItem?.url != item.url) {
                            // 7.需要更新分包
                            processBundleUpdates(latestVersionInfo, true)
                            return@withContext true
                        }
                    }
                }
            }
            return@withContext false
        }catch (e:Exception){
            log("检测离线包更新失败: ${e.message}", false)
            return@withContext false
        }
    }
    /**
     * 从服务器获取最新的版本信息（挂起函数版本）
     */
    suspend fun getLatestVersionFromServer(): OfflineInfoEntity? = suspendCancellableCoroutine { continuation ->
        val completed = AtomicBoolean(false)
        try {
            // 清理之前的配置文件下载任务
            currentConfigDownloadTask?.let { task ->
                task.cancel()
            }
            currentConfigDownloadTask = null
            val url = SwitchHelper.gameOfflineUrl
            if (url.isNullOrBlank()) {
                // With no URL configured, the local config is removed, so isAllResourcesDownloaded
                // then reports false.
                deleteConfigJsonRes()
                val exception = Exception("离线包配置URL为空，无法下载配置文件")
                log(exception.message.orEmpty(), false)
                latestVersionResumeFailure(completed, continuation, exception)
                return@suspendCancellableCoroutine
            }
            val targetDir = mContext.cacheDir
            val fileName = extractFileNameFromUrl(url) ?: "channelConfig.json"
            configFileName = fileName

            log("targetDir: ${targetDir.absolutePath}, fileName: $fileName")
            // The config is downloaded beside the old one and moved over it only once complete, so a
            // failed download keeps the installed config.
            val task = DownloadTask.Builder(url, targetDir)
                .setFilename("$fileName.tmp")
                .enqueue(object : DownloadListener {
                    override fun taskStart(task: DownloadTask) {}

                    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                        clearCurrentTask(task)
                        when (cause) {
                            EndCause.COMPLETED -> {
                                val file = File(getLocalChannelJsonPath())
                                deleteConfigJsonRes()
                                // The old config is deleted first, then the finished ".tmp" file
                                // is renamed onto the config path; if the rename leaves no file
                                // there, the call resumes with a failure.
                                File(targetDir, "$fileName.tmp").renameTo(file)
                                if (file.exists() && file.isFile) {
                                    log("获取离线包配置成功")
                                    // The parsed result may be null if the JSON does not match
                                    // OfflineInfoEntity; checkForUpdates treats that as a failed
                                    // fetch.
                                    latestVersionResumeSuccess(completed, continuation, parseConfigJson())
                                } else {
                                    log("文件不存在")
                                    latestVersionResumeFailure(
                                        completed,
                                        continuation,
                                        Exception("获取离线包配置失败: ${task.url}")
                                    )
                                }
                            }

                            else -> {
                                log("DownloadTask taskEnd: $cause", false)
                                latestVersionResumeFailure(
                                    completed,
                                    continuation,
                                    Exception("获取离线包配置失败: ${task.url}, cause: $cause")
                                )
                            }
                        }
                    }
                })
            currentConfigDownloadTask = task
            // Cancelling the coroutine cancels the download. If taskEnd still fires later, the
            // completed flag and the isActive check stop a second resume.
            continuation.invokeOnCancellation {
                clearCurrentTask(task)
                task.cancel()
                log("离线配置取消任务")
            }
        } catch (e: Exception) {
            log("getLatestVersionFromServer error: ${e.message}", false)
            currentConfigDownloadTask = null
            latestVersionResumeFailure(completed, continuation, e)
        }
    }

    /**
     * Identity comparison keeps a newer task from being cleared when an older, replaced task
     * finishes.
     */
    internal fun clearCurrentTask(task: DownloadTask) {
        if (currentConfigDownloadTask === task) {
            currentConfigDownloadTask = null
        }
    }

    internal fun latestVersionResumeSuccess(
        completed: AtomicBoolean,
        continuation: CancellableContinuation<OfflineInfoEntity?>,
        value: OfflineInfoEntity?
    ) {
        // Resuming a continuation twice throws, so compareAndSet makes the first caller win.
        // isActive skips resuming one that was already cancelled.
        if (completed.compareAndSet(false, true) && continuation.isActive) {
            // The empty lambda is the onCancellation handler; there is nothing to release if
            // cancellation races with this resume.
            continuation.resume(value) { _ -> }
        }
    }

    internal fun latestVersionResumeFailure(
        completed: AtomicBoolean,
        continuation: CancellableContinuation<OfflineInfoEntity?>,
        cause: Exception
    ) {
        if (completed.compareAndSet(false, true) && continuation.isActive) {
            continuation.resumeWithException(cause)
        }
    }

    /**
     * Finds the entry named "mainBundle" and runs the main-then-sub-bundle update for it with the
     * full bundle list. If the config has no such entry, nothing is downloaded and no callback
     * fires.
     */
    internal suspend fun processBundleUpdates(
        offlineInfo: OfflineInfoEntity,
        isReload: Boolean,
    ): Unit = withContext(Dispatchers.IO) {
        try {
            offlineInfo.bundles?.filter { it.name == "mainBundle" }?.onEach { bundle ->
                updateMainBundleWithMigration(
                    bundle,
                    offlineInfo.bundles.orEmpty(),
                    offlineInfo,
                    isReload,
                )
            }

        } catch (e: Exception) {
            log("processBundleUpdates error: ${e.message}", false)
            // 任务被取消不执行任何回调
            if (e !is CancellationException) {
                onFinishTask?.invoke(false)
            }
        }
    }

    /**
     * Order matters: download the main zip, unpack it into getLocalRes, delete the zip, record
     * version and main MD5 in MMKV, then update the sub-bundles. Saving MMKV only after unpacking
     * makes a failed main update leave the old installed version, which the next check then
     * retries.
     */
    internal suspend fun updateMainBundleWithMigration(
        mainBundle: BundleInfo,
        newBundles: List<BundleInfo>,
        offlineInfo: OfflineInfoEntity,
        isReload: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        try {
            val newMainBundle = mainBundle
            // 执行主包更新
            onUnZip?.invoke()
            // The millisecond suffix gives each attempt a fresh name in the cache directory, for
            // example "mainBundle_<millis>.zip".
            val updateSuccess = downloadBundle(newMainBundle, "${newMainBundle.name}_${System.currentTimeMillis()}.zip")
            if (updateSuccess != null) {
                val oldMainBundlePath = PackageInstallHelper.getLocalRes()
                val newMainBundlePath = updateSuccess
                log("oldMainBundlePath: $oldMainBundlePath")
                log("newMainBundlePath: $newMainBundlePath")
                // 开始解压新包
                log("开始解压新包")
                ZipUtil.unzip(File(newMainBundlePath), File(oldMainBundlePath))
                File(newMainBundlePath).delete()
                log("解压新包成功")
                // 更新本地存储的主包信息
                saveMMKVData(offlineInfo)
                // 更新分包
                updateBundles(newBundles.filter { it.name != "mainBundle" }, offlineInfo, isReload)
            } else {
                log("更新主包失败，取消分包更新", false)
                if (isReload) {
                    // A failed main download still reports a result when reloading. It may be true
                    // if the previous install is still complete.
                    onFinishTask?.invoke(isAllResourcesDownloaded())
                }
            }

        } catch (e: Exception) {
            log("updateMainBundleWithMigration error: ${e.message}", false)
            // 任务被取消不执行任何回调
            if (e !is CancellationException) {
                onFinishTask?.invoke(false)
            }
        }
    }

    /**
     * 检查所有资源是否下载完成
     * 通过检查本地配置文件和资源完整性来判断
     */
    @JvmStatic
    fun isAllResourcesDownloaded(): Boolean {
        try {
            // 首先检查配置文件是否存在
            val configFile = File(getLocalChannelJsonPath())
            if (!configFile.exists() || !configFile.isFile) {
                log("配置文件不存在，资源未下载完成", false)
                return false
            }
            // 解析配置文件
            val config = parseConfigJson()
            if (config == null) {
                log("配置文件解析失败，资源未下载完成", false)
                return false
            }
            // 检查版本是否一致
            val localVersion = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, "")
            val remoteVersion = config.version ?: ""
            if (localVersion != remoteVersion) {
                log("版本不匹配: local=$localVersion, server=$remoteVersion，资源未下载完成", false)
                return false
            }
            // 检查主包
            val bundles = config.bundles ?: emptyList()
            if (bundles.isEmpty()) {
                log("bundles配置为空，资源未下载完成", false)
                return false
            }
            // 检查主包是否存在并校验MD5
            val mainBundle = bundles.find { it.name == "mainBundle" }
            if (mainBundle == null) {
                log("主包配置不存在，资源未下载完成", false)
                return false
            }
            val localMainMd5 = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, "")
            if (localMainMd5 != mainBundle.md5) {
                log("主包MD5不匹配: local=$localMainMd5, server=${mainBundle.md5}，资源未下载完成", false)
                return false
            }
            // 检查主包文件是否存在
            val mainResPath = PackageInstallHelper.getLocalRes()
            val indexHtml = File(mainResPath, "index.html")
            if (!indexHtml.exists()) {
                log("主包文件不存在，资源未下载完成", false)
                return false
            }
            // 检查所有分包
            // 本地MMKV存储中可能包含mainBundle的信息，需要排除对比。
            val localBundlesMap = getLocalBundlesInfo()
            // Sub-bundles are compared by name and MD5 only; their URLs are not checked here,
            // unlike in checkForUpdates.
            val newBundles = bundles.filter { it.name != "mainBundle" }
            // 提取远程配置中的分包名称集合
            val newBundleNames = newBundles.map { it.name }.toSet()
            // 提取本地存储中的分包名称集合（排除mainBundle）
            val localBundleNames = localBundlesMap.keys.filter { it != "mainBundle" }.toSet()
            // 检查远程配置中的每个分包是否存在且完整
            for (bundle in newBundles) {
                // 检查分包信息是否存在
                val localBundle = localBundlesMap[bundle.name]
                if (localBundle == null) {
                    log("分包不存在: ${bundle.name}，资源未下载完成", false)
                    return false
                }
                // 检查MD5是否匹配
                if (localBundle.md5 != bundle.md5) {
                    log("分包MD5不匹配: ${bundle.name}, local=${localBundle.md5}, server=${bundle.md5}，资源未下载完成", false)
                    return false
                }
                // 检查分包目录是否存在
                val bundleDir = File(mainResPath, bundle.path)
                // bundle.path comes from the config, so it is normalized before the existence
                // check.
                val bundleDirNormalized = normalizePath(bundleDir)
                if (!bundleDirNormalized.exists() || !bundleDirNormalized.isDirectory) {
                    log("分包文件不存在: ${bundle.name}，资源未下载完成", false)
                    return false
                }
            }
            // 检查是否存在多余的分包（本地存储中存在但远程配置中不存在）
            val extraBundles = localBundleNames.filter { it !in newBundleNames }
            if (extraBundles.isNotEmpty()) {
                log("本地存在服务器配置中不存在的多余分包: $extraBundles，资源未下载完成", false)
                // 不删除多余的分包，只返回false
                return false
            }
            log("所有资源已下载完成，可以安全加载离线包")
            return true
        } catch (e: Exception) {
            log("检查资源下载状态时发生异常: ${e.message}", false)
            return false
        }
    }

    /**
     * A null entity or version is stored as "", and the main MD5 is written only when a
     * "mainBundle" entry exists, so an old MD5 can survive a config that lacks one.
     */
    fun saveMMKVData(offlineInfo: OfflineInfoEntity?) {
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_VERSION, offlineInfo?.version ?: "")
        val mainBundle = offlineInfo?.bundles?.find { it.name == "mainBundle" }
        if (mainBundle != null) {
            MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, mainBundle.md5)
        }
    }

    /**
     * Never throws on download failure: it resumes with the downloaded file path on success, or
     * null on any failure or exception. A leftover file of the same name is deleted first, so the
     * exists check in taskEnd only sees this download's output.
     */
    internal suspend fun downloadBundle(bundle: BundleInfo, fileName: String): String? = suspendCancellableCoroutine { continuation ->
        val completed = AtomicBoolean(false) // 防止重复回调
        try {
            val targetDir = mContext.cacheDir
            val targetPath = File(targetDir, fileName).absolutePath
            val file = File(targetPath)
            if (file.exists()) {
                file.delete()
            }
            val task = DownloadTask.Builder(bundle.url, targetDir)
                .setFilename(fileName)
                .enqueue(object : DownloadListener {
                    override fun taskStart(task: DownloadTask) {}

                    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                        // Removed before resuming, so the map no longer lists a task once its
                        // caller continues.
                        bundleDownloadTasks.remove(bundle.name)
                        if (cause == EndCause.COMPLETED && File(targetPath).exists()) {
                            log("分包下载完成: ${bundle.name}")
                            downloadBundleResumeOnce(completed, continuation, targetPath)
                        } else {
                            log("分包下载失败: ${bundle.name}, cause: $cause", false)
                            downloadBundleResumeOnce(completed, continuation, null)
                        }
                    }
                })
            // 保存任务引用
            bundleDownloadTasks[bundle.name] = task
            // 设置取消回调
            continuation.invokeOnCancellation {
                task.cancel()
                log("离线配置取消任务")
                bundleDownloadTasks.remove(bundle.name)
            }

        } catch (e: Exception) {
            log("downloadBundle error: ${e.message}", false)
            bundleDownloadTasks.remove(bundle.name)
            downloadBundleResumeOnce(completed, continuation, null)
        }
    }

    internal fun downloadBundleResumeOnce(
        completed: AtomicBoolean,
        continuation: CancellableContinuation<String?>,
        value: String?
    ) {
        if (completed.compareAndSet(false, true) && continuation.isActive) {
            continuation.resume(value) { _ -> }
        }
    }

    /**
     * For every remote bundle whose MD5 matches the MMKV record, the bundle directory is copied
     * from the old main root to the same relative path under the new root. Bundles whose old
     * directory does not exist are skipped, and errors are only logged.
     */
    internal suspend fun migrateOldBundlesToNewMain(
        oldMainPath: String,
        newMainPath: String,
        newBundles: List<BundleInfo>
    ) = withContext(Dispatchers.IO) {
        try {
            val localBundles = getLocalBundlesInfo()
            // 找出需要从旧包迁移的分包（本地已有且MD5一致）
            val bundlesToMigrate = if (newBundles.isNullOrEmpty()) {
                mutableListOf()
            } else {
                newBundles.filter { remoteBundle ->
                    val localBundle = localBundles[remoteBundle.name]
                    // 本地存在且MD5相同，不需要重新下载
                    localBundle != null && localBundle.md5 == remoteBundle.md5
                }.toMutableList()
            }
            if (bundlesToMigrate.isEmpty()) {
                return@withContext
            }
            log("从旧版本迁移分包: ${bundlesToMigrate.size} 个")
            // 将旧包中可用的分包迁移到新包中
            bundlesToMigrate.forEach { remoteBundle ->
                val oldBundlePath = File(oldMainPath, remoteBundle.path)
                val newBundlePath = File(newMainPath, remoteBundle.path)
                if (oldBundlePath.exists() && oldBundlePath.isDirectory) {
                    copyDirectory(oldBundlePath, newBundlePath)
                    log("迁移分包成功: ${remoteBundle.name}")
                }
            }
        } catch (e: Exception) {
            log("migrateOldBundlesToNewMain error: ${e.message}", false)
        }
    }

    /**
     * 复制目录
     */
    internal fun copyDirectory(source: File, target: File): Boolean {
        // Recursive copy that deletes the target first, so it ends as a copy of the source rather
        // than a merge of the two.
        return try {
            if (!source.exists() || !source.isDirectory) {
                return false
            }
            if (target.exists()) {
                ZipUtil.deleteDir(target)
            }
            target.mkdirs()
            source.listFiles()?.forEach { file ->
                val targetFile = File(target, file.name)
                if (file.isDirectory) {
                    copyDirectory(file, targetFile)
                } else {
                    file.copyTo(targetFile, overwrite = true)
                }
            }
            true
        } catch (e: Exception) {
            log("copyDirectory error: ${e.message}", false)
            false
        }
    }

    /**
     * With an empty or null list, the main info is saved and, on reload, completion is reported.
     * Otherwise it hands off to downloadBundles using the stored per-bundle info and the main
     * resource root. The same list is passed as both the candidates and the full set to save.
     */
    internal suspend fun updateBundles(
        bundles: List<BundleInfo>?,
        offlineInfo: OfflineInfoEntity,
        isReload: Boolean
    ) = withContext(Dispatchers.IO) {
        try {
            if (bundles.isNullOrEmpty()) {
                saveMMKVData(offlineInfo)
                log("没有分包需要更新，直接保存配置")
                if (isReload) {
                    onFinishTask?.invoke(isAllResourcesDownloaded())
                }
                return@withContext
            }
            // 获取本地存储的分包信息（用于对比）
            val localBundsMap = getLocalBundlesInfo()
            val mainResPath = PackageInstallHelper.getLocalRes()

            // 下载主包所有分包
            downloadBundles(
                bundles,
                mainResPath,
                localBundsMap,
                bundles,
                offlineInfo,
                isReload
            )

        } catch (e: Exception) {
            log("updateBundles error: ${e.message}", false)
            // 取消所有下载任务
            bundleDownloadTasks.values.forEach { it.cancel() }
            bundleDownloadTasks.clear()
            // 任务被取消不执行任何回调
            if (e !is CancellationException) {
                onFinishTask?.invoke(false)
            }
        }
    }

    /**
     * MMKV holds a JSON object keyed by bundle name. The "{}" default, a stored "null", or
     * unparsable JSON all give an empty map, which makes every bundle look new.
     */
    internal fun getLocalBundlesInfo(): MutableMap<String, BundleInfo> {
        // 从 MMKV 读取本地分包信息
        val localBundlesMd5Str = MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_BUNDLES_MD5, "{}")
        return try {
            val localBundleMd5Type = object : TypeToken<MutableMap<String, BundleInfo>>() {}.type
            Gson().fromJson<Map<String, BundleInfo>>(localBundlesMd5Str, localBundleMd5Type)?.toMutableMap()
                ?: mutableMapOf()
        } catch (e: Exception) {
            log("getLocalBundlesInfo parse error: ${e.message}", false)
            mutableMapOf()
        }
    }

    /**
     * Projects the stored bundle info down to name-to-MD5 pairs.
     */
    internal fun getLocalBundlesMd5(): MutableMap<String, String> {
        val localBundlesInfo = getLocalBundlesInfo()
        val bundleMd5Map = mutableMapOf<String, String>()
        localBundlesInfo.forEach { (key, value) ->
            bundleMd5Map[key] = value.md5
        }
        return bundleMd5Map
    }

    /**
     * A bundle is updated when it is missing from the stored info or its MD5 differs. Downloads
     * run one after another, since each downloadBundle call suspends until its task ends, and each
     * zip is unpacked into the main resource root.
     */
    internal suspend fun downloadBundles(
        bundles: List<BundleInfo>,
        mainResPath: String,
        localBundlesInfo: MutableMap<String, BundleInfo>,
        allBundles: List<BundleInfo>,
        offlineInfo: OfflineInfoEntity,
        isReload: Boolean
    ) = withContext(Dispatchers.IO) {
        // 过滤出需要更新的分包（新分包或已更新的分包）
        val bundlesToUpdate = bundles.filter { remoteBundle ->
            val localBundle = localBundlesInfo[remoteBundle.name]
            // 如果本地没有这个分包，或者MD5不一致，需要更新
            localBundle == null || localBundle.md5 != remoteBundle.md5
        }
        if (bundlesToUpdate.isEmpty()) {
            log("所有分包都已是最新版本，无需更新")
            saveBundlesInfo(allBundles)
            // Reports true even when isReload is false, unlike the end of this method.
            onFinishTask?.invoke(true)
            return@withContext
        }
        log("需要更新的分包数量: ${bundlesToUpdate.size}")

        // 顺序下载所有分包
        val failedBundles = mutableSetOf<String>()
        bundlesToUpdate.forEach { bundle ->
            val bundlePath = File(mainResPath, bundle.path).absolutePath
            log("开始下载分包: ${bundle.name} => $bundlePath")
            val bundleFileZipName = "${bundle.name}_${System.currentTimeMillis()}.zip"
            val filePath = downloadBundle(bundle, bundleFileZipName)
            if (filePath != null) {
                log("分包下载成功: ${bundle.name}")
                try {
                    // 解压分包到主资源目录
                    val srcFile = File(filePath)
                    ZipUtil.unzip(srcFile, File(mainResPath))
                    srcFile.delete()
                    log("分包解压成功: ${bundle.name}")
                } catch (e: Exception) {
                    log("分包解压失败: ${bundle.name}, error: ${e.message}", false)
                    failedBundles.add(bundle.name)
                }
            } else {
                failedBundles.add(bundle.name)
            }
        }
        // Failed bundles are left out of the saved info so the next check treats them as changed.
        // Example: A is unchanged, B and C are updated and C fails, so {A, B} is saved; the next
        // check sees C missing from MMKV and starts an update.
        saveBundlesInfo(allBundles.filter { it.name !in failedBundles })
        if (isReload) {
            onFinishTask?.invoke(isAllResourcesDownloaded())
        }
    }

    /**
     * Kotlin's File.normalize removes "." segments and resolves ".." where it can; the regexes
     * then rewrite any remaining slash-dot-slash or slash-dot-dot-slash sequence in the absolute
     * path to a single separator.
     */
    internal fun normalizePath(file: File): File {
        // 标准化路径，兼容 Windows 和 Unix 系统
        // 处理各种路径格式，包括相对路径中的 ../ 和 ./
        val normalized =
            file.normalize().absolutePath
                .replace(Regex("[/\\\\]\\./"), File.separator)  // 处理 ./
                .replace(Regex("[/\\\\]\\.\\./"), File.separator)  // 处理 ../
        return File(normalized)
    }


    /**
     * 保存分包信息到 MMKV
     */
    internal fun saveBundlesInfo(bundles: List<BundleInfo>) {
        try {
            // associateBy keeps the last entry when names repeat; the whole BundleInfo is stored,
            // so URL, path and MD5 are all available to later checks.
            val bundlesMap = bundles.associateBy { it.name }
            val bundlesJson = Gson().toJson(bundlesMap)
            MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_BUNDLES_MD5, bundlesJson)
            log("保存分包信息成功，共 ${bundles.size} 个分包")
        } catch (e: Exception) {
            log("saveBundlesInfo error: ${e.message}", false)
        }
    }

    /**
     * Cancels the config download and every tracked bundle download and empties the tracking map.
     */
    fun cancelAllDownloads() {
        // 取消配置文件下载任务
        currentConfigDownloadTask?.cancel()
        currentConfigDownloadTask = null
        // 取消所有分包下载任务
        bundleDownloadTasks.values.forEach { task -> task.cancel() }
        bundleDownloadTasks.clear()
        // 取消解压任务
        unZipAssetJob?.cancel()
        unZipAssetJob = null
        log("所有下载任务已取消")
    }

    /**
     * Reads whatever file getLocalChannelJsonPath points to now, so the result depends on whether
     * getLatestVersionFromServer has already set configFileName. A missing path, a directory or
     * bad JSON gives null.
     */
    fun parseConfigJson(): OfflineInfoEntity? { return try {
        // 使用 getLocalChannelJsonPath() 获取配置文件路径
        val configFile = File(getLocalChannelJsonPath())
        log("解析配置文件路径: ${configFile.absolutePath}")
        if (!configFile.exists()) {
            log("ChannelJson is not exists: ${configFile.absolutePath}", false)
            return null
        }
        if (!configFile.isFile) {
            log("ChannelJson is not file: ${configFile.absolutePath}", false)
            return null
        }
        // 检查文件大小
        val fileSize = configFile.length()
        log("配置文件大小: $fileSize bytes")
        FileInputStream(configFile).use { inputStream ->
            val result = fromJson(inputStream, OfflineInfoEntity::class.java)
            if (result == null) {
                log("解析结果为空，请检查JSON格式是否匹配 OfflineInfoEntity", false)
            } else {
                log("解析成功: name=${result.name}, version=${result.version}, bundles=${result.bundles?.size ?: 0}")
            }
            result
        }
    } catch (e: Exception) {
        log("parseConfigJson fail: ${e.message}", false)
        e.printStackTrace()
        null
    } }

    /**
     * Reads the whole stream as UTF-8 text and maps it with Gson. It catches Throwable, so parse
     * errors come back as null rather than propagating.
     */
    private fun fromJson(fileInputStream: FileInputStream, clz: Class<OfflineInfoEntity>) = try {
        val bufferedReader = fileInputStream.reader(Charsets.UTF_8).buffered()
        val jsonStr = bufferedReader.use { it.readText() }
        log("JSON内容: $jsonStr")
        Gson().fromJson(jsonStr, clz)
    } catch (e: Throwable) {
        log("fromJson fail: ${e.message}", false)
        e.printStackTrace()
        null
    }


    /**
     * Removes the config path whether it is a file or a directory; a missing path is a no-op.
     */
    private fun deleteConfigJsonRes() {
        try {
            val file = File(getLocalChannelJsonPath())
            if (!file.exists()) return
            if (file.isFile) {
                file.delete()
                log("deleteConfigJsonRes success: ${file.absolutePath}")
            } else {
                ZipUtil.deleteDir(file)
            }
        } catch (e: Exception) {
            log("deleteConfigJsonRes error: ${e.message}", false)
        }
    }

    fun getLocalChannelJsonPath(): String {
        val fileName = configFileName ?: "channelConfig.json"
        return "${mContext.cacheDir.absolutePath}${File.separator}$fileName"
    }

    /**
     * Strips the query and fragment, then keeps the last path segment only if it contains a dot.
     * Example: ".../dir/cfg.json?v=2#a" gives "cfg.json", while ".../dir/config" or a trailing
     * slash gives null.
     */
    private fun extractFileNameFromUrl(url: String): String? = try {
        val cleanUrl = url.split("?")[0].split("#")[0]
        val lastSlash = cleanUrl.substringAfterLast("/")
        if (lastSlash.isNotEmpty() && lastSlash.contains(".")) lastSlash else null
    } catch (e: Exception) {
        log("extractFileNameFromUrl error: ${e.message}", false)
        null
    }


    /**
     * Resets the keys to the same defaults their readers use: an empty version and MD5, and "{}"
     * for the bundle map. isAllResourcesDownloaded then fails until an update completes.
     */
    fun clearMMKVData() {
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_VERSION, "")
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_MAINBUNDLE_MD5, "")
        MMKVCommonUtils.putString(MMKVCommonKey.JG_GAME_BUNDLES_MD5, "{}")
    }

    /**
     * Console output depends on ConfigValue.isOpenLog, with isDebug choosing debug or error level,
     * but every message is passed to LogUtil.reportLog regardless.
     */
    fun log(msg: String, isDebug: Boolean = true) {
        if (ConfigValue.isOpenLog) {
            if (isDebug) {
                LogUtil.d(TAG, msg)
            } else {
                LogUtil.e(TAG, msg)
            }
        }
        LogUtil.reportLog(TAG, msg)
    }

}
