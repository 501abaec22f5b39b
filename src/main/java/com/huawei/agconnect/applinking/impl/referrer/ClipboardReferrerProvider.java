/*
 * Reads the first text item of the system clipboard as a referrer and retries while the clipboard
 * is empty. getCustomReferrer resets the retry counter, posts a first read with no delay, and
 * attaches a ClipboardCallback. Each empty result posts another delayed read with the same
 * callback until the configured retry count is used up; then an AppLinkingException with code 105
 * is passed to the task source. retryCount and callback are instance state, so a second
 * getCustomReferrer call on the same provider replaces them.
 */
package com.huawei.agconnect.applinking.impl.referrer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.agconnect.applinking.AppLinkingConfig;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;

import ec.e_2;
import ec.h_2;
import ec.i_2;

import java.lang.ref.WeakReference;

public class ClipboardReferrerProvider implements ReferrerProvider {

    private int retryCount;
    private ClipboardCallback callback;

    public class ClipboardCallback implements e_2<String> {
        /**
         * Held weakly so a pending retry does not keep the caller's context alive. If the context
         * has been collected, the retry read gets null and produces no text.
         */
        private final WeakReference<Context> contextRef;
        private final i_2<String> taskSource;

        public ClipboardCallback(Context context, i_2<String> taskSource) {
            this.contextRef = new WeakReference<Context>(context);
            this.taskSource = taskSource;
        }

        @Override
        public void onComplete(h_2<String> task) {
            String result = task.i();
            if (TextUtils.isEmpty(result)) {
                // With a retry limit of 2, the counter goes 0→1→2, so there is one initial read
                // plus at most two retries; the third empty result takes the 105 branch.
                if (retryCount < AppLinkingConfig.getInstance().getClipboardRetryTimes()) {
                    // Attaches the callback field, which getCustomReferrer set to this object
                    // unless a later call has replaced it. The counter is incremented after the
                    // retry is posted, and the retry can only run on a later Looper pass.
                    readClipboardDelayed(contextRef.get(), AppLinkingConfig.getInstance().getClipboardRetryDelayMillis()).b(callback);
                    retryCount++;
                } else {
                    taskSource.a(new AppLinkingException("clipboard empty", 105));
                }
            } else {
                taskSource.b(result);
            }
        }
    }

    private h_2<String> readClipboardDelayed(final Context context, long delayedMillis) {
        final i_2<String> source = new i_2<>();
        // new Handler() binds to the calling thread's Looper, so getCustomReferrer must be called
        // on a thread that has one. Every read then runs on that same thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                source.b(readClipboardText(context));
            }
        }, delayedMillis);
        return source.a;
    }

    @Override
    public h_2<String> getCustomReferrer(Context context) {
        i_2<String> taskSource = new i_2<>();
        retryCount = 0;
        callback = new ClipboardCallback(context, taskSource);
        h_2<String> task = readClipboardDelayed(context, 0);
        task.b(callback);
        return taskSource.a;
    }

    private String readClipboardText(Context context) {
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        ClipboardManager clipboardManager = (ClipboardManager) applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            return null;
        }
        // Only the first clip item is checked; a missing item, non-text content or empty text all
        // count as no result.
        if (clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                String textResult = item.getText() == null ? null : item.getText().toString();
                if (!TextUtils.isEmpty(textResult)) {
                    return textResult;
                }
            }
        }
        return null;
    }
}
