/*
 * Maps package names to wx and tx id strings in two static tables, and resolves and caches each id
 * once while the class loads. The static initializer fills the wx table and then caches the wx id.
 * It then fills the tx table and caches the tx id, so each getter reads a complete table. Both
 * getters look up one fixed literal package key, not the running app's package, so every caller
 * gets the same id pair.
 */
package zyxd.fish.live.manager;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 不同的渠道包在此地方修改相关配置信息
 */

@SuppressWarnings("unchecked")
public abstract class FishConfigManager {
    /**
     * Raw-typed map keyed by package name. The raw type is why the getters cast with (String) and
     * why the class suppresses unchecked warnings; it is written only during static
     * initialization.
     */
    private static final Map wxAppIdPkgMap = new HashMap<>();//wxAppId 对应 包名
    /**
     * Same layout as the wx table but with its own, smaller set of packages, so a package found in
     * one table may be absent from the other.
     */
    private static final Map txAppIdPkgMap = new HashMap<>();//txAppId 对应 包名
    /**
     * Cached lookup results; both start as null because they have no initializer, so the first
     * getter call performs the lookup instead of returning early.
     */
    private static String wxAppId, txAppId;

    static {
        /*
          初始化wxAppId 和 txAppId
         */
        wxAppIdPkgMap.put("com.syvadex.yjn", "WX_APP_ID_01");
        // Each put adds one package-to-id row. HashMap keeps only the later value for a repeated
        // key, so edits here should check for repeats.
        wxAppIdPkgMap.put("com.syvadex.ml", "WX_APP_ID_02");
        wxAppIdPkgMap.put("com.yy.ydnew", "WX_APP_ID_03");
        wxAppIdPkgMap.put("com.zenvivik.shaiai", "WX_APP_ID_04");
        wxAppIdPkgMap.put("com.syvadex.xdjy", "WX_APP_ID_05");
        wxAppIdPkgMap.put("com.yy.yd", "WX_APP_ID_06");
        wxAppIdPkgMap.put("zyxd.fish.daltavia", "WX_APP_ID_07");
        wxAppIdPkgMap.put("zysj.fish.daltavia", "WX_APP_ID_08");
        wxAppIdPkgMap.put("zyxd.fish.chat", "WX_APP_ID_09");
        wxAppIdPkgMap.put("zyxd.fish.ban", "WX_APP_ID_10");
        wxAppIdPkgMap.put("com.zenvivik.queqiao", "WX_APP_ID_11");
        wxAppIdPkgMap.put("com.zenvivik.banban", "WX_APP_ID_12");
        wxAppIdPkgMap.put("com.syvadex.yl", "WX_APP_ID_13");
        wxAppIdPkgMap.put("com.syvadex.fjl", "WX_APP_ID_14");
        wxAppIdPkgMap.put("com.zenvivik.lyuan", "WX_APP_ID_15");
        wxAppIdPkgMap.put("com.zenvivik.jml", "WX_APP_ID_16");
        wxAppIdPkgMap.put("com.yyz.bdl", "WX_APP_ID_17");
        wxAppIdPkgMap.put("com.syvadex.hl", "WX_APP_ID_18");
        wxAppIdPkgMap.put("com.zenvivik.hqjy", "WX_APP_ID_19");
        wxAppIdPkgMap.put("com.evmerel.hil", "WX_APP_ID_20");
        wxAppIdPkgMap.put("com.evmerel.ql", "WX_APP_ID_21");
        wxAppIdPkgMap.put("com.zenvivik.sdwx", "WX_APP_ID_22");
        wxAppIdPkgMap.put("com.zenvivik.lliao", "WX_APP_ID_23");
        wxAppIdPkgMap.put("com.evmerel.bdtcl", "WX_APP_ID_24");
        wxAppIdPkgMap.put("bdd.zenvivik.com", "WX_APP_ID_25");
        wxAppIdPkgMap.put("com.zenvivik.lljy", "WX_APP_ID_26");
        wxAppIdPkgMap.put("com.zenvivik.tcbl", "WX_APP_ID_27");
        wxAppIdPkgMap.put("com.evmerel.tcajy", "WX_APP_ID_28");
        wxAppIdPkgMap.put("com.zysj.tmyl", "WX_APP_ID_29");
        wxAppIdPkgMap.put("com.zysj.cdx", "WX_APP_ID_30");
        wxAppIdPkgMap.put("com.zysj.qshl", "WX_APP_ID_31");
        wxAppIdPkgMap.put("com.zenvivik.ha", "WX_APP_ID_32");
        wxAppIdPkgMap.put("com.zenvivik.bbjy", "WX_APP_ID_33");
        wxAppIdPkgMap.put("com.zenvivik.tljy", "WX_APP_ID_34");
        wxAppIdPkgMap.put("com.zenvivik.yxjy", "WX_APP_ID_35");
        wxAppIdPkgMap.put("com.zysj.tcyda", "WX_APP_ID_36");
        wxAppIdPkgMap.put("com.evmerel.tangljy", "WX_APP_ID_37");
        wxAppIdPkgMap.put("com.mellano.tl", "WX_APP_ID_38");
        wxAppIdPkgMap.put("com.evmerel.zaiyiqi", "WX_APP_ID_39");
        wxAppIdPkgMap.put("com.mellano.daltavia", "WX_APP_ID_40");
        wxAppIdPkgMap.put("com.evmerel.zyq", "WX_APP_ID_41");
        wxAppIdPkgMap.put("com.evmerel.bdsxl", "WX_APP_ID_42");
        wxAppIdPkgMap.put("com.qingNiao.app", "WX_APP_ID_43");
        wxAppIdPkgMap.put("com.zysj.mjy", "WX_APP_ID_44");
        wxAppIdPkgMap.put("com.zysj.daltavia", "WX_APP_ID_45");
        wxAppIdPkgMap.put("com.bdmy.zysj", "WX_APP_ID_46");
        wxAppIdPkgMap.put("com.sgbxs.my", "WX_APP_ID_47");
        wxAppIdPkgMap.put("com.sgbxs.lzhi", "WX_APP_ID_48");
        wxAppIdPkgMap.put("com.sgbxs.xshou", "WX_APP_ID_49");
        wxAppIdPkgMap.put("com.Jinlei.Meiyu", "WX_APP_ID_50");
        wxAppIdPkgMap.put("com.zysj.ydjy", "WX_APP_ID_51");
        wxAppIdPkgMap.put("com.yue.chuban", "WX_APP_ID_52");
        wxAppIdPkgMap.put("com.zysj.huayu", "WX_APP_ID_53");
        wxAppIdPkgMap.put("com.yue.hongyan", "WX_APP_ID_54");
        wxAppIdPkgMap.put("com.bfzl.bdsy", "WX_APP_ID_55");
        wxAppIdPkgMap.put("com.bfzl.zhiai", "WX_APP_ID_56");
        wxAppIdPkgMap.put("com.lxyyai.zh", "WX_APP_ID_57");
        wxAppIdPkgMap.put("com.lorlavo.zh", "WX_APP_ID_58");
        wxAppIdPkgMap.put("com.pridevia.uyh", "WX_APP_ID_59");
        wxAppIdPkgMap.put("com.belneto.lx", "WX_APP_ID_60");
        wxAppIdPkgMap.put("com.obvanix.ha", "WX_APP_ID_61");
        wxAppIdPkgMap.put("com.evtario.sh", "WX_APP_ID_62");
        wxAppIdPkgMap.put("com.aliaot.lx", "WX_APP_ID_63");
        wxAppIdPkgMap.put("com.qmhls.he", "WX_APP_ID_64");
        wxAppIdPkgMap.put("com.drasavo.hy", "WX_APP_ID_65");
        wxAppIdPkgMap.put("com.syvarix.at", "WX_APP_ID_66");
        wxAppIdPkgMap.put("com.quamy.a", "WX_APP_ID_67");
        wxAppIdPkgMap.put("com.garretix.a", "WX_APP_ID_68");
        wxAppIdPkgMap.put("com.evderel.yy", "WX_APP_ID_69");
        wxAppIdPkgMap.put("com.yue.lxqjy", "WX_APP_ID_70");
        wxAppIdPkgMap.put("com.ellario.hf", "WX_APP_ID_71");
        wxAppIdPkgMap.put("com.garralin.et", "WX_APP_ID_72");
        wxAppIdPkgMap.put("com.obrinex.yr", "WX_APP_ID_73");
        wxAppIdPkgMap.put("com.bfzl.banlian", "WX_APP_ID_74");
        wxAppIdPkgMap.put("com.ckouyi.ye", "WX_APP_ID_75");
        wxAppIdPkgMap.put("com.yue.bdlla", "WX_APP_ID_76");
        wxAppIdPkgMap.put("com.ralrivan.nv", "WX_APP_ID_77");
        wxAppIdPkgMap.put("com.ainiliao.yyull", "WX_APP_ID_78");
        wxAppIdPkgMap.put("com.yidypl.ay", "WX_APP_ID_79");
        wxAppIdPkgMap.put("com.midiao.hang", "WX_APP_ID_80");
        wxAppIdPkgMap.put("com.mnvzxl.ao", "WX_APP_ID_81");
        wxAppIdPkgMap.put("com.zhryel.ku", "WX_APP_ID_82");
        // Runs only after every wx row is in place; wxAppId is still null here, so getWxAppId
        // performs the lookup and the found value is stored.
        wxAppId = getWxAppId();

        // The tx rows must all be put before getTxAppId runs below, since that getter only sees
        // rows already in the table.
        txAppIdPkgMap.put("zyxd.fish.daltavia", "TX_APP_ID_01");
        txAppIdPkgMap.put("com.syvadex.yl", "TX_APP_ID_02");
        txAppIdPkgMap.put("com.syvadex.xdjy", "TX_APP_ID_03");
        txAppIdPkgMap.put("com.syvadex.hl", "TX_APP_ID_04");
        txAppIdPkgMap.put("com.yy.yd", "TX_APP_ID_05");
        txAppIdPkgMap.put("com.zenvivik.jml", "TX_APP_ID_06");
        txAppIdPkgMap.put("com.evmerel.zyq", "TX_APP_ID_07");
        txAppIdPkgMap.put("bdd.zenvivik.com", "TX_APP_ID_08");
        txAppIdPkgMap.put("com.zenvivik.lljy", "TX_APP_ID_09");
        txAppIdPkgMap.put("com.zysj.cdx", "TX_APP_ID_10");
        txAppIdPkgMap.put("zysj.fish.daltavia", "TX_APP_ID_11");
        txAppIdPkgMap.put("com.zenvivik.shaiai", "TX_APP_ID_12");
        txAppIdPkgMap.put("com.zysj.tcyda", "TX_APP_ID_13");
        txAppIdPkgMap.put("com.evmerel.tangljy", "TX_APP_ID_14");
        txAppIdPkgMap.put("com.zenvivik.tcbl", "TX_APP_ID_15");
        txAppIdPkgMap.put("com.zenvivik.hqjy", "TX_APP_ID_16");
        txAppIdPkgMap.put("com.mellano.tl", "TX_APP_ID_17");
        txAppIdPkgMap.put("com.evmerel.zaiyiqi", "TX_APP_ID_18");
        txAppIdPkgMap.put("com.evmerel.bdsxl", "TX_APP_ID_19");
        txAppIdPkgMap.put("com.zysj.mjy", "TX_APP_ID_20");
        txAppIdPkgMap.put("com.zysj.daltavia", "TX_APP_ID_21");
        txAppIdPkgMap.put("com.bdmy.zysj", "TX_APP_ID_22");
        txAppIdPkgMap.put("com.evmerel.hongyuan", "TX_APP_ID_23");
        txAppIdPkgMap.put("com.sgbxs.my", "TX_APP_ID_24");
        txAppIdPkgMap.put("com.sgbxs.lzhi", "TX_APP_ID_25");
        txAppIdPkgMap.put("com.sgbxs.xshou", "TX_APP_ID_26");
        txAppIdPkgMap.put("com.yue.chuban", "TX_APP_ID_27");
        txAppIdPkgMap.put("com.zysj.qshl", "TX_APP_ID_28");
        txAppIdPkgMap.put("com.zysj.huayu", "TX_APP_ID_29");
        txAppIdPkgMap.put("com.yue.hongyan", "TX_APP_ID_30");
        txAppIdPkgMap.put("com.bfzl.bdsy", "TX_APP_ID_31");
        txAppIdPkgMap.put("com.bfzl.zhiai", "TX_APP_ID_32");
        txAppIdPkgMap.put("com.pridevia.uyh", "TX_APP_ID_33");
        txAppIdPkgMap.put("com.lorlavo.zh", "TX_APP_ID_34");
        txAppIdPkgMap.put("com.lxyyai.zh", "TX_APP_ID_35");
        txAppIdPkgMap.put("com.belneto.lx", "TX_APP_ID_36");
        txAppIdPkgMap.put("com.obvanix.ha", "TX_APP_ID_37");
        txAppIdPkgMap.put("com.evtario.sh", "TX_APP_ID_38");
        txAppIdPkgMap.put("com.aliaot.lx", "TX_APP_ID_39");
        // If this call moved above the puts, the key would be missing and the field would get an
        // empty string. Later calls would then repeat the lookup, because an empty value is not
        // treated as cached.
        txAppId = getTxAppId();
    }

