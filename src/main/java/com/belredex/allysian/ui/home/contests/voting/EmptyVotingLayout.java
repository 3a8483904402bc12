/*
 * Shows an empty-voting placeholder whose text, picture and visible children depend on a style
 * read from XML attributes. Both constructors run init, which reads the style, inflates the child
 * layout into this view, binds the children with ButterKnife, then applies the text, picture and
 * visibility for that style. Any style other than 2, 3 or 4, including the default 1, uses a
 * shared fallback text and picture.
 */
package com.belredex.allysian.ui.home.contests.voting;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;

public class EmptyVotingLayout extends LinearLayout {
    @BindView(R.id.tv_Vote)
    TextView tv_Vote;
    @BindView(R.id.tvTextEmpty)
    TextView tvTextEmpty;
    @BindView(R.id.iv_Large_Photo)
    ImageView iv_Large_Photo;
    @BindView(R.id.ln_winner_title)
    LinearLayout ln_winner_title;
    @BindView(R.id.ln_Infomation)
    LinearLayout ln_Infomation;
    @BindView(R.id.iv_Like)
    ImageView iv_Like;
    @BindView(R.id.iv_Avatar)
    ImageView iv_Avatar;
    @BindView(R.id.img_tags_dottedarrow)
    ImageView img_tags_dottedarrow;

    /**
     * Set only during init; assigning it later changes nothing on screen, because text, picture
     * and visibility are applied only there.
     */
    public int empty_style = 1;

    public EmptyVotingLayout(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyVotingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }



    private void init(Context context, @Nullable AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyVoting);
        // Reads index 0 of the EmptyVoting styleable, giving 1 when attrs is null or the attribute
        // is unset.
        int style = ta.getInt(0,1);
        ta.recycle();
        setEmpty_style(style);
        // Inflating must come first: ButterKnife.bind looks up the bound ids inside this view and
        // throws if they are not there yet.
        inflate(getContext(), R.layout.layout_voting_empty, this);
        ButterKnife.bind(this);

        // Looks up the style's string resource and parses it as HTML, so markup in the resource
        // becomes styled text; style 2, for instance, shows text_empty_leader.
        tvTextEmpty.setText(Html.fromHtml(context.getText(getText(empty_style)).toString()));
        iv_Large_Photo.setImageResource(getPhoto(empty_style));

        setUI(empty_style);
    }

    /**
     * Starts from a base state and then applies per-style overrides; the two checks test different
     * values, so at most one override runs, and styles other than 3 and 4 keep the base.
     */
    private void setUI(int style){
        ln_winner_title.setVisibility(GONE);
        ln_Infomation.setVisibility(VISIBLE);
        iv_Avatar.setVisibility(VISIBLE);
        iv_Like.setVisibility(VISIBLE);
        tv_Vote.setVisibility(GONE);
        if (style == 4){ //last winner
            ln_winner_title.setVisibility(VISIBLE);
        }
        if (style == 3){ // MY photo
            ln_Infomation.setVisibility(GONE);
            iv_Avatar.setVisibility(GONE);
            iv_Like.setVisibility(GONE);
            tv_Vote.setVisibility(VISIBLE);
        }
    }

    private int getText(int style){
        switch (style){
            case 2:
                return R.string.text_empty_leader;
            case 3:
                return R.string.text_empty_my_photo;
            case 4:
                return R.string.text_empty_last_winner;
            default: return R.string.text_empty_most_current;
        }
    }

    private int getPhoto(int style){
        switch (style){
            case 2:
                return R.drawable.pic_leaderboard;
            case 3:
                return R.drawable.pic_my_photos;
            case 4:
                return R.drawable.pic_winners;
            default: return R.drawable.pic_most_recent;
        }
    }

    private void setEmpty_style(int empty_style){
        this.empty_style = empty_style;
    }
}
