/*
 * Holds typed references to the views of a detail screen layout, so callers reach each widget
 * through a final field instead of looking it up by ID. The class has two behaviours. The
 * constructor copies each of its 23 arguments into the field of the same name without any check,
 * so a null argument stays null. getRoot hands back appBar as the layout's top view. Nothing in
 * this class inflates the layout or finds the views, so every view must be supplied by the caller.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.media3.TaggedHolder;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final LinearLayoutCompat header;
    /**
     * secondaryAppBar is a second AppBarLayout, separate from appBar; getRoot returns appBar,
     * never this one.
     */
    public final AppBarLayout secondaryAppBar;
    /**
     * contentState is the only field whose type is not an Android, AppCompat or Material widget
     * class; it is a TaggedHolder.
     */
    public final TaggedHolder contentState;
    public final TextView title;
    public final AppCompatButton actionButton;
    public final ImageView cover;
    public final LinearLayoutCompat infoRow;
    public final AppCompatImageView backButton;
    public final ConstraintLayout content;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final MaterialButton playButton;
    public final TextView subtitle;
    public final LinearLayoutCompat tagRow;
    public final ImageView poster;
    public final LinearLayoutCompat castRow;
    public final AppCompatImageView shareButton;
    public final LinearLayoutCompat reviewRow;
    /**
     * loadingBar and refreshBar are two separate ProgressBars, and nothing in this class ties
     * either one to a state.
     */
    public final ProgressBar loadingBar;
    public final ProgressBar refreshBar;
    public final TextView errorText;
    public final LinearLayoutCompat footerRow;
    public final MaterialToolbar toolbar;
    /**
     * The arguments are positional and several share a type (five LinearLayoutCompat, three
     * TextView, two ImageView, two AppCompatImageView, two AppBarLayout, two ProgressBar), so
     * swapping two of the same type still compiles; arguments must follow the field order.
     */
    public DetailScreenBinding(AppBarLayout appBar, LinearLayoutCompat header,
            AppBarLayout secondaryAppBar, TaggedHolder contentState, TextView title,
            AppCompatButton actionButton, ImageView cover, LinearLayoutCompat infoRow,
            AppCompatImageView backButton, ConstraintLayout content,
            CollapsingToolbarLayout collapsingToolbar, MaterialButton playButton,
            TextView subtitle, LinearLayoutCompat tagRow, ImageView poster,
            LinearLayoutCompat castRow, AppCompatImageView shareButton,
            LinearLayoutCompat reviewRow, ProgressBar loadingBar, ProgressBar refreshBar,
            TextView errorText, LinearLayoutCompat footerRow, MaterialToolbar toolbar) {
        this.appBar = appBar;
        this.header = header;
        this.secondaryAppBar = secondaryAppBar;
        this.contentState = contentState;
        this.title = title;
        this.actionButton = actionButton;
        this.cover = cover;
        this.infoRow = infoRow;
        this.backButton = backButton;
        this.content = content;
        this.collapsingToolbar = collapsingToolbar;
        this.playButton = playButton;
        this.subtitle = subtitle;
        this.tagRow = tagRow;
        this.poster = poster;
        this.castRow = castRow;
        this.shareButton = shareButton;
        this.reviewRow = reviewRow;
        this.loadingBar = loadingBar;
        this.refreshBar = refreshBar;
        this.errorText = errorText;
        this.footerRow = footerRow;
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to AppBarLayout through a Java covariant return, so
     * callers get appBar without a cast.
     */
    @Override
    public AppBarLayout getRoot() {
        return appBar;
    }
}
