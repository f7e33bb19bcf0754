/*
 * Holds the four views of one reply row, found by id once when the holder is created, so
 * AdapterBestNewsReply can fill them on each bind without searching again.
 */
package co.normetec.swips.linkedContentsConnectors;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

class HolderBestNewsReply extends RecyclerView.ViewHolder {
    AppCompatTextView tVName;
    AppCompatTextView tVComment;
    AppCompatCheckBox cBLike;
    FrameLayout fLLikeCheckBox;

    HolderBestNewsReply(View itemView) {
        super(itemView);
        // The casts throw if the layout gives these ids another view type.
        tVName = (AppCompatTextView) itemView.findViewById(R.id.tVName);
        tVComment = (AppCompatTextView) itemView.findViewById(R.id.tVComment);
        cBLike = (AppCompatCheckBox)itemView.findViewById(R.id.cBLike);
        fLLikeCheckBox = (FrameLayout)itemView.findViewById(R.id.fLLikeCheckBox);
    }

}
