/*
 * Activity that shows one dynamic and its comments, and lets the user comment on it or toggle a
 * like. It reads the dynamic id, the author id, familyType and an optional serialized
 * PersonaDynamicRespond from the Intent, and closes at once if the id is empty or the author id is
 * 0. Detail data flows through the static DynamicDetailPageData: initData registers a callback and
 * starts a load, and each response rebuilds dynamicRespond, refills the comment list for
 * CommentAdapter and refreshes the like icon. CommentInputManager reports input actions, where
 * type 1 posts a comment and type 2 toggles the like; each successful request reloads the detail
 * through the same path. recycle releases the adapter and clears the shared static state.
 */
package zyxd.fish.live.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.DynamicCommentRequest;
import com.callenia.baselibrary.bean.DynamicDetailCommentInfo;
import com.callenia.baselibrary.bean.DynamicDetailDynamicInfo;
import com.callenia.baselibrary.bean.DynamicDetailRespond;
import com.callenia.baselibrary.bean.DynamicDetailTopicInfo;
import com.callenia.baselibrary.bean.DynamicDetailUserInfo;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.bean.likeDynamicRequest;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.manager.SoftKeyBoardManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.SoftKeyBoardHelper;
import com.callenia.baselibrary.utils.SoundPoolUtils;
import com.callenia.baselibrary.utils.http.CallbackIntStringBoolean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.adapter.CommentAdapter;
import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.CommentInputManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;

/**
 * 动态详情
 */
