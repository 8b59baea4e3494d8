/*
 * Only passes the row view up to RecyclerView.ViewHolder; it adds no fields or behaviour.
 */
package com.fentavik.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The base of the view holders that the app's list code shares.
 */
public class BaseListHolder extends RecyclerView.ViewHolder {

    public BaseListHolder(View itemView) {
        super(itemView);
    }
}
