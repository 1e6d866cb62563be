/*
 * Activity screen that lists the non-pinned conversations and lets the user mark them for
 * deletion, either through three filter menu items or through an all-check icon. onCreate reads
 * the type and the intimacy threshold from the intent, builds the views and the menu, then calls
 * loadData. The loadData callback fills conversationList, attaches the adapter and wires the
 * ConversationManager helpers. Each filter sets the checkDelete flag of every item in place on the
 * shared conversationList and then notifies the adapter, so the adapter, the filters and the
 * ConversationManager calls all work on one list object. recycle drops the view bindings and the
 * adapter and empties the list.
 */
package zyxd.fish.live.page;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.DateTimeUtil;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.conversation.IMConversation;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import zyxd.fish.live.adapter.ConversationManagerAdapter;
import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.callback.EventCallback;
import zyxd.fish.live.callback.EventType;
import zyxd.fish.live.utils.AppUtil;

public class ConversationManagerPage extends BasePage {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shared list behind the adapter, created on the first load and afterwards cleared and
     * refilled, so the adapter keeps seeing the same instance.
     */
    private List conversationList;
    private ConversationManagerAdapter adapter;
    /**
     * Threshold for the 7-day filter; it stays 30 unless the intent supplies "minIntimacyNum".
     */
    private long minIntimacyNum = 30;
    private TextView mTv7day;
    private TextView mTv0Intimacy;
    private TextView mTvAll;
    private RelativeLayout mRlPopMenu;
    private TextView mTvAllConversation;
    private TextView mTvCurrMenu;

    /**
     * The three filter TextViews in display order, walked when one is chosen so that all of them
     * can be restyled.
     */
    private ArrayList mMenuList = new ArrayList();

    /**
     * Static, so the value set by the most recently created page is the one every instance sees;
     * it is passed to loadData and to every delete call.
     */
    public static String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetView();
        setContentView(R.layout.threexdjy_conversation_manager_layout);

        type = "";
        // getStringExtra returns null when the intent has no "type" extra, so type can end up null
        // despite the empty string assigned above.
        type = getIntent().getStringExtra("type");
        // Keeps the default of 30 when the extra is absent.
        minIntimacyNum = getIntent().getLongExtra("minIntimacyNum", minIntimacyNum);

        ConversationManager.clickChat(ConversationManagerPage.this);
        //初始化控件
        initView();
        //请求数据
        loadData();

        // The back callback calls recycle before finish, so the adapter and the list are released
        // when the user leaves through the title bar.
        AppUtil.initBackView(ConversationManagerPage.this, AppUtils.getString(R.string.chat_manage_conversation), 0, false, new EventCallback() {
            @Override
            public void callback(EventType eventType) {
                recycle();
                finish();
            }
        });

        // Must run before the all-check icon is clicked, because it sets mTvCurrMenu to the "all"
        // item.
        initMenu();

