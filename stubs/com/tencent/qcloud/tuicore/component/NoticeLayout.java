// Stand-in for TUICore's NoticeLayout: the notice bar over a chat (a notice line and the peer's
// profile card), built in code.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final LinearLayout contentNoticeBg;
    private final TextView content;
    private final LinearLayout cardLin;
    private final ImageView cardImg;
    private final ImageView cardClose;
    private final ImageView cardPrivilege;
    private final TextView cardName;
    private final TextView cardAge;
    private final TextView cardSig;
    private final TextView cardCity;
    private final TextView cardHomeTown;
    private final TextView cardJob;
    private final TextView cardCharacter;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        contentNoticeBg = new LinearLayout(context);
        content = new TextView(context);
        contentNoticeBg.addView(content);
        addView(contentNoticeBg);
        cardLin = new LinearLayout(context);
        cardImg = add(new ImageView(context));
        cardPrivilege = add(new ImageView(context));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        cardLin.addView(texts, lp);
        cardName = text(texts);
        cardSig = text(texts);
        LinearLayout tags = new LinearLayout(context);
        texts.addView(tags);
        cardAge = text(tags);
        cardCity = text(tags);
        cardHomeTown = text(tags);
        cardJob = text(tags);
        cardCharacter = text(tags);
        cardClose = add(new ImageView(context));
        cardClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(cardLin);
    }

    private ImageView add(ImageView view) {
        cardLin.addView(view);
        return view;
    }

    private TextView text(LinearLayout parent) {
        TextView view = new TextView(getContext());
        parent.addView(view);
        return view;
    }

    /** Keeps the bar shown (true) or hides it (false). */
    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getContent() {
        return content;
    }

    public View getContentNoticeBg() {
        return contentNoticeBg;
    }

    public LinearLayout getchat_notice_cardlin() {
        return cardLin;
    }

    public ImageView getcardimg() {
        return cardImg;
    }

    public TextView getcardname() {
        return cardName;
    }

    public TextView getcardage() {
        return cardAge;
    }

    public TextView getcardsig() {
        return cardSig;
    }

    public TextView getcardcity() {
        return cardCity;
    }

    public ImageView getCard_close() {
        return cardClose;
    }

    public ImageView getCardPrivilege() {
        return cardPrivilege;
    }

    public TextView getCardHomeTown() {
        return cardHomeTown;
    }

    public TextView getCardJob() {
        return cardJob;
    }

    public TextView getCardCharacter() {
        return cardCharacter;
    }
}
