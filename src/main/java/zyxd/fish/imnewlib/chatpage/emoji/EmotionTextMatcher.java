/*
 * Lists each "[...]" token in a text, in order, with its start, exclusive end and the matched text
 * including the brackets; null or empty text gives an empty list.
 */
package zyxd.fish.imnewlib.chatpage.emoji;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EmotionTextMatcher {
    /**
     * The reluctant non-whitespace group makes "[a][b]" two matches and rejects tokens containing
     * spaces such as "[a b]".
     */
    private static final Pattern EMOTION_PATTERN = Pattern.compile("\\[(\\S+?)\\]");

    private EmotionTextMatcher() {
    }

    static List<Match> find(String text) {
        if (text == null || text.isEmpty()) {
            return Collections.emptyList();
        }
        List<Match> matches = new ArrayList<>();
        Matcher matcher = EMOTION_PATTERN.matcher(text);
        while (matcher.find()) {
            matches.add(new Match(matcher.start(), matcher.end(), matcher.group()));
        }
        return matches;
    }

    static final class Match {
        final int start;
        final int end;
        final String text;

        Match(int start, int end, String text) {
            this.start = start;
            this.end = end;
            this.text = text;
        }
    }
}
