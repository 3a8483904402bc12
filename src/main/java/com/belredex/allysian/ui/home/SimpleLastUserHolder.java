/*
 * List row holder whose only content is a background area. It takes the dark brand background
 * color when one is available, and a tap opens the top-users screen for the tag ids given at
 * construction. The color is read once, in the constructor, from a presenter held in a static
 * field of WhiteLabelSettingActivity. If that presenter, its data or the color is null, the
 * layout's own background stays.
 */
package com.belredex.allysian.ui.home;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class SimpleLastUserHolder extends BaseHolder<UserEntity> {

    @BindView(R.id.bgTop50)
    RelativeLayout bgTop50;
    /**
     * The constructor replaces this with the caller's list as given.
     */
    private List<Integer> idTags = new ArrayList<>();

    private WhiteLabelSettingPresenter whiteLabelSettingPresenter;
    private UserEntity user;

    public SimpleLastUserHolder(View itemView, List<Integer> idTags) {
        super(itemView);
        this.idTags = idTags;
        setcolorSetting();
    }

    /**
     * Each null along the chain skips coloring. Color.parseColor throws on a string it cannot
     * parse.
     */
    public void setcolorSetting() {
        whiteLabelSettingPresenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
        if (whiteLabelSettingPresenter != null) {
            WhiteLabelSettingResponse whiteLabelSettingResponse = whiteLabelSettingPresenter.getWLData();
            if (whiteLabelSettingResponse != null) {
                String color = whiteLabelSettingResponse.branding_colors_dark_brand_background_color;
                if (color != null) {
                    bgTop50.setBackgroundColor(Color.parseColor(color));
                }
            }
        }
    }

    //release memory
    public void remove() {
        whiteLabelSettingPresenter = null;
    }

    @Override
    public void bindData(UserEntity item) {
        this.user = item;
    }

    /**
     * Navigation uses only the constructor's tag ids and passes null as the last argument; it does
     * not depend on the bound user.
     */
    @OnClick(R.id.bgTop50)
    public void onBgTop50Click() {
        Navigator.openTopUser(itemView.getContext(), idTags, null);
    }
}
