package warnings

import android.util.Log

/** Reports a country picker view that the chosen visual needs but was not given. */
object MissingView {
    fun report() {
        Log.w("CountryPicker", "The view for the selected country's visual is missing")
    }
}
