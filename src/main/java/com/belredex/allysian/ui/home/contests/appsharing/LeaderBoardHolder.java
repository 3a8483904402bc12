/*
 * Fills one leaderboard row from a LeaderBoardUser: the avatar, the location, the place number,
 * the count for the contest's action type with its singular or plural label, and the name.
 * setupUser chooses the row style last. Winners get a visible trophy and, unless the row matches
 * the holder's own user, white text on mainColor. Other rows hide the trophy. A row is matched to
 * the UserDBEntity given at construction by comparing user ids as strings, ignoring case. Tapping
 * a row passes the converted user and its position to the listener.
 */
package com.belredex.allysian.ui.home.contests.appsharing;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.viralitycontest.LeaderBoardUser;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.view.CirclePhoto;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;

public class LeaderBoardHolder extends BaseHolder<LeaderBoardUser> {

    @BindView(R.id.txtUserPlace)
    TextView txtUserPlace;
    @BindView(R.id.ivUser)
    CirclePhoto iv_Avatar;
    @BindView(R.id.image_trophy_winner)
    ImageView imageWinnerTrophy;
    @BindView(R.id.tvCountry)
    TextView txtCountry;
    @BindView(R.id.tvName)
    TextView txtName;
    @BindView(R.id.txtPoint)
    TextView txtPoint;
    @BindView(R.id.txtActionShare)
    TextView txtActionShare;

    /**
     * Holds the contest action type. An empty or null value counts as share, and any value other
     * than share or signup reads the download count.
     */
    private String type_of_action;
    private AppSharingContestAdapter.ListenerAppSharing listenerAppSharing;
    private Resources resources;
    /**
     * The user that rows are compared against to mark "you"; it is not the row's data.
     */
    private UserDBEntity user;
    private String mainColor;

    /**
     * type_of_action, mainColor and user stay fixed for the holder's life, so changing them needs
     * new holders.
     */
    LeaderBoardHolder(View view, String type_of_action, String mainColor, UserDBEntity user, AppSharingContestAdapter.ListenerAppSharing listenerAppSharing) {
        super(view);
        this.listenerAppSharing = listenerAppSharing;
        this.type_of_action = type_of_action;
        this.mainColor = mainColor;
        this.user = user;
        resources = view.getResources();
    }

    @Override
    public void bind(final LeaderBoardUser user, final int position) {
        // A null item leaves the row as it was last bound, including its click listener.
        if (user != null) {
            setupUser(user, position);
            // The lambda captures this bind's item and position and replaces any listener from an
            // earlier bind.
            itemView.setOnClickListener(view -> listenerAppSharing.detailProfile(user.user.mapperDatabase(), position));
        }
    }

    /**
     * These text colors are applied first, and the current-user or other-user style that follows
     * then overrides some of them.
     */
    private void setupDefaultHolder(String id_user){
        int color = Color.parseColor("#333333");
        txtName.setTextColor(color);
        txtActionShare.setTextColor(color);
        color = Color.parseColor("#9B9B9B");
        txtUserPlace.setTextColor(color);
        if (isCurrentUser(id_user)){
            setupCurrentUser();
        }else {
            setupNotCurrentUser();
        }
        imageWinnerTrophy.setVisibility(View.GONE);
    }

    /**
     * A winner that matches the holder's user gets the light current-user style with a filled
     * trophy instead of the mainColor background.
     */
    private void setupWinnerHolder(String id_user){
        if (isCurrentUser(id_user)){
            setupCurrentUser();
        }else {
            setupNotCurrentUserWinner();
        }
        imageWinnerTrophy.setVisibility(View.VISIBLE);
    }

