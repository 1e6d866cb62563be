/*
 * Index arithmetic, free of Android types, for editing text that contains emoji tokens.
 * resolveSelection normalizes a raw selection, expandToAtomicRanges widens it so it never cuts
 * through a protected token, and canInsertAtomically tells whether a replacement fits under a
 * length limit. The chat input code resolves first, then expands, then checks the limit before
 * editing.
 */
package zyxd.fish.imnewlib.chatpage.emoji;

final class EmotionInputPolicy {

    private EmotionInputPolicy() {
    }

    static Selection resolveSelection(int selectionStart, int selectionEnd, int textLength) {
        int length = Math.max(0, textLength);
        // A negative bound means there is no cursor, so the caret goes to the end of the text.
        if (selectionStart < 0 || selectionEnd < 0) {
            return new Selection(length, length);
        }
        int start = Math.min(selectionStart, length);
        int end = Math.min(selectionEnd, length);
        // Bounds are clamped to the text and put in order, e.g. (9, 3) on a 5-character text
        // becomes (3, 5).
        return new Selection(Math.min(start, end), Math.max(start, end));
    }

    static boolean canInsertAtomically(int currentLength, int selectionLength, int insertionLength, int maxLength) {
        int length = Math.max(0, currentLength);
        // For example, 10 characters with 4 selected, inserting 5 under a limit of 12: 10 − 4 = 6
        // ≤ 12 − 5 = 7, so it fits.
        int safeSelectionLength = Math.min(Math.max(0, selectionLength), length);
        // compared as a difference so that Integer.MAX_VALUE limits cannot overflow
        return length - safeSelectionLength <= Math.max(0, maxLength) - Math.max(0, insertionLength);
    }

    static Selection expandToAtomicRanges(Selection selection, int[][] protectedRanges) {
        int start = selection.start;
        int end = selection.end;
        if (protectedRanges == null) {
            return selection;
        }

        for (int[] range : protectedRanges) {
            // Ranges that are null, too short, negative or empty are skipped.
            if (range == null || range.length < 2 || range[0] < 0 || range[0] >= range[1]) {
                continue;
            }
            if (start == end) {
                // A caret strictly inside a token selects the whole token; a caret at either edge
                // stays where it is.
                if (range[0] < start && start < range[1]) {
                    return new Selection(range[0], range[1]);
                }
            } else if (start < range[1] && end > range[0]) {
                start = Math.min(start, range[0]);
                end = Math.max(end, range[1]);
            }
        }
        return new Selection(start, end);
    }

    static final class Selection {
        final int start;
        final int end;

        Selection(int start, int end) {
            this.start = start;
            this.end = end;
        }

        boolean hasSelection() {
            return start < end;
        }
    }
}
