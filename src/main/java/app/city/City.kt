/*
 * City code and name, with a transient selection flag that serializers skip.
 */
package app.city

data class City(val cityCode: Int, val cityName: String, @Transient var isSelected: Boolean = false)
