package app.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import core.ActivityLifecycleAdapter
import fragments.FragmentCallbackRegistry

/**
 * A registrar that registers fragment lifecycle callbacks ONLY onActivityCreated.
 *
 * This should be used for FragmentActivity ONLY.
 */
class CreateRegistrar constructor(
    private val registry: FragmentCallbackRegistry,
    private val callbacks: FragmentManager.j_2
) : ActivityLifecycleAdapter {
    /**
     * This registers after the activity's onCreate. Activities that are not a FragmentActivity are
     * ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (activity) {
            is FragmentActivity -> registry.register(activity, callbacks)
        }
    }
}
