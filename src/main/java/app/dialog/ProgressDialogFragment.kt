package app.dialog

import app.ui.WideDialogFragment
import com.synomex.trugoapp.databinding.DialogProgressBinding

/**
 * The wait dialog BaseActivity shows while requests run. It cannot be cancelled by the user, so it
 * stays until the activity dismisses it.
 */
class ProgressDialogFragment : WideDialogFragment<DialogProgressBinding>() {
    override fun onCreated() {
        super.onCreated()
        isCancelable = false
    }
}
