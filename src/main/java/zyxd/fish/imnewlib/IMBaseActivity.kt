package zyxd.fish.imnewlib

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callenia.baselibrary.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the IM pages: joins EventBus while the page lives if it has @Subscribe methods, and
 * clears the global click task when it is destroyed unless the page clears it itself.
 */
open class IMBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) EventBus.getDefault().register(this)
    }

    /** Whether onDestroy removes the global click task (AppUtils.removeClickTask). */
    protected open fun shouldRemoveGlobalClickTaskOnDestroy(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        if (shouldRemoveGlobalClickTaskOnDestroy()) AppUtils.removeClickTask()
    }
}
