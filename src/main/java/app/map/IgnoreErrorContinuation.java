/*
 * Ends a task chain with a null result whether the prior task succeeded or failed, so a failure is
 * not passed on to later steps.
 */
package app.map;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IgnoreErrorContinuation implements Continuation<Void, Object> {
    @Override
    public final Object then(Task<Void> task) throws Exception {
        // the failure is read and dropped
        if (!task.isSuccessful()) {
            task.getException();
        }
        return null;
    }
}
