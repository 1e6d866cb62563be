/*
 * Single-method contract for filling a LinearLayout and TextView from one IM chat message.
 */
package zyxd.fish.imnewlib.chatpage.send;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;

public interface IMNChatLoadImpl {
    void loadDiamond(V2TIMMessage item, LinearLayout element, TextView textView);
}
