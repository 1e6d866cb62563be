package zyxd.fish.live.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread Handler that holds its page weakly, so pending messages do not keep a closed page.
 */
class WeakHandler(handler: IHandler) : Handler(Looper.getMainLooper()) {

    interface IHandler {
        fun handleMsg(msg: Message?)
    }

    private val ref = WeakReference(handler)

    override fun handleMessage(msg: Message) {
        ref.get()?.handleMsg(msg)
    }
}
