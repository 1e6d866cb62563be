/*
 * Drives the family feature's screens. It turns user actions into requests on a lazily created
 * FamilyHomeModel and reacts to each RequestDataBack result. Most methods share one shape: call
 * the model, then on success either forward code, message and payload to a caller's CallBackAny,
 * push the result into the optional FamilyHomeView, or act directly by showing toasts and dialogs
 * and navigating from the top activity. Joining shares state through
 * CacheDataUtils.inviteFamilyId: joinFamily takes the invite path when it matches, and successful
 * joins or handled guides clear it. Joins and leaves also post EventFamilyStatus on EventBus.
 */
package zyxd.fish.live.ui.family

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.ChangeGroupOwnerReq
import com.callenia.baselibrary.bean.CheckCreateFamilyRepo
import com.callenia.baselibrary.bean.CreateFamilyReq
import com.callenia.baselibrary.bean.CreateFamilyRepo
import com.callenia.baselibrary.bean.DrawFamilyChestRewardReq
import com.callenia.baselibrary.bean.FamilyBlacklistReq
import com.callenia.baselibrary.bean.FamilyDynamicListReq
import com.callenia.baselibrary.bean.FamilyEditSettingReq
import com.callenia.baselibrary.bean.FamilyGuideRepo
import com.callenia.baselibrary.bean.FamilyHomeRepo
import com.callenia.baselibrary.bean.FamilyHomeReq
import com.callenia.baselibrary.bean.FamilyMemberListReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusReceiveReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusReq
import com.callenia.baselibrary.bean.FamilySettingRepo
import com.callenia.baselibrary.bean.InviteFamilyReq
import com.callenia.baselibrary.bean.JoinGroupInviteRepo
import com.callenia.baselibrary.bean.JoinGroupRepo
import com.callenia.baselibrary.bean.RemoveBlacklistReq
import com.callenia.baselibrary.bean.SearchFamilyReq
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.bean.invitePanelListData
import com.callenia.baselibrary.bean.invitePanelListReq
import com.callenia.baselibrary.event.EventFamilyStatus
import com.callenia.baselibrary.event.FamilyRecruitBonusRefreshEvent
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.ActivityUtils
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.callback.CallbackIntString
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.dialog.RecommendJoinFamilyDialog
import zyxd.fish.live.ui.activity.HomePage
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil

/**
 * A presenter built without a view still works for every callback-based method. Only
 * familyHomePage and familySettingsMenu deliver results through the view, and they drop the result
 * when the view is null.
 */
class FamilyHomePresenter(val view: FamilyHomeView? = null) {
    private val TAG = "FamilyHomePresenter_"

    /**
     * Created on first use, so a presenter that never sends a request has no model until onDestroy
     * touches it.
     */
    private val model by lazy { FamilyHomeModel() }

