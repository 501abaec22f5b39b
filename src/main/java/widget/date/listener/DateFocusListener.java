/*
 * Resets a date input layout when it gains focus while showing a non-blank error text. Losing
 * focus or having no error does nothing.
 */
package widget.date.listener;

import android.view.View;

import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout;

import kotlin.text.StringsKt;

public final class DateFocusListener implements View.OnFocusChangeListener {
    public final DefaultDateInputLayout inputLayout;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DefaultDateInputLayout this$0 = inputLayout;
        int defaultFormat = DefaultDateInputLayout.DEFAULT_FORMAT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        String errorText = this$0.getErrorText();
        boolean noError = true;
        // Whitespace-only error text counts as no error, since isBlank treats it as blank.
        if (errorText != null && !StringsKt.isBlank(errorText)) {
            noError = false;
        }
        if (!noError && hasFocus) {
            this$0.reset();
        }
    }

    public DateFocusListener(DefaultDateInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