public class DynamicDetailPage extends BasePage {
    private final String TAG = "DynamicSelfPage_";
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewComment;
    private SmartRefreshLayout refreshLayout;
    private SmartRefreshLayout refreshLayoutComment;
    private CommentAdapter commentAdapter;
    /**
     * Always holds at most one entry, the shown dynamic; the same list instance is given to
     * CommentAdapter, so the page replaces its contents in place rather than creating a new list.
     */
    private List<PersonaDynamicRespond> dynamicList = new ArrayList<>(1);
    private long userId;
    private String dynamicId;
    private PersonaDynamicRespond dynamicRespond;
    private SoftKeyBoardHelper keyBoardHelper;
    private CommentInputManager inputManager = new CommentInputManager();
    private EditText commentEditText;
    /**
     * Created once and then cleared and refilled on each load, because CommentAdapter keeps a
     * reference to this exact list.
     */
    private List<DynamicDetailCommentInfo> mCommentList;
    private int familyType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_dynamic_detail_layout2);
        // Extras are copied into DynamicDetailPageData before the id check, so the static holder
        // has them even when the page then closes.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        familyType = intent.getIntExtra("familyType", 0);
        dynamicId = intent.getStringExtra("dynamicId");
        userId = intent.getLongExtra("dynamicUserId", 0);
        // The serialized dynamic lets the like button work before the first detail response
        // arrives; without it dynamicRespond stays null and sendLike does nothing until
        // initDynamicInfo runs.
        PersonaDynamicRespond dynamicUserInfo = (PersonaDynamicRespond) intent.getSerializableExtra("dynamicUserInfo");
        if (dynamicUserInfo != null) {
            dynamicRespond = dynamicUserInfo;
            dynamicList.add(dynamicRespond);
            DynamicDetailPageData.setDynamicRespond(dynamicRespond);
        }
        DynamicDetailPageData.setUserId(userId);
        DynamicDetailPageData.setDynamicId(dynamicId);
        if (userId == 0 || TextUtils.isEmpty(dynamicId)) {
            finish();
            return;
        }
        // initData starts the asynchronous load before initView looks up the comment list; the
        // adapter is attached only if recyclerViewComment is already set when the first response
        // comes back.
        initTitle();
        initData();
        initView();
        initInputView(false);
        onTouchItem();
        clickDynamicComment();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the input still has focus when the page returns to the foreground, the keyboard is
        // hidden and the input is set up again with the keyboard flag set to true.
        EditText etInputContent = findViewById(R.id.dynamicCommentInput);
        if (etInputContent.hasFocus()) {
            SoftKeyBoardManager.hideSoftInput(this, etInputContent);
            initInputView(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void onTouchItem() {
        EditText etInputContent = findViewById(R.id.dynamicCommentInput);
        View commentDetailContentParentView = findViewById(R.id.commentDetailContentParentView);
        // While the soft keyboard is open, a touch on the content hides it and consumes the event,
        // so the touch does not also reach the content; with the keyboard closed, touches pass
        // through.
        commentDetailContentParentView.setOnTouchListener((v, event) -> {
            if (SoftKeyBoardManager.isShowKeyboard()) {
                // 表示键盘打开，点击则隐藏
                SoftKeyBoardManager.hideSoftInput(DynamicDetailPage.this, etInputContent);
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Local resources are released before super.onDestroy: the adapter and static data through
        // recycle, then the input manager and the SoundPoolUtils instance.
        recycle();
        inputManager.release();
        SoundPoolUtils.getInstance(false, false).release();
        super.onDestroy();
    }

    public void initView() {
        initRecycleView();
        initRefreshLayout();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initInputView(boolean showKeyBoard) {
        // Called on create, after each successful comment, after onResume with focus, and from the
        // comment callbacks; each call re-initialises CommentInputManager and replaces its
        // callback.
        View itemView = findViewById(R.id.dynamicCommentInputParent);
        commentEditText = itemView.findViewById(R.id.dynamicCommentInput);
        commentEditText.setHint("期待你的热评...");
        if (!showKeyBoard) {
            itemView.setFocusable(false);
            itemView.setFocusableInTouchMode(true);
        }
        // A new helper is made only when none exists; sendComment closes the helper and sets it to
        // null, so the next call here creates a fresh one.
        if (keyBoardHelper == null) {
            keyBoardHelper = new SoftKeyBoardHelper();
        }
        // Passes the page's dynamicId and the showKeyBoard flag to the manager together with the
        // shared keyboard helper.
        inputManager.init(this, null, null,
                null, 0, 1, "", dynamicId, null, showKeyBoard, 5, keyBoardHelper);
        inputManager.setCallback((fishId, type) -> {
            switch (type) {
                case 1:
                    // 留言
                    sendComment(commentEditText);
                    break;
                case 2:
                    // 点赞动态
                    sendLike();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 更新点赞状态
     */
    private void updateLikeState() {
        // Icon and text colour follow dynamicRespond.getLiked(); the caller must make sure
        // dynamicRespond is non-null.
        ImageView imgLike = findViewById(R.id.dynamicCommentInputLikeIcon);
        TextView tvLike = findViewById(R.id.dynamicCommentInputLikeText);
        boolean liked = dynamicRespond.getLiked();
        if (liked) {
            imgLike.setBackgroundResource(R.mipmap.threexdjy_like_dynamic_icon);
            tvLike.setTextColor(getColor(R.color.main_color));
        } else {
            imgLike.setBackgroundResource(R.mipmap.threexdjy_unlike_dynamic_icon);
            tvLike.setTextColor(getColor(R.color.main_color_default));
        }
    }

    /**
     * 发送点赞
     */
    private void sendLike() {
        // Without a dynamic there is no id to like, so nothing is sent.
        if (dynamicRespond == null) {
            return;
        }
        // The request code toggles the current state: a dynamic already liked sends 2, otherwise
        // 1. For example, getLiked() true gives like = 2.
        int like = 0;
        if (dynamicRespond.getLiked()) {
            like = 2;
        } else {
            like = 1;
        }
        likeDynamicRequest data = new likeDynamicRequest(AppUtils.getUserId(), dynamicRespond.getDynamicId(), like);
        // On success the detail is reloaded rather than flipped locally, so the icon and count
        // shown come from the server response through loadComment and updateLikeState. Failure
        // changes nothing on screen.
        RequestManager.dynamicLike(data, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int count) {
                super.onSuccess(data, msg, code, count);
                DynamicDetailPageData.load(AppUtils.getUserId(), dynamicRespond.getDynamicId());
            }

            @Override
            public void onFail(String msg, int code, int count) {
                super.onFail(msg, code, count);
            }
        });
    }

    /**
     * 发送评论
     */
    private void sendComment(EditText etInputContent) {
        // The text is sent as read; this method does not check it for empty content.
        String comment = AppUtils.getEditText(etInputContent);
        // The page's dynamicId is used, since dynamicRespond may still be null before the detail arrives.
        DynamicCommentRequest request = new DynamicCommentRequest(
                AppUtils.getUserId(), dynamicId, null, comment
        );

        RequestManager.commitComment(request, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int count) {
                super.onSuccess(data, msg, code, count);
                // The reload refreshes the comment list and counts through the registered detail
                // callback.
                DynamicDetailPageData.load(AppUtils.getUserId(), dynamicId);
                // Clearing the text and rebuilding the input only happens while a keyboard helper
                // and the comment list exist; setting the helper to null makes initInputView create a new one.
                if (keyBoardHelper != null && recyclerViewComment != null) {
                    keyBoardHelper.close();
                    keyBoardHelper = null;
                    etInputContent.setText("");
                    initInputView(false);
                    recyclerViewComment.scrollTo(0, 0);
                }
            }
        });

    }

    private void initData() {
        // Each successful detail response first rebuilds dynamicRespond in initDynamicInfo, and
        // loadComment then uses that new object; getTotal supplies the comment count.
        DynamicDetailPageData.setCallback(data -> {
            DynamicDetailRespond detailRespond = (DynamicDetailRespond) data;
            initDynamicInfo(detailRespond);
            List<DynamicDetailCommentInfo> comments = detailRespond.getComments();
            int commentCount = detailRespond.getTotal();
            loadComment(detailRespond, comments, commentCount);
        });
        // The request uses the page's dynamicId; results arrive through the callback registered
        // just above.
        DynamicDetailPageData.load(userId, dynamicId);
    }

    private void clickDynamicComment() {
        // Registers a static callback; whenever it fires, the input is set up with the keyboard
        // flag true.
        DynamicDetailPageData.setDynamicCommentCallback(new CallbackInt() {
            @Override
            public void onBack(int count) {
                initInputView(true);
            }
        });
    }

    /**
     * 初始化动态详情
     */
    private void initDynamicInfo(DynamicDetailRespond info) {
        // If the response lacks the user or the dynamic block, the method returns and
        // dynamicRespond keeps its previous value, which may come from the Intent.
        DynamicDetailUserInfo userInfo = info.getUser();
        DynamicDetailDynamicInfo dynamicInfo = info.getDynamic();
        if (userInfo == null || dynamicInfo == null) {
            return;
        }
        String dataType = dynamicInfo.getTitle();
        int commentCnt = dynamicInfo.getCommentCount();
        String location = dynamicInfo.getLocation();
        List<String> mediaArr = dynamicInfo.getImageUrls();
        String link = dynamicInfo.getSubtitle();
        List<String> hotTopicArr = dynamicInfo.getTags();
        String publishTs = dynamicInfo.getPublishTime();
        String videoUrl = dynamicInfo.getVideoUrl();
        int likeCount = dynamicInfo.getLikeCount();
        String avatar = userInfo.getAvatar();
        String nickname = userInfo.getNickname();
        boolean isLiked = dynamicInfo.getLiked();
        String text = dynamicInfo.getContent();
        long uid = userInfo.getUserId();
        // isHot, permission, reviewStatus and starSign are fixed values rather than taken from the
        // response, and both goddessLevel and liveLevel come from the same userInfo.getLevel().
        boolean isHot = false;
        boolean isVip = userInfo.getVip();
        boolean isFollowing = userInfo.getFollowing();
        boolean isBlacklisted = userInfo.getBlocked();
        boolean isAnonymous = dynamicInfo.getAnonymous();
        boolean isPinned = dynamicInfo.getPinned();
        String imageUrl = dynamicInfo.getImageUrl();
        int fansCount = userInfo.getFollowerCount();
        boolean isRealNameVerified = userInfo.getVerified();
        String permission = "";
        int reviewStatus = 0;
        int repostCount = dynamicInfo.getForwardCount();
        int totalViews = dynamicInfo.getViewCount();
        String shareUrl = dynamicInfo.getShareUrl();
        List<DynamicDetailTopicInfo> rawHotTopicArr = dynamicInfo.getTopics();
        int goddessLevel = userInfo.getLevel();
        int liveLevel = userInfo.getLevel();
        String starSign = "";

        dynamicRespond = new PersonaDynamicRespond(dataType, commentCnt, location, mediaArr, link,
                0, hotTopicArr, publishTs, videoUrl, likeCount,
                avatar, nickname, "", isLiked, text, uid, isHot, isVip, isFollowing, isBlacklisted,
                isAnonymous, isPinned, imageUrl, fansCount, isRealNameVerified, permission, repostCount, totalViews,
                shareUrl, rawHotTopicArr, reviewStatus, goddessLevel, liveLevel, starSign);
        // The author's fields that the adapter reads (the constructor puts them under keys k, l and p).
        dynamicRespond.setName(nickname);
        dynamicRespond.setIconUrl(avatar);
        dynamicRespond.setUserId(uid);
        // The single entry is replaced in place so the adapter, which holds this list, sees the
        // new object.
        if (dynamicList.size() > 0) {
            dynamicList.clear();
        }
        dynamicList.add(dynamicRespond);
        // The new object is also published to DynamicDetailPageData so code reading the static
        // holder sees the latest state.
        DynamicDetailPageData.setDynamicRespond(dynamicRespond);
    }

    /**
     * 加载评论
     */
    private void loadComment(DynamicDetailRespond base, List<DynamicDetailCommentInfo> comments, int totalNum) {
        // The existing list is cleared instead of replaced, keeping the reference the adapter
        // already holds valid; a null or empty comments list leaves it empty.
        if (mCommentList == null) {
            mCommentList = new ArrayList<>();
        } else {
            mCommentList.clear();
        }
        if (comments != null && comments.size() > 0) {
            mCommentList.addAll(comments);
        }
        // The adapter is created only on the first response, so totalNum is used only from that
        // response. The adapter's callback re-initialises the input without the keyboard.
        if (commentAdapter == null) {
            CallbackInt commentCallback = new CallbackInt() {
                @Override
                public void onBack(int count) {
                    initInputView(false);
                }
            };
            commentAdapter = new CommentAdapter(
                    this,
                    recyclerViewComment,
                    mCommentList,
                    dynamicList,
                    totalNum,
                    familyType,
                    commentCallback
            );
            if (recyclerViewComment != null) {
                recyclerViewComment.setAdapter(commentAdapter);
            }
        }

        List<PersonaDynamicRespond> list = new ArrayList<>(1);
        if (dynamicRespond != null) {
            // Like count, like state and the nickname field are refreshed from this response, and
            // the same values go to likeCommentBack if another screen registered one.
            DynamicDetailDynamicInfo dynamicInfo = base.getDynamic();
            if (dynamicInfo != null) {
                dynamicRespond.setNickname(dynamicInfo.getPublishTime() + "");
                dynamicRespond.setLikeCount(dynamicInfo.getLikeCount());
                dynamicRespond.setLiked(dynamicInfo.getLiked());
                list.add(dynamicRespond);
                dynamicList.clear();
                dynamicList.addAll(list);
                CallbackIntStringBoolean likeCommentBack = DynamicDetailPageData.getLikeCommentBack();
                if (likeCommentBack != null) {
                    likeCommentBack.onCallback(dynamicInfo.getLikeCount(), dynamicInfo.getPublishTime(), dynamicInfo.getLiked());
                }
            }
        }
        // Guarded because the detail may have lacked its dynamic block and no Intent dynamic was
        // given, in which case updateLikeState would have nothing to read.
        if (dynamicRespond != null) {
            updateLikeState();
        }
        // Repaints the comment rows, and updateDynamic lets the adapter pick up the changed
        // dynamic entry.
        commentAdapter.notifyDataSetChanged();
        commentAdapter.updateDynamic();
    }


    private void initRecycleView() {
        if (recyclerView != null) {
            return;
        }
        // Only the comment list is set up here; the method returns early only if recyclerView has
        // been set.
        recyclerViewComment = findViewById(R.id.dynamicDetailCommentRecycle);
        initRecycleView(recyclerViewComment);
    }

    /**
     * Same vertical list setup as other list pages: nested scrolling on and the item animator
     * removed, so changes appear without animation.
     */
    private void initRecycleView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager layoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            DefaultItemAnimator itemAnimator = (DefaultItemAnimator) animator;
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
    }

    private void initRefreshLayout() {
        if (refreshLayout != null) {
            return;
        }
        // Header and footer heights of zero keep the refresh layout from showing pull indicators
        // over the comment list.
        refreshLayoutComment = findViewById(R.id.dynamicDetailCommentRefresh);
        refreshLayoutComment.setHeaderHeight(0.0f);
        refreshLayoutComment.setFooterHeight(0);
    }

    private void initTitle() {
        // In the UI19 theme the back icon and the title text are switched to their white variants.
        if (InitConfig.UI_TYPE == AppUiType.UI19) {
            ((ImageView) findViewById(R.id.topViewBackImg)).setImageResource(R.mipmap.threexdjy_black_white_icon);
            ((TextView) findViewById(R.id.topViewTitle)).setTextColor(Color.WHITE);
        }
        // The back button clears likeCommentBack first, so no other screen is notified during
        // teardown, and then releases and finishes.
        AppUtil.initBackView(this, "动态详情", 0, false, type -> {
            DynamicDetailPageData.setLikeCommentBack(null);
            recycle();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; the cleanup runs afterwards, in the same
        // call.
        super.onBackPressed();
        recycle();
        DynamicDetailPageData.setLikeCommentBack(null);
    }

    /**
     * Can run more than once (back button, back key, onDestroy); each step checks for null or only
     * sets a field, so later calls repeat nothing that matters.
     */
    private void recycle() {
        if (commentAdapter != null) {
            commentAdapter.release();
            commentAdapter = null;
        }
        if (recyclerViewComment != null) {
            recyclerViewComment.setAdapter(null);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        userId = 0;
        recyclerView = null;
        recyclerViewComment = null;
        refreshLayout = null;
        // Clearing the static callback makes DynamicDetailPageData.load drop any response that
        // arrives after the page has gone.
        DynamicDetailPageData.recycle();
        DynamicDetailPageData.setCallback(null);
    }
}
