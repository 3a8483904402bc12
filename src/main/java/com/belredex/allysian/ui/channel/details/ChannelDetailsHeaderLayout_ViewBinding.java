/*
 * Binds the header layout's five TextViews to their ids and gives the follow and subscription
 * views the same click handler; unbind undoes all of it. Construction looks up each id in the
 * source view and throws if one is missing or has the wrong type. unbind nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.belredex.allysian.ui.channel.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class ChannelDetailsHeaderLayout_ViewBinding implements Unbinder {
    private ChannelDetailsHeaderLayout target;

    /**
     * Held so that unbind can still detach the click listeners after the target's fields have been
     * nulled.
     */
    private View viewFollow;

    private View viewSubscription;

    public ChannelDetailsHeaderLayout_ViewBinding(ChannelDetailsHeaderLayout target) {
        // Searches the layout itself as the view tree, which fits a custom view whose children are
        // inflated inside it.
        this(target, target);
    }

    public ChannelDetailsHeaderLayout_ViewBinding(final ChannelDetailsHeaderLayout target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleChannel, "field 'tvTitle'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.txtSummaryChannel, "field 'tvSummary'", TextView.class);
        // The description string appears only in the exception message when the id is not found.
        View view = Utils.findRequiredView(source, R.id.txtFollow, "field 'tvFollow' and method 'onClickFollow'");
        target.tvFollow = Utils.castView(view, R.id.txtFollow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a rapid double tap reaches onClickFollow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFollow();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSubscription, "field 'tvSubscription' and method 'onClickFollow'");
        target.tvSubscription = Utils.castView(view, R.id.txtSubscription, "field 'tvSubscription'", TextView.class);
        viewSubscription = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFollow();
            }
        });
        target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribres, "field 'tvSubscribe'", TextView.class);
    }

    @Override
    public void unbind() {
        ChannelDetailsHeaderLayout target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvSummary = null;
        target.tvFollow = null;
        target.tvSubscription = null;
        target.tvSubscribe = null;

        // Clearing the listeners stops these views from calling back into the released target.
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewSubscription.setOnClickListener(null);
        viewSubscription = null;
    }
}
