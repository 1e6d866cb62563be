/*
 * A two-button reminder dialog built on the threexdjy_remind_system_dialog layout. setContent
 * fills the title, body and button labels, colours the buttons from a chosen-side flag, and
 * connects the clicks. Each click reports its button to an optional MsgCallback and records it for
 * analytics.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zenvivik.jml.R;

import zyxd.fish.live.callback.MsgCallback;

/**
 * 提醒弹框
 */
public class RemindDialog extends YuJDialog {

    /**
     * true means the left button is shown as selected. setContent sets it first, and each button
     * click overwrites it.
     */
    private boolean isLeftCheck;//是否选中左按钮
    /**
     * Optional. It may stay null, in which case clicks are still tracked but nothing is reported.
     */
    private MsgCallback msgCallback;

    public void setMsgCallback(MsgCallback msgCallback) {
        this.msgCallback = msgCallback;
    }

    public RemindDialog(@NonNull Context context) {
        super(context, R.layout.threexdjy_remind_system_dialog);
    }


    /**
     * Must run after construction and before the dialog is used, because the click listeners are
     * attached only here. Calling it again replaces the texts and the listeners.
     */
    public void setContent(String titleStr,String contentStr,String leftBtnName, String rightBtnName,boolean isLeftCheck){
        TextView titleTv = (TextView) getItemView(R.id.remindDialogTitle);
        TextView contentTv = (TextView) getItemView(R.id.remindDialogContent);
        TextView leftTv = (TextView) getItemView(R.id.remindDialogButtonLeft);
        TextView rightTv = (TextView) getItemView(R.id.remindDialogButtonRight);
        titleTv.setText(titleStr);
        contentTv.setText(contentStr);
        leftTv.setText(leftBtnName);
        rightTv.setText(rightBtnName);
        this.isLeftCheck = isLeftCheck;
        // Colours the buttons once, from the isLeftCheck value passed in.
        updateBtUiState(leftTv,rightTv);
        // A left click records left as selected and reports code 1. A right click reports code 2.
        // The button colours set above are not updated by either click.
        leftTv.setOnClickListener(view -> {
            this.isLeftCheck = true;
            if (null != msgCallback){
                msgCallback.onUpdate(1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rightTv.setOnClickListener(view -> {
            this.isLeftCheck = false;
            if (null != msgCallback){
                msgCallback.onUpdate(2);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The selected button gets white text on the red drawable. The other button gets grey #B8B8B8
     * text on the white drawable.
     */
    private void updateBtUiState(TextView leftTv,TextView RightTv){
        if(isLeftCheck){
            leftTv.setTextColor(Color.WHITE);
            RightTv.setTextColor(Color.parseColor("#B8B8B8"));
            leftTv.setBackgroundResource(R.drawable.threexdjy_circle_coner_red_one_bg);
            RightTv.setBackgroundResource(R.drawable.threexdjy_circle_corner_white_bg_one);
        }else{
            leftTv.setTextColor(Color.parseColor("#B8B8B8"));
            RightTv.setTextColor(Color.WHITE);
            leftTv.setBackgroundResource(R.drawable.threexdjy_circle_corner_white_bg_one);
            RightTv.setBackgroundResource(R.drawable.threexdjy_circle_coner_red_one_bg);
        }
    }
}
