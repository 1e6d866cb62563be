/*
 * Keeps process-wide lookup tables of chat decoration resources (bubble backgrounds, avatar
 * frames, medals, level backgrounds, voice-room effects and name colours), filled from one server
 * response and read through static getters. init() requests the resource bundle while no bubble
 * bitmap is cached yet, and its success callback hands the ChatResourceInfo to the parse methods,
 * which fill the shared ConcurrentHashMap fields. Bubble backgrounds take a second step:
 * parseChatBg queues their URLs in chatBgUrlMap, and startInitChatBg drains that queue on one
 * background thread, decoding each image into bitmapHashMap. Getters do not wait for loading;
 * until data arrives they return null, an empty string or an empty list, depending on the method.
 */
package com.callenia.baselibrary.manager;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.ChatResourceInfo;
import com.callenia.baselibrary.bean.ChatResourceItem;
import com.callenia.baselibrary.bean.ChatRoomBgResource;
import com.callenia.baselibrary.bean.UserHeaderRepo;
import com.callenia.baselibrary.bean.UserTagRepo;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.http.RequestBack;
import com.callenia.baselibrary.utils.http.RequestManagerNew;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Description : 聊天资源加载管理类
 */
public abstract class ChatResourceLoader {
    /**
     * A single worker thread means bubble images download one at a time, in the order the drain
     * loop picks them.
     */
    private static final ExecutorService CHAT_BG_EXECUTOR = Executors.newSingleThreadExecutor(
            runnable -> new Thread(runnable, "ChatResourceLoader-bg"));
    /**
     * True while a drain loop is queued or running on CHAT_BG_EXECUTOR; startInitChatBg flips it
     * with compareAndSet so two loops never run together.
     */
    private static final AtomicBoolean chatBgLoading = new AtomicBoolean(false);
    // 键为标题+left/right 值为背景图地址
    public static ConcurrentHashMap chatBgUrlMap = new ConcurrentHashMap();
    // 键为标题+left/right 值为背景图
    public static ConcurrentHashMap bitmapHashMap = new ConcurrentHashMap();
    // 键为标题 气泡文字颜色
    public static ConcurrentHashMap chatBubbleTextColorMap = new ConcurrentHashMap();
    /**
     * Keys are the frame title plus "boy" or "girl", as written by parseIconCover.
     */
    public static ConcurrentHashMap iconCoverUrlRectMap = new ConcurrentHashMap();
    public static ConcurrentHashMap iconCoverUrlCircleMap = new ConcurrentHashMap();
    /**
     * Keyed by the bare title with no sex suffix, unlike the two frame maps above.
     */
    public static ConcurrentHashMap iconCoverUrlCircleSvgaMap = new ConcurrentHashMap();
    // 键为标题 值为图标地址
    public static ConcurrentHashMap medalMap = new ConcurrentHashMap();
    /**
     * Replaced as a whole from the response's F map in init(), and only when that map is
     * non-empty.
     */
    public static ConcurrentHashMap familyroleMap = new ConcurrentHashMap();
    // 亲密度对应的显示语
    public static ConcurrentHashMap intimacyContentMap = new ConcurrentHashMap();
    // 亲密度动画背景显示资源
    public static ConcurrentHashMap intimacyRaiseAnimaMap = new ConcurrentHashMap();
    // 家族勋章 键为标题
    public static ConcurrentHashMap familyMedalMap = new ConcurrentHashMap();
    // 家族广场等级
    public static ConcurrentHashMap familyPlazaLevelMap = new ConcurrentHashMap();
    // 每日奖励图标
    public static ConcurrentHashMap dailyRewardIconMap = new ConcurrentHashMap();
    // 魅力值等级背景图 仅聊天室使用
    public static ConcurrentHashMap charmLevelBgMapChatRoom = new ConcurrentHashMap();
    // 财富等级背景图 仅聊天室使用
    public static ConcurrentHashMap wealthLevelBgMapChatRoom = new ConcurrentHashMap();
    // 语聊房背景图 仅聊天室使用
    public static ConcurrentHashMap chatRoomBgMap = new ConcurrentHashMap();
    // 用户标签展示地址 键为标题
    public static ConcurrentHashMap UserTagMap = new ConcurrentHashMap();
    // 麦位动效映射，名称 -> 动效资源地址
    private static final ConcurrentHashMap voiceRoomOnMicEffectMap = new ConcurrentHashMap();
    // 语聊房昵称渐变颜色列表 值为一组颜色集合
    private static final ConcurrentHashMap voiceRoomColorNameMap = new ConcurrentHashMap();

