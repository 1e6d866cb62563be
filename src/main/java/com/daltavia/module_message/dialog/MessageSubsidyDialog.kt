/*
 * Shows a centered dialog with one banner image. Tapping the image passes the banner's page and
 * url to the app service's jump handler and then closes the dialog, while the close button only
 * closes it. Callers chain newInstance, then setData, then setOnDismissListener before showing,
 * because initView closes the dialog at once if no banner was set. The dismiss listener runs from
 * onDestroyView, so it fires on every closing path.
 */
package com.daltavia.module_message.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.callenia.baselibrary.bean.banner
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.databinding.ThreexdjyMessageDialogSubsidyBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import kotlin.LazyThreadSafetyMode

class MessageSubsidyDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): MessageSubsidyDialog = MessageSubsidyDialog().apply {
            setConfig(ConfigStyle.CENTER)
        }
    }

    /**
     * Looked up on the first image tap, without thread synchronization; the click handler checks
     * it for null before using it.
     */
    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }
    private lateinit var binding: ThreexdjyMessageDialogSubsidyBinding
    /**
     * Set only by setData; initView reads it once to load the image, and the click handler reads
     * it again at tap time.
     */
    private var banner: banner? = null

    private var mOnDismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        this.mOnDismissListener = listener
    }

    override fun onCreateContentView(): LinearLayout {
        binding = ThreexdjyMessageDialogSubsidyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val data = banner
        // Without a banner there is nothing to show, so the dialog closes as soon as its view is
        // built.
        if (data == null){
            dismiss()
            return
        }
        val img = data.img
        if (img != null) {
            ImageLoaderUtils.loadIcon(binding.ivImg, img)
        }
        binding.ivImg.click {
            val data = banner
            val jumpUrl = data?.url
            // If the banner, the service or the url is missing, the tap is ignored and the dialog
            // stays open.
            if (data == null || appModuleRouter == null || jumpUrl == null)return@click
            appModuleRouter!!.handleAppJumpPage(data.page, jumpUrl)
            dismiss()
        }
        binding.ivClose.click {
            dismiss()
        }
    }

    override fun initData() {

    }

    fun setData(data: banner):MessageSubsidyDialog{
        this.banner = data
        return this
    }

    override fun lazyLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs each time the view is destroyed, whether the image, the close button or the
        // missing-data path closed the dialog.
        mOnDismissListener?.invoke()
    }

}
