/*
 * Builds a title bar from a view binding inflated into this FrameLayout, with a back icon and
 * text, a title, a right-side menu icon or text, and a bottom divider line. The constructor reads
 * the XML attributes once into private fields, then initView pushes each field through the public
 * setters, so XML setup and later calls from code share one path. The color setters treat 0 as
 * "use the theme color". Menu icon and menu text visibility are not stored; they follow from the
 * last setter call.
 */
package com.daltavia.pins_common.widget.titlebar

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.daltavia.pins_common.R
import com.daltavia.pins_common.databinding.ThreexdjyCommonPageCommonTitlebarBinding

class CommonTitleBarView : FrameLayout {

    /**
     * Inflated on first access and attached to this view. The first access happens in initView, so
     * the child views exist once the constructor returns.
     */
    private val mViewBinding: ThreexdjyCommonPageCommonTitlebarBinding by lazy { ThreexdjyCommonPageCommonTitlebarBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * A value of 0 means the theme divider color (see setBottomLineColor).
     */
    private var mBottomLineColor: Int = 0
    private var mBottomLineVisible = false

    @DrawableRes
    private var mMenuIconRes: Int = 0
    private var mMenuIconVisible: Boolean = false
    private var mBackName: String = ""
    private var mTitleName: String = ""

    private var mTitleTextColor: Int = 0
    private var mMenuName: String = ""
    private var mMenuTextColor: Int = 0

    @DrawableRes
    private var mBackIconRes: Int = 0

    /**
     * Both constructors need attrs, so creating the view from code means passing null, which keeps
     * every field at its default.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // initAttrs must run before initView, because initView copies the fields into the child
        // views.
        initAttrs(attrs, defStyle)
        initView(context)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
        // With null attrs, mBackIconRes and mMenuIconRes stay 0 instead of the mipmap defaults.
        // setBackIcon(0) then clears the image, and setMenuIcon(0) does nothing.
        attrs?.apply {
            val typeArray = context.obtainStyledAttributes(
                this,
                R.styleable.CommonTitleBarView
            )
            // getString returns null when the attribute is absent, so the field keeps its current
            // value.
            mTitleName =
                typeArray.getString(R.styleable.CommonTitleBarView_titleName) ?: mTitleName
            mTitleTextColor = typeArray.getColor(
                R.styleable.CommonTitleBarView_titleColor,
                mTitleTextColor
            )
            mBackIconRes = typeArray.getResourceId(
                R.styleable.CommonTitleBarView_backIcon,
                R.mipmap.threexdjy_theme_back_black_ic
            )
            mBackName = typeArray.getString(R.styleable.CommonTitleBarView_backText) ?: mBackName
            mMenuIconVisible = typeArray.getBoolean(
                R.styleable.CommonTitleBarView_menuIconVisible,
                mMenuIconVisible
            )
            mMenuIconRes = typeArray.getResourceId(
                R.styleable.CommonTitleBarView_menuIcon,
                R.mipmap.threexdjy_theme_more_black_ic
            )
            mMenuName = typeArray.getString(R.styleable.CommonTitleBarView_menuTitle) ?: mMenuName
            mMenuTextColor = typeArray.getColor(
                R.styleable.CommonTitleBarView_menuTitleColor,
                mMenuTextColor
            )
            mBottomLineVisible =
                typeArray.getBoolean(R.styleable.CommonTitleBarView_lineVisible, mBottomLineVisible)
            mBottomLineColor = typeArray.getColor(
                R.styleable.CommonTitleBarView_lineColor,
                mBottomLineColor
            )
            // The TypedArray is recycled only after the last read; any read added later must go
            // above this call.
            typeArray.recycle()
        }
    }

    private fun initView(context: Context) {
        setTitle(mTitleName)
        setTitleColor(mTitleTextColor)
        setBackText(mBackName)
        setBackIcon(mBackIconRes)
        // Order matters: setMenuIcon shows ivMenu for any non-zero icon, then setHelpIconVisible
        // overrides that with menuIconVisible (default false). With the defaults, the icon is
        // loaded but hidden. Swapping these two lines would let any icon make the menu visible.
        setMenuIcon(mMenuIconRes)
        setHelpIconVisible(mMenuIconVisible)
        // Also sets tvMenu visibility: an empty or missing menuTitle hides it.
        setMenuText(mMenuName)
        setMenuTextColor(mMenuTextColor)
        setBottomLineVisible(mBottomLineVisible)
        setBottomLineColor(mBottomLineColor)
    }

    fun setTitle(title: String?) {
        mViewBinding.tvTitle.text = title
    }

    /** 标题字体颜色，0时使用默认颜色 */
    fun setTitleColor(@ColorInt menuTextColor: Int) {
        // Because 0 selects the theme color, a fully transparent color (0) cannot be set through
        // this method.
        if (menuTextColor != 0) {
            mViewBinding.tvTitle.setTextColor(menuTextColor)
        } else {
            mViewBinding.tvTitle.setTextColor(
                context.resources.getColor(
                    R.color.theme_text_main_title_color
                )
            )
        }
    }

    fun setBackIcon(@DrawableRes resId: Int) {
        mViewBinding.ivBack.setImageResource(resId)
    }

    /** 返回按钮是否可见 */
    fun setBackIconVisibility(visibility: Int) {
        // Any other value is ignored and the current visibility stays.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE || visibility == View.GONE) {
            mViewBinding.ivBack.visibility = visibility
        }
    }

