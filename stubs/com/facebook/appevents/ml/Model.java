// Stands in for the Facebook SDK's on-device Model (not served here): no model is loaded or run.
package com.facebook.appevents.ml;

public final class Model {}
