// Generated from layout profile_app_bar.xml (the profile screen's app bar), as the viewBinding
// generator does; the profile screen binds it field by field.
package com.garreno.app.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Gives typed access to the profile app bar. It has an AppBarLayout root and twenty-three views:
 * avatar, name, e-mail and verified mark, level and score texts, a level ProgressBar, ranking and
 * view-count containers, and a MaterialToolbar. Instances come only from the public constructor,
 * so a caller must first find every view and pass them in constructor order.
 */
public final class ProfileAppBarBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView avatarBg;

  @NonNull
  public final AppCompatTextView activeDaysText;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final ConstraintLayout gamificationLevelProgressLayout;

  /**
   * Typed as plain TextView, while most text fields are AppCompatTextView. Since AppCompatTextView
   * extends TextView, either class can be passed here, but the AppCompatTextView fields accept
   * only that class or its subclasses.
   */
  @NonNull
  public final TextView nextLevelScoreText;

  @NonNull
  public final TextView nextLevelText;

  @NonNull
  public final TextView progressScoreLabelText;

  @NonNull
  public final TextView scoreToNextLevelText;

  @NonNull
  public final AppCompatTextView hoursSpentText;

  @NonNull
  public final ConstraintLayout layRanking;

  @NonNull
  public final ConstraintLayout rankingInnerLayout;

  @NonNull
  public final LinearLayout layRankingLevel;

  @NonNull
  public final ConstraintLayout layViewsCount;

  @NonNull
  public final AppCompatImageView levelmg;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ShapeableImageView profileAvatar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView positionText;

  @NonNull
  public final AppCompatTextView scoreLabelText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatImageView userVerifiedImg;

  public ProfileAppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView avatarBg, @NonNull AppCompatTextView activeDaysText, @NonNull AppCompatTextView emailText, @NonNull ConstraintLayout gamificationLevelProgressLayout, @NonNull TextView nextLevelScoreText, @NonNull TextView nextLevelText, @NonNull TextView progressScoreLabelText, @NonNull TextView scoreToNextLevelText, @NonNull AppCompatTextView hoursSpentText, @NonNull ConstraintLayout layRanking, @NonNull ConstraintLayout rankingInnerLayout, @NonNull LinearLayout layRankingLevel, @NonNull ConstraintLayout layViewsCount, @NonNull AppCompatImageView levelmg, @NonNull ProgressBar levelProgressBar, @NonNull AppCompatTextView levelText, @NonNull AppCompatTextView nameText, @NonNull ShapeableImageView profileAvatar, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView positionText, @NonNull AppCompatTextView scoreLabelText, @NonNull AppCompatTextView scoreText, @NonNull AppCompatImageView userVerifiedImg) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.activeDaysText = activeDaysText;
    this.emailText = emailText;
    this.gamificationLevelProgressLayout = gamificationLevelProgressLayout;
    this.nextLevelScoreText = nextLevelScoreText;
    this.nextLevelText = nextLevelText;
    this.progressScoreLabelText = progressScoreLabelText;
    this.scoreToNextLevelText = scoreToNextLevelText;
    this.hoursSpentText = hoursSpentText;
    this.layRanking = layRanking;
    this.rankingInnerLayout = rankingInnerLayout;
    this.layRankingLevel = layRankingLevel;
    this.layViewsCount = layViewsCount;
    this.levelmg = levelmg;
    this.levelProgressBar = levelProgressBar;
    this.levelText = levelText;
    this.nameText = nameText;
    this.profileAvatar = profileAvatar;
    this.toolbar = toolbar;
    this.positionText = positionText;
    this.scoreLabelText = scoreLabelText;
    this.scoreText = scoreText;
    this.userVerifiedImg = userVerifiedImg;
  }

  /**
   * Returns AppBarLayout, narrower than the View declared by the ViewBinding interface, so callers
   * can use AppBarLayout methods without casting.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }
}
