package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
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

/** Job 4 (phone + SMS code), job 5 (one-key carrier login) and job 6 (registration), on the app's screens. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Test
    fun phoneLoginWithTheSmsCodeStoresTheSessionInPlaceOfTheEarlierOneAndOpensRegistration() {
        val backend = Jobs.backend()
        try {
            // An earlier account's session: a request reads its id, which AppUtils keeps.
            val earlier = Jobs.signIn(backend, "13800000012", "阿杰")
            AppUtils.getUserId()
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
            // The config download turns one-key login on (d1) with the carrier app id; privacy consent is given;
            // nobody is signed in and the login terms are not yet ticked.
            backend.answers["login/initApp"] = mapOf("m" to 6, "d1" to true, "oneKeyLoginConfig" to mapOf("type" to 1, "appId" to "carrier-1"))
            CacheData3.isShowStartAgreement = true
            CacheData3.isCheckAgreement = false
            CacheData.isLogin = false
            AppInit.isInit = false
            AppInit.init()
            assertTrue(Jobs.until { AppInit.isInit })
            val page = Robolectric.buildActivity(LoginPageNew::class.java).setup().get()
            // The login page starts one-key login at the carrier (the stand-in refuses it: 1023, unavailable).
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
}