        ImageView view = findViewById(R.id.conversationManagerAllCheck);
        // Works as a toggle: a selected icon clears every mark; otherwise the last chosen filter
        // runs again through a click on its menu item, which with the default menu marks every
        // conversation.
        view.setOnClickListener(v -> {
            // Clicks that arrive before the first load has finished are ignored.
            if (conversationList == null) {
                return;
            }
            if (view.isSelected()) {
                unselectAllConversation(conversationList);
                //更新全部按钮的视图
                ConversationManager.handleSelectIconStatus(ConversationManagerPage.this, false);
            } else {
                if (mTvCurrMenu != null) {
                    mTvCurrMenu.performClick();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    //加载数据
    private void loadData() {
        // initAdapter and refreshView check the thread themselves, so this callback works whether
        // or not it runs on the UI thread.
        ConversationManager.loadData(list -> {
            // Clearing instead of replacing keeps valid the reference the adapter already holds;
            // the adapter is created only once, so a new list would never reach it.
            if (conversationList == null) {
                conversationList = new ArrayList();
            } else {
                conversationList.clear();
            }
            if (list.size() > 0) {
                for (IMConversation c : list) {
                    // Pinned conversations are left out, so they never show here and cannot be
                    // marked; for example, 5 fetched with 2 pinned gives 3 entries.
                    if (!c.isPinned()) {
                        conversationList.add(c);
                    }
                }
            }
            // Rebinds the RecyclerView only if its fields were cleared earlier.
            initView();
            initAdapter(conversationList);
            refreshView(conversationList);

            //全选删除
            ConversationManager.allCheck(ConversationManagerPage.this, conversationList);
            //删除
            ConversationManager.delete(ConversationManagerPage.this, conversationList, type);

            // The listener is only set once data exists, so the filter popup cannot be opened
            // before the first load.
            mTvAllConversation.setOnClickListener(v -> handleMenuPop(true));
        }, type);
    }

    //刷新页面
    public void update() {
        // Repeats the load callback's steps on the current list without fetching, but does not set
        // the menu listener.
        initView();
        initAdapter(conversationList);
        refreshView(conversationList);

        //全选删除
        ConversationManager.allCheck(ConversationManagerPage.this, conversationList);
        //删除
        ConversationManager.delete(ConversationManagerPage.this, conversationList, type);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Binds only after resetView or recycle has cleared a field; otherwise it returns at once,
        // so repeated calls cost nothing.
        if (refreshLayout == null || recyclerView == null) {
            // Detaches the old adapter before the views are looked up again.
            resetView(); //界面重新构建一定要清空所有绑定关系
            recyclerView = findViewById(R.id.conversationManagerRecyclerView);
            refreshLayout = findViewById(R.id.conversationManagerRefreshLayout);

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(true);

            // Change animations are switched off first, then the whole animator is removed by the
            // next statement; the cast assumes the default animator type.
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator != null) {
                ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            // 设置 ItemAnimator 为 null，解决刷新adapter item 闪烁效果问题
            recyclerView.setItemAnimator(null);

            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(ConversationManagerPage.this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

        }
    }

    //初始化适配器
    private void initAdapter(List list) {
        // startInitAdapter touches views, so calls made off the UI thread are posted to
        // ZyBaseAgent.HANDLER.
        if (AppUtils.isUiThread()) {
            startInitAdapter(list);
        } else {
            ZyBaseAgent.HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    startInitAdapter(list);
                }
            });
        }
    }

    private void startInitAdapter(List list) {
        // The adapter is created once; later calls do nothing, so the adapter stays bound to the
        // first list it was given.
        if (adapter == null) {
            adapter = new ConversationManagerAdapter(list);
            // Stable ids tell RecyclerView that item ids stay fixed across notifyDataSetChanged.
            adapter.setHasStableIds(true);
            // If recyclerView is null, the adapter is created but never attached, because no later
            // call gets past the null check above.
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

    //刷新界面
    private void refreshView(List list) {
        // Nothing is refreshed before an adapter exists, and updateEmpty is reached only when
        // there is an adapter.
        if (AppUtils.isUiThread()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                //更新空页面
                ConversationManager.updateEmpty(ConversationManagerPage.this, list);
            }
        } else {
            ZyBaseAgent.HANDLER.post(() -> {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    //更新空页面
                    ConversationManager.updateEmpty(ConversationManagerPage.this, list);
                }
            });
        }

    }

    /**
     * 清除控件关联
     */
    private void resetView() {
        if (recyclerView != null) {
            // Detaches the adapter from the old view before that reference is dropped.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }

    //返回
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // recycle runs after the base back handling.
        recycle();
    }

    //回收销毁界面
    public void recycle() {
        // Afterwards initView rebinds the views and startInitAdapter creates a new adapter on the
        // next update.
        resetView();
        adapter = null;
        if (conversationList != null) {
            // Clears in place, so anything else holding this list also sees it empty.
            conversationList.clear();
        }
        ConversationManager.recycle();
    }

    private void initMenu() {
        mRlPopMenu = findViewById(R.id.rlPopMenu);
        mTv7day = findViewById(R.id.tv7days);
        mTv0Intimacy = findViewById(R.id.tv0Intimacy);
        mTvAll = findViewById(R.id.tvAll);
        mTvAllConversation = findViewById(R.id.tvAllConversation);

        // The label shows the current threshold, "7天前亲密度＜30的对话" with the default.
        mTv7day.setText("7天前亲密度＜" + minIntimacyNum + "的对话");
        mMenuList.add(mTv7day);
        mMenuList.add(mTv0Intimacy);
        mMenuList.add(mTvAll);

        mRlPopMenu.setOnClickListener(v -> handleMenuPop(false));
        // Each item applies its filter to conversationList, hides the popup, then highlights
        // itself and copies its label to the header.
        mTv7day.setOnClickListener(v -> {
            filtrate7DayIntimacyConversation(conversationList);
            handleMenuPop(false);
            handleMenuClick(mTv7day);
        });
        mTv0Intimacy.setOnClickListener(v -> {
            filtrate0IntimacyConversation(conversationList);
            handleMenuPop(false);
            handleMenuClick(mTv0Intimacy);
        });
        mTvAll.setOnClickListener(v -> {
            filtrateAllConversation(conversationList);
            handleMenuPop(false);
            handleMenuClick(mTvAll);
        });

        // "All" is the starting menu item, so the first click on the all-check icon marks every
        // conversation.
        mTvCurrMenu = mTvAll;
    }

    /**
     * true shows the popup overlay; false hides it with GONE.
     */
    private void handleMenuPop(boolean show) {
        if (mRlPopMenu != null) {
            mRlPopMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void handleMenuClick(TextView tv) {
        // Only the clicked view, compared by reference, gets the highlight colour; the others turn
        // black.
        mMenuList.forEach((Consumer<TextView>) mv -> handleMenuItemStyle(mv, mv == tv));
        mTvCurrMenu = tv;
        mTvAllConversation.setText(tv.getText());
    }

    private void handleMenuItemStyle(TextView tv, boolean check) {
        if (check) {
            tv.setTextColor(AppUtils.getColor(R.color.color_FF096C));
        } else {
            tv.setTextColor(AppUtils.getColor(R.color.black));
        }
    }

    //筛选亲密度为0的对话
    private void filtrate0IntimacyConversation(List conversationList) {
        // filterList only counts matches for the toast and the icon state; the marks themselves
        // live on the items.
        List filterList = new ArrayList();
        conversationList.forEach(o -> {
            IMConversation item = (IMConversation) o;
            // Every item's mark is overwritten, so items marked by an earlier filter become
            // unmarked when they do not match.
            boolean b = item.getIntimacyNum() == 0;
            if (b) {
                filterList.add(item);
            }
            item.setCheckDelete(b);
        });
        //更新删除
        ConversationManager.delete(ConversationManagerPage.this, conversationList, type);
        //更新adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // When no item has zero intimacy, a toast appears and the all-check icon is set
        // unselected.
        boolean empty = filterList.isEmpty();
        if (empty) {
            ToastUtil.showToast("暂无符合条件的对话~");
        }
        ConversationManager.handleSelectIconStatus(ConversationManagerPage.this, !empty);
    }

    //筛选7天非亲密对话
    private void filtrate7DayIntimacyConversation(List conversationList) {
        List filterList = new ArrayList();
        conversationList.forEach(o -> {
            IMConversation item = (IMConversation) o;
            // The timestamp is treated as seconds and multiplied by 1000 to get milliseconds for
            // Date; for example, 1000000 becomes 1000000000.
            long timeStamp = item.getLastTimeStamp();
            Date date = new Date(timeStamp * 1000);
            //确定：7天以前、亲密度＜minIntimacyNum才符合条件
            boolean sevenDaysAgo = DateTimeUtil.isSevenDaysAgo(date);
            // Both conditions must hold, and the comparison is strict: with a threshold of 30, an
            // old enough item with intimacy 29 matches and one with intimacy 30 does not.
            boolean b = sevenDaysAgo && item.getIntimacyNum() < minIntimacyNum;
            if (b) {
                filterList.add(item);
            }
            item.setCheckDelete(b);
        });
        //更新删除
        ConversationManager.delete(ConversationManagerPage.this, conversationList, type);
        //更新adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        boolean empty = filterList.isEmpty();
        if (empty) {
            ToastUtil.showToast("暂无符合条件的对话~");
        }
        // The icon is shown selected only when at least one item matched.
        ConversationManager.handleSelectIconStatus(ConversationManagerPage.this, !empty);
    }

    //筛选全部对话
    private void filtrateAllConversation(List conversationList) {
        // Marks every item whatever its intimacy or time; unlike the other filters, it shows no
        // toast and updates the icon through updateAllCheck.
        conversationList.forEach(o -> {
            IMConversation item = (IMConversation) o;
            item.setCheckDelete(true);
        });
        //更新全部按钮的视图
        ConversationManager.updateAllCheck(ConversationManagerPage.this, conversationList);
        //更新删除
        ConversationManager.delete(ConversationManagerPage.this, conversationList, type);
        //更新adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //取消所有选中的对话
    private void unselectAllConversation(List conversationList) {
        // Clears every mark; the caller in onCreate updates the icon afterwards.
        conversationList.forEach(o -> {
            IMConversation item = (IMConversation) o;
            item.setCheckDelete(false);
        });
        //更新删除
        ConversationManager.delete(ConversationManagerPage.this, conversationList, type);
        //更新adapter
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
