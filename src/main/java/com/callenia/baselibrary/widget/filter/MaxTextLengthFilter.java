// The app's length filter: keeps at most max characters and shows the given tip when input is cut.
package com.callenia.baselibrary.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

import com.callenia.baselibrary.utils.ToastUtil;

public class MaxTextLengthFilter implements InputFilter {
    private final int max;
    private final String tip;

    public MaxTextLengthFilter(int max, String tip) {
        this.max = max;
        this.tip = tip;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) return null;
        if (tip != null && !tip.isEmpty()) ToastUtil.showToast(tip);
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
