package zyxd.fish.live.utils

/** Drops a second tap that comes within the interval of the one before. */
object DoubleUtils {
    private var lastClickTime = 0L

    @JvmStatic
    @JvmOverloads
    fun isFastDoubleClick(intervalMillis: Long = 500L): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < intervalMillis
        if (!fast) lastClickTime = now
        return fast
    }
}
