/*
 * Screen for entering a code to pair a TV. Edits and submissions go to CastTVViewModel as events,
 * and each state it publishes first clears the field error, then either leaves the screen on
 * success or re-checks that the code field is not empty. Toolbar navigation, system back and
 * success all go through closeScreen. The description label is built from an HTML string resource
 * with the primary colour and the configured cast URL put in.
 */
package com.garreno.app.ui.main.cast_tv

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import casttv.CastTVFragmentArgs
import casttv.CastTVState
import casttv.CastTVViewModel
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.CastTVFragmentBinding
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.androidx.viewmodel.ext.android.viewModel

class CastTVFragment : BaseFragment() {

    private val navArgs: CastTVFragmentArgs by navArgs()
    private val viewModel: CastTVViewModel by viewModel()

    /**
     * Evaluated once on first read and then fixed, so access gained later does not unblock it;
     * true only when the session lacks access and the screen was opened with isLimitedAccess.
     */
    private val isBlocked by lazy {
        (!sessionState.hasAccess() && navArgs.isLimitedAccess)
    }

    var savedCode: String? = null

    /** What the screen shows now (the paired TV in [CastTVState.device]). */
    val state: CastTVState get() = viewModel.state.value ?: CastTVState()

    private val castBinding get() = binding as CastTVFragmentBinding

    // Leaves the screen: opens the next destination when allowed, otherwise goes back.
    fun closeScreen() {
        // isBlocked is a snapshot while hasAccess is read fresh each call, so a session that lost
        // access after the snapshot still pops back.
        if (!isBlocked && sessionState.hasAccess()) {
            navController.navigate(R.id.action_cast_tv)
        } else {
            navController.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
            duration = 600L
        }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply {
            duration = 600L
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CastTVFragmentBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(castBinding.toolbarBinding.toolbar, getString(R.string.main_cast_tv))
        viewModel.state.observe(viewLifecycleOwner) { state ->
            castBinding.inputLayout.error = null
            if (state.showSuccess) {
                closeScreen()
            } else {
                validateCode()
            }
        }
        // Enabled from the start and tied to the view lifecycle, so system back goes through
        // closeScreen instead of the default pop while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })

        with(castBinding) {
            toolbarBinding.toolbar.setNavigationOnClickListener {
                closeScreen()
            }
            actions.setOnClickListener {
                viewModel.onEvent(ProceedEvent)
            }

            codeEdt.apply {
                // Reports whether the text has non-whitespace content, whereas validateCode
                // rejects only an empty field, so a spaces-only code passes it.
                doAfterTextChanged { viewModel.onEvent(ValidateEvent(it.toString().isNotBlank())) }
                setOnEditorActionListener { _, actionId, _ ->
                    if (!viewModel.shouldBlock() && actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.onEvent(SubmitEvent(castBinding.codeEdt.text.toString()))
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }

            submitButton.setOnClickListener {
                if (validateCode()) {
                    viewModel.onEvent(SubmitEvent(codeEdt.text.toString()))
                }
            }

            val highlightColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            // Masking with 0xFFFFFF drops the alpha byte and %06x zero-pads to six lowercase hex
            // digits, so 0xFF6200EE becomes #6200ee, the form an HTML colour attribute takes.
            val formattedColor = "#%06x".format(0xFFFFFF and highlightColor)
            val configs = sessionState.configs
            // Kotlin's nullable toString gives the text "null" when configs or cast_url is null,
            // so the placeholder is always replaced.
            val castURL = configs?.cast_url.toString()
            val htmlText = getString(R.string.main_cast_tvTabDescriptionHtml)
                .replace("{highlightColorHolder}", formattedColor)
                .replace("{castURLHolder}", castURL)
            // The flags overload of fromHtml exists only from API 24; older releases use the
            // single-argument form.
            val htmlFinal: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlText)
            }
            labelView.text = htmlFinal
        }
    }

    /* Validators */
    private fun validateCode(): Boolean {
        return castBinding.run {
            // Returns from validateCode itself through the inline run; it sets the error but never
            // clears it, which the state observer does before each check.
            if (codeEdt.text.toString().isEmpty()) {
                inputLayout.error = getString(R.string.global_requiredValidationError)
                return false
            }
            return true
        }
    }
}
