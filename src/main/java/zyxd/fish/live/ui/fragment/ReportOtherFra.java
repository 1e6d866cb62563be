/*
 * Shows the reports listed under the other-user tab, using the same layout as the my-report page.
 * After the view is created, the fragment's report manager sets up the list on it. Each time the
 * fragment resumes, the manager checks the other-report tab, so the check repeats whenever the
 * page returns to the foreground.
 */
package zyxd.fish.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvivik.jml.R;

import zyxd.fish.live.manager.ReportPageManager;

/**
 * @des 他人举报
 */
public class ReportOtherFra extends Fragment {

    /**
     * Each fragment instance gets its own manager, created with the fragment and kept for its
     * lifetime.
     */
    private final ReportPageManager reportHelper = new ReportPageManager();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportHelper.initOtherReportRecycleView(getActivity(), view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.threexdjy_report_centre_fra_view, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        reportHelper.checkOtherReportTab(getActivity());
    }

}
