package zyxd.fish.live.ui.activity

import android.content.Intent
import android.os.Looper
import backend.AppBackend
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.KBaseAgent
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What these screens' tests share: the app's statics, the backend stand-in, and running the looper until a job is done. */
abstract class JobsTestBase {
    protected lateinit var backend: AppBackend

    @Before
    fun setUpApp() {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        KBaseAgent.application = app
        MMKV.initialize(app)
        // The headers that the app's start-up sets (HeaderInterceptor sends them).
        ConfigValue.versionName = "3.7.0"
        ConfigValue.developCode = "370"
        ConfigValue.CHANNEL = "jml_huawei"
        ConfigValue.PKG_NAME = "com.zenvivik.jml"
        backend = AppBackend().begin().also { it.pointAppHere() }
        CacheData.mUserId = 1001L
    }

    @After
    fun stopBackend() = backend.stop()

    /** The last start of [page] that the app asked for (the app may start other pages on the way). */
    protected fun started(page: Class<*>): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .filter { it.component?.className == page.name }.last()

    protected fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
