/*
 * Checks that Constant.APP_HELLO_NEW is worked out from CacheData.mUserId on every read.
 */
package zyxd.fish.live.constant

import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.KBaseAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConstantTest {

    /** After another user logs in, the greeting upload path names the new user. */
    @Test
    fun helloPathFollowsTheSignedInUser() {
        KBaseAgent.context = RuntimeEnvironment.getApplication()
        CacheData.mUserId = 1001L
        assertEquals("client/userData/1001/hello/", Constant.APP_HELLO_NEW)
        // The id changes between two reads, so a path fixed at the first read would keep 1001 and
        // fail the second assert.
        CacheData.mUserId = 1002L

        assertEquals("client/userData/1002/hello/", Constant.APP_HELLO_NEW)
    }
}
