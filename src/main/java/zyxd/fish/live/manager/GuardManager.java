/*
 * Runs the "guard" purchase flow from a profile entrance or a chat guard card: it shows a plan
 * dialog, then either spends the wallet balance or recharges through WeChat Pay or Alipay, and
 * finally asks the server to open the guard. Dialog callbacks chain into one another while sharing
 * state in fields: mContext, mOtherId, mGuardInfo, mPosition (the chosen plan), mClickPage (the
 * entry page) and isPaying. requestOpenGuard reads mContext and mOtherId, so an entry method must
 * set them first. Success ends in a toast and an EventBus event, and a once-per-day confirmation
 * for auto-renewing guards is remembered in CacheData3 as JSON.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.bean.GuardInfo;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.page.DialogStyle1;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.SystemUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.zenvivik.jml.R;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.callback.MsgCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.GuardCardOpenEvent;
import zyxd.fish.live.event.GuardOpenEvent;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.view.GuardDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SettingUtil;
import zyxd.fish.live.utils.ToastUtil;

public class GuardManager {

    private String TAG = "守护功能-manager-";
    private Activity mContext;
    private GuardDialog guardDialog;
    private GuardInfo mGuardInfo;
    /**
     * mClickPage records where the flow began: 2 is the chat guard card, 0 the profile entrance,
     * and 1 the path used when the confirmation is skipped. It selects the success event in
     * guardSuccessBack and the tracking names.
     */
    private int mOtherId, mClickPage;
    private boolean isPaying = false;// 是否正在支付中
    /**
     * Index into mGuardInfo's pay items, set when a plan is picked in the money dialog; every
     * price getter reads the item at this index.
     */
    private int mPosition;
    private V2TIMMessage v2TIMMessage;// 需要刷新对应消息位置

    /**
     * The chat card supplies the price, order id and days directly, so this path never reads
     * mGuardInfo or mPosition.
     */
    public void chatGuardCardSureClick(Activity activity, int otherId, Long money, int openMoney, String openAmount, int openDay, int orderId, int type, V2TIMMessage message, CallBackObj callBackObj) {
        if (CacheData.INSTANCE.getMSex() == 0) {
            return;
        }
        if (activity == null) return;
        mContext = activity;
        mOtherId = otherId;
        mClickPage = 2;// 表示从聊天页面点击
        v2TIMMessage = message;
        // A balance that covers the price goes to the spend dialog; otherwise it goes to recharge.
        // For example, money 500 with openMoney 300 pays directly, while money 200 recharges.
        if (money >= openMoney) {
            guardDialog = new GuardDialog();
            guardDialog.showGuardPayDialog(activity, money, openMoney, delGuardPayChoice -> {
                // isPaying stays true from confirmation until the open request fails or succeeds,
                // so repeated taps only toast instead of sending a second request.
                if (isPaying) {
                    AppUtils.toast("正在支付中...");
                } else if (delGuardPayChoice == 1) {
                    isPaying = true;
                    requestOpenGuard(code -> {
                        if (code == 1) {
                            payOrRechargeSuccessBack(activity);
                            if (callBackObj != null)
                                callBackObj.onBack(message);
                        }
                    }, openDay);
                } else {
                    isPaying = false;
                    guardDialog.dismiss();
                }
            });
        } else {
            guardDialog = new GuardDialog();
            guardDialog.showGuardRechargeDialog(activity, money, openMoney, openAmount, (delGuardRechargeCode, payType, code) -> {
                if (code == 1) {
                    // Payment type 11 is WeChat and every other type is Alipay, which
                    // saveAliPayOrder sends to PayManager as 15.
                    if (payType == 11) {// 微信支付
                        saveWxOrder(code1 -> {
                            if (code1 == 1) {
                                payOrRechargeSuccessBack(activity);
                            }
                        }, orderId, openDay);
                    } else {// 支付宝支付
                        saveAliPayOrder(code1 -> {
                            if (code1 == 1) {
                                payOrRechargeSuccessBack(activity);
                            }
                        }, orderId, openDay);
                    }
                }
            });
        }
        // type 1 tracks the invite box and any other value tracks the extend box; tracking runs as
        // soon as the dialog is shown, not after payment.
        if (type == 1) {
            AppUtil.trackEvent(activity, "click_GuardHer_Male_InviteBox_InMsgPage");
        } else {
            AppUtil.trackEvent(activity, "click_GuardHer_Male_InviteExtendBox_InMsgPage");
        }
    }

    /**
     * Chat-card flows post GuardCardOpenEvent with the stored message so that card can be
     * refreshed; every other entry shows a toast and posts GuardOpenEvent.
     */
    private void guardSuccessBack() {
        if (mClickPage == 2) {
            EventBus.getDefault().post(new GuardCardOpenEvent(mClickPage, v2TIMMessage));
        } else {
            ToastUtil.showToast("操作成功");
            EventBus.getDefault().post(new GuardOpenEvent(mClickPage));
        }
    }

    /**
     * 支付或充值成功后反馈调用
     */
    private void payOrRechargeSuccessBack(Activity activity) {
        // Dismisses whichever dialog was last stored in guardDialog, which is the pay or recharge
        // dialog that produced this success.
        guardDialog.dismiss();
        AppUtil.showToast(mContext, "恭喜！成功开通守护！");
        guardSuccessBack();
    }

    /**
     * 首页入口判断
     *
     * @param activity   上下文
     * @param respond    接口信息
     * @param otherId    uid
     */
    public void personGuardMoneyEntrance(Activity activity, PersonaRespond respond, int otherId) {
        if (CacheData.INSTANCE.getMSex() == 0) return;
        if (activity == null || respond == null) return;
        GuardInfo guardInfo = respond.getGuardInfo();
        if (guardInfo == null) return;
        View personEntrance = activity.findViewById(R.id.personGuardEntrance), guardEntrance = activity.findViewById(R.id.guardEntranceClick), extendEntrance = activity.findViewById(R.id.guardEntranceExtendClick);
        int guard = guardInfo.getGuard();
        // guard 0 hides the entrance, 1 shows the "open" button and 2 shows the "extend" panel;
        // any other value leaves the views unchanged.
        switch (guard) {
            case 0:
                if (personEntrance != null)
                    personEntrance.setVisibility(View.GONE);
                break;
            case 1:
                if (personEntrance != null && extendEntrance != null && guardEntrance != null) {
                    personEntrance.setVisibility(View.VISIBLE);
                    guardEntrance.setVisibility(View.VISIBLE);
                    extendEntrance.setVisibility(View.GONE);
                    guardEntrance.setOnClickListener(v -> {
                        showGuardDialog(activity, guardInfo, otherId, respond.getRechargeGold(), 0);
                        AppUtil.trackEvent(activity, "click_GuardHer_Male_InHP");
                    });
                }
                break;
            case 2:
                if (personEntrance != null && extendEntrance != null && guardEntrance != null) {
                    personEntrance.setVisibility(View.VISIBLE);
                    guardEntrance.setVisibility(View.GONE);
                    extendEntrance.setVisibility(View.VISIBLE);
                    TextView guardPersonNick = activity.findViewById(R.id.guardPersonNick), guardDay = activity.findViewById(R.id.guardPersonDay), guardTime = activity.findViewById(R.id.guardTime);
                    ImageView guardPersonHead = activity.findViewById(R.id.guardPersonHead);
                    CacheData cacheData = CacheData.INSTANCE;
                    // The extend panel fills in the current user's own nickname and avatar from
                    // CacheData, together with the remaining and total guarded days from the
                    // response.
                    guardPersonNick.setText(cacheData.getMNick());
                    GlideUtilNew.loadCircleIcon(guardPersonHead, cacheData.getMAvatar());
                    guardDay.setText(String.format(activity.getResources().getString(R.string.guard_person_day), respond.getGuardSurplusDays()));
                    guardTime.setText("已守护" + respond.getGuardDays() + "天");
                    extendEntrance.setOnClickListener(v -> {
                        showGuardDialog(activity, guardInfo, otherId, respond.getRechargeGold(), 0);// 续费弹窗
                        AppUtil.trackEvent(activity, "click_GuardedHer_Male_InHP");
                    });
                }
                break;
        }
    }

    /**
     * 显示守护弹窗
     *
     * @param activity   上下文
     * @param guardInfo  接口信息
     * @param otherId 女方uid
     * @param money      我的钱包金额
     * @param clickPage  从哪个页面进入
     */
    public void showGuardDialog(Activity activity, GuardInfo guardInfo, int otherId, Long money, int clickPage) {
        // Only auto-renewing guards ask for confirmation, and at most once a day per partner. If
        // the check shows it was already asked today, or the guard does not auto-renew, the flow
        // goes straight on with page value 1 instead of the caller's clickPage.
        if (guardInfo.getAutoRenew()) {
            boolean hasShowGuardSureDialog = hasShowGuardSureDialog(otherId);
            if (hasShowGuardSureDialog) {
                toDoGuardMoney(activity, otherId, money, guardInfo, 1);
            } else {
                String content = "您已守护她" + guardInfo.getCount() + "天，确认要继续守护吗？";
                new DialogStyle1().show(activity, content, code -> {
                    if (code == 1) {
                        toDoGuardMoney(activity, otherId, money, guardInfo, clickPage);
                    }
                });
            }
        } else {
            toDoGuardMoney(activity, otherId, money, guardInfo, 1);
        }
    }

    /**
     * 判断一天是否已经弹窗过一次，开启续费弹窗
     *
     * @param otherId his uid
     */
    public boolean hasShowGuardSureDialog(long otherId) {
        // Returns true only when today's date is already stored for this user and partner pair.
        // Otherwise it stores today and returns false, so the first call of a day returns false
        // and any later call that day returns true.
        String nowTime = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        String userId = AppUtils.getUserIdStr();
        // The key is "<own user id>_<otherId>" and the value is a yyyy-MM-dd date, all kept in one
        // JSON map string.
        String key = userId + "_" + otherId;
        CacheData3 instance = CacheData3.INSTANCE;
        String showGuardSureDialog = instance.getShowGuardSureDialog();
        if (TextUtils.isEmpty(showGuardSureDialog)) {
            HashMap<String, String> allGuardMap = new HashMap<>();
            allGuardMap.put(key, nowTime);
            Gson gson = new Gson();
            String allGuardMapStr = gson.toJson(allGuardMap);
            instance.setShowGuardSureDialog(allGuardMapStr);
        } else {
            Gson gson = new Gson();
            HashMap<String, String> allGuardMap = gson.fromJson(showGuardSureDialog, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (allGuardMap.containsKey(key)) {
                String time = allGuardMap.get(key);
                if (TextUtils.equals(nowTime, time)) {
                    return true;
                }
                // 记录的不是今天，更新为今天
                allGuardMap.put(key, nowTime);
                instance.setShowGuardSureDialog(gson.toJson(allGuardMap));
            } else {
                allGuardMap.put(key, nowTime);
                String allGuardMapStr = gson.toJson(allGuardMap);
                instance.setShowGuardSureDialog(allGuardMapStr);
            }
        }
        return false;
    }

    /**
     * 去做守护，和聊天页面入口和首页守护弹窗入口
     *
     * @param activity  上下文
     * @param otherId   对方userId
     * @param money     余额
     * @param guardInfo 接口信息
     * @param clickPage 从哪个页面跳转，聊天，首页
     */
    public void toDoGuardMoney(Activity activity, int otherId, Long money, GuardInfo guardInfo, int clickPage) {
        // Saves the activity, guard info, partner and page in fields, because the later dialog and
        // request callbacks read them from there instead of from parameters.
        if (activity == null || guardInfo == null)
            return;
        mContext = activity;
        mGuardInfo = guardInfo;
        mOtherId = otherId;
        mClickPage = clickPage;
        guardDialog = new GuardDialog();
        guardDialog.showGuardMoneyDialog(activity, guardInfo, clickPage, (delGuardMoneyCode, delGuardMoneyPosition, code) -> {
            if (code == 1) {
                // The position reported by the plan dialog decides which pay item the price, order
                // and day getters read from here on.
                mPosition = delGuardMoneyPosition;
                // From the profile entrance (0) the flow always pays. From other pages, a cached
                // sex of 0 opens the guard without payment and the other side pays.
                if (clickPage == 0) {
                    showMoneyDialog(money);
                } else {
                    if (CacheData.INSTANCE.getMSex() == 0) {// 女方
                        requestOpenGuard(code1 -> {
                            if (code1 == 1) {
                                guardDialog.dismiss();
                                guardSuccessBack();
                                refreshChatPage(activity);
                            }
                        }, getOpenDay());// 女方直接请求开通守护
                    } else {
                        showMoneyDialog(money);
                    }
                }
            }
        });
    }

    private void refreshChatPage(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            boolean isChatPage = activity instanceof IMNChatActivity;
        }
    }

    /**
     * The plan dialog is closed before the next one opens. For example, money 250 against a plan
     * priced 300 leads to the recharge dialog.
     */
    private void showMoneyDialog(Long money) {
        guardDialog.dismiss();
        if (money >= getOpenMoney()) {
            showGuardPayDialog(money);
        } else {
            showGuardRechargeDialog(money);
        }
    }

    private void showGuardRechargeDialog(Long money) {
        if (mContext == null) return;
        guardDialog = new GuardDialog();
        // Unlike the chat-card path, these payment callbacks report success without checking the
        // callback's code.
        guardDialog.showGuardRechargeDialog(mContext, money, getOpenMoney(), getOpenAmount(), (delGuardRechargeCode, payType, code) -> {
            if (code == 1) {
                if (payType == 11) {// 微信支付
                    saveWxOrder(code1 -> {
                        payOrRechargeSuccessBack(mContext);
                    }, getOrderId(), getOpenDay());
                } else {// 支付宝支付
                    saveAliPayOrder(code1 -> {
                        payOrRechargeSuccessBack(mContext);
                    }, getOrderId(), getOpenDay());
                }
                rechargeGuardDot();
            }
        });
    }

    private void showGuardPayDialog(Long money) {
        if (mContext == null) return;
        guardDialog = new GuardDialog();
        guardDialog.showGuardPayDialog(mContext, money, getOpenMoney(), delGuardPayChoice -> {
            if (isPaying) {
                AppUtils.toast("正在支付中...");
            } else if (delGuardPayChoice == 1) {
                isPaying = true;
                requestOpenGuard(code -> {
                    if (code == 1) {
                        payOrRechargeSuccessBack(mContext);
                    }
                }, getOpenDay());
            } else {
                isPaying = false;
                guardDialog.dismiss();
            }
            // Tracking runs for every choice, including taps made while a payment is already in
            // progress.
            payGuardDot(delGuardPayChoice);
        });
    }

    /**
     * Pays order orderId through PayManager with type 11 on the activity supplied by ZyBaseAgent,
     * and opens the guard only when the payment result code is 1.
     */
    private void saveWxOrder(MsgCallback msgCallback, int orderId, int openDay) {
        ZyBaseAgent.getActivity(activity -> {
            PayManager.request(activity, orderId, 11, "", (model, code) -> {//支付结果回调
                if (code == 1) {
                    paySuccess(msgCallback, openDay);
                }
            });
        });
    }

    private void saveAliPayOrder(MsgCallback msgCallback, int orderId, int openDay) {
        ZyBaseAgent.getActivity(activity -> {
            PayManager.request(activity, orderId, 15, "", (model, code) -> {//支付结果回调
                if (code == 1) {
                    paySuccess(msgCallback, openDay);
                }
            });
        });
    }

    /**
     * After payment the chat page's base info is refreshed, and then the guard is opened for
     * openDay days.
     */
    private void paySuccess(MsgCallback msgCallback, int openDay) {//支付完成，需要调用添加守护的接口
        IMNAgent.updateChatPageBaseInfo();
        if (msgCallback == null) return;
        requestOpenGuard(msgCallback, openDay);
    }

    /**
     * 接口请求开通守护
     */
    private void requestOpenGuard(MsgCallback msgCallback, int openDay) {
        // Without a callback or a stored context, no request is sent.
        if (msgCallback == null) return;
        if (mContext == null) return;
        CacheData cacheData = CacheData.INSTANCE;
        // The partner comes from the mOtherId field, so it is whichever partner the most recent
        // entry method stored.
        RequestManager.requestGuard(mContext, cacheData.getMUserId(), mOtherId, openDay, new RequestBack() {
            @Override
            public void onFail(String errorMsg, int code, int reqType) {
                super.onFail(errorMsg, code, reqType);
                SettingUtil.INSTANCE.dealWithError(code, 0, mContext, errorMsg);
                AppUtil.showToast(mContext, errorMsg);
                // Clearing isPaying on failure lets the user tap confirm again.
                isPaying = false;
            }

            @Override
            public void onSuccess(Object data, String desc, int code, int reqType) {
                super.onSuccess(data, desc, code, reqType);
                isPaying = false;
                msgCallback.onUpdate(1);
            }
        });
    }

    /**
     * Each getter falls back to 0 (or "0" for the amount) when no plan item can be read.
     */
    private int getOrderId() {
        String[] split = getPositionInfo();
        if (split == null)
            return 0;
        return AppUtils.toInt(split[0]);
    }

    private int getOpenDay() {
        String[] split = getPositionInfo();
        if (split == null)
            return 0;
        return AppUtils.toInt(split[2]);
    }

    private int getOpenMoney() {
        String[] split = getPositionInfo();
        if (split == null)
            return 0;
        return AppUtils.toInt(split[3]);
    }

    private String getOpenAmount() {
        String[] split = getPositionInfo();
        if (split == null)
            return "0";
        return split[4];
    }

    /**
     * Pay items are colon-separated: index 0 is the order id, 2 the days, 3 the coin price and 4
     * the recharge amount. For example, "12:x:30:300:30" gives order 12, 30 days, price 300 and
     * amount "30".
     */
    private String[] getPositionInfo() {
        if (mGuardInfo == null) return null;
        List<String> guardPayItem = mGuardInfo.getGuardPayItem();
        if (guardPayItem == null) return null;
        String s = guardPayItem.get(mPosition);
        if (TextUtils.isEmpty(s)) return null;
        String[] split = AppUtils.split(s, ":");
        if (split == null)
            return null;
        return split;
    }

    /**
     * 点击充值守护开通埋点
     */
    private void rechargeGuardDot() {
        // Only pages 0 and 1 are tracked; chat-card flows (2) never reach this method.
        if (mContext == null) return;
        if (mClickPage == 0) {// 首页守护弹窗
            AppUtil.trackEvent(mContext, "click_RechargeAndGuard_Male_InHP");
        } else if (mClickPage == 1) {// 聊天页面入
            AppUtil.trackEvent(mContext, "click_RechargeAndGuard_Male_InMsgPage");
        }
    }

    /**
     * 点击确认开通，或者取消按钮埋点
     */
    private void payGuardDot(int delGuardPayChoice) {
        if (mContext == null) return;
        if (mClickPage == 0) {// 首页守护弹窗
            if (delGuardPayChoice == 1) {
                AppUtil.trackEvent(mContext, "click_SureAndGuard_Male_InHP");
            } else {
                AppUtil.trackEvent(mContext, "click_Cancle_Male_OpenGuardBox_InHP");
            }
        } else if (mClickPage == 1) {// 聊天页面入
            if (delGuardPayChoice == 1) {
                AppUtil.trackEvent(mContext, "click_SureAndGuard_Male_InMsgPage");
            } else {
                AppUtil.trackEvent(mContext, "click_Cancle_Male_OpenGuardBox_InMsgPage");
            }
        }
    }

    /**
     * 拒绝守护
     */
    public void refuseGuardBack(Activity activity, int uid, int fromType, MsgCallback msgCallback) {
        // A missing activity or a uid of 0 or less sends nothing and tracks nothing.
        if (activity == null || uid <= 0)
            return;
        RequestManager.requestRefuseGuard(activity, CacheData.INSTANCE.getMUserId(), uid, new RequestBack() {
            @Override
            public void onFail(String errorMsg, int code, int reqType) {
                super.onFail(errorMsg, code, reqType);
                SettingUtil.INSTANCE.dealWithError(code, 0, activity, errorMsg);
                AppUtil.showToast(activity, errorMsg);
            }

            @Override
            public void onSuccess(Object data, String desc, int code, int reqType) {
                super.onSuccess(data, desc, code, reqType);
                if (msgCallback != null) {
                    msgCallback.onUpdate(1);
                }
            }
        });
        // Tracking happens as soon as the request is sent, without waiting for its result;
        // fromType 20 is the invite box and 21 the extend box.
        if (fromType == 20) {
            AppUtil.trackEvent(activity, "click_Refuse_Male_InviteBox_InMsgPage");
        } else if (fromType == 21) {
            AppUtil.trackEvent(activity, "click_Refuse_Male_InviteExtendBox_InMsgPage");
        }
    }
}
