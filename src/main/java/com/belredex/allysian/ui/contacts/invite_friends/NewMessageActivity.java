/*
 * Screen that shows who a message will go to and sends the typed text to those recipients through
 * NewMessagePresenter.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;

public class NewMessageActivity extends BaseActivity implements NewMessagePresenter.View {
  @BindView(R.id.txtListUser) TextView txtListUser;
  @BindView(R.id.txtMessage) TextView txtMessage;
  private NewMessagePresenter newMessagePresenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_message);

    newMessagePresenter = new NewMessagePresenter();
    // The view must be bound before getIntentData, which does nothing when no view is bound.
    newMessagePresenter.bindView(this);
    newMessagePresenter.getIntentData(getIntent());
  }

  @Override public Context getContext() {
    return this;
  }

  /**
   * Passes the text as it is when tapped; the presenter sends it to every recipient it holds.
   */
  @OnClick(R.id.txtSend) public void onClickSendMessage() {
    newMessagePresenter.sendMultipleMessage(txtMessage.getText().toString());
  }

  @Override public void showContentUsersUi(String list) {
    txtListUser.setText(list);
  }
}
