/*
 * View holder for the compact news-and-videos row; it only passes its binding to NvViewHolder.
 */
package co.normetec.swips.main.newsandvideos;

import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosBinding;

public class NvMinViewHolder extends NvViewHolder {

    public NvMinViewHolder(ItemRecyclerviewFragMainNewsAndVideosBinding binding) {
        super(binding);
    }
}
