/*
 * Drives the main screen's toolbar: a search field that enters search mode when tapped, plus menu,
 * back, filter, my-location and refresh controls. observeData wires the click, editor-action and
 * text listeners. onClick enters search mode and exitSearchMode leaves it; both animate the menu,
 * the buttons and the input width between two widths computed in setupViews, and announce the
 * change through EVENT_SEARCH_MODE. Events from elsewhere switch between logo and input on login
 * or logout, end search mode when a station result is clicked, and refresh the location icon after
 * permission results.
 */
package com.synomex.trugoapp.view.layout.toolbar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.base.BaseLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.dialog.FilterDialog
import com.synomex.trugoapp.databinding.LayoutMainToolbarBinding
import app.core.LoginManager
import app.base2.EventBus
import app.view.items.StationSearchItemView
import kotlin.math.roundToInt
import listener.InputCollapseListener
import listener.InputExpandListener
import listener.SearchEditorActionListener
import listener.SearchTextWatcher
import location.LocationFeature
import a5.DateInputStyleable
import app.ui.BaseActivity
import app.ui.util.setGone as gone
import app.ui.util.hideKeyboard
import app.ui.util.setClickListener
import app.ui.util.setVisible as visible

class MainToolbarLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutMainToolbarBinding>(context, attrs), View.OnClickListener {

    /**
     * True only while in search mode. A tap on editText acts only when this is false, and a tap on
     * ivBack only when it is true, so neither transition runs twice.
     */
    var editing = false
    var searchText = ""
    /**
     * Both widths are in pixels. They stay 0 until setupViews runs, so a resize before then would
     * shrink the input to zero width.
     */
    var expandedInputWidth = 0
    var collapsedInputWidth = 0
    /**
     * Both listeners receive this layout and are attached to editText in observeData.
     */
    val textWatcher = SearchTextWatcher(this)
    var editorActionListener = SearchEditorActionListener(this)

    override fun setupViews() {
        val screenWidthPx = context.resources.displayMetrics.widthPixels
        expandedInputWidth = screenWidthPx - DateInputStyleable.dpToPx(context, 92)
        collapsedInputWidth = screenWidthPx - DateInputStyleable.dpToPx(context, 157)
    }

