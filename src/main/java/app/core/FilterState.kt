/*
 * Holds one shared, lazily created set of filter choices and charger types, plus an enabled flag,
 * and lets callers broadcast events through the screen's event mechanism.
 */
package app.core

import app.base2.BaseScreen
import app.ui.BaseActivity
import com.synomex.trugoapp.model.entity.FilterType

class FilterState : BaseScreen() {
    companion object {
        private var instance: FilterState? =
            null

        val FILTER_CHANGED = BaseActivity.nextEventId()

        fun getInstance(): FilterState {
            if (instance == null) {
                instance =
                    FilterState()
            }
            return instance!!
        }
    }
    var filters: ArrayList<FilterType> = ArrayList()

    var isEnabled = false

    var chargers: ArrayList<ChargerType> = ArrayList()

    enum class ChargerType {
        AC,
        DC
    }

    /**
     * Clearing the instance makes the next getInstance call build a fresh state with empty lists
     * and isEnabled set to false.
     */
    override fun onDestroyed() {
        Companion.instance = null
    }

    fun notifyObservers(eventId: Int) = sendEvent(eventId)

    fun containsFilter(filterType: FilterType): Boolean{
        return filters.contains(filterType)
    }

}
