/*
 * Shows a list of HamlatyObject companies and narrows it by the text typed into searchEd. The
 * presenter supplies the full list through bindCompanies, which keeps it in mCompanies and shows
 * it all. Each text change runs filter, which stores the text in mQuery and then applies
 * searchPredicate to mCompanies. Because the predicate reads mQuery, the query must be stored
 * before filtering.
 */
package sa.velverio.hmlaty.features.companysearch.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import java.util.ArrayList;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.features.companysearch.adapters.CompanyAdapter;
import sa.velverio.hmlaty.features.companysearch.presenters.CompanySearchPresenter;
import sa.velverio.hmlaty.features.companysearch.presenters.CompanySearchPresenterModel;
import sa.velverio.hmlaty.features.companysearch.view.CompanySearchView;
import sa.velverio.utilti.CollectionUtils;

public class CompanySearchFragment extends BaseFragment<CompanySearchPresenterModel, CompanySearchView, CompanySearchPresenter> implements CompanySearchView {
    @BindView(R.id.rv_companies)
    RecyclerView companiesRv;
    @BindView(R.id.ed_company)
    AppCompatEditText searchEd;
    @BindView(R.id.textView1)
    TextView textView1;

    private CompanyAdapter mAdapter;
    /**
     * The full unfiltered list, null until bindCompanies runs; filtering always starts from it, so
     * earlier queries never shrink later results.
     */
    private ArrayList<HamlatyObject> mCompanies;
    private String mQuery;
    // Matches companies whose Arabic, English or Urdu name contains the current query
    private CollectionUtils.Predicate<HamlatyObject> searchPredicate = p -> (!TextUtils.isEmpty(p.getNameAr()) && p.getNameAr().contains(mQuery) ||
            (!TextUtils.isEmpty(p.getNameEn()) && p.getNameEn().contains(mQuery)) || !TextUtils.isEmpty(p.getNameOrdo()) && p.getNameOrdo().contains(mQuery));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        seUpRv();

        // Both the search field and textView1 are hidden right after binding, so filter only runs
        // on text set in code.
        searchEd.setVisibility(View.GONE);
        textView1.setVisibility(View.GONE);

    }

    private void seUpRv() {
        // The adapter is created here, so bindCompanies and filter need onViewCreated to have run
        // first.
        mAdapter = new CompanyAdapter(getActivityContext());
        companiesRv.setAdapter(mAdapter);
    }

    @Override
    protected CompanySearchPresenter createPresenter() {
        return new CompanySearchPresenter();
    }

    @Override
    protected CompanySearchPresenterModel createPresentationModel() {
        return new CompanySearchPresenterModel();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_company_search;
    }

    @Override
    public void bindCompanies(ArrayList<HamlatyObject> companies) {
        mCompanies = companies;
        // The adapter gets the same list object the fragment keeps.
        mAdapter.setData(mCompanies);
    }

    @OnTextChanged(R.id.ed_company)
    void filter(CharSequence text) {
        // Text changes before the list arrives are ignored, and mQuery is left unchanged.
        if (mCompanies == null) {
            return;
        }
        mQuery = String.valueOf(text);
        // The matches are copied into a new list, so mCompanies itself is never altered.
        mAdapter.setData(new ArrayList<>(CollectionUtils.filter(mCompanies, searchPredicate)));

    }
}
