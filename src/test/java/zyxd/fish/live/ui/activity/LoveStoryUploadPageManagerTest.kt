package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.utils.KBaseAgent
import com.luck.picture.lib.entity.LocalMedia
import com.zenvivik.jml.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The love story upload page's photo and video slots: a restored (remote) item beside the user's own picks. */
@RunWith(RobolectricTestRunner::class)
class LoveStoryUploadPageManagerTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        KBaseAgent.context = RuntimeEnvironment.getApplication()
        LoveStoryUploadPageData.recycle()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(TextView(activity).apply { id = R.id.shareLoveCommit })
    }

    /** Tapping the restored video opens the video picker; until a new video comes back the restored one stays. */
    @Test
    fun restoredVideoStaysUntilANewOneIsChosen() {
        LoveStoryUploadPageData.setPhotoVideoLocalPath(mutableListOf("http://oss/story.mp4"))
        val slot = LinearLayout(activity)
        LoveStoryUploadPageManager().setSelectMediaListener(activity, slot, mutableListOf())
        slot.performClick()

        assertEquals(listOf("http://oss/story.mp4"), LoveStoryUploadPageData.getPhotoVideoLocalPath())
    }

    /** Removing the first own pick behind a restored photo removes that pick's media, not the next one's. */
    @Test
    fun removingAnOwnPhotoAfterARestoredOneRemovesItsMedia() {
        val a = LocalMedia().apply { path = "/sdcard/a.jpg"; mimeType = "image/jpeg" }
        val b = LocalMedia().apply { path = "/sdcard/b.jpg"; mimeType = "image/jpeg" }
        LoveStoryUploadPageData.setPhotoVideoLocalPath(mutableListOf("http://oss/old.jpg", a.path, b.path))
        LoveStoryUploadPageData.setPhotoVideoMediaPath(mutableListOf(a, b))
        val remove = View(activity).apply { tag = 1 }
        LoveStoryUploadPageManager().setRemoveSelectPhotoListener(activity, remove, mutableListOf())
        remove.performClick()

        assertEquals(listOf("http://oss/old.jpg", b.path), LoveStoryUploadPageData.getPhotoVideoLocalPath())
        assertEquals(listOf(b.path), LoveStoryUploadPageData.getPhotoVideoMediaPath().map { it.path })
    }
}
