/*
 * Drives FateUserListViewModel against TestBackend and checks the home feed rows. The test first
 * sets the app context, ArmsUtils and an account id. It then installs a reply that serves two
 * users for the tab-list path and code 1 for any other path. Next it calls loadData(true) and
 * pumps the main looper until mLiveData4Refresh holds a non-empty list. The rows must keep the
 * served order, with each user's a read as userId and b as userName.
 */
package com.daltavia.module_fate.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import com.callenia.baselibrary.utils.KBaseAgent
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.http.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home feed of people to meet: the users of the backend's answer are the list's rows. */
@RunWith(RobolectricTestRunner::class)
class FateUserListViewModelTest {

    @Test
    fun feedShowsTheUsersOfTheAnswer() {
        val app = RuntimeEnvironment.getApplication()
        KBaseAgent.context = app
        ArmsUtils.init(app, ViewModelStore())
        // The global context, ArmsUtils and account id are all set before FateUserListViewModel is
        // built at the next step.
        AppAccountHelper.accountInfoBean.userId = 1001
        // The template's %d and %s are filled by format, so format(7, "Lin") gives a user whose a
        // is 7 and whose b is Lin.
        val user = """{"a":%d,"b":"%s","c":"a.png","d":0,"e":22,"g":"在线","h":1,"i":"0","j":0}"""
        TestBackend.install { path ->
            if (path.endsWith("core/getIndexTabUserList")) {
                """{"code":0,"msg":"ok","data":{"a":[${user.format(7, "Lin")},${user.format(8, "Mei")}],"b":20,"c":1,"d":1}}"""
            } else """{"code":1}"""
        }

        val viewModel = FateUserListViewModel()
        viewModel.loadData(true)
        // The deadline is measured in real time. Each pass runs the main looper's pending work,
        // then sleeps 20 ms. If 10,000 ms pass with no rows, the value is still null and the !!
        // below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.mLiveData4Refresh.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // userId compares as Long, hence 7L and 8L in the expected pairs.
        assertEquals(listOf(7L to "Lin", 8L to "Mei"), viewModel.mLiveData4Refresh.value!!.map { it.userId to it.userName })
    }
}
