/*
 * Checks that FaceFragment's emoji page rebuilds its list after the system re-creates the
 * activity. The fragment is found again by its tag after the re-creation.
 */
package com.callenia.baselibrary.widget

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.KBaseAgent
import com.zenvivik.jml.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The chat face panel's emoji page. */
@RunWith(RobolectricTestRunner::class)
class FaceFragmentTest {

    @Test
    fun emojiListSurvivesARecreationBySystem() {
        KBaseAgent.context = RuntimeEnvironment.getApplication()
        // A dynamic proxy answers every IChatHandle call with null. A method returning a primitive
        // would throw when it receives that null.
        val handle = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IChatHandle::class.java)) { _, _, _ -> null } as IChatHandle
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        page.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FaceFragment.newInstance(listOf("[微笑]", "[大哭]"), handle), "face").commitNow()
        // Re-creation rebuilds the activity, and the fragment manager restores the fragment
        // without calling newInstance again, so the list has to come from what the fragment saved.
        page.recreate()
        val face = page.get().supportFragmentManager.findFragmentByTag("face")!!
        // The count of 2 matches the two emoji passed to newInstance.
        assertEquals(2, face.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
    }
}
