/*
 * On every activity resume, unless a loaded remote config has screen tracking turned off, logs the
 * activity name and sends a view data model built from the activity's class and its content view.
 * The model's name comes from a fallback chain of content descriptions that ends in the class's
 * simple name.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import core.ActivityLifecycleAdapter
import core.RemoteConfig
import logging.DebugLogger
import app.fragmentdata.FragmentActivityViewDataModel
import runtime.ConfigHolder
import tracking.NetworkSender

/**
 * Logs every time an activity is resumed.
 */
class ResumeLogger constructor() : ActivityLifecycleAdapter {
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        val config: RemoteConfig? = ConfigHolder.remoteConfig
        // A missing config does not stop tracking; only a present config with screen tracking
        // disabled skips it.
        if (config != null && !config.screenTrackingEnabled) {
            return
        } else {
            DebugLogger.log("Activity Resumed: " + activity.localClassName)
            val view = toViewDataModel(activity, view = activity.findViewById(android.R.id.content))
            NetworkSender.send(view)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Converts information about this activity into a view data model.
     */
    private fun toViewDataModel(
        activity: Activity,
        view: View?
    ): FragmentActivityViewDataModel {
        // Simple name only, so com.example.MainActivity gives MainActivity.
        val classPackage = activity::class.java.simpleName

        // The name tries the content root's description, then the first described view among its
        // first two children, then the simple class name.
        return FragmentActivityViewDataModel(
            className = classPackage,
            localClassName = activity.localClassName,
            name = (view.contentDescription ?: (view as? ViewGroup)?.firstChildContentDescriptor ?: classPackage),
        )
    }

    /**
     * Declared on a nullable receiver so a missing content view yields null instead of failing,
     * letting the fallback chain continue.
     */
    private val View?.contentDescription: String?
        get() = this?.contentDescription?.toString()

    /**
     * The first non null content description among the first 2 children of this viewgroup.
     */
    val ViewGroup.firstChildContentDescriptor: String?
        get() {
            // Only the first 2 children are checked, in order.
            val recursions = 2
            // Caps the scan at the child count, so a group with one child checks only index 0 and
            // an empty group returns null.
            val min = recursions.coerceAtMost(childCount)
            return (0 until min).firstNotNullOfOrNull {
                this.getChildAt(it).contentDescription?.toString()
            }
        }
}
