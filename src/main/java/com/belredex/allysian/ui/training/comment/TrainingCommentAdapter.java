/*
 * Shows a list of TComment.Comment items in swipeable rows and inflates the given layout for every
 * row. Each CommentListHolder fills in its row's name, avatar, time and URL-decoded text from one
 * comment. The comment's author or an admin sees edit and delete buttons, and everyone else sees a
 * report button. Clicks on these buttons are passed, together with the holder and its comment, to
 * the Listener given at construction. removeComment takes a row out of the data source and
 * animates its removal.
 */
package com.belredex.allysian.ui.training.comment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DataMapper;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import timber.log.Timber;

public class TrainingCommentAdapter extends BaseAdapter<TComment.Comment,
    BaseHolder> {

    /**
     * The layout must contain every id that the holder binds, because each of those views is
     * required.
     */
    private int layoutId;
    /**
     * May be null. Every click handler checks it before calling.
     */
    private Listener listener;

    public TrainingCommentAdapter(LayoutInflater inflater, int layoutId, Listener
        listener) {
        super(inflater);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CommentListHolder(inflater.inflate(layoutId, parent, false));
    }

    public void removeComment(TComment.Comment comment) {
        // indexOf compares with equals, so only the first matching comment is removed. A comment
        // that is not in the list leaves everything unchanged.
        int position = dataSource.indexOf(comment);
        if (position != -1) {
            dataSource.remove(position);
            // The item is removed before notifyItemRemoved is called, so the adapter's item count
            // already matches what it reports.
            notifyItemRemoved(position);
        }
    }

    public interface Listener {
        void onCommentReport(CommentListHolder holder, TComment.Comment comment);

        void onCommentEdit(CommentListHolder holder, TComment.Comment comment);

        void onCommentDelete(CommentListHolder holder, TComment.Comment comment);

    }

    /**
     * An inner (non-static) class, so its click handlers can reach the adapter's listener field.
     */
    public class CommentListHolder extends BaseHolder<TComment.Comment> {
        @BindView(R.id.textName)
        TextView textName;

        @BindView(R.id.textComment)
        TextView textComment;

        @BindView(R.id.textCommentTime)
        TextView textCommentTime;

        @BindView(R.id.imageComment)
        ImageView imageComment;

        @BindView(R.id.item_comment_swipe)
        SwipeLayout swipeLayout;

        @BindView(R.id.btn_report_cmt)
        ImageButton btnFlag;

        @BindView(R.id.btn_delete_cmt)
        ImageButton btnDelete;

        @BindView(R.id.btn_edit_cmt)
        ImageButton btnEdit;

        @BindView(R.id.layout_comment_opts)
        LinearLayout layoutCommentOpts;


        /**
         * The comment bound most recently. Click handlers pass it on, and it is null until
         * bindData has run.
         */
        TComment.Comment tComment;

        public CommentListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(TComment.Comment item) {
            Context context = itemView.getContext();
            tComment = item;
            TComment.User user = item.user;
            // The small avatar is used when it exists, and the full-size image name otherwise.
            if (!TextUtils.isEmpty(user.image_name_small)) {
                Timber.d(AWSUtils.getUri(user.image_path, user.image_name_small).toString());
                AWSUtils.displayCircularImage(itemView.getContext(), imageComment,
                    null, user.image_path, user.image_name_small);
            } else {
                AWSUtils.displayCircularImage(itemView.getContext(), imageComment,
                    null, user.image_path, user.image_name);
            }

            // The name is set only when both first and last name are present, joined by a space,
            // as in "Ann Lee".
            if (!TextUtils.isEmpty(user.first_name) && !TextUtils.isEmpty(user.last_name)) {
                textName.setText(String.format("%s %s", user.first_name, user.last_name));
            }
            if (!TextUtils.isEmpty(item.timestamp)) {
                textCommentTime.setText(DateUtils.getDisplayTime(context,
                    item.timestamp));
            }
            if (!TextUtils.isEmpty(item.text)) {
                String decodeText = item.text;

                try {
                    // Escape '%' signs not followed by two hex digits so decoding doesn't fail
                    decodeText = decodeText.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    // Example: "50% off" becomes "50%25 off" after escaping, and that decodes back
                    // to "50% off". URLDecoder also turns "+" into a space, so "a+b" is shown as
                    // "a b".
                    decodeText = URLDecoder.decode(decodeText, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                textComment.setText(decodeText);
            }

            // In PullOut mode the options layout slides in from the right edge as the row is
            // dragged.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // add drag edge
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right,
                layoutCommentOpts);

            UserDBEntity currentUser = UserDBEntity.get();
            // && binds tighter than ||, so either the current user wrote the comment or the
            // current user is an admin. An admin looking at someone else's comment still gets edit
            // and delete.
            if (currentUser != null && user != null && currentUser.user_id != null && currentUser.user_id.equals(user.user_id) || (currentUser != null && currentUser.isAdmin())) {
                btnFlag.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnFlag.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.GONE);
                btnEdit.setVisibility(View.GONE);
            }
        }


        @OnClick({R.id.imageComment, R.id.textName})
        public void onClickImageComment() {
            // The user id passed to the profile screen comes from mapping the comment's user
            // through DataMapper.getUserDb.
            Navigator.openUserProfile(itemView.getContext(), DataMapper
                .getUserDb(tComment.user).user_id);
        }


        @OnClick(R.id.btn_report_cmt)
        public void onClickReportCommentPost() {
            if (listener != null) {
                listener.onCommentReport(this, tComment);
            }
        }

        @OnClick(R.id.btn_edit_cmt)
        public void onClickEditComment() {
            if (listener != null) {
                listener.onCommentEdit(this, tComment);
            }
        }

        @OnClick(R.id.btn_delete_cmt)
        public void onClickDeleteComment() {
            if (listener != null) {
                listener.onCommentDelete(this, tComment);
            }
        }

        @OnClick(R.id.rlDetail)
        public void onDetailCmt() {
            // Opening slide items
            if (listener != null && itemView != null) {
                try {
                    ((SwipeLayout) itemView.findViewById(R.id.item_comment_swipe)).open(true);
                } catch (Exception e) {}
            }
        }


        /**
         * Closes the whole swipe options panel with animation, not only the report button.
         */
        public void closeReportButton() {
            swipeLayout.close(true);
        }
    }


}
