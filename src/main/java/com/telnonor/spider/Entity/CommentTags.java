/*
 * The score is a float, so half marks such as 4.5 fit, and each TagListBean carries an id, the
 * tag's text and a picked flag.
 */
package com.telnonor.spider.Entity;

import java.util.List;

/**
 * The tags a comment can give for a score, each picked or not.
 */
public class CommentTags {

    private float score;
    /**
     * Null until setTag_list is called.
     */
    private List<TagListBean> tag_list;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<TagListBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<TagListBean> tag_list) {
        this.tag_list = tag_list;
    }

    /**
     * Static, so a tag can be made and held without a CommentTags around it.
     */
    public static class TagListBean {

        private String id;
        private String tags;
        /**
         * Starts false: a new tag is not picked until setSelected(true).
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
