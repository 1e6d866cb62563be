/*
 * Pays through a web page. request asks the server for an order, retrying on failure, and on
 * success opens the returned URL in an external browser while storing the price and order id. When
 * the app resumes, checkResult asks the server whether that order was paid and reports a
 * successful payment to TrackAgent. State lives in static fields shared by all callers, so only
 * the most recent web order is tracked.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.OrderResponds;
import com.callenia.baselibrary.bean.OrderStateRespond;
import com.callenia.baselibrary.track.TrackAgent;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;

public abstract class PayByWeb {

    private static String mOrderId;
    private static float mPrice;
    /**
     * Counter changed only through the three accessors below.
     */
    private static int failCount;
    /**
     * Set only after the browser Intent starts. checkResult consumes it, so each browser launch
     * leads to at most one result check.
     */
    private static boolean isStartBrow = false;
    private static int tryCount;

    protected static void resetFailCount() {
        failCount = 0;
    }

    protected static void setFailCount() {
        failCount++;
    }

    protected static int getFailCount() {
        return failCount;
    }

    /**
     * Resets the retry count and browser flag so each new payment starts clean, then requests an
     * order for the cached user id.
     */
    protected static void request(final Activity mActivity, final int goodsId, final String fromPage) {
        tryCount = 0;
        isStartBrow = false;
        startRequest(mActivity, CacheData.INSTANCE.getMUserId(), goodsId, fromPage);
    }

    private static void startRequest(final Activity mActivity, final long userId, final int goodsId, final String fromPage) {
        tryCount++;
        RequestManager.requestOrder(userId, goodsId, 16, fromPage, null, new RequestBack() {
            @Override
            public void onFail(String error, int code, int state) {
                super.onFail(error, code, state);
                // tryCount is incremented before each request. Failed attempts 1 to 5 are retried
                // after 1000 ms on ZyBaseAgent.HANDLER, and the sixth failure shows the error
                // toast, so one call to request makes at most six requests.
                if (tryCount > 5) {
                    ToastUtil.showToast(error);
                    return;
                } else {
                    ZyBaseAgent.HANDLER.postDelayed(() -> startRequest(mActivity, userId, goodsId, fromPage), 1000);
                }
            }

            @Override
            public void onSuccess(Object data, String desc, int code, int dCode) {
                super.onSuccess(data, desc, code, dCode);
                starWebOrder(mActivity, (OrderResponds) data, goodsId);
            }
        });
    }

    private static void starWebOrder(final Activity mActivity, final OrderResponds responds, int goodsId) {
        // Without order data, no browser is opened and the paid flag is not updated.
        if (null == responds.getData()) {
            return;
        }
        boolean isFirstPay = responds.getPaid();
        CacheData.INSTANCE.setUploadRecharge(isFirstPay);
        try {
            Object object = responds.getData();
            // Only a String payload is treated as the payment URL; any other payload leaves the
            // stored price and order id unchanged.
            if (object instanceof String) {
                String url = object.toString();
                mPrice = responds.getCode();
                mOrderId = AppUtil.toString(responds.getCreateTime());
                starBrow(mActivity, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void starBrow(Activity mActivity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(intent);
            // The flag is set only after startActivity returns. If starting the browser throws,
            // the exception is logged and the flag stays false.
            isStartBrow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkResult() {
        if (!isStartBrow) {
            return;
        }
        isStartBrow = false;
        // Price must be positive and the order id non-empty; otherwise the flag is still cleared
        // but nothing is queried.
        if (mPrice > 0 && !TextUtils.isEmpty(mOrderId)) {
            checkResult(mPrice, mOrderId);
        }
    }

    public static void checkResult(final float price, final String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        RequestManager.payWebResult(orderId, null, new RequestBack() {
            @Override
            public void onSuccess(Object data, String desc, int code, int dCode) {
                super.onSuccess(data, desc, code, dCode);
                if (((OrderStateRespond) data).getSuccess()) {
                    //tTrack数据
                    startTrack(price, orderId);
                }
            }

            @Override
            public void onFail(String error, int code, int state) {
                super.onFail(error, code, state);
            }
        });
    }

    /**
     * 跟踪数据
     */
    private static void startTrack(final float price, final String orderId) {
        // Recorded as a weixinpay payment in CNY, with the price captured when the order was
        // opened.
        TrackAgent.setPayment(orderId, "weixinpay", "CNY", price);
    }

}
