/*
 * Holds the tag screen's state between calls. getIntentData supplies the contact, callTags loads
 * and ticks the tags, the view's taps change tagsSelected through addTagsSelected and
 * removeTagsSelected, and callTagged sends the changes. taggedIds keeps the ids the contact had
 * when loaded, and its difference from the current ticks gives the tags to unassign. filterTags
 * and searchTabs only change which of the loaded tags are shown.
 */
package com.belredex.allysian.ui.contacts.invite_friends;

import android.content.Intent;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.AssignTagRequest;
import com.belredex.allysian.data.api.models.UnassignTagRequest;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.TagsDataRepository;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Private tags on one contact: lists the user's private tags with those the contact already has
 * ticked, and on apply assigns the ticked ones and unassigns the ones unticked.
 */
public class SelectPrivateTagsPresenter extends Presenter<SelectPrivateTagsPresenter.View> {

    /**
     * This tab value limits the list to the ticked tags; any other value shows them all.
     */
    private static final String TAB_SELECTED = "tag";

    private final ContactsDataRepository contactsRepository;
    private final TagsDataRepository tagsRepository;
    private UserEntity user;
    private List<Tags> allTags = new ArrayList<>();
    private final List<Tags> tagsSelected = new ArrayList<>();
    private final List<Integer> taggedIds = new ArrayList<>();
    private String tab = "both";

    public SelectPrivateTagsPresenter(ContactsDataRepository contactsRepository, TagsDataRepository tagsRepository) {
        this.contactsRepository = contactsRepository;
        this.tagsRepository = tagsRepository;
    }

    public void getIntentData(Intent intent) {
        // This must run before callTags and callTagged, which do nothing while the contact is
        // unknown.
        user = Parcels.unwrap(intent.getParcelableExtra("arg_user_obj"));
    }

    /**
     * The user's private tags, those the contact already has ticked.
     */
    public void callTags() {
        View view = view();
        UserDBEntity me = UserDBEntity.get();
        if (view == null || user == null || me == null) return;
        view.showLoadingTagsUi();
        // Both requests must succeed: zip combines their results once each has emitted, and an
        // error from either one goes to showErrorLoadingUi.
        subscriptions.add(Observable.zip(tagsRepository.getTags(me.user_id),
                contactsRepository.getTagsAssigned(user.user_id, "1000", "0"),
                (mine, contactTags) -> {
                    List<Tags> privateTags = new ArrayList<>();
                    for (Tags tag : mine.results) {
                        // Only tags whose type is "tag", or "Private" in any letter case, are
                        // kept; contains uses Tags.equals to find a match among the contact's
                        // tags.
                        if ("tag".equals(tag.type) || "Private".equalsIgnoreCase(tag.type)) {
                            tag.isChecked = contactTags.results != null && contactTags.results.contains(tag);
                            privateTags.add(tag);
                        }
                    }
                    return privateTags;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tags -> {
                    allTags = tags;
                    // Rebuilds the selection, and the snapshot of ids already assigned, from the
                    // ticks, which drops any choices made before the reload.
                    tagsSelected.clear();
                    taggedIds.clear();
                    for (Tags tag : allTags) {
                        if (tag.isChecked) {
                            tagsSelected.add(tag);
                            taggedIds.add(tag.tagId);
                        }
                    }
                    view.showContentTagsUi(tabTags(""));
                }, view::showErrorLoadingUi));
    }

    /**
     * Assigns the ticked tags to the contact and unassigns those it had that are no longer ticked,
     * then hands the contact and its tags back.
     */
    public void callTagged() {
        View view = view();
        if (view == null || user == null) return;
        view.showLoadingTagsUi();
        List<Integer> ids = new ArrayList<>();
        for (Tags tag : tagsSelected) {
            ids.add(tag.tagId);
        }
        List<Observable<Void>> calls = new ArrayList<>();
        // The assign call is always sent, with every ticked id, including ids that were already
        // assigned.
        calls.add(tagsRepository.callAssignTag(new AssignTagRequest(Collections.singletonList(user.user_id), ids)));
        for (Integer taggedId : taggedIds) {
            // If the contact had tags 3 and 5 and the user now has 3 and 7 ticked, ids is [3, 7],
            // so there is one assign with [3, 7] and one unassign for 5.
            if (!ids.contains(taggedId)) {
                calls.add(tagsRepository.callUnassignTag(new UnassignTagRequest(user.user_id, taggedId)));
            }
        }
        // concat runs the calls one after another, and toList waits for all of them to finish. The
        // first error skips the remaining calls and goes to showErrorLoadingUi, and on success the
        // view gets a copy of tagsSelected.
        subscriptions.add(Observable.concat(Observable.from(calls))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> view.showBackIntentTagsUi(user, new ArrayList<>(tagsSelected)),
                        view::showErrorLoadingUi));
    }

    public List<Tags> getTagsSelected() {
        // Returns the live list, not a copy, so changes made through it change what callTagged
        // sends.
        return tagsSelected;
    }

    public void addTagsSelected(Tags tag) {
        // A tag already present by equals is skipped, so ticking twice adds it only once.
        if (!tagsSelected.contains(tag)) tagsSelected.add(tag);
    }

    public void removeTagsSelected(Tags tag) {
        tagsSelected.remove(tag);
    }

    /**
     * "both" shows every private tag, "tag" only the ticked ones.
     */
    public void filterTags(String tab) {
        this.tab = tab;
        View view = view();
        // Passes empty search text, so switching tab clears any search filter from the list shown.
        if (view != null) view.showContentTagsUi(tabTags(""));
    }

    public void searchTabs(CharSequence text, int checkedTabId) {
        tab = checkedTabId == R.id.rbSelected ? TAB_SELECTED : "both";
        View view = view();
        if (view != null) view.showContentTagsUi(tabTags(text.toString()));
    }

    private List<Tags> tabTags(String text) {
        List<Tags> source = TAB_SELECTED.equals(tab) ? tagsSelected : allTags;
        List<Tags> result = new ArrayList<>();
        // The key is lower-cased and trimmed, so " Wo" matches a tag titled "Work"; an empty key
        // matches every tag, including tags without a title.
        String key = text.trim().toLowerCase();
        for (Tags tag : source) {
            if (key.isEmpty() || (tag.title != null && tag.title.toLowerCase().contains(key))) {
                result.add(tag);
            }
        }
        return result;
    }

    public interface View extends MvpView {
        void showLoadingTagsUi();

        void showContentTagsUi(List<Tags> tags);

        void showErrorLoadingUi(Throwable e);

        void showBackIntentTagsUi(UserEntity user, List<Tags> tags);
    }
}
