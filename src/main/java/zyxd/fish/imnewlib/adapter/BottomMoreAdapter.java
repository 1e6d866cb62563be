/*
 * Splits a flat list of chat-bottom tabs into pages for a RecyclerView, with eight tabs on each
 * page laid out as two rows of four. getItemCount rounds the tab count up to whole pages.
 * onBindViewHolder rebuilds one page's views from scratch each time: it inflates a row layout for
 * each row and one cell per tab inside it. bindTab fills a cell and sets its click, which posts a
 * banner event on EventBus when the tab carries banner info and otherwise opens the tab's link in
 * the app's web page.
 */
package zyxd.fish.imnewlib.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.ChatBottomInfo;
import com.callenia.baselibrary.bean.ChatBottomTab;
import com.callenia.baselibrary.event.EventBannerJumpPage;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ZyBaseAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import zyxd.fish.imnewlib.databinding.ThreexdjyChatPageBottomMoreItemParentBinding;
import zyxd.fish.imnewlib.databinding.ThreexdjyChatPageBottomMoreItemSubBinding;
import zyxd.fish.imnewlib.databinding.ThreexdjyChatPageBottomMorePageViewBinding;

/**
 * Pages of the chat page's "more" panel: each page holds two rows of four tabs (icon, title,
 * unread count, badge). A banner tab opens its banner; another tab opens its link.
 */
public class BottomMoreAdapter extends RecyclerView.Adapter<BottomMoreAdapter.VH> {
    /**
     * ROWS * COLUMNS is the page size, 8, and all the paging arithmetic below uses these two
     * constants.
     */
    private static final int ROWS = 2;
    private static final int COLUMNS = 4;
    private final List<ChatBottomTab> tabs;
    private final ChatBottomInfo info;
    /** 0 for freshly loaded tabs, 1 for tabs shown again from the cache. */
    private final int resultCode;

    public BottomMoreAdapter(List<ChatBottomTab> tabs, ChatBottomInfo info, int resultCode) {
        this.tabs = tabs;
        this.info = info;
        this.resultCode = resultCode;
    }

    @Override
    public int getItemCount() {
        // This is ceiling division. 11 tabs give (11 + 7) / 8 = 2 pages, 8 tabs give exactly 1,
        // and an empty or null list gives 0, so onBindViewHolder is never reached with a null
        // list.
        return tabs == null ? 0 : (tabs.size() + ROWS * COLUMNS - 1) / (ROWS * COLUMNS);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(ThreexdjyChatPageBottomMorePageViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ViewGroup page = holder.binding.bottomMorePageParent;
        // The holder may have been used for another page, so its earlier rows are removed before
        // new ones are added; without this, cells from earlier binds would pile up.
        page.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(page.getContext());
        int start = position * ROWS * COLUMNS;
        // A row is inflated only if its first index exists. With 11 tabs, page 1 starts at 8, row
        // 0 holds indices 8 to 10, and row 1 (first index 12) is never inflated.
        for (int row = 0; row < ROWS && start + row * COLUMNS < tabs.size(); row++) {
            ThreexdjyChatPageBottomMoreItemParentBinding rowBinding = ThreexdjyChatPageBottomMoreItemParentBinding.inflate(inflater, page, true);
            for (int col = 0; col < COLUMNS; col++) {
                int index = start + row * COLUMNS + col;
                // Stops a partial last row early, so it holds no empty cells.
                if (index >= tabs.size()) break;
                bindTab(ThreexdjyChatPageBottomMoreItemSubBinding.inflate(inflater, rowBinding.bottomMoreItemParent, true), tabs.get(index));
            }
        }
    }

    private void bindTab(ThreexdjyChatPageBottomMoreItemSubBinding item, ChatBottomTab tab) {
        item.bottomMoreTitle.setText(tab.getB());
        GlideUtilNew.load(item.bottomMoreIcon, tab.getC());
        Integer unread = tab.getD();
        // The unread view shows only for a count above zero; a null count is treated as none.
        item.bottomMoreUnread.setVisibility(unread != null && unread > 0 ? View.VISIBLE : View.GONE);
        item.bottomMoreUnread.setText(String.valueOf(unread));
        boolean badge = !TextUtils.isEmpty(tab.getE());
        item.bottomMoreBadgeContainer.setVisibility(badge ? View.VISIBLE : View.GONE);
        if (badge) GlideUtilNew.load(item.bottomMoreBadge, tab.getE());
        // Banner info takes priority over the link, and a tab with neither does nothing when
        // tapped.
        item.bottomMoreItemSub.setOnClickListener(v -> {
            if (tab.getBannerInfo() != null) {
                EventBus.getDefault().post(new EventBannerJumpPage(tab.getBannerInfo()));
            } else if (!TextUtils.isEmpty(tab.getF())) {
                Activity activity = ZyBaseAgent.getActivity();
                AppUtils.jumpToMyWebPage(activity, tab.getF(), tab.getB(), false);
            }
        });
    }

    static class VH extends RecyclerView.ViewHolder {
        final ThreexdjyChatPageBottomMorePageViewBinding binding;

        VH(ThreexdjyChatPageBottomMorePageViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
