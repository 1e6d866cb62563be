/*
 * Binds the views of one search result layout: inflate builds
 * R.layout.threexdjy_chatroom_search_result_item and passes its root to bind. bind looks up seven
 * required children by id and stores them in public final fields for callers to fill in. Because
 * the constructor is private, a binding comes only from inflate or bind, and each field is
 * non-null once one exists. If any child is missing, bind throws instead of returning a partial
 * binding.
 */
package com.daltavia.module_chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callenia.baselibrary.widget.round.RoundFrameLayout;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.daltavia.module_chatroom.R;

public final class ThreexdjyChatroomSearchResultItemBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the passed view to FrameLayout, so a
     * root of any other type fails with ClassCastException.
     */
    private final FrameLayout rootView;

    public final RoundFrameLayout rlChatRoomSearchOnlineBg;

    public final RoundLinearLayout rlChatRoomSearchOnlineStroke;

    public final SVGAImageView tvChatRoomSearchAni;

    public final TextView tvChatRoomSearchId;
    public final TextView tvChatRoomSearchName;
    public final TextView tvChatRoomSearchOnlineCount;

    public final ImageView tvChatRoomSearchUserIcon;

    private ThreexdjyChatroomSearchResultItemBinding(FrameLayout rootView, RoundFrameLayout rlChatRoomSearchOnlineBg,  RoundLinearLayout rlChatRoomSearchOnlineStroke, SVGAImageView tvChatRoomSearchAni, TextView tvChatRoomSearchId, TextView tvChatRoomSearchName, TextView tvChatRoomSearchOnlineCount, ImageView tvChatRoomSearchUserIcon) {
        this.rootView = rootView;
        this.rlChatRoomSearchOnlineBg = rlChatRoomSearchOnlineBg;
        this.rlChatRoomSearchOnlineStroke = rlChatRoomSearchOnlineStroke;
        this.tvChatRoomSearchAni = tvChatRoomSearchAni;
        this.tvChatRoomSearchId = tvChatRoomSearchId;
        this.tvChatRoomSearchName = tvChatRoomSearchName;
        this.tvChatRoomSearchOnlineCount = tvChatRoomSearchOnlineCount;
        this.tvChatRoomSearchUserIcon = tvChatRoomSearchUserIcon;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach set to false, so the parent only supplies layout parameters, then adds
     * the root by hand when asked. The parent may be null only when attachToParent is false, since
     * addView on null throws NullPointerException.
     */
    public static ThreexdjyChatroomSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.threexdjy_chatroom_search_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order and stops at the first one not found, with id always
     * holding the last id tried, so the exception names exactly that view. For example, if
     * tvChatRoomSearchId is absent, the three views before it are found, id is left at
     * R.id.tvChatRoomSearchId, and its resource name goes into the message.
     */
    public static ThreexdjyChatroomSearchResultItemBinding bind(View rootView) {
        View view = rootView;
        int id = R.id.rlChatRoomSearchOnlineBg;
        RoundFrameLayout roundFrameLayout = (RoundFrameLayout) ViewBindings.findChildViewById(view, id);
        if (roundFrameLayout != null) {
            id = R.id.rlChatRoomSearchOnlineStroke;
            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewBindings.findChildViewById(view, id);
            if (roundLinearLayout != null) {
                id = R.id.tvChatRoomSearchAni;
                SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(view, id);
                if (svgaImageView != null) {
                    id = R.id.tvChatRoomSearchId;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvChatRoomSearchName;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tvChatRoomSearchOnlineCount;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.tvChatRoomSearchUserIcon;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    // The root cast runs only after all seven lookups succeed, so
                                    // a missing child is reported before a wrong root type.
                                    return new ThreexdjyChatroomSearchResultItemBinding((FrameLayout) rootView, roundFrameLayout, roundLinearLayout, svgaImageView, textView, textView2, textView3, imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; views found before it are dropped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
