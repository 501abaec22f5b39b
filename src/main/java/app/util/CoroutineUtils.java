/*
 * Gathers static helpers around one singleton that also acts as a ValueSource. resumeCancellable
 * resumes a continuation in one of four ways: directly, through its dispatcher, on an unconfined
 * event loop, or inline on the current thread's loop, which is then drained. The reflection
 * helpers return null instead of throwing, and classExists builds on loadClass.
 */
package app.util;

import android.text.TextUtils;

import androidx.activity.p_2;

import colors.ColorUtil;

import com.bumptech.glide.manager.b_2;

import continuations.Continuation;
import continuations.CoroutineContext;

import coroutines.CompletedExceptionally;
import coroutines.CoroutineDispatcher;
import coroutines2.Dispatcher;
import coroutines2.Job;
import coroutines.ScopedContext;
import coroutines.ThreadLocalEventLoop;
import coroutines.Undispatched;

import functions.Callback;

import internals.DispatchedCont;
import internals.Symbol;
import internals.ThreadContext;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

import logging.Log;

import services.AppServices;

import support.Registry;
import support.ValueHolder;
import support.ValueSource;

public final class CoroutineUtils implements ValueSource {
    public static final Symbol UNDEFINED_MARKER = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED_MARKER = new Symbol("REUSABLE_CLAIMED");
    public static final CoroutineUtils INSTANCE = new CoroutineUtils();
    /**
     * One zero-length array shared by callers instead of allocating new empty arrays.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * Continuations that are not DispatchedCont are resumed with t at once, and function1 is never
     * applied.
     */
    public static final void resumeCancellable(Continuation continuation, Object t, Callback function1) {
        if (!(continuation instanceof DispatchedCont)) {
            continuation.resumeWith(t);
            return;
        }
        DispatchedCont dispatchedCont = (DispatchedCont) continuation;
        Object transform = ColorUtil.transform(t, function1);
        CoroutineDispatcher dispatcher = dispatchedCont.dispatcher;
        dispatchedCont.getContext();
        // The transformed value and resume mode 1 are stored on the continuation before it is
        // handed to dispatch, instead of running here.
        if (dispatcher.isDispatchNeeded()) {
            dispatchedCont.state = transform;
            dispatchedCont.resumeMode = 1;
            dispatchedCont.dispatcher.dispatch(dispatchedCont.getContext(), dispatchedCont);
            return;
        }
        ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
        Dispatcher eventLoop = ThreadLocalEventLoop.currentEventLoop();
        // An unconfined loop gets the same stored state but queues the continuation rather than
        // running it nested.
        if (eventLoop.isUnconfined()) {
            dispatchedCont.state = transform;
            dispatchedCont.resumeMode = 1;
            eventLoop.dispatchUnconfined(dispatchedCont);
            return;
        }
        // The inline path raises the use count first and lowers it on both the normal and the
        // failing path, so the loop stays marked in use while the continuation runs.
        eventLoop.incrementUseCount(true);
        try {
            Job job = dispatchedCont.getContext().get(Job.Key.instance);
            boolean z = false;
            // A cancelled Job takes precedence over t: a CompletedExceptionally value gets its
            // onCancellation callback, and the continuation is resumed from the job's exception.
            if (job != null && job.isCancelled()) {
                z = true;
            }
            if (z) {
                CancellationException cancellationException = job.getCancellationException();
                if (transform instanceof CompletedExceptionally) {
                    ((CompletedExceptionally) transform).onCancellation.invoke(cancellationException);
                }
                dispatchedCont.resumeWith(p_2.m(cancellationException));
            } else {
                Continuation continuation2 = dispatchedCont.continuation;
                Object obj = dispatchedCont.countOrElement;
                CoroutineContext context = continuation2.getContext();
                // Thread-context elements are installed for the inner resume and restored in
                // finally, unless an undispatched wrapper says not to restore.
                Object updateThreadContext = ThreadContext.updateThreadContext(context, obj);
                ScopedContext undispatchedCoroutine = updateThreadContext != ThreadContext.NO_THREAD_ELEMENTS ? Undispatched.create(continuation2, context, updateThreadContext) : null;
                try {
                    // The inner continuation receives the original t, not the transformed value.
                    dispatchedCont.continuation.resumeWith(t);
                } finally {
                    if (undispatchedCoroutine == null || undispatchedCoroutine.shouldRestore()) {
                        ThreadContext.restoreThreadContext(context, updateThreadContext);
                    }
                }
            }
            // Runs queued events until processNextEvent reports none left.
            do {
            } while (eventLoop.processNextEvent());
        } catch (Throwable th) {
            // A throwable from the inline run goes to resumeWithException; if that also throws,
            // the count is lowered before rethrowing.
            try {
                dispatchedCont.resumeWithException(th, null);
            } catch (Throwable th2) {
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    @Override // support.ValueSource
    public Object currentValue() {
        ValueHolder holder = Registry.holder;
        // Returns the AppServices count, cast to int and boxed.
        return Integer.valueOf((int) AppServices.instance.get().getCount());
    }

    /**
     * Returns null, after logging the name, when the class cannot be found or linked.
     */
    public static Class loadClass(String className) {
        Class cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            Log.log("ReflectionUtils", "className not found:" + className);
        }
        return cls;
    }

    /**
     * Finds public methods, inherited ones included; returns null for a null class, an empty name,
     * or no matching signature.
     */
    public static Method getMethodOrNull(Class cls, String methodName, Class... paramTypes) {
        Method method = null;
        if (cls != null && !TextUtils.isEmpty(methodName)) {
            try {
                method = cls.getMethod(methodName, paramTypes);
            } catch (NoSuchMethodException e) {
                Log.log("ReflectionUtils", "getMethod NoSuchMethodException");
            }
        }
        return method;
    }

    public static boolean classExists(String className) {
        return loadClass(className) != null;
    }

    /**
     * True only when both b_2.h calls, with "GET" and with "HEAD", return false.
     */
    public static final boolean methodAllowsBody(String method) {
        b_2.m(method, "method");
        return !b_2.h(method, "GET") && !b_2.h(method, "HEAD");
    }

    public static final void fail() {
        b_2.m(null, "arg0");
        throw null;
    }

    public String getText() {
        throw null;
    }
}
