/*
 * Screen for entering the minor mode password in four parts, one EditText per part. Each field has
 * a watcher that enables the confirm button only when all four parts are filled and moves focus to
 * the first empty one. Confirm joins the parts and compares them to the key in CacheData3; a match
 * clears the key, finishes the home page and opens login. The forgot-password action clears the
 * key and logs out.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.zenvivik.jml.R;

import java.util.Arrays;
import java.util.List;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.manager.LoginOutManager;
import zyxd.fish.live.utils.AppUtil;

/**
 * 未成年模式密码输入页面
 */
public class YoungModeInputKeyPage extends BasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_young_model_input_key_page_layout);
        AppUtil.initBackView(this, "输入密码", 0, false, null);
        EditText youngModelKey1 = findViewById(R.id.youngModelKey1);
        EditText youngModelKey2 = findViewById(R.id.youngModelKey2);
        EditText youngModelKey3 = findViewById(R.id.youngModelKey3);
        EditText youngModelKey4 = findViewById(R.id.youngModelKey4);
        // Each field gets its own watcher over all four fields, so typing in any one of them
        // re-checks the whole set.
        youngModelKey1.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey2.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey3.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey4.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        TextView youngModelUserId = findViewById(R.id.youngModelUserId);
        youngModelUserId.setText("UID：" + AppUtils.getUserId());
        clickForgetKey();
        clickConfirmListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4);
    }

    // 监听
    private TextWatcher getListener(EditText edit1, EditText edit2, EditText edit3, EditText edit4) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, deletions included, so the button state and focus follow
                // the current contents.
                updateEdit(edit1, edit2, edit3, edit4);
            }
        };
    }

    // 确认
    private void clickConfirmListener(EditText edit1, EditText edit2, EditText edit3, EditText edit4) {
        TextView confirm = findViewById(R.id.youngModelConfirm);
        confirm.setClickable(false);
        confirm.setOnClickListener(v -> {
            String editText1 = AppUtil.getEditText(edit1);
            String editText2 = AppUtil.getEditText(edit2);
            String editText3 = AppUtil.getEditText(edit3);
            String editText4 = AppUtil.getEditText(edit4);
            // The listener re-checks all four fields itself, so a tap while any field is empty
            // does nothing.
            if (!TextUtils.isEmpty(editText1) && !TextUtils.isEmpty(editText2) && !TextUtils.isEmpty(editText3) && !TextUtils.isEmpty(editText4)) {
                // Parts are joined in field order; e.g. 1, 2, 3, 4 gives "1234" to compare with
                // the stored key.
                String input = editText1 + editText2 + editText3 + editText4;
                String temp = CacheData3.INSTANCE.getYoungModelKey();
                if (TextUtils.equals(temp, input)) {
                    // The key is cleared first, then the held home page activity, if any, is
                    // finished and login starts; a wrong input changes nothing.
                    CacheData3.INSTANCE.setYoungModelKey("");
                    Activity activity = HomePageData.getPage();
                    if (activity != null) {
                        activity.finish();
                    }
                    AppUtil.startLoginActivity(this, null, true, 2);
                }
            }
        });
    }

    // 忘记密码点击
    private void clickForgetKey() {
        findViewById(R.id.youngModelForgetKey).setOnClickListener(v -> {
            // Forgetting the password clears the key without checking it, then logs the user out
            // with the source label 未成年模式.
            CacheData3.INSTANCE.setYoungModelKey("");
            LoginOutManager.loginOut(this, 2, "未成年模式");
        });
    }

    // 更新确认按钮状态，并把焦点移到第一个空的输入框
    private void updateEdit(EditText edit1, EditText edit2, EditText edit3, EditText edit4) {
        String editText1 = AppUtil.getEditText(edit1);
        String editText2 = AppUtil.getEditText(edit2);
        String editText3 = AppUtil.getEditText(edit3);
        String editText4 = AppUtil.getEditText(edit4);
        TextView confirm = findViewById(R.id.youngModelConfirm);
        // Any empty field greys the button and makes it unclickable; four filled fields apply the
        // active background.
        if (TextUtils.isEmpty(editText1) || TextUtils.isEmpty(editText2) || TextUtils.isEmpty(editText3) || TextUtils.isEmpty(editText4)) {
            confirm.setClickable(false);
            confirm.setBackgroundResource(R.drawable.threexdjy_radius40_aeaeb2_bg);
        } else {
            confirm.setClickable(true);
            confirm.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_82ff678a_bg);
        }
        // The arrays pair each text with its field so the loop can index both.
        String[] text = new String[]{editText1, editText2, editText3, editText4};
        EditText[] edit = new EditText[]{edit1, edit2, edit3, edit4};
        List<String> strings = Arrays.asList(text);
        List<EditText> asList = Arrays.asList(edit);
        // Focus goes to the first empty field in order; e.g. with fields 1 and 3 filled it moves
        // to field 2, and with all four filled it stays where it is.
        for (int i = 0; i < 4; i++) {
            String des = strings.get(i);
            EditText editText = asList.get(i);
            if (TextUtils.isEmpty(des)) {
                editText.requestFocus();
                break;
            }
        }
    }
}
