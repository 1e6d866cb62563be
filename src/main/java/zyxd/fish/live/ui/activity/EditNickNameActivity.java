/*
 * Edits the user's nickname. The current name arrives in the editNickName intent extra as sign,
 * and a TextWatcher copies the field's text into newSign. The save button sends newSign through
 * Constants.nickName and EditInfoManager.updateInfo and then finishes. The watcher also keeps the
 * length counter and the save button's look in step with whether the text differs from sign, and
 * back() clears both fields and finishes without saving.
 */
package zyxd.fish.live.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.utils.Constants;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.EditInfoManager;
import zyxd.fish.live.utils.AppUtil;

// 编辑昵称页面
public class EditNickNameActivity extends BasePage {
    private String sign;
    private String newSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_edit_nick_name_view);

        // Null when the extra is absent; the save logic treats null and empty the same way.
        sign = getIntent().getStringExtra("editNickName");
        initContentView();
    }

    private void initContentView() {
        RelativeLayout editBack = findViewById(R.id.editBack);
        editBack.setOnClickListener(v -> back());
        RelativeLayout editSave = findViewById(R.id.editSave);
        // With no original name, a non-empty entry is saved and an empty one just leaves. With an
        // original name, unchanged text leaves without saving, changed non-empty text is saved,
        // and cleared text shows a toast and keeps the page open.
        editSave.setOnClickListener(v -> {
            if (TextUtils.isEmpty(sign)) {
                if (!TextUtils.isEmpty(newSign)) {
                    Constants.nickName = newSign;
                    EditInfoManager.updateInfo(this, "b", newSign, -1);
                }
                back();
            } else {
                if (!sign.equals(newSign)) {
                    if (!TextUtils.isEmpty(newSign)) {
                        Constants.nickName = newSign;
                        EditInfoManager.updateInfo(this, "b", newSign, -1);
                    } else {
                        AppUtil.showToast(this,"请填写昵称");
                        return;
                    }
                }
                back();
            }
        });
        TextView editSignCount = findViewById(R.id.editSignCount);
        TextView editSaveTv = findViewById(R.id.editSaveTv);
        EditText editSignEdit = findViewById(R.id.editSignEdit);
        // Prefilling sets newSign as well, so saving untouched text counts as unchanged.
        if (!TextUtils.isEmpty(sign)) {
            editSignEdit.setText(sign);
            newSign = sign;
            int signLength = sign.length();
            editSignCount.setText(signLength + "/10");
        }
        TextWatcher mTextWatcher = getTextChangeListener(editSignEdit, editSignCount, editSave, editSaveTv);
        editSignEdit.addTextChangedListener(mTextWatcher);
        ImageView editSignClear = findViewById(R.id.editSignClear);
        // Clearing the text fires the watcher, which empties newSign and greys the save button.
        editSignClear.setOnClickListener(v -> {
            editSignEdit.setText("");
            editSignEdit.setHint("在此写下您的昵称～");
        });
    }

    private TextWatcher getTextChangeListener(EditText editSign, TextView editSignCount, RelativeLayout editSave, TextView editSaveTv) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The counter is first set from count, the number of characters changed, but
                // afterTextChanged runs after it and overwrites it with the full length. For
                // example, typing one letter after abc shows 1/10 and then 4/10.
                editSignCount.setText(count + "/10");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editSignCount.setText(count + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {
                String signText = AppUtil.getEditText(editSign);
                newSign = signText;
                // Empty text greys the save button and shows 0/10.
                if (TextUtils.isEmpty(newSign)) {
                    editSignCount.setText("0/10");
                    editSaveTv.setTextColor(Color.parseColor("#999999"));
                    editSave.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_d6d6d6_bg);
                    return;
                }
                int signLength = newSign.length();
                editSignCount.setText(signLength + "/10");
                // The button is highlighted only when the text differs from the original; when
                // sign is null, any non-empty text counts as different.
                if (!newSign.equals(sign)) {
                    editSaveTv.setTextColor(Color.parseColor("#FFFFFFFF"));
                    editSave.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                } else {
                    editSaveTv.setTextColor(Color.parseColor("#999999"));
                    editSave.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_d6d6d6_bg);
                }

            }
        };

    }

    @Override
    public void onBackPressed() {
        // Back navigation also goes through back(), so unsaved edits are dropped.
        super.onBackPressed();
        back();
    }

    private void back() {
        sign = null;
        newSign = null;
        finish();
    }
}
