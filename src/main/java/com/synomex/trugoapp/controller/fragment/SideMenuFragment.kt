/*
 * Shows side menu content that matches the login state, building it when the UI is prepared and
 * rebuilding it whenever LoginManager's login-done or logout-request event arrives.
 */
package com.synomex.trugoapp.controller.fragment

import app.core.LoginManager
import app.sidemenu.GuestSideMenu
import app.sidemenu.LoggedInSideMenu
import app.ui.SimpleCustomFragment
import com.synomex.trugoapp.databinding.FragmentSideMenuBinding

class SideMenuFragment: SimpleCustomFragment<FragmentSideMenuBinding>() {
    private fun refreshSideMenuLayout() {
        // Old views are removed first so the container holds only one menu variant.
        binding.containerView.removeAllViews()
        if (LoginManager.getInstance().isLoggedIn) {
            binding.containerView.addView(LoggedInSideMenu(requireContext()))
        } else {
            binding.containerView.addView(GuestSideMenu(requireContext()))
        }
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        if (eventCode == LoginManager.loginDoneCode) {
            refreshSideMenuLayout()
        } else if (eventCode == LoginManager.logoutRequestCode) {
            refreshSideMenuLayout()
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        refreshSideMenuLayout()
    }
}
