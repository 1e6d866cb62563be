/*
 * Draws its text itself rather than calling the superclass draw, filling it with a left-to-right
 * three-colour gradient across the view width and centring it by its measured bounds. When maxEms
 * is set, text longer than that many characters is cut to maxEms characters plus "..." and written
 * back with setText.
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

public class TextViewVip extends AppCompatTextView {
    private int mViewWidth = 0;
    private Paint mPaint;
    private LinearGradient mLinearGradient;

    private Rect mTextBound = new Rect();

    public TextViewVip(Context context, AttributeSet attrs) {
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
                // maxEms counts characters here, and getMaxEms gives -1 when unset, so the maxEms
                // > 0 test skips truncation. Example: maxEms 4 turns "abcdefgh" into "abcd...",
                // whose length 7 equals 4 + 3, so the next draw leaves it as is.
                if (mTipText.length() > maxEms && maxEms > 0
                        && !(mTipText.length() == maxEms + 3 && mTipText.endsWith("..."))) {
                    try {
                        mTipText = mTipText.substring(0, maxEms) + "...";
                        // setText from onDraw requests another layout and draw, so text that is
                        // already shortened is left out by the check above.
                        setText(mTipText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 从左到右
             * FF6535
             * FFB256
             * FFA451
             */
            mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);
            mPaint.setTextAlign(Paint.Align.LEFT);
            // Null positions spread the three colours evenly from x 0 to the view width. The
            // shader is set on the view's own paint, so it stays on that paint after this draw.
            mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{
                    Color.parseColor("#FF6535"), Color.parseColor("#FFB256"), Color.parseColor("#FFA451")}, null, Shader.TileMode.REPEAT);
            mPaint.setShader(mLinearGradient);
            // x centres the measured text width; y is a baseline at half the height plus half the
            // bounds height, using integer division, which roughly centres the glyphs.
            canvas.drawText(mTipText,  (getMeasuredWidth() / 2 - mTextBound.width() / 2), (getMeasuredHeight() / 2 + mTextBound.height() / 2), mPaint);
        } catch (Exception e) {
            // Any failure is only logged, and this frame is left without text.
            e.printStackTrace();
        }

    }
}
