package app.ui

import p2.BaseModel

/**
 * Adds no members of its own.
 */
open class SimpleCustomFragment<T : BaseModel> : FragmentStackHost<T>()
