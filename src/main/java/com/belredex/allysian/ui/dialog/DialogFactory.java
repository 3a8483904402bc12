/*
 * Builds the app's alert, progress and chooser dialogs from string resources and hands the user's
 * choices back through listener interfaces or DialogInterface callbacks. Most text dialogs start
 * from getSimpleDialogBuilder, which leaves out an empty title or message. Chooser lists keep a
 * label list beside a parallel list of action codes, so a tapped position maps to the right
 * callback whatever items were left out. Photo choices start other screens by class name with
 * startActivityForResult, so their results reach the activity's onActivityResult under
 * REQUEST_CAMERA, REQUEST_GALLERY or REQUEST_AVATAR. The photo, badge and update dialogs are
 * DialogFragments shown through a FragmentManager.
 */
package com.belredex.allysian.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.challenges.DataImageSelfie;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.Task;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.home.contests.badges.Badge;
import com.belredex.allysian.ui.home.dashboard.ActionsDashboardFragment;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.listener.ActionListForActionIconsListener;
import com.belredex.allysian.utils.listener.FlagContentListener;
import com.belredex.allysian.utils.listener.Listener;
import com.belredex.allysian.utils.listener.ListenerDeleteContent;
import com.belredex.allysian.utils.listener.ListenerForgotPassword;
import com.belredex.allysian.utils.listener.ListenerLocation;
import com.belredex.allysian.utils.listener.ListenerProfile;
import com.belredex.allysian.utils.listener.ListenerVerificationCode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialogs. create* builds a dialog for the caller to show; show*, createDialogError and
 * createDialogUnPublished show it at once.
 */
public class DialogFactory {

    /**
     * Badge detail dialog of the badge screens (ui.home.contests.badges.detail), named so that this
     * class builds without it; it reads the badge id from the "badge_id" argument.
     */
    private static final String BADGE_DETAIL_DIALOG = "com.belredex.allysian.ui.home.contests.badges.detail.BadgeDetailDialog";
    /**
     * Argument key under which showBadgeDetailDialog passes the badge id.
     */
    public static final String ARG_BADGE_ID = "badge_id";

    /**
     * Screens are named by class string and started with Intent.setClassName(Context, String).
     * That call pairs each name with this app's package, so every name must be one of the app's
     * own activities.
     */
    private static final String CAMERA_SCREEN = "com.belredex.allysian.ui.common.CameraActivity";
    private static final String MEDIA_PICKER = "ul.helpers.imagepicker.MediaPickerActivity";
    private static final String CHOOSE_AVATAR = "com.belredex.allysian.ui.user.setting.user_edit.ChooseAvatarActivity";

    // request codes the photo screens handle: 10 camera photo at the given uri, 20 picked photos,
    // 100 chosen avatar
    public static final int REQUEST_CAMERA = 10;
    public static final int REQUEST_GALLERY = 20;
    public static final int REQUEST_AVATAR = 100;

    /**
     * Receives the list position from showChoosePhotoDialog, whose list always holds all three
     * entries, so positions equal the codes directly.
     */
    public interface OnChoosePhotoListener {
        /**
         * 0 the newest photo, 1 the camera, 2 the gallery.
         */
        void onChoosePhoto(int index);
    }

    // ------------------------------------------------------------------ messages

