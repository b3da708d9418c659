/*
 * Sorts contacts by their sortName so that "#" always comes after every other value, and all other
 * values compare as plain strings.
 */
package com.telnonor.spider.widget.sortlist;

import com.telnonor.spider.Entity.Login;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter (Login.sortName), A to Z, with "#" (names that start with
 * no letter) last.
 */
public class PinyinComparator implements Comparator<Login> {

    @Override
    public int compare(Login o1, Login o2) {
        // Equal names are checked first, so two "#" entries compare as 0 instead of each claiming
        // to be the larger.
        if (o1.sortName.equals(o2.sortName)) {
            return 0;
        }
        if (o1.sortName.equals("#")) {
            return 1;
        }
        if (o2.sortName.equals("#")) {
            return -1;
        }
        return o1.sortName.compareTo(o2.sortName);
    }
}
