/*
 * Binds a LinearLayout-rooted layout containing an indicators container and a RecyclerView of gift
 * classifications. The one-argument inflate delegates to the three-argument one, which inflates
 * detached, optionally adds the root to parent, and then calls bind. bind resolves
 * indicatorsContainer before rvGiftClassification and throws a NullPointerException naming
 * whichever one is missing first.
 */
package com.daltavia.pins_gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_gift.R;

public final class ThreexdjyGiftFragmentGiftClassificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final RecyclerView rvGiftClassification;

  private ThreexdjyGiftFragmentGiftClassificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorsContainer, @NonNull RecyclerView rvGiftClassification) {
    this.rootView = rootView;
    this.indicatorsContainer = indicatorsContainer;
    this.rvGiftClassification = rvGiftClassification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyGiftFragmentGiftClassificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyGiftFragmentGiftClassificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the inflated root rather than parent. When
    // attachToParent is true, parent must not be null because addView is called on it below.
    View root = inflater.inflate(R.layout.threexdjy_gift_fragment_gift_classification, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyGiftFragmentGiftClassificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorsContainer;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.rvGiftClassification;
      RecyclerView rvGiftClassification = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftClassification == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; both children have already been
      // confirmed present by this point.
      return new ThreexdjyGiftFragmentGiftClassificationBinding((LinearLayout) rootView,
          indicatorsContainer, rvGiftClassification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
