/*
 * Lets the user change their identity tags while editing a profile. On create it collects the tag
 * IDs of the interest, location and performance groups from static maps on EditProfileActivity,
 * records the current identity tags, and shows WhoAreYouFragment for picking new ones. On apply it
 * compares the fragment's picks with the starting identity tags: if nothing changed it just
 * closes; otherwise it sets the shared EditProfileActivity.isChangeUserEnv flag and sends the
 * non-identity tags plus the new identity tags through the presenter, which closes the screen with
 * RESULT_OK on success. The presenter also drives the progress bar through the view callbacks.
 */
package com.belredex.allysian.ui.user.setting.user_identity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.presentation.auth.newsignup.whoareyouselect.WhoAreYouFragment;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.user.setting.user_edit.EditProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserEditIdentityActivity extends BaseActivity implements UserEditIdentityView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvSelectedItems)
    AppCompatTextView tvSelectedItems;

    private UserEditIdentityPresenter presenter;
    private WhoAreYouFragment whoAreYouFragment;
    /**
     * Tags from the non-identity groups; the identity tags are appended to a copy of this list on apply.
     */
    private List<Integer> tag_ids = new ArrayList<>();
    /**
     * Identity tag IDs as they were when the screen opened; used only as the baseline for change
     * detection in onApplyClick.
     */
    private List<Integer> tag_ids_initial = new ArrayList<>();
    /**
     * Seeded with the same IDs as the baseline, then replaced by the fragment's list when apply is
     * tapped.
     */
    private List<Integer> tag_ids_selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit_identity);
        presenter = new UserEditIdentityPresenter();
        presenter.bindView(this);

        tvSelectedItems.setText(getString(R.string.fragment_login_new_third_who));
        addTagsAssignNotIdentity();
        whoAreYouFragment = WhoAreYouFragment.newInstance(new ArrayList<>(), true, false, false, false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, whoAreYouFragment);
        // On the back stack, so a back press first pops the fragment transaction before it leaves
        // the activity.
        transaction.addToBackStack(null);
        transaction.commit();

        // Reset here so onApplyClick can treat the flag as "changed during this visit"; a true
        // value left from an earlier visit would skip the early finish for an unchanged selection.
        EditProfileActivity.isChangeUserEnv = false;
    }

    /**
     * Null or empty maps are skipped, and only each value's tagId is used, never the map keys.
     */
    private void addTagsAssignNotIdentity(){
        if (EditProfileActivity.mapTagSelectedInterests!=null && EditProfileActivity.mapTagSelectedInterests.size() > 0) {
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedInterests.entrySet()) {
                Tags value = entry.getValue();
                tag_ids.add(Integer.valueOf(value.tagId));
            }
        }
        if (EditProfileActivity.mapTagSelectedLocation!=null && EditProfileActivity.mapTagSelectedLocation.size() > 0) {
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedLocation.entrySet()) {
                Tags value = entry.getValue();
                tag_ids.add(Integer.valueOf(value.tagId));
            }
        }
        if (EditProfileActivity.mapTagSelectedPerformance!=null && EditProfileActivity.mapTagSelectedPerformance.size() > 0) {
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedPerformance.entrySet()) {
                Tags value = entry.getValue();
                tag_ids.add(Integer.valueOf(value.tagId));
            }
        }
        if (EditProfileActivity.mapTagSelectedPerformance!=null && EditProfileActivity.mapTagSelectedPerformance.size() > 0) {
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedPerformance.entrySet()) {
                Tags value = entry.getValue();
                tag_ids.add(Integer.valueOf(value.tagId));
            }
        }

        // Identity tags go into the baseline and selected lists but not into tag_ids, so they are
        // not sent twice when apply appends the selection.
        if (EditProfileActivity.mapTagSelectedIdentity!=null && EditProfileActivity.mapTagSelectedIdentity.size() > 0) {
            for (Map.Entry<String, Tags> entry : EditProfileActivity.mapTagSelectedIdentity.entrySet()) {
                Tags value = entry.getValue();
                tag_ids_initial.add(Integer.valueOf(value.tagId));
                tag_ids_selected.add(Integer.valueOf(value.tagId));
            }
        }
    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick(){
        finish();
    }

    /**
     * Only hides the progress bar; the screen stays open, so the user can tap apply again.
     */
    @Override
    public void showErrorLoadingUI(Throwable e) {
        if (progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingTagsUI() {
        if (progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingTagsUI() {
        if (progressBar!=null){
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tvApplySelectedTag)
    public void onApplyClick(){
        // Apply does nothing until the fragment reports its required groups are filled.
        if (!whoAreYouFragment.isRequiredGroupsSet()) {
            return;
        }

        tag_ids_selected = whoAreYouFragment.getTagIds();
        // Example: initial [5,7] and selected [7,5] have equal size and every initial ID is found,
        // so the flag stays false and the screen closes without a request. With selected [5,9], 7
        // is missing, so the flag turns true and the request is sent. Sizes that differ go
        // straight to the request.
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

        } else{
            EditProfileActivity.isChangeUserEnv = true;
        }
        // A copy keeps tag_ids as the non-identity base across repeated taps; for example tag_ids
        // [1,2] with selection [7] sends [1,2,7].
        List<Integer> request_tag_ids = new ArrayList<>(tag_ids);
        request_tag_ids.addAll(tag_ids_selected);
        presenter.editAssignSelfTagging(request_tag_ids, whoAreYouFragment.getListGroupId());
    }
}
