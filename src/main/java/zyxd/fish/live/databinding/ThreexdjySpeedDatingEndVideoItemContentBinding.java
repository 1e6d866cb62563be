/*
 * Binds one content block of the end-of-video dialog: a FrameLayout root with title and content
 * TextViews. There are no inflate methods; the binding is built only through bind on an existing
 * view, which ThreexdjySpeedDatingEndVideoDialogBinding calls once for each of its three included
 * blocks.
 */
package zyxd.fish.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvivik.jml.R;

public final class ThreexdjySpeedDatingEndVideoItemContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ThreexdjySpeedDatingEndVideoItemContentBinding(@NonNull FrameLayout rootView,
                                                           @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks for tvContent, then tvTitle, below the given view; if both are found, it returns a
     * binding whose root is that view cast to FrameLayout.
     */
    @NonNull
    public static ThreexdjySpeedDatingEndVideoItemContentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ThreexdjySpeedDatingEndVideoItemContentBinding((FrameLayout) rootView, tvContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // When called from the dialog's bind, this exception propagates from there, so the message
        // names the inner id rather than the include id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
