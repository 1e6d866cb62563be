/*
 * Binds the threexdjy_chat_page_certificate_view layout, whose root is a FrameLayout, to eight
 * required child views: three ImageViews, four TextViews and a RelativeLayout. inflate inflates
 * the layout, attaches it only if asked, and delegates to bind. bind looks the children up in a
 * fixed order, images first, then texts, then the RelativeLayout, and throws a
 * NullPointerException naming the first id it cannot find. Unlike the chat-page bindings, no field
 * holds the root under a second name.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

public final class ThreexdjyChatPageCertificateViewBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView certificateImg1;

  @NonNull
  public final ImageView certificateImg2;

  @NonNull
  public final ImageView certificateImg3;

  @NonNull
  public final TextView certificateText1;

  @NonNull
  public final TextView certificateText2;

  @NonNull
  public final TextView certificateText3;

  @NonNull
  public final TextView certificateText4;

  /**
   * Looked up by id like the other children, so it is a separate view below the root.
   */
  @NonNull
  public final RelativeLayout chatCertificate;

  /**
   * Private, so instances come only from bind once all eight children are known to be non-null.
   */
  private ThreexdjyChatPageCertificateViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView certificateImg1, @NonNull ImageView certificateImg2,
      @NonNull ImageView certificateImg3, @NonNull TextView certificateText1,
      @NonNull TextView certificateText2, @NonNull TextView certificateText3,
      @NonNull TextView certificateText4, @NonNull RelativeLayout chatCertificate) {
    this.rootView = rootView;
    this.certificateImg1 = certificateImg1;
    this.certificateImg2 = certificateImg2;
    this.certificateImg3 = certificateImg3;
    this.certificateText1 = certificateText1;
    this.certificateText2 = certificateText2;
    this.certificateText3 = certificateText3;
    this.certificateText4 = certificateText4;
    this.chatCertificate = chatCertificate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyChatPageCertificateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only to derive layout params; attachToRoot is false and attaching
   * happens below, which needs a non-null parent if attachToParent is true.
   */
  @NonNull
  public static ThreexdjyChatPageCertificateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.threexdjy_chat_page_certificate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyChatPageCertificateViewBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eight lookups, so after a break it holds the id that failed.
    int id;
    // The first null lookup breaks to the throw. Example: if all three images and
    // certificate_text1 are found but certificate_text2 is not, id is R.id.certificate_text2 at
    // the break and that name is reported; later ids are never checked.
    missingId: {
      id = R.id.certificate_img1;
      ImageView certificateImg1 = ViewBindings.findChildViewById(rootView, id);
      if (certificateImg1 == null) {
        break missingId;
      }

      id = R.id.certificate_img2;
      ImageView certificateImg2 = ViewBindings.findChildViewById(rootView, id);
      if (certificateImg2 == null) {
        break missingId;
      }

      id = R.id.certificate_img3;
      ImageView certificateImg3 = ViewBindings.findChildViewById(rootView, id);
      if (certificateImg3 == null) {
        break missingId;
      }

      id = R.id.certificate_text1;
      TextView certificateText1 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText1 == null) {
        break missingId;
      }

      id = R.id.certificate_text2;
      TextView certificateText2 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText2 == null) {
        break missingId;
      }

      id = R.id.certificate_text3;
      TextView certificateText3 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText3 == null) {
        break missingId;
      }

      id = R.id.certificate_text4;
      TextView certificateText4 = ViewBindings.findChildViewById(rootView, id);
      if (certificateText4 == null) {
        break missingId;
      }

      id = R.id.chat_certificate;
      RelativeLayout chatCertificate = ViewBindings.findChildViewById(rootView, id);
      if (chatCertificate == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all child
      // checks have passed.
      return new ThreexdjyChatPageCertificateViewBinding((FrameLayout) rootView, certificateImg1,
          certificateImg2, certificateImg3, certificateText1, certificateText2, certificateText3,
          certificateText4, chatCertificate);
    }
    // getResourceName converts the failed id into its package:type/entry name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
