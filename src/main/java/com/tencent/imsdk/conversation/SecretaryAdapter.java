/*
 * Lists secretary entries in a RecyclerView and hands each row to a SecretaryPageManager for
 * binding. The constructor prepares the manager with the activity before any row exists. Each bind
 * passes the activity, the row view and the entry at that position. The adapter keeps the caller's
 * list by reference, so the caller's changes appear once the adapter is notified.
 */
package com.tencent.imsdk.conversation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.SystemSecretaryRes;
import com.zenvivik.jml.R;

import java.util.List;

import zyxd.fish.live.page.SecretaryPageManager;

public class SecretaryAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * A single manager instance binds every row, so any state it keeps is shared across rows.
     */
    private final SecretaryPageManager manager = new SecretaryPageManager();
    private Activity mActivity;
    private List<SystemSecretaryRes> mDataList;

    public SecretaryAdapter(Activity context, List<SystemSecretaryRes> mDataList) {
        mActivity = context;
        manager.initBack(context);
        this.mDataList = mDataList;
        // The inflater uses the application context, while binding still receives the activity.
        inflater = LayoutInflater.from(context.getApplicationContext());
    }


    /**
     * The holder caches no views; the manager finds them on each bind.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public VH(View v) {
            super(v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.threexdjy_secretary_info_item, parent, false);

        return new VH(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position must be within mDataList, since get is called without a bounds check.
        manager.loadSecretary(mActivity, holder.itemView, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
