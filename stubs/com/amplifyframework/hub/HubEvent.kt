// Stands in for Amplify's HubEvent (Amplify is not served): a named event with optional data.
package com.amplifyframework.hub

class HubEvent(val name: String, val data: Any?)
