/*
 * When enabled, each call builds a ControllerTask from the controller and the settings provider.
 * It hands that task to the controller's background executor, wrapped with a fresh
 * TaskCompletionSource, and returns null at once without waiting. When disabled, call does
 * nothing.
 */
package app.map;

import core.Controller;
import core.ControllerTask;
import core.ExecutorUtils;
import core.TaskRunnable;

import settings.SettingsProvider;

import tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DeferredExecutor implements Callable {
    public final boolean enabled;
    public final Controller manager;
    public final SettingsProvider callback;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        if (this.enabled) {
            Controller deferredManager = this.manager;
            SettingsProvider settingsProvider = this.callback;
            Executor executor = deferredManager.backgroundExecutor;
            ControllerTask controllerTask = new ControllerTask(deferredManager, settingsProvider);
            ExecutorService executorService = ExecutorUtils.defaultExecutor;
            // The completion source stays inside the runnable and call returns null, so its caller
            // cannot wait on this work.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            executor.execute(new TaskRunnable(controllerTask, taskCompletionSource));
        }
        return null;
    }

    public DeferredExecutor(boolean enabled, Controller manager, SettingsProvider callback) {
        this.enabled = enabled;
        this.manager = manager;
        this.callback = callback;
    }
}
