/*
 * Shows one image full screen in a zoomable view, over a blurred and cropped copy of the same
 * picture. The image comes from a direct URL, or from a path and name resolved by AWSUtils. The
 * OPEN_FROM_TAG_NAME_ACTIVITY extra decides whether the option button shows and what a flag
 * confirmation reports. Through that button the content's owner can delete it and anyone else can
 * flag it. The presenter sends the request and calls back into the show* methods, whose dialogs
 * can finish the viewer with RESULT_OK, in some cases carrying a replacement image path and name.
 * A socket listener also closes the viewer when another user's shown activity is deleted.
 */
package com.belredex.allysian.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.AvatarHighlightReponse;
import com.belredex.allysian.data.api.models.ImageHighlightReponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.repository.UserActivitiesDataRepository;
import com.belredex.allysian.data.repository.UserProfileDataRepository;
import com.belredex.allysian.event_bus.socket.listener.DeleteActivityListener;
import com.belredex.allysian.ui.card.CardDetailsActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.user.profile.ProfileActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.GlideListener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class ImageViewerActivity extends Activity implements ImageViewPresenter.View {

    /**
     * Also the prefix of every extra key below; for example, PHOTO_URL is
     * "ImageViewerActivity.PHOTO_URL".
     */
    public static final String TAG = "ImageViewerActivity";

    public static final String PHOTO_URL = TAG + ".PHOTO_URL";
    public static final String PHOTO_NAME = TAG + ".PHOTO_NAME";
    public static final String PHOTO_PATH = TAG + ".PHOTO_PATH";
    /**
     * Its value is compared with "CardDetailsActivity", "CardDetailsActivityComment" and
     * "ProfileActivity". Any other value leaves the option button untouched and makes a flag
     * confirmation do nothing.
     */
    public static final String OPEN_FROM_TAG_NAME_ACTIVITY =  TAG + ".OPEN_FROM_TAG_NAME_ACTIVITY";
    public static final String CONTACT_ID = TAG + ".CONTACT_ID";
    public static final String ACTIVITY_ID = TAG + ".ACTIVITY_ID";

    @BindView(R.id.imgPhoto)
    ImageViewTouch imgPhoto;
    @BindView(R.id.imgPhotoBackground)
    ImageView imgPhotoBackground;

    @BindView(R.id.progressBarImage)
    ProgressBar progressBarImage;

    @BindView(R.id.card_detail_iv_photo_option)
    ImageView ivOption;

    private ImageViewPresenter presenter;

    /**
     * imagePath and imageName start as the launch photo path and name. A report response's image
     * can replace them before they are returned to the caller.
     */
    private String photoPath, photoName, contactId, activityId, imageName, imagePath, tagNameActivity;

    private String myId;

    // Closes the viewer when the shown activity is deleted by another user
    private DeleteActivityListener listener = new DeleteActivityListener() {

        @Override
        public void onDeleteActivity(String deletedActivityId) {
            UserDBEntity user = UserDBEntity.get();
            myId = user.user_id;
            // When opened from a comment, the ids are read from the launch extras at event time.
            if (tagNameActivity.equals("CardDetailsActivityComment")) {
                contactId = getIntent().getStringExtra(CONTACT_ID);
                activityId = getIntent().getStringExtra(ACTIVITY_ID);
            }
            // All four ids must be present. The viewer closes only when the deleted id matches the
            // shown activity and the content is not the current user's. With activityId "a1",
            // deleted id "a1", myId "u1" and contactId "u2", it finishes with RESULT_OK; with
            // contactId "u1", it stays open.
            if (activityId != null && deletedActivityId != null && myId != null && contactId != null) {
                if (activityId.equals(deletedActivityId) && !myId.equals(contactId)) {
                    ImageViewerActivity.this.setResult(Activity.RESULT_OK);
                    ImageViewerActivity.this.finish();
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, which looks views up in it.
        setContentView(R.layout.activity_image_viewer);

        // Listen for deleted activities over the socket
        Dependencies.getSocketManager().connect(listener);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Fills the @BindView fields and the click handlers, so it must run before the
        // ivOption.setVisibility calls.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            photoPath = bundle.getString(PHOTO_PATH);
            photoName = bundle.getString(PHOTO_NAME);

            String photoUrl = bundle.getString(PHOTO_URL);
            // Defaults to "" so that the equals checks below work when the extra is absent.
            tagNameActivity = bundle.getString(OPEN_FROM_TAG_NAME_ACTIVITY, "");

            // A non-empty URL wins. Otherwise both path and name are needed to build one, and with
            // neither, nothing is loaded.
            if (!TextUtils.isEmpty(photoUrl)) {
                loadImage(photoUrl);
            } else if (photoPath != null && photoName != null) {
                loadImage(AWSUtils.getUri(photoPath, photoName).toString());
            }
            // From CardDetailsActivity the button always shows, and the ids come from the launch
            // extras. From ProfileActivity it shows only when the avatar is not reported and not
            // flagged by this user; contactId is not set in that branch.
            if (tagNameActivity.equals("CardDetailsActivity")) {
                contactId = bundle.getString(CONTACT_ID);
                activityId = bundle.getString(ACTIVITY_ID);
                ivOption.setVisibility(View.VISIBLE);
            } else if (tagNameActivity.equals("ProfileActivity")
                    && !ProfileActivity.isReportAvatar
                    && !CardDetailsActivity.bad_flagged_by_me) {
                ivOption.setVisibility(View.VISIBLE);
            }

            imagePath = photoPath;
            imageName = photoName;
        }

        // The presenter is created after the extras are read. bindView(this) lets it call back
        // into this activity and read its intent.
        ServerAPI serverAPI = Dependencies.getServerAPI();
        UserActivitiesDataRepository userActivitiesDataRepository = new UserActivitiesDataRepository(serverAPI);
        UserProfileDataRepository userProfileDataRepository = new UserProfileDataRepository(serverAPI);
        presenter = new ImageViewPresenter(userActivitiesDataRepository, userProfileDataRepository);
        presenter.bindView(this);
    }

    /**
     * Loads the same URL twice. Glide fits it into the zoomable foreground and passes the progress
     * bar to GlideListener. Transparent placeholder and error drawables leave the background
     * visible, while Picasso fills that background.
     */
    private void loadImage(String url) {
        Glide.with(this)
                .load(url)
                .listener(new GlideListener(progressBarImage))
                .apply(new RequestOptions().placeholder(android.R.color.transparent)
                        .fitCenter()
                        .error(android.R.color.transparent))
                .into(imgPhoto);
        // The background copy is resized to 200x350, center-cropped and blurred. White shows while
        // it loads, and the place_holder_gray color shows on failure.
        Picasso.with(this)
                .load(url)
                .placeholder(R.color.white)
                .error(R.color.place_holder_gray)
                .resize(200, 350)
                .centerCrop()
                .transform(new BlurTransformation(getApplicationContext()))
                .into(imgPhotoBackground);
    }

    @OnClick(R.id.btnBack)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.card_detail_iv_photo_option)
    public void onClickPhotoOption() {

        // if content belong to user , allow user can delete.
        if (UserDBEntity.get().user_id.equals(contactId)) {
            // The owner gets a delete dialog. Its confirm callback uses the contactId and
            // activityId fields and ignores the id that the dialog passes back.
            DialogFactory.createDeleteContentDialog((Activity) this.getContext(), new ListenerDeleteContent() {
                @Override
                public void onSaveImageToLocal(DialogInterface deleteDialog) {

                }

                @Override
                public void onDeleteButtonListener(DialogInterface deleteDialog, String actividityId) {
                    presenter.deleteActivity(contactId, activityId);
                }

                @Override
                public void onCancelButtonListener(DialogInterface deleteDialog) {

                }
            }, activityId).show();

        } else {
            // Anyone else gets the flagging dialog, where only the report button triggers an
            // action.
            DialogFactory.createContentFlaggingDialog(getContext(), true, false, new FlagContentListener() {
                @Override
                public void onReportButtonListener(DialogInterface reportDialog) {
                        // Only CardDetailsActivity and ProfileActivity launches send a report;
                        // from any other source confirming does nothing. For a profile photo, the
                        // current user's id and the profile's user id from the launch extras are
                        // passed as user id and reported user id.
                        if (tagNameActivity.equals("CardDetailsActivity")) {
                            presenter.reportActivity(contactId, activityId);
                        } else if (tagNameActivity.equals("ProfileActivity")) {
                            presenter.reportUserImageUpload(UserDBEntity.get().user_id, getIntent().getStringExtra(CONTACT_ID));
                        }
                }

                @Override
                public void onCancelButtonListener(DialogInterface reportDialog) {
                }

                @Override
                public void onDeleteButtonListener(DialogInterface deleteDialog) {

                }

                @Override
                public void onSaveImageToLocal(DialogInterface deleteDialog) {

                }
            }).show();
        }
    }

    @Override
    public void showFlagContentSuccessImageHighlight(ImageHighlightReponse imageHighlightReponse) {
        // The dialog always shows, but confirming closes the viewer only when the response
        // succeeded and its image has both a path and a name. Those two values are returned
        // through putIntentActivity; otherwise confirming does nothing.
        DialogFactory.createReportContentSuccessFromImageViewAcivity(getContext(), new FlagContentListener() {
            @Override
            public void onSaveImageToLocal(DialogInterface deleteDialog) {

            }

            @Override
            public void onReportButtonListener(DialogInterface deleteDialog) {
                if (imageHighlightReponse.image != null && imageHighlightReponse.success) {
                    if (imageHighlightReponse.image.image_path != null && imageHighlightReponse.image.image_name != null) {
                        imagePath = imageHighlightReponse.image.image_path;
                        imageName = imageHighlightReponse.image.image_name;
                        putIntentActivity(imagePath, imageName);
                    }
                }
            }

            @Override
            public void onDeleteButtonListener(DialogInterface deleteDialog) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface deleteDialog) {

            }
        }).show();
    }

    @Override
    public void showFlagContentSuccessAvatarHighlight(AvatarHighlightReponse reponse) {
        // Unlike the image-highlight case, the checks run before any dialog. A failed response, or
        // one missing the avatar, path or name, shows nothing. The fields are updated at once,
        // before the user confirms.
        if (reponse.avatar != null && reponse.success) {
            if (reponse.avatar.image_path != null && reponse.avatar.image_name != null) {
                imagePath = reponse.avatar.image_path;
                imageName = reponse.avatar.image_name;
                DialogFactory.createReportContentSuccessFromImageViewAcivity(getContext(), new FlagContentListener() {
                    @Override
                    public void onSaveImageToLocal(DialogInterface deleteDialog) {

                    }

                    @Override
                    public void onReportButtonListener(DialogInterface deleteDialog) {
                        putIntentActivity(imagePath, imageName);
                    }

                    @Override
                    public void onDeleteButtonListener(DialogInterface deleteDialog) {

                    }

                    @Override
                    public void onCancelButtonListener(DialogInterface deleteDialog) {

                    }
                }).show();
            }
        }
    }

    @Override
    public void showFlagContentSuccessSelfie() {
        // Confirming closes the viewer with RESULT_OK and no result data.
        DialogFactory.createReportContentSuccessDialog(getContext(), new FlagContentListener() {
            @Override
            public void onSaveImageToLocal(DialogInterface deleteDialog) {

            }

            @Override
            public void onReportButtonListener(DialogInterface deleteDialog) {
                ImageViewerActivity.this.setResult(Activity.RESULT_OK);
                ImageViewerActivity.this.finish();
            }

            @Override
            public void onDeleteButtonListener(DialogInterface deleteDialog) {

            }

            @Override
            public void onCancelButtonListener(DialogInterface deleteDialog) {

            }
        }).show();
    }

    @Override
    public void showDeleteContentSuccess() {
        // Closing this dialog finishes the viewer with RESULT_OK and no result data.
        DialogFactory.createDeleteContentSuccessDialog((Activity) this.getContext(), dialog -> {
            ImageViewerActivity.this.setResult(Activity.RESULT_OK);
            ImageViewerActivity.this.finish();

        }).show();
    }

    /**
     * Returns the replacement image to the caller under keys prefixed "CardDetailsActivity.", then
     * closes the viewer.
     */
    private void putIntentActivity(String imagePath, String imageName) {
        Intent intent = new Intent();
        intent.putExtra("CardDetailsActivity.IMAGE_PATH", imagePath);
        intent.putExtra("CardDetailsActivity.IMAGE_NAME", imageName);
        ImageViewerActivity.this.setResult(Activity.RESULT_OK, intent);
        ImageViewerActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    public Context getContext() {
        // Returns the Activity itself, which the presenter's cast and the (Activity) casts in this
        // class rely on.
        return this;
    }

    @Override
    public void showErrorCommentUi(Throwable error) {

    }
}
