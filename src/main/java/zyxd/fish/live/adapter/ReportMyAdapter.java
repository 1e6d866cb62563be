/*
 * Lists the user's own reports in a RecyclerView. Each row holds name, state, content, time and
 * detail views plus three image slots. onBindViewHolder casts the list item to ReportDetail and
 * passes the holder to ReportPageManager, which fills the name, state, content, images, detail
 * button and time in that order. The adapter keeps the list it is given and reads it on every bind
 * and count.
 */
package zyxd.fish.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.ReportDetail;
import com.zenvivik.jml.R;

import java.util.Arrays;
import java.util.List;

import zyxd.fish.live.manager.ReportPageManager;

public class ReportMyAdapter extends RecyclerView.Adapter<ReportMyAdapter.VH> {

    private final String TAG = "ReportMyAdapter_";
    private Activity context;
    /**
     * Raw list whose items must be ReportDetail, or the cast in onBindViewHolder fails. The
     * reference is kept as given, so the adapter sees later changes to the list.
     */
    private List dataList;
    private LayoutInflater inflater;
    private final ReportPageManager reportHelper;

    public ReportMyAdapter(Activity context, List dataList, ReportPageManager reportHelper) {
        this.context = context;
        this.dataList = dataList;
        this.reportHelper = reportHelper;
        // The inflater comes from the activity, so rows are inflated with the activity's theme.
        inflater = context.getLayoutInflater();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int type) {
        View itemView = inflater.inflate(R.layout.threexdjy_report_centre_my_item, viewGroup, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Guards a null or empty list; with a null list getItemCount already returns 0.
        if (null == dataList || dataList.size() == 0) {
            return;
        }
        ReportDetail detail = (ReportDetail) dataList.get(position);

        // Without a manager, nothing is written and a recycled row keeps what it showed before.
        if (null != reportHelper) {
            // 举报对象
            reportHelper.loadMyReportName(holder, detail);

            // 举报状态
            reportHelper.loadMyReportState(holder, detail);

            // 举报内容
            reportHelper.loadMyReportContent(holder, detail);

            // 举报图片
            reportHelper.loadMyReportImage(context, holder, detail);

            // 举报详情
            reportHelper.checkReportDetail(context, holder.detailIv, detail);

            // 举报时间
            reportHelper.loadMyReportTime(holder, detail);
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

        public TextView nameTv, stateTv, contentTv, timeTv;
        public ImageView image1, image2, image3, detailIv;
        public List<ImageView> imageViewList;
        public LinearLayout imageParent;

        public VH(View view) {
            super(view);
            nameTv = (TextView) view.findViewById(R.id.reportName);
            stateTv = (TextView) view.findViewById(R.id.reportState);
            contentTv = (TextView) view.findViewById(R.id.reportContent);
            image1 = (ImageView) view.findViewById(R.id.reportImage1);
            image2 = (ImageView) view.findViewById(R.id.reportImage2);
            image3 = (ImageView) view.findViewById(R.id.reportImage3);
            timeTv = (TextView) view.findViewById(R.id.reportTimeTv);
            detailIv = view.findViewById(R.id.reportDetailBt);

            // Groups the three image slots in the order image1, image2, image3, in a fixed-size
            // list of three.
            imageViewList = Arrays.asList(image1, image2, image3);
            imageParent = view.findViewById(R.id.reportImageParent);
        }
    }

}
