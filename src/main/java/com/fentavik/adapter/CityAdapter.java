/*
 * Backs the city picker grid with a list of CityMatchInfo and turns each item into a single
 * TextView showing its channelName; each position also serves as the item id.
 */
package com.fentavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentavik.R;
import com.fentavik.protocol.data.mode.CityMatchInfo;

import java.util.ArrayList;

/**
 * The city grid: a cell with each channel's name.
 */
public class CityAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<CityMatchInfo> data = new ArrayList<>();

    public CityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list rather than a copy and does not notify the grid, so the grid shows
     * new data only after the caller refreshes it.
     */
    public void setData(ArrayList<CityMatchInfo> data) {
        this.data = data;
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
        // The root of city_item_layout must be a TextView, because both recycled and new cells are
        // cast to it.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = (TextView) LayoutInflater.from(context).inflate(R.layout.city_item_layout, parent, false);
        }
        cell.setText(data.get(position).channelName);
        return cell;
    }
}
