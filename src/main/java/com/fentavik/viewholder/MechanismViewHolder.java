/*
 * Keeps the views of one institution row (photo, title, number, level and research focus), looked
 * up by id when the holder is created.
 */
package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavik.R;

public class MechanismViewHolder extends RecyclerView.ViewHolder {
    /**
     * Plain View type, so any container class with this id fits.
     */
    public View itemLayout;
    public ImageView mechanismPhoto;
    public TextView mechanismTitle;//机构名称
    public TextView mechanismNumber;
    public TextView institutionalLevel;//机构等级
    public TextView researchFocus;//研究领域

    /**
     * The root is found by ll_mechanism_item_view rather than touch_helper_item as in several
     * other holders; any id absent from the layout leaves its field null.
     */
    public MechanismViewHolder(View itemView) {
        super(itemView);
        itemLayout=itemView.findViewById(R.id.ll_mechanism_item_view);
        mechanismPhoto=itemView.findViewById(R.id.iv_meachanism_list_photo);
        mechanismTitle=itemView.findViewById(R.id.tv_meachanism_list_title);
        mechanismNumber=itemView.findViewById(R.id.tv_mechanism_list_number);
        institutionalLevel=itemView.findViewById(R.id.tv_mechanism_list_institutional_level);
        researchFocus=itemView.findViewById(R.id.tv_mechanism_list_focus_on_research_areas);
    }
}
