/*
 * Shows a bottom sheet that offers two ways to raise intimacy with a user: sending a gift or
 * opening a chat. show() builds the dialog and then calls sendGift and startChat, which attach the
 * click handlers for the two buttons. The isShowing flag is shared by all of these methods and
 * stops a second sheet from opening while one is up. The flag is cleared when either button is
 * clicked or when onRecycleRes is called.
 */
package zyxd.fish.imnewlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.therouter.TheRouter;
import com.daltavia.pins_common.router.service.IAppService;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.gift.IMGiftAgent;
import zyxd.fish.imnewlib.init.IMNAgent;

/**
 * Description : 亲密度提升弹框，通过聊天、送礼提升亲密度
 */
public class DialogRaiseIntimacy implements DialogRaiseIntimacyImpl {
    private static final String TAG = "DialogRaiseIntimacy_";

    /**
     * Set only after dialog.show() succeeds. Because the dialog is built with
     * setCancelable(false), the flag can only be cleared by a button click or by onRecycleRes.
     */
    private boolean isShowing;

    @Override
    public void onRecycleRes() {
        // Lets the next show() call open a new sheet, for example after the host screen releases
        // its resources while the sheet is still flagged as open.
        isShowing = false;
    }

    @Override
    public void show(Activity act, GiftListInfo gift, String userId, String nickName, int tabIndex) {
        if (isShowing) return;
        // A finishing activity is skipped, because showing a dialog on it can fail. If show()
        // throws instead, the catch below leaves isShowing false, so a later call can try again.
        if (act != null && !act.isFinishing()) {
            Dialog dialog = new AlertDialog
                    .Builder(act)
                    .setContentView(R.layout.threexdjy_dialog_intimacy_raise_layout)
                    .setCancelable(false)
                    .fullWidth()
                    .fromBottom(true)
                    .create();
            try {
                dialog.show();
                isShowing = true;
                // Both handlers are attached only after the dialog has been shown, which ensures
                // findViewById inside them searches a layout that has been inflated.
                sendGift(act, dialog, gift, userId, nickName, tabIndex);
                startChat(act, dialog, userId, nickName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendGift(Activity act, Dialog dialog, GiftListInfo gift, String userId, String nickName, int tabIndex) {
        // Binds the dialogIntimacyGift view. The click closes the sheet, clears the flag, and then
        // opens the gift panel for the same user, with 0 as its last argument.
        View chatLayout = dialog.findViewById(R.id.dialogIntimacyGift);
        chatLayout.setOnClickListener(v -> {
            try {
                dialog.dismiss();
                isShowing = false;
                new IMGiftAgent().show(act, gift, userId, nickName,0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void startChat(Activity act, Dialog dialog, String userId, String nickName) {
        // Binds the dialogIntimacyChat view to navigation toward the chat page for userId.
        View giftLayout = dialog.findViewById(R.id.dialogIntimacyChat);
        giftLayout.setOnClickListener(v -> {
            try {
                // 直接关闭弹框
                isShowing = false;
                dialog.dismiss();
                // 已在聊天页面时不再跳转
                if (act instanceof IMNChatActivity) return;
                // 通过路由管理实现页面跳转
                IAppService appService = TheRouter.get(IAppService.class);
                if (appService != null) {
                    appService.startChatActivityAfterVideoFloat(act, userId, nickName, "", "亲密度提升弹窗");
                    return;
                }
                // 路由管理未实现，通过聊天agent实现页面跳转
                IMNAgent.startChatActivity(act, userId, nickName, "", "亲密度提升弹窗");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
