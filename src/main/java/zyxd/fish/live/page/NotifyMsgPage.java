/*
 * Notification settings activity: NotifyMsgManager wires the back button and the message notify
 * and app push switches, while this class handles the voice red-packet switch and a hidden
 * vibration row. A red-packet click sends the inverted setting through
 * RequestManager.updateSayHello, and only a successful reply updates the cached flag and the
 * image. The vibration row changes CacheData3 locally, and onDestroy releases the SoundPoolUtils
 * instance.
 */
package zyxd.fish.live.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.callenia.baselibrary.bean.SayHelloInfo;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.SoundPoolUtils;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public class NotifyMsgPage extends BasePage {

    ImageView msgVibrationSwitch;//消息震动状态
    ImageView redvoiceSwitch;//语音红包
    /**
     * Target red-packet value of the pending click, written by the click handler and read in the
     * success callback.
     */
    Boolean IsOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_notify_msg_layout);
        msgVibrationSwitch = findViewById(R.id.msgVibrationSwitch);
        redvoiceSwitch = findViewById(R.id.redvoiceSwitch);

        NotifyMsgManager manager = new NotifyMsgManager();
        //点击返回按钮
        manager.clickBack(this);
        //点击开关按钮
        manager.clickSwitch(this);
        //点击 app 推送消息 appPushSwitch
        manager.clickAppPushSwitch(this);

        // The image reflects the stored vibration flag; it uses setImageResource, while the
        // NotifyMsgManager switches set backgrounds.
        if (CacheData3.INSTANCE.isOpenMsgShock()) {
            msgVibrationSwitch.setImageResource(R.mipmap.threexdjy_setting_open);
        } else {
            msgVibrationSwitch.setImageResource(R.mipmap.threexdjy_setting_close);
        }
        //语音红包开关
        if (CacheData.INSTANCE.getRedvoice()) {
            redvoiceSwitch.setImageResource(R.mipmap.threexdjy_setting_open);
        } else {
            redvoiceSwitch.setImageResource(R.mipmap.threexdjy_setting_close);
        }
        redvoiceSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IsOpen becomes the opposite of the cached value, so a cached true gives false.
                if (CacheData.INSTANCE.getRedvoice()) {
                    IsOpen = false;
                } else {
                    IsOpen = true;
                }
                // Only the user id and the red-packet flag are set; all other fields are null.
                SayHelloInfo sayHelloInfo = new SayHelloInfo(zyxd.fish.live.data.CacheData.INSTANCE.getMUserId(), null, null, null, null, null, null, null, null, null, null, null, null, null,

                        IsOpen, null, null);
                RequestManager.updateSayHello(sayHelloInfo, new RequestBack() {
                    @Override
                    public void onSuccess(Object Obj, String msg, int code, int flag) {
                        super.onSuccess(Obj, msg, code, flag);
                        // The cache and the image change only after success, so a failed request
                        // leaves the switch in its old state.
                        CacheData.INSTANCE.setRedvoice(IsOpen);
                        if (CacheData.INSTANCE.getRedvoice()) {
                            redvoiceSwitch.setImageResource(R.mipmap.threexdjy_setting_open);
                        } else {
                            redvoiceSwitch.setImageResource(R.mipmap.threexdjy_setting_close);
                        }
                    }

                    @Override
                    public void onFail(String msg, int code, int flag) {
                        // Failure only calls the base handler.
                        super.onFail(msg, code, flag);
                    }
                });

            }
        });

        // The row is hidden, so its click listener runs only if the row is made visible.
        findViewById(R.id.vibrationLayout).setVisibility(View.GONE);
        findViewById(R.id.vibrationLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CacheData3.INSTANCE.isOpenMsgShock()) {
                    CacheData3.INSTANCE.setOpenMsgShock(false);
                    msgVibrationSwitch.setImageResource(R.mipmap.threexdjy_setting_close);
                } else {
                    //开启震动
                    SoundPoolUtils.getInstance(false, true).startVibratorWave();
                    // Turning the flag on starts a vibration wave before the flag is saved;
                    // turning it off does not vibrate.
                    CacheData3.INSTANCE.setOpenMsgShock(true);
                    msgVibrationSwitch.setImageResource(R.mipmap.threexdjy_setting_open);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the SoundPoolUtils instance obtained with the same arguments as
        // the vibration click is released.
        super.onDestroy();
        //释放资源
        SoundPoolUtils.getInstance(false, true).release();
    }
}
