/*
 * Shows the family plaza screen. onCreate reads the "source" extra, styles the fragment container,
 * asks FamilyHomePresenter for guide data and sets up the title bar. When the guide reply arrives,
 * the plaza fragment is placed in the container with the returned data, or with null on a non-zero
 * code, and the create-family button's visibility follows the returned showGuide flag. The
 * presenter is created lazily on first use and released in onDestroy.
 */
package zyxd.fish.live.ui.family

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentContainerView

import com.callenia.baselibrary.bean.FamilyGuideRepo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils

import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.MFGT

class FamilyPlazaActivity : BasePage() {
    /**
     * Starts as an empty string but takes whatever getStringExtra returns, which is null when the
     * extra is absent; it ends up in the fragment label.
     */
    private var source: String? = ""

    //是否显示创建家族按钮
    private var createFamilySwitch = false

    private val homePresenter: FamilyHomePresenter by lazy { FamilyHomePresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_family_plaza)
        // Read before initData, so source is already set when the fragment label is built.
        intent?.let { source = it.getStringExtra("source") }
        initUiView()
        initData()
        initBackView()
    }

    /**
     * 初始化标题栏及其按钮
     */
    private fun initBackView() {
        val mBackImg = findViewById<ImageView>(R.id.topViewBackImg)
        val mBackTitle = findViewById<TextView>(R.id.topViewTitle)
        mBackImg.setImageResource(R.mipmap.threexdjy_theme_back_black_office_ic)
        mBackTitle.setTextColor(
            ArmsUtils.getColor(
                R.color.official_account_title_text_color
            )
        )
        findViewById<RelativeLayout>(R.id.topViewContainer)?.setBackgroundColor(
            Color.TRANSPARENT
        )
        mBackTitle.text =
            AppUtils.getString(R.string.family_plaza_title)
        findViewById<ImageView>(R.id.plazaSearchIcon)?.visible()
        // Unlike the line above, this lookup is not null-safe, so the layout must contain
        // plazaSearchIcon.
        findViewById<ImageView>(R.id.plazaSearchIcon).setOnClickListener {
            MFGT.gotoFamilyPlazaSearchActivity(this)
        }
        findViewById<RelativeLayout>(R.id.topViewBack)?.setOnClickListener { finish() }
        // The presenter check runs first, then both a pv and a uv event are reported; mSex 0 picks
        // the female events, and any other value picks the male ones.
        findViewById<RelativeLayout>(R.id.topViewRight)?.setOnClickListener {
            homePresenter.checkCreateFamily()
            when (CacheData.mSex) {
                0 -> {//女生
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jzgcPage_createBT_female_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jzgcPage_createBT_female_uv.eventID)
                }

                else -> {//男生
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jzgcPage_createBT_male_pv.eventID)
                    ServerReportUtil.getInstance()
                        .setReportEvent(EventReportEm.click_jzgcPage_createBT_male_uv.eventID)
                }
            }
        }
    }

    private fun initData() {
        homePresenter.familyGuide(
            "FamilyPlazaActivity",
            object : CallBackAny {
                override fun onBack(code: Int, msg: String?, obj: Any?) {

                    // Code 0 is the only success path; obj is cast to FamilyGuideRepo without a
                    // type check, so any other type would throw ClassCastException.
                    if (code == 0) {
                        (obj as FamilyGuideRepo).let {
                            initView(it)
                            // showGuide controls both right-side views; gone removes them from
                            // layout space, and the failure branch leaves their visibility at the
                            // layout default.
                            createFamilySwitch = it.showGuide
                            if (createFamilySwitch) {
                                findViewById<View>(R.id.topViewRight)?.visible()
                                findViewById<View>(R.id.topViewBackRightBtn)?.visible()
                            } else {
                                findViewById<View>(R.id.topViewRight)?.gone()
                                findViewById<View>(R.id.topViewBackRightBtn)?.gone()
                            }
                        }
                    } else {
                        // On failure the plaza fragment still loads, just without guide data.
                        initView(null)
                    }
                }
            })
    }

    /**
     * The label joins a fixed prefix with source, e.g. source "home" gives "家族广场:home".
     */
    private fun initView(data: FamilyGuideRepo?) {
        //默认展示广场页
        // replace, so a page restored by the system is not left under the new one.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            FamilyPlazaFragment.newInstance(
                data, true, "家族广场:$source"
            )
        ).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // initData has already used the presenter, so this lazy access releases the existing
        // instance rather than creating one.
        homePresenter.onDestroy()
    }

    private fun initUiView() {
        // Only when this config flag is set does the container get a background colour; otherwise
        // the layout's own background stays.
        if (ConfigValue.isUi5TljyVivo()) {
            findViewById<FragmentContainerView>(R.id.fragment_container)?.setBackgroundColor(
                getColor(
                    R.color.color_F2F2F7
                )
            )
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
