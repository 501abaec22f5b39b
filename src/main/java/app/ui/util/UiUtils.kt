/*
 * View and formatting helpers. The visibility setters write only when the value changes and return
 * the view for chaining. Clicks are wired through DebouncedClickListener. Other helpers parse and
 * format dates with the default locale, format prices with a language-dependent suffix, hide the
 * keyboard, load images with Glide and strip whitespace. isTurkishLanguage creates the shared
 * SettingsStore on first use, and formatCurrency relies on it.
 */
package app.ui.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.city.SettingsStore
import clicks.DebouncedClickListener
import com.bumptech.glide.Glide
import com.synomex.trugoapp.R
import com.synomex.trugoapp.model.constant.LanguageType
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun View.setInvisible(): View {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
    return this
}

fun View.setGone(): View {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
    return this
}

fun View.setVisible(): View {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
    return this
}

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

fun Context.isTurkishLanguage(): Boolean {
    if (SettingsStore.instance == null) {
        SettingsStore.instance = SettingsStore(this)
    }
    // Reads the selected language from the shared store, creating it with this context on first
    // call.
    return SettingsStore.instance!!.getSelectedLanguage() == LanguageType.TURKISH
}

fun formatCurrency(context: Context, price: Double?, currency: String?): String? {
    // A null price or currency gives null. An unknown currency code makes Currency.getInstance
    // throw, which the catch also turns into null.
    if (price == null || currency == null) return null
    return try {
        val format = DecimalFormat().apply {
            maximumFractionDigits = 2
            this.currency = Currency.getInstance(currency)
        }
        // Rounds to at most two decimals with default-locale grouping. For example, 1234.567 in an
        // English locale becomes "1,234.57 TL" when Turkish is selected, or "1,234.57 TRY"
        // otherwise, whatever currency code was passed.
        format.format(price) + if (context.isTurkishLanguage()) " TL" else " TRY"
    } catch (e: Exception) {
        null
    }
}

@JvmName("formatCurrencyOf")
fun Context.formatCurrency(price: Double?, currency: String?) = formatCurrency(this, price, currency)

fun parseDate(date: String, format: String): Date {
    // A new formatter is built on each call, and parse throws ParseException if the start of the
    // text does not match.
    return SimpleDateFormat(format, Locale.getDefault()).parse(date)
}

fun formatDate(date: Date, format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(date)
}

fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
}

@JvmName("hideKeyboardOf")
fun Context.hideKeyboard(view: View) = hideKeyboard(this, view)

fun View.setClickListener(listener: View.OnClickListener) {
    // Forwards each debounced click, with its view, to the plain listener.
    this.setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            listener.onClick(v)
        }
    })
}

@JvmName("setClickListenerOf")
fun setClickListener(view: View, listener: View.OnClickListener) = view.setClickListener(listener)

fun View.setClickAction(block: () -> Unit) {
    this.setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            block()
        }
    })
}

fun ImageView.loadImage(value: String?) {
    // Null, empty or whitespace-only values fall back to the bundled app_logo drawable.
    if (value.isNullOrBlank()) {
        setImageResource(R.drawable.app_logo)
    } else {
        Glide.with(this).load(value).into(this)
    }
}

fun String.removeWhitespace(): String {
    // \s matches spaces, tabs and line breaks, so "a b\tc" becomes "abc". The pattern is
    // recompiled on each call.
    val regex = Pattern.compile("\\s")
    val matcher = regex.matcher(this)
    return matcher.replaceAll("")
}
