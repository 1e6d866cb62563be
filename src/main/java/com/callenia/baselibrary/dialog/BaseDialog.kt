/*
 * Base for Android dialogs that share one frame layout: onCreate sets the frame, inflates the
 * subclass's layoutRes into its contentParent container, and only then calls initView so subclass
 * views already exist. Each call to show() places and sizes the window, using isBottom for gravity
 * and selfWidth/selfHeight for size. It also clears the window background and draws content under
 * a transparent status bar. Subclasses must supply layoutRes and initView, and may override the
 * open properties.
 */
package com.callenia.baselibrary.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.callenia.baselibrary.R
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success

abstract class BaseDialog(private val activity:Activity) : Dialog(activity) {
    private var mView:View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = activity.layoutInflater

        setContentView(R.layout.threexdjy_base_dialog)

        // The subclass layout is inflated into the shared container
        mView = root.inflate(layoutRes, findViewById(R.id.contentParent), true)

        setCanceledOnTouchOutside(false)

        initView()
    }

    abstract fun initView()

    override fun show() {
        // Showing a dialog over a destroyed activity can fail on its window token, so show()
        // returns without doing anything.
        if (activity.isDestroyed) return
        super.show()

        val window = window

        val mParams = window?.attributes
        mParams?.gravity = Gravity.CENTER

        // Gravity starts at CENTER and becomes BOTTOM only when isBottom is true.
        val gravityExt = if (isBottom) {
            mParams?.gravity = Gravity.BOTTOM
            Success(Unit)
        } else {
            OtherWise
        }
        when (gravityExt) {
            is Success -> gravityExt.data
            OtherWise -> mParams?.gravity = Gravity.CENTER
        }


        window?.apply {

            // The size is reapplied on every show; both dimensions default to MATCH_PARENT.
            setLayout(selfWidth,selfHeight)
            decorView.setPadding(0,0, 0,0)
            attributes = mParams

            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            // This second assignment replaces the first, so the final flags are fullscreen layout
            // plus a light status bar.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR


            attributes.apply {
                dimAmount = 0.4f
            }
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


    }

    open val isBottom:Boolean get() = false

    abstract val layoutRes: Int

    open val selfHeight:Int get() = ViewGroup.LayoutParams.MATCH_PARENT

    open val selfWidth:Int get() = ViewGroup.LayoutParams.MATCH_PARENT

}
