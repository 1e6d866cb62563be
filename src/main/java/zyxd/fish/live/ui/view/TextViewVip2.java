/*
 * Draws its text itself with a left-to-right three-colour gradient across the view width, centred
 * by its text bounds, after shortening text beyond maxEms characters to maxEms characters plus
 * "...". It matches TextViewVip except for the gradient colours.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewVip2 extends AppCompatTextView {
    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;

    private Rect mTextBound = new Rect();

    public TextViewVip2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            mViewWidth = getMeasuredWidth();
            mPaint = getPaint();
            String mTipText = getText().toString();
            if (!TextUtils.isEmpty(mTipText)) {
                int maxEms = getMaxEms();
                // The last clause skips text already shortened to maxEms plus "...", so the
                // setText below, which brings another draw, does not cut it again. A maxEms of -1,
                // the unset value, skips truncation entirely.
                if (mTipText.length() > maxEms && maxEms > 0
                        && !(mTipText.length() == maxEms + 3 && mTipText.endsWith("..."))) {
                    try {
                        mTipText = mTipText.substring(0, maxEms) + "...";
                        setText(mTipText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 从左到右
             * D4373E
             * FF8E94
             * FFA451
             */
            mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
            mPaint.setTextAlign(Paint.Align.LEFT);
            // The gradient runs from x 0 to the view width with evenly spaced colours; REPEAT
            // tiles it past that width.
            mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{
                    Color.parseColor("#D4373E"), Color.parseColor("#FF8E94"), Color.parseColor("#FFA451")}, null, Shader.TileMode.REPEAT);
            mPaint.setShader(mLinearGradient);
            // Centred horizontally by text width, with the baseline at half the height plus half
            // the text bounds height.
            canvas.drawText(mTipText, (getMeasuredWidth() / 2 - mTextBound.width() / 2), (getMeasuredHeight() / 2 + mTextBound.height() / 2), mPaint);

        } catch (Exception e) {
            // Failures are only logged, and the frame is left without text.
            e.printStackTrace();
        }

    }
}
