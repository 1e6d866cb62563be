/*
 * Shows an HTML string as plain text, optionally led by one network image, with chosen keywords
 * colored and tappable. setHtmlTextAsync turns the keyword-to-JumpInfo map into two index-aligned
 * lists of keywords and colors. It skips the work when the same content is already shown, and
 * otherwise hands off to loadImagesAndUpdate. With an <img src>, the text is set at once around a
 * transparent placeholder and set again when Glide delivers the image, and buildRichText builds
 * the spans both times. loadVersion is bumped on every new request, so callbacks from older
 * requests do nothing.
 */
package com.callenia.baselibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callenia.baselibrary.bean.JumpInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only the AttributeSet constructor exists, so the view is meant to be inflated from XML.
 */
public class CenteredImageTextView extends AppCompatTextView {

    // 可点击的特殊文字区间记录
    private List clickableSpans = new ArrayList<>();

    /**
     * jumpInfores maps keyword text to JumpInfo. position and textSource go to the default click
     * handling. loadedListener is told once the final text is in place, even when nothing had to
     * be rebuilt.
     */
    public void setHtmlTextAsync(String htmlText, Integer imageSizeDp, HashMap jumpInfores,
                                 Integer position, String textSource, boolean isShowUnderLine, OnSpecialTextClickListener listener, OnImageLoadedListener loadedListener) {

        List colorList = null;
        List contentList = null;
        if (jumpInfores != null && !jumpInfores.isEmpty()) {
            colorList = new ArrayList<>();
            contentList = new ArrayList<>();
            Set<String> keySet = jumpInfores.keySet();
            // HashMap iteration order decides keyword order, and the two lists stay aligned
            // because both are appended together. A key with a null JumpInfo or an empty color is
            // neither colored nor clickable. An unparseable color makes Color.parseColor throw and
            // ends the whole call.
            for (String key : keySet) {
                if (TextUtils.isEmpty(key)) continue;
                JumpInfo jumpInfo = (JumpInfo) jumpInfores.get(key);
                if (jumpInfo != null) {
                    String color = jumpInfo.getColor();
                    if (!TextUtils.isEmpty(color)) {
                        contentList.add(key);
                        colorList.add(Color.parseColor(color));
                    }
                }
            }
        }

        if (htmlText == null || htmlText.isEmpty()) {
            lastContentKey = null;
            // Bumping the version makes any image callback still pending for earlier text ignore
            // itself, so it cannot refill the cleared view.
            loadVersion++;
            setText("");
            return;
        }
        // The key also holds position, textSource and the listener's identity, so a recycled view
        // showing the same HTML for another row still rebuilds; e.g.
        // "Hi|null|false|null|null|3|feed|12345".
        String nextContentKey = buildContentKey(htmlText, imageSizeDp, colorList, contentList, isShowUnderLine)
                + "|" + position + "|" + textSource + "|" + System.identityHashCode(listener);
        // A matching key with non-empty text means this content is already shown, possibly still
        // with the placeholder. The listener is still notified so waiting callers are not left
        // hanging.
        if (TextUtils.equals(lastContentKey, nextContentKey) && !TextUtils.isEmpty(getText())) {
            if (loadedListener != null) loadedListener.onLoaded();
            return;
        }
        // The key is stored before loading, so a repeat call during an image load returns early
        // instead of restarting the request.
        lastContentKey = nextContentKey;

        loadImagesAndUpdate(htmlText, imageSizeDp, colorList, contentList, jumpInfores,
                position, textSource, isShowUnderLine, listener, loadedListener);
    }

    private int loadVersion;
    private CustomTarget imageTarget;
    private String lastContentKey;
    /**
     * This default of 25dp in pixels is used when imageSizeDp is null. A non-null imageSizeDp is
     * used unconverted as the pixel size of the drawable bounds.
     */
    private final int mImageSize = AppUtils.dip2px(25);

