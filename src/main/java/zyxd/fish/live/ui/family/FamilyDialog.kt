/*
 * Builds and shows the family popups and bottom sheets through the shared AlertDialog builder.
 * Results go back to callers through MsgCallback codes, presenter requests or navigation. All of
 * these dialogs share the single dialog field: every public method that opens one first calls
 * resetDialog, which closes whatever is still showing and refuses to go on when the activity is
 * finishing, then stores the new dialog so dismiss() and the click handlers close the right one.
 * The member sheets use the viewer's role code and the target's state to pick which buttons appear
 * and what each label says. The join settings sheet edits a FamilySettingRepo in place and opens a
 * wheel picker whose positions are kept in checkPos1 and checkPos2 on this instance.
 */
package zyxd.fish.live.ui.family

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyMemberItem
import com.callenia.baselibrary.bean.FamilySettingApplyRepo
import com.callenia.baselibrary.bean.FamilySettingRepo
import com.callenia.baselibrary.bean.FamilyShareInfoRepo
import com.callenia.baselibrary.bean.FamilyUserDataInfoRepo
import com.callenia.baselibrary.bean.ForbidFamilyReq
import com.callenia.baselibrary.bean.JoinGroupRepo
import com.callenia.baselibrary.bean.OutFamilyReq
import com.callenia.baselibrary.bean.RecommendFamilyInfo
import com.callenia.baselibrary.bean.SetRoleReq
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter
import com.callenia.baselibrary.widget.datepicker.widget.WheelView
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils

import me.jessyan.autosize.utils.AutoSizeUtils

import zyxd.fish.live.callback.CallbackFamilySetInfo
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.HomePage
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ShareUtils
import zyxd.fish.live.web.MyWebManager

class FamilyDialog {
    private val tag = "家族弹框管理_"
    private var mContext: Activity? = null

    /**
     * Holds the dialog this instance currently owns. Only the class writes it, and resetDialog
     * clears it before each new dialog is built, so a caller reading it sees the latest dialog or
     * null.
     */
    var dialog: AlertDialog? = null
        private set
    /**
     * A single adapter reused by every recommend dialog this instance opens; setList swaps in the
     * new rows each time.
     */
    private val recommendAdapter = FamilyRecommendAdapter()

