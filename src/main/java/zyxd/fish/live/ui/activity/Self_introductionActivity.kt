/*
 * Edits the user's self-introduction, which is a text of at least 20 characters plus one photo,
 * sent together with a checkbox flag. initData reads the current text and photo from the launching
 * intent. initView fills the editor and the one-entry anchors list, and the grid adapter shows
 * that entry either as an upload placeholder or as the chosen image. Picking a photo goes out
 * through openAlbum and returns in onActivityResult under request code 188, which replaces the
 * entry and refreshes the submit button. On submit, a local photo is uploaded first and its stored
 * URL is then sent with the text through modifySelfIntroduction, and a success code posts
 * EditCheckEve and closes the screen.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.SelfIntroductionReq
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.daltavia.pins_common.utils.PictureSelectorUtils

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.imageResource

import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EditCheckEve
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.showToast

/*
* 修改自我介绍
* */
class Self_introductionActivity : BaseActivity() {
    /**
     * Mirrors the self_check checkbox and is sent as the last field of SelfIntroductionReq. It
     * starts false and is not read from the intent.
     */
    var ischeck = false
    //记录当前时间
    private var visitTime: Long = 0
    /**
     * Backs the photo grid. The string "add" is a marker meaning no photo and is drawn as the
     * upload placeholder; any other entry is a local path or a stored URL. Submit and the button
     * background only look at index 0.
     */
    private var anchors: MutableList<String> = ArrayList()
    /**
     * Built on first use around this same anchors instance, so in-place edits to anchors show up
     * after notifyDataSetChanged.
     */
    private val madapter2: sendAdapter by lazy {
        sendAdapter(anchors)
    }
    /**
     * Initial text and photo from the launching intent. They are written in initData and read once
     * in initView.
     */
    var content = ""
    var img = ""
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_self_introduction
    }


    override fun initData() {
        // 记录启动时间
        visitTime = System.currentTimeMillis()
        // A missing extra becomes "", so the empty checks in initView skip both missing and
        // empty extras.
        content = intent.getStringExtra("content") ?: ""
        img = intent.getStringExtra("img") ?: ""
    }

    override fun start() {
    }

    override fun initView() {

        // The text watcher is attached further down, so this prefill does not run it. The counter
        // and the button background keep their layout state until the next edit.
        if(content!=""){

            findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).setText(content)
        }
        // Seeds anchors with exactly one entry: the existing photo, or "add" when there is none.
        if(img!=""){
            anchors.add(img)
        }else{
            anchors.add("add")
        }
        val style_end =
            Html.fromHtml("<u>看看别人怎么写</u>")
        findViewById<TextView>(zyxd.fish.live.R.id.self_help_text).setText(style_end)
        // Only stores the flag; nothing is sent until submit.
        findViewById<CheckBox>(zyxd.fish.live.R.id.self_check).setOnCheckedChangeListener { _, isChecked ->
            ischeck = isChecked
            Log.e("ischaaa", "${ischeck}")

        }
        findViewById<LinearLayout>(zyxd.fish.live.R.id.self_help).setOnClickListener {
            startActivity(
                Intent(
                    this@Self_introductionActivity,
                    Self_ExampleMainActivity::class.java
                )
            )
        }
        findViewById<TextView>(zyxd.fish.live.R.id.self_back).setOnClickListener {
            showRetainDialog()
        }
        // A three-column grid; with one entry in anchors, only the first cell is filled.
        findViewById<RecyclerView>(zyxd.fish.live.R.id.self_list).apply {
            adapter = madapter2
            isNestedScrollingEnabled = true
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
        }
        findViewById<TextView>(zyxd.fish.live.R.id.self_btn).setOnClickListener {

            // Validation messages, traced: length 0 gives the empty-text toast, lengths 1 to 19
            // give the 20-character toast, and length 20 or more with "add" at index 0 gives the
            // photo toast.
            if (findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).length() < 20) {

                if (findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).length() < 1) {
                    ToastUtil.showToast("请输入自我介绍内容")
                } else {
                    ToastUtil.showToast("请输入不少于20字的自我介绍内容哟~")
                }

            } else {
                if (anchors[0] == "add") {
                    ToastUtil.showToast("请上传清晰的本人照片哟~")

                }
            }

            // Repeats the checks above as the gate for sending: the request goes out only when
            // index 0 holds a photo and the text has at least 20 characters. Otherwise the click
            // ends after its toast.
            if (anchors.size > 0 && anchors[0] != "add" && findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).length() >= 20) {

                // Hidden again in each success, failure and error callback below.
                showLoadingDialog()

                // A value containing neither "selfIntroduction" nor ".com" is treated as a local
                // file that must be uploaded. Anything else is sent unchanged as an already stored
                // URL.
                if (!anchors[0].contains("selfIntroduction") && !anchors[0].contains(".com")) {
                    // Named by the current time in milliseconds, for example "1700000000000.png".
                    val fileName = "${System.currentTimeMillis()}.png"
                    UploadUtils.upload(
                        "client/user/selfIntroduction/${CacheData.mUserId}/",
                        fileName,
                        anchors[0],
                        1,
                        object : UploadListener {
                            override fun uploadSuccess(aliFileName: String, aliResId: Int) {
                                // Rebuilds the stored URL from the returned name. For example,
                                // user id 42 and returned name "x.png" give mOssPath +
                                // "client/user/selfIntroduction/42/42_x.png".
                                val fileFullUrl =
                                    CacheData.mOssPath + "client/user/selfIntroduction/${CacheData.mUserId}/" +"${CacheData.mUserId}" + "_" + aliFileName

                                Log.e(
                                    "modifySelfIntroduction",
                                    findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).text.toString() + fileFullUrl
                                )

                                // The request is built only after the upload succeeds, so it never
                                // carries a local path.
                                apiService.modifySelfIntroduction(
                                    SelfIntroductionReq(
                                        CacheData.mUserId,
                                        findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).text.toString(),
                                        fileFullUrl,ischeck
                                    )
                                )
                                    .compose(SchedulerUtils.ioToMain())
                                    .retryWhen(RetryWithDelay())
                                    .subscribe({ result ->
                                        Log.e("modifySelfIntroduction", result.toString())
                                        // Only code 0 counts as success. The server message is
                                        // shown and the loading dialog hidden for any code.
                                        if (result?.code == 0) {
                                            // Subscribers receive type 1 and the submitted text.
                                            // On this path the event is posted before finish.
                                            EventBus.getDefault().post(
                                                EditCheckEve(
                                                    1,
                                                    findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).text.toString()
                                                )
                                            )
                                            finish()

                                        }
                                        ToastUtil.showToast(result?.msg)
                                        hideLoadingDialog()
                                    }) { error ->
                                        hideLoadingDialog()
                                        // Reached when the stream still errors after retryWhen
                                        // stops resubscribing.
                                        ToastUtil.showToast(error.message)
                                    }

                            }

                            override fun uploadProgress(uploadSize: Long, totalSize: Long) {
                            }

                            // Upload failure ends the flow here: no modify request is sent and
                            // anchors keeps the local path, so a later tap retries the upload.
                            override fun uploadFail(errMsg: String) {
                                hideLoadingDialog()
                                 showToast(this@Self_introductionActivity,this@Self_introductionActivity,"上传图片失败")
                            }

                        },
                        this@Self_introductionActivity,
                        CacheData.mUserId
                    )
                }else{
                    // The photo is already stored, so anchors[0] goes into the request as is.
                    apiService.modifySelfIntroduction(
                        SelfIntroductionReq(
                            CacheData.mUserId,
                            findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).text.toString(),
                            anchors[0],ischeck
                        )
                    )
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe({ result ->
                            Log.e("modifySelfIntroduction", result.toString())
                            // Same success rule as the upload path, but here finish runs before
                            // the event is posted. The event text is still read from the editor
                            // view.
                            if (result?.code == 0) {
                                finish()
                                EventBus.getDefault().post(
                                    EditCheckEve(
                                        1,
                                        findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).text.toString()
                                    )
                                )

                            }
                            ToastUtil.showToast(result?.msg)
                            hideLoadingDialog()
                        }) { error ->
                            hideLoadingDialog()
                            ToastUtil.showToast(error.message)
                        }
                }

            }
        }


        findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Updates the counter on each edit, for example 35 characters show "35/200". The limit
            // in the text is only displayed here, not enforced.
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(zyxd.fish.live.R.id.self_text_num).setText(
                    findViewById<EditText>(
                        zyxd.fish.live.R.id.self_edtext
                    ).length().toString() + "/200"
                )
                // Pressed background only when a photo is present and the text has at least 20
                // characters; otherwise it shows the unpressed one.
                if (anchors.size > 0) {
                    if (anchors[0] != "add" && findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).length() >= 20) {
                        findViewById<TextView>(zyxd.fish.live.R.id.self_btn).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_bg_send_press)
                    } else {
                        findViewById<TextView>(zyxd.fish.live.R.id.self_btn).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_bg_send_unpress)
                    }
                }

            }
        })
    }

    //打开相册
    fun openAlbum() {
        // Single-selection gallery with a camera option. Request code 188 must match the branch in
        // onActivityResult.
        PictureSelectorUtils
            .openGallery(this).isDisplayCamera(true)
            .isCameraAroundState(true)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setPermissionsInterceptListener(PicturePermissionListener())
            .forResult(188)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling or any other result code leaves anchors and the button unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {

                    try {
                        val selectList = PictureSelector.obtainSelectorList(data)
                        Log.e("sendlog", "${selectList[0].path}")
                        PictureSelectorUtils.getPhotoLocalPath(selectList)?.apply {
                            if (!this.isNullOrEmpty()) {

                                // Replaces the last entry rather than appending. Traced: ["add"]
                                // becomes [], then ["/path/a.jpg"] after the forEach, so the list
                                // keeps one entry with single selection.
                                if (anchors.size > 0) {
                                    anchors.removeAt(anchors.size - 1)
                                }

                                forEach {
                                    anchors.add(it)
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // On IOException anchors stays as it was, but the button state and the
                        // adapter are still refreshed below.
                        e.printStackTrace()
                    }

                    // Same button rule as the text watcher, rerun because a new photo can satisfy
                    // it without any text edit.
                    if (anchors.size > 0) {
                        if (anchors[0] != "add" && findViewById<EditText>(zyxd.fish.live.R.id.self_edtext).text.length >= 20) {
                            findViewById<TextView>(zyxd.fish.live.R.id.self_btn).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_bg_send_press)
                        } else {
                            findViewById<TextView>(zyxd.fish.live.R.id.self_btn).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_bg_send_unpress)
                        }
                    }

                    madapter2.notifyDataSetChanged()

                }

            }
        }
    }

    /**
     * Asks whether to leave. Only type 1 closes the screen; any other type keeps the user on the
     * page.
     */
    private fun showRetainDialog() {
        val dialogHelper = DialogHelper()
        dialogHelper.selfIntroductionRetain(this) { type ->
            when (type) {
                1 -> {
                    // Calls the parent's back handling directly, because this class's
                    // onBackPressed would only open the dialog again.
                    super@Self_introductionActivity.onBackPressed()
                    finish()
                }
            }
        }

    }

    /**
     * The system back key goes through the same retain dialog as the self_back text.
     */
    override fun onBackPressed() {
        showRetainDialog()
    }

    /**
     * Inner, so it can reach anchors, findViewById, openAlbum and madapter2 of the activity.
     */
    inner class sendAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(com.zenvivik.jml.R.layout.threexdjy_item_self_introduction, data) {
        override fun convert(holder: BaseViewHolder, item: String) {

            // The delete icon swaps the entry for "add" instead of shrinking the list, so anchors
            // keeps its size and index 0 stays valid. The submit button drops back to unpressed,
            // since no photo remains.
            holder.getView<ImageView>(com.zenvivik.jml.R.id.send_imgx).setOnClickListener {
                // A stale position at or past the end of anchors does nothing.
                if (holder.position >= anchors.size) {

                } else {
                    anchors.removeAt(holder.position)
                    anchors.add("add")
                    findViewById<TextView>(zyxd.fish.live.R.id.self_btn).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_bg_send_unpress)

                    madapter2.notifyDataSetChanged()
                }

            }

            // The placeholder hides the delete icon and shows the upload image and its hint text;
            // a real entry does the reverse.
            if (item == "add") {
                holder.getView<ImageView>(com.zenvivik.jml.R.id.send_imgx).visibility = View.GONE
                holder.getView<ImageView>(com.zenvivik.jml.R.id.item_sendimg).imageResource = com.zenvivik.jml.R.mipmap.threexdjy_upload_self_img
                holder.getView<TextView>(com.zenvivik.jml.R.id.send_re_text).visibility =
                    View.VISIBLE
            } else {
                holder.getView<TextView>(com.zenvivik.jml.R.id.send_re_text).visibility = View.GONE
                holder.getView<ImageView>(com.zenvivik.jml.R.id.send_imgx).visibility = View.VISIBLE

                // Loads the path or URL with rounded corners of radius 6.
                GlideUtilNew.loadRound(
                    holder.getView<ImageView>(com.zenvivik.jml.R.id.item_sendimg),
                    item,
                    GlideEnum.ALL,
                    6
                )
            }
            // The item value is captured when the cell is bound, so a tap acts on the entry that
            // was current then.
            holder.getView<RelativeLayout>(com.zenvivik.jml.R.id.send_re_img).setOnClickListener {
                if (item == "add") {
                    openAlbum()
                } else {
                    // A real photo opens a preview of anchors starting at index 0.
                    PictureSelectorUtils.openPhoto(anchors, 0)
                }
            }
        }
    }
}
