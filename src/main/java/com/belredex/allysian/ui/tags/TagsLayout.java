/*
 * Custom flow layout that inflates its own scrolling content. It shows tags as stacked
 * SegmentTagLayout sections inside lnContent. showTagListUi builds one titled section per group
 * title, ordered by group order, or one untitled section when no tag has a titled group.
 * showSearchTag shows a given list in a single section. Each section reports tag clicks back to
 * this layout, which passes them on to its own Listener. Both show methods clear lnContent first,
 * so the last call replaces everything shown before.
 */
package com.belredex.allysian.ui.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.homedata.Tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class TagsLayout extends FlowLayout implements SegmentTagLayout.Listener {
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    private Listener listener;

    @Override
    public void onTagClick(Tags tag) {
        // setListener must be called before a section can report a click.
        listener.onTagClick(tag);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TagsLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflating with this view as the root attaches the children to it, and the binding after
        // that finds scrollview and lnContent among them. The binding must therefore come after
        // the inflate.
        inflate(getContext(), R.layout.layout_tags, this);
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Builds a single section from the list as given, with no grouping, sorting or title applied.
     */
    public void showSearchTag(List<Tags> list) {
        lnContent.removeAllViews();
        View viewGroup = inflate(getContext(), R.layout.item_segment_tag, null);
        SegmentTagLayout segmentTagLayout = (SegmentTagLayout) viewGroup.findViewById(R.id.segmentLayout);
        segmentTagLayout.showTagUI(list);
        segmentTagLayout.setListener(this);
        lnContent.addView(viewGroup);
    }

    /**
     * Bubble sort, in place, by ascending group order. It swaps only when the left order is
     * strictly greater, so equal orders keep their input order. Adjacent pairs where either tag
     * has no group are left as they are. Example: orders [3, 1, 2] become [1, 3, 2] after the
     * first pass and [1, 2, 3] after the second. The same list object is returned.
     */
    private List<Tags> sortList(List<Tags> listTag) {
        int a, b, size;
        size = listTag.size();

        for (a = 1; a < size; a++)
            for (b = size - 1; b >= a; b--)
                if (listTag.get(b - 1).tag_group != null && listTag.get(b).tag_group != null)
                    if (listTag.get(b - 1).tag_group.order > listTag.get(b).tag_group.order) {
                        Tags temp = listTag.get(b - 1);
                        listTag.set(b - 1, listTag.get(b));
                        listTag.set(b, temp);
                    }
        return listTag;
    }

    /**
     * A null list returns without clearing what is already shown. Here the tags inside a group
     * keep the order of allTags; they are not sorted by title. An empty list gives one empty
     * untitled section and no spacer.
     */
    public void showTagListUi(List<Tags> allTags) {
        if (allTags == null) return;

        HashMap<String, String> hashTitle = new HashMap<>();
        List<Tags> tagsTitle = new ArrayList<>();
        for (Tags tag : allTags) {
            if (tag.tag_group == null) continue;
            if (tag.tag_group.title == null) continue;
            // The first tag seen with each group title becomes that section's representative, and
            // its group order decides where the section appears.
            if (hashTitle.get(tag.tag_group.title) == null) {
                hashTitle.put(tag.tag_group.title, tag.tag_group.title);
                tagsTitle.add(tag);
            }
        }

        List<Tags> tags = sortList(tagsTitle);

        lnContent.removeAllViews();
        if (hashTitle.keySet().size() == 0) {
            View viewGroup = inflate(getContext(), R.layout.item_segment_tag, null);
            SegmentTagLayout segmentTagLayout = (SegmentTagLayout) viewGroup.findViewById(R.id.segmentLayout);
            segmentTagLayout.showTagUI(allTags);
            // No tag has a titled group, so all tags, including those without a group, go into one
            // section with no title.
            segmentTagLayout.setTagTitle(null);
            segmentTagLayout.setListener(this);
            lnContent.addView(viewGroup);
        } else {
            for (Tags tagTitle : tags) {
                String tagGroupTitle = tagTitle.tag_group.title;
                List<Tags> groupTags = new ArrayList<Tags>();
                for (Tags tag : allTags) {
                    if (tag.tag_group == null) continue;
                    if (tag.tag_group.title == null) continue;
                    if (tag.tag_group.title.equals(tagGroupTitle)) {
                        groupTags.add(tag);
                    }
                }
                View viewGroup = inflate(getContext(), R.layout.item_segment_tag, null);
                SegmentTagLayout segmentTagLayout = (SegmentTagLayout) viewGroup.findViewById(R.id.segmentLayout);
                // groupTags is never empty here, because tagTitle itself has this title and comes from
                // allTags.
                segmentTagLayout.setTagTitle(groupTags.get(0).tag_group.title);
                segmentTagLayout.showTagUI(groupTags);
                segmentTagLayout.setListener(this);
                lnContent.addView(viewGroup);
            }
        }

        if (allTags.size() > 0) {
            // bottom spacer below the last tag group
            View t = new View(getContext());
            // The height of 120 is in raw pixels, not dp, so the spacer's physical size changes
            // with screen density.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120);
            lnContent.addView(t, param);
        }

    }

    public interface Listener {
        void onTagClick(Tags tag);
    }
}
