// Generated from layout fragment_edit_notebook.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fragment_edit_notebook: a LinearLayout root with a toolbar, the note input views and a
 * loading section; the toolbar and the loading section are held as nested bindings rather than as
 * raw views.
 */
public final class FragmentEditNotebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout noteInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText noteEdt;

  /**
   * Built by LoadingItemBinding.bind from the view with id loadingLayout, only after that view has
   * been found.
   */
  @NonNull
  public final LoadingItemBinding loadingLayout;

  private FragmentEditNotebookBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull FrameLayout noteInput, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText noteEdt, @NonNull LoadingItemBinding loadingLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.noteInput = noteInput;
    this.inputLayout = inputLayout;
    this.noteEdt = noteEdt;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNotebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNotebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers passing attachToParent true must also pass a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_edit_notebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNotebookBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      // The toolbar binding is looked up by the appBar id, not by a toolbar id, so a missing
      // toolbar is reported as appBar.
      id = R.id.appBar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so bindToolbar never receives a null view.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
      id = R.id.noteInput;
      FrameLayout noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.noteEdt;
      TextInputEditText noteEdt = ViewBindings.findChildViewById(rootView, id);
      if (noteEdt == null) {
        break missingId;
      }
      id = R.id.loadingLayout;
      // Nested layouts are fetched as a plain View first and only then passed to the nested
      // binding, which keeps the null check the same as for direct views.
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LoadingItemBinding loadingLayout = LoadingItemBinding.bind(loadingLayoutView);
      // Reached only when all five lookups have succeeded; the cast needs the root to be a
      // LinearLayout.
      return new FragmentEditNotebookBinding((LinearLayout) rootView, toolbar, noteInput, inputLayout, noteEdt, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
