/*
 * Wraps one favourite's JSON text; the constructor receives the text but stores nothing, so
 * instances hold no data.
 */
package com.telnonor.spider.Entity;

import java.io.Serializable;

/**
 * One favourite of a Favorite listing, given as its JSON text. No screen reads its fields.
 */
public class FavoriteItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public FavoriteItem(String json) {
    }
}
