/*
 * Shows the comment thread of one channel post. It reads the post and channel ids from the
 * launching intent and asks ChannelCommentPresenter to reload on every resume. It renders the
 * result through CommentAdapter in reversed order, with comments flagged by the current user
 * removed. Socket events about deleted or edited comments, or hidden users, trigger a reload only
 * when they touch a comment on screen. Report, delete and edit actions from the adapter pass
 * through DialogFactory dialogs and then the presenter, and a comment returned by the add-comment
 * screen is inserted at the top locally.
 */
package com.belredex.allysian.ui.channel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.event_bus.models.DeleteCommentEvent;
import com.belredex.allysian.event_bus.models.EditCommentEvent;
import com.belredex.allysian.event_bus.socket.listener.PostDetailListener;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.dialog.DeleteCommentListener;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves both as the presenter's View and as the ListenerDeleteContent that the delete-content
 * dialog reports back to with the chosen comment id.
 */
public class ChannelCommentActivity extends BaseActivity implements ChannelCommentPresenter.View, ListenerDeleteContent {
    /**
     * Intent extra keys read in onCreate; a true OPEN_POST_COMMENT_KEY opens the add-comment
     * screen as soon as this screen is created.
     */
    public static final String CHANNEL_ID_KEY = "ChannelId";
    public static final String HASH_KEY_KEY = "hashkey";
    public static final String POST_ID_KEY = "post_id";
    public static final String OPEN_POST_COMMENT_KEY = "openPostComment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.backBtnTitle)
    TextView backBtnTitle;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;

    @BindView(R.id.btnAddComment)
    Button btnAddComment;
    @BindView(R.id.btnBack)
    ImageView btnBack;

    private CommentAdapter adapter;
    private ChannelCommentPresenter channelCommentPresenter;
    /**
     * Replaced wholesale by fillData with the filtered, reversed server list; onActivityResult
     * prepends to it and hands it back to the adapter.
     */
    private List<TComment.Comment> commentUserList = new ArrayList<>();

    private String postId;
    private String mChannelId;
    private boolean openAddComment;

    /**
     * Registered with the socket manager in onCreate; each callback reloads the whole list, but
     * only when the event concerns something currently displayed.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {

        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
            checkCommentIdAndRefresh(deleteCommentEvent.deleted_comment_id);
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent editCommentEvent) {
            checkCommentIdAndRefresh(editCommentEvent.comment_id);
        }

        @Override
        public void onHideUserContent(String user_id) {
            checkCommentUserIdAndRefresh(user_id);
        }
    };

    /**
     * Scans the adapter's current rows rather than commentUserList; the first comment by this user
     * triggers one reload and the loop stops, so a user with many comments still causes a single
     * request. A null user_id matches nothing, because String.equals(null) is false.
     */
    private void checkCommentUserIdAndRefresh(String user_id) {
        List<TComment.Comment> comments = adapter.getDataSource();
        for (TComment.Comment comment : comments) {
            if (comment.user.user_id.equals(user_id)) {
                channelCommentPresenter.getChannelComment(mChannelId, postId);
                break;
            }
        }
    }

    /**
     * Same scan keyed on comment id; events for comments not on screen cause no request.
     */
    private void checkCommentIdAndRefresh(String comment_id) {
        List<TComment.Comment> comments = adapter.getDataSource();
        for (TComment.Comment comment : comments) {
            if (comment.id.equals(comment_id)) {
                channelCommentPresenter.getChannelComment(mChannelId, postId);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // Each extra is optional; a missing post or channel id stays null and is passed to the
        // presenter unchanged.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(POST_ID_KEY)) {
                postId = bundle.getString(POST_ID_KEY);
            }
            if (bundle.containsKey(CHANNEL_ID_KEY)) {
                mChannelId = bundle.getString(CHANNEL_ID_KEY);
            }
            if (bundle.containsKey(OPEN_POST_COMMENT_KEY)) {
                openAddComment = bundle.getBoolean(OPEN_POST_COMMENT_KEY);
            }
        }

        setContentView(R.layout.comment);
        channelCommentPresenter = new ChannelCommentPresenter();
        // The presenter must be bound before onResume calls getChannelComment, which happens right
        // after onCreate.
        channelCommentPresenter.bindView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CommentAdapter(LayoutInflater.from(recyclerView.getContext()), R.layout.comment_list_items, this);
        recyclerView.setAdapter(adapter);

        UserDBEntity user = UserDBEntity.get();
        if (user != null) {
            AWSUtils.displayCircularImage(this, imgAvatar, user.image_path, user.image_name_small);
        }

        if (openAddComment) {
            Navigator.openAddComment(this, mChannelId, postId);
        }

        // Starts socket delivery to postDetailListener so server-side edits and deletes refresh
        // this list.
        Dependencies.getSocketManager().connect(postDetailListener);

        setColorFilterWhiteLabel(btnBack);

        List<String> keys = new ArrayList<>();
        keys.add("commenting");
        setBadgeKeys(keys);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the edit or add screens also pulls fresh data
        // from the server.
        channelCommentPresenter.getChannelComment(mChannelId, postId);
    }

