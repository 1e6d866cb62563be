/*
 * Builds the video-dating screen as a ViewPager2 with up to three pages (discount, high-beauty,
 * active) and three tappable header tabs. initViews reads the cached home-top tab list to decide
 * page order and titles, or falls back to a fixed order, and records each type's page index in
 * tehui, gaoyan and huoyue. Tab taps and swipes both end in updateTabBg, which repaints the
 * headers, publishes the selection on EventBus and swaps the tip text. EventFraChange events walk
 * a queue of fragment tags, selecting the matching page and reposting the rest.
 */
package zyxd.fish.live.ui.fragment.dating

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.event.DatingDiscountEvent
import com.callenia.baselibrary.event.EventFraChange
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.CacheDataManager
import com.callenia.baselibrary.widget.round.RoundRelativeLayout
import com.zenvivik.jml.R
import com.daltavia.module_live.fragment.HomeLiveFragment
import com.daltavia.pins_common.utils.FragTag
import kotlinx.android.synthetic.main.threexdjy_home_dating_fra.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.adapter.MyPagerAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.FlagHelper
import zyxd.fish.live.utils.HomeInit

/**
 * 视频约会Fragment
 */
class DatingFra : BaseSimpleFragment() {

    /**
     * Pages handed to the pager adapter, in the same order as the header titles; cleared at the
     * start of initViews so a second call does not append duplicates.
     */
    private var mFragments = arrayListOf<Fragment>()
    private lateinit var mAdapter: MyPagerAdapter
    /**
     * Tip texts start from string resources and are replaced by the discount-switch data in the
     * HomeInit callback when that data is present.
     */
    private var discountTxt = AppUtils.getString(R.string.dating_tip1)
    private var highTxt = AppUtils.getString(R.string.dating_tip2)
    private var hotTxt = AppUtils.getString(R.string.dating_tip3)
    /**
     * Page opened from the sub-tip link; stays empty until the HomeInit callback fills it.
     */
    private var url = ""

    /**
     * Page indices of the high-beauty and active types. They start at 1 and 2, matching the
     * fallback order, and initViews overwrites each one only when that type appears in the cached
     * tabs.
     */
    private var gaoyan = 1
    private var huoyue = 2



    companion object {
        //当前选中的项
        var pos = 0
            /**
             * Written only by updateTabBg, so it always holds the last highlighted page index.
             */
            private set

        //特惠分类项
        var tehui = 0
            private set

        /**
         * Titles collected alongside the pages while initViews builds them.
         */
        private val mString = arrayListOf<String>()

    }

