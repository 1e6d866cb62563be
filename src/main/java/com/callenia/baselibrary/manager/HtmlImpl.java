/*
 * Declares getters for two kinds of init results and seven agreement or rule texts, each text
 * returned as a String.
 */
package com.callenia.baselibrary.manager;

import com.callenia.baselibrary.bean.AppInitResult;
import com.callenia.baselibrary.bean.UrlRespond;

public interface HtmlImpl {

    UrlRespond getFishInitInfo();
    AppInitResult getInitInfo();
    String getUserAgreement();
    String getPrivateAgreement();
    String getUserBreakRuleManager();
    String getContactAgreement();
    String getVipAgreement();
    String getRechargeAgreement();
    String getUserServiceAgreement();
}
