/*
 * Describes one country row for an Epoxy list: it creates a CountryRowView and pushes a country, a
 * row config and an optional click callback into it. The setters mark bits in assignedFields, and
 * c() adds the model to the controller and then throws if country or rowConfig was never set. e()
 * binds all three values, f() pushes only those that differ from a previous CountryRowModel, a()
 * then calls applyProps, and s() clears the click callback. equals and hashCode compare country
 * and rowConfig by value but the callback only by whether it is present.
 */
package app.ui.rows;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.t_2;

import config.CountryRowConfig;
import core.Unit;
import countries.Country;
import functions.Callback;

import java.util.BitSet;

public final class CountryRowModel extends p_2 implements t_2, CountryRowModelBuilder {

    /**
     * Bit 0 records a setCountry call and bit 1 a setRowConfig call; c() reads both.
     */
    public final BitSet assignedFields = new BitSet(3);

    public Country country;

    public CountryRowConfig rowConfig;

    /**
     * Optional: null by default and never checked in c().
     */
    public Callback<? super Country, Unit> clickListener = null;

    @Override
    public final void b(Object object, int position) {
        t("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void c(com.airbnb.epoxy.l_2 controller) {
        controller.addInternal(this);
        d(controller);
        // These checks run only after addInternal and d, so a missing value throws after the model
        // has already been added.
        if (!assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setCountry");
        }
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for setRowConfig");
        }
    }

    @Override
    public final void e(Object o) {
        CountryRowView object = (CountryRowView) o;
        object.setCountry(country);
        object.setRowConfig(rowConfig);
        object.setOnRowClick(clickListener);
    }

    @Override
    public final void f(Object o, p_2 previousModel) {
        CountryRowView object = (CountryRowView) o;
        if (!(previousModel instanceof CountryRowModel)) {
            object.setCountry(country);
            object.setRowConfig(rowConfig);
            object.setOnRowClick(clickListener);
            return;
        }
        CountryRowModel that = (CountryRowModel) previousModel;
        // Null-safe: two null countries count as equal, so the setter is skipped.
        if (country != null ? !country.equals(that.country) : that.country != null) {
            object.setCountry(country);
        }
        if (rowConfig != null ? !rowConfig.equals(that.rowConfig) : that.rowConfig != null) {
            object.setRowConfig(rowConfig);
        }
        // The callback is compared only by presence, so swapping one non-null callback for another
        // does not call setOnRowClick here.
        if ((clickListener == null) != (that.clickListener == null)) {
            object.setOnRowClick(clickListener);
        }
    }

    @Override
    public final void a(Object o, int position) {
        CountryRowView object = (CountryRowView) o;
        t("The model was changed during the bind call.", position);
        // Called after the properties have been set by e() or f().
        object.applyProps();
    }

    @Override
    public final View h(ViewGroup parent) {
        View view = new CountryRowView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the width and wraps its
        // content height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final int i() {
        // The view is built in code by h(), so there is no layout resource id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int totalSpanCount) {
        // Returning the total span count makes the row take a full line in a grid.
        return totalSpanCount;
    }

    @Override
    public final p_2 l(long id) {
        super.l(id);
        return this;
    }

    /**
     * Unlike setRowConfig, null is accepted here and still sets bit 0, so c() will not throw for a
     * null country.
     */
    public final CountryRowModelBuilder setCountry(Country country) {
        assignedFields.set(0);
        p();
        this.country = country;
        return this;
    }

    public final CountryRowModelBuilder setRowConfig(CountryRowConfig rowConfig) {
        if (rowConfig == null) {
            throw new IllegalArgumentException("rowConfig cannot be null");
        }
        assignedFields.set(1);
        p();
        this.rowConfig = rowConfig;
        return this;
    }

    public final CountryRowModelBuilder setClickListener(Callback listener) {
        p();
        this.clickListener = listener;
        return this;
    }

    @Override
    public final void s(Object o) {
        CountryRowView object = (CountryRowView) o;
        // Clears the callback so the view holds no listener after this call.
        object.setOnRowClick(null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Four zero terms add no field; each only multiplies the running hash by 31.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (rowConfig != null ? rowConfig.hashCode() : 0);
        // Contributes 1 or 0, matching equals, which checks only whether a callback is present.
        result = 31 * result + ((clickListener != null ? 1 : 0));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CountryRowModel)) return false;
        if (!super.equals(o)) return false;

        CountryRowModel that = (CountryRowModel) o;

        if (country != null ? !country.equals(that.country) : that.country != null)
            return false;
        if (rowConfig != null ? !rowConfig.equals(that.rowConfig) : that.rowConfig != null)
            return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;

        return true;
    }

    @Override
    public final String toString() {
        // The click callback is left out of the text.
        return "CountryRowModel_{" +
                "country_CPCountry=" + country +
                ", rowConfig_CPRowConfig=" + rowConfig +
                "}" + super.toString();
    }
}
