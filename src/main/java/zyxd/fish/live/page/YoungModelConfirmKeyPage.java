/*
 * Runs the second step of setting a four-field key. It enables the confirm button only when all
 * four fields hold text, and on confirm compares their concatenation with the temporary key that
 * YoungModelSetKeyPage saved in CacheData3. On a match it clears the temporary key, saves the
 * entry as the young-model key, opens YoungModeClosePage and calls IMNAgent.loginOut(). Each field
 * has its own watcher, and every watcher runs updateEdit over all four fields, so any edit
 * recomputes the button state and the focus.
 */
package zyxd.fish.live.page;

import android.content.Intent;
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

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;

public class YoungModelConfirmKeyPage extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_young_model_confirm_key_page_layout);
        AppUtil.initBackView(this, "确认密码", 0, false, null);
        EditText youngModelKey1 = findViewById(R.id.youngModelKey1);
        EditText youngModelKey2 = findViewById(R.id.youngModelKey2);
        EditText youngModelKey3 = findViewById(R.id.youngModelKey3);
        EditText youngModelKey4 = findViewById(R.id.youngModelKey4);
        // Each field gets a separate watcher instance, but each one receives all four fields, so
        // typing in any field re-checks the whole set rather than only that field.
        youngModelKey1.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey2.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey3.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey4.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        TextView youngModelUserId = findViewById(R.id.youngModelUserId);
        youngModelUserId.setText("UID：" + AppUtils.getUserId());
        // The confirm lambda captures the four fields found above, so this must run after they are
        // looked up.
        clickConfirmListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4);
    }

    private TextWatcher getListener(EditText youngModelKey1, EditText youngModelKey2, EditText youngModelKey3, EditText youngModelKey4) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs once the edit has been applied, so updateEdit reads the
                // changed field's new contents.
                updateEdit(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4);
            }
        };
    }

    private void clickConfirmListener(EditText youngModelKey1, EditText youngModelKey2, EditText youngModelKey3, EditText youngModelKey4) {
        TextView confirm = findViewById(R.id.youngModelConfirm);
        confirm.setClickable(false);
        // The handler checks all four fields again itself rather than relying on the button's
        // clickable state.
        confirm.setOnClickListener(view -> {
            String key1 = AppUtil.getEditText(youngModelKey1);
            String key2 = AppUtil.getEditText(youngModelKey2);
            String key3 = AppUtil.getEditText(youngModelKey3);
            String key4 = AppUtil.getEditText(youngModelKey4);
            if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(key2) && !TextUtils.isEmpty(key3) && !TextUtils.isEmpty(key4)) {
                // Fields are joined in on-screen order, e.g. "1", "2", "3", "4" gives "1234", and
                // this must equal the stored temporary key exactly.
                String key = key1 + key2 + key3 + key4;
                if (TextUtils.equals(CacheData3.INSTANCE.getYoungModelTempKey(), key)) {
                    // After the temporary key is emptied, a second tap with the same input
                    // compares "1234" against "" and no longer matches.
                    CacheData3.INSTANCE.setYoungModelTempKey("");
                    CacheData3.INSTANCE.setYoungModelKey(key1 + key2 + key3 + key4);
                    startActivity(new Intent(this, YoungModeClosePage.class));
                    IMNAgent.loginOut();
                }
            }
        });
    }

    private void updateEdit(EditText youngModelKey1, EditText youngModelKey2, EditText youngModelKey3, EditText youngModelKey4) {
        String key1 = AppUtil.getEditText(youngModelKey1);
        String key2 = AppUtil.getEditText(youngModelKey2);
        String key3 = AppUtil.getEditText(youngModelKey3);
        String key4 = AppUtil.getEditText(youngModelKey4);
        // The button is looked up again on every call instead of being kept in a field.
        TextView confirm = findViewById(R.id.youngModelConfirm);
        // If any one field is empty, the button is set not clickable with the grey background;
        // only when all four are filled does it become clickable with the other background.
        if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(key2) || TextUtils.isEmpty(key3) || TextUtils.isEmpty(key4)) {
            confirm.setClickable(false);
            confirm.setBackgroundResource(R.drawable.threexdjy_radius40_aeaeb2_bg);
        } else {
            confirm.setClickable(true);
            confirm.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
        }
        // Move focus to the first empty digit field
        List<String> keys = Arrays.asList(key1, key2, key3, key4);
        List<EditText> editTexts = Arrays.asList(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4);
        // The scan stops at the first empty field, e.g. with fields 1 and 2 filled and 3 and 4
        // empty, field 3 gets focus; when all four are filled, no field requests focus and focus
        // stays where it was.
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            EditText editText = editTexts.get(i);
            if (TextUtils.isEmpty(key)) {
                editText.requestFocus();
                break;
            }
        }
    }
}
