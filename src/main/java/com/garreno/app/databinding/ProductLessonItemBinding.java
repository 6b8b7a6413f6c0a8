// Generated from layout layout_7f0d0130.xml, as the viewBinding generator does.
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
 * Wraps one lesson entry laid out from R.layout.layout_7f0d0130. It has a ConstraintLayout root
 * with nineteen views: thumbnail images and frames, title and subtitle texts, a rating text,
 * status and badge icons, a MaterialCardView, three ProgressBars and a download area. inflate
 * creates the tree and forwards its root to bind, which checks the ids one by one and calls the
 * private constructor only when every one is found. The first absent id ends the search and is
 * reported in a NullPointerException, so no partly filled binding is returned.
 */
public final class ProductLessonItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under R.id.divider satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.FrameLayout thumbnailFrame;

  @NonNull
  public final android.widget.ImageView lessonImg;

  @NonNull
  public final android.widget.ProgressBar thumbnailProgress;

  @NonNull
  public final android.widget.LinearLayout layCastStatus;

  @NonNull
  public final android.widget.LinearLayout texts;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ImageView arrowIcon;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView txtLessonRatingAvg;

  @NonNull
  public final android.widget.ProgressBar progressSeen;

  @NonNull
  public final android.widget.LinearLayout actions;

  @NonNull
  public final android.widget.ImageView statusIcon;

  @NonNull
  public final android.widget.ImageView badgeIcon;

  /**
   * Uses the Material Components card class; if the layout holds a different class under
   * R.id.card, bind fails with ClassCastException rather than returning.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  @NonNull
  public final android.widget.ImageView thumbnail;

  @NonNull
  public final android.widget.FrameLayout downloadLayout;

  @NonNull
  public final android.widget.ImageView downloadBtn;

  @NonNull
  public final android.widget.ProgressBar downloadProgress;

  /**
   * Private so that bind is the single entry point; parameters follow bind's lookup order, with
   * the root first, and each is stored unchanged in its field.
   */
  private ProductLessonItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View divider, @NonNull android.widget.FrameLayout thumbnailFrame, @NonNull android.widget.ImageView lessonImg, @NonNull android.widget.ProgressBar thumbnailProgress, @NonNull android.widget.LinearLayout layCastStatus, @NonNull android.widget.LinearLayout texts, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.ImageView arrowIcon, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView txtLessonRatingAvg, @NonNull android.widget.ProgressBar progressSeen, @NonNull android.widget.LinearLayout actions, @NonNull android.widget.ImageView statusIcon, @NonNull android.widget.ImageView badgeIcon, @NonNull com.google.android.material.card.MaterialCardView card, @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.FrameLayout downloadLayout, @NonNull android.widget.ImageView downloadBtn, @NonNull android.widget.ProgressBar downloadProgress) {
    this.rootView = rootView;
    this.divider = divider;
    this.thumbnailFrame = thumbnailFrame;
    this.lessonImg = lessonImg;
    this.thumbnailProgress = thumbnailProgress;
    this.layCastStatus = layCastStatus;
    this.texts = texts;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.txtLessonRatingAvg = txtLessonRatingAvg;
    this.progressSeen = progressSeen;
    this.actions = actions;
    this.statusIcon = statusIcon;
    this.badgeIcon = badgeIcon;
    this.card = card;
    this.thumbnail = thumbnail;
    this.downloadLayout = downloadLayout;
    this.downloadBtn = downloadBtn;
    this.downloadProgress = downloadProgress;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater resolve the root's layout params against parent
    // without adding it. Adding is done on the next line so that root stays the item's
    // ConstraintLayout rather than becoming parent. attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.layout_7f0d0130, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLessonItemBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // All nineteen lookups run on every bind call, each searching under rootView, so keeping the
    // returned binding is cheaper than binding the same view again.
    missingId: {
      id = R.id.divider;
      // Lookups stop at the first null. For example, with divider present but lessonImg absent,
      // thumbnailFrame is still checked, then the block exits with id equal to R.id.lessonImg and
      // nothing later is checked.
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.thumbnailFrame;
      android.widget.FrameLayout thumbnailFrame = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailFrame == null) {
        break missingId;
      }
      id = R.id.lessonImg;
      android.widget.ImageView lessonImg = ViewBindings.findChildViewById(rootView, id);
      if (lessonImg == null) {
        break missingId;
      }
      id = R.id.thumbnailProgress;
      android.widget.ProgressBar thumbnailProgress = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailProgress == null) {
        break missingId;
      }
      id = R.id.layCastStatus;
      android.widget.LinearLayout layCastStatus = ViewBindings.findChildViewById(rootView, id);
      if (layCastStatus == null) {
        break missingId;
      }
      id = R.id.texts;
      android.widget.LinearLayout texts = ViewBindings.findChildViewById(rootView, id);
      if (texts == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.arrowIcon;
      android.widget.ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.txtLessonRatingAvg;
      android.widget.TextView txtLessonRatingAvg = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonRatingAvg == null) {
        break missingId;
      }
      id = R.id.progressSeen;
      android.widget.ProgressBar progressSeen = ViewBindings.findChildViewById(rootView, id);
      if (progressSeen == null) {
        break missingId;
      }
      id = R.id.actions;
      android.widget.LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      id = R.id.statusIcon;
      android.widget.ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.badgeIcon;
      android.widget.ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }
      id = R.id.card;
      // Generic inference casts the found view to MaterialCardView on assignment, so a mismatched
      // class fails here with ClassCastException instead of the missing-view error.
      com.google.android.material.card.MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      android.widget.ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.downloadLayout;
      android.widget.FrameLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }
      id = R.id.downloadBtn;
      android.widget.ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }
      // This is the last lookup; only when downloadProgress is also found does control reach the
      // constructor call and leave the block by return.
      id = R.id.downloadProgress;
      android.widget.ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }
      // The cast of rootView to ConstraintLayout is checked only now, after every child lookup has
      // succeeded.
      return new ProductLessonItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, divider, thumbnailFrame, lessonImg, thumbnailProgress, layCastStatus, texts, subtitleText, arrowIcon, titleText, txtLessonRatingAvg, progressSeen, actions, statusIcon, badgeIcon, card, thumbnail, downloadLayout, downloadBtn, downloadProgress);
    }
    // Reached only by a break, with id left on the missing view; the resource name, of the form
    // package:type/entry, replaces the bare int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
