/*
 * Shows a full-screen overlay layout on top of an activity's content, holding the activity only
 * through a weak reference. show adds this view to the content area and dismiss removes it. Both
 * go through getActivity, which returns null once the activity is gone or finishing, so both do
 * nothing then. Tapping the background passes 0 to the inherited mCallback when one is set, and
 * otherwise dismisses the overlay and finishes the activity. The save button stores a bundled
 * image through SaveImgManager and dismisses once it reports back.
 */
package zyxd.fish.live.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.callenia.baselibrary.manager.SaveImgManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;

public class DialogTypeTwo extends BaseView {
    @SuppressWarnings("rawtypes")
    private WeakReference activityRef;

    @SuppressWarnings("rawtypes")
    public DialogTypeTwo(AppCompatActivity context) {
        super(context);
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        // Held weakly so the overlay does not keep the activity alive.
        activityRef = new WeakReference(context);
        init(context);
    }

    @SuppressLint({"InflateParams"})
    private void init(AppCompatActivity context) {
        View totalView = View.inflate(context, R.layout.threexdjy_dialog_two_bar_codes_view, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The inflated layout fills the parent and is centred in it.
        totalView.setLayoutParams(layoutParams);
        addView(totalView);

        RelativeLayout imageBg = totalView.findViewById(R.id.twoBarCodesBgClick);
        imageBg.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onCallback(0);
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    dismiss();
                    activity.finish();
                }
            }
        });

        ImageView dialogTypeTwoContent = totalView.findViewById(R.id.dialog_type_Two_content);
        // Returning true consumes every touch on the content image, so taps there never reach the
        // background handler that closes the page.
        dialogTypeTwoContent.setOnTouchListener((v, event) -> true);

        TextView saveRQCode = totalView.findViewById(R.id.saveRQCode);
        // The save result is ignored; the overlay closes whatever the save reports.
        saveRQCode.setOnClickListener(v -> SaveImgManager.save(context, R.mipmap.threexdjy_two_bar_codes_bg, result -> dismiss()));
    }

    public void show() {
        if (getActivity() != null) {
            getActivity().addContentView(this, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getActivity() != null) AppUtils.removeView(getActivity(), this, null);
    }

    @SuppressWarnings("unchecked")
    private Activity getActivity() {
        if (activityRef != null) {
            Activity activity = (Activity) activityRef.get();
            // A finishing activity is treated like a released one, so no view is added to it or
            // removed from it.
            if (activity != null && !activity.isFinishing()) return activity;
        }
        return null;
    }

}