    /**
     * Rounds the level up to the next multiple of 10, with at least 10, and caps it at 100. For
     * example, 37 gives (37+9)/10 = 4, so key 40; 0 gives 0, raised to 10; 90 stays 90; 91 or more
     * goes straight to 100. The map holds Integer keys from the response's L map, so the boxed int
     * matches. An unknown level returns "".
     */
    public static String getChatRoomCharmLevelBg(int level) {
        int temp = level;
        if (temp <= 90) {
            int temp1 = (temp + 9) / 10;
            temp = temp1 * 10;
            temp = Math.max(temp, 10);
        } else {
            temp = 100;
        }
        if (charmLevelBgMapChatRoom != null && charmLevelBgMapChatRoom.size() > 0 && charmLevelBgMapChatRoom.containsKey(temp)) {
            return (String) charmLevelBgMapChatRoom.get(temp);
        }
        return "";
    }

    /**
     * Same rounding as the charm version, but capped at 70: 65 gives key 70, 3 gives key 10, and
     * every level above 70 also gives key 70. A missing key or an empty map returns "".
     */
    public static String getChatRoomWealthLevelBg(int level) {
        int temp = level;
        if (temp <= 70) {
            int temp1 = (temp + 9) / 10;
            temp = temp1 * 10;
            temp = Math.max(temp, 10);
        } else {
            temp = 70;
        }
        if (wealthLevelBgMapChatRoom != null && wealthLevelBgMapChatRoom.size() > 0 && wealthLevelBgMapChatRoom.containsKey(temp)) {
            return (String) wealthLevelBgMapChatRoom.get(temp);
        }
        return "";
    }

    /**
     * An empty name or an unknown name returns "" rather than null, so callers can test with
     * isEmpty alone.
     */
    public static String getVoiceRoomOnMicEffect(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String url = (String) voiceRoomOnMicEffectMap.get(name);
        return url != null ? url : "";
    }

    /**
     * Returns the list object stored by parseVoiceRoomColorName. An empty or unknown name gives
     * Collections.emptyList(), which is immutable.
     */
    public static List getVoiceRoomColorName(String name) {
        if (TextUtils.isEmpty(name)) {
            return Collections.emptyList();
        }
        List colorlist = (List) voiceRoomColorNameMap.get(name);
        return colorlist == null ? Collections.emptyList() : colorlist;
    }

    /**
     * The bitmap key is the bubble title plus "right" or "left", matching the keys parseChatBg
     * puts in chatBgUrlMap. For title "gold" and isRight false, it looks up "goldleft".
     */
    public static Bitmap getChatBgBitmap(String key, boolean isRight) {
        if (TextUtils.isEmpty(key)) return null;
        if (isRight) {
            key += "right";
        } else {
            key += "left";
        }
        Bitmap bitmap = (Bitmap) bitmapHashMap.get(key);
        // A miss asks the background loader to drain any pending URLs, and this call still returns
        // null. A later call can then find the bitmap once its download has finished.
        if (bitmap == null) {
            startInitChatBg();
        }
        return bitmap;
    }

    /**
     * Keyed by the bare bubble title. An empty key gives "", but an unknown key gives null from
     * the map.
     */
    public static String getChatBubbleTextColor(String key) {
        if (TextUtils.isEmpty(key)) return "";
        return (String) chatBubbleTextColorMap.get(key);
    }

    /**
     * Sex 0 picks the "girl" entry and any other value picks "boy". An empty key or unknown title
     * returns null.
     */
    public static String getIconCoverCircle(String key, int sex) {
        if (TextUtils.isEmpty(key)) return null;
        if (sex == 0) {
            key += "girl";
        } else {
            key += "boy";
        }
        return (String) iconCoverUrlCircleMap.get(key);
    }

    /** The square avatar frame, from the map the config fills beside the round one; sex 0 selects "girl". */
    public static String getIconCoverRect(String key, int sex) {
        if (TextUtils.isEmpty(key)) return null;
        return (String) iconCoverUrlRectMap.get(key + (sex == 0 ? "girl" : "boy"));
    }

    // 首选ＳＶＧＡ头像，若无则返回圆形静态头像框
    public static String getIconCoverCircleSvga(String key, int sex) {
        if (TextUtils.isEmpty(key)) return null;
        String svgaUrl = (String) iconCoverUrlCircleSvgaMap.get(key);
        if (!TextUtils.isEmpty(svgaUrl)) {
            return svgaUrl;
        }
        return getIconCoverCircle(key, sex);
    }