    public static void showSimpleDialog(Context context, String title, String message) {
        // OK only closes the dialog; show() builds and displays it in one step, so nothing is
        // returned.
        getSimpleDialogBuilder(context, title, message)
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> d.dismiss())
                .show();
    }

    /**
     * onOk replaces the plain dismiss; an AlertDialog button still closes the dialog after its
     * listener runs, and a null onOk leaves only that closing.
     */
    public static void showSimpleDialog(Context context, String title, String message, DialogInterface.OnClickListener onOk) {
        getSimpleDialogBuilder(context, title, message)
                .setPositiveButton(R.string.dialog_ok_button_title, onOk)
                .show();
    }

    /**
     * A null title makes getSimpleDialogBuilder leave the title area out.
     */
    public static void showSimpleDialog(Context context, String message) {
        showSimpleDialog(context, null, message);
    }

    /**
     * Title and message only; the caller adds the buttons.
     */
    public static AlertDialog getSimpleDialog(Context context, String title, String message) {
        return getSimpleDialogBuilder(context, title, message).create();
    }

    /**
     * The button label is a ready string rather than a resource id, and tapping it only closes the
     * dialog.
     */
    public static void raiseDialogSingleButton(String title, String message, Context context, String button) {
        getSimpleDialogBuilder(context, title, message)
                .setPositiveButton(button, (d, w) -> d.dismiss())
                .show();
    }

    /**
     * Returned unshown, so the caller can attach listeners or change settings before calling
     * show().
     */
    public static AlertDialog createInfo(Context context, String message) {
        return getSimpleDialogBuilder(context, context.getString(R.string.dialog_title_information), message)
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> d.dismiss())
                .create();
    }

    /**
     * An information the user acknowledges; onDismiss (may be null) runs when it closes.
     */
    public static AlertDialog createDialogWithInfo(Context context, DialogInterface.OnDismissListener onDismiss, String message) {
        // The dismiss listener runs whenever the dialog is dismissed, whether by OK, the back key
        // or an outside tap, not only on OK; a null onDismiss clears it.
        AlertDialog dialog = createInfo(context, message);
        dialog.setOnDismissListener(onDismiss);
        return dialog;
    }

    /**
     * Shown at once with the error title; the activity serves only as context and as the source of
     * the title string.
     */
    public static void createDialogError(Activity activity, String message) {
        showSimpleDialog(activity, activity.getString(R.string.dialog_title_popup_error), message);
    }

    /**
     * The content the user tried to open is not published (any more).
     */
    public static void createDialogUnPublished(Activity activity, String message) {
        showSimpleDialog(activity, activity.getString(R.string.dialog_title_information), message);
    }

    /**
     * With cancelable false, back and outside taps no longer close it, leaving OK as the way out.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, boolean cancelable) {
        AlertDialog dialog = getSimpleDialogBuilder(context, title, message)
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> d.dismiss())
                .create();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * onOk (may be null) hears the OK button.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onOk) {
        // A null onOk falls back to a plain dismiss, so OK still works.
        return getSimpleDialogBuilder(context, title, message)
                .setPositiveButton(R.string.dialog_ok_button_title, onOk != null ? onOk : (d, w) -> d.dismiss())
                .create();
    }

    /**
     * Labels are ready strings; either listener may be null, and that button then only closes the
     * dialog.
     */
    public static AlertDialog showSimpleYesNoDialog(Context context, String title, String message, String yes, String no,
                                                    DialogInterface.OnClickListener onYes, DialogInterface.OnClickListener onNo) {
        return getSimpleDialogBuilder(context, title, message)
                .setPositiveButton(yes, onYes)
                .setNegativeButton(no, onNo)
                .create();
    }

    /**
     * Confirmation with two buttons: btnCancel closes it, the caller wires btnSubscribe (confirm).
     */
    public static Dialog createConfirmDialog(Context context, String title, String message, String cancel, String confirm) {
        // A plain Dialog with a custom layout rather than an AlertDialog, so its buttons don't
        // dismiss it on their own; that is why btnCancel gets an explicit dismiss below.
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features can't be requested once content
        // is added; it hides the default title bar so the layout's own title view is the only
        // title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.dialog_confirm_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_confirm_message)).setText(message);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setText(cancel);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        ((Button) dialog.findViewById(R.id.btnSubscribe)).setText(confirm);
        return dialog;
    }

    /**
     * Subscription to a paid channel; the caller wires btnSubscribe.
     */
    public static Dialog createDialogConfirmWithPrice(Context context, String title, String price) {
        // price is inserted as the format argument of the subscribe message resource; the buttons
        // read Cancel and Subscribe, and only Cancel is wired.
        return createConfirmDialog(context, title, context.getString(R.string.dialog_message_subscribe_price, price),
                context.getString(R.string.dialog_cancel), context.getString(R.string.dialog_subscribe));
    }

    // ------------------------------------------------------------------ progress

    public static ProgressDialog createLoadingDialog(Context context) {
        // Uses the list footer's loading text as the message.
        return createLoadingDialog(context, context.getString(R.string.list_footer_loading));
    }

    public static ProgressDialog createLoadingDialog(Context context, String message) {
        // Indeterminate and not cancelable, so it keeps spinning until the caller dismisses it;
        // showing and closing it are both up to the caller.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A spinner alone.
     */
    public static Dialog createSimpleLoadingDialog(Context context) {
        // No title and no text: a ProgressBar centred in a FrameLayout is the whole content.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(frame);
        // Guarded because getWindow may return null; the transparent background leaves only the
        // spinner visible, without the usual dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Not cancelable, so only the caller's dismiss closes it.
        dialog.setCancelable(false);
        return dialog;
    }

    // ------------------------------------------------------------------ content

    /**
     * Report (or, for an admin, delete) a post or comment; video posts can't be saved to the
     * gallery.
     */
    public static AlertDialog createContentFlaggingDialog(Context context, boolean isAdmin, boolean isVideo, FlagContentListener listener) {
        // labels and actions grow in step, so actions.get(which) turns the tapped position into an
        // action code whatever items were left out.
        List<String> labels = new ArrayList<>();
        List<Integer> actions = new ArrayList<>();
        labels.add(context.getString(R.string.dialog_report_content));
        // Codes: 0 report, 1 delete (admins only), 2 save image (not for video). Example: a
        // non-admin viewing a photo sees [report, save]; tapping position 1 gives code 2 and
        // onSaveImageToLocal.
        actions.add(0);
        if (isAdmin) {
            labels.add(context.getString(R.string.dialog_delete_content));
            actions.add(1);
        }
        if (!isVideo) {
            labels.add(context.getString(R.string.dialog_save_image));
            actions.add(2);
        }
        return new AlertDialog.Builder(context)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    // With a null listener a tap only closes the list, which an AlertDialog item
                    // list does by itself.
                    if (listener == null) return;
                    switch (actions.get(which)) {
                        case 0:
                            listener.onReportButtonListener(d);
                            break;
                        case 1:
                            listener.onDeleteButtonListener(d);
                            break;
                        // default covers code 2, the only code left.
                        default:
                            listener.onSaveImageToLocal(d);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> {
                    if (listener != null) listener.onCancelButtonListener(d);
                })
                .create();
    }

    public static AlertDialog createReportContentSuccessDialog(Context context, FlagContentListener listener) {
        return reportedDialog(context, R.string.dialog_message_report_success, listener);
    }

    public static AlertDialog createReportContentSuccessFromImageViewAcivity(Context context, FlagContentListener listener) {
        return reportedDialog(context, R.string.dialog_message_report_success, listener);
    }

    /**
     * Shared by both report-success variants: an information dialog whose OK calls the listener's
     * onReportButtonListener with this dialog. With a null listener OK only closes it.
     */
    private static AlertDialog reportedDialog(Context context, int message, FlagContentListener listener) {
        return getSimpleDialogBuilder(context, context.getString(R.string.dialog_title_information), context.getString(message))
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> {
                    if (listener != null) listener.onReportButtonListener(d);
                })
                .create();
    }

    /**
     * Own content: delete it (by contentId) or save its photo.
     */
    public static AlertDialog createDeleteContentDialog(Activity activity, ListenerDeleteContent listener, String contentId) {
        // Position 0 deletes and position 1 saves the photo; contentId is passed to the delete
        // callback unchanged.
        String[] items = {activity.getString(R.string.dialog_delete_content), activity.getString(R.string.dialog_save_image)};
        return new AlertDialog.Builder(activity)
                .setItems(items, (d, which) -> {
                    if (which == 0) {
                        listener.onDeleteButtonListener(d, contentId);
                    } else {
                        listener.onSaveImageToLocal(d);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> listener.onCancelButtonListener(d))
                .create();
    }

    /**
     * onDismiss runs on any dismissal, including the back key, not only when OK is tapped.
     */
    public static AlertDialog createDeleteContentSuccessDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        return createDialogWithInfo(activity, onDismiss, activity.getString(R.string.dialog_message_delete_success));
    }

    /**
     * Delete calls the listener without arguments, and the AlertDialog closes itself after the
     * click; Cancel only closes it.
     */
    public static Dialog createDeleteComment(Context context, DeleteCommentListener listener) {
        return getSimpleDialogBuilder(context, context.getString(R.string.dialog_are_you_sure), context.getString(R.string.dialog_message_delete_comment))
                .setPositiveButton(R.string.dialog_delete_content, (d, w) -> listener.onClick())
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> d.dismiss())
                .create();
    }

    /**
     * The actions of a task's icon on a card.
     */
    public static AlertDialog createActionListForActionIconsDialog(Activity activity, Task task, ActionListForActionIconsListener listener) {
        // Positions 0, 1 and 2 map to learn more, buy now and analytics in that order, so
        // reordering the items means reordering the branches below. A null task leaves the title
        // unset.
        String[] items = {activity.getString(R.string.dialog_action_learn_more), activity.getString(R.string.dialog_action_buy_now),
                activity.getString(R.string.dialog_action_analytics)};
        return new AlertDialog.Builder(activity)
                .setTitle(task != null ? task.title : null)
                .setItems(items, (d, which) -> {
                    // The DialogInterface given to the item listener is this AlertDialog, so the
                    // cast to Dialog holds.
                    Dialog dialog = (Dialog) d;
                    if (which == 0) listener.onLearnMoreButtonListener(dialog);
                    else if (which == 1) listener.onBuyNowButtonListener(dialog);
                    else listener.onAnalyticsButtonListener(dialog);
                })
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> d.dismiss())
                .create();
    }

    // ------------------------------------------------------------------ photos

    /**
     * Where a photo comes from: the newest one (handed to newestPhoto), the camera (written to
     * output, returned as request 10) or the gallery (returned as request 20, at most max photos).
     */
    public static AlertDialog createSelectPhotoDialogChatConversation(Activity activity, Uri output, int max, String color) {
        // No newest-photo entry and no task: the list offers only camera and gallery.
        return photoDialog(activity, output, max, color, null, null, null);
    }

    /**
     * The same for the photo of a selfie task; the dashboard hears the choice (to close itself).
     */
    public static AlertDialog createSelectPhotoDialogSelfie(Activity activity, Uri output, int max, String color, Parcelable task,
                                                            DialogInterface.OnClickListener newestPhoto,
                                                            ActionsDashboardFragment.onDialogActionListener dashboard) {
        // The task is passed only to the camera screen. dismissAction runs after onPhotoChoice
        // returns, so the dashboard closes its action once the camera or picker has been started;
        // a null dashboard means nothing runs afterwards.
        return photoDialog(activity, output, max, color, task, newestPhoto, dashboard == null ? null : dashboard::dismissAction);
    }

    /**
     * The same with the newest photo and a choice of avatar (returned as request 100).
     */
    public static AlertDialog createSelectAvatarDialog(Activity activity, Uri output, int max, String color,
                                                       DialogInterface.OnClickListener newestPhoto) {
        // With newestPhoto the list is [newest, camera, gallery, avatar]; without it the list is
        // [camera, gallery, avatar].
        List<String> items = photoItems(activity, newestPhoto != null);
        items.add(activity.getString(R.string.dialog_photo_choose_avatar));
        return new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), (d, which) -> {
                    // Without the newest entry every position is shifted up by one to match
                    // onPhotoChoice's codes: tapping avatar at position 2 gives index 3.
                    int index = newestPhoto == null ? which + 1 : which;
                    if (index == 3) {
                        // The avatar screen gets no extras, and its result comes back under
                        // request code 100.
                        activity.startActivityForResult(new Intent().setClassName(activity, CHOOSE_AVATAR), REQUEST_AVATAR);
                    } else {
                        onPhotoChoice(activity, d, index, output, max, color, null, newestPhoto);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> d.dismiss())
                .create();
    }

    public static void showChoosePhotoDialog(Activity activity, OnChoosePhotoListener listener) {
        // This list always includes the newest-photo entry, so which is already 0 newest, 1
        // camera, 2 gallery, as OnChoosePhotoListener expects.
        new AlertDialog.Builder(activity)
                .setItems(photoItems(activity, true).toArray(new String[0]), (d, which) -> listener.onChoosePhoto(which))
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> d.dismiss())
                .show();
    }

    private static AlertDialog photoDialog(Activity activity, Uri output, int max, String color, Parcelable task,
                                           DialogInterface.OnClickListener newestPhoto, Runnable afterAction) {
        return new AlertDialog.Builder(activity)
                .setItems(photoItems(activity, newestPhoto != null).toArray(new String[0]), (d, which) -> {
                    // Without newestPhoto the list starts at the camera, so which 0 becomes code 1
                    // and which 1 becomes code 2; code 0 is therefore reached only when
                    // newestPhoto is set.
                    onPhotoChoice(activity, d, newestPhoto == null ? which + 1 : which, output, max, color, task, newestPhoto);
                    if (afterAction != null) afterAction.run();
                })
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> d.dismiss())
                .create();
    }

    /**
     * The order here fixes the codes: newest first (when asked for), then camera, then gallery.
     */
    private static List<String> photoItems(Context context, boolean withNewest) {
        List<String> items = new ArrayList<>();
        if (withNewest) items.add(context.getString(R.string.dialog_photo_newest));
        items.add(context.getString(R.string.dialog_photo_take));
        items.add(context.getString(R.string.dialog_photo_gallery));
        return items;
    }

    private static void onPhotoChoice(Activity activity, DialogInterface dialog, int index, Uri output, int max, String color,
                                      Parcelable task, DialogInterface.OnClickListener newestPhoto) {
        // Code 0 passes the click on to newestPhoto with 0 as which; the callers offer that entry
        // only when newestPhoto is non-null.
        if (index == 0) {
            newestPhoto.onClick(dialog, index);
        } else if (index == 1) {
            Intent camera = new Intent().setClassName(activity, CAMERA_SCREEN);
            // The camera screen receives the target uri under MediaStore.EXTRA_OUTPUT; a task, if
            // given, travels as the "task_id" extra.
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            if (task != null) camera.putExtra("task_id", task);
            activity.startActivityForResult(camera, REQUEST_CAMERA);
        } else {
            // Any other code, in practice 2, opens the media picker for at most max images of type
            // IMAGE, tinted with color.
            Intent picker = new Intent().setClassName(activity, MEDIA_PICKER);
            picker.putExtra("max", max);
            picker.putExtra("type", "IMAGE");
            picker.putExtra("color_main", color);
            activity.startActivityForResult(picker, REQUEST_GALLERY);
        }
    }

    // ------------------------------------------------------------------ account

    public static AlertDialog createRecoverPassworDialog(Context context, String email, ListenerForgotPassword listener) {
        // The email input type brings up an email keyboard; a null email, as passed by
        // createRecoverPasswordWithEmailDialog, leaves the field empty.
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setHint(R.string.dialog_hint_email);
        input.setText(email);
        // Send hands the listener the dialog and the trimmed field text, which may be empty;
        // Cancel hands it the dialog only.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_recover_password)
                .setMessage(R.string.dialog_message_recover_password)
                .setView(input)
                .setPositiveButton(R.string.dialog_btn_send, (d, w) -> listener.onRecoverPasswordButtonListener(d, input.getText().toString().trim()))
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> listener.onCancelButtonListener(d))
                .create();
    }

    public static AlertDialog createRecoverPasswordWithEmailDialog(Activity activity, ListenerForgotPassword listener) {
        // The same dialog, starting with an empty field.
        return createRecoverPassworDialog(activity, null, listener);
    }

    public static AlertDialog createResetPasswordSuccess(Context context, DialogInterface.OnClickListener onOk) {
        // onOk may be null; OK then only closes the message.
        return showConfirmDialog(context, context.getString(R.string.dialog_title_recover_password),
                context.getString(R.string.dialog_message_reset_password_sent), onOk);
    }

    public static AlertDialog createResetPasswordFail(Context context, DialogInterface.OnClickListener onOk) {
        return showConfirmDialog(context, context.getString(R.string.dialog_title_popup_error),
                context.getString(R.string.dialog_message_reset_password_failed), onOk);
    }

    /**
     * The password was changed; onOk runs when the user closes the message.
     */
    public static AlertDialog createChangePasswordSuccess(Context context, Runnable onOk) {
        // A null title means only the message shows; back and outside taps are blocked below, so
        // OK is the user's way out and it runs onOk.
        AlertDialog dialog = getSimpleDialogBuilder(context, null, context.getString(R.string.dialog_message_password_changed))
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> onOk.run())
                .create();
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The app language is now the given one; it applies from the next start.
     */
    public static AlertDialog createChangeLanguageDialog(Activity activity, String languageCode) {
        // languageCode is formatted into the message, and OK finishes the calling activity.
        return getSimpleDialogBuilder(activity, null, activity.getString(R.string.dialog_message_language_changed, languageCode))
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> activity.finish())
                .create();
    }

    public static AlertDialog createVerificationCodeDialog(Activity activity, ListenerVerificationCode listener) {
        // A single-line field with no input type set, so any text can be typed.
        EditText input = new EditText(activity);
        input.setHint(R.string.dialog_hint_verification_code);
        input.setSingleLine(true);
        // Apply passes the trimmed code, which may be empty; Cancel passes only the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_verification_code)
                .setView(input)
                .setPositiveButton(R.string.dialog_btn_apply, (d, w) -> listener.onApplyButtonListener(d, input.getText().toString().trim()))
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> listener.onCancelButtonListener(d))
                .create();
    }

    public static AlertDialog createLocationDialog(Activity activity) {
        // The informing form: one OK that only closes it.
        return createLocationDialog(activity, null);
    }

    /**
     * Asks to use the device's location; without a listener it only informs.
     */
    public static AlertDialog createLocationDialog(Activity activity, ListenerLocation listener) {
        AlertDialog.Builder builder = getSimpleDialogBuilder(activity, activity.getString(R.string.dialog_title_location),
                activity.getString(R.string.dialog_message_location));
        // A null listener gets a single OK; otherwise Yes and No report to the listener with this
        // dialog.
        if (listener == null) {
            builder.setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> d.dismiss());
        } else {
            builder.setPositiveButton(R.string.dialog_yes_button_title, (d, w) -> listener.onAgreeButtonListener(d))
                    .setNegativeButton(R.string.dialog_no_button_title, (d, w) -> listener.onCancelButtonListener(d));
        }
        return builder.create();
    }

    /**
     * Leaving the app from the main screen.
     */
    public static AlertDialog createLogoutDialog(Activity activity) {
        // Yes calls finishAffinity, which closes this activity and those below it in the same task
        // that share its affinity.
        return getSimpleDialogBuilder(activity, null, activity.getString(R.string.dialog_message_exit_app))
                .setPositiveButton(R.string.dialog_yes_button_title, (d, w) -> activity.finishAffinity())
                .setNegativeButton(R.string.dialog_no_button_title, (d, w) -> d.dismiss())
                .create();
    }

    /**
     * The user must fill in required tags; onOk opens that step.
     */
    public static AlertDialog createUpdateTagRequireDialog(Activity activity, DialogInterface.OnDismissListener onOk) {
        // OK calls onOk.onDismiss directly with the dialog; it isn't registered as a dismiss
        // listener, so it runs only on OK, and since the dialog isn't cancelable, the back key
        // can't skip it.
        AlertDialog dialog = getSimpleDialogBuilder(activity, null, activity.getString(R.string.dialog_message_update_required_tags))
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> onOk.onDismiss(d))
                .create();
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A message in a sheet at the bottom of the screen.
     */
    public static void showBottomPopup(Activity activity, String message) {
        // A Material bottom sheet holding a single TextView, shown at once and without buttons.
        com.google.android.material.bottomsheet.BottomSheetDialog sheet =
                new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        TextView text = new TextView(activity);
        // 24 dp converted to pixels: at a density of 2.0 this gives 48 px, truncated by the int
        // cast.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message);
        text.setTextColor(Color.DKGRAY);
        sheet.setContentView(text);
        sheet.show();
    }

    // ------------------------------------------------------------------ people

    public static AlertDialog createNotContactDialog(Activity activity) {
        // The cast selects the OnClickListener overload of showConfirmDialog, whose OK then only
        // closes the dialog.
        return showConfirmDialog(activity, null, activity.getString(R.string.dialog_message_no_contact), (DialogInterface.OnClickListener) null);
    }

    /**
     * In this dialog the negative button (the first, "Block"/"Unblock") confirms.
     */
    public static AlertDialog createBlockContactDialog(Activity activity, boolean blocked, DialogInterface.OnClickListener listener) {
        // One listener hears both buttons and tells them apart by which:
        // DialogInterface.BUTTON_NEGATIVE (-2) is Block or Unblock, BUTTON_POSITIVE (-1) is
        // Cancel.
        return getSimpleDialogBuilder(activity, activity.getString(R.string.dialog_are_you_sure),
                activity.getString(blocked ? R.string.dialog_message_unblock_contact : R.string.dialog_message_block_contact))
                .setNegativeButton(blocked ? R.string.dialog_unblock : R.string.dialog_block, listener)
                .setPositiveButton(R.string.dialog_cancel, listener)
                .create();
    }

    /**
     * Here too the negative button confirms the delete.
     */
    public static AlertDialog createDeleteContactsDialog(Activity activity, Listener listener) {
        // Delete goes to onNegativeButtonListener and Cancel to onPositiveButtonListener.
        return getSimpleDialogBuilder(activity, activity.getString(R.string.dialog_are_you_sure), activity.getString(R.string.dialog_message_delete_contact))
                .setNegativeButton(R.string.dialog_delete_content, (d, w) -> listener.onNegativeButtonListener(d))
                .setPositiveButton(R.string.dialog_cancel, (d, w) -> listener.onPositiveButtonListener(d))
                .create();
    }

    /**
     * A profile's friendship options: block or unblock, delete from the contacts.
     */
    public static AlertDialog createProfileDialog(Activity activity, boolean isFriend, boolean isBlocked, ListenerProfile listener) {
        List<String> labels = new ArrayList<>();
        List<Integer> actions = new ArrayList<>();
        // The first item's code depends on isBlocked, 0 block or 1 unblock; delete (code 2) is
        // offered only to friends. Example: a blocked friend gives codes [1, 2], so position 1
        // calls onDeleteButtonListener.
        labels.add(activity.getString(isBlocked ? R.string.dialog_unblock : R.string.dialog_block));
        actions.add(isBlocked ? 1 : 0);
        if (isFriend) {
            labels.add(activity.getString(R.string.dialog_delete_contact));
            actions.add(2);
        }
        return new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    switch (actions.get(which)) {
                        case 0:
                            listener.onStatusButtonListener(d);
                            break;
                        case 1:
                            listener.onUnblockButtonListener(d);
                            break;
                        default:
                            listener.onDeleteButtonListener(d);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> listener.onCancelButtonListener(d))
                .create();
    }

    /**
     * An admin's actions on a user: planet admin rights, experience (world) admin rights for a
     * world admin, deactivate, delete.
     */
    public static AlertDialog createAdminAccessDialog(Activity activity, UserDBEntity currentUser, UserEntity user,
                                                      AdminAccessListener listener) {
        List<String> labels = new ArrayList<>();
        List<Integer> actions = new ArrayList<>();
        // The planet item always comes first: code 1 removes rights the user already has, code 0
        // grants them.
        labels.add(activity.getString(user.admin_planet ? R.string.dialog_admin_remove_planet : R.string.dialog_admin_give_planet));
        actions.add(user.admin_planet ? 1 : 0);
        // Boolean.TRUE.equals is false for null, so a missing flag on the current user hides the
        // experience item.
        if (currentUser != null && Boolean.TRUE.equals(currentUser.admin_world)) {
            labels.add(activity.getString(user.admin_world ? R.string.dialog_admin_remove_experience : R.string.dialog_admin_give_experience));
            // Code 3 removes experience rights the user has, code 2 grants them.
            actions.add(user.admin_world ? 3 : 2);
        }
        // Deactivate (4) and delete (5) always close the list.
        labels.add(activity.getString(R.string.dialog_admin_deactivate_user));
        actions.add(4);
        labels.add(activity.getString(R.string.dialog_admin_delete_user));
        actions.add(5);
        return new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    Dialog dialog = (Dialog) d;
                    // Example: the current user isn't a world admin and the user is a planet
                    // admin, so the codes are [1, 4, 5]; position 1 gives 4 and onDeactivateUser.
                    switch (actions.get(which)) {
                        case 0:
                            listener.onGiveAccessToPlanet(dialog);
                            break;
                        case 1:
                            listener.onRemoveAccessToPlanet(dialog);
                            break;
                        case 2:
                            listener.onGiveAccessToExperience(dialog);
                            break;
                        case 3:
                            listener.onRemoveAccessToExperience(dialog);
                            break;
                        case 4:
                            listener.onDeactivateUser(dialog);
                            break;
                        default:
                            listener.onDeleteUser(dialog);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, (d, w) -> d.dismiss())
                .create();
    }

    public static AlertDialog createGiveAccess(Context context, GiveAccessListener listener) {
        // Each of these four is a yes/no question built by confirm, with the listener's onClick as
        // the Yes action.
        return confirm(context, R.string.dialog_message_give_admin, listener::onClick);
    }

    public static AlertDialog createRemoveAccess(Context context, RemoveAccessListener listener) {
        return confirm(context, R.string.dialog_message_remove_admin, listener::onClick);
    }

    public static AlertDialog createDeactivate(Context context, DeactivateUserListener listener) {
        return confirm(context, R.string.dialog_message_deactivate_user, listener::onClick);
    }

    public static AlertDialog createDeleteUser(Context context, DeleteUserListener listener) {
        return confirm(context, R.string.dialog_message_delete_user, listener::onClick);
    }

    /**
     * Yes runs onYes and No only closes; either button closes the dialog.
     */
    private static AlertDialog confirm(Context context, int message, Runnable onYes) {
        return getSimpleDialogBuilder(context, context.getString(R.string.dialog_are_you_sure), context.getString(message))
                .setPositiveButton(R.string.dialog_yes_button_title, (d, w) -> onYes.run())
                .setNegativeButton(R.string.dialog_no_button_title, (d, w) -> d.dismiss())
                .create();
    }

    // ------------------------------------------------------------------ contests, badges, updates

    /**
     * An app-sharing contest has started: its banner and message.
     */
    public static AlertDialog createPopupStartViralityContest(Activity activity, int contestId, String bannerPath,
                                                              String bannerName, String message) {
        // The title comes from message_virality_contest_start above the given message, and OK only
        // closes it.
        return getSimpleDialogBuilder(activity, activity.getString(R.string.message_virality_contest_start), message)
                .setPositiveButton(R.string.dialog_ok_button_title, (d, w) -> d.dismiss())
                .create();
    }

    /**
     * Asks to open another app for a challenge step.
     */
    public static AlertDialog createOpenAppDialog(Activity activity, String message, String negative, String positive,
                                                  String imagePath, String imageName, int requestCode) {
        // Both buttons carry the caller's labels and both only close the dialog.
        return getSimpleDialogBuilder(activity, null, message)
                .setNegativeButton(negative, (d, w) -> d.dismiss())
                .setPositiveButton(positive, (d, w) -> d.dismiss())
                .create();
    }

    /**
     * A challenge step's photo (args: "photo", a DataImageSelfie) in a dialog.
     */
    public static void showPhotoDetailDialog(FragmentManager fragmentManager, Bundle args) {
        // The photo travels in the fragment's arguments, so it is there again when the framework
        // recreates the dialog.
        PhotoDetailDialog dialog = new PhotoDetailDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, "photo_detail");
    }

    public static class PhotoDetailDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // requireArguments throws when no arguments were set; a missing "photo" entry gives
            // null, and the dialog then shows an empty image.
            DataImageSelfie photo = (DataImageSelfie) requireArguments().getSerializable("photo");
            ImageView imageView = new ImageView(requireContext());
            imageView.setAdjustViewBounds(true);
            // A non-empty image_name sends path and name to AWSUtils.displayImage; otherwise a
            // non-null image_path is loaded as a local file.
            if (photo != null && !TextUtils.isEmpty(photo.image_name)) {
                AWSUtils.displayImage(requireContext(), imageView, photo.image_path, photo.image_name);
            } else if (photo != null && photo.image_path != null) {
                imageView.setImageURI(Uri.fromFile(new File(photo.image_path)));
            }
            return new AlertDialog.Builder(requireContext()).setView(imageView)
                    .setPositiveButton(R.string.dialog_ok_button_title, null).create();
        }
    }

    public static void showBadgeDetailDialog(String badgeId, FragmentManager fragmentManager) {
        // Showing a DialogFragment after its manager has saved its state throws
        // IllegalStateException, so the call returns quietly then, as it does for null input.
        if (badgeId == null || fragmentManager == null || fragmentManager.isStateSaved()) return;
        // The dialog is built by class name through the FragmentFactory; the class must extend the
        // androidx DialogFragment, or the cast below fails.
        Fragment fragment = fragmentManager.getFragmentFactory()
                .instantiate(DialogFactory.class.getClassLoader(), BADGE_DETAIL_DIALOG);
        // The show tag ends with the badge id, so each badge's dialog gets its own tag.
        Bundle args = new Bundle();
        args.putString(ARG_BADGE_ID, badgeId);
        fragment.setArguments(args);
        ((DialogFragment) fragment).show(fragmentManager, BADGE_DETAIL_DIALOG + badgeId);
    }

    public static void showBadgeDetailDialog(Badge badge, FragmentManager fragmentManager) {
        // Does nothing when the badge or its entity is missing.
        if (badge != null && badge.badgeEntity != null) {
            showBadgeDetailDialog(badge.badgeEntity.id, fragmentManager);
        }
    }

    /**
     * The app-update notice (args: current_version, alert_update, required_update, blur_id).
     */
    public static void showUpdateDialog(android.app.FragmentManager fragmentManager, Bundle args,
                                        CheckedUpdateDialog.UpdateDialogListener listener) {
        // Takes the platform FragmentManager because CheckedUpdateDialog extends
        // android.app.DialogFragment, unlike the androidx fragments above; the listener is set
        // through newInstance.
        CheckedUpdateDialog dialog = CheckedUpdateDialog.newInstance(args, listener);
        dialog.show(fragmentManager, CheckedUpdateDialog.TAG);
    }

    private static AlertDialog.Builder getSimpleDialogBuilder(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // TextUtils.isEmpty is true for null and "", so either value leaves that part out rather
        // than showing an empty area.
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        if (!TextUtils.isEmpty(message)) builder.setMessage(message);
        return builder;
    }
}
