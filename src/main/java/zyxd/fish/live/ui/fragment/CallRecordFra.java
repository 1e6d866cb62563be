/*
 * Fragment showing the user's call records in pages, with pull-to-refresh, load-more and an empty
 * or no-network state. requestData asks RequestManager for currentPage, and parseData merges each
 * reply into mCallRecordsList, which backs one adapter built on the first reply. It listens on
 * EventBus from onCreate to onDestroy. One bus event sets a flag that shows a refusal dialog on
 * the next resume, and a network event re-requests data on reconnect. Tapping a row opens a chat
 * with the peer, and the video button starts a video call.
 */
package zyxd.fish.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.CallRecord;
import com.callenia.baselibrary.bean.CallRecordList;
import com.callenia.baselibrary.manager.MyLinearLayoutManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.NetWorkUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.live.adapter.CallRecordsListAdapter;
import zyxd.fish.live.event.NetworkChangeEvent2;
import zyxd.fish.live.event.calltolog;
import zyxd.fish.live.manager.CallManager;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.view.YuJDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.NetUtil;
import zyxd.fish.live.utils.ToastUtil;

/**
 * 通话记录
 */
public class CallRecordFra extends Fragment {
    private final String TAG = "通话记录页_";
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private int mPosition;
    private final List mCallRecordsList = new ArrayList<>();
    private int currentPage = 1;
    private int totalPage = 1;
    private boolean showRefusedTwiceDialog = false;
    private CallRecordsListAdapter mAdapter;
    private RequestBack dataCallback;

    /**
     * Leaves outState untouched; the list is rebuilt from a fresh request in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, so events arrive for the fragment's whole
        // life, also while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paging and old view references are reset so initView binds to the new view; its null
        // checks would otherwise keep views from an earlier one.
        currentPage = 1;
        totalPage = 1;
        mPosition = 0;
        showRefusedTwiceDialog = false;
        mCallRecordsList.clear();
        recyclerView = null;
        refreshLayout = null;
        mAdapter = null;
        initView(view);
        requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.threexdjy_activity_call_records, container, false);
    }

    private void initView(View view) {
        // Hides the footer on each call, including each successful reply through parseData.
        view.findViewById(R.id.call_records_no_more).setVisibility(View.GONE);
        //初始化列表
        if (recyclerView == null) {
            // The null check makes setup run once per view, since parseData calls initView on
            // every reply.
            recyclerView = view.findViewById(R.id.call_records_rl);
            switch (InitConfig.UI_TYPE) {
                case UI9:
                case UI15:
                case UI16:
                    recyclerView.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius16_top_ffffff);
                    break;
            }
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(true);
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (null != itemAnimator) {
                DefaultItemAnimator animator = (DefaultItemAnimator) itemAnimator;
                animator.setSupportsChangeAnimations(false);
            }
            // Change animations are turned off and then the animator is removed, so list updates
            // redraw without animation.
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        if (null == refreshLayout) {
            refreshLayout = view.findViewById(R.id.call_records_refresh);
            //设置刷新监听器
            refreshLayout.setOnRefreshListener(refreshLayout2 -> {
                    // Reloads page 1 only when AppUtils.updateViewTime2 with 10000 ms allows it;
                    // the spinner closes after 1000 ms in both cases.
                    if (AppUtils.updateViewTime2(10 * 1000)) {
                        currentPage = 1;
                        requestData();
                    }

                    refreshLayout2.finishRefresh(1000);
            });
            //设置加载更多监听器
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Page is incremented before the check; with totalPage 3, pages 2 and 3 are
                    // fetched here, and the next pull shows no more.
                    currentPage += 1;
                    if (currentPage <= totalPage) {
                        requestData();
                    } else {
                        View nullView = view.findViewById(R.id.call_records_no_more);
                        nullView.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.finishLoadMore(500);
                }
            });
        }
    }

    private void requestData() {
        // One callback is built and reused for every request until onDestroy clears it.
        if (null == dataCallback) {
            dataCallback = new RequestBack() {
                @Override
                public void onFail(String message, int code, int type) {
                    super.onFail(message, code, type);
                }

                @Override
                public void onSuccess(Object result, String message, int code, int type) {
                    super.onSuccess(result, message, code, type);
                    // Only successes reach parseData; failures go no further than the superclass.
                    parseData((CallRecordList) result);
                }
            };
        }
        RequestManager.requestCallRecord(currentPage, null, dataCallback);
    }

    private void parseData(CallRecordList result) {
        View view = getView();
        // Replies that arrive while the fragment has no view are dropped.
        if (null == view) {
            return;
        }
        initView(view);
        // totalPage comes from the reply's page count and currentPage from its getTotal value;
        // when that is 1 the old records are cleared, otherwise the new ones are appended.
        totalPage = result.getPages();
        currentPage = result.getTotal();
        if (currentPage == 1) {
            mCallRecordsList.clear();
        }
        // Shows the no-more footer when this page brings no records.
        if (result.getRecords().isEmpty()) {
            View nullView = view.findViewById(R.id.call_records_no_more);
            nullView.setVisibility(View.VISIBLE);
        }
        mCallRecordsList.addAll(result.getRecords());
        // With records present this hides the empty-state view; otherwise it shows the no-records
        // state.
        showErrorView(1);
        // Adapter and listeners are set up once over mCallRecordsList, so later replies only need
        // notifyDataSetChanged.
        if (null == mAdapter) {
            mAdapter = new CallRecordsListAdapter(mCallRecordsList);
            recyclerView.setAdapter(mAdapter);
            //初始化列表子项点击事件
            mAdapter.setOnItemChildClickListener((adapter1, ratio, position) -> {
                if (ratio.getId() == R.id.call_records_video) {
                    if (AppUtils.updateViewTime(1000))
                        jumpToVoiceOrVideoPage(position);
                }
            });
            mAdapter.setOnItemClickListener((adapter12, view1, position) -> {
                if (AppUtils.updateViewTime(1000)) {
                    jumpToChatPage(position);
                }
            });
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared conversation-tab state in Constants on each resume.
        Constants.isOnConversationPage = false;
        Constants.tabIndexConversation = 2;
        // The flag set by the calltolog event shows the dialog once, on the first resume after it.
        if (showRefusedTwiceDialog) {
            showRefusedTwiceDialog = false;
            YuJDialog dialog = new YuJDialog(getActivity(), R.layout.threexdjy_dialg_refuse_view);
            dialog.setOnClick(R.id.btn_surec, view -> dialog.dismiss());
            dialog.show();
        }
        // Shows the no-network state only when there is no connection and the list is empty.
        checkNet();
    }

    /**
     * Runs on the main thread and only records the event for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Opengift_(calltolog goods) {
        showRefusedTwiceDialog = true;
    }

    private void jumpToChatPage(int position) {
        // The position indexes mCallRecordsList directly, so it must come from the adapter built
        // on that list.
        CallRecord context = (CallRecord) mCallRecordsList.get(position);
        if (null == context) {
            return;
        }
        IMNAgent.startChatActivity(getActivity(), AppUtil.toString(context.getUserId()), context.getPeerName(), context.getPeerAvatar(), "通话记录");
    }

    private void jumpToVoiceOrVideoPage(int position) {
        CallRecord context = (CallRecord) mCallRecordsList.get(position);
        if (null == context) {
            return;
        }
        CallManager manager = new CallManager();
        // The cast needs the host activity to be an AppCompatActivity.
        manager.callVideo((AppCompatActivity) getActivity(), context.getUserId(), "通话记录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the reused callback and leaves the bus, matching the register in onCreate.
        dataCallback = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent2 event) {
        // A reconnect fetches currentPage again; a disconnect shows the no-network state if the
        // list is empty.
        if (event.isConnected()) {
            requestData();
        } else {
            checkNet();
        }
    }

    /**
     * Reloads the list from page 1.
     */
    public void receiveCallRecord() {
        currentPage = 1;
        requestData();
    }

