// Stands in for firebase-config's ConfigContainer (firebase-config is not served): one set of
// parameter values.
package com.google.firebase.remoteconfig.internal

class ConfigContainer(val configs: Map<String, String>)
