/*
 * Keeps the container, title, time, service-institution and picture views of one service-update
 * row so an adapter can fill them without searching again.
 */
package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavik.R;

public class ServiceDynamicsViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public TextView dynamicsTitle;//动态标题
    public TextView time;//动态时间
    public TextView mechanism;//服务机构
    public ImageView picture;// 动态图片

    /**
     * Each findViewById searches itemView only; an id absent there leaves its field null, and a
     * view whose class differs from the field's type throws ClassCastException.
     */
    public ServiceDynamicsViewHolder(View itemView) {
        super(itemView);
        itemLayout=itemView.findViewById(R.id.touch_helper_item);
        dynamicsTitle=itemView.findViewById(R.id.tv_service_dynamics_title);
        time=itemView.findViewById(R.id.tv_time);
        mechanism=itemView.findViewById(R.id.tv_service_dynamics_mechanism);
        picture=itemView.findViewById(R.id.iv_service_dynamics_picture);
        itemView.findViewById(R.id.vw_service_dynamics_line);
    }
}
