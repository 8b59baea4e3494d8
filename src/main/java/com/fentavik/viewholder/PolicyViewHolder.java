/*
 * Holds one policy row's title, time and publishing-agency views, found by id once per holder.
 */
package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentavik.R;

public class PolicyViewHolder extends RecyclerView.ViewHolder {
    public View itemLayout;
    public TextView policyTitle;//政策标题
    public TextView time;
    public TextView agencyName;//发布政策机构的名称

    /**
     * Each lookup searches only itemView, so an id missing from the row layout leaves that field
     * null.
     */
    public PolicyViewHolder(View itemView) {
        super(itemView);
        itemLayout=itemView.findViewById(R.id.touch_helper_item);
        policyTitle=itemView.findViewById(R.id.tv_policy_list_title);
        time=itemView.findViewById(R.id.tv_time);
        agencyName=itemView.findViewById(R.id.tv_policy_list_agency_name);
    }
}
