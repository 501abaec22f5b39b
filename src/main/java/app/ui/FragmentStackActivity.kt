/*
 * Keeps a back stack of fragments hosted in one container view, where a fragment may own a nested
 * stack reached through its rootFragment. showActivityFragment feeds showFragmentInternal, which
 * hides, removes or reuses the current fragment according to bit flags. It then picks or creates
 * the fragment to show, updates currentFragment and can clear the stack. finishCurrentFragment and
 * onBackPressed pop from the innermost non-empty stack and show whatever ends up on top. Every
 * fragment transaction runs inside invokeForegroundAction and uses the transition animations only
 * when getFragmentTransitionAnims supplies exactly four, which onCreated checks before the base
 * setup runs.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base2.BaseScreen
import androidx.viewbinding.ViewBinding as BaseModel
import app.util.forEachItem

open class FragmentStackActivity<T : BaseModel> : DeeplinkActivity<T>() {
    companion object {
        /**
         * Bit 1, clear stack: every fragment in the target stack except the one being shown is
         * removed, and on the top-level stack each entry's nested stack is emptied too; the flags
         * are distinct bits (1, 16, 256), so they can be OR-ed together.
         */
        const val FLAG_FRAGMENT_CLEAR_STACK = 1

        /**
         * Bit 16, reorder to front: the most recent stacked instance of the requested class is
         * reused instead of a new one being created; since it is private, other callers pass the
         * raw bit value.
         */
        private const val FLAG_FRAGMENT_REORDER_TO_FRONT = 1 shl 4

        /**
         * Bit 256, finish current: the current fragment is popped and removed instead of being
         * hidden and paused before the next one appears.
         */
        private const val FLAG_FRAGMENT_FINISH_CURRENT = 1 shl 8
    }

    /**
     * Fragment on screen; it is assigned only in showFragmentInternal and finishCurrentFragment,
     * and it is null before the first show and after the last fragment is finished.
     */
    var currentFragment: FragmentContract<*>? = null
        private set

    /**
     * Top-level stack; the last element is the topmost fragment.
     */
    private val mFragmentStack: ArrayList<FragmentContract<*>>

    /**
     * Set for 200 ms after each handled back press so that repeated presses in that window are
     * ignored.
     */
    private var mIsOnBackPressDisabledForAWhile: Boolean

    private var mIsTransitionAnimationEnabled: Boolean

    /**
     * Indices 0 and 1 hold the enter/exit pair for forward moves; indices 2 and 3 hold the pair
     * for backward moves and removals.
     */
    private var mTransitionAnimations: Array<Int>?

    open fun <T : FragmentContract<*>> showActivityFragment(
        fragmentClass: Class<T>,
        bundle: Bundle? = null,
        flags: Int = 0,
    ) {
        // Always targets the top-level stack and passes null as the root given to non-nested
        // fragments.
        showFragmentInternal(
            null,
            mFragmentStack,
            fragmentClass,
            bundle,
            flags
        )
    }

    /**
     * Decodes the flags, then either reuses a stacked instance (reorder) or creates a new one,
     * after hiding and pausing or removing the current fragment. It then makes the result current,
     * applies the clear-stack step and fires the change listeners only if the visible fragment
     * changed.
     */
    private fun <T : FragmentContract<*>> showFragmentInternal(
        rootFragment: FragmentContract<*>?,
        fragmentStack: ArrayList<FragmentContract<*>>,
        fragmentClass: Class<T>,
        bundle: Bundle?,
        flags: Int,
    ) {
        val prevFragment = currentFragment

        // Infix and binds tighter than ==, so each test is (flags and bit) == bit; for flags = 17
        // clearStack and reorder are true and finishCurrent is false.
        val clearStack = flags and FLAG_FRAGMENT_CLEAR_STACK == FLAG_FRAGMENT_CLEAR_STACK
        val reorder = flags and FLAG_FRAGMENT_REORDER_TO_FRONT == FLAG_FRAGMENT_REORDER_TO_FRONT
        val finishCurrent = flags and FLAG_FRAGMENT_FINISH_CURRENT == FLAG_FRAGMENT_FINISH_CURRENT

        val fragment: FragmentContract<*> = if (reorder) {
            // The requested class is already on screen, so nothing is hidden, added or
            // re-argumented; the bundle is not applied.
            if (prevFragment?.javaClass == fragmentClass) {
                currentFragment!!
            } else {
                if (finishCurrent) {
                    removeCurrentFragment(fragmentStack)
                } else {
                    hideCurrentFragment()
                    currentFragment?.onPause()
                }

                // Searches from the top of the stack downward, so the most recent instance of the
                // class or a subclass wins.
                var existingFragment = getFragmentFromStack(fragmentStack, fragmentClass)

                if (existingFragment != null) {
                    // If the found fragment's root owns a non-empty nested stack, the found
                    // fragment moves to the top of the outer stack, and the top of that nested
                    // stack is what gets shown and becomes current.
                    val rootFragmentStack = existingFragment.rootFragment.fragmentStack
                    if (rootFragmentStack.size > 0) {
                        fragmentStack.remove(existingFragment)
                        fragmentStack.add(existingFragment)
                        existingFragment = rootFragmentStack[rootFragmentStack.size - 1]
                        showStackedFragment(rootFragmentStack, existingFragment, bundle)
                    } else {
                        // Without a nested stack, the found fragment itself moves to the top and
                        // is shown with the new bundle, if one was given.
                        showStackedFragment(fragmentStack, existingFragment, bundle)
                    }
                } else {
                    existingFragment = createFragmentNewInstanceAndAddToStack(
                        fragmentStack,
                        fragmentClass,
                        bundle,
                    )
                }

                existingFragment
            }
        } else {
            if (finishCurrent) {
                removeCurrentFragment(fragmentStack)
            } else {
                hideCurrentFragment()
                currentFragment?.onPause()
            }

            // Without the reorder bit, a new instance is created even when one of the same class
            // is already stacked.
            createFragmentNewInstanceAndAddToStack(fragmentStack, fragmentClass, bundle)
        }

        currentFragment = fragment
        // Only non-nested fragments receive the root passed in, which is null when the call comes
        // from showActivityFragment.
        if (!currentFragment!!.isNestedFragment()) {
            currentFragment!!.setRootFragment(rootFragment)
        }

        if (clearStack) {
            // Clearing the top-level stack first removes every fragment in each entry's nested
            // stack and empties those lists; the outer entries are removed afterward.
            if (fragmentStack == mFragmentStack) {
                mFragmentStack.forEach { stack ->
                    for (i in 0..<stack.fragmentStack.size) {
                        removeFragmentSafely(stack.fragmentStack[i])
                    }
                    stack.fragmentStack.clear()
                }
            }

            // The new current fragment is skipped, so afterward the stack holds exactly that one
            // entry.
            for (frag in fragmentStack) {
                if (frag != currentFragment) {
                    removeFragmentSafely(frag)
                }
            }

            fragmentStack.clear()
            fragmentStack.add(currentFragment!!)
        }

        // When the current class is re-shown with the reorder bit, no listener fires.
        if (prevFragment != currentFragment) {
            triggerOnCurrentFragmentChange(prevFragment)
            printFragmentStack()
        }
    }

    /**
     * Creates the fragment through the class's no-argument constructor via reflection, so a class
     * without one throws here; the class must also be a Fragment for the cast. The fragment joins
     * the stack before its add transaction is issued.
     */
    private fun <T : FragmentContract<*>> createFragmentNewInstanceAndAddToStack(
        fragmentStack: ArrayList<FragmentContract<*>>,
        fragmentClass: Class<T>,
        bundle: Bundle?,
    ): FragmentContract<*> {
        val fragment = fragmentClass.newInstance()
        fragmentStack.add(fragment)
        addFragmentSafely(fragment as Fragment, bundle)
        return fragment
    }

    private fun hideCurrentFragment() {
        if (currentFragment != null) {
            hideFragmentSafely(currentFragment as Fragment)
        }
    }

    /**
     * Pops the last entry of the given stack and removes the current fragment from the fragment
     * manager; does nothing when no fragment is current.
     */
    private fun removeCurrentFragment(fragmentStack: ArrayList<FragmentContract<*>>) {
        if (currentFragment != null) {
            fragmentStack.removeAt(fragmentStack.size - 1)
            removeFragmentSafely(currentFragment as Fragment)
        }
    }

    private fun <T : FragmentContract<*>> getFragmentFromStack(
        fragmentStack: ArrayList<FragmentContract<*>>,
        fragmentClass: Class<T>,
    ): FragmentContract<*>? {
        var fragment: FragmentContract<*>? = null
        for (i in fragmentStack.size - 1 downTo 0) {
            val tmpFragment = fragmentStack[i]
            // isAssignableFrom matches subclasses as well as the exact class.
            if (fragmentClass.isAssignableFrom(tmpFragment.javaClass)) {
                fragment = tmpFragment
                break
            }
        }
        return fragment
    }

    /**
     * Moves the fragment to the top of its stack and shows it; showFragmentSafely adds it to the
     * container if it was never added.
     */
    private fun showStackedFragment(
        fragmentStack: ArrayList<FragmentContract<*>>,
        fragment: FragmentContract<*>,
        bundle: Bundle?,
    ) {
        fragmentStack.remove(fragment)
        fragmentStack.add(fragment)
        showFragmentSafely(fragment as Fragment, bundle, false)
    }

    /**
     * Hiding keeps the fragment added, so its view and state survive until it is shown again.
     */
    private fun hideFragmentSafely(fragment: Fragment) {
        invokeForegroundAction {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (mIsTransitionAnimationEnabled) {
                fragmentTransaction.setCustomAnimations(
                    mTransitionAnimations!![0], mTransitionAnimations!![1]
                )
            }
            fragmentTransaction.hide(fragment)
            fragmentTransaction.commit()
        }
    }

    private fun showFragmentSafely(fragment: Fragment, bundle: Bundle?, reverse: Boolean) {
        // Arguments are replaced only when a bundle is given; null keeps the existing ones.
        bundle?.apply {
            fragment.arguments = bundle
        }
        invokeForegroundAction {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            if (mIsTransitionAnimationEnabled) {
                // reverse selects the backward pair (indices 2 and 3), which finishCurrentFragment
                // uses when returning to a fragment after a pop.
                if (!reverse) {
                    fragmentTransaction.setCustomAnimations(
                        mTransitionAnimations!![0], mTransitionAnimations!![1]
                    )
                } else {
                    fragmentTransaction.setCustomAnimations(
                        mTransitionAnimations!![2], mTransitionAnimations!![3]
                    )
                }
            }
            // An already added fragment is shown and gets onResume called directly, matching the
            // onPause called when it was hidden; otherwise it is added to the container.
            if (fragment.isAdded) {
                fragmentTransaction.show(fragment)
                fragment.onResume()
            } else {
                fragmentTransaction.add(fragmentContainer.id, fragment, null)
            }
            fragmentTransaction.commit()
        }
    }

    private fun removeFragmentSafely(fragment: Fragment) {
        invokeForegroundAction {
            // With animations on, a hide transaction using the backward pair is committed first,
            // and the remove follows in a separate transaction.
            if (mIsTransitionAnimationEnabled) {
                var fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    mTransitionAnimations!![2], mTransitionAnimations!![3]
                )
                fragmentTransaction.hide(fragment)
                fragmentTransaction.commit()

                fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commit()
            } else {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Returns at once when isDetached is true. A fragment that is not current is removed from the
     * manager and from the top-level stack without changing currentFragment or firing listeners.
     */
    fun finishFragment(fragment: FragmentContract<*>) {
        if (fragment.isDetached) return
        if (fragment == currentFragment) {
            finishCurrentFragment()
        } else {
            removeFragmentSafely(fragment)
            mFragmentStack.remove(fragment)
        }
    }

    /**
     * Finish the current fragment
     */
    fun finishCurrentFragment() {
        var fragmentStack: ArrayList<FragmentContract<*>>
        if (currentFragment != null) {
            var isRootFragmentStack = false
            // The current fragment's root owns a non-empty nested stack, so the pop happens there
            // instead of on the top-level stack.
            if (currentFragment!!.rootFragment.fragmentStack.size > 0) {
                isRootFragmentStack = true
                fragmentStack = currentFragment!!.rootFragment.fragmentStack
            } else {
                fragmentStack = mFragmentStack
            }

            val fragment = currentFragment as Fragment

            if (!fragment.isDetached) {
                removeFragmentSafely(fragment)
            }

            // Pops the top entry of the chosen stack.
            fragmentStack.removeAt(fragmentStack.size - 1)

            // When this pop emptied a nested stack, the next fragment is taken from the top-level
            // stack instead.
            if (isRootFragmentStack && fragmentStack.size == 0) {
                fragmentStack = mFragmentStack
            }

            val prevFragment = currentFragment
            if (fragmentStack.size > 0) {
                val lastFragment = fragmentStack[fragmentStack.size - 1]

                // If the new top's root owns a non-empty nested stack, that stack's topmost
                // fragment becomes current rather than the top itself.
                val nestedFragmentStack = lastFragment.rootFragment.fragmentStack
                if (nestedFragmentStack.size > 0) {
                    currentFragment = nestedFragmentStack[nestedFragmentStack.size - 1]
                } else {
                    currentFragment = lastFragment
                }
                // Shown with the backward animation pair and no new arguments.
                showFragmentSafely(currentFragment as Fragment, null, true)
            } else {
                currentFragment = null
            }

            // Listeners fire on every finish, including when the stack ends up empty and
            // currentFragment becomes null.
            triggerOnCurrentFragmentChange(prevFragment)
            printFragmentStack()
        }
    }

    /**
     * Override this to return exactly four animation resource ids; null or any other size turns
     * animations off.
     */
    open fun getFragmentTransitionAnims(): Array<Int>? = null

    /**
     * View whose id receives every added fragment; defaults to the binding's root view.
     */
    open val fragmentContainer: View
        get() = binding.root

    open fun onCurrentFragmentChange(
        previousFragment: FragmentContract<*>?,
        currentFragment: FragmentContract<*>?,
    ) {

    }

    /**
     * The activity hook runs first; then each fragment from getBaseFragments receives the same
     * previous/current pair.
     */
    private fun triggerOnCurrentFragmentChange(previousFragment: FragmentContract<*>?) {
        onCurrentFragmentChange(previousFragment, currentFragment)
        val fragments = getBaseFragments()
        val layouts = getBaseLayouts()
        val screens = BaseScreen.instances

        fragments.forEachItem { fragment ->
            fragment.onCurrentFragmentChange(previousFragment, currentFragment)
        }

        // Layouts and screens get no callback here, the current fragment is only read
        layouts.forEachItem {
            currentFragment
        }

        screens.forEachItem {
            currentFragment
        }
    }

    /**
     * Presses within 200 ms of a handled one are dropped. The current fragment may consume the
     * press. Otherwise a fragment is popped while a nested stack is non-empty or the top-level
     * stack has more than one entry, and only with a single remaining fragment does the activity
     * handle back itself.
     */
    override fun onBackPressed() {
        if (!mIsOnBackPressDisabledForAWhile) {
            mIsOnBackPressDisabledForAWhile = true
            invokeDelayedAction({
                mIsOnBackPressDisabledForAWhile = false
            }, 200L)
            var isBackTriggered = false
            isBackTriggered = if (currentFragment != null) {
                currentFragment!!.onBackPressed()
            } else false
            if (!isBackTriggered) {
                if (currentFragment != null && currentFragment!!.rootFragment.fragmentStack.size > 0) {
                    finishCurrentFragment()
                } else if (mFragmentStack.size > 1) {
                    finishCurrentFragment()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreated() {
        mTransitionAnimations = getFragmentTransitionAnims()
        // Exactly four ids are required because the show, hide and remove paths index positions 0
        // to 3 directly.
        mIsTransitionAnimationEnabled =
            mTransitionAnimations != null && mTransitionAnimations!!.size == 4
        // Animations are resolved before super.onCreated, so the flag is set before the base setup
        // runs.
        super.onCreated()
    }

    override fun triggerBackPress(callOnBackPressedCallback: Boolean) {
        // Uses the same conditions as onBackPressed for whether a fragment can still be popped,
        // routing through onBackPressed so the debounce and fragment handling apply; otherwise the
        // base behavior receives the callback flag.
        if ((currentFragment != null && currentFragment!!.rootFragment.fragmentStack.size > 0) || mFragmentStack.size > 1) {
            onBackPressed()
        } else {
            super.triggerBackPress(callOnBackPressedCallback)
        }
    }

    /**
     * Always issues an add with the forward animation pair; unlike showFragmentSafely, it does not
     * check isAdded.
     */
    private fun addFragmentSafely(fragment: Fragment, bundle: Bundle?) {
        if (bundle != null) {
            fragment.arguments = bundle
        }
        invokeForegroundAction {
            val fragmentTransaction = supportFragmentManager.beginTransaction()

            if (mIsTransitionAnimationEnabled) {
                fragmentTransaction.setCustomAnimations(
                    mTransitionAnimations!![0], mTransitionAnimations!![1]
                )
            }

            fragmentTransaction.add(fragmentContainer.id, fragment, null)
            fragmentTransaction.commit()
        }
    }

    private fun printFragmentStack() {}

    /**
     * Fields start empty with animations disabled, and onCreated fills in the animations.
     */
    init {
        mFragmentStack = ArrayList()
        mIsTransitionAnimationEnabled = false
        mIsOnBackPressDisabledForAWhile = false
        mTransitionAnimations = null
    }
}
