/*
 * Holds one share target: display name, icon resource id, type code and a visibility flag, all set
 * through setters. Fields start at Java defaults, null for the name and zero for the rest, until a
 * setter runs.
 */
package com.galnetia.shoppingguide.widget.popshare.bean;

/**
 * A share target in the share sheet: its name, icon and type code.
 */
public class PopShareBean {
    private String itemName;
    /**
     * Any int is accepted, and this class gives the values no meaning.
     */
    private int itemType;
    private int itemIcon;
    private int isVisible;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }
}
