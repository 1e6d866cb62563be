/*
 * Turns the server's intimacy level table and per-level description strings into values for the
 * intimacy dialog. request fetches the table through a chat-page event. getLevel and interval map
 * an intimacy value to a level number and to the amount still needed, and both use sortData to
 * order the level list. getDesc parses a level's description into type-to-text pairs. The two icon
 * lookups then map those type keys to the selected and unselected drawables.
 */
package zyxd.fish.imnewlib.dialog;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.IntimacyResult;
import com.callenia.baselibrary.bean.IntimacySub;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.callback.IMRequestBack;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.IMNChatHelper;

public class IntimacyDialogData {
    private static final String TAG = "IntimacyDialogData_";

    private static final HashMap<Integer, List<String>> descMap = new HashMap<>(9);
    private IntimacyResult data;

    /**
     * Both icon maps use description type keys 1 to 5. A key outside that range has no icon and is
     * skipped by the getDescIcon methods.
     */
    private static final HashMap<Integer, Integer> descCheckIconMap = new HashMap<>(9);
    private static final HashMap<Integer, Integer> descUnCheckIconMap = new HashMap<>(9);

    static {
        descUnCheckIconMap.put(1, R.mipmap.threexdjy_intimacy_dialog_icon_phone_white);
        descUnCheckIconMap.put(2, R.mipmap.threexdjy_intimacy_dialog_icon_image_white);
        descUnCheckIconMap.put(3, R.mipmap.threexdjy_intimacy_dialog_icon_gift_white);
        descUnCheckIconMap.put(4, R.mipmap.threexdjy_intimacy_dialog_icon_honour_white);
        descUnCheckIconMap.put(5, R.mipmap.threexdjy_intimacy_dialog_icon_msg_white);
        descCheckIconMap.put(1, R.mipmap.threexdjy_intimacy_dialog_icon_phone_red);
        descCheckIconMap.put(2, R.mipmap.threexdjy_intimacy_dialog_icon_image_red);
        descCheckIconMap.put(3, R.mipmap.threexdjy_intimacy_dialog_icon_gift_red);
        descCheckIconMap.put(4, R.mipmap.threexdjy_intimacy_dialog_icon_honour_red);
        descCheckIconMap.put(5, R.mipmap.threexdjy_intimacy_dialog_icon_msg_red);
    }

    /**
     * chatHelpler must not be null. The callback receives rep only when the code is 0. On any
     * other code nothing is called back, so a caller waiting on it gets no signal.
     */
    public static void request(IMNChatHelper chatHelpler, CallBackObj callBackObj) {
        IMRequestBack back = (rep, data, code, arg) -> {
            if (code == 0) {
                if (callBackObj != null) {
                    callBackObj.onBack(rep);
                }
            }
        };
        chatHelpler.sendChatPageEvent(41, Constants.chatPageUserId, back);
    }

    /**
     * 根据亲密值获取当前等级
     */
    public static int getLevel(IntimacyResult data, long value) {
        // 当前界面数据为空
        if (data == null) return 0;
        // 将结果按a字段顺序排列
        List<IntimacySub> subList = sortData(data);
        // 排序结果为空
        if (subList == null || subList.size() == 0) return 0;
        // 亲密值为零
        if (value == 0 && value < subList.get(0).getCount()) return 0;
        // Each entry's count is treated as the minimum for level i+1. For counts [0, 100, 500]:
        // value 150 fails [0,100) at i=0 and falls in [100,500) at i=1, so the result is 2. Value
        // 600 reaches i=2, where there is no next entry, so the result is 3. A value below the
        // first count returns 1, unless the value is 0, which returns 0 above.
        for (int i = 0; i < subList.size(); i++) {
            // 当前等级最小值
            long min = subList.get(i).getCount();
            // 低于当前等级最小值
            if (value < min) {
                return i + 1;
            }
            // 下一等级最小值
            long max = 0;
            // 含有最大值时
            if (i + 1 < subList.size()) {
                max = subList.get(i + 1).getCount();
            }
            // 没有最大值
            if (max == 0) return i + 1;
            // 有最大值
            if (value >= min && value < max) {
                return i + 1;
            }
            // 到最后一个元素时
            if (i == subList.size() - 1) {
                return subList.size();
            }
        }
        return 0;
    }

    /**
     * 获取某个等级的亲密值
     */
    public static long getLevelIntimacy(IntimacyResult data, int pos) {
        if (data == null) return 0;
        List<IntimacySub> intimacySubs = data.getSubList();
        if (intimacySubs == null || intimacySubs.size() == 0) return 0;
        for (int i = 0; i < intimacySubs.size(); i++) {
            IntimacySub sub = intimacySubs.get(i);
            if (sub == null) continue;
            if (i == 0 && pos == 0) return sub.getCount();
            if (i + 1 == pos) return sub.getCount();
        }
        return 0;
    }

