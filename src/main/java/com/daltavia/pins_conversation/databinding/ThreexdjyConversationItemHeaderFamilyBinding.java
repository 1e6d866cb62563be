/*
 * Binds the family conversation header item, a ConstraintLayout root with thirteen child
 * references: a Barrier, the avatar, four image views, a DrawableTextView and six text views. Only
 * the three-argument inflate exists here, so callers must state the parent and whether to attach.
 * That method inflates detached, optionally adds the root with addView, then calls bind. bind
 * resolves every child in field order and builds the binding only when all thirteen lookups
 * succeed; otherwise it throws with the first missing ID.
 */
package com.daltavia.pins_conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.pins_common.widget.AvatarDressView;
import com.daltavia.pins_conversation.R;
import com.daltavia.widget.DrawableTextView;

public final class ThreexdjyConversationItemHeaderFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions against other views and draws nothing.
   * It is still required here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final AvatarDressView ivAvatar;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivRedPacketIcon;

  @NonNull
  public final ImageView ivSendFail;

  @NonNull
  public final ImageView ivUnDisturb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFamilyLabel;

  @NonNull
  public final DrawableTextView tvMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * Despite the v prefix this is a TextView, and bind requires the view under this ID to be one.
   */
  @NonNull
  public final TextView vUnreadCount;

  private ThreexdjyConversationItemHeaderFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull AvatarDressView ivAvatar,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivRedPacketIcon,
      @NonNull ImageView ivSendFail, @NonNull ImageView ivUnDisturb, @NonNull TextView tvContent,
      @NonNull TextView tvFamilyLabel, @NonNull DrawableTextView tvMember,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTipsContent,
      @NonNull TextView vUnreadCount) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.ivAvatar = ivAvatar;
    this.ivGiftIcon = ivGiftIcon;
    this.ivRedPacketIcon = ivRedPacketIcon;
    this.ivSendFail = ivSendFail;
    this.ivUnDisturb = ivUnDisturb;
    this.tvContent = tvContent;
    this.tvFamilyLabel = tvFamilyLabel;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTipsContent = tvTipsContent;
    this.vUnreadCount = vUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so pass a null parent with attachToParent false to
   * inflate detached. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ThreexdjyConversationItemHeaderFamilyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root view, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.threexdjy_conversation_item_header_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyConversationItemHeaderFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order, and each null breaks out with id left at the failing
    // ID. If, say, tvMember is missing, barrierEnd through tvFamilyLabel are found, the break
    // happens with id equal to R.id.tvMember, and tvName onward are never looked up.
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarDressView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.ivRedPacketIcon;
      ImageView ivRedPacketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketIcon == null) {
        break missingId;
      }

      id = R.id.ivSendFail;
      ImageView ivSendFail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.ivUnDisturb;
      ImageView ivUnDisturb = ViewBindings.findChildViewById(rootView, id);
      if (ivUnDisturb == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFamilyLabel;
      TextView tvFamilyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyLabel == null) {
        break missingId;
      }

      id = R.id.tvMember;
      // Declared as DrawableTextView, so a plain TextView under this ID would fail the assignment
      // with ClassCastException.
      DrawableTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.vUnreadCount;
      TextView vUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadCount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires rootView to be a
      // ConstraintLayout.
      return new ThreexdjyConversationItemHeaderFamilyBinding((ConstraintLayout) rootView,
          barrierEnd, ivAvatar, ivGiftIcon, ivRedPacketIcon, ivSendFail, ivUnDisturb, tvContent,
          tvFamilyLabel, tvMember, tvName, tvTime, tvTipsContent, vUnreadCount);
    }
    // Resolves the failed ID to its resource name for the exception message, so the error names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
