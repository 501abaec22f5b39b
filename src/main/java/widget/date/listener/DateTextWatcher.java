package widget.date.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout;

/**
 * Keeps the layout's stored text in step with the date field, so getText returns what was typed.
 */
public final class DateTextWatcher implements TextWatcher {
    public final DefaultDateInputLayout inputLayout;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        inputLayout.setRawText(s != null ? s.toString() : "");
    }

    public DateTextWatcher(DefaultDateInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