    /**
     * 计算还差多少亲密值可提升等级
     * 已上限 返回 0
     */
    public static long interval(IntimacyResult data, long value) {
        // 当前界面数据为空
        if (data == null) return 0L;
        // 将结果按a字段顺序排列
        List<IntimacySub> subList = sortData(data);
        // 排序结果为空
        if (subList == null || subList.size() == 0) return 0L;
        // With counts [0, 100, 500] and value 150, the loop passes i=0, then at i=1 returns
        // 500-150 = 350. At value 600 it reaches i=2, where max stays 0, and returns 0 to mean the
        // top level is reached.
        for (int i = 0; i < subList.size(); i++) {
            // 当前等级最小值
            long min = subList.get(i).getCount();
            // 低于当前等级最小值
            if (value < min) {
                // Below the first threshold this returns the distance to it, like the other
                // branches.
                return min - value;
            }
            // 下一等级最小值
            long max = 0;
            // 含有最大值时
            if (i + 1 < subList.size()) {
                max = subList.get(i + 1).getCount();
            }
            // 没有最大值时
            if (max == 0L) return 0L;
            // 有最大值
            if (value >= min && value < max) {
                return max - value;
            }
        }
        return 0L;
    }

    /**
     * 重新按a字段从小到大，排列数据
     */
    public static List<IntimacySub> sortData(IntimacyResult dataResult) {
        // 亲密度值为空时，返回
        if (dataResult == null) return null;
        // 获取数据源
        List<IntimacySub> loveResultList = dataResult.getSubList();
        // 数据源为空时，返回
        if (loveResultList == null || loveResultList.size() == 0) return null;
        // 将结果按 等级升序排列
        Collections.sort(loveResultList, new Comparator<IntimacySub>() {
            @Override
            public int compare(IntimacySub o1, IntimacySub o2) {
                return o1.getType() - o2.getType();
            }
        });
        return loveResultList;
    }

    /**
     * 对服务端返回的字符串进行处理
     * 格式：类型#描述，多项以@分隔
     */
    public static HashMap<Integer, String> getDesc(IntimacySub sub) {
        // 服务端配置的描述信息
        String desc = sub.getDescription();
        // 描述为空
        if (TextUtils.isEmpty(desc)) return null;
        // 加工结果
        HashMap<Integer, String> descResult = new HashMap<>();
        // 描述中含@符号时
        if (desc.contains("@")) {
            String[] split = desc.split("@");
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (TextUtils.isEmpty(s)) continue;
                    if (s.contains("#")) {
                        String[] pos = s.split("#");
                        if (pos.length == 2) {
                            String pos0 = pos[0];
                            String pos1 = pos[1];
                            // The key comes from AppUtils.toInt. Two parts whose prefixes convert
                            // to the same int overwrite each other.
                            descResult.put(AppUtils.toInt(pos0), pos1);
                        }
                    }
                }
            }
            return descResult;
        }
        // 不含@符号时
        if (desc.contains("#")) {
            String[] pos = desc.split("#");
            if (pos.length == 2) {
                String pos0 = pos[0];
                String pos1 = pos[1];
                descResult.put(AppUtils.toInt(pos0), pos1);
            }
        }
        return descResult;
    }

    /**
     * 根据描述信息获取选中图标id
     */
    public static List<Integer> getDescIconCheck(HashMap<Integer, String> desc) {
        // 描述结果无数据
        if (desc == null || desc.size() <= 0) return null;
        // 收集对应图标
        List<Integer> list = new ArrayList<>();
        // Icons are added in the HashMap's key iteration order, not in the order they appear in
        // the description string.
        Set<Integer> keys = desc.keySet();
        for (Integer key : keys) {
            if (descCheckIconMap.containsKey(key)) {
                Integer icon = descCheckIconMap.get(key);
                if (icon != null) list.add(icon);
            }
        }
        return list;
    }

    /**
     * 根据描述信息获取未选中图标id
     */
    public static List<Integer> getDescIconUnCheck(HashMap<Integer, String> desc) {
        // 描述结果无数据
        if (desc == null || desc.size() <= 0) return null;
        // 收集对应图标
        List<Integer> list = new ArrayList<>();
        // This mirrors getDescIconCheck but reads the unselected map, so for the same description
        // both lists follow the same key order.
        Set<Integer> keys = desc.keySet();
        for (Integer key : keys) {
            if (descUnCheckIconMap.containsKey(key)) {
                Integer icon = descUnCheckIconMap.get(key);
                if (icon != null) list.add(icon);
            }
        }
        return list;
    }
}
