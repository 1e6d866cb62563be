package zyxd.fish.live.mvp.model;

import com.callenia.baselibrary.base.BaseModel;

/**
 * 用户信息
 */
public final class UserInfoModel extends BaseModel {
}
