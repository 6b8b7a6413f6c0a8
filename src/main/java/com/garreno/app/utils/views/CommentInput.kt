package com.garreno.app.utils.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import com.garreno.app.databinding.CommentInputBinding

/**
 * Comment field with an "anonymous" check box and a send button, used under posts and lessons.
 * The send button is enabled only while the text is not blank and commenting is allowed.
 */
class CommentInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The inflated content; set once the view is built. */
    var binding: CommentInputBinding? = null

    /** True while commenting is not allowed (no access, comments disabled or logged out). */
    var isBlocked: Boolean = false
        private set

    private var commentsAllowed: Boolean = true
    private var loggedIn: Boolean = true
    private var textListener: ((String) -> Unit)? = null
    private var sendListener: (() -> Any?)? = null
    private var actionListener: ((String, Boolean) -> Unit)? = null
    private var inputClickListener: (() -> Unit)? = null

    init {
        val b = CommentInputBinding.inflate(LayoutInflater.from(context), this, true)
        binding = b
        b.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val comment = s.toString().trim()
                textListener?.invoke(comment)
                updateSendButton()
                if (isBlocked && comment.isNotEmpty()) notifyBlocked()
            }
        })
        b.commentEditText.setOnClickListener { if (isBlocked) notifyBlocked() }
        b.sendButton.setOnClickListener {
            val comment = b.commentEditText.text.toString().trim()
            if (comment.isEmpty() || isBlocked) return@setOnClickListener
            sendListener?.invoke()
            actionListener?.invoke(comment, b.commentCheckBox.isChecked)
        }
    }

    /** Makes the send button match the text and the blocked state. */
    fun setup() {
        updateBlocked()
    }

    /** Called with the trimmed text after each change. */
    fun setListener(listener: (String) -> Unit) {
        textListener = listener
    }

    /** Called with the trimmed text and the anonymous flag when the user sends. */
    fun setOnActionListener(listener: (String, Boolean) -> Unit) {
        actionListener = listener
    }

    /** Same as [setOnActionListener]. */
    fun addObserver(listener: (String, Boolean) -> Unit) {
        actionListener = listener
    }

    /** Called when the user sends; the caller reads the text through [getEditText]. */
    fun setOnSendListener(listener: () -> Any?) {
        sendListener = listener
    }

    /** Called when the user touches the field while commenting is blocked. */
    fun setOnInputClickListener(listener: () -> Unit) {
        inputClickListener = listener
    }

    /** Listens to the anonymous check box. */
    fun setCommentListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding!!.commentCheckBox.setOnCheckedChangeListener(listener)
    }

    fun setCommentsAllowed(allowed: Boolean) {
        commentsAllowed = allowed
        updateBlocked()
    }

    fun setCommentEnabled(enabled: Boolean) {
        setCommentsAllowed(enabled)
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn = isLoggedIn
        updateBlocked()
    }

    /** Sets the signed-in user: a non-null user may comment. */
    fun setUser(user: Any?) {
        setLoggedIn(user != null)
    }

    /** Tells the owner that the user tried to comment while blocked. */
    fun notifyBlocked() {
        hideKeyboard()
        inputClickListener?.invoke()
    }

    fun getEditText(): EditText = binding!!.commentEditText

    fun editText(): EditText = getEditText()

    /** Clears the text after a send; the send button comes back in place of the progress. */
    fun clearText() {
        binding!!.commentEditText.text?.clear()
        hideProgress()
    }

    fun clear() {
        clearText()
        hideProgress()
    }

    /** Clears the text, the anonymous box and the focus. */
    fun reset() {
        clear()
        binding!!.commentCheckBox.isChecked = false
        binding!!.commentEditText.clearFocus()
    }

    fun showProgress() {
        binding!!.sendButton.visibility = View.GONE
        binding!!.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding!!.progressBar.visibility = View.GONE
        binding!!.sendButton.visibility = View.VISIBLE
    }

    fun hideKeyboard() {
        val editText = binding!!.commentEditText
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }

    private fun updateBlocked() {
        isBlocked = !commentsAllowed || !loggedIn
        updateSendButton()
    }

    private fun updateSendButton() {
        val b = binding ?: return
        val sendButton = b.sendButton
        sendButton.isEnabled = b.commentEditText.text.toString().isNotBlank() && !isBlocked
        sendButton.setImageResource(if (sendButton.isEnabled) 2131231007 else 2131231006)
    }

    companion object {
        /** Read at start-up so that the class is loaded early. */
        @JvmField
        val stabilityFlags: Int = 0
    }
}
