package app.util;

import android.util.Log;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's own helpers. The library code that stood beside them is in AppUtilsLeftovers.java,
 * which is not built.
 */
public class AppUtils {

    /** Runs action on a copy of the items, so a listener may unregister while it runs. */
    public static final <T> void forEachItem(Iterable<? extends T> iterable, Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        for (T obj : CollectionsKt.toList(iterable)) {
            action.invoke(obj);
        }
    }

    /** Debug log of the API layer. */
    public static void log(String message) {
        Log.d("AppUtils", message);
    }
}
