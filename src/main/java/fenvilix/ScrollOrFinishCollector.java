/*
 * Flow collector with two modes: variant 0 scrolls a PagerState to each emitted page, and other
 * variants finish an Activity when the emitted flag is false.
 */
package fenvilix;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScrollOrFinishCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final Object target;

    public ScrollOrFinishCollector(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    int page = ((Number) value).intValue();
                    Object result = ((androidx.compose.foundation.pager.PagerState) this.target).scrollToPage(page, 0f, continuation);
                    // When the scroll suspends, COROUTINE_SUSPENDED is returned so the collector
                    // resumes later; a completed scroll is reported as Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
                }
            default:
                // Only false finishes the activity; true, or a null target, leaves it running.
                if (!(Boolean) value) {
                    Activity activity = (Activity) this.target;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
