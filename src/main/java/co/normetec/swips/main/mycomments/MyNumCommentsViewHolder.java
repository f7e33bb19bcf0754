/*
 * Row holder that looks up its two text views once, in the constructor. bindData then fills them
 * with a NumComments' two counts, each placed into a localized format string.
 */
package co.normetec.swips.main.mycomments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;

/**
 * Shows the NumComments header: the number of the user's posts and of the user's comments.
 */
public class MyNumCommentsViewHolder extends RecyclerView.ViewHolder {

    TextView myNumBoards;
    TextView myNumComments;

    public MyNumCommentsViewHolder(View itemView) {
        super(itemView);
        myNumBoards = itemView.findViewById(R.id.myNumBoards);
        myNumComments = itemView.findViewById(R.id.myNumComments);
    }

    /**
     * Both views get the bold face.
     */
    public void setTypeface(Typeface bold, Typeface regular) {
        myNumBoards.setTypeface(bold);
        myNumComments.setTypeface(bold);
    }

    public void bindData(Context context, NumComments numComments) {
        // The count is passed as the format argument of the string resource, so the resource
        // decides where it appears and how it is written.
        myNumBoards.setText(context.getString(R.string.my_comments_num_posts, numComments.getNumBoards()));
        myNumComments.setText(context.getString(R.string.my_comments_num_comments, numComments.getNumComments()));
    }
}
