// Stand-in for zakariya sticky-headers (not served by any registry): a RecyclerView adapter over sections, each
// with an optional header, its items and an optional footer, laid out one after another.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /** One row per adapter position: {base type, section, index in section}; rebuilt after a change. */
    private List<int[]> rows;

    public int getNumberOfSections() { return 0; }
    public int getNumberOfItemsInSection(int sectionIndex) { return 0; }
    public boolean doesSectionHaveHeader(int sectionIndex) { return false; }
    public boolean doesSectionHaveFooter(int sectionIndex) { return false; }
    public int getSectionHeaderUserType(int sectionIndex) { return 0; }
    public int getSectionItemUserType(int sectionIndex, int itemIndex) { return 0; }
    public int getSectionFooterUserType(int sectionIndex) { return 0; }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) { return null; }
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) { return null; }
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) { return null; }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) { }
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) { }
    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) { }

    public void notifyAllSectionsDataSetChanged() {
        rows = null;
        notifyDataSetChanged();
    }

    /**
     * Unlike the library, which also places a ghost-header row alongside each section header for
     * its sticky layout to use, this stub lays out only header, item and footer rows. Positions
     * and the item count here therefore leave those rows out.
     */
    private List<int[]> rows() {
        if (rows == null) {
            List<int[]> built = new ArrayList<>();
            for (int section = 0; section < getNumberOfSections(); section++) {
                if (doesSectionHaveHeader(section)) built.add(new int[]{TYPE_HEADER, section, 0});
                for (int item = 0; item < getNumberOfItemsInSection(section); item++) {
                    built.add(new int[]{TYPE_ITEM, section, item});
                }
                if (doesSectionHaveFooter(section)) built.add(new int[]{TYPE_FOOTER, section, 0});
            }
            rows = built;
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    /** The view type carries the base type in its low byte and the user type above it. */
    @Override
    public int getItemViewType(int position) {
        int[] row = rows().get(position);
        int userType;
        switch (row[0]) {
            case TYPE_HEADER:
                userType = getSectionHeaderUserType(row[1]);
                break;
            case TYPE_FOOTER:
                userType = getSectionFooterUserType(row[1]);
                break;
            default:
                userType = getSectionItemUserType(row[1], row[2]);
        }
        return (userType << 8) | row[0];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int userType = viewType >> 8;
        switch (viewType & 0xFF) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, userType);
            default:
                return onCreateItemViewHolder(parent, userType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] row = rows().get(position);
        int userType = holder.getItemViewType() >> 8;
        switch (row[0]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, row[1], userType);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, row[1], userType);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) holder, row[1], row[2], userType);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
