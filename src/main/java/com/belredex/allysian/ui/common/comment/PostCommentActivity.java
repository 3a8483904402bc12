/*
 * Screen for writing a new comment or editing an existing one, set up by intent extras. It hands
 * the text to PostCommentPresenter and, on success, returns RESULT_OK to the caller. onCreate
 * reads the extras, binds the presenter and the views, and hides a hint banner just above its own
 * height. The post button checks connectivity and a 512-character limit, then chooses a channel
 * post, a training post or an edit depending on which extras are set. Text that is empty or only
 * whitespace slides the hint in for two seconds instead.
 */
package com.belredex.allysian.ui.common.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.repository.TrainingDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.StringUtil;
import com.belredex.allysian.utils.UIUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import timber.log.Timber;

public class PostCommentActivity extends BaseActivity implements PostCommentPresenter.View {

    /**
     * Extra key under which postCommentSuccess returns the posted comment as JSON.
     */
    public static final String COMMENT_RESULT = "comment_result";

    private PostCommentPresenter postCommentPresenter;
    @BindView(R.id.et_comment)
    EditText txtComment;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_cancel)
    TextView cancelTextView;
    /**
     * Hint banner that slides in when the user posts empty text.
     */
    private View forgotToComment;
    /**
     * Measured after the first layout pass and used as the banner's hidden offset. It is 0 until
     * then.
     */
    private int forgotToCommentHeight;
    private String mPostId;
    private String mCommentId;
    private String mChannelId;
    private String mLevelId;
    private String mTierId;
    private String mText;
    private String mParentType;

    /**
     * Keys for the intent extras read in onCreate. Each one that is absent leaves its field null.
     */
    public static final String POST_ID_KEY = "POST_ID_KEY";
    public static final String TEXT = "TEXT";
    public static final String COMMENT_ID = "COMMENT_ID";
    public static final String PARENT_TYPE = "PARENT_TYPE";
    public static final String CHANNEL_ID_KEY = "CHANNEL_ID_KEY";
    public static final String LEVEL_ID_KEY = "LEVEL_ID_KEY";
    public static final String TIER_ID_KEY = "TIER_ID_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_comment);
        ServerAPI serverAPI = Dependencies.getServerAPI();
        TrainingDataRepository trainingDataRepository = new TrainingDataRepository(serverAPI);
        //init Presenter
        postCommentPresenter = new PostCommentPresenter(trainingDataRepository);
        // The presenter stays bound to this activity until onDestroy.
        postCommentPresenter.bindView(this);
        //bind
        ButterKnife.bind(this);
        // Extras may be missing entirely. Each field is set only when its key is present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(POST_ID_KEY)) {
                mPostId = bundle.getString(POST_ID_KEY);
            }

            if (bundle.containsKey(CHANNEL_ID_KEY)) {
                mChannelId = bundle.getString(CHANNEL_ID_KEY);
            }

            if (bundle.containsKey(LEVEL_ID_KEY)) {
                mLevelId = bundle.getString(LEVEL_ID_KEY);
            }

            if (bundle.containsKey(TIER_ID_KEY)) {
                mTierId = bundle.getString(TIER_ID_KEY);
            }

            if (bundle.containsKey(TEXT)) {
                mText = bundle.getString(TEXT);
            }

            if (bundle.containsKey(COMMENT_ID)) {
                mCommentId = bundle.getString(COMMENT_ID);
            }

            if (bundle.containsKey(PARENT_TYPE)) {
                mParentType = bundle.getString(PARENT_TYPE);
            }
        }

        forgotToComment = findViewById(R.id.forgotToComment);
        // The empty listener makes the banner clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        forgotToComment.setOnClickListener(v -> {
        });
        forgotToComment.setVisibility(View.VISIBLE);
        // The height is unknown until layout. For a 120 px banner, the callback sets y to -120,
        // which places it just above the top edge. It then removes itself so later layouts do not
        // move the banner again.
        forgotToComment.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                                ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                    @Override
                                                                                    public void onGlobalLayout() {
                                                                                        forgotToCommentHeight = forgotToComment.getHeight();
                                                                                        ViewHelper.setY(forgotToComment, forgotToCommentHeight * (-1));
                                                                                        forgotToComment.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                                                    }
                                                                                }
        );
        txtComment.requestFocus();
        // Edit mode needs both a comment id and text. The text is prefilled and the cursor is
        // placed at its end.
        if (isEditComment()) {
            txtComment.setText(mText);
            txtComment.setSelection(mText.length());
        }
    }

    /**
     * Hides the keyboard before closing, without posting anything.
     */
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(cancelTextView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    @OnClick(R.id.txtPost)
    public void post(View v) {
        Timber.d("txtPost");

        // When offline, only a toast is shown and nothing is sent.
        if (!UIUtils.isOnline(this)) {
            Toast.makeText(getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        // Text of up to 512 characters is accepted. At 513 or more, the limit message is formatted
        // with 513.
        if (txtComment.length() < 513) {
            actionPostComment(v);
        } else {
            Toast.makeText(this, getString(R.string.limit_char_comment, 513), Toast.LENGTH_SHORT).show();
        }
    }

    private void actionPostComment(View v) {
        String comment = txtComment.getText().toString();
        // Text made only of whitespace counts as empty and triggers the hint banner.
        if (comment.trim().equals("")) {
            showEmptyComment();
        } else {
            if (!isEditComment()) {
                // A channel id takes priority over a level id. If neither is set, no request is
                // made, but the keyboard is still hidden below.
                if (mChannelId != null) {
                    postCommentPresenter.postChannelComment(mChannelId, mPostId, comment);
                } else if (mLevelId != null) {
                    postCommentPresenter.postTrainingComment(mLevelId, mTierId, mPostId, comment);
                }
            } else {
                // An edit is sent only when the post id, comment id, text and parent type are all
                // non-empty.
                if (!StringUtil.isEmptyString(mPostId) && !StringUtil.isEmptyString(mCommentId) && !StringUtil.isEmptyString(comment) && !StringUtil
                        .isEmptyString(mParentType)) {
                    postCommentPresenter.editComment(mPostId, mCommentId, comment, mParentType);
                }
            }
            // v is the clicked post view. Its window token is used to hide the keyboard.
            if (v != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void showEmptyComment() {
        // Slides the banner from -height down to 0 over 300 ms.
        AnimatorSet set = new AnimatorSet();
        set
                .playTogether(ObjectAnimator
                        .ofFloat(forgotToComment, "translationY", forgotToCommentHeight * (-1), 0));
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Hides the keyboard as the banner appears. Any exception from the lookup or the
                // hide is ignored.
                try {
                    EditText editText = (EditText) findViewById(R.id.et_comment);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // hide the hint again after two seconds
                new Thread(() -> {
                    try {
                        Thread.sleep(2000);
                        runOnUiThread(() -> {
                            AnimatorSet hideSet = new AnimatorSet();
                            hideSet.playTogether(ObjectAnimator
                                    .ofFloat(forgotToComment, "translationY", 0,
                                            forgotToCommentHeight * (-1)));
                            // Moves the banner back to -height over 300 ms.
                            hideSet.setDuration(300).start();
                        });
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }

                }).start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.setDuration(300).start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public <T> void postCommentSuccess(T comment) {
        // The comment is converted to JSON by Gson from its runtime type, since T is not known
        // here.
        Intent newIntent = new Intent();
        setResult(RESULT_OK, newIntent);
        newIntent.putExtra(COMMENT_RESULT, new Gson().toJson(comment));
        finish();
    }

    @Override
    public void postCommentFail(String message) {
        // The message argument is not used. A generic connection error is shown instead.
        Toast.makeText(getContext(), R.string.errors_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingUI() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUI() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void editCommentSuccess() {
        // A successful edit returns RESULT_OK with no extras.
        Intent newIntent = new Intent();
        setResult(RESULT_OK, newIntent);
        finish();
    }

    @Override
    public void editCommentFail() {
        if (getContext() != null) {
            Toast.makeText(getContext(), getContext().getString(R.string.msg_common_error), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isEditComment() {
        // Both the comment id and the original text must be non-empty for this screen to act as an
        // editor.
        return !StringUtil.isEmptyString(mCommentId) && !StringUtil.isEmptyString(mText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter when the screen is destroyed.
        postCommentPresenter.unbindView();
    }
}
