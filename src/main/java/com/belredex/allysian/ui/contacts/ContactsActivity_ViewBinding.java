/*
 * Connects a ContactsActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type, stores it on the activity, and attaches debounced click listeners
 * that call the activity's handler methods. The five views that get listeners are also kept in
 * fields so that unbind can detach them later. unbind may run once per binding: it clears the
 * activity's view fields and every listener, and a second call throws IllegalStateException.
 */
package com.belredex.allysian.ui.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ContactsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value here tells unbind that the
     * bindings were already cleared.
     */
    private ContactsActivity target;

    /**
     * Holds the lnSearch view only so unbind can remove its listener; view3928, view391d, view391c
     * and view391a do the same for imgAdd, ivBackArrow, txtCancel and txtMessageAll.
     */
    private View view391f;

    private View view3928;

    private View view391d;

    private View view391c;

    private View view391a;

    @UiThread
    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // Searches from the activity window's decor view, so the activity's content view must
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the given class; the quoted text names the field in that failure message.
        target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recyclerUsers, "field 'recyclerUsers'", RecyclerView.class);
        target.pgUser = Utils.findRequiredViewAsType(source, R.id.pgUser, "field 'pgUser'", ProgressBar.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        // lnSearch needs both a field and a click handler, so the view is looked up once, cast for
        // the field, and the same reference gets the listener.
        view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
        target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
        view391f = view;
        // The debouncing listener ignores a quick burst of repeated taps, so onClickLnSearch runs
        // once for the burst instead of once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLnSearch();
            }
        });
        target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
        target.txtTitleAddressBook = Utils.findRequiredViewAsType(source, R.id.txtTitleAddressBook, "field 'txtTitleAddressBook'", TextView.class);
        target.txtSuccess = Utils.findRequiredViewAsType(source, R.id.txtSuccess, "field 'txtSuccess'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClickFab'");
        target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
        view3928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFab();
            }
        });
        target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
        target.headerContacts = Utils.findRequiredViewAsType(source, R.id.headerAllContacts, "field 'headerContacts'", FrameLayout.class);
        // ivBackArrow, txtCancel and txtMessageAll only get handlers and have no activity field,
        // so their views are reachable only through the view fields of this class.
        view = Utils.findRequiredView(source, R.id.ivBackArrow, "method 'onClickBack'");
        view391d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onClickCancel'");
        view391c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtMessageAll, "method 'onClickedMessageAll'");
        view391a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedMessageAll();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the activity's fields can still be cleared
        // after this.target is set to null.
        ContactsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to views it no longer needs after
        // unbinding.
        target.recyclerUsers = null;
        target.pgUser = null;
        target.edtSearch = null;
        target.lnSearch = null;
        target.lnEdiText = null;
        target.txtTitleAddressBook = null;
        target.txtSuccess = null;
        target.frameLayout = null;
        target.imgAdd = null;
        target.lnContent = null;
        target.headerContacts = null;

        // Removing each listener breaks the reference from the view back to the activity, which
        // the anonymous listener holds through target.
        view391f.setOnClickListener(null);
        view391f = null;
        view3928.setOnClickListener(null);
        view3928 = null;
        view391d.setOnClickListener(null);
        view391d = null;
        view391c.setOnClickListener(null);
        view391c = null;
        view391a.setOnClickListener(null);
        view391a = null;
    }
}
