// Generated from layout product_detail_header.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Wraps the product detail header: a LinearLayout root holding eleven views, namely four
 * TextViews, two LinearLayout containers, a MaterialButton, three ImageViews and a ProgressBar.
 * inflate builds the tree from R.layout.product_detail_header and forwards the root to bind. bind
 * finds every view by id in a fixed order and passes all of them to the private constructor, so
 * each public field is a final reference to a view inside that root.
 */
public final class ProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView shortDesc;

  @NonNull
  public final android.widget.LinearLayout castStatus;

  @NonNull
  public final android.widget.TextView castText;

  @NonNull
  public final android.widget.LinearLayout nextLesson;

  @NonNull
  public final android.widget.TextView nextLessonTitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final android.widget.ImageView descriptionIcon;

  @NonNull
  public final android.widget.ImageView favoriteIcon;

  @NonNull
  public final android.widget.ImageView certificateIcon;

  @NonNull
  public final android.widget.ProgressBar progressCertificate;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter: the
   * root first, then the eleven views in the order bind looks them up.
   */
  private ProductDetailHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView title, @NonNull android.widget.TextView shortDesc, @NonNull android.widget.LinearLayout castStatus, @NonNull android.widget.TextView castText, @NonNull android.widget.LinearLayout nextLesson, @NonNull android.widget.TextView nextLessonTitle, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.ImageView descriptionIcon, @NonNull android.widget.ImageView favoriteIcon, @NonNull android.widget.ImageView certificateIcon, @NonNull android.widget.ProgressBar progressCertificate) {
    this.rootView = rootView;
    this.title = title;
    this.shortDesc = shortDesc;
    this.castStatus = castStatus;
    this.castText = castText;
    this.nextLesson = nextLesson;
    this.nextLessonTitle = nextLessonTitle;
    this.actionButton = actionButton;
    this.descriptionIcon = descriptionIcon;
    this.favoriteIcon = favoriteIcon;
    this.certificateIcon = certificateIcon;
    this.progressCertificate = progressCertificate;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not resolved against any container, and
    // the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_header, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than asking the inflater to do it, keeps root pointing
      // at the header's own LinearLayout instead of parent. parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailHeaderBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // A failed lookup breaks out with id still set to the view being sought, so only the first
    // absent view in this order is reported. For example, if both castText and actionButton are
    // absent, the message names castText.
    missingId: {
      id = R.id.title;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view of
      // another class under this id raises ClassCastException here, not the missing-view error
      // below.
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.shortDesc;
      android.widget.TextView shortDesc = ViewBindings.findChildViewById(rootView, id);
      if (shortDesc == null) {
        break missingId;
      }
      id = R.id.castStatus;
      android.widget.LinearLayout castStatus = ViewBindings.findChildViewById(rootView, id);
      if (castStatus == null) {
        break missingId;
      }
      id = R.id.castText;
      android.widget.TextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }
      id = R.id.nextLesson;
      android.widget.LinearLayout nextLesson = ViewBindings.findChildViewById(rootView, id);
      if (nextLesson == null) {
        break missingId;
      }
      id = R.id.nextLessonTitle;
      android.widget.TextView nextLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextLessonTitle == null) {
        break missingId;
      }
      id = R.id.actionButton;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.descriptionIcon;
      android.widget.ImageView descriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }
      id = R.id.favoriteIcon;
      android.widget.ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }
      id = R.id.certificateIcon;
      android.widget.ImageView certificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (certificateIcon == null) {
        break missingId;
      }
      id = R.id.progressCertificate;
      android.widget.ProgressBar progressCertificate = ViewBindings.findChildViewById(rootView, id);
      if (progressCertificate == null) {
        break missingId;
      }
      // The cast needs rootView to be a LinearLayout; any other root type fails with
      // ClassCastException only after all eleven lookups have passed.
      return new ProductDetailHeaderBinding((android.widget.LinearLayout) rootView, title, shortDesc, castStatus, castText, nextLesson, nextLessonTitle, actionButton, descriptionIcon, favoriteIcon, certificateIcon, progressCertificate);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:type/entry, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
