/*
 * Defines the operations a dynamic detail page implementation provides. The load methods fill one
 * part of the page from the Activity and the DynamicDetailRespond, or from the
 * DynamicDetailUserInfo for the icon, name, real-person icon and age. The click methods react to a
 * tapped view and get the views they need to update.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.DynamicDetailRespond;
import com.callenia.baselibrary.bean.DynamicDetailUserInfo;

import java.util.List;

/**
 * 动态详情页的数据绑定与交互接口
 */
public interface DynamicDetailPageImpl {

    /**
     * Takes the whole response, where each loader takes only the part it shows.
     */
    void binderData(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    void loadTopIcon(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    void loadIcon(Activity activity, DynamicDetailUserInfo dynamicDetailUserInfo);

    void loadName(Activity activity, DynamicDetailUserInfo dynamicDetailUserInfo);

    void loadRealPersonIcon(Activity activity, DynamicDetailUserInfo dynamicDetailUserInfo);

    void loadAge(Activity activity, DynamicDetailUserInfo dynamicDetailUserInfo);

    void loadHello(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    /**
     * Receives the hello icon view along with the response, so the implementation can update the
     * icon it was tapped on.
     */
    void clickHello(DynamicDetailRespond dynamicDetailRespond, ImageView ivDynamicDetailHello);

    void loadTopic(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    void loadContent(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    /**
     * Gets both the content view and its read-all control, so expanding the text can change both.
     */
    void clickReadAllContent(TextView tvContent, TextView tvReadAllContent);

    void loadVideo(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    /**
     * Gets the video container and the URL directly, not the response.
     */
    void clickVideo(LinearLayout videoRoot, String videoUrl);

    void loadPhoto(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    /**
     * Gets the tapped image, the full photo list and an index into it.
     */
    void clickPhoto(ImageView imageView, List<String> photoList, int i);

    void loadAddress(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    void loadReadCount(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    void loadLikeCount(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    /**
     * Gets both the like icon and the count text so that both can change together.
     */
    void clickLikeIcon(ImageView imageView, TextView textView, DynamicDetailRespond dynamicDetailRespond);

    void loadPublicTime(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    void deleteDynamic(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    void loadComment(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    /**
     * Works on a single item view and its position instead of the Activity.
     */
    void loadCommentInput(View itemView, TextView textView, DynamicDetailRespond dynamicDetailRespond, int position);

    void specialContentColor(TextView textView, DynamicDetailRespond dynamicDetailRespond);

    void commitComment(Activity activity, TextView textView, DynamicDetailRespond dynamicDetailRespond);

    void commentPermission(Activity activity, DynamicDetailRespond dynamicDetailRespond);

    /**
     * The position and type integers come from the caller; their meaning lies with the
     * implementation.
     */
    void clickComment(Activity activity, DynamicDetailRespond dynamicDetailRespond, int position, int type);

    void clickToPersonaHome(Activity activity, DynamicDetailRespond dynamicDetailRespond);
}
