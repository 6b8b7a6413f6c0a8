/*
 * Holds seventeen views, with a HorizontalScrollView as the root. Unlike the other classes in this
 * package, the root field is named scrollView rather than rootView. The other sixteen members are
 * six LinearLayoutCompat rows, a LottieAnimationView, three ProgressBars, five AppCompatImageViews
 * and an AppCompatTextView, each assigned once by the constructor.
 */
package app.databinding;

import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;

public final class ShimmerListBinding implements androidx.viewbinding.ViewBinding {
    public final HorizontalScrollView scrollView;

    public final LinearLayoutCompat tabsRow;

    public final LinearLayoutCompat categoriesRow;

    public final LinearLayoutCompat genresRow;

    public final LinearLayoutCompat topRow;

    public final LinearLayoutCompat bottomRow;

    public final LinearLayoutCompat footerRow;

    /**
     * loadingAnimation is a LottieAnimationView, so its playback is started and stopped through
     * that library's calls, separately from the three ProgressBars.
     */
    public final LottieAnimationView loadingAnimation;

    public final ProgressBar topProgress;

    public final ProgressBar bottomProgress;

    public final AppCompatImageView leadingIcon;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView trailingIcon;

    public final ProgressBar loadingProgress;

    public final AppCompatTextView titleText;

    /**
     * Seventeen positional parameters in long same-typed runs: six LinearLayoutCompat, five
     * AppCompatImageView and three ProgressBar. loadingProgress sits after the icons rather than
     * beside the other two bars, and a shifted argument compiles yet silently binds the wrong
     * view.
     */
    public ShimmerListBinding(HorizontalScrollView scrollView,
            LinearLayoutCompat tabsRow, LinearLayoutCompat categoriesRow,
            LinearLayoutCompat genresRow, LinearLayoutCompat topRow,
            LinearLayoutCompat bottomRow, LinearLayoutCompat footerRow,
            LottieAnimationView loadingAnimation, ProgressBar topProgress,
            ProgressBar bottomProgress, AppCompatImageView leadingIcon,
            AppCompatImageView firstIcon, AppCompatImageView secondIcon,
            AppCompatImageView thirdIcon, AppCompatImageView trailingIcon,
            ProgressBar loadingProgress, AppCompatTextView titleText) {
        this.scrollView = scrollView;
        this.tabsRow = tabsRow;
        this.categoriesRow = categoriesRow;
        this.genresRow = genresRow;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.footerRow = footerRow;
        this.loadingAnimation = loadingAnimation;
        this.topProgress = topProgress;
        this.bottomProgress = bottomProgress;
        this.leadingIcon = leadingIcon;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.trailingIcon = trailingIcon;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
    }

    /**
     * Returns the HorizontalScrollView held in scrollView, since this class has no rootView field.
     */
    @Override
    public HorizontalScrollView getRoot() {
        return scrollView;
    }
}
