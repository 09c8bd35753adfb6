package com.galnetia.shoppingguide.page.detail0715.model;

/**
 * The label row of a goods detail.
 */
public class LabelInfo {
    /**
     * id has a setter but no getter; only label is read back.
     */
    private String id;
    private String label;

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
