package zyxd.fish.live.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import backend.AppBackend
import com.callenia.baselibrary.utils.CacheData3
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.module_push.broadcast.OfflinePushLocalReceiver
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushManager
import com.zenvivik.jml.host.ShadowTRTCCloud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.imlib.call.LoginAgent
import zyxd.fish.live.utils.AppInit

/** Job 40, the app's outside entries for a signed-in user: a deep link (ACTION_VIEW with ?dataInfo=) and a clicked push
 * notification each lead, through the screens the app starts on the way, to the private chat they name; the IM login
 * registers for push. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTRTCCloud::class, DeepLinkAndPushTest.ShadowPush::class])
class DeepLinkAndPushTest {
    private lateinit var backend: AppBackend
    private var me = 0L
    /** The screens a test opened: closed after it, as a later test's start assumes none open (a home page left resumed takes
     * the next test's deep link event and, after its real 1 s delay, drops the link if the top screen is finishing by then). */
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPrivateChatDeepLinkOpensTheChatWithItsTarget() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.zenvivik.jml://open?dataInfo=" + Uri.encode("""{"jumpType":"12","targetId":"2002"}""")))
        // Android gives the link to the activity whose intent filter takes it.
        val receiver = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        val chat = follow(Intent(link).setClassName(app, receiver))
        assertEquals("2002", chat.getStringExtra("chatUserId"))
    }

    @Test
    fun aClickedPushOpensTheChatWithItsSender() {
        // TIMPush hands the clicked notification's payload to the app's receiver as the "ext" extra.
        OfflinePushLocalReceiver().onReceive(app, Intent().putExtra("ext", """{"sendUserId":"2003","receiverUserId":"$me"}"""))
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        val chat = follow(splash)
        assertEquals("2003", chat.getStringExtra("chatUserId"))
    }

    @Test
    fun aPushOpeningTheLoginPageOpensTheHomePageWithItsKey() {
        // A push for a signed-in user whose account is not stored opens the login page with the "extKey" extra.
        val push = Intent(app, LoginActivity::class.java).putExtra("extKey", "push-40")
        screens += Robolectric.buildActivity(LoginActivity::class.java, push).setup()
        val home = shadowOf(app).nextStartedActivity
        assertEquals(HomePage::class.java.name, home?.component?.className)
        assertEquals("push-40", home.getStringExtra("tuisong"))
    }

    @Test
    fun theImLoginRegistersForPush() {
        ShadowPush.registered = 0
        V2TIMManager.getInstance().logout(null)
        // The home page that an earlier test opened logged in; the logout is done before the login.
        assertTrue(Jobs.until { V2TIMManager.getInstance().loginUser == null })
        LoginAgent.login()
        assertTrue(Jobs.until { ShadowPush.registered > 0 })
    }

    /** TIMPush as this test sees it: the registrations asked of it. */
    @Implements(TIMPushManager::class)
    class ShadowPush {
        @Implementation
        fun registerPush(context: Context?, sdkAppId: Int, appKey: String?, callback: TIMPushCallback?) { registered++ }
        companion object { var registered = 0 }
    }

    /** Starts [first] and then each screen the app starts after it, until it starts the private chat; returns that start. */
    private fun follow(first: Intent): Intent {
        var next = first
        repeat(5) {
            screens += Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup()
            assertTrue("${next.component} starts no screen", Jobs.until { shadowOf(app).peekNextStartedActivity() != null })
            next = shadowOf(app).nextStartedActivity
            if (next.component?.className == IMNChatActivity::class.java.name) return next
        }
        throw AssertionError("no chat page after ${next.component}")
    }

    @Before
    fun signedIn() {
        backend = Jobs.backend()
        me = Jobs.signIn(backend, "13800000040")
        // What an earlier login and privacy consent leave, the start's config download, and no screens open.
        CacheData.isLogin = true
        CacheData3.isShowStartAgreement = true
        AppInit.isInit = false
        AppInit.init()
        Jobs.until { AppInit.isInit }
        GlobalAppConfigManager.appConfig.accountStateManager?.onUserLogin("test")
        ActivityUtils.activityList.clear()
    }

    @After
    fun stop() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
        backend.stop()
    }
}
