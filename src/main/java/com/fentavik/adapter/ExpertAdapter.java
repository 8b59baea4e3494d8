/*
 * Feeds the expert grid. setData swaps in a list of ExpertInfo and refreshes the grid. getView
 * inflates expert_item_layout once per cell, caches an ExpertViewHolder in the view's tag, and
 * fills photo, name, city, college, field and company from the item at that position.
 */
package com.fentavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fentavik.R;
import com.fentavik.protocol.data.mode.ExpertInfo;
import com.fentavik.viewholder.ExpertViewHolder;
import com.ky.syntask.image.ImageLoaderManager;

import java.util.ArrayList;

/**
 * The expert grid: each cell is bound through its ExpertViewHolder.
 */
public class ExpertAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<ExpertInfo> data = new ArrayList<>();

    public ExpertAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<ExpertInfo> data) {
        this.data = data;
        // Unlike the city grid, swapping the data also triggers a redraw, so one call is enough
        // after a new batch arrives.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpertViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expert_item_layout, parent, false);
            holder = new ExpertViewHolder(convertView);
            // The tag lets a recycled cell hand back its holder below, so the view lookups happen
            // once per cell.
            convertView.setTag(holder);
        } else {
            holder = (ExpertViewHolder) convertView.getTag();
        }

        ExpertInfo expert = data.get(position);
        // Every field is rewritten on each bind, because the cell may be a recycled one still
        // showing another expert.
        ImageLoaderManager.getInstance().displayIcon(expert.facePhoto, holder.expertPhoto);
        holder.expertName.setText(expert.showName);
        holder.expertAddress.setText(expert.city);
        holder.expertWorks.setText(expert.collegeName);
        holder.workField.setText(expert.subject);
        holder.companyName.setText(expert.companyname);
        return convertView;
    }
}
