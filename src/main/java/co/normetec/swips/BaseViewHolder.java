/*
 * A RecyclerView holder that carries three typefaces and an integer theme type for binding code to
 * read. The typefaces stay null and themeType stays 0 until the setters are called.
 */
package co.normetec.swips;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    Typeface bold;
    Typeface regular;
    Typeface medium;
    int themeType;


    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * All three typefaces are replaced together, so passing null clears that one.
     */
    public void setTypeface(Typeface bold, Typeface regular, Typeface medium) {
        this.bold = bold;
        this.regular = regular;
        this.medium = medium;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public Typeface getBold() {
        return bold;
    }

    public Typeface getRegular() {
        return regular;
    }

    public Typeface getMedium() {
        return medium;
    }

    public int getThemeType() {
        return themeType;
    }
}
