/*
 * Runs a phone login end to end through the ApiService that RetrofitHelper builds, against
 * AppBackend. The test requests an SMS code, is refused once with a wrong code, and logs in with
 * the issued code. It then edits the profile and reads it back.
 */
package com.callenia.baselibrary.utils.http

import backend.AppBackend
import com.callenia.baselibrary.bean.LoginRequest
import com.callenia.baselibrary.bean.ModifyUserInfo
import com.callenia.baselibrary.bean.PhoneCodeRequest
import com.callenia.baselibrary.bean.UserInfoRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zyxd.fish.live.api.ApiService

/** Phone login against the backend stand-in, through the client that RetrofitHelper builds. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    /**
     * Only the phone and the code vary between logins; every other positional field is fixed.
     */
    private fun login(phone: String, code: String) = LoginRequest(
        null, 1, phone, "jml_huawei", code, "3.7.0", "", "model", "device", "com.zenvivik.jml",
        "", "", "", "3.7.0", 1, "", "", "android", "", ""
    )

    @Test
    fun phoneLoginWithTheIssuedCodeThenTheProfileItSets() {
        val backend = AppBackend().begin()
        // The finally block stops the backend even when an assertion fails.
        try {
            backend.pointAppHere()
            val api = RetrofitHelper.getApiService(ApiService::class.java)
            val phone = "13800000001"
            assertEquals(0, api.getTelCode(PhoneCodeRequest(phone, "jml_huawei")).blockingFirst().code)
            // The code the backend issued for this phone; the !! fails the test if none was
            // issued.
            val code = backend.smsCode(phone)!!

            // Each digit is shifted by one and 9 wraps to 0, so every digit differs from the
            // issued code. For example, "1239" becomes "2340".
            val refused = api.newlogin(login(phone, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))).blockingFirst()
            assertEquals(1 to "验证码错误", refused.code to refused.msg)

            val user = api.newlogin(login(phone, code)).blockingFirst().data
            assertEquals(phone, user.phone)
            // "小兰" and "1999-05-01" are read back below as nickname and birthday; the other
            // positions are left as empty strings or -1.
            val edit = ModifyUserInfo(user.userId, "小兰", "", -1, "1999-05-01", "", "", -1, -1, "", "", "", "", "",
                "", "", "", -1, "", -1, "", "", "", "", "", "", "")
            assertEquals(0, api.modifyUserInfo(edit).blockingFirst().code)

            val info = api.getUserInfo(UserInfoRequest(user.userId, 0L, user.userId)).blockingFirst().data
            // info.userId is compared with user.userId.toString(), so the profile is expected to
            // give the id as text.
            assertEquals(listOf(user.userId.toString(), "小兰", "1999-05-01", phone), listOf(info.userId, info.nickName, info.birthday, info.phoneNum))
        } finally {
            backend.stop()
        }
    }
}
