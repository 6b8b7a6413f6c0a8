// View binding of a profile custom button row (layout profile_custom_button.xml, a ConstraintLayout
// root), in the style the viewBinding generator writes.
package app.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Holds the four views of the row. The constructor is private, so every instance comes from bind,
 * which has already checked that each field is non-null.
 */
public final class CustomButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final AppCompatTextView sectionTitle;
  @NonNull
  public final AppCompatTextView title;
  @NonNull
  public final LinearLayout button;

  private CustomButtonBinding(@NonNull ConstraintLayout container,
      @NonNull AppCompatTextView sectionTitle, @NonNull AppCompatTextView title,
      @NonNull LinearLayout button) {
    this.container = container;
    this.sectionTitle = sectionTitle;
    this.title = title;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object as the container field: bind casts rootView to ConstraintLayout and
    // passes it in as container.
    return container;
  }

  /** Inflates a row for [parent] without attaching it (the RecyclerView attaches it). */
  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the row comes back unattached even when parent is given; parent only
    // supplies the layout params the row is inflated with.
    View root = inflater.inflate(R.layout.profile_custom_button, parent, false);
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it just tried.
    // Success returns from inside, so the code after the block runs only when a view is missing,
    // and only the first missing view in the order section_title, title, button is reported.
    missingId: {
      id = R.id.section_title;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // rootView must be the layout's ConstraintLayout root, or this cast throws
      // ClassCastException.
      return new CustomButtonBinding((ConstraintLayout) rootView, sectionTitle, title, button);
    }
    // Turns the failed id into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
