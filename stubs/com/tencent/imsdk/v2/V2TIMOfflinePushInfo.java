/*
 * Holds a message's push title, description, extra bytes and vendor channel and category fields.
 * Its setters only store what they are given, and the ext array is kept by reference.
 */
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo: the push texts kept with a message (no push service here). */
public class V2TIMOfflinePushInfo implements Serializable {
    private String title;
    private String desc;
    private byte[] ext;
    private String androidOPPOChannelID;
    private String harmonyCategory;
    private String androidHuaWeiCategory;
    private String androidVIVOCategory;
    private String androidOPPOCategory;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public String getAndroidOPPOChannelID() {
        return androidOPPOChannelID;
    }

    public void setAndroidOPPOChannelID(String androidOPPOChannelID) {
        this.androidOPPOChannelID = androidOPPOChannelID;
    }

    public String getHarmonyCategory() {
        return harmonyCategory;
    }

    public void setHarmonyCategory(String harmonyCategory) {
        this.harmonyCategory = harmonyCategory;
    }

    public String getAndroidHuaWeiCategory() {
        return androidHuaWeiCategory;
    }

    public void setAndroidHuaWeiCategory(String androidHuaWeiCategory) {
        this.androidHuaWeiCategory = androidHuaWeiCategory;
    }

    public String getAndroidVIVOCategory() {
        return androidVIVOCategory;
    }

    public void setAndroidVIVOCategory(String androidVIVOCategory) {
        this.androidVIVOCategory = androidVIVOCategory;
    }

    public String getAndroidOPPOCategory() {
        return androidOPPOCategory;
    }

    public void setAndroidOPPOCategory(String androidOPPOCategory) {
        this.androidOPPOCategory = androidOPPOCategory;
    }
}
