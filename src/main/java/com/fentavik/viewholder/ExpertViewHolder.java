/*
 * Holds the views of one expert row (photo, name, address, works, field and company), fetched once
 * so a recycled row only needs its content set.
 */
package com.fentavik.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ky.keyiimageview.CircleImageView;
import com.fentavik.R;
import com.fentavik.list.BaseListHolder;

public class ExpertViewHolder extends BaseListHolder {
    /**
     * Typed as View, so the touch_helper_item id may belong to any view class.
     */
    public View itemLayout;
    public CircleImageView expertPhoto;
    public TextView expertName;
    public TextView expertAddress;
    public TextView expertWorks;
    public TextView workField;
    public TextView companyName;

    /**
     * A missing id leaves its field null; a view of the wrong class makes that assignment throw
     * ClassCastException.
     */
    public ExpertViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.touch_helper_item);
        expertPhoto = itemView.findViewById(R.id.cv_experts_list_photo);
        expertName = itemView.findViewById(R.id.tv_experts_list_name);
        expertAddress = itemView.findViewById(R.id.tv_experts_list_adress);
        expertWorks = itemView.findViewById(R.id.tv_experts_list_works);
        workField = itemView.findViewById(R.id.tv_work_field);
        companyName = itemView.findViewById(R.id.tv_companyname);
    }
}
