// Stands in for Amplify's HubChannel (Amplify is not served): the category a hub event belongs to.
package com.amplifyframework.hub

enum class HubChannel {
    ANALYTICS,
    API,
    AUTH,
    DATASTORE,
    HUB,
    STORAGE,
}
