/*
 * Binds a list of banner items into banner pages, each a single image whose height depends on the
 * tag passed at construction. onCreateHolder inflates the page, and the holder finds the image
 * view once. onBindView sizes that view, fills it from a bitmap already held by BannerInitData or
 * else loads it by URL, and sets a click handler. A click records an event, hands the item to
 * GuideDialogPre to open its page, then calls the optional listener set through
 * setBannerClickListener.
 */
package zyxd.fish.live.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import zyxd.fish.live.data.BannerInitData;
import zyxd.fish.live.mvp.presenter.GuideDialogPre;
import zyxd.fish.live.utils.AppUtil;

public class HomeBannerAdapter extends BannerAdapter<banner, HomeBannerAdapter.BannerViewHolder> {

    private final String TAG = "HomeBannerAdapter_";
    /**
     * Chooses the image height in onBindView: 7 gives 130dp, 9 gives 50dp and any other value
     * gives 70dp.
     */
    private int mTag;
    private Callback mBannerClickListener;
    private GuideDialogPre guideDialogPre = new GuideDialogPre();

    public HomeBannerAdapter(List<banner> mDatas, int tag) {
        super(mDatas);
        mTag = tag;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ZyBaseAgent.getApplication()).inflate(R.layout.threexdjy_find_banner_view, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, banner data, int position, int size) {
        final ImageView icon = holder.icon;
        // Returns without binding when the inflated layout has no image view with that id, leaving
        // the page blank.
        if (icon == null) {
            return;
        }

        // The cast requires the image's parent in the layout to be a LinearLayout. The height is
        // set again on every bind because holders are reused across pages.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
        if (mTag == 7) {
            params.height = AppUtils.dip2px(130f);
        } else if (mTag == 9) {
            params.height = AppUtils.dip2px(50f);
        } else {
            params.height = AppUtils.dip2px(70f);
        }
        icon.setLayoutParams(params);

        String image = data.getImg();
        // A bitmap already decoded for this URL is shown directly; Glide loads the URL only when
        // none is held.
        Bitmap bitmap = BannerInitData.getImage(image);
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        } else {
            GlideUtilNew.loadNoBg(icon, image);
        }

        icon.setOnClickListener(view -> {
            AppUtil.trackEvent(ZyBaseAgent.getActivity(), "click_Banner");
            guideDialogPre.bannerJumpPage(data, null);
            if (null != mBannerClickListener) {
                mBannerClickListener.callback();
            }
        });
    }

    /**
     * May stay null. The click handler reads this field at click time, so setting it later still
     * applies to pages that are already bound.
     */
    public void setBannerClickListener(Callback bannerClickListener) {
        this.mBannerClickListener = bannerClickListener;
    }

    static public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public BannerViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.find_home_banner);
        }
    }

}