    override fun initViews(view: View) {
        if (mFragments.size != 0) {
            mFragments.clear()
        }
        AppUtil.initTabLayout(videoTab)

        var data = CacheDataManager.getHomeTopIndex()
        if (null != data && data.recommendTabs != null && data.recommendTabs!!.size > 0) {
            tehui = -1
            // Only type codes 100, 101 and 102 survive the filter, so index is the position among
            // known types. For cached codes [101, 7, 100, 102], the result is gaoyan=0, tehui=1
            // and huoyue=2, with titles set in that order.
            data.recommendTabs?.filter { it.tabId == 100 || it.tabId == 101 || it.tabId == 102 }?.forEachIndexed { index, tag ->
                when (index) {
                    0 -> {
                        titleTxt1.text = tag.tabName
                    }
                    1 -> {
                        titleTxt2.text = tag.tabName
                    }
                    2 -> {
                        titleTxt3.text = tag.tabName
                    }
                }
                // The type code decides which page is built, and the index records where it
                // landed. Unknown codes are filtered out above, so titles and indices follow the
                // pages.
                when (tag.tabId) {
                    100 -> {
                        mFragments.add(DatingFraDiscount().also { frag ->
                            frag.farTag =
                                FragTag.DAT_DISCOUNT
                        })
                        mString.add(tag.tabName)
                        // tehui is a companion value, so it outlives this fragment and is visible
                        // to other classes. It is reset to -1 above, so it stays -1 when the type
                        // is absent.
                        tehui=index
                    }
                    101 -> {
                        mFragments.add(DatingFraHigh(1).also { frag ->
                            frag.farTag = FragTag.DAT_HIGH_BEAUTY
                        })
                        mString.add(tag.tabName)
                        gaoyan=index
                    }
                    102 -> {
                        mFragments.add(DatingFraHot().also { frag ->
                            frag.farTag =
                                FragTag.DAT_ACTIVITY
                        })
                        mString.add(tag.tabName)
                        huoyue=index
                    }
                }
            }
        } else {
            val f1 = DatingFraDiscount().also { frag ->
                frag.farTag =
                    FragTag.DAT_DISCOUNT
            }       //特惠
            val f2 = DatingFraHigh(1).also { frag ->
                frag.farTag =
                    FragTag.DAT_HIGH_BEAUTY
            }     //高颜
            val f3 = DatingFraHot().also { frag ->
                frag.farTag =
                    FragTag.DAT_ACTIVITY
            }           //活跃
            // With no cached tabs the order is fixed as discount, high-beauty, active, so tehui is
            // 0 and the other two keep their initial 1 and 2.
            tehui = 0
            mFragments.add(0, f1)
            mFragments.add(1, f2)
            mFragments.add(2, f3)
            mString.add("特惠")
            mString.add("高颜")
            mString.add("活跃")
        }


        // activity!! throws if the fragment is not attached when initViews runs.
        mAdapter = MyPagerAdapter(activity!!, mFragments)
        videoViewPager?.adapter = mAdapter

        initTabView()

        // Each header tab stands for a fixed page slot (0, 1 or 2). The nested checks find which
        // type was given that slot, trying tehui, then gaoyan, then huoyue. If no type holds the
        // slot, the tap does nothing. With the example order above, tapping tab 1 selects page 0,
        // which is high-beauty.
        datingTab1?.setOnClickListener {                  //特惠
            when (tehui) {
                0 -> {
                    updateTabBg(tehui)
                    videoViewPager.setCurrentItem(tehui, false)
                }
                else -> {
                    when (gaoyan) {
                        0 -> {
                            updateTabBg(gaoyan)
                            videoViewPager?.setCurrentItem(gaoyan, false)
                        }
                        else -> {
                            when (huoyue) {
                                0 -> {
                                    updateTabBg(huoyue)
                                    videoViewPager?.setCurrentItem(huoyue, false)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same lookup as the first tab, for slot 1.
        datingTab2?.setOnClickListener {                   //高颜
            when (tehui) {
                1 -> {
                    updateTabBg(tehui)
                    videoViewPager.setCurrentItem(tehui, false)
                }
                else -> {
                    when (gaoyan) {
                        1 -> {
                            updateTabBg(gaoyan)
                            videoViewPager?.setCurrentItem(gaoyan, false)
                        }
                        else -> {
                            when (huoyue) {
                                1 -> {
                                    updateTabBg(huoyue)
                                    videoViewPager?.setCurrentItem(huoyue, false)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same lookup as the first tab, for slot 3, which is index 2.
        datingTab3?.setOnClickListener {                  //活跃
            when (tehui) {
                2 -> {
                    updateTabBg(tehui)
                    videoViewPager.setCurrentItem(tehui, false)
                }
                else -> {
                    when (gaoyan) {
                        2 -> {
                            updateTabBg(gaoyan)
                            videoViewPager?.setCurrentItem(gaoyan, false)
                        }
                        else -> {
                            when (huoyue) {
                                2 -> {
                                    updateTabBg(huoyue)
                                    videoViewPager?.setCurrentItem(huoyue, false)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The callback returns early when no discount-switch data exists. The defaults from the
        // fields then stay in use.
        HomeInit.init("视频约会文案") {
            var data = HomeInit.getDiscountSwitch()
            if (data == null) {
                return@init
            }
            discountTxt = data.name
            highTxt = data.title
            hotTxt = data.subtitle
            url = data.description
        }
        // The sub-tip link is wired only when CacheData.mSex is 0, matching updateTabBg, which
        // shows it only in that case. A tap is ignored if the current home page is finishing.
        if (CacheData.mSex == 0) {
            datingTipSubTxt?.setOnClickListener {
                var activity = HomePageData.getPage()
                if (AppUtils.isPageFinish(activity)) {
                    return@setOnClickListener
                }
                activity.htmlTaskHelper.show("", url)
            }
        }
    }

    private fun initTabView() {
        //视图滑动监听
        videoViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swipes and the setCurrentItem calls from taps both arrive here, so headers and tip
            // text stay in step with whatever page is shown.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateTabBg(position)
            }
        })
    }

    /**
     * Repaints all three headers so only checkPosition is highlighted, then applies the per-type
     * tip and flag. Because tehui is checked first, a page index matching several type fields is
     * treated as discount.
     */
    private fun updateTabBg(checkPosition: Int) {
        pos = checkPosition
        val list_title: ArrayList<TextView> = ArrayList<TextView>()
        val list_tabs: ArrayList<RoundRelativeLayout> = ArrayList<RoundRelativeLayout>()
        list_title.add(titleTxt1)
        list_title.add(titleTxt2)
        list_title.add(titleTxt3)
        list_tabs.add(datingTab1)
        list_tabs.add(datingTab2)
        list_tabs.add(datingTab3)
        for (i in list_tabs.indices) {
            val textView: TextView = list_title[i]
            val roundRelativeLayout: RoundRelativeLayout = list_tabs[i]
            if (checkPosition == i) {
                roundRelativeLayout.delegate.backgroundColor = getColor(R.color.main_color_alpha_15)
                textView.setTextColor(getColor(R.color.color_play_tab_selected_text))
            } else {
                roundRelativeLayout.delegate.backgroundColor =
                    getColor(R.color.color_play_tab_normal_bg)
                textView.setTextColor(getColor(R.color.color_play_tab_normal_text))
            }
        }
        // Other classes learn the selected index through this event, posted for every selection.
        EventBus.getDefault().post(DatingDiscountEvent(checkPosition))
        // The sub-tip is shown only on the discount page and only when mSex is 0. The other two
        // types always hide it.
        if (checkPosition == tehui) {
            FlagHelper.setClickFlag(
                FlagHelper.ParentFlag.ENTERTAINMENT,
                FlagHelper.SubFlag.DATING_DISCOUNT
            )
            datingTipTxt?.text = discountTxt
            if (CacheData.mSex == 0) {
                datingTipSubTxt.visible()
            } else {
                datingTipSubTxt.gone()
            }
        } else if (checkPosition == gaoyan) {
            FlagHelper.setClickFlag(
                FlagHelper.ParentFlag.ENTERTAINMENT,
                FlagHelper.SubFlag.DATING_BEAUTY
            )
            datingTipTxt?.text = highTxt
            datingTipSubTxt.gone()
        } else if (checkPosition == huoyue) {
            FlagHelper.setClickFlag(
                FlagHelper.ParentFlag.ENTERTAINMENT,
                FlagHelper.SubFlag.DATING_ACTIVE
            )
            datingTipTxt?.text = hotTxt
            datingTipSubTxt.gone()
        }

        if (mFragments.size > 0) {
            for ((position, v) in mFragments.withIndex()) {
                if (position == checkPosition && v is BaseSimpleFragment) {
                    break
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the pager can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverFragmentChangEvent(event: EventFraChange) {
        // The list is a queue of FragTag values for nested navigation, and its first entry is
        // meant for this pager. The first element is cast to FragTag, so any other type there
        // throws.
        var list = event.fraTagList
        if (list.size > 0) {
            var tag: FragTag = list[0] as FragTag
            if (mFragments.size > 0) {
                var fragTag: FragTag? = null
                // The tag is read from whichever of the three base fragment types the page
                // extends, and pages of other types leave fragTag as it was.
                for ((position, v) in mFragments.withIndex()) {
                    if (v is BaseSimpleFragment) {
                        fragTag = v.farTag
                    } else if (v is BaseFragment) {
                        fragTag = v.farTag
                    } else if (v is HomeLiveFragment) {
                        fragTag = v.farTag
                    }
                    // On a match, the head tag is consumed and the remaining tags are reposted so
                    // a deeper fragment can handle them. If nothing matches, the list is left
                    // untouched.
                    if (tag == fragTag) {
                        videoViewPager.setCurrentItem(position, false)
                        list.removeAt(0)
                        if (list.size > 0) {
                            EventBus.getDefault().post(EventFraChange(list))
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Inflated layout whose views (videoTab, videoViewPager, datingTab1–3, titleTxt1–3, the tip
     * texts) are reached through synthetic properties.
     */
    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_home_dating_fra
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
