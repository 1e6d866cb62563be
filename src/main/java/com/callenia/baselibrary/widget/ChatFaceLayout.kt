/*
 * Hosts the chat face panel: it inflates a ViewPager with tab icons, and the icons switch pages 0
 * to 2 while the delete and search icons forward to the IChatHandle. setOnIChatHandle must run
 * before initView, because initView passes the handler with !! to every page it builds. initView
 * always creates the emoji page, and adds two FaceGifFragment pages only when CacheData.emote is
 * true. Each page change stores the position, asks a gif page to check its data, and re-marks
 * which tab icon is selected.
 */
package com.callenia.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.callenia.baselibrary.R
import com.callenia.baselibrary.extras.setVisible
import com.callenia.baselibrary.utils.CacheData

class ChatFaceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Mirrors the ViewPager's current page; both checkData and updateButtonState read it.
     */
    private var selectPosition = 0
    private val fragments = arrayListOf<Fragment>()
    /**
     * Stays null until setOnIChatHandle is called; clicks on delete or search do nothing while it
     * is null.
     */
    private var oIChatHandle: IChatHandle? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.threexdjy_chat_layout_face, this, true)
        findViewById<ImageView>(R.id.emojiIv).setOnClickListener {
            findViewById<ViewPager>(R.id.mViewPager).currentItem = 0
        }
        findViewById<ImageView>(R.id.faceCollectIv).setOnClickListener {
            findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        }
        findViewById<ImageView>(R.id.gifIv).setOnClickListener {
            findViewById<ViewPager>(R.id.mViewPager).currentItem = 2
        }
        findViewById<ImageView>(R.id.faceDeleteIv).setOnClickListener {
            oIChatHandle?.onFaceDelete()
        }
        findViewById<ImageView>(R.id.faceSearchIv).setOnClickListener {
            oIChatHandle?.onFaceSearchClick()
        }
        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectPosition = position
                checkData()
                updateButtonState()
            }
        })
        // selectPosition starts at 0, so the emoji icon shows as selected before any page change.
        updateButtonState()
    }

    fun initView(activity: AppCompatActivity) {
        // Clearing first means a second call rebuilds the page list instead of appending to it.
        fragments.clear()
        fragments.add(FaceFragment.newInstance(EmojiHelper.getEmotionNameList()?.toList(),
            oIChatHandle!!))
        findViewById<ImageView>(R.id.faceCollectIv).setVisible(CacheData.emote)
        findViewById<ImageView>(R.id.faceSearchIv).setVisible(CacheData.emote)
        findViewById<ImageView>(R.id.gifIv).setVisible(CacheData.emote)
        if (CacheData.emote) {
            // Index 1 gets the true flag and index 2 gets false, matching faceCollectIv to page 1
            // and gifIv to page 2.
            fragments.add(FaceGifFragment.newInstance(oIChatHandle!!, true))
            fragments.add(FaceGifFragment.newInstance(oIChatHandle!!, false))
        }
        findViewById<ViewPager>(R.id.mViewPager).adapter = BaseFragmentPageAdapter(activity.supportFragmentManager, fragments)
        // A limit equal to the page count keeps every page alive, for example 3 when emote is on.
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragments.size
    }

    fun checkData() {
        // Only gif pages have checkData; the emoji page or an index past the list end does
        // nothing.
        if (fragments.getOrNull(selectPosition) is FaceGifFragment) {
            val faceFragment = fragments.getOrNull(selectPosition) as FaceGifFragment?
            faceFragment?.checkData()
        }
    }

    fun setOnIChatHandle(oIChatHandle: IChatHandle) {
        this.oIChatHandle = oIChatHandle
    }

    /**
     * Positions outside 0 to 2 leave all three icons as they were.
     */
    private fun updateButtonState() {
        when (selectPosition) {
            0 -> {
                findViewById<ImageView>(R.id.emojiIv)?.isSelected = true
                findViewById<ImageView>(R.id.faceCollectIv)?.isSelected = false
                findViewById<ImageView>(R.id.gifIv)?.isSelected = false
            }
            1 -> {
                findViewById<ImageView>(R.id.emojiIv)?.isSelected = false
                findViewById<ImageView>(R.id.faceCollectIv)?.isSelected = true
                findViewById<ImageView>(R.id.gifIv)?.isSelected = false
            }
            2 -> {
                findViewById<ImageView>(R.id.emojiIv)?.isSelected = false
                findViewById<ImageView>(R.id.faceCollectIv)?.isSelected = false
                findViewById<ImageView>(R.id.gifIv)?.isSelected = true
            }
        }
    }
}