    private void setupUser (LeaderBoardUser leaderBoardUser, int position){
        LeaderBoardUser.User user = leaderBoardUser.user;
        txtCountry.setText(user.location);
        // The avatar is only loaded when both path and name are present; otherwise iv_Avatar
        // shows the empty avatar.
        if (!TextUtils.isEmpty(user.image_path) && !TextUtils.isEmpty(user.image_name))
        {
            // Only the scheme, authority and path are kept, so any query string from getUri is
            // dropped before the URL reaches showAvatar.
            Uri uri = AWSUtils.getUri(user.image_path, user.image_name);
            String url = String.format("%s://%s%s", uri.getScheme(), uri.getAuthority(), uri
                    .getPath());
            if (url != null)
            {
                listenerAppSharing.showAvatar(url, iv_Avatar, -2.0F);

            } else
            {
                iv_Avatar.setImageResource(R.drawable.icn_empty_avatar);

            }
        } else
        {
            iv_Avatar.setImageResource(R.drawable.icn_empty_avatar);
        }
        // Shows the position argument unchanged, so the caller decides whether places start at 0
        // or 1.
        txtUserPlace.setText(String.format("%d", position));
        String compare;
        int action;
        // Lowercasing both sides makes the match case-insensitive; for example, "Signup" selects
        // the signup count.
        if (TextUtils.isEmpty(type_of_action)) {
            compare = "SHARE".toLowerCase();
        } else {
            compare = type_of_action.toLowerCase();
        }
        if (compare.equals("SHARE".toLowerCase())) {
            action = leaderBoardUser.share_number;
        } else if (compare.equals("SIGNUP".toLowerCase())) {
            action = leaderBoardUser.signup;
        } else {
            action = leaderBoardUser.download;
        }
        txtPoint.setText(String.valueOf(action));
        // The label is set only for share and signup, so a download row keeps whatever text
        // txtActionShare already held.
        if ("SHARE".toLowerCase().equals(compare)) {
            UIUtils.initValuesTextViewNotShowValue(txtActionShare, action, itemView.getContext().getString(R.string.txt_share_lowers), itemView.getContext().getString(R.string.txt_shares_lowers));
        } else if ("SIGNUP".toLowerCase().equals(compare)) {
            UIUtils.initValuesTextViewNotShowValue(txtActionShare, action, itemView.getContext().getString(R.string.txt_sign_up_lowers), itemView.getContext().getString(R.string.txt_sign_ups_lowers));
        }
        // A row for the holder's own user shows the "you" string instead of the first and last
        // name.
        if (isCurrentUser(user.user_id)){
            txtName.setText(resources.getString(R.string.app_sharing_leader_you));
        }else {
            txtName.setText(String.format("%s %s", user.first_name, user.last_name));
        }
        if (leaderBoardUser.is_winner) {
            setupWinnerHolder(user.user_id);
        } else {
            setupDefaultHolder(user.user_id);
        }
    }

    private void setupNotCurrentUser() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
        int color = Color.parseColor("#9B9B9B"); // color gray
        txtActionShare.setTextColor(color);
        txtCountry.setTextColor(color);
        color = Color.parseColor("#666666");
        txtPoint.setTextColor(color);
        // Rows that are neither winners nor the holder's user use a thin typeface for the count.
        txtPoint.setTypeface(Typeface.create("sans-serif-thin", Typeface.NORMAL));
    }

    private void setupCurrentUser() {
        int color = Color.parseColor("#9B9B9B");
        txtUserPlace.setTextColor(color);
        txtCountry.setTextColor(color);
        color = Color.parseColor("#f2f2f2");
        itemView.setBackgroundColor(color);
        color = Color.parseColor("#333333");
        // The filter tints the trophy dark, and the trophy only shows on winner rows because
        // setupDefaultHolder hides it after this runs.
        imageWinnerTrophy.setColorFilter(color);
        txtPoint.setTextColor(color);
        txtName.setTextColor(color);
        txtActionShare.setTextColor(color);
        imageWinnerTrophy.setBackground(resources.getDrawable(R.drawable.ic_icn_trophy_small_filled));
    }

    private boolean isCurrentUser(String id_user){
        // Turns the holder's user id into a string and compares it with the row's id string,
        // ignoring case.
        return String.valueOf(user.user_id).equalsIgnoreCase(id_user);
    }

    private void setupNotCurrentUserWinner() {
        int color = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
        imageWinnerTrophy.setColorFilter(color);
        txtName.setTextColor(color);
        txtActionShare.setTextColor(color);
        txtCountry.setTextColor(color);
        txtPoint.setTextColor(color);
        txtUserPlace.setTextColor(color);
        txtPoint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        // Without mainColor the background is not set here. mainColor must be a string that
        // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws.
        if (!TextUtils.isEmpty(mainColor)) {
            color = Color.parseColor(mainColor);
            itemView.setBackgroundColor(color);
        }
        imageWinnerTrophy.setBackground(resources.getDrawable(R.drawable.ic_icn_trophy_small));
    }


}
