/*
 * ViewModel with no fields or methods of its own.
 */
package app.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
}
