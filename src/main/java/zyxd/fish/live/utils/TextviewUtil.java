/*
 * Types text into a TextView one character at a time. All state is static, so a new instance
 * replaces the text and view that any running animation reads.
 */
package zyxd.fish.live.utils;

import android.widget.TextView;

public class TextviewUtil {
    private static TextView textView;
    private static long time;
    private static String text;
    static int startIndex = 0;
    private static int length;
    private static int nextIndex;

    /**
     * 构造方法
     *
     * @param textView 显示文字的 TextView
     * @param text     文字
     * @param sl       间隔时间
     */
    public TextviewUtil(TextView textView, String text, long sl) {
        this.textView = textView;
        this.text = text;
        time = sl;
        length = text.length();
        startTv(startIndex);
    }

    /**
     * 逐字显示文字
     *
     * @param i 位置
     */
    public static void startTv(final int i) {
        // Each step runs on a new thread that posts the first i characters to the view, sleeps for
        // time milliseconds, then starts the next step. Example: for "abc", steps 0 to 3 show "",
        // "a", "ab" and "abc"; nextIndex 4 then exceeds 3, ending the chain.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int iwz;
                    if (i > length) {
                        iwz = length;
                    } else {
                        iwz = i;
                    }
                    final String stv = text.substring(0, iwz);
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(stv);
                        }
                    });
                    Thread.sleep(time);
                    nextIndex = i + 1;
                    if (nextIndex <= length) {

                        startTv(nextIndex);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }


        }).start();
    }

}
