package widget.date.listener;

import com.synomex.trugoapp.view.widget.date.DefaultDateEditText;
import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout;

/**
 * A completed date before the minimum date marks the layout as failing: error background, no
 * message.
 */
public final class MinDateErrorListener implements DefaultDateEditText.OnMinDateErrorListener {
    public final DefaultDateInputLayout inputLayout;

    @Override
    public final void onMinDateError() {
        inputLayout.setError(null, false);
    }

    public MinDateErrorListener(DefaultDateInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
