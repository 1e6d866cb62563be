/*
 * Static helpers that carry out actions requested by web pages: sharing a link or image, copying
 * text, saving a base64 image, and turning numeric jump codes into app screens or requests.
 * doShare and doShare2 dispatch on string type codes. jumpTask dispatches on integer codes and
 * reports some outcomes through a CallbackInt, sending 1 after a successful greeting or follow, 2
 * after opening push settings and 3 after the location flow returns. doShare2 and the location
 * case post their work to ZyBaseAgent.HANDLER.
 */
package zyxd.fish.live.web;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.bean.Follow;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.eventbus.EventWeb;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DailyRewardActivity;
import zyxd.fish.live.ui.activity.VipMemberCenterActivity;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.HelloPaiPaiPre;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ShareUtils;
import zyxd.fish.live.utils.ToastUtil;

public abstract class MyWebManager {
    public static void doShare(Activity activity, String url, String type, String title, String webContent, String imgUrl, long themeId, String labelId) {
        //1：微信好友 2：朋友圈 3：复制在线链接
        if ("1".equals(type)) {
            shareToWeiXin(activity, 1, url, imgUrl, title, webContent);
        } else if ("2".equals(type)) {
            shareToWeiXin(activity, 0, url, imgUrl, title, webContent);
        } else if ("3".equals(type)) {
            copyData(activity, url);
        }
    }

