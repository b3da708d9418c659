/*
 * Shows each filter as a row of tappable option views built again on every bind. Selection lives
 * on the Option objects themselves, so getFilter reads the choices straight from the filters list.
 * Tapping an option toggles it, clears the others in its filter, and redraws the whole list.
 */
package com.telnonor.spider.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnonor.spider.Entity.GuideMoreFilter;
import com.telnonor.spider.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the guide lists' "more" pop-up: a filter's name over its options. Tapping an option
 * picks it (or unpicks it when it was picked), the filter's others are unpicked.
 */
public class GuideMoreFilterAdapter extends RecyclerView.Adapter<GuideMoreFilterAdapter.Holder> {

    private List<GuideMoreFilter> filters;
    private final LayoutInflater inflater;

    public GuideMoreFilterAdapter(List<GuideMoreFilter> filters, LayoutInflater inflater) {
        // A null list becomes an empty one, so getItemCount and getFilter work before any data
        // arrives.
        this.filters = filters == null ? new ArrayList<GuideMoreFilter>() : filters;
        this.inflater = inflater;
    }

    public void setNewData(List<GuideMoreFilter> filters) {
        this.filters = filters == null ? new ArrayList<GuideMoreFilter>() : filters;
        notifyDataSetChanged();
    }

    /** The picked options as the list's condition: {"key": "value", ...}. */
    public String getFilter() {
        // The true argument makes fastjson keep insertion order, so keys appear in filter order.
        JSONObject condition = new JSONObject(true);
        for (GuideMoreFilter filter : filters) {
            if (filter.getOptions() == null) {
                continue;
            }
            for (GuideMoreFilter.Option option : filter.getOptions()) {
                if (option.isSelected()) {
                    // Only one option per filter can be picked. A filter with nothing picked adds
                    // no key: gender "1" picked and age untouched gives {"gender":"1"}, and
                    // nothing picked gives "{}".
                    condition.put(filter.getKey(), option.getValue());
                }
            }
        }
        return condition.toJSONString();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_guide_more_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final GuideMoreFilter filter = filters.get(position);
        holder.tvName.setText(filter.getName());
        // Holders are reused, so the previous row's option views are removed before the new ones
        // are added.
        holder.llOptions.removeAllViews();
        if (filter.getOptions() == null) {
            return;
        }
        for (final GuideMoreFilter.Option option : filter.getOptions()) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_guide_more_filter_option, holder.llOptions, false);
            tv.setText(option.getName());
            tv.setSelected(option.isSelected());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is taken before every option is cleared. Otherwise tapping a
                    // picked option would pick it again instead of unpicking it.
                    boolean pick = !option.isSelected();
                    for (GuideMoreFilter.Option other : filter.getOptions()) {
                        other.setSelected(false);
                    }
                    option.setSelected(pick);
                    // Rebinds every row, so all option views are rebuilt from the updated Option
                    // states.
                    notifyDataSetChanged();
                }
            });
            holder.llOptions.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final LinearLayout llOptions;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            llOptions = itemView.findViewById(R.id.ll_options);
        }
    }
}
