/*
 * Holds the container, image, company name and service-type views of one technical-service row.
 */
package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavik.R;

public class TechServiceViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public ImageView techImage;//服务图片
    public TextView companyName;//公司名称
    public TextView serviceType;//服务类型


    /**
     * The container must be a LinearLayout under ll_item or the assignment throws
     * ClassCastException; ids missing from the layout leave their fields null.
     */
    public TechServiceViewHolder(View itemView) {
        super(itemView);
        itemLayout=itemView.findViewById(R.id.ll_item);
        techImage=itemView.findViewById(R.id.iv_tec_service_img);
        companyName=itemView.findViewById(R.id.tv_tec_company_name);
        serviceType=itemView.findViewById(R.id.tv_tec_service_type);
    }
}
