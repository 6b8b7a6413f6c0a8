// Generated from layout fragment_rating.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.utils.views.RatingStarsBar;

/**
 * Binds the LinearLayout root of fragment_rating: a close button, lesson image, title and
 * description texts, a RatingStarsBar, and a nested CustomButtonBinding for the footer; bind
 * resolves all six before the private constructor runs.
 */
public final class FragmentRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView lessonImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final RatingStarsBar ratingBar;

  /**
   * Unlike the other fields this is a binding object, made by passing the view found under
   * R.id.footer to CustomButtonBinding.bind.
   */
  @NonNull
  public final CustomButtonBinding footer;

  private FragmentRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull ImageView lessonImage, @NonNull TextView title, @NonNull TextView description, @NonNull RatingStarsBar ratingBar, @NonNull CustomButtonBinding footer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lessonImage = lessonImage;
    this.title = title;
    this.description = description;
    this.ratingBar = ratingBar;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, and a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Views are looked up in a fixed order, closeButton first and footer last, and id is updated
    // before each lookup, so a layout lacking both title and footer reports title.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.lessonImage;
      ImageView lessonImage = ViewBindings.findChildViewById(rootView, id);
      if (lessonImage == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      RatingStarsBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.footer;
      // The footer is fetched as a plain View because it is handed to CustomButtonBinding.bind
      // rather than stored directly.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested binding is built last, just before construction, so no nested binding is
      // created when any earlier view is missing.
      CustomButtonBinding binding_footer = CustomButtonBinding.bind(footer);
      return new FragmentRatingBinding((LinearLayout) rootView, closeButton, lessonImage, title, description, ratingBar, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
