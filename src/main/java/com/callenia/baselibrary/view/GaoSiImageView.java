/*
 * Shows a blurred copy of an image loaded from a URL, or of a drawable resource when the URL gives
 * nothing, with an optional colour mask painted over it in onDraw. loadBlurredBitmap runs
 * download, decode, downscale and RenderScript blur on a small static pool shared by every
 * instance, then posts the result to the view's thread. A generation counter is bumped by every
 * load and cancel. It lets that posted step drop and recycle results from superseded loads or from
 * after the view has left its window. Detaching cancels the pending load and clears the image.
 */
package com.callenia.baselibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.callenia.baselibrary.manager.ImageBitmapUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

@SuppressLint("AppCompatCustomView")
public class GaoSiImageView extends ImageView {
    private Context context;
    private String TAG = "高斯模糊类";
    private Bitmap loadedBitmap;
    private int color = Color.parseColor("#81FFFFFF");
    private boolean isShowMask = false;
    private final AtomicLong loadGeneration = new AtomicLong();
    /**
     * One core thread and a queue of 8; a second thread starts only once the queue is full. So
     * with 10 tasks in the pool, the next submission is rejected by AbortPolicy.
     */
    private static final ThreadPoolExecutor BLUR_EXECUTOR = new ThreadPoolExecutor(
            1,
            2,
            30,
            TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(8),
            new ThreadPoolExecutor.AbortPolicy()
    );
    private Future loadFuture;
    /**
     * Stays false for a view that was never attached, so its results are still applied; once it
     * has been attached, a detached view drops them.
     */
    private boolean hasBeenAttached;

