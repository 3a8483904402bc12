/*
 * Feeds the secondary navigation menu, turning each configured item into either a divider row or a
 * button row according to the item's linkto value. Button rows show the item's title and an icon
 * loaded from a remote path. A tap calls one Listener callback chosen by linkto and then closes
 * the menu through MainActivity. Icon paths and support-mail details are read on demand from the
 * shared static white-label presenter, so any of them can be null when that presenter is not set.
 */
package com.belredex.allysian.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.ui.base.BaseAdapter;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.UIUtils;

class SecondNavigationAdapter extends BaseAdapter<WhiteLabelSettingResponse.MobileSecondaryNavigation.Item, BaseHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ACTION_DASHBOARD_DIVIDER = 0;
    private static final int ACTION_DASHBOARD = 1;

    /**
     * Receives every tap dispatch; when it is null, taps do nothing, and the menu is not closed
     * either.
     */
    private Listener listener;


    SecondNavigationAdapter(LayoutInflater inflater, Listener listener) {
        super(inflater);
        this.listener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        // Any type other than the divider, including an unknown code, falls through to the button
        // layout and its holder; the divider gets a plain BaseHolder with no click binding.
        switch (viewType) {
            case ACTION_DASHBOARD_DIVIDER:
                View dividerView = inflater.inflate(R.layout.item_divider, parent, false);
                holder = new BaseHolder(dividerView);
                break;
            case ACTION_DASHBOARD:
            default:
                View dashboardView = inflater.inflate(R.layout.item_second_navigation, parent, false);
                holder = new SecondNavigationHolder(dashboardView);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        WhiteLabelSettingResponse.MobileSecondaryNavigation.Item entry = dataSource.get(position);
        // Only the exact, case-sensitive value "divider" yields a divider row, so a linkto value
        // of "Divider" still renders as a button. A null linkto or an empty value also gives a
        // button row.
        if (entry.linkto != null && !TextUtils.isEmpty(entry.linkto.value) && entry.linkto.value.equals("divider")) {
            return ACTION_DASHBOARD_DIVIDER;
        }
        return ACTION_DASHBOARD;
    }

    /**
     * Callbacks raised by onClickSecondNavigation according to the tapped item's linkto value; the
     * callbacks that take an item receive the same Item that was bound to the row.
     */
    public interface Listener {

        void tapedOnContact(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);

        void tapedOnStore(String url, String name, WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);

        void onProfileClick();

        void onShareClick();

        void onChatClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);

        void onNotificationCenter();

        void onChannelClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);

        void onTrainingClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);

        void onTagsListener(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);

        void onComingSoonListener();

        void onHomeListener();

        void onSelfieClick();

        void onNextAvailableLesson();

        void onSupportEmailClick(String mail, String subject);

        void onInterestsClick(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);

        void onChangeEcosystems(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item);
    }

    class SecondNavigationHolder extends BaseHolder<WhiteLabelSettingResponse.MobileSecondaryNavigation.Item> {

        @BindView(R.id.btnSecondNavigation)
        Button btnSecondNavigation;

        /**
         * The item last passed to bindData, read on click to pick the dispatch; a holder must be
         * bound before its button is tapped.
         */
        private WhiteLabelSettingResponse.MobileSecondaryNavigation.Item data;

        private DownloadBitmap downloadBitmap;

        SecondNavigationHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
            data = item;
            // A null or empty title clears the text rather than leaving a recycled row's previous
            // title on screen.
            if (!TextUtils.isEmpty(item.title)) {
                btnSecondNavigation.setText(item.title);
            } else {
                btnSecondNavigation.setText("");
            }
            AWSUtils.displayImage(itemView.getContext(),btnSecondNavigation, AWSUtils.getUri(item.png_icon_path, item.png_icon_name).toString());
        }

        @OnClick(R.id.btnSecondNavigation)
        void onClickSecondNavigation() {
            // Without a listener nothing is dispatched and the menu stays open.
            if (listener == null) return;
            // A null linkto or an empty value skips dispatch entirely, but the menu is still
            // closed below.
            if (data.linkto != null && (!TextUtils.isEmpty(data.linkto.value))) {
                switch (data.linkto.value) {
                    case "contacts":
                        listener.tapedOnContact(data);
                        break;
                    case "internal_url":
                    // Both URL kinds share one callback that receives linkto_url and the title.
                    // For example, an external_url item titled "Store" passes its linkto_url and
                    // "Store".
                    case "external_url":
                        listener.tapedOnStore(data.linkto_url, data.title, data);
                        break;
                    case "profile":
                        listener.onProfileClick();
                        break;
                    case "share_the_app":
                        listener.onShareClick();
                        break;
                    case "chat":
                        listener.onChatClick(data);
                        break;
                    case "notification_center":
                        listener.onNotificationCenter();
                        break;
                    case "channels":
                        listener.onChannelClick(data);
                        break;
                    case "training":
                        listener.onTrainingClick(data);
                        break;
                    case "tags":
                        listener.onTagsListener(data);
                        break;
                    case "home":
                        listener.onHomeListener();
                        break;
                    case "task_type":
                        listener.onSelfieClick();
                        break;
                    case "next_available_lesson":
                        listener.onNextAvailableLesson();
                        break;
                    case "email_support":
                        // The email entry fires only when the presenter supplies both an address
                        // and a subject; otherwise the tap just closes the menu.
                        if (getSupportEmail() != null && getSupportEmailSubject() != null) {
                            listener.onSupportEmailClick(getSupportEmail(), getSupportEmailSubject());
                        }
                        break;
                    case "set-interests":
                        listener.onInterestsClick(data);
                        break;
                    case "coming":
                        listener.onComingSoonListener();
                        break;
                    case "change-ecosystem":
                        listener.onChangeEcosystems(data);
                        break;
                    // Unrecognised linkto values are handled like "coming" and raise the
                    // coming-soon callback.
                    default:
                        listener.onComingSoonListener();
                }
            }

            ((MainActivity) listener).closeMenu();
        }

        /**
         * True only when both the normal and active icon paths resolve to non-empty strings, which
         * is the same test getDrawable uses to choose between file icons and the fallback.
         */
        boolean existPath(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
            String path = getDrawableMainNavigation(item);
            String pathActive = getDrawableMainNavigationActive(item);
            return !(TextUtils.isEmpty(path) || TextUtils.isEmpty(pathActive));
        }

        /**
         * Falls back to the bundled contacts icon, without setting bounds, when either path is
         * missing. Otherwise it builds the icon from both files, tints it white with SRC_ATOP so
         * only its opaque pixels take the colour, and gives it square bounds of
         * navigation_img_height pixels per side.
         */
        public Drawable getDrawable(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
            String path = getDrawableMainNavigation(item);
            String pathActive = getDrawableMainNavigationActive(item);
            Context context = itemView.getContext();
            Drawable drawable;
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(pathActive)) {
                drawable = UIUtils.getDrawable(context, R.drawable.icn_menu_contacts);
            } else {
                drawable = UIUtils.getDrawable(path, pathActive);
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                int imgSemicircleSize = context.getResources().getDimensionPixelSize(R.dimen.navigation_img_height);
                drawable.setBounds(0, 0, imgSemicircleSize, imgSemicircleSize);
            }
            return drawable;
        }

        /**
         * Returns the absolute path of the item's normal icon file, or null when the static
         * presenter is unset or has no file for this item; the presenter is queried once to test
         * the file and again to read it.
         */
        String getDrawableMainNavigation(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
            String pathMenuNavigation = null;
            WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
            if (presenter != null && presenter.getSecondMainNavigation(item) != null) {
                pathMenuNavigation = presenter.getSecondMainNavigation(item).getAbsolutePath();
            }
            return pathMenuNavigation;
        }

        /**
         * Same lookup as getDrawableMainNavigation, but for the active-state icon file.
         */
        String getDrawableMainNavigationActive(WhiteLabelSettingResponse.MobileSecondaryNavigation.Item item) {
            String pathMenuNavigation = null;
            WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
            if (presenter != null && presenter.getSecondMainNavigationActive(item) != null) {
                pathMenuNavigation = presenter.getSecondMainNavigationActive(item).getAbsolutePath();
            }
            return pathMenuNavigation;
        }

        /**
         * Returns the presenter's support address, or null when the presenter is unset or has
         * none; onClickSecondNavigation then sends no mail.
         */
        String getSupportEmail() {
            String email = null;
            WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
            if (presenter != null && presenter.getSupportEmail() != null) {
                email = presenter.getSupportEmail();
            }
            return email;
        }

        /**
         * Subject counterpart of getSupportEmail, with the same null handling.
         */
        String getSupportEmailSubject() {
            String subject = null;
            WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter;
            if (presenter != null && presenter.getSupportEmailSubject() != null) {
                subject = presenter.getSupportEmailSubject();
            }
            return subject;
        }
    }

}
