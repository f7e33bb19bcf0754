/*
 * Hosts a nested RecyclerView of individual push items and gives it a new
 * AdjustIndividualPushItemsRecyclerViewAdapter on each bindAllData call. setTypeface must run
 * first, because the fonts and themeType are read only when that adapter is built.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.swips.R;
import co.normetec.swips.setting.adjustPushItems.items.AdjustIndividualPushItemsRecyclerViewAdapter;

public class AdjustPushItemsRecyclerViewHolderItems extends RecyclerView.ViewHolder {

    @BindView(R.id.notiIndividualList)
    RecyclerView notiIndividualList;
    @BindView(R.id.notiIndividualListCard)
    RelativeLayout notiIndividualListCard;

    Typeface regular, robotoBold, medium;
    /**
     * Replaced on each bindAllData and null until the first call, so updateChoices before then
     * throws a NullPointerException.
     */
    AdjustIndividualPushItemsRecyclerViewAdapter adapter;

    int themeType;

    public AdjustPushItemsRecyclerViewHolderItems(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTypeface(Typeface regular, Typeface robotoBold,Typeface medium, int themeType) {
        this.medium = medium;
        this.robotoBold = robotoBold;
        this.regular = regular;
        this.themeType = themeType;
    }

    public void bindAllData(Context context, String[] displayNames, int[][] ids, boolean[] choices) {
        adapter = new AdjustIndividualPushItemsRecyclerViewAdapter(context,displayNames, ids, choices, robotoBold, regular, medium, themeType);

        notiIndividualList.setAdapter(adapter);
    }

    /**
     * Hands the new choices to the current adapter without rebuilding it or its names and ids.
     */
    public void updateChoices(boolean[] choices) {
        adapter.updateChoices(choices);
    }
}
