/*
 * Extends BaseFragment with a list of child FragmentContract entries and an optional root
 * reference whose presence marks this host as nested.
 */
package app.ui

import androidx.viewbinding.ViewBinding as BaseModel

open class FragmentStackHost<T : BaseModel>: BaseFragment<T>() {

    private var mRootFragment: FragmentContract<*>? = null
    private val mFragmentStack = ArrayList<FragmentContract<*>>()

    open fun onBackPressed() = false

    open fun onCurrentFragmentChange(oldFragment: FragmentContract<*>?, newFragment: FragmentContract<*>?) {

    }

    val fragmentStack get() = mFragmentStack
    fun isNestedFragment() = mRootFragment != null
    /**
     * With no root set, this host itself is returned, which requires it to implement
     * FragmentContract.
     */
    val rootFragment: FragmentContract<*> get() = mRootFragment ?: this as FragmentContract<*>

    fun setRootFragment(fragment: FragmentContract<*>?) {
        mRootFragment = fragment
    }
}
