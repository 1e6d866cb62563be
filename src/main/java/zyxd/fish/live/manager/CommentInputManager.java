/*
 * Drives a comment input bar made of a like button, a send button and an EditText, and resizes the
 * page around the soft keyboard. init resets state, binds the click, touch and text listeners, and
 * with keepState opens the keyboard at once. Opening goes through SoftKeyBoardHelper.show, whose
 * height callback is posted on ZyBaseAgent.HANDLER and passes through doTouchShow and
 * doTouchLogin. A height of zero leads to hideSoftKeyBoard and any other height to
 * showSoftKeyBoard. The callbacks and hasInit are static, so every instance shares them.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.callback.CallbackStringInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.SoftKeyBoardHelper;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

/**
 * 输入管理类
 */
public class CommentInputManager {

    /**
     * Receives the typed text with code 1 on send and an empty string with code 2 on like; init
     * sets it to null, so setCallback must be called after init.
     */
    private static CallbackStringInt callback;
    /**
     * No setter is shown; when the keyboard hides with a helper present it is fired once with 1
     * and then cleared.
     */
    private static CallbackInt switchCallback;
    /**
     * One-shot: hideSoftKeyBoard fires it with 3 and then nulls it, so it must be set again for
     * each keyboard cycle.
     */
    private static CallbackInt keyBoardCallback;
    /**
     * While this is null, touches on the input do nothing and the keyboard is never opened from
     * here.
     */
    private SoftKeyBoardHelper keyBoardHelper;

    public void setCallback(CallbackStringInt cb) {
        callback = cb;
    }

    public void setKeyBoardCallback(CallbackInt cb) {
        keyBoardCallback = cb;
    }

    /**
     * Looks up the bar under rootView, or in the activity when rootView is null; if no bar is
     * found it returns before any listener is bound.
     */
    public void init(Activity activity, View rootView, RecyclerView listView,
                     View footerView, int pageType, int commentType,
                     String hint, String hint2, String hint3, boolean keepState,
                     int notifyType, SoftKeyBoardHelper keyBoardHelper) {
        this.keyBoardHelper = keyBoardHelper;
        // Cleared so that the next keyboard opening runs the scroll alignment in showSoftKeyBoard
        // again.
        hasInit = false;
        callback = null;
        View parent = rootView != null ? rootView.findViewById(R.id.dynamicCommentInputParent) : activity.findViewById(R.id.dynamicCommentInputParent);
        if (parent == null) return;
        parent.setVisibility(View.VISIBLE);
        View layoutComment = parent.findViewById(R.id.dynamicCommentInputLikeParent);
        ImageView imgComment = (ImageView) layoutComment.findViewById(R.id.dynamicCommentInputLikeIcon);
        TextView tvComment = (TextView) layoutComment.findViewById(R.id.dynamicCommentInputLikeText);
        View layoutSend = parent.findViewById(R.id.dynamicCommentParent);
        TextView tvSend = (TextView) layoutSend.findViewById(R.id.dynamicCommentSend);
        EditText edtComment = (EditText) parent.findViewById(R.id.dynamicCommentInput);
        // Clears text left over from an earlier use of the same views.
        edtComment.setText("");
        if (!TextUtils.isEmpty(hint)) {
            edtComment.setHint(hint);
        }
        // commentType 1 starts with the like button showing and send hidden; other values keep
        // whatever visibility the layout already had.
        if (commentType == 1) {
            layoutSend.setVisibility(View.GONE);
            layoutComment.setVisibility(View.VISIBLE);
        }
        addTouchInput(activity, rootView, listView, parent, footerView, edtComment, layoutSend, layoutComment, tvSend, tvComment, imgComment,
                pageType, commentType, notifyType);
        // keepState opens the keyboard right away, just as a tap on the input would.
        if (keepState) {
            doClickListener(activity, rootView, listView, parent, footerView, edtComment, layoutSend, layoutComment, tvSend, tvComment, imgComment,
                    pageType, commentType, notifyType);
        }
        clickLike(layoutComment);
        clickSend(layoutSend, edtComment, hint2, hint3);
    }

    private void clickLike(View layoutComment) {
        layoutComment.setOnClickListener(v -> {
            // The click is dropped whenever AppUtils.updateViewTime(1000) returns false.
            if (!AppUtils.updateViewTime(1000)) return;
            if (callback != null) {
                callback.onBack("", 2);
            }
        });
    }

