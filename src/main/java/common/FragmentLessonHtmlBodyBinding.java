// The views of layout fragment_lesson_html_body.xml, filled in by HtmlLessonFragment's own lookups.
package common;

import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentLessonHtmlBodyBinding {
  public AppCompatImageButton imageButton;

  public MaterialButton materialButton;
}
