/*
 * A plain serializable entry: id is read-only, while name, value, query key and the selected flag
 * can be set, so screens can build entries of their own and toggle them.
 */
package com.telnonor.spider.main.home.bean;

import java.io.Serializable;

/**
 * One entry of a server dictionary (or a comment tag): name, value and the key to query by.
 */
public class DictDataVo implements Serializable {
    private String id;
    private String dictName;
    private String dictValue;
    private String queryKey;
    /**
     * Local state only: false until setSelected, and carried along when serialized.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
