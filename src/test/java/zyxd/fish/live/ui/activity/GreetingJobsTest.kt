package zyxd.fish.live.ui.activity

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenvivik.jml.R
import com.zenvivik.jml.host.HostMicrophone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zyxd.fish.live.manager.EditHelloManager
import zyxd.fish.live.utils.MFGT
import java.io.File
import java.time.Duration

/** Custom greetings: the editor shows the greetings' status from the backend, and a typed text greeting saved there counts in it;
 * a voice greeting's recording (the device's microphone) is a file of the recorded length. */
@RunWith(RobolectricTestRunner::class)
class GreetingJobsTest : JobsTestBase() {

    @Test
    fun typedTextGreetingIsSavedThroughTheEditor() {
        Jobs.signIn(backend, "13800000101", "Mei")
        // The editor is built from the Intent this call starts, so it opens with whatever extras
        // the app's own navigation puts on it.
        MFGT.gotoEditHelloAt(Robolectric.buildActivity(Activity::class.java).setup().get())
        val editor = Robolectric.buildActivity(EditHelloActivity::class.java, started(EditHelloActivity::class.java)).setup().get()
        until { editor.findViewById<TextView>(R.id.helloTxtStatus).text.isNotEmpty() }
        assertEquals("已设置0条", editor.findViewById<TextView>(R.id.helloTxtStatus).text.toString())

        editor.findViewById<View>(R.id.helloTxtLl).performClick()
        val texts = Robolectric.buildActivity(EditHelloHiActivity::class.java, started(EditHelloHiActivity::class.java)).setup().get()
        // Counts every im/myHelloContentListV3 request since setup, the editor's included, so the
        // wait ends once three have been made in all.
        until { backend.asked.count { it == "im/myHelloContentListV3" } >= 3 }
        texts.findViewById<View>(R.id.addHelloHiBtn).performClick()
        texts.findViewById<EditText>(R.id.editHiTxt).setText("你也喜欢爬山吗？")
        texts.findViewById<View>(R.id.editHiSave).performClick()
        // Waits for both the request and the dialog hiding, so the asserts below see the page
        // after the answer was handled.
        until { "im/addHelloContent" in backend.asked && texts.findViewById<View>(R.id.editHelloHiDialog).visibility == View.GONE }

        assertEquals(backend.asked.toString(), "你也喜欢爬山吗？", backend.bodies["im/addHelloContent"]?.get("c")?.asString)
        assertEquals(View.GONE, texts.findViewById<View>(R.id.editHelloHiDialog).visibility)
        // The backend keeps it: the editor's status counts it.
        editor.initData()
        // initData reloads the status from the backend, and the poll waits for the count to go
        // from 0 to 1.
        until { editor.findViewById<TextView>(R.id.helloTxtStatus).text.toString() == "已设置1条" }
        assertEquals("已设置1条", editor.findViewById<TextView>(R.id.helloTxtStatus).text.toString())
    }

    @Test
    @Config(shadows = [HostMicrophone.RecorderShadow::class])
    fun voiceGreetingRecordsTheTimeBetweenStartAndStop() {
        HostMicrophone.begin()
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recorder = EditHelloManager()
        recorder.initMediaManager(page)
        recorder.startRecord(page)
        // Advances the main looper's clock by 3400 ms, the span between start and stop that the
        // three checks below read back as 3400.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400))
        recorder.stopRecord(page, null)

        // A missing file has length 0, so the first check also fails when the recording is not in
        // the Movies directory under this name.
        val file = File(page.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "daltavia_sound.m4a")
        assertTrue(file.length() > 0)
        assertEquals(3400, recorder.mMediaPlayer!!.duration)
        val metadata = MediaMetadataRetriever().apply { setDataSource(file.path) }
        assertEquals("3400", metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
    }
}
