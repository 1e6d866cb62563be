/*
 * Single-method listener that receives a FamilySettingRepo result through onBack.
 */
package zyxd.fish.live.callback;

import com.callenia.baselibrary.bean.FamilySettingRepo;

public interface CallbackFamilySetInfo {
    void onBack(FamilySettingRepo data);
}
