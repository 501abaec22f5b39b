package app.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import core.ActivityLifecycleAdapter
import fragments.FragmentCallbackRegistry

/**
 * A registrar that registers fragment lifecycle callbacks ONLY onActivityPreCreated.
 *
 * This should be used for FragmentActivity ONLY.
 */

class PreCreateRegistrar constructor(
    private val registry: FragmentCallbackRegistry,
    private val callbacks: FragmentManager.j_2
) : ActivityLifecycleAdapter {
    /**
     * This registers before the activity's onCreate runs, so fragments restored during onCreate
     * are covered. Activities that are not a FragmentActivity are ignored.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (activity) {
            is FragmentActivity -> registry.register(activity, callbacks)
        }
    }

    /**
     * This is left empty so registration happens only once, in pre-create.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
