// The round views' background helper: draws a solid or two-colour gradient rounded background with an optional stroke.
package com.callenia.baselibrary.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.callenia.baselibrary.R;

/**
 * Shared by every Round* view. Each field is a drawing setting, and each change goes through
 * setBgSelector, which builds a new GradientDrawable and sets it as the view's background.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    /**
     * When non-null it overrides backgroundColor: two or more entries make a gradient, exactly one
     * a solid fill, and an empty array falls back to backgroundColor.
     */
    private int[] backgroundColors;
    /**
     * Kept in pixels. Any positive per-corner value makes all four corner fields apply, so unset
     * corners become square instead of taking cornerRadius.
     */
    private int cornerRadius, cornerRadiusTL, cornerRadiusTR, cornerRadiusBL, cornerRadiusBR;
    private int strokeWidth, strokeColor;
    /**
     * Corners become half the view height, read at each rebuild; that is why the owning views
     * redraw after a layout that changes size.
     */
    private boolean radiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        // The gradient is made when either end colour is given, and the missing end falls back to
        // backgroundColor. Only a red startColor over a white background gives red to white.
        if (a.hasValue(R.styleable.RoundView_rv_startColor) || a.hasValue(R.styleable.RoundView_rv_endColor)) {
            backgroundColors = new int[]{a.getColor(R.styleable.RoundView_rv_startColor, backgroundColor),
                    a.getColor(R.styleable.RoundView_rv_endColor, backgroundColor)};
        }
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        cornerRadiusTL = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        radiusHalfHeight = a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        // Values are already copied into fields, so the TypedArray can go back to the system.
        a.recycle();
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, plus 0.5 gives 8.75, which
        // truncates to 8 px.
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        // Cleared, or a gradient set earlier would keep winning over the new solid colour.
        backgroundColors = null;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Two or more colours: a left-to-right gradient. */
    public void setBackgroundColors(int[] colors) {
        // The array itself is stored, so changing its entries later shows at the next rebuild.
        backgroundColors = colors;
        setBgSelector();
    }

    public int[] getBackgroundColors() {
        return backgroundColors;
    }

    /** In dp, as the other sizes set from code. */
    public void setCornerRadius(int dp) {
        // Setters take dp but getters return pixels, so setCornerRadius(getCornerRadius()) would
        // scale twice.
        cornerRadius = dp2px(dp);
        setBgSelector();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius_TL(int dp) {
        cornerRadiusTL = dp2px(dp);
        setBgSelector();
    }

    public void setCornerRadius_TR(int dp) {
        cornerRadiusTR = dp2px(dp);
        setBgSelector();
    }

    public void setCornerRadius_BL(int dp) {
        cornerRadiusBL = dp2px(dp);
        setBgSelector();
    }

    public void setCornerRadius_BR(int dp) {
        cornerRadiusBR = dp2px(dp);
        setBgSelector();
    }

    public void setStrokeWidth(int dp) {
        strokeWidth = dp2px(dp);
        setBgSelector();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public void setBgSelector() {
        GradientDrawable bg = new GradientDrawable();
        if (backgroundColors != null && backgroundColors.length > 1) {
            bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            bg.setColors(backgroundColors);
        } else {
            // With no gradient, one stored colour beats backgroundColor.
            bg.setColor(backgroundColors != null && backgroundColors.length == 1 ? backgroundColors[0] : backgroundColor);
        }
        if (radiusHalfHeight) {
            // The height is 0 before the first layout, which gives square corners until the
            // owner's onLayout rebuilds.
            bg.setCornerRadius(view.getHeight() / 2f);
        } else if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBL > 0 || cornerRadiusBR > 0) {
            // GradientDrawable reads x,y radius pairs clockwise from top-left: TL, TR, BR, BL.
            bg.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            bg.setCornerRadius(cornerRadius);
        }
        // A zero width leaves no stroke, whatever strokeColor holds.
        if (strokeWidth > 0) bg.setStroke(strokeWidth, strokeColor);
        // Replaces whatever background the view had, including one set in XML.
        view.setBackground(bg);
    }
}
