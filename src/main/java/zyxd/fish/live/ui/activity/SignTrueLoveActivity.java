/*
 * Edits one text and hands it back: onCreate fills the editor from the "editSign" extra, a
 * TextWatcher keeps the length counter in step with each edit, and the save button checks the text
 * before storing it. The sign field keeps the starting text so that save can tell whether anything
 * changed.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.baselibrary.utils.Constants;
import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.EditInfoManager;
import zyxd.fish.live.utils.AppUtil;

/**
 * The true-love declaration (真爱宣言) editor that the profile and mine pages open with the current
 * text as "editSign": a changed, non-empty text is saved through EditInfoManager, and
 * Constants.trueLoveSign carries it back to the profile row.
 */
public class SignTrueLoveActivity extends BasePage {
    /**
     * The text as it was on opening. It is null when the extra is missing, and then any non-empty
     * entry counts as changed.
     */
    private String sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_edit_nick_name_view);
        sign = getIntent().getStringExtra("editSign");
        EditText edit = findViewById(R.id.editSignEdit);
        TextView count = findViewById(R.id.editSignCount);
        edit.setHint("填写真爱宣言，交友效率提升200%");
        // With no starting text the counter keeps whatever the layout shows until the first edit.
        if (!TextUtils.isEmpty(sign)) {
            edit.setText(sign);
            count.setText(String.valueOf(sign.length()));
        }
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newSign = AppUtil.getEditText(edit);
                // AppUtil.getEditText may return null, which counts as 0. Typing "hi" shows 2.
                count.setText(String.valueOf(newSign == null ? 0 : newSign.length()));
            }
        });
        // setText("") also fires afterTextChanged, so the counter drops to 0 without extra code.
        findViewById(R.id.editSignClear).setOnClickListener(v -> edit.setText(""));
        findViewById(R.id.editBack).setOnClickListener(v -> finish());
        findViewById(R.id.editSave).setOnClickListener(v -> {
            String newSign = AppUtil.getEditText(edit);
            // An empty entry blocks saving: a toast is shown and the page stays open.
            if (TextUtils.isEmpty(newSign)) {
                AppUtil.showToast(this, "请填写真爱宣言");
                return;
            }
            // newSign is non-null here, so equals is safe even when sign is null. An unchanged
            // text skips the update but the page still closes.
            if (!newSign.equals(sign)) {
                // This is set before updateInfo, so Constants holds the new text from that call
                // on.
                Constants.trueLoveSign = newSign;
                EditInfoManager.updateInfo(this, "f", newSign, -1);
            }
            finish();
        });
    }
}
