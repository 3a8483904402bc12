/*
 * Shows languages as rows of one type, with a mark on the current language, and reports a tap on
 * any other row. The adapter holds the current code itself. A tap updates that code, notifies the
 * listener and rebinds every row so the mark moves. The row data and the inflater come from
 * BaseAdapter.
 */
package com.belredex.allysian.ui.setting.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Language;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

public class LanguagesAdapter extends BaseAdapter<Language, BaseHolder> {

    private OnSelectLanguageListener onSelectLanguageListener;
    /**
     * Must be non-null before the first row binds, because bindData calls equals on it. The
     * activity sets it from FileUtils when it builds the list.
     */
    private String currentLanguageCode;

    public LanguagesAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.language_item, viewGroup, false);
        return new LanguageHolder(view);
    }

    public void setOnSelectLanguageListener(OnSelectLanguageListener onSelectLanguageListener) {
        this.onSelectLanguageListener = onSelectLanguageListener;
    }

    public void setCurrentLanguageCode(String currentLanguageCode) {
        this.currentLanguageCode = currentLanguageCode;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is one view type.
        return 0;
    }

    public class LanguageHolder extends BaseHolder<Language> {
        @BindView(R.id.tvLanguageName)
        TextView tvLanguageName;
        @BindView(R.id.ivSelector)
        ImageView ivSelector;
        @BindView(R.id.llLanguageItem)
        LinearLayout llLanguageItem;

        public LanguageHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Language languageDBEntity) {
            tvLanguageName.setText(languageDBEntity.title);
            // Computed at bind time and captured by the click lambda. It stays accurate because
            // each change to currentLanguageCode is followed by notifyDataSetChanged, which
            // rebinds every row.
            boolean isCurrentLanguage = currentLanguageCode.equals(languageDBEntity.code);
            ivSelector.setVisibility(isCurrentLanguage ? View.VISIBLE : View.GONE);
            llLanguageItem.setOnClickListener(view -> {
                // A tap on the marked row does nothing, so the current language is never sent
                // again.
                if (isCurrentLanguage) return;
                currentLanguageCode = languageDBEntity.code;
                // The listener must be set before the first tap, since it is called without a
                // check.
                onSelectLanguageListener.onSelectLanguage(languageDBEntity);
                notifyDataSetChanged();
            });
        }
    }

    public interface OnSelectLanguageListener {
        void onSelectLanguage(Language languageDBEntity);
    }
}
