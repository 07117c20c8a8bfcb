/*
 * Connects CompanySearchFragment's annotated fields to views in the inflated layout and forwards
 * text changes on ed_company to the fragment's filter method. The constructor looks up and assigns
 * companiesRv, searchEd and textView1, and attaches a TextWatcher. unbind undoes this: it nulls
 * the fields and removes the watcher, and it may run only once.
 */
package sa.velverio.hmlaty.features.companysearch.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class CompanySearchFragment_ViewBinding implements Unbinder {
    private CompanySearchFragment target;

    private View view7f090116;
    private TextWatcher view7f090116TextWatcher;

    public CompanySearchFragment_ViewBinding(final CompanySearchFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the view is missing or has the wrong type, and the message uses
        // the quoted field description.
        target.companiesRv = Utils.findRequiredViewAsType(source, R.id.rv_companies, "field 'companiesRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ed_company, "field 'searchEd' and method 'filter'");
        target.searchEd = Utils.castView(view, R.id.ed_company, "field 'searchEd'", AppCompatEditText.class);
        // The view and the watcher are kept so unbind can remove exactly this listener later.
        view7f090116 = view;
        view7f090116TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only onTextChanged is forwarded, and it fires on every edit, so filtering reruns
                // on each keystroke.
                target.filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090116TextWatcher);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanySearchFragment target = this.target;
        // A second call to unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companiesRv = null;
        target.searchEd = null;
        target.textView1 = null;

        ((TextView) view7f090116).removeTextChangedListener(view7f090116TextWatcher);
        view7f090116TextWatcher = null;
        view7f090116 = null;
    }
}
