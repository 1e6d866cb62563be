/*
 * Static shortcuts to Glide; with() casts Glide's request manager to GlideRequests, which only
 * succeeds if Glide builds that subclass.
 */
package com.daltavia.image.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public abstract class GlobalGlideApp {
  public static Glide get(Context context) {
    return Glide.get(context);
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
