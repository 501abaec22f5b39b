/*
 * Describes a "no match" message row for an Epoxy list: it creates a NoMatchRowView and hands it a
 * required text. setNoMatchAckText2 rejects null and marks bit 0, which c() checks after adding
 * the model to the controller. e() sets the text on the view, f() sets it only when it differs
 * from a previous NoMatchRowModel, and a() copies the view's stored text into its tvMsg TextView.
 * equals and hashCode include the text.
 */
package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.t_2;

import java.util.BitSet;

public final class NoMatchRowModel extends p_2 implements t_2, NoMatchRowModelBuilder {

    /**
     * Bit 0 records a setNoMatchAckText2 call.
     */
    public final BitSet assignedFields = new BitSet(1);

    public String noMatchAckText;

    @Override
    public final void b(Object object, int position) {
        t("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void c(com.airbnb.epoxy.l_2 controller) {
        controller.addInternal(this);
        d(controller);
        // Thrown after addInternal and d have run, so the model is already added when this fails.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setNoMatchAckText");
        }
    }

    @Override
    public final void e(Object object) {
        ((NoMatchRowView) object).setNoMatchAckText(noMatchAckText);
    }

    @Override
    public final void f(Object o, p_2 previousModel) {
        NoMatchRowView object = (NoMatchRowView) o;
        if (!(previousModel instanceof NoMatchRowModel)) {
            object.setNoMatchAckText(noMatchAckText);
            return;
        }
        NoMatchRowModel that = (NoMatchRowModel) previousModel;
        // Null-safe comparison; an unchanged text means no setter call on the view.
        if (noMatchAckText != null ? !noMatchAckText.equals(that.noMatchAckText) : that.noMatchAckText != null) {
            object.setNoMatchAckText(noMatchAckText);
        }
    }

    @Override
    public final void a(Object o, int position) {
        NoMatchRowView object = (NoMatchRowView) o;
        t("The model was changed during the bind call.", position);
        // The text shown comes from the view's own noMatchAckText field, set earlier by e() or
        // f(), not from this model.
        TextView tvMsg = object.binding.tvMsg;
        com.bumptech.glide.manager.b_2.l(tvMsg, "binding.tvMsg");
        String str = object.noMatchAckText;
        if (str != null) {
            tvMsg.setText(str);
        } else {
            com.bumptech.glide.manager.b_2.u("noMatchAckText");
            // throw null raises a NullPointerException when the view's text was never set.
            throw null;
        }
    }

    @Override
    public final View h(ViewGroup parent) {
        // Full-width, content-height row built in code, as in the other row models.
        View view = new NoMatchRowView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        return totalSpanCount;
    }

    @Override
    public final p_2 l(long id) {
        super.l(id);
        return this;
    }

    public final NoMatchRowModelBuilder withNoResultAck() {
        // Passes the fixed string "noResultAck" to m and returns this for chaining.
        m("noResultAck");
        return this;
    }

    public final NoMatchRowModelBuilder setNoMatchAckText2(String noMatchAckText) {
        // Rejecting null here keeps the text non-null for c() and for the tvMsg binding in a().
        if (noMatchAckText == null) {
            throw new IllegalArgumentException("noMatchAckText cannot be null");
        }
        assignedFields.set(0);
        p();
        this.noMatchAckText = noMatchAckText;
        return this;
    }

    @Override
    public final void s(Object object) {
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // Text hash enters last, after four zero terms that only multiply by 31.
        result = 31 * result + (noMatchAckText != null ? noMatchAckText.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoMatchRowModel)) return false;
        if (!super.equals(o)) return false;

        NoMatchRowModel that = (NoMatchRowModel) o;

        // Texts are compared by content with String.equals, and two null texts count as equal.
        if (noMatchAckText != null ? !noMatchAckText.equals(that.noMatchAckText) : that.noMatchAckText != null)
            return false;

        return true;
    }

    @Override
    public final String toString() {
        return "NoMatchRowModel_{" +
                "noMatchAckText_String=" + noMatchAckText +
                "}" + super.toString();
    }
}