    public GaoSiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowMask) {
            canvas.drawColor(color);//绘制蒙版
        }
    }

    /**
     * Does not invalidate, so the new colour shows on the next redraw; returns this for chaining.
     */
    public GaoSiImageView setMaskColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * 显示蒙版
     */
    public void showMask() {
        isShowMask = true;
        invalidate();
    }

    /**
     * 取消或者关闭蒙版
     */
    public void dismissMask() {
        isShowMask = false;
        invalidate();
    }

    public void loadBlurredBitmap(final String imgUrl, final int defaultImgId,
                                  final float radius) {
        // Cancelling bumps the generation once and the next line bumps it again, so the new load's
        // number differs from every earlier one.
        cancelPendingLoad();
        final long generation = loadGeneration.incrementAndGet();
        try {
            // If the pool is full, submit throws and the catch below drops the request, leaving
            // loadFuture null.
            loadFuture = BLUR_EXECUTOR.submit(() -> {
                        Bitmap bitmap = null;
                        // cancel(true) interrupts the worker. These checks let a cancelled load
                        // skip the network and decode steps.
                        if (!TextUtils.isEmpty(imgUrl) && !Thread.currentThread().isInterrupted()) {
                            bitmap = getBitmap(imgUrl, radius);
                        }
                        if (bitmap == null && defaultImgId != 0 && !Thread.currentThread().isInterrupted()) {
                            Bitmap source = BitmapFactory.decodeResource(getResources(), defaultImgId);
                            if (source != null) {
                                bitmap = setGaussblur(source, radius);
                                // setGaussblur can hand back its input when no scaling or copy was
                                // needed, so the source is recycled only when a separate bitmap
                                // came back.
                                if (bitmap != source && !source.isRecycled()) {
                                    source.recycle();
                                }
                            }
                        }
                        if (bitmap == null) {
                            return;
                        }
                        final Bitmap result = bitmap;
                        post(() -> {
                            // 过期的加载结果或视图已脱离窗口时丢弃
                            if (generation != loadGeneration.get()
                                    || (hasBeenAttached && !isAttachedToWindow())) {
                                // The discarded bitmap was never shown, so it is recycled here.
                                if (!result.isRecycled()) result.recycle();
                                return;
                            }
                            setLoadedBitmap(result);
                        });
                    }
            );
        } catch (RejectedExecutionException e) {
        }
    }

    /**
     * Bumping the generation also invalidates results that have finished and are only waiting in a
     * posted message.
     */
    public void cancelPendingLoad() {
        loadGeneration.incrementAndGet();
        final Future future = loadFuture;
        if (future != null) {
            future.cancel(true);
            loadFuture = null;
        }
    }

    public void setLoadedBitmap(Bitmap bitmap) {
        loadedBitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public void releaseBlurredBitmap() {
        cancelPendingLoad();
        setLoadedBitmap(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        hasBeenAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels and clears before super so no later result is applied to the detached view.
        releaseBlurredBitmap();
        super.onDetachedFromWindow();
    }

    /**
     * 根据图片地址，获取Bitmap
     *
     * @param imgUrl 图片地址
     * @param radius 毛玻璃模糊级别
     */
    public Bitmap getBitmap(String imgUrl, float radius) {
        if (context == null) {
            return null;
        }
        final Bitmap bitmap;
        InputStream is = null;
        HttpURLConnection urlConnection = null;
        Bitmap nb = null;
        try {
            final URL url;
            url = new URL(imgUrl);
            final URLConnection urlConn = url.openConnection();
            urlConnection = (HttpURLConnection) urlConn;
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setUseCaches(true);
            urlConn.connect();
            is = urlConn.getInputStream();
            bitmap = ImageBitmapUtil.getBitmap(is);
            if (bitmap != null) {
                nb = setGaussblur(bitmap, radius);
                if (nb != bitmap && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return nb;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    /**
     * 给图片设置高斯模糊效果
     */
    public Bitmap setGaussblur(Bitmap bitmap, float radius) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        Bitmap blurSource = scaleForBlur(bitmap, bitmap.getWidth(), bitmap.getHeight());
        try {
            rs = RenderScript.create(context.getApplicationContext());
            input = Allocation.createFromBitmap(rs, blurSource);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 means four 8-bit channels, matching the ARGB_8888 config used for copies made
            // by scaleForBlur.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            blur.setRadius(clampRadius(radius));
            blur.forEach(output);
            // Writes the blurred pixels back over blurSource, which is why it must be mutable.
            output.copyTo(blurSource);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (blur != null) {
                blur.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (input != null) {
                input.destroy();
            }
            if (rs != null) {
                rs.destroy();
            }
        }
        return blurSource;
    }

    /**
     * ScriptIntrinsicBlur accepts radii above 0 up to 25, so 30 becomes 25 and 0 becomes 0.1.
     */
    private static float clampRadius(float radius) {
        return Math.max(0.1f, Math.min(25f, radius));
    }

    /**
     * For example, 1440x1080 gives scale 720/1440 = 0.5 and a 720x540 target. 500x300 keeps scale
     * 1 and is returned unchanged if it is already mutable.
     */
    private static Bitmap scaleForBlur(Bitmap source, int width, int height) {
        final int safeWidth = Math.max(1, width);
        final int safeHeight = Math.max(1, height);
        final int maxSide = 720;
        final float scale = Math.min(1f, maxSide / (float) Math.max(safeWidth, safeHeight));
        final int targetWidth = Math.max(1, Math.round(safeWidth * scale));
        final int targetHeight = Math.max(1, Math.round(safeHeight * scale));
        if (source.getWidth() == targetWidth
                && source.getHeight() == targetHeight
                && source.isMutable()) {
            return source;
        }
        final Bitmap scaled = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        if (scaled.isMutable() && scaled.getConfig() == Bitmap.Config.ARGB_8888) {
            return scaled;
        }
        // An immutable or non-ARGB_8888 result is copied. The intermediate is recycled only if it
        // is not the caller's source, which createScaledBitmap may return when sizes match.
        final Bitmap mutable = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (scaled != source && !scaled.isRecycled()) {
            scaled.recycle();
        }
        return mutable;
    }
}