    override fun onClick(v: View?) {
        with(binding) {
            when (v) {
                editText -> {
                    // Focus in touch mode is enabled only here and disabled in exitSearchMode.
                    // Outside search mode, a tap on the field is therefore delivered as a click
                    // instead of giving it focus.
                    if (!editing) {
                        editing = true

                        editText.isFocusableInTouchMode = true
                        editText.requestFocus()
                        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(editText, 0)

                        // The back icon fades in and becomes clickable, while the menu slides 60
                        // dp left and stops taking clicks. The buttons slide 100 dp to the right.
                        // All three take 250 ms.
                        ivBack.isClickable = true
                        ivBack.animate()
                            .setDuration(250)
                            .alpha(1f)
                            .start()

                        ivMenu.isClickable = false
                        ivMenu.animate()
                            .setDuration(250)
                            .translationX((-DateInputStyleable.dpToPx(context, 60)).toFloat())
                            .start()

                        llButtons.animate()
                            .setDuration(250)
                            .translationX((DateInputStyleable.dpToPx(context, 100)).toFloat())
                            .start()

                        // setInputExpanded restores the 30 dp left padding and moves the search
                        // icon back to the start side; here the padding is removed and the icon
                        // moves to the end side.
                        tvEdittextHint.setPadding(0, 0, 0, 0)

                        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(editText.context, R.drawable.search_icon), null)

                        // INPUT
                        val inputAnimator = ValueAnimator.ofInt(clInput.measuredWidth, expandedInputWidth)
                        // The animation starts from the current measured width, so it continues
                        // smoothly even if a collapse animation is still running.
                        inputAnimator.duration = 250
                        inputAnimator.addUpdateListener(InputExpandListener(this, inputAnimator))

                        inputAnimator.start()

                        // Sends true to announce that search mode has started; exitSearchMode
                        // later sends false.
                        sendEvent(EVENT_SEARCH_MODE, EventBus.ReceiveType.IMMEDIATELY, true)
                    }
                }
                ivMenu -> {
                    sendEvent(MainActivity.EVENT_OPEN_SIDE_MENU)
                }
                ivBack -> {
                    if (editing) {
                        exitSearchMode()
                    }
                }
                flFilterButton -> {
                    FilterDialog.show(activity)
                }
                flMoveToMyLocation -> {
                    sendEvent(EVENT_MOVE_TO_MY_LOCATION)
                }
                flRefresh -> {
                    sendEvent(EVENT_REFRESH)
                }
            }
        }
    }

    /**
     * Sets the starting state with zero durations, so the toolbar appears collapsed with the back
     * icon hidden and no visible animation.
     */
    override fun initViews() {
        updateLogoVisibility()
        setInputExpanded(false)
        setBackButtonVisible(false)
        updateLocationIcon()
    }

    override fun observeData() {
        with(binding) {
            editText.setClickListener(this@MainToolbarLayout)

            // The editor-action listener and text watcher are added once here. Search-text changes
            // then reach notifySearchText through them.
            editText.setOnEditorActionListener(editorActionListener)
            editText.addTextChangedListener(textWatcher)

            ivMenu.setClickListener(this@MainToolbarLayout)
            ivBack.setClickListener(this@MainToolbarLayout)
            flFilterButton.setClickListener(this@MainToolbarLayout)
            flMoveToMyLocation.setClickListener(this@MainToolbarLayout)
            flRefresh.setClickListener(this@MainToolbarLayout)
        }
    }

    override fun onEventReceive(eventCode: Int, vararg data: Any?) {
        // The base class handles the event first; this class only adds toolbar-specific reactions.
        super.onEventReceive(eventCode, *data)

        when (eventCode) {
            // Login and logout both call the same method, which reads the current login state
            // instead of relying on which event arrived.
            LoginManager.loginDoneCode -> updateLogoVisibility()
            LoginManager.logoutRequestCode -> updateLogoVisibility()
            StationSearchItemView.clickActionId -> {
                // exit search mode
                exitSearchMode()
            }
            LocationFeature.PERMISSION_GRANTED_MSG -> {
                // update location image
                updateLocationIcon()
            }
            LocationFeature.PERMISSION_DISMISSED_MSG -> {
                // update location image
                updateLocationIcon()
            }
        }
    }

    fun updateLocationIcon() {
        // Creates a new LocationFeature on every call. A null client is treated the same as
        // missing permissions, so the dismissed icon is shown.
        val locationImpl = LocationFeature().locationClient

        if (locationImpl != null && locationImpl.permissionHelper.hasAllPermissions()) {
            binding.ivMyLocationIcon.setImageResource(R.drawable.main_toolbar_my_location_button_icon)
        } else {
            binding.ivMyLocationIcon.setImageResource(R.drawable.main_toolbar_my_location_button_icon_permission_dismissed)
        }
    }

    /**
     * When logged out, only the logo shows. The returned value is the result of the last visible()
     * or gone() call in the chosen branch.
     */
    fun updateLogoVisibility(): View {
        return with(binding) {
            if (LoginManager.getInstance().isLoggedIn) {
                clInput.visible()
                llButtons.visible()
                ivLogo.gone()
            } else {
                clInput.gone()
                llButtons.gone()
                ivLogo.visible()
            }
        }
    }

    fun setInputExpanded(expand: Boolean) {
        // The expand flag only chooses between an animated 250 ms change and an instant one. In
        // both cases the input ends at collapsedInputWidth and the menu and buttons return to
        // translation 0.
        val actualDuration = if (expand) 250L else 0L
        with(binding) {
            ivMenu.isClickable = true
            ivMenu.animate()
                .setDuration(actualDuration)
                .translationX(0f)
                .start()

            llButtons.animate()
                .setDuration(actualDuration)
                .translationX(0f)
                .start()

            tvEdittextHint.setPadding((30 * context.resources.displayMetrics.density).roundToInt(), 0, 0, 0)

            val icon = R.drawable.search_icon
            editText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(editText.context, icon), null, null, null)

            if (expand) {
                val inputAnimator = ValueAnimator.ofInt(clInput.measuredWidth, collapsedInputWidth)
                inputAnimator.duration = actualDuration
                inputAnimator.addUpdateListener(InputCollapseListener(this, inputAnimator))

                inputAnimator.start()
            } else {
                // The layout params are assigned back so the new width is applied to the view.
                val params = clInput.layoutParams
                params.width = collapsedInputWidth
                clInput.layoutParams = params
            }
        }
    }

    fun exitSearchMode() {
        editing = false

        with(binding) {
            editText.isFocusableInTouchMode = false
            // Clearing the text also fires the watcher attached in observeData, before the
            // keyboard is hidden and focus is dropped.
            editText.setText("")

            context.hideKeyboard(editText)
            editText.clearFocus()

            // Both calls pass true, so leaving search mode animates over 250 ms, unlike the
            // instant setup in initViews.
            setBackButtonVisible(true)
            setInputExpanded(true)
        }

        sendEvent(EVENT_SEARCH_MODE, EventBus.ReceiveType.IMMEDIATELY, false)
    }

    fun setBackButtonVisible(isVisible: Boolean) {
        // The flag only sets the duration: 250 ms when true, instant when false. In both cases the
        // back icon fades to alpha 0 and stops taking clicks.
        val actualDuration = if (isVisible) 250L else 0L
        with(binding) {
            ivBack.isClickable = false
            ivBack.animate()
                .setDuration(actualDuration)
                .alpha(0f)
                .start()
        }
    }

    companion object {
        /**
         * Each id is taken from BaseActivity.nextEventId once, when the companion object is first
         * initialized.
         */
        val EVENT_MOVE_TO_MY_LOCATION = BaseActivity.nextEventId()
        val EVENT_SEARCH_MODE = BaseActivity.nextEventId()
        val EVENT_SEARCH_TEXT = BaseActivity.nextEventId()
        val EVENT_REFRESH = BaseActivity.nextEventId()


        fun notifySearchText(layout: MainToolbarLayout) {
            // Surrounding whitespace is trimmed, so typing "  main st " sends "main st", and a
            // field holding only spaces sends an empty string.
            val searchText = layout.binding.editText.text.toString().trim()
            layout.sendEvent(EVENT_SEARCH_TEXT, EventBus.ReceiveType.IMMEDIATELY, searchText)
        }
    }

}
