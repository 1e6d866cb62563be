/*
 * Shows and edits the list of photo and video greeting entries for the chat type passed in the
 * intent, using EditHelloManager for every server call. onCreate reads chatType and then loads the
 * list. getHelloList refills mHelloContentList in place, resets the upload limits and refreshes
 * the grid adapter that shares that list. The add button opens a dialog that starts one of two
 * flows. The photo flow picks an image and hands it to EditHelloManager. The video flow runs pick,
 * measure, thumbnail, compress, upload video, upload thumbnail and add request, in that order.
 * Every successful change ends by calling getHelloList again.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.callenia.baselibrary.bean.HelloContentListV3
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.bean.addHelloContentRequest
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadPhotoManager
import com.callenia.baselibrary.utils.UploadVideoCoverHelper
import com.callenia.baselibrary.videocompressor.VideoCompress
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.PictureSelectorUtils
import com.zhpan.bannerview.BannerViewPager
import java.io.File
import zyxd.fish.live.adapter.HelloPhotoAdapter
import zyxd.fish.live.adapter.HelloVoiceTipBannerAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.constant.Constant
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.dialog.UploadCustomPhotoVideoDialog
import zyxd.fish.live.manager.EditHelloManager
import zyxd.fish.live.manager.UploadDialog
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.FileUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.VideoUtil

/**
 * The adapter holds the same mHelloContentList instance, so the list is only cleared and refilled
 * in place, never reassigned, and each refresh ends with notifyDataSetChanged.
 */
