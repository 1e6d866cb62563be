/*
 * Shows a confirm/cancel dialog inflated from a layout and keeps weak references to its content,
 * confirm and cancel text views. Confirm reports 1 to the MsgCallback and leaves closing to it,
 * dismissing only when no callback is set; cancel reports 0 and always dismisses.
 * setSpecialTextColor restyles chosen substrings of whatever content text is showing when it is
 * called.
 */
package zyxd.fish.live.ui.view;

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

import com.callenia.baselibrary.utils.AppUtils;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import zyxd.fish.live.bean.TextSpecialStyle;
import zyxd.fish.live.callback.MsgCallback;

public class SelectionDialog extends Dialog {
    private MsgCallback callback;
    /**
     * Weak references; the views stay reachable through the dialog's content view once
     * setContentView has run.
     */
    private WeakReference contentRef, sureRef, cancelRef;

    public SelectionDialog(Context context, MsgCallback callback) {
        super(context, R.style.myVideoDialogThem);
        this.callback = callback;
        initView(context);
    }

    /**
     * Returns null when the reference was never set or was cleared.
     */
    public TextView getContentTv() {
        if (contentRef != null) {
            return (TextView) contentRef.get();
        }
        return null;
    }

    private void initView(Context context) {
        reset();
        View view = LayoutInflater.from(context).inflate(R.layout.threexdjy_dialog_select_layout, null);
        TextView contentTv = view.findViewById(R.id.selectContent);
        contentRef = new WeakReference(contentTv);
        TextView sureTv = view.findViewById(R.id.selectSure);
        sureRef = new WeakReference(sureTv);
        // With a callback set, confirm does not dismiss: the callback receives 1 and must close
        // the dialog itself.
        sureTv.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onUpdate(1);
            } else {
                dismiss();
            }
        });
        TextView cancelTv = view.findViewById(R.id.selectCancel);
        cancelRef = new WeakReference(cancelTv);
        // Cancel notifies with 0 first, then dismisses in every case.
        cancelTv.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.onUpdate(0);
            }
            dismiss();
        });
        setContentView(view);
    }

    private void reset() {
        if (sureRef != null) {
            sureRef.clear();
            sureRef = null;
        }
        if (cancelRef != null) {
            cancelRef.clear();
            cancelRef = null;
        }
        if (contentRef != null) {
            contentRef.clear();
            contentRef = null;
        }
    }

    /**
     * Reads the text already in the content view, so set the content first. Each style marks only
     * the first occurrence of its text, and empty or absent text is skipped. Example: content
     * "Read the Terms" with style text "Terms" gives a span from 9 to 14.
     */
    public void setSpecialTextColor(ArrayList specialTextList) {
        if (specialTextList == null) {
            return;
        }
        TextView contentTv = getContentTv();
        if (contentTv == null) {
            return;
        }
        String content = AppUtils.getStringByTv(contentTv);
        SpannableString ss = new SpannableString(content);
        // Elements are cast to TextSpecialStyle, so any other type throws ClassCastException.
        for (TextSpecialStyle textSpecialInfo : (ArrayList<TextSpecialStyle>) specialTextList) {
            String specialTxt = textSpecialInfo.getContent();
            if (TextUtils.isEmpty(specialTxt)) {
                continue;
            }
            int index = content.indexOf(specialTxt);
            if (index < 0) {
                continue;
            }
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Colour, underline, bold and size are read from the style at each draw. A
                    // size of zero or less keeps the view's own size, and Color.parseColor throws
                    // on a colour string it cannot parse.
                    if (!TextUtils.isEmpty(textSpecialInfo.getColor())) {
                        ds.setColor(Color.parseColor(textSpecialInfo.getColor()));
                    }
                    ds.setUnderlineText(textSpecialInfo.isUnderLine());
                    ds.setFakeBoldText(textSpecialInfo.isBold());
                    if (textSpecialInfo.getTextSize() > 0) {
                        ds.setTextSize(AppUtils.dip2px(textSpecialInfo.getTextSize()));
                    }
                }

                @Override
                public void onClick(View widget) {

                }
            }, index, index + specialTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(ss);
        // LinkMovementMethod lets the TextView route taps to the ClickableSpans.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
