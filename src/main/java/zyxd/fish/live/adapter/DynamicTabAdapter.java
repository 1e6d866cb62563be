/*
 * Drives a RecyclerView feed of user posts. Each post row shows an avatar, name badges, text, up
 * to nine photos or one video, topics, likes and comments. The feed can also hold a header card at
 * position 0 (ad banner, love story entry, topic entry or the combined UI10 card), one bottom row,
 * and in mode 1 a recommended-user card after every five posts. getItemCount computes the header
 * count and row total, and getItemViewType and onBindViewHolder rely on both; onBindViewHolder
 * turns a list position into a post index and then calls one loader per part of the row. The flag
 * field picks the page mode and InitConfig.UI_TYPE picks layouts and styling. List changes go
 * through runAdapterUpdate on the main thread, delayed callbacks check released and the dynamic id
 * tag so they skip rebound rows, and release stops banners, players and the keyboard helper and
 * drops most held references.
 */
package zyxd.fish.live.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callenia.baselibrary.bean.DynamicCommentRequest;
import com.callenia.baselibrary.bean.DynamicDetailTopicInfo;
import com.callenia.baselibrary.bean.LoveStoryEnterInfoDetail;
import com.callenia.baselibrary.bean.LoveStoryEnterInfoRespond;
import com.callenia.baselibrary.bean.PersonaDynamicRespond;
import com.callenia.baselibrary.bean.TopicSquareData;
import com.callenia.baselibrary.bean.TopicSquareList;
import com.callenia.baselibrary.bean.VideoPlayInfo;
import com.callenia.baselibrary.bean.likeDynamicRequest;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.VideoPlayManager;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.BannerLocation;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.SoftKeyBoardHelper;
import com.callenia.baselibrary.utils.SoundPoolUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration;
import com.callenia.baselibrary.view.FixedTextureVideoView2;
import com.callenia.baselibrary.view.MyDrawableIndicator;
import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ArmsUtils;
import com.daltavia.pins_account.helper.AppAccountHelper;
import com.daltavia.pins_common.utils.ImageLoaderUtils;
import com.daltavia.pins_imbase.bean.TargetedRecommendBean;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.callback.RequestCallback;
import zyxd.fish.live.data.BannerInitData;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.CallManager;
import zyxd.fish.live.manager.CommentInputManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestDeleteDynamic;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DynamicDetailPage;
import zyxd.fish.live.ui.activity.DynamicDetailPageData;
import zyxd.fish.live.ui.activity.DynamicSelfPageData;
import zyxd.fish.live.ui.activity.LoveStoryEnterData;
import zyxd.fish.live.ui.activity.LoveStoryHomeWeb;
import zyxd.fish.live.ui.activity.PersonaHomePageData;
import zyxd.fish.live.ui.view.FixedTextureVideoView;
import zyxd.fish.live.ui.view.TargetedRecommendCallTipView;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DepthPageTransformer2;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.HelloPaiPaiPre;
import zyxd.fish.live.utils.HomeInit;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

public class DynamicTabAdapter extends RecyclerView.Adapter<DynamicTabAdapter.VH> {
    private final int DYNAMIC = 1; // 动态内容
    private final int BANNER = 2; // banner广告
    private final int LOVE_STORY = 3; // 爱情故事
    private final int TOPIC = 4; // 话题广场
    private final int BOTTOM = 5; // 最后一个view
    private final int LOVE_STORY_UI10 = 6;// 爱情故事和话题 放在一级展示的布局样式 UI10
    /**
     * View type of the recommended-user card that mode 1 inserts between posts.
     */
    private final int TARGETED_RECOMMEND = 7;
    /**
     * Holds the host activity weakly so pending requests and listeners do not keep it alive;
     * release clears and nulls it, and most readers check the resulting activity for null before
     * use.
     */
    private WeakReference activityRef;
    /**
     * Row total as last computed by getItemCount. getItemViewType compares a position with
     * dataSize - 1 to find the bottom row, so this value is only current after getItemCount has
     * run for the present data.
     */
    private int dataSize = 0;
    private HomeBannerAdapter homeBannerAdapter;
    private LoveStoryBannerAdapter loveStoryBannerAdapter;
    /**
     * The bound bottom row, remembered by onBindViewHolder so updateBottomView can stretch it
     * while the inline comment input is open and shrink it back afterwards.
     */
    private View bottomView;
    /**
     * Created lazily by clickComment and then reused. Most tap handlers first check it and, when
     * the keyboard is showing, only close the keyboard and consume the tap.
     */
    private SoftKeyBoardHelper keyboardHelper;
    private EditText commentInput;
    /**
     * Opens the full-screen video page from clickVideo; release destroys and nulls it, after which
     * video taps do nothing.
     */
    private VideoPlayManager videoPageManager;
    /**
     * Page mode, as labelled in getSource: 1 post square, 2 liked posts, 3 own profile, 4 friend
     * profile, 5 detail page, 6 detail popup, 7 interaction notice. Modes 3 to 5 show no header
     * card, and only mode 1 inserts recommendation cards.
     */
    private int flag;
    /**
     * Passed on to the detail page; in mode 5 a value of 1 also hides the greeting button.
     */
    private int familyType = 0;
    /**
     * View outside the list: mode 5 finds its like bar here, and modes 1 and 2 find the comment
     * input container here.
     */
    private View parentView;
    private DynamicSelfPageData selfPageData;
    /**
     * Every runAdapterUpdate post goes through this main-looper handler, so release can cancel all
     * pending ones at once.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by release and checked by binding, by counting and by most asynchronous callbacks; while
     * it is true getItemCount reports no rows.
     */
    private boolean released = false;
    private Banner homeBanner;
    private Banner bannerLoveStory;
    /**
     * The UI14-style love story carousel currently bound, kept so release and the next bind can
     * unregister its page callback.
     */
    private BannerViewPager loveStoryUi14Banner;
    /**
     * Entries fetched for the UI14-style love story card. They are cached together with
     * currentLoveIndexUi14 so that a rebind of the header shows the same story without another
     * request.
     */
    private List loveStoryListUi14;
    private DyLoveImgAdapter loveStoryUi14BannerAdapter;
    private ViewPager2.OnPageChangeCallback loveStoryUi14PageCallback;
    private int currentLoveIndexUi14 = 0;

    /**
     * Stays false until the one-time banner request returns at least one entry.
     */
    private boolean hasBanner;

    /**
     * Makes showBanner start the banner request only once per adapter life; release resets it.
     */
    private boolean hasInitBanner;
    private RecyclerView recyclerView;
    private List dynamicDataList;
    private List bannerDataList;
    private boolean isDetailUpdate;
    /**
     * Prefix placed before every relative photo and cover path; read from CacheData on the first
     * post bind that finds it empty.
     */
    private String ossPath;
    /**
     * Users for the recommendation cards, in card order; replaced only through
     * setTargetedRecommend and emptied by release.
     */
    private List targetedRecommendUsers = new ArrayList();
    /**
     * Number of header rows, 0 or 1. getItemCount sets it, and getItemViewType subtracts it before
     * looking for recommendation slots.
     */
    private int dynamicHeaderCount = 0;
    private final String TAG = "DynamicTabAdapter_";

    private HelloPaiPaiPre helloPaiPaiPre = new HelloPaiPaiPre();

    /**
     * Row holder. Besides the item view it carries a player used only by the recommendation card,
     * and a counter that marks each start or stop of that video.
     */
    public static class VH extends RecyclerView.ViewHolder {
        private Banner banner;
        private View view;
        private VideoPlayManager targetedRecommendVideoManager;
        /**
         * Raised by every start and stop of the card video. A posted start compares the value it
         * captured with the current one and quits on a mismatch.
         */
        private int targetedRecommendVideoRequestId;

        public VH(View itemView) {
            super(itemView);
            this.view = itemView;
            banner = view.findViewById(R.id.home_banner);
        }

        /**
         * Finds a child of the row on each call. Layouts differ per UI type, so the result can be
         * null, which many loaders test before use.
         */
        public View getUserView(int viewID) {
            return view.findViewById(viewID);
        }
    }

    /**
     * Chooses the layout for the view type and the current UI type. Rows are inflated with the
     * application context, so their theme comes from the application rather than the activity.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = KBaseAgent.Companion.getContext().getApplicationContext();
        View view = null;
        if (viewType == BANNER) {// banner广告
            view = LayoutInflater.from(context).inflate(R.layout.threexdjy_banner_dynamic, parent, false);
        } else if (viewType == LOVE_STORY) {// 爱情故事
            // UI14, UI23, UI25 and UI26 look up their layout by name through AppUtils.getLayoutId.
            // UI24 reuses the combined love-and-topic layout with the topic card hidden, so the
            // row shows only the love story card.
            switch (InitConfig.UI_TYPE) {
                case UI14:
                case UI23:
                case UI25:
                case UI26:
                    view = LayoutInflater.from(context).inflate(AppUtils.getLayoutId("threexdjy_banner_love_story_enter_ui14"), parent, false);
                    break;
                case UI24:
                    view = LayoutInflater.from(context).inflate(R.layout.threexdjy_banner_love_and_topic_enter, parent, false);
                    view.findViewById(AppUtils.getViewId("dynamicTopicBg")).setVisibility(View.GONE);
                    break;
                default:
                    view = LayoutInflater.from(context).inflate(R.layout.threexdjy_banner_love_story_enter, parent, false);
                    break;
            }
        } else if (viewType == TOPIC) {// 话题广场
            view = LayoutInflater.from(context).inflate(R.layout.threexdjy_banner_love_and_topic_enter, parent, false);
            // The topic header always uses the combined layout. Only its top background differs by
            // UI type, and UI24 clears that background to a transparent color.
            switch (InitConfig.UI_TYPE) {
                case UI21:
                case UI17:
                case UI6:
                    view.findViewById(R.id.dynamicTopBg)
                            .setBackgroundResource(AppUtils.getImageId("threexdjy_bg_dynamic_topic"));
                    break;
                case UI24:
                    view.findViewById(R.id.dynamicTopBg).setBackgroundColor(0);
                    break;
                default:
                    view.findViewById(R.id.dynamicTopBg).setBackgroundResource(R.drawable.threexdjy_bg_dynamic_topic);
                    break;
            }
        } else if (viewType == LOVE_STORY_UI10) {
            view = LayoutInflater.from(context).inflate(R.layout.threexdjy_banner_love_and_topic_enter_ui10, parent, false);
        } else if (viewType == TARGETED_RECOMMEND) {
            view = LayoutInflater.from(context).inflate(R.layout.threexdjy_item_dynamic_targeted_recommend, parent, false);
        } else if (viewType == BOTTOM) {// 没有更多动态了
            LogUtil.d(TAG, "动态最后一项加载啊啊  onCreateViewHolder BOTTOM");
            // UI9, UI15 and UI16 in modes 1 and 2 return the alternative bottom layout at once;
            // every other case falls through to the shared bottom layout below.
            switch (InitConfig.UI_TYPE) {
                case UI9:
                case UI15:
                case UI16:
                    if (flag == 2 || flag == 1) {
                        view = LayoutInflater.from(context).inflate(R.layout.threexdjy_dynamic_tab_item_view_bottom_empty2, parent, false);
                        return new VH(view);
                    }
                    break;
            }

            view = LayoutInflater.from(context).inflate(R.layout.threexdjy_dynamic_tab_item_view_bottom_empty, parent, false);
        } else {
            // Post rows: UI9, UI15 and UI16 share one layout, UI2 and UI10 share another, and all
            // remaining types use the default.
            switch (InitConfig.UI_TYPE) {
                case UI9:
                case UI15:
                case UI16:
                    view = LayoutInflater.from(context).inflate(R.layout.threexdjy_dynamic_tab_item_view_parent_ui9, parent, false);
                    break;
                case UI2:
                case UI10:
                    view = LayoutInflater.from(context).inflate(R.layout.threexdjy_dynamic_tab_item_view_parent_ui2, parent, false);
                    break;
                default:
                    view = LayoutInflater.from(context).inflate(R.layout.threexdjy_dynamic_tab_item_view_parent, parent, false);
                    break;
            }
        }

        return new VH(view);
    }

    /**
     * Copies the list, so later edits by the caller stay invisible until updateData. The leading
     * recycleRes call runs release on a fresh instance, where each cleanup step finds nothing to
     * free, and released is reset right after so the adapter starts live.
     */
    public DynamicTabAdapter(Activity activity, View parent, RecyclerView recyclerView, List data, int flag, int familyType) {
        recycleRes();
        released = false;
        this.activityRef = new WeakReference(activity);
        this.recyclerView = recyclerView;
        this.dynamicDataList = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.videoPageManager = new VideoPlayManager();
        this.flag = flag;
        this.parentView = parent;

        this.familyType = familyType;
    }


    /**
     * Used only by the delete flow of mode 3, which asks this object to drop the removed post.
     */
    public void setSelfPageData(DynamicSelfPageData selfPageData) {
        this.selfPageData = selfPageData;
    }

    /**
     * Takes a copy at call time, then swaps it in and redraws all rows through runAdapterUpdate,
     * so it may be called from any thread.
     */
    public void updateData(List data) {
        List snapshot = data == null ? new ArrayList<>() : new ArrayList<>(data);
        runAdapterUpdate(() -> {
            dynamicDataList = snapshot;
            notifyDataSetChanged();
        });
    }

    /**
     * Runs an adapter change on the main thread, posting it there when called from another thread.
     * The released test happens when the change actually runs, so changes queued before release
     * are dropped. If the RecyclerView is computing a layout, the change is posted again, because
     * RecyclerView throws when notified during layout.
     */
    private void runAdapterUpdate(Runnable update) {
        Runnable safeUpdate = () -> {
            if (released) {
                return;
            }
            if (recyclerView != null && recyclerView.isComputingLayout()) {
                mainHandler.post(() -> runAdapterUpdate(update));
                return;
            }
            update.run();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            safeUpdate.run();
        } else {
            mainHandler.post(safeUpdate);
        }
    }

    public void recycleRes() {
        release();
    }

    /**
     * Tears down what the adapter built. It stops and destroys both banners, destroys the UI14
     * carousel, detaches itself from the RecyclerView, clears the activity reference, destroys the
     * video manager and empties the data. Later binds and callbacks then see released and stop.
     */
    public void release() {
        // After one full release all three conditions hold, so a second call returns here without
        // doing any work.
        if (released && activityRef == null && recyclerView == null) {
            return;
        }
        released = true;
        // Cancels adapter updates still queued by runAdapterUpdate.
        mainHandler.removeCallbacksAndMessages(null);
        isDetailUpdate = false;

        if (keyboardHelper != null) {
            keyboardHelper.close();
            keyboardHelper = null;
        }

        if (homeBanner != null) {
            homeBanner.stop();
            homeBanner.destroy();
            homeBanner = null;
        }

        if (bannerLoveStory != null) {
            bannerLoveStory.stop();
            bannerLoveStory.destroy();
            bannerLoveStory = null;
        }

        if (loveStoryUi14Banner != null && loveStoryUi14PageCallback != null) {
            loveStoryUi14Banner.registerOnPageChangeCallback(null);
            loveStoryUi14Banner.onDestroy();
        }
        loveStoryUi14Banner = null;
        loveStoryUi14PageCallback = null;
        // Detaches only while this adapter is still the one set, so a newer adapter on the same
        // list is left in place.
        if (recyclerView != null && recyclerView.getAdapter() == this) {
            recyclerView.setAdapter(null);
        }
        parentView = null;
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        recyclerView = null;
        dataSize = 0;
        hasInitBanner = false;
        hasBanner = false;
        loveStoryBannerAdapter = null;
        loveStoryListUi14 = null;
        loveStoryUi14BannerAdapter = null;
        commentInput = null;
        dynamicDataList = null;
        bannerDataList = null;
        homeBannerAdapter = null;
        bottomView = null;
        targetedRecommendUsers.clear();
        dynamicHeaderCount = 0;
        LogUtil.d(TAG, "动态最后一项加载啊啊  recycleRes BOTTOM");
        flag = 0;
        if (videoPageManager != null) {
            videoPageManager.destroy();
            videoPageManager = null;
        }
    }

