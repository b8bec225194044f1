/*
 * Serializable holder for one category row, carrying its leading character, title and id;
 * MainActivity passes it to StatusListActivity as an Intent extra, which needs Serializable.
 */
package com.miletra.hindistatus;

import java.io.Serializable;

public class CategoryModel implements Serializable {

    String FirstChar;
    String Title;
    /**
     * Negative ids stand for lists built in MainActivity rather than database categories: -1 for
     * favorites, -2 for quotes of the day.
     */
    int CategoryId;

    public CategoryModel(String firstChar,String title, int categoryId) {
        FirstChar=firstChar;
        Title = title;
        CategoryId = categoryId;
    }

    public String getFirstChar() {
        return FirstChar;
    }

    public String getTitle() {
        return Title;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setFirstChar(String firstChar) {
        FirstChar = firstChar;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }
}
