/*
 * Shows one report passed as the Serializable extra ReportDetailKey. Status, reported name,
 * reason, body text, up to three images and time are each read from a ReportDetail getter. The
 * back button is wired before the extra is read, so a missing or non-ReportDetail extra leaves an
 * unfilled page that can still be closed. Images come from a '#'-separated string, and tapping one
 * opens the full list at that image.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.ReportDetail;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.utils.AppUtil;

public class ReportDetailPage extends BasePage {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_report_detail_layout);
        ImageView reportDetailBack = findViewById(R.id.reportDetailBack);
        reportDetailBack.setOnClickListener(view -> {
            finish();
        });
        Intent intent = getIntent();
        if (intent == null) return;
        Serializable detail = intent.getSerializableExtra("ReportDetailKey");
        if (detail == null) return;
        if (detail instanceof ReportDetail) {
            ReportDetail reportBean = (ReportDetail) detail;
            loadData(reportBean);
        }

    }

    private void loadData(ReportDetail reportBean) {
        //状态
        ImageView reportDetailStateIcon = findViewById(R.id.reportDetailStateIcon);
        TextView reportDetailStateTitle = findViewById(R.id.reportDetailStateTitle);
        TextView reportDetailStateContent = findViewById(R.id.reportDetailStateContent);
        // Score 0 shows the in-progress state; any other value, negative included, shows the
        // finished state. Both branches put getTag in the content line.
        if (reportBean.getScore() == 0) {
            //处理中
            reportDetailStateTitle.setText("处理中");
            reportDetailStateContent.setText(reportBean.getTag());
            reportDetailStateIcon.setBackgroundResource(R.mipmap.threexdjy_ui3_report_dealing);
        } else {
            //处理完毕
            reportDetailStateTitle.setText("已处理");
            reportDetailStateContent.setText(reportBean.getTag());
            reportDetailStateIcon.setBackgroundResource(R.mipmap.threexdjy_ui3_report_finish);
        }
        //被举报人昵称
        TextView reportDetailName = findViewById(R.id.reportDetailName);
        reportDetailName.setText(reportBean.getLabel());
        //举报原因
        TextView reportDetailReason = findViewById(R.id.reportDetailReason);
        AppUtils.setSpecialTextColor(reportDetailReason, "举报原因：" + reportBean.getExtra(), "举报原因：", "#BBBBBB");

        //举报内容
        TextView reportDetailDesc = findViewById(R.id.reportDetailDesc);
        reportDetailDesc.setText(reportBean.getImageUrl());
        //图片（放在一块布局里，如果没有图片就把布局隐藏了
        ImageView reportDetailImage1 = findViewById(R.id.reportDetailImage1);
        ImageView reportDetailImage2 = findViewById(R.id.reportDetailImage2);
        ImageView reportDetailImage3 = findViewById(R.id.reportDetailImage3);
        LinearLayout reportImageParent = findViewById(R.id.reportImageParent);
        // The order of the three slots is fixed; loadImage uses this index both to place images
        // and to find which one was tapped.
        List<ImageView> imageList = Arrays.asList(reportDetailImage1, reportDetailImage2, reportDetailImage3);
        loadImage(reportImageParent, reportBean, imageList);
        //时间
        TextView reportDetailTime = findViewById(R.id.reportDetailTime);
        reportDetailTime.setText(reportBean.getCoverUrl());
    }

    private void loadImage(LinearLayout reportImageParent, ReportDetail reportBean,
                           List<ImageView> imageList) {
        // Image paths are read from getDescription, and an empty value hides the whole image row.
        String path = reportBean.getDescription();
        if (TextUtils.isEmpty(path)) {
            reportImageParent.setVisibility(View.GONE);
            return;
        } else {
            reportImageParent.setVisibility(View.VISIBLE);
        }
        List<String> picList = new ArrayList<>();
        String[] imgUrl = path.split("#");
        // At most three pieces are used: 'a#b#c#d' splits into four, but only a, b and c fill the
        // three slots.
        for (int i = 0; i < imgUrl.length && i < 3; i++) {
            ImageView image = imageList.get(i);
            String pathUrl = AppUtil.getUrlPath(this, imgUrl[i]);
            // Added even when empty, so picList index i stays matched to slot i.
            picList.add(pathUrl);
            // Slots with an empty resolved path get no image and no tap handler.
            if (!TextUtils.isEmpty(pathUrl) && image != null) {
                //加载图片
                GlideUtilNew.loadRoundIcon(image, pathUrl, GlideEnum.ALL, 8);
                // picList is read at tap time, after the loop has finished filling it, so the
                // viewer gets every collected path.
                image.setOnClickListener(v -> {
                    for (int j = 0; j < imageList.size(); j++) {
                        ImageView imageView = imageList.get(j);
                        // Matches the tapped view by ID to get its slot index, which becomes the
                        // start position in the viewer.
                        if (imageView.getId() == v.getId()) {
                            PictureSelectorUtils.openPhoto(picList, j, null);
                        }
                    }
                });
            }
        }
    }
}
