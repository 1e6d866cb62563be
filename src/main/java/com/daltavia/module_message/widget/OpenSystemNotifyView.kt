package com.daltavia.module_message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.databinding.ThreexdjyMessageViewOpenSystemNotifyBinding
import com.daltavia.pins_common.router.service.IAppService

/**
 * Dismissible prompt whose button opens the system settings for the post-notifications permission;
 * it fills the parent's width.
 */
class OpenSystemNotifyView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object

    private val binding by lazy {
        ThreexdjyMessageViewOpenSystemNotifyBinding.inflate(LayoutInflater.from(context), this)
    }

    private val appModuleRouter by lazy(LazyThreadSafetyMode.NONE) {
        TheRouter.get(IAppService::class.java)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        binding.tvNotifyOpen.click {
            XXPermissions.startPermissionActivity(
                context,
                PermissionLists.getPostNotificationsPermission()
            )
        }

        // Removes itself from its parent before notifying the listener, so onCloseClick runs after
        // the view is already detached.
        binding.ivNotifyClose.click {
            (parent as? ViewGroup)?.removeView(this)
            onCloseClick?.invoke()
        }
    }

    /**
     * Optional; a null listener means closing only removes the view.
     */
    var onCloseClick: (() -> Unit)? = null
}
