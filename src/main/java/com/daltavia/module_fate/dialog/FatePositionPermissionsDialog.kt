/*
 * Decides whether to show a one-time bottom-sheet prompt that asks for fine location permission,
 * and shows it when it applies. The caller enters through showOnce, which checks the user's sex
 * value, the router-provided IAppInitService, a persisted MMKV flag, the current permission grant
 * and the host activity's state. Whenever the prompt is not shown, showOnce calls onDismiss,
 * except when a dialog with the same tag is already present. Once shown, the dialog's confirm
 * button opens the system permission screen through XXPermissions, and the dialog's listener
 * callbacks write the flag and forward to onDismiss.
 */
package com.daltavia.module_fate.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.frame.utils.PermissionsUtils
import com.daltavia.frame.utils.findActivity
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.R
import com.daltavia.module_fate.databinding.ThreexdjyFateDialogPositionPermissionsBinding
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppInitService

class FatePositionPermissionsDialog : BaseDialogFragment() {
    private lateinit var binding: ThreexdjyFateDialogPositionPermissionsBinding
    private var onConfirmClickListener : (()->Unit)? = null
    private val dialogWidth = -1

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun initData() {
    }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyFateDialogPositionPermissionsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The title and image both branch on the same sex value. Through showOnce the dialog is
        // only reached when that value is not 0, so the 0 branches apply only when newInstance is
        // shown some other way.
        binding.tvTitle.text = if (AppAccountHelper.getUserSex() == 0) {
            "为你推荐距离更近的他"
        } else {
            "为你推荐距离更近的她"
        }
        binding.ivImage.setImageResource(if (AppAccountHelper.getUserSex() == 0) {
            R.mipmap.threexdjy_fate_location_permissions_male
        } else {
            R.mipmap.threexdjy_fate_location_permissions_female
        })

        // The confirm listener runs before dismiss, so the permission request starts while the
        // dialog is still attached.
        binding.tvConfirm.click {
            onConfirmClickListener?.invoke()
            this.dismiss()
        }

        binding.tvCancel.click {
            this.dismiss()
        }
    }

    /**
     * Returns this so the listener can be chained onto newInstance(), as showOnce does.
     */
    fun setOnConfirmClickListener(listener: (() -> Unit)? = null) : FatePositionPermissionsDialog{
        this.onConfirmClickListener = listener
        return this
    }

    companion object{
        const val TAG = "FatePositionPermissionsDialog"

        private const val KEY_HOME_POSITION_PERMISSIONS_SHOWN = "home_position_permissions_shown"

        /**
         * Shows the location permission prompt at most once; in every other case
         * [onDismiss] is called right away.
         */
        @JvmStatic
        fun showOnce(mContext: Context,onDismiss: () -> Unit) {
            if (AppAccountHelper.getUserSex()== 0){
                onDismiss()
                return
            }
            val service = TheRouter.get(IAppInitService::class.java)
            if (service == null) {
                onDismiss()
                return
            }
            if (service.isCheckServer()) {
                onDismiss()
                return
            }

            // The flag defaults to false, so on a fresh install the prompt is eligible.
            val shown = MMKVUtils.getBoolean(KEY_HOME_POSITION_PERMISSIONS_SHOWN, false)
            if (!shown && !XXPermissions.isGrantedPermission(
                    ArmsUtils.getContext(),
                    PermissionLists.getAccessFineLocationPermission()
                )
            ) {
                val activity = findActivity(mContext) as? FragmentActivity
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    onDismiss()
                    return
                }
                val fragmentManager = activity.supportFragmentManager
                // Committing a fragment after state is saved throws IllegalStateException, so this
                // case falls back to onDismiss.
                if (fragmentManager.isDestroyed || fragmentManager.isStateSaved) {
                    onDismiss()
                    return
                }
                // A dialog is already showing under TAG, so this returns without calling
                // onDismiss.
                if (fragmentManager.findFragmentByTag(TAG) != null) return
                val dialog = newInstance().setOnConfirmClickListener{
                    XXPermissions.startPermissionActivity(
                        activity,
                        listOf(PermissionLists.getAccessFineLocationPermission())
                    )
                }
                // The first callback records the shown flag, so later calls to showOnce skip the
                // prompt. The second callback forwards to the caller's onDismiss.
                dialog.setOnDialogListener(
                    {
                        MMKVUtils.putBoolean(KEY_HOME_POSITION_PERMISSIONS_SHOWN, true)
                    },
                    { onDismiss() }
                )
                // showNow commits synchronously, so isAdded can be checked right after. If the
                // dialog did not attach, onDismiss is called so the caller is not left waiting.
                dialog.showNow(fragmentManager, TAG)
                if (!dialog.isAdded) onDismiss()
                return
            }

            // This is reached when the flag is already set or the permission is already granted.
            onDismiss()
        }

        fun newInstance(): FatePositionPermissionsDialog {
            val instance = FatePositionPermissionsDialog()
            // Every instance made here uses the BOTTOM config style.
            instance.setConfig(ConfigStyle.BOTTOM)
            return instance
        }
    }
}
