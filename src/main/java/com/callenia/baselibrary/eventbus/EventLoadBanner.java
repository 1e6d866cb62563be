/*
 * Event object that stores the single bannerList value passed to its setter.
 */
package com.callenia.baselibrary.eventbus;

import com.callenia.baselibrary.bean.bannerList;

public class EventLoadBanner {

    private bannerList bannerInfo;

    public void setBannerInfo(com.callenia.baselibrary.bean.bannerList bannerInfo) {
        this.bannerInfo = bannerInfo;
    }
}