    /**
     * Returns the cached id if set; otherwise it looks up the fixed key, caches and returns that
     * value, or returns an empty string when the key is absent. After class loading, the usual
     * path is the early return.
     */
    public static String getWxAppId() {
        if (!TextUtils.isEmpty(wxAppId)) {
            return wxAppId;
        }
        // The key is a literal, so which row is used is decided here and must be changed in both
        // getters to select another row.
        if (wxAppIdPkgMap.containsKey("com.zenvivik.jml")) {
            wxAppId = (String) wxAppIdPkgMap.get("com.zenvivik.jml");
            return wxAppId;
        }
        // An empty result is not cached, so a later call repeats the lookup.
        return "";
    }

    /**
     * Mirrors getWxAppId against the tx table, using the same fixed key and the same empty-string
     * result when no row matches.
     */
    public static String getTxAppId() {
        if (!TextUtils.isEmpty(txAppId)) {
            return txAppId;
        }
        if (txAppIdPkgMap.containsKey("com.zenvivik.jml")) {
            txAppId = (String) txAppIdPkgMap.get("com.zenvivik.jml");
            return txAppId;
        }
        return "";
    }

    /**
     * Always returns true; no field or table affects the answer.
     */
    public static boolean isNewRuleChannel() {
        return true;
    }

}
