/*
 * Builds a scrolling list of teams or players in up to three sections: followed entries, a header
 * row, then recommended entries, closed by a footer row. When only one list has data, the header
 * is left out and only the footer follows. getItemCount, getItemViewType and onBindViewHolder each
 * derive the same position layout from the sizes of the two lists, so they must be changed
 * together. Row sizes, margins and text sizes are scaled from display ratios computed once in the
 * constructor. updateByBulk replaces the data, and setUserSelectedItemsByBulk later marks
 * recommended entries by id, using the same position offsets.
 */
package co.normetec.swips.tutorials.tu04TeamPlayerSelection;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.tutorials.TutorialsInfoRecyclerViewHolder;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;
import com.squareup.otto.Bus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TutorialsTeamPlayerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "textStringArrayAdapter";
    private Context context;


    int mThemeType;
    boolean isTeam;
    /**
     * Never assigned, so Java gives it 0; row type 1 is the header and 2 is the footer.
     */
    private static int VIEWTYPE_ITEM;
    private static int VIEWTYPE_STRING = 1;
    private static int VIEWTYPE_LAST_ELEMENT = 2;

    /**
     * Followed entries sit above the header and recommended entries below it; both start empty so
     * the count methods work before updateByBulk runs.
     */
    List<Info> recommendedInfoList;
    List<Info> followedInfoList;

    Bus bus;
    Typeface regular;
    Typeface bold;

    int notificationLevel;


    String appLang;

    boolean excludeImage;

    /**
     * Scale factors against a 360 by 640 reference layout, so sizes in the row builders grow with
     * the display.
     */
    float heightRatio;
    float widthRatio;
    float textRatio;

    public TutorialsTeamPlayerRecyclerViewAdapter(Context context, Typeface regular, Typeface bold,
                                                  int notificationLevel, String appLang, boolean excludeImage, boolean isTeam, Display display) {

        this.context = context;
        recommendedInfoList = new ArrayList<>();
        followedInfoList = new ArrayList<>();
        // The cast needs the application instance as context; an activity context throws
        // ClassCastException here.
        this.bus = ((AndroidApplication) context).getBus();
        this.regular = regular;
        this.bold = bold;

        this.notificationLevel = notificationLevel;
        this.appLang = appLang;
        this.excludeImage = excludeImage;
        this.isTeam = isTeam;

        heightRatio = UtilFuncs.getDisplayHeight(display) / 640.0f;
        widthRatio = UtilFuncs.getDisplayWidth(display) / 360.0f;
        // A display 1080 wide with density 3 gives widthRatio 3.0 and textRatio 1.0, so 13 *
        // textRatio yields 13 after the int cast; any fraction is truncated.
        textRatio = widthRatio / UtilFuncs.getDisplayDensity(display);
    }

    public void setThemeType(int type) {
        mThemeType = type;
        notifyDataSetChanged();
    }

    /**
     * Unlike changeLanguage, this does not notify, so only rows bound afterwards use the new
     * language.
     */
    public void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    public void changeLanguage(String appLang){
        this.appLang = appLang;
        notifyDataSetChanged();
    }

    public Bus getBus() {
        return bus;
    }

    /**
     * The header and footer each add one extra row. For example, 2 followed and 3 recommended
     * gives 7 rows, one list of 4 gives 5, and two empty lists give 0 with no footer.
     */
    @Override
    public int getItemCount() {

        if(recommendedInfoList.size() == 0){
            if(followedInfoList.size() == 0){
                return 0;
            } else {
                return (followedInfoList.size() + 1);
            }
        } else {
            if(followedInfoList.size() == 0){
                return (recommendedInfoList.size() + 1);
            } else {
                return (recommendedInfoList.size() + followedInfoList.size() + 2);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {

        //when both followed and recommended exist:
        //the header string sits right after the followed items,
        //the last element sits after the recommended items
        if (recommendedInfoList.size() > 0 && followedInfoList.size() > 0) {

            // With 2 followed and 3 recommended, position 2 is the header, positions 3 to 5 are
            // recommended and position 6 is the footer.
            if (position == followedInfoList.size()) {
                return VIEWTYPE_STRING;
            } else if (position == recommendedInfoList.size() + followedInfoList.size() + 1) {
                return VIEWTYPE_LAST_ELEMENT;
            } else {
                return VIEWTYPE_ITEM;
            }

        } else {
            //when position is at tail of the only non-empty list
            if (position == recommendedInfoList.size() && recommendedInfoList.size() > 0 ||
                    position == followedInfoList.size() && followedInfoList.size() > 0) {
                // The row just past the only non-empty list is the footer. This covers
                // followed-only data too, where no header is shown.
                return  VIEWTYPE_LAST_ELEMENT;
            } else {
                return VIEWTYPE_ITEM;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            if (viewType == VIEWTYPE_ITEM) {
                View view;

                view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_custom_string_array_adapter, parent, false);


                RelativeLayout representativeLayout = view.findViewById(R.id.representativeLayout);
                // Each item row is 35 reference units high, scaled by heightRatio, with a 22-unit
                // square image and a 45 by 20 toggle icon.
                LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (35 * heightRatio));
                representativeLayout.setLayoutParams(relativeLayoutParams);

                ImageView representativeImageView = view.findViewById(R.id.representativeImage);
                RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams((int) (22 * widthRatio), (int) (22 * widthRatio));
                imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                imageViewParams.setMargins((int) (20 * widthRatio), 0, 0, 0);
                representativeImageView.setLayoutParams(imageViewParams);


                CircleImageView representativeCircularImageView = view.findViewById(R.id.representativeCircularImage);
                RelativeLayout.LayoutParams circularImageViewParams = new RelativeLayout.LayoutParams((int) (22 * widthRatio), (int) (22 * widthRatio));
                circularImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                circularImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                circularImageViewParams.setMargins((int) (20 * widthRatio), 0, 0, 0);
                representativeCircularImageView.setLayoutParams(circularImageViewParams);

                ImageView addOrRemoveView = view.findViewById(R.id.addOrRemoveItem);
                RelativeLayout.LayoutParams addOrRemoveViewParams = new RelativeLayout.LayoutParams((int) (45 * widthRatio), (int) (20 * heightRatio));
                addOrRemoveViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                addOrRemoveViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
                addOrRemoveViewParams.setMargins(0, 0, (int) (20 * widthRatio), 0);
                addOrRemoveView.setLayoutParams(addOrRemoveViewParams);

                TextView textView = view.findViewById(R.id.itemName);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                params.setMargins((int) (10 * widthRatio), 0, (int) (10 * widthRatio), 0);

                // The text size is truncated to an int before being applied in dip units.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (13 * textRatio));

                TutorialsInfoRecyclerViewHolder vh = new TutorialsInfoRecyclerViewHolder(view);
                vh.setTypeface(regular, bold);
                return vh;
            } else if (viewType == VIEWTYPE_LAST_ELEMENT) {

                View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_custom_string_array_adapter_last_element, parent, false);

                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (85 * heightRatio)));

                //findViews
                TextView textView = view.findViewById(R.id.textView);
                LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int) (40 * heightRatio));
                textViewParams.setMargins(0, (int) (5 * heightRatio), 0, (int) (10 * heightRatio));
                textViewParams.gravity = Gravity.CENTER_HORIZONTAL;
                textView.setLayoutParams(textViewParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * textRatio));


                ImageView bottomArrowView = view.findViewById(R.id.bottomArrow);
                LinearLayout.LayoutParams arrowImageParams = new LinearLayout.LayoutParams((int) (18 * heightRatio),(int) (18 * heightRatio));
                arrowImageParams.setMargins(0, 0, 0, (int) (12 * heightRatio));
                arrowImageParams.gravity = Gravity.CENTER_HORIZONTAL;
                bottomArrowView.setLayoutParams(arrowImageParams);


                // The footer text gets a second line only in team mode.
                TutorialsTeamPlayerRecyclerViewLastElementViewHolder vh = new TutorialsTeamPlayerRecyclerViewLastElementViewHolder(view);
                vh.setTypeface(bold);
                if(isTeam){
                    vh.setText(context.getString(R.string.SS065) + "\n" + context.getString(R.string.SS066));
                } else {
                    vh.setText(context.getString(R.string.SS065));
                }
                return vh;
            } else {
                View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_custom_string_array_adapter_stringonly, parent, false);

                TextView textView = view.findViewById(R.id.textView);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (11 * textRatio));


                // The header row reuses the footer holder class, so onBindViewHolder can theme
                // both through the same cast.
                TutorialsTeamPlayerRecyclerViewLastElementViewHolder vh = new TutorialsTeamPlayerRecyclerViewLastElementViewHolder(view);
                vh.setTypeface(regular);
                if(isTeam){
                    vh.setText(context.getString(R.string.WO288));
                } else {
                    vh.setText(context.getString(R.string.WO289));
                }

                return vh;
            }
        }catch (Exception e){
            // Records the inflation failure in the crash log and Timber, then rethrows so the
            // caller still sees it.
            Crashlytics.log("TutorialsTeamPlayerRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }

    }

    /**
     * Rows that are neither followed nor recommended entries reach the final else branches. Those
     * rows are the header and the footer, and they must have been created as footer holders, or
     * the cast fails.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position){

        boolean hasStarred = false;

        if (followedInfoList.size() > 0) {
            hasStarred = true;
        }

        // Any non-empty followed list switches to the sectioned layout, even when the recommended
        // list is empty; the count then becomes followed size plus one.
        if (hasStarred) {
            //followed items come first, then the header string, then recommended items
            if (position < followedInfoList.size()) {

                Info info = followedInfoList.get(position);
                ((TutorialsInfoRecyclerViewHolder) viewholder).bindData(context, info, appLang, notificationLevel, position, excludeImage, mThemeType);

            } else if (position > followedInfoList.size() && position < (followedInfoList.size() + recommendedInfoList.size() + 1)) {
                // Skips the followed rows and the header: with 2 followed, position 3 maps to
                // recommended index 0.
                Info info = recommendedInfoList.get(position - followedInfoList.size() - 1);
                ((TutorialsInfoRecyclerViewHolder) viewholder).bindData(context, info, appLang, notificationLevel, position, excludeImage, mThemeType);

            } else {
                ((TutorialsTeamPlayerRecyclerViewLastElementViewHolder) viewholder).setThemeType(context, mThemeType);
            }
        } else {
            //when only recommended Item Exists
            if (position < recommendedInfoList.size()) {

                Info info = recommendedInfoList.get(position);
                ((TutorialsInfoRecyclerViewHolder) viewholder).bindData(context, info, appLang, notificationLevel, position, excludeImage, mThemeType);

            } else {
                ((TutorialsTeamPlayerRecyclerViewLastElementViewHolder) viewholder).setThemeType(context, mThemeType);
            }
        }
    }

    public void updateByBulk(List<Info> recommendedInfoList, List<Info> followedInfoList) {

        // Keeps the caller's list objects rather than copies, so later changes to them show only
        // after another notify.
        this.recommendedInfoList = recommendedInfoList;
        this.followedInfoList = followedInfoList;

        notifyDataSetChanged();
    }

    /**
     * Only recommended entries are searched, and for each id only the first match is marked. The
     * notified position adds the followed rows plus the header when followed is non-empty: with 2
     * followed, index 1 becomes position 4.
     */
    public void setUserSelectedItemsByBulk(List<Integer> userFollowingList) {
        for (int userSelectedId : userFollowingList) {
            for (int i = 0; i < recommendedInfoList.size(); i++) {
                Info item = recommendedInfoList.get(i);
                if (userSelectedId == item.getId()) {
                    item.setSelected(true);
                    notifyItemChanged(followedInfoList.size() > 0 ? followedInfoList.size() + 1 + i : i);
                    break;
                }
            }

        }
    }

    /**
     * Returns the index of the first recommended entry with this id, or -1 if none matches.
     */
    private int exists(int id) {
        for (int i = 0; i < recommendedInfoList.size(); i++) {
            if (recommendedInfoList.get(i).getId() == id) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Only the recommended list is reset, so any followed entries and their footer stay visible.
     */
    public void clearData(){
        recommendedInfoList = new ArrayList<>();
        notifyDataSetChanged();
    }
}
