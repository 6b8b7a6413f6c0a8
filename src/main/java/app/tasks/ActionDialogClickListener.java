package app.tasks;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.garreno.app.ui.main.MainFragment;
import com.garreno.app.ui.main.community.BaseCommunityFragment;
import com.garreno.app.ui.main.community.CommunityFragment;
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment;
import com.garreno.app.ui.main.product_detail.ProductDetailFragment;
import com.garreno.persistence.model.Lesson;
import com.garreno.persistence.model.Post;

import community.CommunityActions;

public final class ActionDialogClickListener implements android.content.DialogInterface.OnClickListener {
  public final MainFragment fragment;

  public final Fragment host;

  public final Lesson lesson;

  public final Post post;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i)  {
    MainFragment mainFragment = fragment;
    // The session state is cleared on every click, even when host is null or of some other type.
    mainFragment.getSessionState().setValue(null);
    if (host != null) {
      // A missing lesson or lesson id falls back to id 0.
      int lessonId = 0;
      // Product detail and downloads hosts follow the same path.
      if (host instanceof ProductDetailFragment) {
        Lesson lesson1 = lesson;
        if (lesson1 != null) {
          Integer n = lesson1.getId();
          if (n != null) {
            lessonId = n;
          }
        }
        Integer id = lessonId;
        // Only the id is carried over. Every other field of this Lesson is null, false or a fixed
        // value.
        Lesson idOnly = new Lesson();
        idOnly.setId(id);
        mainFragment.openLessonScreen(idOnly);
      }
      else if (host instanceof DownloadsByProductFragment) {
        Lesson lesson1 = lesson;
        if (lesson1 != null) {
          Integer n = lesson1.getId();
          if (n != null) {
            lessonId = n;
          }
        }
        Integer id = lessonId;
        Lesson idOnly = new Lesson();
        idOnly.setId(id);
        mainFragment.openLessonScreen(idOnly);
      }
      else if (host instanceof CommunityFragment) {
        // A community host needs a post, and without one nothing opens.
        if (post != null) {
          CommunityActions.openComment((BaseCommunityFragment)host, 0, post, false);
        }
      }
    }
  }

  public ActionDialogClickListener(MainFragment mainFragment, Fragment host, Lesson lesson, Post post) {
    fragment = mainFragment;
    this.host = host;
    this.lesson = lesson;
    this.post = post;
  }
}
