/*
 * Shows tags in a vertical RecyclerView as a list of groups, and narrows them with a
 * case-insensitive title search. setTags stores the full list. filterTagList then splits it into
 * groups, ordered by group order, with the tags in each group sorted by title, and hands those
 * groups to the adapter. filterString remembers the active search, so that new tags are filtered
 * again with that search. If the adapter does not exist yet, the grouped list waits in tagList
 * until onViewCreated creates the adapter and pushes it. Tag clicks from the adapter are passed on
 * to the listener given through setListener.
 */
package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.NewBaseFragment;
import com.belredex.allysian.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TagsFragment extends NewBaseFragment implements TagsMenuAdapter.Listener {
    @BindView(R.id.recycler_Tags)
    public RecyclerView recycler_Tags;

    private List<Tags> tags;
    private TagsMenuAdapter tagsMenuAdapter;

    private TagsMenuAdapter.Listener listener;
    private String filterString = "";

    private List<List<Tags>> tagList = new ArrayList<>();


    public static TagsFragment newInstance(Context context, Bundle bundle) {
        // The bundle is attached only when it is non-null, so a null bundle leaves the fragment
        // with no arguments.
        TagsFragment fragment = (TagsFragment) Fragment.instantiate(context, TagsFragment.class.getName());
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public void setListener(TagsMenuAdapter.Listener listener) {
        this.listener = listener;
    }

    public List<Tags> getTags() {
        return tags;
    }

    /**
     * Clearing filterString before calling filterTags stops its equality check from returning
     * early. Without that, the same search text would never be applied to the new list. Example:
     * with "wo" active, the full grouping is set first and is then replaced by the grouping of
     * titles that contain "wo".
     */
    public void setTags(List<Tags> tags) {
        this.tags = tags;
        tagList = filterTagList(this.tags);
        if (tagsMenuAdapter != null) {
            tagsMenuAdapter.setDataSource(tagList);
        }
        if (!StringUtil.isEmptyString(filterString)) {
            String search = filterString;
            filterString = "";
            filterTags(search);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        AltazoManager.getInstance().sendAnalytics("Usage", "Tags", "Loaded");
        tagsMenuAdapter = new TagsMenuAdapter(getActivity().getLayoutInflater(), this);
        recycler_Tags.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recycler_Tags.setAdapter(tagsMenuAdapter);
        // Pushes the held groups only when their count differs from the adapter's item count. This
        // covers tags that were set before the view existed.
        if (tagList != null && tagList.size() != tagsMenuAdapter.getItemCount()) {
            tagsMenuAdapter.setDataSource(tagList);
        }
    }

    /**
     * A repeated identical search does nothing. While the adapter is null, the call returns
     * without updating filterString, so a search made before the view is created is not
     * remembered.
     */
    public void filterTags(String search) {
        if (filterString.equals(search)) {
            return;
        }
        if (tagsMenuAdapter == null) return;
        List<Tags> tagsSearch = new ArrayList<>();

        // An empty search restores the grouping of all tags and records the empty string as the
        // current filter.
        if (StringUtil.isEmptyString(search)) {
            tagList = filterTagList(tags);
            if (tagsMenuAdapter != null) {
                tagsMenuAdapter.setDataSource(tagList);
            }
            this.filterString = search;
            return;
        }

        if (tags != null && tags.size() > 0) {
            for (Tags tag : this.tags) {
                // Matching is a lowercase substring test, so "Wo" matches both "Work" and
                // "network".
                if (tag.title.toLowerCase().contains(search.toLowerCase())) {
                    tagsSearch.add(tag);
                }
            }
        }

        // If nothing matches, tagsSearch is empty and filterTagList returns one empty group rather
        // than no groups.
        tagList = filterTagList(tagsSearch);
        if (tagsMenuAdapter != null) {
            tagsMenuAdapter.setDataSource(tagList);
        }
        this.filterString = search;
    }

    /**
     * A null input gives no groups. The first pass keeps the first tag seen for each distinct
     * group title, to stand for that group. If no tag has a titled group, the whole input becomes
     * a single group, including tags that have no group. Otherwise tags without a group or a group
     * title are dropped. Example: A (group X, order 2), B (group Y, order 1) and C (no group)
     * become [[B], [A]].
     */
    private List<List<Tags>> filterTagList(List<Tags> allTags) {
        List<List<Tags>> tagsLists = new ArrayList<List<Tags>>();

        if (allTags == null) return tagsLists;

        HashMap<String, String> hashTitle = new HashMap<>();
        List<Tags> tagsTitle = new ArrayList<>();
        for (Tags tag : allTags) {
            if (tag.tag_group == null) continue;
            if (tag.tag_group.title == null) continue;
            if (hashTitle.get(tag.tag_group.title) == null) {
                hashTitle.put(tag.tag_group.title, tag.tag_group.title);
                tagsTitle.add(tag);
            }
        }

        // Sorts the representatives, so each group takes the order of the first tag seen with its
        // title. Collections.sort is stable, so groups with equal order keep their first-seen
        // order.
        Collections.sort(tagsTitle, new TagsComparator());

        if (hashTitle.keySet().size() == 0) {
            tagsLists.add(allTags);
        } else {
            for (Tags tagTitle : tagsTitle) {
                String tagGroupTitle = tagTitle.tag_group.title;
                List<Tags> tags = new ArrayList<Tags>();
                for (Tags tag : allTags) {
                    if (tag.tag_group == null) continue;
                    if (tag.tag_group.title == null) continue;
                    if (tag.tag_group.title.equals(tagGroupTitle)) {
                        tags.add(tag);
                    }
                }
                if (tags.size() > 0) {
                    // String.compareTo is case-sensitive, so "Zebra" sorts before "apple".
                    Collections.sort(tags, (Tags t1, Tags t2) -> t1.title.compareTo(t2.title));
                    tagsLists.add(tags);
                }
            }
        }
        return tagsLists;
    }

    public void release() {
        if (this.tagsMenuAdapter != null) {
            this.tagsMenuAdapter.release();
        }
    }

    @Override
    public void onTagClick(Tags tags) {
        // setListener must be called before any tag click reaches this method.
        listener.onTagClick(tags);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tags_layout;
    }
}
