package com.callenia.baselibrary.utils;

import c.f.b.i;
import c.f.b.n;
import c.f.b.o;
import c.f.b.w;
import c.j.d_2;
import c.j.j;
import c.l_2;

@l_2
public final class CacheDataHome {
    /**
     * Property descriptors are indexed 0 to 2 in the order recommend, location, newcomer. Each
     * getter and setter must pass the entry that matches its own delegate.
     */
    static final j<Object>[] delegatedProperties = {(j) w.a((n) new o((d_2) w.b(CacheDataHome.class), "homeDataRecommend", "getHomeDataRecommend()Ljava/lang/String;")), (j) w.a((n) new o((d_2) w.b(CacheDataHome.class), "homeDataLocation", "getHomeDataLocation()Ljava/lang/String;")), (j) w.a((n) new o((d_2) w.b(CacheDataHome.class), "homeDataNewcomer", "getHomeDataNewcomer()Ljava/lang/String;"))};
    /**
     * This is the single shared instance, since the constructor is private.
     */
    public static final CacheDataHome INSTANCE = new CacheDataHome();

    /**
     * Each delegate keeps its value under its own key name and is given an empty string as the
     * default.
     */
    private static final Preference3<String> homeDataRecommendDelegate = new Preference3<>("homeDataRecommend", "");
    private static final Preference3<String> homeDataLocationDelegate = new Preference3<>("homeDataLocation", "");
    private static final Preference3<String> homeDataNewcomerDelegate = new Preference3<>("homeDataNewcomer", "");

    private CacheDataHome() {
    }

    public final String getHomeDataRecommend() {
        return (String) homeDataRecommendDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setHomeDataRecommend(String str) {
        i.d(str, "<set-?>");
        homeDataRecommendDelegate.setValue(this, delegatedProperties[0], str);
    }

    public final String getHomeDataLocation() {
        return (String) homeDataLocationDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setHomeDataLocation(String str) {
        i.d(str, "<set-?>");
        homeDataLocationDelegate.setValue(this, delegatedProperties[1], str);
    }

    public final String getHomeDataNewcomer() {
        return (String) homeDataNewcomerDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setHomeDataNewcomer(String str) {
        i.d(str, "<set-?>");
        homeDataNewcomerDelegate.setValue(this, delegatedProperties[2], str);
    }
}
