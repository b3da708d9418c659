/*
 * Adds showNiceAler to the common MMAlert: a GridView inflated from a layout fills an AlertDialog,
 * an inline adapter shows each GridViewMenuItem's icon resource and name, and a tap dismisses the
 * dialog before handing the tapped index to OnAlertSelectId. The dialog is already showing when it
 * is returned.
 */
package com.telnonor.spider.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonor.spider.Entity.GridViewMenuItem;
import com.telnonor.spider.R;

import java.util.List;

/**
 * The choice dialogs of {@link com.telnonor.spider.common.MMAlert}, and a grid of icons to choose
 * from (the share targets).
 */
public class MMAlert extends com.telnonor.spider.common.MMAlert {

    /** The items as icons with their names in a grid of columns so wide (px); a tap gives its index. */
    public static Dialog showNiceAler(Context context, String title, final List<GridViewMenuItem> items,
                                      int columnWidth, final OnAlertSelectId alertDo) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root layout parameters of the grid's layout are left for
        // the dialog to set.
        GridView grid = (GridView) inflater.inflate(R.layout.dialog_nice_alert_grid, null);
        grid.setColumnWidth(columnWidth);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused as they are, so every cell is fully reset with its own
                // item's icon and name.
                View cell = convertView != null ? convertView
                        : inflater.inflate(R.layout.item_nice_alert_grid, parent, false);
                ((ImageView) cell.findViewById(R.id.iv_icon)).setImageResource(items.get(position).resource_id);
                ((TextView) cell.findViewById(R.id.tv_name)).setText(items.get(position).menu_name);
                return cell;
            }
        });
        // Created before the click listener is attached, because that listener dismisses this
        // dialog.
        final Dialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(grid).create();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The position equals the index into items, since the adapter maps one cell to
                // each list entry in order.
                alertDo.onClick(position);
            }
        });
        dialog.show();
        return dialog;
    }
}
