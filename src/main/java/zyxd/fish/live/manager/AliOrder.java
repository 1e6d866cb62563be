/*
 * Creates an order on the server, hands the returned order string to the Alipay SDK's PayTask on a
 * worker thread, then turns the result status into a toast, a callback and follow-up refreshes.
 * request and requestGift differ only in which server call they make and retry, and both end in
 * starAliOrder. The static mPayCallBack, tryCount and msg are shared by every payment, so
 * setPayCallBack has to be called before a payment starts, and the callback is cleared once a
 * result arrives.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.callenia.baselibrary.bean.OrderResponds;
import com.callenia.baselibrary.callback.CallbackStringInt;
import com.callenia.baselibrary.event.NoOrderEve;
import com.callenia.baselibrary.event.RefreshRedPackgeEvent;
import com.callenia.baselibrary.track.TrackAgent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.PayResult;

/**
 * 阿里支付
 */
public abstract class AliOrder {

    /**
     * Receives the result text and a status, 1 on success and 0 otherwise; it is set to null after
     * its first delivery, so each registration hears one result.
     */
    private static CallbackStringInt mPayCallBack;
    private static String msg;
    /**
     * Attempt counter shared by both order paths; each start increments it, and a failure retries
     * only while it is at most 5.
     */
    private static int tryCount = 0;

    protected static void setPayCallBack(CallbackStringInt payCallBack) {
        mPayCallBack = payCallBack;
    }

    /**
     * Sets the shared attempt counter before a new order flow; nothing else resets it.
     */
    protected static void recycleRes() {
        tryCount = 10;
    }

    protected static void request(final Activity context, final int goodsId, String aparentLocation) {
        recycleRes();
        final long userId = CacheData.INSTANCE.getMUserId();
        // Pay-type code passed unchanged to the order request.
        final int payType = 15;
        final String parentLocation = aparentLocation;
        startRequest(context, userId, goodsId, payType, parentLocation);
    }

    private static void startRequest(final Activity context, final long userId, final int goodsId, final int payType, final String parentLocation) {
        tryCount++;
        // A failure repeats the same request after 1000 ms on the shared handler while tryCount is
        // at most 5, and otherwise shows the server's message; success casts the response to
        // OrderResponds and passes it to starAliOrder.
        RequestManager.requestOrder(userId, goodsId, payType, parentLocation, null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int type) {
                super.onFail(msg, code, type);
                if (tryCount > 5) {
                    ToastUtil.showToast(msg);
                } else {
                    ZyBaseAgent.HANDLER.postDelayed(() -> startRequest(context, userId, goodsId, payType, parentLocation), 1000);
                }
            }

            @Override
            public void onSuccess(Object o, String msg, int errorCode, int type) {
                super.onSuccess(o, msg, errorCode, type);
                starAliOrder(context, (OrderResponds) o);
            }
        });
    }

    protected static void requestGift(final Activity context, final int goodsId, String aparentLocation) {
        recycleRes();
        final long userId = CacheData.INSTANCE.getMUserId();
        final int pay = 15;
        final String parentLocation = aparentLocation;
        startRequestGift(context, userId, goodsId, pay, parentLocation);
    }

    private static void startRequestGift(final Activity context, final long userId, final int goodsId, final int pay, final String parentLocation) {
        tryCount++;
        RequestManager.requestGiftOrder(userId, goodsId, pay, parentLocation, null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int payType) {
                super.onFail(msg, code, payType);
                if (tryCount > 5) {
                    // The gift path shows a fixed network message instead of the server's text
                    // once it stops retrying.
                    ToastUtil.showToast("网络异常，请稍后重试！");
                } else {
                    ZyBaseAgent.HANDLER.postDelayed(() -> startRequestGift(context, userId, goodsId, pay, parentLocation), 1000);
                }
            }

            @Override
            public void onSuccess(Object o, String msg, int errorCode, int payType) {
                super.onSuccess(o, msg, errorCode, payType);
                starAliOrder(context, (OrderResponds) o);
            }
        });
    }

    public static void starAliOrder(final Activity context, final OrderResponds resultObj) {
        Object data = resultObj.getData();
        // Without order data no payment starts and the registered callback stays in place.
        if (data == null) {
            return;
        }
        boolean paid = resultObj.getPaid();
        // Cached so that track can later decide whether this payment is reported.
        CacheData.INSTANCE.setUploadRecharge(paid);
        final String orderInfo = data.toString();

        // payV2 blocks until the Alipay screen returns, so it runs on its own thread, and
        // parserResult therefore also runs off the main thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(context);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            parserResult(result, resultObj);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Maps the status string read through PayResult to a message and a callback status; only 9000
     * counts as success and triggers tracking and refreshes. A null or empty result map does
     * nothing and leaves mPayCallBack set.
     */
    private static void parserResult(Map result, OrderResponds respond) {
        if (result != null && result.size() > 0) {
            PayResult payResult = new PayResult(result);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                track(respond);
                msg = "支付成功";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 1);

                // After success, refreshes chat page info, closes the first-recharge prompt when a
                // home presenter exists, updates the recharge count and posts a red-packet refresh
                // event.
                IMNAgent.updateChatPageBaseInfo();

                HomePagePresenter presenter = HomePageData.getPresenter();
                if (presenter != null) {
                    presenter.closeRechargeFirst();
                }

                AppUtils.sendMsgUpdateRechargeCount();
                EventBus.getDefault().post(new RefreshRedPackgeEvent(""));

            } else if (TextUtils.equals(resultStatus, "8000")) {
                msg = "订单处理中";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);
            } else if (TextUtils.equals(resultStatus, "4000")) {
                msg = "支付失败";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);
            } else if (TextUtils.equals(resultStatus, "5000")) {
                msg = "请勿重复支付";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);
            } else if (TextUtils.equals(resultStatus, "6001")) {
                // Cancel (6001) is the only non-success status that also posts NoOrderEve.
                EventBus.getDefault().post(new NoOrderEve());
                msg = "支付取消";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);
            } else if (TextUtils.equals(resultStatus, "6002")) {
                msg = "网络异常";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);
            } else if (TextUtils.equals(resultStatus, "6004")) {
                msg = "网络延迟，稍后查询";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);
            } else {
                msg = "支付异常";
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);
            }
            mPayCallBack = null;
        }
    }

    /**
     * With the new upload rule on, the payment is reported only if the order response marked it
     * paid (cached in starAliOrder); with it off, every successful payment is reported.
     */
    private static void track(OrderResponds respond) {
        boolean newUploadRecharge = InitConfig.isNewUploadRecharge();
        if (newUploadRecharge) {
            boolean uploadRecharge = CacheData.INSTANCE.getUploadRecharge();
            if (uploadRecharge) {
                startTrack(respond);
            }
        } else {
            startTrack(respond);
        }
    }

    private static void startTrack(OrderResponds respond) {
        if (respond != null) {
            // The response code is widened to float and passed along with the order id as text,
            // the channel "alipay" and the currency "CNY".
            float d = respond.getCode();
            TrackAgent.setPayment(AppUtil.toString(respond.getOrderId()), "alipay", "CNY", d);
        }
    }

    /**
     * Nulls the field after calling it, so a listener is called at most once.
     */
    private static void onBackStatus(String msg, int status) {
        if (mPayCallBack != null) {
            mPayCallBack.onBack(msg, status);
            mPayCallBack = null;
        }
    }

}
