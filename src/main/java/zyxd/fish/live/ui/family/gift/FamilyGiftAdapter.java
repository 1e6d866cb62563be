/*
 * Shows gifts in pages of a RecyclerView, one page per item, with each page's cells filled from
 * FamilyGiftDataManager by position while giftList only sets how many pages there are. A chosen
 * gift is remembered per tab in selectedGiftMap and as selectedGift, highlighted through
 * lastCheckBg, and reported to the CallBackObj on every pick; replaceSelectedGift and updateGift
 * carry a substitute into the next bind, and suppressAutoSelect stops automatic picks after a
 * removal. Bound holders are kept weakly by position so updateCheck(int) can re-highlight a page.
 * One shared CountDownTimer ticks every registered countdown callback each second until recycle
 * cancels it.
 */
package zyxd.fish.live.ui.family.gift;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.FamilyGiftItem;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.callback.CallbackLong;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.zenvivik.jml.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import zyxd.fish.live.utils.DataUtil;

public class FamilyGiftAdapter extends RecyclerView.Adapter<FamilyGiftAdapter.VH> implements View.OnClickListener {
    /**
     * Used only to count pages; the cells themselves come from FamilyGiftDataManager.
     */
    private List giftList;
    private Activity mContext;
    /**
     * Index returned by handleDefSelectPosition; binding auto-selects on the page whose position
     * equals it.
     */
    private int mDefSelectPosition = 0;
    /**
     * Gifts per page, clamped to at least 1 by the constructor so getItemCount never divides by
     * zero.
     */
    private int mPageCount = 8;
    private CallBackObj mCallBackObj;
    /**
     * One-shot substitute from replaceSelectedGift; the first bind that shows a gift with its id
     * highlights it and clears this field.
     */
    private FamilyGiftItem updateGift;
    /**
     * Created lazily by the first bind of a timed gift and shared by all pages.
     */
    private CountDownTimer timeTask;
    TextView newtextView;
    /**
     * Tab number to the gift chosen on that tab; FamilyGiftDataManager.getGiftTab decides the key.
     */
    private final Map selectedGiftMap = new HashMap();
    /**
     * Position to a WeakReference of the last holder bound there, so entries can be pruned instead
     * of keeping views alive.
     */
    private final Map holderMap = new HashMap();
    public int clickTabPosition = -1;
    /**
     * Countdown callbacks keyed by gift create time, so two gifts with the same create time share
     * one slot and the later bind wins.
     */
    private ConcurrentHashMap callbackMap = new ConcurrentHashMap();
    private CallbackLong updateCallback;
    /**
     * Cell view that currently carries the highlight; being a single field, at most one cell
     * across all pages.
     */
    private View lastCheckBg;
    private FamilyGiftItem selectedGift;
    private LayoutInflater inflater;
    /**
     * Set after the selected gift is removed with no replacement, so binding does not pick a new
     * default; the next real pick resets it.
     */
    private boolean suppressAutoSelect;

    public FamilyGiftAdapter(Activity context, List gifts, FamilyGiftItem item, int pageCount, CallBackObj callBackObj) {
        mContext = context;
        mPageCount = Math.max(pageCount, 1);
        mCallBackObj = callBackObj;
        giftList = gifts == null ? new ArrayList() : gifts;
        mDefSelectPosition = handleDefSelectPosition(gifts, item);
        // Only an item with id above 0 is preselected, stored under its own tab so the page for
        // that tab shows it checked.
        if (item != null && item.getItemId() > 0) {
            selectedGift = item;
            selectedGiftMap.put(FamilyGiftDataManager.getGiftTab(item), item);
        }
        inflater = LayoutInflater.from(context);
    }

    public void setUpdateCallback(CallbackLong callback) {
        this.updateCallback = callback;
    }

    public void setClickTabPosition(int position) {
        clickTabPosition = position;
    }

