/*
 * Chooses and opens a recharge dialog based on the server's first-pay check, and offers small
 * lookups over recharge goods. showRechargeDialog calls RequestManager.firstPayGiftCheck. In the
 * callback it tries, in order, an H5 page in CommonWebDialog, then DialogHelper.showPayNew, then
 * updateRechargeDialog with code 1 or 0. A null result or a failed request goes straight to code
 * 0. updateRechargeDialog turns code 1 into one of three regular recharge screens and any other
 * code into RechargeDialogNew. getOrderId, getPos and getRechargeUnit are independent helpers that
 * read goods lists and recharge ids.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.bean.FirstPayGiftCheckRes;
import com.callenia.baselibrary.bean.GoodsInfo;
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes;
import com.callenia.baselibrary.bean.RechargeInfo;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.dialog.CommonWebDialog;
import com.daltavia.frame.utils.ActivityUtils;

import java.util.List;

import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.ui.view.RechargeDialogFirst;
import zyxd.fish.live.ui.view.RechargeDialogNew;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogHelper;

public abstract class RechargeDialogManager {

    /**
     * 判断调起三折充值还是常规充值
     *
     * @param activity
     */
    public static void showRechargeDialog(final Activity activity, String pageFlag) {
        // Without an activity nothing can be shown, so no request is sent.
        if (activity == null) {
            return;
        }
        //向服务器请求是否有弹充值弹窗的权限
        RequestManager.firstPayGiftCheck(new RequestBack() {
            @Override
            public void onSuccess(Object o, String msg, int code, int requestType) {
                super.onSuccess(o, msg, code, requestType);
                if (o == null) {
                    // The result arrives asynchronously, so every display path first checks that
                    // the current top page is still alive; if it is not, nothing is shown.
                    if (!AppUtils.isPageFinish(ActivityUtils.INSTANCE.getTopActivity())) {
                        updateRechargeDialog(activity, 0, pageFlag, null);//显示三折充值界面
                    }
                    return;
                }

                FirstPayGiftCheckRes firstPayGiftCheckRes = (FirstPayGiftCheckRes) o;
                String firstPayH5 = firstPayGiftCheckRes.getFirstPayH5();

                // A non-empty H5 address takes priority over every other field. The method returns
                // even when the top page is finished or is not an AppCompatActivity, so no native
                // dialog is shown in its place.
                if (!TextUtils.isEmpty(firstPayH5)) {
                    Activity topActivity = ActivityUtils.INSTANCE.getTopActivity();
                    if (!AppUtils.isPageFinish(topActivity)) {
                        if (topActivity instanceof AppCompatActivity) {
                            AppCompatActivity appCompatActivity = (AppCompatActivity)topActivity;
                            // pageFlag is also used as the fragment tag for the web dialog.
                            CommonWebDialog.Companion.newInstance(firstPayH5, pageFlag).show(appCompatActivity.getSupportFragmentManager(), pageFlag);
                        }
                    }
                    return;
                }

                // The null check protects the unboxing in the comparison. When C is 2 but D is
                // null, control falls through to the A/B decision below.
                if(firstPayGiftCheckRes.getC() != null && firstPayGiftCheckRes.getC() == 2){//使用最新充值样式
                    if(firstPayGiftCheckRes.getD() != null) {
                        if (!AppUtils.isPageFinish(ActivityUtils.INSTANCE.getTopActivity())) {
                            new DialogHelper().showPayNew(activity, firstPayGiftCheckRes.getD(), pageFlag);
                        }
                        return;
                    }
                }

                boolean hasFirstPay = firstPayGiftCheckRes.getA();//是否是首冲
                boolean hasRechargeGift = firstPayGiftCheckRes.getB();//是否领取三折礼包
                // Either flag being true selects code 1, the regular path. Both false selects code
                // 0, for example A false and B false gives RechargeDialogNew with the newcomer
                // gift pack goods.
                if (hasFirstPay || hasRechargeGift) {//首冲或领取过三折礼包，弹出常规充值框
                    if (!AppUtils.isPageFinish(ActivityUtils.INSTANCE.getTopActivity())) {
                        //显示充值弹窗
                        updateRechargeDialog(activity, 1, pageFlag, firstPayGiftCheckRes.getNewcomerGiftPackGoods());
                    }
                } else {//其余情况，弹三折充值弹窗
                    if (!AppUtils.isPageFinish(ActivityUtils.INSTANCE.getTopActivity())) {
                        updateRechargeDialog(activity, 0, pageFlag, firstPayGiftCheckRes.getNewcomerGiftPackGoods());
                    }
                }
            }

            @Override
            public void onFail(String msg, int code, int requestType) {
                super.onFail(msg, code, requestType);
                // On a failed check, the code-0 dialog is shown without gift pack data.
                if (!AppUtils.isPageFinish(ActivityUtils.INSTANCE.getTopActivity())) {
                    //显示充值弹窗
                    updateRechargeDialog(activity, 0, pageFlag, null);
                }
            }
        });
    }

    /**
     * 展示充值弹窗
     *
     * @param activity
     * @param msgRedCode   1 弹常规充值弹窗，其他弹三折充值弹窗
     * @param pageFlag     页面标志
     * @param giftPackData 三折首冲礼包数据
     */
    private static void updateRechargeDialog(Activity activity, int msgRedCode, String pageFlag, NewcomerGiftPackGoodsRes giftPackData) {
        // Code 1 picks the first available of three regular screens. RechargeDialogFirst is used
        // when the rollback flag is set. Otherwise the presenter's native screen is used when that
        // flag is set and a presenter exists. Otherwise the home page's web helper is used, and
        // nothing is shown if the home page is gone.
        if (msgRedCode == 1) {//弹充值弹窗
            if (ConfigValue.isRollBackRecharge()) {//回滚充值
                new RechargeDialogFirst().showRechargeFirstDialog(activity, pageFlag);
                return;
            }
            if (ConfigValue.isNativeRechargeFist()) {
                HomePagePresenter presenter = HomePageData.getPresenter();
                // A missing presenter falls through to the web helper instead of returning.
                if (presenter != null) {
                    presenter.showRechargeFirst(1, pageFlag);
                    return;
                }
            }
            HomePage homePage = HomePageData.getPage();
            if (!AppUtils.isPageFinish(homePage)) {
                homePage.getRechargeWebHelper().show(activity, 1, pageFlag);
            }
        } else {//弹三折充值弹窗
            RechargeDialogNew rechargeDialogNew = new RechargeDialogNew();
            // giftPackData is null on the null-result and failure paths, and it is passed to the
            // dialog as is.
            rechargeDialogNew.setNewcomerFirstGiftData(giftPackData);
            rechargeDialogNew.showRechargeDialog(activity, pageFlag);
        }
    }

    /**
     * 获取充值id
     *
     * @param rechargeInfo
     * @param pos
     * @return
     */
    public static int getOrderId(RechargeInfo rechargeInfo, int pos) {
        if (rechargeInfo != null) {
            List<GoodsInfo> goodsList = rechargeInfo.getGoods();
            // Returns -1 when the info or goods list is missing or empty, or when pos is past the
            // end. For example, with three goods pos 1 yields the second goodsId and pos 3 yields
            // -1.
            if (goodsList != null && goodsList.size() > 0 && pos < goodsList.size()) {
                return goodsList.get(pos).getGoodsId();
            }
        }
        return -1;
    }

    /**
     * 查找 cartCount 为 1 的商品位置
     *
     * @param arr
     * @return
     */
    public static int getPos(List arr) {
        int pos = -1;
        if (arr != null && arr.size() > 0) {
            for (int i = 0; i < arr.size(); i++) {
                // Elements are cast to GoodsInfo, so the raw list must hold only GoodsInfo or
                // null.
                GoodsInfo goodsInfo = (GoodsInfo) arr.get(i);
                if (goodsInfo != null) {
                    int cartCount = goodsInfo.getCartCount();
                    // The first match wins: for [null, cartCount 0, cartCount 1, cartCount 1] the
                    // result is 2. If nothing matches, the result stays -1.
                    if (cartCount == 1) {
                        pos = i;
                        break;
                    }
                }
            }
        }
        return pos;
    }

    /**
     * 根据充值id查找对应单位
     *
     * @param rechargeId
     * @return
     */
    public static String getRechargeUnit(String rechargeId) {
        String unit = "金币";
        // The id is parsed with AppUtil.toInt, and any value not listed keeps the default unit.
        // For example, "7" yields the same unit as "2", "4" and "10".
        switch (AppUtil.toInt(rechargeId)) {
            case 2:
            case 4:
            case 7:
            case 10:
                unit = "钻石";
                break;
            case 5:
                unit = "视频金币";
                break;
            case 11:
                unit = "分提现津贴";
                break;
            case 6:
                unit = "天VIP";
                break;
            case 9:
                unit = "天SVIP";
                break;
            case 8:
                unit = "次抽奖";
                break;
            default:
                break;
        }
        return unit;
    }
}
