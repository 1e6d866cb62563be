/*
 * Shows a centred preview of a chest's rewards, with one button whose label and action depend on
 * whether the chest can be received and whether the user has joined the family. newInstance packs
 * every input into fragment arguments. initView then reads them back, fills the list and label,
 * and wires the clicks, in that order. A click either claims the reward through
 * FamilyHomePresenter and opens the result dialog, sends a join request, or just closes.
 */
package zyxd.fish.live.ui.family.dialog

import android.os.Bundle
import android.view.View

import com.callenia.baselibrary.bean.DrawFamilyChestRewardRepo
import com.callenia.baselibrary.bean.FamilyActiveChestRewardItemInfo
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.databinding.ThreexdjyFamilyChestRewardPreviewDialogBinding
import zyxd.fish.live.event.EditFamilySettingEvent
import zyxd.fish.live.ui.family.FamilyHomePresenter
import zyxd.fish.live.ui.family.adapter.FamilyActiveChestRewardAdapter
import zyxd.fish.live.utils.SettingUtil

/**
 * 宝箱-奖励预览Dialog
 */
class FamilyChestRewardPreviewDialog:BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyFamilyChestRewardPreviewDialogBinding
    private var mHasJoinFamily = false
    private var mCanReceive = false
    /**
     * Null when the argument is missing, in which case the list is shown empty.
     */
    private var mRewardList: ArrayList<FamilyActiveChestRewardItemInfo>? = null
    private var mSource = ""
    private var mContent = ""
    private var mFamilyId = ""
    private var mChestId =""
    /**
     * Created only when a button click first needs it.
     */
    private val homePresenter by lazy {
        FamilyHomePresenter()
    }

    companion object {
        private const val KEY_JOIN_STATUS = "join_status"
        private const val KEY_RECEIVE_STATUS = "receive_status"
        private const val KEY_OPEN_CONTENT = "dialog_content"
        private const val KEY_FAMILY_ID = "family_id"
        private const val KEY_CHEST_ID = "chest_id"
        private const val KEY_DIALOG_INFO = "dialog_info"
        private const val KEY_OPEN_SOURCE = "open_source"
        /**
         * @param groupId 家族id
         * @param chestId 宝箱id
         * @param hasJoinFamily 是否加入家族
         * @param canReceive 是否可以领取
         * @param content 弹窗文案
         * @param rewardList 弹窗中宝箱所包含奖励列表
         * @param source 点击来源
         */
        fun newInstance(
            groupId: String,
            chestId: String,
            hasJoinFamily: Boolean,
            canReceive: Boolean,
            content: String,
            rewardList: ArrayList<FamilyActiveChestRewardItemInfo>,
            source: String): FamilyChestRewardPreviewDialog {
            // State goes through the Bundle rather than constructor fields, so it survives the
            // system recreating the fragment.
            val fragment = FamilyChestRewardPreviewDialog()
            val bundle = Bundle()
            bundle.putBoolean(KEY_JOIN_STATUS, hasJoinFamily)
            bundle.putBoolean(KEY_RECEIVE_STATUS, canReceive)
            bundle.putString(KEY_FAMILY_ID, groupId)
            bundle.putString(KEY_CHEST_ID, chestId)
            bundle.putString(KEY_OPEN_CONTENT, content)
            bundle.putParcelableArrayList(KEY_DIALOG_INFO, rewardList)
            bundle.putString(KEY_OPEN_SOURCE,source)
            fragment.arguments = bundle
            // The dialog can be closed with back or with a tap outside.
            val config = ConfigStyle.CENTER
            config.cancelable = true
            config.canceledOnTouchOutside = true
            fragment.setConfig(config)
            return fragment
        }
    }
    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyFamilyChestRewardPreviewDialogBinding.inflate(getLayoutInflater())
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs must run first, since the list, the label and the click handling all read the
        // fields it fills.
        initArgs()
        initRewardInfo()
        initClick()
    }

    private fun initArgs() {
        arguments?.let {
            // Each getString default is the field's current value, so a missing key leaves the
            // field unchanged.
            mFamilyId = it.getString(KEY_FAMILY_ID, mFamilyId)
            mChestId = it.getString(KEY_CHEST_ID, mChestId)
            mContent = it.getString(KEY_OPEN_CONTENT, mContent)
            mHasJoinFamily =it.getBoolean(KEY_JOIN_STATUS,false)
            mCanReceive =it.getBoolean(KEY_RECEIVE_STATUS,false)
            mRewardList = it.getParcelableArrayList(KEY_DIALOG_INFO)
            mSource = it.getString(KEY_OPEN_SOURCE,mSource)
        }
    }

    private fun initClick() {
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnKnow.setOnClickListener {
            handleKnowButClick()
        }
    }

    private fun initRewardInfo() {
        // 弹窗文案
        mBinding.tvContent.text = mContent
        // 设置宝箱奖励列表
        mBinding.rvActiveChest.adapter = FamilyActiveChestRewardAdapter(mRewardList?:ArrayList())
        // 设置弹窗按钮文案
        mBinding.btnKnow.text = if (mCanReceive){
            // The label matches the click outcome: claim when joined, a join request when not
            // joined, and a plain acknowledgement when the chest cannot be received.
            if (mHasJoinFamily){
                                    AppUtils.getString(R.string.register_get)
                                }else{
                                    "立即申请加入家族"
                                }
                            }else{
                                AppUtils.getString(R.string.i_know)
                            }
    }

    private fun handleKnowButClick() {
        if (mCanReceive){ //可以领取
            if (mHasJoinFamily){ // 已经加入家族，直接领取奖励
                // The dialog stays open until the callback arrives, so a failed claim leaves it on
                // screen.
                homePresenter.drawActiveReward(mFamilyId,mChestId,
                    object :CallBackAny{
                        override fun onBack(errCode: Int, msg: String?, data: Any?) {
                            if (errCode == 0){
                                // The result dialog is shown only when the activity is still
                                // attached and data is a DrawFamilyChestRewardRepo. Null reward
                                // entries are dropped before the list is passed on.
                                activity?.supportFragmentManager?.let {
                                    (data as? DrawFamilyChestRewardRepo)?.let { repo ->
                                        FamilyChestRewardResultDialog.newInstance(
                                            ArrayList(repo.rewards.orEmpty().filterNotNull()),"")
                                            .show(it,"FamilyChestRewardResultDialog")
                                    }
                                }
                                // Posted on every successful claim, even when no result dialog was
                                // shown.
                                EventBus.getDefault().post(EditFamilySettingEvent(0))
                                dismiss()
                            }else{
                                // Errors are handed to SettingUtil with the code and message, and
                                // the dialog is kept open.
                                SettingUtil.errorCode(errCode,activity,msg)
                            }
                        }
                    })
            }else{ // 未加入家族，申请加入该家族
                // The join request is sent with 0 and 0L, and the dialog closes at once without
                // waiting for any result.
                homePresenter.applyJoinFamily(mFamilyId,0,0L)
                dismiss()
            }
        }else{
            // When the chest cannot be received, the button only closes the dialog.
            dismiss()
        }
    }

    override fun lazyLoad() {
    }

    override fun initData() {
    }
}