    /**
     * Replaces the list without notifying RecyclerView; the caller must refresh for a new page
     * count to show.
     */
    public void updateGiftList(List gifts) {
        giftList = gifts == null ? new ArrayList() : gifts;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.threexdjy_family_group_banner_item, parent, false);
        return new VH(view);
    }

    public void onBindViewHolder(VH holder, int position) {
        // Stored first so updateCheck(int) can reach this holder later; the reference is weak and
        // pruned on recycling.
        holderMap.put(position, new WeakReference(holder));
        List pageGifts = getCurrentPageGiftList(position);
        int pageSize = pageGifts.size();
        int tab = FamilyGiftDataManager.getCurrentTab(position);
        FamilyGiftItem tabSelected = (FamilyGiftItem) selectedGiftMap.get(tab);
        holder.emptyView.setVisibility(View.GONE);
        boolean bindAnyGift = false;

        for (int i = 0; i < holder.giftBgList.size(); i++) {
            View bg = (View) holder.giftBgList.get(i);
            // Holders are reused across pages, so every cell first loses its old highlight and
            // animation.
            clearCheck(bg);
            // A page with fewer gifts than cells, e.g. 5 on an 8-cell page, hides cells 5 to 7;
            // gifts beyond the cell count are not shown.
            if (i >= pageSize) {
                bg.setVisibility(View.INVISIBLE);
                continue;
            }
            FamilyGiftItem gift = (FamilyGiftItem) pageGifts.get(i);
            if (gift == null) {
                bg.setVisibility(View.INVISIBLE);
                continue;
            }
            // Gifts with item id 0 get no cell.
            if (gift.getItemId() == 0) {
                bg.setVisibility(View.INVISIBLE);
                continue;
            }
            // The tag lets onClick and updateCheck map a cell back to its gift.
            bg.setTag(gift);
            bg.setVisibility(View.VISIBLE);
            bg.setOnClickListener(this);
            ((TextView) holder.giftNameList.get(i)).setText(gift.getItemName());
            TextView price = (TextView) holder.giftPriceList.get(i);
            long priceCoin = gift.getPriceCoin();
            // The price row appears only for a positive coin price; 0 hides it.
            if (priceCoin > 0) {
                ((LinearLayout) holder.giftPriceLinList.get(i)).setVisibility(View.VISIBLE);
                price.setText(String.valueOf(priceCoin));
            } else {
                ((LinearLayout) holder.giftPriceLinList.get(i)).setVisibility(View.GONE);
            }
            GlideUtilNew.load((ImageView) holder.giftIconList.get(i),
                    DataUtil.getSourceDomain(mContext) + gift.getIconUrl(),
                    R.mipmap.threexdjy_iv_bg_gift);
            bg.setVisibility(View.VISIBLE);
            bindAnyGift = true;
            // Auto-selects only when nothing is chosen on any tab and no cell is highlighted; the
            // first updateCheck fills both, so only the first shown gift on that page is picked.
            if (!suppressAutoSelect
                    && position == mDefSelectPosition
                    && selectedGiftMap.size() == 0
                    && lastCheckBg == null) {
                updateCheck(bg);
            }
            // tabSelected was read before the loop, so a saved choice for this tab wins; otherwise
            // a pending replacement, then the first gift on the page matching clickTabPosition
            // while its tab still has no choice.
            if (tabSelected != null && tabSelected.getItemId() == gift.getItemId()) {
                updateCheck(bg);
            } else if (updateGift != null && updateGift.getItemId() == gift.getItemId()) {
                updateGift = null;
                updateCheck(bg);
            } else if (!suppressAutoSelect
                    && tabSelected == null
                    && clickTabPosition != -1
                    && clickTabPosition == position
                    && selectedGiftMap.get(tab) == null) {
                updateCheck(bg);
            }
            // When remaining time is 0, loadTimeInfo shows or hides the label; positive time is
            // handled just below.
            FamilyTextViewTime popTime = (FamilyTextViewTime) holder.giftTimeList.get(i);
            loadTimeInfo(popTime, gift);
            popTime.setSendGift(gift);
            if (gift.getRemainingTime() > 0) {
                // One timer serves all pages; onFinish restarts it, so ticks continue every second
                // until recycle cancels it.
                if (timeTask == null) {
                    timeTask = new CountDownTimer(3600000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick calls every registered callback with 0L.
                            Set keys = callbackMap.keySet();
                            for (Object key : keys) {
                                CallbackLong cb = (CallbackLong) callbackMap.get((Long) key);
                                if (cb != null) {
                                    cb.onBack(0L);
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            Log.e("sudad", "结束");
                            start();
                        }
                    }.start();
                }
                popTime.setTaskFinishCallback(updateCallback);
                // Registers this label's callback under the gift's create time, replacing any
                // earlier label registered with the same create time.
                callbackMap.put(gift.getCreateTime(), popTime.getCallbackLong());
                popTime.setVisibility(View.VISIBLE);
                // Initial text before the first tick, with the remaining time cast to int for
                // formatTime.
                popTime.setText(AppUtils.formatTime((int) gift.getRemainingTime()));
            }
            ImageView tag = (ImageView) holder.giftTagList.get(i);
            TextView giftNum = (TextView) holder.giftNumList.get(i);
            // getEndTime() above 1 is shown as a count instead of the tag image, e.g. 3 shows x3.
            if (gift.getEndTime() > 1) {
                giftNum.setVisibility(View.VISIBLE);
                giftNum.setText("x" + gift.getEndTime());
                tag.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(gift.getEffectUrl())) {
                    tag.setVisibility(View.VISIBLE);
                    GlideUtilNew.loadNoBg(tag, DataUtil.getSourceDomain(mContext) + gift.getEffectUrl());
                } else {
                    tag.setVisibility(View.GONE);
                }
                giftNum.setVisibility(View.GONE);
            }
        }
        // The empty placeholder shows only when no cell got a gift, including an empty page.
        if (!bindAnyGift) {
            holder.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void loadTimeInfo(TextView popTime, FamilyGiftItem gift) {
        // With no remaining time the label is hidden if getAnimationUrl() is empty, otherwise it
        // shows that text; positive time leaves the label to onBindViewHolder.
        if (TextUtils.isEmpty(gift.getAnimationUrl()) && gift.getRemainingTime() == 0) {
            popTime.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(gift.getAnimationUrl()) && gift.getRemainingTime() == 0) {
            popTime.setVisibility(View.VISIBLE);
            popTime.setText(gift.getAnimationUrl());
        }
    }

    private List getCurrentPageGiftList(int position) {
        return FamilyGiftDataManager.getPageGiftList(position);
    }

    @Override
    public int getItemCount() {
        int pageCount = 0;
        if (giftList != null) {
            int dataCount = giftList.size();
            int page = 0;
            int offset = 0;
            // Pages round up: 20 gifts at 8 per page give remainder 4 and 2 + 1 = 3 pages, 16 give
            // exactly 2, and any count up to 8, including 0, gives 1 page.
            if (dataCount > mPageCount) {
                offset = dataCount % mPageCount;
            } else {
                offset = mPageCount - dataCount;
            }

            page = giftList.size() / mPageCount;
            if (offset > 0) page += 1;
            pageCount = page;
        }
        return pageCount;
    }

    @Override
    public void onClick(View v) {
        updateCheck(v);
    }

    private void updateCheck(View v) {
        // Only one cell is highlighted at a time, so the previous one is cleared first.
        if (lastCheckBg != null) clearCheck(lastCheckBg);
        v.setBackgroundResource(R.drawable.threexdjy_gift_select_bg_eleven_2);
        // v must be a LinearLayout because of this cast.
        lastCheckBg = (LinearLayout) v;
        Object tag = v.getTag();
        // Cells without a gift tag are still highlighted but change no selection.
        if (tag instanceof FamilyGiftItem) {
            FamilyGiftItem item = (FamilyGiftItem) tag;
            selectedGift = item;
            suppressAutoSelect = false;
            selectedGiftMap.put(FamilyGiftDataManager.getGiftTab(item), item);
        }
        ImageView icon = v.findViewById(R.id.giftIconFamily);
        icon.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.im_gift_image_scale));
        // The listener hears the current selectedGift on every highlight, including the automatic
        // ones made while binding.
        if (mCallBackObj != null) {
            mCallBackObj.onBack(getSendGift());
        }
    }

    public void updateCheck(int position) {
        List pageGifts = getCurrentPageGiftList(position);
        // Does nothing when the page is empty, its tab has no saved choice, or its holder is gone;
        // a dead reference is removed here.
        if (pageGifts == null || pageGifts.size() == 0) return;
        int tab = FamilyGiftDataManager.getCurrentTab(position);
        FamilyGiftItem tabSelected = (FamilyGiftItem) selectedGiftMap.get(tab);
        if (tabSelected == null) return;
        Reference reference = (Reference) holderMap.get(position);
        VH holder = reference == null ? null : (VH) reference.get();
        if (holder == null) {
            holderMap.remove(position);
            return;
        }
        for (Object bgObj : holder.giftBgList) {
            View bg = (View) bgObj;
            Object tag = bg.getTag();
            if (tag instanceof FamilyGiftItem) {
                FamilyGiftItem gift = (FamilyGiftItem) tag;
                // Matches by item id, so a different object for the same gift still finds its
                // cell; the first match wins.
                if (gift.getItemId() == tabSelected.getItemId()) {
                    updateCheck(bg);
                    break;
                }
            }
        }
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        removeHolder(holder);
    }

    private void removeHolder(VH holder) {
        // A recycled holder's cell may be rebound to another page, so the highlight reference is
        // dropped rather than cleared later on the wrong gift.
        if (lastCheckBg != null && holder.giftBgList.contains(lastCheckBg)) {
            lastCheckBg = null;
        }
        // Keys are gathered first and removed afterwards, since removing inside the entry loop
        // would break the HashMap iteration; entries whose holder was collected go too.
        List<Integer> invalid = new ArrayList<>();
        for (Object entryObj : holderMap.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            Reference reference = (Reference) entry.getValue();
            VH cached = reference == null ? null : (VH) reference.get();
            if (cached == null || cached == holder) {
                invalid.add((Integer) entry.getKey());
            }
        }
        for (Integer position : invalid) {
            holderMap.remove(position);
        }
    }

    private void clearCheck(View v) {
        if (v == null) return;
        ImageView icon = v.findViewById(R.id.giftIconFamily);
        if (icon != null) {
            icon.clearAnimation();
            icon.setAnimation(null);
        }
        v.setBackground(null);
    }

    private int handleDefSelectPosition(List gifts, FamilyGiftItem item) {
        // Returns the list index of the first gift with the item's id, e.g. a match at index 10
        // returns 10; a missing or id-0 item, or no match, gives 0.
        if (gifts != null && gifts.size() > 0 && item != null && item.getItemId() > 0) {
            for (int i = 0; i < gifts.size(); i++) {
                FamilyGiftItem gift = (FamilyGiftItem) gifts.get(i);
                if (gift.getItemId() == item.getItemId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public FamilyGiftItem getSendGift() {
        return selectedGift;
    }

    public FamilyGiftItem getSelectedGiftForTab(int tab) {
        return (FamilyGiftItem) selectedGiftMap.get(tab);
    }

    public void activateTab(int tab) {
        // Makes that tab's saved gift, possibly null, the current one and removes the visible
        // highlight; updateCheck(int) or a rebind draws it again.
        selectedGift = (FamilyGiftItem) selectedGiftMap.get(tab);
        if (lastCheckBg != null) {
            clearCheck(lastCheckBg);
            lastCheckBg = null;
        }
    }

    public void replaceSelectedGift(long removedGiftId, FamilyGiftItem replacement) {
        // Acts only when the removed gift is the current selection.
        if (selectedGift == null || selectedGift.getItemId() != removedGiftId) return;
        if (lastCheckBg != null) {
            clearCheck(lastCheckBg);
            lastCheckBg = null;
        }

        Integer removedTab = null;
        // Finds the first tab whose saved gift is the removed one; if none, only the current
        // selection changes.
        for (Object entryObj : selectedGiftMap.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            FamilyGiftItem gift = (FamilyGiftItem) entry.getValue();
            if (gift != null && gift.getItemId() == removedGiftId) {
                removedTab = (Integer) entry.getKey();
                break;
            }
        }

        // A real replacement takes over the selection and the tab slot, and updateGift makes the
        // next bind highlight it; mCallBackObj is not told here.
        if (replacement != null && replacement.getItemId() > 0) {
            selectedGift = replacement;
            suppressAutoSelect = false;
            if (removedTab != null) {
                selectedGiftMap.put(removedTab, replacement);
            }
            updateGift = replacement;
        } else {
            // Without one, nothing stays selected and suppressAutoSelect stops binding from
            // picking a default in its place.
            selectedGift = null;
            suppressAutoSelect = true;
            if (removedTab != null) {
                selectedGiftMap.remove(removedTab);
            }
        }
    }

    /**
     * Collects every cell of the page layout into eight parallel lists, row by row, so index i in
     * each list is the same cell and matches gift i of the page.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public List giftIconList = new ArrayList();
        public List giftTagList = new ArrayList();
        public List giftBgList = new ArrayList();
        public List giftNameList = new ArrayList();
        public List giftPriceList = new ArrayList();
        public List giftTimeList = new ArrayList();
        public List giftNumList = new ArrayList();
        public List giftPriceLinList = new ArrayList();
        public View emptyView;

        public VH(View root) {
            super(root);
            LinearLayout parent = root.findViewById(R.id.familyGiftParent);
            emptyView = root.findViewById(R.id.familyGiftEmptyBg);
            // The cell count comes from the layout, not from mPageCount.
            int lineCount = parent.getChildCount();
            for (int i = 0; i < lineCount; i++) {
                LinearLayout line = (LinearLayout) parent.getChildAt(i);
                LinearLayout linLay = line.findViewById(R.id.familyGiftLineParent);
                int viewCount = linLay.getChildCount();
                for (int j = 0; j < viewCount; j++) {
                    View child = linLay.getChildAt(j);
                    giftIconList.add((ImageView) child.findViewById(R.id.giftIconFamily));
                    giftTagList.add((ImageView) child.findViewById(R.id.giftTagFamily));
                    giftBgList.add(child.findViewById(R.id.giftBgFamily));
                    giftNameList.add((TextView) child.findViewById(R.id.giftNameFamily));
                    giftPriceList.add((TextView) child.findViewById(R.id.giftPriceFamily));
                    giftTimeList.add((FamilyTextViewTime) child.findViewById(R.id.giftExpireTimeFamily));
                    giftNumList.add((TextView) child.findViewById(R.id.giftNumTxtFamily));
                    giftPriceLinList.add((LinearLayout) child.findViewById(R.id.giftPriceLinFamily));
                }
            }
        }
    }

    /**
     * Releases everything the adapter holds; afterwards onCreateViewHolder cannot inflate, since
     * inflater is null.
     */
    public void recycle() {
        holderMap.clear();
        selectedGiftMap.clear();
        lastCheckBg = null;
        selectedGift = null;
        updateGift = null;
        newtextView = null;
        mCallBackObj = null;
        giftList = null;
        inflater = null;
        mContext = null;
        // Cancelling matters because onFinish restarts the timer, which would otherwise keep
        // ticking.
        if (timeTask != null) {
            timeTask.cancel();
            timeTask = null;
        }
        if (callbackMap != null) callbackMap.clear();
        if (updateCallback != null) updateCallback = null;
    }
}
