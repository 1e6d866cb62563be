/*
 * Hosts the chat tab screen. It inflates the tab layout and sends clicks on both
 * conversation-manager icons to a delegate. On every resume it arranges those icons for the
 * current InitConfig.UI_TYPE. A ChatTabFraHelper is made lazily and also published through
 * ChatTabFraManager, so recycle() has to clear both the field and the manager slot before a new
 * helper is built. While resumed it holds a C2C float-screen handler and pauses the dynamic square
 * and like lists. EventBus delivers unread-count updates and chat-click animations on the main
 * thread.
 */
package zyxd.fish.live.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callenia.baselibrary.base.BaseSimpleFragment;
import com.callenia.baselibrary.em.FloatScreenTypeEnum;
import com.callenia.baselibrary.event.ChatClickEvent;
import com.callenia.baselibrary.eventbus.EventBusName;
import com.callenia.baselibrary.eventbus.EventPageReceiver;
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.HomePageIndex;
import com.callenia.baselibrary.utils.SvgaPlayHelper;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.opensource.svgaplayer.SVGAImageView;
import com.zenvivik.jml.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.TvWallData;
import zyxd.fish.live.event.paixuSetEve;
import zyxd.fish.live.manager.ConversationFraHelper;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.page.ChatTabFraHelper;
import zyxd.fish.live.page.ChatTabFraManager;

public class ChatTabFragment extends BaseSimpleFragment {
    private ConversationFraHelper fraHelper;
    /**
     * Created in initViews from this fragment and its root view; both manager icons and the unread
     * event forward to it.
     */
    private ChatTabFragmentDelegate chatTabFragmentDelegate;
    private TextView closeUnreadTv;
    /**
     * Owned by this fragment and mirrored in ChatTabFraManager; initHelper and recycle keep the
     * two in step.
     */
    private ChatTabFraHelper helper;

