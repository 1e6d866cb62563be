package zyxd.fish.live.manager

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import zyxd.fish.live.App

/**
 * The call page's video reminder: when the other side sends one (EventVideoRemind) the phone
 * vibrates briefly beside the line the page adds to its message list; the page's end stops it.
 */
class CallVideoRemindHelper(private val context: Context? = null) {

    private fun vibrator(context: Context?): Vibrator? =
        (context ?: this.context ?: App.context).getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun receive(userName: String?) {
        val vibrator = vibrator(null) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(300)
        }
    }

    fun onDestroy(context: Context?) {
        vibrator(context)?.cancel()
    }
}
