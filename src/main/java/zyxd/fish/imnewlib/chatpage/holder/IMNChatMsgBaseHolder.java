/*
 * Base holder for chat message rows: it looks up the avatar, bubble background, timestamp, row
 * parent and diamond-reward views by fixed ids, so each subclass only adds its own views. It uses
 * findViewById, so any field whose id is absent from a given layout stays null, and callers must
 * check before use. The viewType field is a plain tag set from outside.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.pins_common.widget.AvatarDressView;

import zyxd.fish.imnewlib.R;

/**
 * 聊天消息holder基类
 */
public class IMNChatMsgBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Public and also exposed through the getter and setter below, so it can be written directly
     * or through setViewType.
     */
    public int viewType;

    public AvatarDressView icon;              //头像
    public FrameLayout contentBg;            //背景
    public TextView chatTime;               //消息时间戳
    public LinearLayout itemParent;        //Item总布局

    //邀请添加好友   鱼钻
    public LinearLayout diamondParent;
    public TextView diamondCount;
    public ImageView chatPageDiamond;


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Each lookup searches the whole row; layouts that omit an id, such as rows without diamonds,
     * leave that field null.
     */
    public IMNChatMsgBaseHolder(View item) {
        super(item);
        icon = item.findViewById(R.id.chatPageIcon);
        contentBg = item.findViewById(R.id.chatPageBg);
        chatTime = item.findViewById(R.id.chatPageTime);
        itemParent = item.findViewById(R.id.chatPageItemParent);
        diamondParent = item.findViewById(R.id.chatPageDiamondParent);
        diamondCount = item.findViewById(R.id.chatPageDiamondCount);
        chatPageDiamond = item.findViewById(R.id.chatPageDiamond);
    }

    /**
     * The result type is inferred from the assignment; a mismatch with the real view class throws
     * ClassCastException at the caller's line, and a missing id returns null.
     */
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }


}