class EditHelloPhotoActivity : BasePage() {
    private val TAG = "自定义招呼--相册招呼页面";
    /**
     * chatType is read from the intent extra "chatType" and defaults to 0; it goes into every
     * list, upload and add call and picks the page title.
     */
    private var chatType : Int =0;
    /**
     * Written by the item child click listener just before delPhoto runs; delPhoto takes no
     * argument and reads this field instead.
     */
    private var position: Int = 0;
    /**
     * The lazy adapter captures this instance on first access, so replacing the list object would
     * detach the grid from later updates.
     */
    private var mHelloContentList: MutableList<UserHelloContentVoV3> = ArrayList();
    /**
     * maxNumPhoto and numPhoto are set only in getHelloList. Before the first successful load both
     * are 0, so the check 0 >= 0 blocks both upload flows.
     */
    private var maxNumPhoto: Int = 0;
    private var numPhoto: Int = 0;
    private var maxNumTip = "";
    /**
     * videoPathFinal first holds the picked path; a successful compression replaces it with the
     * compressed file, and uploadVideoAli uploads whatever it holds at that point.
     */
    private var videoPathFinal = "";
    private var videoThumbnailImg = "";
    private val mAdapter by lazy {
        HelloPhotoAdapter(
            mHelloContentList
        )
    }
    val editHelloManager = EditHelloManager();
    /**
     * getHelloList runs again after every add and delete, and this flag keeps the tip banner from
     * being built more than once.
     */
    private var hasHelloImageTipBannerInited = false
    private val helloImageTipBannerAdapter: HelloVoiceTipBannerAdapter by lazy {
        HelloVoiceTipBannerAdapter()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_activity_edit_photo);
        // chatType must be read before initData, because getHelloList sends it with the request.
        chatType = intent.getIntExtra("chatType", 0);
        initData();
        initView();
        clickView();

    }
    /**
     * A null value and a regained connection are both ignored. Only a lost connection shows the
     * error view; its lambda calls getHelloList, and when that lambda runs is up to
     * EditHelloManager.
     */
    fun onNetChange(isConnected : Boolean?) {
        if (isConnected != null){
            if (!isConnected){
                editHelloManager.showErrorViewPhoto(this, 0, chatType, mHelloContentList) {
                    getHelloList();
                }
            }
        }
    }



    /**
     * The network is checked once at start. Offline shows the error view with mode 0; online loads
     * the list directly.
     */
    private fun initData() {
        val netConnect: Boolean = NetWorkUtil.isNetworkConnected(this)
        if (!netConnect) {
            editHelloManager.showErrorViewPhoto(this, 0, chatType, mHelloContentList) {
                getHelloList();
            }
        } else {
            getHelloList();
        }
    }

    private fun initView() {
        AppUtil.initBackView(
            this,
            if (chatType == 1) "畅聊相册/视频招呼" else "快捷相册/视频招呼",
            0,
            false, null
        );
        initRl();
    }

    private fun clickView() {
        findViewById<View>(R.id.addHelloPhotoBtn).setOnClickListener {
            UploadCustomPhotoVideoDialog.newInstance { it ->
                when(it){
                    1-> {
                        uploadPhoto()
                    }
                    2-> {
                        uploadVideo()
                    }
                }
            }.show(this.supportFragmentManager, "UploadCustomPhotoVideoDialog")
        }
    }

    fun getHelloList() {
        editHelloManager.myHelloContentListV3(this, chatType, object : RequestBack() {
            override fun onSuccess(`object`: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(`object`, msg, code, flag)
                // numPhoto is reset before the null check, so a null result leaves the count at 0
                // even though old entries stay in the list.
                numPhoto = 0
                if (`object` != null) {
                    `object` as HelloContentListV3
                    maxNumPhoto = `object`.b2
                    maxNumTip = `object`.b3 ?: ""
                    val b1 = `object`.b1
                    // Example: three entries with b2 = 6 give numPhoto 3, so uploads are allowed
                    // until six entries exist.
                    if (b1 != null && b1.isNotEmpty()) {
                        mHelloContentList.clear()
                        mHelloContentList.addAll(`object`.b1)
                        numPhoto = `object`.b1.size
                    } else {
                        mHelloContentList.clear()
                    }
                    findViewById<TextView>(R.id.helloPhotoTip).text =
                        if (`object`.b5.isNoEmpty()) Html.fromHtml(`object`.b5) else AppUtils.getString(R.string.custom_hello_photo_introduction)
                    if (!hasHelloImageTipBannerInited) {
                        hasHelloImageTipBannerInited = true
                        // A null tips list becomes an empty list, which initHelloImageTipBanner
                        // replaces with one default tip.
                        initHelloImageTipBanner(`object`.helloImageTipsList?.toMutableList() ?: ArrayList())
                    }
                }
                // This runs on every successful response, even a null one, with mode 1 and no
                // callback.
                editHelloManager.showErrorViewPhoto(
                    this@EditHelloPhotoActivity,
                    1,
                    chatType,
                    mHelloContentList,
                    null
                )
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun initRl() {
        findViewById<RecyclerView>(R.id.helloPhotoRl).run {
            adapter = mAdapter;
            // The grid has three columns.
            layoutManager = LayoutManagerUtil.getGridLayoutManager(context, 3);
            isNestedScrollingEnabled = true;
            setHasFixedSize(true);
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            this.position = position
            when(view.id){
                R.id.helloPhotoDel->{
                    // Only the delete child view is handled, and delPhoto runs only when
                    // AppUtils.updateViewTime(1000) returns true.
                    if (AppUtils.updateViewTime(1000)) {
                        delPhoto()
                    }
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if(position < 0 || position >= mHelloContentList.size) return@setOnItemClickListener
            // Entries for which isOpenGaoSi returns true show only a toast and cannot be opened.
            if (mAdapter.isOpenGaoSi(mHelloContentList[position])) {
                ToastUtil.showToast("正在审核中")
                return@setOnItemClickListener
            }

            // g == 4 matches the 4 passed in the add request built by uploadVideoThumbnailAli.
            // Such entries open the video preview with c; all others open c as a one-item photo
            // list at index 0.
            if(mHelloContentList[position].g == 4){
                val picPath = mHelloContentList[position].c
                if(picPath.isNoEmpty()){
                    MFGT.gotoVideoPreviewActivity(this,picPath!!)
                }
            }else {
                val picPath = mHelloContentList[position].c;
                var list = ArrayList<String>()
                list.add(picPath!!)
                PictureSelectorUtils.openPhoto(list, 0);
            }

        }
    }

    private fun delPhoto() {
        // Entries whose b is 0 are left untouched. Otherwise the delete request carries the user
        // id, the entry's a and 0, and completion reloads the list so numPhoto and the grid match
        // the server.
        if (mHelloContentList[position].b == 0) {
            return;
        }
        if (mHelloContentList.size > 0) {
            val delHelloContentRequest = delHelloContentRequest(
                CacheData.mUserId,
                mHelloContentList[position].a,
                0
            )
            editHelloManager.delHelloContent(this, delHelloContentRequest) {
                getHelloList();
            }
        }
    }

    /**
     * 上传相册
     */
    private fun uploadPhoto() {
        // Example: with maxNumPhoto 6 and numPhoto 6, a toast is shown and no picker opens; an
        // empty maxNumTip falls back to a message built from maxNumPhoto.
        if (numPhoto >= maxNumPhoto) {
            ToastUtil.showToast(if (!TextUtils.isEmpty(maxNumTip)) maxNumTip else "最多只能上传" + maxNumPhoto + "张哦~")
        } else {
            UploadPhotoManager.getIconLocalPath(this, null, 1, 1
            ) { strings, type ->
                if (!strings.isNullOrEmpty()) {
                    val url = strings[0];
                    if (!url.isNullOrEmpty()) {
                        editHelloManager.uploadPhoto(this@EditHelloPhotoActivity,url,chatType) {
                            if(it == 1){
                                getHelloList()
                            }
                        }
                        return@getIconLocalPath
                    }
                }
                ToastUtil.showToast("请选择心仪的图片上传")
            }
        }
    }

    private fun uploadVideo(){
        // This is the same limit as photos, so videos and photos share one count.
        if (numPhoto >= maxNumPhoto) {
            ToastUtil.showToast(if (!TextUtils.isEmpty(maxNumTip)) maxNumTip else "最多只能上传" + maxNumPhoto + "张哦~")
            return
        }
        UploadVideoCoverHelper().getVideoLocalPath(
            this,
            null,
            15,
            4
        ) { strings, _ ->
            if (strings.isEmpty()) {
                return@getVideoLocalPath
            }
            val url = strings[0] as String
            if (url.isEmpty()) {
                return@getVideoLocalPath
            }
            // If the size can't be read, the defaults 150 and 200 are sent.
            videoWidth = 150
            videoHeight = 200
            val videoWidthHeight: IntArray? = AppUtils.getVideoWidthHeight(url)
            if (videoWidthHeight != null) {
                // The measured size is used only when exactly two values come back: width first,
                // then height.
                if (videoWidthHeight.size == 2) {
                    videoWidth = videoWidthHeight[0]
                    videoHeight = videoWidthHeight[1]
                }
            }
            // The upload dialog is shown from here on, and each failure branch below and in the
            // later upload steps calls UploadDialog.stop.
            UploadDialog.handle(this)
            val file = File(url)
            if (file.exists()) {
                // A missing thumbnail stops the upload dialog and ends the flow with a message.
                val videoThumbnail = VideoUtil.getVideoThumbnail(url)
                if (videoThumbnail == null) {
                    ToastUtil.showToast("上传失败,请重新上传")
                    UploadDialog.stop(this)
                    return@getVideoLocalPath
                }
                // The thumbnail is saved to a local file whose path is kept for the second upload
                // after the video.
                videoThumbnailImg = VideoUtil.saveVideoThumbnail(this, "1010", videoThumbnail)
                videoPathFinal = url
                compressorVideo(url)
            } else {
                ToastUtil.showToast("视频不存在")
                UploadDialog.stop(this)
            }
        }
    }
    /**
     * The output path is fixed, so each compression overwrites the same cached file.
     */
    private fun compressorVideo(inputVideoPath: String ) {
        val compressVideoPath =
            VideoUtil.getPublicDiskCacheDir(this, "video") + File.separator + "daltavia_helloVideo.mp4"
        VideoCompress.compressVideoLow(inputVideoPath, compressVideoPath, object : VideoCompress.CompressListener {
            override fun onStart() {
                UploadDialog.handle(this@EditHelloPhotoActivity)
            }

            override fun onSuccess() {
                videoPathFinal = compressVideoPath
                // Only a positive size continues to the upload; a size of 0 is treated as a failed
                // compression.
                val sizeFiles: Double = FileUtil.getFileOrFilesSize(compressVideoPath, 3)
                if (sizeFiles > 0) {
                    uploadVideoAli()
                } else {
                    ToastUtil.showToast("上传失败,请重新上传")
                    UploadDialog.stop(this@EditHelloPhotoActivity)
                }
            }

            override fun onFail() {
                UploadDialog.stop(this@EditHelloPhotoActivity)
            }

            override fun onProgress(percent: Float) {

            }
        })

    }
    /**
     * These are sent in the add request; they are overwritten in uploadVideo when the size can be
     * read.
     */
    private var videoWidth  = 150
    private var videoHeight  = 200
    /**
     * The file name is the current time in milliseconds plus ".mp4", uploaded with type 2. Its
     * success starts the thumbnail upload, so the video always goes up before its cover.
     */
    private fun uploadVideoAli() {
        val name: String = System.currentTimeMillis().toString() + ".mp4"
        val appHelloNew: String = Constant.APP_HELLO_NEW
        UploadUtils.upload(appHelloNew, name, videoPathFinal, 2,  object : UploadListener {
            override fun uploadSuccess(fileName: String, fileType: Int) {
                uploadVideoThumbnailAli(fileName)
            }

            override fun uploadProgress(uploadSize: Long, totalSize: Long) {

            }

            override fun uploadFail(errMsg: String) {
                ToastUtil.showToast(errMsg)
                UploadDialog.stop(this@EditHelloPhotoActivity)
            }
        },this,CacheData.mUserId)
    }

    private fun uploadVideoThumbnailAli(fileName2:String) {
        val name: String =
            System.currentTimeMillis().toString() + "_thumb.jpg"
        val appHelloNew: String = Constant.APP_HELLO_NEW
        UploadUtils.upload(appHelloNew, name, videoThumbnailImg, 1, object : UploadListener {
            override fun uploadSuccess(fileName: String, fileType: Int) {
                // Example: user id 42 and file name "a.mp4" give Constant.APP_HELLO_NEW +
                // "42_a.mp4"; the cover URL is built the same way from the thumbnail's file name.
                val videoUrl: String = appHelloNew + CacheData.mUserId + "_" + fileName2
                val videoCoverUrl: String = appHelloNew + CacheData.mUserId + "_" + fileName
                val addHelloContentRequest = addHelloContentRequest(
                    CacheData.mUserId,
                    4,
                    videoUrl,
                    0,
                    videoWidth,
                    videoHeight,
                    videoCoverUrl,
                    chatType
                )
                    // The list is reloaded only when the add call reports 1.
                    editHelloManager.addHelloContent(this@EditHelloPhotoActivity,addHelloContentRequest) {
                        if(it == 1){
                            getHelloList();
                        }
                    }
            }
            override fun uploadProgress(uploadSize: Long, totalSize: Long) {
            }

            override fun uploadFail(errMsg: String) {
                ToastUtil.showToast(errMsg)
                UploadDialog.stop(this@EditHelloPhotoActivity)
            }
        },this,CacheData.mUserId)
    }

    private fun initHelloImageTipBanner(tipList: List<String>) {
        // An empty tip list is replaced by a single default tip, so the banner always has at least
        // one page.
        val list = if (tipList.isEmpty()) listOf(AppUtils.getString(R.string.hello_photo_tip)) else tipList
        // Every call is a safe call, so a missing banner view skips the setup without an error.
        val pager = findViewById<BannerViewPager<String>>(R.id.editHiPhotoTip)
        pager?.visible()
        // 1 = vertical scrolling
        pager?.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            ?.setAdapter<String>(helloImageTipBannerAdapter)
            ?.setScrollDuration(500)
            ?.setAutoPlaySmoothly(true)
            ?.setAutoPlay(true)
            ?.setCanLoop(true)
            ?.setIndicatorVisibility(View.GONE)
            ?.create(list)

    }
}
