/*
 * Connects a ContactsAdapter.UserHolder to the views of one contact row. The constructor looks up
 * ten views by id, stores them on the holder, and gives seven views debounced click listeners that
 * call the holder's handler methods. It takes the row view explicitly because a holder has no
 * window to search. The seven listener views are kept in fields so that unbind can detach them;
 * unbind clears the holder's fields and listeners, and a second call throws IllegalStateException.
 */
package com.belredex.allysian.ui.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.belredex.allysian.R;

public class ContactsAdapter$UserHolder_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs, which is how unbind detects a repeated call.
     */
    private ContactsAdapter.UserHolder target;

    /**
     * Holds the ivUser view for listener removal; the other six view fields do the same for
     * ivPhone, ivMessage, ivContactLayout, layoutTag, layoutBlock and layoutDelete.
     */
    private View view1428;

    private View view142e;

    private View view1427;

    private View view1426;

    private View view1425;

    private View view1433;

    private View view1432;

    @UiThread
    public ContactsAdapter$UserHolder_ViewBinding(ContactsAdapter.UserHolder target, View source) {
        // source must be the inflated row; any required id missing from it makes the lookups below
        // fail.
        this.target = target;

        View view;
        // ivUser is both a field and a click target, so one lookup serves the cast field and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'onClickAvatar'");
        target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
        view1428 = view;
        // Debouncing makes a rapid double tap on the avatar call onClickAvatar once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAvatar();
            }
        });
        // These views only need to be stored on the holder and get no listener, so the typed
        // lookup does the find and the cast in one call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'callPhone'");
        target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        view142e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callPhone();
            }
        });
        target.ivBlocked = Utils.findRequiredViewAsType(source, R.id.ivBlocked, "field 'ivBlocked'", ImageView.class);
        target.txtBlocked = Utils.findRequiredViewAsType(source, R.id.txtBlocked, "field 'txtBlocked'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'callMessage'");
        target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
        view1427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callMessage();
            }
        });
        target.ivBlock = Utils.findRequiredViewAsType(source, R.id.ivBlock, "field 'ivBlock'", ImageView.class);
        // The handler name OnClickLayoutContact keeps the holder method's capitalisation, since
        // the listener calls it by that name.
        view = Utils.findRequiredView(source, R.id.ivContactLayout, "field 'ivContactLayout' and method 'OnClickLayoutContact'");
        target.ivContactLayout = Utils.castView(view, R.id.ivContactLayout, "field 'ivContactLayout'", LinearLayout.class);
        view1426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLayoutContact();
            }
        });
        // The swipe row is looked up by the id item_contact_swipe but stored in the field
        // itemContactSwipe, so the id and the field name differ.
        target.itemContactSwipe = Utils.findRequiredViewAsType(source, R.id.item_contact_swipe, "field 'itemContactSwipe'", SwipeLayout.class);
        // layoutTag, layoutBlock and layoutDelete have handlers but no holder field, so these view
        // fields are their only references in this class.
        view = Utils.findRequiredView(source, R.id.layoutTag, "method 'onClickTag'");
        view1425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTag();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutBlock, "method 'onClickBlockContact'");
        view1433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBlockContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutDelete, "method 'onClickDelete'");
        view1432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsAdapter.UserHolder target = this.target;
        // Throws if bindings were already cleared, so unbind cannot run twice on the same
        // instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the holder's fields releases its references to the row's views.
        target.ivUser = null;
        target.tvName = null;
        target.tvCountry = null;
        target.ivPhone = null;
        target.ivBlocked = null;
        target.txtBlocked = null;
        target.ivMessage = null;
        target.ivBlock = null;
        target.ivContactLayout = null;
        target.itemContactSwipe = null;

        // Every listener captured target, so detaching them removes the views' references back to
        // the holder.
        view1428.setOnClickListener(null);
        view1428 = null;
        view142e.setOnClickListener(null);
        view142e = null;
        view1427.setOnClickListener(null);
        view1427 = null;
        view1426.setOnClickListener(null);
        view1426 = null;
        view1425.setOnClickListener(null);
        view1425 = null;
        view1433.setOnClickListener(null);
        view1433 = null;
        view1432.setOnClickListener(null);
        view1432 = null;
    }
}
