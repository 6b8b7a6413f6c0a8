// Stand-in for CameraX's minified S.c_2 (AudioSpec): a() gives a builder whose a() builds the spec;
// a spec with no settings leaves the audio to the recorder's defaults.
package S

class c_2 {
    /** Builds an audio spec. */
    class Builder {
        fun a(): c_2 = c_2()
    }

    companion object {
        @JvmStatic
        fun a(): Builder = Builder()
    }
}
