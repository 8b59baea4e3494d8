package android.support.v7.widget;

import android.view.View;

/**
 * Stand-in for the support library's RecyclerView, which can't be had here: only its ViewHolder,
 * which keeps the row's view.
 */
public class RecyclerView {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            // A null view is kept here, unlike RecyclerView's, which throws
            // IllegalArgumentException.
            this.itemView = itemView;
        }
    }
}
