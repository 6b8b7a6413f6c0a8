// Generated from layout top_bar.xml, as the viewBinding generator does.
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garreno.app.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The binding's root is the toolbar itself, so getRoot and the cast in bind both depend on
 * top_bar's outermost element being a MaterialToolbar.
 */
public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  private TopBarBinding(@NonNull MaterialToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it takes its layout params from parent, then added by
    // hand; this way the returned root is the toolbar, never parent. A parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // A view that is not a MaterialToolbar passes this check and fails at the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TopBarBinding((MaterialToolbar) rootView);
  }
}
