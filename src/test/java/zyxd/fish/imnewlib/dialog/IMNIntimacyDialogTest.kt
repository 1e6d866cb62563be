/*
 * Wraps two bare ImageViews, carrying the sheet's icon ids, in an AlertDialog. It gives
 * IMNIntimacyDialog.loadIcon an impageinfo parsed from JSON. Then it reads the Glide request
 * attached to the left view and checks that the request's model is the avatar URL.
 */
package zyxd.fish.imnewlib.dialog

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.dialog.AlertDialog
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zyxd.fish.imnewlib.R

/** The intimacy sheet of the chat page. */
@RunWith(RobolectricTestRunner::class)
class IMNIntimacyDialogTest {

    /** The sheet's left icon loads the other user's avatar. */
    @Test
    fun leftIconLoadsTheOtherUsersAvatar() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sheet's two icons: the other user's on the left, one's own on the right.
        val icons = FrameLayout(activity).apply {
            addView(ImageView(activity).apply { id = R.id.intimacyIconLeft })
            addView(ImageView(activity).apply { id = R.id.intimacyIconRight })
        }
        // The dialog's content is just these two icons, so findViewById in loadIcon resolves to
        // them.
        val dialog = AlertDialog.Builder(activity).setContentView(icons).create()
        // Gson fills only avatar and birthday; every other field keeps its default.
        val data = Gson().fromJson("""{"avatar":"https://img.example/lin.png","birthday":"1999-01-01"}""", impageinfo::class.java)

        IMNIntimacyDialog().loadIcon(activity, dialog, data)
        // This wraps the left view only to read back the Glide request that loadIcon stored on it;
        // the check relies on the request's text naming its model.
        val request = DrawableImageViewTarget(dialog.findViewById<ImageView>(R.id.intimacyIconLeft)).request.toString()
        // The request text is the failure message, so a mismatch shows what was actually loaded.
        assertTrue(request, request.contains("[model=https://img.example/lin.png,"))
    }
}
