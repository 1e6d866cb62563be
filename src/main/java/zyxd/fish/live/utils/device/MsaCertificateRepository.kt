/*
 * Finds certificate text for this app's package in bundled assets, in the app's files directory or
 * over the network, and returns it with its source and file name. load derives a requested file
 * name from the optional URL. Without one it reads the newest bundled asset. Otherwise it hands
 * loader lambdas to MsaCertificateResolver.resolve and relabels fallback results with the file
 * name actually read. readAsset, readDownloadedFile and downloadOnce each check content with
 * MsaCertificateValidator before returning it, and download repeats downloadOnce through
 * MsaCertificateDownloadRetry.
 */
package zyxd.fish.live.utils.device

import android.content.Context
import android.system.Os
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class MsaCertificateRepository(
    private val context: Context
) {
    /**
     * preferDownloaded is passed unchanged to the resolver, which decides how it orders the
     * sources. The result is null when no source yields content that passes validation.
     */
    fun load(preferDownloaded: Boolean, packageMasCert: String?): MsaCertificateMaterial? {
        val packageName = context.packageName
        // A null listing from the assets or filesDir becomes an empty list, so a missing directory
        // just means no candidates.
        val bundledFileNames =
            context.assets.list(ASSET_DIRECTORY)?.toList().orEmpty()
        val downloadedFileNames =
            File(context.filesDir, ASSET_DIRECTORY).list()?.toList().orEmpty()
        val requestedUrl = MsaCertificatePaths.normalizedCertificateUrl(packageMasCert)
        val requestedFileName = requestedUrl
            ?.let { MsaCertificatePaths.requestedFileNameFromUrl(packageName, it) }
        // This is null both when packageMasCert is absent and when no URL or file name can be
        // derived from it.
        if (requestedFileName == null) {
            // No usable requested certificate: fall back to the newest bundled one.
            val fileName = MsaCertificatePaths.latestBundledFileName(packageName, bundledFileNames)
                ?: return null
            val content = readAsset(fileName, packageName)
                ?: return null

            return MsaCertificateMaterial(
                content = content,
                source = MsaCertificateSource.ASSET_VERSIONED,
                fileName = fileName
            )
        }
        // The requested name is filtered out so the fallback candidates are only other compatible
        // files; downloads are filtered the same way below.
        val requestedAssetFileName = MsaCertificatePaths.latestCompatibleFileName(
            packageName = packageName,
            fileNames = bundledFileNames.filter { it != requestedFileName },
            targetFileName = requestedFileName
        )
        val requestedDownloadedFileName = MsaCertificatePaths.latestCompatibleFileName(
            packageName = packageName,
            fileNames = downloadedFileNames.filter { it != requestedFileName },
            targetFileName = requestedFileName
        )
        val downloadFile = MsaCertificatePaths.downloadFile(context.filesDir, requestedFileName)

        return MsaCertificateResolver.resolve(
            fileName = requestedFileName,
            preferDownloaded = preferDownloaded,
            loadVersionedAsset = { readAsset(requestedFileName, packageName) },
            loadDownloaded = { readDownloadedFile(downloadFile, packageName) },
            download = {
                requestedUrl?.let { url ->
                    download(url, downloadFile, packageName)
                }
            },
            loadFallbackAsset = {
                requestedAssetFileName
                    ?.let { fallbackFileName -> readAsset(fallbackFileName, packageName) }
            },
            loadFallbackDownloaded = {
                requestedDownloadedFileName
                    ?.let { fallbackFileName ->
                        MsaCertificatePaths.downloadFile(context.filesDir, fallbackFileName)
                            ?.let { file -> readDownloadedFile(file, packageName) }
                    }
            },
            validateContent = { content ->
                MsaCertificateValidator.isValid(content, packageName)
            }
        )?.let { material ->
            when (material.source) {
                // resolve only knows requestedFileName, so fallback results are relabelled with
                // the fallback name; if that name is null the whole result becomes null.
                MsaCertificateSource.ASSET_FALLBACK ->
                    requestedAssetFileName?.let { fileName ->
                        material.copy(fileName = fileName)
                    }
                MsaCertificateSource.DOWNLOADED_FALLBACK ->
                    requestedDownloadedFileName?.let { fileName ->
                        material.copy(fileName = fileName)
                    }
                else -> material
            }
        }
    }

    /**
     * Any exception while opening or reading yields null, and content that fails validation is
     * discarded as well.
     */
    private fun readAsset(fileName: String, packageName: String): String? {
        val content = runCatching {
            context.assets.open(MsaCertificatePaths.assetName(fileName)).use { stream ->
                MsaCertificateResponseReader.read(stream)
            }
        }.getOrNull()

        return content?.takeIf { value ->
            MsaCertificateValidator.isValid(value, packageName)
        }
    }

    private fun readDownloadedFile(file: File, packageName: String): String? {
        val content = runCatching {
            if (file.isFile) {
                file.inputStream().use { stream ->
                    MsaCertificateResponseReader.read(stream)
                }
            } else {
                null
            }
        }.getOrNull()

        // An unreadable or invalid downloaded file is deleted so a later load does not pick it up
        // again.
        if (content != null && MsaCertificateValidator.isValid(content, packageName)) {
            return content
        }

        if (file.isFile) {
            file.delete()
        }
        return null
    }

    private fun download(
        initialUrl: String,
        destination: File,
        packageName: String
    ): String? {
        // retryCount is only logged; each attempt restarts from initialUrl with a fresh redirect
        // count.
        return MsaCertificateDownloadRetry.execute(operation = { retryCount ->
            downloadOnce(
                initialUrl = initialUrl,
                destination = destination,
                packageName = packageName
            ).also { attempt ->
                Log.i(
                    TAG,
                    "msa certificate download attempt=$retryCount " +
                        "result=${attempt.javaClass.simpleName}"
                )
            }
        })
    }

    private fun downloadOnce(
        initialUrl: String,
        destination: File,
        packageName: String
    ): MsaCertificateDownloadAttempt {
        var currentUrl = initialUrl
        var redirectCount = 0

        // The loop repeats only to follow redirects; every other path returns. Each URL, including
        // every redirect target, must pass MsaCertificateRedirectPolicy first.
        while (true) {
            var connection: HttpURLConnection? = null
            try {
                if (!MsaCertificateRedirectPolicy.isAllowed(currentUrl)) {
                    return MsaCertificateDownloadAttempt.PermanentFailure
                }
                connection =
                    (URL(currentUrl).openConnection() as HttpURLConnection).apply {
                        connectTimeout = TIMEOUT_MILLIS
                        readTimeout = TIMEOUT_MILLIS
                        // Redirects are followed by hand so each hop is checked by the policy and
                        // counted.
                        instanceFollowRedirects = false
                    }
                val statusCode = connection.responseCode
                // With MAX_REDIRECTS at 3, three redirects are followed and a fourth 3xx response
                // returns PermanentFailure.
                if (statusCode in 300..399) {
                    if (redirectCount >= MAX_REDIRECTS) {
                        return MsaCertificateDownloadAttempt.PermanentFailure
                    }
                    val location = connection.getHeaderField("Location")
                        ?: return MsaCertificateDownloadAttempt.PermanentFailure
                    // A relative Location is resolved against the current URL, so a path-only
                    // value keeps the current scheme and host.
                    currentUrl = URL(URL(currentUrl), location).toString()
                    // The finally block also runs on continue; clearing connection stops it from
                    // disconnecting this connection a second time.
                    connection.disconnect()
                    connection = null
                    redirectCount++
                    continue
                }
                // Only 5xx codes are retried: 503 gives RetryableFailure, while 404 or any other
                // non-2xx code gives PermanentFailure.
                if (statusCode !in 200..299) {
                    return if (statusCode >= 500) {
                        MsaCertificateDownloadAttempt.RetryableFailure
                    } else {
                        MsaCertificateDownloadAttempt.PermanentFailure
                    }
                }
                val content = connection.inputStream.use { stream ->
                    MsaCertificateResponseReader.read(stream)
                }
                if (!MsaCertificateValidator.isValid(content, packageName)) {
                    return MsaCertificateDownloadAttempt.PermanentFailure
                }
                destination.parentFile?.mkdirs()
                // Content goes to a temporary file in the same directory and is then renamed over
                // destination, so readers never see a partly written file. The returned text is
                // read back from destination.
                val temporaryFile =
                    File.createTempFile(destination.name, ".tmp", destination.parentFile)
                return try {
                    temporaryFile.writeText(content, Charsets.UTF_8)
                    Os.rename(temporaryFile.absolutePath, destination.absolutePath)
                    MsaCertificateDownloadAttempt.Success(destination.readText(Charsets.UTF_8))
                } finally {
                    // After a successful rename the temporary path no longer exists, so this only
                    // removes leftovers from a failed write or rename.
                    if (temporaryFile.exists()) {
                        temporaryFile.delete()
                    }
                }
            } catch (exception: IOException) {
                // Timeouts and connection errors are IOExceptions and can be retried. Os.rename
                // throws ErrnoException, which is not an IOException, so a failed rename is
                // permanent.
                return MsaCertificateDownloadAttempt.RetryableFailure
            } catch (_: Exception) {
                return MsaCertificateDownloadAttempt.PermanentFailure
            } finally {
                connection?.disconnect()
            }
        }
    }

    private companion object {
        const val ASSET_DIRECTORY = "msa_cert"
        const val TAG = "DeviceIdManager_"
        /**
         * Applies separately to connecting and to reading on every hop.
         */
        const val TIMEOUT_MILLIS = 2_000
        const val MAX_REDIRECTS = 3
    }
}
