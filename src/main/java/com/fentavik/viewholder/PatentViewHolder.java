/*
 * Caches the image, name and price views of one patent row for reuse by a RecyclerView adapter.
 */
package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavik.R;

public class PatentViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public ImageView patentImage;//专利图片
    public TextView patentName;//专利名称
    public TextView patentPrice;//专利价格

    /**
     * Each lookup's type comes from the field it is assigned to, so a view of another class under
     * one of these ids throws ClassCastException; an absent id gives null.
     */
    public PatentViewHolder(View itemView) {
        super(itemView);
        itemLayout=itemView.findViewById(R.id.touch_helper_item);
        patentImage=itemView.findViewById(R.id.iv_patent_img);
        patentName=itemView.findViewById(R.id.tv_patent_name);
        patentPrice=itemView.findViewById(R.id.tv_patent_price);
    }
}