    /**
     * Returns null for an empty key or an unknown medal title.
     */
    public static String getMedal(String key) {
        if (TextUtils.isEmpty(key)) return null;
        return (String) medalMap.get(key);
    }

    /**
     * Unlike getMedal, a miss returns "" instead of null.
     */
    public static String getDailyRewardIcon(String key) {
        if (TextUtils.isEmpty(key)) return "";
        if (dailyRewardIconMap.containsKey(key)) {
            return (String) dailyRewardIconMap.get(key);
        }
        return "";
    }

    /**
     * 由标题列表得到url列表
     */
    public static List getMedalList(List keys) {
        // The result has the same size and order as keys; titles that are empty or unknown add a
        // null entry in their place.
        List result = new ArrayList();
        if (keys != null && keys.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                result.add(getMedal((String) keys.get(i)));
            }
        }
        return result;
    }

    /**
     * No empty check here, and ConcurrentHashMap.get throws NullPointerException on a null key, so
     * type must be non-null.
     */
    public static String getIntimacyAnimationBg(String type) {
        return (String) intimacyRaiseAnimaMap.get(type);
    }

    public static String getFamilyMedal(String key) {
        if (TextUtils.isEmpty(key)) return null;
        return (String) familyMedalMap.get(key);
    }

    public static List getFamilyMedalList(List keys) {
        List result = new ArrayList();
        if (keys != null && keys.size() > 0) {
            for (String key : (List<String>) keys) {
                result.add(getUserTag(key));
            }
        }
        return result;
    }

    public static String getUserTag(String key) {
        if (TextUtils.isEmpty(key)) return null;
        return (String) UserTagMap.get(key);
    }

    public static String getFamilyPlazaLevel(String key) {
        if (TextUtils.isEmpty(key)) return null;
        return (String) familyPlazaLevelMap.get(key);
    }

    public static void init() {
        // Bitmaps appear only after a successful download, so a repeat call re-requests the bundle
        // until at least one bubble image is cached.
        if (bitmapHashMap.size() > 0) return;
        RequestManagerNew.requestChatResource(new RequestBack() {
            @Override
            public void onSuccess(Object obj, String message, int errorCode, int currentPage) {
                super.onSuccess(obj, message, errorCode, currentPage);
                // A null or unexpected payload leaves every map as it was.
                if (obj == null || !(obj instanceof ChatResourceInfo)) return;
                ChatResourceInfo bean = (ChatResourceInfo) obj;
                parseChatBg(bean);
                parseIconCover(bean);
                parseMedal(bean);
                // The J field is handed to CacheData rather than kept in this class.
                if (bean.getJ() != null) {
                    CacheData.INSTANCE.setFamily_newRole(bean.getJ());
                }
                Map<Integer, String> labelsById = bean.getE();
                // Maps filled this way are cleared and refilled only when the new data is
                // non-empty, so an empty or missing field keeps the previous values.
                if (labelsById != null && labelsById.size() > 0) {
                    intimacyContentMap.clear();
                    intimacyContentMap.putAll(labelsById);
                }
                Map<String, String> extraLabels = bean.getF();
                if (extraLabels != null && extraLabels.size() > 0) {
                    familyroleMap.clear();
                    familyroleMap.putAll(extraLabels);
                }
                Map<String, String> labelsByName = bean.getH();
                if (labelsByName != null && labelsByName.size() > 0) {
                    intimacyRaiseAnimaMap.clear();
                    intimacyRaiseAnimaMap.putAll(labelsByName);
                }
                parseFamilyMedal(bean);
                parseFamilyPlazaLevel(bean);
                parseDailyRewardIcon(bean);
                Map<Integer, String> altNamesById = bean.getL();
                if (altNamesById != null && altNamesById.size() > 0) {
                    charmLevelBgMapChatRoom.clear();
                    charmLevelBgMapChatRoom.putAll(altNamesById);
                }
                Map<Integer, String> altLabelsById = bean.getM();
                if (altLabelsById != null && altLabelsById.size() > 0) {
                    wealthLevelBgMapChatRoom.clear();
                    wealthLevelBgMapChatRoom.putAll(altLabelsById);
                }
                parseChatRoomBg(bean);
                parseVoiceRoomOnMicEffect(bean);
                parseVoiceRoomColorName(bean);
            }
        });
    }

    public static void parseChatBg(ChatResourceInfo info) {
        List<ChatResourceItem> bgList = info.getB();
        if (bgList == null) return;
        for (ChatResourceItem item : bgList) {
        }
        if (bgList.size() > 0) {
            for (ChatResourceItem item : bgList) {
                if (item == null) continue;
                String title = item.getA();
                String iconUrl = item.getB();
                String leftURL = item.getC();
                String textColor = item.getD();
                // 左
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(iconUrl)) {
                    chatBgUrlMap.put(title + "left", iconUrl);
                }
                // 右
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(leftURL)) {
                    chatBgUrlMap.put(title + "right", leftURL);
                }
                // 气泡文字颜色
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(textColor)) {
                    chatBubbleTextColorMap.put(title, textColor);
                }
            }
        }
        // Starts the download step after queuing. When bgList is empty, this still drains any URLs
        // left from an earlier call.
        startInitChatBg();
    }


    /**
     * Skips when nothing is queued; the compareAndSet lets only one caller submit the loop while
     * chatBgLoading is true.
     */
    private static void startInitChatBg() {
        if (chatBgUrlMap.size() == 0) return;
        if (!chatBgLoading.compareAndSet(false, true)) return;
        CHAT_BG_EXECUTOR.execute(() -> {
            try {
                // Each pass picks one queued key with a non-empty key string, and loadChatBg
                // removes that key whether or not the download works, so the map shrinks and the
                // loop ends.
                while (chatBgUrlMap.size() > 0) {
                    String url = "";
                    String title = "";
                    try {
                        for (Object key : chatBgUrlMap.keySet()) {
                            if (TextUtils.isEmpty((String) key)) continue;
                            url = (String) chatBgUrlMap.get(key);
                            if (!TextUtils.isEmpty((String) key)) {
                                title = (String) key;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If no usable entry was found this pass, the loop stops instead of spinning.
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                        break;
                    }
                    loadChatBg(url, title);
                }
            } finally {
                chatBgLoading.set(false);
                // Entries added after the loop's last size check but before the flag was cleared
                // would otherwise sit unloaded, so the loader restarts itself.
                if (chatBgUrlMap.size() > 0) {
                    startInitChatBg();
                }
            }
        });

    }

    /**
     * Downloads one bubble image and stores it under the same title-plus-side key it was queued
     * with.
     */
    private static void loadChatBg(String url, String title) {
        // Without an application context, the entry is dropped so the drain loop can move on.
        if (KBaseAgent.Companion.getApplication().getApplicationContext() == null) {
            chatBgUrlMap.remove(title);
            return;
        }
        InputStream in = null;
        try {
            URL mImageUrl = new URL(url);
            URLConnection conn = mImageUrl.openConnection();
            ((HttpURLConnection) conn).connect();
            if (((HttpURLConnection) conn).getResponseCode() == 200) {
                in = conn.getInputStream();
                Bitmap bitmap = ImageBitmapUtil.getBitmap(in);
                // Only images that carry a nine-patch chunk are kept, so bubbles can stretch
                // around their text. isNinePatchChunk returns false for a null chunk.
                if (bitmap != null && NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                    bitmapHashMap.put(title, bitmap);
                }
            } else {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Removal happens after success, a non-200 reply or an IOException alike, so each queued
        // URL is tried once per time it is queued.
        chatBgUrlMap.remove(title);
    }

    public static void parseIconCover(ChatResourceInfo info) {
        List<ChatResourceItem> rectlist = info.getA();
        if (rectlist != null && rectlist.size() > 0) {
            for (ChatResourceItem item : rectlist) {
                if (item == null) continue;
                String title = item.getA();
                // getB is the sex-1 image and getC the sex-0 image, stored under "boy" and "girl"
                // to match the getters' sex test.
                String boyimg = item.getB(); // 1 男
                String girlimg = item.getC();  // 0 女
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(boyimg)) {
                    iconCoverUrlRectMap.put(title + "boy", boyimg);
                }
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(girlimg)) {
                    iconCoverUrlRectMap.put(title + "girl", girlimg);
                }
            }
        }
        List<ChatResourceItem> circlelist = info.getD();
        if (circlelist != null && circlelist.size() > 0) {
            for (ChatResourceItem item : circlelist) {
                if (item == null) continue;
                String title = item.getA();
                String boyimg = item.getB(); // 1 男
                String girlimg = item.getC();  // 0 女
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(boyimg)) {
                    iconCoverUrlCircleMap.put(title + "boy", boyimg);
                }
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(girlimg)) {
                    iconCoverUrlCircleMap.put(title + "girl", girlimg);
                }
            }
        }

        // Entries are added or overwritten but never cleared, so titles from earlier responses
        // stay.
        List<UserHeaderRepo> svgalist = info.getO();
        if (svgalist != null && svgalist.size() > 0) {
            for (UserHeaderRepo repo : svgalist) {
                if (repo == null) continue;
                String key = repo.getA();
                String value = repo.getB();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    iconCoverUrlCircleSvgaMap.put(key, value);
                }
            }
        }
    }

    private static void parseMedal(ChatResourceInfo info) {
        List<ChatResourceItem> medalList = info.getC();
        if (medalList == null) return;
        if (medalList.size() > 0) {
            for (ChatResourceItem item : medalList) {
                if (item == null) continue;
                String title = item.getA();
                String iconUrl = item.getB();
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(iconUrl)) {
                    medalMap.put(title, iconUrl);
                }
            }
        }
    }

    private static void parseFamilyMedal(ChatResourceInfo info) {
        List<UserTagRepo> medalList = info.getG();
        if (medalList == null) return;
        if (medalList.size() > 0) {
            for (UserTagRepo item : medalList) {
                if (item == null) continue;
                String title = item.getA();
                String context = item.getB();
                String showUrl = item.getShowURL();
                // One record fills two maps: its B field under the title in familyMedalMap, and
                // its show URL under the same title in UserTagMap. Either half is skipped on its
                // own when empty.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(context)) {
                    familyMedalMap.put(title, context);
                }
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(showUrl)) {
                    UserTagMap.put(title, showUrl);
                }
            }
        }
    }

    private static void parseFamilyPlazaLevel(ChatResourceInfo info) {
        if (info == null) {
            return;
        }
        Map<String, String> maps = info.getI();
        if (maps == null || maps.size() <= 0) {
            return;
        }
        // Replaced as a whole only when the response map is non-empty, so an empty field keeps the
        // old levels.
        familyPlazaLevelMap.clear();
        familyPlazaLevelMap.putAll(maps);
    }

    private static void parseDailyRewardIcon(ChatResourceInfo info) {
        if (info == null) {
            return;
        }
        Map<String, String> maps = info.getK();
        if (maps == null || maps.size() <= 0) {
            return;
        }
        dailyRewardIconMap.clear();
        dailyRewardIconMap.putAll(maps);
    }

    private static void parseVoiceRoomOnMicEffect(ChatResourceInfo info) {
        List<ChatResourceInfo.VoiceRoomOnMicEffect> list = info.getP();
        if (list == null) {
            return;
        }
        // Unlike most parsers here, a non-null list clears the map even when it is empty, so an
        // empty list removes all mic effects.
        voiceRoomOnMicEffectMap.clear();
        for (ChatResourceInfo.VoiceRoomOnMicEffect item : list) {
            if (item == null) {
                continue;
            }
            String key = item.getA();
            String url = item.getB();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url)) {
                voiceRoomOnMicEffectMap.put(key, url);
            }
        }
    }

    /**
     * 解析语聊房昵称渐变颜色
     */
    private static void parseVoiceRoomColorName(ChatResourceInfo info) {
        List<ChatResourceInfo.VoiceRoomColorName> list = info.getQ();
        if (list == null) {
            return;
        }
        // Entries with an empty name or no colours are skipped. The map is not cleared, so names
        // absent from this response keep their old colours.
        for (ChatResourceInfo.VoiceRoomColorName item : list) {
            if (item == null) continue;
            if (TextUtils.isEmpty(item.getA())) continue;
            List<Integer> colors = item.getColorList();
            if (colors.isEmpty()) continue;
            voiceRoomColorNameMap.put(item.getA(), colors);
        }
    }

    /**
     * Adds or overwrites backgrounds by key and logs each one; keys missing from the response stay
     * in the map.
     */
    private static void parseChatRoomBg(ChatResourceInfo info) {
        List<ChatRoomBgResource> list = info.getN();
        if (list == null || list.size() <= 0) {
            return;
        }
        for (ChatRoomBgResource item : list) {
            if (item == null) continue;
            String key = item.getA();
            String url = item.getB();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(url)) {
                chatRoomBgMap.put(key, url);
                LogUtil.d("ChatResourceLoader", "当前加载语聊房背景资源,解析 " + key + " " + url);
            }
        }
    }
}