    fun setBackText(backText: String?) {
        mViewBinding.tvBackText.text = backText
    }

    /** 返回文字颜色 */
    fun setBackTextColor(@ColorInt res: Int) {
        mViewBinding.tvBackText.setTextColor(res)
    }

    fun setMenuIcon(@DrawableRes menuIconRes: Int) {
        // For 0, both the current image and the visibility stay as they were.
        if (menuIconRes != 0) {
            mViewBinding.ivMenu.visibility = View.VISIBLE
            mViewBinding.ivMenu.setImageResource(menuIconRes)
        }
    }

    fun setMenuIconClickListener(clickListener: OnClickListener?) {
        // A null listener is ignored, so an earlier listener stays attached.
        // setOnMenuIconClickListener does the same job but takes only a non-null listener.
        clickListener?.let { mViewBinding.ivMenu.setOnClickListener(it) }
    }

    fun setHelpIconVisible(show: Boolean) {
        mViewBinding.ivMenu.visibility = if (show) VISIBLE else GONE
    }

    /** 右侧文字 */
    fun setMenuText(menuTitle: String?) {
        mViewBinding.tvMenu.text = menuTitle
        // For example, setMenuText("") or setMenuText(null) sets tvMenu to GONE, and any non-empty
        // text sets it to VISIBLE.
        setMenuTextVisible(!TextUtils.isEmpty(menuTitle))
    }

    /** 右侧文字颜色 */
    fun setMenuTextColor(@ColorInt menuTextColor: Int) {
        // 0 selects the theme hint text color.
        if (menuTextColor != 0) {
            mViewBinding.tvMenu.setTextColor(menuTextColor)
        } else {
            mViewBinding.tvMenu.setTextColor(
                context.resources.getColor(
                    R.color.theme_text_hint_text_color
                )
            )
        }
    }

    /** 右侧文字可见性 */
    fun setMenuTextVisible(show: Boolean) {
        mViewBinding.tvMenu.visibility = if (show) VISIBLE else GONE
    }

    /** 底部分割线 */
    fun setBottomLineVisible(show: Boolean) {
        mViewBinding.viewLine.visibility = if (show) VISIBLE else GONE
    }

    /** 底部分割线颜色 */
    fun setBottomLineColor(@ColorInt bottomLineColor: Int) {
        // 0 selects the theme divider color.
        if (bottomLineColor != 0) {
            mViewBinding.viewLine.setBackgroundColor(bottomLineColor)
        } else {
            mViewBinding.viewLine.setBackgroundColor(
                context.resources.getColor(
                    R.color.theme_divider_color
                )
            )
        }
    }

    fun setOnBackClickListener(listener: OnClickListener?) {
        // The listener goes on the container, so it covers both the back icon and the back text;
        // null removes it.
        mViewBinding.llBackContainer.setOnClickListener(listener)
    }

    fun setOnMenuIconClickListener(listener: OnClickListener) {
        mViewBinding.ivMenu.setOnClickListener(listener)
    }

    fun setOnMenuTitleClickListener(listener: OnClickListener) {
        mViewBinding.tvMenu.setOnClickListener(listener)
    }

}
