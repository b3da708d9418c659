/*
 * Stand-in for swipereveallayout (com.chauthai.swipereveallayout, not served by any registry):
 * remembers, by the id a row is bound with, whether its SwipeRevealLayout is open, so a recycled
 * layout shows the state of the row it is bound to.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<SwipeRevealLayout, String> boundIds = new HashMap<>();

    public void bind(SwipeRevealLayout layout, String id) {
        boundIds.put(layout, id);
        layout.setBinderHelper(null);
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setBinderHelper(this);
    }

    void onStateChanged(SwipeRevealLayout layout, boolean open) {
        String id = boundIds.get(layout);
        if (id != null) {
            openStates.put(id, open);
        }
    }
}
