/*
 * Shows a list of popup step rows, each built from one DataPupopStep with an image, a title and
 * content text. onCreateViewHolder inflates one row layout per holder, using the inflater held by
 * the base adapter, and bindData fills the row's bound views from the item each time it is shown.
 */
package com.belredex.allysian.ui.home.contests.challenge.popup;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.DataPupopStep;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;

public class AdapterPupop extends BaseAdapter<DataPupopStep, AdapterPupop.PopupHolder> {

    public AdapterPupop(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public PopupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but does not attach to it, leaving
        // attachment to the list.
        return new PopupHolder(inflater.inflate(R.layout.item_popup_step_main, parent, false));
    }

    public class PopupHolder extends BaseHolder<DataPupopStep> {

        @BindView(R.id.ivItem)
        ImageView ivItem;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvContent)
        TextView tvContent;

        public PopupHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(DataPupopStep dataPupopStep) {
            super.bindData(dataPupopStep);
            // image is a drawable resource id, so it is set directly with no loading step.
            ivItem.setImageResource(dataPupopStep.image);
            // An empty title or content clears the view's text, so a reused holder does not
            // keep the earlier row's text.
            if (!TextUtils.isEmpty(dataPupopStep.title)) {
                tvTitle.setText(dataPupopStep.title);
            } else {
                tvTitle.setText("");
            }

            if (!TextUtils.isEmpty(dataPupopStep.content)) {
                tvContent.setText(dataPupopStep.content);
            } else {
                tvContent.setText("");
            }

        }

        @Override
        public void bindEvent() {
            // Adds no row events beyond those of the base holder.
            super.bindEvent();
        }

    }

}
