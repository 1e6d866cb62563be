/*
 * Adds game messages to the call's message list and draws them: a click on the game view appends
 * an outgoing message, receivedGameMsg appends an incoming one carrying the peer's pick, and
 * loadGameMsg binds either kind to a row view. An outgoing message whose type is -1 gets a random
 * pick when drawn, which is stored in it and sent to the peer; a received pick plays its animation
 * once, then shows a static icon. gifList and iconList are parallel arrays indexed by the pick
 * 0..2, matching the cases in loadMsgView. The version check applies only after setFriendAppVer
 * has stored the peer's version.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GifUtil;
import com.callenia.baselibrary.utils.VersionUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.MaxHeightRecyclerView;
import com.zenvivik.jml.R;

import java.util.List;
import java.util.Random;

import zyxd.fish.live.App;
import zyxd.fish.live.adapter.MsgAdapter;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.ui.fragment.live.MessageBean;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

public abstract class CallGame {

    private static Random random;
    private static int dataSize;

    /**
     * Animation for each pick index; it must keep the same order and length as iconList, since
     * playGif indexes both with one value.
     */
    private static final int[] gifList = {
            R.drawable.threexdjy_game_cut, R.drawable.threexdjy_game_hand, R.drawable.threexdjy_game_clothes};

    private static final int[] iconList = {
            R.mipmap.threexdjy_game_cut_icon, R.mipmap.threexdjy_game_hand_icon, R.mipmap.threexdjy_game_close_icon};

    private static String friendAppVer;     // 对方app版本

    public static void init(View view, MsgAdapter msgAdapter, List msgList, MaxHeightRecyclerView rv, long nPeerId) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            String app_ver = friendAppVer;
            // An empty peer version passes; only a known version below 1.8.30 blocks the game.
            if (!TextUtils.isEmpty(app_ver) && VersionUtil.compareVersion(app_ver, "1.8.30") < 0) {
                ToastUtil.showToast("对方版本过低，无法参与");
                return;
            }
            track();
            sendMsg(msgAdapter, msgList, rv, nPeerId);
        });
    }

    public static void setFriendAppVer(String app_ver) {
        friendAppVer = app_ver;
    }

    // 发送游戏消息
    private static void sendMsg(MsgAdapter msgAdapter, List<MessageBean> msgList, MaxHeightRecyclerView rv, long nPeerId) {
        // No message is added when updateViewTime(1000) returns false.
        if (!AppUtils.updateViewTime(1000)) {
            return;
        }

        MessageBean msgBean = new MessageBean();
        msgBean.setMsgtype(4);
        msgBean.setReceivedGameMsg(false);
        // The sender id holds the peer's id even for this outgoing message; playGif sends the pick
        // to that id.
        msgBean.setSenderId(nPeerId + "");

        if (msgList == null) {
            return;
        }
        msgList.add(msgBean);
        // dataSize only serves to scroll to the new last row.
        dataSize = msgList.size();
        if (msgAdapter != null) {
            msgAdapter.notifyDataSetChanged();
        }
        if (dataSize > 0 && rv != null) {
            rv.scrollToPosition(dataSize - 1);
        }
    }

    private static void track() {
        int sex = CacheData.INSTANCE.getMSex();
        if (sex == 0) {
            AppUtil.trackEvent(ZyBaseAgent.getActivity(), "click_GameBT_Female_InVedioCall");
        } else {
            AppUtil.trackEvent(ZyBaseAgent.getActivity(), "click_GameBT_Male_InVedioCall");
        }
    }

    // 收到游戏消息
    public static void receivedGameMsg(MsgAdapter msgAdapter, List msgList, MaxHeightRecyclerView rv, int gameType, long nPeerId) {
        MessageBean data = new MessageBean();
        data.setMsgtype(4);
        data.setSenderId(nPeerId + "");
        data.setShowGameGifType(gameType);
        data.setReceivedGameMsg(true);
        if (msgList == null) {
            return;
        }
        msgList.add(data);
        dataSize = msgList.size();
        if (msgAdapter != null) {
            msgAdapter.notifyDataSetChanged();
        }
        if (dataSize > 0 && rv != null) {
            rv.scrollToPosition(dataSize - 1);
        }
    }

    // 加载游戏消息布局
    public static void loadGameMsg(View helper, MessageBean msgBean) {
        if (helper == null || msgBean == null) {
            return;
        }

        ImageView iv = helper.findViewById(R.id.callGameGif);
        if (iv != null) {
            // Tags the view with the bound message so the delayed icon swap in playGif can tell
            // whether the row has since been rebound to another message.
            iv.setTag(R.id.callGameGif, msgBean);
        }
        TextView tv_name = helper.findViewById(R.id.callGameUserName);
        int gifType = msgBean.getShowGameGifType();

        // Alpha 40 out of 255 keeps the row background faint.
        helper.getBackground().setAlpha(40);
        helper.setVisibility(View.VISIBLE);

        // 接收到的游戏消息，显示对方
        // 发出的游戏消息，显示我方
        boolean receivedGameMsg = msgBean.isReceivedGameMsg();
        if (receivedGameMsg) {
            tv_name.setText("对方：");
            tv_name.setTextColor(Color.parseColor("#FFB56C"));
        } else {
            tv_name.setText("我方：");
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
        }

        if (receivedGameMsg && gifType != -1 && !msgBean.isHasShowReceivedGameMsgGif()) {
            // 只有收到游戏消息后且只有第一次播放静态图的时候，才播放gif
            // 如果没有第一次加载出游戏消息，就不播放gif动画了
            msgBean.setHasShowReceivedGameMsgGif(true);// 游戏消息gif只播放一次
            playGif(ZyBaseAgent.getActivity(), iv, msgBean, gifType);
            return;
        }

        // Reached by sent messages and by received ones already animated; a type outside -1..2
        // leaves the image as it was.
        loadMsgView(msgBean, iv, gifType);
    }

    // 加载游戏消息
    private static void loadMsgView(MessageBean msgBean, ImageView iv, int type) {
        switch (type) {
            // -1 means no pick yet, so playGif chooses one.
            case -1:
                playGif(ZyBaseAgent.getActivity(), iv, msgBean, -1);
                break;
            case 0:
                iv.setImageResource(R.mipmap.threexdjy_game_cut_icon);
                break;
            case 1:
                iv.setImageResource(R.mipmap.threexdjy_game_hand_icon);
                break;
            case 2:
                iv.setImageResource(R.mipmap.threexdjy_game_close_icon);
                break;
        }
    }

    // 播放游戏动画
    private static void playGif(final Activity activity, final ImageView gifView, final MessageBean msgBean, int index) {
        // On this early return nothing is stored, so the message keeps its type and is tried again
        // on the next bind.
        if (activity == null || activity.isFinishing() || gifView == null) {
            return;
        }

        // Example: index -1 with nextInt(3) returning 2 plays gifList[2], stores 2 in the message,
        // and after 1500 ms shows iconList[2]; later binds draw that icon directly. Only outgoing
        // messages send the pick to the peer.
        index = getRandomIndex(index);
        int ret = gifList[index];
        msgBean.setShowGameGifType(index);
        gifView.setImageDrawable(null);
        GifUtil.show(activity, gifView, ret, 1);
        if (!msgBean.isReceivedGameMsg()) {
            App.Companion.sCall().sendGameResult(msgBean.getSenderId(), index);
        }

        int finalIndex = index;
        // Swaps to the static icon after 1500 ms, only if the view still shows this message.
        ZyBaseAgent.HANDLER.postDelayed(() -> {
            if (gifView.getTag(R.id.callGameGif) == msgBean) {
                gifView.setImageResource(iconList[finalIndex]);
            }
        }, 1500);
    }

    /**
     * A given index is kept; only -1 is replaced, by a value from 0 to gifList.length - 1.
     */
    private static int getRandomIndex(int index) {
        if (index == -1) {
            if (random == null) {
                random = new Random();
            }
            index = random.nextInt(gifList.length);
        }
        return index;
    }
}
