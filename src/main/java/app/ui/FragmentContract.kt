package app.ui

/**
 * The element type of the fragment stacks: a fragment that can host a nested stack.
 */
typealias FragmentContract<T> = FragmentStackHost<T>
