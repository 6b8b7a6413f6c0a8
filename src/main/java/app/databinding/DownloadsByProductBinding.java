// Generated from layout layout_7f0d0134.xml, as the viewBinding generator does.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Holds the root LinearLayout of layout_7f0d0134 and its three required child views, all found
 * once by bind().
 */
public final class DownloadsByProductBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView taskCount;

  @NonNull
  public final android.widget.ImageView arrowIcon;

  /**
   * Private, so only bind() creates instances, and only after all three views have been found.
   */
  private DownloadsByProductBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView taskCount, @NonNull android.widget.ImageView arrowIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.taskCount = taskCount;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsByProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no parent is used to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsByProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_7f0d0134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsByProductBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing view's id, so the
    // code after it runs only on a failure.
    missingId: {
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.taskCount;
      android.widget.TextView taskCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCount == null) {
        break missingId;
      }
      id = R.id.arrowIcon;
      android.widget.ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new DownloadsByProductBinding((android.widget.LinearLayout) rootView, titleText, taskCount, arrowIcon);
    }
    // getResourceName gives the readable resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
