/*
 * Pages a flat gift list into a RecyclerView where each item is one grid page of gift cells, with
 * page contents, tab lookups and page counts taken from the static IMGiftDataManager. Binding
 * fills each cell, hides cells with no gift, restores the remembered selection per tab and starts
 * one shared countdown timer for gifts with an expire time. Selection flows through updateCheck,
 * which highlights the cell, records the gift under its tab in selectedGiftMap and reports it to
 * the CallBackObj. IMGiftDataManager must be initialised before binding, and recycle() cancels the
 * timer and drops every reference.
 */
package zyxd.fish.imnewlib.gift;

import android.app.Activity;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.callback.CallbackLong;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.GlideUtilNew;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.util.TextViewTime;

/**
 * The adapter is also the click listener of every visible gift cell, so one onClick handles
 * selection for all pages.
 */
public class IMGiftAdapter extends RecyclerView.Adapter<IMGiftAdapter.VH> implements View.OnClickListener {
    public boolean isDelete;//是否为删除框
    TextView newtextView;

    /**
     * Holds one page; each list has one entry per cell in the same row-major order, so index i
     * refers to the same cell in every list.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public List<ImageView> giftIconList;
        public List<ImageView> giftTagList;
        public List<ImageView> giftTagList2;
        public List<ImageView> giftTagTopLeftList;
        public List<View> giftBgList;
        public List<TextView> giftNameList;
        public List<TextView> giftPriceList;
        public List<TextView> giftPriceHighList;//高级礼物划线价格
        public List<TextViewTime> giftTimeList;
        public List<TextView> giftNumList;
        public List<LinearLayout> giftPriceLinList;//礼物光标价格布局
        public View emptyView;//一页未凑满，显示空布局

        public VH(View itemView) {
            super(itemView);

            giftIconList = new ArrayList<>();
            giftTagList = new ArrayList<>();
            giftTagList2 = new ArrayList<>();
            giftTagTopLeftList = new ArrayList<>();
            giftBgList = new ArrayList<>();
            giftNameList = new ArrayList<>();
            giftPriceList = new ArrayList<>();
            giftPriceHighList = new ArrayList<>();
            giftTimeList = new ArrayList<>();
            giftNumList = new ArrayList<>();
            giftPriceLinList = new ArrayList<>();

            // Cells are found by walking the layout: each child of giftPageParent is a row, and
            // each child of that row's giftPageLineParent is a cell, so the cell count comes from
            // the layout rather than from mPageCount.
            final LinearLayout parentView = itemView.findViewById(R.id.giftPageParent);

            emptyView = itemView.findViewById(R.id.giftPageEmptyBgParent);

            int rowCount = parentView.getChildCount();
            for (int i = 0; i < rowCount; i++) {
                // Every row child must be a LinearLayout or this cast throws ClassCastException.
                final LinearLayout rowView = (LinearLayout) parentView.getChildAt(i);
                LinearLayout lineView = rowView.findViewById(R.id.giftPageLineParent);
                int lineCount = lineView.getChildCount();
                for (int j = 0; j < lineCount; j++) {
                    View view = lineView.getChildAt(j);
                    ImageView giftIcon = view.findViewById(R.id.giftIcon);
                    ImageView giftTag = view.findViewById(R.id.giftTag);
                    ImageView giftTag2 = view.findViewById(R.id.giftTag2);
                    ImageView giftTagTopLeft = view.findViewById(R.id.giftTagLeft);
                    TextView giftName = view.findViewById(R.id.giftName);
                    TextView giftPrice = view.findViewById(R.id.giftPrice);
                    TextView giftHighPrice = view.findViewById(R.id.giftHighPrice);
                    TextViewTime textTime = view.findViewById(R.id.gift_expire_time);
                    TextView giftNum = view.findViewById(R.id.gift_num_text);
                    LinearLayout giftPriceLin = view.findViewById(R.id.giftPriceLin);
                    giftIconList.add(giftIcon);
                    giftTagList.add(giftTag);
                    giftTagList2.add(giftTag2);
                    giftTagTopLeftList.add(giftTagTopLeft);
                    // giftBgList holds the cell roots themselves; they carry the Gift tag, the
                    // click listener and the selection highlight.
                    giftBgList.add(view.findViewById(R.id.giftBg));
                    giftNameList.add(giftName);
                    giftPriceList.add(giftPrice);
                    giftPriceHighList.add(giftHighPrice);
                    giftTimeList.add(textTime);
                    giftNumList.add(giftNum);
                    giftPriceLinList.add(giftPriceLin);
                }
            }
        }
    }

    public void setDelete(boolean delete) {
        this.isDelete = delete;
    }

    private Activity mContext;
    private int mPosition = 0;
    /**
     * Defaults to 8 per page; the constructor replaces it with at least 1, so getItemCount never
     * divides by zero.
     */
    private int mPageCount = 8;//每页个数