    /**
     * Example: server returns [A, B, C] with B flagged by me, giving [A, C] after filtering and
     * [C, A] after reversal; the title then uses the plural string with 2, and the view scrolls to
     * C.
     */
    private void fillData(List<TComment.Comment> results) {
        commentUserList = results;
        commentUserList = hideCommentChannelReportedByMe(commentUserList);
        // Reversed in place so the last item from the server is shown first; onActivityResult
        // inserts new comments at index 0 to match this order.
        Collections.reverse(commentUserList);

        // If updating the title or the adapter throws, commentUserList is reset to empty while the
        // adapter keeps whatever rows it already had.
        try {
            int total = commentUserList.size();

            // The singular string is used only when exactly one comment remains; zero uses the
            // plural form.
            if (total == 1)
                backBtnTitle.setText(getString(R.string.channel_comment_txt_count_comment, total));
            else
                backBtnTitle.setText(getString(R.string.channel_comment_txt_count_comments, total));

            if (commentUserList != null) {
                adapter.setDataSource(commentUserList);
                if (total > 0) {
                    recyclerView.scrollToPosition(0);
                }
            }
        } catch (Exception e) {
            commentUserList = new ArrayList<>();
        }
    }

    /**
     * Removes flagged entries in place and returns the same list. After a removal, i is
     * decremented so the element that shifted into slot i is also checked: for [x, x, y] with both
     * x flagged, both are removed and y is kept.
     */
    private List<TComment.Comment> hideCommentChannelReportedByMe(List<TComment.Comment> comments) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).bad_flagged_by_me) {
                comments.remove(i);
                i--;
            }
        }
        return comments;
    }

    @Override
    public void onPause() {
        // Set in onPause so leaving the screen slides in the opposite direction from the entry
        // animation set in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        channelCommentPresenter.unbindView();
        super.onDestroy();
    }

    @Override
    public void showLoadingUI() {
    }

    @Override
    public void hideLoadingUI() {
    }

    @Override
    public void showMessageError() {
        Toast.makeText(this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCommentUI(List<TComment.Comment> results) {
        // The presenter already delivers on the main thread, where runOnUiThread runs the lambda
        // immediately.
        runOnUiThread(() -> {
            fillData(results);
        });
    }


    @Override
    public void deleteCommentFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.msg_common_error),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }


    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {

    }

    @OnClick(R.id.flBack)
    public void goBack(View view) {
        finish();
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        Navigator.openAddComment(this, mChannelId, postId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful add-comment result with data is handled. The "comment_result" extra
        // carries the new comment as JSON; it is parsed with Gson and put at index 0 so it appears
        // first, with no server round trip.
        if (resultCode == RESULT_OK) {
            if (requestCode == Navigator.REQUEST_ADD_COMMENT) {
                if (intent != null) {
                    Gson gson = new Gson();
                    TComment.Comment comment = gson.fromJson(intent.getStringExtra("comment_result"), TComment.Comment.class);
                    commentUserList.add(0, comment);
                    adapter.setDataSource(commentUserList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The second dialog argument is true only for a stored admin user. Report sends the flag and
     * removes the row locally; cancel closes the row's report button; delete asks for a second
     * confirmation before calling the presenter, whose success callback reloads the list.
     */
    @Override
    public void onCommentReport(CommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        UserDBEntity user = UserDBEntity.get();
        DialogFactory.createContentFlaggingDialog(
                getContext(),
                user != null && user.isAdmin(),
                false,
                new FlagContentListener() {
                    @Override
                    public void onReportButtonListener(DialogInterface dialog) {
                        // Without a stored user no report request is sent, yet the comment is
                        // still removed from the adapter below.
                        if (user != null) {
                            channelCommentPresenter.reportActivityPost(
                                    user.user_id,
                                    postId,
                                    comment.id);
                        }
                        adapter.removeComment(comment);
                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface dialog) {
                        holder.closeReportButton();
                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface di) {
                        DialogFactory.createDeleteComment(getContext(), new DeleteCommentListener() {
                            @Override
                            public void onClick() {
                                channelCommentPresenter.deleteComment(
                                        postId,
                                        comment.id);
                            }
                        }).show();
                    }

                    @Override
                    public void onSaveImageToLocal(DialogInterface dialog) {

                    }
                }).show();
    }

    @Override
    public void onCommentDelete(CommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // Passing this activity as the ListenerDeleteContent routes the user's choice to
        // onDeleteButtonListener or onCancelButtonListener along with the comment id.
        DialogFactory.createDeleteContentDialog(ChannelCommentActivity.this, ChannelCommentActivity.this, comment.id).show();
    }

    @Override
    public void onCommentEdit(CommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // The edit screen opens only when comment id, post id and text are all non-empty; the list
        // refreshes through onResume on return.
        if (!StringUtil.isEmptyString(comment.id) && !StringUtil.isEmptyString(postId) && !StringUtil.isEmptyString(comment.text)) {
            Navigator.openEditComment(ChannelCommentActivity.this, postId, comment.id, comment.text, 3, "post");
        }
    }

    @Override
    public void showFlagContentSuccess() {
        // The listener does nothing on any button.
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {

            @Override
            public void onReportButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface di) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String commentId) {
        // Adds a second confirmation before deleting; nothing happens if the presenter, comment id
        // or post id is missing.
        if (channelCommentPresenter != null && !StringUtil.isEmptyString(commentId) && !StringUtil.isEmptyString(postId)) {
            DialogFactory.createDeleteComment(getContext(), () -> {
                channelCommentPresenter.deleteComment(
                        postId,
                        commentId);
            }).show();
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        if(adapter != null){
            // Cancel redraws all rows without changing the data.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteCommentSuccess() {
        // A successful delete reloads from the server instead of removing the row locally; with an
        // empty channel or post id the list is left as it is.
        if (channelCommentPresenter != null && !StringUtil.isEmptyString(mChannelId) && !StringUtil.isEmptyString(postId)) {
            channelCommentPresenter.getChannelComment(mChannelId, postId);
        }
    }

}
