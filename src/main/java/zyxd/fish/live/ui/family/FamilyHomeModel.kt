/*
 * Sends the family module's network requests, one public method per server endpoint, and every
 * method follows the same path. It takes a key from getMethName(), stops if isRequesting reports
 * that key busy, builds or takes the request body, and drops the call when a user id check fails.
 * Otherwise it subscribes to the ApiService observable. Each subscription is composed with
 * SchedulerUtils.ioToMain(), retried through RetryWithDelay, and registered with addDisposable
 * under the same key, so that one key ties together the busy check, the disposable and
 * parseCallback. The caller's RequestDataBack is handed only to isRequesting; results and errors
 * go to parseCallback, and all methods share one lazily created ApiService.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.ChangeGroupOwnerReq
import com.callenia.baselibrary.bean.CreateFamilyReq
import com.callenia.baselibrary.bean.DrawFamilyChestRewardReq
import com.callenia.baselibrary.bean.FamilyBlacklistReq
import com.callenia.baselibrary.bean.FamilyDynamicListReq
import com.callenia.baselibrary.bean.FamilyEditSettingReq
import com.callenia.baselibrary.bean.FamilyHomeReq
import com.callenia.baselibrary.bean.FamilyJoinReq
import com.callenia.baselibrary.bean.FamilyMemberListReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusReceiveReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusReq
import com.callenia.baselibrary.bean.InviteFamilyReq
import com.callenia.baselibrary.bean.RemoveBlacklistReq
import com.callenia.baselibrary.bean.SearchFamilyReq
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.invitePanelListReq
import com.callenia.baselibrary.extras.BooleanExt
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.http.RequestBase
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService

/**
 * 家族模块相关网络请求
 */
class FamilyHomeModel : RequestBase() {
    private val tag = "FamilyHomeModel_"