    private List<Gift> giftList;
    /**
     * Maps a tab index to the gift last selected on that tab; updateCheck fills it, and it is read
     * when a page is rebound.
     */
    private final Map<Integer, Gift> selectedGiftMap = new HashMap<>();
    /**
     * Maps an adapter position to the holder last bound there, held weakly; stale entries are
     * pruned in updateCheck(int) and removeHolder.
     */
    private final Map<Integer, WeakReference<VH>> holderMap = new HashMap<>();

    /**
     * The cell view currently highlighted; getSendGift reads its tag, and updateCheck clears it
     * before highlighting another.
     */
    private View lastCheckBg;
    private CallBackObj mCallBackObj;
    private Gift updateGift;
    /**
     * -1 means no tab click is pending; otherwise the page at this position selects its first cell
     * when its tab has no remembered gift.
     */
    public int clickTabPosition = -1;//记录用户点击的tab
    private CallbackLong updateCallback;
    private CountDownTimer timeTask;
    /**
     * Maps a gift timer id to the countdown callback of the cell showing that gift, so rebinding
     * the same gift replaces its entry rather than adding one; entries are removed only in
     * recycle.
     */
    private ConcurrentHashMap<Long, CallbackLong> callbackMap = new ConcurrentHashMap<>();/////倒计时任务表

    public void setUpdateGift(Gift updateGift) {
        this.updateGift = updateGift;
    }

    public void setUpdateCallback(CallbackLong updateCallback) {
        this.updateCallback = updateCallback;
    }

    public void setClickTabPosition(int clickTabPosition) {
        this.clickTabPosition = clickTabPosition;
    }

    private LayoutInflater inflater;

