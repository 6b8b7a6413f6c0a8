/*
 * A countdown timer with two behaviors chosen by kind, and both tick every second with ticks doing
 * nothing. Kind 0 is built for a HomeFragment with a caller-given duration; when it finishes, it
 * moves the pager on one page and restarts the fragment's highlight timer. Kind 1 is built for a
 * LessonDetailFragment with a fixed five-second countdown; when it finishes, it opens the next
 * lesson if one has loaded.
 */
package app.home;

import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garreno.app.base.BaseFragment;
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment;
import com.garreno.app.ui.main.home.HomeFragment;
import com.garreno.persistence.model.Lesson;

import com.garreno.app.api.Resource;

public final class AutoAdvanceTimer extends CountDownTimer {
    public final int kind;
    public final BaseFragment fragment;

    /**
     * Kind 0 counts down j milliseconds toward the next page turn.
     */
    public AutoAdvanceTimer(long j, HomeFragment homeFragment) {
        super(j, 1000L);
        this.kind = 0;
        this.fragment = homeFragment;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                // Advance the pager to the next page, wrapping around to the first
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                View view = homeFragment.getRootView();
                ViewPager2 viewPager2 = view != null ? (ViewPager2) view.findViewById(2131361973) : null;
                if (viewPager2 != null) {
                    RecyclerView.Adapter adapter = viewPager2.getAdapter();
                    int itemCount = adapter != null ? adapter.getItemCount() : 0;
                    int i = viewPager2.getCurrentItem();
                    // This wraps to 0 on the last page: with 3 items, index 2 goes to 0 and index
                    // 1 goes to 2. With no adapter, itemCount is 0 and the pager is set to 0.
                    viewPager2.setCurrentItem(i < itemCount - 1 ? i + 1 : 0, true);
                    // Cancelling and then starting gives the new page a fresh countdown.
                    homeFragment.cancelHighlightTimer();
                    homeFragment.startHighlightTimer();
                    break;
                }
                break;
            default:
                LessonDetailFragment lessonDetailFragment = (LessonDetailFragment) this.fragment;
                // Visibility 0 is View.VISIBLE, so the video is paused only while the next-lesson overlay is
                // shown.
                if (lessonDetailFragment.getViewBinding().nextLessonOverlay.getRoot().getVisibility() == 0) {
                    lessonDetailFragment.pauseVideo();
                }
                Resource resource = (Resource) lessonDetailFragment.getViewModel().getNextLessonResponse().getValue();
                // Nothing happens until the next-lesson response holds data; a missing resource or
                // a null lesson leaves the overlay as it is.
                if (resource != null) {
                    Lesson lesson = (Lesson) resource.getData();
                    if (lesson != null) {
                        lessonDetailFragment.hideNextLessonOverlay();
                        lessonDetailFragment.openLesson(lesson);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onTick(long j) {
        switch (this.kind) {
        }
    }

    public AutoAdvanceTimer(LessonDetailFragment lessonDetailFragment) {
        super(5000L, 1000L);
        this.kind = 1;
        this.fragment = lessonDetailFragment;
    }

    private final void cancelStep(long j) {
    }

    private final void scheduleStep(long j) {
    }
}
