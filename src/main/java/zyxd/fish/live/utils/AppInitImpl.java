/*
 * Declares lookups for init-derived values: agreement texts, birthday bounds, default avatars,
 * code length, feature flags and the raw AppInitResult.
 */
package zyxd.fish.live.utils;

import com.callenia.baselibrary.bean.AppInitResult;

public interface AppInitImpl {
    String userAgreement();

    String privateAgreement();

    String getDefaultIcon();

    String birthdayEarly();

    String birthdayLate();

    String birthdayDefault();

    String defaultIconBoy();

    String defaultIconGirl();

    int checkCodeLength();

    boolean isNeedInviteCode();

    boolean isCheckServer();

    boolean isOpenLive();

    AppInitResult getInitInfo();
}
