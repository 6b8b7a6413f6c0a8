// Generated from layout fragment_quiz.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the root LinearLayout of fragment_quiz together with its pager and question button, all
 * fixed at construction; instances come only from bind, since the constructor is private.
 */
public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton questionButton;

  private FragmentQuizBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
      @NonNull MaterialButton questionButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.questionButton = questionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater use parent for layout parameters without adding
    // the view; attaching is done below, and a true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The labeled block exits early at the first missing view, so id then names that view; for
    // example, if pager is absent, questionButton is never looked up and the exception names
    // pager.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.questionButton;
      MaterialButton questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }
      return new FragmentQuizBinding((LinearLayout) rootView, pager, questionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
