/*
 * Adapts a list of route lines to a ListView-style list: getCount and getItem read the list
 * directly, and getView fills one built-in single-text row for each route.
 */
package com.telnonor.spider.channel_b_car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/** The routes found between a ride's two ends, one row each: its number and its length. */
public class RouteLineAdapter extends BaseAdapter {

    /** The kind of the routes listed. */
    public enum Type {
        DRIVING_ROUTE,
        TRANSIT_ROUTE,
        WALKING_ROUTE
    }

    private final LayoutInflater inflater;
    private final List<? extends RouteLine> routeLines;
    private final Type type;

    public RouteLineAdapter(Context context, List<? extends RouteLine> routeLines, Type type) {
        this.inflater = LayoutInflater.from(context);
        this.routeLines = routeLines;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row.
        return routeLines == null ? 0 : routeLines.size();
    }

    @Override
    public Object getItem(int position) {
        return routeLines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row the list passes back is reused, and a new row is inflated only when none is
            // given.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // Any type other than transit or walking, null included, gets the driving label. The text
        // then adds the 1-based position and the distance divided by 1000 to one decimal in the
        // default locale: position 0 with a distance of 12345 gives 驾车路线1  12.3公里.
        String kind = type == Type.TRANSIT_ROUTE ? "公交" : type == Type.WALKING_ROUTE ? "步行" : "驾车";
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(kind + "路线" + (position + 1)
                + "  " + String.format("%.1f", routeLines.get(position).getDistance() / 1000d) + "公里");
        return convertView;
    }
}
