/*
 * Hosts a tag-selection fragment where the user picks a new set of ecosystem tags, and sends that
 * choice to the server through ChangeEcosystemsPresenter when it differs from the starting
 * selection. The presenter calls back into this activity through ChangeEcosystemsView.
 * showLoadingTagsUI and hideLoadingTagsUI toggle the inline progress bar, showErrorLoadingUI hides
 * it, and updateUserEnv refreshes the white-label environment and, on success, closes the screen.
 * onCreate must run first, because it binds the presenter, attaches the fragment and creates the
 * loading dialog that later steps use.
 */
package com.belredex.allysian.ui.user.change_ecosystems;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.presentation.auth.newsignup.whoareyouselect.WhoAreYouFragment;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeEcosystemsActivity extends BaseActivity implements ChangeEcosystemsView {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvSelectedItems)
    AppCompatTextView tvSelectedItems;
    @BindView(R.id.layout_header_select_tag)
    LinearLayout layout_header_select_tag;
    /**
     * Intent extra key for the header text. onCreate reads it only when the
     * "key_change_ecosystems" extra is also present.
     */
    public static String BUNDLE_ARG_ACTION_NAME = "action_name";

    private ChangeEcosystemsPresenter presenter;

    private List<Integer> tag_ids = new ArrayList<>();
    /**
     * Baseline ids that onApplyClick compares the fragment's current selection against.
     */
    private List<Integer> tag_ids_initial = new ArrayList<>();
    private List<Integer> tag_ids_selected = new ArrayList<>();

    private ProgressDialog loadingProgressDialog;

    private WhoAreYouFragment whoAreYouFragment;

    /**
     * buildIntent does not set "key_change_ecosystems", so an intent built only by this method
     * keeps the default header text.
     */
    public static Intent buildIntent(Context context, String actionName){
        Intent intent = new Intent(context, ChangeEcosystemsActivity.class);
        intent.putExtra(BUNDLE_ARG_ACTION_NAME, actionName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit_identity);
        AltazoManager.getInstance().sendAnalytics("Usage",
                "Experiences", "Loaded");

        String actionName = this.getString(R.string.tv_header_change_ecosystem);
        Intent intent = getIntent();
        // The header row is hidden only when the caller is tagged "MainActivity". Whenever the key
        // is present, the action name extra replaces the default text, and it becomes null if that
        // extra was not supplied.
        if (intent!=null && intent.getExtras()!=null && intent.getExtras().containsKey("key_change_ecosystems")){
            if ("MainActivity".equals(intent.getExtras().getString("key_change_ecosystems"))){
                layout_header_select_tag.setVisibility(View.GONE);
            }
            actionName = intent.getExtras().getString(BUNDLE_ARG_ACTION_NAME);
        }

        presenter = new ChangeEcosystemsPresenter();
        presenter.bindView(this);
        tvSelectedItems.setText(actionName);

        whoAreYouFragment = WhoAreYouFragment.newInstance(new ArrayList<>(), true, false, true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_main, whoAreYouFragment);
        // Adding the fragment to the back stack means the first back press pops it. That is why
        // onBackPressed then calls finish, so one press still leaves the screen.
        ft.addToBackStack(null);
        ft.commit();

        // Created once here and reused by showLoadingLoginUi and hideLoadingDialog, so both depend
        // on onCreate having run.
        loadingProgressDialog = DialogFactory.createLoadingDialog(this, getString(R.string.dialog_content_change_system_evn));
    }

    @Override
    public void showLoadingTagsUI() {
        // The null checks cover calls that arrive after the bound views have been cleared.
        if(progressBar!=null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingTagsUI() {
        if(progressBar!=null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick(){
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void showErrorLoadingUI(Throwable throwable) {
        if(progressBar!=null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateUserEnv() {
        // Called by the presenter after the server accepts the new tags. On success it broadcasts
        // the white-label update, calls s3BucketWLSetting, dismisses the dialog and closes the
        // screen. On failure it only dismisses the dialog, leaving the user on this screen.
        showLoadingLoginUi();
        whiteLabelSettingPresenter = new WhiteLabelSettingPresenter();
        whiteLabelSettingPresenter.bindView(this);
        whiteLabelSettingPresenter.callWhiteLabelUserEnv(success -> {
            if (success){
                Navigator.sendBroadUpdateWL(this);
                whiteLabelSettingPresenter.s3BucketWLSetting();
                hideLoadingDialog();
                finish();
            } else {
                hideLoadingDialog();
            }
        });
    }

    private void hideLoadingDialog(){
        // Checking isShowing lets this be called when the dialog is not on screen.
        if (loadingProgressDialog!=null && loadingProgressDialog.isShowing())
            loadingProgressDialog.dismiss();
    }

    private void showLoadingLoginUi(){
        loadingProgressDialog.show();
        UIUtils.hideSoftKeyboard(this);
    }

    @OnClick(R.id.tvApplySelectedTag)
    public void onApplyClick(){
        // Trace: initial [1, 2] and selected [1, 3] have equal sizes, but 2 is missing from the
        // selection, so the flag becomes true and the update is sent. Selected [1, 2, 3] differs
        // in size and sets the flag directly. Equal sizes with every initial id present close the
        // screen without a request, unless the shared flag was already true, since this method
        // only ever sets it.
        tag_ids_selected = whoAreYouFragment.getTagIds();
        // Only send the update when the selection differs from the initial tags
        if (tag_ids_initial.size() == tag_ids_selected.size()){
            for (int tagId: tag_ids_initial){
                if (!tag_ids_selected.contains(tagId)){
                    EditProfileActivity.isChangeUserEnv = true;
                    break;
                }
            }

            if (!EditProfileActivity.isChangeUserEnv){
                finish();
                return;
            }
        } else {
            EditProfileActivity.isChangeUserEnv = true;
        }

        // tag_ids is cleared and refilled rather than replaced, so the same list object is handed
        // to the presenter on every send.
        tag_ids.clear();
        tag_ids.addAll(tag_ids_selected);

        presenter.editAssignSelfTagging(tag_ids, whoAreYouFragment.getListGroupId());
    }
}
