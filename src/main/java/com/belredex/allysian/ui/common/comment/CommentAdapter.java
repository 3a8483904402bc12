/*
 * Shows comments as swipe rows whose hidden options are either edit and delete or report,
 * depending on whether the signed-in user wrote the comment or is an admin. The holder keeps the
 * comment it last bound and forwards button taps on that comment, together with itself, to the
 * Listener. The activity owns the list and calls removeComment when a comment goes away.
 */
package com.belredex.allysian.ui.common.comment;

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
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.DateUtils;
import com.belredex.allysian.utils.Navigator;

/**
 * Comments of an activity, one swipe row each (the activity-comment form of the channel
 * CommentAdapter). The first of a comment's users is its author: the author and admins get edit
 * and delete, everyone else report.
 */
public class CommentAdapter extends BaseAdapter<Comment, BaseHolder> {
    /**
     * May be null. Every tap that needs it checks it first, and while it is null onDetailCmt does
     * not open the row.
     */
    private Listener listener;

    public CommentAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    /**
     * A comment not in the list is ignored.
     */
    public void removeComment(Comment comment) {
        // indexOf matches by Comment.equals, so the object passed must be equal to the one in the
        // list.
        final int removeIndex = dataSource.indexOf(comment);
        if (removeIndex != -1) {
            dataSource.remove(removeIndex);
            // notifyItemRemoved updates only that row, so the other rows keep their positions and
            // the removal animates.
            notifyItemRemoved(removeIndex);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(inflater.inflate(R.layout.comment_list_items, parent, false));
    }

    public class CommentHolder extends BaseHolder<Comment> {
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
        @BindView(R.id.btn_edit_cmt)
        ImageButton btnEditCmt;
        @BindView(R.id.btn_delete_cmt)
        ImageButton btnDeleteCmt;
        @BindView(R.id.layout_comment_opts)
        LinearLayout layoutCommentOpts;
        /**
         * The comment last bound, which the click handlers read; it is replaced on every bind as
         * rows are recycled.
         */
        Comment cComment;

        CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Comment data) {
            super.bindData(data);
            cComment = data;
            UserEntity author = getAuthor(data);
            if (author != null) {
                AWSUtils.displayUserThumbnail(itemView.getContext(), imageComment, author);
                textName.setText(String.format("%s %s", author.first_name, author.last_name));
            } else {
                // Clearing both keeps a recycled row from showing the previous comment's author
                // when this comment has none.
                imageComment.setImageDrawable(null);
                textName.setText("");
            }
            // The time text is only written when a timestamp is present.
            if (!TextUtils.isEmpty(data.timestamp)) {
                textCommentTime.setText(DateUtils.getDisplayTime(itemView.getContext(), data.timestamp));
            }
            textComment.setText(data.text);
            UserDBEntity me = UserDBEntity.get();
            // Both ids must be present and equal; a missing stored user, author or id makes the
            // comment count as someone else's.
            boolean mine = me != null && author != null && me.user_id != null && me.user_id.equals(author.user_id);
            // This parses as mine || (me != null && me.isAdmin()), so an admin viewing another
            // user's comment gets edit and delete and no report button.
            if (mine || me != null && me.isAdmin()) {
                btnDeleteCmt.setVisibility(View.VISIBLE);
                btnEditCmt.setVisibility(View.VISIBLE);
                btnFlag.setVisibility(View.GONE);
            } else {
                btnDeleteCmt.setVisibility(View.GONE);
                btnEditCmt.setVisibility(View.GONE);
                btnFlag.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.imageComment, R.id.textName})
        public void onClickImageComment() {
            UserEntity author = getAuthor(cComment);
            if (author != null) {
                Navigator.openUserProfile(itemView.getContext(), author.user_id);
            }
        }

        @OnClick(R.id.btn_report_cmt)
        public void onFlagCommentClick() {
            if (listener != null) {
                listener.onCommentReport(this, cComment);
            }
        }

        @OnClick(R.id.btn_delete_cmt)
        public void onClickDeleteCmt() {
            if (listener != null) {
                listener.onCommentDelete(this, cComment);
            }
        }

        @OnClick(R.id.btn_edit_cmt)
        public void onClickEditCmt() {
            if (listener != null) {
                listener.onCommentEdit(this, cComment);
            }
        }

        @OnClick(R.id.rlDetail)
        public void onDetailCmt() {
            if (listener != null) {
                // Opens the swipe layout with animation to reveal the option buttons;
                // closeReportButton closes it again.
                swipeLayout.open(true);
            }
        }

        public void closeReportButton() {
            swipeLayout.close(true);
        }

        private UserEntity getAuthor(Comment comment) {
            // Returns null for a comment with no users or an empty list, and callers then show a
            // blank name and skip the profile link.
            return comment.users != null && comment.users.size() > 0 ? comment.users.get(0) : null;
        }
    }

    public interface Listener {
        void onCommentReport(CommentHolder holder, Comment comment);

        void onCommentDelete(CommentHolder holder, Comment comment);

        void onCommentEdit(CommentHolder holder, Comment comment);
    }
}