    public CenteredImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Without LinkMovementMethod the ClickableSpans would draw but never receive taps.
        setMovementMethod(new LinkMovementMethod());
    }

    private void loadImagesAndUpdate(String htmlText, Integer imageSizeDp, List colorList,
                                     List contentList, HashMap cacheMap, Integer position, String textSource,
                                     boolean isShowUnderLine, OnSpecialTextClickListener listener,
                                     OnImageLoadedListener loadedListener) {
        // The fallback looks the clicked keyword up in the map the keywords came from, so it finds
        // its JumpInfo. The index argument is ignored and the outer position is used.
        if (listener == null) {
            listener = (content, clickLocation) -> {
                if (!TextUtils.isEmpty(content) && cacheMap != null) {
                    JumpInfo jumpInfo = (JumpInfo) cacheMap.get(content);
                    if (jumpInfo != null) {
                        RichTextUtil.doClickLogic(jumpInfo, position, textSource);
                    }
                }
            };
        }
        OnSpecialTextClickListener finalListener = listener;
        // Only the first <img> whose src comes right after the tag name, in double quotes, is
        // used. E.g. <img src="a.png"/>Sale gives URL a.png and text Sale, and any further images
        // are just stripped by extractText.
        Pattern imgPattern = Pattern.compile("<img\\s+src=\"([^\"]+)\"");
        Matcher matcher = imgPattern.matcher(htmlText);
        // The new version is taken before the old target is cleared, so callbacks that the clear
        // triggers on the old target see a mismatch and return.
        final int requestVersion = ++loadVersion;
        if (imageTarget != null) {
            Glide.with(getContext()).clear(imageTarget);
            imageTarget = null;
        }
        if (matcher.find()) {
            final String imageUrl = matcher.group(1);
            int imageSize = imageSizeDp == null ? mImageSize : imageSizeDp;
            String pureText = extractText(htmlText);
            Drawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent drawable of the final size reserves the image's space, so the text
            // does not shift when the real image arrives.
            setText(buildRichText(placeholderDrawable, imageSize, pureText, colorList, contentList, finalListener, isShowUnderLine));
            final String finalPureText = pureText;
            imageTarget = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition transition) {
                    // This is the result of a superseded request; dropping it keeps newer text
                    // from being overwritten.
                    if (requestVersion != loadVersion) return;
                    SpannableStringBuilder ssb = buildRichText(resource, imageSize, finalPureText, colorList, contentList, finalListener, isShowUnderLine);
                    setText(ssb);
                    if (loadedListener != null) loadedListener.onLoaded();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // On failure the placeholder text stays, but the listener still fires so the
                    // caller learns that loading ended.
                    if (requestVersion != loadVersion) return;
                    if (loadedListener != null) loadedListener.onLoaded();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (requestVersion != loadVersion) return;
                    // 不要清空最终态文字
                }
            };
            Glide.with(getContext())
                    .load(imageUrl)
                    .into(imageTarget);

        } else {
            String pureText = extractText(htmlText);
            setText(buildRichText(null, 0, pureText, colorList, contentList, finalListener, isShowUnderLine));
            // loadedListener fires right away on the text-only path; on the image path it is
            // called by the load callbacks.
            if (loadedListener != null) {
                loadedListener.onLoaded();
            }
        }
    }

    /**
     * 用图片和纯文本构建富文本，图文混排居中对齐
     */
    private SpannableStringBuilder buildRichText(Drawable drawable, int imageSize, String pureText,
                                                 List colorList, List contentList,
                                                 OnSpecialTextClickListener listener, boolean isShowUnderLine) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int imageEndIndex = 0;
        if (drawable != null) {
            drawable.setBounds(0, 0, imageSize, imageSize);
            // The image takes one space character at index 0, so keyword spans are shifted by
            // imageEndIndex: 1 with an image, 0 without.
            SpannableString imgSs = new SpannableString(" ");
            ImageSpan imageSpan = new CenterVerticalImageSpan(drawable);
            imgSs.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(imgSs);
            imageEndIndex = builder.length();
        }
        builder.append(pureText);
        if (drawable != null) {
            int fixedLineHeight = getUniformLineHeight(imageSize);
            builder.setSpan(new FixedLineHeightSpan(fixedLineHeight), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The list is rebuilt on each build, so it only describes the text built most recently.
        clickableSpans.clear();
        applySpecialTextSpans(builder, pureText, imageEndIndex, colorList, contentList, listener, isShowUnderLine);
        return builder;
    }

    /**
     * 应用特殊文本样式（颜色、点击）
     */
    private void applySpecialTextSpans(SpannableStringBuilder builder, String pureText, int startOffset,
                                       List colorList, List contentList,
                                       OnSpecialTextClickListener listener, boolean isShowUnderLine) {
        if (contentList == null || colorList == null || contentList.isEmpty()) return;

        for (int i = 0; i < contentList.size(); i++) {
            String targetText = (String) contentList.get(i);
            if (targetText == null || targetText.isEmpty()) continue;

            int color = i < colorList.size() ?
                    (int) colorList.get(i) :
                    ContextCompat.getColor(getContext(), android.R.color.black);

            String lowerPureText = pureText.toLowerCase();
            String lowerTargetText = targetText.toLowerCase();

            int start = 0;
            // Matching ignores case and resumes at the match end, so hits never overlap. E.g.
            // "vip" in "Go VIP" matches 3..6, which is spanned 4..7 after the image. The
            // empty-target skip above keeps this loop from never advancing.
            while ((start = lowerPureText.indexOf(lowerTargetText, start)) != -1) {
                int end = start + targetText.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                builder.setSpan(colorSpan, start + startOffset, end + startOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (listener != null) {
                    ClickableSpan clickSpan = new ClickableSpanWithListener(targetText, i, isShowUnderLine, listener);
                    builder.setSpan(clickSpan, start + startOffset, end + startOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    clickableSpans.add(new ClickableSpanInfo(start + startOffset, end + startOffset, targetText, i));
                }
                start = end;
            }
        }
    }


    /**
     * 构建唯一标识
     */
    private String buildContentKey(String htmlText, Integer imageSizeDp, List colorList,
                                   List contentList, boolean isShowUnderLine) {
        return htmlText + "|" + imageSizeDp + "|" + isShowUnderLine + "|" + colorList + "|" + contentList;
    }

    /**
     * 提取纯文本内容
     * 移除HTML标签
     *
     * @param htmlText 包含HTML标签的文本
     * @return 纯文本内容
     */
    private String extractText(String htmlText) {
        // Images are dropped first so their attributes cannot leak into text; the remaining tags
        // are then stripped and entities decoded, e.g. "&amp;" becomes "&".
        String withoutImages = htmlText.replaceAll("<img[^>]*>", "");

        String plainBlob = withoutImages.replaceAll("<[^>]*>", "");

        // Tags are stripped before fromHtml, so <br> and <p> add no line breaks; the result is one
        // run of text, trimmed at both ends.
        return Html.fromHtml(plainBlob, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * 获取统一的行高
     */
    private int getUniformLineHeight(int imageSize) {
        float textLineHeight = getLineHeight();
        return Math.max(imageSize, (int) textLineHeight);
    }

    // 特殊点击事件文字
    public interface OnSpecialTextClickListener {
        /**
         * position receives the keyword's index in contentList, not the position passed to
         * setHtmlTextAsync.
         */
        void onSpecialTextClick(String clickedText, int position);
    }

    public interface OnImageLoadedListener {
        /**
         * Not called for a request superseded by a later one, nor from onLoadCleared.
         */
        void onLoaded();
    }

    private static class FixedLineHeightSpan implements LineHeightSpan {
        private final int lineHeight;

        FixedLineHeightSpan(int lineHeight) {
            this.lineHeight = lineHeight;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end,
                                 int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
            if (fm == null) return;

            int lineHeightUsed = fm.descent - fm.ascent;
            if (lineHeightUsed <= 0) return;

            int additionalHeightNeeded = this.lineHeight - lineHeightUsed;
            // The extra height is split, with the odd pixel going above. E.g. target 75, ascent
            // -40, descent 10: extra 25, descent becomes 22, ascent becomes -53.
            int halfExtra = additionalHeightNeeded / 2;

            fm.descent += halfExtra;
            fm.ascent -= (additionalHeightNeeded - halfExtra);

            // 同步更新top和bottom
            fm.bottom = fm.descent;
            // top and bottom follow ascent and descent so the font's outer padding adds no height.
            fm.top = fm.ascent;
        }
    }

    private static class ClickableSpanWithListener extends ClickableSpan {
        private final String text;
        private final int position;
        private final OnSpecialTextClickListener listener;
        private final boolean isShowUnderLine;

        public ClickableSpanWithListener(String text, int position, boolean isShowUnderLine, OnSpecialTextClickListener listener) {
            this.text = text;
            this.position = position;
            this.listener = listener;
            this.isShowUnderLine = isShowUnderLine;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onSpecialTextClick(text, position);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the default link color is not applied. The
            // ForegroundColorSpan's color shows, and underlining follows isShowUnderLine.
            ds.setUnderlineText(isShowUnderLine);
        }
    }

    private static class ClickableSpanInfo {
        int start;
        int end;
        String text;
        int position;

        ClickableSpanInfo(int start, int end, String text, int position) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.position = position;
        }
    }
}
