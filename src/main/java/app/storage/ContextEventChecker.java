/*
 * One callback object holding two captured values, cast to different types by each entry point:
 * apply reports whether any event row exists for a transport context, e passes an Intent to a
 * service, and onComplete forwards a finished task to HaBridge. The constructor stores source
 * first and contextRecord second, and these must match the casts of whichever method will run.
 */
package app.storage;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.agconnect.common.api.HaBridge;
import com.huawei.agconnect.common.api.HaSyncCallBack;

public final class ContextEventChecker implements b0_2.a_2, d8.d_2, ec.e_2 {
    public final Object contextRecord;
    public final Object source;

    @Override
    public final Object apply(Object o) {
        b0_2 store = (b0_2) this.source;
        v5.q_2 transportContext = (v5.q_2) this.contextRecord;
        Long contextId = store.m((SQLiteDatabase) o, transportContext);
        // A context with no stored id yields FALSE without querying; otherwise the LIMIT 1 query
        // plus CURSOR_ADVANCER makes the first moveToNext the answer.
        return contextId == null ? Boolean.FALSE
                : (Boolean) b0_2.H(store.k()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                ContextQueryFunction.CURSOR_ADVANCER);
    }

    @Override
    public final void e(d8.h_2 task) {
        ma.i_2 service = (ma.i_2) this.source;
        Intent intent = (Intent) this.contextRecord;
        int serviceField = ma.i_2.f;
        service.a(intent);
    }

    public ContextEventChecker(Object obj, Object obj2) {
        this.source = obj;
        this.contextRecord = obj2;
    }

    @Override
    public final void onComplete(ec.h_2 task) {
        HaBridge.a((HaBridge) this.source, (HaSyncCallBack) this.contextRecord, task);
    }
}
