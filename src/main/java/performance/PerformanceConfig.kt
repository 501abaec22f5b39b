/*
 * Holds fixed monitoring settings: a three-second timeout and a sample count of fifteen.
 */
package performance

class PerformanceConfig {
    val timeoutMillis: Long = 3_000L
    val sampleCount: Int = 15
}
