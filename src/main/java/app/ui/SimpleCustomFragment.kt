/*
 * Generic fragment base that adds nothing to FragmentStackHost.
 */
package app.ui

import androidx.viewbinding.ViewBinding as BaseModel

open class SimpleCustomFragment<T : BaseModel> : FragmentStackHost<T>()
