/*
 * Shows the map screen with no logic of its own beyond a helper that opens it through the
 * one-argument showActivityFragment.
 */
package com.synomex.trugoapp.controller.fragment

import app.ui.ChargingBaseFragment
import app.ui.SimpleCustomFragment
import com.synomex.trugoapp.databinding.FragmentMapBinding

class MapFragment : SimpleCustomFragment<FragmentMapBinding>() {

    companion object {

        fun show(activity: ChargingBaseFragment<*>) {
            activity.showActivityFragment(MapFragment::class.java)
        }
    }
}
