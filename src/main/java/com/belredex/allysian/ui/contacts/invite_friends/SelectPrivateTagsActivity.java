/*
 * Screen for picking private tags. The presenter loads the tags, and this activity draws each one
 * as a chip in the FlowLayout. Tapping a chip flips its isChecked flag and adds it to or removes
 * it from the presenter's selection. The segmented control switches the presenter's filter between
 * "both" and "tag", and search text goes to searchTabs along with the checked tab id. Apply calls
 * callTagged only when at least one tag is selected, and the result comes back through
 * showBackIntentTagsUi, which navigates on with the user and tags. Chip colours come from the
 * white-label settings or from fixed defaults.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class SelectPrivateTagsActivity extends BaseActivity implements SelectPrivateTagsPresenter.View {
  @BindView(R.id.flowLayout) FlowLayout flowLayout;
  @BindView(R.id.pbTags) ProgressBar pbTags;
  @BindView(R.id.txtTagSelect) AppCompatTextView txtTagSelect;
  @BindView(R.id.segmentedTabs) SegmentedGroup segmentedTabs;
  @BindView(R.id.edtSearch) EditText edtSearch;
  @BindView(R.id.lnSearch) LinearLayout lnSearch;
  @BindView(R.id.lnEdiText) LinearLayout lnEdiText;
  @BindView(R.id.rbAll) RadioButton rbAll;

  private SelectPrivateTagsPresenter selectPrivateTagsPresenter;

  private String privateTagColor;
  private String privateTagSelectedColor;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_private_tags);
    // The segmented listener only uses selectPrivateTagsPresenter when it fires, so it can be set
    // before the presenter exists.
    setupSegmentedControl();
    getColorFromWhiteLabelSetting();
    ServerAPI serverAPI = Dependencies.getServerAPI();
    ContactsDataRepository contactsDataRepository = new ContactsDataRepository(serverAPI);
    TagsDataRepository tagsRepository = new TagsDataRepository(serverAPI);
    selectPrivateTagsPresenter = new SelectPrivateTagsPresenter(contactsDataRepository, tagsRepository);
    // Binding comes first so that reading the intent and loading the tags can reach the view.
    selectPrivateTagsPresenter.bindView(this);
    selectPrivateTagsPresenter.getIntentData(getIntent());
    selectPrivateTagsPresenter.callTags();
  }

  @Override public Context getContext() {
    return this;
  }

  @Override protected void onDestroy() {
    // Unbinds before super.onDestroy so the presenter stops pushing to this activity.
    selectPrivateTagsPresenter.unbindView();
    super.onDestroy();
  }

  private void setupSegmentedControl() {
    if(WhiteLabelSettingActivity.whiteLabelSettingPresenter!=null
        && WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain()!=null) {
      String color = WhiteLabelSettingActivity.whiteLabelSettingPresenter.colorMain();
      // Tints only for a non-empty main colour; Color.parseColor throws IllegalArgumentException
      // on a string it cannot parse.
      if(color!=null && !color.isEmpty()) {
        segmentedTabs.setTintColor(Color.parseColor(color));
      }
    }

    // rbAll sets the filter "both" and rbSelected sets "tag". Both reset the search row, clear the
    // field and hide the keyboard. Clearing a field that held text fires onTextChanged, which
    // searches again with empty text.
    segmentedTabs.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rbAll:
          selectPrivateTagsPresenter.filterTags("both");
          lnEdiText.setVisibility(View.VISIBLE);
          lnSearch.setVisibility(View.VISIBLE);
          edtSearch.getText().clear();
          UIUtils.hideSoftKeyboard(this);
          break;
        case R.id.rbSelected:
          selectPrivateTagsPresenter.filterTags("tag");
          lnEdiText.setVisibility(View.VISIBLE);
          lnSearch.setVisibility(View.VISIBLE);
          edtSearch.getText().clear();
          UIUtils.hideSoftKeyboard(this);
          break;
      }
    });
  }

  @OnClick(R.id.txtExit) public void onClickExit() {
    super.onBackPressed();
  }

  @OnClick(R.id.txtApply) public void onClickApply() {
    // Apply needs at least one selected tag; otherwise only a toast is shown.
    if (selectPrivateTagsPresenter.getTagsSelected().size() > 0) {
      selectPrivateTagsPresenter.callTagged();
    } else {
      Toast.makeText(getContext(), R.string.txt_select_tag, Toast.LENGTH_LONG).show();
    }
  }

  @OnClick(R.id.lnSearch) public void onClickLnSearch() {
    // Swaps the search placeholder for the edit row and focuses the field so the keyboard opens on
    // it.
    lnEdiText.setVisibility(View.VISIBLE);
    lnSearch.setVisibility(View.GONE);
    edtSearch.requestFocus();
    UIUtils.showSoftKeyboard(this, edtSearch);
  }

  @OnClick(R.id.txtCancel) public void onClickCancel() {
    lnEdiText.setVisibility(View.GONE);
    lnSearch.setVisibility(View.VISIBLE);
    // Searches again with empty text for the current tab, but leaves the text in the field as it
    // is.
    selectPrivateTagsPresenter.searchTabs("", segmentedTabs.getCheckedRadioButtonId());
  }

  @OnTextChanged(R.id.edtSearch) void onTextChanged(CharSequence text) {
    selectPrivateTagsPresenter.searchTabs(text, segmentedTabs.getCheckedRadioButtonId());
  }

  @Override public void showContentTagsUi(List<Tags> tags) {
    // A null list is ignored, and the progress bar stays as it was.
    if (tags == null) return;
    pbTags.setVisibility(View.GONE);
    // Rebuilds every chip on each call. The click handler flips isChecked on the Tags object
    // itself, so the state survives a redraw that reuses the same objects.
    flowLayout.removeAllViews();
    for (Tags tag : tags) {
      View view = getLayoutInflater().inflate(R.layout.item_simple_tag, flowLayout, false);
      view.setOnClickListener(view1 -> {
        tag.isChecked = !tag.isChecked;
        if (tag.isChecked) {
          selectPrivateTagsPresenter.addTagsSelected(tag);
        } else {
          selectPrivateTagsPresenter.removeTagsSelected(tag);
        }
        selected(view, tag.isChecked);
      });
      ((TextView) view.findViewById(R.id.txtTitle)).setText(tag.title);
      ((TextView) view.findViewById(R.id.txtCount)).setText(String.valueOf(tag.userCount));
      // Styles a new chip from the flag it already has, so tags that are already checked come up
      // highlighted.
      selected(view, tag.isChecked);
      flowLayout.addView(view);
    }
    setCountTagSelect(selectPrivateTagsPresenter.getTagsSelected().size());
  }

  /**
   * Uses shape drawables in the white-label colours when both are set. Because
   * getColorFromWhiteLabelSetting falls back to hex defaults, the drawable resources are used only
   * when the white-label presenter returns a null colour.
   */
  private void selected(View view, boolean checked) {
    if(privateTagSelectedColor!=null && privateTagColor!=null) {
      view.findViewById(R.id.lnTags)
          .setBackground(UIUtils.getShapeDrawableColor(this, checked ? privateTagSelectedColor : privateTagColor));
    }else{
      view.findViewById(R.id.lnTags)
          .setBackgroundResource(checked ? R.drawable.bg_pink_radius : R.drawable.bg_light_pink_radius);
    }
    ((TextView) view.findViewById(R.id.txtCount)).setTextColor(checked ? Color.WHITE : Color.BLACK);
    ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(checked ? Color.WHITE : Color.BLACK);
    // Recounts after every toggle so the header follows each tap.
    setCountTagSelect(selectPrivateTagsPresenter.getTagsSelected().size());
  }

  private void setCountTagSelect(int count) {
    if (count > 0) {
      // A count of 1 uses the singular string and anything above 1 the plural. For example, 3
      // fills the plural string with 3.
      int txtRes =
          count > 1 ? R.string.all_contacts_txt_count_tags_select : R.string.all_contacts_txt_count_tag_select;
      txtTagSelect.setText(getString(txtRes, (count)));
    } else {
      txtTagSelect.setText(R.string.txt_select_private_tags);
      // With nothing selected, the header shows the prompt and rbAll is checked. If rbAll was not
      // already checked, this fires the segmented listener and switches the filter to "both".
      rbAll.setChecked(true);
    }
  }

  private void getColorFromWhiteLabelSetting() {
    if (whiteLabelSettingPresenter != null) {
      privateTagColor = whiteLabelSettingPresenter.privateTagsColor();
      privateTagSelectedColor = whiteLabelSettingPresenter.privateTagsSelectedColor();
    } else {
      // These defaults are used only when no white-label presenter exists.
      privateTagColor = "#FDD8E9";
      privateTagSelectedColor = "#ee3d91";
    }
  }

  @Override public void showLoadingTagsUi() {
    pbTags.setVisibility(View.VISIBLE);
  }

  @Override public void showErrorLoadingUi(Throwable e) {
    // On error the spinner is hidden and nothing else is shown.
    pbTags.setVisibility(View.GONE);
  }

  @Override public void showBackIntentTagsUi(UserEntity userEntity, List<Tags> tagsList) {
    pbTags.setVisibility(View.GONE);
    // Hands the user and the tag list to Navigator, which opens the result.
    Navigator.openResultUserAndTags(this, userEntity, tagsList);
  }
}
