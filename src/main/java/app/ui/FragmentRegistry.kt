package app.ui

import androidx.fragment.app.DialogFragment

object FragmentRegistry {
    /**
     * Per fragment class id counters; the same map BaseActivity keeps.
     */
    val sFragmentIdGeneratorsMap get() = BaseActivity.sFragmentIdGeneratorsMap

    fun registryTag(): String = FragmentRegistry::class.java.simpleName

    /**
     * The DialogFragment style the app's dialogs are created with.
     */
    fun resourceType(): Int = DialogFragment.STYLE_NORMAL
}
