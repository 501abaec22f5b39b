/*
 * Moves the cursor to the end of the date edit text on each click, so typing continues after the
 * existing text.
 */
package widget.date.listener;

import android.view.View;

import com.synomex.trugoapp.view.widget.date.DefaultDateEditText;

public final class SelectEndOnClickListener implements View.OnClickListener {
    public final DefaultDateEditText editText;

    @Override
    public final void onClick(View view) {
        DefaultDateEditText this$0 = editText;
        int classInit = DefaultDateEditText.CLASS_INIT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        CharSequence text = this$0.getText();
        // A null text gives position 0.
        this$0.setSelection(text != null ? text.length() : 0);
    }

    public SelectEndOnClickListener(DefaultDateEditText editText) {
        this.editText = editText;
    }
}
