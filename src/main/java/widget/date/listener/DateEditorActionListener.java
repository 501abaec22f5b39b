/*
 * Handles editor actions for a date input layout. Enter or the "done" action hides the keyboard,
 * clears focus and reports the event as consumed.
 */
package widget.date.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.util.UiUtilsKt;

import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout;

public final class DateEditorActionListener implements TextView.OnEditorActionListener {
    public final DefaultDateInputLayout inputLayout;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        DefaultDateInputLayout dateInputLayout = this.inputLayout;
        int DEFAULT_FORMAT = DefaultDateInputLayout.DEFAULT_FORMAT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dateInputLayout, "this$0");
        boolean z = false;
        // 66 is the Enter key code, 6 is the "done" IME action
        if (keyEvent != null && keyEvent.getKeyCode() == 66 || actionId == 6) {
            Context context = dateInputLayout.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            UiUtilsKt.hideKeyboard(context, dateInputLayout);
            dateInputLayout.clearFocus();
            z = true;
        }
        return z;
    }

    public DateEditorActionListener(DefaultDateInputLayout dateInputLayout) {
        this.inputLayout = dateInputLayout;
    }
}