    /**
     * Reports a pv and a uv click event for the join button of a join dialog, picked by sex and by
     * the dialog text. With CacheData.mSex equal to 0 the text is checked for 魅力等级, otherwise for
     * 财富等级. A match reports the melicaifu events; anything else, including an empty text, reports
     * the glysq events.
     */
    fun joinDot(text: String) {
        if (CacheData.mSex == 0) {
            if (text.contains("魅力等级", true)) {
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_melicaifuTK_joinBT_female_pv.eventID)
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_melicaifuTK_joinBT_female_uv.eventID)
            } else {
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_glysqTK_joinBT_female_pv.eventID)
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_glysqTK_joinBT_female_uv.eventID)
            }
        } else {
            if (text.contains("财富等级", true)) {
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_melicaifuTK_joinBT_male_pv.eventID)
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_melicaifuTK_joinBT_male_uv.eventID)
            } else {
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_glysqTK_joinBT_male_pv.eventID)
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_glysqTK_joinBT_male_uv.eventID)
            }
        }
    }

    /**
     * 调用加入家族流程
     * @param isRecruitJoin 是否为招募红包入口触发的加入
     * @param joinType 加入类型
     */
    fun joinFamily(familyId: String, isRecruitJoin: Boolean = false, joinType: Int = 0) {
        val inviteFamilyId = CacheDataUtils.inviteFamilyId
        //与邀请id一致
        if (inviteFamilyId.isNoEmpty() && inviteFamilyId.equals(familyId, true)) {
            joinFamilyFromInvite(familyId)
            return
        }
        // Any other family goes through a direct join request. That request clears the cached
        // invite id on success, because keepInvite stays false.
        joinFamilyReq(familyId, isRecruitJoin = isRecruitJoin, joinType = joinType)
    }

    /**
     * Loads the family home data and hands it to the view. A null payload, a missing view or a
     * failed request leaves the view untouched, and the response code is not checked.
     */
    fun familyHomePage(familyId: String) {
        model.familyHomePage(familyId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (obj == null) return
                val data = obj as FamilyHomeRepo
                val view = view ?: return
                view.familyHomeSuccess(data)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })
    }

    //检测是否可创建家族
    fun checkCreateFamily() {
        // Names the presenter for the dialog below; inside the anonymous callback, this would
        // refer to the RequestDataBack object.
        val presenter = this@FamilyHomePresenter
        model.checkCreateFamily(object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                // Code 0 means creation is allowed, so the create screen opens from the current
                // top activity.
                if (code == 0) {
                    MFGT.gotoCreateFamilyActivity(ActivityUtils.getTopActivity())
                    return
                }
                // Code 20 carries recommended families. They are copied into a mutable list and
                // shown in a dialog together with this presenter and msg. A null payload under
                // code 20 shows nothing.
                if (code == 20) {
                    if (obj == null) return
                    val checkFamilyRepo = obj as CheckCreateFamilyRepo
                    FamilyDialog().recommendCreateFamilyDialog(
                        ActivityUtils.getTopActivity(),
                        checkFamilyRepo.recommendFamilies.toMutableList(),
                        presenter,
                        msg,
                        null
                    )
                    return
                }

                // Every other success code goes to the shared error handler with the server
                // message.
                SettingUtil.errorCode(code, ActivityUtils.getTopActivity(), msg)
            }

            // Transport failures only show a toast, and only when a message exists.
            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                if (errorMsg != null) {
                    ToastUtil.showToast(errorMsg)
                }
            }
        })
    }

    //创建家族
    fun createFamily(request: CreateFamilyReq, activity: Activity?) {
        model.createFamily(request, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                // The loading view is closed on success and on failure alike. A non-zero success
                // code closes it without showing any message.
                MyLoadViewManager.close()
                // Only code 0 with a payload continues to the chat screen, which receives data.b
                // and a source label.
                if (code == 0) {
                    if (obj == null) return
                    // The create screen is finished once the chat is started from it (a page
                    // finished first is still the top one, and the jump skips a finished page).
                    val data = obj as CreateFamilyRepo
                    MFGT.gotoFamilyChatActivity(
                        activity,
                        data.b,
                        "创建家族成功"
                    ) { activity?.finish() }

                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                MyLoadViewManager.close()
                if (errorMsg != null) {
                    ToastUtil.showToast(errorMsg)
                }
            }
        })
    }

    //直接加入家族默认joinType=0
    private fun joinFamilyReq(familyId: String, keepInvite: Boolean = false, joinType: Int = 0, otherId: Long = 0L, isRecruitJoin: Boolean = false) {
        // Sends the join request. joinFamily uses joinType 0 by default, while joinFamily1v1
        // passes 1 with its second argument as otherId. If the server answers with code 19, the
        // same familyId, joinType and otherId are reused for the application.
        model.joinFamily(familyId, joinType, otherId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (code == 0) {
                    // Code 0 sets both preference flags to true first, whether or not a payload
                    // follows.
                    SpUtils2.putBoolean(SpKey.KEY_FAMILY_CAR, true)
                    SpUtils2.putBoolean(SpKey.KEY_FAMILY_GIFT, true)
                    if (msg != null) {
                        SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                    }
                    // The joined status event and the jump to the group chat happen only when the
                    // payload carries a groupId. A join without one still shows the message and
                    // clears the cached state below.
                    if (obj != null) {
                        val data = obj as JoinGroupRepo
                        val groupId = data.groupId
                        if (groupId != null) {
                            EventBus.getDefault().post(EventFamilyStatus(1))
                            MFGT.gotoFamilyChatActivity(
                                ActivityUtils.getTopActivity(),
                                groupId,
                                "加入家族"
                            )
                        }
                    }
                    // The cached invite id survives only when the caller asks to keep it, as
                    // joinFamily1v1 does.
                    if (!keepInvite) {
                        CacheDataUtils.inviteFamilyId = ""
                    }
                    
                    // 如果是从招募红包入口加入的家族，通知刷新
                    if (isRecruitJoin) {
                        EventBus.getDefault().post(FamilyRecruitBonusRefreshEvent(true))
                    }
                    return
                }
                // Code 19 opens the apply dialog instead. Its confirm action sends applyJoinFamily
                // with the same arguments and reports the join click with the family name, or with
                // an empty text when the name is null, which selects the glysq events.
                if (code == 19) {
                    if (obj == null) return
                    val data = obj as JoinGroupRepo
                    val presenter = this@FamilyHomePresenter
                    FamilyDialog().joinApplyDialog(
                        ActivityUtils.getTopActivity(),
                        data
                    ) {
                        presenter.applyJoinFamily(familyId, joinType, otherId)
                        presenter.joinDot(data.name ?: "")
                    }
                    return
                }

                // Remaining codes go to the shared error handler, and the cached invite id is
                // kept.
                SettingUtil.errorCode(code, ActivityUtils.getTopActivity(), msg)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                if (errorMsg != null) {
                    ToastUtil.showToast(errorMsg)
                }
            }
        })
    }

    //邀请加入
    fun joinFamilyFromInvite(familyId: String) {
        // Joins through the invite endpoint, reached from joinFamily when the family matches the
        // cached invite id. Code 0 clears that id even when no chat can be opened.
        model.joinFamilyFromInvite(familyId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (code == 0) {
                    if (msg != null) {
                        SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                    }

                    if (obj != null) {
                        val data = obj as JoinGroupInviteRepo
                        // The chat jump passes the payload's inviteCode where other jumps pass a
                        // group id. An empty inviteCode skips navigation, but the success message
                        // has already been shown.
                        if (data.inviteCode.isNoEmpty()) {
                            MFGT.gotoFamilyChatActivity(
                                ActivityUtils.getTopActivity(),
                                data.inviteCode!!,
                                "邀请推荐家族弹窗"
                            )
                        }
                    }

                    CacheDataUtils.inviteFamilyId = ""
                    return
                }

                SettingUtil.errorCode(code, ActivityUtils.getTopActivity(), msg)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                if (errorMsg != null) {
                    ToastUtil.showToast(errorMsg)
                }
            }
        })
    }

    //获取设置菜单
    fun familySettingsMenu(familyId: String) {
        // Fetches the settings menu for the view. Null payloads and failures are dropped silently,
        // and the code is not checked.
        model.familySettingsMenu(familyId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (obj == null) return
                val data = obj as FamilySettingRepo
                view?.familySettingsSuccess(data)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })

    }

    //修改家族设置
    fun editFamilySettings(req: FamilyEditSettingReq, string: CallbackIntString?) {
        model.editFamilySettings(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                // The server message is shown as success for code 0 and through the error handler
                // otherwise, but only when a message exists.
                if (msg != null) {
                    if (code == 0) {
                        SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                    } else {
                        SettingUtil.errorCode(code, ActivityUtils.getTopActivity(), msg)
                    }
                }

                // The caller's callback receives the code and message in every success case, after
                // any message display.
                string?.onCallback(code, msg)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                if (errorMsg != null) {
                    ToastUtil.showToast(errorMsg)
                }
                // Failures forward errorCode and errorMsg through the same callback after the
                // toast, so the caller hears about both outcomes.
                string?.onCallback(errorCode, errorMsg)
            }
        })

    }

    //离开家族
    fun leaveFamily(familyId: String) {
        model.leaveFamily(familyId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                // The left-family status event and the message depend only on msg being non-null.
                // The jump to the home chat tab needs code 0. Failures are ignored.
                if (msg != null) {
                    EventBus.getDefault().post(EventFamilyStatus(0))
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                }
                if (code == 0) {
                    gotoHomeChatTab()
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })
    }

    //解散家族
    fun dissolveFamily(familyId: String) {
        model.dissolveFamily(familyId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                // Works like leaveFamily without the status event: message when present, home chat
                // tab on code 0, failures ignored.
                if (msg != null) {
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                }
                if (code == 0) {
                    gotoHomeChatTab()
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })
    }

    //申请加入
    fun applyJoinFamily(familyId: String, joinType: Int, otherId: Long) {
        // Called from the code 19 dialog in joinFamilyReq. It only shows the server message,
        // whatever the code, and does not navigate or change cached state.
        model.applyJoinFamily(familyId, joinType, otherId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (msg != null) {
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })
    }

    //点击领取宝箱奖励
    fun drawActiveReward(familyId: String, chestId: String, callBackAny: CallBackAny) {
        // The request is built from the cached user id and the chest id.
        val req = DrawFamilyChestRewardReq(CacheData.mUserId, chestId)
        model.drawActiveReward(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                // The callback gets code, message and payload before the message is shown.
                // Failures reach neither the callback nor the user.
                callBackAny?.onBack(code, msg, obj)
                if (msg != null) {
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })

    }

    //家族成员列表
    fun familyMemberList(req: FamilyMemberListReq, any: CallBackAny?) {
        // Forwards every successful response whatever its code, so callers must check the code
        // themselves. Failures never reach the callback.
        model.familyMemberList(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                any?.onBack(code, msg, obj)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })
    }

    //家族成员(根据角色获取)
    fun familyMemberListByRole(req: FamilyMemberListReq, any: CallBackAny?) {
        // Same forwarding as familyMemberList, against the role-based member request.
        model.familyMemberListByRole(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                any?.onBack(code, msg, obj)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })
    }

    /**
     * Used after leaving or dissolving a family. When the top screen is not HomePage, it opens the
     * home activity and finishes that screen, so a top activity must exist in that case. The chat
     * tab event is sent in both cases.
     */
    fun gotoHomeChatTab() {
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity !is HomePage) {
            MFGT.gotoHomeActivity(topActivity!!)
            topActivity.finish()
        }
        AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
    }

    fun familyGuide(source: String, any: CallBackAny?) {
        // Loads guide data for the given source tag. A null payload reaches no one, and the code
        // is forwarded unchecked.
        model.familyGuide(source, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (obj == null) return
                any?.onBack(code, msg, obj)
                // The callback has already run when a handled guide clears the cached invite id,
                // so code inside the callback still sees the id.
                if ((obj as FamilyGuideRepo).handled) {
                    CacheDataUtils.inviteFamilyId = ""
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {

            }
        })
    }


    /**
     * Both outcomes reach the callback: success with the server code, failure with errorCode and
     * errorMsg.
     */
    fun getUserFamilyInfo(callBackAny: CallBackAny) {
        val userId = UserId(AppUtils.getUserId())
        model.getUserFamilyInfo(userId, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                callBackAny.onBack(code, msg, obj)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                callBackAny.onBack(errorCode, errorMsg, obj)
            }
        })
    }


    //有邀请家族id时检测并弹出推荐家族弹窗
    fun familyGuideInvite(homePresenter: FamilyHomePresenter) {
        // Does nothing without a cached invite id, so no guide request is sent.
        if (CacheDataUtils.inviteFamilyId.isEmpty()) return
        // Runs the guide request with this class's name as the source. Because familyGuide may
        // clear the invite id afterwards, the dialog may appear only once per id.
        familyGuide("FamilyHomePresenter", object : CallBackAny {
            override fun onBack(code: Int, messgae: String?, obj: Any?) {
                if (obj == null) return
                val data = obj as FamilyGuideRepo
                // A dialog appears only for code 0 with recommendInfo present. The top activity
                // must be a FragmentActivity for the cast to succeed.
                if (code != 0 || data.recommendInfo == null) return
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.run {
                    val dialog = RecommendJoinFamilyDialog.newInstance(data.recommendInfo, null)
                    dialog.show(
                        (this as FragmentActivity).supportFragmentManager,
                        "RecommendJoinFamilyDialog"
                    )
                }
            }
        })
    }

    //查询家族列表
    fun searchFamilyList(req: SearchFamilyReq, any: CallBackAny?) {
        // Both outcomes reach the callback. Failures pass errorCode with a null payload, so the
        // callback must handle a null obj.
        model.searchFamilyList(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                any?.onBack(code, msg, obj)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                any?.onBack(errorCode, errorMsg, null)
            }
        })
    }

    //查询家族分享信息
    fun familyShareInfo(familyId: String, any: CallBackAny?) {
        // Builds the request from the cached user id and familyId. Success is forwarded whatever
        // the code, and a failure only shows a toast without calling back.
        val req = FamilyHomeReq(CacheData.mUserId, familyId)
        model.familyShareInfo(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                any?.onBack(code, msg, obj)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }

            }
        })
    }

    //向好友发送邀请，成功后进入私聊
    fun familyInviteOfAppList(bean: invitePanelListBean?, any: CallBackAny?) {
        // A null bean sends nothing.
        if (bean == null) return
        familyInviteOfApp(bean.userId, object : CallBackAny {
            override fun onBack(code: Int, message: String?, obj: Any?) {
                // The caller's callback runs first with every result. Only code 0 opens a private
                // chat with the bean's user id, nickname and avatar.
                any?.onBack(code, message, obj)
                if (code == 0) {
                    AppUtil.startChatActivity(
                        bean.userId,
                        bean.nickname,
                        bean.avatar,
                        "家族邀请"
                    )
                }
            }
        })
    }

    //向好友发出邀请加入家族
    fun familyInviteOfApp(l: Long, any: CallBackAny?) {
        // The request pairs the cached user id with l.
        val req = InviteFamilyReq(CacheData.mUserId, l)
        model.familyInviteOfApp(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                // The callback runs before the message is shown. Failures only show a toast and
                // never call back, so familyInviteOfAppList opens no chat on failure.
                any?.onBack(code, msg, obj)
                if (msg != null) {
                    SettingUtil.successCode(ActivityUtils.getTopActivity(), msg)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    //从1v1私聊的邀请消息加入家族
    fun joinFamily1v1(familyId: String, l: Long, pre: FamilyHomePresenter) {
        // Checks through MFGT.checkIsInFamilyChatJoin first. Code 0 opens the chat with familyId
        // itself. Any other code sends a join request with joinType 1 and l as otherId. keepInvite
        // is true there, so the cached invite id stays after joining, and isRecruitJoin stays
        // false.
        MFGT.checkIsInFamilyChatJoin(familyId) { code ->
            if (code == 0) {
                MFGT.gotoFamilyChatActivity(
                    ActivityUtils.getTopActivity(),
                    familyId,
                    "私聊页面邀请消息跳转"
                )

            } else {
                // 主动加入家族
                joinFamilyReq(familyId, keepInvite = true, joinType = 1, otherId = l)
            }
        }
    }

    //从1v1面板展示可邀请家族的成员
    fun invitePanelListFirst(any: CallBackAny?) {
        // 保存当前presenter引用以供闭包使用
        val presenter = this@FamilyHomePresenter
        // Requests the invite panel with the cached user id and the fixed arguments 1 and 1.
        invitePanelList(
            invitePanelListReq(CacheData.mUserId, 1, 1),
            object : CallBackAny {
                override fun onBack(code: Int, message: String?, obj: Any?) {
                    // The caller hears every result. On code 0 the payload is cast to
                    // invitePanelListData and shown in the invite dialog with this presenter,
                    // provided a top activity exists.
                    any?.onBack(code, message, obj)
                    if (code == 0) {
                        val beanlist = obj as invitePanelListData
                        ActivityUtils.getTopActivity()?.let {
                            DialogHelper().showFamilyInvite(
                                ActivityUtils.getTopActivity()!!,
                                beanlist,
                                presenter  // 传递presenter引用
                            )
                        }
                    }
                }
            })
    }

    //从1v1面板展示可邀请家族的成员
    fun invitePanelList(req: invitePanelListReq, any: CallBackAny?) {
        // Forwards every success regardless of code. Failures only show a toast.
        model.invitePanelList(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                any?.onBack(code, msg, obj)
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    //家族黑名单
    fun familyBlacklist(req: FamilyBlacklistReq, any: CallBackAny?) {
        // Results reach the callback only for code 0. Other success codes are dropped silently,
        // and failures show a toast without calling back.
        model.familyBlacklist(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (code == 0) {
                    any?.onBack(code, msg, obj)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    //更改家族群主
    fun changeGroupOwner(req: ChangeGroupOwnerReq, any: CallBackAny?) {
        // The server message is shown as success whenever one is present, whatever the code. The
        // callback fires only for code 0, and failures show a toast.
        model.changeGroupOwner(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                msg?.let { SettingUtil.successCode(ActivityUtils.getTopActivity(), it) }

                if (code == 0) {
                    any?.onBack(code, msg, obj)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    //取消拉黑
    fun removeFamilyBlacklist(req: RemoveBlacklistReq, any: CallBackAny?) {
        // Same message-then-callback order as changeGroupOwner: message on any code, callback only
        // on code 0.
        model.removeFamilyBlacklist(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                msg?.let {
                    SettingUtil.successCode(
                        ActivityUtils.getTopActivity(),
                        it
                    )
                }

                if (code == 0) {
                    any?.onBack(code, msg, obj)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    //动态列表
    fun familyDynamic(req: FamilyDynamicListReq, any: CallBackAny?) {
        // Only code 0 reaches the callback. Other success codes show nothing at all, and failures
        // show a toast.
        model.familyDynamic(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (code == 0) {
                    any?.onBack(code, msg, obj)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    /**
     * 获取家族招募红包列表
     */
    fun getRedPackageRecruitList(req: FamilyRecruitBonusReq, any: CallBackAny?) {
        // Forwards the list only for code 0, and a toast reports failures.
        model.getRedPackageRecruitList(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (code == 0) {
                    any?.onBack(code, msg, obj)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    /**
     * 获取招募红包入口信息
     */
    fun getRedPackageRecruitInlet(any: CallBackAny?) {
        // Same code-0-only forwarding as the list request. The request carries no arguments from
        // this side.
        model.getRedPackageRecruitInlet(object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (code == 0) {
                    any?.onBack(code, msg, obj)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    /**
     * 家族招募红包领取详情
     */
    fun getRedPackageRecruitDetail(req: FamilyRecruitBonusReceiveReq, any: CallBackAny?) {
        // Same code-0-only forwarding, with a toast on failure.
        model.getRedPackageRecruitDetail(req, object : RequestDataBack {
            override fun onSuccess(
                obj: Any?,
                msg: String?,
                subMsg: String?,
                code: Int,
                count: Int?,
                ext: Any?,
                pos: Int
            ) {
                if (code == 0) {
                    any?.onBack(code, msg, obj)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, obj: Any?, pos: Int) {
                errorMsg?.let { ToastUtil.showToast(it) }
            }
        })
    }

    /**
     * Releases the model. Because model is lazy, calling this on a presenter that never sent a
     * request creates the model first and then destroys it.
     */
    fun onDestroy() {
        model?.onDestroy()
    }
}
