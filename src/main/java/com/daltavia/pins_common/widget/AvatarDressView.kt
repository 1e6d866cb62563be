/*
 * Shows a user avatar with an optional decoration frame, which is either a static image or a
 * looping SVGA animation, plus online, audit and edit badges. Sizes are set on the first measure
 * pass. The avatar takes a fraction of the view width unless an explicit size is given, and the
 * frame and online dot are derived from those values. setAvatar loads the avatar through
 * ImageLoaderUtils and sends the frame to the SVGA player when its URL contains "svga". The
 * animated frame's URL and request token are shared state, so detaching cancels playback,
 * re-attaching resumes it, and errors from replaced requests are ignored.
 */
package com.daltavia.pins_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.pins_common.R
import com.daltavia.pins_common.databinding.ThreexdjyCommonAvatarDressViewBinding
import com.daltavia.pins_common.utils.ImageLoaderUtils
import androidx.constraintlayout.widget.ConstraintSet
import java.lang.ref.WeakReference

/**
 * 头像带头像框
 */
@SuppressLint("CustomViewStyleable")
class AvatarDressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object

    /**
     * Inflated with attachToParent true, so the first access, from initView during init, adds the
     * layout's views as children of this FrameLayout.
     */
    private val mViewBinding by lazy {
        ThreexdjyCommonAvatarDressViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    // 内部默认头像类型，为1代表圆形头像，2代表圆角头像
    private var innerAvatarType = 1
    // 内部头像大小
    private var innerAvatarSize = 0
    // 内部头像，边框宽度
    private var innerAvatarBorderWidth = 0
    // 内部头像边框颜色
    private var innerAvatarBorderColor = -0x1
    // 内部头像，圆角大小
    private var innerAvatarRadius = 8
    /**
     * Set by updateAvatarSize so sizing runs only once; after the first sizing, later measure
     * passes skip handleViewSize, so changing the type afterwards does not resize the children.
     */
    private var completedMeasure = false
    private var isShowEditIcon = false
    /**
     * The SVGA frame URL currently wanted; kept across detach so onAttachedToWindow can restart
     * it, and compared with callback URLs to drop errors from an earlier frame.
     */
    private var currentSvgaFrameUrl: String? = null
    /**
     * Token from SvgaManager.playUrl for the request in flight; -1 means none, and
     * releaseAvatarFrame then releases the view instead of cancelling a request.
     */
    private var currentSvgaRequestToken: Long = -1L

    /**
     * Holds this view and the SVGAImageView only weakly, so the listener itself keeps neither
     * strongly reachable; if either has been collected the error is dropped.
     */
    private class AvatarFrameListener(
        owner: AvatarDressView,
        view: SVGAImageView,
        private val url: String
    ) : SvgaListener {

        private val ownerReference = WeakReference(owner)
        private val viewReference = WeakReference(view)

        override fun onError(error: SvgaError) {
            val owner = ownerReference.get() ?: return
            val view = viewReference.get() ?: return
            owner.handleAvatarFrameError(view, url, error)
        }
    }

    init {
        initAttrs(attrs, defStyle)
        initView(context)
    }

    /**
     * Runs only when attrs is given; each dimension and the color fall back to the field's current
     * default, the type to 1 and the edit icon to false, and the TypedArray is recycled
     * afterwards.
     */
    private fun initAttrs(attrs: AttributeSet?, defStyle: Int) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AvatarDressView
            )
            innerAvatarType =
                typedArray.getInt(R.styleable.AvatarDressView_innerAvatarType, 1)
            innerAvatarSize =
                typedArray.getDimensionPixelSize(
                    R.styleable.AvatarDressView_innerAvatarSize,
                    innerAvatarSize
                )
            innerAvatarBorderWidth =
                typedArray.getDimensionPixelSize(
                    R.styleable.AvatarDressView_innerAvatarBorderWidth,
                    innerAvatarBorderWidth
                )
            innerAvatarBorderColor =
                typedArray.getColor(
                    R.styleable.AvatarDressView_innerAvatarBorderColor,
                    innerAvatarBorderColor
                )
            innerAvatarRadius =
                typedArray.getDimensionPixelSize(
                    R.styleable.AvatarDressView_innerAvatarRadius,
                    innerAvatarRadius
                )
            isShowEditIcon =
                typedArray.getBoolean(R.styleable.AvatarDressView_isShowEditIcon, false)
            typedArray.recycle()
        }
    }

    private fun initView(context: Context) {
        // Color 0 is fully transparent, so only the loaded images show.
        mViewBinding.ivAvatar.setBackgroundColor(0)
        mViewBinding.ivAvatarFrame.setBackgroundColor(0)
    }

    /**
     * Sizing runs after super.onMeasure so measuredWidth holds this pass's width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!completedMeasure) {
            handleViewSize(measuredWidth)
        }
    }

    private fun handleViewSize(viewWidth: Int) {
        if (viewWidth > 0) {
            // 如果设置了大小，优先使用设置的大小，没设置的根据view的宽度自适应
            val avatarSize: Int = if (innerAvatarSize <= 0) {
                // With no explicit size, a width of 100 gives an avatar of 75 for the circle and
                // 70 for the rounded type, while the frame fills all 100.
                if (1 == innerAvatarType) {
                    (viewWidth * 0.75f).toInt()
                } else {
                    (viewWidth * 0.7f).toInt()
                }
            } else {
                innerAvatarSize
            }

            updateAvatarSize(avatarSize)

            updateAvatarFrameSize(viewWidth)
        } else if (innerAvatarSize <= 0) {
            // A zero width with no explicit size leaves nothing to size from, so this exception is
            // thrown.
            throw RuntimeException("Plz Set AvatarDressView Size")
        } else {
            // With zero width but an explicit size, the frame is derived back from the same
            // ratios: size 60 as a circle gives a frame of 80, and size 70 rounded gives 100.
            updateAvatarSize(innerAvatarSize)

            updateAvatarFrameSize((if ((1 == innerAvatarType)) (innerAvatarSize / 0.75f).toInt() else (innerAvatarSize / 0.7f).toInt()).toInt())
        }
    }

    /**
     * The dot is a sixth of the avatar for circles and a fifth otherwise: a 75 circle avatar gives
     * a 12 dot, and a 70 rounded avatar gives 14.
     */
    private fun updateAvatarSize(avatarSize: Int) {
        completedMeasure = true
        // 设置头像的大小
        mViewBinding.ivAvatar.layoutParams?.apply {
            width = avatarSize
            height = avatarSize
        }

        // 根据头像的类型来设置在线小点的大小
        handleOnlineDotSize(avatarSize / (if ((1 == innerAvatarType)) 6 else 5))
    }

    /**
     * The static frame and the SVGA view get the same square size, so either kind of frame lines
     * up around the avatar.
     */
    private fun updateAvatarFrameSize(avatarFrameSize: Int) {
        // 设置头像框的大小
        mViewBinding.ivAvatarFrame.layoutParams?.apply {
            width = avatarFrameSize
            height = avatarFrameSize
        }
        mViewBinding.svgaAvatarFrame.layoutParams?.apply {
            width = avatarFrameSize
            height = avatarFrameSize
        }
    }

    /**
     * Cancelled requests and errors for a URL other than the current one are ignored, so a
     * replaced request cannot clear state or hide the frame now playing; otherwise the state is
     * cleared and the SVGA view hidden.
     */
    private fun handleAvatarFrameError(
        view: SVGAImageView,
        url: String?,
        error: SvgaError
    ) {
        if (error == SvgaError.REQUEST_CANCELLED || currentSvgaFrameUrl != url) {
            return
        }
        currentSvgaRequestToken = -1L
        currentSvgaFrameUrl = null
        view.visibility = GONE
    }

    /**
     * A new URL releases the old animation first. The same URL already animating is only made
     * visible, with no new request, while the same URL not animating, for example after a detach,
     * is requested again. When detached, only the URL is stored and onAttachedToWindow starts
     * playback.
     */
    private fun playAvatarFrame(url: String) {
        val view = mViewBinding.svgaAvatarFrame
        if (currentSvgaFrameUrl != url) {
            SvgaManager.release(view)
            currentSvgaFrameUrl = url
        } else if (view.isAnimating) {
            view.visibility = VISIBLE
            return
        }
        view.visibility = VISIBLE
        if (!isAttachedToWindow) {
            return
        }
        // The token is kept so releaseAvatarFrame can cancel exactly this request.
        currentSvgaRequestToken = SvgaManager.playUrl(
            context.applicationContext,
            view,
            url,
            SvgaPlayOptions.loop(),
            AvatarFrameListener(this, view, url)
        )
    }

    /**
     * Stops and forgets any SVGA frame, clears both image loads and removes the click listener,
     * leaving the view blank until the next setAvatar.
     */
    fun recycle() {
        releaseAvatarFrame(clearUrl = true)
        ImageLoaderUtils.clear(context, mViewBinding.ivAvatar)
        ImageLoaderUtils.clear(context, mViewBinding.ivAvatarFrame)
        mViewBinding.svgaAvatarFrame.visibility = View.GONE
        setOnClickListener(null)
    }

    /**
     * 设置头像
     */
    fun setAvatar(
        avatarUrl: Any,
        userSex: Int,
        avatarFrameUrl: Any? = null,
        placeholderAvatar: Int = 0,
        isBlur: Boolean = false,
    ) {
        // In the blur path the placeholder comes from getAvatarPlaceholder, and the circle type
        // passes radius 0 because its clipping is circular.
        if (isBlur) {
            ImageLoaderUtils.loadBlurIcon(
                mViewBinding.ivAvatar,
                avatarUrl,
                circle = 1 == innerAvatarType,
                placeholderResId = getAvatarPlaceholder(userSex, placeholderAvatar),
                roundRadius = if (1 == innerAvatarType) 0f else innerAvatarRadius.toFloat()
            )
        } else {
            if (1 == innerAvatarType) {
                ImageLoaderUtils.loadAvatarCircle(
                    mViewBinding.ivAvatar, avatarUrl, userSex, placeholderAvatar,
                    innerAvatarBorderWidth.toFloat(), innerAvatarBorderColor
                )
            } else {
                ImageLoaderUtils.loadAvatarRound(
                    mViewBinding.ivAvatar,
                    avatarUrl,
                    userSex,
                    innerAvatarRadius.toFloat(),
                    placeholderAvatar,
                    innerAvatarBorderWidth.toFloat(),
                    innerAvatarBorderColor
                )
            }
        }

        // 根据动态头像框的类型，加载对应的头像框
        val avatarFrameUrlStr = avatarFrameUrl?.toString()
        // A case-insensitive substring test on toString(), so a URL containing "svga" anywhere
        // counts as animated; a null frame gives false.
        val isSvgaFrame = avatarFrameUrlStr?.contains("svga", ignoreCase = true) == true
        if (avatarFrameUrl != null) {
            if (isSvgaFrame) {
                // isSvgaFrame is true only for a non-null string, so this check holds here.
                playAvatarFrame(requireNotNull(avatarFrameUrlStr))
            } else {
                // Switching to a static frame stops any SVGA request and forgets its URL, so a
                // later attach does not restart it.
                releaseAvatarFrame(clearUrl = true)
                // 如果头像框不为null，那么加载对应的头像框
                ImageLoaderUtils.loadAvatarFrame(
                    mViewBinding.ivAvatarFrame,
                    avatarFrameUrl
                )
                mViewBinding.svgaAvatarFrame.visibility = GONE
            }
        } else {
            // With no frame, the animation is stopped and its URL forgotten, as when switching to
            // a static frame.
            releaseAvatarFrame(clearUrl = true)
            mViewBinding.svgaAvatarFrame.visibility = GONE
        }

        // 静态头像框在 avatarFrameUrl 存在且不是svga时显示
        mViewBinding.ivAvatarFrame.visibility = if (avatarFrameUrl != null && !isSvgaFrame) VISIBLE else INVISIBLE
        // The edit icon depends only on the XML attribute read in initAttrs.
        mViewBinding.ivEdit.visibility = if (!isShowEditIcon) GONE else VISIBLE
    }

    /**
     * 更新头像审核状态
     */
    fun updateAvatarAuditState(isAudit: Boolean) {
        mViewBinding.ivAvatarAudit.visibility = if (isAudit) VISIBLE else GONE
    }

    /**
     * 更新在线状态
     * @param isOnline 是否在线
     */
    fun updateOnlineState(isOnline: Boolean) {
        mViewBinding.ivOnline.visibility = if (isOnline) VISIBLE else GONE
    }

    /**
     * Bottom-aligns the dot with the avatar. For circles the dot is end-aligned and lifted by 0.65
     * of its size, for example 12 gives a margin of 7, which moves it onto the circle's lower
     * right edge. For the rounded type, its start and end both attach to the avatar's end, which
     * centres it on that edge.
     */
    private fun handleOnlineDotSize(dotSize: Int) {
        mViewBinding.ivOnline.layoutParams?.apply {
            width = dotSize
            height = dotSize
        }

        val constraintSet = ConstraintSet()
        constraintSet.clone(mViewBinding.root)

        constraintSet.connect(
            mViewBinding.ivOnline.id,
            ConstraintSet.BOTTOM,
            mViewBinding.ivAvatar.id,
            ConstraintSet.BOTTOM
        )

        // 设置约束方向，圆形放在头像右下角内侧，矩形居中于头像右边缘下方
        if (1 == innerAvatarType) {
            constraintSet.connect(
                mViewBinding.ivOnline.id,
                ConstraintSet.END,
                mViewBinding.ivAvatar.id,
                ConstraintSet.END
            )

            constraintSet.setMargin(
                mViewBinding.ivOnline.id,
                ConstraintSet.BOTTOM,
                (dotSize * 0.65).toInt()
            )
        } else {
            constraintSet.connect(
                mViewBinding.ivOnline.id,
                ConstraintSet.START,
                mViewBinding.ivAvatar.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                mViewBinding.ivOnline.id,
                ConstraintSet.END,
                mViewBinding.ivAvatar.id,
                ConstraintSet.END
            )
        }

        constraintSet.applyTo(mViewBinding.root)
    }

    /**
     * Affects later setAvatar calls, and sizing only if called before the first measure.
     */
    fun setInnerAvatarType(isCircle: Boolean) {
        innerAvatarType = if (isCircle) 1 else 2
    }

    /**
     * Used as the corner radius only by later setAvatar calls with the rounded type.
     */
    fun setInnerAvatarRadius(radius: Int) {
        innerAvatarRadius = radius
    }

    fun setAvatar(
        avatarUrl: Any,
        userSex: Int,
        avatarFrameUrl: Any?,
        placeholderAvatar: Int
    ) = setAvatar(
        avatarUrl = avatarUrl,
        userSex = userSex,
        avatarFrameUrl = avatarFrameUrl,
        placeholderAvatar = placeholderAvatar,
        isBlur = false
    )

    /**
     * A non-zero placeholder wins; otherwise sex 0 picks a female image and any other value a male
     * one, in the circle or square variant depending on the type.
     */
    private fun getAvatarPlaceholder(userSex: Int, placeholderAvatar: Int): Int {
        if (placeholderAvatar != 0) {
            return placeholderAvatar
        }
        return if (1 == innerAvatarType) {
            if (userSex == 0) {
                R.mipmap.threexdjy_common_default_avatar_female_circle_ic
            } else {
                R.mipmap.threexdjy_common_default_avatar_male_circle_ic
            }
        } else if (userSex == 0) {
            R.mipmap.threexdjy_common_default_avatar_female_ic
        } else {
            R.mipmap.threexdjy_common_default_avatar_male_ic
        }
    }

    /**
     * Cancels the tracked request when a token exists, else releases the view; clearUrl false
     * keeps the URL so a detached view can resume on attach.
     */
    private fun releaseAvatarFrame(clearUrl: Boolean) {
        val view = mViewBinding.svgaAvatarFrame
        val requestToken = currentSvgaRequestToken
        if (requestToken != -1L) {
            SvgaManager.cancel(view, requestToken)
        } else {
            SvgaManager.release(view)
        }
        currentSvgaRequestToken = -1L
        if (clearUrl) {
            currentSvgaFrameUrl = null
        }
    }

    /**
     * Resumes the remembered SVGA frame, which playAvatarFrame skipped or released while the view
     * was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentSvgaFrameUrl?.let(::playAvatarFrame)
    }

    /**
     * Stops the animation but keeps its URL for onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        releaseAvatarFrame(clearUrl = false)
        super.onDetachedFromWindow()
    }
}
