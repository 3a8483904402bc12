/*
 * Displays a list of TComment.Comment rows, each inflated from the layout id given at
 * construction, and passes report, edit and delete taps on to a Listener.
 * CommentListHolder.bindData fills in the author name, time, text and avatar. It then picks which
 * action buttons appear by comparing the comment's user with the signed-in user from UserDBEntity.
 * The actions sit inside a SwipeLayout that a tap on the detail area opens and closeReportButton
 * closes. removeComment deletes one comment from the backing list and animates only that row out.
 */
package com.belredex.allysian.ui.channel;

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

import timber.log.Timber;

class CommentAdapter extends BaseAdapter<TComment.Comment, BaseHolder> {
    private int layoutId;
    private Listener listener;

    /**
     * listener may be null; every click handler checks it before forwarding.
     */
    CommentAdapter(LayoutInflater inflater, int layoutId, Listener listener) {
        super(inflater);
        this.layoutId = layoutId;
        this.listener = listener;
    }

    void removeComment(TComment.Comment comment) {
        // indexOf matches by the Comment's equals; a comment not in the list gives -1 and nothing
        // changes, and with duplicates only the first match is removed.
        final int removeIndex = dataSource.indexOf(comment);
        if (removeIndex != -1) {
            dataSource.remove(removeIndex);
            // Notifying the single removed index lets RecyclerView animate just that row and shift
            // the rest, instead of rebinding the whole list.
            notifyItemRemoved(removeIndex);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layoutId.
        return new CommentListHolder(inflater.inflate(layoutId, parent, false));
    }

    class CommentListHolder extends BaseHolder<TComment.Comment> {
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
         * Holds the comment last bound to this row, so click handlers act on the row's current
         * data after the holder is recycled.
         */
        TComment.Comment cComment;

        CommentListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(TComment.Comment data) {
            super.bindData(data);
            Context context = itemView.getContext();
            cComment = data;
            TComment.User user = data.user;
            AWSUtils.displayUserThumbnail(itemView.getContext(), imageComment, DataMapper.getUserDb(user));
            // The name shows only when both parts are non-empty. For example, first "Ann" with an
            // empty last name gives a blank name. Each branch sets text explicitly so a recycled
            // row never keeps the previous comment's values.
            if (!TextUtils.isEmpty(data.user.first_name) && !TextUtils.isEmpty(data.user.last_name)) {
                textName.setText(String.format("%s %s", data.user.first_name, data.user.last_name));
            } else {
                textName.setText("");
            }
            if (!TextUtils.isEmpty(data.timestamp)) {
                textCommentTime.setText(DateUtils.getDisplayTime(context, data.timestamp));
            } else {
                textCommentTime.setText("");
            }
            if (!TextUtils.isEmpty(data.text)) {
                textComment.setText(data.text);
            } else {
                textComment.setText("");
            }
            // Because && binds tighter than ||, an admin passes on the second clause alone. The
            // comment's own author or an admin sees edit and delete with flag hidden; anyone else,
            // including when no user is stored, sees only flag.
            UserDBEntity userDbEntity = UserDBEntity.get();
            if (userDbEntity != null && user != null && userDbEntity.user_id != null && userDbEntity.user_id.equals(user.user_id)
                    || userDbEntity != null && userDbEntity.isAdmin()) {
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
            // Opens the profile of the comment's user, with the id taken through
            // DataMapper.getUserDb.
            Navigator.openUserProfile(itemView.getContext(), DataMapper.getUserDb(cComment.user).user_id);
        }

        @OnClick(R.id.btn_report_cmt)
        public void onFlagCommentClick() {
            Timber.d("onFlagCommentClick");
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

        /**
         * Tapping the detail area slides the SwipeLayout open with animation to reveal the option
         * buttons, but only when a listener exists to handle them.
         */
        @OnClick(R.id.rlDetail)
        public void onDetailCmt() {
            if (listener != null) {
                try {
                    ((SwipeLayout) itemView.findViewById(R.id.item_comment_swipe)).open(true);
                } catch (Exception e) {
                }
            }
        }

        /**
         * Closes the swipe layout with animation; it is package-visible so code outside the holder
         * can shut a row after acting on it.
         */
        void closeReportButton() {
            swipeLayout.close(true);
        }
    }

    public interface Listener {
        void onCommentReport(CommentListHolder commentListHolder, TComment.Comment cComment);

        void onCommentDelete(CommentListHolder commentListHolder, TComment.Comment cComment);

        void onCommentEdit(CommentListHolder commentListHolder, TComment.Comment cComment);
    }
}
