package com.callenia.baselibrary.utils.http

import com.callenia.baselibrary.utils.KBaseAgent
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Retrofit client: its disk cache is its own. */
@RunWith(RobolectricTestRunner::class)
class RetrofitHelperTest {
    private fun cacheDirectory(helper: Any) = (helper.javaClass.getDeclaredMethod("getOkHttpClient")
        .apply { isAccessible = true }.invoke(helper) as OkHttpClient).cache!!.directory

    /** RetrofitHelper and RetrofitHelperCheckIos, both in use, never open a cache on one directory. */
    @Test
    fun cacheDirectoryNotShared() {
        KBaseAgent.context = RuntimeEnvironment.getApplication()
        assertNotEquals(cacheDirectory(RetrofitHelperCheckIos), cacheDirectory(RetrofitHelper))
    }
}
