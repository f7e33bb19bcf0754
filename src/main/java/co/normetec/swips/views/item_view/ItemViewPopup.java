/*
 * Wraps an inflated yes/no popup. The constructor looks up its message text, No and Yes labels and
 * a layout, then sets their fonts and button captions. It does not set the message text, so
 * callers set it through gettVPostFailedPopupText. The getters return the views found at
 * construction.
 */
package co.normetec.swips.views.item_view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.normetec.swips.R;

public class ItemViewPopup {
    public Context context;
    public View view;
    public TextView tVPostFailedPopupText;
    public TextView tVPopupTextNo;
    public TextView tVPopupTextYes;
    public RelativeLayout postFailedLayout;

    /**
     * The layout must contain all three text ids; a missing one leaves a null field, and the
     * setTypeface calls below then throw.
     */
    public ItemViewPopup(Context context, View view, Typeface robotoRegular, Typeface robotoMedium){
        this.context = context;
        this.view = view;

        tVPostFailedPopupText = view.findViewById(R.id.popup_text);
        tVPopupTextNo = view.findViewById(R.id.popup_text_no);
        tVPopupTextYes = view.findViewById(R.id.popup_text_yes);
        postFailedLayout = view.findViewById(R.id.postFailedLayout);

        tVPostFailedPopupText.setTypeface(robotoRegular);
        tVPopupTextNo.setTypeface(robotoRegular);
        // Yes gets the medium font, so it stands out from No, which uses the regular one.
        tVPopupTextYes.setTypeface(robotoMedium);

        // The captions come from the platform's own yes and no strings, so they follow the device
        // language.
        tVPopupTextNo.setText(this.context.getResources().getString(android.R.string.no));
        tVPopupTextYes.setText(this.context.getResources().getString(android.R.string.yes));
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public TextView gettVPostFailedPopupText() {
        return tVPostFailedPopupText;
    }

    public TextView gettVPopupTextNo() {
        return tVPopupTextNo;
    }

    public TextView gettVPopupTextYes() {
        return tVPopupTextYes;
    }

    public RelativeLayout getPostFailedLayout() {
        return postFailedLayout;
    }
}
