/*
 * Chooses a power-of-two BitmapFactory sample size that keeps the decoded image at least as large
 * as the requested size in both dimensions; any non-positive input yields 1.
 */
package zyxd.fish.imnewlib.chatpage.emoji;

final class BitmapSampleSize {

    private BitmapSampleSize() {
    }

    static int calculate(int width, int height, int requestWidth, int requestHeight) {
        int sampleSize = 1;
        if (width <= 0 || height <= 0 || requestWidth <= 0 || requestHeight <= 0) {
            return sampleSize;
        }
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        // Doubles while one more halving still meets the request, e.g. 512x512 for 96x96: 256/1 ≥
        // 96 gives 2, 256/2 = 128 ≥ 96 gives 4, 256/4 = 64 stops at 4, decoding to 128x128.
        while (halfWidth / sampleSize >= requestWidth && halfHeight / sampleSize >= requestHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
