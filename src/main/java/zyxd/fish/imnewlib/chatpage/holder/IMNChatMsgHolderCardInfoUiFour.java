/*
 * Holder for the user-info card row. It extends RecyclerView.ViewHolder directly, so it has no
 * avatar, timestamp or diamond views from the chat base holder, only the card views below, each
 * looked up by id in the constructor.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

/**
 * 用户信息卡片消息
 */
public class IMNChatMsgHolderCardInfoUiFour extends RecyclerView.ViewHolder {


    public ImageView moreIcon;    //查看更多
    public TextView userAge;  //年龄
    /**
     * Each attribute pairs a separator view with its value view, so callers can hide both when the
     * value is absent.
     */
    public TextView heightLine, height;   //身高
    public TextView professionLine, profession;    //职业
    public TextView address;   //所在地
    public TextView suggest;   //标签
    /**
     * Four containers share one declaration: tags, dynamics, the card root and the location row.
     */
    public LinearLayout suggestParent, dynamicParent, infoCardParent, infocard_address_lin;  //标签 动态 Item总布局 所在地
    public TextView title;      //标签标题

    /**
     * Container looked up from the card's click-background id.
     */
    public LinearLayout infoCardClickBg;

    public LinearLayout dynamicLl;

    public LinearLayout infoVLayout;

    /**
     * All lookups run once here; ids missing from the inflated layout leave fields null.
     */
    public IMNChatMsgHolderCardInfoUiFour(View item) {
        super(item);

        moreIcon = item.findViewById(R.id.infoCardUserMore);
        userAge = item.findViewById(R.id.infoCardUserAge);
        heightLine = item.findViewById(R.id.infoCardHeightLine);
        height = item.findViewById(R.id.infoCardHeight);
        professionLine = item.findViewById(R.id.infoCardProfessionLine);
        profession = item.findViewById(R.id.infoCardProfession);
        address = item.findViewById(R.id.infoCardAddress);

        suggest = item.findViewById(R.id.infoCardSuggest);
        suggestParent = item.findViewById(R.id.infoCardSuggestParent);
        dynamicParent = item.findViewById(R.id.infoCardUserDynamicParent);
        infoCardParent = item.findViewById(R.id.infoCardParent);
        title = item.findViewById(R.id.infoCardSuggestTagTitle);

        infoCardClickBg = item.findViewById(R.id.infoCardUserClickBg);

        infocard_address_lin = item.findViewById(R.id.infocard_address_lin);
        dynamicLl = item.findViewById(R.id.infoCardDynamicLl);
        infoVLayout = item.findViewById(R.id.infoVLayout);


    }

}
