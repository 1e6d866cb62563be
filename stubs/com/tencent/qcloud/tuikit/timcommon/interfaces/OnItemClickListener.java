// Stand-in for TUIKit TIMCommon's OnItemClickListener: a click on a message row.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnItemClickListener {
    void onMessageClick(View view, TUIMessageBean message);
}
