/*
 * Drives native WeChat Pay for recharge and gift purchases. request() or requestGift() either
 * hands over to PayByWeb once enough native payments have failed, or asks the server for an order,
 * retrying on failure. The order is then turned into a PayReq and sent through WxAgent.
 * resultCode() receives the outcome: it shows a toast and records failures in PayByWeb, and on
 * success it refreshes balances, reports the payment and posts events. It then invokes and clears
 * the callback set by setPayCallBack(). Order info, retry count and callback are static, so each
 * new request overwrites the state of the previous flow.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.OrderResponds;
import com.callenia.baselibrary.bean.WxPayInfo;
import com.callenia.baselibrary.callback.CallbackStringInt;
import com.callenia.baselibrary.event.NoOrderEve;
import com.callenia.baselibrary.event.RefreshRedPackgeEvent;
import com.callenia.baselibrary.track.TrackAgent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.utils.AppUtil;

public abstract class WxOrder {

    /**
     * Invoked at most once by resultCode() and then cleared, so a caller has to set it again
     * before each payment.
     */
    private static CallbackStringInt mPayCallBack;
    /**
     * Counts the order requests of the current flow, including the first one. recycleRes() resets
     * it.
     */
    private static int tryCount = 0;//重试次数
    private static String msg;//支付结果标识信息
    /**
     * Kept after the order arrives so startTrack() can report the payment when the result comes
     * back.
     */
    private static OrderResponds orderInfo;//订单信息


    /**
     * 支付回调
     *
     * @param callBack CallbackStringInt
     */
    protected static void setPayCallBack(CallbackStringInt callBack) {
        mPayCallBack = callBack;
    }

    protected static void recycleRes() {
        tryCount = 0;
        orderInfo = null;
    }

    /**
     * 请求支付订单
     *
     * @param activity 上下文
     */
    protected static void request(Activity activity, int id,
                                  String from) {
        recycleRes();
        int times1 = PayByWeb.getFailCount();//失败次数
        int times2 = RechargeTwoManager.getH5TryCount();//几次启用h5
        LogUtil.logLogic("WxOrder", "微信支付失败次数：" + times1 + " 失败多少次启用h5：" + times2);
        // Falls back to web payment when a limit is set and reached. For example, a limit of 3
        // with 3 recorded failures goes to PayByWeb, while 2 failures, or a limit of -1, stays
        // native.
        if (!(times2 == -1 || times1 < times2)) {
            PayByWeb.request(activity, id, from);
            return;
        }
        LogUtil.logLogic("WxOrder", "微信支付 原生");
        // Stops with a toast when WeChat is missing; no callback is invoked.
        if (!checkWechatInstalled(activity)) return;
        long userId = CacheData.INSTANCE.getMUserId();//用户ID
        startRequest(activity, userId, id, 11, from);
    }

    /**
     * 开始请求支付订单
     *
     * @param userId       用户ID
     * @param goodsId      充值类型ID
     * @param platformType 支付渠道
     * @param fromEnter    入口
     */
    private static void startRequest(Activity context, long userId, int goodsId, int platformType,
                                     String fromEnter) {
        // Counted before the call, so with the check below there are at most six order requests,
        // one second apart. The sixth failure has tryCount 6 and shows the server message instead
        // of retrying.
        tryCount++;
        RequestManager.requestOrder(userId, goodsId, platformType, fromEnter, null, new RequestBack() {
            @Override
            public void onFail(String msg, int logicCode, int code) {
                super.onFail(msg, logicCode, code);
                if (tryCount > 5) {
                    ToastUtil.showToast(msg);
                    return;
                }
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    startRequest(context, userId, goodsId, platformType, fromEnter);
                }, 1000);
            }

            @Override
            public void onSuccess(Object data, String msg, int logicCode, int code) {
                super.onSuccess(data, msg, logicCode, code);
                orderInfo = (OrderResponds) data;
                //是否进行付费上报
                boolean isPaid = orderInfo.getPaid();
                CacheData.INSTANCE.setUploadRecharge(isPaid);
                startWeChatOrder(context, orderInfo);
            }
        });
    }


    /**
     * 请求支付订单
     *
     * @param activity 上下文
     */
    protected static void requestGift(Activity activity, int id,
                                      String from) {
        recycleRes();
        int times1 = PayByWeb.getFailCount();//失败次数
        int times2 = RechargeTwoManager.getH5TryCount();//几次启用h5
        LogUtil.logLogic("WxOrder", "微信支付失败次数：" + times1 + " 失败多少次启用h5：" + times2);
        if (!(times2 == -1 || times1 < times2)) {
            PayByWeb.request(activity, id, from);
            return;
        }
        LogUtil.logLogic("WxOrder", "微信支付 原生");
        if (!checkWechatInstalled(activity)) return;
        long userId = CacheData.INSTANCE.getMUserId();//用户ID
        startRequestGift(activity, userId, id, 11, from);
    }

    /**
     * 开始请求支付订单
     *
     * @param userId       用户ID
     * @param goodsId      充值类型ID
     * @param platformType 支付渠道
     * @param fromEnter    入口
     */
    private static void startRequestGift(Activity context, long userId, int goodsId, int platformType,
                                         String fromEnter) {
        // Same retry rule as startRequest(): at most six gift order requests, each one second
        // after the last failure.
        tryCount++;
        RequestManager.requestGiftOrder(userId, goodsId, platformType, fromEnter, null, new RequestBack() {
            @Override
            public void onFail(String msg, int logicCode, int code) {
                super.onFail(msg, logicCode, code);
                if (tryCount > 5) {
                    ToastUtil.showToast(msg);
                    return;
                }
                ZyBaseAgent.HANDLER.postDelayed(() -> {
                    startRequestGift(context, userId, goodsId, platformType, fromEnter);
                }, 1000);
            }

            @Override
            public void onSuccess(Object data, String msg, int logicCode, int code) {
                super.onSuccess(data, msg, logicCode, code);
                orderInfo = (OrderResponds) data;
                LogUtil.logLogic("WxOrder", "微信支付 订单成功：");
                //是否进行付费上报
                boolean isPaid = orderInfo.getPaid();
                CacheData.INSTANCE.setUploadRecharge(isPaid);
                LogUtil.logLogic("WxOrder", "是否进行付费上报：" + isPaid);
                startWeChatOrder(context, orderInfo);
            }
        });
    }

    /**
     * 支付回调
     *
     * @param resultCode 支付结果码  0 成功 -1 异常 -2取消
     */
    public static void resultCode(int resultCode) {
        // Only 0 counts as success. -1, -2 and any other code each add one failure to PayByWeb,
        // which moves later payments to the web flow once the limit is reached.
        switch (resultCode) {
            case 0:
                //充值成功
                msg = "充值成功";
                //事件通知
                AppUtils.sendMsgUpdateRechargeCount();//刷新充值钱数
                //提示
                ToastUtil.showToast(msg);
                //跟踪
                track();
                onBackStatus(msg, 1);
                AppUtils.sendMsgUpdateRechargeCount();
                IMNAgent.updateChatPageBaseInfo();
                HomePagePresenter presenter = HomePageData.getPresenter();
                if (presenter != null) {
                    presenter.closeRechargeFirst();
                }
                EventBus.getDefault().post(new RefreshRedPackgeEvent(""));
                break;
            case -1:
                //充值异常
                msg = "充值异常";
                PayByWeb.setFailCount();//记录失败次数

                //提示
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);

                break;
            case -2:
                //充值取消
                msg = "充值取消";
                PayByWeb.setFailCount();//记录失败次数
                // Only a cancel posts NoOrderEve.
                EventBus.getDefault().post(new NoOrderEve());
                //提示
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);

                break;
            default:
                msg = "充值失败";
                PayByWeb.setFailCount();//记录失败次数
                ToastUtil.showToast(msg);
                onBackStatus(msg, 0);

                break;
        }
        // Cleared after every result, so a late or repeated result does not reach the earlier
        // caller.
        mPayCallBack = null;
        LogUtil.logLogic("WxOrder", "微信支付 回调：" + resultCode);
    }

    /**
     * 是否进行付费上报
     */
    private static void track() {
        // Under the new rule the payment is reported only when the server marked the order as paid
        // for upload; under the old rule every success is reported.
        if (InitConfig.isNewUploadRecharge()) {
            if (CacheData.INSTANCE.getUploadRecharge()) {
                startTrack();
            }
        } else {
            startTrack();
        }
    }

    /**
     * 开始上报
     */
    private static void startTrack() {
        // Nothing is reported when no order is stored, for example after recycleRes().
        if(null == orderInfo)return;
        // The order's code value is sent as the amount, in CNY, under the order id.
        float totalAmount = orderInfo.getCode();
        TrackAgent.setPayment(AppUtil.toString(orderInfo.getOrderId()),
                "weixinpay", "CNY", totalAmount);
    }


    /**
     * 创建微信订单
     */
    public static void startWeChatOrder(Activity context, OrderResponds responds) {
        if (!checkWechatInstalled(context)) return;
        // The order data is turned into text and parsed. A parse that yields nothing ends the
        // payment without a message.
        WxPayInfo payResult = parseWeChatInfo(responds.getData().toString());
        if (null == payResult) return;
        PayReq request = new PayReq();
        request.appId = InitConfig.getWxAppId();
        request.partnerId = payResult.getPartnerid();
        request.prepayId = payResult.getPrepayid();
        request.nonceStr = payResult.getNoncestr();
        request.timeStamp = payResult.getTimestamp();
        request.sign = payResult.getSign();
        request.packageValue = "Sign=WXPay";
        WxAgent.pay(context, request);
    }

    /**
     * 检测微信是否安装
     *
     * @param context 上下文
     * @return 是否安装
     */
    private static boolean checkWechatInstalled(Activity context) {
        if (WxAgent.isWXAppInstalled(context)) return true;
        ToastUtil.showToast("您未安装微信，请安装后再支付哦");
        return false;
    }


    /**
     * 微信支付参数解析
     *
     * @param weChatPayInfo info
     * @return 实体类
     */
    private static WxPayInfo parseWeChatInfo(String weChatPayInfo) {
        // Reads text of the form {key=value, key=value} into JSON and then into a WxPayInfo; for
        // example, {prepayid=ab, sign=XY} becomes a JSON object with prepayid ab and sign XY.
        if (TextUtils.isEmpty(weChatPayInfo)) return null;
        //去掉所有花括号{}
        weChatPayInfo = weChatPayInfo.replace("{", "").replace("}", "");
        String split[] = weChatPayInfo.split(",");
        JSONObject json = new JSONObject();
        if (null != split && split.length > 0) {
            try {
                for (String data : split) {
                    String info[] = data.split("=");
                    // Pieces without exactly one '=' are dropped, so a value containing '=' or ','
                    // does not survive and its field stays unset.
                    if (null != info && info.length == 2) {
                        json.put(info[0].trim(), info[1].trim());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        WxPayInfo responds = null;
        try {
            // A Gson failure leaves null, which startWeChatOrder() treats as no payment.
            responds = new Gson().fromJson(json.toString(), WxPayInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responds;
    }

    /**
     * 支付结果
     *
     * @param msg  结果消息
     * @param code 结果码
     */
    private static void onBackStatus(final String msg, final int code) {
        // The field is read once into a local, so the null check and the call use the same
        // callback.
        CallbackStringInt back = mPayCallBack;
        if (null != back) {
            back.onBack(msg, code);
        }
    }
}
