/*
 * Edit text that survives one failure in the platform's drag handling. When the drag-ended event
 * throws the out-of-range setSpan error that ChatInputSelectionGuard recognises, the selection is
 * clamped back into the text instead of the exception propagating.
 */
package zyxd.fish.imnewlib.chatpage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class SafeDragEditText extends AppCompatEditText {

    public SafeDragEditText(Context context) {
        super(context);
    }

    public SafeDragEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeDragEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onDragEvent(DragEvent event) {
        try {
            return super.onDragEvent(event);
        } catch (IndexOutOfBoundsException tr) {
            // Any other action, a null event or a differently shaped exception is rethrown
            // unchanged.
            if (event == null
                    || event.getAction() != DragEvent.ACTION_DRAG_ENDED
                    || !ChatInputSelectionGuard.isStaleDragSelectionFailure(tr)) {
                throw tr;
            }
            restoreValidSelection();
            return true;
        }
    }

    private void restoreValidSelection() {
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        int start = ChatInputSelectionGuard.clamp(getSelectionStart(), length);
        int end = ChatInputSelectionGuard.clamp(getSelectionEnd(), length);
        // Orders the clamped ends, so with length 4, start 7 and end 2 the call becomes
        // setSelection(2, 4).
        setSelection(Math.min(start, end), Math.max(start, end));
    }
}
