/*
 * Glide request builder whose overrides each delegate to the parent and cast the result back to
 * GlideRequest, so option setters and load calls can be chained without losing this type.
 * Instances come only from code in this package, in this document GlideRequests.as, which passes
 * the resource class the request will produce. Raw types are used throughout, so the resource type
 * is not checked at compile time. Every cast relies on the parent returning this builder or a copy
 * of the same runtime class.
 */
package com.daltavia.image.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * The {@link RequestBuilder} created for this application.
 */
public class GlideRequest extends RequestBuilder {
  /**
   * Package-private, so callers outside this package cannot construct it directly; transcodeClass
   * fixes what type the request yields.
   */
  GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Scales the target size, e.g. 0.5 on a 400 by 300 target loads about 200 by 150.
   */
  @Override
  public GlideRequest sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequest useAnimationPool(boolean flag) {
    return (GlideRequest) super.useAnimationPool(flag);
  }

  @Override
  public GlideRequest diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequest) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest priority(Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @Override
  public GlideRequest placeholder(Drawable drawable) {
    return (GlideRequest) super.placeholder(drawable);
  }

  @Override
  public GlideRequest placeholder(int resourceId) {
    return (GlideRequest) super.placeholder(resourceId);
  }

  @Override
  public GlideRequest error(Drawable drawable) {
    return (GlideRequest) super.error(drawable);
  }

  @Override
  public GlideRequest error(int resourceId) {
    return (GlideRequest) super.error(resourceId);
  }

  @Override
  public GlideRequest theme(Resources.Theme theme) {
    return (GlideRequest) super.theme(theme);
  }

  @Override
  public GlideRequest skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequest override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  @Override
  public GlideRequest signature(Key signature) {
    return (GlideRequest) super.signature(signature);
  }

  /**
   * Unchecked: value is not matched against the option's type at compile time.
   */
  @Override
  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  public GlideRequest set(Option option, Object value) {
    return (GlideRequest) super.set(option, value);
  }

  @Override
  public GlideRequest decode(Class resourceClass) {
    return (GlideRequest) super.decode(resourceClass);
  }

  /**
   * Decode format choice; GlideOptions does not override format, so calling it there returns the
   * parent type rather than GlideOptions.
   */
  @Override
  public GlideRequest format(DecodeFormat format) {
    return (GlideRequest) super.format(format);
  }

  @Override
  public GlideRequest downsample(DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @Override
  public GlideRequest optionalCenterCrop() {
    return (GlideRequest) super.optionalCenterCrop();
  }

  @Override
  public GlideRequest centerCrop() {
    return (GlideRequest) super.centerCrop();
  }

  @Override
  public GlideRequest optionalFitCenter() {
    return (GlideRequest) super.optionalFitCenter();
  }

  @Override
  public GlideRequest optionalCenterInside() {
    return (GlideRequest) super.optionalCenterInside();
  }

  @Override
  public GlideRequest centerInside() {
    return (GlideRequest) super.centerInside();
  }

  @Override
  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  public GlideRequest transform(Transformation transformation) {
    return (GlideRequest) super.transform(transformation);
  }

  /**
   * The varargs form applies several transformations together in the given order, e.g. a crop
   * followed by a corner rounding.
   */
  @Override
  @SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
  public GlideRequest transform(Transformation... transformations) {
    return (GlideRequest) super.transform(transformations);
  }

  /**
   * Turns off transition animations when the image is shown.
   */
  @Override
  public GlideRequest dontAnimate() {
    return (GlideRequest) super.dontAnimate();
  }

  @Override
  public GlideRequest lock() {
    return (GlideRequest) super.lock();
  }

  /**
   * Merges a separate option set into this request; passing GlideOptions keeps chained option
   * calls typed.
   */
  @Override
  public GlideRequest apply(BaseRequestOptions options) {
    return (GlideRequest) super.apply(options);
  }

  /**
   * listener replaces any listeners set before, while addListener below appends one to them.
   */
  @Override
  public GlideRequest listener(RequestListener listener) {
    return (GlideRequest) super.listener(listener);
  }

  @Override
  public GlideRequest addListener(RequestListener listener) {
    return (GlideRequest) super.addListener(listener);
  }

  /**
   * Builder started if this request fails, letting a fallback source be loaded.
   */
  @Override
  public GlideRequest error(RequestBuilder builder) {
    return (GlideRequest) super.error(builder);
  }

  /**
   * Thumbnail at a fraction of the full size, e.g. 0.1 for a 1000-pixel target gives 100 pixels,
   * shown until the full image arrives.
   */
  @Override
  public GlideRequest thumbnail(float sizeMultiplier) {
    return (GlideRequest) super.thumbnail(sizeMultiplier);
  }

  /**
   * Each load overload records its model and returns this builder; the Object form accepts any
   * model type Glide can resolve.
   */
  @Override
  public GlideRequest load(Object model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  public GlideRequest load(Bitmap bitmap) {
    return (GlideRequest) super.load(bitmap);
  }

  @Override
  public GlideRequest load(Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  @Override
  public GlideRequest load(String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  public GlideRequest load(Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  @Override
  public GlideRequest load(File file) {
    return (GlideRequest) super.load(file);
  }

  @Override
  public GlideRequest load(Integer resourceId) {
    return (GlideRequest) super.load(resourceId);
  }

  @Override
  public GlideRequest load(URL url) {
    return (GlideRequest) super.load(url);
  }

  @Override
  public GlideRequest load(byte[] model) {
    return (GlideRequest) super.load(model);
  }

  /**
   * The cast holds when the copy keeps this runtime class; copying lets one base request be varied
   * without altering it.
   */
  @Override
  public GlideRequest clone() {
    return (GlideRequest) super.clone();
  }
}
