/*
 * Carries a station list reply and reorders it so that at most three favourites come first,
 * followed by every non-favourite station.
 */
package com.synomex.trugoapp.model.response

import com.synomex.trugoapp.model.entity.Station
import base.BaseResponse

class StationListResponse: BaseResponse() {

    var station_geodata: String? = null
        private set

    var stations: List<Station>? = null
        private set

    val sortedList: MutableList<Station>
        get() {
            val favouriteList = stations?.filter { it.is_favourite == true }
            val simpleList = stations?.filter { it.is_favourite == false }

            // Keeps the first three favourites in server order and drops any others. For example,
            // five favourites and two others yield a five-item list: three favourites, then two
            // others. A new list is built on each read, and null stations give an empty list.
            val standardList = mutableListOf<Station>()

            for (i in 0 until 3) {
                if (favouriteList?.size != null && i < favouriteList.size) {
                    standardList.add(favouriteList[i])
                }
            }
            simpleList?.let { standardList.addAll(it) }

            return standardList
        }
}
