/*
 * A two-slot callback whose fields are cast per entry point. apply, run against a database, loads
 * up to a configured number of events for a transport context, fills leftover room from the
 * context's other priorities, then merges each event's stored metadata rows into it. a may
 * re-route an Intent when a task result is 402, c settles a task source with an error or a result,
 * and onComplete forwards to HaBridge.e.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.huawei.agconnect.common.api.HaBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public final class EventTaskHandler implements b0_2.a_2, d8.b_2, s5.h_2, ec.e_2 {
    public final Object payload;
    public final Object source;

    @Override
    public Object apply(Object o) {
        b0_2 store = (b0_2) this.source;
        v5.q_2 transportContext = (v5.q_2) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) o;
        // The first load uses the context's own priority and the full limit from store.d.c().
        List<PersistedEvent> events = store.v(database, transportContext, store.d.c());
        // Other priorities are tried in values() order and each is asked only for the room left.
        // With a limit of 50 and 30 loaded first, the next priority may add 20, and the loop stops
        // once the total reaches the limit.
        for (s5.d_2 priority : s5.d_2.values()) {
            if (priority != transportContext.d()) {
                int limit = store.d.c();
                ArrayList<PersistedEvent> loaded = (ArrayList) events;
                int remaining = limit - loaded.size();
                if (remaining <= 0) {
                    break;
                }
                loaded.addAll(store.v(database, transportContext.e(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds a literal id list such as event_id IN (4,7,9) from the loaded events, so one
        // query covers them all.
        StringBuilder builder = new StringBuilder("event_id IN (");
        ArrayList<PersistedEvent> loaded = (ArrayList) events;
        for (int i = 0; i < loaded.size(); i++) {
            builder.append(loaded.get(i).getEventId());
            if (i < loaded.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        // The a0_2 mapper fills map from event id to a set of name/value entries.
        b0_2.H(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null,
                null, null, null), new a0_2(map));
        // Rebuild every event that has stored metadata entries.
        ListIterator<PersistedEvent> iterator = loaded.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = iterator.next();
            if (!map.containsKey(event.getEventId())) {
                continue;
            }
            // Metadata is added on a builder taken from the event's data, and iterator.set
            // replaces the entry with a new b_2 that keeps the same id and context in the same
            // list position.
            v5.m_2.a_2 eventBuilder = event.getMetadata().j();
            for (b0_2.b_2 metadata : (Set<b0_2.b_2>) map.get(event.getEventId())) {
                eventBuilder.b(metadata.a, metadata.b);
            }
            iterator.set(new b_2(event.getEventId(), event.getTransportContext(), eventBuilder.c()));
        }
        // events and loaded are the same list, so the replacements made above are part of what is
        // returned.
        return events;
    }

    @Override
    public Object a(d8.h_2 task) {
        Context context = (Context) this.source;
        Intent intent = (Intent) this.payload;
        Object processorField = ma.k.c;
        // The Intent goes through ma.k.a only when e7.e_2.a() holds and the task's Integer result
        // is 402; otherwise the original task is passed on unchanged.
        return e7.e_2.a() && ((Integer) task.getResult()).intValue() == 402
                ? ma.k.a(context, intent).continueWith(Runnable::run, t5.b_2.c) : task;
    }

    @Override
    public void c(Exception error) {
        d8.i_2 taskSource = (d8.i_2) this.source;
        n9.z_2 result = (n9.z_2) this.payload;
        // A non-null error takes precedence, and the result is delivered only when error is null.
        if (error != null) {
            taskSource.c(error);
        } else {
            taskSource.d(result);
        }
    }

    public EventTaskHandler(Object obj, Object obj2) {
        this.source = obj;
        this.payload = obj2;
    }

    @Override
    public void onComplete(ec.h_2 task) {
        HaBridge.e((String) this.source, (Bundle) this.payload, task);
    }
}
