/*
 * Holds fixed references to the twelve controller views: ten ImageView buttons plus the quality
 * and speed TextViews. It finds no views itself; whoever builds it supplies every view, and all
 * fields are final, so the set stays the same for the binding's whole life.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The views of the video player's custom controller (layout id controller) that the player
 * fragment uses.
 */
public final class PlayerControlsBinding {
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView pipButton;

  @NonNull
  public final ImageView lockButton;

  @NonNull
  public final ImageView speedButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView muteButton;

  /**
   * The quality label is a separate view from qualityButton, and speedText is separate from
   * speedButton, so updating a label never touches its button's icon.
   */
  @NonNull
  public final TextView qualityText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView qualityButton;

  /**
   * Arguments follow field order, with qualityButton last after the two TextViews; swapping two
   * ImageView arguments still compiles but binds the wrong view.
   */
  public PlayerControlsBinding(@NonNull ImageView playButton, @NonNull ImageView fullscreenButton,
      @NonNull ImageView rewindButton, @NonNull ImageView forwardButton,
      @NonNull ImageView pipButton, @NonNull ImageView lockButton, @NonNull ImageView speedButton,
      @NonNull ImageView settingsButton, @NonNull ImageView muteButton,
      @NonNull TextView qualityText, @NonNull TextView speedText,
      @NonNull ImageView qualityButton) {
    this.playButton = playButton;
    this.fullscreenButton = fullscreenButton;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.pipButton = pipButton;
    this.lockButton = lockButton;
    this.speedButton = speedButton;
    this.settingsButton = settingsButton;
    this.muteButton = muteButton;
    this.qualityText = qualityText;
    this.speedText = speedText;
    this.qualityButton = qualityButton;
  }
}
