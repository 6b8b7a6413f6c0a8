// Generated from layout fragment_quiz_intro.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Pairs the FrameLayout root of fragment_quiz_intro with its single list view; only bind creates
 * it, and only after confirming the list exists.
 */
public final class FragmentQuizIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentQuizIntroBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_quiz_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizIntroBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // With only one lookup, id is always R.id.list when the block is left, so the exception always
    // names that view.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout; another root type would raise
      // ClassCastException here.
      return new FragmentQuizIntroBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