    /**
     * The header type at position 0 follows the same UI-type rules as getItemCount. Other
     * positions are counted from the first slot after the header: every sixth slot is a
     * recommendation card, dataSize - 1 is BOTTOM, and the rest are DYNAMIC. Example: one header,
     * 12 posts and 2 cards give dataSize 16; position 6 is slot 5 and so a card, and position 15
     * is BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            switch (InitConfig.UI_TYPE) {
                case UI9:
                case UI15:
                case UI16:
                    if (showBanner()) {
                        return BANNER;
                    }
                    break;
                case UI10:
                case UI18:// 爱情故事和话题 放在一级展示的布局样式 UI10
                    if (showTopicEnter() || showLoveStory()) {
                        return LOVE_STORY_UI10;
                    } else if (showBanner()) {
                        return BANNER;
                    }
                    break;
                default:
                    if (showTopicEnter()) {
                        return TOPIC;
                    } else if (showLoveStory()) {
                        return LOVE_STORY;
                    } else if (showBanner()) {
                        return BANNER;
                    }
                    break;
            }
        }
        if (getTargetedRecommendIndex(position - dynamicHeaderCount) != -1) {
            return TARGETED_RECOMMEND;
        }
        if (position == dataSize - 1) {
            LogUtil.d(TAG, "动态最后一项加载啊啊  getItemViewType");
            return BOTTOM;
        } else {
            return DYNAMIC;
        }
    }

    /**
     * Counts at most one header, then all posts, the recommendation cards and one bottom row. Mode
     * 2 with no posts returns 0, so not even the bottom row shows, while other modes with an empty
     * list still get the header and bottom rows. Because showBanner is called here, the first
     * count also starts the banner request.
     */
    @Override
    public int getItemCount() {
        if (released) {
            return 0;
        }
        if (flag == 2 && (dynamicDataList == null || dynamicDataList.size() == 0)) {
            return 0;
        }
        dataSize = 0;
        switch (InitConfig.UI_TYPE) {
            case UI9:
            case UI15:
            case UI16:
                if (showBanner()) {
                    dataSize++;
                }
                break;
            case UI10:
            case UI18:
                if (showTopicEnter() || showLoveStory()) {
                    dataSize++;
                } else if (showBanner()) {
                    dataSize++;
                }
                break;
            default:
                if (showTopicEnter()) {
                    dataSize++;
                } else if (showLoveStory()) {
                    dataSize++;
                } else if (showBanner()) {
                    dataSize++;
                }
                break;
        }
        // Stored for getItemViewType, which runs later for each position.
        dynamicHeaderCount = dataSize;
        if (dynamicDataList != null) {
            dataSize += dynamicDataList.size() + getTargetedRecommendCount() + 1;
        }
        return dataSize;
    }

    /**
     * Cards exist only in mode 1, at most one per five posts and never more than there are users.
     * Example: 12 posts and 3 users give min(3, 12 / 5) = 2 cards.
     */
    private int getTargetedRecommendCount() {
        if (flag != 1 || dynamicDataList == null) {
            return 0;
        }
        return Math.min(targetedRecommendUsers.size(), dynamicDataList.size() / 5);
    }

    /**
     * Slot indexes count rows after the header. Slots 5, 11, 17 and so on hold cards 0, 1, 2, so
     * each card follows five posts, as long as the card index stays below the allowed count.
     * Example: slot 11 gives card 11 / 6 = 1 when two cards are allowed; slot 4 or a negative slot
     * gives -1.
     */
    private int getTargetedRecommendIndex(int dynamicIndex) {
        if (dynamicIndex < 0 || dynamicIndex % 6 != 5) {
            return -1;
        }
        int index = dynamicIndex / 6;
        return index < getTargetedRecommendCount() ? index : -1;
    }

    /**
     * Has no effect outside mode 1. Copies the list and redraws all rows through runAdapterUpdate.
     */
    public void setTargetedRecommend(List values) {
        if (flag != 1) {
            return;
        }
        List snapshot = values == null ? new ArrayList<>() : new ArrayList<>(values);
        runAdapterUpdate(() -> {
            targetedRecommendUsers = snapshot;
            notifyDataSetChanged();
        });
    }

