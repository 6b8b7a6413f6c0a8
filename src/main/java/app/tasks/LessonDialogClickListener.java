package app.tasks;

import android.content.DialogInterface;

import com.garreno.app.base.BaseFragment;
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment;
import com.garreno.app.ui.main.MainFragment;
import com.garreno.persistence.model.Lesson;
import com.garreno.persistence.model.Post;

import files.FileExtensionUtils;
import lessondetail.LessonToCastTvDirections;

public final class LessonDialogClickListener implements android.content.DialogInterface.OnClickListener {
  public final int kind;

  public final BaseFragment fragment;

  public final Lesson lesson;

  public final Post post;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    BaseFragment mainFragment;
    // Kind 0 plays on TV directly. Kind 1 navigates from a MainFragment. Other kinds navigate from
    // a LessonDetailFragment or through the parent main fragment.
    switch (kind) {
      case 0:
        // Kinds 0 and 1 require the fragment to be a MainFragment, otherwise the cast fails.
        MainFragment mainFragment1 = (MainFragment)fragment;
        mainFragment1.requestPlayOnTv(lesson, post);
        break;

      case 1:
        MainFragment mainFragment2 = (MainFragment)fragment;
        FileExtensionUtils.verify(mainFragment2);
        BaseFragment.navigateSafely(mainFragment2, mainFragment2.getNavController(), new ToCastTvDirections(lesson, post), null);
        break;

      default:
        mainFragment = fragment;
        FileExtensionUtils.verify(mainFragment);
        if (mainFragment instanceof LessonDetailFragment) {
          BaseFragment.navigateSafely(mainFragment, mainFragment.getNavController(), new LessonToCastTvDirections(lesson, post), null);
        }
        else {
          // When there is no parent main fragment, the click does nothing.
          BaseFragment parentFragment = mainFragment.getParentMainFragment();
          if (parentFragment != null) {
            FileExtensionUtils.verify(parentFragment);
            BaseFragment.navigateSafely(parentFragment, parentFragment.getNavController(), new ToCastTvDirections(lesson, post), null);
          }
        }
    }
  }

  public LessonDialogClickListener(BaseFragment fragment, Lesson lesson, Post post, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.lesson = lesson;
    this.post = post;
  }
}
