// Generated from layout stories_processing.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Holds the stories_processing views: a LinearLayout root and one text view, found once in bind.
 */
public final class StoriesProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secondary;

  private StoriesProcessingBinding(@NonNull LinearLayout rootView, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; passing it while inflating
    // only supplies layout params.
    View root = inflater.inflate(R.layout.stories_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesProcessingBinding bind(@NonNull View rootView) {
    // With a single lookup the error is thrown in place instead of through a labeled block, and
    // the message has the same form as in the other bindings.
    int id = R.id.secondary;
    TextView secondary = ViewBindings.findChildViewById(rootView, id);
    if (secondary == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new StoriesProcessingBinding((LinearLayout) rootView, secondary);
  }
}
