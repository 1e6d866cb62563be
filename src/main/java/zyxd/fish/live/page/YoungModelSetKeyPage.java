/*
 * Runs the first step of setting a four-field key. Button enabling, the per-field watchers and
 * focus movement work the same way as in YoungModelConfirmKeyPage. On Next it saves the joined
 * entries in CacheData3 as a temporary key and opens YoungModelConfirmKeyPage, which checks its
 * own entries against that value. The permanent young-model key is never written here.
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

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;

public class YoungModelSetKeyPage extends BasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_young_model_setkey_page_layout);
        AppUtil.initBackView(this, "设置密码", 0, false, null);
        EditText youngModelKey1 = findViewById(R.id.youngModelKey1);
        EditText youngModelKey2 = findViewById(R.id.youngModelKey2);
        EditText youngModelKey3 = findViewById(R.id.youngModelKey3);
        EditText youngModelKey4 = findViewById(R.id.youngModelKey4);
        // Each watcher receives all four fields, so an edit in any one of them re-evaluates the
        // Next button and the focus across the whole set.
        youngModelKey1.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey2.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey3.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        youngModelKey4.addTextChangedListener(getListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4));
        TextView youngModelUserId = findViewById(R.id.youngModelUserId);
        youngModelUserId.setText("UID：" + AppUtils.getUserId());
        // The Next handler captures the fields looked up above, so it is wired after them.
        clickNextListener(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4);
    }

    private void clickNextListener(EditText youngModelKey1, EditText youngModelKey2, EditText youngModelKey3, EditText youngModelKey4) {
        TextView next = findViewById(R.id.youngModelNext);
        next.setClickable(false);
        // All four fields are checked again on tap, so a partly filled entry never reaches the
        // cache.
        next.setOnClickListener(view -> {
            String key1 = AppUtil.getEditText(youngModelKey1);
            String key2 = AppUtil.getEditText(youngModelKey2);
            String key3 = AppUtil.getEditText(youngModelKey3);
            String key4 = AppUtil.getEditText(youngModelKey4);
            if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(key2) && !TextUtils.isEmpty(key3) && !TextUtils.isEmpty(key4)) {
                // For example, "5", "6", "7", "8" is stored as "5678", replacing any earlier
                // temporary key, so coming back and entering new values overwrites the previous
                // attempt.
                CacheData3.INSTANCE.setYoungModelTempKey(key1 + key2 + key3 + key4);
                startActivity(new Intent(this, YoungModelConfirmKeyPage.class));
            }
        });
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
                // Runs after every applied edit in any of the four fields, so the button state
                // always matches their current contents.
                updateEdit(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4);
            }
        };
    }

    private void updateEdit(EditText youngModelKey1, EditText youngModelKey2, EditText youngModelKey3, EditText youngModelKey4) {
        String key1 = AppUtil.getEditText(youngModelKey1);
        String key2 = AppUtil.getEditText(youngModelKey2);
        String key3 = AppUtil.getEditText(youngModelKey3);
        String key4 = AppUtil.getEditText(youngModelKey4);
        TextView next = findViewById(R.id.youngModelNext);
        // The button stays not clickable with the grey background while any field is empty, and
        // switches to clickable with the other background once all four have text.
        if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(key2) || TextUtils.isEmpty(key3) || TextUtils.isEmpty(key4)) {
            next.setClickable(false);
            next.setBackgroundResource(R.drawable.threexdjy_radius40_aeaeb2_bg);
        } else {
            next.setClickable(true);
            next.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
        }
        // Move focus to the first empty digit field
        List<String> keys = Arrays.asList(key1, key2, key3, key4);
        List<EditText> editTexts = Arrays.asList(youngModelKey1, youngModelKey2, youngModelKey3, youngModelKey4);
        // Focus jumps to the first empty field in order, e.g. fields 1 and 3 filled and 2 empty
        // puts focus on field 2; with none empty, focus is left unchanged.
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
