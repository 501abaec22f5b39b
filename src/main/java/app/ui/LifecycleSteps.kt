package app.ui

import android.view.View
import android.view.ViewTreeObserver
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** The binding class given as the first type argument of [owner]'s class, as BaseBottomSheet finds it. */
internal fun bindingClass(owner: Any): Class<*> {
    var genericSuperclass: Type? = owner.javaClass.genericSuperclass
    while (genericSuperclass !is ParameterizedType) {
        genericSuperclass = (genericSuperclass as Class<*>).genericSuperclass
    }
    return genericSuperclass.actualTypeArguments[0] as Class<*>
}

/**
 * Runs [steps] (createViews - assignObjects - setListeners - prepareUI), then [onLayoutReady] once, posted after the
 * first layout pass of [root].
 */
internal fun runSteps(root: View, steps: () -> Unit, onLayoutReady: () -> Unit) {
    steps()
    root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            root.post { onLayoutReady() }
        }
    })
}