    /**
     * Created on first access by RetrofitHelper and reused by every request method below. Kotlin's
     * default lazy is synchronized, so first calls made at the same time still build one instance.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    /**
     * 获取家族引导信息
     */
    fun familyGuide(source: String, resultBack: RequestDataBack) {
        // The base class supplies this key, and the method reuses it for the busy check, for
        // addDisposable and for both parseCallback calls. Changing it in one place but not the
        // others would split how this call is tracked.
        val methName = getMethName()
        // When isRequesting returns true for this key (resultBack is passed with it), the method
        // returns without subscribing. A repeat call made while it reports true therefore sends no
        // second request.
        if (isRequesting(methName, resultBack)) {
            return
        }
        // 没有邀请的家族 id 时传空字符串
        val inviteFamilyId = CacheDataUtils.inviteFamilyId
        // Wraps the cached invite id in BooleanExt. Success carries the id when isNoEmpty() holds,
        // and the OtherWise object stands in otherwise.
        val ext: BooleanExt<String> = if (inviteFamilyId.isNoEmpty()) Success(inviteFamilyId) else OtherWise
        // The when has no else branch, so BooleanExt must be sealed. A cached id such as "F100" is
        // sent as-is, while any id for which isNoEmpty() is false is replaced by an empty string.
        val familyId = when (ext) {
            is Success -> ext.data
            OtherWise -> ""
        }
        // AppUtils.getUserId() is read at call time, so a call made before a positive id is
        // available is caught by the check below.
        val m = FamilyHomeReq(AppUtils.getUserId(), familyId)
        // A non-positive user id ends the method silently, with no network call and no
        // parseCallback. This check runs after isRequesting, so whatever that call did for this
        // key is not followed by addDisposable here.
        if (m.userId <= 0) {
            return
        }
        // compose sits before retryWhen, so each retry re-subscribes through the ioToMain
        // transformer as well. The resulting Disposable is stored under methName.
        addDisposable(
            apiService.familyGuide(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // On success, the response goes to parseCallback with a null error, and with
                    // null, 0 and true as the fixed middle arguments.
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    // RxJava reaches this handler only once RetryWithDelay stops retrying and lets
                    // the error through. The response slot is then null and the throwable goes
                    // last.
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 获取家族信息
     */
    fun familyHomePage(familyId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Unlike familyGuide, the family id comes from the caller rather than from CacheDataUtils.
        val m = FamilyHomeReq(AppUtils.getUserId(), familyId)
        if (m.userId <= 0) {
            return
        }
        addDisposable(
            apiService.familyHomePage(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // The success and error calls both pass true here, matching familyGuide.
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 创建家族
     */
    fun createFamily(request: CreateFamilyReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The caller builds the whole CreateFamilyReq. The method only checks that request.a is
        // positive and otherwise returns without sending.
        if (request.a <= 0) {
            return
        }
        addDisposable(
            apiService.createFamily(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 检查创建家族资格
     */
    fun checkCreateFamily(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The body wraps AppUtils.getUserId(), and the guard below checks its a property.
        val m = UserId(AppUtils.getUserId())
        if (m.a <= 0) {
            return
        }
        addDisposable(
            apiService.checkCreateFamily(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // The success call passes false as the fifth argument, unlike familyGuide and
                    // most other methods. The error call below still passes true.
                    parseCallback(it, methName, null, 0, false, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 加入家族
     */
    fun joinFamily(familyId: String, joinType: Int, applyProcessType: Long, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // joinType and applyProcessType go unchanged into FamilyJoinReq, and only the user id is
        // checked.
        val m = FamilyJoinReq(AppUtils.getUserId(), familyId, joinType, applyProcessType)
        if (m.userId <= 0) {
            return
        }
        addDisposable(
            apiService.joinFamily(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // Passes false on success, the same as checkCreateFamily.
                    parseCallback(it, methName, null, 0, false, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 通过邀请加入家族
     */
    fun joinFamilyFromInvite(familyId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Uses the same body type as familyHomePage but targets the invite join endpoint. The
        // family id is the caller's, not the CacheDataUtils.inviteFamilyId that familyGuide reads.
        val m = FamilyHomeReq(AppUtils.getUserId(), familyId)
        if (m.userId <= 0) {
            return
        }
        addDisposable(
            apiService.joinFamilyFromInvite(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // Passes false on success, like joinFamily, while the error path keeps true.
                    parseCallback(it, methName, null, 0, false, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 获取家族设置菜单
     */
    fun familySettingsMenu(familyId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Builds the same FamilyHomeReq as familyHomePage; only the endpoint and the key differ.
        val m = FamilyHomeReq(AppUtils.getUserId(), familyId)
        if (m.userId <= 0) {
            return
        }
        addDisposable(
            apiService.familySettingsMenu(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 编辑保存家族设置
     */
    fun editFamilySettings(request: FamilyEditSettingReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The user id is read from the caller-built request rather than from AppUtils. A request
        // built with a zero or negative id is dropped here without a callback.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.editFamilySettings(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // One of the methods whose success call passes false; the failure call keeps
                    // true.
                    parseCallback(it, methName, null, 0, false, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 家族 退出
     */
    fun leaveFamily(familyId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Sends the current user and the caller's family id, with no check on familyId itself, so
        // an empty id is still sent.
        val m = FamilyHomeReq(AppUtils.getUserId(), familyId)
        if (m.userId <= 0) {
            return
        }
        addDisposable(
            apiService.leaveFamily(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // Both outcomes pass true, so parseCallback handles leaving the same way as
                    // loading the home page.
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 家族 解散
     */
    fun dissolveFamily(familyId: String, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Takes the same FamilyHomeReq shape as leaveFamily; only the endpoint differs.
        val m = FamilyHomeReq(AppUtils.getUserId(), familyId)
        if (m.userId <= 0) {
            return
        }
        addDisposable(
            apiService.dissolveFamily(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 申请加入家族
     */
    fun applyJoinFamily(familyId: String, joinType: Int, applyProcessType: Long, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Builds the same FamilyJoinReq as joinFamily but calls applyJoinFamily. Its success
        // callback passes true where joinFamily passes false.
        val m = FamilyJoinReq(AppUtils.getUserId(), familyId, joinType, applyProcessType)
        if (m.userId <= 0) {
            return
        }
        addDisposable(
            apiService.applyJoinFamily(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 获取家族成员列表
     */
    fun familyMemberList(request: FamilyMemberListReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Only the caller-filled userId is checked, and other fields of FamilyMemberListReq are
        // sent as given.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.familyMemberList(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 按角色获取家族成员列表
     */
    fun familyMemberListByRole(request: FamilyMemberListReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        if (request.userId <= 0) {
            return
        }
        // Same request type and guard as familyMemberList, but sent to the by-role endpoint.
        addDisposable(
            apiService.familyMemberListByRole(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    fun searchFamilyList(request: SearchFamilyReq, resultBack: RequestDataBack) {
        // The keyword is appended to the key, so searches with different keywords are tracked
        // separately. For example, "abc" and "abd" each get their own key, while a second "abc"
        // goes through isRequesting under the same key as the first.
        val methName = getMethName() + request.keyword
        if (isRequesting(methName, resultBack)) {
            return
        }
        // There is no user id guard here, so any search not blocked by isRequesting is sent.
        addDisposable(
            apiService.searchFamilyList(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // The same extended key reaches parseCallback, so the result is matched to the
                    // search keyword that produced it.
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    fun familyShareInfo(request: FamilyHomeReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The FamilyHomeReq is passed in whole rather than built from AppUtils as in
        // familyHomePage, so its userId is whatever the caller set.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.familyShareInfo(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    fun familyInviteOfApp(request: InviteFamilyReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // InviteFamilyReq is sent untouched once its userId is positive.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.familyInviteOfApp(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    fun invitePanelList(request: invitePanelListReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Guards on userId like the other caller-built requests, and returns without a callback
        // when it is not positive.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.invitePanelList(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 获取用户家族相关信息
     */
    fun getUserFamilyInfo(request: UserId, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The caller supplies the UserId body here, unlike checkCreateFamily, and the guard checks
        // its a property.
        if (request.a <= 0) {
            return
        }
        addDisposable(
            apiService.getUserFamilyInfo(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // Passes false on success, like checkCreateFamily and the join methods.
                    parseCallback(it, methName, null, 0, false, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    fun familyBlacklist(request: FamilyBlacklistReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The guard checks the request's a property instead of a userId field.
        if (request.a <= 0) {
            return
        }
        addDisposable(
            apiService.familyBlacklist(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 更换族长
     */
    fun changeGroupOwner(request: ChangeGroupOwnerReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The caller's ChangeGroupOwnerReq is sent unchanged once its userId is positive.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.changeGroupOwner(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    fun removeFamilyBlacklist(request: RemoveBlacklistReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // A non-positive userId stops the call before addDisposable, so nothing is stored under
        // the key.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.removeFamilyBlacklist(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 获取家族动态列表
     */
    fun familyDynamic(request: FamilyDynamicListReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The guard checks request.a, and other fields such as paging are not checked here.
        if (request.a <= 0) {
            return
        }
        addDisposable(
            apiService.familyDynamic(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 获取招募红包列表
     */
    fun getRedPackageRecruitList(request: FamilyRecruitBonusReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Like familyDynamic, the guard reads the a property of the request.
        if (request.a <= 0) {
            return
        }
        addDisposable(
            apiService.getRedPackageRecruitList(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    fun getRedPackageRecruitInlet(resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // The id comes from CacheData.mUserId rather than AppUtils.getUserId() as in the other
        // self-built bodies. The guard therefore tests whatever that cache holds when the method
        // runs.
        val m = UserId(CacheData.mUserId)
        if (m.a <= 0) {
            return
        }
        addDisposable(
            apiService.getRedPackageRecruitInlet(m)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // Both outcomes pass true, and the body holds only the id, so no caller input
                    // reaches this request.
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 获取招募红包详情
     */
    fun getRedPackageRecruitDetail(request: FamilyRecruitBonusReceiveReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // Checked on the caller-set userId, and the rest of FamilyRecruitBonusReceiveReq is
        // forwarded unchanged.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.getRedPackageRecruitDetail(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

    /**
     * 领取家族奖励
     */
    fun drawActiveReward(request: DrawFamilyChestRewardReq, resultBack: RequestDataBack) {
        val methName = getMethName()
        if (isRequesting(methName, resultBack)) {
            return
        }
        // A reward draw with a non-positive userId is never sent, and parseCallback is not called
        // for it.
        if (request.userId <= 0) {
            return
        }
        addDisposable(
            apiService.drawActiveReward(request)
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({
                    // The draw goes through RetryWithDelay like every other request, so a failed
                    // attempt may be sent again before the error reaches parseCallback.
                    parseCallback(it, methName, null, 0, true, null)
                }, {
                    parseCallback(null, methName, null, 0, true, it)
                }), methName
        )
    }

}
