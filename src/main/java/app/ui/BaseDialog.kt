package app.ui

/**
 * The dialogs a BaseActivity counts in activeDialogs while they are shown.
 */
typealias BaseDialog = WideDialogFragment<*>
