/*
 * Works out a per-process WebView data directory suffix and recognises the creation error that
 * arises when processes share one directory.
 */
package zyxd.fish.live.web

object WebViewDataDirectoryHelper {
    private const val DATA_DIRECTORY_ERROR =
        "Using WebView from more than one process at once with the same data directory"

    /**
     * Matches by substring, so extra text around the error message still counts; a null message
     * gives false.
     */
    fun isRecoverableCreationFailure(message: String?): Boolean {
        return message?.contains(DATA_DIRECTORY_ERROR) == true
    }

    fun getDataDirectorySuffix(packageName: String?, processName: String?): String? {
        if (packageName.isNullOrBlank() || processName.isNullOrBlank()) {
            return null
        }
        // The main process, whose name equals the package, gets no suffix.
        if (processName == packageName) {
            return null
        }

        // For example, package "a.b" and process "a.b:x.y" give "x_y"; a name without the "a.b:"
        // prefix is sanitised whole.
        val processSuffix = when {
            processName.startsWith("$packageName:") -> {
                processName.substringAfter("$packageName:")
            }
            else -> processName
        }.replace(Regex("[^A-Za-z0-9_-]"), "_")

        return processSuffix.takeIf { it.isNotBlank() }
    }
}
