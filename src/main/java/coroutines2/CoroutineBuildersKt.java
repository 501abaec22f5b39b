/*
 * Starts coroutines in three ways: async creates a lazy or eager coroutine from a scope,
 * runBlocking starts one on the calling thread and runs an event loop there until it leaves its
 * pending state, and coroutineScope picks a scope, undispatched or dispatched coroutine depending
 * on how the combined context differs from the caller's. runBlocking and coroutineScope both build
 * their context through ContextUtils before choosing the coroutine.
 */
package coroutines2;

import coroutines.EmptyTaskContext;
import coroutines.Interceptor;
import coroutines.TaskContext;
import coroutines.TaskContinuation;

import functions.TwoArgFunction;

import internal.ScopeCoroutine;
import internal.ThreadContexts;

import java.util.concurrent.locks.LockSupport;

import jobstate.StateBoxes;

import scheduler.SharedScheduler;

public final class CoroutineBuildersKt {
    /**
     * The mask marks arguments left at their defaults. Bit value 1 passes EmptyTaskContext to
     * ContextUtils.newContext instead of null, and bit value 2 forces start to 1. For example,
     * mask 3 with start 2 still builds an EagerCoroutine because start becomes 1.
     */
    public static Job async(Scope scope, int start, TwoArgFunction block, int mask) {
        EmptyTaskContext emptyContext = (mask & 1) != 0 ? EmptyTaskContext.INSTANCE : null;
        if ((mask & 2) != 0) {
            start = 1;
        }
        TaskContext newContext = ContextUtils.newContext(scope, emptyContext);
        // A start of 0 is rejected by throwing before any coroutine exists. A start of 2 gives a
        // LazyCoroutine holding the block, any other value gives an EagerCoroutine, and the same
        // start value is handed to start().
        if (start == 0) {
            throw null;
        }
        AbstractCoroutine lazyDeferredCoroutine = start == 2 ? new LazyCoroutine(newContext, block) : new EagerCoroutine(newContext, true);
        lazyDeferredCoroutine.start(start, lazyDeferredCoroutine, block);
        return lazyDeferredCoroutine;
    }

    public static final <T> T runBlocking(TaskContext context, TwoArgFunction<? super Scope, ? super TaskContinuation<? super T>, ? extends Object> block) throws InterruptedException {
        Dispatcher eventLoop;
        TaskContext newContext;
        Thread currentThread = Thread.currentThread();
        Interceptor.Key key = Interceptor.Key.INSTANCE;
        Interceptor interceptor = context.get(key);
        // With no interceptor in context, the thread's loop from getEventLoop is added to the
        // context. With one, the context keeps its own interceptor and the loop is whatever
        // currentLoop holds for this thread, which may be null.
        if (interceptor == null) {
            ThreadEventLoops loops = ThreadEventLoops.INSTANCE;
            eventLoop = ThreadEventLoops.getEventLoop();
            TaskContext withLoop = context.plus(eventLoop);
            newContext = ContextUtils.merge(EmptyTaskContext.INSTANCE, withLoop, true);
            SharedScheduler scheduler = DefaultDispatchers.DEFAULT;
            // DefaultDispatchers.DEFAULT is added only while the merged context still has no
            // interceptor, so an interceptor already present is never replaced.
            if (newContext != scheduler && newContext.get(key) == null) {
                newContext = newContext.plus(scheduler);
            }
        } else {
            if (interceptor instanceof Dispatcher) {
                Dispatcher interceptorLoop = (Dispatcher) interceptor;
            }
            ThreadEventLoops loops = ThreadEventLoops.INSTANCE;
            eventLoop = ThreadEventLoops.currentLoop.get();
            newContext = ContextUtils.merge(EmptyTaskContext.INSTANCE, context, true);
            SharedScheduler scheduler = DefaultDispatchers.DEFAULT;
            if (newContext != scheduler && newContext.get(key) == null) {
                newContext = newContext.plus(scheduler);
            }
        }
        BlockingCoroutine blockingCoroutine = new BlockingCoroutine(newContext, currentThread, eventLoop);
        blockingCoroutine.start(1, blockingCoroutine, block);
        try {
            // The use count is raised inside try, so the finally block lowers it on every exit: a
            // returned result, a rethrown failure or an interruption.
            Dispatcher startLoop = blockingCoroutine.eventLoop;
            if (startLoop != null) {
                int classInit = Dispatcher.CLASS_INIT;
                startLoop.incrementUseCount(false);
            }
            // Run queued events on this thread until the coroutine completes
            while (!Thread.interrupted()) {
                Dispatcher currentLoop = blockingCoroutine.eventLoop;
                // processNextEvent supplies how long the thread parks before looping again. With
                // no loop the park time is Long.MAX_VALUE nanoseconds.
                long parkNanos = currentLoop != null ? currentLoop.processNextEvent() : Long.MAX_VALUE;
                if (!(blockingCoroutine.getState() instanceof PendingState)) {
                    Object state = StateBoxes.unbox(blockingCoroutine.getState());
                    FailedResult failure = state instanceof FailedResult ? (FailedResult) state : null;
                    if (failure != null) {
                        throw sneakyThrow(failure.cause);
                    }
                    return (T) state;
                }
                LockSupport.parkNanos(blockingCoroutine, parkNanos);
            }
            // The interrupt flag was consumed by Thread.interrupted, so the coroutine is cancelled
            // with this exception and the same exception is thrown to the caller.
            InterruptedException interruptedException = new InterruptedException();
            blockingCoroutine.cancelWith(interruptedException);
            throw interruptedException;
        } finally {
            Dispatcher endLoop = blockingCoroutine.eventLoop;
            if (endLoop != null) {
                int classInit = Dispatcher.CLASS_INIT;
                endLoop.decrementUseCount(false);
            }
        }
    }

    public static final <T> Object coroutineScope(TaskContext context, TwoArgFunction<? super Scope, ? super TaskContinuation<? super T>, ? extends Object> block, TaskContinuation<? super T> continuation) {
        Object result;
        TaskContext newContext;
        TaskContext oldContext = continuation.getContext();
        if (!ContextUtils.needsMerge(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = ContextUtils.merge(oldContext, context, false);
        }
        Job.Key2 key2 = Job.Key2.instance;
        Job job = newContext.get(key2);
        if (job != null) {
            androidx.activity.p_2.q(job);
        }
        // Only an unchanged context object gives a ScopeCoroutine. Otherwise the interceptors of
        // the new and old contexts decide between an undispatched coroutine run here and a
        // dispatched one whose result comes from getResult.
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine(newContext, continuation);
            result = androidx.activity.p_2.H(scopeCoroutine, scopeCoroutine, block);
        } else {
            Interceptor.Key key = Interceptor.Key.INSTANCE;
            // Same interceptor: run in place without dispatching
            if (com.bumptech.glide.manager.b_2.h(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(newContext, continuation);
                // The state returned by update is handed back to restore in finally, so the
                // thread's previous context values come back even if the block throws.
                Object oldState = ThreadContexts.update(newContext, null);
                try {
                    result = androidx.activity.p_2.H(undispatchedCoroutine, undispatchedCoroutine, block);
                } finally {
                    ThreadContexts.restore(newContext, oldState);
                }
            } else {
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine(newContext, continuation);
                androidx.activity.p_2.G(block, dispatchedCoroutine, dispatchedCoroutine);
                result = dispatchedCoroutine.getResult();
            }
        }
        return result;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
