/*
 * Shows a tabbed gift picker and the controls for sending a gift. The panel reads room, user and
 * style options from its arguments, then asks a view model shared with its parent fragment for
 * gift data. Each emission of that data rebuilds the tab pages (hot, optionally close, backpack)
 * and shows the coin total. A gift selection made in any tab, or by switching tabs, is passed to
 * the view model and to an optional listener. The send button reads the selected gift on the
 * current tab and the count in tvSendNum, then calls the send callback.
 */
package com.daltavia.pins_gift.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.therouter.TheRouter
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.dialog.BubbleConfigStyle
import com.daltavia.pins_common.dialog.CommonBubbleDialog
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_gift.R
import com.daltavia.pins_gift.adapter.GiftNumAdapter
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.daltavia.pins_gift.bean.GiftListInfoBean
import com.daltavia.pins_gift.callback.GiftItemClickCallback
import com.daltavia.pins_gift.callback.GiftSendBtnClickCallback
import com.daltavia.pins_gift.databinding.ThreexdjyGiftDialogGiftNumPopBinding
import com.daltavia.pins_gift.databinding.ThreexdjyGiftFragmentGiftBasicPanelBinding
import com.daltavia.pins_gift.viewmodel.GiftPinsViewModel

class GiftBasicGiftPanelFragment : BaseFragment() {

    private var mRoomId: Long = 0
    private var mUserId: Long = 0
    private var mSource = ""
    private var mIsDarkMode = false
    private var mShowCloseGiftTab = false
    private lateinit var mBinding: ThreexdjyGiftFragmentGiftBasicPanelBinding
    /**
     * One page fragment per visible tab, in tab order; the pager adapter and the send logic index
     * into this list by page position.
     */
    internal val mGiftFragmentList = arrayListOf<GiftClassificationFragment>()

    private val tabNameNormalColorLight by lazy {
        ArmsUtils.getColor(R.color.gift_tab_name_normal_light_color)
    }
    private val tabNameSelectColorLight by lazy {
        ArmsUtils.getColor(R.color.gift_tab_name_select_light_color)
    }
    private val tabNameNormalColorDark by lazy {
        ArmsUtils.getColor(R.color.gift_tab_name_normal_dark_color)
    }
    private val tabNameSelectColorDark by lazy {
        ArmsUtils.getColor(R.color.gift_tab_name_select_dark_color)
    }

    /**
     * Scoped to the parent fragment, so gift data and the selected gift are shared with it; this
     * fragment must be added as a child fragment.
     */
    private val mViewModel: GiftPinsViewModel by viewModels({ requireParentFragment() })
    private var sendGiftClickListener: GiftSendBtnClickCallback? = null
    private var onGiftItemSelectListener:GiftItemClickCallback?=null
    /**
     * Nullable: when no service is found, the recharge click does nothing.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }
    private val sendGiftNumAdapter: GiftNumAdapter by lazy { GiftNumAdapter() }
    /**
     * Kept so the count adapter's click handler can dismiss the popup that is open.
     */
    private var giftNumDialog: CommonBubbleDialog? = null


    override fun onCreateContentView(): Any? {
        mBinding = ThreexdjyGiftFragmentGiftBasicPanelBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Arguments are read first because updateUIStyle depends on mIsDarkMode.
        initArgs()
        updateUIStyle()
        registerViewClick()
    }


    private fun initArgs() {
        arguments?.apply {
            mRoomId = getLong("intent_room_id", mRoomId)
            mUserId = getLong("intent_user_id", mUserId)
            mSource = getString("intent_open_source", mSource)
            mIsDarkMode = getBoolean("intent_dark_ui", mIsDarkMode)
            mShowCloseGiftTab = getBoolean("intent_page_status", mShowCloseGiftTab)
        }
    }

    override fun initData() {
        // The observer is registered before the request is made, so the response is handled by
        // observeLiveDataChange.
        observeLiveDataChange()
        mViewModel.requestGiftInfo(mUserId, mRoomId)
    }

