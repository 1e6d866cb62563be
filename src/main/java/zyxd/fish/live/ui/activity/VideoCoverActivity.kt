/*
 * Shows the signed-in user's cover videos in a two-column grid, lets them pick a new video to
 * preview, and opens a sample screen. initData attaches the activity to matchPresenter and
 * requests the list. getmyVideoCoverListSuccess refills myVideoCover_List with an "add"
 * placeholder at index 0, refreshes the adapter and stores the demo URLs. onRestart repeats the
 * request whenever the screen comes back. coverAdapter draws the placeholder as an add tile and
 * every other item with a status label, a cover image that is blurred when isOpenGaoSi holds, and
 * a play button. The remaining presenter callbacks have empty bodies.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.myVideoCoverListdate
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.startmatch
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadVideoCoverHelper
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.zenvivik.jml.R
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.utils.ImageLoaderUtils

import java.io.File

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.databinding.ThreexdjyActivityVideoCoverBinding
import zyxd.fish.live.mvp.contract.matchContract
import zyxd.fish.live.mvp.presenter.matchPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.showToast

/**
 * 封面视频
 */
class VideoCoverActivity : BaseActivity(), matchContract.View {

    private lateinit var binding: ThreexdjyActivityVideoCoverBinding
    /**
     * Backing list shared with madapter. After each load its index 0 is the placeholder, so
     * adapter positions and list indices match.
     */
    private var myVideoCover_List: MutableList<myVideoCoverListdate> = mutableListOf()
    /**
     * Demo video URLs from the latest list response. The sample button checks that this is
     * non-empty before passing a copy to VideoCoverSampleActivity.
     */
    private val demoVideoList: MutableList<String> = mutableListOf()

    /**
     * The adapter holds this same list object, so the success callback changes the list in place
     * instead of reassigning it.
     */
    private val madapter: coverAdapter by lazy {
        coverAdapter(myVideoCover_List)
    }

