/*
 * Caches the views of one achievement row so binding code can set the title, type, maturity and
 * industry text without looking them up again.
 */
package com.fentavik.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavik.R;
import com.fentavik.list.BaseListHolder;

public class AchievementViewHolder extends BaseListHolder {
    public LinearLayout itemLayout;
    public TextView achievementTitle;//成果名字
    public TextView achievementType;//成果类型
    public TextView maturity;//成熟度
    public TextView industry;//产业

    /**
     * Each lookup searches only itemView's subtree: an id missing from the inflated layout leaves
     * its field null, and a view of another class throws ClassCastException on assignment.
     */
    public AchievementViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView.findViewById(R.id.touch_helper_item);
        achievementTitle = itemView.findViewById(R.id.tv_achievements_title);
        achievementType = itemView.findViewById(R.id.tv_achievements_type);
        maturity = itemView.findViewById(R.id.tv_achievements_maturity);
        industry = itemView.findViewById(R.id.tv_industry);
    }
}
