/*
 * Shows a tag picker over a translucent backdrop that blocks touches: an inflated card titled with
 * the professional string, holding rows of three tag labels plus Cancel and Confirm. Each tag is
 * drawn checked when it is in checkTag, and tapping a tag toggles its membership in that same
 * list, up to nine entries. Both buttons pass checkTag to the OnCallback, with 0 for cancel and 1
 * for confirm, so the caller receives the list as edited so far; neither button removes the view.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TagDialog extends BaseView implements View.OnClickListener {
    public interface OnCallback {
        /**
         * code is 0 for cancel and 1 for confirm; tag is the same list object given to the
         * constructor.
         */
        void OnCallBack(int code, List tag);
    }

    private OnCallback onCallback;
    private WeakReference bgRef;
    /**
     * Shared with the caller by reference, so adds and removes here change the caller's list.
     */
    private List checkTag;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public TagDialog(Context context, List tags, List checkTag, String professional) {
        super(context);
        this.checkTag = checkTag;
        initView(context, tags, professional);
    }

    private void initView(Context context, List tags, String professional) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        bgRef = new WeakReference(relativeLayout);
        RelativeLayout bg = (RelativeLayout) bgRef.get();
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bg.setBackgroundColor(Color.BLACK);
        bg.setAlpha(0.7f);
        bg.setLayoutParams(bgParams);
        addView(bg);
        // Consuming all touches keeps taps from reaching views behind the dialog.
        bg.setOnTouchListener((v, event) -> true);
        View itemView = View.inflate(context,R.layout.threexdjy_dialog_tag_view, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        itemView.setLayoutParams(params);
        this.addView(itemView);
        TextView tagDialogTitle = itemView.findViewById(R.id.tagDialogTitle);
        tagDialogTitle.setText(professional);
        TextView tagConfirm = itemView.findViewById(R.id.tagConfirm);
        itemView.findViewById(R.id.tagCancel).setOnClickListener(view -> {
            if (this.onCallback != null) {
                this.onCallback.OnCallBack(0, checkTag);
            }
        });
        tagConfirm.setOnClickListener(view -> {
            if (this.onCallback != null) {
                this.onCallback.OnCallBack(1, checkTag);
            }

        });
        LinearLayout tagContainer = itemView.findViewById(R.id.tag_dialog_container);
        int size = tags.size();
        // counter counts rows; each row shows tags counter*3 through counter*3+2.
        int counter = -1;
        // The loop runs once per tag but stops when a row's start index reaches the end, so
        // ceil(size/3) rows are added. Example: 7 tags give rows starting at 0, 3 and 6, the last
        // with only tagOne filled; counter 3 then gives index 9 and stops.
        for (Object tagInfos : tags) {
            View tagItemView = View.inflate(context,R.layout.threexdjy_dialog_tag_item_view, null);
            TextView tagOne = tagItemView.findViewById(R.id.tagOne);
            TextView tagTwo = tagItemView.findViewById(R.id.tagTwo);
            TextView tagThree = tagItemView.findViewById(R.id.tagThree);
            RelativeLayout.LayoutParams information = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            information.bottomMargin = AppUtils.dip2px(16);
            tagItemView.setLayoutParams(information);
            counter++;
            int index = counter * 3;
            // The row view inflated above is discarded when this break fires.
            if (index >= size) {
                break;
            }
            tagOne.setText((String) tags.get(index));
            tagOne.setOnClickListener(this::onClick);
            checkContain(tagOne, (String) tags.get(index));
            index += 1;
            if (index < size) {
                tagTwo.setText((String) tags.get(index));
                tagTwo.setOnClickListener(this::onClick);
                checkContain(tagTwo, (String) tags.get(index));
            } else {
                // With no second tag, both the second and third slots are made unclickable and
                // white.
                tagTwo.setClickable(false);
                tagThree.setClickable(false);
                tagTwo.setBackgroundColor(Color.WHITE);
                tagThree.setBackgroundColor(Color.WHITE);
            }
            index += 1;
            if (index < size) {
                tagThree.setText((String) tags.get(index));
                tagThree.setOnClickListener(this::onClick);
                checkContain(tagThree, (String) tags.get(index));
            } else {
                tagThree.setClickable(false);
                tagThree.setBackgroundColor(Color.WHITE);
            }
            tagContainer.addView(tagItemView);
        }

    }

    private void checkContain(TextView textView, String value) {
        // Membership uses equals on the tag string, matching the lookup onClick does with the
        // label's text.
        if (checkTag != null && checkTag.contains(value)) {
            updateCheck(textView);
        } else {
            updateUnCheck(textView);
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TextView) {
            TextView tag = (TextView) view;
            // A tag is identified by its displayed text, so two tags with the same text act as one
            // entry.
            String value = AppUtils.getStringByTv(tag);
            if (checkTag == null) {
                checkTag = new ArrayList();
                return;
            }
            if (checkTag.contains(value)) {
                checkTag.remove(value);
                updateUnCheck(tag);
            } else {
                // With nine tags selected, further adds are ignored, while removing still works.
                if (checkTag.size() >= 9) {
                    return;
                }
                checkTag.add(value);
                updateCheck(tag);
            }
        }
    }

    /**
     * Checked tags use the purple accent for both the text and the colour passed to
     * AppUtils.setCornerBg; updateUnCheck does the same with grey.
     */
    private void updateCheck(TextView tag) {
        tag.setTextColor(Color.parseColor("#6E3AF9"));
        AppUtils.setCornerBg(tag, "#FFFFFF", "#6E3AF9", 48);
    }


    private void updateUnCheck(TextView tag) {
        tag.setTextColor(Color.parseColor("#999999"));
        AppUtils.setCornerBg(tag, "#FFFFFF", "#999999", 48);
    }
}
