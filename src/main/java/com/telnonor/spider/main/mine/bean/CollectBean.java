/*
 * Holds one entry of the user's collection: its own id, the id and kind of the collected item, and
 * that item's details in modelVo.
 */
package com.telnonor.spider.main.mine.bean;

import java.io.Serializable;

/**
 * A collected shop (modelType 1) or voucher (modelType 2).
 */
public class CollectBean implements Serializable {
    private String id;
    private String modelId;
    private int modelType;
    private CollectModelBean modelVo;
    /**
     * A local row-choice flag. Unlike the server fields it has a setter, so screens can toggle it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getModelId() {
        return modelId;
    }

    public int getModelType() {
        return modelType;
    }

    public CollectModelBean getModelVo() {
        return modelVo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
