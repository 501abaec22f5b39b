/*
 * Groups static helpers with one shared instance that acts as both a resource encoder and a value
 * supplier. The static methods pass the request of each running or queued dispatcher call to the
 * interceptor, map a Kotlin class to its boxed Java class, clamp a double to an int, build a
 * coroutine scope, record suppressed exceptions and close streams while ignoring I/O errors. As an
 * encoder, the instance writes a GIF resource's source bytes to a file. As a supplier, it returns
 * the current flag value.
 */
package app.crop;

import android.content.res.Configuration;

import androidx.activity.p_2;

import com.synomex.trugoapp.R;

import app.evtetra.okhttp.EvtetraOkHttpInterceptor;

import collections.CollectionsKt;
import collections.ListsKt;

import connection.RealCall;

import context.CoroutineContext;

import coroutines2.CoroutineScope;
import coroutines2.Job;

import engine.Resource;

import flags.FlagProvider;
import flags.FlagValues;

import gif.GifDrawable;

import http.Call;
import http.Dispatcher;
import http.Request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jvm.ClassReference;

import load.EncodeStrategy;
import load.Options;
import load.ResourceEncoder;

import measurement.SupplierConfig;
import measurement.SupplierConfigs;
import measurement.ValueSupplier;

import platform.Platform;

import reflect.KotlinClass;

import scope.ContextScope;

import util.ByteBufferUtil;

public class CropUtils implements ResourceEncoder, ValueSupplier {
    public static final int[] UCROP_ATTRS = {R.attr.ucrop_aspect_ratio_x, R.attr.ucrop_aspect_ratio_y,
            R.attr.ucrop_circle_dimmed_layer, R.attr.ucrop_dimmed_color,
            R.attr.ucrop_frame_color, R.attr.ucrop_frame_stroke_size, R.attr.ucrop_grid_color,
            R.attr.ucrop_grid_column_count, R.attr.ucrop_grid_row_count,
            R.attr.ucrop_grid_stroke_size, R.attr.ucrop_show_frame, R.attr.ucrop_show_grid,
            R.attr.ucrop_show_oval_crop_frame};
    public static final int[] ARTV_RATIO_ATTRS = {
        R.attr.ucrop_artv_ratio_title,
        R.attr.ucrop_artv_ratio_x,
        R.attr.ucrop_artv_ratio_y};
    /**
     * The class has no instance fields, so this single object can serve every encode and get call.
     */
    public static final CropUtils INSTANCE = new CropUtils();

    public CropUtils() {
    }

    /**
     * Passes the request of every running call, then of every queued call,
     * of the dispatcher to the interceptor.
     */
    public static final void dispatchCalls(Dispatcher dispatcher) {
        List<Call> runningCalls;
        com.bumptech.glide.manager.b_2.m(dispatcher, "dispatcher");
        // Copies the calls while holding the dispatcher's monitor and releases it before calling
        // the interceptor, so no interceptor work runs under that lock.
        synchronized (dispatcher) {
            ArrayDeque runningSyncCalls = dispatcher.runningSyncCalls;
            ArrayDeque<RealCall.AsyncCall> runningAsyncCalls = dispatcher.runningAsyncCalls;
            // Presized to the deque's size, since an ArrayDeque is a collection; 10 is only the
            // fallback for non-collections.
            ArrayList mappedRunningCalls = new ArrayList(CollectionsKt.collectionSizeOrDefault(runningAsyncCalls, 10));
            for (RealCall.AsyncCall asyncCall : runningAsyncCalls) {
                mappedRunningCalls.add(asyncCall.getCall());
            }
            // Running synchronous calls come first, followed by the calls behind running async
            // entries; the read-only list cannot change while the loop below runs.
            runningCalls = Collections.unmodifiableList(ListsKt.plus(runningSyncCalls, mappedRunningCalls));
            com.bumptech.glide.manager.b_2.l(runningCalls, "Collections.unmodifiable\u2026yncCalls.map { it.call })");
        }
        // Each request goes to the shared interceptor's cancelRequest one at a time, outside the
        // lock.
        for (Call call : runningCalls) {
            EvtetraOkHttpInterceptor interceptor = EvtetraOkHttpInterceptor.instance;
            Request request = call.request();
            com.bumptech.glide.manager.b_2.l(request, "call.request()");
            interceptor.cancelRequest(request);
        }
        List<Call> queuedCalls;
        // Queued calls are gathered in a second lock section and handled only after every running
        // call.
        synchronized (dispatcher) {
            ArrayDeque<RealCall.AsyncCall> readyAsyncCalls = dispatcher.readyAsyncCalls;
            ArrayList mappedQueuedCalls = new ArrayList(CollectionsKt.collectionSizeOrDefault(readyAsyncCalls, 10));
            for (RealCall.AsyncCall asyncCall : readyAsyncCalls) {
                mappedQueuedCalls.add(asyncCall.getCall());
            }
            queuedCalls = Collections.unmodifiableList(mappedQueuedCalls);
            com.bumptech.glide.manager.b_2.l(queuedCalls, "Collections.unmodifiable\u2026yncCalls.map { it.call })");
        }
        for (Call call : queuedCalls) {
            EvtetraOkHttpInterceptor interceptor = EvtetraOkHttpInterceptor.instance;
            Request request = call.request();
            com.bumptech.glide.manager.b_2.l(request, "call.request()");
            interceptor.cancelRequest(request);
        }
    }

