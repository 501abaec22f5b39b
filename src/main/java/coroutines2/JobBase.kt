/*
 * Abstract job type with no members of its own; everything comes from JobSupport.
 */
package coroutines2

abstract class JobBase : JobSupport()
