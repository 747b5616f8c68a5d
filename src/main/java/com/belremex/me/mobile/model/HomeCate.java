/*
 * Plain bean for one category, holding its numeric id and display title, with getters and setters
 * only.
 */
package com.belremex.me.mobile.model;

/**
 * A product category: one home tab.
 */
public class HomeCate {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
