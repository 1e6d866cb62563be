/*
 * RecyclerView adapter for the chat message list. It picks a view type per message through
 * IMNChatAdapterTypeHelper, builds holders through the layout helper, and hands binding to
 * IMNChatAdapterLoadHelper together with the message before it. The list is the caller's own
 * reference, not a copy, so changes to it need matching notify calls. It also finds and rebinds
 * the row carrying the card-info tag, recycles holder icons, and forwards chat-page events and
 * callback clearing to the load helper.
 */
package zyxd.fish.imnewlib.chatpage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.event.ChatPageEventRsp;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.daltavia.pins_common.widget.AvatarDressView;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.chatpage.holder.IMNChatMsgBaseHolder;
import zyxd.fish.imnewlib.chatpage.parser.IMNChatAdapterLayoutHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;

public class IMNChatAdapter extends RecyclerView.Adapter {

    private List<V2TIMMessage> dataList;

    private LayoutInflater inflater;

    private IMMsgDataHelper dataHelper;

    private IMNChatAdapterTypeHelper typeHelper;

    private IMNChatAdapterLoadHelper loadHelper;

    private IMNChatAdapterLayoutHelper layoutHelper;

    public IMNChatAdapter(List<V2TIMMessage> dataList, IMMsgDataHelper dataHelper) {
        this.dataList = dataList;
        this.dataHelper = dataHelper;
        // The inflater is bound to the application context rather than to any activity.
        inflater = LayoutInflater.from(KBaseAgent.Companion.getContext().getApplicationContext());
        typeHelper = new IMNChatAdapterTypeHelper();
        loadHelper = new IMNChatAdapterLoadHelper();
        layoutHelper = new IMNChatAdapterLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return layoutHelper.get(inflater, parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or a position past its end falls back to the base adapter's default type, 0.
        if (null != typeHelper && null != dataList && position < dataList.size()) {
            V2TIMMessage msg = dataList.get(position);
            return typeHelper.getViewType(msg);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (null == viewHolder) return;
        if (null == loadHelper) return;
        if (null == dataList || position >= dataList.size()) return;

        V2TIMMessage message = dataList.get(position);
        if (null == message) return;

        // The previous message goes to the load helper alongside the current one. Position 0 gives
        // lastPosition -1, so the first row skips this block and gets null, as does a row whose
        // previous entry is null.
        int lastPosition = position - 1;
        if (lastPosition < dataList.size() && lastPosition >= 0) {
            V2TIMMessage lastMessage = dataList.get(lastPosition);
            if (lastMessage != null) {
                loadHelper.load(viewHolder, dataHelper, message, lastMessage,
                        position, false);
                return;
            }
        }
        loadHelper.load(viewHolder, dataHelper, message, null,
                position, false);
    }

    @Override
    public int getItemCount() {
        return  dataList != null ? dataList.size() : 0;
    }

    /**
     * Rebinds only the first tagged row, and does nothing when no row is tagged.
     */
    public void refreshCardInfo() {
        int position = findCardInfoPosition(dataList);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * Null messages add a null entry, so indexes in the collected list still match adapter
     * positions.
     */
    static int findCardInfoPosition(List<V2TIMMessage> messages) {
        if (messages == null) {
            return -1;
        }
        List<String> localCustomDataList = new ArrayList<>(messages.size());
        for (V2TIMMessage message : messages) {
            localCustomDataList.add(message == null ? null : message.getLocalCustomData());
        }
        return findCardInfoPositionFromLocalData(localCustomDataList);
    }

    /**
     * Returns the index of the first entry containing "cardInfoMsgTag", or -1 for a null list or
     * no match. For [null, "x", "a cardInfoMsgTag"] it returns 2.
     */
    static int findCardInfoPositionFromLocalData(List<String> localCustomDataList) {
        if (localCustomDataList == null) {
            return -1;
        }
        for (int i = 0; i < localCustomDataList.size(); i++) {
            String localCustomData = localCustomDataList.get(i);
            if (localCustomData != null && localCustomData.contains("cardInfoMsgTag")) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only IMNChatMsgBaseHolder rows with a non-null icon get icon.recycle(); every holder
        // then goes to the base implementation.
        if (holder instanceof IMNChatMsgBaseHolder) {
            if (((IMNChatMsgBaseHolder)holder).icon != null) {
                ((IMNChatMsgBaseHolder)holder).icon.recycle();
            }
        }
        super.onViewRecycled(holder);
    }

    public void receiveChatPageEvent(ChatPageEventRsp eventBus) {
        if (loadHelper != null) {
            loadHelper.receiveChatPageEvent(eventBus);
        }
    }

    public void clearChatPageCallbacks() {
        if (loadHelper != null) {
            loadHelper.clearChatPageCallbacks();
        }
    }
}
