/*
 * Static checks used by SafeDragEditText. One recognises the IndexOutOfBoundsException thrown when
 * a drag ends and the text view restores a selection past the end of its text. The other clamps
 * offsets back into range.
 */
package zyxd.fish.imnewlib.chatpage.widget;

final class ChatInputSelectionGuard {

    private ChatInputSelectionGuard() {
    }

    /**
     * Limits offset to 0..length and treats a negative length as 0: clamp(-1, 5) is 0, clamp(8, 5)
     * is 5 and clamp(3, -2) is 0.
     */
    static int clamp(int offset, int length) {
        int max = Math.max(0, length);
        return Math.min(Math.max(0, offset), max);
    }

    static boolean isStaleDragSelectionFailure(Throwable throwable) {
        if (!(throwable instanceof IndexOutOfBoundsException)) {
            return false;
        }

        String message = throwable.getMessage();
        StackTraceElement[] stack = throwable.getStackTrace();
        if (message == null
                || !message.startsWith("setSpan (")
                || !message.contains("ends beyond length")
                || stack.length == 0
                || !isFrame(stack[0], "android.text.SpannableStringBuilder", "checkRange")) {
            return false;
        }

        // Stack index 0 is the innermost frame. The first setSpan frame is kept, while
        // setSelection and dragEnded keep their last match, so the result requires setSpan called
        // inside setSelection called inside dragEnded. A frame that is not found stays -1 and
        // fails the comparison.
        int spanFrame = -1;
        int selectionFrame = -1;
        int dragFrame = -1;
        for (int i = 0; i < stack.length; i++) {
            StackTraceElement frame = stack[i];
            String klass = frame.getClassName();
            String method = frame.getMethodName();
            if ("android.widget.Editor".equals(klass) && "dragEnded".equals(method)) {
                dragFrame = i;
            } else if ("android.text.Selection".equals(klass) && "setSelection".equals(method)) {
                selectionFrame = i;
            } else if ("setSpan".equals(method)
                    && ("android.text.SpannableStringBuilder".equals(klass)
                    || "androidx.emoji2.text.SpannableBuilder".equals(klass))
                    && spanFrame < 0) {
                spanFrame = i;
            }
        }
        return spanFrame >= 0 && spanFrame < selectionFrame && selectionFrame < dragFrame;
    }

    private static boolean isFrame(StackTraceElement frame, String klass, String method) {
        return klass.equals(frame.getClassName()) && method.equals(frame.getMethodName());
    }
}
