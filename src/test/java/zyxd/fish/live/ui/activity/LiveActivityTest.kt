package zyxd.fish.live.ui.activity

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.startliveRqe
import com.callenia.baselibrary.utils.http.RetrofitHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import com.zenvivik.jml.host.ShadowV2TXLivePlayer
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.utils.MFGT

/** A live room that one user started, entered by another as a viewer: the room comes over HTTP and shows its anchor. The host has no live player (ShadowV2TXLivePlayer): no picture. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowV2TXLivePlayer::class])
class LiveActivityTest : JobsTestBase() {

    @Test
    fun viewerSeesTheAnchorOfTheRoom() {
        val anchor = Jobs.signIn(backend, "13800000093", "Anchor Mei")
        RetrofitHelper.getApiService(ApiService::class.java).startLive(startliveRqe(anchor, "晚安电台", "", 0)).blockingFirst()
        Jobs.signIn(backend, "13800000094", "Lin")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MFGT.gotoLiveActivity(profile, anchor, 2)

        val live = Robolectric.buildActivity(LiveActivity::class.java, started(LiveActivity::class.java)).setup().get()
        val name = { live.findViewById<TextView>(R.id.live_anchor_name)?.text?.toString() }
        until { name() == "Anchor Mei" }

        assertEquals(backend.asked.toString(), "Anchor Mei", name())
    }
}