    public IMGiftAdapter(Activity context, List<Gift> gifts, int pageCount, CallBackObj callBackObj) {
        this.mContext = context;
        // Example: a pageCount of 0 or -3 becomes 1.
        this.mPageCount = Math.max(pageCount, 1);
        this.mCallBackObj = callBackObj;
        // A null list is replaced by an empty one.
        this.giftList = gifts == null ? new ArrayList<>() : gifts;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.threexdjy_chat_page_gift_banner_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Overwrites any earlier holder for this position so updateCheck(int) can reach the page
        // currently on screen.
        holderMap.put(position, new WeakReference<>(holder));

        // The page content comes from IMGiftDataManager, not from giftList; on a tab's last page
        // it may hold fewer gifts than there are cells.
        List<Gift> gifts = getCurrentPageGiftList(position);
        int pageItemCount = gifts.size();

        // checkGift is the gift remembered for this page's tab, or null if nothing has been chosen
        // there yet.
        int tab = IMGiftDataManager.getCurrentTab(position);
        Gift checkGift = selectedGiftMap.get(tab);

        Gift tempGift;
        View view;
        // 隐藏空的布局
        holder.emptyView.setVisibility(View.GONE);

        boolean isEmpty = true;
        // Each cell is reset first because holders are reused, so highlight and tag state from
        // another page must not carry over.
        for (int i = 0, len = holder.giftBgList.size(); i < len; i++) {
            view = holder.giftBgList.get(i);
            clearCheck(view);
            view.setTag(null);
            // The previously highlighted cell is about to show another gift, so it no longer
            // counts as selected.
            if (view == lastCheckBg) {
                lastCheckBg = null;
            }
            if (i >= pageItemCount) {
                // INVISIBLE rather than GONE keeps the cell's space, so a partly filled page keeps
                // its grid.
                view.setVisibility(View.INVISIBLE);
                continue;
            }

            tempGift = gifts.get(i);
            if (tempGift == null) {
                view.setVisibility(View.INVISIBLE);
                continue;
            }
            if (tempGift.getId() == 0) {
                // 空礼物的显示方式
                view.setVisibility(View.INVISIBLE);
                continue;
            }
            // The tag links the cell to its gift; updateCheck, updateCheck(int) and getSendGift
            // all read it back.
            view.setTag(tempGift);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this);
            // 更新布局的数据显示
            holder.giftNameList.get(i).setText(tempGift.getTitle());
            ImageView tagTopLeft = holder.giftTagTopLeftList.get(i);
            String icon_url = tempGift.getIconUrl();
            if (TextUtils.isEmpty(icon_url)) {
                tagTopLeft.setVisibility(View.GONE);
            } else {
                tagTopLeft.setVisibility(View.VISIBLE);
                GlideUtilNew.load(tagTopLeft, icon_url);
            }
            //划线价
            TextView priceHigh = holder.giftPriceHighList.get(i);
            String origin_price = tempGift.getPriceText();
            if (TextUtils.isEmpty(origin_price)) {
                priceHigh.setVisibility(View.GONE);
            } else {
                priceHigh.setVisibility(View.VISIBLE);
                priceHigh.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
                priceHigh.setText(String.valueOf(AppUtils.getGiftPrice(origin_price)));
            }
            //光标价，购买个数
            TextView priceLow = holder.giftPriceList.get(i);
            String name = tempGift.getName();
            int priceNum = 0;
            // A name of the form "a:b" gives a shown price of a times b, e.g. "10:3" shows 30; any
            // other form, or a product of 0 or less, hides the price row.
            if (!TextUtils.isEmpty(name) && name.contains(":")) {
                String[] param = name.split(":");
                if (param.length == 2) {
                    priceNum = AppUtils.getInt(param[0]) * AppUtils.getInt(param[1]);
                }
            }
            if (priceNum > 0) {
                holder.giftPriceLinList.get(i).setVisibility(View.VISIBLE);
                priceLow.setText(String.valueOf(priceNum));
            } else {
                holder.giftPriceLinList.get(i).setVisibility(View.GONE);
            }

            // The icon address is prefix, gift id, ".png?" and query, e.g. prefix P, id 12 and
            // query Q give P12.png?Q.
            String url = tempGift.getIconPrefix() + tempGift.getId() + ".png?" + tempGift.getIconQuery();
            GlideUtilNew.load(holder.giftIconList.get(i), url, R.mipmap.threexdjy_iv_bg_gift);

            view.setVisibility(View.VISIBLE);

            // After a delete, one cell is selected once: the first cell of a page holding exactly
            // 8 gifts, otherwise the last cell; isDelete is cleared on the first match, so only
            // one bind acts on it.
            if (this.isDelete) {
                if (pageItemCount == 8 && i == 0) {
                    this.isDelete = false;
                    updateCheck(view);
                } else if (i == pageItemCount - 1) {
                    this.isDelete = false;
                    updateCheck(view);
                }
            }

            // When no selection exists anywhere, the first visible cell of page 0 is picked;
            // updateCheck then sets lastCheckBg and selectedGiftMap, so later cells skip this
            // branch.
            if (position == 0 && selectedGiftMap.size() == 0 && lastCheckBg == null) {
                updateCheck(view);
            }
            // Selection priority is the gift remembered for this tab, then the one-shot updateGift
            // (cleared once used), then the first cell of a clicked tab with nothing remembered.
            // Several updateCheck calls may run in one bind; each clears the previous highlight,
            // so only the last stays, and the callback fires each time.
            if (checkGift != null && checkGift.getId() == tempGift.getId()) {
                updateCheck(view);
            } else if (updateGift != null && updateGift.getId() == tempGift.getId()) {
                updateGift = null;
                updateCheck(view);
            } else if (checkGift == null && clickTabPosition != -1 && clickTabPosition == position && i == 0) {
                updateCheck(view);
            }
            TextViewTime textTime = holder.giftTimeList.get(i);
            loadTimeInfo(textTime, tempGift);
            textTime.setSendGift(tempGift);
            // Only gifts with a positive expire time get a live countdown; loadTimeInfo handles
            // the static time text.
            if (tempGift.getExpireTime() > 0) {
                // A single shared one-hour timer ticking every second drives all countdown cells
                // through callbackMap; it restarts itself when it finishes.
                if (timeTask == null) {
                    timeTask = new CountDownTimer(1000 * 60 * 60, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Each tick passes 0 to every registered callback; because the map is
                            // a ConcurrentHashMap, binds can add entries while a tick iterates
                            // without a ConcurrentModificationException.
                            for (Long timerId : callbackMap.keySet()) {
                                CallbackLong callback = callbackMap.get(timerId);
                                if (callback != null) {
                                    callback.onBack(0);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            start();
                        }
                    }.start();
                }
                // Hands the cell the adapter's finish callback, as set through setUpdateCallback.
                textTime.setTaskFinishCallback(this.updateCallback);
                callbackMap.put(tempGift.getTimerId(), textTime.getCallbackLong());
                textTime.setVisibility(View.VISIBLE);
                // The expire time is cast to int before formatting.
                textTime.setText(AppUtils.formatTime((int) tempGift.getExpireTime()));
            }

            ImageView giftTag = holder.giftTagList.get(i);
            ImageView giftTag2 = holder.giftTagList2.get(i);
            TextView giftNum = holder.giftNumList.get(i);
            // A stack count above 1 shows "xN" (e.g. count 3 gives "x3") and hides both tag icons;
            // otherwise the no-background tag image takes priority over the suffix-built tag, and
            // the count is hidden.
            if (tempGift.getCount() > 1) {
                giftNum.setVisibility(View.VISIBLE);
                giftNum.setText("x" + tempGift.getCount());
                giftTag.setVisibility(View.GONE);
                giftTag2.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(tempGift.getNoBgUrl())) {
                    giftTag.setVisibility(View.GONE);
                    giftTag2.setVisibility(View.VISIBLE);
                    GlideUtilNew.loadNoBg(giftTag2,tempGift.getNoBgUrl());
                } else if (!TextUtils.isEmpty(tempGift.getTagSuffix())) {
                    // The tag image address is prefix, suffix and ".png", without the icon query.
                    String gift_id = tempGift.getIconPrefix() + tempGift.getTagSuffix() + ".png";
                    giftTag.setVisibility(View.VISIBLE);
                    giftTag2.setVisibility(View.GONE);
                    GlideUtilNew.loadNoBg(giftTag,gift_id);
                } else {
                    giftTag.setVisibility(View.GONE);
                    giftTag2.setVisibility(View.GONE);
                }
                giftNum.setVisibility(View.GONE);
            }
            isEmpty = false;
        }

