/*
 * Wraps a nullable list of FleetItem and derives their names.
 */
package com.synomex.trugoapp.model.entity

import java.io.Serializable

data class FleetData(
    val data: ArrayList<FleetItem>? = null,
) : Serializable {

    /**
     * Rebuilt on each access: a null data list gives an empty list, and null names are dropped, so
     * names [A, null, B] yield [A, B].
     */
    val fleetNameList: ArrayList<String> get() {

        val fleetList = arrayListOf<String>()

        val nameList = data?.map { it.name }

        nameList?.let {
            it.forEach { name->
                if (name != null) {
                    fleetList.add(name)
                }
            }
        }

        return fleetList
    }
}
