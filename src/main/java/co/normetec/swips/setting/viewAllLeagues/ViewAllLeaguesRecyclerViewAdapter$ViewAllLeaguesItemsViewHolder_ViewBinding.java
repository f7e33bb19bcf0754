/*
 * Fills the league row holder's image, name, country and divider fields from its row view, and
 * nulls them again on unbind. Each lookup throws when its view is missing or of the wrong type.
 */
package co.normetec.swips.setting.viewAllLeagues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.normetec.swips.R;

public class ViewAllLeaguesRecyclerViewAdapter$ViewAllLeaguesItemsViewHolder_ViewBinding implements Unbinder {
    private ViewAllLeaguesRecyclerViewAdapter.ViewAllLeaguesItemsViewHolder target;

    public ViewAllLeaguesRecyclerViewAdapter$ViewAllLeaguesItemsViewHolder_ViewBinding(ViewAllLeaguesRecyclerViewAdapter.ViewAllLeaguesItemsViewHolder target, View source) {
        this.target = target;

        target.leagueImage = Utils.findRequiredViewAsType(source, R.id.leagueImage, "field 'leagueImage'", ImageView.class);
        target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
        target.countryName = Utils.findRequiredViewAsType(source, R.id.countryName, "field 'countryName'", TextView.class);
        // The divider must be an ImageView; any other view type under that id makes this lookup
        // throw.
        target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", ImageView.class);
    }

    @Override
    public void unbind() {
        ViewAllLeaguesRecyclerViewAdapter.ViewAllLeaguesItemsViewHolder target = this.target;
        // A binding clears its holder only once; a second unbind throws because target was already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leagueImage = null;
        target.leagueName = null;
        target.countryName = null;
        target.divider = null;
    }
}
