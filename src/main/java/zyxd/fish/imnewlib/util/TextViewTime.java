/*
 * Text view that counts down a gift's remaining time, one tick at a time. The owner wires
 * getCallbackLong() to some periodic source. Each tick calls doTaskTime, which takes one from the
 * Gift's remainTime and shows the time left until the gift's end timestamp. When remainTime
 * reaches zero, the view hides itself and passes the gift type to taskFinishCallback. The
 * countdown state lives in the Gift object, so anything else holding the same gift sees it change.
 */
package zyxd.fish.imnewlib.util;

import android.app.SearchManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.callback.CallbackLong;
import com.callenia.baselibrary.utils.AppUtils;

/**
 * @des 礼物倒计时文本
 */
public class TextViewTime extends AppCompatTextView {
    private Gift sendGift;
    public CallbackLong taskFinishCallback;

    public void setSendGift(Gift gift) {
        this.sendGift = gift;
    }

    public void setTaskFinishCallback(CallbackLong c) {
        this.taskFinishCallback = c;
    }


    /**
     * untilFinished is ignored, and every call counts as one tick.
     */
    private final CallbackLong callbackLong = new CallbackLong() {
        @Override
        public void onBack(long untilFinished) {
            doTaskTime();
        }
    };

    public CallbackLong getCallbackLong() {
        return callbackLong;
    }


    private SearchManager.OnCancelListener cancelListener;

    public TextViewTime(Context context) {
        super(context);
    }

    public TextViewTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewTime(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void doTaskTime() {
        if (sendGift == null) {
            return;
        }
        if (sendGift.getRemainTime() <= 0) {
            return;
        }
        // A startTime of 0 means not started yet, so it becomes an end timestamp: remainTime 30
        // gives now plus 30000 ms.
        if (sendGift.getStartTime() == 0) {
            sendGift.setStartTime(System.currentTimeMillis() + (sendGift.getRemainTime() * 1000L));
        }

        // The text shows wall-clock time left, while finishing depends on the decremented tick
        // count.
        long timeEnd = sendGift.getStartTime() - System.currentTimeMillis();
        long f = sendGift.getRemainTime();
        long fStart = f - 1;
        sendGift.setRemainTime(fStart);
        // With remainTime 1, fStart is 0, so this tick hides the view instead of showing text.
        if (fStart <= 0) {
            //倒计时完成
            setVisibility(GONE);
            invalidate();
            if (taskFinishCallback != null) {
                taskFinishCallback.onBack(sendGift.getType());
            }
            return;
        }
        // The cast applies before the division: 29500 ms becomes 29 seconds.
        setText(AppUtils.formatTime((int) timeEnd / 1000));
        invalidate();
    }
}
