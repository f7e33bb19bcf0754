/*
 * Supplies the text rows for a Spinner from a string array. The closed header and each dropdown
 * entry go through getCustomView with different layouts. That method paints the row background and
 * text colour from the theme type, applies the shared typeface, and shows the string at the row's
 * position. The constructor takes the Otto bus from the application context and sets the theme on
 * that context. resetLanguage swaps the array that labels are read from.
 */
package co.normetec.swips.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.squareup.otto.Bus;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {


    public Resources res;
    Typeface typeface;
    int mThemeType;
    LayoutInflater inflater;
    Bus bus;
    private String[] data;
    private Context context;

    public CustomSpinnerAdapter(
            Context context,
            String[] objects,
            Typeface typeface, int mThemeType
    ) {
        // spinner_row_header is the ArrayAdapter's default resource and objects its backing list,
        // so the row count comes from the array passed here.
        super(context, R.layout.spinner_row_header, objects);

        /********** Take passed values **********/
        this.context = context;
        this.data = objects;
        // The cast requires the passed context to be the AndroidApplication instance; any other
        // context throws ClassCastException here.
        bus = ((AndroidApplication) context).getBus();

        // The no-action-bar theme for mThemeType is applied to the context before the inflater is
        // taken from it.
        this.context.setTheme(UtilFuncs.getNoActionBarThemeId(mThemeType));

        /***********  Layout inflater used to inflate the row layouts **********/
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.typeface = typeface;
        this.mThemeType = mThemeType;
    }

    /**
     * Only the local array read by getCustomView is replaced, then notifyDataSetChanged makes the
     * spinner rebind its rows, so labels come from newData by position.
     */
    public void resetLanguage(String[] newData) {
        this.data = newData;
        this.notifyDataSetChanged();
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Dropdown entries use spinner_row_dropdown, while getView uses spinner_row_header for the
        // closed spinner.
        return getCustomView(R.layout.spinner_row_dropdown, position, convertView, parent);

    }


    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(R.layout.spinner_row_header, position, convertView, parent);
    }

    public View getCustomView(int layoutToUse, final int position, View convertView, ViewGroup parent) {


        // Each call inflates a new row; convertView is not read.
        View row = inflater.inflate(layoutToUse, parent, false);

        // Both layouts must contain a RelativeLayout spinnerLayout and a TextView tvCategory. If
        // any step throws, the row is returned as inflated, without the later settings.
        try {
            ((RelativeLayout)row.findViewById(R.id.spinnerLayout)).setBackgroundColor(GUIUtilFuncs.getColorBackground(context, mThemeType));
            TextView label = row.findViewById(R.id.tvCategory);
            label.setTypeface(typeface);
            label.setText(data[position]);
            label.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, mThemeType));
        } catch (Exception e) {
        }
        return row;
    }


    /**
     * Inner, non-static class, so an instance can only be made through an adapter instance; it
     * only carries a position.
     */
    public class ChangeTabLayoutEvent {
        int position;

        public ChangeTabLayoutEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

}
