package oj

/**
 * A click or callback action with no arguments, as DefaultInputLayout.clickAction and
 * DefaultTextView.highlightLink take it.
 */
typealias Action<T> = () -> T
