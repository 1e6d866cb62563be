/*
 * Loads the emoji names from the emoji_filter string-array resource, pages them twenty at a time
 * for the picker, decodes each emoji's webp asset into LRU caches and draws "[name]" tokens in
 * chat text as image spans. All state is static and shared: init fills emotionNameList and
 * knownEmotionNames lazily and computes pageCount, and each method that reads the names calls it
 * first. addEmotion and deleteEmotion edit the chatPageInput field through EmotionInputPolicy and
 * EmotionTextMatcher so known tokens are handled as single units. recycle wipes the caches and
 * lists, after which the next init reloads them.
 */
package zyxd.fish.imnewlib.chatpage.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.baselibrary.bean.emoteHotImgData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class IMChatPageFaceManager {
    private static final String TAG = "IMChatPageFaceManager";
    /**
     * Pixel size of each emoji span, and also the smallest target size used when decoding.
     */
    private static final int EMOTION_SPAN_SIZE_PX = 70;
    /**
     * 0 means not computed yet, which is what lets initPageCount run again after recycle.
     */
    private static int pageCount;
    private static String[] emotionNameList;
    private static Set<String> knownEmotionNames;
    private static final PageOwnerRegistry PAGE_OWNER_REGISTRY = new PageOwnerRegistry();
    private static List<emoteHotImgData> gifList;
    private static List<emoteHotImgData> search_gifList;

    /**
     * Sizes are counted in KB with a minimum of 1 per entry, so this cache holds about 4096 KB of
     * full decoded bitmaps keyed by emoji name.
     */
    private static final LruCache<String, Bitmap> EMOTION_BITMAP_CACHE = new LruCache<String, Bitmap>(4096) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return Math.max(1, value.getByteCount() / 1024);
        }
    };

    /**
     * Same KB accounting for the 70 px copies used in spans, capped at 2048 KB.
     */
    private static final LruCache<String, Bitmap> SCALED_EMOTION_BITMAP_CACHE = new LruCache<String, Bitmap>(2048) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return Math.max(1, value.getByteCount() / 1024);
        }
    };

    public static void attachOwner(Object owner) {
        if (owner != null) {
            PAGE_OWNER_REGISTRY.attach(owner);
        }
    }

    public static boolean isOwner(Object owner) {
        return PAGE_OWNER_REGISTRY.isOwner(owner);
    }

    public static boolean recycle(Object owner) {
        // Nothing is cleared and false is returned unless PAGE_OWNER_REGISTRY.release accepts the
        // owner.
        if (!PAGE_OWNER_REGISTRY.release(owner)) {
            return false;
        }
        // Resetting the page count and names makes the next init reload the resource and recount
        // pages.
        pageCount = 0;
        EMOTION_BITMAP_CACHE.evictAll();
        SCALED_EMOTION_BITMAP_CACHE.evictAll();
        if (emotionNameList != null) {
            emotionNameList = null;
        }
        knownEmotionNames = null;
        gifList = null;
        search_gifList = null;
        return true;
    }




    public static List<emoteHotImgData> getSearch_gifList() {
        return search_gifList;
    }

    public static void setSearch_gifList(List<emoteHotImgData> search_gifList) {
        IMChatPageFaceManager.search_gifList = search_gifList;
    }

    public static List<emoteHotImgData> getGifList() {
        return gifList;
    }

    public static void setGifList(List<emoteHotImgData> gifList) {
        IMChatPageFaceManager.gifList = gifList;
    }

    public static int getPageCount(Context context) {
        init(context);
        return pageCount;
    }

    /**
     * 获取从当前页开始的表情数据
     *
     * @param page 第几页--从0开始
     */
    public static List<String> getCurrentPageEmotionList(Context context, int page) {
        // Returns everything from page*20 to the end of the list, not one page: with 45 names,
        // page 1 gives indices 20 to 44.
        init(context);
        int start = page * 20;
        int end = emotionNameList.length;
        int size = emotionNameList.length;
        List<String> pageEmotionList = new ArrayList<>();
        for (int current_index = start; current_index < end && current_index < size; current_index++) {
            pageEmotionList.add(emotionNameList[current_index]);
        }
        return pageEmotionList;
    }

    public static List<String> getCurrentPageEmotionList2(Context context, int page) {
        init(context);
        int start = page * 20;
        // One page only: with 45 names, page 1 gives indices 20 to 39 and page 2 gives 40 to 44.
        int end = (page + 1) * 20;
        int size = emotionNameList.length;
        List<String> pageEmotionList = new ArrayList<>();
        for (int current_index = start; current_index < end && current_index < size; current_index++) {
            pageEmotionList.add(emotionNameList[current_index]);
        }
        return pageEmotionList;
    }

    /**
     * Decodes the asset in two passes, bounds first and then pixels at a reduced sample size, and
     * caches the result; an empty name, null context or unreadable asset gives null.
     */
    public static Bitmap getEmotionBitmap(Context context, String emotionName) {
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(emotionName)) {
            return null;
        }
        Bitmap cachedBitmap = EMOTION_BITMAP_CACHE.get(emotionName);
        // A cached bitmap that has been recycled is decoded again.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            return cachedBitmap;
        }

        String emoteFilename = getEmotionPath(emotionName);
        // The target is the larger of the 32 dp value from IMNAppUtil and 70, so decoding never
        // goes below the span size.
        int targetSize = Math.max(IMNAppUtil.getPxByDp(context, 32.0F), EMOTION_SPAN_SIZE_PX);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps BitmapFactory from scaling the pixels for screen density.
        options.inScaled = false;
        try (InputStream ins = context.getAssets().open(emoteFilename)) {
            // This pass reads only the bounds; the asset is opened again for the pixel pass
            // because this one consumes the stream.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(ins, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // For example, a 512x512 asset with a target of 96 gets sample size 4 and decodes at
        // 128x128.
        options.inSampleSize = BitmapSampleSize.calculate(options.outWidth, options.outHeight, targetSize, targetSize);
        options.inJustDecodeBounds = false;
        try (InputStream ins = context.getAssets().open(emoteFilename)) {
            Bitmap bitmap = BitmapFactory.decodeStream(ins, null, options);
            if (bitmap != null) {
                EMOTION_BITMAP_CACHE.put(emotionName, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inserts an emoji name at the chat input's cursor, replacing any selection; called off the
     * main thread, it re-posts itself with runOnUiThread.
     */
    public static void addEmotion(Activity activity, String emotionName) {
        if (activity == null || emotionName == null) {
            return;
        }
        EditText input = activity.findViewById(R.id.chatPageInput);
        if (input == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> addEmotion(activity, emotionName));
            return;
        }
        Editable editable = input.getText();
        if (editable == null) {
            return;
        }
        // A caret inside a known token is widened to the whole token, so inserting there replaces
        // the token instead of splitting it.
        EmotionInputPolicy.Selection selection = expandToAtomicEmotionTokens(
                activity,
                editable,
                EmotionInputPolicy.resolveSelection(input.getSelectionStart(), input.getSelectionEnd(), editable.length())
        );
        int replacingLength = selection.end - selection.start;
        // If the result would exceed the input's LengthFilter limit, the emoji is not inserted at
        // all rather than cut short.
        if (!EmotionInputPolicy.canInsertAtomically(
                editable.length(),
                replacingLength,
                emotionName.length(),
                getInputMaxLength(input)
        )) {
            return;
        }
        editable.replace(selection.start, selection.end, emotionName);
        int newCursorPosition = selection.start + emotionName.length();
        // When the replace did not leave a span exactly over the new name, the spans of the whole
        // text are rebuilt.
        if (!hasEmotionSpan(editable, selection.start, newCursorPosition)) {
            applyEmotionSpansInPlace(activity, editable);
        }
        // The cursor goes right after the inserted name, clamped to the text.
        safeSetSelection(input, newCursorPosition);
    }

    /**
     * Only a span whose bounds equal the given range counts.
     */
    private static boolean hasEmotionSpan(Editable editable, int start, int end) {
        for (ChatEmotionSpan span : editable.getSpans(start, end, ChatEmotionSpan.class)) {
            if (editable.getSpanStart(span) == start && editable.getSpanEnd(span) == end) {
                return true;
            }
        }
        return false;
    }

    private static EmotionInputPolicy.Selection expandToAtomicEmotionTokens(
            Context context,
            Editable editable,
            EmotionInputPolicy.Selection selection
    ) {
        // Indices from toString() match the Editable's own indices, so the match ranges can be
        // used directly.
        List<EmotionTextMatcher.Match> matches = EmotionTextMatcher.find(editable.toString());
        int[][] ranges = new int[matches.size()][2];
        int count = 0;
        for (EmotionTextMatcher.Match match : matches) {
            if (isKnownEmotion(context, match.text)) {
                ranges[count][0] = match.start;
                ranges[count][1] = match.end;
                count++;
            }
        }
        // Only known names are protected; the array is trimmed to the number of known tokens when
        // some were skipped.
        return EmotionInputPolicy.expandToAtomicRanges(selection, count == ranges.length ? ranges : Arrays.copyOf(ranges, count));
    }

    private static void applyEmotionSpansInPlace(Context context, Editable editable) {
        // Old spans go first so that rebuilding does not stack a second image span on the same
        // token.
        ChatEmotionSpan[] oldSpans = editable.getSpans(0, editable.length(), ChatEmotionSpan.class);
        for (ChatEmotionSpan oldSpan : oldSpans) {
            editable.removeSpan(oldSpan);
        }
        for (EmotionTextMatcher.Match match : EmotionTextMatcher.find(editable.toString())) {
            if (!isKnownEmotion(context, match.text)) {
                continue;
            }
            Bitmap bitmap = getScaledEmotionBitmap(context, match.text);
            // A token whose image can't be loaded stays as plain text.
            if (bitmap == null || match.start < 0 || match.end > editable.length()) {
                continue;
            }
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of a token outside its span.
            editable.setSpan(new ChatEmotionSpan(context, bitmap), match.start, match.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Tries the scaled cache, else gets the decoded bitmap from its cache or the asset, scales it
     * to 70x70 with IMNAppUtil.zoomImg and caches the copy.
     */
    private static Bitmap getScaledEmotionBitmap(Context context, String emotionName) {
        Bitmap cachedBitmap = SCALED_EMOTION_BITMAP_CACHE.get(emotionName);
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            return cachedBitmap;
        }
        Bitmap bitmap = getEmotionBitmap(context, emotionName);
        if (bitmap == null) {
            return null;
        }
        Bitmap scaledBitmap = IMNAppUtil.zoomImg(bitmap, EMOTION_SPAN_SIZE_PX, EMOTION_SPAN_SIZE_PX);
        if (scaledBitmap != null) {
            SCALED_EMOTION_BITMAP_CACHE.put(emotionName, scaledBitmap);
        }
        return scaledBitmap;
    }

    /**
     * The whole bracketed token is compared, so only names stored with their brackets in the
     * resource match.
     */
    private static boolean isKnownEmotion(Context context, String emotionName) {
        init(context);
        return knownEmotionNames != null && knownEmotionNames.contains(emotionName);
    }

    private static void safeSetSelection(EditText input, int position) {
        if (input == null) {
            return;
        }
        CharSequence text = input.getText();
        int textLength = text != null ? text.length() : 0;
        // Clamps the position to 0..length so a stale or negative position stays within the text.
        input.setSelection(Math.min(Math.max(0, position), textLength));
    }

    private static int getInputMaxLength(EditText input) {
        // Integer.MAX_VALUE when no LengthFilter is set, which canInsertAtomically handles without
        // overflow; with several filters the smallest limit wins.
        int maxLength = Integer.MAX_VALUE;
        for (InputFilter filter : input.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = Math.min(maxLength, ((InputFilter.LengthFilter) filter).getMax());
            }
        }
        return maxLength;
    }

    /**
     * Backspace for the chat input: deletes the selection, or a whole known token just before the
     * caret, or else one character.
     */
    public static void deleteEmotion(Activity activity) {
        if (activity == null) {
            return;
        }
        EditText input = activity.findViewById(R.id.chatPageInput);
        if (input == null || input.getText() == null) {
            return;
        }
        //获取当前内容
        Editable editable = input.getText();
        int selectionStart = input.getSelectionStart();
        int selectionEnd = input.getSelectionEnd();
        // With no cursor there is nothing to delete.
        if (selectionStart < 0 || selectionEnd < 0) {
            return;
        }
        EmotionInputPolicy.Selection selection = expandToAtomicEmotionTokens(
                activity,
                editable,
                EmotionInputPolicy.resolveSelection(selectionStart, selectionEnd, editable.length())
        );
        // A selection, already widened over any token it touches, is deleted as it stands.
        if (selection.hasSelection()) {
            editable.delete(selection.start, selection.end);
            return;
        }
        // A caret at the start has nothing before it to delete.
        if (selection.start <= 0) {
            return;
        }

        int endIndex = selection.start;

        if (editable.charAt(endIndex - 1) == ']') {    //如果为"]"，需要查看是否符合: "[*]"的要求
            init(activity);
            //找到第一个"["的index
            int startIndex = -1;
            // Scans back from the character before ']' to the nearest '[', e.g. "hi[smile]" with
            // the caret at 9 finds '[' at 2 and checks "[smile]".
            for (int i = endIndex - 2; i >= 0; --i) {
                if (editable.charAt(i) == '[') {
                    startIndex = i;
                    break;
                }
            }

            if (startIndex >= 0) {
                CharSequence tmpCs = editable.subSequence(startIndex, endIndex);
                // A known token is deleted whole; anything else falls through to deleting just the
                // ']'.
                if (Arrays.asList(emotionNameList).contains(tmpCs.toString())) {
                    editable.delete(startIndex, endIndex);
                    return;
                }
            }
        }
        editable.delete(endIndex - 1, endIndex);
    }

    /**
     * Maps a name to its path under the assets "emoji" folder with a .webp suffix.
     */
    public static String getEmotionPath(String emotionName) {
        String tmp = "emoji/" + emotionName + ".webp";
        return tmp;
    }

    //解析资源
    public static void init(Context context) {
        // Uses the application context; both name fields are reloaded if either is missing.
        if (emotionNameList == null || knownEmotionNames == null) {
            emotionNameList = context.getApplicationContext().getResources().getStringArray(R.array.emoji_filter);
            knownEmotionNames = new HashSet<>(Arrays.asList(emotionNameList));
        }
        initPageCount();
    }

    /**
     * Ceiling of the name count over 20, e.g. 45 names: remainder 5, 40 / 20 = 2, plus 1 for the
     * partial page gives 3. An empty list leaves 0, so the count is recomputed on each call.
     */
    private static void initPageCount() {
        if (pageCount != 0) {
            return;
        }
        int size = emotionNameList.length;
        int originPageCount = size % 20;
        size -= originPageCount;
        int totalCount = 0;
        if (size > 0) {
            totalCount = size / 20;
        }
        if (originPageCount > 0) {
            totalCount++;
        }
        pageCount = totalCount;
    }

    /**
     * 更改String中的内容为表情显示
     */
    public static void updateEmotionText(Activity activity, TextView editText, String initialContent, boolean processExistingText) {
        // Either adds spans in place to the text an EditText already shows, or builds a new
        // spanned copy of initialContent and sets it.
        if (activity == null || editText == null || initialContent == null) {
            return;
        }
        if (processExistingText && editText instanceof EditText) {
            Editable editable = ((EditText) editText).getText();
            // Spans are added in place only when the shown text still equals initialContent;
            // otherwise nothing changes.
            if (editable != null && TextUtils.equals(editable.toString(), initialContent)) {
                applyEmotionSpansInPlace(activity, editable);
            }
            return;
        }
        // Read before setText, which moves the cursor, and restored with clamping afterwards for
        // EditTexts.
        int nowSel = editText.getSelectionStart();
        SpannableStringBuilder ss = new SpannableStringBuilder(initialContent);
        applyEmotionSpansInPlace(activity, ss);
        editText.setText(ss);
        if (editText instanceof EditText) {
            safeSetSelection((EditText) editText, nowSel);
        }
    }

    /**
     * Replaces the text with a new spanned copy of initialContent.
     */
    public static void updateEmotionText(Activity activity, TextView editText, String initialContent) {
        updateEmotionText(activity, editText, initialContent, false);
    }

    /**
     * A private span type lets the manager find and remove only the spans it created, leaving
     * other ImageSpans alone; images sit on the text baseline.
     */
    private static final class ChatEmotionSpan extends ImageSpan {

        ChatEmotionSpan(Context context, Bitmap bitmap) {
            super(context, bitmap, DynamicDrawableSpan.ALIGN_BASELINE);
        }
    }
}
