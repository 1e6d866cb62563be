/*
 * Shows a live local camera preview through TRTCCloud, lets the user snap one frame, and returns
 * the saved image's file path to the caller. initData fetches the shared TRTCCloud instance into
 * mPusher. initView then wires three buttons that switch the layout between a preview state and a
 * captured state. The snapped frame stays in bitmap until the confirm button writes it out, and
 * onDestroy stops the preview and drops both references.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.utils.AppUtils
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.utils.VideoUtil

class CustomCameraActivity : BaseActivity() {

    var bitmap: Bitmap? = null
    private var mPusher: TRTCCloud? = null

    override fun start() {

    }

    override fun initData() {
        AppUtils.setTransBg(this)
        // mPusher is set only here, so the safe calls in initView and onDestroy do nothing unless
        // this has run first.
        if (mPusher == null) {
            mPusher = TRTCCloud.sharedInstance(this)
        }
    }

    override fun initView() {
        mPusher?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.custom_video))
        findViewById<TextView>(R.id.camera_cancel).setOnClickListener {
            // The button's label is also the screen state. "取消" means preview mode, so the screen
            // closes; any other label means a frame is on show, and this branch goes back to
            // preview without clearing bitmap.
            if (findViewById<TextView>(R.id.camera_cancel).text == "取消") {
                finish()
            } else {
                findViewById<TXCloudVideoView>(R.id.custom_video).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.custom_img).visibility = View.GONE
                findViewById<TextView>(R.id.camera_cancel).text = "取消"
                findViewById<ImageView>(R.id.camera_take).visibility = View.VISIBLE
                findViewById<TextView>(R.id.camera_sure).visibility = View.GONE
                findViewById<TextView>(R.id.camera_text).visibility = View.VISIBLE
            }
        }

        findViewById<ImageView>(R.id.camera_take).setOnClickListener {
            // A null user id asks TRTC for a frame of the local preview; a null result leaves the
            // screen in preview mode.
            mPusher?.snapshotVideo(null, 0) {
                if (it != null) {
                    bitmap = it
                    findViewById<TXCloudVideoView>(R.id.custom_video).visibility = View.GONE
                    findViewById<ImageView>(R.id.custom_img).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.custom_img).setImageBitmap(it)
                    findViewById<TextView>(R.id.camera_cancel).text = "重拍"
                    findViewById<ImageView>(R.id.camera_take).visibility = View.GONE
                    findViewById<TextView>(R.id.camera_sure).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.camera_text).visibility = View.GONE
                }
            }
        }

        findViewById<TextView>(R.id.camera_sure).setOnClickListener {
            // With no captured frame nothing happens. Otherwise the image is saved under a name
            // made unique by the current time, and its path goes back as the "path" extra on this
            // activity's own intent.
            bitmap?.let {
                val bitmapPath = VideoUtil.saveVideoThumbnail(
                    this, "YD_custom" + System.currentTimeMillis(), it
                )
                intent.putExtra("path", bitmapPath)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPusher?.let {
            it.stopLocalPreview()
            mPusher = null
        }
        bitmap = null
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_custom_camera
    }

}
