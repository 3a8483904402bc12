/*
 * Models a location filter made of a radius list and a tree of categories, each of which carries
 * its own selection flag. Selection is written by setSelectedCategories, which always clears the
 * whole tree first and then marks matching ids. It is read back by getCategoriesSelectedIds, which
 * walks the tree depth-first. Category.isSelected() reports a node as selected when it or any
 * descendant is flagged. getCategoriesSelectedIds instead reads only each node's own flag.
 */
package com.belredex.allysian.data.api.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationsFilter implements Serializable {
    public List<Integer> radius;

    public ArrayList<Category> categories;


    public ArrayList<Integer> getCategoriesSelectedIds() {
        return getCategoriesSelectedIds(categories);
    }

    public class Category implements Serializable {
        public int id;
        public String name;
        public String slug;
        public String description;
        public ArrayList<Category> children;
        public boolean isSelected;

        /**
         * Recurses through children, so a parent whose only flagged descendant is a grandchild
         * still returns true. Only when no descendant is selected does it fall back to its own
         * flag.
         */
        public boolean isSelected() {
            if (children != null && children.size() > 0) {
                for (Category child : children) {
                    if (child.isSelected()) {
                        return true;
                    }
                }
            }
            return isSelected;
        }


    }

    /**
     * Iterates the top-level list directly, so a null categories field throws
     * NullPointerException.
     */
    public void clearCategorySelection() {
        for (Category category : categories) {
            category.isSelected = false;
            if (category.children != null && category.children.size() > 0) {
                clearCategorySelection(category.children);
            }
        }
    }

    private void clearCategorySelection(List<Category> categories) {
        for (Category category : categories) {
            category.isSelected = false;
            if (category.children != null && category.children.size() > 0) {
                clearCategorySelection(category.children);
            }
        }
    }

    /**
     * Top-level nodes are matched whatever their children, but nested matches go through
     * setSelectedSubCategories. Ids that match nothing are ignored, and duplicate ids just set the
     * same flag again.
     */
    public void setSelectedCategories(ArrayList<Integer> selectedCategories) {
        clearCategorySelection();
        for (Integer selected : selectedCategories) {
            for (Category category : categories) {
                if (category.id == selected) {
                    category.isSelected = true;
                }
                if (category.children != null && category.children.size() > 0) {
                    setSelectedSubCategories(selected, category.children);
                }
            }
        }
    }

    /**
     * Only leaf nodes can be marked here. A nested category that has children is descended into
     * but never flagged, even if its id equals selectedId.
     */
    private void setSelectedSubCategories(int selectedId, List<Category> categoryList) {
        for (Category category : categoryList) {
            if (category.children != null && category.children.size() > 0) {
                setSelectedSubCategories(selectedId, category.children);
            } else {
                if (category.id == selectedId) {
                    category.isSelected = true;
                }
            }
        }
    }

    /**
     * The walk is pre-order, so a parent's id comes before its children's ids. For example, parent
     * 1 with selected child 3, and 1 itself selected, yields [1, 3].
     */
    public ArrayList<Integer> getCategoriesSelectedIds(List<Category> categories) {
        ArrayList<Integer> result = new ArrayList<>();
        for (Category category : categories) {
            if (category.isSelected) {
                result.add(category.id);
            }
            if (category.children != null && category.children.size() > 0) {
                result.addAll(getCategoriesSelectedIds(category.children));
            }

        }
        return result;
    }

}
