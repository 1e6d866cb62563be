/*
 * Lazily reads two string arrays, emoji filter keys and values, from the app resources through
 * TUIConversationService's context and caches each one in a static field.
 */
package com.tencent.qcloud.tuikit.tuiconversation.component.face;

import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;

/**
 * 表情管理
 *
 */
public class FaceManager {

    private static String[] emojiFilters;
    private static String[] emojiFilters_values;

    public static String[] getEmojiFilters() {
        // Null means the array is not loaded yet. Each array loads on its own first call, and
        // callers get the cached array instance itself.
        if(emojiFilters==null){
            emojiFilters = TUIConversationService.getAppContext().getResources().getStringArray(R.array.emoji_filter_key);
        }
        return emojiFilters;
    }

    public static String[] getEmojiFiltersValues() {
        if(emojiFilters_values==null){
            emojiFilters_values = TUIConversationService.getAppContext().getResources().getStringArray(R.array.emoji_filter_value);
        }
        return emojiFilters_values;
    }

}
