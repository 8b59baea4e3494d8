/*
 * Stores the icon, title, price, description and container views of one product row, looked up
 * once when the holder is made.
 */
package com.fentavik.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavik.R;

public class ProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;//图标
    public TextView productTitle;//产品名字
    public TextView productPrice;//产品的价格
    public TextView productDesc;//产品的描述
    public LinearLayout itemLayout;

    /**
     * Each lookup searches only itemView's subtree and returns null for a missing id; a view of
     * another class throws ClassCastException on assignment.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_img);
        productTitle = itemView.findViewById(R.id.tv_pro_title);
        productPrice = itemView.findViewById(R.id.tv_pro_price);
        productDesc = itemView.findViewById(R.id.tv_pro_des);
        itemLayout = itemView.findViewById(R.id.ll_item);
    }
}
