/*
 * Holds the views of a player control bar: previous and next images, a progress bar, current and
 * total time labels, a seek bar, a slider, play, shuffle and repeat buttons, a controls row and a
 * title. The constructor sets them all once, and getRoot returns a ConstraintLayout.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {

    public final AppCompatSeekBar seekBar;

    public final AppCompatTextView durationView,
        timeView;

    public final AppCompatImageView playButton,
        repeatButton,
        shuffleButton;

    public final ConstraintLayout root;

    public final LinearLayoutCompat controlsLayout;

    public final ImageView next,
        previous;

    public final ProgressBar progress;

    public final Slider slider;

    public final TextView titleView;

    /**
     * root is taken from the fifth argument, constraintLayout2, so that is the layout getRoot
     * returns. imageView becomes previous and imageView2 becomes next; currentTime becomes
     * timeView and totalTime becomes durationView; the Slider durationProgress becomes slider.
     */
    public PlayerControlsBinding(
        final ConstraintLayout constraintLayout,
        final ImageView imageView,
        final ImageView imageView2,
        final ProgressBar progressBar,
        final ConstraintLayout constraintLayout2,
        final AppCompatTextView currentTime,
        final AppCompatSeekBar seekBar,
        final Slider durationProgress,
        final AppCompatImageView playPauseBtn,
        final AppCompatImageView shuffleBtn,
        final AppCompatImageView repeatBtn,
        final AppCompatTextView totalTime,
        final LinearLayoutCompat linearLayoutCompat,
        final TextView textView
    ) {
        this.previous = imageView;
        this.next = imageView2;
        this.progress = progressBar;
        this.root = constraintLayout2;
        this.timeView = currentTime;
        this.seekBar = seekBar;
        this.slider = durationProgress;
        this.playButton = playPauseBtn;
        this.shuffleButton = shuffleBtn;
        this.repeatButton = repeatBtn;
        this.durationView = totalTime;
        this.controlsLayout = linearLayoutCompat;
        this.titleView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
