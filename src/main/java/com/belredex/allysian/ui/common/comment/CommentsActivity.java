/*
 * Connects the comment list screen to CommentsPresenter. The presenter loads, posts, deletes and
 * listens for new comments, and it calls back through the View methods here, which update the
 * adapter and switch the animator between the list and the empty message. Row taps come in from
 * CommentAdapter and lead to a report dialog, a delete confirmation or the edit screen. A delete
 * takes two steps: the tapped comment is held in pendingDelete until the presenter reports success
 * or failure, or the dialog is cancelled.
 */
package com.belredex.allysian.ui.common.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Comment;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.view.BetterViewAnimator;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;

import java.util.ArrayList;
import java.util.List;

/**
 * The full comment list of one activity (extras arg_user_id, arg_activity_id), newest first, with
 * posting, reporting and deleting. New comments from other users arrive over the socket.
 */
public class CommentsActivity extends BaseActivity implements CommentsPresenter.View, ListenerDeleteContent {

    @BindView(R.id.comments_parent)
    LinearLayout parentView;
    @BindView(R.id.comments_rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.comments_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.comments_new_comment)
    AppCompatEditText edtNewComment;
    @BindView(R.id.btnPostComment)
    AppCompatTextView btnPostComment;
    @BindView(R.id.comments_pb_post_comment)
    ProgressBar pbPostComment;
    @BindView(R.id.comments_empty_message)
    AppCompatTextView txtEmptyMessage;
    @BindView(R.id.comments_animator)
    BetterViewAnimator commentsAnimator;

    /**
     * Request code for the edit screen; a matching RESULT_OK reloads the list.
     */
    private static final int REQUEST_EDIT_COMMENT = 1;

    private CommentsPresenter presenter;
    private CommentAdapter adapter;
    /**
     * Set when the delete dialog opens and cleared on success, failure or cancel, so only the
     * comment the user confirmed is removed from the list.
     */
    private Comment pendingDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_comments);

        // The adapter and list are set up before the presenter is bound, because presenter
        // callbacks write to the adapter.
        adapter = new CommentAdapter(getLayoutInflater(), this);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        btnPostComment.setOnClickListener(v -> onPostCommentClick());

        presenter = new CommentsPresenter(new UserActivitiesDataRepository(Dependencies.getServerAPI()));
        // bindView comes before loadComments and listenSocketEvent so that their results have a
        // view to reach.
        presenter.bindView(this);
        presenter.loadComments(extras());
        presenter.listenSocketEvent();
    }

    private Bundle extras() {
        Bundle extras = getIntent().getExtras();
        // Returning an empty Bundle instead of null lets getString("arg_activity_id") return null
        // rather than throw when the activity started without extras.
        return extras != null ? extras : new Bundle();
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.comments_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the reverse of the slide used on open. Placing it here rather than in
        // onBackPressed means every way of closing uses it.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void onPostCommentClick() {
        // The text is trimmed, so text made only of spaces counts as empty and shows the field
        // error instead of posting.
        String text = edtNewComment.getText() == null ? "" : edtNewComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            edtNewComment.setError(getString(R.string.enter_your_comment));
            return;
        }
        presenter.postComment(text);
    }

    @Override
    public void onRefresh() {
        presenter.loadComments(extras());
    }

    @Override
    public void showLoadingCommentUi() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showErrorCommentUi(Throwable e) {
        refreshLayout.setRefreshing(false);
        // The list stays as it was; only the spinner stops and a toast is shown.
        showListOrEmpty();
        Toast.makeText(this, R.string.message_error_comment, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showComments(List<Comment> comments) {
        refreshLayout.setRefreshing(false);
        List<Comment> shown = new ArrayList<>();
        for (Comment comment : comments) {
            // Comments the user has flagged are left out, so a reported comment stays hidden after
            // a reload.
            if (!comment.bad_flagged_by_me) {
                shown.add(comment);
            }
        }
        adapter.setDataSource(shown);
        showListOrEmpty();
    }

    private void showListOrEmpty() {
        commentsAnimator.setDisplayedChildId(adapter.getItemCount() > 0
                ? R.id.comments_refresh_layout : R.id.comments_empty_message);
    }

    @Override
    public void showLoadingPostComment(boolean show) {
        pbPostComment.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the button's space, so the input row doesn't shift
        // while the spinner shows.
        btnPostComment.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void addNewComment(Comment comment, boolean fromSocket) {
        // Only the user's own post clears the input and the spinner; a comment from the socket
        // must not wipe text the user is typing.
        if (!fromSocket) {
            edtNewComment.setText("");
            showLoadingPostComment(false);
        }
        // Builds a new list with the comment first, to keep the newest-first order, and then
        // scrolls to show it.
        List<Comment> comments = new ArrayList<>(adapter.getDataSource());
        comments.add(0, comment);
        adapter.setDataSource(comments);
        showListOrEmpty();
        rvComments.scrollToPosition(0);
    }

    @Override
    public void deleteCommentSuccess() {
        // This is null when the dialog closed some other way, and then only the list or empty
        // state is refreshed.
        if (pendingDelete != null) {
            adapter.removeComment(pendingDelete);
            pendingDelete = null;
        }
        showListOrEmpty();
    }

    @Override
    public void deleteCommentFail() {
        pendingDelete = null;
        Toast.makeText(this, R.string.msg_common_error, Toast.LENGTH_SHORT).show();
    }

    // region CommentAdapter.Listener
    @Override
    public void onCommentReport(CommentAdapter.CommentHolder holder, Comment comment) {
        UserDBEntity user = UserDBEntity.get();
        DialogFactory.createContentFlaggingDialog(this, user != null && user.isAdmin(), false, new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                // The comment is dropped from the list as soon as the report is sent, without
                // waiting for its result.
                presenter.reportActivity(comment.id);
                adapter.removeComment(comment);
                showListOrEmpty();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                // Closes the row's swipe so the report button is hidden again.
                holder.closeReportButton();
            }
        }).show();
    }

    @Override
    public void onCommentDelete(CommentAdapter.CommentHolder holder, Comment comment) {
        pendingDelete = comment;
        // The comment id goes in as a string and comes back in onDeleteButtonListener as
        // contentId.
        DialogFactory.createDeleteContentDialog(this, this, String.valueOf(comment.id)).show();
    }

    @Override
    public void onCommentEdit(CommentAdapter.CommentHolder holder, Comment comment) {
        // The row is closed first so it is not left open on return; the edit screen gets the
        // activity id, the comment id and the current text.
        holder.closeReportButton();
        Navigator.openEditComment(this, extras().getString("arg_activity_id"), String.valueOf(comment.id),
                comment.text, REQUEST_EDIT_COMMENT, "activity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_COMMENT && resultCode == RESULT_OK) {
            presenter.loadComments(extras());
        }
    }
    // endregion

    // region ListenerDeleteContent
    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String contentId) {
        // Uses the id from the dialog; the list only changes later, in deleteCommentSuccess.
        presenter.deleteComment(extras().getString("arg_activity_id"), contentId);
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        pendingDelete = null;
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {
    }
    // endregion

    @Override
    public Context getContext() {
        return this;
    }
}
