/*
 * Binds love-story entries into banner pages, each showing a main image, two small circular
 * images, content text, a title, a page label and progress text. onBindView takes the main image
 * from J and falls back to I, showing the video icon in that case. Each image view is filled from
 * a bitmap held by BannerInitData or else loaded by URL, and InitConfig.UI_TYPE chooses how the
 * main image is rounded. A click stores the entry's N value in CacheData3 before starting
 * LoveStoryHomeWeb.
 */
package zyxd.fish.live.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.LoveStoryEnterInfoDetail;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;
import com.daltavia.pins_common.utils.ImageLoaderUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import zyxd.fish.live.data.BannerInitData;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.ui.activity.LoveStoryHomeWeb;

public class LoveStoryBannerAdapter extends BannerAdapter<LoveStoryEnterInfoDetail, LoveStoryBannerAdapter.BannerViewHolder> {

    public LoveStoryBannerAdapter(List<LoveStoryEnterInfoDetail> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ZyBaseAgent.getApplication()).inflate(R.layout.threexdjy_love_story_enter_view, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, LoveStoryEnterInfoDetail data, int position, int size) {
        String image = data.getTextJ();
        holder.videoIcon.setVisibility(View.GONE);
        if (TextUtils.isEmpty(image)) {
            image = data.getTextI();
            holder.videoIcon.setVisibility(View.VISIBLE);
        }

        // All three images are looked up in BannerInitData first; each view loads its own URL only
        // when no bitmap is held for it.
        Bitmap imageBitmap = BannerInitData.getLoveStoryImage(image);
        Bitmap imageSmall1 = BannerInitData.getLoveStoryImage(data.getTextB());
        Bitmap imageSmall2 = BannerInitData.getLoveStoryImage(data.getTextC());

        if (imageBitmap != null) {
            holder.icon.setImageBitmap(imageBitmap);
        } else {
            // Fallback loading depends on the UI type. UI11 rounds only the left corners by 8.
            // UI12, UI13 and UI24 load through ImageLoaderUtils with an 8dp radius, a 1dp white
            // border and the user's sex from CacheData. Every other type rounds all corners by 10.
            switch (InitConfig.UI_TYPE) {
                case UI11: {
                    GlideUtilNew.loadRound(holder.icon, image, GlideEnum.LEFT, 8, R.mipmap.threexdjy_common_default_dynamic_ic);
                    break;
                }
                case UI12:
                case UI13:
                case UI24: {
                    ImageLoaderUtils.INSTANCE.loadAvatarRound(holder.icon, image, CacheData.INSTANCE.getMSex(), AppUtils.dip2px(8), R.mipmap.threexdjy_common_default_dynamic_ic, AppUtils.dip2px(1), Color.parseColor("#FFFFFF"));
                    break;
                }
                default: {
                    GlideUtilNew.loadRound(holder.icon, image, GlideEnum.ALL, 10, R.mipmap.threexdjy_common_default_dynamic_ic);
                    break;
                }
            }
        }

        // Small images load as circles straight from B and C, with no empty-value fallback like
        // the main image has.
        if (imageSmall1 != null) {
            holder.iconSmall1.setImageBitmap(imageSmall1);
        } else {
            GlideUtilNew.loadCircle(holder.iconSmall1, data.getTextB());
        }

        if (imageSmall2 != null) {
            holder.iconSmall2.setImageBitmap(imageSmall2);
        } else {
            GlideUtilNew.loadCircle(holder.iconSmall2, data.getTextC());
        }

        holder.content.setText(data.getTextH());

        // The listener is created for each bound item, so it captures that item's data and each
        // page opens its own N URL.
        holder.container.setOnClickListener(view -> {
            CacheData3.INSTANCE.setShareLoveHomeUrl(data.getTextN());
            AppUtils.startActivity(ZyBaseAgent.getActivity(), LoveStoryHomeWeb.class, false);
            AppUtils.trackEvent(ZyBaseAgent.getApplication(), "click_lovestoryBT_inDynamicPage");
        });

        // The label uses the zero-based position, so the first page reads 第0页; the view's tag
        // carries the same position.
        holder.tagTv.setTag(position);
        holder.tagTv.setText("第" + position + "页");
        holder.title.setText(data.getTextO());
        AppUiType uType = InitConfig.UI_TYPE;
        // UI11, UI12, UI13 and UI24 show G only when it contains '#', with every '#' stripped;
        // e.g. "3#/5" becomes "3/5". Otherwise progress is cleared.
        if (uType != AppUiType.UI11 &&
                uType != AppUiType.UI12 &&
                uType != AppUiType.UI13 &&
                uType != AppUiType.UI24) {
            holder.progressTv.setText(data.getTextG());
        } else {
            if (!TextUtils.isEmpty(data.getTextG()) && data.getTextG().contains("#")) {
                String progress = data.getTextG().replace("#", "");
                holder.progressTv.setText(progress);
            } else {
                holder.progressTv.setText("");
            }
        }
    }

    static public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon, iconSmall1, iconSmall2;
        public TextView content, tagTv, progressTv, title;
        public FrameLayout container;
        public ImageView videoIcon;

        public BannerViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.loveStoryEnterIcon);
            this.iconSmall1 = view.findViewById(R.id.loveStoryEnterIconSmall1);
            this.iconSmall2 = view.findViewById(R.id.loveStoryEnterIconSmall2);
            this.content = view.findViewById(R.id.loveStoryEnterContent);
            this.container = view.findViewById(R.id.loveStoryEnterParent);
            this.videoIcon = view.findViewById(R.id.loveStoryEnterVideoIcon);
            this.tagTv = view.findViewById(R.id.loveStoryPageTag);
            this.progressTv = view.findViewById(R.id.loveStoryEnterProgress);
            this.title = view.findViewById(R.id.loveStoryEnterTitle);
        }
    }

}
