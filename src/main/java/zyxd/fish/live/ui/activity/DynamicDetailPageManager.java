/*
 * Fills the user header of a dynamic detail screen by looking up views by id on the given Activity
 * and setting the avatar, nickname, a number badge and a verified icon from a
 * DynamicDetailUserInfo. Callers reach it through the single instance from getInstance. Apart from
 * that instance it keeps no state, so the loaders can run in any order. Each loader needs the
 * Activity's current layout to contain its view id, or findViewById returns null and the following
 * call throws.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.DynamicDetailRespond;
import com.callenia.baselibrary.bean.DynamicDetailUserInfo;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;

import java.util.List;

import zyxd.fish.live.R;

public class DynamicDetailPageManager implements DynamicDetailPageImpl {
    private final String TAG = "DynamicDetailPageManager_";

    /**
     * Stays null until the first getInstance call creates it; later calls return the same object.
     */
    private static DynamicDetailPageManager ourInstance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DynamicDetailPageManager() {

    }

    /**
     * Creates the instance only when the field is still null and otherwise returns the existing
     * one.
     */
    public static DynamicDetailPageManager getInstance() {
        if (ourInstance == null) {
            synchronized (DynamicDetailPageManager.class) {
                ourInstance = new DynamicDetailPageManager();
            }
        }
        return ourInstance;
    }

    @Override
    public void loadIcon(Activity activity, DynamicDetailUserInfo userInfo) {
        ImageView userIcon = activity.findViewById(R.id.dynamicTabUserIcon);
        // Only the avatar string from userInfo is used; loading it into the ImageView is left to
        // GlideUtilNew.loadIcon.
        GlideUtilNew.loadIcon(userIcon, userInfo.getAvatar());
    }

    @Override
    public void loadName(Activity activity, DynamicDetailUserInfo userInfo) {
        TextView userName = activity.findViewById(R.id.dynamicTabUserName);
        // The nickname goes through AppUtils.splitDate with 5 before it is shown, instead of being
        // set directly.
        userName.setText(AppUtils.splitDate(userInfo.getNickname(),5));
    }

    @Override
    public void loadAge(Activity activity, DynamicDetailUserInfo userInfo) {
        TextView userAge=activity.findViewById(R.id.dynamicTabUserAge);
        // Visibility is forced to VISIBLE on every call, so the badge shows whatever state the
        // view had before.
        userAge.setVisibility(View.VISIBLE);
        // The follower count is converted with String.valueOf before setText, so the text is its
        // plain decimal form, for example 12 becomes "12".
        userAge.setText(String.valueOf(userInfo.getFollowerCount()));
        // the age badge background depends on the current user's gender
        int mySex= AppUtils.getMyGender();
        // Only 0 selects sex_icon_1; every other value, such as 1 or 2, falls through to
        // sex_icon_0.
        if (mySex==0){
            userAge.setBackgroundResource(R.mipmap.sex_icon_1);
        }else {
            userAge.setBackgroundResource(R.mipmap.sex_icon_0);
        }
    }

    @Override
    public void loadRealPersonIcon(Activity activity, DynamicDetailUserInfo userInfo) {
        // This is the only loader here that returns early on a null userInfo; the other user
        // loaders dereference it directly.
        if (userInfo == null){
            return;
        }
        ImageView hasRealPerson = activity.findViewById(R.id.dynamicTabRealPersonIcon);
        // The icon is hidden first and then shown only when getVerified is true, so its final
        // visibility depends only on this userInfo and not on the view's previous state.
        hasRealPerson.setVisibility(View.GONE);
        if (userInfo.getVerified()){
            hasRealPerson.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This override and every override after it have empty bodies, so calling them leaves the page
     * and the passed views unchanged.
     */
    @Override
    public void loadTopIcon(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void loadContent(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void specialContentColor(TextView contentView, DynamicDetailRespond dynamicDetailRespond) {
    }

    @Override
    public void loadTopic(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void loadAddress(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }


    @Override
    public void loadPublicTime(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void loadReadCount(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void loadVideo(Activity activity, DynamicDetailRespond dynamicDetailRespond) {
    }

    @Override
    public void clickVideo(LinearLayout dynamicTabVideoLayout, String playUrl) {
    }

    @Override
    public void clickReadAllContent(TextView contentView, TextView readAllView) {

    }

    @Override
    public void loadPhoto(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void clickPhoto(ImageView imageView, List<String> photoList, int index) {

    }

    @Override
    public void loadLikeCount(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void clickHello(DynamicDetailRespond dynamicDetailRespond, ImageView helloTv) {
    }

    @Override
    public void loadHello(Activity activity, DynamicDetailRespond dynamicDetailRespond) {
    }

    @Override
    public void clickLikeIcon(ImageView likeTv, TextView likeCountTv, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void loadCommentInput(View mainView, TextView commentLayoutTv, DynamicDetailRespond dynamicDetailRespond, int commentCount) {
    }

    @Override
    public void clickComment(Activity activity, DynamicDetailRespond dynamicDetailRespond, int layoutId, int commentCount) {
    }

    @Override
    public void loadComment(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }


    @Override
    public void clickToPersonaHome(Activity activity, DynamicDetailRespond dynamicDetailRespond) {
    }


    @Override
    public void commitComment(Activity activityNew, TextView layoutNew, DynamicDetailRespond dynamicDetailRespond) {
    }


    @Override
    public void deleteDynamic(Activity activity, DynamicDetailRespond dynamicDetailRespond) {
    }


    @Override
    public void commentPermission(Activity activity, DynamicDetailRespond dynamicDetailRespond) {

    }

    @Override
    public void binderData(Activity activity, DynamicDetailRespond response) {

    }

}
