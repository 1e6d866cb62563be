/*
 * Arranges ViewPager2 pages as a stack: pages to the right slide back toward the current page, the
 * page leaving to the left tilts and fades, and elevation keeps nearer pages on top. The offscreen
 * page limit is read once, in the constructor, and bounds which pages stay visible.
 */
package zyxd.fish.live.utils;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.callenia.baselibrary.utils.AppUtils;
import com.zenvivik.jml.R;

public class DepthPageTransformer2 implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
    private static final float CENTER_PAGE_SCALE = 0.8f;
    private int offscreenPageLimit;
    private int lastPosition = 0;
    private ViewPager2 boundViewPager;

    public DepthPageTransformer2(ViewPager2 viewPage) {
        boundViewPager = viewPage;
        offscreenPageLimit = viewPage.getOffscreenPageLimit();
    }

    @Override
    public void transformPage(View view, float position) {
        float pageWidth = boundViewPager.getWidth();
        float starBezierX = (pageWidth - pageWidth * CENTER_PAGE_SCALE) / 2;
        float targetTX = (starBezierX / offscreenPageLimit) + AppUtils.dip2px(15);

        TextView tagView = view.findViewById(R.id.loveStoryPageTag);
        // The tag must be an Integer; page 19 is left untouched while lastPosition is still 0.
        int thisPosition = (int) tagView.getTag();
        if (lastPosition == 0 && thisPosition == 19) {
            return;
        }
        lastPosition = thisPosition;

        if (position >= offscreenPageLimit || position <= -1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // 配置X轴
        if (position >= 0) {
            // Example: width 1000 and targetTX 100 at position 1 give -900, so the page shows 100
            // px to the right of the current one.
            float tx = (targetTX - view.getWidth()) * position;
            view.setTranslationX(tx);
        }
        // 配置alpha
        if (position > -1 && position < 0) {
            view.setRotation(30 * position);
            // Example: position -0.5 gives a rotation of -15 degrees and an alpha of 0.875.
            view.setAlpha(1 + (position * position * position));

        } else if (position > offscreenPageLimit - 1) {
            // Fades by the fractional part of the position; for example, 1.3 with a limit of 2
            // gives alpha 0.7.
            view.setAlpha((float) (1 - position + Math.floor(position)));
        } else {
            view.setRotation(0f);
            view.setAlpha(1f);
        }

        float mScaleFactor;
        if (position != 0) {
            mScaleFactor = CENTER_PAGE_SCALE - 0.1f * position;
            mScaleFactor = Math.min(mScaleFactor, CENTER_PAGE_SCALE);
        }

        String al = (String) view.getTag();

        float alphaFactor2 = position;

        // Example: with a limit of 2, elevation is 10 at position 0 and 5 at position 1, so nearer
        // pages draw above farther ones.
        float scaleValue = (offscreenPageLimit - alphaFactor2) * 5;
        ViewCompat.setElevation(view, scaleValue);
    }
}
