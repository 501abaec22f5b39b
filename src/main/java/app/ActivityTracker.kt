/*
 * Keeps MainApplication.activeActivities matching the live activities: each created activity is
 * added and each destroyed one removed. When the list becomes empty, ShutdownAction is run over
 * BaseScreen.instances. The other lifecycle callbacks do nothing.
 */
package app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.base2.BaseScreen

import app.util.forEachItem

class ActivityTracker(val app: MainApplication) :  Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        app.activeActivities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // If the activity is not in the list, remove leaves it unchanged, but the size check below
        // still runs.
        app.activeActivities.remove(activity)
        // Once the last activity is gone, tear down every registered manager.
        if (app.activeActivities.size == 0) {
            BaseScreen.instances.forEachItem(ShutdownAction)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        
    }

    override fun onActivityResumed(activity: Activity) {
        
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        
    }

    override fun onActivityStarted(activity: Activity) {
        
    }

    override fun onActivityStopped(activity: Activity) {
        
    }
}
