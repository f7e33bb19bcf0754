/*
 * Renders a fixed array of language names as centered text rows whose height and text size are
 * scaled to the display once, in the constructor. setCurrentLangChoice and updateTheme each store
 * a new value and rebind every row. onBindViewHolder picks the font and color of each row by
 * comparing its position with the stored index.
 */
package co.normetec.swips.tutorials.tu02LangSelection;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

/**
 * Lists the app languages of the first tutorial page, one text row each. The current choice is
 * drawn bold in the theme's main color; taps are handled by the page's RecyclerItemListener.
 */
public class TutorialsLanguageSelectionAdapter extends RecyclerView.Adapter<TutorialsLanguageSelectionAdapter.LanguageViewHolder> {

    private Context context;
    private String[] languages;
    private Typeface bold;
    private Typeface regular;
    /**
     * Index into languages of the highlighted row; a value outside 0..length-1 leaves every row
     * regular.
     */
    private int currentLangChoice;
    /**
     * Not set by the constructor, so rows are colored with theme type 0 until updateTheme is
     * called.
     */
    private int themeType;

    private float heightRatio;
    private float textRatio;

    public TutorialsLanguageSelectionAdapter(Context context, String[] languages, Typeface bold, Typeface regular,
                                             int currentLangChoice, Display display) {
        this.context = context;
        this.languages = languages;
        this.bold = bold;
        this.regular = regular;
        this.currentLangChoice = currentLangChoice;

        // Rows are scaled from the same 360x640 baseline as the page itself.
        heightRatio = UtilFuncs.getDisplayHeight(display) / 640.0f;
        // E.g. a width of 1080 at density 3.0 gives (1080 / 360) / 3 = 1.0, so the 15 in
        // onCreateViewHolder stays 15 dip.
        textRatio = (UtilFuncs.getDisplayWidth(display) / 360.0f) / UtilFuncs.getDisplayDensity(display);
    }

    public void setCurrentLangChoice(int currentLangChoice) {
        this.currentLangChoice = currentLangChoice;
        // A whole-list refresh is needed because the adapter keeps no record of the previous
        // index, whose row must lose its highlight.
        notifyDataSetChanged();
    }

    public void updateTheme(int themeType) {
        this.themeType = themeType;
        notifyDataSetChanged();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_string_array_adapter_stringonly, parent, false);
        // Height is 30 baseline units times heightRatio, truncated; e.g. a height of 1280 gives a
        // ratio of 2.0 and 60-pixel rows.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (30 * heightRatio)));
        TextView textView = view.findViewById(R.id.textView);
        textView.setGravity(Gravity.CENTER);
        // The cast truncates, e.g. 15 * 1.1 = 16.5 becomes 16 dip.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (15 * textRatio));
        return new LanguageViewHolder(view, textView);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.textView.setText(languages[position]);
        // Both branches set font and color because holders are recycled; without the else, a
        // reused row would keep an old highlight.
        if (position == currentLangChoice) {
            holder.textView.setTypeface(bold);
            holder.textView.setTextColor(GUIUtilFuncs.getColorMain(context, themeType));
        } else {
            holder.textView.setTypeface(regular);
            holder.textView.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
        }
    }

    @Override
    public int getItemCount() {
        // The array is the one passed to the constructor, stored by reference rather than copied.
        return languages.length;
    }

    /**
     * Caches the row's TextView so binding needs no lookup.
     */
    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        LanguageViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }
    }
}
