/*
 * Drives a love-story contribution page: a back-confirm dialog, a grid of photo slots (or one
 * video slot), an optional wedding photo shown for type 4, and a text box. All chosen paths,
 * picked media, uploaded names and the upload state live in the static methods of
 * LoveStoryUploadPageData, so every listener reads the current values when it fires. Each edit
 * calls updateCommitView, and pressing the enabled commit button finishes the activity and starts
 * publishLoveStory on a new thread. Publishing runs as a callback chain: compress the video if one
 * is chosen, upload the wedding photo, upload the photos one by one or the single video, then send
 * a LoveStoryRequest. Paths containing "http" are remote items from an earlier rejected story;
 * they are not uploaded again, and their stored names come from the not-pass info. Progress is
 * posted to the main handler and reported through progressCallback as a percent, 100 on success or
 * -1 on failure.
 */
package zyxd.fish.live.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.callenia.baselibrary.bean.LoveStoryNotPassInfo;
import com.callenia.baselibrary.bean.LoveStoryRequest;
import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.callback.CallbackFloat;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackListStringMedia;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.manager.UploadState;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.KeyBordManager;
import com.callenia.baselibrary.utils.UploadMediaManager;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.PictureSelectorUtils;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.callback.CallBackObj;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.FileUtil;
import zyxd.fish.live.utils.ToastUtil;
import zyxd.fish.live.utils.UploadListener;
import zyxd.fish.live.utils.UploadUtils;
import zyxd.fish.live.utils.VideoUtil;

public class LoveStoryUploadPageManager implements LoveStoryUploadPageImpl {
    private final String TAG = "ShareLovePageManager_";
    /**
     * Receives upload progress on the main thread; while it is null, startUpdateUploadProgress
     * drops every update.
     */
    private CallbackInt progressCallback;

    /**
     * Must be set before publishing for any progress to reach the caller, because the upload keeps
     * running after the page has finished.
     */
    public void setProgressCallback(CallbackInt callback) {
        progressCallback = callback;
    }

    @Override
    public void initBackOut(Activity activity) {
        // The back control opens the confirm dialog instead of closing the page, so leaving always
        // needs a second tap.
        AppUtil.initBackView(activity, LoveStoryUploadPageData.getTitle(), 0, false, type -> startBackOut(activity));
    }

    @Override
    public void startBackOut(Activity activity) {
        // Not cancelable, so only the two buttons close it; it is full width and slides in from
        // the bottom.
        AlertDialog cancelDialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_dialog_title_button_red)
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .create();

