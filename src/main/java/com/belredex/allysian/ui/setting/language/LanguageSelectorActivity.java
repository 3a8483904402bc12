/*
 * Lists the languages fetched from the server, lets the user filter them by name, and sends a
 * chosen language to the server as the user's new setting. The activity is the view of
 * LanguageSelectorPresenter. The presenter drives the inline spinner while the list loads and the
 * progress dialog while an update runs. The presenter reports back through the
 * LanguageSelectorView callbacks. A tap on a row comes in from LanguagesAdapter through
 * onSelectLanguage. That handler stores the choice locally and asks the presenter to update. Once
 * the server accepts, the change-language dialog opens.
 */
package com.belredex.allysian.ui.setting.language;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Language;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.FileUtils;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectorActivity extends BaseActivity implements
        LanguagesAdapter.OnSelectLanguageListener,
        LanguageSelectorPresenter.LanguageSelectorView {

    @BindView(R.id.recyclerLangguage)
    RecyclerView recyclerLangguage;
    @BindView(R.id.pgLanguages)
    ProgressBar pgLanguages;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.lnSearch)
    LinearLayout lnSearch;
    @BindView(R.id.lnEdiText)
    LinearLayout lnEdiText;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    private LanguagesAdapter languagesAdapter;
    /**
     * The full list from the last successful load. The search filter always reads this list, never
     * the adapter's filtered contents, so widening a query brings back rows that an earlier,
     * narrower query dropped.
     */
    private List<Language> languageItems = new ArrayList<>();
    private LanguageSelectorPresenter languageSelectorPresenter;
    private ProgressDialog loadingDialog;

    /**
     * Code of the language most recently sent for update, handed to the confirmation dialog once
     * the server accepts it.
     */
    private String languageCode = "";
    private boolean clickSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selector);
        // Must run before the listener is set below, because it creates the adapter that receives
        // the listener.
        setupRecyclerView();
        edtSearch.setBackgroundResource(R.drawable.bg_white_radius);
        lnSearch.setBackgroundResource(R.drawable.bg_white_radius);
        languageSelectorPresenter = new LanguageSelectorPresenter();
        languageSelectorPresenter.bindView(this);
        // Shows the spinner, then fills the list through showSuccessfulUI or clears the spinner
        // through showErrorLoadingUI.
        languageSelectorPresenter.getLanguages();
        languagesAdapter.setOnSelectLanguageListener(this);
        // Built once here and reused for every update request.
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.message_wait_updating_change));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds the visible list on every keystroke with a case-insensitive substring
                // match on the title, so "ENG" keeps a row titled "English". An empty query
                // matches every title, which restores the full list.
                List<Language> listSearch = new ArrayList<>();
                for (Language language : languageItems) {
                    if (language.title.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        listSearch.add(language);
                    }
                }
                languagesAdapter.setDataSource(listSearch);
                languagesAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerLangguage.setLayoutManager(layoutManager);
        languagesAdapter = new LanguagesAdapter(getLayoutInflater());
        languagesAdapter.setCurrentLanguageCode(FileUtils.getCurrentLanguageCode(this));
        recyclerLangguage.setAdapter(languagesAdapter);
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.lnSearch)
    public void onClickLnSearch() {
        // Swaps the search button for the text field and opens the keyboard on it.
        lnEdiText.setVisibility(View.VISIBLE);
        lnSearch.setVisibility(View.GONE);
        edtSearch.requestFocus();
        UIUtils.showSoftKeyboard(this, edtSearch);
        clickSearch = true;
    }

    @OnClick(R.id.ivBackArrow)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.txtCancel)
    public void onClickCancel() {
        // Clearing the text fires onTextChanged with an empty query, so the unfiltered list is
        // back before the field is hidden.
        edtSearch.setText("");
        lnEdiText.setVisibility(View.GONE);
        lnSearch.setVisibility(View.VISIBLE);
        clickSearch = false;
    }

    @Override
    public void showSuccessfulUI(List<Language> languages) {
        hideLoadingUI();
        // Keeps the server list as the source that later searches filter.
        languageItems = languages;
        languagesAdapter.setDataSource(languages);
        languagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpdateSuccessful() {
        hideLoadingProgressDialogUI();
        DialogFactory.createChangeLanguageDialog(this, languageCode).show();
    }

    @Override
    public void showLoadingUI() {
        pgLanguages.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUI() {
        pgLanguages.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingProgressDialogUI() {
        loadingDialog.show();
        UIUtils.hideSoftKeyboard(this);
    }

    @Override
    public void hideLoadingProgressDialogUI() {
        // The checks make this harmless when no dialog is open, as when a list-load failure
        // reaches it through showErrorLoadingUI.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showErrorLoadingUI(Throwable throwable) {
        // Shared by list-load and update failures.
        pgLanguages.setVisibility(View.GONE);
        hideLoadingProgressDialogUI();
        handleErrors(throwable);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's hold on this activity before the base teardown runs.
        languageSelectorPresenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public void onSelectLanguage(Language language) {
        // The code and name are saved locally first, whatever the code is. Only a non-null code
        // goes on to the server, and updateLanguage stops early when no user profile is stored.
        FileUtils.setCurrentLanguageCode(this, language.code);
        FileUtils.setCurrentLanguageName(this, language.title);
        if (language.code != null) {
            languageCode = language.code;
            languageSelectorPresenter.updateLanguage(language);
        }
    }
}
