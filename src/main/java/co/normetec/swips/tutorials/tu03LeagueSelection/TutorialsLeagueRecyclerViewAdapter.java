/*
 * Holds a list of Info items and shows each as a row whose sizes are scaled to the display in the
 * constructor. All binding is delegated to TutorialsInfoRecyclerViewHolder.bindData, together with
 * the adapter's language, notification level and theme. updateByBulk replaces the list wholesale,
 * and clearData and removeAllData empty it. A change of language or theme rebinds every row. A
 * failure while creating a row is logged to Crashlytics and Timber and then rethrown.
 */
package co.normetec.swips.tutorials.tu03LeagueSelection;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.swips.R;
import co.normetec.swips.tutorials.TutorialsInfoRecyclerViewHolder;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Lists the leagues of one sport on the league page of the tutorial, one selectable row each; a
 * tap toggles the row and posts an UpdateUserPreferenceEvent through TutorialsInfoRecyclerViewHolder.
 * TeamPlayerSelectionRecyclerViewAdapter reuses the list handling for teams and players.
 */
public class TutorialsLeagueRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Typeface robotoRegular;
    private Typeface robotoBold;
    private int notificationLevel;
    /**
     * Stays "en" until changeLanguage is called; passed unchanged to every bind.
     */
    private String appLang = "en";
    /**
     * Not set by the constructor, so it is 0 until updateTheme is called.
     */
    private int themeType;

    /**
     * Created with the adapter and never replaced, so getItemCount is 0 rather than failing before
     * the first update.
     */
    private List<Info> infoList = new ArrayList<>();

    private float heightRatio;
    private float widthRatio;
    private float textRatio;

    public TutorialsLeagueRecyclerViewAdapter(Context context, Typeface robotoRegular, Typeface robotoBold,
                                              int notificationLevel, Display display) {
        this.context = context;
        this.robotoRegular = robotoRegular;
        this.robotoBold = robotoBold;
        this.notificationLevel = notificationLevel;

        // Sizes are scaled from a 360x640 baseline, text sizes with the density divided out.
        heightRatio = UtilFuncs.getDisplayHeight(display) / 640.0f;
        widthRatio = UtilFuncs.getDisplayWidth(display) / 360.0f;
        // E.g. a width of 720 at density 2.0 gives a widthRatio of 2.0 and a textRatio of 1.0.
        textRatio = widthRatio / UtilFuncs.getDisplayDensity(display);
    }

    public Context getContext() {
        return context;
    }

    public String getAppLang() {
        return appLang;
    }

    public Typeface getRobotoRegular() {
        return robotoRegular;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. onBindViewHolder only
     * passes positions taken from getItemCount.
     */
    public Info getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public void changeLanguage(String appLang) {
        this.appLang = appLang;
        notifyDataSetChanged();
    }

    public void updateTheme(int themeType) {
        this.themeType = themeType;
        notifyDataSetChanged();
    }

    /**
     * The items are copied into the adapter's own list, so the caller may clear or refill its list
     * afterwards; the Info objects themselves are shared, so a selection set on them shows here.
     */
    public void updateByBulk(List<? extends Info> infos) {
        infoList.clear();
        infoList.addAll(infos);
        notifyDataSetChanged();
    }

    public void clearData() {
        // A full refresh with no item animations, unlike removeAllData.
        infoList.clear();
        notifyDataSetChanged();
    }

    public void removeAllData() {
        // The size is read before the list is cleared, because afterwards it is 0 and the notified
        // range would be empty.
        int removed = infoList.size();
        infoList.clear();
        notifyItemRangeRemoved(0, removed);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_string_array_adapter, parent, false);

            RelativeLayout representativeLayout = view.findViewById(R.id.representativeLayout);
            // Row height is 35 baseline units, e.g. 70 pixels when heightRatio is 2.0.
            representativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (35 * heightRatio)));

            ImageView representativeImageView = view.findViewById(R.id.representativeImage);
            // Both sides are scaled by widthRatio, so the icon stays square, e.g. 44 by 44 pixels
            // at a ratio of 2.0.
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams((int) (22 * widthRatio), (int) (22 * widthRatio));
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageViewParams.setMargins((int) (20 * widthRatio), 0, 0, 0);
            representativeImageView.setLayoutParams(imageViewParams);

            CircleImageView representativeCircularImageView = view.findViewById(R.id.representativeCircularImage);
            // Only the square image is laid out; the circular one is hidden.
            representativeCircularImageView.setVisibility(View.GONE);

            ImageView addOrRemoveView = view.findViewById(R.id.addOrRemoveItem);
            // Width follows widthRatio but height follows heightRatio, so the icon's proportions
            // change with the screen's; at ratios of 1.0 it is 45 by 20.
            RelativeLayout.LayoutParams addOrRemoveViewParams = new RelativeLayout.LayoutParams((int) (45 * widthRatio), (int) (20 * heightRatio));
            addOrRemoveViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addOrRemoveViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
            addOrRemoveViewParams.setMargins(0, 0, (int) (20 * widthRatio), 0);
            addOrRemoveView.setLayoutParams(addOrRemoveViewParams);

            TextView textView = view.findViewById(R.id.itemName);
            // The cast truncates, e.g. 13 * 1.2 = 15.6 becomes 15 dip.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * textRatio));

            TutorialsInfoRecyclerViewHolder viewHolder = new TutorialsInfoRecyclerViewHolder(view);
            // Fonts are set once per holder, at creation rather than on every bind.
            viewHolder.setTypeface(robotoRegular, robotoBold);
            return viewHolder;
        } catch (Exception e) {
            Crashlytics.log("TutorialsLeagueRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            // Rethrown after logging, so the failure still surfaces instead of a null holder being
            // returned.
            throw e;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((TutorialsInfoRecyclerViewHolder) viewHolder).bindData(context, getItem(position), appLang, notificationLevel, position, false, themeType);
    }
}
