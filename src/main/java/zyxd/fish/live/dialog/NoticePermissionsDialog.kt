/*
 * Decides whether to show a centered dialog asking the user to turn on system notifications, and
 * shows it when every check passes. The companion's show runs the checks in order: check-server
 * mode, notifications already enabled, whether a FragmentActivity can be found, and then a server
 * config request on that activity's lifecycle scope. showIfNeeded then allows the dialog at most
 * once per seven days, using a timestamp saved in MMKV when the dialog appears. When the dialog is
 * not shown, the caller's onDismiss usually runs at once; when it is shown, onDismiss runs from
 * the dialog's dismiss listener.
 */
package zyxd.fish.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callenia.baselibrary.bean.HomeTabSwitchBean
import com.callenia.baselibrary.utils.SystemUtil
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.frame.utils.findActivity
import com.daltavia.frame.utils.ktx.click
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import zyxd.fish.live.databinding.ThreexdjyDialogNoticePermissionsBinding
import zyxd.fish.live.utils.AppInit

class NoticePermissionsDialog : BaseDialogFragment() {
    private lateinit var binding: ThreexdjyDialogNoticePermissionsBinding
    /**
     * Converted to pixels once, when the instance is created, and handed to the base class through
     * getDialogWidth.
     */
    private val dialogWidth = ArmsUtils.dp2px(284f)

    private fun loadImage() {
        val view = binding
        // The header views stay invisible until the guide GIF is ready, so they never appear
        // around an empty guide area; if the load fails they stay hidden.
        view.ivTop.setVisibility(View.INVISIBLE)
        view.ivAppIcon.setVisibility(View.INVISIBLE)
        view.infoLayout.setVisibility(View.INVISIBLE)
        Glide.with(this)
            .asGif()
            .load(R.mipmap.threexdjy_notice_permissions_guide)
            .transform(
                CenterCrop(), GranularRoundedCorners(
                    0f, 0f, ArmsUtils.dp2px(9f).toFloat(), ArmsUtils.dp2px(9f).toFloat()
                )
            )
            .listener(object : RequestListener<GifDrawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its default failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The header views become visible only once the GIF resource has arrived.
                    binding.ivTop.setVisibility(View.VISIBLE)
                    binding.ivAppIcon.setVisibility(View.VISIBLE)
                    binding.infoLayout.setVisibility(View.VISIBLE)
                    // Returning false lets Glide still put the GIF into ivGuide itself.
                    return false
                }
            }).into(view.ivGuide)
    }

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyDialogNoticePermissionsBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        loadImage()
        binding.tvAppName.text = SystemUtil.getAppName()
        binding.tvAppVersion.text = "版本" + SystemUtil.getAppVer()
        // Opens the notification permission settings page and then dismisses, and dismissing fires
        // the onDismiss given to show.
        binding.tvOpen.click(action = {
            XXPermissions.startPermissionActivity(
                view.context, PermissionLists.getPostNotificationsPermission()
            )
            dismiss()
        })
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    companion object {
        private const val TAG = "NoticePermissionsDialog"

        private const val KEY_LAST_SHOW_TIME = "KEY_LAST_SHOW_TIME"
        fun show(context: Context, onDismiss: () -> Unit) {
            // In check-server mode the prompt is skipped entirely.
            if (AppInit.isCheckServer()) {
                onDismiss.invoke()
                return
            }

            //  系统通知权限是否开启
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                onDismiss.invoke()
                return
            }

            // A FragmentActivity is needed for both lifecycleScope and supportFragmentManager.
            val activity = findActivity(context) as? FragmentActivity ?: run {
                onDismiss.invoke()
                return
            }
            // The request is tied to the activity's lifecycle; if the activity is destroyed first,
            // the coroutine is cancelled and onDismiss is never called.
            activity.lifecycleScope.launch {
                //  查询服务端是否配置展示
                val result = NoticePermissionsApiRepository().changeTab(
                    HomeTabSwitchBean(4)
                )

                when (result) {
                    is HttpResult.Success -> {
                        val data = result.data
                        // The dialog shows only when the flag is exactly true; a null data or null
                        // config counts as false.
                        showIfNeeded(
                            show = data?.systemNoticeTipConfig?.show == true,
                            manager = activity.supportFragmentManager,
                            onDismiss = onDismiss
                        )
                    }

                    is HttpResult.Failure -> {
                        onDismiss.invoke()
                    }
                }
            }
        }

        private fun showIfNeeded(
            show: Boolean, manager: FragmentManager, onDismiss: () -> Unit
        ) {
            val fragment = manager.findFragmentByTag(TAG)
            // A dialog with this tag is already present, so the method returns without calling
            // onDismiss.
            if (fragment != null) {
                return
            }
            // showNow throws once the manager's state has been saved, so a destroyed or saved
            // manager falls through to onDismiss instead.
            if (show && !manager.isDestroyed && !manager.isStateSaved) {
                val oneWeek = TimeUnit.DAYS.toMillis(7)

                // 判断展示时间
                val lastShowTime = MMKVUtils.getLong(KEY_LAST_SHOW_TIME, 0)
                // A value of 0 means the dialog has never been shown. If it was last shown three
                // days ago, the difference is under seven days, so it is skipped.
                if (lastShowTime > 0 && (System.currentTimeMillis() - lastShowTime) < oneWeek) {
                    onDismiss.invoke()
                    return
                }

                val dialog = NoticePermissionsDialog()
                dialog.setConfig(ConfigStyle.CENTER)
                val showingDialog = dialog.setOnDialogListener(onShow = {
                    MMKVUtils.putLong(
                        KEY_LAST_SHOW_TIME, System.currentTimeMillis()
                    )
                }, onDismiss = {
                    onDismiss.invoke()
                })
                // showNow commits synchronously, so isAdded can be checked right after it.
                showingDialog.showNow(manager, TAG)

                // If the dialog was not added, its dismiss listener will never fire, so onDismiss
                // is called here instead.
                if (!showingDialog.isAdded) {
                    onDismiss.invoke()
                }
                return
            }
            // Reached when the server flag is false.
            onDismiss.invoke()
        }

    }
}
