/*
 * Header bar for the recognition wall that shows a title and a filter toggle whose label and
 * colors depend on whether any post tags are selected. The toggle's look needs both a branding
 * color, fetched asynchronously by setColorImageFilter, and the selected tag list.
 * updateFilterState redraws only once the color is known, so tag changes made before the color
 * arrives appear when it does. A click on the toggle either opens tag selection or clears the
 * selection and tells the listener. remove drops the listener and cancels any pending color fetch.
 */
package com.belredex.allysian.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecognitionWallLayout extends ConstraintLayout {

    @BindView(R.id.tv_recognition_wall_filter)
    AppCompatTextView filterTv;
    @BindView(R.id.txtRecognitionWall)
    AppCompatTextView tvWallTitle;
    /**
     * Color string for Color.parseColor; it stays null until a branding color fetch succeeds, and
     * while it is null the filter toggle keeps its layout styling.
     */
    private String mainColor;
    /**
     * Pending branding color fetch, kept so that a repeat fetch or remove can cancel it.
     */
    private Subscription subscription;
    private RecognitionWallListener listener;

    private String operatorPost = "AND"; // operator combining the selected post tags
    private List<Integer> selectedTagIdsPost = new ArrayList<>();   // tag id filter posts

    public RecognitionWallLayout(Context context) {
        super(context);
        init();
    }

    public RecognitionWallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the inflated children become children of this layout and the
        // bound ids are found under it.
        inflater.inflate(R.layout.item_title_recognition_wall, this, true);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        setLayoutParams(params);
        // Binds the view fields and the click handler; when the view comes from XML,
        // onFinishInflate binds again and reassigns the same fields.
        ButterKnife.bind(this);
    }

    /**
     * After this, a late color result can no longer store a color or redraw the toggle, and no
     * reset reaches the old listener.
     */
    public void remove() {
        listener = null;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setListener(RecognitionWallListener listener) {
        this.listener = listener;
    }

    public void setWallTitle(String wallTitle) {
        tvWallTitle.setText(wallTitle);
    }

    /**
     * Null or empty input becomes a fresh empty list, so the field is never null afterwards. A
     * non-empty list is kept by reference, so the caller's later changes show up here and clears
     * made here reach the caller. The toggle is then redrawn.
     */
    public void setSelectedTagIdsPost(List<Integer> selectedTagIdsPost) {
        if (selectedTagIdsPost != null && selectedTagIdsPost.size() > 0) {
            this.selectedTagIdsPost = selectedTagIdsPost;
        } else {
            this.selectedTagIdsPost = new ArrayList<>();
        }
        updateFilterState();
    }

    private String getMainColor() {
        return mainColor;
    }

    /**
     * Does nothing until mainColor is set. With tags selected it shows R.string.filtered in white
     * on a branding-color background; with none it shows R.string.filter in the branding color on
     * color_eeeef4. PorterDuff SRC draws the tint color in place of the background's own colors.
     */
    private void updateFilterState() {
        if (!TextUtils.isEmpty(getMainColor())) {
            boolean isFiltered = selectedTagIdsPost != null && !selectedTagIdsPost.isEmpty();
            int colorPrimary = Color.parseColor(getMainColor());
            Drawable drawable = filterTv.getBackground();
            filterTv.setText(getContext().getString(isFiltered ? R.string.filtered : R.string.filter));
            filterTv.setTextColor(isFiltered ? Color.WHITE : colorPrimary);
            drawable.setColorFilter(isFiltered ?
                            colorPrimary :
                            ResourcesCompat.getColor(getResources(), R.color.color_eeeef4, null),
                    PorterDuff.Mode.SRC);
        }
    }

    /**
     * Each call builds its own repository and cancels the earlier fetch. The color loads on the io
     * scheduler and is stored and applied on the main thread. On an error the trace is only
     * printed and the previous color stays.
     */
    public void setColorImageFilter() {
        WhiteLabelRepository whiteLabelRepository = new WhiteLabelDataRepository(getContext());
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = whiteLabelRepository.getBrandingColor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        mainColor -> {
                            this.mainColor = mainColor;
                            updateFilterState();
                        },
                        Throwable::printStackTrace
                );
    }

    /**
     * Stored as given, null included; the value is read only when tag selection is opened.
     */
    public void setOperatorPost(String operatorPost) {
        this.operatorPost = operatorPost;
    }

    /**
     * With no tags selected, opens tag selection with the current list, the operator, 18 and true;
     * getContext() must be an Activity or the cast throws. With tags selected, clears the list in
     * place, sets the operator to null, redraws the toggle unfiltered and notifies the listener.
     */
    @OnClick(R.id.tv_recognition_wall_filter)
    public void onClickRecognitionWall() {

        if (selectedTagIdsPost.size() <= 0) {
            Navigator.openSelectingTags(((Activity) getContext()), selectedTagIdsPost,
                    operatorPost,
                    18,
                    true);
        } else {
            selectedTagIdsPost.clear();
            // The list is now empty, so setSelectedTagIdsPost swaps in a new empty list and
            // redraws the toggle.
            setSelectedTagIdsPost(selectedTagIdsPost);
            setOperatorPost(null);
            if (listener != null) {
                listener.resetRecognitionWallFilter();
            }
        }
    }

    /**
     * Fired only when a click clears a non-empty selection, not when the selection is set from
     * code.
     */
    interface RecognitionWallListener {
        void resetRecognitionWallFilter();
    }
}
