/*
 * Lets the user pick a profession. ProfessionManager supplies categories mapped to name lists, and
 * each category row holds a selected and an unselected TextView toggled by visibility. Tapping a
 * category fills the name list, and tapping a name saves it through EditInfoManager when it
 * differs from Constants.profession, updates that field and closes the screen. The two TextView
 * fields hold the current row's pair so the previous selection can be restored.
 */
package zyxd.fish.live.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import java.util.LinkedHashMap;
import java.util.List;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.EditInfoManager;
import zyxd.fish.live.manager.ProfessionManager;
import zyxd.fish.live.utils.AppUtil;

public class ProfessionActivity extends BasePage{
    /**
     * Selected-state view of the currently chosen category row; back() clears both references
     * before finishing.
     */
    private TextView clickCheckTv = null;//记录当前选中的view
    private TextView clickUnCheckTv = null;//记录当前选中的view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        setContentView(R.layout.threexdjy_profession_layout);
        ZyBaseAgent.cacheActivity(this);
        initTopView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZyBaseAgent.cacheActivity(this);
    }

    private void initTopView() {
        AppUtil.initBackView(this, "请选择职业",
                0, false,
                type -> back());
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // LinkedHashMap keeps the manager's insertion order, so rows are added in that order.
        LinkedHashMap<String, List<String>> typeMap = ProfessionManager.getInstance().getProfession();
        // If no category key equals this, no row starts selected and the name list stays empty
        // until a tap.
        String spClickType = "不限";//默认选中
        loadProfessionType(typeMap, spClickType);
    }

    private void loadProfessionType(LinkedHashMap<String, List<String>> typeMap, String spClickType) {
        LinearLayout typeParent = findViewById(R.id.professionTypeParent);
        //选中的第一条数据有职业名数据，要显示出来
        for (String type : typeMap.keySet()) {
            //加载视图
            View view = getLayoutInflater().inflate(R.layout.threexdjy_profession_type_item_view, null, false);
            TextView professionTypeCheck = view.findViewById(R.id.professionTypeCheck);
            TextView professionTypeUnCheck = view.findViewById(R.id.professionTypeUnCheck);
            professionTypeCheck.setText(type);
            professionTypeUnCheck.setText(type);
            if (type.equals(spClickType)) {
                // Remember the default row so a later tap on another row can switch it back to
                // unselected.
                clickCheckTv = professionTypeCheck;
                clickUnCheckTv = professionTypeUnCheck;
                List<String> typeName = typeMap.get(type);
                //加载职业名显示
                loadProfession(typeName, type);
                professionTypeUnCheck.setVisibility(View.GONE);
                professionTypeCheck.setVisibility(View.VISIBLE);
            } else {
                professionTypeUnCheck.setVisibility(View.VISIBLE);
                professionTypeCheck.setVisibility(View.GONE);
            }

            // Only the unselected view listens, and it is hidden on the selected row, so tapping
            // the current row does nothing.
            professionTypeUnCheck.setOnClickListener(v -> {
                //记录该条目，如果点击了其他条目要恢复
                if (clickCheckTv != null) {
                    clickCheckTv.setVisibility(View.GONE);
                }
                if (clickUnCheckTv != null) {
                    clickUnCheckTv.setVisibility(View.VISIBLE);
                }
                List<String> typeName = typeMap.get(type);
                loadProfession(typeName, type);
                clickCheckTv = professionTypeCheck;
                clickUnCheckTv = professionTypeUnCheck;
                professionTypeCheck.setVisibility(View.VISIBLE);
                professionTypeUnCheck.setVisibility(View.GONE);

            });
            typeParent.addView(view);
        }
    }

    private void loadProfession(List<String> typeName, String type) {
        // A category with no list returns before removeAllViews, so the previously shown names
        // stay on screen.
        if (typeName == null) return;
        LinearLayout nameParent = findViewById(R.id.professionNameParent);
        nameParent.removeAllViews();
        for (String name : typeName) {
            View view = getLayoutInflater().inflate(R.layout.threexdjy_profession_name_item_view, null, false);
            TextView professionName = view.findViewById(R.id.professionName);
            professionName.setText(name);
            nameParent.addView(view);
            professionName.setOnClickListener(v -> {
                // The 不限 entry saves the category itself: choosing 不限 under category X stores X,
                // not 不限.
                if ("不限".equals(name)) {
                    // The update call is skipped when the value already matches the stored
                    // profession, but the field is still assigned and the screen still closes.
                    if (!type.equals(Constants.profession)) {
                        EditInfoManager.updateInfo(ProfessionActivity.this, "o", type, -1);
                    }
                    Constants.profession = type;
                } else {
                    if (!name.equals(Constants.profession)) {
                        EditInfoManager.updateInfo(ProfessionActivity.this, "o", name, -1);
                    }
                    Constants.profession = name;
                }
                back();
            });

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    private void back() {
        if (clickCheckTv != null) {
            clickCheckTv = null;
        }
        if (clickUnCheckTv != null) {
            clickUnCheckTv = null;
        }
        finish();
    }
}