    /**
     * 修改签名
     */
    fun familySignDialog(
        mContext: Activity?,
        isSet: Boolean,
        isExamine: Boolean,
        txt: String,
        familyId: String
    ): AlertDialog? {
        // Returns here when the activity is finishing, so no dialog is attached to a dying window;
        // any earlier dialog has already been closed by this call.
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_look_family_sign)
            .setText(R.id.dialogSub, if (txt.isNoEmpty()) txt else AppUtils.getString(R.string.family_sign_default))
            .setText(R.id.dialogKnow, if (isSet) "去编辑" else AppUtils.getString(R.string.i_know))
            .setOnClickListener(R.id.dialogKnow) {
                dismiss()
                // Only callers with isSet reach the edit path. While isExamine is true, a toast is
                // shown instead of the edit screen; otherwise the edit screen opens with the
                // current text prefilled.
                if (isSet) {
                    if (isExamine) {
                        ToastUtil.showToast(AppUtils.getString(R.string.family_edit_tost))
                    } else {
                        MFGT.gotoFamilyEditSignActivity(mContext, familyId, txt)
                    }
                }
            }
            .fullWidth()
            .location()
            .fromBottom(true)
            .setCancelable(true)
            .show()
        return dialog
    }

    /**
     * 推荐加入家族弹框
     */
    fun recommendCreateFamilyDialog(mContext: Activity?, dataRes: MutableList<RecommendFamilyInfo>, pre: FamilyHomePresenter, content: String?, callback: MsgCallback?): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        // Preselects the first family so the join button has a target even if the user never taps
        // a row. An empty list leaves nothing chosen, and the join button then joins nothing.
        if (dataRes.size > 0) {
            dataRes[0].isChose = true
        }
        // Kept in a local val so the RecyclerView can be looked up right after show(). The field
        // is only assigned at the end, and the dismiss() calls inside the click handlers act on
        // that field when they run later.
        val dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_create_family_recommend)
            .setText(R.id.joinSubtitle, content ?: "您的xx等级不足，暂时无法创建家族")
            .setOnClickListener(R.id.joinClose) { dismiss() }
            .setOnClickListener(R.id.joinSure) {
                dismiss()
                // Reports 1 before any join request is made, so the caller hears of the choice
                // whatever those requests return.
                callback?.onUpdate(1)
                // Joins every row whose isChose flag is set; after any row tap, setCheck leaves
                // exactly one such row.
                recommendAdapter.data.forEach { info ->
                    if (info.isChose) {
                        pre.joinFamily(info.familyId)
                    }
                }
            }
            .show()
        val recyclerView = dialog.getView<RecyclerView>(R.id.joinRecycler)
        recyclerView?.run {
            isNestedScrollingEnabled = true
            layoutManager = LayoutManagerUtil.getHorizontalLinearLayoutManager(mContext!!)
            adapter = recommendAdapter
            setHasFixedSize(true)
            // Prevents a second 20dp spacing decoration from stacking on a list that already has
            // one.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(AutoSizeUtils.dp2px(mContext, 20f), 0)
                )
            }
        }
        recommendAdapter.setList(dataRes)
        // A tap moves the single selection to the tapped row.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            recommendAdapter.setCheck(position)
        }
        this@FamilyDialog.dialog = dialog
        return dialog
    }

    /**
     * Renders each recommended family as a card with a name, a rounded icon and a chosen frame,
     * and keeps the single-choice state through setCheck.
     */
    inner class FamilyRecommendAdapter : BaseQuickAdapter<RecommendFamilyInfo, BaseViewHolder>(
        R.layout.threexdjy_item_recommend_family, null
    ) {
        override fun convert(holder: BaseViewHolder, item: RecommendFamilyInfo) {
            val choseBg = holder.getView<RoundFrameLayout>(R.id.familyReChoseBg)
            // The chosen frame is shown or hidden on every bind, so recycled cards never keep
            // another row's highlight.
            if (item.isChose) {
                visible(choseBg)
            } else {
                gone(choseBg)
            }
            // A null name is shown as an empty string.
            holder.setText(R.id.familyReTv, if (item.familyName != null) item.familyName!! else "")
            // The icon is loaded only for a non-empty URL, with corners rounded by 6.
            if (item.familyIcon.isNoEmpty()) {
                GlideUtilNew.loadRound(holder.getView<ImageView>(R.id.familyReImg), item.familyIcon, GlideEnum.ALL, 6)
            }
        }

        /**
         * Marks only the row at position as chosen and then redraws all rows. For example, with
         * three rows and position 2, rows 0 and 1 end false and row 2 ends true. A position
         * outside the list leaves every row unchosen.
         */
        fun setCheck(position: Int) {
            data.forEachIndexed { index, info ->
                if (index != position) {
                    info.updateChecked(false)
                }
                info.updateChecked(position == index)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Closes whichever dialog the field holds at the moment of the call. Handlers call this rather
     * than closing the builder result they were created with.
     */
    fun dismiss() {
        DialogManger.dismiss(dialog)
    }

    /**
     * Closes and forgets the previous dialog, then reports whether the activity can still host a
     * new one. Any exception raised while closing is printed and ignored so the page check still
     * runs. A false result makes every public builder return null.
     */
    private fun resetDialog(activity: Activity?): Boolean {
        try {
            dialog?.run {
                // isShowing is checked first, so a dialog that is already hidden is simply dropped
                // from the field.
                if (isShowing) DialogManger.dismiss(dialog)
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return !AppUtils.isPageFinish(activity)
    }

    /**
     * 加入家族申请弹框
     */
    fun joinApplyDialog(mContext: Activity?, data: JoinGroupRepo, callback: MsgCallback?): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_style_family)
            .setText(R.id.dialogTitle, data.groupId ?: AppUtils.getString(R.string.charge_title))
            .setText(R.id.dialogSub, data.name ?: "未达到加入该家族的条件：")
            .setOnClickListener(R.id.dialogCancel) { dismiss() }
            .setOnClickListener(R.id.dialogClose) { dismiss() }
            .setOnClickListener(R.id.dialogSure) {
                dismiss()
                // Only the sure button reports 1; the cancel and close buttons just dismiss.
                callback?.onUpdate(1)
            }
            .show()
        return dialog
    }

    /**
     * 有签约的退房间提示
     */
    fun familySignExitDialog(mContext: Activity?, callback: MsgCallback?): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_close_live)
            .setText(R.id.tv_title, AppUtils.getString(R.string.self_retain_title))
            .setOnClickListener(R.id.btn_cancel) { dismiss() }
            .setOnClickListener(R.id.btn_sure) {
                dismiss()
                // Confirming reports 1 to the caller; cancel only closes the dialog.
                callback?.onUpdate(1)
            }
            .show()
        return dialog
    }

    /**
     * 解散家族
     */
    fun dismissFamilyDialog(mContext: Activity?, callback: MsgCallback?): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_style_family)
            .setText(R.id.dialogSub, AppUtils.getString(R.string.family_dismiss_tip))
            .setText(R.id.dialogSure, AppUtils.getString(R.string.cancel))
            .setText(R.id.dialogCancel, AppUtils.getString(R.string.dialog_dismiss))
            .setOnClickListener(R.id.dialogCancel) {
                dismiss()
                // The callback receives 1 only after the dialog has been closed.
                callback?.onUpdate(1)
            }
            .setOnClickListener(R.id.dialogClose) { dismiss() }
            .setOnClickListener(R.id.dialogSure) { dismiss() }
            .show()
        return dialog
    }

    /**
     * 退出家族
     */
    fun outFamilyDialog(mContext: Activity?, callback: MsgCallback?): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_style_family)
            .setText(R.id.dialogSub, AppUtils.getString(R.string.family_out_tip))
            .setText(R.id.dialogSure, AppUtils.getString(R.string.cancel))
            .setText(R.id.dialogCancel, AppUtils.getString(R.string.dialog_out))
            .setOnClickListener(R.id.dialogCancel) {
                dismiss()
                callback?.onUpdate(1)
            }
            .setOnClickListener(R.id.dialogClose) { dismiss() }
            .setOnClickListener(R.id.dialogSure) { dismiss() }
            .show()
        return dialog
    }

    /**
     * 清除家族消息
     */
    fun CleanMsgFamilyDialog(mContext: Activity?, callback: MsgCallback?): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_style_family)
            .setText(R.id.dialogSub, "清除家族消息后，家族历史聊天消息将全部被清空，确定要清除吗？")
            .setText(R.id.dialogSure, AppUtils.getString(R.string.cancel))
            .setText(R.id.dialogCancel, AppUtils.getString(R.string.sure))
            .setOnClickListener(R.id.dialogCancel) {
                dismiss()
                callback?.onUpdate(1)
            }
            .setOnClickListener(R.id.dialogClose) { dismiss() }
            .setOnClickListener(R.id.dialogSure) { dismiss() }
            .show()
        return dialog
    }

    /**
     * 家族申请设置
     */
    fun joinSettingsDialog(mContext: Activity?, repo: FamilySettingRepo?, info: CallbackFamilySetInfo?): AlertDialog? {
        // resetDialog runs before the null check, so a null repo still closes the previous dialog
        // before this returns null.
        if (!resetDialog(mContext)) {
            return null
        }
        if (repo == null) return null
        this@FamilyDialog.mContext = mContext
        // These defaults apply when the repo has no saved choice. The title is the value the
        // picker matches against; the content is the text shown in the row.
        var choseLev1 = "1"
        var choseLevTxt1 = "财富等级Lv.1"
        var choseLev2 = "1"
        var choseLevTxt2 = "魅力等级Lv.1"
        // Fills in the two chosen conditions. Saved members take priority. Otherwise the first
        // entries of approvedList and pendingList seed them, and a fresh two-entry members list is
        // written back into repo. For example, with no members, an approvedList whose first title
        // is 3 and an empty pendingList, condition 1 becomes 3 and condition 2 keeps the defaults.
        run {
            if (repo.members != null && repo.members!!.size > 0) {
                // Each index points at the last member whose sortOrder matches 1 or 2, or at 0
                // when none matches. So a one-entry list feeds both conditions from that same
                // entry.
                val index1 = getChoseIndex(1, repo.members)
                val index2 = getChoseIndex(2, repo.members)
                choseLev1 = repo.members!![index1].title ?: "1"
                choseLevTxt1 = repo.members!![index1].content ?: "财富等级Lv.1"
                choseLev2 = repo.members!![index2].title ?: "1"
                choseLevTxt2 = repo.members!![index2].content ?: "魅力等级Lv.1"
                // Skips the seeding below so saved members are not overwritten.
                return@run
            }
            if (repo.approvedList != null && repo.approvedList!!.size > 0) {
                choseLev1 = repo.approvedList!![0].title ?: "1"
                choseLevTxt1 = repo.approvedList!![0].content ?: "财富等级Lv.1"
            }
            if (repo.pendingList != null && repo.pendingList!!.size > 0) {
                choseLev2 = repo.pendingList!![0].title ?: "1"
                choseLevTxt2 = repo.pendingList!![0].content ?: "魅力等级Lv.1"
            }
            repo.members = mutableListOf(
                FamilySettingApplyRepo(1, choseLev1, choseLevTxt1),
                FamilySettingApplyRepo(2, choseLev2, choseLevTxt2)
            )
        }
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_family_apply)
            .setOnClickListener(R.id.dialogClose) { dismiss() }
            .setText(R.id.condition1, choseLevTxt1)
            .setText(R.id.condition2, choseLevTxt2)
            .setOnClickListener(R.id.condition1Ll) {
                // Opens the picker over approvedList with the current choice preselected. The
                // lambda receives the picked position, updates the label, and copies that entry
                // into the sortOrder 1 member so repo carries the new choice back.
                joinSettingsLev(mContext, repo.approvedList, choseLev1, 1) {
                    choseLev1 = repo.approvedList?.get(it)?.title ?: "1"
                    choseLevTxt1 = repo.approvedList?.get(it)?.content ?: "财富等级Lv.1"
                    dialog?.setText(R.id.condition1, choseLevTxt1)
                    // The picker only opens for a non-empty list, so approvedList is non-null
                    // whenever this lambda runs.
                    setChoseLevList(1, repo.members, repo.approvedList!![it])
                }
            }
            .setOnClickListener(R.id.condition2Ll) {
                // The same flow for the second condition, using pendingList and the sortOrder 2
                // member.
                joinSettingsLev(mContext, repo.pendingList, choseLev2, 2) {
                    choseLev2 = repo.pendingList?.get(it)?.title ?: "1"
                    choseLevTxt2 = repo.pendingList?.get(it)?.content ?: "魅力等级Lv.1"
                    dialog?.setText(R.id.condition2, choseLevTxt2)
                    setChoseLevList(2, repo.members, repo.pendingList!![it])
                }
            }
            .setOnClickListener(R.id.dialogSure) {
                dismiss()
                // Hands back the same repo object, which now holds the edited members and
                // maxCount.
                info?.onBack(repo)
            }
            .fromBottom(true)
            .fullWidth()
            .fullHeight()
            .location()
            .show()

        val conditionLl = dialog!!.getView<View>(R.id.conditionLl)
        val radioGroup = dialog!!.getView<RadioGroup>(R.id.radioGroup)
        // Sets the starting radio choice from maxCount. A value of 2 checks radioAutoApprove and
        // shows the condition rows; 1 checks radioApproval; any other value checks radioAutomatic.
        // The condition rows are hidden in the last two cases. A null maxCount leaves the group
        // unchecked.
        repo.maxCount?.let {
            when (it) {
                2 -> {
                    radioGroup?.check(R.id.radioAutoApprove)
                    visible(conditionLl)
                }

                1 -> {
                    radioGroup?.check(R.id.radioApproval)
                    gone(conditionLl)
                }

                else -> {
                    radioGroup?.check(R.id.radioAutomatic)
                    gone(conditionLl)
                }
            }
        }
        // Writes each choice straight back into repo.maxCount with the same mapping, so onBack
        // receives the last selection. The condition rows are visible only for the value 2.
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioApproval -> {
                    gone(conditionLl)
                    repo.maxCount = 1
                }

                R.id.radioAutoApprove -> {
                    visible(conditionLl)
                    repo.maxCount = 2
                }

                R.id.radioAutomatic -> {
                    gone(conditionLl)
                    repo.maxCount = 0
                }
            }
        }
        return dialog
    }

    /**
     * 查看成员身份弹框-（卡片展示）
     */
    fun familyManagerReportDialogCard(
        mContext: Activity?, /*团内身份*/
        memberTypeRep: Int,
        pre: FamilyChatPresenter?,
        familyId: String,
        info: FamilyUserDataInfoRepo,
        callback: MsgCallback?
    ): AlertDialog? {
        if (!resetDialog(mContext)) return null
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_family_report)
            .setOnClickListener(R.id.btnCancel) { dismiss() }
            .setOnClickListener(R.id.btnNoTalk) {
                // Requests the opposite of the current mute state: a followCount of 1 sends 0, and
                // any other value sends 1. The sheet stays open. On status 0 the local flag flips,
                // the label is redrawn from it and the caller gets 2. Any other status changes
                // nothing.
                val hisRole = if (info.followCount == 1) 0 else 1
                val req = ForbidFamilyReq(CacheData.mUserId, familyId, mutableListOf(info.userId), hisRole)
                pre?.forbidSendMsg(req) { status, msg ->
                    if (status == 0) {
                        info.followCount = if (info.followCount == 1) 0 else 1
                        setNoTalkView(dialog, true, info, null)
                        callback?.onUpdate(2)
                    }
                }
            }
            .setOnClickListener(R.id.btnPatriarch) {
                // Toggles likeCount between 20 and 0 the same way, passing the new value as the
                // fourth SetRoleReq argument with the fifth left null; success reports 3. For
                // example, a likeCount of 20 sends 0, and the label then switches back to the
                // dialog_patriarch text.
                val hisRole = if (info.likeCount == 20) 0 else 20
                val req = SetRoleReq(CacheData.mUserId, familyId, info.userId, hisRole, null)
                pre?.setRole(req) { status, msg ->
                    if (status == 0) {
                        info.likeCount = if (info.likeCount == 20) 0 else 20
                        setPatriarchView(dialog, true, info, null)
                        callback?.onUpdate(3)
                    }
                }
            }
            .setOnClickListener(R.id.btnElder) {
                // Mirrors the button above with visitCount and 30, using the fifth argument
                // instead, and reports 4.
                val hisRole = if (info.visitCount == 30) 0 else 30
                val req = SetRoleReq(CacheData.mUserId, familyId, info.userId, null, hisRole)
                pre?.setRole(req) { status, msg ->
                    if (status == 0) {
                        info.visitCount = if (info.visitCount == 30) 0 else 30
                        setElderView(dialog, true, info, null)
                        callback?.onUpdate(4)
                    }
                }
            }
            .setOnClickListener(R.id.btnOut) {
                dismiss()
                // Closes this sheet first and then opens the kick confirmation, which takes over
                // the dialog field; the kick itself later reports 5.
                outFamilyConfirmDialog(mContext, pre, familyId, info.userId, callback)
            }
            .setOnClickListener(R.id.btnBlacklist) {
                dismiss()
                // Reports 6 after closing. The report button below reports 1 and leaves the sheet
                // open.
                callback?.onUpdate(6)
            }
            .setOnClickListener(R.id.btnReport) {
                callback?.onUpdate(1)
            }
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .location()
            .show()

        // Both buttons are forced visible here, but setReportView may hide them again depending on
        // the two roles.
        visible(dialog!!.getView(R.id.btnNoTalk))
        visible(dialog!!.getView(R.id.btnOut))
        // In this card variant the target's role is read from info.fansCount.
        setReportView(dialog, memberTypeRep, info.fansCount, true, info)
        return dialog
    }

    /**
     * 查看成员身份弹框-（成员列表展示）
     */
    fun familyManagerReportDialogMember(
        mContext: Activity?, /*团内身份*/
        memberTypeRep: Int,
        pre: FamilyChatPresenter?,
        familyId: String,
        info: FamilyMemberItem,
        callback: MsgCallback?
    ): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_family_report)
            .setOnClickListener(R.id.btnCancel) { dismiss() }
            .setOnClickListener(R.id.btnNoTalk) {
                // The same toggle as the card variant, but it reads and flips info.rank instead of
                // followCount and targets memberId.
                val hisRole = if (info.rank == 1) 0 else 1
                val req = ForbidFamilyReq(CacheData.mUserId, familyId, mutableListOf(info.memberId), hisRole)
                pre?.forbidSendMsg(req) { status, msg ->
                    if (status == 0) {
                        info.rank = if (info.rank == 1) 0 else 1
                        setNoTalkView(dialog, false, null, info)
                        callback?.onUpdate(2)
                    }
                }
            }
            .setOnClickListener(R.id.btnPatriarch) {
                // Toggles score between 20 and 0, and reports 3 on success.
                val hisRole = if (info.score == 20) 0 else 20
                val req = SetRoleReq(CacheData.mUserId, familyId, info.memberId, hisRole, null)
                pre?.setRole(req) { status, msg ->
                    if (status == 0) {
                        info.score = if (info.score == 20) 0 else 20
                        setPatriarchView(dialog, false, null, info)
                        callback?.onUpdate(3)
                    }
                }
            }
            .setOnClickListener(R.id.btnElder) {
                // Toggles points between 30 and 0, and reports 4 on success.
                val hisRole = if (info.points == 30) 0 else 30
                val req = SetRoleReq(CacheData.mUserId, familyId, info.memberId, null, hisRole)
                pre?.setRole(req) { status, msg ->
                    if (status == 0) {
                        info.points = if (info.points == 30) 0 else 30
                        setElderView(dialog, false, null, info)
                        callback?.onUpdate(4)
                    }
                }
            }
            .setOnClickListener(R.id.btnOut) {
                dismiss()
                outFamilyConfirmDialog(mContext, pre, familyId, info.memberId, callback)
            }
            .setOnClickListener(R.id.btnBlacklist) {
                dismiss()
                callback?.onUpdate(6)
            }
            .setOnClickListener(R.id.btnReport) {
                callback?.onUpdate(1)
                // Besides reporting 1, opens the in-app web page with info.birthday and a fixed
                // label; the sheet stays open.
                AppUtil.jumpToMyWebPage(mContext, info.birthday, "举报用户", false)
            }
            .setCancelable(true)
            .fromBottom(true)
            .fullWidth()
            .location()
            .show()
        visible(dialog!!.getView(R.id.btnNoTalk))
        visible(dialog!!.getView(R.id.btnOut))
        // Here the target's role is memberType, and the label state is read from item.
        setReportView(dialog, memberTypeRep, info.memberType, false, null, info)
        return dialog
    }

    /**
     * 显示不同的团内身份的报告弹框
     *
     * @param memberTypeRep 我的角色
     * @param memberType    查看他人的角色
     * @param fromCard      true 为卡片展示，false 为成员列表展示
     */
    private fun setReportView(dialog: AlertDialog?, memberTypeRep: Int,
                              memberType: Int, fromCard: Boolean = false,
                              repo: FamilyUserDataInfoRepo? = null, item: FamilyMemberItem? = null
    ) {
        if (dialog == null) {
            return
        }
        // With memberTypeRep 10, all five action buttons are shown and the mute, patriarch and
        // elder labels are refreshed. With 20, a target of role 10 or 20 gets the report-only
        // view; any other target gets mute, out and elder, with patriarch hidden. With 30, a
        // target of 10, 20 or 30 gets the report-only view; any other target gets mute and out,
        // with patriarch and elder hidden. Any other viewer code gets the report-only view.
        when (memberTypeRep) {
            10 -> {
                visible(dialog.getView(R.id.btnNoTalk))
                visible(dialog.getView(R.id.btnPatriarch))
                visible(dialog.getView(R.id.btnElder))
                visible(dialog.getView(R.id.btnOut))
                visible(dialog.getView(R.id.btnBlacklist))
                setNoTalkView(dialog, fromCard, repo, item)
                setPatriarchView(dialog, fromCard, repo, item)
                setElderView(dialog, fromCard, repo, item)
            }

            20 -> {
                if (memberType == 10 || memberType == 20) {
                    showReportView(dialog)
                } else {
                    visible(dialog.getView(R.id.btnNoTalk))
                    visible(dialog.getView(R.id.btnOut))
                    gone(dialog.getView(R.id.btnPatriarch))
                    visible(dialog.getView(R.id.btnElder))
                    // This branch refreshes the elder and mute labels; the role 30 branch below
                    // refreshes none.
                    setElderView(dialog, fromCard, repo, item)
                    setNoTalkView(dialog, fromCard, repo, item)
                }
            }

            30 -> {
                if (memberType == 10 || memberType == 20 || memberType == 30) {
                    showReportView(dialog)
                } else {
                    visible(dialog.getView(R.id.btnNoTalk))
                    visible(dialog.getView(R.id.btnOut))
                    gone(dialog.getView(R.id.btnPatriarch))
                    gone(dialog.getView(R.id.btnElder))
                }
            }

            else -> showReportView(dialog)
        }
    }

    /**
     * Hides all five action buttons and leaves the report and cancel buttons as they are.
     */
    private fun showReportView(dialog: AlertDialog?) {
        if (dialog == null) return
        gone(dialog.getView(R.id.btnNoTalk))
        gone(dialog.getView(R.id.btnPatriarch))
        gone(dialog.getView(R.id.btnElder))
        gone(dialog.getView(R.id.btnOut))
        gone(dialog.getView(R.id.btnBlacklist))
    }

    /**
     * Picks the elder label from visitCount in card mode or from points in list mode. A value of
     * 30 shows the cancel text; any other value, or a null source, shows the plain text.
     */
    private fun setElderView(dialog: AlertDialog?, fromCard: Boolean, repo: FamilyUserDataInfoRepo?, item: FamilyMemberItem?) {
        if (fromCard) {
            dialog?.setText(
                R.id.elderTv,
                if (repo != null && repo.visitCount == 30)
                    AppUtils.getString(R.string.dialog_elder_cancel) else AppUtils.getString(R.string.dialog_elder)
            )
        } else {
            dialog?.setText(
                R.id.elderTv,
                if (item != null && item.points == 30)
                    AppUtils.getString(R.string.dialog_elder_cancel) else AppUtils.getString(R.string.dialog_elder)
            )
        }
    }

    /**
     * Picks the mute label from followCount in card mode or from rank in list mode. A value of 1
     * shows the cancel text; anything else shows dialog_notalk.
     */
    private fun setNoTalkView(dialog: AlertDialog?, fromCard: Boolean, repo: FamilyUserDataInfoRepo?, item: FamilyMemberItem?) {
        if (fromCard) {
            dialog?.setText(
                R.id.noTalkTv,
                if (repo != null && repo.followCount == 1)
                    AppUtils.getString(R.string.dialog_notalk_cancel) else AppUtils.getString(R.string.dialog_notalk)
            )
        } else {
            dialog?.setText(
                R.id.noTalkTv,
                if (item != null && item.rank == 1)
                    AppUtils.getString(R.string.dialog_notalk_cancel) else AppUtils.getString(R.string.dialog_notalk)
            )
        }
    }

    /**
     * Picks the patriarch label from likeCount in card mode or from score in list mode. A value of
     * 20 shows the cancel text; anything else shows dialog_patriarch.
     */
    private fun setPatriarchView(dialog: AlertDialog?, fromCard: Boolean, repo: FamilyUserDataInfoRepo?, item: FamilyMemberItem?) {
        if (fromCard) {
            dialog?.setText(
                R.id.patriarchTv,
                if (repo != null && repo.likeCount == 20)
                    AppUtils.getString(R.string.dialog_patriarch_cancel) else AppUtils.getString(R.string.dialog_patriarch)
            )
        } else {
            dialog?.setText(
                R.id.patriarchTv,
                if (item != null && item.score == 20)
                    AppUtils.getString(R.string.dialog_patriarch_cancel) else AppUtils.getString(R.string.dialog_patriarch)
            )
        }
    }

    /*踢出家族*/
    private fun outFamilyConfirmDialog(
        mContext: Activity?, pre: FamilyChatPresenter?,
        familyId: String, userId: Long, callback: MsgCallback?
    ): AlertDialog? {
        // Closes whatever dialog is current, usually the member sheet its out button has already
        // dismissed, and takes over the dialog field.
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_style_15_layout)
            .setText(R.id.dialogContent, "踢出后ta将7天内无法加入你的家族，确定要踢出吗？")
            .setOnClickListener(R.id.dialogCancel) { dismiss() }
            .setOnClickListener(R.id.dialogConfirm) {
                // Kicks the one given user; the last request argument is 0.
                val req = OutFamilyReq(CacheData.mUserId, familyId, mutableListOf(userId), 0)
                // Both result values are ignored: the dialog closes and 5 is reported whatever the
                // outcome.
                pre?.kickOut(req) { _, _ ->
                    dismiss()
                    callback?.onUpdate(5)
                }
            }
            .show()
        return dialog
    }

    /**
     * 收到被踢出家族弹框
     */
    fun userReceiveOutFamilyDialog(mContext: Activity?, callback: MsgCallback?): AlertDialog? {
        if (!resetDialog(mContext)) return null
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_style_10_layout)
            .setText(R.id.dialogContent, "您已被踢出家族")
            .setText(R.id.dialogTitle, AppUtils.getString(R.string.charge_title))
            .setOnClickListener(R.id.dialogConfirm) {
                dismiss()
                // Navigation works on the top activity, not on mContext. It opens the message tab
                // from there, finishes that activity unless it is HomePage or null, and then
                // switches the bottom tabs to CHAT.
                val activity = ActivityUtils.getTopActivity()
                MFGT.gotoMessageTabFra(activity)
                if (activity !is HomePage && activity != null) {
                    activity.finish()
                }
                AppUtils.sendBottomTabEvent(HomePageIndex.CHAT)
            }
            .show()
        return dialog
    }

    /**
     * 家族卡片分享弹框
     */
    fun shareFamilyChatDialog(mContext: Activity?, data: FamilyShareInfoRepo): AlertDialog? {
        if (!resetDialog(mContext)) {
            return null
        }
        this@FamilyDialog.mContext = mContext
        dialog = AlertDialog
            .Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_family_chat_share)
            .setText(R.id.familyShareTitle, data.shareTitle ?: "分享家族")
            .setText(R.id.familyShareContent, data.shareContent ?: "快去邀请好友加入家族吧")
            .setOnClickListener(R.id.familyShareWx) {
                // Sharing needs both a share object and a non-empty URL; otherwise the tap does
                // nothing and the sheet stays open. A null image URL is passed as an empty string.
                if (data.shareObj != null && data.shareUrl.isNoEmpty()) {
                    ShareUtils()
                        .shareToWxUrl2(
                            0, mContext!!, data.shareUrl!!, data.shareObj!!.imageUrl ?: "", data.shareObj!!.title, data.shareObj!!.desc
                        )
                    dismiss()
                }
            }
            .setOnClickListener(R.id.familyShareWxFriend) {
                // Differs from the button above only in its first argument, 1 instead of 0.
                if (data.shareObj != null && data.shareUrl.isNoEmpty()) {
                    ShareUtils()
                        .shareToWxUrl2(
                            1, mContext!!, data.shareUrl!!, data.shareObj!!.imageUrl ?: "", data.shareObj!!.title, data.shareObj!!.desc
                        )
                    dismiss()
                }
            }
            .setOnClickListener(R.id.familyShareH5) {
                // Copies the share URL and then closes; an empty URL leaves the sheet open.
                if (data.shareUrl.isNoEmpty()) {
                    MyWebManager.copyData(mContext, data.shareUrl)
                    dismiss()
                }
            }
            .fullWidth()
            .location()
            .fromBottom(true)
            .setCancelable(true)
            .show()
        return dialog
    }

    /**
     * 加入设置
     */
    private fun joinSettingsLev(activity: Activity?, list: List<FamilySettingApplyRepo>?, choseRank: String, type: Int, callback: MsgCallback?): AlertDialog? {
        // Opens the level wheel only for a non-empty list and returns null otherwise, in which
        // case the callback never fires. The wheel starts at the stored position for type 1 or 2,
        // records scrolling into checkPos1 or checkPos2, and on sure passes that position to
        // callback.onUpdate.
        if (list != null && list.size > 0) {
            AppUtil.getStatusBarHeight(AppUtil.getContext())
            // Besides building the rows, this stores the index of the entry whose title equals
            // choseRank, which setSelection below reads.
            val listStr = getListString(list, choseRank, type)
            // This picker is kept in a local val and never stored in the dialog field. It sits on
            // top of the settings sheet, and resetDialog does not close it.
            val dialog = AlertDialog
                .Builder(activity)
                .setContentView(R.layout.threexdjy_dialog_family_apply_lev)
                .fromBottom(true)
                .fullWidth()
                .fullHeight()
                .location()
                .show()
            dialog?.getView<TextView>(R.id.pickerCancel)?.run {
                setOnClickListener {
                    DialogManger.dismiss(dialog)
                }
            }
            dialog?.getView<TextView>(R.id.pickerSure)?.run {
                setOnClickListener {
                    if (type == 1) {
                        // Sends the last position the wheel reported; the parent uses it to index
                        // the same list it passed in.
                        callback?.onUpdate(checkPos1)
                    } else if (type == 2) {
                        callback?.onUpdate(checkPos2)
                    }
                    DialogManger.dismiss(dialog)
                }
            }
            val wheelView = dialog?.getView<WheelView>(R.id.pickerWheelView)
            wheelView?.setSkin(WheelView.Skin.Holo)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f
            )
            wheelView?.layoutParams = layoutParams
            wheelView?.setWheelSize(5)
            wheelView?.setWheelClickable(true)
            wheelView?.setWheelData(listStr)
            // Must come after getListString, which has just set the preselected index.
            wheelView?.setSelection(if (type == 1) checkPos1 else checkPos2)
            visible(wheelView)
            val style = WheelView.WheelViewStyle()
            // White background, with dark text at size 16 and the selected row at 18.
            style.backgroundColor = getColor(R.color.white)
            style.selectedTextColor = getColor(R.color.color_333330)
            style.textColor = getColor(R.color.color_333330)
            style.textSize = 16
            style.holoBorderColor = getColor(R.color.color_E6E6E6)
            style.selectedTextSize = 18
            wheelView?.setWheelBg(getColor(R.color.white))
            wheelView?.setWheelSkinHoloBg(getColor(R.color.white))
            wheelView?.setStyle(style)
            val adapter = ArrayWheelAdapter<String>(activity)
            wheelView?.setWheelAdapter(adapter)
            // Keeps the stored position in step with the wheel; without this, sure would return
            // the preselected index.
            wheelView?.setOnWheelItemSelectedListener(
                WheelView.OnWheelItemSelectedListener<String?> { position, itemObject ->
                    if (type == 1) {
                        checkPos1 = position
                    } else if (type == 2) {
                        checkPos2 = position
                    }
                })
            return dialog
        }
        return null
    }

    /**
     * Wheel positions for condition 1 and condition 2. They live on the instance, so a later
     * picker of the same type starts from the last value unless getListString finds a matching
     * title.
     */
    private var checkPos1 = 0
    private var checkPos2 = 0

    /**
     * Collects each entry's content as a wheel row, nulls included, and records the index of the
     * entry whose title equals choseRank. With titles 1, 2, 3 and a choseRank of 2, type 1 sets
     * checkPos1 to 1. If several titles match, the last one wins; if none match, the stored value
     * stays as it was.
     */
    private fun getListString(list: List<FamilySettingApplyRepo>?, choseRank: String, type: Int): MutableList<String?> {
        val listStr = arrayListOf<String?>()
        list?.forEachIndexed { index, repo ->
            if (repo.title == choseRank) {
                if (type == 1) {
                    checkPos1 = index
                } else if (type == 2) {
                    checkPos2 = index
                }
            }
            listStr.add(repo.content)
        }
        return listStr
    }

    /**
     * Returns the index of the last entry whose sortOrder equals type, or 0 for a null list or
     * when nothing matches. The caller indexes members with the result and only calls this after
     * checking that the list is non-empty.
     */
    private fun getChoseIndex(type: Int, list: List<FamilySettingApplyRepo>?): Int {
        var index = 0
        list?.forEachIndexed { i, repo ->
            if (repo.sortOrder == type) {
                index = i
            }
        }
        return index
    }

    /**
     * Copies the title and content of the picked entry into every member whose sortOrder equals
     * type; a null list or no match changes nothing.
     */
    private fun setChoseLevList(type: Int, list: List<FamilySettingApplyRepo>?, repo: FamilySettingApplyRepo) {
        list?.forEach {
            if (it.sortOrder == type) {
                it.title = repo.title
                it.content = repo.content
            }
        }
    }
}