        TextView dialogCancel = cancelDialog.findViewById(R.id.dialogCancel);
        // Any exception from dismissing is printed and swallowed so a late tap cannot crash the
        // page.
        dialogCancel.setOnClickListener(v -> {
            try {
                cancelDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        TextView dialogSure = cancelDialog.findViewById(R.id.dialogSure);
        dialogSure.setOnClickListener(v -> {
            try {
                cancelDialog.dismiss();
                // The dialog is dismissed before the activity finishes, so the window is not left
                // attached to a finishing activity.
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        try {
            // Showing is guarded too, since it can throw when the activity's window is no longer
            // usable.
            cancelDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initUploadPhotoVideo(Activity activity) {
        // Item parents from the three rows are gathered in row order, so a list index is the
        // slot's display position across all rows; children without an item parent are skipped.
        List<LinearLayout> containers = new ArrayList<>();
        List<LinearLayout> itemLayoutList = new ArrayList<>();
        LinearLayout photoContainer1 = activity.findViewById(R.id.shareLovePhotoContainer1);
        LinearLayout photoContainer2 = activity.findViewById(R.id.shareLovePhotoContainer2);
        LinearLayout photoContainer3 = activity.findViewById(R.id.shareLovePhotoContainer3);
        containers.add(photoContainer1);
        containers.add(photoContainer2);
        containers.add(photoContainer3);
        for (LinearLayout layout : containers) {
            final int count = layout.getChildCount();
            for (int i = 0; i < count; i++) {
                // Each slot is looked up inside the row child, so a row may hold extra views that
                // are not slots.
                LinearLayout itemLl = layout.getChildAt(i).findViewById(R.id.shareLovePhotoItemParent);
                if (itemLl != null) {
                    itemLayoutList.add(itemLl);
                }
            }
        }
        // 上传封面图片
        LinearLayout uploadLayout = itemLayoutList.get(0).findViewById(R.id.shareLoveUploadView);
        // 加载原来不合格的照片/视频信息
        loadNotPassInfoPhotoVideo(activity, uploadLayout, itemLayoutList);
        // 设置选择图片
        setSelectMediaListener(activity, uploadLayout, itemLayoutList);
    }

    @Override
    public void loadNotPassInfoPhotoVideo(Activity activity, LinearLayout uploadLayout, List<LinearLayout> itemLayoutList) {
        // Without rejected-story info the slots keep their current state and nothing is prefilled.
        LoveStoryNotPassInfo info = LoveStoryUploadPageData.getNotPassInfo();
        if (info == null) {
            return;
        }
        // 设置底部原来照片或视频
        List<String> photos = info.getE();
        // The earlier photo URLs become the stored path list and the grid is redrawn from it.
        if (photos != null && photos.size() > 0) {
            LoveStoryUploadPageData.setPhotoVideoLocalPath(photos);
            loadSelectPhoto(activity, itemLayoutList);
        }
        // 设置封面图片/视频url，当作首图
        String videoUrl = info.getD();
        // When a video URL exists it replaces the photo list with a one-item list and the grid is
        // drawn again, so if both are present the video wins.
        if (!TextUtils.isEmpty(videoUrl)) {
            List<String> urlList = new ArrayList<>();
            urlList.add(videoUrl);
            LoveStoryUploadPageData.setPhotoVideoLocalPath(urlList);
            loadSelectPhoto(activity, itemLayoutList);
        }
    }

    @Override
    public void setSelectMediaListener(Activity activity, LinearLayout uploadLayout, List<LinearLayout> itemLayoutList) {
        // The handler reads the stored state at click time to decide which picker to open and how
        // many items it may return.
        uploadLayout.setOnClickListener(v -> {
            List<LocalMedia> mediaList = LoveStoryUploadPageData.getPhotoVideoMediaPath();

            UploadMediaManager manager = new UploadMediaManager();
            boolean isVideo = manager.isVideoMedia(mediaList);
            // With no locally picked media there is nothing to inspect, so the stored upload-video
            // flag decides the mode.
            if (mediaList == null || mediaList.size() == 0) {
                isVideo = LoveStoryUploadPageData.isUploadVideo();
            }

            List<String> pathList = LoveStoryUploadPageData.getPhotoVideoLocalPath();
            boolean hasUrl = false;
            // Starts at 9 and drops by one per remote URL so remote plus new picks stay at 9;
            // three remote photos leave room for six.
            int selectSize = 9;
            if (pathList != null && pathList.size() > 0 && !isVideo) {
                for (String path : pathList) {
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    if (path.contains("http")) {
                        selectSize--;
                        hasUrl = true;
                        // A remote ".mp4" marks the selection as video even though no local media
                        // says so.
                        if (path.contains(".mp4")) {
                            isVideo = true;
                        }
                    }
                }
            }
            // An existing remote video is cleared once a new video is chosen (a cancelled picker
            // keeps it), and the picker offers only a single video. The arguments 15 and 5 are
            // passed through unchanged to the manager.
            if (isVideo && hasUrl) {
                manager.getVideoLocalPath(activity, mediaList, 15, 5, (selectList, mediaList1) -> {
                    // 已有视频链接，选到新视频后清空
                    if (selectList != null && selectList.size() > 0) {
                        LoveStoryUploadPageData.setPhotoVideoLocalPath(null);
                    }
                    loadSelectVideoPhoto(activity, itemLayoutList, selectList, mediaList1);
                });
            } else if (!isVideo && hasUrl) {
                manager.getPhotoLocalPath(activity, mediaList, selectSize, 0, (selectList, mediaList1) ->
                        loadSelectVideoPhoto(activity, itemLayoutList, selectList, mediaList1));
            } else {
                // selectSize is still 9 here because it is lowered only where hasUrl is set, which
                // this branch excludes unless the selection is video.
                manager.getPhotoVideoLocalPath(activity, mediaList, selectSize, 0, 15, 5, (selectList, mediaList2) ->
                        loadSelectVideoPhoto(activity, itemLayoutList, selectList, mediaList2));
            }
        });
    }

    /**
     * Merges a picker result with the stored remote paths and stores both lists before redrawing.
     */
    private void loadSelectVideoPhoto(Activity activity, List<LinearLayout> itemLayoutList
            , List<String> selectList, List<LocalMedia> mediaList) {
        // A cancelled or empty pick returns early and leaves the stored paths and media untouched.
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        List<String> pathList = LoveStoryUploadPageData.getPhotoVideoLocalPath();

        List<String> urlPathList = null;
        // Only remote paths survive from the stored list; earlier local paths are replaced by the
        // new selectList, so the picker result is taken as the whole local selection.
        if (pathList != null && pathList.size() > 0) {
            for (String path : pathList) {
                if (path.contains("http")) {
                    if (urlPathList == null) {
                        urlPathList = new ArrayList<>();
                    }
                    urlPathList.add(path);
                }
            }
        }
        if (urlPathList != null && urlPathList.size() > 0) {
            selectList.addAll(0, urlPathList);
        }
        LoveStoryUploadPageData.setPhotoVideoLocalPath(selectList);
        LoveStoryUploadPageData.setPhotoVideoMediaPath(mediaList);
        // 更新提交
        updateCommitView(activity);

        loadSelectPhoto(activity, itemLayoutList);
    }

    @Override
    public void setRemoveSelectPhotoListener(Activity activity, View removeView, List<LinearLayout> itemLayoutList) {
        removeView.setOnClickListener(view -> {
            // The tag is the slot index set by loadSelectPhoto (0 for a video); an untagged view
            // does nothing.
            Object object = removeView.getTag();
            if (object == null) {
                return;
            }
            if (object instanceof Integer) {
                int index = (int) object;
                List<String> selectPathList = LoveStoryUploadPageData.getPhotoVideoLocalPath();
                List<LocalMedia> sourceMediaList = LoveStoryUploadPageData.getPhotoVideoMediaPath();
                if (selectPathList == null) {
                    return;
                }
                // A tag left over from an older, longer list is ignored rather than removing the
                // wrong item.
                if (index >= selectPathList.size()) {
                    return;
                }
                String path = selectPathList.get(index);
                // The media list holds only locally picked items, which follow the remote paths, so
                // a local path's media index skips the remote paths before it.
                int mediaIndex = index;
                for (int i = 0; i < index; i++) {
                    if (selectPathList.get(i).contains("http")) {
                        mediaIndex--;
                    }
                }
                // Remote paths have no media entry, so only a local path removes media.
                if (sourceMediaList != null
                        && sourceMediaList.size() > 0
                        && mediaIndex < sourceMediaList.size()
                        && !path.contains("http")) {
                    // 移除媒体
                    sourceMediaList.remove(mediaIndex);
                    LoveStoryUploadPageData.setPhotoVideoMediaPath(sourceMediaList);
                }
                // 移除路径
                selectPathList.remove(index);
                // The path is removed after the media so the index math above ran against the list
                // as it was before removal.
                LoveStoryUploadPageData.setPhotoVideoLocalPath(selectPathList);
                // 更新提交
                updateCommitView(activity);
                // Redrawing re-tags every slot, so the next remove uses fresh indices.
                loadSelectPhoto(activity, itemLayoutList);
            }
        });
    }

    @Override
    public void setOpenSelectPhotoListener(ImageView imageView, int position) {
        imageView.setOnClickListener(v -> {
            List<String> selectPathList = LoveStoryUploadPageData.getPhotoVideoLocalPath();
            // position was fixed when the slot was bound, so it is checked against the current
            // list, which may have shrunk since.
            if (position >= selectPathList.size()) {
                return;
            }
            PictureSelectorUtils.openPhoto(selectPathList, position, null);
        });
    }

    @Override
    public void loadSelectPhoto(Activity activity, List<LinearLayout> itemLayoutList) {
        List<String> selectPathList = LoveStoryUploadPageData.getPhotoVideoLocalPath();
        List<LocalMedia> sourceMediaList = LoveStoryUploadPageData.getPhotoVideoMediaPath();
        UploadMediaManager manager = new UploadMediaManager();
        // Here the flag is used only when the media list is null; an empty list is passed to
        // isVideoMedia as is.
        boolean isVideo = manager.isVideoMedia(sourceMediaList);
        if (sourceMediaList == null) {
            isVideo = LoveStoryUploadPageData.isUploadVideo();
        }
        // Slots before this count show items, the slot at it shows the upload button, later slots
        // are hidden; three paths in nine slots give thumbnails in 0–2, upload in 3, and 4–8
        // hidden.
        int index = selectPathList.size();
        for (int i = 0; i < itemLayoutList.size(); i++) {
            LinearLayout linearLayout = itemLayoutList.get(i);
            // Slots are reused across redraws, so old click listeners and icons are cleared before
            // each slot is set up again.
            linearLayout.setOnClickListener(null);
            ImageView photoIv = linearLayout.findViewById(R.id.shareLoveSelectPhoto);
            LinearLayout uploadLayout = linearLayout.findViewById(R.id.shareLoveUploadView);
            uploadLayout.setVisibility(View.GONE);
            View removeView = linearLayout.findViewById(R.id.shareLoveRemove);
            removeView.setVisibility(View.GONE);
            View videoIcon = linearLayout.findViewById(R.id.shareLoveVideoIcon);
            videoIcon.setVisibility(View.GONE);
            // In video mode only the first slot is used; the rest are hidden whatever the path
            // count.
            if (isVideo && i > 0) {
                linearLayout.setVisibility(View.GONE);
                continue;
            }

            if (i == index) {
                linearLayout.setVisibility(View.VISIBLE);
                uploadLayout.setVisibility(View.VISIBLE);
                photoIv.setImageDrawable(null);
                // The upload slot gets the picker listener again, since its position moves as
                // items are added or removed.
                setSelectMediaListener(activity, uploadLayout, itemLayoutList);
            } else if (i < index) {
                if (isVideo) {
                    videoIcon.setVisibility(View.VISIBLE);
                    // 视频不用预览，直接重新选择
                    GlideUtilNew.loadRound(photoIv, selectPathList.get(i), GlideEnum.ALL, 4);
                    linearLayout.setVisibility(View.VISIBLE);
                    // Tapping the video tile reopens the picker instead of a preview, and the
                    // photo's own listener is cleared so it does not catch the tap.
                    setSelectMediaListener(activity, linearLayout, itemLayoutList);
                    photoIv.setOnClickListener(null);
                    // The video always sits at index 0, so the remove tag is fixed at 0.
                    removeView.setTag(0);
                    removeView.setVisibility(View.VISIBLE);
                    setRemoveSelectPhotoListener(activity, removeView, itemLayoutList);
                    continue;
                }
                setOpenSelectPhotoListener(photoIv, i);
                linearLayout.setVisibility(View.VISIBLE);
                removeView.setTag(i);
                removeView.setVisibility(View.VISIBLE);
                setRemoveSelectPhotoListener(activity, removeView, itemLayoutList);
                GlideUtilNew.loadRound(photoIv, selectPathList.get(i), GlideEnum.ALL, 4);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initMarryPhoto(Activity activity) {
        // The wedding photo block is shown only for type 4; its listeners are still wired for
        // other types.
        if (LoveStoryUploadPageData.getType() == 4) {
            activity.findViewById(R.id.shareLoveMarryPhotoContainer).setVisibility(View.VISIBLE);
        }

        FrameLayout uploadLayout = activity.findViewById(R.id.shareLoveMarryUpload);
        ImageView photoIv = activity.findViewById(R.id.shareLoveMarryPhoto);
        LinearLayout removeView = activity.findViewById(R.id.shareLoveMarryRemove);
        setSelectMarryPhotoListener(activity, uploadLayout, photoIv, removeView);
        // Runs after the select listener is set, so a prefilled photo can hide the upload view the
        // listener sits on.
        loadNotPassInfoMarryPhoto(activity, uploadLayout, photoIv, removeView);
    }

    @Override
    public void loadNotPassInfoMarryPhoto(Activity activity, FrameLayout uploadLayout, ImageView photoIv, LinearLayout removeView) {
        LoveStoryNotPassInfo info = LoveStoryUploadPageData.getNotPassInfo();
        if (info == null) {
            return;
        }
        String marryIconUrl = info.getH();
        if (!TextUtils.isEmpty(marryIconUrl)) {
            List<String> urlList = new ArrayList<>();
            urlList.add(marryIconUrl);
            // Stored as a one-item list so uploadMarryPhoto sees an "http" path and reuses the
            // earlier name instead of uploading.
            LoveStoryUploadPageData.setMarryLocalPath(urlList);
            removeView.setVisibility(View.VISIBLE);
            uploadLayout.setVisibility(View.GONE);
            GlideUtilNew.loadRound(photoIv, marryIconUrl, GlideEnum.ALL, 4);
            setOpenMarryPhotoListener(photoIv);
            setRemoveMarryPhotoListener(activity, uploadLayout, photoIv, removeView);
        }
    }

    @Override
    public void setSelectMarryPhotoListener(Activity activity, FrameLayout openAlbumView, ImageView imageView, LinearLayout removeView) {
        openAlbumView.setOnClickListener(view -> {
            List<LocalMedia> mediaList = LoveStoryUploadPageData.getMarryMediaPath();
            UploadMediaManager manager = new UploadMediaManager();
            // The wedding picker returns at most one photo; a cancelled pick leaves the stored
            // photo and views unchanged.
            manager.getPhotoLocalPath(activity, mediaList, 1, 0, new CallbackListStringMedia() {
                @Override
                public void onCallback(List<String> selectList, List<LocalMedia> mediaList) {
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    // 保存数据并更新提交
                    LoveStoryUploadPageData.setMarryLocalPath(selectList);
                    LoveStoryUploadPageData.setMarryMediaPath(mediaList);
                    updateCommitView(activity);

                    removeView.setVisibility(View.VISIBLE);
                    openAlbumView.setVisibility(View.GONE);
                    String imagePath = selectList.get(0);
                    GlideUtilNew.loadRound(imageView, imagePath, GlideEnum.ALL, 4);
                    setOpenMarryPhotoListener(imageView);
                    setRemoveMarryPhotoListener(activity, openAlbumView, imageView, removeView);
                }
            });
            // The event is tracked on every tap of the upload view, whether or not a photo is then
            // picked.
            AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_MarryBT_InContributePage");
        });
    }

    @Override
    public void setOpenMarryPhotoListener(ImageView imageView) {
        imageView.setOnClickListener(v -> {
            // The preview reads the stored list when tapped, so it shows the latest choice and
            // does nothing after removal.
            List<String> selectList = LoveStoryUploadPageData.getMarryLocalPath();
            if (selectList != null && selectList.size() > 0) {
                PictureSelectorUtils.openPhoto(selectList, 0, null);
            }
        });
    }

    @Override
    public void setRemoveMarryPhotoListener(Activity activity, FrameLayout openAlbumView, ImageView imageView, LinearLayout removeView) {
        removeView.setOnClickListener(v -> {
            // Path and media are both cleared, then the commit button is re-evaluated before the
            // upload view returns.
            LoveStoryUploadPageData.setMarryLocalPath(null);
            LoveStoryUploadPageData.setMarryMediaPath(null);
            updateCommitView(activity);
            imageView.setImageDrawable(null);
            removeView.setVisibility(View.GONE);
            openAlbumView.setVisibility(View.VISIBLE);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setKeyBordListener(Activity activity) {
        ScrollView scrollView = activity.findViewById(R.id.shareLoveScroll);
        final EditText contentEt = activity.findViewById(R.id.shareLoveContentEt);
        // The keyboard helper gets the scroll view and text box together; the Scroller lets the
        // text scroll inside the box.
        KeyBordManager.addListener(activity, scrollView, contentEt);
        Scroller scroller = new Scroller(activity);
        contentEt.setScroller(scroller);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void calculateContentCount(Activity activity) {
        final EditText contentEt = activity.findViewById(R.id.shareLoveContentEt);
        final TextView contentSizeTv = activity.findViewById(R.id.shareLoveContentSize);

        // Prefill runs before the watcher is added, so setting the earlier text does not fire it;
        // that is why the content and counter are set directly there.
        loadNotPassInfoContent(contentEt, contentSizeTv);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = AppUtils.getEditText(contentEt);
                // Every edit stores the text and re-checks the commit button, so completeness
                // always tracks the box.
                LoveStoryUploadPageData.setContent(text);
                // 更新提交
                updateCommitView(activity);
                if (TextUtils.isEmpty(text)) {
                    // The counter shows the character count over 1000; this code only displays it
                    // and does not cut the text.
                    contentSizeTv.setText("（0/1000）");
                } else {
                    contentSizeTv.setText("（" + text.length() + "/1000）");
                }
                // This event is tracked on every text change, not once per visit.
                AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_WordBT_InContributePage");
            }
        });
    }

    @Override
    public void loadNotPassInfoContent(EditText contentEt, TextView contentSizeTv) {
        LoveStoryNotPassInfo info = LoveStoryUploadPageData.getNotPassInfo();
        if (info == null) {
            return;
        }
        String content = info.getC();
        if (!TextUtils.isEmpty(content)) {
            LoveStoryUploadPageData.setContent(content);
            // The content is stored before setText so it is kept even though no watcher sees this
            // change.
            contentEt.setText(content);
            contentSizeTv.setText("（" + content.length() + "/1000）");
        }
    }

    @Override
    public void updateCommitView(Activity activity) {
        final TextView commit = activity.findViewById(R.id.shareLoveCommit);
        // An incomplete form leaves the button unclickable with no listener and the dimmed
        // background.
        if (!LoveStoryUploadPageData.isWriteInfoComplete()) {
            commit.setClickable(false);
            commit.setOnClickListener(null);
            commit.setBackgroundResource(R.mipmap.threexdjy_share_love_button_2);
            return;
        }
        commit.setClickable(true);
        commit.setBackgroundResource(R.mipmap.threexdjy_share_love_button);
        commit.setOnClickListener(view -> {
            // The page finishes before publishing; the upload keeps the activity reference for its
            // calls and reports only through progressCallback.
            activity.finish();
            publishLoveStory(activity);
            AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_ContributeBT_InLoveStoryPage");
        });
    }

    @Override
    public void publishLoveStory(Activity activity) {
        // State and size counters are reset on the calling thread before the worker starts, so
        // early progress posts see PUBLISH.
        LoveStoryUploadPageData.setUploadState(UploadState.PUBLISH);
        LoveStoryUploadPageData.resetUploadSize();
        new Thread(() -> {
            // Clearing the flag lets the first successful compression result start the uploads.
            LoveStoryUploadPageData.setCompressVideoOk(false);
            startCommitLoveStory(activity);
        }).start();
    }

    private void startCommitLoveStory(Activity activity) {
        compressVideo(activity, isOk -> {
            // A compression failure ends the chain with failure code 1.
            if (!isOk) {
                uploadFailCallback(1);
                return;
            }
            // Only the first successful callback goes on; any later true result returns here so
            // the uploads start once.
            if (LoveStoryUploadPageData.isCompressVideoOk()) {
                return;
            }
            LoveStoryUploadPageData.setCompressVideoOk(true);
            // 先计算上传的文件总大小，后面统计进度的时候方便
            LoveStoryUploadPageData.calculateUploadFileTotalSize();
            // 上传婚纱照
            uploadMarryPhoto(activity);
        });
    }

    @Override
    public void compressVideo(Activity activity, CallbackBoolean callback) {
        // 判断是否是视频
        List<LocalMedia> mediaList = LoveStoryUploadPageData.getPhotoVideoMediaPath();

        UploadMediaManager manager = new UploadMediaManager();
        boolean isVideo = manager.isVideoMedia(mediaList);
        // With no picked media the stored flag decides, matching the picker logic.
        if (mediaList == null || mediaList.size() == 0) {
            isVideo = LoveStoryUploadPageData.isUploadVideo();
        }

        // Photos need no compression, so the callback succeeds at once.
        if (!isVideo) {
            if (callback != null) {
                callback.onBack(true);
            }
            return;
        }
        List<String> selectList = LoveStoryUploadPageData.getPhotoVideoLocalPath();
        // Video mode with no path reports failure, which becomes code 1 upstream.
        if (selectList == null || selectList.size() == 0) {
            if (callback != null) {
                callback.onBack(false);
            }
            return;
        }
        String videoPath = selectList.get(0);
        // A remote video is not compressed; its URL becomes the compressed path so uploadLoveVideo
        // can see it is remote.
        if (videoPath.contains("http")) {
            if (callback != null) {
                LoveStoryUploadPageData.setCompressVideoPath(videoPath);
                callback.onBack(true);
            }
            return;
        }
        CallBackObj listener = obj -> {
            // A null result means compression failed; otherwise its string form is the new file
            // path.
            if (obj == null) {
                if (callback != null) {
                    callback.onBack(false);
                }
                return;
            }
            final String compressVideoPath = obj.toString();
            FileUtil.getFileOrFilesSize(compressVideoPath, 1);
            LoveStoryUploadPageData.setCompressVideoPath(compressVideoPath);
            if (callback != null) {
                callback.onBack(true);
            }
        };
        CallbackFloat progressListener = progress -> {
            // The raw value is divided by 1000 and rounded, then scaled by 100 later, so 500
            // becomes 0.5 and then 50 percent.
            double currentProgress = LoveStoryUploadPageData.roundToTwoDecimals(progress / 1000.0f);
            startUpdateUploadProgress(currentProgress);
        };
        // The original path is stored before compression starts.
        LoveStoryUploadPageData.setOriginVideoPath(videoPath);
        VideoUtil.compressVideo(KBaseAgent.Companion.getApplication(), "compressVideo", videoPath, listener, progressListener);
    }

    @Override
    public void uploadMarryPhoto(Activity activity) {
        int type = LoveStoryUploadPageData.getType();
        List<String> pathList = LoveStoryUploadPageData.getMarryLocalPath();

        String marryPhotoPath = "";
        // Only the first wedding path is used.
        if (pathList != null && pathList.size() > 0) {
            marryPhotoPath = pathList.get(0);
        }

        // For type 4 with no wedding path, or a remote path without not-pass info, the chain does
        // not go on; other types go straight to the photos.
        if (type == 4) {
            if (!TextUtils.isEmpty(marryPhotoPath)) {
                // 重置婚纱名字
                LoveStoryUploadPageData.setMarryPhotoName("");
                if (marryPhotoPath.contains("http")) {
                    LoveStoryNotPassInfo info = LoveStoryUploadPageData.getNotPassInfo();
                    if (info != null) {
                        LoveStoryUploadPageData.setMarryPhotoName(info.getI());
                        uploadLovePhoto(activity);
                    }
                } else {
                    startUploadMarryPhoto(activity, marryPhotoPath);
                }
            }
        } else {
            uploadLovePhoto(activity);
        }
    }

    /**
     * pathList here is one file path; the file gets a timestamp name with ".png".
     */
    private void startUploadMarryPhoto(Activity activity, String pathList) {
        long userId = CacheData.INSTANCE.getMUserId();
        String fileName = System.currentTimeMillis() + ".png";
        UploadListener listener = new UploadListener() {
            @Override
            public void uploadSuccess(String name, int fileSize) {
                // The stored name joins the upload prefix, the page data's user id, "_" and the
                // name the uploader returns.
                final String imageName = "client/loveStory/upload/" + LoveStoryUploadPageData.getUserId() + "_" + name;
                LoveStoryUploadPageData.setMarryPhotoName(imageName);
                // 上传生活照片
                uploadLovePhoto(activity);
            }

            @Override
            public void uploadFail(String msg) {
                // A failed wedding upload stops the chain with code 2.
                uploadFailCallback(2);
            }

            @Override
            public void uploadProgress(long size, long total) {
                updateUploadProgress(size);
            }
        };
        FileUtil.getFileOrFilesSize(pathList, 1);
        // The per-file size counter is reset before every upload in this chain.
        LoveStoryUploadPageData.resetLastUploadFileSize();
        // The last-but-four argument is 1 for images here and 2 for the video below.
        UploadUtils.INSTANCE.upload("client/loveStory/upload/", fileName, pathList, 1, listener, activity, userId, null);
    }

    @Override
    public void uploadLovePhoto(Activity activity) {
        List<String> pathList = LoveStoryUploadPageData.getPhotoVideoLocalPath();
        // With no photo or video the user is told and the chain stops without a failure report.
        if (pathList == null || pathList.size() == 0) {
            ToastUtil.showToast("请上传照片或视频");
            return;
        }
        List<LocalMedia> mediaList = LoveStoryUploadPageData.getPhotoVideoMediaPath();

        UploadMediaManager manager = new UploadMediaManager();
        boolean isVideo = manager.isVideoMedia(mediaList);
        if (mediaList == null || mediaList.size() == 0) {
            isVideo = LoveStoryUploadPageData.isUploadVideo();
        }

        if (isVideo) {
            // 重置名字
            LoveStoryUploadPageData.setVideoName("");
            // The video path comes from compressVideo, so it is either the compressed file or the
            // remote URL.
            uploadLoveVideo(activity, LoveStoryUploadPageData.getCompressVideoPath());
        } else {
            // 重置名字
            LoveStoryUploadPageData.setPhotoVideoNameList(null);
            startUploadLovePhoto(activity, pathList, 0);
        }
    }

    /**
     * Uploads one item per call and starts the next only from the success callback, so files go
     * one at a time; passing the end commits.
     */
    private void startUploadLovePhoto(Activity activity, List<String> pathList, int index) {
        if (index >= pathList.size()) {
            // 上传完成，提交信息
            commitLoveInfo(activity);
            return;
        }
        final String item = pathList.get(index);
        long userId = CacheData.INSTANCE.getMUserId();
        // A remote item is matched against the earlier stored names; a URL ending in x/a.png with
        // stored name x/a.png adds x/a.png, and a remote item without info adds nothing.
        if (item.contains("http")) {
            LoveStoryNotPassInfo info = LoveStoryUploadPageData.getNotPassInfo();
            if (info != null) {
                List<String> photoList = info.getG();
                if (photoList != null && photoList.size() > 0) {
                    for (String photoItem : photoList) {
                        if (item.contains(photoItem)) {
                            List<String> list = LoveStoryUploadPageData.getPhotoVideoNameList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(photoItem);
                            LoveStoryUploadPageData.setPhotoVideoNameList(list);
                        }
                    }
                }
            }
            // Remote items advance at once without network work, so several in a row recurse
            // directly.
            startUploadLovePhoto(activity, pathList, index + 1);
            return;
        }
        String fileName = System.currentTimeMillis() + ".png";
        UploadListener listener = new UploadListener() {
            @Override
            public void uploadSuccess(String name, int fileSize) {
                List<String> list = LoveStoryUploadPageData.getPhotoVideoNameList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                String fileName = "client/loveStory/upload/" + LoveStoryUploadPageData.getUserId() + "_" + name;
                // Names are appended in upload order, so the list follows the path order remote
                // items first.
                list.add(fileName);
                LoveStoryUploadPageData.setPhotoVideoNameList(list);
                // 继续上传
                startUploadLovePhoto(activity, pathList, index + 1);
            }

            @Override
            public void uploadFail(String msg) {
                // A failed photo stops the chain with code 3; later photos are not uploaded.
                uploadFailCallback(3);
            }

            @Override
            public void uploadProgress(long size, long total) {
                updateUploadProgress(size);
            }
        };
        LoveStoryUploadPageData.resetLastUploadFileSize();
        UploadUtils.INSTANCE.upload("client/loveStory/upload/", fileName, item, 1, listener, activity, userId, null);
    }

    @Override
    public void uploadLoveVideo(Activity activity, String video) {
        // A remote video reuses the earlier stored video name and commits straight away.
        if (video.contains("http")) {
            LoveStoryNotPassInfo info = LoveStoryUploadPageData.getNotPassInfo();
            LoveStoryUploadPageData.setVideoName(info.getF());
            commitLoveInfo(activity);
            return;
        }
        long userId = CacheData.INSTANCE.getMUserId();
        String fileName = System.currentTimeMillis() + ".mp4";
        UploadListener listener = new UploadListener() {
            @Override
            public void uploadSuccess(String name, int fileSize) {
                final String videoName = "client/loveStory/upload/" + LoveStoryUploadPageData.getUserId() + "_" + name;
                LoveStoryUploadPageData.setVideoName(videoName);
                // 提交爱情故事信息
                commitLoveInfo(activity);
            }

            @Override
            public void uploadFail(String msg) {
                // A failed video upload ends the chain with code 4.
                uploadFailCallback(4);
            }

            @Override
            public void uploadProgress(long size, long total) {
                updateUploadProgress(size);
            }
        };
        LoveStoryUploadPageData.resetLastUploadFileSize();
        UploadUtils.INSTANCE.upload("client/loveStory/upload/", fileName, video, 2, listener, activity, userId, null);
    }

    @Override
    public void commitLoveInfo(Activity activity) {
        // Builds the request from whatever names the earlier steps stored, together with the
        // friend id, type, text and story id.
        long userId = CacheData.INSTANCE.getMUserId();
        long userIdSub = LoveStoryUploadPageData.getFriendId();
        int type = LoveStoryUploadPageData.getType();
        List<String> urlList = LoveStoryUploadPageData.getPhotoVideoNameList();
        String videoUrl = LoveStoryUploadPageData.getVideoName();
        String marryUrl = LoveStoryUploadPageData.getMarryPhotoName();
        String content = LoveStoryUploadPageData.getContent();
        long id = LoveStoryUploadPageData.getStoryId();
        RequestManager.uploadLoveStoryInfo(new LoveStoryRequest(userId, userIdSub, type, urlList, videoUrl, content, marryUrl, id), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int num) {
                super.onFail(msg, code, num);
                ToastUtil.showToast(msg);
                // The server message is shown and the chain ends with failure code 5.
                uploadFailCallback(5);
            }

            @Override
            public void onSuccess(Object obj, String msg, int code, int num) {
                super.onSuccess(obj, msg, code, num);
                ToastUtil.showToast(msg);
                // SUCCESS is set before posting, so the runnable reports 100 whatever value is
                // passed.
                LoveStoryUploadPageData.setUploadState(UploadState.SUCCESS);
                // 上传成功
                startUpdateUploadProgress(100);
            }
        });
    }

    @Override
    public void uploadFailCallback(int from) {
        // FAIL is set before posting, so the runnable reports -1; the stored percent passed along
        // is not shown.
        LoveStoryUploadPageData.setUploadState(UploadState.FAIL);
        startUpdateUploadProgress(LoveStoryUploadPageData.getUploadPercent());
    }

    @Override
    public void updateUploadProgress(double size) {
        // calculateProgress turns uploaded bytes into a fraction of the total computed before
        // uploading.
        startUpdateUploadProgress(LoveStoryUploadPageData.calculateProgress(size));
    }

    /**
     * Updates from worker threads run on the main handler, and the state is read when the runnable
     * runs, so a later SUCCESS or FAIL overrides a pending update.
     */
    private void startUpdateUploadProgress(double progress) {
        if (progressCallback == null) {
            return;
        }
        ZyBaseAgent.HANDLER.post(() -> {
            if (LoveStoryUploadPageData.getUploadState() == UploadState.FAIL) {
                if (progressCallback != null) {
                    progressCallback.onBack(-1);
                }
                return;
            }
            if (LoveStoryUploadPageData.getUploadState() == UploadState.SUCCESS) {
                if (progressCallback != null) {
                    progressCallback.onBack(100);
                }
                return;
            }
            if (progressCallback != null) {
                // A fraction of 0.37 becomes 37, which is also stored as the last percent for a
                // later failure call.
                int progressInt = (int) (progress * 100);
                LoveStoryUploadPageData.setUploadPercent(progressInt);
                progressCallback.onBack(progressInt);
            }
        });
    }
}