    override fun lazyLoad() {}

    private fun updateUIStyle() {
        if (mIsDarkMode) {
            mBinding.tabLayout.setTabTextColors(tabNameNormalColorDark, tabNameSelectColorDark)
            mBinding.llSendContainer.setBackgroundResource(R.drawable.threexdjy_gift_shape_common_button_dark_bg)
            mBinding.llBalanceContainer.setBackgroundResource(R.drawable.threexdjy_gift_shape_common_button_dark_bg)
            mBinding.tvTotalCoins.setTextColor(tabNameSelectColorDark)
        } else {
            mBinding.tabLayout.setTabTextColors(tabNameNormalColorLight, tabNameSelectColorLight)
            mBinding.llSendContainer.setBackgroundResource(R.drawable.threexdjy_gift_shape_common_button_light_bg)
            mBinding.llBalanceContainer.setBackgroundResource(R.drawable.threexdjy_gift_shape_common_button_light_bg)
            mBinding.tvTotalCoins.setTextColor(tabNameSelectColorLight)
        }
    }

    private fun observeLiveDataChange() {
        mViewModel.mLiveData4GiftInfo.observe(this) {
            // A null value is treated as a failed load, and the tabs are left unchanged.
            if (it != null) {
                initTabLayout(it)
                updateTotalCoins(it.totalCoins)
            } else {
                ToastUtil.showToast("请稍后再试~")
            }
        }
    }

    private fun initTabLayout(giftListInfoBean: GiftListInfoBean) {
        val titleArray = arrayListOf<String>()
        // Each new emission replaces all pages, so stale fragments from an earlier load are
        // removed first.
        mGiftFragmentList.clear()

        val defaultGift = giftListInfoBean.hotGiftList.firstOrNull()
        defaultGift?.apply {
            //默认选中
            checkState=true
        }
        // Selects the first hot gift by default; with an empty hot list this passes null, which
        // clears the view model selection and skips the external listener.
        handlerCurrSelectGiftItem(1101, defaultGift)
        titleArray.add("热门礼物")
        mGiftFragmentList.add(
            GiftClassificationFragment.newInstance(
                giftListInfoBean.hotGiftList,
                1101,
                mIsDarkMode,
                "热门礼物",
                giftItemClickCallback
            )
        )
        // When the close tab is hidden there are two pages, so the backpack tab is at position 1
        // instead of 2.
        if (mShowCloseGiftTab) {
            titleArray.add("亲密礼物")
            mGiftFragmentList.add(
                GiftClassificationFragment.newInstance(
                    giftListInfoBean.closeGiftList,
                    1102,
                    mIsDarkMode,
                    "亲密礼物",
                    giftItemClickCallback
                )
            )
        }
        titleArray.add("背包")
        mGiftFragmentList.add(
            GiftClassificationFragment.newInstance(
                giftListInfoBean.backpackGiftList,
                1103,
                mIsDarkMode,
                "背包",
                giftItemClickCallback
            )
        )
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titleArray.size
            }

            override fun createFragment(position: Int): Fragment {
                return mGiftFragmentList[position]
            }

            // Item ids come from the identity of each fragment instance, so pages built by a later
            // reload get new ids and the adapter creates them again instead of keeping old
            // fragments.
            override fun getItemId(position: Int): Long {
                return System.identityHashCode(mGiftFragmentList[position]).toLong()
            }

