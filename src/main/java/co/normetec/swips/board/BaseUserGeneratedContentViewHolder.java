package co.normetec.swips.board;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the rows that show text written by users (board posts and comments, discussion-board
 * comments, feedback). It keeps what every such row needs before binding: the theme, the
 * typefaces and the user's text.
 */
public class BaseUserGeneratedContentViewHolder extends RecyclerView.ViewHolder {

    private int themeType;
    private Typeface bold;
    private Typeface regular;
    private Typeface light;
    private String userMessage;

    public BaseUserGeneratedContentViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Set it before bindData, which picks the themed colours and drawables with it. It is 0 until
     * set.
     */
    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public int getThemeType() {
        return themeType;
    }

    /**
     * Subclasses pass their name face first and their body face second. The third face is optional
     * and may be null.
     */
    public void setTypeface(Typeface bold, Typeface regular, Typeface light) {
        this.bold = bold;
        this.regular = regular;
        this.light = light;
    }

    public Typeface getBold() {
        return bold;
    }

    public Typeface getRegular() {
        return regular;
    }

    /**
     * Keeps the text of the row's author, as received, before any span or shortening is applied.
     */
    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }
}
