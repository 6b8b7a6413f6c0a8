package app.locale

/** Gives the language to prefer, as a language tag. */
interface LanguageSource {
    fun getLanguageTag(): String
}
