/*
 * Lets code register for Resource updates without reacting to them.
 */
package app.lesson.detail

import androidx.lifecycle.Observer
import com.garreno.app.api.Resource

class ParamCheckObserver : Observer<Resource<*>> {
    // Updates are ignored.
    override fun onChanged(value: Resource<*>) {
    }
}
