/*
 * Builds the screen where the user composes and publishes a post made of text and either up to
 * nine images or one video, plus topics, a location flag, a comment-visibility choice and friends
 * to remind. onCreate picks a layout by UI type, then initData loads the page configuration from
 * the server and initView wires every row and opens the media picker right away. Picked media
 * comes back through uploadMediaManager into loadImage or loadVideo, which fill imglist and
 * anchors (the grid's backing list, including an "add" placeholder) or videopath. Sending either
 * compresses and uploads the video and then publishes through mPresenter, or hands imglist to
 * SendDynamicManager; either way a success ends the activity through doSuccess, and an error path
 * re-enables the send button.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.publishDynamicPageResult
import com.callenia.baselibrary.bean.publishDynamicRequest
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.sendRemind
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.UploadDynamicManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.videocompressor.VideoCompress
import com.zenvivik.jml.R.color
import com.zenvivik.jml.R.drawable
import com.zenvivik.jml.R.id
import com.zenvivik.jml.R.layout
import com.zenvivik.jml.R.mipmap
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.OnExternalPreviewEventListenerImp
import com.daltavia.pins_common.utils.PictureSelectorUtils

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jetbrains.anko.textColor

import zyxd.fish.live.R
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.MsgCallback2
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.SendDynamicManager
import zyxd.fish.live.manager.UploadDialog
import zyxd.fish.live.mvp.contract.PicContract
import zyxd.fish.live.mvp.presenter.PicPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.FileUtil
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.VideoUtil
import zyxd.fish.live.utils.showToast

class SendActivity : BasePage(), PicContract.View, UploadListener {
    /**
     * Comment-visibility choice returned by the comment dialog and sent with every publish
     * request; 1 shows the private label or icon, any other value shows the public one.
     */
    var comment_type = 0
    /**
     * Page configuration from publishDynamicPage, set only when the response code is 0; while it
     * is null the topic, remind and rules rows do nothing when tapped.
     */
    var configData: publishDynamicPageResult? = null
    private var firstPressedTime: Long = 0

    /**
     * Flag sent as the location field of each publish request: set to 1 or 0 from data.hasMore
     * when the configuration arrives, then flipped together with locationFlag by the location
     * switch.
     */
    var send_ip = 0
    /**
     * Set to 2 only when a video is sent; doSuccess returns it to the caller, so an image post
     * reports 0.
     */
    private var sendtype = 0

    /**
     * Location switch state, starting on; the UI5 row is highlighted in initView to match this
     * starting value.
     */
    var locationFlag = true
    /**
     * Backing list of the image grid, shared by reference with madapter2, so it must be changed in
     * place (never reassigned) and followed by a notify call. It holds image paths plus the
     * literal "add" placeholder, which sits first for the grouped UI types and last for the
     * others.
     */
    private var anchors: MutableList<String> = ArrayList()
    /**
     * Local paths of the chosen images without the placeholder; used to preview, to upload and to
     * decide whether anything has been picked.
     */
    var imglist: MutableList<String> = ArrayList()
    private var realimglist: MutableList<String> = ArrayList()
    /**
     * Ids of the chosen topics sent with the post; starts with the topic passed in the intent and
     * is replaced wholesale by the topic dialog's selection.
     */
    var select_topiclist: MutableList<Long> = ArrayList()
    var send_city = ""
    /**
     * Ids of friends to remind, filled from the remind screen's result in onActivityResult.
     */
    var select_firendlist: MutableList<Long> = ArrayList()

    /**
     * Shows a thumbnail with corners rounded by 8dp converted to pixels.
     */
    private fun loadImg(img: ImageView, path: String) {
        ImageLoaderUtils.loadRoundIcon(img, path, ArmsUtils.dp2px(8f).toFloat())
    }

    /**
     * The layout has to be set before initData and initView, because both look up views by id in
     * whichever layout was chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (InitConfig.UI_TYPE == AppUiType.UI5) {
            setContentView(layout.threexdjy_eview_activity_send)
        } else {
            setContentView(layout.threexdjy_activity_send)
        }
        initData()
        initView()
    }

    /**
     * Applies a topic passed in by the caller, sets up the three-column image grid and requests
     * the page configuration; views it touches in the callback must exist in the chosen layout.
     */
    fun initData() {
        val topicId = intent.getIntExtra("topic_id", 0)
        val topicContent = intent.getStringExtra("topic_content")
        if (topicId != 0) {
            // 有的话，默认选中话题
            select_topiclist.add(topicId.toLong())
        }
        if (!(topicContent == null || topicContent == "")) {
            // 有的话，默认展示话题名称
            when (InitConfig.UI_TYPE) {
                // These grouped UI types show the topic as "#name" in a view found by its resource
                // name at run time; the other types use send_item_text1 and switch its icon to the
                // red variant.
                AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14, AppUiType.UI23,
                AppUiType.UI25, AppUiType.UI26, AppUiType.UI19, AppUiType.UI20 -> {
                    val topicText: TextView = findViewById<TextView>(AppUtils.getViewId("send_topic_txt"))
                    topicText.setText("#".plus(topicContent))
                    topicText.setTextColor(
                        ArmsUtils.getColor(color.publish_dynamic_topic_text_color))
                }

                else -> {
                    findViewById<TextView>(R.id.send_item_text1).setText(topicContent)
                    findViewById<TextView>(R.id.send_item_text1)
                        .setTextColor(getColor(color.main_color))
                    findViewById<ImageView>(R.id.send_img1)
                        .setImageResource(mipmap.threexdjy_send_img_red1)
                }
            }
        }

        // Attaching makes the presenter's results arrive in publishDynamicSuccess and showError on
        // this activity.
        mPresenter.attachView(this)
        // The grid starts with only the placeholder, so anchors.size of 1 means no image yet; the
        // send check relies on this.
        anchors.add("add")

        val send_list = findViewById<RecyclerView>(R.id.send_list)
        send_list.setAdapter(madapter2)
        send_list.setNestedScrollingEnabled(true)
        send_list.setLayoutManager(GridLayoutManager(send_list.getContext(), 3))
        send_list.setHasFixedSize(true)

        // ioToMain delivers the response on the main thread so the callback can change views;
        // RetryWithDelay retries a failed request before anything reaches the subscriber.
        apiService.publishDynamicPage(UserId(CacheData.mUserId))
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe {
                if (it.code == 0) {
                    val data = it.data
                    configData = data
                    // Marks the topic passed in the intent as selected inside the fetched list, so
                    // the topic dialog opens with it already checked.
                    if (topicId != 0) {
                        for (i in 0 until data.topicList.size) {
                            if (topicId.toLong() == data.topicList.get(i).topicId) {
                                data.topicList.get(i).selected = true
                            }
                        }
                    }
                    // hasMore decides both whether the location row is shown and the initial
                    // send_ip value.
                    if (data.hasMore) {
                        send_ip = 1
                        findViewById<LinearLayout>(R.id.send_item_lin2)
                            .setVisibility(View.VISIBLE)
                    } else {
                        send_ip = 0
                        findViewById<LinearLayout>(R.id.send_item_lin2)
                            .setVisibility(View.GONE)
                    }
                }
            }
    }

    /**
     * Opens the media picker directly when the screen is built, without asking for any permission
     * here.
     */
    @SuppressLint("CheckResult")
    private fun checkCameraPermission_wz() {
        openAlbum(0, 0)
    }

    /**
     * Presenter error: shows the message, closes the upload dialog and re-enables the send button
     * so the user can try again.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        showToast(this, this, msg)
        UploadDialog.stop(this)
        findViewById<TextView>(R.id.send_btn).setEnabled(true)
    }

    val mPresenter: PicPresenter by lazy {
        PicPresenter()
    }
    /**
     * Built over anchors itself, so changes to anchors show in the grid after
     * notifyDataSetChanged.
     */
    private val madapter2: sendAdapter by lazy {
        sendAdapter(anchors)
    }
    /**
     * Uploads the image list for image posts and converts remind lists to and from the
     * configuration's format.
     */
    private val uploadManager: SendDynamicManager by lazy {
        SendDynamicManager()
    }
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }
    /**
     * Keeps the media the picker returned; openAlbum resets it when nothing is picked, and
     * removePicture tells it which index was removed so its list stays in step with imglist.
     */
    private val uploadMediaManager: UploadDynamicManager by lazy {
        UploadDynamicManager()
    }
    var intentFilter: IntentFilter = IntentFilter()

    override fun uploadProgress(uploadSize: Long, totalSize: Long) {}
    /**
     * Failure of the video upload or of its thumbnail upload: re-enables the send button, tells
     * the user and closes the upload dialog.
     */
    override fun uploadFail(errMsg: String) {
        findViewById<TextView>(R.id.send_btn).setEnabled(true)
        showToast(this, this, "上传失败")
        UploadDialog.stop(this)
    }

    fun initView() {
        // The tip is shown before the picker opens, so it is visible behind the picker for the
        // grouped UI types.
        showSendDynamicTipThenHide()
        checkCameraPermission_wz()

        findViewById<ImageView>(R.id.sendvideo_play).setOnClickListener {
            playVideo()
        }

        // Leaving asks for confirmation first; the dialog's exitLiveRoom callback acts as the
        // confirm action and finishes the activity.
        findViewById<ImageView>(R.id.send_back).setOnClickListener {
            val mDialogHelper = DialogHelper()
            mDialogHelper
                .showCloseDialog(this, "确认取消发布?", "取消", "确认",
                    object : LiveRoomListener {
                        override fun exitLiveRoom() {
                            finish()
                        }

                        override fun openLiveRed() {}
                    })
        }

        // The button is disabled first so repeated taps cannot start a second upload; the
        // empty-input branch, the image callback, showError, uploadFail and the compression
        // failures turn it back on.
        findViewById<TextView>(R.id.send_btn).setOnClickListener {
            findViewById<TextView>(R.id.send_btn).setEnabled(false)
            // Nothing picked means no video and a grid holding only the placeholder.
            if (videopath == "" && anchors.size <= 1) {
                findViewById<TextView>(R.id.send_btn).setEnabled(true)
                showToast(this, this, "请上传图片/视频")
            } else {
                // A video wins over images; compressorVideo starts a chain of compression, upload,
                // uploadSuccess and then publishDynamic.
                if (videopath != "") {
                    sendtype = 2
                    compressorVideo(videopath)
                } else if (imglist.size > 0) {
                    UploadDialog.handle(this)
                    val textvalue = findViewById<EditText>(R.id.send_edtext).getText().toString()
                    uploadManager.uploadDynamicImg(imglist,
                        textvalue,
                        select_topiclist,
                        send_ip,
                        send_city,
                        comment_type,
                        select_firendlist) { type: Int, msg: String? ->
                        runOnUiThread(object : Runnable {
                            // The upload callback may run off the main thread, so closing the
                            // dialog and re-enabling the button are posted to the UI thread; this
                            // happens whatever the outcome.
                            override fun run() {
                                UploadDialog.stop(this@SendActivity)
                                findViewById<TextView>(R.id.send_btn).setEnabled(true)
                            }
                        })
                        // Type 200 counts as success here; any other type goes to
                        // SettingUtil.dealWithError with the type passed as both codes.
                        if (type == 200) {
                            doSuccess()
                        } else {
                            SettingUtil.dealWithError(type, type, this@SendActivity, msg)
                        }
                    }
                }
            }
        }
        // Removes the picked video: clears videopath, swaps the video panel back for the grid and
        // recolors the send button.
        findViewById<ImageView>(R.id.send_imgx2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                videopath = ""
                findViewById<RelativeLayout>(R.id.send_re_video).setVisibility(View.GONE)
                findViewById<RecyclerView>(R.id.send_list).setVisibility(View.VISIBLE)
                // videopath was just cleared, so only imglist decides the button color here.
                if (videopath == "" && imglist.size == 0) {
                    findViewById<TextView>(R.id.send_btn)
                        .setBackgroundResource(drawable.threexdjy_bg_send_unpress)
                } else {
                    findViewById<TextView>(R.id.send_btn)
                        .setBackgroundResource(drawable.threexdjy_bg_send_press)
                }
            }
        })
        madapter2.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Log.e("sendimg_log", "item点击")
                // Map the tapped grid position to an index in imglist. For the grouped UI types
                // the placeholder comes first, so while it is in the list every image sits one
                // place later. For example, tapping position 1 previews imglist[0].
                var index = position
                if (anchors.contains("add")) {
                    when (InitConfig.UI_TYPE) {
                        AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14, AppUiType.UI23,
                        AppUiType.UI25, AppUiType.UI26, AppUiType.UI19, AppUiType.UI20 -> {
                            index -= 1
                        }

                        else -> {
                        }
                    }
                }
                // Tapping the placeholder maps outside imglist and is ignored. For example, with
                // two images in a trailing-placeholder layout, position 2 is "add" and 2 is not in
                // 0 until 2, so no preview opens.
                if (index in 0 until imglist.size) {
                    openPhoto(imglist, index)
                }
            }
        })
        // Opens the topic picker only after the configuration and its topic list have loaded.
        findViewById<LinearLayout>(R.id.send_item_lin1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (configData != null && configData!!.topicList != null) {
                    val dialogHelper = DialogHelper()
                    dialogHelper.showSendTopicDialog(this@SendActivity,
                        configData!!.topicList,
                        object : MsgCallback2 {
                            // Rebuilds the topic label from the dialog's selection and stores the
                            // selected ids.
                            override fun onUpdate(selectlist: MutableList<Any?>?) {
                                when (InitConfig.UI_TYPE) {
                                    AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14,
                                    AppUiType.UI19, AppUiType.UI20, AppUiType.UI23, AppUiType.UI25,
                                    AppUiType.UI26 -> {
                                    }

                                    else -> {
                                        // Other UI types clear the label first, because the loop
                                        // below appends to it.
                                        findViewById<TextView>(R.id.send_item_text1).setText("")
                                    }
                                }
                                // The dialog's list is stored as the topic ids, so it must contain
                                // Long values; the loop below casts each entry the same way.
                                select_topiclist = selectlist!! as MutableList<Long>
                                // Names are added in topicList order, counting matches: the first
                                // match sets the label and the second is appended, for example "#A
                                // #B" or "A、B". Any other count sets the label to that topic's
                                // name alone.
                                var count = 0
                                for (i in 0 until configData!!.topicList.size) {
                                    for (topicId2 in selectlist) {
                                        val topicId = topicId2 as Long
                                        if (configData!!.topicList[i].topicId == topicId) {
                                            count++
                                            configData!!.topicList[i].selected = true
                                            val topicName: String =
                                                configData!!.topicList[i].topicName
                                            when (InitConfig.UI_TYPE) {
                                                AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14,
                                                AppUiType.UI19, AppUiType.UI20, AppUiType.UI23, AppUiType.UI25,
                                                AppUiType.UI26 -> {
                                                    val topicText: TextView =
                                                        findViewById<TextView>(AppUtils.getViewId("send_topic_txt"))
                                                    topicText.setText(if (count == 2) topicText.text.toString() + " #" + topicName else "#" +topicName)
                                                }

                                                else -> {
                                                    findViewById<TextView>(R.id.send_item_text1).setText(
                                                        if (count == 2)
                                                            findViewById<TextView>(R.id.send_item_text1)
                                                                .getText()
                                                                .toString() + "、" + topicName
                                                        else
                                                            topicName
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // Final styling: a non-empty selection gets the highlight color,
                                // an empty one restores the prompt text, default color and grey
                                // icon.
                                when (InitConfig.UI_TYPE) {
                                    AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14,
                                    AppUiType.UI19, AppUiType.UI20, AppUiType.UI23, AppUiType.UI25,
                                    AppUiType.UI26 -> {
                                        val topicText: TextView =
                                            findViewById<TextView>(AppUtils.getViewId("send_topic_txt"))
                                        if (selectlist.isNotEmpty()) {
                                            topicText.setTextColor(
                                                ArmsUtils.getColor(color.publish_dynamic_topic_text_color))
                                        } else {
                                            topicText.setText("选择话题会获得更多曝光哦")
                                            topicText.setTextColor(
                                                ArmsUtils.getColor(color.publish_dynamic_topic_default_text_color))
                                        }
                                    }

                                    else -> {
                                        if (selectlist.size > 0) {
                                            findViewById<TextView>(R.id.send_item_text1)
                                                .setTextColor(getColor(color.main_color))
                                            findViewById<ImageView>(R.id.send_img1)
                                                .setImageResource(mipmap.threexdjy_send_img_red1)
                                        } else {
                                            findViewById<TextView>(R.id.send_item_text1)
                                                .setTextColor(getColor(color.main_color_default2))
                                            findViewById<TextView>(R.id.send_item_text1)
                                                .setText("添加话题")
                                            findViewById<ImageView>(R.id.send_img1)
                                                .setImageResource(mipmap.threexdjy_send_img1)
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        })

        // UI5 starts with the location row highlighted, matching locationFlag starting as true.
        if (InitConfig.UI_TYPE == AppUiType.UI5) {
            findViewById<TextView>(R.id.send_item_text2).textColor =
                Color.parseColor("#FFFF096C")
            findViewById<ImageView>(R.id.send_img2)
                .setImageResource(mipmap.threexdjy_eview_send_img2_check)
        }
        // Keeps locationFlag and send_ip in step, swapping the switch image, and for UI5 also the
        // row's text color and icon.
        findViewById<ImageView>(R.id.send_location_switch).setOnClickListener {
            if (locationFlag) {
                locationFlag = false
                send_ip = 0
                findViewById<ImageView>(R.id.send_location_switch)
                    .setImageResource(mipmap.threexdjy_setting_close)
                if (InitConfig.UI_TYPE == AppUiType.UI5) {
                    findViewById<TextView>(R.id.send_item_text2).textColor =
                        Color.parseColor("#FF4A4A4D")
                    findViewById<ImageView>(R.id.send_img2)
                        .setImageResource(mipmap.threexdjy_eview_send_img2)
                }
            } else {
                locationFlag = true
                send_ip = 1
                findViewById<ImageView>(R.id.send_location_switch)
                    .setImageResource(mipmap.threexdjy_setting_open)
                if (InitConfig.UI_TYPE == AppUiType.UI5) {
                    findViewById<TextView>(R.id.send_item_text2).textColor =
                        Color.parseColor("#FFFF096C")
                    findViewById<ImageView>(R.id.send_img2)
                        .setImageResource(mipmap.threexdjy_eview_send_img2_check)
                }
            }
        }
        // The dialog receives the current comment_type so it opens on the present choice; its
        // callback stores the new value and updates the row.
        findViewById<LinearLayout>(R.id.send_item_lin3).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                val dialogHelper = DialogHelper()
                dialogHelper.showSendCommentDialog(
                    this@SendActivity,
                    comment_type
                ) { mcomment_type ->
                    comment_type = mcomment_type
                    when (InitConfig.UI_TYPE) {
                        AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14,
                        AppUiType.UI23, AppUiType.UI25, AppUiType.UI26, AppUiType.UI19,
                        AppUiType.UI20 -> {
                            val remarksImg: ImageView = findViewById<ImageView>(AppUtils.getViewId("send_remarks_img"))
                            // A private choice uses an image found by resource name at run time;
                            // otherwise the default send_img3 icon is shown.
                            remarksImg.setImageResource(if (mcomment_type == 1) AppUtils.getImageId("threexdjy_send_remarks_private_ic") else mipmap.threexdjy_send_img3)
                        }

                        else -> {
                            findViewById<TextView>(R.id.send_item_text3)
                                .setText(if ((mcomment_type == 1)) "私密评论" else "公开评论")
                        }
                    }
                }
            }
        })
        // Builds the remind list from the configuration with the current selection applied and
        // opens the remind screen; the result returns through onActivityResult.
        findViewById<LinearLayout>(R.id.send_item_lin4).setOnClickListener {
            if (configData != null) {
                val result = uploadManager.getResultList(configData?.remindList, select_firendlist)
                MFGT.gotoSendRemindAt(this@SendActivity, result as List<sendRemind>)
            }
        }
        // Opens the posting rules page only when the configuration supplies a ruleUrl.
        findViewById<LinearLayout>(R.id.send_item_lin5).setOnClickListener {
            if (configData != null) {
                if (configData?.ruleUrl != null) {
                    AppUtils.jumpToMyWebPage(
                        this@SendActivity,
                        configData?.ruleUrl,
                        "发帖规范",
                        false)
                }
            }
        }
    }

    /**
     * Inner class so that each row can reach anchors, imglist, videopath and the activity's views.
     * A row is either the "add" tile or an image tile with a delete button.
     */
    inner class sendAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layout.threexdjy_item_sendimg, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Deleting recolors the send button afterwards, since it may have removed the last
            // picked item.
            holder.getView<ImageView>(id.send_imgx).setOnClickListener {
                removePicture(holder, item)
                if (videopath == "" && imglist.isEmpty()) {
                    findViewById<TextView>(R.id.send_btn)
                        .setBackgroundResource(drawable.threexdjy_bg_send_unpress)
                } else {
                    findViewById<TextView>(R.id.send_btn)
                        .setBackgroundResource(drawable.threexdjy_bg_send_press)
                }
            }
            if ((item == "add")) {
                // The count includes the placeholder, so more than nine entries means nine images
                // plus "add"; the add tile is hidden then.
                if ((anchors.size > 9)) {
                    holder.getView<RelativeLayout>(id.send_re_add).setVisibility(View.GONE)
                    holder.getView<RelativeLayout>(id.send_re_img).setVisibility(View.GONE)
                } else {
                    holder.getView<RelativeLayout>(id.send_re_add).setVisibility(View.VISIBLE)
                    holder.getView<RelativeLayout>(id.send_re_img).setVisibility(View.GONE)
                }
            } else {
                holder.getView<RelativeLayout>(id.send_re_add).setVisibility(View.GONE)
                holder.getView<RelativeLayout>(id.send_re_img).setVisibility(View.VISIBLE)
                // Reads the path from anchors at the holder's position rather than using item;
                // both name the same entry while the grid shows anchors unchanged.
                loadImg(holder.getView<ImageView>(id.item_sendimg), anchors.get(holder.getPosition()))
            }
            holder.getView<RelativeLayout>(id.send_re_add).setOnClickListener {
                Log.e("sendlog", "" + anchors.get(0))
                if ((anchors.size > 1)) {
                    // The picker's limit is the free slots, counting the placeholder as one of the
                    // entries: with three images plus "add", anchors.size is 4 and 9 - 4 + 1 gives
                    // 6. The second argument is 1 once any image is present, else 0.
                    openAlbum((9 - anchors.size) + 1, 1)
                } else {
                    openAlbum((9 - anchors.size) + 1, 0)
                }
            }
        }
    }

    private fun removePicture(holder: BaseViewHolder, path: String) {
        // The adapter shows anchors directly with no header, so the absolute adapter position is
        // also the index in anchors.
        val index: Int = holder.getAbsoluteAdapterPosition()
        anchors.removeAt(index)
        var isContainAdd = false
        for (p in anchors) {
            if (p == "add") {
                isContainAdd = true
                break
            }
        }
        // i tracks the index in imglist so uploadMediaManager removes the same entry; only the
        // first matching path is removed.
        var i = -1
        for (p in imglist) {
            i++
            if (p == path) {
                imglist.remove(p)
                uploadMediaManager.updateMediaList(i)
                break
            }
        }
        val imgSize = imglist.size
        // Puts the placeholder back when it is gone and there is room, at the front or end as
        // loadImage places it. For example, with nine images and no placeholder, deleting one
        // leaves eight and "add" returns.
        if (!isContainAdd && imgSize < 9) {
            when (InitConfig.UI_TYPE) {
                AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14, AppUiType.UI23,
                AppUiType.UI25, AppUiType.UI26, AppUiType.UI19, AppUiType.UI20 -> {
                    anchors.add(0, "add")
                }

                else -> {
                    anchors.add("add")
                }
            }
        }
        // A full refresh, because removing an entry shifts every later position.
        madapter2.notifyDataSetChanged()
    }

    override fun onRestart() {
        super.onRestart()
        // When the screen comes back and no floating window is active, a pending call flag brings
        // the call screen forward.
        if (!CacheData.iswindow) {
            if (CacheData.iscall) {
                startActivity(Intent(this, CallActivity::class.java))
            } else {
                if (CacheData.isanswer) {
                }
            }
        }
    }

    /**
     * Local path of the picked video; the empty string means no video, and every check in this
     * class compares against it.
     */
    private var videopath = ""
    /**
     * Saved thumbnail of the picked video; when it is not empty, uploadSuccess uploads it and
     * sends its size with the post.
     */
    private var videopath_img = ""

    /**
     * Asks uploadMediaManager for the picked local paths and routes them to loadVideo or
     * loadImage, then recolors the send button. selectnum and type are passed in by the callers.
     */
    private fun openAlbum(selectnum: Int, type: Int) {
        if (TextUtils.isEmpty(videopath)) {
            // Taken with the branch below, the media list is reset only when there is neither a
            // video nor any image, so a fresh pick starts empty.
            if (imglist.size == 0) {
                uploadMediaManager?.resetMediaList()
            }
        } else {
            if (imglist.size == 0) {
                if (TextUtils.isEmpty(videopath)) {
                    uploadMediaManager?.resetMediaList()
                }
            }
        }

        uploadMediaManager?.getMediaLocalPath {
            if (uploadMediaManager.isVideo()) {
                loadVideo(it)
            } else {
                loadImage(it)
            }
            if (videopath == "" && imglist.size == 0) {
                findViewById<TextView>(R.id.send_btn)
                    .setBackgroundResource(drawable.threexdjy_bg_send_unpress)
            } else {
                findViewById<TextView>(R.id.send_btn)
                    .setBackgroundResource(drawable.threexdjy_bg_send_press)
            }
        }
    }

    /**
     * Rebuilds the grid from the full list the picker returned, replacing what was shown before.
     */
    private fun loadImage(imageList: MutableList<String>) {
        // 加载图片时先重置视频面板
        findViewById<RelativeLayout>(R.id.send_re_video).setVisibility(View.GONE)
        findViewById<RecyclerView>(R.id.send_list).setVisibility(View.VISIBLE)
        removeAnchorSize()
        imglist.clear()
        anchors.clear()
        // i2 walks imageList in step with the loop; contains keeps a path that appears twice from
        // entering imglist twice.
        var i2 = -1

        for (mediaBean in imageList) {
            i2++
            val localPath = imageList[i2]
            if (!imglist.contains(localPath)) {
                imglist.add(localPath)
            }
        }
        // The placeholder is added only below nine images, first for the grouped UI types and last
        // otherwise. For example, four images give ["add", p1, p2, p3, p4] or [p1, p2, p3, p4,
        // "add"].
        when (InitConfig.UI_TYPE) {
            AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14, AppUiType.UI23,
            AppUiType.UI25, AppUiType.UI26, AppUiType.UI19, AppUiType.UI20 -> {
                if (imageList.size < 9) {
                    anchors.add("add")
                }
                for (media in imageList) {
                    anchors.add(media)
                }
            }

            else -> {
                for (media in imageList) {
                    anchors.add(media)
                }
                if (imageList.size < 9) {
                    anchors.add("add")
                }
            }
        }

        madapter2.notifyDataSetChanged()
    }

    /**
     * Shows the video panel instead of the grid and keeps only the first returned path.
     */
    private fun loadVideo(videoList: MutableList<String>) {
        // 加载视频时先重置图片面板
        findViewById<RelativeLayout>(R.id.send_re_video).setVisibility(View.VISIBLE)
        findViewById<RecyclerView>(R.id.send_list).setVisibility(View.GONE)
        videopath = videoList[0]
        loadImg(findViewById(R.id.item_sendvideo), videopath)
        // The thumbnail is saved under the fixed name "1011"; when none can be made, videopath_img
        // keeps its earlier value.
        val videoThumbnail = VideoUtil.getVideoThumbnail(videopath)
        if (videoThumbnail != null) {
            val save = VideoUtil.saveVideoThumbnail(this, "1011", videoThumbnail)
            videopath_img = save
        }
    }

    /**
     * Recolors the send button on every return to the screen, since a pick may have finished while
     * it was hidden.
     */
    override fun onResume() {
        super.onResume()
        if ((videopath == "") && imglist.size == 0) {
            findViewById<TextView>(R.id.send_btn)
                .setBackgroundResource(drawable.threexdjy_bg_send_unpress)
        } else {
            findViewById<TextView>(R.id.send_btn)
                .setBackgroundResource(drawable.threexdjy_bg_send_press)
        }
    }

    /**
     * Handles the remind screen's result: when request and result codes match, converts the
     * returned list to ids, replaces the remind ids and redraws the avatars.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20002 && resultCode == 20001 && data != null) {
            val remindList: MutableList<sendRemind> =
                data.extras?.getSerializable("remind_list") as MutableList<sendRemind>
            // An empty id list leaves select_firendlist cleared; a non-empty one replaces it.
            val list = uploadManager.getRemindIdList(remindList)
            select_firendlist.clear()
            if (list.size > 0) {
                select_firendlist = list as MutableList<Long>
            }
            updateRemindView(remindList)
        }
    }

    /**
     * Shows up to three avatars of reminded friends and highlights the row; a null or empty list
     * hides the avatars and restores the default colors.
     */
    private fun updateRemindView(remindList: MutableList<sendRemind>?) {
        if (remindList != null && remindList.size > 0) {
            findViewById<ImageView>(R.id.send_img4)
                .setImageResource(mipmap.threexdjy_send_img_red4)
            findViewById<TextView>(R.id.topic_details_text5)
                .setTextColor(getColor(color.main_color))
            // Lists longer than two fall to the last branch, which shows only the first three
            // avatars.
            if (remindList.size == 1) {
                findViewById<ImageView>(R.id.send_aite_img1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.send_aite_img2).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.send_aite_img3).setVisibility(View.GONE)
                GlideUtilNew.loadRound(findViewById<ImageView>(R.id.send_aite_img1),
                    remindList[0].content,
                    GlideEnum.ALL,
                    6)
            } else if (remindList.size == 2) {
                findViewById<ImageView>(R.id.send_aite_img1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.send_aite_img2).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.send_aite_img3).setVisibility(View.GONE)
                GlideUtilNew.loadRound(findViewById<ImageView>(R.id.send_aite_img1),
                    remindList[0].content,
                    GlideEnum.ALL,
                    6)
                GlideUtilNew.loadRound(findViewById<ImageView>(R.id.send_aite_img2),
                    remindList[1].content,
                    GlideEnum.ALL,
                    6)
            } else {
                findViewById<ImageView>(R.id.send_aite_img1).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.send_aite_img2).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.send_aite_img3).setVisibility(View.VISIBLE)
                GlideUtilNew.loadRound(findViewById<ImageView>(R.id.send_aite_img1),
                    remindList[0].content,
                    GlideEnum.ALL,
                    6)
                GlideUtilNew.loadRound(findViewById<ImageView>(R.id.send_aite_img2),
                    remindList[1].content,
                    GlideEnum.ALL,
                    6)
                GlideUtilNew.loadRound(findViewById<ImageView>(R.id.send_aite_img3),
                    remindList[2].content,
                    GlideEnum.ALL,
                    6)
            }
        } else {
            findViewById<ImageView>(R.id.send_aite_img1).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.send_aite_img2).setVisibility(View.GONE)
            findViewById<ImageView>(R.id.send_aite_img3).setVisibility(View.GONE)
            findViewById<TextView>(R.id.topic_details_text5)
                .setTextColor(getColor(color.main_color_default2))
            findViewById<ImageView>(R.id.send_img4)
                .setImageResource(mipmap.threexdjy_send_img4)
        }
    }

    override fun showLoading() {}
    override fun hideLoading() {}

    /**
     * Called when the compressed video has uploaded; fileName is the uploaded video name, and the
     * stored key is built as "dynamic/video/" + user id + "_" + fileName.
     */
    override fun uploadSuccess(fileName: String, fileType: Int) {
        // With a thumbnail, the thumbnail is uploaded before publishing so its key and size can be
        // sent with the post.
        if (videopath_img != "") {
            UploadUtils.upload("dynamic/video/",
                (System.currentTimeMillis().toString() + "_thumbnail.jpg"),
                videopath_img,
                1,
                object : UploadListener {
                    override fun uploadSuccess(fileName2: String, fileType: Int) {
                        val poolurl = CacheData.mOssPath + "dynamic/video/" +
                            CacheData.mUserId + "_" + fileName2
                        val options: BitmapFactory.Options = BitmapFactory.Options()
                        // inJustDecodeBounds makes decodeStream read only the image header into
                        // options, so the size is known without building a bitmap; if opening the
                        // URL throws, options stay unfilled and their default sizes are sent.
                        options.inJustDecodeBounds = true
                        try {
                            val url = URL(poolurl)
                            val inputStream = url.content as InputStream
                            inputStream.use { BitmapFactory.decodeStream(it, null, options) }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        val imgWidth2 = options.outWidth
                        val imgHeight2 = options.outHeight
                        // Publishes with the video key, the thumbnail key and the thumbnail's size
                        // read from its uploaded URL.
                        mPresenter.publishDynamic(publishDynamicRequest(CacheData.mUserId,
                            3,
                            findViewById<EditText>(R.id.send_edtext).getText().toString(),
                            "dynamic/video/" + CacheData.mUserId + "_" + fileName,
                            ("dynamic/video/" + CacheData.mUserId + "_" + fileName2),
                            "",
                            imgWidth2,
                            imgHeight2,
                            select_topiclist,
                            send_ip,
                            send_city,
                            comment_type,
                            select_firendlist))
                    }

                    // A failed thumbnail upload goes through the shared failure path, which closes
                    // the progress dialog and enables the send button again.
                    override fun uploadFail(errMsg: String) {
                        this@SendActivity.uploadFail(errMsg)
                    }
                    override fun uploadProgress(uploadSize: Long, totalSize: Long) {}
                },
                this,
                CacheData.mUserId)
        } else {
            // Without a thumbnail the post is published with an empty cover key and a size of 0 by
            // 0.
            mPresenter.publishDynamic(publishDynamicRequest(CacheData.mUserId,
                3,
                findViewById<EditText>(R.id.send_edtext).getText().toString(),
                "dynamic/video/" + CacheData.mUserId + "_" + fileName,
                "",
                "",
                0,
                0,
                select_topiclist,
                send_ip,
                send_city,
                comment_type,
                select_firendlist))
        }
    }

    /**
     * Presenter result for publishDynamic: the button and dialog are reset first; code 0 shows the
     * server message and finishes, any other code goes to SettingUtil.dealWithError.
     */
    override fun publishDynamicSuccess(publishDynamicRequest: refreshHello) {
        findViewById<TextView>(R.id.send_btn).setEnabled(true)
        UploadDialog.stop(this)
        if (publishDynamicRequest.code == 0) {
            showToast(this, this, publishDynamicRequest.msg)
            doSuccess()
        } else {
            SettingUtil.dealWithError(publishDynamicRequest.code, publishDynamicRequest.code, this, publishDynamicRequest.msg)
        }
    }

    override fun uploadPicSuccess() {}
    /**
     * Finishes with result code 101 and the sendtype extra, so the caller can tell a video post
     * (2) from an image post (0).
     */
    private fun doSuccess() {
        // 发布成功，返回初始页
        val i = Intent()
        i.putExtra("sendtype", sendtype)
        setResult(101, i)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Opens a full-screen preview of dataList starting at position.
     */
    private fun openPhoto(dataList: MutableList<String>, position: Int) {
        PictureSelectorUtils.openPhoto(dataList,
            position,
            OnExternalPreviewEventListenerImp())
    }

    override fun deletePicSuccess(position: Int) {}

    /**
     * 压缩视频
     */
    private fun compressorVideo(videoPath: String?) {
        // Compresses videoPath to a fixed file in the public cache's "video" folder, so each send
        // overwrites the previous output. Success hands that file to UploadUtils with this
        // activity as listener, so uploadSuccess and uploadFail above carry the flow on.
        val outputDir = VideoUtil.getPublicDiskCacheDir(this, "video")
        val outputPath =
            outputDir + File.separator + "daltavia_sendvideo.mp4" // 输出路径
        Log.i("compressVideo", "未压缩前大小 = " + videoPath)
        Log.i("compressVideo",
            "未压缩前大小 = " + FileUtil.getFileOrFilesSize(videoPath, 3)
        )

        // The send handler calls this only when videopath is not empty, so the non-null assertion
        // holds there.
        VideoCompress.compressVideoLow(videoPath!!,
            outputPath,
            object : VideoCompress.CompressListener {
                override fun onStart() {
                    UploadDialog.handle(this@SendActivity)
                }

                override fun onSuccess() {
                    // An empty or missing output file counts as a failed compression: the user is
                    // told and the button and dialog are reset.
                    if (FileUtil.getFileOrFilesSize(outputPath,
                            3) > 0
                    ) {
                        UploadUtils.upload("dynamic/video/",
                            (System.currentTimeMillis().toString() + ".mp4"),
                            outputPath,
                            2,
                            this@SendActivity,
                            this@SendActivity,
                            CacheData.mUserId)
                    } else {
                        findViewById<TextView>(R.id.send_btn).setEnabled(true)
                        showToast(this@SendActivity, this@SendActivity, "发布失败,请重新发布")
                        UploadDialog.stop(this@SendActivity)
                    }

                    Log.i("压缩进度", "onSuccess()")
                    Log.i("compressVideo",
                        "压缩后大小 = " + FileUtil.getFileOrFilesSize(outputPath,
                            3) + " " + outputPath)
                }

                // Compression failure restores the button and closes the dialog without a message.
                override fun onFail() {
                    findViewById<TextView>(R.id.send_btn).setEnabled(true)
                    UploadDialog.stop(this@SendActivity)
                }

                override fun onProgress(percent: Float) {
                    Log.i("压缩进度", "percent = " + percent)
                }
            })
    }

    private val REQUEST_EXTERNAL_STORAGE = 1
    private val PERMISSIONS_STORAGE =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun playVideo() {
    }

    /**
     * Losing the network shows a message and closes the upload dialog.
     */
    fun onNetChange(isAvailable: Boolean) {
        if (!isAvailable) {
            showToast(this@SendActivity,
                this@SendActivity,
                "网络开小差了o(╥﹏╥)o请检查您的网络设置~")
            UploadDialog.stop(this)
        }
    }

    /**
     * 压缩一张图片
     */
    fun loadimg(cc: Int, bb: String, aa: Int) {
        // Uploads imglist one image at a time from index aa, relaunching itself after each
        // success; bb collects the uploaded keys, each ending in ";", and cc is mixed into every
        // file name.
        var aa = aa
        var bb = bb
        // Runs on GlobalScope, and the guard stops a run whose start index is already past the
        // list.
        GlobalScope.launch {
            if (imglist.size <= aa) {
                return@launch
            }
            val imgpath: String = imglist.get(aa)
            AppUtil.compressImage(imgpath) {
                if (it != null) {
                    val fileName = "" + System.currentTimeMillis() + cc + ".png"
                    val filePath = it.getAbsolutePath()
                    UploadUtils.upload("dynamic/img/",
                        fileName,
                        filePath,
                        1,
                        object : UploadListener {
                            override fun uploadSuccess(fileName: String, fileType: Int) {
                                // aa still holds the index just uploaded, so the dialog switches
                                // to its upload state when the image at index 1 finishes.
                                if (aa == 1) {
                                    runOnUiThread {
                                        UploadDialog.upload(this@SendActivity)
                                    }
                                }
                                aa++
                                Log.e("sendlog_", fileName + "   " + aa)
                                // Keys use the same "dynamic/img/" + user id + "_" + file name
                                // pattern as the stored files.
                                bb = bb + "dynamic/img/" + CacheData.mUserId + "_" + fileName + ";"
                                // After the last image the trailing ";" is dropped and the post is
                                // published. For example, two images from aa = 0 give
                                // "dynamic/img/U_f1;dynamic/img/U_f2" for user U.
                                if (aa == imglist.size) {
                                    Log.e("sendlog_", bb.substring(0, bb.length - 1))
                                    mPresenter.publishDynamic(
                                        publishDynamicRequest(CacheData.mUserId,
                                            2,
                                            findViewById<EditText>(R.id.send_edtext).getText().toString(),
                                            bb.substring(0, bb.length - 1),
                                            "",
                                            "",
                                            0,
                                            0,
                                            select_topiclist,
                                            send_ip,
                                            send_city,
                                            comment_type,
                                            select_firendlist))
                                } else {
                                    loadimg(cc, bb, aa)
                                }
                            }

                            override fun uploadFail(errMsg: String) {
                                runOnUiThread {
                                    UploadDialog.stop(this@SendActivity)
                                }
                                findViewById<TextView>(R.id.send_btn).setEnabled(true)
                            }

                            override fun uploadProgress(uploadSize: Long, totalSize: Long) {
                            }
                        },
                        this@SendActivity,
                        CacheData.mUserId)
                }
            }
        }
    }


    /**
     * Drops the placeholder from the end where this UI type keeps it: the first entry for the
     * grouped types, the last for the others.
     */
    private fun removeAnchorSize() {
        when (InitConfig.UI_TYPE) {
            AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14, AppUiType.UI23,
            AppUiType.UI25, AppUiType.UI26, AppUiType.UI19, AppUiType.UI20 -> {
                if (anchors.size > 0) {
                    anchors.removeAt(0)
                }
            }

            else -> {
                if (anchors.size > 0) {
                    anchors.removeAt(anchors.size - 1)
                }
            }
        }
    }

    /**
     * For the grouped UI types, shows a tip view for five seconds and then hides it through the
     * shared handler.
     */
    private fun showSendDynamicTipThenHide() {
        when (InitConfig.UI_TYPE) {
            AppUiType.UI12, AppUiType.UI13, AppUiType.UI24, AppUiType.UI14, AppUiType.UI23,
            AppUiType.UI25, AppUiType.UI26, AppUiType.UI19, AppUiType.UI20 -> {
                val dynamicTipsId = AppUtils.getViewId("send_dynamic_tip_fl")
                // A lookup result of 0 means the current layout has no such view, so nothing is
                // shown.
                if (dynamicTipsId == 0) {
                    return
                }
                val dynamicTipsView =
                    this@SendActivity.findViewById<View>(dynamicTipsId)
                dynamicTipsView.setVisibility(View.VISIBLE)
                ZyBaseAgent.HANDLER.postDelayed(Runnable { dynamicTipsView.setVisibility(View.GONE) }, 5000)
            }
            else -> {
            }
        }
    }
}
