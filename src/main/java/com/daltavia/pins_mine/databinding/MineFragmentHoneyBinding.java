/*
 * Wraps the mine_fragment_honey layout in one object holding typed views. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds a TabLayout and a ViewPager2 by id and
 * stores them with the LinearLayoutCompat root. All fields are final, so a holder always points at
 * the tree it was built from.
 */
package com.daltavia.pins_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltavia.pins_mine.R$id;
import com.daltavia.pins_mine.R$layout;

public final class MineFragmentHoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private MineFragmentHoneyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentHoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies none of the root element's layout_ attributes until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentHoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but passing false lets it build layout params from that
    // parent without adding the view; the add happens on the next line. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R$layout.mine_fragment_honey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentHoneyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R$id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R$id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new MineFragmentHoneyBinding((LinearLayoutCompat) rootView, tabLayout, viewPager2);
    }
    // Reached only by a break. id still holds the failed lookup: if tabLayout was found but
    // viewPager2 was not, id is R$id.viewPager2, and getResourceName turns it into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
