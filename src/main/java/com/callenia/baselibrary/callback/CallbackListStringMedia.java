package com.callenia.baselibrary.callback;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.List;

/**
 * Callback with the chosen paths and their media items.
 */
public interface CallbackListStringMedia {
    void onCallback(List<String> pathList, List<LocalMedia> mediaList);
}
