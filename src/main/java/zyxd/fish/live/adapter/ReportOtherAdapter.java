/*
 * Lists report results about other users as rows holding a single text view. onBindViewHolder
 * casts each item to ReportDetail and has ReportPageManager fill that view. The list passed in is
 * kept as given and read on every bind and count.
 */
package zyxd.fish.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.ReportDetail;
import com.zenvivik.jml.R;

import java.util.List;

import zyxd.fish.live.manager.ReportPageManager;

public class ReportOtherAdapter extends RecyclerView.Adapter<ReportOtherAdapter.VH> {

    private Activity context;
    /**
     * Raw list whose items must be ReportDetail, or the cast in onBindViewHolder fails.
     */
    private List dataList;
    private LayoutInflater inflater;
    private final ReportPageManager reportHelper;

    public ReportOtherAdapter(Activity context, List dataList, ReportPageManager reportHelper) {
        this.context = context;
        this.dataList = dataList;
        this.reportHelper = reportHelper;
        inflater = context.getLayoutInflater();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = inflater.inflate(R.layout.threexdjy_report_centre_other_item, viewGroup, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Skips binding for a null or empty list; getItemCount reports 0 for a null list.
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        ReportDetail detail = (ReportDetail) dataList.get(position);

        // Without a manager, a recycled row keeps its previous text.
        if (null != reportHelper) {
            // 举报结果
            reportHelper.loadOtherReportContent(holder, detail);
        }

    }

    @Override
    public int getItemCount() {
        if (null != dataList) {
            return dataList.size();
        }
        return 0;
    }

    static public class VH extends RecyclerView.ViewHolder {

        public TextView contentTv;

        public VH(View view) {
            super(view);
            contentTv = (TextView) view.findViewById(R.id.reportOtherContent);
        }

    }

}
