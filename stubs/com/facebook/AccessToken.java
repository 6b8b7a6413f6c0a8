// Stands in for the Facebook SDK's AccessToken (not served here): the token of a signed-in user; there is
// no Facebook sign-in here, so none is ever made.
package com.facebook;

public final class AccessToken {
    private AccessToken() {}
}
