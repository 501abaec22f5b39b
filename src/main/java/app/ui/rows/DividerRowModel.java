/*
 * Describes a divider row for an Epoxy list: h() creates a FragmentContract view, and since the
 * model has no properties, binding and clearing do nothing to the view. withPreferredDivider
 * passes a fixed string to m and returns the model for chaining. equals and hashCode rely only on
 * the superclass, so any two such models with equal superclass state are equal.
 */
package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.t_2;

public final class DividerRowModel extends p_2 implements t_2, DividerRowModelBuilder {

    @Override
    public final void b(Object object, int position) {
        t("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void c(com.airbnb.epoxy.l_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(Object object) {
    }

    @Override
    public final void f(Object object, p_2 previousModel) {
        // There are no fields to compare, so no view update follows the cast.
        if (previousModel instanceof DividerRowModel) {
            DividerRowModel that = (DividerRowModel) previousModel;
        }
    }

    @Override
    public final void a(Object object, int position) {
        t("The model was changed during the bind call.", position);
    }

    @Override
    public final View h(ViewGroup parent) {
        // The divider view is built in code; the -1/-2 layout params make it full width and
        // content height.
        View view = new FragmentContract(parent.getContext());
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

    public final DividerRowModelBuilder withPreferredDivider() {
        // Every call passes the same fixed string, "preferred-divider".
        m("preferred-divider");
        return this;
    }

    @Override
    public final void s(Object object) {
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // With no fields, the result is the superclass hash times 31^4, that is times 923521.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DividerRowModel)) return false;
        if (!super.equals(o)) return false;

        // No fields of its own to compare once the superclass agrees.
        return true;
    }

    @Override
    public final String toString() {
        return "DividerRowModel_{" +
                "}" + super.toString();
    }
}