    private void checkNet() {
        if (!NetUtil.isConnect()) {
            showErrorView(0);
        }
    }

    /**
     * @param type 0/没有网络    1/没有数据
     */
    private void showErrorView(int type) {
        // The empty-state view is looked up in the fragment's own view: the pager may not have
        // attached that view to the activity yet when the records arrive.
        View nullView = getView() == null ? null : getView().findViewById(R.id.callRecordsNull);
        if (null == nullView) {
            return;
        }
        ImageView nullIcon = nullView.findViewById(R.id.nullIcon);
        TextView nullTip = nullView.findViewById(R.id.nullTip);
        TextView nullBtn = nullView.findViewById(R.id.nullBtn);
        // Type 1 is the no-records state, whose button opens the nearby tab; any other type is the
        // no-network state, whose button retries only with a network. Both states show only for an
        // empty list, and the view is hidden otherwise.
        if (type == 1) {
            if (mCallRecordsList.size() <= 0) {
                nullView.setVisibility(View.VISIBLE);
                nullTip.setText(AppUtils.getString(R.string.call_records_null));
                nullIcon.setImageResource(R.mipmap.threexdjy_common_empty_records_ic);
                nullBtn.setVisibility(View.VISIBLE);
                nullBtn.setText(AppUtils.getString(R.string.flirt_btn));
                nullBtn.setOnClickListener(v -> {
                    Constants.updateByCloseChat = true;
                    MFGT.INSTANCE.gotoNearbyTabFra(getActivity());
                });
            } else {
                nullView.setVisibility(View.GONE);
            }
        } else {
            if (mCallRecordsList.size() <= 0) {
                nullView.setVisibility(View.VISIBLE);
                nullTip.setText(AppUtils.getString(R.string.error_null));
                nullIcon.setImageResource(R.mipmap.threexdjy_common_empty_home_ic);
                nullBtn.setVisibility(View.VISIBLE);
                nullBtn.setText(AppUtils.getString(R.string.error_btn));
                nullBtn.setOnClickListener(v -> {
                    // Connectivity is checked against the activity from ZyBaseAgent, not this
                    // fragment's.
                    if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getActivity())) {
                        ToastUtil.showToast(AppUtils.getString(R.string.no_network_toast));
                    } else {
                        requestData();
                    }
                });
            } else {
                nullView.setVisibility(View.GONE);
            }
        }

    }

}
