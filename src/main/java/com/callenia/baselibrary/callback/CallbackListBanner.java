package com.callenia.baselibrary.callback;

import com.callenia.baselibrary.bean.banner;
import java.util.List;

/**
 * Callback with the banners of one place (null when none).
 */
public interface CallbackListBanner {
    void onBack(List<banner> banners);
}
