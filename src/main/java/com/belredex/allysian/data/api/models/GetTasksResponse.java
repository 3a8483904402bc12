/*
 * Response holding a status and a list of task categories, with lookups over that list. The four
 * point getters find a category by its description, ignoring case, and return its
 * completions.points, or -1 when no category matches.
 */
package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.entities.Category;

import java.util.List;

public class GetTasksResponse extends BaseResponse {

    public int status;

    public List<Category> categories;

    public int getNutrition() {
        Category category = getCategory("Nutrition");
        return category.id != -1 ? category.completions.points : -1;
    }

    public int getDaily() {
        Category category = getCategory("Daily");
        return category.id != -1 ? category.completions.points : -1;
    }

    public int getWeekly() {
        Category category = getCategory("Weekly");
        return category.id != -1 ? category.completions.points : -1;
    }

    public int getMonthly() {
        Category category = getCategory("Monthly");
        return category.id != -1 ? category.completions.points : -1;
    }

    /**
     * Scans the list and returns the first match. With no match it returns a Category built with
     * -1, and the getters test for an id of -1. For example, if only "daily" is present, getDaily
     * matches and getWeekly returns -1.
     */
    private Category getCategory(String s) {
        for (Category category : categories) {
            if (category.description != null && category.description.equalsIgnoreCase(s)) {
                return category;
            }
        }
        return new Category(-1);
    }

    /**
     * Unlike getCategory, a miss here returns null, so callers must check for it.
     */
    public Category getCategoryById(int categoryId) {
        for (Category category : categories) {
            if (category.id == categoryId) {
                return category;
            }
        }
        return null;
    }
}
