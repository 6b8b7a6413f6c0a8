// View binding of the home app menu screen (layout 2131558510); HomeMenuFragment looks the views
// up itself and builds it with the public constructor.
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.databinding.ToolbarBinding;

public final class FragmentHomeMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHomeMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
