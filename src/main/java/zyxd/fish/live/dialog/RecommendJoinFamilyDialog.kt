/*
 * Shows a centered dialog that recommends a family, fills its labels and images from a
 * RecommendJoinFamilyInfo, and on confirm asks FamilyHomePresenter to join. newInstance puts the
 * info into the fragment arguments and keeps the callback in a field, and initView reads the
 * arguments before binding the views. Every button goes through finishSelf, which dismisses and
 * reports 0 to the callback.
 */
package zyxd.fish.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.RecommendJoinFamilyInfo
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.CacheDataUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.family.FamilyHomePresenter

/**
 * 推荐加入家族弹框
 */
class RecommendJoinFamilyDialog : BaseDialogFragment() {

	/**
	 * Called with 0 by finishSelf on every close path.
	 */
	private var mCallBackInt: CallbackInt? = null
	private var mDialogInfo: RecommendJoinFamilyInfo? = null
	private val homePresenter by lazy { FamilyHomePresenter() }

	override fun onCreateContentView(): Any = R.layout.threexdjy_dialog_join_family_tip

	override fun initView(view: View, savedInstanceState: Bundle?) {
		// Must run before setDialogInfo, which reads mDialogInfo.
		initArgs()
		setDialogInfo(view)
	}

	override fun initData() {

	}

	override fun lazyLoad() {
	}

	private fun initArgs() {
		arguments?.let {
			// A missing key or a value of another type leaves mDialogInfo null.
			mDialogInfo = it.getParcelable<Parcelable>(KEY_DIALOG_INFO) as? RecommendJoinFamilyInfo
		}
	}

	/**
	 * 设置弹窗信息
	 */
	@SuppressLint("SetTextI18n")
	private fun setDialogInfo(view: View?) {
		// If the view or mDialogInfo is null, the let chain yields null and the run block closes
		// the dialog at once.
		view?.let {
			// Empty counts show as zero, e.g. a redPacket of "5" gives 已发5个 and an empty one gives
			// 已发0个.
			mDialogInfo?.let { info ->
				it.findViewById<TextView>(R.id.dialogActiveTv).text =
					if (info.degree.isEmpty()) "活跃度0" else "活跃度${info.degree}"
				it.findViewById<TextView>(R.id.dialogName).text = info.avatar ?: "家族名称"
				it.findViewById<TextView>(R.id.dialogLevTv).text = "Lv.${info.level}"
				// Shows the third tag, or the placeholder when the tag list is null.
				it.findViewById<TextView>(R.id.dialogHotTv).text =
					info.tags?.get(2) ?: "0人热聊中"
				it.findViewById<TextView>(R.id.dialogRedPacket).text =
					if (info.redPacket.isEmpty()) "已发0个" else "已发${info.redPacket}个"
				it.findViewById<TextView>(R.id.dialogFamilyGold).text =
					if (info.gold.isEmpty()) "已领0" else "已领${info.gold}"
				// Without a cover the layout's own image stays; a loaded cover gets rounded
				// corners of 6.
				if (info.cover.isNoEmpty()) {
					GlideUtilNew.loadRound(it.findViewById<ImageView>(R.id.dialogImg), info.cover, GlideEnum.ALL, 6)
				}
				if (info.owner.isNoEmpty()) {
					// The level icon is looked up from owner and loaded only when the lookup is
					// non-empty.
					val loader = ChatResourceLoader.getFamilyPlazaLevel(info.owner)
					if (loader.isNoEmpty()) {
						GlideUtilNew.loadNoBg(it.findViewById<ImageView>(R.id.dialogLevImg), loader)
					}
				}
				it.findViewById<RoundTextView>(R.id.dialogCancel).setOnClickListener {
					finishSelf()
				}
				it.findViewById<ImageView>(R.id.dialogClose).setOnClickListener {
					finishSelf()
				}
				// 确定按钮，直接加入家族
				it.findViewById<RoundTextView>(R.id.dialogSure).setOnClickListener {
					// The dialog closes before the join request is sent.
					finishSelf()
					// A cached invite family id takes priority over this info's id and join
					// source.
					val inviteFamilyId = CacheDataUtils.inviteFamilyId
					if (inviteFamilyId.isNoEmpty()) {
						//邀请链接不是为空，优先使用
						homePresenter.joinFamilyFromInvite(inviteFamilyId)
					} else {
						homePresenter.joinFamily(info.id, joinType = info.joinSource)
					}
					// Sex 0 goes to the female events and anything else to the male ones; each
					// click sends both the pv and uv event.
					if (CacheData.mSex == 0) {
						ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_yingdaoTK_joinBT_female_pv.eventID)
						ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_yingdaoTK_joinBT_female_uv.eventID)
					} else {
						ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_yingdaoTK_joinBT_male_pv.eventID)
						ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_yingdaoTK_joinBT_male_uv.eventID)
					}
				}
			}
		} ?: run {
			finishSelf()
		}
	}

	/**
	 * 完成
	 */
	private fun finishSelf() {
		dismiss()
		mCallBackInt?.onBack(0)
	}

	companion object {
		private const val TAG = "推荐加入家族弹框_"
		private const val KEY_DIALOG_INFO = "dialog_info"

		/**
		 * 推荐加入家族弹框
		 */
		fun newInstance(
			dialogInfo: RecommendJoinFamilyInfo?,
			callbackInt: CallbackInt?
		): RecommendJoinFamilyDialog {
			val dialog = RecommendJoinFamilyDialog()
			val args = Bundle()
			args.putParcelable(KEY_DIALOG_INFO, dialogInfo)
			dialog.arguments = args
			dialog.mCallBackInt = callbackInt
			// Centered with dim 0.5, and closed neither by back nor by an outside touch, so only
			// the buttons end it.
			dialog.setConfig(
				ConfigStyle.CENTER.apply {
					cancelable = false
					canceledOnTouchOutside = false
					dimAmount = 0.5f
				}
			)
			return dialog
		}
	}
}
