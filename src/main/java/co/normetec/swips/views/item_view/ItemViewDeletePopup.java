/*
 * Holds an inflated delete popup and its delete TextView, which the constructor looks up once.
 */
package co.normetec.swips.views.item_view;

import android.view.View;
import android.widget.TextView;

import co.normetec.swips.R;

public class ItemViewDeletePopup {
    public View view;
    public TextView tVDelete;

    public ItemViewDeletePopup(View view){
        this.view = view;
        tVDelete = view.findViewById(R.id.delete);
    }

    public View getView() {
        return view;
    }
}
