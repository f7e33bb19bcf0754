/*
 * Wraps an inflated yes/no popup, like ItemViewPopup, except that it also fills the message text
 * itself from the string resource FS055. The constructor finds the message, No and Yes text views
 * and a layout, sets their fonts, then sets all three texts. The getters return the views found at
 * construction so callers can attach click handlers or change the texts.
 */
package co.normetec.swips.views.item_view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.normetec.swips.R;

public class ItemViewThreadPopup {
    public Context context;
    public View view;
    public TextView tVPostFailedPopupText;
    public TextView tVPopupTextNo;
    public TextView tVPopupTextYes;
    public RelativeLayout postFailedLayout;

    /**
     * All three text ids must exist in the given view; a missing one leaves a null field, and the
     * setTypeface calls below then throw.
     */
    public ItemViewThreadPopup(Context context, View view, Typeface robotoRegular, Typeface robotoMedium){
        this.context = context;
        this.view = view;

        tVPostFailedPopupText = view.findViewById(R.id.popup_text);
        tVPopupTextNo = view.findViewById(R.id.popup_text_no);
        tVPopupTextYes = view.findViewById(R.id.popup_text_yes);
        postFailedLayout = view.findViewById(R.id.postFailedLayout);

        tVPostFailedPopupText.setTypeface(robotoRegular);
        tVPopupTextNo.setTypeface(robotoRegular);
        tVPopupTextYes.setTypeface(robotoMedium);

        tVPostFailedPopupText.setText(this.context.getResources().getString(R.string.FS055));
        tVPopupTextNo.setText(this.context.getResources().getString(android.R.string.no));
        // The button captions use the platform's yes and no strings, so they follow the device
        // language.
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
