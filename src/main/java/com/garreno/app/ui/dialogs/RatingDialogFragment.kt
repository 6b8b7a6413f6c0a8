/*
 * Shows a dialog for rating the lesson passed in navigation arguments. Each rating change goes to
 * the view model, and when its ratingResult emits true the dialog posts a fragment result and pops
 * the back stack. A forced rating makes the dialog non-cancelable, and its close button then only
 * dismisses it, with no result. An optional rating also returns the result when closed.
 */
package com.garreno.app.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garreno.app.R
import com.garreno.app.base.BaseDialogFragment
import com.garreno.app.databinding.FragmentRatingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import rating.RatingArgs
import rating.RatingViewModel
import app.util2.loadImage

class RatingDialogFragment : BaseDialogFragment() {
    private var _binding: FragmentRatingBinding? = null
    /**
     * Non-null only after onCreateView has run; reading it any earlier throws.
     */
    private val binding get() = _binding!!

    private val argsRating: RatingArgs by navArgs()

    val viewModel: RatingViewModel by viewModel()

    val navArgs: RatingArgs get() =  argsRating

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRatingBinding.inflate(inflater, container, false)
        // Clears the window's default background so only the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forced ratings ignore back presses and outside taps.
        this.isCancelable = !navArgs.isForceRating

        // Only a true emission closes the dialog with a result; false leaves it open.
        viewModel.ratingResult.observe(viewLifecycleOwner) { sendRating ->


            if (sendRating) {
                returnRatingResult()
            }

        }

        binding.closeButton.setOnClickListener {
                // A forced dialog closes without posting a result, so listeners on the request key
                // hear nothing.
                if (navArgs.isForceRating)
                    dismiss()
                else
                    returnRatingResult()

        }

        // Every change is sent at once, with the bar itself passed to the view model along with
        // the lesson.
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, _ ->
                // Handle the rating change here
                viewModel.updateLessonRating(
                    lesson = navArgs.lesson,
                    rating = rating,
                    ratingBar = ratingBar
                )

        }

        // A null lesson or thumb turns into the string "null" through toString, and the loader
        // gets that string as is.
        binding.lessonImage.loadImage(navArgs.lesson?.thumb.toString(), placeholderDrawable = R.drawable.error)

        // Text from the remote config wins; the string resource is used when the configs, features
        // or field are null.
        binding.title.text = accessManager.configStore.getConfigs()?.features?.title_rating ?: resources.getString(R.string.title_rating)
        binding.description.text = accessManager.configStore.getConfigs()?.features?.desc_rating ?: resources.getString(
            R.string.description_rating)

        // A lesson with no rating shows zero.
        binding.ratingBar.setRating(navArgs.lesson?.rating?.rating ?: 0)

        binding.footer.primary.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.secondaryFixed))
    }

    fun returnRatingResult(){
        // Listeners on this request key read the flag to tell forced from optional ratings, and
        // the lesson's rating (the one just given, once the server took it) to show it.
        val bundle = bundleOf("is_force_rating" to  navArgs.isForceRating, "rating" to navArgs.lesson?.rating)
        setFragmentResult(
            "request_key_lesson_rating", bundle
        )

        findNavController().popBackStack()
    }
}
