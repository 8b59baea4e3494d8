package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavik.R;

/**
 * Holds the views of one company row. Each assignment below throws ClassCastException if the layout
 * gives that id to a different view type.
 */
public class CompanyViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public ImageView companyImage;//公司图标
    public TextView companyName;//公司名称
    public TextView companyIntro;//公司简介
    public TextView hotProduct;//热销产品

    public CompanyViewHolder(View itemView) {
        super(itemView);
        // The row container must be a LinearLayout for this cast to succeed.
        itemLayout=itemView.findViewById(R.id.ll_item);
        companyImage=itemView.findViewById(R.id.iv_company_img);
        companyName=itemView.findViewById(R.id.tv_company_name);
        companyIntro=itemView.findViewById(R.id.tv_company_intro);
        hotProduct=itemView.findViewById(R.id.tv_hot_product);
    }
}
