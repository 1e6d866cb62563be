/*
 * Binds operation banners in a chat page list. Each row loads the banner image. When the banner
 * asks for heads, the row shows the current user's avatar and the chat partner's icon in slots
 * chosen by the user's sex. With flag 1 or 2, tapping a row appends the partner id as targetId to
 * the banner link, posts a banner jump event over EventBus, and records a tracking event that
 * depends on the flag.
 */
package zyxd.fish.imnewlib.chatpage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.event.EventBannerJumpPage;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.imnewlib.R;

public class IMNChatBusinessAdapter extends BaseQuickAdapter<banner, BaseViewHolder> {

    /**
     * Stored and returned only through its accessors.
     */
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * This constructor leaves flag at -1, so rows get no click handling.
     */
    public IMNChatBusinessAdapter(int i, List<banner> list) {
        super(i, list);
    }

    // 使用场景标识，1或2时才处理点击
    private int flag = -1;

    public IMNChatBusinessAdapter(int layoutRes, List<banner> data, int flag) {
        super(layoutRes, data);
        this.flag = flag;
    }

    private View.OnClickListener listener;

    @Override
    protected void convert(BaseViewHolder helper, banner item) {

        ImageView icon = helper.getView(R.id.chatTaskIcon);
        View parent = helper.getView(R.id.operationItemParent);
        // An empty image url skips loading, and the icon is not cleared either.
        if (!TextUtils.isEmpty(item.getImg())) {
            GlideUtilNew.loadNoBg(icon, item.getImg());
        }
        Group group = helper.getView(R.id.operateAvatarGroup);
        if (item.getShowHead() == 1) {
            ImageView imgMale =  helper.getView(R.id.chatTaskAvatarMale);
            ImageView imgFemale = helper.getView(R.id.chatTaskAvatarFemale);
            // Sex 0 puts the user's own avatar in the female slot and the partner's icon in the
            // male slot; any other value swaps them.
            if (CacheData.INSTANCE.getMSex() == 0) {
                GlideUtilNew.loadCircleIcon(imgFemale, CacheData.INSTANCE.getMAvatar());
                GlideUtilNew.loadCircleIcon(imgMale, Constants.chatPageUserIcon);
            } else {
                GlideUtilNew.loadCircleIcon(imgMale, CacheData.INSTANCE.getMAvatar());
                GlideUtilNew.loadCircleIcon(imgFemale, Constants.chatPageUserIcon);
            }
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.GONE);
        }
        if (flag == 1 || flag == 2) {
            // One listener is created on the first bind and shared by all rows. It reads the
            // banner from the tapped view's tag, and reads flag and Constants.chatPageUserId at
            // tap time.
            if (listener == null) {
                listener = v -> {
                    Object tag = v.getTag();
                    if (tag != null) {
                        if (tag instanceof banner) {
                            banner banner = (banner) tag;
                            String url = banner.getUrl();
                            if (url != null && !url.isEmpty()) {
                                StringBuilder sb = new StringBuilder(url);
                                // For url "a?b=1" and id 7 the link becomes "a?b=1&targetId=7";
                                // for "a" it becomes "a?targetId=7".
                                if (url.contains("?")) {
                                    sb.append("&");
                                } else {
                                    sb.append("?");
                                }
                                sb.append("targetId=").append(Constants.chatPageUserId);
                                // The jump gets a copy with the new link; the shared banner keeps its
                                // own link, so each further tap starts from it again.
                                banner = banner.copy(banner.getImg(), sb.toString(), banner.getTitle(),
                                        banner.getExpireTime(), banner.getJumpType(), banner.getShowHead(),
                                        banner.getBannerTaskInfo(), banner.getPage(), banner.getLocalExtraData());
                            }
                            // A banner with a null or empty link is still posted, unchanged.
                            EventBannerJumpPage bannerJump = new EventBannerJumpPage(banner);
                            EventBus.getDefault().post(bannerJump);
                        }
                    }
                    // Tracking runs on every tap, even when the tag is missing or is not a banner.
                    if (flag == 1) {
                        AppUtils.trackEvent(KBaseAgent.Companion.getContext(), "click_OperatingPosition_InMsgPage");
                    }
                    if (flag == 2) {
                        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_package_inMessageListPage_uv.getEventID());
                        ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_package_inMessageListPage_pv.getEventID());
                    }
                };
            }
            // The tag is set on each bind, so a reused row hands the listener its current banner.
            parent.setTag(item);
            parent.setOnClickListener(listener);
        }
    }
}
