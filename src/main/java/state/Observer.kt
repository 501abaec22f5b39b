/*
 * Describes an object that can report whether it is still valid and can be marked invalid.
 */
package state

interface Observer {
    fun isValid(): Boolean
    fun invalidate()
}