    public static void doShare2(Activity context, String type, String imgBase64) {
        // A null context or empty image only shows an error toast. Otherwise the context must be a
        // FragmentActivity, because it is cast unconditionally inside the posted runnable.
        if (context == null || TextUtils.isEmpty(imgBase64)) {
            ToastUtil.showToast("参数错误，请退出重新进入该页面");
        } else {
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    CallbackInt ci =new CallbackInt() {
                        @Override
                        public void onBack(int result) {
                            // The image is shared or saved only when the permission request
                            // reports 1. Types other than "4" and "5" do nothing.
                            if (result == 1) {
                                if ("4".equals(type)) {
                                    shareToWeiXin2(context, imgBase64);
                                } else if ("5".equals(type)) {
                                    saveBase64ToPicture(context, imgBase64);
                                }
                            }
                        }
                    };
                    PermissionAgent.checkRequest2((FragmentActivity) context, ci,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            });
        }
    }

    private static void shareToWeiXin(Activity context, int shareType, String urlPath, String shareImgUrl, String title, String desc) {
        ShareUtils shareUtils = new ShareUtils();
        shareUtils.shareToWxUrl2(shareType, context, urlPath, title, desc, shareImgUrl);
    }

    //3：复制在线链接
    public static void copyData(Activity c, String text) {
        // The copied text replaces the primary clip, then a success toast is shown.
        ClipboardManager cm = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(textCd);
        AppUtil.showToast(c, "复制成功");
    }

    // 4：分享至微信
    public static void shareToWeiXin2(Activity activity, String img64) {//分享到微信
        ShareUtils shareUtils = new ShareUtils();
        shareUtils.shareToWXPicture(activity,img64);
    }

    // 5：保存至相册
    public static void saveBase64ToPicture(Activity activity, String img64) {
        ShareUtils shareUtils = new ShareUtils();
        shareUtils.saveBase64ToPicture(activity,img64);
    }


    /**
     * The callback may be null, and every use is null-checked. Codes not listed fall to default
     * and do nothing.
     */
    public static void jumpTask(Activity activity,int type, String data, boolean stop, HelloPaiPaiPre helloPaiPaiPre,CallbackInt callback ) {
        switch (type) {
            case 1://发动态
                MFGT.INSTANCE.gotoSendDynamicActivityCheck(activity, 0, "", false);
                break;
            case 2://打招呼和消息
                MFGT.INSTANCE.gotoMessageTabFra(activity);
                break;
            case 3://首页
                // Sex value 0 opens the found tab; any other value opens the recommend tab.
                if (CacheData.INSTANCE.getMSex() == 0) {
                    MFGT.INSTANCE.gotoHomeFoundFra(activity);
                } else {
                    MFGT.INSTANCE.gotoHomeRecommendFra(activity);
                }
                break;
            case 4://关注的动态
                MFGT.INSTANCE.gotoDynamicTabFra(activity);
                break;
            case 5://每日奖励
                AppUtils.startActivity(activity, DailyRewardActivity.class, false);
                break;
            case 6://跳转到vip
                zyxd.fish.live.data.CacheData.INSTANCE.setRechargeVipSuccess(false);
                AppUtils.startActivity(activity, VipMemberCenterActivity.class, false);
                break;
            case 7://打招呼
                // data is parsed with AppUtils.toLong as the target user id. The callback gets 1
                // only when the response code is 0.
                helloPaiPaiPre.helloBack(AppUtils.toLong(data), "", "H5回调", (code, msg, obj) -> {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onBack(1);
                        }
                    }
                });
                break;
            case 8:
                helloPaiPaiPre.paiPaiBack(AppUtils.toLong(data), "", "H5回调", (code, msg, obj) -> {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onBack(1);
                        }
                    }
                });
                break;
            case 9://聊天界面
                IMNAgent.startChatActivity(activity,data,"","", "H5链接跳转");
                // Finishes the calling activity right after opening the chat, so the web page is
                // closed.
                activity.finish();
                break;
            case 10://关注
                List<Long> closeFriendIdList = new ArrayList<>();
                // Follows exactly one user, whose id is parsed from data. The callback gets 1 only
                // from onSuccess.
                closeFriendIdList.add(AppUtils.toLong(data));
                //加关注
                Follow followRequest = new Follow(CacheData.INSTANCE.getMUserId(), closeFriendIdList);
                RequestManager.follow(activity, followRequest, null, new RequestBack() {
                    @Override
                    public void onSuccess(Object obj, String msg, int resultCode, int requestCode) {
                        super.onSuccess(obj, msg, resultCode, requestCode);
                        if (callback != null) {
                            callback.onBack(1);
                        }
                    }
                });
                break;
            case 11://跳转到添加自我介绍
                MFGT.INSTANCE.goToSelfIntroductionAt(activity, "", "");
                break;
            case 12://跳转到添加招呼语
                MFGT.INSTANCE.gotoEditHelloAt(activity);
                break;
            case 13://跳转到编辑资料
                MFGT.INSTANCE.gotoEditActivity(activity, false);
                break;
            case 14://跳转到上传视频封面
                MFGT.INSTANCE.gotoVideoCoverAt(activity);
                break;
            case 15://跳转到系统推送权限
                MFGT.INSTANCE.gotoSystemPushSetting(activity);
                // Result 2 fires right after the settings screen is launched, not when the user
                // returns; MyInComeActivity therefore re-reports push in onResume.
                if (callback != null) {
                    callback.onBack(2);
                }
                break;
            case 16://跳转到系统位置权限
                // Posted to the handler. Result 3 is sent whenever gotoOpenLocation calls back,
                // whatever value it passes.
                ZyBaseAgent.HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        MFGT.INSTANCE.gotoOpenLocation(activity, new CallbackInt() {
                            @Override
                            public void onBack(int i) {
                                if (callback != null) {
                                    callback.onBack(3);
                                }
                            }
                        });
                    }
                });
                break;
            case 17://跳转到打招呼-优惠搭讪
                MFGT.INSTANCE.gotoDatingDiscountFra(activity);
                break;
            case 18://跳转到打招呼-高级搭讪
                MFGT.INSTANCE.gotoDatingHighFra(activity);
                break;
            case 19://跳转到打招呼-活动搭讪
                MFGT.INSTANCE.gotoDatingActiveFra(activity);
                break;
            case 20://发送EventWeb事件
                EventBus.getDefault().post(new EventWeb("", 20));
                break;
            case 21://发送EventWeb事件
                EventBus.getDefault().post(new EventWeb("", 21));
                break;
            case 22://跳转到可视范围设置
                MFGT.INSTANCE.gotoVisualSettingActivity(activity);
                break;
            case 23://跳转到家族列表
                MFGT.INSTANCE.gotoFamilyPlazaListFra(activity);
                break;
            case 24://跳转到搭讪列表
                MFGT.INSTANCE.gotoDatingListFra(activity);
                break;
            case 25://跳转到直播列表
                MFGT.INSTANCE.gotoLiveListFra(activity);
                break;
            case 26://跳转到语聊房
                // A non-FragmentActivity caller gets no chat room. The room id is parsed from
                // data.
                if (activity instanceof FragmentActivity) {
                    ChatRoomPinsRouter.INSTANCE.launchChatRoomActivity((FragmentActivity) activity,
                            AppUtils.toLong(data),10,"h5跳转语聊房");
                }
                break;
            case 27://跳转到语聊列表
                MFGT.INSTANCE.gotoChatRoomFra(activity);
                break;
            default:
                break;
        }
    }
}
