package state

/**
 * The policy type of MutableState and of the three policy objects beside it.
 */
interface SnapshotMutationPolicy<T>
