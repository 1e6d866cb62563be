/*
 * Sends share requests to WeChat or into in-app chat and family screens, and saves or shares
 * base64-encoded images. Callers enter through share, which picks a path by the runtime type of
 * its argument, or through handleShare, which picks one by shareType. The WeChat paths first check
 * that WeChat is installed and then build a WXMediaMessage. Paths that need a thumbnail load or
 * decode the image inside a GlobalScope coroutine before passing the request to WxAgent.sendReq.
 * The friend and moment paths then report the share through ShareViewModel.sendShareInfo.
 */
package zyxd.fish.live.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.Html
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.callenia.baselibrary.bean.ShareJsInfoBean
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.FileUtil
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_mine.bean.GlobalShareMsgBean
import com.daltavia.pins_mine.repository.ShareRepository
import com.daltavia.pins_mine.viewmodel.ShareViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ImageExt
import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.App
import zyxd.fish.live.manager.WxAgent

class ShareUtils {

    private val shareViewModel by lazy {
        ShareViewModel()
    }
    private val shareRepository by lazy {
        ShareRepository()
    }

    /**
     * Locks on this ShareUtils instance. Returns true only when the package lookup succeeds; a
     * NameNotFoundException is printed and turns into false.
     */
    @Synchronized
    fun isContainPackName(mContext: Context, packName: String): Boolean {
        try {
            if (mContext.packageManager.getPackageInfo(packName, 256) != null) {
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 分享微信url
     */
    fun shareToWxUrl2(flag: Int, context: Activity, url: String, title: String, content: String, image: String) {
        // Every later branch, the text-only one included, needs WeChat installed, so this check
        // runs first and shows a toast instead of sending.
        if (!WxAgent.isWXAppInstalled(context)) {
            showToast(App.context, context, AppUtils.getString(R.string.plase_install_wx))
            return
        }
        // 仅分享文字
        if (flag == 0) {
            // A flag of 0 sends only the content as text and ignores url, title and image.
            shareWxText(context, content)
            return
        }

        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val webMessage = WXMediaMessage(webPage)
        webMessage.title = title
        webMessage.description = content
        GlobalScope.launch {
            try {
                // Glide's submit().get() blocks until the image loads, so it must stay inside the
                // coroutine and off the main thread. If the load fails or returns null, the
                // exception is logged and nothing is sent.
                val bitmap = Glide.with(context).asBitmap().load(image).submit(100, 100).get()
                if (bitmap != null) {
                    // The thumbnail is sent as JPEG bytes from a bitmap Glide has already sized to
                    // 100×100.
                    webMessage.thumbData = FileUtil.bitmapToByteJpg(bitmap)
                    val req = SendMessageToWX.Req()
                    // Each request is tagged with the current time in milliseconds as its
                    // transaction string.
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = webMessage
                    req.scene = if (flag == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
                    WxAgent.sendReq(context, req)
                }
            } catch (e: Exception) {
                // Any failure, such as a thumbnail that will not load, is only logged and no
                // request is sent.
                LogUtil.d("ShareUti", "shareToWxUrl2 error:" + e.message)
            }
        }
    }

    /**
     * 分享微信文字
     */
    private fun shareWxText(activity: Activity, content: String) {
        val wxTextObject = WXTextObject()
        // The text field gets the content with its HTML markup turned into plain text, while the
        // description keeps the raw content string.
        wxTextObject.text = Html.fromHtml(content).toString()
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = wxTextObject
        wxMediaMessage.description = content
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = wxMediaMessage
        req.scene = SendMessageToWX.Req.WXSceneSession // 好友对话
        WxAgent.sendReq(activity, req)
    }

    /**
     * 分享微信图片
     */
    fun shareToWXPicture(context: Activity, base64Data: String) {
        // An empty or null string returns before the install check, so no toast is shown.
        if (TextUtils.isEmpty(base64Data)) {
            return
        }
        if (!WxAgent.isWXAppInstalled(context)) {
            showToast(App.context, context, AppUtils.getString(R.string.plase_install_wx))
            return
        }
        GlobalScope.launch {
            try {
                // If decoding yields null, the coroutine ends without sending anything and without
                // any message to the user.
                val bitmap = FileUtil.stringToBitmap(base64Data)
                if (bitmap != null) {
                    val img = WXImageObject(bitmap)
                    val msg = WXMediaMessage()
                    msg.mediaObject = img
                    // The 100×100 thumbnail is made from the decoded bitmap before that bitmap is
                    // recycled, because scaling reads its pixels.
                    val thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
                    bitmap.recycle()
                    msg.thumbData = FileUtil.bitmapToByteJpg(thumbBmp)
                    val req = SendMessageToWX.Req()
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = msg
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    WxAgent.sendReq(context, req)
                }
            } catch (e: Exception) {
                LogUtil.d("ShareUti", "shareToWXPicture error:" + e.message)
            }
        }
    }

    /**
     * 保存base64图片
     */
    fun saveBase64ToPicture(context: Activity, base64Data: String) {
        if (TextUtils.isEmpty(base64Data)) {
            return
        }
        GlobalScope.launch {
            // Decoding and saving run in the background coroutine. A null bitmap ends the call
            // with no toast.
            val bitmap = FileUtil.stringToBitmap(base64Data)
            if (bitmap != null) {
                // A non-null result from saveToAlbum counts as success. The file name is the
                // current time in milliseconds, for example "1700000000000.jpg".
                if (ImageExt.saveToAlbum(bitmap, context, "${System.currentTimeMillis()}.jpg", null) != null) {
                    // Both toasts are posted through ZyBaseAgent.HANDLER rather than shown
                    // directly from the coroutine.
                    ZyBaseAgent.HANDLER.post {
                        ToastUtil.showToast("图片保存成功，可以去相册查看")
                    }
                } else {
                    ZyBaseAgent.HANDLER.post {
                        ToastUtil.showToast("图片保存失败")
                    }
                }
            }
        }
    }

    /**
     * 分享数据
     */
    fun share(data: Any?) {
        // Null data and any type other than the two beans below are ignored.
        if (data != null) {
            if (data is GlobalShareMsgBean) {
                handleShare(data)
            } else if (data is ShareJsInfoBean) {
                shareByJs(data)
            }
        }
    }

    /**
     * h5调起分享
     */
    private fun shareByJs(info: ShareJsInfoBean) {
        // Nothing is shared here; the request goes to the view model with the bean's type and
        // active id, and the string names where it came from.
        shareViewModel.requestShareInfo(info.shareType, info.shareActiveId, "h5js回调分享")
    }

    /**
     * 分享统一入口
     */
    fun handleShare(data: GlobalShareMsgBean) {
        // All four share kinds need a live top activity, so a null or finishing one ends the call.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (AppUtils.isPageFinish(activity)) {
            return
        }
        // 1:微信好友分享2:微信朋友圈分享3:家族分享4:聊天好友分享
        when (data.shareType) {
            1 -> {
                if (data.formatType == 1) { // 1:富文本2:唤醒app
                    // 富文本
                    shareToWxFriendHtmlModel(activity, data)
                } else {
                    // 唤醒APP
                    shareToWxFriendCardModel(activity, data)
                }
            }
            2 -> {
                shareToWxMoment(activity, data)
            }
            3 -> {
                shareToFamily(activity, data.source)
            }
            4 -> {
                shareToChatFriend(data)
            }
        }
    }

    /**
     * 分享聊天好友
     */
    private fun shareToChatFriend(data: GlobalShareMsgBean) {
        // The top activity is fetched again here, not passed in from handleShare.
        val activity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(activity)) {
            return
        }
        //跳转到聊天页面
        data.inviteInfo?.let { shareBean ->
            IMNAgent.startChatActivity(
                activity, AppUtils.longToStr(shareBean.userId),
                shareBean.nickname, shareBean.avatar, data.source
            )
        }
    }

    /**
     * 家族分享
     */
    private fun shareToFamily(activity: Activity, source: String?) {
        // The group id comes from the cache. A null or empty value sends the user to the family
        // plaza with the share source instead of a family chat.
        val groupId = CacheData.mFamilyGroupId
        //可能没有加入家族
        if (!TextUtils.isEmpty(groupId)) {
            // TextUtils.isEmpty is true for null, so groupId is non-null when the !! runs.
            MFGT.gotoFamilyChatActivityCheck(activity, groupId!!, 6)
        } else {
            MFGT.gotoFamilyPlazaActivity(activity, source)
        }
    }

    /**
     * 分享微信好友-唤醒APP
     */
    private fun shareToWxFriendCardModel(activity: Activity, data: GlobalShareMsgBean) {
        if (!WxAgent.isWXAppInstalled(activity)) {
            showToast(App.context, activity, AppUtils.getString(R.string.plase_install_wx))
            return
        }

        // With no card, url, title, description and icon are all null, yet the message is still
        // built and a thumbnail load is still tried.
        val wxMoment = data.card
        val url = wxMoment?.url
        val title = wxMoment?.title
        val des = wxMoment?.content
        val image = wxMoment?.icon

        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val webMessage = WXMediaMessage(webPage)
        webMessage.title = title
        webMessage.description = des
        GlobalScope.launch {
            try {
                // The load blocks this coroutine until Glide returns a 100×100 bitmap or throws.
                val bitmap = Glide.with(activity).asBitmap().load(image).submit(100, 100).get()
                if (bitmap != null) {
                    webMessage.thumbData = FileUtil.bitmapToByteJpg(bitmap)
                    val req = SendMessageToWX.Req()
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = webMessage
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    WxAgent.sendReq(activity, req)
                }
                // The friend-share report with type 1 runs even when the bitmap is null, but not
                // after an exception.
                ShareViewModel().sendShareInfo(
                    1, data.sourceType, "WECHAT_FRIEND",
                    null, data.source
                )
            } catch (e: Exception) {
                LogUtil.d("ShareUti", "shareToWxFriendCardModel error:" + e.message)
            }
        }
    }

    /**
     * 分享微信好友-富文本
     */
    private fun shareToWxFriendHtmlModel(activity: Activity, data: GlobalShareMsgBean) {
        if (!WxAgent.isWXAppInstalled(activity)) {
            showToast(App.context, activity, AppUtils.getString(R.string.plase_install_wx))
            return
        }
        val wxShare = data.richText
        // A missing richText or content skips both the send and the report.
        wxShare?.content?.let { content ->
            val wxTextObject = WXTextObject()
            wxTextObject.text = Html.fromHtml(content).toString()
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = wxTextObject
            wxMediaMessage.description = content
            val req = SendMessageToWX.Req()
            req.transaction = System.currentTimeMillis().toString()
            req.message = wxMediaMessage
            req.scene = SendMessageToWX.Req.WXSceneSession // 好友对话
            WxAgent.sendReq(activity, req)
            // Unlike the card path, this report runs at once on the calling thread, right after
            // the request is handed to WxAgent.
            ShareViewModel().sendShareInfo(1, data.sourceType, "WECHAT_FRIEND",
                null, data.source
            )
        }
    }

    /**
     * 分享到微信朋友圈
     */
    private fun shareToWxMoment(activity: Activity, data: GlobalShareMsgBean) {
        if (!WxAgent.isWXAppInstalled(activity)) {
            showToast(App.context, activity, AppUtils.getString(R.string.plase_install_wx))
            return
        }

        val wxMoment = data.card
        val url = wxMoment?.url
        val title = wxMoment?.title
        val des = wxMoment?.content
        val image = wxMoment?.icon

        val webPage = WXWebpageObject()
        webPage.webpageUrl = url
        val webMessage = WXMediaMessage(webPage)
        webMessage.title = title
        webMessage.description = des
        GlobalScope.launch {
            try {
                val bitmap = Glide.with(activity).asBitmap().load(image).submit(100, 100).get()
                if (bitmap != null) {
                    webMessage.thumbData = FileUtil.bitmapToByteJpg(bitmap)
                    val req = SendMessageToWX.Req()
                    req.transaction = System.currentTimeMillis().toString()
                    req.message = webMessage
                    // A timeline scene posts to Moments instead of a single chat.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                    WxAgent.sendReq(activity, req)
                    // The moment report with type 2 is sent only after a request has actually been
                    // handed to WxAgent.
                    ShareViewModel().sendShareInfo(
                        2,
                        data.sourceType,
                        "WECHAT_MOMENT",
                        null,
                        data.source
                    )
                }
            } catch (e: Exception) {
                LogUtil.d("ShareUti", "shareToWxFriendCardModel error:" + e.message)
            }
        }
    }
}
