/*
 * Lets the user edit a message's text: it opens with the "text" extra in the field, cursor at the
 * end and keyboard up, and returns the edited text under the same key.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.UIUtils;

public class EditMessageActivity extends BaseActivity {
    @BindView(R.id.edit_message_text_message)
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message);
        ButterKnife.bind(this);
        // The caller must pass a "text" extra, because its length is read on the next lines.
        String text = getIntent().getStringExtra("text");
        editText.setText(text);
        editText.setSelection(text.length());

        UIUtils.showSoftKeyboard(getContext());
    }

    @OnClick(R.id.edit_message_save)
    void onClickSave() {
        String text = editText.getText().toString();
        Intent i = new Intent();
        i.putExtra("text", text);
        // The result goes back with RESULT_OK; cancelling goes through back handling and sets no
        // result here.
        setResult(RESULT_OK, i);
        finish();
    }

    @OnClick(R.id.edit_message_cancel)
    void onClickCancel() {
        onBackPressed();
    }
}