    public ChatTabFragment() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Releases any helper this instance still holds and always empties the global
        // ChatTabFraManager slot, so a helper left by an earlier fragment is not reused.
        recycle();
    }

    @Override
    public void initViews(View view) {
        chatTabFragmentDelegate = new ChatTabFragmentDelegate(this, view);
        recycle(); //防止出现意外再释放一次 再次需要初始化 使用时初始化helper类
        // Must come after recycle and before the helper calls below, because recycle has just set
        // helper to null.
        initHelper();
        initManagerDialog(view);
        helper.initCloseTipsBg(view);//铃铛气泡显示处理
        helper.initGoddessSubsidy(view);//女神补贴加导航Svg挂载
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework adds the inflated view to the container
        // itself.
        return inflater.inflate(R.layout.threexdjy_fragment_home, container, false);
    }

    /**
     * Builds a helper only when none is held. The manager slot is cleared first and then pointed
     * at the new helper, so other code sees either null or this instance's helper.
     */
    private void initHelper() {
        if (helper == null) {
            ChatTabFraManager.setHelper(null);
            helper = new ChatTabFraHelper();
            ChatTabFraManager.setHelper(helper);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The UI-variant icon layout is re-applied on each resume; matchUi returns at once when
        // the view is null.
        matchUi(getView());
        TvWallData.setPause(true, 1);
        FloatScreenFullPlayHelper.INSTANCE.registerFragmentFloatScreenHandler(this, FloatScreenTypeEnum.C2C);
        // Does nothing when a helper is already held; otherwise it creates and registers one.
        initHelper();
        // While the chat tab is showing, the dynamic square and like lists are paused;
        // DynamicLikeManager passes this to its helper's adapter only when a helper is registered.
        DynamicSquareManager.onPause();
        DynamicLikeManager.onPause();
        // The sort animation plays once: the flag is cleared before playing so later resumes skip
        // it, and the SVGA view is hidden 5000 ms after it starts.
        if (CacheData.INSTANCE.getFirstsort()) {
            CacheData.INSTANCE.setFirstsort(false);
            SVGAImageView paixuSvg = getView().findViewById(R.id.chat_paixu_svga);
            paixuSvg.setVisibility(View.VISIBLE);
            paixuSvg.startAnimation();
            ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    paixuSvg.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the float-screen handler stays registered
        // only while this fragment is resumed.
        FloatScreenFullPlayHelper.INSTANCE.unRegisterFragmentFloatScreenHandler();
    }

    /**
     * 会话管理图标点击
     */
    private void initManagerDialog(View view) {
        ImageView conversationManagerIcon = view.findViewById(R.id.conversationManagerIcon);
        conversationManagerIcon.setOnClickListener(v -> {
            if (chatTabFragmentDelegate != null) {
                chatTabFragmentDelegate.clickMoreIcon();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the call-record callback before dropping the reference.
        if (fraHelper != null) {
            fraHelper.setCallRecordBack(null);
            fraHelper = null;
        }
        ChatTabFraManager.release();
    }

    /**
     * Releases and drops this instance's helper if one exists. It always clears the manager slot,
     * even when no helper was held, and forgets the unread view.
     */
    private void recycle() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
        ChatTabFraManager.setHelper(null);
        if (closeUnreadTv != null) {
            closeUnreadTv = null;
        }
    }

    @Override
    public void checkDataResult() {
        super.checkDataResult();
        boolean isVideoToRechargeDialog = Constants.isVideoToRechargeDialog;
        HomePageIndex index = HomePageIndex.RECOMMEND;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(EventPageReceiver event) {
        // Events without a name are ignored. Only UPDATE_HONEY_UN_READ is handled: its long
        // payload goes to the delegate as the intimate unread count.
        EventBusName name = event.getEventBusName();
        if (name == null) return;
        switch (name) {
            case UPDATE_HONEY_UN_READ:
                chatTabFragmentDelegate.updateIntimateUnread(event.getMsgLong());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chatClickEvent(ChatClickEvent event) {
        View view = getView();
        // Events that arrive after the view is destroyed are dropped.
        if (view == null) return;
        SVGAImageView icon4 = view.findViewById(R.id.chat_charm_goddess_svga);
        // Each click event creates a new SvgaPlayHelper, which plays chat_charm.svga on the
        // goddess icon.
        new SvgaPlayHelper().play(icon4, "chat_charm.svga");
    }

    /**
     * Chooses which conversation-manager icon shows. UI5 only swaps the main icon's image. UI6 and
     * UI17 hide the right icon group, show the alternate icon and center the tab row. Every other
     * type hides the alternate icon and sets the main icon's image.
     */
    private void matchUi(View view) {
        if (view == null) return;
        ImageView conversationManagerIcon = view.findViewById(R.id.conversationManagerIcon);
        ImageView conversationManagerIcon0 = view.findViewById(R.id.conversationManagerIcon0);
        LinearLayout chatTabParent = view.findViewById(R.id.chatTabParent);
        LinearLayout rightIconParent = view.findViewById(R.id.chatTabRightIconParent);
        switch (InitConfig.UI_TYPE) {
            case UI5:
                if (conversationManagerIcon != null) {
                    conversationManagerIcon.setImageResource(R.mipmap.threexdjy_conversation_manager_icon_new);
                }
                break;
            case UI6:
            case UI17:
                rightIconParent.setVisibility(View.GONE);
                if (conversationManagerIcon0 != null) {
                    conversationManagerIcon0.setVisibility(View.VISIBLE);
                    conversationManagerIcon0.setImageResource(R.mipmap.threexdjy_conversation_manager_icon_new);
                }
                if (chatTabParent != null) {
                    chatTabParent.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                break;
            default:
                if (conversationManagerIcon0 != null) {
                    conversationManagerIcon0.setVisibility(View.GONE);
                }
                if (conversationManagerIcon != null) {
                    conversationManagerIcon.setImageResource(R.mipmap.threexdjy_conversation_manager_icon_new);
                }
                break;
        }
        // The alternate icon gets the same click action as the main icon for every UI type, even
        // when it is hidden.
        if (conversationManagerIcon0 != null) {
            conversationManagerIcon0.setOnClickListener(v -> {
                if (chatTabFragmentDelegate != null) {
                    chatTabFragmentDelegate.clickMoreIcon();
                }
            });
        }
    }

    @Override
    public int attachLayoutRes() {
        // The same layout that onCreateView inflates.
        return R.layout.threexdjy_fragment_home;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paixuSetEve(paixuSetEve e) {
    }

    @Override
    public boolean useEventBus() {
        // Tells the base class that this fragment uses EventBus; the @Subscribe methods here
        // depend on that.
        return true;
    }


}
