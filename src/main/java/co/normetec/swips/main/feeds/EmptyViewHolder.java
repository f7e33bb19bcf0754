/*
 * RecyclerView holder that only wraps the given item view and adds no behavior.
 */
package co.normetec.swips.main.feeds;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