    /**
     * Passes the request of the call to the interceptor.
     */
    public static final void processCall(Call call) {
        com.bumptech.glide.manager.b_2.m(call, "call");
        EvtetraOkHttpInterceptor interceptor = EvtetraOkHttpInterceptor.instance;
        Request request = call.request();
        com.bumptech.glide.manager.b_2.l(request, "call.request()");
        interceptor.cancelRequest(request);
    }

    /**
     * Non-primitive classes are returned as they are; primitive ones are mapped by name to their
     * boxed class, e.g. int.class gives Integer.class and void.class gives Void.class. The cast
     * requires a ClassReference; any other KotlinClass throws ClassCastException.
     */
    public static final Class toWrapperClass(KotlinClass kClass) {
        com.bumptech.glide.manager.b_2.m(kClass, "<this>");
        Class jClass = ((ClassReference) kClass).getJavaClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        switch (name) {
            case "void":
                return Void.class;
            case "boolean":
                return Boolean.class;
            case "byte":
                return Byte.class;
            case "long":
                return Long.class;
            case "double":
                return Double.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "char":
                return Character.class;
            case "short":
                return Short.class;
        }
        return jClass;
    }

    /**
     * NaN is rejected, and out-of-range values clamp: 3e9 gives Integer.MAX_VALUE and -3e9 gives
     * Integer.MIN_VALUE, which also covers the infinities. Other values round half up through
     * Math.round, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static final int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > ((double) Integer.MAX_VALUE)) {
            return Integer.MAX_VALUE;
        }
        return value < ((double) Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    @Override
    public Object get() {
        SupplierConfig config = SupplierConfigs.DEFAULT;
        // Reads FlagProvider's supplier on every call and returns the value of the FlagValues it
        // yields; a supplier result of any other type throws ClassCastException.
        return ((FlagValues) FlagProvider.INSTANCE.supplier.get()).value();
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // Expects a Resource that holds a GifDrawable, otherwise the casts throw
        // ClassCastException. The read-only view has its own position, so writing it out does not
        // move the decoder's buffer.
        Resource resource = (Resource) obj;
        GifDrawable drawable = (GifDrawable) resource.get();
        try {
            ByteBufferUtil.toFile(drawable.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException ignored) {
            // An IOException is reported as false instead of propagating to the caller.
            return false;
        }
    }

    /**
     * Returns a scope for the context, adding a new job when the context has none.
     */
    public static final CoroutineScope createScope(CoroutineContext context) {
        return new ContextScope(context.get(Job.Key.INSTANCE) == null ? context.plus(p_2.d()) : context);
    }

    /**
     * Adds the specified exception to the list of exceptions that were
     * suppressed to deliver this exception.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        com.bumptech.glide.manager.b_2.m(throwable, "<this>");
        com.bumptech.glide.manager.b_2.m(exception, "exception");
        // A throwable cannot suppress itself, because Throwable.addSuppressed rejects that with
        // IllegalArgumentException, so the same instance is skipped.
        if (throwable != exception) {
            Platform.INSTANCE.addSuppressed(throwable, exception);
        }
    }

    /**
     * A null stream is ignored, and an IOException from close is swallowed, so a call in a finally
     * block cannot replace an earlier exception.
     */
    public static void closeQuietly(InputStream inputStream) {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Same behaviour as the InputStream overload: null is ignored and a failing close is
     * swallowed.
     */
    public static void closeQuietly(OutputStream outputStream) {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException ignored) {
        }
    }

    public CropUtils(boolean lineBreaks, Configuration config) {
    }

    /**
     * Adds a line to the point (lineBreaks, 0) on the given path.
     */
    public void drawLine(float lineBreaks, float config, float x, CropPath y) {
        y.lineTo(lineBreaks, 0.0f);
    }
}
