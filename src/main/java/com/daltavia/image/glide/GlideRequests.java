/*
 * Glide request manager whose as() builds GlideRequest objects, so the typed entry points below
 * (asBitmap, load and others) return GlideRequest after a cast that holds only if the parent
 * creates its builders through as(). It also ensures options passed to setRequestOptions are
 * stored as GlideOptions.
 */
package com.daltavia.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * The {@link com.bumptech.glide.RequestManager} to use for this {@link Glide} request.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Creates builders here, passing the inherited glide and context fields plus resourceClass as
   * the type the request yields.
   */
  @Override
  public GlideRequest as(Class resourceClass) {
    return new GlideRequest(glide, this, resourceClass, context);
  }

  /**
   * Plain RequestOptions are copied into a new GlideOptions via apply, e.g. a RequestOptions with
   * centerCrop becomes a GlideOptions with centerCrop, leaving the caller's object unchanged by
   * this step.
   */
  @Override
  protected void setRequestOptions(RequestOptions options) {
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }

  @Override
  public GlideRequest asBitmap() {
    return (GlideRequest) super.asBitmap();
  }

  @Override
  public GlideRequest asGif() {
    return (GlideRequest) super.asGif();
  }

  @Override
  public GlideRequest asDrawable() {
    return (GlideRequest) super.asDrawable();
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

  @Override
  public GlideRequest load(Object model) {
    return (GlideRequest) super.load(model);
  }

  /**
   * Both yield a File from the parent; the cast again depends on as() above.
   */
  @Override
  public GlideRequest downloadOnly() {
    return (GlideRequest) super.downloadOnly();
  }

  @Override
  public GlideRequest asFile() {
    return (GlideRequest) super.asFile();
  }
}
