package zyxd.fish.live.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.AppBackend
import com.callenia.baselibrary.bean.LoginRequest
import com.callenia.baselibrary.bean.PhoneCodeRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.data.CacheData

/** What the jobs' tests share: the backend stand-in, the app's headers, a signed-in user, a wait on the main looper. */
object Jobs {
    fun backend(): AppBackend {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        KBaseAgent.application = app
        ConfigValue.versionName = "3.7.0"
        ConfigValue.developCode = "370"
        ConfigValue.CHANNEL = "jml_huawei"
        ConfigValue.PKG_NAME = "com.zenvivik.jml"
        // The server check that the start (SplashActivity) runs is done: the normal server.
        AppUtils.cacheCheckIos(0)
        return AppBackend().begin().also { it.pointAppHere() }
    }

    /** An account at the backend, signed in through the app's ApiService: its session becomes the app's. */
    fun signIn(backend: AppBackend, phone: String, nickname: String? = null): Long {
        val api = RetrofitHelper.getApiService(ApiService::class.java)
        api.getTelCode(PhoneCodeRequest(phone, "jml_huawei")).blockingFirst()
        val user = api.newlogin(LoginRequest(null, 1, phone, "jml_huawei", backend.smsCode(phone)!!, "3.7.0", "", "model",
            "device", "com.zenvivik.jml", "", "", "", "3.7.0", 1, "", "", "android", "", "")).blockingFirst().data
        CacheData.mUserId = user.userId
        CacheData.mToken = user.token!!
        AppUtils.resetRes() // as the app's login does (LoginPresenter): requests read the new id
        if (nickname != null) api.modifyUserInfo(com.callenia.baselibrary.bean.ModifyUserInfo(user.userId, nickname, "", -1, "", "", "", -1, -1,
            "", "", "", "", "", "", "", "", -1, "", -1, "", "", "", "", "", "", "")).blockingFirst()
        return user.userId
    }

    /** A view and every view inside it, depth first. */
    fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The texts of the shown text views under [root], in order. */
    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.toList()

    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return done()
    }
}
