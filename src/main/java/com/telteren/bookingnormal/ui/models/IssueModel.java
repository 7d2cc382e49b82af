/*
 * Plain mutable item for a selectable list entry. It holds a name, an int resId and a selection
 * flag that callers toggle through setSelected.
 */
package com.telteren.bookingnormal.ui.models;

public class IssueModel {
    private boolean isSelected = false;
    private String name;
    private int resId;

    public IssueModel(String name, int resId, boolean isSelected) {
        this.name = name;
        this.resId = resId;
        this.isSelected = isSelected;
    }

    /**
     * The shorter constructors leave isSelected at false, and the name-only one also leaves resId
     * at 0.
     */
    public IssueModel(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public IssueModel(String name) {
        this.name = name;
    }

    /**
     * getId and setId read and write resId; there is no separate id field.
     */
    public int getId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(int resId) {
        this.resId = resId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
