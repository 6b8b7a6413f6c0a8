// Generated from layout post_detail_fragment_v2.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.utils.views.CommentInput;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the post detail screen. Its ConstraintLayout root holds video frames and a video card, two
 * images, the comment list, a comment input, a loading frame and an included header, which is held
 * as its own binding.
 */
public final class PostDetailFragmentV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root by cast instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout topVideoLayout;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final MaterialCardView videoCard;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final ImageView maskExclusive;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RecyclerView list;

  /**
   * Found by id comment_input. The header binding holds its own CommentInput under id
   * commentInput, and since the ids differ, these are two different views.
   */
  @NonNull
  public final CommentInput commentInput;

  @NonNull
  public final FrameLayout loadingLayout;

  /**
   * Built by PostDetailHeaderBinding.bind, so it gives access to the header's close button, avatar
   * and its own comment input.
   */
  @NonNull
  public final PostDetailHeaderBinding bindingHeader;

  private PostDetailFragmentV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout topVideoLayout, @NonNull FrameLayout frameOne, @NonNull MaterialCardView videoCard, @NonNull FrameLayout frameThree, @NonNull ImageView maskExclusive, @NonNull ImageView imageTwo, @NonNull RecyclerView list, @NonNull CommentInput commentInput, @NonNull FrameLayout loadingLayout, @NonNull PostDetailHeaderBinding bindingHeader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.topVideoLayout = topVideoLayout;
    this.frameOne = frameOne;
    this.videoCard = videoCard;
    this.frameThree = frameThree;
    this.maskExclusive = maskExclusive;
    this.imageTwo = imageTwo;
    this.list = list;
    this.commentInput = commentInput;
    this.loadingLayout = loadingLayout;
    this.bindingHeader = bindingHeader;
  }

  /**
   * The comment list under the name the shared tasks use.
   */
  @NonNull
  public RecyclerView getRecyclerView() {
    // Returns the list field itself; no lookup happens here.
    return list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is then added to it by
    // hand.
    View root = inflater.inflate(R.layout.post_detail_fragment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailFragmentV2Binding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing id can be reported. rootLayout needs no lookup,
      // because findChildViewById never matches the root itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is set before each search, so a break leaves it on the first missing view. For example,
      // if video_card is absent, the message names video_card and frame_three onward is never
      // searched.
      id = R.id.top_video_layout;
      FrameLayout topVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topVideoLayout == null) {
        break missingId;
      }
      id = R.id.frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }
      id = R.id.video_card;
      MaterialCardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }
      id = R.id.frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }
      id = R.id.mask_exclusive;
      ImageView maskExclusive = ViewBindings.findChildViewById(rootView, id);
      if (maskExclusive == null) {
        break missingId;
      }
      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.comment_input;
      CommentInput commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }
      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = R.id.binding_header;
      View bindingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bindingHeader == null) {
        break missingId;
      }
      // The header view becomes the root of PostDetailHeaderBinding.bind. That call throws for a
      // view missing inside the header, or fails its cast if the header is not a LinearLayout.
      PostDetailHeaderBinding binding_bindingHeader = PostDetailHeaderBinding.bind(bindingHeader);
      // rootView is passed twice, once through the earlier cast, so rootView and rootLayout are
      // one object.
      return new PostDetailFragmentV2Binding((ConstraintLayout) rootView, rootLayout, topVideoLayout, frameOne, videoCard, frameThree, maskExclusive, imageTwo, list, commentInput, loadingLayout, binding_bindingHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
