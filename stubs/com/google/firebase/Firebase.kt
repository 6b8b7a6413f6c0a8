// Stands in for firebase-common's Firebase entry object (Firebase is not on the class path): the anchor of the Remote Config stand-in.
package com.google.firebase

/**
 * The entry point that Firebase extensions such as `Firebase.remoteConfig` hang on.
 */
object Firebase
