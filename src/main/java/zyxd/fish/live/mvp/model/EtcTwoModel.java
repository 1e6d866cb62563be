/*
 * Empty final model that adds nothing to what it inherits from BaseModel.
 */
package zyxd.fish.live.mvp.model;

import com.callenia.baselibrary.base.BaseModel;

public final class EtcTwoModel extends BaseModel {
}
