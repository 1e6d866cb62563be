/*
 * Runs SignInRepository and SpeedDatingViewModel against TestBackend, which answers each request
 * path with fixed JSON and records every path in paths. A path not listed gets code 1. The sign-in
 * test reads suspend results directly in runBlocking. The pool test has to poll, because its
 * answer reaches LiveData only through the main looper.
 */
package zyxd.fish.live.function

import android.os.Looper
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.http.TestBackend
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.function.signIn.SignInRepository
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel

/** The function jobs against an HTTP answer: daily sign-in, and joining the speed-dating pool. */
@RunWith(RobolectricTestRunner::class)
class FunctionJobsTest {

    /**
     * The backend callback can run on other threads while the test thread reads this list, so a
     * copy-on-write list is used.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun backend() = TestBackend.install { path ->
        paths += path
        when (path) {
            "/core/getUserSignData" -> """{"code":0,"msg":"ok","data":{"todaySign":false,"signedDay":2,"signDayInfoList":[{"id":1,"status":3},{"id":2,"status":3},{"id":3,"status":2}]}}"""
            "/core/userSign" -> """{"code":0,"msg":"ok","data":[{"name":"金币","num":20}]}"""
            "/core/speedDatingJoinPool" -> """{"code":0,"msg":"ok","data":{}}"""
            else -> """{"code":1,"msg":"no"}"""
        }
    }

    @Test
    fun dailySignInFindsTheDayToSignAndSigns() = runBlocking {
        val repository = SignInRepository()

        val page = (repository.getUserSignData() as HttpResult.Success).data
        assertEquals(2, page.signedDay)
        // The served list has days 1 and 2 at status 3 and day 3 at status 2; the expected 2 is
        // that third entry's zero-based index.
        assertEquals(2, page.getSignPosition())

        val rewards = (repository.userSign() as HttpResult.Success).data
        // The reward's name "金币" and num 20 give "金币x20".
        assertEquals("金币x20", rewards.single().getRewardNum())
    }

    @Test
    fun joiningTheSpeedDatingPoolReportsJoined() {
        val viewModel = SpeedDatingViewModel()
        viewModel.requestSpeedDatingJoinPool(1)
        // This polls up to 100 times with 20 ms between tries, about 2 s. It idles the main looper
        // so the posted LiveData value lands, and it stops sleeping once the value is set.
        repeat(100) {
            if (viewModel.mLiveData4JoinPool.value == null) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue("asked the pool: $paths", "/core/speedDatingJoinPool" in paths)
        assertEquals(0, viewModel.mLiveData4JoinPool.value)
    }
}
