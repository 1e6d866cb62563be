package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zyxd.fish.live.R
import zyxd.fish.live.data.CacheData

/** Job 7: logging out in the settings ends the session and returns to the login page. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun logoutClearsTheSessionAndOpensTheLoginPage() {
        val backend = Jobs.backend()
        try {
            Jobs.signIn(backend, "13800000009")
            CacheData.isLogin = true
            val page = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            page.findViewById<View>(R.id.btn_login_out).performClick()
            // The retention dialog: "leave" goes on with the logout.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
            assertFalse(CacheData.isLogin)
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(LoginPageNew::class.java.name, next.component?.className)
            assertTrue(page.isFinishing)
        } finally {
            backend.stop()
        }
    }

    /** 更换手机号: the new number's code binds it, and then the new number logs into the account while the old one starts a new one. */
    @Test
    fun changedPhoneLogsIntoTheSameAccountAndTheOldOneNoMore() {
        val backend = Jobs.backend()
        try {
            val me = Jobs.signIn(backend, "13800000031", "阿杰")
            val page = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
            // The number's views work once the setting info has come (getSettingInfoSuccess).
            assertTrue(Jobs.until { page.findViewById<View>(R.id.change_phone_des).visibility == View.VISIBLE })
            page.findViewById<EditText>(R.id.phoneVerifyNumInput).setText("13800000032")
            page.findViewById<View>(R.id.phoneVerifySendCode).performClick()
            assertTrue(Jobs.until { backend.smsCode("13800000032") != null })
            page.findViewById<EditText>(R.id.phoneVerifyCodeInput).setText(backend.smsCode("13800000032"))
            page.findViewById<View>(R.id.phoneVerifySubmit).performClick()
            assertTrue(Jobs.until { page.isFinishing })

            assertEquals(me, Jobs.signIn(backend, "13800000032"))
            assertTrue(Jobs.signIn(backend, "13800000031") != me)
        } finally {
            backend.stop()
        }
    }
}
