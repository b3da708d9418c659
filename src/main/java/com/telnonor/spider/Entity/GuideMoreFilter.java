/*
 * Holds one filter of the guide lists' more pop-up as a plain bean, filled and read through
 * getters and setters. Nothing here keeps the at-most-one rule: whoever sets an option's selected
 * flag must clear the other options' flags.
 */
package com.telnonor.spider.Entity;

import java.util.List;

/**
 * A filter of the guide lists' "more" pop-up: its name, the key it is sent under, and its
 * options, of which one at most is picked.
 */
public class GuideMoreFilter {

    private String name;
    private String key;
    /**
     * Stays null until setOptions is called; the list is stored as passed, not copied, so later
     * changes to it show through getOptions.
     */
    private List<Option> options;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    /** An option: the text shown, the value sent, and whether it is picked. */
    public static class Option {
        private String name;
        private String value;
        /**
         * Starts false, so a new option is unpicked until setSelected(true) is called.
         */
        private boolean selected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
