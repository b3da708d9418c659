/*
 * Implements Android's Menu interface minimally on top of an ArrayList of TitleBarMenuItem kept in
 * insertion order, which TitleBar reads through size and getItem to build its buttons. Items can
 * be added from a view, a title string or a title resource, optionally with an id, and can be
 * found or removed by id. Submenus, groups, intent options, shortcuts and hasVisibleItems throw
 * UnsupportedOperationException, and close does nothing.
 */
package com.frame.widget.titlebar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public class TitleBarMenu implements Menu {

    private Context context;

    public TitleBarMenu(Context context) {
        this.context = context;
    }

    /**
     * List order is display order, since TitleBar walks it by index.
     */
    private ArrayList<TitleBarMenuItem> menuItems = new ArrayList<>();

    /**
     * An extra add variant outside Menu: the item carries the given view as its action view, so
     * TitleBar shows that view instead of an icon or text.
     */
    public MenuItem add(View view) {
        TitleBarMenuItem item = new TitleBarMenuItem(context);
        item.setActionView(view);

        menuItems.add(item);

        return item;
    }

    @Override
    public MenuItem add(CharSequence charSequence) {
        TitleBarMenuItem item = new TitleBarMenuItem(context);
        item.setTitle(charSequence);

        menuItems.add(item);

        return item;
    }

    @Override
    public MenuItem add(int i) {
        TitleBarMenuItem item = new TitleBarMenuItem(context);
        item.setTitle(i);

        menuItems.add(item);

        return item;
    }

    /**
     * Only the second argument, the item id, is used; group and order are ignored, so the item is
     * always appended at the end.
     */
    @Override
    public MenuItem add(int i, int i1, int i2, CharSequence charSequence) {
        TitleBarMenuItem item = (TitleBarMenuItem) add(charSequence);
        item.setItemId(i1);
        return item;
    }

    /**
     * Like the text variant above, but the title comes from the resource id in the last argument.
     */
    @Override
    public MenuItem add(int i, int i1, int i2, int i3) {
        TitleBarMenuItem item = (TitleBarMenuItem) add(i3);
        item.setItemId(i1);
        return item;
    }

    @Override
    public SubMenu addSubMenu(CharSequence charSequence) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubMenu addSubMenu(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubMenu addSubMenu(int i, int i1, int i2, CharSequence charSequence) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubMenu addSubMenu(int i, int i1, int i2, int i3) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int addIntentOptions(int i, int i1, int i2, ComponentName componentName, Intent[] intents, Intent intent, int i3, MenuItem[] menuItems) {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes every item with that id, not just the first; the iterator's remove keeps the loop
     * valid while the list shrinks.
     */
    @Override
    public void removeItem(int i) {
        Iterator<TitleBarMenuItem> iterator = menuItems.iterator();
        while (iterator.hasNext()) {
            MenuItem item = iterator.next();
            if (i == item.getItemId()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void removeGroup(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        menuItems.clear();
    }

    @Override
    public void setGroupCheckable(int i, boolean b, boolean b1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setGroupVisible(int i, boolean b) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setGroupEnabled(int i, boolean b) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasVisibleItems() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the first item in insertion order with that id, or null when none match.
     */
    @Override
    public MenuItem findItem(int i) {
        int len = menuItems.size();
        for (int index = 0; index < len; index++) {
            MenuItem item = menuItems.get(index);
            if (i == item.getItemId()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return menuItems.size();
    }

    /**
     * Index is checked by ArrayList, so a value outside 0 to size() - 1 throws
     * IndexOutOfBoundsException.
     */
    @Override
    public MenuItem getItem(int i) {
        return menuItems.get(i);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean performShortcut(int i, KeyEvent keyEvent, int i1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShortcutKey(int i, KeyEvent keyEvent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean performIdentifierAction(int i, int i1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setQwertyMode(boolean b) {
        throw new UnsupportedOperationException();
    }
}
