/*
 * Shows the comments on one training post, named by post, tier and level ids taken from the
 * launching intent, and lets the user add, edit, report and delete them. The presenter loads the
 * list on every resume and reports back through the View callbacks. fillData drops comments the
 * user flagged, sorts the rest by parsed timestamp with the newest first, and hands them to a
 * single adapter. A socket listener reloads the list when a deleted or edited comment, or a
 * comment by a hidden user, is on screen. Adapter row actions open dialogs, and confirmed actions
 * go to the presenter or to Navigator screens.
 */
package com.belredex.allysian.ui.training.comment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.TComment;
import com.belredex.allysian.data.repository.TrainingDataRepository;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TrainingCommentActivity extends BaseActivity implements
        TrainingCommentPresenter.View,
        ListenerDeleteContent {
    /**
     * Boolean extra; when true, onCreate opens the add-comment screen at once, on top of this one.
     */
    public static final String OPEN_ADD_COMMENT = "add_comment";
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
    /**
     * The three ids stay null when the intent lacks their keys, and they are passed unchecked to
     * every presenter load.
     */
    private String tierId;
    private String levelId;
    private String postId;
    private boolean openAddComment;
    private TrainingCommentPresenter trainingCommentPresenter;
    private TrainingCommentAdapter adapter;
    /**
     * The last filtered and sorted list handed to the adapter; it stays null until the first load,
     * and onActivityResult only inserts into it once it is set.
     */
    private List<TComment.Comment> commentUserList;
    /**
     * Registered with the socket manager in onCreate; each event reloads the list only when it
     * touches a comment currently shown.
     */
    private PostDetailListener postDetailListener = new PostDetailListener() {
        @Override
        public void onDeleteCommentEvent(DeleteCommentEvent event) {
            checkCommentIdAndRefresh(event.deleted_comment_id);
        }

        @Override
        public void onEditCommentEvent(EditCommentEvent event) {
            checkCommentIdAndRefresh(event.comment_id);
        }

        @Override
        public void onHideUserContent(String hidden_user_id) {
            checkCommentUserIdAndRefresh(hidden_user_id);
        }
    };

    /**
     * Scans the adapter's current rows and reloads at most once, on the first comment whose author
     * matches the hidden user; nothing happens before the adapter exists.
     */
    private void checkCommentUserIdAndRefresh(String user_id) {
        if (adapter == null)
            return;
        for (TComment.Comment comment : adapter.getDataSource()) {
            if (comment.user.user_id.equals(user_id)) {
                trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
                break;
            }
        }
    }

    /**
     * Same scan as above, matching the comment id from a delete or edit event instead of the
     * author.
     */
    private void checkCommentIdAndRefresh(String comment_id) {
        if (adapter == null)
            return;
        for (TComment.Comment comment : adapter.getDataSource()) {
            if (comment.id.equals(comment_id)) {
                trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in transition for opening; onPause plays the reverse pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("POST_ID_KEY")) {
                postId = extras.getString("POST_ID_KEY");
            }
            if (extras.containsKey("TIER_ID_KEY")) {
                tierId = extras.getString("TIER_ID_KEY");
            }
            if (extras.containsKey("LEVEL_ID_KEY")) {
                levelId = extras.getString("LEVEL_ID_KEY");
            }

            if (extras.containsKey(OPEN_ADD_COMMENT)) {
                openAddComment = extras.getBoolean(OPEN_ADD_COMMENT);
            }
        }
        setContentView(R.layout.comment);

        ServerAPI serverAPI = Dependencies.getServerAPI();
        trainingCommentPresenter = new TrainingCommentPresenter(new TrainingDataRepository(serverAPI));
        trainingCommentPresenter.bindView(this);
        // The add screen's result comes back through onActivityResult with REQUEST_ADD_COMMENT.
        if (openAddComment) {
            Navigator.openAddComment(this, levelId, tierId, postId);
        }
        Dependencies.getSocketManager().connect(postDetailListener);
        setColorFilterWhiteLabel(btnBack);
        List<String> badgeTypeList = new ArrayList<>();
        badgeTypeList.add("commenting");
        setBadgeKeys(badgeTypeList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate never loads, so the first fetch happens here; it also runs again after
        // returning from the add and edit screens, replacing any locally inserted comment with
        // server data.
        trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
    }

    /**
     * Removes flagged comments in place from the list it was given. The i-- makes the element that
     * shifted into slot i get checked: with [flagged A, flagged B, C], removing A at index 0 sets
     * i to -1, the loop moves it back to 0, and B is then checked and removed.
     */
    private List<TComment.Comment> hideCommentTrainningReportedByMe(List<TComment.Comment> returnCommentList) {
        for (int i = 0; i < returnCommentList.size(); i++) {
            if (returnCommentList.get(i).bad_flagged_by_me) {
                returnCommentList.remove(i);
                i--;
            }
        }
        return returnCommentList;
    }

    private void fillData(List<TComment.Comment> commentUserList) {
        // The same list object the presenter delivered; it is filtered and sorted in place, not
        // copied.
        this.commentUserList = commentUserList;
        this.commentUserList = hideCommentTrainningReportedByMe(this.commentUserList);

        // The avatar beside the add button is the signed-in user's small image, not a comment
        // author's.
        AWSUtils.displayCircularImage(this, imgAvatar, UserDBEntity.get().image_path, UserDBEntity.get().image_name_small);

        //sort comments by timestamp, newest first
        Collections.sort(this.commentUserList, (comment1, comment2) -> {
            // Comments without a timestamp sort before those with one.
            if (comment1.timestamp == null && comment2.timestamp == null)
                return 0;
            // Only comment2 lacks a timestamp, so comment1 is placed after it.
            if (comment2.timestamp == null)
                return 1;
            if (comment1.timestamp == null)
                return -1;

            Date date1 = null;
            Date date2 = null;
            // Each timestamp is tried against these three patterns in order, and the first one
            // that parses wins. Formatters are built fresh on each comparison.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z");
            SimpleDateFormat psql = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSSSSSZ");
            SimpleDateFormat psql_sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSSSSSZ");
            try {
                // A failure on the first pattern is ignored silently, while failures on the two
                // fallbacks print a stack trace.
                date2 = sdf.parse(comment1.timestamp);
            } catch (Exception e) {
                //ignore
            }
            if (date2 == null) {
                try {
                    date2 = psql.parse(comment1.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (date2 == null) {
                try {
                    date2 = psql_sdf.parse(comment1.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                date1 = sdf.parse(comment2.timestamp);
            } catch (Exception e) {
                //ignore
            }

            if (date1 == null) {
                try {
                    date1 = psql.parse(comment2.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (date1 == null) {
                try {
                    date1 = psql_sdf.parse(comment2.timestamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // date2 holds comment1's date and date1 holds comment2's, so the later date sorts
            // first. A timestamp that fails all three patterns sorts before the parsed ones.
            if (date2 != null && date1 != null)
                return date1.compareTo(date2);
            else if (date2 == null && date1 == null)
                return 0;
            else
                return date2 == null ? -1 : 1;
        });

        // Counted after filtering, so comments the user flagged are not in the title count.
        int number_of_comment = this.commentUserList.size();

        // The singular string is used only for exactly one comment; zero uses the plural string.
        backBtnTitle.setText(number_of_comment == 1 ? getString(R.string.channel_comment_txt_count_comment, number_of_comment) : getString(R.string.channel_comment_txt_count_comments, number_of_comment));

        if (this.commentUserList != null) {
            // The layout manager and adapter are created on the first fill only; later fills just
            // swap the data source.
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
                adapter = new TrainingCommentAdapter(LayoutInflater.from(recyclerView.getContext()), R.layout.comment_list_items, this);
                recyclerView.setAdapter(adapter);
            }
            adapter.setDataSource(this.commentUserList);

            if (this.commentUserList.size() > 0) {
                // Scrolls to the last row, but showCommentUI then scrolls straight back to
                // position 0, so the newest comment at the top ends up in view.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }


    @Override
    public void onPause() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    @OnClick(R.id.btnAddComment)
    public void onAddCommentClick() {
        Navigator.openAddComment(this, levelId, tierId, postId);
    }

    @OnClick(R.id.flBack)
    public void goBack() {
        this.finish();
    }


    @Override
    public void showCommentUI(List<TComment.Comment> trainingItems) {
        // Presenter callbacks are posted to the UI thread. imgAvatar is null once the view binding
        // has been undone, so a late result after that is dropped.
        runOnUiThread(() -> {
            if (imgAvatar != null) {
                fillData(trainingItems);
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void showErrorMessage() {
        runOnUiThread(() -> Toast.makeText(TrainingCommentActivity.this, R.string.message_error_occur, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showLoadingUI() {
        runOnUiThread(() -> {
            // Same null guard: a loading state that arrives after unbinding is ignored.
            if (progressBar != null)
                progressBar.setVisibility(android.view.View.VISIBLE);
        });
    }

    @Override
    public void hideLoadingUI() {
        runOnUiThread(() -> {
            if (progressBar != null)
                progressBar.setVisibility(android.view.View.GONE);
        });
    }

    @Override
    public void showFlagContentSuccess() {
        // All four handlers are empty, so the dialog only confirms the report and changes nothing.
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {

            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void deleteCommentSuccess() {
        // Reloads only when all three ids are non-empty, because the load needs each of them.
        if(trainingCommentPresenter != null && !StringUtil.isEmptyString(levelId) && !StringUtil.isEmptyString(tierId) && !StringUtil.isEmptyString(postId))
            this.trainingCommentPresenter.getTrainingComment(levelId, tierId, postId);
    }

    @Override
    public void deleteCommentFail() {
        if(getContext() != null)
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a JSON comment under "comment_result" before the request code
        // is checked, but only REQUEST_ADD_COMMENT does anything with it.
        if (resultCode == RESULT_OK) {
            Gson gson = new Gson();
            String value = data.getStringExtra("comment_result");
            TComment.Comment commentItem = gson.fromJson(value, TComment.Comment.class);
            switch (requestCode) {
                case Navigator.REQUEST_ADD_COMMENT:
                    if (this.commentUserList != null) {
                        // Inserted at index 0, the newest-first end, without re-sorting; the
                        // onResume reload that follows replaces it with server data.
                        commentUserList.add(0, commentItem);
                        adapter.setDataSource(commentUserList);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCommentReport(final TrainingCommentAdapter.CommentListHolder holder, final TComment.Comment comment) {
        // The admin flag is passed to the dialog builder, which receives both this flag and the
        // delete handler below.
        boolean isAdmin = UserDBEntity.get().isAdmin();
        DialogFactory.createContentFlaggingDialog(getContext(), isAdmin, false, new FlagContentListener() {
            @Override
            public void onReportButtonListener(DialogInterface dialog) {
                // The report sends the current user, the post and the comment id, and the row is
                // removed at once without waiting for a reply.
                trainingCommentPresenter.reportActivityPost(UserDBEntity.get().user_id, postId, comment.id);
                adapter.removeComment(comment);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialog) {
                // Cancelling closes the report button on the row that opened the dialog.
                holder.closeReportButton();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface dialog) {
                // Delete from the flagging dialog goes through the same confirmation as the
                // activity's own delete handler below.
                TrainingCommentActivity.this.onDeleteButtonListener(dialog, comment.id);
            }

            @Override
            public void onSaveImageToLocal(DialogInterface dialog) {

            }
        }).show();
    }

    @Override
    public void onCommentDelete(TrainingCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // This activity is passed both as the context and as the listener, so the dialog's choices
        // arrive in onDeleteButtonListener and onCancelButtonListener below.
        DialogFactory.createDeleteContentDialog(this, this, comment.id).show();
    }

    @Override
    public void onCommentEdit(TrainingCommentAdapter.CommentListHolder holder, TComment.Comment comment) {
        // Editing opens only when the comment id, post id and text are all non-empty; the
        // constants 2 and "lesson" are passed through unchanged.
        if (!StringUtil.isEmptyString(comment.id) && !StringUtil.isEmptyString(postId) && !StringUtil.isEmptyString(comment.text)) {
            Navigator.openEditComment(this, postId, comment.id, comment.text, 2, "lesson");
        }
    }

    @Override
    public void onDeleteButtonListener(DialogInterface dialog, String contentId) {
        // Asks for a second confirmation, and the presenter deletes only after it. On success,
        // deleteCommentSuccess reloads the list.
        if (trainingCommentPresenter != null && !StringUtil.isEmptyString(contentId) && !StringUtil.isEmptyString(postId)) {
            DialogFactory.createDeleteComment(getContext(), new DeleteCommentListener() {
                @Override
                public void onClick() {
                    trainingCommentPresenter.deleteComment(postId, contentId);
                }
            }).show();
        }
    }

    @Override
    public void onCancelButtonListener(DialogInterface dialog) {
        // Redraws every row when the delete dialog is cancelled; this does nothing before the
        // adapter exists.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveImageToLocal(DialogInterface dialog) {

    }
}
