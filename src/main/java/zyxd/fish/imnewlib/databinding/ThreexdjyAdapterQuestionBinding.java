/*
 * Binds a list item whose LinearLayout root holds one required TextView, item_answer_text. inflate
 * creates the view detached and adds it to parent only on request, then bind looks up the child
 * and throws if it is absent.
 */
package zyxd.fish.imnewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyxd.fish.imnewlib.R;

/**
 * Holds the root and the answer text view, both non-null once constructed.
 */
public final class ThreexdjyAdapterQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAnswerText;

  private ThreexdjyAdapterQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAnswerText) {
    this.rootView = rootView;
    this.itemAnswerText = itemAnswerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreexdjyAdapterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreexdjyAdapterQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.threexdjy_adapter_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreexdjyAdapterQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing resource, which
    // the exception then names.
    missingId: {
      id = R.id.item_answer_text;
      TextView itemAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ThreexdjyAdapterQuestionBinding((LinearLayout) rootView, itemAnswerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
