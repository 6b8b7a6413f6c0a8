/*
 * A callback that receives a click on a Lesson.
 */
package app.home;

import com.garreno.persistence.model.Lesson;

public interface LessonListener {
    void onLessonClick(Lesson lesson);
}
