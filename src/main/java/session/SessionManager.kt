package session

/**
 * The session under the name the stories screen and the community adapter use for it: the
 * configs through [SessionManager2.get] and the login state through [SessionManager2.isLogged].
 */
typealias SessionManager = SessionManager2
