// Stand-in for the merged name of Lottie's composition result: the served LottieResult.
package composition

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieResult

typealias CompositionResult = LottieResult<LottieComposition>
