// The app's number input filter: digits only, and nothing that would make the number exceed max (smaller numbers are left for the caller's own check).
package com.callenia.baselibrary.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    private final long min, max;

    public RangeInputFilter(long min, long max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        if (!result.matches("\\d{1,18}")) return "";
        return Long.parseLong(result) > max ? "" : null;
    }
}
