/*
 * Shows a centred dialog listing the rewards from a family activity chest, built from arguments
 * that newInstance packs into a bundle. When the view is created, the arguments are read back
 * first. The fixed title and message are then set, and the reward list is handed to
 * FamilyActiveChestRewardAdapter. The close icon and the confirm button both just dismiss.
 */
package zyxd.fish.live.ui.family.dialog

import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.bean.FamilyActiveChestRewardItemInfo
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.databinding.ThreexdjyFamilyChestRewardPreviewDialogBinding
import zyxd.fish.live.ui.family.adapter.FamilyActiveChestRewardAdapter

class FamilyChestRewardResultDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyFamilyChestRewardPreviewDialogBinding
    private var mRewardList: ArrayList<FamilyActiveChestRewardItemInfo>? = null
    private var mSource = ""

    companion object {
        private const val KEY_DIALOG_INFO = "dialog_info"
        private const val KEY_OPEN_SOURCE = "open_source"
        fun newInstance(
            rewardList: ArrayList<FamilyActiveChestRewardItemInfo>,
            source: String
        ): FamilyChestRewardResultDialog {
            // Passes the list and source through the arguments bundle so that initArgs can read
            // them back. The config lets back or a tap outside close the dialog.
            val dialog = FamilyChestRewardResultDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_DIALOG_INFO, rewardList)
            bundle.putString(KEY_OPEN_SOURCE, source)
            dialog.arguments = bundle
                return dialog.apply {
                    setConfig(ConfigStyle.CENTER.apply { cancelable = true; canceledOnTouchOutside = true })
                }
        }
    }

    override fun onCreateContentView(): View {
        mBinding = ThreexdjyFamilyChestRewardPreviewDialogBinding.inflate(layoutInflater)
                    return mBinding.root
    }

    override fun initData() {
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // initArgs must run before initRewardInfo, because the adapter is built from mRewardList,
        // which stays null until the arguments are read.
        initArgs()
        initRewardInfo()
        initClick()
    }

    private fun initArgs() {
        arguments?.let {
            mRewardList = it.getParcelableArrayList(KEY_DIALOG_INFO)
            mSource = it.getString(KEY_OPEN_SOURCE, mSource)
        }
    }

    private fun initClick(){
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.btnKnow.setOnClickListener { dismiss() }
    }

    private fun initRewardInfo(){
        mBinding.tvTitle.text = "家族活跃宝箱"
        mBinding.tvContent.text = "恭喜你！获得家族活跃宝箱奖励。"
        // A missing list falls back to an empty one, so the adapter is never given null.
        mBinding.rvActiveChest.adapter = FamilyActiveChestRewardAdapter(mRewardList?: arrayListOf())
    }

    override fun lazyLoad() {
    }
}
