/*
 * Loads the current user's tags, splits them into a private list and three smart-tag category
 * lists, and pushes them to the view. It also filters the full list by title text, starts a smart
 * broadcast group chat and fetches the branding color. The full list and the four category lists
 * are fields filled inside callTags, so the filter and the getters see empty or null lists until a
 * load has finished. callTags and checkExistRoomWith subscribe on the io scheduler, observe on the
 * main thread, and report to the view captured when the call began, skipping it when that was
 * null.
 */
package com.belredex.allysian.ui.tags;

import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.chat.IChatManager;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.SmartBroadcastChatRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.ChatRoomItem;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.interactor.wl_settings.GetBrandingColor;
import com.belredex.allysian.domain.repository.TagsRepository;
import com.belredex.allysian.ui.home.contests.voting.FragmentHelper;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class TagsPresenter extends Presenter<TagsPresenter.View> implements Filterable {

    /**
     * The view also serves as the chip click listener for the adapter.
     */
    interface View extends MvpView, TagsMenuAdapter.Listener, FragmentHelper.FragmentAction {

        void initTagsTab(List<Tags> tagsPrivate, List<Tags> tagsLocation,
                         List<Tags> tagsIdentity, List<Tags> tagsPerformance);

        void showEmptyTagUi();

        void showSearchTag(List<Tags> listTags);

        void showContentTagsUi(List<Tags> listTags);

        void showContentTagsUi(List<Tags> listTags, String brandingColor);

        void showLoadingTagsUi();

        void showErrorLoadingUi(Throwable error);

        void showContentNewTagsUi();

        void openChatRoom(ChatRoomItem entity);

        void setBrandingColor(String color);
    }

    private GetBrandingColor getBrandingColor;
    private TagsRepository tagsRepository;
    private IChatManager chatManager;
    private ChatInteractor chatInteractor;
    private ServerAPI serverAPI;

    private List<Tags> tagsList;
    private List<Tags> tagsPrivate;
    private List<Tags> tagsLocation;
    private List<Tags> tagsIdentity;
    private List<Tags> tagsPerformance;

    @Inject
    public TagsPresenter(GetBrandingColor getBrandingColor,
                         TagsRepository tagsRepository,
                         IChatManager chatManager,
                         ChatInteractor chatInteractor) {
        // Starts empty, so filtering before the first load yields an empty result rather than
        // failing.
        tagsList = new ArrayList<>();
        this.tagsRepository = tagsRepository;
        this.getBrandingColor = getBrandingColor;
        this.chatManager = chatManager;
        this.chatInteractor = chatInteractor;
        // The API client comes from a static lookup, not from injection.
        serverAPI = Dependencies.getServerAPI();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<Tags> tagsResult = new ArrayList<>();
                // An empty query returns the full list object itself, so the view receives the
                // same list held here.
                if (charSequence.toString().isEmpty()) {
                    tagsResult = tagsList;
                } else {
                    if (tagsList != null && tagsList.size() > 0) {
                        for (Tags tag : tagsList) {
                            // Matching is a case-insensitive substring test, so the query "loc"
                            // matches the title "Location".
                            if (tag.title.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                tagsResult.add(tag);
                            }
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = tagsResult;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence,
                                          FilterResults filterResults) {
                ArrayList tagsMatchKey = (ArrayList) filterResults.values;
                View view = view();
                if (view != null) {
                    view.showSearchTag(tagsMatchKey);
                }
            }
        };
    }

    void checkExistRoomWith(List<UserEntity> users, String type, String typeTagTitle,
                            List<Integer> smartTagUsersIds, String message) {
        // The view is read once, before the request, and that reference is used in every callback.
        View view = view();
        // The request carries the user ids, message, tag title and type.
        serverAPI.createSmartBroadcastChat(new SmartBroadcastChatRequest(smartTagUsersIds, message,
                typeTagTitle, type))
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showLoadingTagsUi();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        // On a response, the view first gets a null error. The group then opens
                        // only when the status is exactly "success"; any other status ends here.
                        view.showErrorLoadingUi(null);
                        if (response != null && "success".equals(response.getStatus())) {
                            chatManager.openGroupChat(response.getResponse().getGroupId(),
                                    response.getResponse().getGroupName(), null);
                        }
                    }
                }, err -> {
                    if (view != null) {
                        view.showErrorLoadingUi(err);
                        // A failure shows the error on the view and a short toast.
                        Toast.makeText(view.getContext(), R.string.message_error_occur, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void callTags() {
        View view = view();
        if (view != null) {
            view.showLoadingTagsUi();
        }

        tagsRepository.getTags(getUserId())
                .map(tagsResponse -> {
                    // Runs on the io thread before delivery, so the list and its split are ready
                    // when the main-thread subscriber builds the tabs.
                    this.tagsList = tagsResponse.results;
                    initFilterTags(tagsList);
                    return tagsResponse;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tagsResponse -> {
                    if (view != null) {
                        view.initTagsTab(tagsPrivate, tagsLocation, tagsIdentity, tagsPerformance);

                        // A stored PRE_CREATED_TAG value makes the view show its new-tag content
                        // once. The key is removed after every successful load, whether or not it
                        // was set.
                        String title = FileUtils.getStringPreference(view.getContext(), "PRE_CREATED_TAG");
                        if (title != null) {
                            view.showContentNewTagsUi();
                        }
                        FileUtils.deleteKeyPreference(view.getContext(), "PRE_CREATED_TAG");
                    }
                }, err -> {
                    if (view != null) {
                        view.showErrorLoadingUi(err);
                    }
                });
    }

    private void initFilterTags(List<Tags> allTags) {
        // Fresh lists on every call, so a reload replaces the earlier split rather than appending
        // to it.
        tagsPrivate = new ArrayList<>();
        tagsLocation = new ArrayList<>();
        tagsIdentity = new ArrayList<>();
        tagsPerformance = new ArrayList<>();

        if (allTags != null && allTags.size() > 0) {
            for (Tags tag : allTags) {
                // Plain tags with a category go to the private list. Smart tags go to Location,
                // Identity or Performance by category title. Other types, tags without a category
                // and other category titles are dropped. For example, a smart tag in category
                // Identity lands only in tagsIdentity.
                if (tag.type.equals("tag")) {
                    if (tag.tag_category != null) {
                        tagsPrivate.add(tag);
                    }
                } else if (tag.type.equals("smart_tag")) {
                    if (tag.tag_category != null) {
                        switch (tag.tag_category.title) {
                            case "Location":
                                tagsLocation.add(tag);
                                break;
                            case "Identity":
                                tagsIdentity.add(tag);
                                break;
                            case "Performance":
                                tagsPerformance.add(tag);
                                break;
                        }
                    }
                }
            }
        }
    }

    void getBrandingColor() {
        // The color arrives through GetBrandingColorSubscriber, which forwards it to the view if
        // one is attached at that moment.
        getBrandingColor.execute(new GetBrandingColorSubscriber());
    }

    private String getUserId() {
        UserDBEntity currentUser = UserDBEntity.get();
        // With no stored user, the id is null and is passed to the repository as is.
        return currentUser != null ? currentUser.user_id : null;
    }

    public List<Tags> getTagsList() {
        return tagsList;
    }

    List<Tags> getPrivateTags() {
        return tagsPrivate;
    }

    private class GetBrandingColorSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(String s) {
            super.onNext(s);
            View view = view();
            if (view != null) {
                view.setBrandingColor(s);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors are left to the base subscriber, and the view is not told.
            super.onError(e);
        }
    }
}
