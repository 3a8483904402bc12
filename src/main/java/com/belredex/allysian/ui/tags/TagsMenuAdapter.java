/*
 * Builds the tag menu list, where each row holds one list of tags: a header taken from the first
 * tag's group and a flow of tag chips. Branding colors are read once when the adapter is built and
 * handed to every holder. Each chip is tinted by whether it is checked and whether it is a smart
 * tag. A click on any chip goes to the listener given to the constructor, which release() sets to
 * null.
 */
package com.belredex.allysian.ui.tags;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.UIUtils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

class TagsMenuAdapter extends BaseAdapter<List<Tags>, TagsMenuAdapter.TagHolder> {
    private Listener listener;
    /**
     * Used for checked chips and for unchecked chips that are not smart tags.
     */
    private String colorPrivate;
    private String colorSmart;

    public interface Listener {
        void onTagClick(Tags tag);
    }

    TagsMenuAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
        // Colors are fixed here, so a later change to the white-label settings does not reach an
        // adapter that already exists.
        getColorFromWhiteLabelSetting();
    }

    public void release() {
        listener = null;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(inflater.inflate(R.layout.segment_tag_layout, parent, false),
                colorPrivate, colorSmart);
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        // Each position maps to one whole list of tags, not to a single tag.
        holder.bindData(dataSource.get(position));
    }

    private void getColorFromWhiteLabelSetting() {
        WhiteLabelSettingPresenter whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        // When the static presenter field is not set, fixed fallback colors are used instead.
        if (whiteLabelSettingPresenter != null) {
            colorPrivate = whiteLabelSettingPresenter.privateTagsSelectedColor();
            colorSmart = whiteLabelSettingPresenter.smartTagsSelectedColor();

        } else {
            colorSmart = "#00c853";
            colorPrivate = "#ee3d91";
        }
    }

    class TagHolder extends BaseHolder<List<Tags>> {
        @BindView(R.id.tvTagTitle)
        AppCompatTextView tvTagTitle;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        private String colorPrivate;
        private String colorSmart;

        TagHolder(View itemView, String color_private, String color_smart) {
            super(itemView);
            colorPrivate = color_private;
            colorSmart = color_smart;
        }

        @Override
        public void bindData(List<Tags> data) {
            // Holders are reused, so chips from the previously bound list must be cleared before
            // new ones are added.
            flowLayout.removeAllViews();

            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    @SuppressLint("InflateParams") final
                    Tags tag = data.get(i);

                    // Only the first tag's group sets the header. If that tag has no group, the
                    // header is hidden.
                    if (i == 0) {
                        setTagTitle(tag.tag_group != null ? tag.tag_group.title : null);
                    }

                    View itemNewTagView;
                    // Checked tags get the shadowed chip layout and all others get the plain one.
                    if (tag.isChecked) {
                        itemNewTagView = LayoutInflater.from(itemView.getContext()).
                                inflate(R.layout.item_shadow_tag_without_user, null);

                    } else {
                        itemNewTagView = LayoutInflater.from(itemView.getContext()).
                                inflate(R.layout.item_tag_without_user, null);
                    }
                    settingWhiteLabelTag(itemNewTagView, tag, tag.isChecked);
                    itemNewTagView.setOnClickListener(v -> {
                        // Each chip captures its own tag, so the listener receives the tag that
                        // was tapped.
                        listener.onTagClick(tag);
                    });

                    TextView txtTitleTag = itemNewTagView.findViewById(R.id.txtTitle);

                    if (tag.tag_group != null && tag.tag_group.title != null && tag.tag_group.title.equals("Rank")) {
                        // Rank titles carry the star count six characters from the end
                        int number_rank = Character.getNumericValue(tag.title.charAt(tag.title.length() - 6));
                        LinearLayout llStar = itemNewTagView.findViewById(R.id.llStar);
                        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);

                        params.gravity = Gravity.CENTER;

                        // getNumericValue returns -1 for a non-digit, so in that case the loop
                        // adds no stars.
                        for (int j = 0; j < number_rank; j++) {
                            ImageView iv = new ImageView(itemNewTagView.getContext());
                            iv.setImageResource(R.drawable.icn_rank_start);
                            iv.setLayoutParams(params);
                            llStar.addView(iv);
                        }
                        // Drops the last seven characters. For a title of length 12, the star
                        // digit sits at index 6 and the label is the first 5 characters.
                        txtTitleTag.setText(tag.title.substring(0, tag.title.length() - 7));
                    } else {
                        txtTitleTag.setText(tag.title);
                    }

                    flowLayout.addView(itemNewTagView);
                }
            }
        }

        void setTagTitle(String title) {
            // A null or empty title hides the header, and any other title is shown upper-cased.
            if (!TextUtils.isEmpty(title)) {
                tvTagTitle.setVisibility(View.VISIBLE);
                tvTagTitle.setText(title.toUpperCase());
            } else
                tvTagTitle.setVisibility(View.GONE);
        }

        /**
         * Checked chips always get a layered background in the private color. Unchecked chips get
         * a flat shape in the smart color for smart tags and in the private color otherwise.
         * Nothing changes if the chip has no lnTags view or a needed color is null.
         */
        void settingWhiteLabelTag(View tagView, Tags tag, boolean select) {
            LinearLayout tag_LinearLayout = tagView.findViewById(R.id.lnTags);
            if (select) {
                if (tag_LinearLayout != null && colorPrivate != null) {
                    tag_LinearLayout.setBackground(UIUtils.getLayerList(tagView.getContext(), colorPrivate));
                }
            } else {
                if (tag_LinearLayout != null && colorPrivate != null && colorSmart != null) {
                    String color = tag.type.equals("smart_tag") ? colorSmart : colorPrivate;
                    tag_LinearLayout.setBackground(UIUtils.getShapeDrawableColor(tag_LinearLayout, color));
                }
            }
        }

    }
}
