/*
 * Builds a two-page emoji picker in which both pages inflate the same layout, each holding a
 * nested RecyclerView that is filled according to its position at bind time. Page 0 gets a
 * six-column grid of emoji strings from IMChatPageFaceManager through NewIMFaceAdapter. Page 1
 * gets a four-column grid of GIF entries through NewIMFaceAdapter2. Each inner adapter is stored
 * in a public field and replaced whenever its page is bound again, so outside code sees the most
 * recently bound one.
 */
package zyxd.fish.imnewlib.chatpage.emoji;

import android.app.Activity;
import com.callenia.baselibrary.bean.emoteHotImgData;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.R;

public class IMFaceAdapter extends RecyclerView.Adapter<IMFaceAdapter.VH> {

    private Activity mContext;

    private LayoutInflater inflater;

    /**
     * Replaced with a new instance on each bind of page 0; it stays null until that page has been
     * bound once.
     */
    public NewIMFaceAdapter madapter;
    /**
     * Replaced on each bind of page 1, and only when the GIF list is non-empty, so it can stay
     * null.
     */
    public NewIMFaceAdapter2 madapter2;

    public IMFaceAdapter(Activity context) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.threexdjy_chat_page_bottom_view_emo_face, parent, false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        // The page count is fixed at two regardless of how much data the manager holds; positions
        // 0 and 1 map to the emoji and GIF pages.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (position == 0) {
            // This bitmap list is passed to the inner adapter empty; only the string list receives
            // data here.
            ArrayList<Bitmap> mFacebitList = new ArrayList<>();
            List<String> mFaceString = new ArrayList<>();
            List<String> defaultList = IMChatPageFaceManager.getCurrentPageEmotionList(mContext, 0);
            // The entries are copied into a fresh list, so the inner adapter gets its own list
            // instead of the one the manager returned.
            if (defaultList.size() > 0) {
                mFaceString.addAll(defaultList);
            }
            madapter = new NewIMFaceAdapter(mContext, mFacebitList, mFaceString);
            // Six columns for emoji glyphs, versus four for the larger GIF cells on page 1.
            holder.face_list.setLayoutManager(new GridLayoutManager(mContext, 6));
            holder.face_list.setAdapter(madapter);
        } else if (position == 1 && IMChatPageFaceManager.getGifList() != null) {
            List<emoteHotImgData> defaultList = IMChatPageFaceManager.getGifList();
            if (defaultList != null) {
                // An empty GIF list also leaves page 1 unbound; a recycled holder would keep
                // whatever it had before.
                if (defaultList.size() > 0) {
                    ArrayList<emoteHotImgData> mFaceString = new ArrayList<>(defaultList);
                    madapter2 = new NewIMFaceAdapter2(mContext, mFaceString);
                    holder.face_list.setLayoutManager(new GridLayoutManager(mContext, 4));
                    holder.face_list.setAdapter(madapter2);
                }
            }
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        private RecyclerView face_list;

        public VH(@NonNull View itemView) {
            super(itemView);
            face_list = (RecyclerView) itemView.findViewById(R.id.face_list);
        }
    }
}