        // The empty layout is shown only when no cell on this page displayed a gift.
        if (isEmpty) {
            holder.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the view when there is neither time text nor expire time, and shows the text when only
     * text exists; otherwise it leaves the view untouched, and the positive-expire case is made
     * visible in onBindViewHolder.
     */
    private void loadTimeInfo(TextView time, Gift gift) {
        if (TextUtils.isEmpty(gift.getTimeText()) && gift.getExpireTime() == 0) {
            time.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(gift.getTimeText()) && gift.getExpireTime() == 0) {
            time.setVisibility(View.VISIBLE);
            time.setText(gift.getTimeText());
        }
    }

    private List<Gift> getCurrentPageGiftList(int position) {
        return IMGiftDataManager.getPageGiftList(position);
    }

    /**
     * Counts pages from giftList and mPageCount: 20 gifts at 8 per page give 2 full pages plus a
     * remainder of 4, so 3; exactly 8 gives 1; fewer than 8, including 0, leaves restCount above 0
     * and so gives 1; after recycle giftList is null and the count is 0.
     */
    @Override
    public int getItemCount() {
        int itemCount;
        if (giftList != null) {
            int size = giftList.size();
            int restCount;
            if (size > mPageCount) {
                restCount = size % mPageCount;
            } else {
                restCount = mPageCount - size;
            }
            itemCount = size / mPageCount;
            // 存在仅剩余的数据
            if (restCount > 0) {
                itemCount += 1;
            }
        } else {
            itemCount = 0;
        }
        return itemCount;
    }

    @Override
    public void onClick(View v) {
        updateCheck(v);
    }

    /**
     * Removes the old highlight, highlights v (with overlay views in UI11, with a background
     * drawable otherwise), remembers its gift under the tab that IMGiftDataManager.getGiftTab
     * finds by gift id, plays the scale animation and reports the selected gift.
     */
    private void updateCheck(View v) {
        // 当前不是第一次设置选中态
        if (lastCheckBg != null) {
            // 去除上一个选中的视图
            clearCheck(lastCheckBg);
        }
        if (ConfigValue.UI_TYPE == AppUiType.UI11) {
            v.findViewById(R.id.giftBg2).setVisibility(View.VISIBLE);
            v.findViewById(R.id.giftBg3).setVisibility(View.GONE);
        } else {
            v.setBackgroundResource(R.drawable.threexdjy_gift_select_bg);
        }
        lastCheckBg = v;
        Object object = lastCheckBg.getTag();
        if (object instanceof Gift) {
            Gift gift = (Gift) object;
            int tabId = IMGiftDataManager.getGiftTab(gift);
            //记录用户发的最终礼物
            selectedGiftMap.put(tabId, gift);
        }
        // v must contain a giftIcon view, or startAnimation throws NullPointerException.
        ImageView giftIcon = lastCheckBg.findViewById(R.id.giftIcon);
        Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.im_gift_image_scale);
        giftIcon.startAnimation(shake);

        if (mCallBackObj != null) {
            // Reports getSendGift(), i.e. the gift tagged on v, or null if v has no Gift tag.
            mCallBackObj.onBack(getSendGift());
        }
    }

