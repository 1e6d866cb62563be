/*
 * Turns a PersonaRespond's base info into ordered label-to-text maps for a profile page, and
 * toggles blacklisting of a viewed user. Both detail methods fill LinkedHashMaps so labels keep
 * insertion order, and they show "未填写" for blank fields, "0" fields and unknown codes.
 * addBlackList reads and flips the static Constants.addBlackState, which picks the tracked event,
 * the dialog mode and the bottom bar shown after success, and copies the matching 0 or 1 into the
 * PersonaRespond through setY.
 */
package zyxd.fish.live.manager;

import android.app.Activity;

import com.callenia.baselibrary.bean.EditUserBaseInfo;
import com.callenia.baselibrary.bean.PersonaRespond;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;

import java.util.LinkedHashMap;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.callback.CallBackObj;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.page.PersonaHomeBottomManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogHelper;

public class PersonaHomeManager {
    private String remarkname = "";

    public LinkedHashMap getDetailListOne(PersonaRespond data) {
        LinkedHashMap mList = new LinkedHashMap<String, String>();
        EditUserBaseInfo base = data.getBase();
        mList.put("情感状况", getDetailValue(base.getA()));
        // getB() and getC() go through String.valueOf, so a value of 0 becomes "0" and is then
        // shown as "未填写".
        mList.put("身高", getDetailValue(String.valueOf(base.getB())));
        mList.put("体重", getDetailValue(String.valueOf(base.getC())));
        mList.put("月收入", getDetailValue(base.getD()));
        mList.put("学历", getDetailValue(base.getE()));
        mList.put("家乡", getDetailValue(base.getI()));
        mList.put("职业", getDetailValue(base.getJ()));
        mList.put("体型", getDetailValue(base.getK()));
        return mList;
    }

    public LinkedHashMap getDetailListTwo(PersonaRespond data) {
        LinkedHashMap mList = new LinkedHashMap<String, String>();
        EditUserBaseInfo base = data.getBase();
        mList.put("魅力部位", getDetailValue(base.getL()));
        // This entry and the children entry come from coded fields, M and O, decoded by the
        // switches below rather than by getDetailValue.
        mList.put("接受约会", hasAppointment(base));
        mList.put("居住情况", getDetailValue(base.getN()));
        mList.put("有无子女", hasChild(base));
        mList.put("是否购房", getDetailValue(base.getP()));
        mList.put("是否购车", getDetailValue(base.getQ()));
        mList.put("饮酒情况", getDetailValue(base.getR()));
        mList.put("抽烟情况", getDetailValue(base.getS()));
        mList.put("厨艺水平", getDetailValue(base.getT()));
        mList.put("对另一半的要求", getDetailValue(base.getU()));
        mList.put("交友目的", getDetailValue(base.getV()));
        return mList;
    }

    /**
     * Code 0 gives "没有" (no), 1 gives "有" (yes), and any other code, such as 2, gives "未填写".
     */
    private String hasChild(EditUserBaseInfo base) {
        switch (base.getO()) {
            case 0:
                return "没有";
            case 1:
                return "有";
            default:
                return "未填写";
        }
    }

    /**
     * The codes run the opposite way to hasChild: 0 gives "是" (yes), 1 gives "否" (no), and
     * anything else gives "未填写".
     */
    private String hasAppointment(EditUserBaseInfo base) {
        switch (base.getM()) {
            case 0:
                return "是";
            case 1:
                return "否";
            default:
                return "未填写";
        }
    }

    private String getDetailValue(String value) {
        // An empty value and the literal "0" both count as unfilled, so a field stored as "0" is
        // never shown as a real value.
        return (AppUtils.isEmpty(value) || "0".equals(value)) ? "未填写" : value;
    }

    /**
     * 添加或取消黑名单
     */
    public void addBlackList(Activity context, long userId, PersonaRespond info) {
        long mMyId = CacheData.INSTANCE.getMUserId();
        if (Constants.addBlackState == 0) {
            AppUtil.trackEvent(context, "click_AddToBlacklist_InMsgPage");
        } else {
            AppUtil.trackEvent(context, "click_RemoveBlacklist_InPersonalHomepage");
        }
        // Nothing happens, not even the dialog, unless AppUtils.updateViewTime(3000) returns true.
        if (AppUtils.updateViewTime(3000)) {
            // The request is not sent here; it is wrapped in a callback given to the report dialog
            // and sent only when that callback is invoked.
            CallBackObj callback = obj ->
                    RequestManager.addBlackList(context, mMyId, userId, null, new RequestBack() {
                        @Override
                        public void onFail(String msg, int code, int type) {
                            super.onFail(msg, code, type);
                        }

                        @Override
                        public void onSuccess(Object object, String msg, int code, int type) {
                            super.onSuccess(object, msg, code, type);
                            // The state is read again when the response arrives. 0 becomes 1, with
                            // Y set to 1 and the blocked bar shown. Any other value becomes 0,
                            // with the normal bar shown.
                            if (Constants.addBlackState == 0) {
                                //拉黑
                                Constants.addBlackState = 1;
                                info.setY(1);
                                PersonaHomeBottomManager.showBlackBottom(context);
                            } else {
                                //恢复
                                Constants.addBlackState = 0;
                                info.setY(0);
                                PersonaHomeBottomManager.showAvailableBottom(context, info);
                            }
                            IMNAgent.updateChatPageBaseInfo();
                        }
                    });// 拉黑接口
            DialogHelper dialogHelper = new DialogHelper();
            // The dialog receives the state as it was before any request, together with the
            // callback built above.
            dialogHelper.showReportDialog(context, mMyId, callback, Constants.addBlackState, userId, remarkname, info);// 展示拉黑
        }
    }
}
