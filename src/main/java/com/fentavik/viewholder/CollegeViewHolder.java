/*
 * Keeps references to the views of one college row: a round icon, the name, research field,
 * province and city, and three count labels, all found once when the holder is built.
 */
package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ky.keyiimageview.CircleImageView;
import com.fentavik.R;

public class CollegeViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView collegeIcon;
    public TextView collegeName;
    public TextView researchField;
    public TextView province;
    public TextView city;
    public TextView achievementNum;
    public TextView expertNum;
    public TextView testNum;
    /**
     * Typed as a plain View, so any view class under this id fits.
     */
    public View itemLayout;

    /**
     * Looks up each view by id inside itemView; a missing id yields null and a mismatched view
     * class throws ClassCastException, so the row layout needs every one of these ids with
     * matching types.
     */
    public CollegeViewHolder(View itemView) {
        super(itemView);
        itemLayout=itemView.findViewById(R.id.touch_helper_item);
        collegeIcon=itemView.findViewById(R.id.iv_college_icon);
        collegeName=itemView.findViewById(R.id.tv_college_name);
        researchField=itemView.findViewById(R.id.tv_research_field);
        province=itemView.findViewById(R.id.tv_province);
        city=itemView.findViewById(R.id.tv_city);
        achievementNum=itemView.findViewById(R.id.tv_achievement_num);
        expertNum=itemView.findViewById(R.id.tv_expert_num);
        testNum=itemView.findViewById(R.id.tv_test_num);
    }
}
