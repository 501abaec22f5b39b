/*
 * Holds optional names describing the current activity and fragment screens, each defaulting to
 * null so any subset can be set.
 */
package app.fragmentdata

data class FragmentActivityViewDataModel(
    val activityClassName: String? = null,
    val activityLocalPathName: String? = null,
    val customActivityScreenName: String? = null,
    val fragmentClassName: String? = null,
    val fragmentLocalPathName: String? = null,
    val customFragmentScreenName: String? = null,
    val activeFragmentList: String? = null,
    val fragmentHierarchyType: String? = null
) {

}
