package zyxd.fish.live.ui.family

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.zenvivik.jml.host.HostStart
import org.robolectric.RuntimeEnvironment
import zyxd.fish.live.R
import zyxd.fish.live.ui.activity.JobsTestBase
import zyxd.fish.live.utils.MFGT

/** Job 25 (families): the family plaza lists the families of the backend's answer, and a row opens that family's home page. */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest : JobsTestBase() {

    @Test
    fun plazaListsTheBackendsFamiliesAndARowOpensThatFamilysHome() {
        backend.answers["group/familyTabList"] = mapOf("d" to 1, "e" to 1,
            "a" to listOf(mapOf("a" to "701", "b" to "星河家族"), mapOf("a" to "702", "b" to "晚风家族")))
        HostStart.online(RuntimeEnvironment.getApplication())
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        MFGT.gotoFamilyPlazaActivity(mine, "我的")
        val plaza = Robolectric.buildActivity(FamilyPlazaActivity::class.java, started(FamilyPlazaActivity::class.java)).setup().get()
        val rows = { plaza.findViewById<RecyclerView>(R.id.mRecyclerView) }
        val names = { (0 until (rows()?.childCount ?: 0)).map { rows()!!.getChildAt(it).findViewById<TextView>(R.id.familyPlazaNameTv).text.toString() } }
        until { names().size == 2 }

        assertEquals(backend.asked.toString(), listOf("星河家族", "晚风家族"), names())
        rows()!!.getChildAt(1).findViewById<View>(R.id.familyPlazaItem).performClick()
        assertEquals("702", started(FamilyHomeActivity::class.java).getStringExtra("familyId"))
    }
}
