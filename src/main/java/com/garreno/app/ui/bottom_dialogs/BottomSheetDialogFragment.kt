package com.garreno.app.ui.bottom_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSheetDialogAdapter
import app.bottomsheet.BottomSheetDialogFragmentArgs
import com.garreno.app.R
import com.garreno.app.base.BaseBottomDialogFragment
import com.garreno.persistence.model.BottomSheetDialogOption

/**
 * Generic bottom sheet: shows the request's title, message and options, and returns the chosen
 * option under the request's key, or "request_key_bottom_dialog" when it has none ("id", "value",
 * the "BottomSheetDialogOption" parcel, and the id again under the request key itself).
 */
class BottomSheetDialogFragment : BaseBottomDialogFragment() {

    private val args: BottomSheetDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val request = args.request
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val message: TextView = view.findViewById<TextView>(R.id.message)!!
        title.text = request.title
        title.visibility = if (request.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        message.text = request.message
        message.visibility = if (request.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The separated rows hide the icon of an option that has none.
        val adapter = BottomSheetDialogAdapter(this, 1)
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        adapter.submitList(request.options.toList())
    }

    /** Sends the chosen option to the requesting screen and closes the sheet. */
    fun onOptionSelected(option: BottomSheetDialogOption) {
        val requestKey = args.request.requestKey ?: "request_key_bottom_dialog"
        setFragmentResult(
            requestKey,
            bundleOf("id" to option.id, "value" to option.text, "BottomSheetDialogOption" to option, requestKey to option.id)
        )
        dismiss()
    }
}
