package futures

import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.ResolvableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

internal class FutureAdapter<R>(private val source: Job) : ListenableFuture<R> {
	private val completer = ResolvableFuture.create<R>()

	init {
		// Mirror the job's outcome into the completer
		this.source.invokeOnCompletion {
			if (it == null) {
				// A job that finishes without error must already have set its result on the
				// completer; otherwise the completer is failed so waiting callers are released.
				if (!completer.isDone) {
					completer.setException(IllegalStateException("Job completed without setting a result"))
				}
			} else if (it is CancellationException) {
				completer.cancel(true)
			} else {
				// Failures are passed on as their cause when one exists, so callers see the
				// underlying error.
				completer.setException(it.cause ?: it)
			}
		}
	}

	override fun isDone(): Boolean = completer.isDone

	override fun isCancelled(): Boolean = completer.isCancelled

	override fun cancel(mayInterruptIfRunning: Boolean): Boolean = completer.cancel(mayInterruptIfRunning)

	override fun addListener(listener: Runnable?, executor: Executor?) {
		completer.addListener(listener, executor)
	}

	override fun get(): R {
		return completer.get();
	}

	override fun get(timeout: Long, unit: TimeUnit?): R {
		return completer.get(timeout, unit)
	}
}
