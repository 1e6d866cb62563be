/*
 * Binds the emoticon icon layout, a LinearLayout root with one image view, to a binding with a
 * typed field for that image. The inflate overloads create the tree and call bind, which looks up
 * the single required child and throws with its resource name when it is absent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageEmoIconViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chatPageFaceIcon;

    private ThreexdjyChatPageEmoIconViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chatPageFaceIcon) {
        this.rootView = rootView;
        this.chatPageFaceIcon = chatPageFaceIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreexdjyChatPageEmoIconViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreexdjyChatPageEmoIconViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching happens below, so a true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.threexdjy_chat_page_emo_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreexdjyChatPageEmoIconViewBinding bind(@NonNull View rootView) {
        // Set before the lookup so the error path below can name the missing view.
        int id;
        missingId: {
            id = R.id.chatPageFaceIcon;
            // Null when no view under rootView carries chatPageFaceIcon; the break then skips
            // construction.
            ImageView chatPageFaceIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatPageFaceIcon == null) {
                break missingId;
            }

            // A root of a type other than LinearLayout fails the cast with ClassCastException.
            return new ThreexdjyChatPageEmoIconViewBinding((LinearLayout) rootView, chatPageFaceIcon);
        }
        // Only reached on a break, with id equal to R.id.chatPageFaceIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
