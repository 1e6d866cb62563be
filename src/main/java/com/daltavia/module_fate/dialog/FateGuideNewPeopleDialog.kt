/*
 * Shows a non-cancelable onboarding dialog built from an IndexTabNewPeoPleBean passed in through
 * the fragment arguments. newInstance stores the bean and a ConfigStyle. onCreateContentView
 * inflates the binding that initView then fills with a headline, an action button and up to six
 * step rows. The close button only dismisses. The action button may route through IAppService,
 * then runs the listener from setOnDialogListener, then dismisses. With no bean the dialog
 * dismisses itself during setup.
 */
package com.daltavia.module_fate.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.therouter.TheRouter
import com.daltavia.module_fate.R
import com.daltavia.module_fate.bean.IndexTabTipsBean
import com.daltavia.module_fate.databinding.ThreexdjyFateDialogGuideNewPeopleBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService

class FateGuideNewPeopleDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "FateGuideNewPeopleDialog"
        private const val KEY_DIALOG_INFO = "dialog_info"

        /**
         * The bean goes into the arguments Bundle as a Parcelable and is read back in initArgs. A
         * null bean is accepted here and leads to an immediate dismiss in setRedInfo. With
         * cancelable and canceledOnTouchOutside both false, the close and action buttons hold this
         * class's own dismiss calls.
         */
        fun newInstance(bean: IndexTabTipsBean.IndexTabNewPeoPleBean?): FateGuideNewPeopleDialog {
            val dialog = FateGuideNewPeopleDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_DIALOG_INFO, bean)
            dialog.arguments = bundle
            dialog.setConfig(ConfigStyle().apply {
                cancelable = false
                canceledOnTouchOutside = false
                dimAmount = 0.5f
            })
            return dialog
        }
    }

    /**
     * Assigned in onCreateContentView; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ThreexdjyFateDialogGuideNewPeopleBinding
    /**
     * Looked up only on the first action-button click; the result is used through a safe call, so
     * a null service skips the jump.
     */
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }
    private var mDialogInfo: IndexTabTipsBean.IndexTabNewPeoPleBean? = null
    /**
     * Kept only in this field, not in the arguments Bundle.
     */
    private var onRight: (() -> Unit)? = null

    /** The right (action) button runs onRight before the dialog dismisses. */
    fun setOnDialogListener(onRight: () -> Unit) = apply { this.onRight = onRight }

    /**
     * Must run before initView, which writes to the views of this binding.
     */
    override fun onCreateContentView(): Any {
        binding =
            ThreexdjyFateDialogGuideNewPeopleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs has to run first, because setRedInfo reads mDialogInfo and dismisses when it is
        // still null.
        initArgs()
        setRedInfo()
    }

    private fun initArgs() {
        mDialogInfo = arguments?.getParcelable(KEY_DIALOG_INFO)
    }

    // Fills the guide steps; a step's connector background sits before its icon
    private fun setRedInfo() {
        mDialogInfo?.apply {
            binding.newpeopleText.text = headline
            binding.newpeopleBtn.text = subheadline
            // Only indices 0 to 5 have views. Any further items are skipped. Rows with no item
            // keep whatever the layout sets.
            list?.indices?.forEach { index ->
                when(index){
                    0->{
                        binding.newpeopleText1.text = list?.get(index)?.value
                        // Comparing with == true sends a null item or a null checked value to the
                        // else branch.
                        if (list?.get(index)?.checked == true){
                            binding.newpeopleImg1.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people1
                            )
                            binding.newpeopleBg1.setBackgroundColor(
                                Color.parseColor("#FFD39A")
                            )
                        }else{
                            // Index 0 paints Bg1 "#FFD39A" in both branches. When a second item
                            // exists, index 1 runs later and overwrites Bg1.
                            binding.newpeopleBg1.setBackgroundColor(
                                Color.parseColor("#FFD39A")
                            )
                            binding.newpeopleImg1.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people2
                            )
                            // Labels are written only for unchecked steps; a checked step keeps
                            // the image's existing text.
                            binding.newpeopleImg1.text = list?.get(index)?.label
                        }
                    }
                    1->{
                        binding.newpeopleText2.text = list?.get(index)?.value
                        if (list?.get(index)?.checked == true){
                            // From here on, step index k colours connector Bg k ("#FF3B30" when
                            // checked, else "#FFD39A") and sets icon k+1.
                            binding.newpeopleBg1.setBackgroundColor(
                                Color.parseColor("#FF3B30")
                            )
                            binding.newpeopleImg2.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people1
                            )
                        }else{
                            binding.newpeopleBg1.setBackgroundColor(
                                Color.parseColor("#FFD39A")
                            )
                            binding.newpeopleImg2.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people2
                            )
                            binding.newpeopleImg2.text = list?.get(index)?.label
                        }
                    }
                    2->{
                        binding.newpeopleText3.text = list?.get(index)?.value
                        if (list?.get(index)?.checked == true){
                            binding.newpeopleBg2.setBackgroundColor(
                                Color.parseColor("#FF3B30")
                            )

                            binding.newpeopleImg3.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people1
                            )
                        }else{
                            binding.newpeopleBg2.setBackgroundColor(
                                Color.parseColor("#FFD39A")
                            )
                            binding.newpeopleImg3.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people2
                            )
                            binding.newpeopleImg3.text = list?.get(index)?.label
                        }
                    }
                    3->{
                        binding.newpeopleText4.text = list?.get(index)?.value
                        if (list?.get(index)?.checked == true){
                            binding.newpeopleBg3.setBackgroundColor(
                                Color.parseColor("#FF3B30")
                            )
                            binding.newpeopleImg4.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people1
                            )
                        }else{
                            binding.newpeopleBg3.setBackgroundColor(
                                Color.parseColor("#FFD39A")
                            )
                            binding.newpeopleImg4.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people2
                            )
                            binding.newpeopleImg4.text = list?.get(index)?.label
                        }
                    }
                    4->{
                        binding.newpeopleText5.text = list?.get(index)?.value
                        if (list?.get(index)?.checked == true){
                            binding.newpeopleBg4.setBackgroundColor(
                                Color.parseColor("#FF3B30")
                            )
                            binding.newpeopleImg5.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people1
                            )
                        }else{
                            binding.newpeopleBg4.setBackgroundColor(
                                Color.parseColor("#FFD39A")
                            )
                            binding.newpeopleImg5.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people2
                            )
                            binding.newpeopleImg5.text = list?.get(index)?.label
                        }
                    }
                    5->{
                        binding.newpeopleText6.text = list?.get(index)?.value
                        if (list?.get(index)?.checked == true){
                            binding.newpeopleBg5.setBackgroundColor(
                                Color.parseColor("#FF3B30")
                            )
                            binding.newpeopleImg6.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people1
                            )
                        }else{
                            binding.newpeopleBg5.setBackgroundColor(
                                Color.parseColor("#FFD39A")
                            )
                            binding.newpeopleImg6.setBackgroundResource(
                                R.mipmap.threexdjy_fate_ic_guide_new_people2
                            )
                            binding.newpeopleImg6.text = list?.get(index)?.label
                        }
                    }
                }
            }
            // Dismisses without calling onRight or the router.
            binding.newpeopleClose.setOnClickListener {
                dismiss()
            }

            binding.newpeopleBtn.setOnClickListener {
                // Local copies of the bean's url and param let the null checks smart-cast them for
                // the call below.
                val url = url
                val param = param
                if (url != null && param != null) {
                    // The jump happens only when both url and param are non-null. The leading 0 is
                    // passed through as is.
                    appModuleRouter?.handleAppJumpPage(
                        0,
                        url,
                        param
                    )
                }
                // Runs whether or not the jump happened, and before dismiss.
                onRight?.invoke()
                dismiss()
            }
        }?: apply {
            // Reached only when mDialogInfo is null, since apply on a non-null bean returns that
            // bean and skips the elvis.
            dismiss()
        }
    }

    /**
     * Empty: all content comes from the bean in the arguments, so there is nothing to load.
     */
    override fun initData() {
    }

    override fun lazyLoad() {
    }
}
