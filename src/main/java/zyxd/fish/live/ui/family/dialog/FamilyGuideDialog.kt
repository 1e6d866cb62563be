/*
 * Runs a full-screen, three-panel introduction to a family group chat. The panels share one parent
 * view. A tap on that parent runs the action for the current step, which hides the shown panel and
 * reveals the next, and then the step counter advances. The list on panel two and the owner
 * details on panel three are therefore filled in only when those panels are first revealed. The
 * family info and dismiss callback are held in fields set by newInstance, while only the source
 * string goes through arguments. Whenever the view is destroyed, the guide is recorded as shown in
 * MMKV and the callback runs.
 */
package zyxd.fish.live.ui.family.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.FamilyImPageInfoData
import com.callenia.baselibrary.event.EventFamilyGuideHello
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.adapter.FamilyChatActiveAdapter
import zyxd.fish.live.databinding.ThreexdjyFamilyDialogGuideBinding

class FamilyGuideDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(
            info: FamilyImPageInfoData,
            source: String = "",
            function: (() -> Unit)? = null
        ): FamilyGuideDialog {
            val dialog = FamilyGuideDialog()
            val bundle = Bundle().apply {
                putString("source", source)
            }
            dialog.arguments = bundle
            // mInfo and the callback are assigned directly on the instance rather than packed into
            // the bundle, so they exist only on this object.
            dialog.mInfo = info
            dialog.mOnDismissListener = function
            return dialog.apply {
                // Dims the background to 0.7. Back closes the dialog, while a tap outside the
                // content does not.
                setConfig(ConfigStyle.CENTER.apply {
                    dimAmount = 0.7f
                    cancelable = true
                    canceledOnTouchOutside = false
                })
            }
        }
    }

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun getDialogHeight(): Int {
        return dialogHeight
    }

    /**
     * Both dimensions are MATCH_PARENT, so getDialogWidth and getDialogHeight make the dialog
     * cover the whole screen.
     */
    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    private val dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT

    private lateinit var mBinding: ThreexdjyFamilyDialogGuideBinding

    private var mSource: String? = null

    /**
     * Current guide panel, from 1 to 3. handleClick reads it before registerClickListener advances
     * it.
     */
    private var step = 1
    private var mInfo: FamilyImPageInfoData? = null
    private var mOnDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        this.mOnDismissListener = listener
    }

    override fun initData() {

    }

    override fun onCreateContentView(): View {
        mBinding = ThreexdjyFamilyDialogGuideBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClickListener()
        initGuideStepOneView()
    }

    /**
     * Starts at step one with only the first panel visible and fills the text of all three panels
     * up front. Only the list and owner details wait for later taps.
     */
    private fun initGuideStepOneView() {
        step = 1
        val oneView = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepOne)
        oneView.visible()
        mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo).gone()
        mBinding.guideParent.findViewById<View>(R.id.rlGuideStepThree).gone()

        // Each panel reuses the same title and content view ids, so every lookup goes through its
        // panel first to reach the right instance.
        val titleFirst = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepOne).findViewById<TextView>(R.id.tvGuideFamilyTitle)
        val contentFirst = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepOne).findViewById<TextView>(R.id.tvGuideFamilyContent)

        val titleTwo = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo).findViewById<TextView>(R.id.tvGuideFamilyTitle)
        val contentTwo = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo).findViewById<TextView>(R.id.tvGuideFamilyContent)

        val titleThree = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepThree).findViewById<TextView>(R.id.tvGuideFamilyTitle)
        val contentThree = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepThree).findViewById<TextView>(R.id.tvGuideFamilyContent)

        val bgFirst = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepOne).findViewById<FrameLayout>(R.id.flGuideStepOneDesc)
        // The second panel's background is found with the same flGuideStepOneDesc id, looked up
        // inside the second panel.
        val bgTwo = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo).findViewById<FrameLayout>(R.id.flGuideStepOneDesc)

        val contentOneText: String
        val titleTwoText: String
        val contentTwoText: String
        // A gender value of 0 picks the first branch's backgrounds and texts. Any other value gets
        // the second branch.
        if (AppUtils.getMyGender() == 0) {
            // 女生
            bgFirst.setBackgroundResource(R.mipmap.threexdjy_family_guide_girl_step1_bg)
            bgTwo.setBackgroundResource(R.mipmap.threexdjy_family_guide_girl_step2_bg)
            contentOneText = "氛围超融洽\n在这里聊天氛围超好，互动很有趣，每天都有新话题。"
            titleTwoText = "边玩边赚钱"
            contentTwoText = "在家族里玩游戏、做任务，就能获得收益，\n让你的小金库悄悄变鼓~"
        } else {
            // 男生
            bgFirst.setBackgroundResource(R.mipmap.threexdjy_family_guide_boy_step1_bg)
            bgTwo.setBackgroundResource(R.mipmap.threexdjy_family_guide_boy_step2_bg)
            contentOneText = "开启缘分第一步\n家族里颜值超高的小姐姐都在，主动才有故事！"
            titleTwoText = "轻松赚金币"
            contentTwoText = "每天签到和做点小任务，轻松赚大量金币"
        }

        titleFirst.text = "欢迎来到免费群聊"
        contentFirst.text = contentOneText

        titleTwo.text = titleTwoText
        contentTwo.text = contentTwoText

        titleThree.text = "你的贴心后盾"
        contentThree.text = "无论遇到什么小麻烦或有疑问，\n随时找族长或管理员～"

    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("source", mSource)
        }
    }

    private fun registerClickListener() {
        // handleClick runs with the old step before it is advanced. For example, at step 1 it
        // loads the list and shows panel two, then step becomes 2. At step 3 it dismisses and step
        // stays 3.
        mBinding.guideParent.click {
            handleClick()
            when {
                1 == step -> step = 2
                2 == step -> step = 3
            }
        }
        // Skipping dismisses at once, and onDestroyView still marks the guide as shown and fires
        // the callback.
        mBinding.tvJumpGuide.click { dismissAllowingStateLoss() }
    }

    private fun handleClick() {
        when (step) {
            1 -> {
                handleLoadTab()
                // Posts a greeting event on the default EventBus, for any registered subscriber,
                // when leaving the first panel.
                if (step == 1) EventBus.getDefault().post(EventFamilyGuideHello("大家好，请多关照"))
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepOne).gone()
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo).visible()
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepThree).gone()
            }

            2 -> {
                handleLoadOwnerInfo()
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepOne).gone()
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo).gone()
                mBinding.guideParent.findViewById<View>(R.id.rlGuideStepThree).visible()
            }

            3 -> {
                dismissAllowingStateLoss()
            }

        }
    }

    private fun handleLoadTab() {
        // If the info or its b1 data is null, the second panel's list gets no adapter and stays
        // empty.
        mInfo?.b1?.let {
            val chatTypeAdapter = FamilyChatActiveAdapter(it)
            val listView = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepTwo)
                .findViewById<RecyclerView>(R.id.acitiveListView)
            listView.adapter = chatTypeAdapter
            listView.layoutManager =
                LinearLayoutManager(listView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    private fun handleLoadOwnerInfo() {
        // Without familyBaseInfo, the third panel keeps its layout defaults.
        mInfo?.familyBaseInfo?.let { info ->
            val content = mBinding.guideParent.findViewById<View>(R.id.rlGuideStepThree)
            val userIcon = content.findViewById<ImageView>(R.id.familyGuideUserIcon)
            ImageLoaderUtils.loadCircleIcon(userIcon, info.userHeadImg ?: "")
            val userName = content.findViewById<TextView>(R.id.tvGuideFamilyUserName)
            userName.text = info.userNickname
            val userSexIcon = content.findViewById<ImageView>(R.id.ivGuideUserSexIcon)
            // A userSex of 1 picks the male icon and the wealth level, and any other value picks
            // the female icon and the charm level. For example, sex 1 with wealthLevel 5 and
            // charmLevel 3 shows 5.
            if (info.userSex == 1) userSexIcon.setImageResource(R.mipmap.threexdjy_icon_male_uncheck) else userSexIcon.setImageResource(
                R.mipmap.threexdjy_icon_female_uncheck
            )
            val userAge = content.findViewById<TextView>(R.id.tvGuideUserAge)
            userAge.text = info.userAge.toString()
            val userLevelNum = content.findViewById<TextView>(R.id.tvLevelNum)
            if (info.userSex == 1) userLevelNum.text = info.wealthLevel.toString() else userLevelNum.text = info.charmLevel.toString()
            val userLevelIcon = content.findViewById<ImageView>(R.id.ivLevelIcon)
            val host = if (info.userSex == 1) ChatResourceLoader.getChatRoomWealthLevelBg(info.wealthLevel)
            else ChatResourceLoader.getChatRoomWealthLevelBg(info.charmLevel)
            // A null background from the lookup leaves the level icon unchanged.
            if (null != host)
                ImageLoaderUtils.loadIcon(userLevelIcon, host)

        }
    }

    override fun lazyLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every exit path (skip, the last tap or back), so the shown flag is saved however
        // the guide ends.
        MMKVCommonUtils.putBoolean(MMKVCommonKey.IS_SHOW_FAMILY_GUIDE, true)
        mOnDismissListener?.invoke()
    }

}