    private void clickSend(View layoutSend, EditText edtComment, String hint2, String hint3) {
        layoutSend.setOnClickListener(v -> {
            if (!AppUtils.updateViewTime(1000)) return;
            if (callback != null) {
                String content = AppUtils.getEditText(edtComment);
                // Empty text is not reported, so the callback never receives code 1 with an empty
                // string.
                if (!TextUtils.isEmpty(content)) {
                    callback.onBack(content, 1);
                }
            }
        });
    }

    /**
     * 点击输入的时候处理底部弹起
     */
    private void addTouchInput(Activity activity, View rootView, RecyclerView listView, View parent, View footerView, EditText edtComment,
                               View layoutSend, View layoutComment, TextView tvSend, TextView tvComment, ImageView imgComment,
                               int pageType, int commentType, int notifyType) {
        // Returns false in every case so the EditText still gets the touch for focus and cursor;
        // the keyboard is opened only if the helper reports it is not already showing.
        edtComment.setOnTouchListener((v, event) -> {
            if (keyBoardHelper == null) return false;
            if (keyBoardHelper.isShow()) {
                updateSendView(tvSend, edtComment);
                return false;
            }
            doClickListener(activity, rootView, listView, parent, footerView, edtComment, layoutSend, layoutComment, tvSend, tvComment, imgComment,
                    pageType, commentType, notifyType);
            return false;
        });
        // Only afterTextChanged does work, restyling the send button after each edit.
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendView(tvSend, edtComment);
            }
        });
    }

    /**
     * Static guard so the delayed scroll in showSoftKeyBoard runs once per keyboard opening; init
     * and doClickListener reset it.
     */
    private static boolean hasInit = false;

    private void doClickListener(Activity activity, View rootView, RecyclerView lv, View parent, View footerView, EditText edtComment,
                                 View layoutSend, View layoutComment, TextView tvSend, TextView tvComment, ImageView imgComment,
                                 int pageType, int commentType, int notifyType) {
        hasInit = false;
        if (keyBoardHelper != null && edtComment != null) {
            // The height callback is posted on ZyBaseAgent.HANDLER, so the layout changes run
            // there rather than inside the helper's callback.
            keyBoardHelper.show(activity, edtComment, height ->
                    ZyBaseAgent.HANDLER.post(() -> doTouchShow(activity, rootView, lv, parent, footerView, edtComment, layoutSend, layoutComment, tvSend, tvComment, imgComment,
                            pageType, commentType, notifyType, height)));
        }
    }

    private void doTouchShow(Activity activity, View rootView, RecyclerView lv, View parent, View footerView, EditText edtComment,
                             View layoutSend, View layoutComment, TextView tvSend, TextView tvComment, ImageView imgComment,
                             int pageType, int commentType, int notifyType, int height) {
        // The height can arrive after the page has finished; all layout work is skipped then.
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        updateSendView(tvSend, edtComment);
        doTouchLogin(activity, rootView, lv, parent, footerView, edtComment, layoutSend, layoutComment, tvSend, tvComment, imgComment,
                pageType, commentType, height, notifyType);
    }

    private void doTouchLogin(Activity activity, View rootView, RecyclerView lv, View parent, View footerView, EditText edtComment,
                              View layoutSend, View layoutComment, TextView tvSend, TextView tvComment, ImageView imgComment,
                              int pageType, int commentType, int height, int notifyType) {
        // notifyType 6 leaves the spacer view alone and moves the list's bottom margin instead, in
        // showSoftKeyBoard and hideSoftKeyBoard.
        if (notifyType != 6) {
            View margin = parent.findViewById(R.id.dynamicCommentInputMargin);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) margin.getLayoutParams();
            if (height > 0) {
                if (notifyType == 1 || notifyType == 2) {
                    // UI9, UI15, UI16 and UI19 use the full keyboard height; UI20 also paints the
                    // spacer white.
                    switch (InitConfig.UI_TYPE) {
                        case UI9:
                        case UI15:
                        case UI16:
                        case UI19:
                            //不需要处理
                            break;
                        case UI20:
                            margin.setBackgroundColor(Color.parseColor("#ffffff"));
                            int margin5 = AppUtils.dip2px(48);
                            height -= margin5;
                            break;
                        // Example: height 800 with a density of 3 gives 48dp = 144 px, so the
                        // spacer becomes 656 px tall.
                        default:
                            int margin1 = AppUtils.dip2px(48);
                            height -= margin1;
                            break;
                    }
                }
            } else {
                // A zero or negative height is clamped to 0, which selects the hide path below.
                height = 0;
            }
            lp.height = height;
            margin.setLayoutParams(lp);
        }
        // For notifyType 6 no clamping happens, so only a height of exactly 0 hides the bar.
        if (height == 0) {
            hideSoftKeyBoard(activity, rootView, lv, parent, edtComment, layoutSend, layoutComment, commentType, notifyType);
        } else {
            showSoftKeyBoard(activity, rootView, lv, parent, edtComment, footerView, layoutSend, layoutComment, pageType, commentType, notifyType);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyBoard(Activity activity, View rootView, RecyclerView lv, View parent, EditText edtComment,
                                  View layoutSend, View layoutComment, int commentType, int notifyType) {
        // Removes the tap-to-close listener that showSoftKeyBoard put on the list.
        if (lv != null) {
            lv.setOnTouchListener(null);
        }
        // notifyType 5 keeps the bar visible and swaps back to the like button; every other type
        // hides the whole bar.
        if (notifyType == 5) {
            layoutComment.setVisibility(View.VISIBLE);
            layoutSend.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.GONE);
        }
        if (notifyType == 6) {
            if (lv != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) lv.getLayoutParams();
                if (lp != null) {
                    // Puts back the 20dp bottom margin that showSoftKeyBoard raised to 60dp.
                    lp.bottomMargin = AppUtils.dip2px(20);
                    lv.setLayoutParams(lp);
                }
            }
        }
        if (keyBoardCallback != null) {
            keyBoardCallback.onBack(3);
            keyBoardCallback = null;
        }
        // switchCallback is fired only while a helper is present.
        if (keyBoardHelper != null) {
            if (switchCallback != null) {
                switchCallback.onBack(1);
                switchCallback = null;
            }
        }
    }

    /**
     * 显示软键盘
     */
    private void showSoftKeyBoard(Activity activity, View rootView, RecyclerView listView, View parent, EditText comment, View footerView,
                                  View layoutSend, View layoutComment, int pageType, int commentType, int notifyType) {
        layoutSend.setVisibility(View.VISIBLE);
        layoutComment.setVisibility(View.GONE);
        // For notifyType 6 the input is made focusable and focused, but only when the list has
        // margin layout params.
        if (notifyType == 6) {
            if (listView != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                if (lp != null) {
                    lp.bottomMargin = AppUtils.dip2px(60);
                    listView.setLayoutParams(lp);
                    comment.setFocusable(true);
                    comment.setFocusableInTouchMode(true);
                    comment.requestFocus();
                }
            }
        }
        if (listView != null)
            listView.setOnTouchListener((v, event) -> {
                listView.setOnTouchListener(null);
                hideSoftKeyBoard(activity, rootView, listView, parent, comment, layoutSend, layoutComment, commentType, notifyType);
                if (keyBoardHelper != null) {
                    keyBoardHelper.close();
                }
                return true;
            });
        // Positions are read 100 ms later, after the margin and visibility changes above have had
        // a chance to be laid out.
        if (listView != null && footerView != null) {
            if (hasInit) return;//已经初始化过了
            hasInit = true;
            ZyBaseAgent.HANDLER.postDelayed(() -> {
                int recyclerH = getPositionY(activity, footerView);
                int parentH = getPositionY(activity, parent);
                int result = 0;
                // Example: footer top at y 1500 and bar top at 1100 scroll the list by 400; footer
                // at 900 and bar at 1100 scroll it by -200; equal positions give 0.
                if (recyclerH > parentH) {
                    result = recyclerH - parentH;
                }
                if (recyclerH < parentH) {
                    result = -(parentH - recyclerH);
                }
                if (listView != null) {
                    listView.smoothScrollBy(0, result);
                }
            }, 100);
        }
    }

    /**
     * Both branches set white text; only the background drawable changes between empty and
     * non-empty input.
     */
    private void updateSendView(TextView tvSend, EditText edtComment) {
        String cmt = AppUtils.getEditText(edtComment);
        if (TextUtils.isEmpty(cmt)) {
            tvSend.setTextColor(Color.parseColor("#FFFFFF"));
            tvSend.setBackgroundResource(R.drawable.threexdjy_comment_send_bg_bg);
        } else {
            tvSend.setBackgroundResource(R.drawable.threexdjy_comment_send_bg_bg2);
            tvSend.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Returns the screen y of the view's top edge; a null view gives 0, so the scroll then uses
     * the other view's y alone.
     */
    private int getPositionY(Activity activity, View childView) {
        if (childView == null) {
            return 0;
        }
        int[] location = new int[2];
        childView.getLocationOnScreen(location);//将视图在屏幕上的坐标存入数组
        return location[1];
    }

    /**
     * Because the callbacks are static, releasing one instance clears them for all instances;
     * keyBoardHelper and hasInit are left as they are.
     */
    public void release() {
        callback = null;
        switchCallback = null;
        keyBoardCallback = null;
    }
}
