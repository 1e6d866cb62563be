/*
 * Text view that counts down a gift's remaining seconds. The callback from getCallbackLong drives
 * it, one tick per call. When the count reaches zero the view hides itself and reports the gift id
 * through taskFinishCallback.
 */
package zyxd.fish.live.ui.family.gift;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.callenia.baselibrary.bean.FamilyGiftItem;
import com.callenia.baselibrary.callback.CallbackLong;
import com.callenia.baselibrary.utils.AppUtils;

public class FamilyTextViewTime extends AppCompatTextView {
    private FamilyGiftItem sendGift;
    public CallbackLong taskFinishCallback;
    private final CallbackLong callbackLong = v -> doTaskTime();


    /**
     * 设置要倒计时的礼物
     *
     * @param sendGift
     */
    public void setSendGift(FamilyGiftItem sendGift) {
        this.sendGift = sendGift;
    }

    public void setTaskFinishCallback(CallbackLong taskFinishCallback) {
        this.taskFinishCallback = taskFinishCallback;
    }

    public CallbackLong getCallbackLong() {
        return callbackLong;
    }

    public FamilyTextViewTime(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void doTaskTime() {
        if (sendGift == null) {
            return;
        }
        if (sendGift.getRemainingTime() <= 0) {
            return;
        }

        // On the first tick the end time is fixed as now plus the remaining seconds, e.g. 30
        // seconds gives now + 30000 ms; later ticks reuse it.
        if (sendGift.getStartTime() == 0) {
            long v =  System.currentTimeMillis() + sendGift.getRemainingTime() * 1000L;
            sendGift.setStartTime(v);
        }
        //计算还剩多少时间
        long millis = sendGift.getStartTime() - System.currentTimeMillis();

        // The counter drops by one per tick and alone decides when the view hides, while the text
        // shows the clock-based time left before the end time.
        long remainingTime = sendGift.getRemainingTime() - 1;
        sendGift.setRemainingTime(remainingTime);

        if (remainingTime <= 0) {
            setVisibility(GONE);
            invalidate();
            if (taskFinishCallback != null) {
                taskFinishCallback.onBack(sendGift.getItemId());
            }
            return;
        }

        String formatTime = AppUtils.formatTime((int) millis / 1000);
        setText(formatTime);
        invalidate();
    }

}
