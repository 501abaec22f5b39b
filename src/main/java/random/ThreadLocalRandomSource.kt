/*
 * Supplies the current thread's ThreadLocalRandom as the Random on every c() call.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import tj.a_2

internal class ThreadLocalRandomSource : a_2() {
    override fun c(): Random = ThreadLocalRandom.current()
}
