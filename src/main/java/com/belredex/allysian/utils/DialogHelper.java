/*
 * Builds the app's standard dialogs from an Activity and passes button clicks on to small listener
 * interfaces. Each builder only creates its dialog; showing it is left to the caller. The
 * suspended dialog inflates a layout and builds its text from plain strings plus a bold, black,
 * clickable span made by makeLinkSpan. makeLinksFocusable then installs the movement method that
 * lets that span receive taps.
 */
package com.belredex.allysian.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.belredex.allysian.R;

import timber.log.Timber;

public class DialogHelper {

  /**
   * The dialog is configured but not shown. The spinner style gives an indeterminate wheel rather
   * than a progress bar.
   */
  public static ProgressDialog constructProgressDialogWithSpinner(Activity launcher, String title, String message) {
    ProgressDialog progressDialog = new ProgressDialog(launcher);
    progressDialog.setTitle(title);
    progressDialog.setMessage(message);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    return progressDialog;
  }

  /**
   * The listener is dereferenced only when OK is pressed, so a null listener fails at click time,
   * not when the dialog is built.
   */
  public static AlertDialog constructAlertDialogWithOkButton(Activity launcher, String title, String message, final OnDialogButtonClickedListener listener) {
    return new AlertDialog.Builder(launcher)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_ok_button_title, (dialog, which) -> listener.onOkClick(dialog, which))
        .create();
  }

  public static AlertDialog constructAlertDialogSuspended(Activity launcher, final OnDialogButtonClickedListener listener) {
    // The link's click only writes a log entry; it neither closes the dialog nor starts anything
    // else.
    SpannableString ss = makeLinkSpan("click here", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Timber.e("CLICK -------------------------->");
      }
    });

    // Inflated with a null parent, so the root's layout_ attributes are not applied; the dialog
    // supplies the container.
    View view = launcher.getLayoutInflater().inflate(R.layout.dialog_suspended_layout, null);

    AppCompatTextView textView = view.findViewById(R.id.suspended_text);
    textView.setText("Sorry, this app has been suspended, please ");
    // append adds the SpannableString as-is, so the link's spans survive into the TextView's text.
    textView.append(ss);
    textView.append(" to contact the app owner and let them know that you want your app turned back on!");
    makeLinksFocusable(textView);

    return new AlertDialog.Builder(launcher)
        .setView(view)
        .setPositiveButton(R.string.dialog_ok_button_title, (dialog, which) -> listener.onOkClick(dialog, which))
        .create();
  }

  /**
   * Without LinkMovementMethod, a ClickableSpan is drawn but never receives onClick. The method is
   * set only when the view's linksClickable flag is on and no LinkMovementMethod is already
   * present.
   */
  private static void makeLinksFocusable(AppCompatTextView tv) {
    MovementMethod m = tv.getMovementMethod();
    if ((m == null) || !(m instanceof LinkMovementMethod)) {
      if (tv.getLinksClickable()) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }
  }

  private static SpannableString makeLinkSpan(CharSequence text, View.OnClickListener listener) {
    SpannableString link = new SpannableString(text);
    StyleSpan styledSpan = new StyleSpan(Typeface.BOLD);
    // All three spans cover the whole text. With INCLUSIVE_EXCLUSIVE, text inserted at the start
    // would take the styling and text added at the end would not.
    link.setSpan(new ClickableString(listener), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    link.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    link.setSpan(styledSpan, 0, text.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return link;
  }

  /**
   * Adapts a View.OnClickListener to ClickableSpan. The listener must be non-null, because onClick
   * forwards to it without a check.
   */
  private static class ClickableString extends ClickableSpan {
    private View.OnClickListener mListener;
    public ClickableString(View.OnClickListener listener) {
      mListener = listener;
    }

    @Override
    public void onClick(View widget) {
      mListener.onClick(widget);
    }

  }

  /**
   * Yes and No map to the positive and negative buttons. The dialog and button index are not
   * passed to the listener.
   */
  public static AlertDialog constructAlertDialogWithYesNoButton(Activity launcher, String title, String message, final OnDialogYesNoButtonClickedListener listener) {
    return new AlertDialog.Builder(launcher)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_yes_button_title, (dialog, which) -> listener.onYesClick())
        .setNegativeButton(R.string.dialog_no_button_title, (dialog, which) -> listener.onNoClick())
        .create();
  }

  /**
   * Works like the yes/no dialog but uses button labels supplied by the caller.
   */
  public static AlertDialog constructAlertDialogWithTwoButtons(Activity launcher, String title, String message, String ok, String no, final OnDialogYesNoButtonClickedListener listener) {
    return new AlertDialog.Builder(launcher)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(ok, (dialog, which) -> listener.onYesClick())
        .setNegativeButton(no, (dialog, which) -> listener.onNoClick())
        .create();
  }

  /**
   * Receives the clicked dialog and button index, so the handler can dismiss the dialog or tell
   * buttons apart.
   */
  public interface OnDialogButtonClickedListener {
    void onOkClick(DialogInterface dialog, int which);
  }

  public interface OnDialogYesNoButtonClickedListener {
    void onYesClick();

    void onNoClick();
  }
}
