/*
 * Holds two fixed lists of channel identifier strings: one for channels that get a second login,
 * and one for channels using newer data tracking.
 */
package com.callenia.baselibrary.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds only protected static lists, so they are read by subclasses or classes in this
 * package. Both lists are mutable ArrayLists, filled once by static initializers when the class
 * loads.
 */
public abstract class ConfigConstant {

    // 二次登陆渠道号集合
    protected static final List secondLoginChanelList = new ArrayList<>();

    // 新版本数据追踪渠道集合
    protected static final List newTrackChanelList = new ArrayList<>();

    /**
     * 二次登陆渠道
     */
    static {
        //百度
        secondLoginChanelList.add("qshl_baidu");
        secondLoginChanelList.add("cdx_baidu");
        secondLoginChanelList.add("ui4_tmyl_baidu");
        secondLoginChanelList.add("zyq_baidu");
        secondLoginChanelList.add("bdd_baidu");
        secondLoginChanelList.add("ui4_tcbl_baidu");
        secondLoginChanelList.add("ha_baidu");
        secondLoginChanelList.add("bbjy_baidu");
        secondLoginChanelList.add("tljy_baidu");
        secondLoginChanelList.add("shanai_baidu_03");
        secondLoginChanelList.add("ui5_tljy_baidu");
        secondLoginChanelList.add("ui5_tljy_baidu_xxl");
        secondLoginChanelList.add("huayuan_baidu");

        //头条
        secondLoginChanelList.add("e_zyq_toutiao");
        //快手
        secondLoginChanelList.add("a_daltavia_ks");
        //本地
        secondLoginChanelList.add("c_benditcl_toutiao");
    }


    /**
     * 新版本数据集合
     */
    static {
        //快手
        newTrackChanelList.add("ui4_bdtcl_ks");
    }

}
