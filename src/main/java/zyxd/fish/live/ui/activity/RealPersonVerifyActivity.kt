/*
 * Shows the real-person verification intro screen: a tip text with an inline icon, an example
 * picture, and a button that opens a custom camera once camera permission is granted. The photo
 * path returned under request code 909 is passed to the submit screen together with the
 * fromActivity origin read from the intent. That same origin decides how back navigation leaves.
 * Coming from the home page it goes to the home activity, and otherwise the screen just finishes.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.PermissionAgent
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

open class RealPersonVerifyActivity : BaseActivity() {

    var mActivity: RealPersonVerifyActivity? = null
    private var fromActivity: String = ""

    private fun getDefVerifyIconId(): Int =
        com.zenvivik.jml.R.mipmap.threexdjy_real_verify_icon

    override fun attachLayoutRes(): Int = com.zenvivik.jml.R.layout.threexdjy_activity_real_person_verify

    override fun initView() {
        mActivity = this
        initBackView()
        initExamplePictureView()
        startVerifyClick()
    }

    override fun initData() {}
    override fun start() {}

    private fun initBackView() {
        // If the extra is absent, fromActivity stays empty, and backLastActivity then takes the
        // finish branch.
        if (intent.getStringExtra("fromActivity") != null) {
            fromActivity = intent.getStringExtra("fromActivity")!!
        }

        AppUtil.initBackView(this, "真人认证", 0, false) {
            backLastActivity()
        }
    }

    private fun initExamplePictureView() {
        try {
            // The img src holds a drawable resource id; a non-positive id falls back to the default icon
            val imgGetter = Html.ImageGetter { source ->
                val id = source.toInt()
                // For example, a src of 0 or -5 takes the OtherWise branch and shows the default
                // verify icon instead.
                val ext = if (id > 0) Success(id) else OtherWise
                val imgId = when (ext) {
                    is Success -> ext.data
                    OtherWise -> getDefVerifyIconId()
                }
                val drawable = AppUtils.getLocalDrawable(imgId)
                // An image span draws nothing until its bounds are set, and the intrinsic size
                // keeps the icon at its natural dimensions.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable
            }
            // Any exception here, such as a src that is not a number, leaves the tip text unset,
            // but the example picture below still loads.
            val spanned = Html.fromHtml(descString(), imgGetter, null)
            findViewById<TextView>(R.id.txt_verify_tip).text = spanned
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The example image comes from the cached OSS path, with rounded corners of 8 and the
        // default girl icon as placeholder.
        val path = CacheData.mOssPath + "res/userAuth/example.png"
        GlideUtilNew.loadRound(
            findViewById<ImageView>(R.id.img_verify_gesture),
            path,
            GlideEnum.ALL,
            8,
            com.zenvivik.jml.R.mipmap.threexdjy_default_girl_icon
        )
    }

    private fun startVerifyClick() {
        findViewById<TextView>(R.id.start_verify_button).setOnClickListener {
            AppUtils.setViewClickableTime(findViewById<TextView>(R.id.start_verify_button), 1000)
            PermissionAgent.check(this, { result ->
                when (result) {
                    // Only a permission result of 1 opens the camera, and any other result does
                    // nothing.
                    1 -> {
                        startActivityForResult(
                            Intent(this, CustomCameraActivity::class.java),
                            909
                        )
                    }

                    else -> {}
                }

            }, Manifest.permission.CAMERA)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both RESULT_OK and code 909 are required, so a cancelled capture leaves this screen as
        // it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            val path = data?.getStringExtra("path") as String
            val map = HashMap<String, Any>()
            map["verifyPhotoPathLocal"] = path
            map["fromActivity"] = fromActivity
            jumpToRealPersonVerifySubmitPage(map)
        }
    }

    private fun jumpToRealPersonVerifySubmitPage(map: HashMap<String, Any>) {
        AppUtils.startActivity(this, RealPersonVerifySubmitActivity::class.java, map, false)
    }

    private fun backLastActivity() {
        when (fromActivity) {
            "VerifyCentrePage" -> finish()
            "HomePage" -> MFGT.gotoHomeActivity(this)
            else -> finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // backLastActivity runs after the default back handling, so from the home page the home
        // activity is also opened.
        super.onBackPressed()
        backLastActivity()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun descString(): String {
        // The img src is the drawable resource id written as decimal text, which the ImageGetter
        // parses back with toInt.
        return "获取官方认证标识<img src='${com.zenvivik.jml.R.mipmap.threexdjy_real_verify_official_icon}'/>，回复率提升100%"
    }
}
