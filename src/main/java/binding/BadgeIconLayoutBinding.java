// Generated from layout badge_icon_layout.xml, as the viewBinding generator does.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Binding of badge_icon_layout: a LinearLayout root with six required child views. The constructor
 * is private, so instances come only from bind, after every view has been found.
 */
public final class BadgeIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btFinish;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final android.widget.ProgressBar finishProgress;

  private BadgeIconLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btFinish, @NonNull TextView titleText, @NonNull ImageView secondIcon, @NonNull ImageView imgFinish, @NonNull TextView txtFinish, @NonNull android.widget.ProgressBar finishProgress) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.titleText = titleText;
    this.secondIcon = secondIcon;
    this.imgFinish = imgFinish;
    this.txtFinish = txtFinish;
    this.finishProgress = finishProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent, so it gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned root stays the layout's
    // own LinearLayout rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.badge_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeIconLayoutBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The lookups run in the order btFinish, titleText, secondIcon, imgFinish, txtFinish,
    // finishProgress. The first one that fails breaks out with id naming that view; if all
    // succeed, the method returns from inside the block.
    missingId: {
      id = R.id.btFinish;
      LinearLayout btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }
      id = R.id.txtFinish;
      TextView txtFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtFinish == null) {
        break missingId;
      }
      id = R.id.finishProgress;
      android.widget.ProgressBar finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }
      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new BadgeIconLayoutBinding((LinearLayout) rootView, btFinish, titleText, secondIcon, imgFinish, txtFinish, finishProgress);
    }
    // Only reached when a lookup failed; the resource name of the id that failed goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
