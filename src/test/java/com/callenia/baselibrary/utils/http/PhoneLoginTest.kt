package com.callenia.baselibrary.utils.http

import backend.AppBackend
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.LoginRequest
import com.callenia.baselibrary.bean.LoginResponse
import com.callenia.baselibrary.bean.ModifyInfoRes
import com.callenia.baselibrary.bean.ModifyUserInfo
import com.callenia.baselibrary.bean.PhoneCodeRequest
import com.callenia.baselibrary.bean.PhoneCodeRespond
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.bean.UserInfoRequest
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.KBaseAgent
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.Body
import retrofit2.http.POST

/** Phone login against the backend stand-in, through the client that RetrofitHelper builds. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    /** These declarations of zyxd.fish.live.api.ApiService (not built yet), as written there. */
    interface LoginApi {
        @POST("login/gettelcode")
        fun getTelCode(@Body request: PhoneCodeRequest): Observable<HttpResult<PhoneCodeRespond>>

        @POST("login/login")
        fun newlogin(@Body loginRequest: LoginRequest): Observable<HttpResult<LoginResponse>>

        @POST("core/modifyUserInfo")
        fun modifyUserInfo(@Body modifyUserInfo: ModifyUserInfo): Observable<HttpResult<ModifyInfoRes>>

        @POST("core/userInfo")
        fun getUserInfo(@Body userInfoRequest: UserInfoRequest): Observable<HttpResult<UserInfo>>
    }

    private fun login(phone: String, code: String) = LoginRequest(
        null, 1, phone, "jml_huawei", code, "3.7.0", "", "model", "device", "com.zenvivik.jml",
        "", "", "", "3.7.0", 1, "", "", "android", "", ""
    )

    @Test
    fun phoneLoginWithTheIssuedCodeThenTheProfileItSets() {
        KBaseAgent.context = RuntimeEnvironment.getApplication()
        // The headers that the app's start-up sets (HeaderInterceptor sends them).
        ConfigValue.versionName = "3.7.0"
        ConfigValue.developCode = "370"
        ConfigValue.CHANNEL = "jml_huawei"
        ConfigValue.PKG_NAME = "com.zenvivik.jml"
        val backend = AppBackend(listOf(LoginApi::class.java)).begin()
        try {
            backend.pointAppHere()
            val api = RetrofitHelper.getApiService(LoginApi::class.java)
            val phone = "13800000001"
            assertEquals(0, api.getTelCode(PhoneCodeRequest(phone, "jml_huawei")).blockingFirst().code)
            val code = backend.smsCode(phone)!!

            val refused = api.newlogin(login(phone, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))).blockingFirst()
            assertEquals(1 to "验证码错误", refused.code to refused.msg)

            val user = api.newlogin(login(phone, code)).blockingFirst().data
            assertEquals(phone, user.phone)
            val edit = ModifyUserInfo(user.userId, "小兰", "", -1, "", "", "", -1, -1, "", "", "", "", "1999-05-01",
                "", "", "", -1, "", -1, "", "", "", "", "", "", "")
            assertEquals(0, api.modifyUserInfo(edit).blockingFirst().code)

            val info = api.getUserInfo(UserInfoRequest(user.userId, 0L, user.userId)).blockingFirst().data
            assertEquals(listOf(user.userId.toString(), "小兰", "1999-05-01", phone), listOf(info.userId, info.nickName, info.birthday, info.phoneNum))
        } finally {
            backend.stop()
        }
    }
}