    private val matchPresenter: matchPresenter by lazy { matchPresenter() }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyActivityVideoCoverBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        StatusBarUtils.setStatusBarForegroundColor(this, true)
        initRecycleView()
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        // The list is copied into a new ArrayList because putStringArrayListExtra takes an
        // ArrayList.
        binding.showSample.setOnClickListener {
            if (demoVideoList.isEmpty()) {
                showToast(this,this,"暂无示例视频")
                return@setOnClickListener
            }
            val intent = Intent(this, VideoCoverSampleActivity::class.java)
            intent.putStringArrayListExtra(
                VideoCoverSampleActivity.EXTRA_DEMO_LIST,
                ArrayList(demoVideoList)
            )
            startActivity(intent)
        }
    }

    override fun initData() {
        // Attaches the view before the request, so the presenter has this activity to deliver
        // getmyVideoCoverListSuccess to.
        matchPresenter.attachView(this)
        matchPresenter.getmyVideoCoverList(Test(CacheData.mUserId))
    }

    private fun initRecycleView() {
        val layoutManager = GridLayoutManager(binding.coverList.context, 2)
        binding.coverList.adapter = madapter
        binding.coverList.isNestedScrollingEnabled = true
        binding.coverList.layoutManager = layoutManager
        binding.coverList.setHasFixedSize(true)
    }

    private fun playVideo(path: String, videoid: Long, videotype: Int) {
        MFGT.gotoVideoPreviewActivity(this, path, videotype, videoid, true)
    }

    inner class coverAdapter(data: MutableList<myVideoCoverListdate>) :
        BaseQuickAdapter<myVideoCoverListdate, BaseViewHolder>(
            R.layout.threexdjy_item_cover_video, data
        ) {

        /**
         * 是否开高斯
         */
        private fun isOpenGaoSi(item: myVideoCoverListdate?): Boolean {
            // True only for a non-null item whose width is 0 while SwitchHelper.showSafeBlurIcon()
            // is on. In that case the cover is blurred and playback is refused.
            return item != null && item.width == 0 && SwitchHelper.showSafeBlurIcon()
        }

        override fun convert(helper: BaseViewHolder, item: myVideoCoverListdate) {
            val add = helper.getView<RoundFrameLayout>(R.id.cover_add)
            val re = helper.getView<RelativeLayout>(R.id.cover_re)
            val play = helper.getView<ImageView>(R.id.cover_play)
            // View holders are recycled, so listeners left from a previously bound item are
            // cleared before new ones are set.
            add.setOnClickListener(null)
            play.setOnClickListener(null)
            if (item.url == "add") {
                add.visibility = View.VISIBLE
                re.visibility = View.GONE
                add.setOnClickListener(View.OnClickListener {
                    // The size includes the add placeholder. With five uploaded covers the size is
                    // 6, so the limit toast shows instead of the album opening.
                    if (myVideoCover_List.size > 5) {
                        showToast(this@VideoCoverActivity,this@VideoCoverActivity,"最多只能上传5段视频哦")
                    } else {
                        AppUtil.trackEvent(this@VideoCoverActivity, "click_AddVideoCover")
                        openAlbumForPreview()
                    }
                })
            } else {
                // width doubles as a status code: 0 shows a red "under review" label, 2 shows a
                // grey "in use" label, and any other value hides the label.
                if (item.width === 0) {
                    helper.getView<TextView>(R.id.match_text).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.match_text).text = "审核中"
                    helper.getView<TextView>(R.id.match_text).setTextColor(Color.parseColor("#FF0000"))
                } else if (item.width === 2) {
                    helper.getView<TextView>(R.id.match_text).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.match_text).text = "使用中"
                    helper.getView<TextView>(R.id.match_text).setTextColor(Color.parseColor("#333333"))
                } else {
                    helper.getView<TextView>(R.id.match_text).visibility = View.GONE
                }

                add.visibility = View.GONE
                re.visibility = View.VISIBLE
                // The cover image comes from item.title appended to the source domain, while
                // playback below uses item.url.
                val url: String = DataUtil.getSourceDomain(context) + item.title
                val imageView = helper.getView<ImageView>(R.id.item_coverimg)
                // 是否显示高斯模糊
                if (isOpenGaoSi(item)) {
                    ImageLoaderUtils.loadBlurIcon(
                        imageView,
                        url,
                        20,
                        8,
                        false,
                        R.mipmap.threexdjy_iv_bg_round_default,
                        0.0f
                    )
                } else {
                    // Gender 0 loads the cover through GlideUtilNew.load; any other value uses
                    // loadIcon.
                    if (AppUtils.getMyGender() === 0) {
                        GlideUtilNew.load(imageView, url)
                    } else {
                        GlideUtilNew.loadIcon(imageView, url)
                    }
                }
                play.setOnClickListener(View.OnClickListener {
                    // Looks up the item by the holder's current position when clicked, not by the
                    // bound item. A position of -1 or one past the list end is ignored.
                    val position = helper.bindingAdapterPosition
                    if (position >= 0 && position < myVideoCover_List.size) {
                        val videoItem = myVideoCover_List[position]
                        if (videoItem.url.isNotEmpty() && videoItem.url != "add") {
                            // 是否显示高斯模糊
                            if (isOpenGaoSi(videoItem)) {
                                ToastUtil.showToast("正在审核中")
                                return@OnClickListener
                            }
                            AppUtil.trackEvent(this@VideoCoverActivity, "click_VideoCoverList")
                            // The item's width is passed on as the video type argument.
                            playVideo(
                                DataUtil.getSourceDomain(ZyBaseAgent.getApplication()) + videoItem.url,
                                videoItem.id,
                                videoItem.width
                            )
                        }
                    }
                })
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the list each time the activity returns from being stopped, so the grid reflects
        // changes made on screens opened from here.
        matchPresenter.getmyVideoCoverList(Test(CacheData.mUserId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun getuseVideoCoverSuccess(userInfo: refreshHello) {
    }

    override fun getdelVideoCoverSuccess(userInfo: refreshHello) {
    }

    override fun getmyVideoCoverListSuccess(userInfo: myVideoCoverList) {
        myVideoCover_List.clear()
        myVideoCover_List.addAll(userInfo.covers)
        // Placeholder whose url is "add", which makes convert draw the add tile. Inserting it at 0
        // keeps it first in the grid.
        myVideoCover_List.add(0, myVideoCoverListdate(0, "add", "", 0))
        // Refreshes the whole grid because the list was cleared and rebuilt.
        madapter.notifyDataSetChanged()
        demoVideoList.clear()
        // A null demoList in the response becomes an empty list, and the sample button then shows
        // its "no sample" toast.
        demoVideoList.addAll(userInfo.demoList ?: mutableListOf())
    }

    override fun getuploadVideoCoverSuccess(userInfo: refreshHello) {
    }

    override fun sureExitRoom(source: String, fromType: Int) {
    }

    fun followOther(userId: Long) {
    }

    override fun getcancelQuickMatchSuccess(userInfo: refreshHello) {

    }

    override fun getstartQuickMatchSuccess(userInfo: startmatch) {
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
    }

    override fun showError2(code: Int, msg: String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * 从相册选择视频并进入预览
     */
    private fun openAlbumForPreview() {
        val helper = UploadVideoCoverHelper()
        // The callback's first argument is a list of picked paths, and only the first is used. A
        // null or empty list, or a blank path, ends the flow quietly.
        helper.getVideoLocalPath(this, null) { videoPath, _ ->
            if (videoPath == null || videoPath.isEmpty()) return@getVideoLocalPath
            val path = videoPath[0] as String
            if (TextUtils.isEmpty(path)) return@getVideoLocalPath
            val file = File(path)
            // Opens VideoCoverPreviewActivity with request code 1001 only if the file exists on
            // disk. Otherwise it shows a "video does not exist" toast.
            if (file.exists()) {
                val intent = Intent(this@VideoCoverActivity, VideoCoverPreviewActivity::class.java)
                intent.putExtra("extra_video_path", path)
                startActivityForResult(intent, 1001)
            } else {
                ToastUtil.showToast("视频不存在")
            }
        }
    }
}
