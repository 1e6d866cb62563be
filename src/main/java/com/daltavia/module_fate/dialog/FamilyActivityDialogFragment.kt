/*
 * Shows a dialog that cannot be cancelled, with a family activity image. Tapping the click area
 * asks the app service to join the family and then closes the dialog, while the close icon only
 * closes it. newInstance stores the image URL and family ID as arguments, and initView reads them
 * back once onCreateContentView has inflated the binding.
 */
package com.daltavia.module_fate.dialog

import android.os.Bundle
import android.view.View
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.databinding.ThreexdjyFateDialogFamilyActivityBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils

class FamilyActivityDialogFragment : BaseDialogFragment() {

    companion object {

        private const val KEY_IMAGE_URL = "image_url"
        private const val KEY_FAMILY_ID = "family_id"

        fun newInstance(
            imageUrl: String,
            familyId: String
        ): FamilyActivityDialogFragment {
            return FamilyActivityDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_IMAGE_URL, imageUrl)
                    putString(KEY_FAMILY_ID, familyId)
                }
                // A style of its own, so these flags leave the shared CENTER preset as it was.
                setConfig(ConfigStyle().apply {
                    cancelable = false
                    canceledOnTouchOutside = false
                    dimAmount = 0.7f
                })
            }
        }
    }

    private lateinit var binding: ThreexdjyFateDialogFamilyActivityBinding

    private var imageUrl: String? = null
    private var familyId: String? = null

    /**
     * Looked up through TheRouter on first use; if it is null, the join call is skipped but the
     * dialog still dismisses.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    override fun onCreateContentView(): Any? {
        binding = ThreexdjyFateDialogFamilyActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Both values stay null when arguments are missing, so no image loads and the click area
        // does nothing.
        arguments?.apply {
            imageUrl = getString(KEY_IMAGE_URL)
            familyId = getString(KEY_FAMILY_ID)
        }
        imageUrl?.let {
            ImageLoaderUtils.loadIconNoBg(binding.ivActivityImage, it)
        }
        binding.clickArea.click {
            // dismiss sits inside let, so with no family ID the dialog stays open, and only the
            // close icon can remove it.
            familyId?.let {
                appModuleRouter?.joinFamily(requireActivity(), it)
                dismiss()
            }
        }
        binding.ivClose.click {
            dismiss()
        }
    }

    override fun lazyLoad() {

    }

}
