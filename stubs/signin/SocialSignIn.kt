// Stands in for the Google and Apple sign-in SDKs, which can't be had here: every attempt answers
// "not signed in" (no account token).
package signin

object SocialSignIn {
    /** The account token of a sign-in with [provider] ("google", "apple"); always null here. */
    @JvmStatic
    fun signIn(provider: String): String? = null
}
