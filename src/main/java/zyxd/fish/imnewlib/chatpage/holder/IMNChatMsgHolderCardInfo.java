/*
 * Holds the views of one chat row that shows a profile card. The constructor looks up each child
 * view once by resource id, so binding code can fill the avatar, tag, name, age, city, hometown,
 * profession, character and signature fields without searching the view tree again.
 */
package zyxd.fish.imnewlib.chatpage.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zyxd.fish.imnewlib.R;

public class IMNChatMsgHolderCardInfo extends RecyclerView.ViewHolder {

    /**
     * icon
     */
    public ImageView icon;

    /**
     * outstanding tags
     */
    public ImageView outstandingIcon;

    /**
     * names
     */
    public TextView name;

    /**
     * age
     */
    public TextView age;

    /**
     * city
     */
    public TextView city;

    /**
     * hometown
     */
    public TextView hometown;

    /**
     * profession
     */
    public TextView profession;

    /**
     * character
     */
    public TextView character;

    /**
     * sign
     */
    public TextView sign;

    /**
     * parent
     */
    public FrameLayout parent;

    /**
     * Unlike the card fields, this is resolved from the generic chatPageTime id rather than a
     * chatPageCardInfo one.
     */
    public TextView chatTime;

    /**
     * Runs once per created row, and RecyclerView reuses this holder for later items of the same
     * view type, so these references stay bound to the same views across rebinds; an id missing
     * from the inflated layout leaves its field null.
     */
    public IMNChatMsgHolderCardInfo(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.chatPageCardInfoIcon);
        outstandingIcon = itemView.findViewById(R.id.chatPageCardInfoTag);
        name = itemView.findViewById(R.id.chatPageCardInfoName);
        age = itemView.findViewById(R.id.chatPageCardInfoAge);
        city = itemView.findViewById(R.id.chatPageCardInfoCity);
        hometown = itemView.findViewById(R.id.chatPageCardInfoHometown);
        profession = itemView.findViewById(R.id.chatPageCardInfoProfession);
        character = itemView.findViewById(R.id.chatPageCardInfoCharacter);
        sign = itemView.findViewById(R.id.chatPageCardInfoSign);
        // The card background is typed as FrameLayout, so the view with this id must be a
        // FrameLayout or a subclass, or the assignment fails with a ClassCastException.
        parent = itemView.findViewById(R.id.chatPageCardInfoBg);
        chatTime = itemView.findViewById(R.id.chatPageTime);
    }
}
