package zyxd.fish.live.ui.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvivik.jml.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zyxd.fish.live.utils.MFGT

/** Custom greetings: the editor shows the greetings' status from the backend, and a typed text greeting saved there counts in it. */
@RunWith(RobolectricTestRunner::class)
class GreetingJobsTest : JobsTestBase() {

    @Test
    fun typedTextGreetingIsSavedThroughTheEditor() {
        Jobs.signIn(backend, "13800000101", "Mei")
        MFGT.gotoEditHelloAt(Robolectric.buildActivity(Activity::class.java).setup().get())
        val editor = Robolectric.buildActivity(EditHelloActivity::class.java, started(EditHelloActivity::class.java)).setup().get()
        until { editor.findViewById<TextView>(R.id.helloTxtStatus).text.isNotEmpty() }
        assertEquals("已设置0条", editor.findViewById<TextView>(R.id.helloTxtStatus).text.toString())

        editor.findViewById<View>(R.id.helloTxtLl).performClick()
        val texts = Robolectric.buildActivity(EditHelloHiActivity::class.java, started(EditHelloHiActivity::class.java)).setup().get()
        until { backend.asked.count { it == "im/myHelloContentListV3" } >= 3 }
        texts.findViewById<View>(R.id.addHelloHiBtn).performClick()
        texts.findViewById<EditText>(R.id.editHiTxt).setText("你也喜欢爬山吗？")
        texts.findViewById<View>(R.id.editHiSave).performClick()
        until { "im/addHelloContent" in backend.asked && texts.findViewById<View>(R.id.editHelloHiDialog).visibility == View.GONE }

        assertEquals(backend.asked.toString(), "你也喜欢爬山吗？", backend.bodies["im/addHelloContent"]?.get("c")?.asString)
        assertEquals(View.GONE, texts.findViewById<View>(R.id.editHelloHiDialog).visibility)
        // The backend keeps it: the editor's status counts it.
        editor.initData()
        until { editor.findViewById<TextView>(R.id.helloTxtStatus).text.toString() == "已设置1条" }
        assertEquals("已设置1条", editor.findViewById<TextView>(R.id.helloTxtStatus).text.toString())
    }
}