            // Must use the same id rule as getItemId so the adapter can tell which saved pages
            // still exist.
            override fun containsItem(itemId: Long): Boolean {
                return mGiftFragmentList.any { System.identityHashCode(it).toLong() == itemId }
            }
        }
        mBinding.viewPager2.isUserInputEnabled = false//禁止滑动
        // Keeping every page alive lets getSelectedGift be asked of any tab; with three tabs the
        // limit is 3.
        mBinding.viewPager2.offscreenPageLimit= mGiftFragmentList.size//预加载所有item
        mBinding.viewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                val currSelectGift = mGiftFragmentList.getOrNull(position)?.getSelectedGift()
                // Identity comparison: the view model is only updated when the page holds a
                // different object from the one already selected.
                if(currSelectGift!==mViewModel.selectedGiftInfo){
                    updateSelectedGift(currSelectGift)
                }

            }
        })
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = titleArray[position]
        }.attach()
    }


    /**
     * Lazy, so the same instance is handed to every page fragment across reloads.
     */
    private val giftItemClickCallback by lazy {
        object :GiftItemClickCallback{
            override fun onGiftItemClick(giftType: Int, giftInfo: GiftItemInfoBean) {
                //取消其他礼物面板选中
                mGiftFragmentList.forEach {
                    // Called on every page with the clicked tab's type, including the page that
                    // was clicked.
                    it.uncheckGiftPageSelection(giftType)
                }
                handlerCurrSelectGiftItem(giftType,giftInfo)
            }
        }
    }
    /**
     *@param giftType 礼物类型
     *@param giftInfo 礼物详情
     * 选中礼物Item时触发
     **/
    internal fun handlerCurrSelectGiftItem(
        giftType: Int,
        giftInfo: GiftItemInfoBean?
    ) {
        // The view model is updated even for null, but the external listener is only told about a
        // non-null gift.
        updateSelectedGift(giftInfo)
        giftInfo?.apply {
            onGiftItemSelectListener?.onGiftItemClick(giftType,giftInfo)
        }
    }

    private fun updateSelectedGift(giftInfo:GiftItemInfoBean?){
        mViewModel.onGiftSelected(mUserId, mRoomId, giftInfo)
    }


    fun updateTotalCoins(totalCoins: Long) {
        // Public and may run before onCreateContentView has inflated the binding, so it returns
        // early in that case.
        if (!::mBinding.isInitialized) return
        mBinding.tvTotalCoins.text = "$totalCoins"
    }


    /**
     *@param sendGiftId 赠送成功的礼物ID
     * @param giftInfo 礼物信息
     *刷新礼物item数据
     **/
    fun updateGiftItem(sendGiftId: Int, giftInfo: GiftItemInfoBean?) {
        //更新礼物面板数据
        val sendGiftPosition =
            mViewModel.mLiveData4GiftInfo.value?.backpackGiftList?.firstOrNull { it.giftId == sendGiftId }
        // Only gifts found in the backpack list of the current data are passed to the pages; the
        // same entry and the new info go to every page.
        sendGiftPosition?.apply {
            mGiftFragmentList.forEach {
                //更新礼物数据
                it.updateSendGiftItem(sendGiftPosition, giftInfo)
            }
        }
        //当前选中的礼物
        val selectedGiftInfo = mViewModel.selectedGiftInfo
        // If the sent gift was the selected one, the selection is read again from the current page
        // so the view model matches the updated item.
        if(selectedGiftInfo?.giftId==sendGiftId){
            mBinding.viewPager2.currentItem.apply {
                val currGiftInfo = mGiftFragmentList.getOrNull(this)?.getSelectedGift()
                updateSelectedGift(currGiftInfo)
            }

        }
    }

    private fun registerViewClick() {
        mBinding.llSendContainer.setOnClickListener {
            val multiOption = mViewModel.mLiveData4GiftInfo.value?.multiOption
            // The count popup only opens when the server sent count options.
            if (multiOption != null && multiOption.isNotEmpty()) {
                showGiftNumPop(multiOption)
            }
        }
        mBinding.btnSendGift.setOnClickListener {
            sendGift()
        }
        //礼物数量选择事件
        sendGiftNumAdapter.setOnItemClickListener { _, _, position ->
            updateSendGiftNum(sendGiftNumAdapter.getItem(position))
            // The adapter's listener is set once here; the adapter is reused by every popup, so
            // this listener serves each popup shown.
            giftNumDialog?.dismiss()
        }
        //钱包充值事件
        mBinding.llBalanceContainer.click {
            appModuleRouter?.showRechargeDialog("语聊房礼物面板充值")
        }

    }

    private fun updateSendGiftNum(sendGiftNum: String?) {
        mBinding.tvSendNum.text = sendGiftNum
    }

    private fun sendGift() {
        var isSelectedGift = false
        mGiftFragmentList.getOrNull(mBinding.viewPager2.currentItem)?.apply {
            //获取当前选中的礼物
            getSelectedGift()?.apply {
                // The count is parsed from the text shown in tvSendNum, so that text must be an
                // integer string such as a popup option; "10" gives 10.
                val giftNum = mBinding.tvSendNum.text.toString().toInt()
                sendGiftClickListener?.let {
                    it.onSendGiftClick(giftNum,this)
                    // The flag is set only when a gift is selected and a send listener exists; in
                    // every other case the toast below is shown.
                    isSelectedGift = true
                }
            }
        }
        if (!isSelectedGift) {
            TUIToastUtil.toastShortCenterMessage("请选择礼物")
        }
    }

    /**
    *@param  multiOptionList 数据来源
    * 显示礼物数量Pop
    **/
    private fun showGiftNumPop(multiOptionList: ArrayList<String>) {
        // Builds a bubble with a white background and border, shown above the send container and
        // anchored to it.
        val giftNumPopConfigStyle = BubbleConfigStyle()
        val giftNumPopViewBinding = ThreexdjyGiftDialogGiftNumPopBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        initGiftNum(giftNumPopViewBinding, multiOptionList)
        giftNumPopConfigStyle.contentView = giftNumPopViewBinding.root
        giftNumPopConfigStyle.clickedView = mBinding.llSendContainer
        giftNumPopConfigStyle.showPosition = Gravity.TOP
        giftNumPopConfigStyle.bubbleBackgroundColor =
            ArmsUtils.getColor(
                R.color.white
            )
        giftNumPopConfigStyle.bubbleBorderColor = ArmsUtils.getColor(R.color.white)
        giftNumDialog = CommonBubbleDialog.newInstance(giftNumPopConfigStyle, "礼物面板")
        // Shown through childFragmentManager, so the dialog belongs to this fragment; the
        // reference is kept for dismissal.
        giftNumDialog?.show(childFragmentManager, "GiftNumBubbleDialog")
    }

    private fun initGiftNum(
        giftNumPopViewBinding: ThreexdjyGiftDialogGiftNumPopBinding,
        multiOptionList: ArrayList<String>?
    ) {
        //礼物数量
        giftNumPopViewBinding.rvGiftNum.adapter = sendGiftNumAdapter
        // Replaces the adapter's data with the current options each time the popup opens.
        sendGiftNumAdapter.setNewInstance(multiOptionList)
    }


    companion object{
        /**
         * The keys written here match those read in initArgs. The callbacks are stored as fields
         * and not in the bundle.
         */
        fun newInstance(
            mRoomId: Long,
            mUserId: Long,
            showCloseGiftTab:Boolean,
            mIsDarkMode: Boolean,
            mSource: String,
            sendGiftClickCallback: GiftSendBtnClickCallback,
            giftFragmentClickCallback:GiftItemClickCallback?

        ):GiftBasicGiftPanelFragment{
            val giftBasicGiftPanelFragment = GiftBasicGiftPanelFragment()
            val bundle = Bundle()
            bundle.apply {
                putLong("intent_room_id",mRoomId)
                putLong("intent_user_id",mUserId)
                putBoolean("intent_dark_ui",mIsDarkMode)
                putBoolean("intent_page_status",showCloseGiftTab)
                putString("intent_open_source",mSource)
            }
            giftBasicGiftPanelFragment.arguments=bundle
            giftBasicGiftPanelFragment.sendGiftClickListener=sendGiftClickCallback
            giftBasicGiftPanelFragment.onGiftItemSelectListener=giftFragmentClickCallback
            return giftBasicGiftPanelFragment
        }
    }


}
