/*
 * Shows a message with one acknowledge button, and setSpecialTextColor restyles chosen substrings
 * of that message. The button runs the callback when one is set and otherwise dismisses the dialog
 * through DialogManger. The message TextView is held weakly and read through getContentTv, which
 * yields null once the reference is empty.
 */
package zyxd.fish.live.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.utils.AppUtils;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;
import java.util.List;

import zyxd.fish.live.bean.TextSpecialStyle;
import zyxd.fish.live.callback.Callback;

public class IKnowDialog extends Dialog {
    @SuppressWarnings("rawtypes")
    private WeakReference contentRef;
    /**
     * When non-null, the button calls it instead of closing, so closing the dialog is then left to
     * the callback.
     */
    private Callback callback;

    public IKnowDialog(Context context) {
        super(context, R.style.myVideoDialogThem);
        initView(context);
    }

    public TextView getContentTv() {
        return contentRef != null ? (TextView) contentRef.get() : null;
    }

    @SuppressLint("InflateParams")
    @SuppressWarnings("rawtypes")
    private void initView(Context context) {
        View totalView = LayoutInflater.from(context).inflate(R.layout.threexdjy_dialog_iknow_layout, null);
        TextView contentTv = totalView.findViewById(R.id.iKnowContent);
        if (contentRef != null) {
            contentRef.clear();
            contentRef = null;
        }
        // Held weakly; callers reach it through getContentTv.
        contentRef = new WeakReference(contentTv);
        TextView iKnowButton = totalView.findViewById(R.id.iKnowButton);
        iKnowButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCallback();
            } else {
                DialogManger.dismiss(IKnowDialog.this);
            }
        });
        setContentView(totalView);
    }

    /**
     * Reads the text already in the view, so the message must be set before this is called; a null
     * list or a missing view leaves the text unchanged.
     */
    public void setSpecialTextColor(List<TextSpecialStyle> sList) {
        if (sList == null) return;
        TextView tv = getContentTv();
        if (tv == null) {
            return;
        }
        String txt = AppUtils.getStringByTv(tv);
        SpannableString spannableString = new SpannableString(txt);
        for (TextSpecialStyle textSpecialInfo : sList
                ) {
            String strTxt = textSpecialInfo.getContent();
            if (TextUtils.isEmpty(strTxt)) continue;
            // Only the first occurrence of each entry is styled. For example, in "Read the terms"
            // the entry "terms" gives start 9 and a span from 9 to 14.
            int start = txt.indexOf(strTxt);
            if (start < 0) continue;
            // A ClickableSpan is used only for its draw-state hook; its onClick does nothing.
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (!TextUtils.isEmpty(textSpecialInfo.getColor())) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        ds.setColor(Color.parseColor(textSpecialInfo.getColor()));
                    }
                    ds.setUnderlineText(textSpecialInfo.isUnderLine());
                    ds.setFakeBoldText(textSpecialInfo.isBold());
                    // The size is given in dp and converted to pixels; zero or less keeps the
                    // view's own size.
                    if (textSpecialInfo.getTextSize() > 0)
                        ds.setTextSize(AppUtils.dip2px(textSpecialInfo.getTextSize()));
                }

                @Override
                public void onClick(@NonNull View widget) {
                }
            };
            spannableString.setSpan(clickSpan, start, start + strTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
        // LinkMovementMethod routes touches on the text to the clickable spans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