    /**
     * Peels off the header row first and decrements position, so the rest counts slots after the
     * header. A card slot binds its user and also stores that user as the untyped item tag for the
     * video start logic. Otherwise the cards passed so far are subtracted to get the post index,
     * and an index past the list marks the bottom row.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (released) {
            return;
        }
        switch (InitConfig.UI_TYPE) {
            case UI9:
            case UI15:
            case UI16:
                if (showBanner()) {// banner 广告
                    if (position == 0) {
                        loadBanner(holder);
                        return;
                    }
                    position--;
                }
                break;
            case UI10:
            case UI18:
                // 爱情故事和话题 放在一级展示的布局样式 UI10
                if (showTopicEnter() || showLoveStory()) {
                    if (position == 0) {
                        loadTopicEnterUI10(holder);// 加载爱情故事和话题数据
                        return;
                    }
                    position--;
                } else if (showBanner()) {// banner 广告
                    if (position == 0) {
                        loadBanner(holder);
                        return;
                    }
                    position--;
                }
                break;
            default:
                if (showTopicEnter()) {// 话题广场
                    if (position == 0) {
                        loadTopicEnter(holder);
                        return;
                    }
                    position--;
                } else if (showLoveStory()) {// 爱情故事
                    if (position == 0) {
                        loadLoveStory(holder);
                        return;
                    }
                    position--;
                } else if (showBanner()) {// banner 广告
                    if (position == 0) {
                        loadBanner(holder);
                        return;
                    }
                    position--;
                }
                break;
        }
        int targetedRecommendIndex = getTargetedRecommendIndex(position);
        if (targetedRecommendIndex != -1) {
            TargetedRecommendBean.RecommendUser user = (TargetedRecommendBean.RecommendUser) targetedRecommendUsers.get(targetedRecommendIndex);
            holder.itemView.setTag(user);
            loadTargetedRecommend(holder, user);
            return;
        }
        // Removes the cards that come before this slot. Example with 2 cards: slot 7 gives 7 -
        // min(1, 2) = 6, and slot 12 gives 12 - 2 = 10, the eleventh post.
        position -= Math.min(position / 6, getTargetedRecommendCount());
        if (TextUtils.isEmpty(ossPath)) {
            ossPath = CacheData.INSTANCE.getMOssPath();
        }
        int size = dynamicDataList == null ? 0 : dynamicDataList.size();
        LogUtil.d(TAG, "动态最后一项加载啊啊  onBindViewHolder position:" + position + "_size:" + size);
        // Any index outside the list is the bottom row, which is remembered in bottomView so
        // clickComment can resize it.
        if (position >= 0 && position < size) {
            PersonaDynamicRespond respond = (PersonaDynamicRespond) dynamicDataList.get(position);
            // A null entry leaves the row as it was last bound.
            if (respond == null) {
                return;
            }
            // Tags the row with the post id. isHolderBoundTo compares this tag in delayed
            // callbacks, and onViewRecycled clears it.
            holder.itemView.setTag(R.id.dynamicTabViewParent, respond.getDynamicId());// 动态id
            // 加载用户头像
            loadIcon(holder, respond);
            loadOnlineState(holder, respond);
            // 加载用户名
            loadName(holder, respond);
            // 年龄
            loadAge(holder, respond);
            // 是否是真人
            loadRealPersonIcon(holder, respond);
            // 官方标识
            loadOfficialIcon(holder, respond);
            // 置顶
            loadTopIcon(holder, respond);
            // 话题
            loadTopic(holder, respond);
            // 打招呼
            loadHello(holder, respond);
            // 发布时间
            loadPublicTime(holder, respond);
            // 阅读量
            loadReadCount(holder, respond);
            // 地址
            loadAddress(holder, respond);
            // 内容
            loadContent(holder, respond);
            // 图片
            loadPhoto(holder, respond);
            // 视频
            loadVideo(holder, respond);
            // 绑定数据
            binderData(holder, respond);
            // 点击头像到用户主页
            clickToPersonaHome(holder, respond);
            // 点赞数
            loadLikeCount(holder, respond);
            // 删除动态
            deleteDynamic(holder, respond);
            // 评论权限设置
            commentPermission(holder, respond);
            // 加载评论
            loadComment(holder, respond);
            // 加载动态分割线
            loadSplitLine(holder);
            // 其余view点击
            otherViewClick(holder, respond);
            // 加载审核
            updateReview(holder, respond);
        } else {
            LogUtil.d(TAG, "动态最后一项加载啊啊  onBindViewHolder BOTTOM");
            bottomView = holder.itemView;
        }
    }

    /**
     * Binds a recommendation card. Tapping the card opens the user's profile, the avatar opens in
     * the album viewer, the video over it forwards taps to the avatar, and the call button reports
     * two events and starts a video call. The card and avatar taps only close the keyboard when it
     * is showing.
     */
    private void loadTargetedRecommend(VH holder, TargetedRecommendBean.RecommendUser user) {
        holder.itemView.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            Activity act = activityRef == null ? null : (Activity) activityRef.get();
            if (act == null) {
                return;
            }
            MFGT.INSTANCE.gotoUserInfoActivity(act, user.getUserId(), "动态广场定向推荐");
        });
        String avatarUrl = user.getAvatar() == null ? "" : user.getAvatar();
        ImageView ivAvatar = (ImageView) holder.getUserView(R.id.ivTargetedRecommendAvatar);
        FixedTextureVideoView2 videoCover = (FixedTextureVideoView2) holder.getUserView(R.id.videoCover);
        // Stops whatever video the reused holder was playing before the new user is bound.
        // Playback starts here only for a row already on screen; otherwise onViewAttachedToWindow
        // starts it.
        stopTargetedRecommendVideo(holder);
        // The avatar loader receives 0 when the current user's sex value is 1, and 1 otherwise.
        ImageLoaderUtils.INSTANCE.loadAvatar(ivAvatar, avatarUrl, AppAccountHelper.INSTANCE.getUserSex() == 1 ? 0 : 1, 0, 0f, 0, 0f);
        videoCover.setOpaque(false);
        videoCover.setFocusableInTouchMode(false);
        videoCover.setFocusable(false);
        videoCover.setVisibility(TextUtils.isEmpty(user.getVideoShowUrl()) ? View.GONE : View.VISIBLE);
        videoCover.setOnClickListener(v -> ivAvatar.performClick());
        if (holder.itemView.isAttachedToWindow()) {
            startTargetedRecommendVideo(holder);
        }
        ivAvatar.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            if (TextUtils.isEmpty(avatarUrl)) {
                return;
            }
            List images = new ArrayList(1);
            images.add(avatarUrl);
            AppUtils.openAlbum(images, 0);
        });
        TextView tvTitle = (TextView) holder.getUserView(R.id.tvTargetedRecommendTitle);
        TextView tvContent = (TextView) holder.getUserView(R.id.tvTargetedRecommendContent);
        TextView tvName = (TextView) holder.getUserView(R.id.tvTargetedRecommendName);
        TextView tvAge = (TextView) holder.getUserView(R.id.tvTargetedRecommendAge);
        tvTitle.setText(user.getTitle());
        tvContent.setText(user.getContent());
        tvName.setText(user.getName());
        tvAge.setText(user.getAge() + "");
        TargetedRecommendCallTipView tvCallTip = (TargetedRecommendCallTipView) holder.getUserView(R.id.targetedRecommendCallTipView);
        tvCallTip.setText(user.getCallText());
        tvName.setVisibility(TextUtils.isEmpty(user.getName()) ? View.GONE : View.VISIBLE);
        tvAge.setVisibility(user.getAge() > 0 ? View.VISIBLE : View.GONE);
        View tagLayout = holder.getUserView(R.id.llTargetedRecommendTags);
        TextView tvHometown = (TextView) holder.getUserView(R.id.tvTargetedRecommendHometown);
        TextView tvHeight = (TextView) holder.getUserView(R.id.tvTargetedRecommendHeight);
        TextView tvCharacter = (TextView) holder.getUserView(R.id.tvTargetedRecommendCharacter);
        View hometownDivider = holder.getUserView(R.id.viewTargetedRecommendHometownDivider);
        View heightDivider = holder.getUserView(R.id.viewTargetedRecommendHeightDivider);
        boolean hasHometown = !TextUtils.isEmpty(user.getHometown());
        boolean hasHeight = !TextUtils.isEmpty(user.getHeight());
        boolean hasCharacter = !TextUtils.isEmpty(user.getCharacter());
        tvHometown.setText(user.getHometown());
        tvHometown.setVisibility(hasHometown ? View.VISIBLE : View.GONE);
        tvHeight.setText(user.getHeight());
        tvHeight.setVisibility(hasHeight ? View.VISIBLE : View.GONE);
        tvCharacter.setText(user.getCharacter());
        tvCharacter.setVisibility(hasCharacter ? View.VISIBLE : View.GONE);
        // A divider only sits between two visible tags. The hometown divider needs a hometown plus
        // a height or character, and the height divider needs both height and character. Example:
        // with only hometown and character, the row shows hometown, divider, character and hides
        // the height divider; with no tags the whole tag row is hidden.
        hometownDivider.setVisibility((!hasHometown || (!hasHeight && !hasCharacter)) ? View.GONE : View.VISIBLE);
        heightDivider.setVisibility((!hasHeight || !hasCharacter) ? View.GONE : View.VISIBLE);
        tagLayout.setVisibility((!hasHometown && !hasHeight && !hasCharacter) ? View.GONE : View.VISIBLE);
        holder.getUserView(R.id.llTargetedRecommendCall).setOnClickListener(v -> {
            Activity act = activityRef == null ? null : (Activity) activityRef.get();
            // CallManager.callVideo needs an AppCompatActivity, so the tap does nothing for any
            // other host or once the activity is gone.
            if (!(act instanceof AppCompatActivity)) {
                return;
            }
            CallManager callManager = new CallManager();
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.tr_feed_card_insert_uv.getEventID());
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.tr_feed_card_insert_pv.getEventID());
            callManager.callVideo((AppCompatActivity) act, user.getUserId(), "动态广场定向推荐");
        });
    }

    /**
     * Starts the card video after the current main-thread message. It raises and captures the
     * holder counter, and the posted task plays only if no stop or newer start happened, the row
     * is still attached and it is still tagged with the same user. Example: a start takes 4, the
     * row detaches and stop raises the counter to 5, so the task sees 4 != 5 and returns.
     */
    private void startTargetedRecommendVideo(VH holder) {
        Object tag = holder.itemView.getTag();
        if (released || !(tag instanceof TargetedRecommendBean.RecommendUser)) {
            return;
        }
        TargetedRecommendBean.RecommendUser user = (TargetedRecommendBean.RecommendUser) tag;
        String videoUrl = user.getVideoShowUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        FixedTextureVideoView2 videoCover = (FixedTextureVideoView2) holder.getUserView(R.id.videoCover);
        int requestId = ++holder.targetedRecommendVideoRequestId;
        videoCover.setVisibility(View.VISIBLE);
        videoCover.post(() -> {
            if (released || requestId != holder.targetedRecommendVideoRequestId
                    || !holder.itemView.isAttachedToWindow()
                    || holder.itemView.getTag() != tag) {
                return;
            }
            // Plays at a fixed 157 by 221 dp; the player is created per holder on first use and
            // kept until the next stop.
            int videoWidth = AppUtils.dip2px(157);
            int videoHeight = AppUtils.dip2px(221);
            videoCover.setFixedSize(videoWidth, videoHeight);
            if (holder.targetedRecommendVideoManager == null) {
                holder.targetedRecommendVideoManager = new VideoPlayManager();
            }
            holder.targetedRecommendVideoManager.startPlayVideo(videoCover, null, videoUrl,
                    videoWidth, videoHeight, false);
        });
    }

    /**
     * Raises the counter first, so a start still queued is cancelled even when the row has no
     * video view. It then clears listeners, destroys the holder's player, stops playback and hides
     * the view. Runs on each rebind, detach and recycle.
     */
    private void stopTargetedRecommendVideo(VH holder) {
        holder.targetedRecommendVideoRequestId++;
        FixedTextureVideoView2 videoCover = (FixedTextureVideoView2) holder.getUserView(R.id.videoCover);
        if (videoCover == null) {
            return;
        }
        videoCover.setOnPreparedListener(null);
        videoCover.setOnErrorListener(null);
        if (holder.targetedRecommendVideoManager != null) {
            holder.targetedRecommendVideoManager.destroy();
            holder.targetedRecommendVideoManager = null;
        }
        videoCover.stopPlayback();
        videoCover.setVideoURI(null);
        videoCover.setVisibility(View.GONE);
    }

    /**
     * Header cards are never offered in modes 3, 4 and 5; otherwise HomeInit decides.
     */
    public boolean showTopicEnter() {
        if (flag == 3 || flag == 4 || flag == 5) {
            return false;
        }
        return HomeInit.showTopicEnter();
    }

    /**
     * The first call starts the banner request and returns false; later calls return the cached
     * answer. When entries arrive they replace bannerDataList, and a full redraw then adds the
     * header row through getItemCount.
     */
    public boolean showBanner() {
        if (flag == 3 || flag == 4 || flag == 5) {
            return false;
        }
        if (!hasInitBanner) {
            hasBanner = false;
            hasInitBanner = true;
            BannerInitData.getBannerInfo(BannerLocation.DYNAMIC, data -> {
                if (released) {
                    return;
                }
                if (data != null && data.size() > 0) {
                    hasBanner = true;
                    if (bannerDataList == null) {
                        bannerDataList = new ArrayList();
                    } else {
                        bannerDataList.clear();
                    }
                    bannerDataList.addAll(data);
                } else {
                    hasBanner = false;
                }
                runAdapterUpdate(DynamicTabAdapter.this::notifyDataSetChanged);
            });
        }
        return hasBanner;
    }

    public boolean showLoveStory() {
        if (flag == 3 || flag == 4 || flag == 5) {
            return false;
        }
        return HomeInit.showLoveStory();
    }

    /**
     * Builds and starts the banner only on the first bind, keyed on homeBannerAdapter being null;
     * later binds keep the running banner. Without data yet it leaves the row empty until the
     * redraw triggered by showBanner. Setup errors are printed and otherwise ignored.
     */
    public void loadBanner(VH holder) {
        if (released || bannerDataList == null || bannerDataList.size() == 0) {
            return;
        }
        try {
            if (homeBannerAdapter == null) {
                homeBanner = (Banner) holder.getUserView(R.id.bannerDynamic);
                homeBannerAdapter = new HomeBannerAdapter(bannerDataList, 3);
                homeBanner.setIndicator(new MyDrawableIndicator(ZyBaseAgent.getApplication(), R.mipmap.threexdjy_banner_normal, R.mipmap.threexdjy_banner_selected));
                homeBanner.isAutoLoop(true);
                homeBanner.setBannerRound(AppUtils.dip2px(5));
                homeBanner.setIndicatorGravity(2);
                homeBanner.setAdapter(homeBannerAdapter);
                homeBanner.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the bottom row height. clickComment stretches it while the inline input is open, and
     * the keyboard callback sets it back to 0.
     */
    private void updateBottomView(int height) {
        if (bottomView == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        layoutParams.height = height;
        bottomView.setLayoutParams(layoutParams);
    }

    public void loadLoveStory(VH holder) {
        // 爱情故事
        if (InitConfig.UI_TYPE == AppUiType.UI24) {
            loadLoveStoryUi24(holder);
            return;
        }
        if (InitConfig.UI_TYPE == AppUiType.UI14 || InitConfig.UI_TYPE == AppUiType.UI23 || InitConfig.UI_TYPE == AppUiType.UI25 || InitConfig.UI_TYPE == AppUiType.UI26) {
            loadLoveStoryUi14(holder);
        } else {
            // UI24 and the UI14 group use their own loaders. For the remaining types, rebinding
            // does nothing once loveStoryBannerAdapter exists, but only the default branch creates
            // it, so UI19 and UI20 fetch again on each bind.
            if (loveStoryBannerAdapter != null) return;
            LoveStoryEnterData.getData(data -> {
                if (released) {
                    return;
                }
                if (data == null) return;
                if (!(data instanceof LoveStoryEnterInfoRespond)) return;
                LoveStoryEnterInfoRespond respond = (LoveStoryEnterInfoRespond) data;
                List<LoveStoryEnterInfoDetail> list = respond.getDetails();
                if (list == null || list.size() == 0) return;
                switch (InitConfig.UI_TYPE) {
                    case UI19:
                    case UI20:
                        // UI19 and UI20 hide the love story background and show one randomly
                        // chosen entry as two round icons and a text line that opens the story
                        // page.
                        View loveStoryBg = holder.getUserView(R.id.loveStoryBg);
                        if (loveStoryBg != null) {
                            loveStoryBg.setVisibility(View.GONE);
                        }
                        // The index from AppUtils.getRandomNumber falls back to 0 when it reaches
                        // the list size.
                        int index = AppUtils.toInt(AppUtils.getRandomNumber(list.size()));
                        if (index >= list.size()) {
                            index = 0;
                        }
                        LoveStoryEnterInfoDetail info = list.get(index);
                        // A bitmap cached by BannerInitData is used when present; otherwise the
                        // URL is loaded as a circle.
                        Bitmap firstBitmap = BannerInitData.getLoveStoryImage(info.getTextB());
                        Bitmap secondBitmap = BannerInitData.getLoveStoryImage(info.getTextC());
                        ImageView loveStoryEnterIconSmall1 = (ImageView) holder.getUserView(R.id.loveStoryEnterIconSmall1);
                        ImageView loveStoryEnterIconSmall2 = (ImageView) holder.getUserView(R.id.loveStoryEnterIconSmall2);
                        if (loveStoryEnterIconSmall1 != null) {
                            if (firstBitmap != null) {
                                loveStoryEnterIconSmall1.setImageBitmap(firstBitmap);
                            } else {
                                GlideUtilNew.loadCircle(loveStoryEnterIconSmall1, info.getTextB());
                            }
                        }
                        if (loveStoryEnterIconSmall2 != null) {
                            if (secondBitmap != null) {
                                loveStoryEnterIconSmall2.setImageBitmap(secondBitmap);
                            } else {
                                GlideUtilNew.loadCircle(loveStoryEnterIconSmall2, info.getTextC());
                            }
                        }
                        TextView loveStoryEnterContent = (TextView) holder.getUserView(R.id.loveStoryEnterContent);
                        if (loveStoryEnterContent != null) {
                            loveStoryEnterContent.setText(info.getTextH());
                            ViewParent parent = loveStoryEnterContent.getParent();
                            if (parent instanceof ViewGroup) {
                                ((ViewGroup) parent).setOnClickListener(v -> {
                                    CacheData3.INSTANCE.setShareLoveHomeUrl(info.getTextN());
                                    AppUtils.startActivity(ZyBaseAgent.getActivity(), LoveStoryHomeWeb.class, false);
                                    AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_lovestoryBT_inDynamicPage");
                                });
                            }
                        }
                        break;
                    default:
                        // Checked again because the request may finish after another bind has
                        // already built the banner.
                        if (loveStoryBannerAdapter != null) {
                            return;
                        }
                        bannerLoveStory = (Banner) holder.getUserView(AppUtils.getViewId("bannerLoveStory"));
                        loveStoryBannerAdapter = new LoveStoryBannerAdapter(list);
                        bannerLoveStory.isAutoLoop(false);
                        bannerLoveStory.setAdapter(loveStoryBannerAdapter, true);
                        bannerLoveStory.setBannerRound(AppUtils.dip2px(10));
                        break;
                }
            });
        }
    }

    /**
     * UI24 love story card. It is hidden and the spacing recomputed first, so the topic card
     * stands alone until data arrives; then it is filled with a random entry and shown. Results
     * are dropped when the holder now belongs to another adapter.
     */
    private void loadLoveStoryUi24(VH holder) {
        View loveStoryBg = holder.getUserView(R.id.loveStoryBg);
        View loveStoryEnterParent = holder.getUserView(R.id.loveStoryEnterParent);
        if (loveStoryBg == null || loveStoryEnterParent == null) {
            return;
        }
        loveStoryBg.setVisibility(View.GONE);
        updateUi24CardSpacing(holder);
        LoveStoryEnterData.getData(data -> {
            if (released || holder.getBindingAdapter() != this) {
                return;
            }
            if (!(data instanceof LoveStoryEnterInfoRespond)) {
                return;
            }
            List<LoveStoryEnterInfoDetail> list = ((LoveStoryEnterInfoRespond) data).getDetails();
            if (list == null || list.isEmpty()) {
                return;
            }
            int index = AppUtils.toInt(AppUtils.getRandomNumber(list.size()));
            if (index < 0 || index >= list.size()) {
                index = 0;
            }
            LoveStoryEnterInfoDetail detail = list.get(index);
            ImageView loveStoryEnterIcon = (ImageView) holder.getUserView(R.id.loveStoryEnterIcon);
            // Uses getTextI as the image URL and falls back to getTextJ when it is empty; a bitmap
            // cached by BannerInitData wins over the URL.
            String iconUrl = TextUtils.isEmpty(detail.getTextI()) ? detail.getTextJ() : detail.getTextI();
            Bitmap bitmap = BannerInitData.getLoveStoryImage(iconUrl);
            Object iconSource = bitmap == null ? iconUrl : bitmap;
            Glide.with(loveStoryEnterIcon)
                    .asBitmap()
                    .load(iconSource)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(R.mipmap.threexdjy_common_default_dynamic_ic)
                    .error(R.mipmap.threexdjy_common_default_dynamic_ic)
                    .into(loveStoryEnterIcon);
            TextView loveStoryEnterContent = (TextView) holder.getUserView(R.id.loveStoryEnterContent);
            TextView loveStoryEnterProgress = (TextView) holder.getUserView(R.id.loveStoryEnterProgress);
            loveStoryEnterContent.setText(detail.getTextH());
            // Strips every '#' from the progress text, so "12#" shows as "12"; an empty result
            // hides the label.
            String progress = detail.getTextG() == null ? "" : detail.getTextG().replace("#", "");
            loveStoryEnterProgress.setText(progress);
            loveStoryEnterProgress.setVisibility(TextUtils.isEmpty(progress) ? View.GONE : View.VISIBLE);
            loveStoryEnterParent.setOnClickListener(v -> {
                CacheData3.INSTANCE.setShareLoveHomeUrl(detail.getTextN());
                AppUtils.startActivity(ZyBaseAgent.getActivity(), LoveStoryHomeWeb.class, false);
                AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_lovestoryBT_inDynamicPage");
            });
            loveStoryBg.setVisibility(View.VISIBLE);
            updateUi24CardSpacing(holder);
        });
    }

    /**
     * Gives the love story card a 12 dp start margin only while the topic card beside it is
     * visible, so either card alone sits flush.
     */
    private void updateUi24CardSpacing(VH holder) {
        View topicBg = holder.getUserView(AppUtils.getViewId("dynamicTopicBg"));
        View loveStoryBg = holder.getUserView(R.id.loveStoryBg);
        if (topicBg == null || loveStoryBg == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) loveStoryBg.getLayoutParams();
        layoutParams.setMarginStart(topicBg.getVisibility() == View.VISIBLE ? AppUtils.dip2px(12) : 0);
        loveStoryBg.setLayoutParams(layoutParams);
    }

    /**
     * Topic header. The love story card in the same layout is shown and loaded only when HomeInit
     * allows it, while the topic list is requested on every bind.
     */
    public void loadTopicEnter(VH holder) {
        // 爱情故事和话题广场放在同一个layout中，根据设置展示
        View loveStoryBg = holder.getUserView(R.id.loveStoryBg);
        if (HomeInit.showLoveStory()) {// 爱情故事加载
            if (loveStoryBg != null) {
                loveStoryBg.setVisibility(View.VISIBLE);
            }
            loadLoveStory(holder);
        } else {
            // 不展示爱情故事view布局
            if (loveStoryBg != null) {
                loveStoryBg.setVisibility(View.GONE);
            }
        }

        // 话题
        requestTopicHot(holder);
    }

    /**
     * Fetches the first topic page and fills the header's topic list; UI24 has its own version. A
     * response is ignored once the adapter is released or the holder is bound elsewhere, and a
     * null or empty list hides the topic list.
     */
    public void requestTopicHot(VH holder) {
        if (InitConfig.UI_TYPE == AppUiType.UI24) {
            requestTopicHotUi24(holder);
            return;
        }
        RecyclerView topicRl = (RecyclerView) holder.getUserView(R.id.topicEnterRl);
        RequestManager.topicList(1, new RequestBack() {
            @Override
            public void onSuccess(Object data, String message, int code, int page) {
                super.onSuccess(data, message, code, page);
                if (released || activityRef == null || holder.getBindingAdapter() != DynamicTabAdapter.this) {
                    return;
                }
                if (data == null) {
                    topicRl.setVisibility(View.GONE);
                    return;
                }
                if (!(data instanceof TopicSquareList)) {
                    return;
                }
                TopicSquareList list = (TopicSquareList) data;
                if (list.getTopics() == null || list.getTopics().size() <= 0) {
                    topicRl.setVisibility(View.GONE);
                    return;
                }
                if (topicRl == null) {
                    topicRl.setVisibility(View.GONE);
                    return;
                }
                topicRl.setVisibility(View.VISIBLE);
                Activity act = (Activity) activityRef.get();
                if (act == null) {
                    return;
                }
                int itemHSpace = AppUtil.dip2px(act, 12.0f);
                int itemVSpace = AppUtil.dip2px(act, 10.0f);
                // 部分样式使用垂直列表
                switch (InitConfig.UI_TYPE) {
                    case UI24:
                    case UI13:
                    case UI12:
                    case UI11:
                        topicRl.setLayoutManager(new LinearLayoutManager(act, RecyclerView.VERTICAL, false));
                        break;
                    default:
                        topicRl.setLayoutManager(new GridLayoutManager(act, 2, GridLayoutManager.VERTICAL, false));
                }
                topicRl.setNestedScrollingEnabled(false);
                topicRl.setAdapter(new TopicEnterAdapter(list.getTopics()));
                topicRl.setHasFixedSize(true);

                // The holder is reused across binds, so spacing is added only while the list has
                // none; otherwise each bind would stack another decoration.
                if (topicRl.getItemDecorationCount() == 0) {
                    // UI13、UI24 垂直展示，item之间空出18dp
                    if (InitConfig.UI_TYPE == AppUiType.UI13 || InitConfig.UI_TYPE == AppUiType.UI24) {
                        topicRl.addItemDecoration(new SpaceItemDecoration(0, AppUtil.dip2px(act, 18f)));
                    } else {
                        topicRl.addItemDecoration(new SpaceItemDecoration(itemHSpace, itemVSpace));
                    }
                }

                // 话题通过样式判断更多的数据
                if (InitConfig.UI_TYPE == AppUiType.UI24 ||
                        InitConfig.UI_TYPE == AppUiType.UI13 || InitConfig.UI_TYPE == AppUiType.UI12 ||
                        InitConfig.UI_TYPE == AppUiType.UI11 || InitConfig.UI_TYPE == AppUiType.UI14 ||
                        InitConfig.UI_TYPE == AppUiType.UI19 || InitConfig.UI_TYPE == AppUiType.UI20 ||
                        InitConfig.UI_TYPE == AppUiType.UI23 || InitConfig.UI_TYPE == AppUiType.UI25) {
                    View topicTitleMore = holder.getUserView(AppUtils.getViewId("topicTitleMore"));
                    if (list.getTopics() != null && !list.getTopics().isEmpty()) {
                        // For these UI types the more link becomes visible and opens the topic
                        // square.
                        topicTitleMore.setVisibility(View.VISIBLE);
                        topicTitleMore.setOnClickListener(v -> MFGT.INSTANCE.gotoTopicSquareAt(ZyBaseAgent.getActivity()));
                    }
                }

                // For the UI14 group the whole topic card is shown or hidden together with the
                // list.
                if (InitConfig.UI_TYPE == AppUiType.UI14 || InitConfig.UI_TYPE == AppUiType.UI23 ||
                        InitConfig.UI_TYPE == AppUiType.UI25 || InitConfig.UI_TYPE == AppUiType.UI26) {
                    View dynamicTopicBg = holder.getUserView(AppUtils.getViewId("dynamicTopicBg"));
                    if (list.getTopics() == null || list.getTopics().isEmpty()) {
                        dynamicTopicBg.setVisibility(View.GONE);
                    } else {
                        dynamicTopicBg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * UI24 topic card. It is hidden and the spacing recomputed until data arrives, then filled
     * with at most two topics as a vertical list and shown. The more link is wired before the
     * request, so it works even if the request fails.
     */
    private void requestTopicHotUi24(VH holder) {
        RecyclerView topicRl = (RecyclerView) holder.getUserView(R.id.topicEnterRl);
        View topicView = holder.getUserView(AppUtils.getViewId("dynamicTopicBg"));
        View topicTitleMore = holder.getUserView(AppUtils.getViewId("topicTitleMore"));
        if (topicRl == null || topicView == null || topicTitleMore == null) {
            return;
        }
        topicView.setVisibility(View.GONE);
        updateUi24CardSpacing(holder);
        topicTitleMore.setOnClickListener(v -> MFGT.INSTANCE.gotoTopicSquareAt(ZyBaseAgent.getActivity()));
        RequestManager.topicList(1, new RequestBack() {
            @Override
            public void onSuccess(Object data, String message, int code, int page) {
                super.onSuccess(data, message, code, page);
                if (released || holder.getBindingAdapter() != DynamicTabAdapter.this) {
                    return;
                }
                if (!(data instanceof TopicSquareList)) {
                    return;
                }
                List<TopicSquareData> list = ((TopicSquareList) data).getTopics();
                if (list == null || list.isEmpty()) {
                    return;
                }
                Activity act = (Activity) activityRef.get();
                if (act == null) {
                    return;
                }
                topicRl.setLayoutManager(new LinearLayoutManager(act, RecyclerView.VERTICAL, false));
                topicRl.setNestedScrollingEnabled(false);
                topicRl.setHasFixedSize(true);
                // subList is a view of the response list, so the first two entries are copied into
                // their own list. Example: five topics give two rows, and one topic gives one.
                topicRl.setAdapter(new TopicEnterAdapter(new ArrayList<>(list.subList(0, Math.min(2, list.size())))));
                topicView.setVisibility(View.VISIBLE);
                updateUi24CardSpacing(holder);
            }
        });
    }

    /**
     * UI16, UI24, UI13, UI12 and UI14 load a round avatar and other types the standard icon.
     * Nothing is loaded for an empty URL, and errors are printed.
     */
    public void loadIcon(VH holder, PersonaDynamicRespond respond) {
        if (holder == null || respond == null) {
            return;
        }
        try {
            ImageView dynamicTabUserIcon = (ImageView) holder.getUserView(R.id.dynamicTabUserIcon);
            if (dynamicTabUserIcon == null) {
                return;
            }
            if (!TextUtils.isEmpty(respond.getIconUrl())) {
                switch (InitConfig.UI_TYPE) {
                    case UI16:
                    case UI24:
                    case UI13:
                    case UI12:
                    case UI14:
                        // 动态头像默认样式圆形
                        GlideUtilNew.loadCircleIcon(dynamicTabUserIcon, respond.getIconUrl());
                        break;
                    default:
                        GlideUtilNew.loadIcon(dynamicTabUserIcon, respond.getIconUrl());
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dot shows only when the update text equals the online text exactly, whereas clickVideo
     * accepts any text that contains it.
     */
    public void loadOnlineState(VH holder, PersonaDynamicRespond respond) {
        View dynamicTabOnlineIcon = holder.getUserView(R.id.dynamicTabOnlineIcon);
        if (dynamicTabOnlineIcon == null) {
            return;
        }
        String updateTime = respond.getUpdateTime();
        if (TextUtils.equals("在线", updateTime)) {
            dynamicTabOnlineIcon.setVisibility(View.VISIBLE);
        } else {
            dynamicTabOnlineIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Not wired in mode 3. Before opening the profile, it registers a callback with
     * PersonaHomePageData that clears the accost state, redraws and unregisters itself. The
     * callback reaches this adapter only through a weak reference, so the registration does not
     * keep the adapter alive.
     */
    public void clickToPersonaHome(VH holder, PersonaDynamicRespond respond) {
        if (flag == 3) {
            return;
        }
        View dynamicTabUserIcon = holder.getUserView(R.id.dynamicTabUserIcon);
        dynamicTabUserIcon.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            WeakReference weak = new WeakReference(DynamicTabAdapter.this);
            PersonaHomePageData.setHomeCallback(status -> {
                respond.setAccost(false);
                DynamicTabAdapter adapter = (DynamicTabAdapter) weak.get();
                if (adapter != null) {
                    adapter.refreshRespond(respond);
                }
                PersonaHomePageData.onDestroy();
            });
            Activity act = (Activity) activityRef.get();
            if (act == null) return;
            AppUtil.trackEvent(act, "click_UserInfo_InMomentsTab");
            MFGT.INSTANCE.gotoUserInfoActivity(act, respond.getUserId(), getSource());
        });
    }

    /**
     * Label sent with profile, chat, greeting, call and video requests. Flag 0 after release, or
     * any unlisted mode, gives an empty string.
     */
    private String getSource() {
        String source = "";
        switch (flag) {
            case 1:
                source = "动态广场";
                break;
            case 2:
                source = "动态喜欢";
                break;
            case 3:
                source = "动态个人主页";
                break;
            case 4:
                source = "动态好友主页";
                break;
            case 5:
                source = "动态详情页";
                break;
            case 6:
                source = "动态详情页弹窗";
                break;
            case 7:
                source = "互动通知";
                break;
        }
        return source;
    }

    /**
     * Truncates the name with AppUtils.splitDate and a limit of 5; UI19 additionally passes white
     * text color to setNickName.
     */
    public void loadName(VH holder, PersonaDynamicRespond respond) {
        TextView dynamicTabUserName = (TextView) holder.getUserView(R.id.dynamicTabUserName);
        String name = AppUtils.splitDate(respond.getName(), 5);// 取前几个字符显示
        if (InitConfig.UI_TYPE == AppUiType.UI19) {
            AppUtil.setNickName(name, dynamicTabUserName, respond.getNicknameTag(), respond.getNicknameBadge(), "#FFFFFFFF");
        } else {
            AppUtil.setNickName(name, dynamicTabUserName, respond.getNicknameTag(), respond.getNicknameBadge());
        }
    }

    /**
     * The badge text is the value of getCommentCount, blank for UI14, drawn over a background
     * chosen by sex.
     */
    public void loadAge(VH holder, PersonaDynamicRespond respond) {
        TextView dynamicTabUserAge = (TextView) holder.getUserView(R.id.dynamicTabUserAge);
        if (dynamicTabUserAge == null) {
            return;
        }
        // 置顶动态或官方用户不展示年龄
        if (respond.getTop() || respond.getFollowed()) {
            dynamicTabUserAge.setVisibility(View.GONE);
        } else {
            dynamicTabUserAge.setVisibility(View.VISIBLE);
            dynamicTabUserAge.setText(InitConfig.UI_TYPE == AppUiType.UI14 ? "" : String.valueOf(respond.getCommentCount()));
            loadAgeBg(respond.getSex(), dynamicTabUserAge);
        }
    }

    /**
     * 动态界面按性别区分年龄背景
     *
     * @param sex 0 女性 其他 男性
     */
    private void loadAgeBg(int sex, TextView dynamicTabUserAge) {
        if (dynamicTabUserAge == null) {
            return;
        }
        if (sex == 0) {// 女性
            dynamicTabUserAge.setBackgroundResource(R.mipmap.threexdjy_sex_icon_0);
            dynamicTabUserAge.setTextColor(ArmsUtils.INSTANCE.getColor(R.color.dynamic_age_female_text_color));
        } else {// 男性
            dynamicTabUserAge.setBackgroundResource(R.mipmap.threexdjy_sex_icon_1);
            dynamicTabUserAge.setTextColor(ArmsUtils.INSTANCE.getColor(R.color.dynamic_age_male_text_color));
        }
    }

    /**
     * Reset to hidden first because rows are reused, so a previous post's badge never lingers.
     */
    public void loadRealPersonIcon(VH holder, PersonaDynamicRespond respond) {
        ImageView dynamicTabRealPersonIcon = (ImageView) holder.getUserView(R.id.dynamicTabRealPersonIcon);
        if (respond.getTop() || respond.getFollowed()) {
            dynamicTabRealPersonIcon.setVisibility(View.GONE);
        } else {
            dynamicTabRealPersonIcon.setVisibility(View.GONE);
            if (AppUtils.getMyGender() == 1 && respond.getRealPerson()) {// 我是男性，动态的用户是真人 才可展示
                dynamicTabRealPersonIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reset to hidden first because rows are reused, then shown for followed posts.
     */
    public void loadOfficialIcon(VH holder, PersonaDynamicRespond respond) {
        ImageView dynamicTabOfficialIcon = (ImageView) holder.getUserView(R.id.dynamicTabOfficialIcon);
        if (dynamicTabOfficialIcon == null) {
            return;
        }
        dynamicTabOfficialIcon.setVisibility(View.GONE);
        if (respond.getFollowed()) {// 是否是官方
            dynamicTabOfficialIcon.setVisibility(View.VISIBLE);
        }
    }

    public void loadTopIcon(VH holder, PersonaDynamicRespond respond) {
        View dynamicTabOnTopIcon = holder.getUserView(R.id.dynamicTabOnTopIcon);
        if (dynamicTabOnTopIcon == null) {
            return;
        }
        dynamicTabOnTopIcon.setVisibility(View.GONE);
        if (respond.getTop()) {
            dynamicTabOnTopIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the greeting button for the row. It is hidden on profile pages and, in mode 5, for
     * familyType 1 or for the viewer's own post. Otherwise its look depends on the viewer's
     * gender, the accost state and the UI type: UI13, UI11, UI12 and UI24 use a labelled pill, and
     * other types a single icon.
     */
    public void loadHello(VH holder, PersonaDynamicRespond respond) {
        ImageView dynamicTabHelloIcon = (ImageView) holder.getUserView(R.id.dynamicTabHelloIcon);
        RoundFrameLayout dynamicTabHelloParent = (RoundFrameLayout) holder.getUserView(R.id.dynamicTabHelloParent);
        if (flag == 3 || flag == 4) {
            dynamicTabHelloIcon.setVisibility(View.GONE);
            if (dynamicTabHelloParent != null) {
                dynamicTabHelloParent.setVisibility(View.GONE);
            }
            return;
        } else if (flag == 5) {
            if (familyType == 1) {// 不展示拍一拍和私聊
                dynamicTabHelloIcon.setVisibility(View.GONE);
                if (dynamicTabHelloParent != null) {
                    dynamicTabHelloParent.setVisibility(View.GONE);
                }
                return;
            }

            // A post is the viewer's own when the detail page's poster id equals the viewer's id.
            if (DynamicDetailPageData.getUserId() == AppUtils.getUserId()) {// 如果是自己的动态，不显示
                dynamicTabHelloIcon.setVisibility(View.GONE);
                if (dynamicTabHelloParent != null) {
                    dynamicTabHelloParent.setVisibility(View.GONE);
                }
                return;
            }
        }

        // A viewer with gender 0 always gets the pat action. Other viewers get accost while
        // getAccost is true, and private chat after that.
        if (AppUtils.getMyGender() == 0) {// 女性看男性动态 显示拍一拍
            switch (InitConfig.UI_TYPE) {
                case UI13:
                    dynamicTabHelloIcon.setVisibility(View.GONE);
                    if (dynamicTabHelloParent != null) {
                        dynamicTabHelloParent.setVisibility(View.VISIBLE);
                        TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                        hello.setText("拍一拍");
                        hello.setTextColor(Color.parseColor("#0B0B0B"));
                        dynamicTabHelloParent.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFB92B"), Color.parseColor("#F9D441")});
                        ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                        iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_hello_ic_male"));
                    }
                    break;
                case UI11:
                    dynamicTabHelloIcon.setVisibility(View.GONE);
                    if (dynamicTabHelloParent != null) {
                        dynamicTabHelloParent.setVisibility(View.VISIBLE);
                        TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                        hello.setText("拍一拍");
                        hello.setTextColor(Color.parseColor("#FF7134"));
                        dynamicTabHelloParent.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#33FFDC5E"), Color.parseColor("#33FF7134")});
                        ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                        iv.setBackgroundResource(AppUtils.getImageId("threexdjy_eleven_dashan_love_icon"));
                    }
                    break;
                case UI12:
                    dynamicTabHelloIcon.setVisibility(View.GONE);
                    if (dynamicTabHelloParent != null) {
                        dynamicTabHelloParent.setVisibility(View.VISIBLE);
                        TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                        hello.setText("拍一拍");
                        ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                        iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_hello_ic_male"));
                    }
                    break;
                case UI24:
                    dynamicTabHelloIcon.setVisibility(View.GONE);
                    if (dynamicTabHelloParent != null) {
                        dynamicTabHelloParent.setVisibility(View.VISIBLE);
                        TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                        hello.setText("拍一拍");
                        ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                        iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_ic_hello"));
                    }
                    break;
                default:
                    dynamicTabHelloIcon.setVisibility(View.VISIBLE);
                    dynamicTabHelloIcon.setImageResource(R.mipmap.threexdjy_home_dynamic_paipai);
                    break;
            }
        } else {
            if (respond.getAccost()) {// 还未搭讪，展示搭讪
                switch (InitConfig.UI_TYPE) {
                    case UI13:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("搭讪");
                            hello.setTextColor(Color.parseColor("#0B0B0B"));
                            dynamicTabHelloParent.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFB92B"), Color.parseColor("#F9D441")});
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_hello_ic_female"));
                        }
                        break;
                    case UI11:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("搭讪");
                            hello.setTextColor(Color.parseColor("#FF7134"));
                            dynamicTabHelloParent.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#33FFDC5E"), Color.parseColor("#33FF7134")});
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_eleven_dashan_love_icon"));
                        }
                        break;
                    case UI12:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("搭讪");
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_hello_ic_female"));
                        }
                        break;
                    case UI24:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("搭讪");
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_ic_hello"));
                        }
                        break;
                    default:
                        dynamicTabHelloIcon.setVisibility(View.VISIBLE);
                        dynamicTabHelloIcon.setImageResource(R.mipmap.threexdjy_home_dynamic_dashan);
                        break;
                }
            } else {// 已搭讪过 展示私聊
                switch (InitConfig.UI_TYPE) {
                    case UI13:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("私聊");
                            hello.setTextColor(Color.parseColor("#F7CE28"));
                            dynamicTabHelloParent.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#0B0B0B"), Color.parseColor("#0B0B0B")});
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_chat_ic_ui12"));// ui13使用ui12
                        }
                        break;
                    case UI11:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("私聊");
                            Activity activity = (Activity) activityRef.get();
                            if (activity == null) return;
                            hello.setTextColor(AppUtils.getColor(R.color.white));
                            dynamicTabHelloParent.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#ff6ddf"), Color.parseColor("#763dd2")});
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_eleven_chat_icon"));
                        }
                        break;
                    case UI24:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("私聊");
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_ic_hello_chat"));
                        }
                        break;
                    case UI12:
                        dynamicTabHelloIcon.setVisibility(View.GONE);
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.VISIBLE);
                            TextView hello = (TextView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloName);
                            hello.setText("私聊");
                            ImageView iv = (ImageView) dynamicTabHelloParent.findViewById(R.id.homeFraUserHelloIv);
                            iv.setBackgroundResource(AppUtils.getImageId("threexdjy_common_chat_ic_ui12"));
                        }
                        break;
                    default:
                        if (dynamicTabHelloParent != null) {
                            dynamicTabHelloParent.setVisibility(View.GONE);
                        }
                        dynamicTabHelloIcon.setVisibility(View.VISIBLE);
                        dynamicTabHelloIcon.setImageResource(R.mipmap.threexdjy_home_dynamic_msg);
                        break;
                }
            }
        }

        // The pill and the icon share one tap path, so layouts that show either one behave the
        // same.
        if (dynamicTabHelloParent != null) {
            dynamicTabHelloParent.setOnClickListener(v -> {
                if (respond != null) {
                    clickHello(holder, respond, dynamicTabHelloIcon);
                }
            });
        }
        dynamicTabHelloIcon.setOnClickListener(v -> {
            if (respond != null) {
                clickHello(holder, respond, dynamicTabHelloIcon);
            }
        });
    }

    /**
     * An open keyboard is only closed. The icon's clickable time is set to 1000 ms through
     * AppUtils before the action runs: pat for gender 0, otherwise accost while getAccost is true
     * and chat after.
     */
    public void clickHello(VH holder, PersonaDynamicRespond respond, ImageView dynamicTabHelloIcon) {
        if (keyboardHelper != null && keyboardHelper.isShow()) {
            keyboardHelper.close();
            return;
        }
        AppUtils.setViewClickableTime(dynamicTabHelloIcon, 1000);
        if (AppUtils.getMyGender() == 0) {// 拍一拍
            paiYiPai(respond);
        } else {
            if (respond.getAccost()) {// 搭讪
                sendHello(holder, respond, dynamicTabHelloIcon);
            } else {// 聊天
                startChat(respond);
            }
        }
    }

    /**
     * On code 0 the post is marked as accosted, so its button flips to chat; the row is only
     * redrawn when it still shows this post.
     */
    private void sendHello(VH holder, PersonaDynamicRespond respond, ImageView dynamicTabHelloIcon) {
        Activity act = (Activity) activityRef.get();
        if (act == null) return;
        AppUtil.trackEvent(act, "click_SayHiBT_InMoment_Male");
        helloPaiPaiPre.helloBack(respond.getUserId(), respond.getName(), getSource(), (code, msg, data) -> {
            if (code == 0) {
                respond.setAccost(false);
                // A holder rebound to another dynamic meanwhile keeps its own button.
                if (!isHolderBoundTo(holder, respond)) return;
                loadHello(holder, respond);
                dynamicTabHelloIcon.setImageResource(R.mipmap.threexdjy_home_dynamic_msg);
            }
        });
    }

    /**
     * Chat is refused with a toast when both users have the same sex value.
     */
    private void startChat(PersonaDynamicRespond respond) {
        int otherSex = respond.getSex();
        int mySex = CacheData.INSTANCE.getMSex();
        if (mySex == otherSex) {
            ToastUtil.showToast(AppUtils.getString(R.string.family_chat_tip));
            return;
        }
        Activity act = (Activity) activityRef.get();
        if (act == null) return;
        AppUtil.trackEvent(act, "click_PrivateChatBT_InMoment_Male");
        AppUtil.startChatActivity(respond.getUserId(), respond.getName(), respond.getIconUrl(), getSource());
    }

    /**
     * Vibrates once the pat succeeds with code 0.
     */
    private void paiYiPai(PersonaDynamicRespond respond) {
        Activity act = (Activity) activityRef.get();
        if (act == null) return;
        AppUtil.trackEvent(act, "click_PatBT_InMoment_Female");
        helloPaiPaiPre.paiPaiBack(respond.getUserId(), respond.getName(), getSource(), (code, msg, data) -> {
            if (code == 0) {
                if (act != null) {
                    SoundPoolUtils.getInstance(false, true).startVibratorWave();
                }
            }
        });
    }

    /**
     * Hidden for UI6, UI21, UI17 and UI2, which show the time in the like bar instead. Elsewhere
     * the time description is used when SwitchHelper.diffShowDynamic is on and the description is
     * non-empty; otherwise getAuthorName is shown.
     */
    public void loadPublicTime(VH holder, PersonaDynamicRespond respond) {
        TextView dynamicTabPublicTime = (TextView) holder.getUserView(R.id.dynamicTabPublicTime);
        switch (InitConfig.UI_TYPE) {
            case UI6:
            case UI21:
            case UI17:
                dynamicTabPublicTime.setVisibility(View.GONE);
                break;
            case UI2:
                dynamicTabPublicTime.setVisibility(View.GONE);
                break;
            default:
                String timeDesc = respond.getTimeDesc();
                String displayPublicTime = !SwitchHelper.INSTANCE.diffShowDynamic() || TextUtils.isEmpty(timeDesc)
                        ? respond.getAuthorName()
                        : timeDesc;
                dynamicTabPublicTime.setText(displayPublicTime);
                break;
        }
    }

    /**
     * UI10 outside modes 5 to 7 shows the number in the second read view. Other types use
     * loadReadTxt, except that a post in mode 3 with review status 0 has its read line hidden.
     */
    public void loadReadCount(VH holder, PersonaDynamicRespond respond) {
        // 阅读数
        View dynamicReadLl = holder.getUserView(R.id.dynamicReadLl);
        View dynamicTabReadParent = holder.getUserView(R.id.dynamicTabReadParent);
        TextView dynamicTabReadCount2 = (TextView) holder.getUserView(R.id.dynamicTabReadCount2);
        switch (InitConfig.UI_TYPE) {
            case UI10:
                if (flag == 5 || flag == 6 || flag == 7) {// 动态详情页面，动态详情页弹窗 动态互动通知 流程不变
                    loadReadTxt(holder, respond);
                } else {
                    dynamicReadLl.setVisibility(View.GONE);
                    // 个人主页 且动态状态为未审核的 阅读数置为0
                    dynamicTabReadParent.setVisibility(View.VISIBLE);
                    // The read count comes from getAvatarUrl. In mode 3, a post with review status
                    // 0 shows "0", as does an empty value.
                    String avatarUrl = respond.getAvatarUrl();
                    String readCount = "0";
                    if (flag == 3 && respond.getReviewStatus() == 0) {
                        avatarUrl = readCount;
                    }
                    dynamicTabReadCount2.setText(TextUtils.isEmpty(avatarUrl) ? readCount : avatarUrl);
                }
                break;
            default:
                dynamicTabReadParent.setVisibility(View.GONE);
                if (flag == 3) {
                    if (respond.getReviewStatus() == 0) {
                        dynamicReadLl.setVisibility(View.GONE);
                    } else {
                        loadReadTxt(holder, respond);
                    }
                } else {
                    loadReadTxt(holder, respond);
                }
                break;
        }
    }

    /**
     * Hides the read line for an empty value; otherwise shows the value followed by the read
     * suffix.
     */
    private void loadReadTxt(VH holder, PersonaDynamicRespond respond) {
        if (holder == null || respond == null) {
            return;
        }
        View dynamicReadLl = holder.getUserView(R.id.dynamicReadLl);
        TextView dynamicTabReadCount = (TextView) holder.getUserView(R.id.dynamicTabReadCount);
        if (TextUtils.isEmpty(respond.getAvatarUrl())) {
            dynamicReadLl.setVisibility(View.GONE);
        } else {
            dynamicReadLl.setVisibility(View.VISIBLE);
            dynamicTabReadCount.setText(respond.getAvatarUrl() + "阅读");
        }
    }

    /**
     * UI10 and UI1 hide this address line because loadTopic shows the address beside the topics.
     */
    public void loadAddress(VH holder, PersonaDynamicRespond respond) {
        View dynamicTabAddressLl = holder.getUserView(R.id.dynamicTabAddressLl);
        TextView dynamicTabAddress = (TextView) holder.getUserView(R.id.dynamicTabAddress);// 地址需要动态判断UI样式
        switch (InitConfig.UI_TYPE) {
            case UI10:
            case UI1:
                dynamicTabAddressLl.setVisibility(View.GONE);
                break;
            default:
                if (TextUtils.isEmpty(respond.getAddress())) {
                    dynamicTabAddressLl.setVisibility(View.GONE);
                } else {
                    dynamicTabAddressLl.setVisibility(View.VISIBLE);
                    dynamicTabAddress.setText(respond.getAddress());// 地址
                }
                break;
        }
    }

    /**
     * Fills the post text, capped at five lines, and shows the expand toggle only when the text is
     * cut.
     */
    public void loadContent(VH holder, PersonaDynamicRespond respond) {
        // A pending detail update skips one content bind and clears the mark, leaving the text as
        // it was.
        if (isDetailUpdate) {
            isDetailUpdate = false;
            return;
        }
        TextView dynamicTabContent = (TextView) holder.getUserView(R.id.dynamicTabContent);
        TextView dynamicTabContentMore = (TextView) holder.getUserView(R.id.dynamicTabContentMore);
        View dynamicTabContentParent = holder.getUserView(R.id.dynamicTabContentParent);
        dynamicTabContentMore.setVisibility(View.GONE);
        dynamicTabContentMore.setText("<全文");
        dynamicTabContent.setMaxLines(5);
        String content = respond.getContent();
        String shareUrl = respond.getShareUrl();
        // A non-empty share URL is placed directly before the text.
        if (!TextUtils.isEmpty(shareUrl)) {
            String shareUrl2 = shareUrl + content;
            content = shareUrl2;
        }
        dynamicTabContent.setText(content);
        if (TextUtils.isEmpty(content)) {// 内容为空则隐藏这个布局
            dynamicTabContentParent.setVisibility(View.GONE);
        } else {
            dynamicTabContentParent.setVisibility(View.VISIBLE);
            // The text layout only exists after measuring, so the ellipsis check waits 200 ms and
            // quits when the adapter was released or the row now shows another post.
            dynamicTabContent.postDelayed(() -> {
                if (released || !isHolderBoundTo(holder, respond)) {
                    return;
                }
                Layout layout = dynamicTabContent.getLayout();
                if (layout == null) {
                    return;
                }
                int lines = dynamicTabContent.getLineCount();
                // Only an ellipsis on the last visible line shows the toggle; text that fits keeps
                // it hidden.
                final boolean isEllipsisShown = (layout.getEllipsisCount(lines - 1) > 0);//判断是否有...
                if (!isEllipsisShown) return;
                clickReadAllContent(dynamicTabContent, dynamicTabContentMore);
            }, 200);
        }
    }

    /**
     * The toggle's tag tracks its state: 0 is collapsed to five lines and 1 is expanded to all
     * lines. Each tap flips the tag, the label and the line limit.
     */
    public void clickReadAllContent(TextView dynamicTabContent, TextView dynamicTabContentMore) {
        dynamicTabContentMore.setTag(0);
        dynamicTabContentMore.setVisibility(View.VISIBLE);
        dynamicTabContentMore.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            int tag = (int) v.getTag();
            if (tag == 0) {
                dynamicTabContentMore.setTag(1);
                dynamicTabContentMore.setText("收起>");
                dynamicTabContent.setMaxLines(Integer.MAX_VALUE);
            } else {
                dynamicTabContentMore.setTag(0);
                dynamicTabContentMore.setText("<全文");
                dynamicTabContent.setMaxLines(5);
            }
        });
    }

    /**
     * Video posts and posts without URLs hide the photo area. All three grids lose their tags and
     * are hidden before one is chosen: 1 photo uses the single-image grid, 2 or 4 the two-column
     * grid, and 3 or 5 to 9 the three-column grid. Larger counts match no case and leave every
     * grid hidden.
     */
    public void loadPhoto(VH holder, PersonaDynamicRespond respond) {
        View dynamicTabPictureContainer = holder.getUserView(R.id.dynamicTabPictureContainer);
        List list = respond.getImageUrls();
        if (respond.getType() == 3 || list == null || list.isEmpty()) {// 视频隐藏图片布局
            dynamicTabPictureContainer.setVisibility(View.GONE);
            return;
        }
        dynamicTabPictureContainer.setVisibility(View.VISIBLE);
        LinearLayout dynamicTabPictureContainer1 = (LinearLayout) holder.getUserView(R.id.dynamicTabPictureContainer1);
        LinearLayout dynamicTabPictureContainer2 = (LinearLayout) holder.getUserView(R.id.dynamicTabPictureContainer2);
        LinearLayout dynamicTabPictureContainer3 = (LinearLayout) holder.getUserView(R.id.dynamicTabPictureContainer3);
        dynamicTabPictureContainer1.setTag(R.id.dynamicTabViewParent, null);
        dynamicTabPictureContainer2.setTag(R.id.dynamicTabViewParent, null);
        dynamicTabPictureContainer3.setTag(R.id.dynamicTabViewParent, null);
        dynamicTabPictureContainer1.setTag(0);
        dynamicTabPictureContainer2.setTag(0);
        dynamicTabPictureContainer3.setTag(0);
        dynamicTabPictureContainer1.setVisibility(View.GONE);
        dynamicTabPictureContainer2.setVisibility(View.GONE);
        dynamicTabPictureContainer3.setVisibility(View.GONE);
        int count = list.size();
        switch (count) {
            case 1:
                loadLineOne(dynamicTabPictureContainer1, respond);
                break;
            case 2:
            case 4:
                loadLineTwo(dynamicTabPictureContainer2, list, respond, count);
                dynamicTabPictureContainer2.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                loadLineThree(dynamicTabPictureContainer3, list, respond, count);
                dynamicTabPictureContainer3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Blurring applies only on the owner's own page, for posts with review status 0, and only
     * while SwitchHelper.showSafeBlurIcon returns true. The same test turns photo, video and body
     * taps into a toast.
     */
    private boolean isOpenGaoSi(PersonaDynamicRespond respond) {
        return flag == 3 && respond != null && respond.getReviewStatus() == 0 && SwitchHelper.INSTANCE.showSafeBlurIcon();
    }

    /**
     * 高斯 和 原图 加载
     *
     * @param img       图片
     * @param url       url
     * @param respond
     */
    private void loadDynamicImage(ImageView img, String url, PersonaDynamicRespond respond) {
        // Matching posts load a blurred copy with a default rounded placeholder; all others load
        // the plain image.
        if (isOpenGaoSi(respond)) {
            ImageLoaderUtils.INSTANCE.loadBlurIcon(img, url, 15, 5, false, R.mipmap.threexdjy_iv_bg_round_default, AppUtils.dip2px(9));
        } else {
            GlideUtilNew.load(img, url);
        }
    }


    /**
     * 控制一张图片的加载
     *
     * @param dynamicTabPictureContainer1
     * @param respond
     */
    private void loadLineOne(LinearLayout dynamicTabPictureContainer1, PersonaDynamicRespond respond) {
        // Tags the container with the post id, so a late size callback can tell whether it still
        // belongs to this post. A known width and height (getShareCount and getViewCount) give the
        // scale at once; otherwise the picture is measured first and the grid fills in the
        // callback.
        List list = respond.getImageUrls();
        dynamicTabPictureContainer1.setTag(R.id.dynamicTabViewParent, respond.getDynamicId());
        dynamicTabPictureContainer1.setVisibility(View.GONE);
        if (respond.getType() == 3 || list == null || list.size() == 0) {
            return;
        }
        if (respond.getShareCount() != 0 && respond.getViewCount() != 0) {
            startLoadLineOne(dynamicTabPictureContainer1, respond, calculateScale(respond), list);// 计算图片宽度
        } else {
            // Measures the raw first path, not the ossPath-prefixed one used for display.
            GlideUtilNew.loadPicture((String) list.get(0), (url, width, height) -> {
                if (!isViewBoundTo(dynamicTabPictureContainer1, respond)) {
                    return;
                }
                int scale = AppUtils.calculatePictureScale(width, height);// 计算图片宽高比例
                startLoadLineOne(dynamicTabPictureContainer1, respond, scale, list);
            });
        }
        dynamicTabPictureContainer1.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the child at index scale - 1, so the children are ordered by scale. Example: a
     * landscape scale of 2 shows the second child and hides the others.
     */
    private void startLoadLineOne(LinearLayout dynamicTabPictureContainer1, PersonaDynamicRespond respond, int scale, List list) {
        /**
         * 加载到ui上
         */
        getSizeInfo(scale);
        for (int i = 0; i < dynamicTabPictureContainer1.getChildCount(); i++) {
            View child = dynamicTabPictureContainer1.getChildAt(i);
            if (child == null) continue;
            child.setVisibility(View.GONE);
            ImageView imageView = (ImageView) child.findViewById(R.id.dynamicTabUserPicture);
            if (i + 1 == scale) {
                imageView.setVisibility(View.VISIBLE);
                loadDynamicImage(imageView, ossPath + list.get(0), respond);
                child.setVisibility(View.VISIBLE);
                clickPhoto(imageView, list, 0, respond);
            }
        }
    }

    /**
     * Pixel sizes cached in static fields on first use; size113 being 0 marks them as not yet
     * computed.
     */
    private static int size113;
    private static int size160;
    private static int size200;
    private static int size284;

    /**
     * Maps scale 1 to 160 by 160 dp, scale 2 to 284 by 200 dp and scale 3 to 113 by 160 dp.
     */
    private int[] getSizeInfo(int scale) {
        if (size113 == 0) {
            size113 = AppUtils.dip2px(113);
            size160 = AppUtils.dip2px(160);
            size200 = AppUtils.dip2px(200);
            size284 = AppUtils.dip2px(284);
        }
        int width = 113;
        int height = 160;
        switch (scale) {
            case 1:
                width = size160;
                height = size160;
                break;
            case 2:
                height = size200;
                width = size284;
                break;
            case 3:
                width = size113;
                height = size160;
                break;
        }
        return new int[]{width, height};
    }

    /**
     * 控制两张或四张图片的加载
     *
     * @param parent
     * @param list
     * @param respond
     * @param size
     */
    private void loadLineTwo(LinearLayout parent, List list, PersonaDynamicRespond respond, int size) {
        // Four photos show two rows; otherwise one row. Every image view is hidden and collected
        // in row order, then photo i fills view i. Example: two photos fill the first two views.
        int count = size == 4 ? 2 : 1;
        List imageViews = new ArrayList();
        for (int i = 0; i < parent.getChildCount(); i++) {
            LinearLayout line = (LinearLayout) parent.getChildAt(i);
            if (i < count) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            for (int j = 0; j < line.getChildCount(); j++) {
                LinearLayout itemChild = (LinearLayout) line.getChildAt(j);
                ImageView imageView = (ImageView) itemChild.findViewById(R.id.dynamicTabUserPicture);
                imageView.setVisibility(View.GONE);
                imageViews.add(imageView);
            }
        }
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = (ImageView) imageViews.get(i);
            if (i < list.size()) {
                imageView.setVisibility(View.VISIBLE);
                loadDynamicImage(imageView, ossPath + list.get(i), respond);
                clickPhoto(imageView, list, i, respond);
            }
        }
    }

    /**
     * 控制三列图片的加载
     *
     * @param parent
     * @param list
     * @param respond
     * @param size
     */
    private void loadLineThree(LinearLayout parent, List list, PersonaDynamicRespond respond, int size) {
        // Rows by count: 3 photos give one row, 5 or 6 give two, and 7 to 9 give three. Unused
        // views stay invisible rather than gone, so they keep their space in the grid. Example:
        // seven photos show three rows and fill the first seven views.
        int count = 1;
        switch (size) {
            case 6:
            case 5:
                count = 2;
                break;
            case 8:
            case 7:
            case 9:
                count = 3;
                break;
        }
        List imageViews = new ArrayList();
        for (int i = 0; i < parent.getChildCount(); i++) {
            LinearLayout line = (LinearLayout) parent.getChildAt(i);
            if (i < count) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            for (int j = 0; j < line.getChildCount(); j++) {
                LinearLayout itemChild = (LinearLayout) line.getChildAt(j);
                ImageView imageView = (ImageView) itemChild.findViewById(R.id.dynamicTabUserPicture);
                imageView.setVisibility(View.INVISIBLE);// 不可见，占位 加载时 不展示默认头像
                imageViews.add(imageView);
            }
        }
        for (int i = 0; i < imageViews.size(); i++) {
            ImageView imageView = (ImageView) imageViews.get(i);
            if (i < list.size()) {
                imageView.setVisibility(View.VISIBLE);
                loadDynamicImage(imageView, ossPath + list.get(i), respond);
                clickPhoto(imageView, list, i, respond);
            }
        }
    }

    /**
     * Tapping opens the album at the tapped index, but a blurred post shows a toast instead and an
     * open keyboard is only closed.
     */
    public void clickPhoto(ImageView imageView, List ulrList, int position, PersonaDynamicRespond respond) {
        imageView.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            if (isOpenGaoSi(respond)) {
                ToastUtil.showToast("正在审核中");
                return;
            }
            if (ulrList != null && ulrList.size() > 0) {
                AppUtils.openAlbum(ulrList, position);
            }
        });
    }

    /**
     * 加载视频和对应的封面
     */
    public void loadVideo(VH holder, PersonaDynamicRespond respond) {
        // Video posts show one cover with a play icon, and both getImageUrls and getTags must be
        // non-empty. The cover is the first tags entry. The container is tagged with the post id,
        // and the scale comes from the stored width and height or from measuring the cover.
        LinearLayout dynamicTabVideoContainer = (LinearLayout) holder.getUserView(R.id.dynamicTabVideoContainer);
        dynamicTabVideoContainer.setTag(R.id.dynamicTabViewParent, respond.getDynamicId());
        List list1 = respond.getImageUrls();
        List list2 = respond.getTags();
        dynamicTabVideoContainer.setVisibility(View.GONE);
        if (respond.getType() != 3 || list1 == null || list1.size() == 0 || list2 == null || list2.size() == 0) {// 不显示视频，需要判断图片地址是否存在，不存在则隐藏掉
            return;
        }
        if (respond.getShareCount() != 0 && respond.getViewCount() != 0) {
            startLoadVideo(respond, dynamicTabVideoContainer, list1, list2, calculateScale(respond));
        } else {
            GlideUtilNew.loadPicture((String) list2.get(0), (url, width, height) -> {
                if (!isHolderBoundTo(holder, respond)) {
                    return;
                }
                int scale = AppUtils.calculatePictureScale(width, height);// 计算图片宽高比例
                startLoadVideo(respond, dynamicTabVideoContainer, list1, list2, scale);
            });
        }
        dynamicTabVideoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * As with a single photo, only the child at index scale - 1 is shown, and the video views of
     * the other children are stopped. For a blurred post the video view is stopped and made
     * invisible, and taps go to the cover image instead. The first entries of both lists go to
     * clickVideo together with the chosen view.
     */
    private void startLoadVideo(PersonaDynamicRespond respond, LinearLayout parent, List list1, List list2, int scale) {
        View click = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == null) continue;
            child.setVisibility(View.GONE);
            ImageView parentView = (ImageView) child.findViewById(R.id.dynamicTabVideoPage);
            ImageView iconView = (ImageView) child.findViewById(R.id.dynamicTabVideoPlayIcon);
            FixedTextureVideoView videoView = (FixedTextureVideoView) child.findViewById(R.id.dynamicTabVideoView);
            View currentClick = videoView;
            if (i + 1 == scale) {
                parentView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
                if (isOpenGaoSi(respond)) {
                    stopVideo(videoView);
                    videoView.setVisibility(View.INVISIBLE);
                    currentClick = parentView;
                } else {
                    videoView.setVisibility(View.VISIBLE);
                }
                loadDynamicImage(parentView, ossPath + list2.get(0), respond);// 视频封面
                child.setVisibility(View.VISIBLE);
                click = currentClick;
            } else {
                stopVideo(videoView);
            }
        }

        clickVideo(respond, click, (String) list1.get(0), (String) list2.get(0));
    }

    /**
     * Pauses first if playing, then stops playback.
     */
    private void stopVideo(FixedTextureVideoView videoView) {
        if (videoView == null) return;
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.stopPlayback();
    }

    /**
     * True only while the adapter is live, the row tag holds this post's id, and the holder is
     * still bound to this adapter. Delayed callbacks use it to skip rows that were rebound.
     */
    private boolean isHolderBoundTo(VH holder, PersonaDynamicRespond respond) {
        if (released || holder == null || respond == null) {
            return false;
        }
        Object dynamicId = holder.itemView.getTag(R.id.dynamicTabViewParent);
        return TextUtils.equals(respond.getDynamicId(), dynamicId instanceof String ? (String) dynamicId : null)
                && holder.getBindingAdapter() == this;
    }

    /**
     * Same id test on a single view's tag, for callbacks that hold only the container.
     */
    private boolean isViewBoundTo(View target, PersonaDynamicRespond respond) {
        if (released || target == null || respond == null) {
            return false;
        }
        Object dynamicId = target.getTag(R.id.dynamicTabViewParent);
        return TextUtils.equals(respond.getDynamicId(), dynamicId instanceof String ? (String) dynamicId : null);
    }

    /**
     * Ignores which post changed and redraws all rows through runAdapterUpdate.
     */
    private void refreshRespond(PersonaDynamicRespond respond) {
        if (released || respond == null) {
            return;
        }
        runAdapterUpdate(DynamicTabAdapter.this::notifyDataSetChanged);
    }

    /**
     * Starts the card video when a row comes on screen; startTargetedRecommendVideo ignores rows
     * whose tag is not a recommended user.
     */
    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        startTargetedRecommendVideo(holder);
    }

    /**
     * Stops the card video before the row leaves the screen, which also cancels a start still
     * queued.
     */
    @Override
    public void onViewDetachedFromWindow(VH holder) {
        stopTargetedRecommendVideo(holder);
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Clears the tags that delayed callbacks compare, so late results for the old post are
     * dropped, and stops every video view in the row.
     */
    @Override
    public void onViewRecycled(VH holder) {
        stopTargetedRecommendVideo(holder);
        if (holder.itemView.getTag() instanceof TargetedRecommendBean.RecommendUser) {
            holder.itemView.setTag(null);
        }
        holder.itemView.setTag(R.id.dynamicTabViewParent, null);
        holder.itemView.clearAnimation();
        LinearLayout video = (LinearLayout) holder.getUserView(R.id.dynamicTabVideoContainer);
        if (video != null) {
            for (int i = 0; i < video.getChildCount(); i++) {
                View child = video.getChildAt(i);
                if (child != null) {
                    FixedTextureVideoView videoView = (FixedTextureVideoView) child.findViewById(R.id.dynamicTabVideoView);
                    stopVideo(videoView);
                }
            }
        }
        LinearLayout pic1 = (LinearLayout) holder.getUserView(R.id.dynamicTabPictureContainer1);
        LinearLayout pic2 = (LinearLayout) holder.getUserView(R.id.dynamicTabPictureContainer2);
        LinearLayout pic3 = (LinearLayout) holder.getUserView(R.id.dynamicTabPictureContainer3);
        if (pic1 != null) pic1.setTag(R.id.dynamicTabViewParent, null);
        if (pic2 != null) pic2.setTag(R.id.dynamicTabViewParent, null);
        if (pic3 != null) pic3.setTag(R.id.dynamicTabViewParent, null);
        super.onViewRecycled(holder);
    }

    /**
     * Opens the full video page with the poster's id, avatar, name, online state, last active time
     * and the media entries; getShareCount and getViewCount are passed as width and height. Taps
     * are ignored while the keyboard is open, for a blurred post, when the current activity is
     * finished, or after release.
     */
    public void clickVideo(PersonaDynamicRespond respond, View parent, String icon, String url) {
        if (parent == null) return;
        parent.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            if (isOpenGaoSi(respond)) {
                ToastUtil.showToast("正在审核中");
                return;
            }
            Activity act = ZyBaseAgent.getActivity();
            if (AppUtils.isPageFinish(act)) {
                return;
            }
            if (videoPageManager == null || respond == null) return;

            // 是否在线
            String updateTime = respond.getUpdateTime();
            boolean isOnline = false;
            if (!TextUtils.isEmpty(updateTime)) {
                if (updateTime != null && updateTime.contains("在线")) {
                    isOnline = true;
                }
            }
            VideoPlayInfo playInfo = new VideoPlayInfo(respond.getUserId(), respond.getIconUrl(),
                    respond.getName(), isOnline, respond.getLastActiveTime(), icon, icon,
                    true, 0, respond.getSex(), false, "", "");
            playInfo.setVolume(respond.getShareCount());// 宽
            playInfo.setPosition(respond.getViewCount());// 高
            videoPageManager.openVideoPage(playInfo, icon, url, getSource());
        });
    }

    /**
     * Picks the scale from the stored width (getShareCount) and height (getViewCount): 2 for
     * landscape at least 1.2 times wider, 3 for portrait at least 1.2 times taller, otherwise 1. A
     * missing side gives 3. Example: 1080 by 720 has ratio 1.5 and gives 2; 1000 by 900 has ratio
     * 1.11 and gives 1.
     */
    private int calculateScale(PersonaDynamicRespond respond) {
        int scale = 1;
        int width = respond.getShareCount();
        int height = respond.getViewCount();
        if (width == 0 || height == 0) return 3;
        if (width > height) { // 横图
            float ratio = (float) width / height;
            if (ratio >= 1.2) {
                scale = 2;
            }
        } else if (height > width) { // 竖图
            float ratio = (float) height / width;
            if (ratio >= 1.2) {
                scale = 3;
            }
        }
        return scale;
    }

    /**
     * UI10 and UI1 show the topic row even for an address alone and put the address in it. Other
     * types show only topics here and hide the second address view.
     */
    public void loadTopic(VH holder, PersonaDynamicRespond respond) {
        FlexboxLayout dynamicTabTopicFl = (FlexboxLayout) holder.getUserView(R.id.dynamicTabTopicFl);
        TextView dynamicTabAddress2 = (TextView) holder.getUserView(R.id.dynamicTabAddress2);// 地址需要动态判断UI样式
        List<DynamicDetailTopicInfo> topic = respond.getTopics();
        // 话题通过样式判断
        switch (InitConfig.UI_TYPE) {
            case UI10:
            case UI1:
                if ((topic == null || topic.isEmpty()) && TextUtils.isEmpty(respond.getAddress())) {
                    dynamicTabTopicFl.setVisibility(View.GONE);
                    dynamicTabAddress2.setVisibility(View.GONE);
                } else {
                    dynamicTabTopicFl.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(respond.getAddress())) {
                        dynamicTabAddress2.setVisibility(View.VISIBLE);
                        dynamicTabAddress2.setText(respond.getAddress());// 地址
                    } else {
                        dynamicTabAddress2.setVisibility(View.GONE);
                    }
                    loadTopicView(holder, respond);
                }
                break;
            default:
                dynamicTabAddress2.setVisibility(View.GONE);
                if (topic == null || topic.isEmpty()) {
                    dynamicTabTopicFl.setVisibility(View.GONE);
                } else {
                    dynamicTabTopicFl.setVisibility(View.VISIBLE);
                    loadTopicView(holder, respond);
                }
                break;
        }
    }

    /**
     * Fills the container's fixed child views in order, so topics beyond the number of children
     * are not shown. Tapping a topic builds a TopicSquareData from it and opens the topic details.
     */
    private void loadTopicView(VH holder, PersonaDynamicRespond respond) {
        FlexboxLayout dynamicTabTopicContainer = (FlexboxLayout) holder.getUserView(R.id.dynamicTabTopicContainer);
        List<DynamicDetailTopicInfo> topicList = respond.getTopics();
        if (topicList == null || topicList.isEmpty()) {
            dynamicTabTopicContainer.setVisibility(View.GONE);
            return;
        }
        dynamicTabTopicContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < dynamicTabTopicContainer.getChildCount(); i++) {
            View child = dynamicTabTopicContainer.getChildAt(i);
            child.setVisibility(View.GONE);
            if (i < topicList.size()) {
                DynamicDetailTopicInfo info = topicList.get(i);
                String topicContent = info.getTopicName();
                child.setVisibility(View.VISIBLE);
                TextView textView = (TextView) child.findViewById(R.id.dynamicTabTopicContent);
                textView.setText(topicContent);
                child.findViewById(R.id.dynamicTopicLl).setOnClickListener(v -> {
                    TopicSquareData data = new TopicSquareData(info.getTopicId(), topicContent, info.getCover(), info.getDescription(), info.getStartTime(), info.getEndTime(), "", 0);
                    Activity act = (Activity) activityRef.get();
                    if (act == null) {
                        return;
                    }
                    MFGT.INSTANCE.gotoTopicDetailsAt(act, data);
                });
            }
        }
    }

    /**
     * Mode 5 hides the row's own like bar and uses the one in parentView. UI6, UI21, UI17 and UI2
     * use the second like set and put the publish time in the first count view; if that second set
     * is missing, nothing is bound.
     */
    public void loadLikeCount(VH holder, PersonaDynamicRespond respond) {
        View parent = null;
        TextView dynamicTabLikeCount;
        ImageView dynamicTabLikeIcon;
        View dynamicTabLikeParent;
        if (flag == 5) {
            parent = parentView;
            View dynamicTabLikeCommentParent = holder.getUserView(R.id.dynamicTabLikeCommentParent);
            dynamicTabLikeCommentParent.setVisibility(View.GONE);
        } else {
            parent = holder.getUserView(R.id.dynamicTabLikeCommentParent);
            parent.setVisibility(View.VISIBLE);
        }
        dynamicTabLikeIcon = (ImageView) parent.findViewById(R.id.dynamicTabLikeIcon);
        dynamicTabLikeCount = (TextView) parent.findViewById(R.id.dynamicTabLikeCount);
        dynamicTabLikeParent = parent.findViewById(R.id.dynamicTabLikeParent);

        if (flag == 5) {// 动态详情页面
            if (dynamicTabLikeIcon != null && dynamicTabLikeCount != null) {
                updateLikeState(dynamicTabLikeIcon, dynamicTabLikeCount, respond);
                clickLike(dynamicTabLikeParent, dynamicTabLikeIcon, dynamicTabLikeCount, respond);
            }
            return;
        }
        ImageView dynamicTabLikeIcon2 = (ImageView) parent.findViewById(R.id.dynamicTabLikeIcon2);
        TextView dynamicTabLikeCount2 = (TextView) parent.findViewById(R.id.dynamicTabLikeCount2);
        View dynamicTabLikeParent2 = parent.findViewById(R.id.dynamicTabLikeParent2);
        switch (InitConfig.UI_TYPE) {
            case UI6:
            case UI21:
            case UI17:
            case UI2:
                if (dynamicTabLikeIcon2 != null && dynamicTabLikeCount2 != null) {
                    dynamicTabLikeIcon.setVisibility(View.GONE);
                    String timeDesc = respond.getTimeDesc();
                    String displayPublicTime = !SwitchHelper.INSTANCE.diffShowDynamic() || TextUtils.isEmpty(timeDesc)
                            ? respond.getAuthorName()
                            : timeDesc;
                    dynamicTabLikeCount.setText(displayPublicTime);// 发布时间
                    dynamicTabLikeParent2.setVisibility(View.VISIBLE);
                    updateLikeState(dynamicTabLikeIcon2, dynamicTabLikeCount2, respond);
                    clickLike(dynamicTabLikeParent2, dynamicTabLikeIcon2, dynamicTabLikeCount2, respond);
                    break;
                }
                return;
            default:
                if (dynamicTabLikeIcon != null && dynamicTabLikeCount != null) {
                    updateLikeState(dynamicTabLikeIcon, dynamicTabLikeCount, respond);
                    clickLike(dynamicTabLikeParent, dynamicTabLikeIcon, dynamicTabLikeCount, respond);
                }
                break;
        }
    }

    /**
     * An open keyboard is only closed; otherwise the tap toggles the like.
     */
    private void clickLike(View dynamicTabLikeParent, ImageView dynamicTabLikeIcon, TextView dynamicTabLikeCount, PersonaDynamicRespond respond) {
        dynamicTabLikeParent.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            clickLikeIcon(dynamicTabLikeIcon, dynamicTabLikeCount, respond);
        });
    }

    /**
     * Sends a like (type 1) or a cancel (type 2). On success it flips the liked state, moves the
     * count and redraws. Example: "12" liked becomes "13", while a count that AppUtils.stringToInt
     * turns into -1 is left as it is. After a like, the icon pops to 1.3 times its size over 800
     * ms if it is still on screen.
     */
    public void clickLikeIcon(ImageView likeIv, TextView view1, PersonaDynamicRespond respond) {
        Activity act = (Activity) activityRef.get();
        if (act == null) return;
        AppUtil.trackEvent(act, "click_Thumbs-upBT_InMomentsTab");
        int type;
        if (respond.getLiked()) {// 取消
            type = 2;
        } else {
            type = 1;// 点赞一次
        }
        // The mode is read at tap time, because release resets flag to 0 before the response may
        // arrive.
        int mFlag = flag;
        RequestManager.dynamicLike(new likeDynamicRequest(AppUtils.getUserId(), respond.getDynamicId(), type), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int page) {
                super.onFail(msg, code, page);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object data, String message, int code, int page) {
                super.onSuccess(data, message, code, page);
                if (released) {
                    return;
                }
                if (respond.getLiked()) { // 取消成功
                    respond.setLiked(false);
                } else {
                    respond.setLiked(true);
                }
                // getNickname holds the like count text here.
                String likeCount = respond.getNickname();

                int count = AppUtils.stringToInt(likeCount);
                if (count != -1) {
                    if (respond.getLiked()) {
                        count = count + 1;
                    } else {
                        count = count - 1;
                    }
                    likeCount = String.valueOf(count);
                    respond.setNickname(likeCount);
                    refreshRespond(respond);
                }
                // 点赞数超过1W时刷新
                if (!TextUtils.isEmpty(likeCount) && likeCount.contains("w")) {
                    refreshRespond(respond);
                }

                if (respond.getLiked()) {
                    if (likeIv.isAttachedToWindow()) {
                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(likeIv, "scaleX", 1f, 1.3f, 1f);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(likeIv, "scaleY", 1f, 1.3f, 1f);
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator); //两个动画同时开始
                        animatorSet.setDuration(800);//动画时间
                        animatorSet.start();//启动动画
                    }
                }
                // In mode 5 the detail page data is also reloaded.
                if (mFlag == 5) { // 动态详情页面刷新
                    DynamicDetailPageData.load(AppUtils.getUserId(), respond.getDynamicId());
                }
            }
        });
    }

    /**
     * Shows the count and the liked or unliked icon; the text color follows the UI type, and UI13
     * and UI24 keep the layout's color.
     */
    private void updateLikeState(ImageView dynamicTabLikeIcon, TextView dynamicTabLikeCount, PersonaDynamicRespond respond) {
        dynamicTabLikeCount.setText(respond.getNickname());
        if (respond.getLiked()) {// 已点赞
            dynamicTabLikeIcon.setBackgroundResource(R.mipmap.threexdjy_like_dynamic_icon);
            switch (InitConfig.UI_TYPE) {
                case UI20:
                    dynamicTabLikeCount.setTextColor(Color.parseColor("#F41E9B"));
                    break;
                case UI13:
                case UI24:
                    break;
                default:
                    dynamicTabLikeCount.setTextColor(AppUtils.getColor(R.color.main_color));
                    break;
            }
        } else {// 没点赞
            dynamicTabLikeIcon.setBackgroundResource(R.mipmap.threexdjy_unlike_dynamic_icon);
            switch (InitConfig.UI_TYPE) {
                case UI19:
                    dynamicTabLikeCount.setTextColor(Color.parseColor("#80FFFFFF"));
                    break;
                case UI13:
                case UI24:
                    break;
                default:
                    dynamicTabLikeCount.setTextColor(AppUtils.getColor(R.color.main_color_default));
                    break;
            }
        }
    }

    /**
     * In mode 5 this binds the activity's comment bar, and in other modes the row's own. A tap in
     * mode 5 asks the detail page to open its input by passing 1 to its callback; elsewhere an
     * open keyboard is only closed.
     */
    public void loadComment(VH holder, PersonaDynamicRespond respond) {
        int count = respond.getLikeCount(); // 评论数
        TextView dynamicTabCommentCount = null;
        ImageView dynamicTabCommentIcon = null;
        View parent = null;
        if (flag == 5) {
            Activity activity = (Activity) activityRef.get();
            if (activity == null) return;
            dynamicTabCommentCount = activity.findViewById(R.id.dynamicTabCommentCount);
            dynamicTabCommentIcon = activity.findViewById(R.id.dynamicTabCommentIcon);
            parent = activity.findViewById(R.id.dynamicTabCommentParent);
        } else {
            dynamicTabCommentCount = (TextView) holder.getUserView(R.id.dynamicTabCommentCount);
            dynamicTabCommentIcon = (ImageView) holder.getUserView(R.id.dynamicTabCommentIcon);
            parent = holder.getUserView(R.id.dynamicTabCommentParent);
        }
        if (dynamicTabCommentIcon == null || dynamicTabCommentCount == null) {
            return;
        }
        dynamicTabCommentCount.setText(String.valueOf(count));
        parent.setOnClickListener(v -> {
            if (flag == 5) {// 动态详情页面 去评论
                CallbackInt commentCallback = DynamicDetailPageData.getDynamicCommentCallback();
                if (commentCallback != null) {
                    commentCallback.onBack(1);
                }
                return;
            } else {
                View dynamicTabLine = holder.getUserView(R.id.dynamicTabLine);
                int[] location = new int[2];
                dynamicTabLine.getLocationOnScreen(location);
                int top = location[1];
                if (keyboardHelper != null && keyboardHelper.isShow()) {
                    keyboardHelper.close();
                    return;
                }
                clickComment(holder, respond, count, top);
            }
        });
    }

    /**
     * Posts with comments open the detail page, after registering a callback that copies the
     * counts and like state back and redraws through a weak reference. Posts without comments open
     * the inline input instead.
     */
    public void clickComment(VH holder, PersonaDynamicRespond respond, int count, int top) {
        if (count > 0 && flag != 5) {
            WeakReference weak = new WeakReference(DynamicTabAdapter.this);
            DynamicDetailPageData.setLikeCommentBack((commentCount, likeCount, isLike) -> {
                respond.setNickname(likeCount);
                respond.setLikeCount(commentCount);
                respond.setLiked(isLike);
                DynamicTabAdapter adapter = (DynamicTabAdapter) weak.get();
                if (adapter != null) {
                    adapter.refreshRespond(respond);
                }
            });
            startDynamicDetail(respond);
        } else {
            Activity act = (Activity) activityRef.get();
            if (act == null) return;
            View parent;
            // Modes 1 and 2 look for the input in parentView, other modes in the activity; without
            // it the tap does nothing.
            if (flag == 2 || flag == 1) {// 动态广场 动态喜欢
                parent = parentView.findViewById(R.id.dynamicCommentInputParent);
            } else {// 去评论
                parent = act.findViewById(R.id.dynamicCommentInputParent);
            }
            if (parent == null) return;
            // Stretches the bottom row to the value from AppUtils.getHeightPx before the input
            // shows; keyboard state 3 shrinks it back to 0.
            int width = AppUtils.getHeightPx(act);
            updateBottomView(width);
            parent.setVisibility(View.VISIBLE);
            commentInput = (EditText) parent.findViewById(R.id.dynamicCommentInput);
            View dynamicTabLine = holder.getUserView(R.id.dynamicTabLine);
            CommentInputManager commentInputManager = new CommentInputManager();
            if (keyboardHelper == null) {
                keyboardHelper = new SoftKeyBoardHelper();
            }
            // The input manager receives the shared keyboard helper, so every other tap handler
            // sees the same keyboard state.
            commentInputManager.init(act, parentView, recyclerView, dynamicTabLine, 0, 0, "期待你的热评...", respond.getDynamicId(), "", true, flag, keyboardHelper);
            commentInputManager.setCallback((comment, flag) -> { // 点击发送
                if (flag == 1) {// 发送
                    sendComment(holder, act, commentInput, respond);
                }
            });
            commentInputManager.setKeyBoardCallback(keyboardState -> {
                if (keyboardState == 3) {
                    updateBottomView(0);
                }
            });
        }
    }

    /**
     * Sends the input text as a comment; on success it adds one to the comment count, redraws and
     * closes the keyboard.
     */
    private void sendComment(VH holder, Activity act, EditText commentInput, PersonaDynamicRespond respond) {
        String edit = AppUtils.getEditText(commentInput);
        // 提交后刷新
        RequestManager.commitComment(new DynamicCommentRequest(AppUtils.getUserId(), respond.getDynamicId(), null, edit), new RequestBack() {
            @Override
            public void onSuccess(Object data, String message, int code, int page) {
                super.onSuccess(data, message, code, page);
                if (released) {
                    return;
                }
                respond.setLikeCount(respond.getLikeCount() + 1);// 更新评论数量
                refreshRespond(respond);
                if (keyboardHelper != null) keyboardHelper.close();
                if (page == 5) {// 刷新动态页面
                    DynamicDetailPageData.load(respond.getUserId(), respond.getDynamicId());
                }
            }
        });
    }

    /**
     * Passes the post id, the poster id, the full post object and familyType to the detail page.
     */
    public void startDynamicDetail(PersonaDynamicRespond respond) {
        Activity act = (Activity) activityRef.get();
        if (act == null) return;
        Intent intent = new Intent(act, DynamicDetailPage.class);
        intent.putExtra("dynamicId", respond.getDynamicId());
        intent.putExtra("dynamicUserId", respond.getUserId());
        intent.putExtra("dynamicUserInfo", respond);
        intent.putExtra("familyType", familyType);
        AppUtils.startActivity(act, intent, false);
    }

    // 绑定数据，方便回收的时候获取数据
    public void binderData(VH holder, PersonaDynamicRespond respond) {
        View parent = holder.getUserView(R.id.dynamicTabViewParent);
        ((LinearLayout) parent).setTag(respond);
    }

    /**
     * Mode 3 only: shows the delete icon and wires it to the confirm dialog.
     */
    public void deleteDynamic(VH holder, PersonaDynamicRespond respond) {
        if (flag != 3) {
            return;
        }
        Activity activity = (Activity) activityRef.get();
        if (activity == null) return;
        ImageView iv = (ImageView) holder.getUserView(R.id.dynamicTabDeleteIv);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(v -> {
            if (keyboardHelper != null && keyboardHelper.isShow()) {
                keyboardHelper.close();
                return;
            }
            clickDelete(respond);
            AppUtil.trackEvent(activity, "click_DeleteMoments_InMyMomentsList");
        });
    }

    private void clickDelete(PersonaDynamicRespond info) {
        Activity activity = (Activity) activityRef.get();
        if (activity == null) return;
        // Only choice 1 deletes. On success the owner's page data drops the post; on failure a
        // toast asks the user to retry.
        new DialogHelper().deleteDynamic(activity, choice -> {
            if (choice != 1) {
                return;
            }
            RequestDeleteDynamic deleteDynamic = new RequestDeleteDynamic();
            deleteDynamic.request(AppUtils.getUserId(), info.getDynamicId(), new RequestCallback() {
                @Override
                public void onSuccess(Object obj, String msg, int code, int page) {
                    AppUtil.showToast(ZyBaseAgent.getActivity(), "删除成功");
                    if (selfPageData != null) {
                        selfPageData.delete(info.getDynamicId());
                    }
                }

                @Override
                public void onFail(String msg, int code, int page) {
                    AppUtil.showToast(ZyBaseAgent.getActivity(), "删除失败，请重试");
                }
            });
        });
    }

    // 仅作用于动态个人主页
    public void commentPermission(VH holder, PersonaDynamicRespond respond) {
        // A permission value of 1 shows private comments; any other value shows public comments.
        if (flag != 3) {
            return;
        }
        TextView tv = (TextView) holder.getUserView(R.id.dynamicTabCommentPermissionTv);
        holder.getUserView(R.id.dynamicTabCommentLl).setVisibility(View.VISIBLE);
        if (respond.getCommentPermission() == 1) {// 私密评论
            tv.setText("私密评论");
        } else {
            tv.setText("公开评论");
        }
    }

    /**
     * UI19 and UI20 make the main line transparent and stop there. Mode 5 uses the second line and
     * other modes the main line, which is transparent on the square and liked pages for UI9, UI15,
     * UI16, UI2 and UI19. UI9, UI15 and UI16 also show their own line, but only on those two
     * pages.
     */
    public void loadSplitLine(VH holder) {
        View dynamicTabLine = holder.getUserView(R.id.dynamicTabLine);
        View dynamicTabLine2 = holder.getUserView(R.id.dynamicTabLine2);
        if (InitConfig.UI_TYPE == AppUiType.UI19 || InitConfig.UI_TYPE == AppUiType.UI20) {
            dynamicTabLine.setBackgroundColor(AppUtils.getColor(R.color.transparent));
            return; // UI19 UI20 动态内容之间的分割线去掉
        }
        if (flag == 5) {// 动态详情页面
            dynamicTabLine.setVisibility(View.GONE);
            dynamicTabLine2.setVisibility(View.VISIBLE);
        } else {
            dynamicTabLine.setVisibility(View.VISIBLE);
            dynamicTabLine2.setVisibility(View.GONE);
            if (ZyBaseAgent.getActivity() != null) {
                switch (InitConfig.UI_TYPE) {
                    case UI9:
                    case UI15:
                    case UI16:
                    case UI2:
                    case UI19:
                        if (flag == 1 || flag == 2) {// 动态喜欢或者动态广场
                            dynamicTabLine.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                        } else {
                            dynamicTabLine.setBackgroundColor(AppUtils.getColor(R.color.color_F2F2F7));
                        }
                        break;
                    default:
                        dynamicTabLine.setBackgroundColor(AppUtils.getColor(R.color.color_F2F2F7));
                        break;
                }
            }
        }
        switch (InitConfig.UI_TYPE) {
            case UI9:
            case UI15:
            case UI16:
                View dynamicTabLineUI9 = holder.getUserView(R.id.dynamicTabLineUI9);
                //需要判断当前是不是动态喜欢或者动态广场页面，只有在相对应页面才需要显示分割线
                if (flag == 1 || flag == 2) {
                    dynamicTabLineUI9.setVisibility(View.VISIBLE);
                } else {
                    dynamicTabLineUI9.setVisibility(View.GONE);
                }
                break;
            case UI19:
                dynamicTabLine.setBackgroundColor(AppUtils.getColor(R.color.transparent));
                break;
        }
    }

    /**
     * Tapping the body opens the detail page, except in mode 5 and for blurred posts. Outside mode
     * 3 it also registers the profile callback that clears the accost state. The like and comment
     * callback copies counts back from the detail page and redraws.
     */
    public void otherViewClick(VH holder, PersonaDynamicRespond respond) {
        View dynamicTabClickView = holder.getUserView(R.id.dynamicTabClickView);
        dynamicTabClickView.setOnClickListener(v -> {
            if (flag == 5) {
                return;
            }
            if (isOpenGaoSi(respond)) {
                ToastUtil.showToast("正在审核中");
                return;
            }
            if (flag != 3) {
                if (keyboardHelper != null && keyboardHelper.isShow()) {
                    keyboardHelper.close();
                    return;
                }
                // 个人主页回调
                WeakReference weak = new WeakReference(DynamicTabAdapter.this);
                PersonaHomePageData.setHomeCallback(status -> {
                    respond.setAccost(false);
                    DynamicTabAdapter adapter = (DynamicTabAdapter) weak.get();
                    if (adapter != null) {
                        adapter.refreshRespond(respond);
                    }
                    PersonaHomePageData.onDestroy();
                });
            }
            // 动态点赞评论
            WeakReference weak = new WeakReference(DynamicTabAdapter.this);
            DynamicDetailPageData.setLikeCommentBack((commentCount, likeCount, isLike) -> {
                respond.setNickname(likeCount);
                respond.setLikeCount(commentCount);
                respond.setLiked(isLike);
                DynamicTabAdapter adapter = (DynamicTabAdapter) weak.get();
                if (adapter != null) {
                    adapter.refreshRespond(respond);
                }
            });
            // 去动态详情
            startDynamicDetail(respond);
        });
    }

    /**
     * Mode 3 only: shows the review marker while review status is 0.
     */
    public void updateReview(VH holder, PersonaDynamicRespond respond) {
        if (flag != 3) {// 动态个人主页
            return;
        }
        View viewById = holder.getUserView(R.id.dynamicReview);
        if (respond.getReviewStatus() == 0) {
            viewById.setVisibility(View.VISIBLE);
        } else {
            viewById.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the next loadContent call skip one bind, leaving the text untouched.
     */
    public void setDetailUpdate(boolean detailUpdate) {
        isDetailUpdate = detailUpdate;
    }

    /**
     * Combined UI10 header: the love story and topic parts are each shown and loaded when HomeInit
     * allows them, and hidden otherwise.
     */
    public void loadTopicEnterUI10(VH holder) {
        View loveStoryBg = holder.getUserView(R.id.loveStoryBgUI10);
        if (HomeInit.showLoveStory()) {// 爱情故事加载
            loveStoryBg.setVisibility(View.VISIBLE);
            loadLoveUi10(holder);
        } else {
            // 不展示爱情故事view布局
            loveStoryBg.setVisibility(View.GONE);
        }
        View dyTopicTitleBg = holder.getUserView(R.id.dyTopicTitleBg);
        if (HomeInit.showTopicEnter()) {// 话题加载
            dyTopicTitleBg.setVisibility(View.VISIBLE);
            dyTopicTitleBg.setOnClickListener(v -> {
                MFGT.INSTANCE.gotoTopicSquareAt(ZyBaseAgent.getActivity());
            });
            loadTopicUI10(holder);
        } else {
            // 不展示话题view布局
            dyTopicTitleBg.setVisibility(View.GONE);
        }
    }

    // 加载爱情故事数据
    public void loadLoveUi10(VH holder) {
        // Always hands three image URLs to the carousel, each taken from getTextI or from getTextJ
        // when that is empty. One entry repeats three times, two entries give first, second,
        // second, and more entries use the first three. Tapping the card opens the first entry,
        // and an empty list still builds the carousel with no pages.
        List listImg = new ArrayList<>();
        LoveStoryEnterData.getData(data -> {
            if (released) {
                return;
            }
            if (data == null) return;
            if (!(data instanceof LoveStoryEnterInfoRespond)) return;
            LoveStoryEnterInfoRespond respond = (LoveStoryEnterInfoRespond) data;
            List<LoveStoryEnterInfoDetail> list = respond.getDetails();
            if (list == null) return;
            if (list.size() > 0) {
                if (list.size() == 1) {
                    String url = list.get(0).getTextI();
                    if (TextUtils.isEmpty(url)) {
                        url = list.get(0).getTextJ();
                    }
                    listImg.add(url);
                    listImg.add(url);
                    listImg.add(url);
                } else if (list.size() == 2) {
                    String url1 = list.get(0).getTextI();
                    if (TextUtils.isEmpty(url1)) {
                        url1 = list.get(0).getTextJ();
                    }
                    String url2 = list.get(1).getTextI();
                    if (TextUtils.isEmpty(url2)) {
                        url2 = list.get(1).getTextJ();
                    }
                    listImg.add(url1);
                    listImg.add(url2);
                    listImg.add(url2);
                } else {
                    String url1 = list.get(0).getTextI();
                    if (TextUtils.isEmpty(url1)) {
                        url1 = list.get(0).getTextJ();
                    }
                    String url2 = list.get(1).getTextI();
                    if (TextUtils.isEmpty(url2)) {
                        url2 = list.get(1).getTextJ();
                    }
                    String url3 = list.get(2).getTextI();
                    if (TextUtils.isEmpty(url3)) {
                        url3 = list.get(2).getTextJ();
                    }
                    listImg.add(url1);
                    listImg.add(url2);
                    listImg.add(url3);
                }

                View loveStoryBgUI10 = holder.getUserView(R.id.loveStoryBgUI10);
                loveStoryBgUI10.setOnClickListener(v -> {
                    CacheData3.INSTANCE.setShareLoveHomeUrl(list.get(0).getTextN());
                    AppUtils.startActivity(ZyBaseAgent.getActivity(), LoveStoryHomeWeb.class, false);
                    AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_lovestoryBT_inDynamicPage");
                });
            }
            BannerViewPager mBannerView = (BannerViewPager) holder.getUserView(R.id.dyLoveBannerVp);
            mBannerView.setAdapter(new DyLoveImgAdapter())
                    .setRevealWidth(AppUtils.dip2px(13), AppUtils.dip2px(13))
                    .setPageStyle(4, 0.4f)
                    .setScrollDuration(500)
                    .setRoundCorner(8)
                    .setIndicatorVisibility(View.GONE)
                    .create(listImg);
        });
    }

    // 加载话题数据
    public void loadTopicUI10(VH holder) {
        // Fills the UI10 topic strip as a horizontal list; a null or empty response hides it.
        RecyclerView topicRl = (RecyclerView) holder.getUserView(R.id.topicEnterRlUI10);
        RequestManager.topicList(1, new RequestBack() {
            @Override
            public void onSuccess(Object data, String message, int code, int page) {
                super.onSuccess(data, message, code, page);
                if (released || activityRef == null) {
                    return;
                }
                if (data == null) {
                    topicRl.setVisibility(View.GONE);
                    return;
                }
                if (!(data instanceof TopicSquareList)) {
                    return;
                }
                TopicSquareList list = (TopicSquareList) data;
                if (list.getTopics() == null || list.getTopics().size() == 0) {
                    topicRl.setVisibility(View.GONE);
                    return;
                }
                if (topicRl == null) {
                    topicRl.setVisibility(View.GONE);
                    return;
                }
                Activity act = (Activity) activityRef.get();
                if (act == null) {
                    return;
                }
                topicRl.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(act, RecyclerView.HORIZONTAL, false);
                topicRl.setNestedScrollingEnabled(false);
                topicRl.setLayoutManager(manager);
                topicRl.setAdapter(new TopicEnterAdapterUi10(list.getTopics()));
                topicRl.setHasFixedSize(true);
            }
        });
    }

    /**
     * Stops the love story banner and drops its page transformer while the page is paused.
     */
    public void onPause() {
        if (bannerLoveStory != null) {
            bannerLoveStory.isAutoLoop(false);
            bannerLoveStory.stop();
            bannerLoveStory.getViewPager2().setPageTransformer(null);
        }
    }

    /**
     * Restarts looping and sets a fresh depth transformer, clearing the old one first.
     */
    public void onResume() {
        if (bannerLoveStory != null) {
            bannerLoveStory.isAutoLoop(true);
            bannerLoveStory.start();
            ViewPager2 viewPager2 = bannerLoveStory.getViewPager2();
            viewPager2.setPageTransformer(null);
            viewPager2.setPageTransformer(new DepthPageTransformer2(viewPager2));
        }
    }

    /**
     * Reuses the cached entries and the last shown index when present; otherwise fetches them,
     * caches them and starts from the first entry.
     */
    private void loadLoveStoryUi14(VH holder) {
        if (loveStoryListUi14 != null && !loveStoryListUi14.isEmpty()) {
            bindLoveStoryUi14(holder, loveStoryListUi14, currentLoveIndexUi14);
            return;
        }
        LoveStoryEnterData.getData(data -> {
            // Does nothing once released.
            if (released) return;
            if (!(data instanceof LoveStoryEnterInfoRespond)) return;
            List<LoveStoryEnterInfoDetail> list = ((LoveStoryEnterInfoRespond) data).getDetails();
            if (list == null || list.isEmpty()) return;
            loveStoryListUi14 = list;
            currentLoveIndexUi14 = 0;
            bindLoveStoryUi14(holder, list, currentLoveIndexUi14);
        });
    }

    /**
     * Builds a looping, autoplaying carousel from each entry's image URL, skipping entries without
     * one, and shows initIndex without animation. The page callback keeps currentLoveIndexUi14,
     * the adapter highlight and the side panel in step.
     */
    private void bindLoveStoryUi14(VH holder, List list, int initIndex) {
        BannerViewPager banner = (BannerViewPager) holder.getUserView(AppUtils.getViewId("dyLoveBannerVpUi14"));
        if (banner == null || list == null || list.isEmpty()) return;
        List listImg = new ArrayList();
        for (Object item : list) {
            LoveStoryEnterInfoDetail info = (LoveStoryEnterInfoDetail) item;
            String url = info.getTextI();
            if (TextUtils.isEmpty(url)) {
                url = info.getTextJ();
            }
            if (!TextUtils.isEmpty(url)) listImg.add(url);
        }
        if (listImg.isEmpty()) return;
        loveStoryUi14BannerAdapter = new DyLoveImgAdapter(6);
        loveStoryUi14BannerAdapter.setCurrentPosition(initIndex);
        banner.setAdapter(loveStoryUi14BannerAdapter)
                .setRevealWidth(AppUtils.dip2px(43f), AppUtils.dip2px(54f))
                .setPageStyle(2)
                .setScrollDuration(500)
                .setIndicatorVisibility(View.GONE)
                .setCanLoop(true)
                .setAutoPlay(true)
                .setRoundCorner(6)
                .create(listImg);
        banner.setCurrentItem(initIndex, false);
        updateLoveStoryLeftUi14(holder, list, initIndex);
        // Unregisters through the previously bound carousel before keeping the new one, so only
        // one page callback stays registered.
        if (loveStoryUi14Banner != null && loveStoryUi14PageCallback != null) {
            loveStoryUi14Banner.registerOnPageChangeCallback(null);
        }
        loveStoryUi14Banner = banner;
        loveStoryUi14PageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (released || list.isEmpty()) return;
                // Looping pages count past the end of the list, so the real entry is the position
                // modulo the list size. Example: 3 entries and page 7 give entry 1.
                int realIndex = position % list.size();
                currentLoveIndexUi14 = realIndex;
                if (loveStoryUi14BannerAdapter != null) {
                    loveStoryUi14BannerAdapter.setCurrentPosition(realIndex);
                }
                updateLoveStoryLeftUi14(holder, list, realIndex);
            }
        };
        banner.registerOnPageChangeCallback(loveStoryUi14PageCallback);
        banner.setOnPageClickListener((view, position) -> {
            // Taps open the entry under the tapped page, using the same modulo mapping.
            if (released || list.isEmpty()) return;
            int realIndex = position % list.size();
            LoveStoryEnterInfoDetail item = (LoveStoryEnterInfoDetail) list.get(realIndex);
            CacheData3.INSTANCE.setShareLoveHomeUrl(item.getTextN());
            AppUtils.startActivity(ZyBaseAgent.getActivity(), LoveStoryHomeWeb.class, false);
        });
        // The more link opens whichever story the page callback last marked as current.
        View moreView = holder.getUserView(AppUtils.getViewId("loveStoryMore"));
        moreView.setOnClickListener(v -> {
            LoveStoryEnterInfoDetail item = (LoveStoryEnterInfoDetail) list.get(currentLoveIndexUi14);
            CacheData3.INSTANCE.setShareLoveHomeUrl(item.getTextN());
            AppUtils.startActivity(ZyBaseAgent.getActivity(), LoveStoryHomeWeb.class, false);
        });
    }

    /**
     * Fills the side panel for one entry: two round icons, the text, and the progress with '#'
     * removed. Indexes outside the list are ignored.
     */
    private void updateLoveStoryLeftUi14(VH holder, List list, int index) {
        if (list == null || list.isEmpty() || index < 0 || index >= list.size()) return;
        LoveStoryEnterInfoDetail item = (LoveStoryEnterInfoDetail) list.get(index);
        ImageView icon1 = (ImageView) holder.getUserView(R.id.loveStoryEnterIconSmall1);
        ImageView icon2 = (ImageView) holder.getUserView(R.id.loveStoryEnterIconSmall2);
        TextView content = (TextView) holder.getUserView(R.id.loveStoryEnterContent);
        TextView progress = (TextView) holder.getUserView(R.id.loveStoryEnterProgress);
        if (icon1 != null) {
            GlideUtilNew.loadCircle(icon1, item.getTextB());
        }
        if (icon2 != null) {
            GlideUtilNew.loadCircle(icon2, item.getTextC());
        }
        if (content != null) {
            content.setText(item.getTextH());
        }
        if (progress != null) {
            String storyProgress = item.getTextG();
            if (!TextUtils.isEmpty(storyProgress) && storyProgress.contains("#")) {
                storyProgress = storyProgress.replace("#", "");
            }
            progress.setText(storyProgress);
        }
    }

}
