package zyxd.fish.live.ui.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.config.GlobalAppConfigBean
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.callenia.baselibrary.bean.UserInfoRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.register.RegisterPageStyle2
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppInit
import com.zenvivik.jml.host.HostDevice
import com.zenvivik.jml.host.HostWeChat
import backend.AppBackend
import zyxd.fish.live.function.quick_login.QuickLoginHelper

/** Job 4 (phone + SMS code), job 5 (one-key carrier login), job 6 (registration) and WeChat login, on the app's screens. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Test
    fun phoneLoginWithTheSmsCodeStoresTheSessionInPlaceOfTheEarlierOneAndOpensRegistration() {
        val backend = Jobs.backend()
        try {
            // An earlier account's session: a request reads its id, which AppUtils keeps.
            val earlier = Jobs.signIn(backend, "13800000012", "阿杰")
            AppUtils.getUserId()
            // Its logout empties the account record, and something still running refills it with the user who left.
            AppAccountHelper.resetAccount()
            AppAccountHelper.getUserId()
            val page = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get()
            page.findViewById<EditText>(R.id.login_phone_input).setText("13800000002")
            page.findViewById<View>(R.id.tvSendCode).performClick()
            assertTrue(Jobs.until { backend.smsCode("13800000002") != null })
            // The send's answer is read (its id kept), not refused as a wrong shape.
            assertTrue(Jobs.until { page.idcode != "0" })
            // Typing the whole code logs in by itself.
            page.findViewById<EditText>(R.id.login_code_input).setText(backend.smsCode("13800000002"))
            assertTrue(Jobs.until { CacheData.mUserId != earlier })
            assertEquals(CacheData.mUserId, AppUtils.getUserId())
            // The account record, by which a voice room knows its owner, holds the user who signed in.
            assertTrue(AppAccountHelper.isUserSelf(CacheData.mUserId))
            // The session that the rest of the app reads: the backend's token for this user, and the phone.
            assertTrue(CacheData.mToken.startsWith("t${CacheData.mUserId}-"))
            assertEquals("13800000002", CacheData.login_phone)
            // Where uploaded files are served, which picture keys are relative to.
            assertEquals(backend.url + "files/", CacheData.mOssPath)
            // A new account (the login's state is not 5) goes on to registration.
            assertEquals(RegisterPageStyle2::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aRefusedCodeRequestEndsTheCountdownAndTheButtonSendsAgain() {
        val backend = Jobs.backend()
        val config = GlobalAppConfigManager.appConfig
        try {
            val page = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get()
            val send = page.findViewById<TextView>(R.id.tvSendCode)
            page.findViewById<EditText>(R.id.login_phone_input).setText("13800000031")
            // The server refuses the code request: it answers code 1, where the send takes only 0 for a sent code.
            GlobalAppConfigManager.appConfig = with(config) {
                GlobalAppConfigBean(false, 1, connectTimeout, readTimeout, writeTimeout, okHttpInterceptors, responseErrorListener, accountStateManager) }
            send.performClick()
            // No code was sent: the 60 s countdown ends at once and the button offers to send again.
            assertTrue(Jobs.until { send.text.toString() == "重新发送" })
            assertTrue(send.isClickable)
            // Sending again asks the server once more.
            GlobalAppConfigManager.appConfig = config
            send.performClick()
            assertTrue(Jobs.until { backend.asked.count { it == "login/gettelcode" } == 2 })
        } finally {
            GlobalAppConfigManager.appConfig = config
            backend.stop()
        }
    }

    @Test
    fun registrationSendsTheBaseInfoAndOpensTheHome() {
        val backend = Jobs.backend()
        try {
            val userId = Jobs.signIn(backend, "13800000003")
            val page = Robolectric.buildActivity(RegisterPageStyle2::class.java).setup().get()
            page.findViewById<EditText>(R.id.registerEtName2).setText("阿杰")
            page.findViewById<View>(R.id.registerNextParent).performClick()
            assertTrue(Jobs.until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
            assertEquals(HomePage::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
            val info = RetrofitHelper.getApiService(ApiService::class.java).getUserInfo(UserInfoRequest(userId, 0L, userId)).blockingFirst().data
            assertEquals("阿杰", info.nickName)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun oneKeyLoginRefusedByTheCarrierLeavesPhoneLoginOnTheLoginPage() {
        val backend = Jobs.backend()
        try {
            val page = loginPageWithOneKeyLogin(backend)
            // The login page starts one-key login at the carrier (the device has no SIM card: 1023, unavailable).
            assertTrue(Jobs.until { "init carrier-1" in OneKeyLoginManager.asked })
            // No number comes back, so the button stays phone login and opens the phone login page.
            assertFalse(page.findViewById<TextView>(R.id.login_txt).text.contains("一键登录"))
            page.findViewById<View>(R.id.loginByPhone).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.loginAgreeContinue).performClick()
            assertTrue(Jobs.until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
            assertEquals(LoginByPhoneActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun oneKeyLoginOffersTheSimNumberAndSignsItsAccountIn() {
        val backend = Jobs.backend()
        try {
            // The device's SIM card; its number has an account (an SMS login); nobody is signed in here.
            HostDevice.sim(RuntimeEnvironment.getApplication(), "13800000001")
            val owner = Jobs.signIn(backend, "13800000001")
            CacheData.mUserId = 0L
            QuickLoginHelper.resetInit()
            val page = loginPageWithOneKeyLogin(backend)
            // The carrier gives the SIM's number, masked, and the button becomes one-key login.
            assertTrue(Jobs.until { page.findViewById<TextView>(R.id.login_txt).text.toString() == "138****0001 一键登录" })
            page.findViewById<View>(R.id.loginByPhone).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.loginAgreeContinue).performClick()
            // The carrier's token logs in (type 4) the number's account.
            assertTrue(Jobs.until { CacheData.mUserId == owner })
            assertEquals(4L, backend.bodies["login/login"]!!.get("b").asLong)
        } finally {
            QuickLoginHelper.resetInit()
            backend.stop()
        }
    }

    @Test
    fun weChatLoginSignsTheDevicesWeChatUserInToOneAccount() {
        val backend = Jobs.backend()
        try {
            val app = RuntimeEnvironment.getApplication()
            HostWeChat.install(app)
            CacheData3.isShowStartAgreement = true
            AppInit.isInit = false
            AppInit.init()
            assertTrue(Jobs.until { AppInit.isInit })
            val users = (1..2).map {
                // Nobody is signed in, and the login terms are not yet ticked.
                CacheData3.isCheckAgreement = false
                CacheData.isLogin = false
                CacheData.mUserId = 0L
                val login = Robolectric.buildActivity(LoginPageNew::class.java).setup()
                login.get().findViewById<View>(R.id.loginByWx).performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.loginAgreeContinue).performClick()
                // The WeChat SDK opens WeChat's entry page, which answers the app's WXEntryActivity with a code; both
                // close at once, and the login page comes back.
                assertTrue(Jobs.until { shadowOf(app).peekNextStartedActivity() != null })
                login.pause().stop()
                assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", open()?.javaClass?.name)
                assertEquals(com.zenvivik.jml.wxapi.WXEntryActivity::class.java.name, open()?.javaClass?.name)
                login.restart().resume()
                assertTrue(Jobs.until { CacheData.mUserId != 0L })
                assertEquals(2L, backend.bodies["login/login"]!!.get("b").asLong)
                // A new account goes on to registration.
                assertTrue(Jobs.until { shadowOf(app).peekNextStartedActivity() != null })
                assertEquals(RegisterPageStyle2::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
                // The first time, the user binds a phone (设置's bind page); WeChat still signs the account in after it.
                if (it == 1) {
                    val bind = Robolectric.buildActivity(PhoneVerifyActivity::class.java).setup().get()
                    bind.findViewById<EditText>(R.id.phoneVerifyNumInput).setText("13800000021")
                    bind.findViewById<View>(R.id.phoneVerifySendCode).performClick()
                    assertTrue(Jobs.until { backend.smsCode("13800000021") != null })
                    bind.findViewById<EditText>(R.id.phoneVerifyCodeInput).setText(backend.smsCode("13800000021"))
                    bind.findViewById<View>(R.id.phoneVerifySubmit).performClick()
                    assertTrue(Jobs.until { backend.userId("13800000021") == CacheData.mUserId })
                }
                CacheData.mUserId
            }
            assertEquals(users[0], users[1])
        } finally {
            backend.stop()
        }
    }

    /** Creates the activity that was started last (an entry page: each finishes in onCreate, so Android goes no further). */
    private fun open(): Activity? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let {
        Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).create().get()
    }

    /** The login page after the config download turns one-key login on (d1) with the carrier app id; privacy consent is
     * given, nobody is signed in and the login terms are not yet ticked. */
    private fun loginPageWithOneKeyLogin(backend: AppBackend): LoginPageNew {
        backend.answers["login/initApp"] = mapOf("m" to 6, "d1" to true, "oneKeyLoginConfig" to mapOf("type" to 1, "appId" to "carrier-1"))
        CacheData3.isShowStartAgreement = true
        CacheData3.isCheckAgreement = false
        CacheData.isLogin = false
        AppInit.isInit = false
        AppInit.init()
        assertTrue(Jobs.until { AppInit.isInit })
        return Robolectric.buildActivity(LoginPageNew::class.java).setup().get()
    }
}
