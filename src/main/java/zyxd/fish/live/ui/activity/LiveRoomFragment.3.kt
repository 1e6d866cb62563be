package zyxd.fish.live.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.getLiveRoomAdminListData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.sendLiveRoomMessageReq
import com.callenia.baselibrary.bean.startliveRqe
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.HttpDownloader
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.tencent.qgame.animplayer.AnimView
import com.daltavia.pins_common.utils.PictureSelectorUtils
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.DialogHelper2
import zyxd.fish.live.utils.ShareUtils
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(),
    WeakHandler.IHandler {

    /**
     * These flags live on the companion object, so they are shared by every instance and survive
     * fragment recreation.
     */
    companion object {
        var isShowCallView = false
        var isSwitchFloat = false

        /**
         * The arguments key the fragment to a user type and an id; the read side must use the same
         * "userType" and "userId" keys.
         */
        fun getInstance(userType: Int, userId: Long): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val bundle = Bundle()
            bundle.putInt("userType", userType)
            bundle.putLong("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var userType = 0
    private var otherid: Long = 0


    private lateinit var httpDownloader: HttpDownloader

    private var liveData3: startlivepageData? = null

    private var viplist: List<LiveRoomTextMsg> = ArrayList()


    private fun <T> showUserCardResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "显示用户卡片结果 ${result.code}"
        }

        if (result.code == 0) {
            val helper = DialogHelper2()
            // result.data is cast to getLiveRoomUserInfoData with no type check. This branch
            // assumes a code of 0 always comes with that payload, or the cast throws.
            val a = (result.data as getLiveRoomUserInfoData).a
            // The room owner's id is passed alongside the card's own id so the card knows whose
            // room it is shown in.
            val b = fragment.otherid
            val data = (result.data as getLiveRoomUserInfoData)
            helper.showLiveUserCard(
                a,
                b,
                data,
                fragment.requireContext(),
                object : MsgCallback {
                    override fun onUpdate(number: Int) {
                    }
                })

        } else {
            ToastUtil.showToast(result.msg)
        }
    }

    private fun showErrorToast(e: Throwable) {
        ToastUtil.showToast(e.message)
    }

    /**
     * Plays whatever file the downloader last saved. httpDownloader is lateinit, so calling this
     * before it is assigned throws.
     */
    private fun playVideo(fragment: LiveRoomFragment, v: View) {
        val liveAnimView: AnimView = fragment.requireView().findViewById(R.id.live_animview)
        val videoFilepath = fragment.httpDownloader.videoFilepath
        liveAnimView.startPlay(videoFilepath)
    }

    private var isnext = false

    /**
     * Resets isnext before leaving for the rank page.
     */
    private fun openRankPage(fragment: LiveRoomFragment, v: View) {
        fragment.isnext = false
        fragment.startActivity(Intent(fragment.activity, LiveRankActivity::class.java))
        AppUtil.trackEvent(KBaseAgent.context, "click_xingguangzhi_Live");
    }

    private fun hideGuestBg(fragment: LiveRoomFragment, v: View) {
        val liveGuestBg = fragment.requireView().findViewById<ImageView>(R.id.live_guest_bg)
        liveGuestBg.setVisibility(View.GONE)
    }


    // 微信分享
    private fun shareLiveRoomWx1(fragment: LiveRoomFragment, v: View) {
        // Each of d, e, f and g is force-unwrapped, so sharing before liveData3 and these fields
        // are loaded throws a NullPointerException. The first argument, 1, is the only difference
        // from shareLiveRoomWx0.
        ShareUtils().shareToWxUrl2(
            1,
            fragment.requireActivity(),
            fragment.liveData3?.d!!,
            fragment.liveData3?.e!!,
            fragment.liveData3?.f!!,
            fragment.liveData3!!.g!!
        )
    }

    /**
     * Same as shareLiveRoomWx1 but passes 0 as the first argument; the same non-null requirements
     * on liveData3 apply.
     */
    private fun shareLiveRoomWx0(fragment: LiveRoomFragment, v: View) {
        ShareUtils().shareToWxUrl2(
            0,
            fragment.requireActivity(),
            fragment.liveData3?.d!!,
            fragment.liveData3?.e!!,
            fragment.liveData3?.f!!,
            fragment.liveData3!!.g!!
        )
    }

    private fun showViplistUserCard(fragment: LiveRoomFragment, v: View) {
        if (AppUtils.updateViewTime(1000)) {
            fragment.hideSoftKeyboard()
            // Only the first entry of viplist opens a card. An empty list means nothing is
            // requested, even after the debounce check passes.
            val item = fragment.viplist.firstOrNull()

            if (item != null) {
                fragment.apiService.getLiveRoomUserInfo(
                    getLiveRoomUserInfoReq(
                        CacheData.mUserId,
                        fragment.otherid,
                        item.userId
                    )
                )
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result: HttpResult<*> ->
                        showViplistUserCardResult(
                            fragment,
                            result
                        )
                    }) { error: Throwable ->
                        ToastUtil.showToast(error.message)
                    }
            }
        }

    }

    private fun <T> showViplistUserCardResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "VIP列表用户卡片结果 ${result.code}"
        }

        if (result.code == 0) {
            val helper = DialogHelper2()
            val a = (result.data as getLiveRoomUserInfoData).a
            val b = fragment.otherid
            val data = (result.data as getLiveRoomUserInfoData)
            helper.showLiveUserCard(
                a,
                b,
                data,
                fragment.requireContext(),
                object : MsgCallback {
                    override fun onUpdate(number: Int) {
                    }
                })

        } else {
            ToastUtil.showToast(result.msg)
        }
    }

    private fun onUserCardClick(fragment: LiveRoomFragment, v: View) {
        fragment.hideSoftKeyboard()

        // The requested user and the room owner are the same here: otherid is sent as both ids, so
        // this card is always the owner's.
        fragment.apiService.getLiveRoomUserInfo(
            getLiveRoomUserInfoReq(
                CacheData.mUserId,
                fragment.otherid,
                fragment.otherid
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*> ->
                showCardResultFromClick(
                    fragment,
                    result
                )
            }) { error: Throwable ->
                ToastUtil.showToast(error.message)
            }
    }

    private fun <T> showCardResultFromClick(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "从点击显示用户卡片结果 ${result.code}"
        }

        if (result.code == 0) {
            val helper = DialogHelper2()
            val a = (result.data as getLiveRoomUserInfoData).a
            val b = fragment.otherid
            val data = (result.data as getLiveRoomUserInfoData)
            helper.showLiveUserCard(a, b, data, fragment.requireContext(), object : MsgCallback {
                override fun onUpdate(number: Int) {
                }
            })
        } else {
            ToastUtil.showToast(result.msg)
        }
    }

    private fun sendMessage(fragment: LiveRoomFragment, v: View) {
        // A send only happens when the view's tag is exactly the Int 1 and at least 1000 ms have
        // passed since the last accepted tap. Any other tag, or a rapid second tap, is dropped
        // with no feedback.
        if (v.tag == 1 && AppUtils.updateViewTime(1000)) {
            fragment.apiService.sendLiveRoomMessage(
                sendLiveRoomMessageReq(
                    CacheData.mUserId,
                    fragment.otherid,
                    1,
                    fragment.requireView().findViewById<EditText>(R.id.live_edit).text.toString()
                )
            )
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*> ->
                    onSendMessageResult(
                        fragment,
                        result
                    )
                }) { error: Throwable ->
                    onSendMessageError(
                        fragment,
                        error
                    )
                }
        }

    }

    private fun <T> onSendMessageResult(fragment: LiveRoomFragment, result: HttpResult<T>) {
        fragment.logIfEnabled {
            "发送消息结果 ${result.code}"
        }

        // The input is cleared on both success and server failure; only the failure branch also
        // shows the server message. Network errors go to onSendMessageError, which only logs, so
        // the text stays in the box.
        if (result.code == 0) {
            fragment.requireView().findViewById<EditText>(R.id.live_edit).setText("")
        } else {
            fragment.requireView().findViewById<EditText>(R.id.live_edit).setText("")
            ToastUtil.showToast(result.msg)
        }
    }

    private fun onSendMessageError(fragment: LiveRoomFragment, error: Throwable) {
        fragment.logIfEnabled {
            "发送消息错误 - " + error.message
        }
    }

    /**
     * Swaps the bottom bar for the input row, then raises the keyboard. The keyboard is requested
     * after the row becomes visible so it can attach to the edit field.
     */
    private fun showEditInput(fragment: LiveRoomFragment, v: View) {
        AppUtil.trackEvent(KBaseAgent.context, "click_liaotian_Live");
        fragment.requireView().findViewById<LinearLayout>(R.id.live_bottom_lin).setVisibility(View.GONE)
        fragment.requireView().findViewById<LinearLayout>(R.id.live_edit_lin).setVisibility(View.VISIBLE)
        fragment.showSoftKeyboard(fragment.requireActivity())
    }

    /**
     * The admin list is also keyed by CacheData.anchorId. Errors are only logged, so a failed load
     * shows nothing to the user.
     */
    private fun loadAdminList(fragment: LiveRoomFragment, v: View) {
        fragment.apiService.getLiveRoomAdminList(
            UserReq(
                CacheData.mUserId,
                CacheData.anchorId
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*> -> showAdminListResult(fragment, result) }
            ) { error: Throwable ->
                onAdminListError(
                    fragment,
                    error
                )
            }
    }

    private fun <T> showAdminListResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "显示管理员列表结果 ${result.code}"
        }

        if (result.code == 0) {

            // The whole admin payload and its e field are passed separately; both come from the
            // same cast, so a code of 0 must carry getLiveRoomAdminListData.
            DialogHelper().showLiveManageDialog(
                fragment.requireActivity(),
                result.data as getLiveRoomAdminListData,
                (result.data as getLiveRoomAdminListData).e,
                object : MsgCallback {
                    override fun onUpdate(number: Int) {
                    }
                })

        } else {
            ToastUtil.showToast(result.msg)
        }
    }

    private fun onAdminListError(fragment: LiveRoomFragment, error: Throwable) {
        fragment.logIfEnabled {
            "获取管理员列表错误 - " + error.message
        }
    }

    private fun showShareDialog(fragment: LiveRoomFragment, v: View) {

        // userType 1 opens the share dialog with the flag set to true and ShareCallback1; every
        // other value gets false and ShareCallback2.
        if (fragment.userType == 1) {
            DialogHelper().showLiveShareDialog(fragment.requireActivity(), true, ShareCallback1(fragment))
        } else {
            DialogHelper().showLiveShareDialog(fragment.requireActivity(), false, ShareCallback2(fragment))
        }
        AppUtil.trackEvent(KBaseAgent.context, "click_share_Live");
    }

    private fun loadGiftList(fragment: LiveRoomFragment, v: View) {
        // Debounced by 1000 ms like the other buttons. The request passes 2 as the second
        // giftlistReq field together with the current user id.
        if (AppUtils.updateViewTime(1000)) {
            // 发送请求
            fragment.apiService.getGiftList(giftlistReq(CacheData.mUserId, 2))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*> ->
                    showGiftListResult(
                        fragment,
                        result
                    )
                }) { error: Throwable ->
                    onGiftListError(
                        fragment,
                        error
                    )
                }
        }

    }

    private fun <T> showGiftListResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "显示礼物列表结果 ${result.code}"
        }

        if (result.code == 0) {
            DialogHelper2().showGiftDialog(
                fragment.requireActivity(),
                result.data as GiftList,
                GiftCallback(fragment),
                CacheData.mSex,
                "直播：礼物面板"
            )
            // The gift tracking event fires only once the list loads and the dialog is shown, not
            // on every tap.
            AppUtil.trackEvent(KBaseAgent.context, "click_gift_Live");
        } else {
            ToastUtil.showToast(result.msg)
        }
    }

    private fun onGiftListError(fragment: LiveRoomFragment, error: Throwable) {
        fragment.logIfEnabled {
            "获取礼物列表错误 - " + error.message
        }
    }

    private fun pickImageFromGallery(fragment: LiveRoomFragment, v: View) {
        // The gallery opens only after WRITE_EXTERNAL_STORAGE is granted. The picker then runs in
        // single-selection mode (1), and its result comes back with request code 188, which the
        // result handler must match.
        PermissionXUtil.check(fragment.activity, {
            openGalleryPicker(fragment)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    }


    private fun openGalleryPicker(fragment: LiveRoomFragment) {
        PictureSelectorUtils.openGallery(fragment)
            .setSelectionMode(1)
            .setPermissionsInterceptListener(PicturePermissionListener())
            .forResult(188)
    }

    /**
     * Follows the anchor stored in CacheData.anchorId, not otherid. The tracking event fires right
     * after the request is sent, whatever its outcome.
     */
    private fun followAnchor(fragment: LiveRoomFragment, v: View) {
        // 发送请求
        fragment.apiService.follow(
            Follow(
                CacheData.mUserId,
                mutableListOf(CacheData.anchorId)
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*> ->
                onFollowResult(
                    fragment,
                    result
                )
            }) { error: Throwable ->
                ToastUtil.showToast(error.message)
            }
        AppUtil.trackEvent(KBaseAgent.context, "click_guanzhu_Live");
    }

    private fun <T> onFollowResult(fragment: LiveRoomFragment, result: HttpResult<T>) {
        fragment.logIfEnabled {
            "关注结果 ${result.code}"
        }

        // On success the follow button is hidden so it cannot be tapped again. On failure it stays
        // visible for a retry.
        if (result.code == 0) {
            ToastUtil.showToast("已成功关注TA")
            val textView =
                fragment.requireView().findViewById<TextView>(R.id.live_follow)
            textView.setVisibility(View.GONE)
        } else {
            ToastUtil.showToast(result.msg)
        }
    }

    /**
     * Flips the shared Constants.locationSwitch between 0 and 1 and swaps the icon to match. Any
     * value other than 1 is treated as 0 and becomes 1, so the flag self-corrects into the
     * two-state range.
     */
    private fun toggleLocationSwitch(fragment: LiveRoomFragment, v: View) {
        if (Constants.locationSwitch == 1) {
            fragment.requireView().findViewById<ImageView>(R.id.live_location_switch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
            Constants.locationSwitch = 0
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.live_location_switch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
            Constants.locationSwitch = 1
        }
    }

    private fun enableRoomNameCursor(fragment: LiveRoomFragment, v: View) {
        fragment.requireView().findViewById<EditText>(R.id.live_edit_roomname).setCursorVisible(true)
    }

    /**
     * Starts the broadcast only after the page data has loaded; if liveData3 is null the tap does
     * nothing. The subscribe call has no error handler, so a failed request reaches RxJava's
     * global error handler instead of a toast.
     */
    private fun startLive(fragment: LiveRoomFragment, v: View) {
        fragment.liveData3?.let { liveData ->
            val locationStatus = if (Constants.locationSwitch == 0) 1 else 0
            fragment.apiService.startLive(
                startliveRqe(
                    CacheData.mUserId,
                    fragment.requireView().findViewById<EditText>(R.id.live_edit_roomname).text.toString(),
                    "",
                    locationStatus
                )
            )
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { result: HttpResult<*> ->
                    onStartLiveResult(
                        fragment,
                        result
                    )
                }
        }
    }

}
