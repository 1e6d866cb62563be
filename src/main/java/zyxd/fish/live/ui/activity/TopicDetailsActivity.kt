/*
 * Shows one topic, passed in as a serialized TopicSquareData under topic_data, with two tabbed
 * fragment pages below it. initData fills the icon, the blurred background, the title, the summary
 * and two counters. initView builds the recommended and latest pages from the topic id and binds
 * them to the tab strip. It also routes both post buttons to the send flow. initView reads
 * topicData with !!, so it needs topicData to be set already.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.bean.TopicSquareData
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.view.GaoSiImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MyPagerAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.ui.fragment.TopicRecommendFragment
import zyxd.fish.live.ui.fragment.TopicUpToDataFragment
import zyxd.fish.live.utils.MFGT

class TopicDetailsActivity : BaseActivity() {
    /**
     * Filled only when empty, so running initView again does not add a second pair of pages;
     * onDestroy clears it.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf()
    private var mAdapter: MyPagerAdapter? = null
    private var topicData: TopicSquareData? = null

    override fun initData() {
        // If the extra is missing or of another type, this line throws, because the cast is to a
        // non-null type.
        topicData = intent.getSerializableExtra("topic_data") as TopicSquareData
        // These four UI types load the icon through ImageLoaderUtils with dp-converted sizes and a
        // white color. Every other type uses GlideUtilNew.
        if (InitConfig.UI_TYPE == AppUiType.UI12 || InitConfig.UI_TYPE == AppUiType.UI13 || InitConfig.UI_TYPE == AppUiType.UI24 || InitConfig.UI_TYPE == AppUiType.UI20) {
            ImageLoaderUtils.loadRoundIcon(
                findViewById(R.id.topic_details_img),
                topicData!!.icon,
                ArmsUtils.dp2px(12f).toFloat(),
                0,
                ArmsUtils.dp2px(1f).toFloat(),
                getColor(com.zenvivik.jml.R.color.white)
            )
        } else {
            GlideUtilNew.loadRound(
                findViewById<ImageView>(R.id.topic_details_img),
                topicData!!.icon, GlideEnum.ALL, 6
            )
        }
        // The same icon, blurred, fills the top background. onDestroy releases this bitmap.
        findViewById<GaoSiImageView>(R.id.topic_topbg).loadBlurredBitmap(topicData!!.icon, 0, 20f)
        if (InitConfig.UI_TYPE == AppUiType.UI12) {
            // Only UI12 prefixes the title with a hash sign.
            findViewById<TextView>(R.id.topic_details_text1).text = "#" + topicData!!.title
        } else {
            findViewById<TextView>(R.id.topic_details_text1).text = topicData!!.title
        }
        findViewById<TextView>(R.id.topic_details_text2).text = topicData!!.summary
        // startTime is shown with the post count label and endTime with the participant count
        // label.
        findViewById<TextView>(R.id.topic_details_text3).text = topicData!!.startTime.toString() + "条动态"
        findViewById<TextView>(R.id.topic_details_text4).text = topicData!!.endTime.toString() + "人参与"
    }

    override fun initView() {
        if (mFragments.size <= 0) {
            // Order matters: index 0 is the recommended page and index 1 the latest page, matching
            // the tab and button positions used below.
            mFragments.add(TopicRecommendFragment.getInstance(topicData!!.id))//推荐
            mFragments.add(TopicUpToDataFragment.getInstance(topicData!!.id))//最新
        }
        mAdapter = MyPagerAdapter(this, mFragments)
        val view_pager2 = findViewById<ViewPager2>(R.id.topic_viewpage)
        view_pager2.adapter = mAdapter
        view_pager2.isUserInputEnabled = true
        // The mediator places the existing btn1 and btn2 views into tabs 0 and 1 as custom views.
        // Any other position would get no custom view.
        TabLayoutMediator(findViewById<TabLayout>(R.id.topic_details_Tab),
            findViewById<ViewPager2>(R.id.topic_viewpage),
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    when (position) {
                        0 -> {
                            tab.setCustomView(findViewById<TextView>(R.id.topic_details_btn1))
                        }
                        1 -> {
                            tab.setCustomView(findViewById<TextView>(R.id.topic_details_btn2))
                        }
                    }
                }
            }).attach()
        // Tapping the buttons placed in the tabs switches the page directly.
        findViewById<TextView>(R.id.topic_details_btn1).setOnClickListener {
            findViewById<ViewPager2>(R.id.topic_viewpage).setCurrentItem(0)
        }
        findViewById<TextView>(R.id.topic_details_btn2).setOnClickListener {
            findViewById<ViewPager2>(R.id.topic_viewpage).setCurrentItem(1)
        }
        // The id comes from a string lookup and this view may not exist in every layout, hence the
        // safe call. Both this view and topic_details_next open the post flow with the topic id
        // and title.
        findViewById<View>(AppUtils.getViewId("topic_details_enter_parent"))?.setOnClickListener {
            MFGT.gotoSendDynamicActivityCheck(
                this, topicData?.id, topicData?.title
            )
        }
        findViewById<TextView>(R.id.topic_details_next).setOnClickListener {
            MFGT.gotoSendDynamicActivityCheck(
                this, topicData?.id, topicData?.title
            )
        }
        findViewById<ImageView>(R.id.topic_details_back).setOnClickListener {
            finish()
        }
        findViewById<ViewPager2>(R.id.topic_viewpage)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // Colors the selected tab's text and resets the other tab. For example, selecting
                // page 1 gives btn2 the selected color and btn1 the normal color.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val toselected =
                        AppUtils.getColor(com.zenvivik.jml.R.color.color_topic_details_selected_text)
                    val tonormal =
                        AppUtils.getColor(com.zenvivik.jml.R.color.color_topic_details_normal_text)
                    when (position) {
                        0 -> {
                            findViewById<TextView>(R.id.topic_details_btn1).setTextColor(toselected)
                            findViewById<TextView>(R.id.topic_details_btn2).setTextColor(tonormal)
                        }
                        1 -> {
                            findViewById<TextView>(R.id.topic_details_btn2).setTextColor(toselected)
                            findViewById<TextView>(R.id.topic_details_btn1).setTextColor(tonormal)
                        }
                    }
                }
            })
    }


    override fun start() {
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_topic_details
    }

    /**
     * Releases the blurred background bitmap and drops the adapter and fragment list before the
     * base teardown runs.
     */
    override fun onDestroy() {
        findViewById<GaoSiImageView>(R.id.topic_topbg).releaseBlurredBitmap();
        mAdapter = null
        mFragments.clear()
        super.onDestroy()
    }

}
