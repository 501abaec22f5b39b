package com.synomex.trugoapp.controller.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import app.ui.BaseActivity
import app.ui.ChargingBaseFragment
import dialog.MessageDialog
import com.google.android.material.tabs.TabLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.ActivityInvoiceBinding
import com.synomex.trugoapp.model.entity.Invoice
import invoice.InvoiceCorporateLayout
import invoice.InvoiceIndividualView

/**
 * Invoice form with two tabs: index 0 is individual and index 1 is corporate. onTabSelected,
 * onBackPressed and prepareUI all rely on that order. Each tab selection discards the container
 * and builds a new layout, so unsaved input on the other tab is not kept. When an invoice is
 * passed for updating, it is read back as a Serializable, using the typed lookup on Android
 * TIRAMISU and later. Its isCorporate flag selects the tab, and the tab views are made
 * non-clickable in onLayoutReady. The invoice is only handed to the layout whose type matches that
 * flag.
 */
class InvoiceActivity : ChargingBaseFragment<ActivityInvoiceBinding>(),
    TabLayout.OnTabSelectedListener {

    // ------------------------------------------- Companion ---------------------------------------------

    companion object {
        // ------------------------------------------- Constants ---------------------------------------

        // String Object - Updating Invoice Extra Id
        private val EXTRA_UPDATE_INVOICE = BaseActivity.nextExtraId()

        // ------------------------------------------- Methods -----------------------------------------

        // Start Activity Function
        fun start(
            activity: Activity,
            invoice: Invoice? = null
        ) {
            // Intent Object
            val intent = Intent(activity, InvoiceActivity::class.java)

            // Invoice Object Is Found
            invoice?.let { intent.putExtra(EXTRA_UPDATE_INVOICE, it) }

            // Start Activity
            activity.startActivity(intent)
        }
    }

    // ------------------------------------------- Variables ---------------------------------------------

    // Updating Invoice Object
    private var mUpdatingInvoice: Invoice? = null

    // InvoiceIndividualView
    private var mInvoiceIndividualLayout: InvoiceIndividualView? = null

    // InvoiceCorporateLayout
    private var mInvoiceCorporateLayout: InvoiceCorporateLayout? = null

    // -------------------------------------- Class Methods ----------------------------------------

    // Show Back Button Alert
    private fun showBackButtonAlert() {
        // Initiate Message Dialog
        val dialog = MessageDialog()

        // Title
        dialog.apply { title = this@InvoiceActivity.getString(R.string.invoice_activity_back_alert_title) }

        // Message
        dialog.apply { message = this@InvoiceActivity.getString(R.string.invoice_activity_back_alert_message) }

        // Positive Button Text
        val positiveText = getString(R.string.invoice_activity_back_alert_button_1)
        // This calls the superclass back handling directly, skipping this class's dirty check, so
        // confirming leaves the screen instead of reopening the alert.
        dialog.apply { setPositiveButton(positiveText) { super.onBackPressed() } }

        // Negative Button Text
        val negativeText = getString(R.string.invoice_activity_back_alert_button_2)
        // No action is passed, so choosing this button keeps the user on the form with the edits
        // intact.
        dialog.apply { setNegativeButton(negativeText, null) }

        // Show Dialog
        dialog.show(activity)
    }
    // ---------------------------------- Override BaseActivity Methods ----------------------------

    // Assign Objects
    override fun assignObjects() {
        // Assign Objects Locally
        super.assignObjects()
        // Assign Object With Extra
        mUpdatingInvoice = when {
            // Has Extra Bundle - Build Version >= Android TIRAMISU
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && intent.extras?.containsKey(
                EXTRA_UPDATE_INVOICE
            ) == true -> intent?.extras?.getSerializable(
                EXTRA_UPDATE_INVOICE,
                Invoice::class.java
            )
            // Has Extra Bundle - Build Version < Android TIRAMISU
            intent.extras?.containsKey(EXTRA_UPDATE_INVOICE) == true -> intent?.extras?.getSerializable(
                EXTRA_UPDATE_INVOICE
            ) as? Invoice
            // Otherwise
            else -> null
        }
    }

    // ----------------------------------- Override BaseFragment Methods ---------------------------

    // On Back Pressed
    override fun onBackPressed() {
        // Individual Tab Is Selected
        if (binding.tabLayout.selectedTabPosition == 0) {
            // Layout Data Are In EditMode - Individual
            if (mInvoiceIndividualLayout?.dirty == true) showBackButtonAlert() // Show Alert
            else super.onBackPressed() // Apply Super Back Press
        }
        // Individual Tab Is Not Selected - Corporate
        else {
            // Layout Data Are In EditMode - Corporate
            if (mInvoiceCorporateLayout?.dirty == true) showBackButtonAlert()
            else super.onBackPressed()
        }
    }

    // On Layout Ready
    override fun onLayoutReady() {
        // HandleLocally
        super.onLayoutReady()

        // Has Updating Invoice Object
        mUpdatingInvoice?.let {
            // Get Tab Layout
            binding.tabLayout.touchables?.forEach { touchable ->
                // Set Tab Layout Locked
                touchable.isClickable = false
            }
        }
    }

    // -------------------------------- OnTabSelectedListener Methods -------------------------

    // On Tab Selected
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Check Tab Change
        val tabPosition: Int = binding.tabLayout.selectedTabPosition
        // On Update Invoice Object
        val objectToUpdate: Invoice? = mUpdatingInvoice

        // Selected Tab - Individual Type
        if (tabPosition == 0) {
            // Remove All Views
            binding.containerView.removeAllViews()

            // Prepare Individual Layout
            mInvoiceIndividualLayout = InvoiceIndividualView(context)
            // Object To Update Found
            objectToUpdate?.let {
                // Set Updating Invoice
                if (!it.isCorporate) mInvoiceIndividualLayout?.setUpdatingInvoice(it)
            }

            // Add View To Content Locaed Container
            binding.containerView.addView(mInvoiceIndividualLayout)
        }
        // Selected Tab - Corporate Type
        else {
            // Remove All Views
            binding.containerView.removeAllViews()

            // Prepare Corporate Layout
            mInvoiceCorporateLayout = InvoiceCorporateLayout(context)

            // Object To Update Found
            objectToUpdate?.let {
                // Set Updating Invoice
                if (it.isCorporate) mInvoiceCorporateLayout?.setUpdatingInvoice(it)
            }

            // Add View To Content Locaed Container
            binding.containerView.addView(mInvoiceCorporateLayout)
        }
    }

    // On Tab Unselected
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No Process
    }

    // On Tab Reselected
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // No Process
    }

    // ---------------------------------- UI Methods --------------------------------------

    // Prepare UI
    override fun prepareUI() {
        // Prepare Locally
        super.prepareUI()

        // Binding
        val b = binding

        // Tab Layout
        b.tabLayout.run {
            // Add Tab For Individual Invoice ------------------------ LOCALE
            newTab().apply {
                // Added first, so this tab is index 0. The back check reads the individual
                // layout's dirty flag at that index.
                text = getString(R.string.invoice_activity_individual_tab_layout_label)
            }.also { addTab(it) }
            // Add Tab For Corporate Invoice ------------------------- LOCALE
            newTab().apply {
                // Added second, so this tab is index 1. That matches the getTabAt(1) selection for
                // corporate invoices and the else branches that use the corporate layout.
                text = getString(R.string.invoice_activity_corporate_tab_layout_label)
            }.also { addTab(it) }
        }

        // Has Invoice Update Selection
        mUpdatingInvoice?.let {
            // Is Corporate Object
            if (it.isCorporate) binding.tabLayout.getTabAt(1)?.select()
            else binding.tabLayout.getTabAt(0)?.select()
        }
    }

    // Set Listeners
    override fun setListeners() {
        // Set Listeners Locally
        super.setListeners()

        // TabLayout
        binding.tabLayout.addOnTabSelectedListener(this)
    }
}
