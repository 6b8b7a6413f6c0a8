/*
 * Builds the settings screen. It inflates the view binding, sets the toolbar title and hides each
 * about row whose link is missing from the session configs. It also inserts one button for each
 * valid support button in the stored configs. Each about row and each inserted button opens its
 * link through DeepLinkUtils, while the libraries row shows a licenses dialog. Views tagged as
 * custom buttons are removed before insertion, so a repeated pass does not duplicate them.
 */
package com.garreno.app.ui.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.garreno.app.databinding.CustomButtonBinding
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.SettingsFragmentBinding
import de.psdev.licensesdialog.LicensesDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsViewModel

class SettingsFragment : BaseFragment() {
    private val viewModel: SettingsViewModel by viewModel()

    /**
     * Usable only after onCreateView has assigned binding below.
     */
    private val settingsBinding get() = binding as SettingsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stores the binding in the base class field before returning its root, since
        // settingsBinding reads that field.
        return SettingsFragmentBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(settingsBinding.appBar.toolbar, getString(R.string.settings))

        with(settingsBinding) {
            aboutTitle.visibility = if (sessionState.configs?.faq_tv.isNullOrEmpty()) View.GONE else View.VISIBLE
            aboutPrivacy.visibility = if (sessionState.configs?.faq.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The contact row stays visible if either an email or a WhatsApp contact is set, and
            // is hidden only when both are missing.
            aboutRateApp.visibility = if (sessionState.configs?.email_contact.isNullOrEmpty() && sessionState.configs?.whatsapp.isNullOrEmpty()) View.GONE else View.VISIBLE
        }


        // toList copies the children first, so removing views does not change the sequence being
        // walked.
        settingsBinding.buttonsLayout.children.toList().forEach {
            if (it.tag == "custom_button") {
                settingsBinding.buttonsLayout.removeView(it)
            }
        }

        val configs = dataStore.configStore.configs

        // Support buttons come from the data store's configs, not from the session configs used
        // for the rows, and a missing list adds no buttons.
        val buyButtons = configs?.features?.support_buttons ?: arrayListOf()
        buyButtons.filter { it.isValid() }.toMutableList().forEachIndexed { index, button ->
            val buttonView = CustomButtonBinding.inflate(LayoutInflater.from(settingsBinding.root.context), settingsBinding.buttonsLayout, false)
            buttonView.buttonTitle.text = button.title
            buttonView.buttonLayout.setOnClickListener {
                DeepLinkUtils.handleDeepLink(activity, button.url)
            }
            buttonView.root.id = View.generateViewId()
            buttonView.root.tag = "custom_button"
            // Indices count only valid buttons, so they are inserted at the top of the layout in
            // config order, ahead of the static rows.
            settingsBinding.buttonsLayout.addView(buttonView.root, index)
        }

        // Read once here; the handlers below use this snapshot and do nothing if it was null.
        val sessionConfigs = sessionState.configs

        with(settingsBinding) {
            aboutLibraries.setOnClickListener {
                showDialog(
                    LicensesDialog
                        .Builder(requireActivity())
                        .setIncludeOwnLicense(false)
                        .setNotices(R.raw.licenses)
                        .build()
                )
            }

            aboutOurWork.setOnClickListener {
                sessionConfigs?.let {
                    DeepLinkUtils.handleDeepLink(
                        requireActivity(),
                        it.getDeepLink()
                    )
                }
            }

            aboutRateApp.setOnClickListener {
                sessionConfigs?.let {
                    DeepLinkUtils.handleDeepLink(
                        requireActivity(),
                        it.getContactDeepLink()
                    )
                }
            }

            aboutPrivacy.setOnClickListener {
                sessionConfigs?.let {
                    DeepLinkUtils.handleDeepLink(
                        requireActivity(),
                        it.getFaqDeepLink()
                    )
                }
            }

            aboutTitle.setOnClickListener {
                sessionConfigs?.let {
                    DeepLinkUtils.handleDeepLink(
                        requireActivity(),
                        it.getFaqTvDeepLink()
                    )
                }
            }
        }
    }
}
