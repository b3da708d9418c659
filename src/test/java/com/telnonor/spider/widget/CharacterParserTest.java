/*
 * Checks that CharacterParser.getSelling spells every Chinese character in pinyin, with no spaces,
 * and keeps other characters, so "Tom李" gives "Tomli".
 */
package com.telnonor.spider.widget;

import static org.junit.Assert.assertEquals;

import com.telnonor.spider.widget.sortlist.CharacterParser;

import org.junit.Test;

public class CharacterParserTest {

    /** Names sort by the pinyin of their first character; other characters stay as they are. */
    @Test
    public void chineseIsSpelledInPinyin() {
        assertEquals("zhangsan", CharacterParser.getInstance().getSelling("张三"));
        assertEquals("Tomli", CharacterParser.getInstance().getSelling("Tom李"));
    }
}
