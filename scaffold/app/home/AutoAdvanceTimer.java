// Build scaffolding (not shipped): stands for the first-commit app/home/AutoAdvanceTimer.java while it is left out.
package app.home;

import android.os.CountDownTimer;

import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment;

public final class AutoAdvanceTimer extends CountDownTimer {
    public AutoAdvanceTimer(LessonDetailFragment lessonDetailFragment) {
        super(5000L, 1000L);
    }

    @Override
    public void onTick(long j) {
    }

    @Override
    public void onFinish() {
    }
}
