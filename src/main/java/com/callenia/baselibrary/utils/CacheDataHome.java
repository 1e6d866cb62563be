/*
 * Exposes three string properties as getter and setter pairs on one shared instance, each pair
 * forwarding to its own Preference3 delegate built from the property's name. Every get and set
 * passes the delegate this object and a Kotlin property reference from delegatedProperties, so
 * each accessor must use the index that matches its own delegate. Setters reject null before the
 * delegate is reached, and the private constructor leaves INSTANCE as the only way in.
 */
package com.callenia.baselibrary.utils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty;

@Metadata
public final class CacheDataHome {
    /**
     * Index order matters: 0 is homeDataRecommend, 1 is homeDataLocation and 2 is
     * homeDataNewcomer, and the accessors below pick their entry by these numbers, so reordering
     * the array hands each delegate the wrong property.
     */
    static final KProperty<?>[] delegatedProperties = {(KProperty) Reflection.mutableProperty1((MutablePropertyReference1) new MutablePropertyReference1Impl((KDeclarationContainer) Reflection.getOrCreateKotlinClass(CacheDataHome.class), "homeDataRecommend", "getHomeDataRecommend()Ljava/lang/String;")), (KProperty) Reflection.mutableProperty1((MutablePropertyReference1) new MutablePropertyReference1Impl((KDeclarationContainer) Reflection.getOrCreateKotlinClass(CacheDataHome.class), "homeDataLocation", "getHomeDataLocation()Ljava/lang/String;")), (KProperty) Reflection.mutableProperty1((MutablePropertyReference1) new MutablePropertyReference1Impl((KDeclarationContainer) Reflection.getOrCreateKotlinClass(CacheDataHome.class), "homeDataNewcomer", "getHomeDataNewcomer()Ljava/lang/String;"))};
    public static final CacheDataHome INSTANCE = new CacheDataHome();

    /**
     * One delegate per property, built with the same name used in the matching delegatedProperties
     * entry.
     */
    private static final Preference3<String> homeDataRecommendDelegate = new Preference3<>("homeDataRecommend", "");
    private static final Preference3<String> homeDataLocationDelegate = new Preference3<>("homeDataLocation", "");
    private static final Preference3<String> homeDataNewcomerDelegate = new Preference3<>("homeDataNewcomer", "");

    private CacheDataHome() {
    }

    public final String getHomeDataRecommend() {
        return homeDataRecommendDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setHomeDataRecommend(String str) {
        // Throws before the delegate is touched, so a null never reaches setValue; the two setters
        // below follow the same rule.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        homeDataRecommendDelegate.setValue(this, delegatedProperties[0], str);
    }

    public final String getHomeDataLocation() {
        return homeDataLocationDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setHomeDataLocation(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        homeDataLocationDelegate.setValue(this, delegatedProperties[1], str);
    }

    public final String getHomeDataNewcomer() {
        return homeDataNewcomerDelegate.getValue(this, delegatedProperties[2]);
    }

    public final void setHomeDataNewcomer(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        homeDataNewcomerDelegate.setValue(this, delegatedProperties[2], str);
    }
}
