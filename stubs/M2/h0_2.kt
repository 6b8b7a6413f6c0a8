// Stands in for Media3's minified M2.h0_2, the served androidx.media3.common.TrackSelectionParameters.
package M2

typealias h0_2 = androidx.media3.common.TrackSelectionParameters
