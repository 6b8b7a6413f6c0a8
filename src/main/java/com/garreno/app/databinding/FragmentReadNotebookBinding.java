// Generated from layout fragment_read_notebook.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

/**
 * Holds the ConstraintLayout root of fragment_read_notebook, the header wrapped as a
 * ToolbarBinding, and a label text view.
 */
public final class FragmentReadNotebookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final TextView labelView;

  /**
   * This constructor is public, so a caller can build an instance from views it already has,
   * without the lookups and null checks in bind.
   */
  public FragmentReadNotebookBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding header, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.header = header;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView runs only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_read_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadNotebookBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header binding is made before the label lookup, so if label_view is missing this
      // binding is discarded when the exception is thrown.
      ToolbarBinding header = ToolbarBinding.bindToolbar(headerView);
      // The field labelView is bound from the resource id label_view.
      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      return new FragmentReadNotebookBinding((ConstraintLayout) rootView, header, labelView);
    }
    // The message uses the full resource name of the id that failed, either header or label_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
