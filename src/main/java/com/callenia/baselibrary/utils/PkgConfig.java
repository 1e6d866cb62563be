/*
 * Tests an activity name against fixed lists by substring: filterActivity uses the two call
 * screens, and filterActivitybg uses a wider set. Because contains is used, any name holding a
 * listed entry matches, for example a fully qualified class name or "CallActivityNew". A null name
 * throws NullPointerException.
 */
package com.callenia.baselibrary.utils;

public abstract class PkgConfig {


    /**
     * 判断页面名称是否在过滤列表中
     *
     * @param name
     * @return
     */

    public static boolean filterActivity(String name) {
        // The array is rebuilt on every call. Order does not matter, since any match returns true.
        String[] filterList = new String[]{
                "AnswerActivity",
                "CallActivity",
        };
        for (int i = 0; i < filterList.length; i++) {
            if (name.contains(filterList[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断页面名称是否在背景过滤列表中
     *
     * @param name
     * @return
     */
    public static boolean filterActivitybg(String name) {
        // "CallActivity" and "AnswerActivity" appear in both lists, so those screens match either
        // check.
        String[] filterList = new String[]{
                "LoginActivity",
                "PersonHomePage2",
                "CallActivity",
                "LoginByPhoneActivity",
                "AnswerActivity",
                "VipMemberCenterActivity",
                "AdvertiseActivity",
                "MyWebPageTransparent",
                "TopicDetailsActivity",
        };
        for (int i = 0; i < filterList.length; i++) {
            if (name.contains(filterList[i])) {
                return true;
            }
        }
        return false;
    }


}