    /**
     * Re-highlights the remembered gift of this page's tab on an already bound page. It returns
     * without change when the page is empty, when the tab has no remembered gift, or when the
     * holder was collected, in which case the stale entry is dropped. Cells are matched by gift
     * id, and only the first match is selected.
     */
    public void updateCheck(int position) {
        List<Gift> gifts = getCurrentPageGiftList(position);
        if (gifts == null || gifts.size() == 0) {
            return;
        }
        int tab = IMGiftDataManager.getCurrentTab(position);
        Gift checkGift = selectedGiftMap.get(tab);
        if (checkGift == null) {
            return;
        }
        WeakReference<VH> weakReference = holderMap.get(position);
        VH holder = weakReference == null ? null : weakReference.get();

        if (holder == null) {
            holderMap.remove(position);
            return;
        }
        for (View view : holder.giftBgList) {
            Object object = view.getTag();
            if (object instanceof Gift) {
                Gift tempGift = (Gift) object;
                if (tempGift.getId() == checkGift.getId()) {
                    updateCheck(view);
                    break;
                }
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        removeHolder(holder);
    }

    /**
     * Keys are collected first and removed afterwards, because removing from a HashMap while
     * iterating its keySet throws ConcurrentModificationException; entries whose holder was
     * already collected are dropped too.
     */
    private void removeHolder(VH holder) {
        List<Integer> removeList = new ArrayList<>();
        for (Integer key : holderMap.keySet()) {
            WeakReference<VH> ref = holderMap.get(key);
            VH vh = ref == null ? null : ref.get();
            if (vh == null || vh == holder) {
                removeList.add(key);
            }
        }
        for (Integer position : removeList) {
            holderMap.remove(position);
        }
    }

    /**
     * Undoes updateCheck's highlight; it is null-safe, and the background is cleared in every UI
     * mode, not only UI11.
     */
    private void clearCheck(View v) {
        if (v == null) return;
        ImageView ivGift = v.findViewById(R.id.giftIcon);
        if (ivGift != null) {
            ivGift.clearAnimation();
            ivGift.setAnimation(null);
        }

        if (ConfigValue.UI_TYPE == AppUiType.UI11) {
            View View2 = v.findViewById(R.id.giftBg2);
            if (View2 != null) {
                View2.setVisibility(View.GONE);
            }
            View View3 = v.findViewById(R.id.giftBg3);
            if (View3 != null) {
                View3.setVisibility(View.VISIBLE);
            }
        }
        v.setBackground(null);
    }

    // 获当前选中的对应的礼物信息
    public Gift getSendGift() {
        // Reads the highlighted cell's tag, so it returns null when no cell is highlighted, e.g.
        // after the selected cell was rebound to another page.
        Gift checkGift = null;
        if (lastCheckBg != null) {
            Object object = lastCheckBg.getTag();
            if (object != null && object instanceof Gift) {
                checkGift = (Gift) object;
            }
        }
        return checkGift;
    }

    /**
     * Returns the remembered gift of one tab, which can differ from getSendGift() when a cell on
     * another tab is highlighted.
     */
    public Gift getSendGift(int tab) {
        return selectedGiftMap.get(tab);
    }

    public TextView getTextView() {
        return newtextView;
    }

    /**
     * Releases everything and cancels the shared timer; afterwards getItemCount returns 0 because
     * giftList is null, and the adapter has no inflater or context left for creating views.
     */
    public void recycle() {
        holderMap.clear();
        selectedGiftMap.clear();
        lastCheckBg = null;
        updateGift = null;
        newtextView = null;
        mCallBackObj = null;
        giftList = null;
        inflater = null;
        mContext = null;
        if (timeTask != null) {
            timeTask.cancel();
            timeTask = null;
        }
        if (callbackMap != null) {
            callbackMap.clear();
        }
        if (updateCallback != null) {
            updateCallback = null;
        }
    }

}
