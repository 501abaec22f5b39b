/*
 * Callers set the texts and button actions first. prepareUI copies them into the alert binding,
 * and setListeners wires both buttons to the stored actions. prepareUI reads the fields when it
 * runs, so a value set after that does not reach the views unless it runs again.
 */
package dialog

import android.view.View
import app.ui.WideDialogFragment
import com.synomex.trugoapp.databinding.DialogAlertBinding

/**
 * An alert with an optional title, a message and up to two buttons. A button is shown only once
 * its text is set; tapping it closes the dialog and then runs its action, if any.
 */
class MessageDialog : WideDialogFragment<DialogAlertBinding>() {
    var title: String? = null
    var message: String? = null
    private var mPositiveText: String? = null
    private var mPositiveAction: (() -> Unit)? = null
    private var mNegativeText: String? = null
    private var mNegativeAction: (() -> Unit)? = null

    /**
     * The var title already gives the JVM a setTitle(String) setter, so this function gets another
     * JVM name to avoid the clash; setMessage is handled the same way.
     */
    @JvmName("setTitleText")
    fun setTitle(title: String?) {
        this.title = title
    }

    @JvmName("setMessageText")
    fun setMessage(message: String?) {
        this.message = message
    }

    fun setPositiveButton(text: String, onClickListener: (() -> Unit)? = null) {
        mPositiveText = text
        mPositiveAction = onClickListener
    }

    fun setNegativeButton(text: String, onClickListener: (() -> Unit)? = null) {
        mNegativeText = text
        mNegativeAction = onClickListener
    }

    /**
     * Same as setPositiveButton, except that the action must be passed, even when it is null.
     */
    fun setPositiveAction(text: String, action: (() -> Unit)?) = setPositiveButton(text, action)

    fun setNegativeAction(text: String, action: (() -> Unit)?) = setNegativeButton(text, action)

    override fun setListeners() {
        super.setListeners()
        binding.btnPositive.setOnClickListener {
            // Dismiss is requested before the action runs, so an action that opens another dialog
            // runs after this one has been told to close.
            dismiss()
            mPositiveAction?.invoke()
        }
        binding.btnNegative.setOnClickListener {
            dismiss()
            mNegativeAction?.invoke()
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.tvTitle.text = title
        // Only null hides the title; an empty string leaves an empty title visible. The message
        // view is always shown.
        binding.tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.tvMessage.text = message
        binding.btnPositive.text = mPositiveText
        binding.btnPositive.visibility = if (mPositiveText == null) View.GONE else View.VISIBLE
        binding.btnNegative.text = mNegativeText
        binding.btnNegative.visibility = if (mNegativeText == null) View.GONE else View.VISIBLE
    }
}
