package app.splash;

import androidx.lifecycle.c0_2;

/**
 * Declares nothing; all behaviour comes from c0_2.
 */
public final class SplashViewModel extends c0_2 {
}
