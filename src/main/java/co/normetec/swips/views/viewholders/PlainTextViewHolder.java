/*
 * RecyclerView row with a single text. Callers bind the text, with or without upper-casing, and
 * can set its colour and font. setOnClickEvent makes a tap post an event naming an activity class
 * on the application bus. A bind call stores the context that the click handler uses.
 */
package co.normetec.swips.views.viewholders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartAnotherActivityEvent;

public class PlainTextViewHolder extends RecyclerView.ViewHolder{

    TextView plainText;
    Context context;

    public PlainTextViewHolder(View itemView){
        super(itemView);
        plainText = itemView.findViewById(R.id.plainText);
    }

    public void setBackgroundColor(int backgroundColor) {
    }

    public void setTextColor(int textColorPrimary) {
        plainText.setTextColor(textColorPrimary);
    }

    public void setTypeface(Typeface robotoBlack) {
        plainText.setTypeface(robotoBlack);
    }

    /**
     * Upper-cases with the default locale; a null string throws here.
     */
    public void bindPlainText(Context context, String news260) {
        plainText.setText(news260.toUpperCase());
        // The stored context is read later by the click listener, so it must be the
        // AndroidApplication instance.
        this.context = context;
    }

    public void bindPlainTextWithoutCapitalization(Context context, String news260) {
        plainText.setText(news260);
        this.context = context;
    }

    /**
     * The lambda reads context when tapped, not when set, so a bind must run before the first tap;
     * otherwise context is null and the tap throws.
     */
    public void setOnClickEvent(Class startActivityClass) {
        plainText.setOnClickListener(view -> ((AndroidApplication) context).getBus().post(new StartAnotherActivityEvent(startActivityClass)));
    }
}
