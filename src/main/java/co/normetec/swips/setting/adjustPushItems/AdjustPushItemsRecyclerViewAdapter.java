/*
 * Supplies the rows of a settings list. For infoType 21 there is one row holding only the
 * change-all control; otherwise there are four rows: a header (a match header when infoType is 5),
 * the change-all row, an empty spacer and one card containing every individual item.
 * getItemViewType chooses the row kind from position and infoType. onCreateViewHolder inflates and
 * styles each row and keeps the change-all and item holders it creates, and onBindViewHolder fills
 * rows from the constructor's fields. showCurrentPreference later pushes a new on/off state into
 * the kept holders or through a full rebind, so all four methods must keep the same
 * position-to-row mapping.
 */
package co.normetec.swips.setting.adjustPushItems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.data.utils.ConstantsData;
import co.normetec.swips.R;
import co.normetec.swips.utils.GUIUtilFuncs;

import com.crashlytics.android.Crashlytics;

import java.util.Arrays;

import timber.log.Timber;

public class AdjustPushItemsRecyclerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes passed from getItemViewType to onCreateViewHolder; any code other than 0, 1,
     * 2 and 4 builds the individual-items card.
     */
    private static final int VIEWTYPE_HEADING = 0;
    private static final int VIEWTYPE_CHANGEALL = 1;
    private static final int VIEWTYPE_EMPTYSPACE = 2;
    private static final int VIEWTYPE_INDIVIDUALITEMS = 3;
    private static final int VIEWTYPE_HEADING_MATCH = 4;
    /**
     * Only compared with the adapter position in onBindViewHolder, where it stands for row 0.
     */
    private static final int PITCHER = 0;

    String logoUrl;
    int logoImageCacheVersion;
    String name;
    String position;
    int infoType;
    boolean excludeImage;
    int imageUsageLevel;
    int themeType;
    float density;

    Typeface bold;
    Typeface regular;
    Typeface medium;
    Context context;

    String changeAll;
    String[] individualItems;
    int[][] itemCode;

    int[] selectedItems;
    /**
     * Change-all state shown by that row; it stays false until showCurrentPreference sets it.
     */
    boolean everythingOn;

    /**
     * One flag per entry of individualItems, handed unchanged to the items card when that card
     * binds.
     */
    boolean[] currentState;
    /**
     * The most recent holders created for the items card and the change-all row. Both stay null
     * until RecyclerView creates those rows, and showCurrentPreference checks for that.
     */
    AdjustPushItemsRecyclerViewHolderItems individualList;
    AdjustPushItemsRecyclerViewHolderChangeAll adjustPushItemsRecyclerViewHolderChangeAll;

    int sportType;

    LayoutInflater inflater;

    public AdjustPushItemsRecyclerViewAdapter(Context context, String logoUrl, int logoImageCacheVersion, String name, int infoType, int sportType, String position, Typeface bold, Typeface regular, Typeface medium, int themeType, float density, String[] individualItems, int[][] itemCode, boolean[] currentState, boolean excludeImage, int imageUsageLevel) {
        this.logoUrl = logoUrl;
        this.logoImageCacheVersion = logoImageCacheVersion;
        this.name = name;
        this.position = position;
        this.infoType = infoType;
        this.bold = bold;
        this.regular = regular;
        this.medium = medium;
        this.context = context;
        this.currentState = currentState;
        this.individualItems = individualItems;
        this.itemCode = itemCode;
        this.sportType = sportType;
        this.excludeImage = excludeImage;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;
        this.density = density;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Picks the change-all label: string SS074 for infoType 21 and SS018 for every other type.
        if (infoType == 21) {
            changeAll = context.getResources().getString(R.string.SS074);
        } else {
            changeAll = context.getString(R.string.SS018);
        }

        adjustPushItemsRecyclerViewHolderChangeAll = null;

        // Without a saved state every item starts off; individualItems must then be non-null, or
        // reading its length throws.
        if (currentState == null) {
            this.currentState = new boolean[individualItems.length];
            Arrays.fill(this.currentState, false);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Failures while inflating or styling are logged to Crashlytics and Timber and then
        // rethrown, so the caller still sees the exception.
        try {
            View v;

            if (i == VIEWTYPE_HEADING) {
                v = inflater.inflate(R.layout.item_noti_header, viewGroup, false);
                AdjustPushItemsRecyclerViewHolderHeader adjustPushItemsRecyclerViewHolderHeader = new AdjustPushItemsRecyclerViewHolderHeader(v);
                adjustPushItemsRecyclerViewHolderHeader.setTypeface(bold, medium, regular);
                adjustPushItemsRecyclerViewHolderHeader.setDistortImageAndImageLevel(excludeImage, imageUsageLevel);
                adjustPushItemsRecyclerViewHolderHeader.setThemeType(themeType);
                return adjustPushItemsRecyclerViewHolderHeader;
            } else if (i == VIEWTYPE_CHANGEALL) {

                // infoType 21 uses its own layout with no background change. The other layout gets
                // a rounded background from GUIUtilFuncs.drawRoundedRect, with 2 * density passed
                // as its last argument, for example 6.0 on a density-3 screen.
                if (infoType == 21) {
                    v = inflater.inflate(R.layout.item_cardview_noti_change_myposts, viewGroup, false);
                } else {
                    v = inflater.inflate(R.layout.item_cardview_noti_changeall, viewGroup, false);
                    View wholeLayout = v.findViewById(R.id.wholeLayout);
                    wholeLayout.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.titleBox, 2 * density));
                }

                AdjustPushItemsRecyclerViewHolderChangeAll adjustPushItemsRecyclerViewHolderChangeAll = new AdjustPushItemsRecyclerViewHolderChangeAll(v);
                adjustPushItemsRecyclerViewHolderChangeAll.setTypeface(regular);
                adjustPushItemsRecyclerViewHolderChangeAll.setThemeType(context, themeType);
                adjustPushItemsRecyclerViewHolderChangeAll.setContext(context);
                // Kept so showCurrentPreference can toggle the control without a rebind; if
                // RecyclerView creates the row again, the newer holder replaces this one.
                this.adjustPushItemsRecyclerViewHolderChangeAll = adjustPushItemsRecyclerViewHolderChangeAll;
                return adjustPushItemsRecyclerViewHolderChangeAll;
            } else if (i == VIEWTYPE_EMPTYSPACE) {

                v = inflater.inflate(R.layout.empty_space, viewGroup, false);
                return new AdjustPushItemsRecyclerViewHolderEmpty(v);
            } else if (i == VIEWTYPE_HEADING_MATCH) {
                v = inflater.inflate(R.layout.item_noti_header_match, viewGroup, false);
                AdjustPushItemsRecyclerViewHolderHeaderMatchOnly adjustPushItemsRecyclerViewHolderHeaderMatchOnly = new AdjustPushItemsRecyclerViewHolderHeaderMatchOnly(v);
                adjustPushItemsRecyclerViewHolderHeaderMatchOnly.setTypeface(regular);
                return adjustPushItemsRecyclerViewHolderHeaderMatchOnly;
            } else {
                v = inflater.inflate(R.layout.item_cardview_noti_individual, viewGroup, false);
                View individualListCard = v.findViewById(R.id.notiIndividualListCard);
                individualListCard.setBackground(GUIUtilFuncs.drawRoundedRect(context, themeType, R.attr.titleBox, 2 * density));
                AdjustPushItemsRecyclerViewHolderItems adjustPushItemsRecyclerViewHolderItems = new AdjustPushItemsRecyclerViewHolderItems(v);
                adjustPushItemsRecyclerViewHolderItems.setTypeface(regular, bold, medium, themeType);
                this.individualList = adjustPushItemsRecyclerViewHolderItems;
                return adjustPushItemsRecyclerViewHolderItems;
            }
        } catch (Exception e) {
            Crashlytics.log("AdjustPushItemsRecyclerViewAdapter");
            Crashlytics.logException(e);
            Timber.e(e);
            throw e;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cases follow getItemViewType: row 0 depends on infoType, row 1 is change-all and row
        // 3 is the items card, while row 2, the spacer, gets no data.
        if (position == PITCHER) {
            if (infoType == 5) { //Match
                // name carries both teams separated by a comma. For "A,B", football binds A then B
                // and other sports bind B then A, with position passed as the third value. A name
                // without a comma makes teams[1] throw ArrayIndexOutOfBoundsException.
                String[] teams = name.split(",");
                if (sportType == ConstantsData.FOOTBALL) {
                    ((AdjustPushItemsRecyclerViewHolderHeaderMatchOnly) viewHolder).bindData(teams[0], teams[1], this.position);
                } else {
                    ((AdjustPushItemsRecyclerViewHolderHeaderMatchOnly) viewHolder).bindData(teams[1], teams[0], this.position);
                }
            } else if (infoType == 21) {
                ((AdjustPushItemsRecyclerViewHolderChangeAll) viewHolder).bindData(context, changeAll, everythingOn);
            } else {
                ((AdjustPushItemsRecyclerViewHolderHeader) viewHolder).bindData(context, name, logoUrl, logoImageCacheVersion, infoType, sportType);
            }
        } else if (position == 1) {
            ((AdjustPushItemsRecyclerViewHolderChangeAll) viewHolder).bindData(context, changeAll, everythingOn);
        } else if (position == 3) {
            ((AdjustPushItemsRecyclerViewHolderItems) viewHolder).bindAllData(context, individualItems, itemCode, currentState);
        }
    }

    /**
     * If reload is set, the new array is pushed into the kept items holder when one exists.
     * refreshAll stores everythingOn and rebinds every row; otherwise only a real change of
     * everythingOn reaches the change-all holder. The array is kept by reference, so later edits
     * by the caller show up at the next bind.
     */
    public void showCurrentPreference(boolean[] state, boolean everythingOn, boolean refreshAll, boolean reload) {
        this.currentState = state;

        if (reload && individualList != null) {
            individualList.updateChoices(state);
        }

        if (refreshAll) {
            this.everythingOn = everythingOn;
            notifyDataSetChanged();
        } else if (this.everythingOn != everythingOn) {
            this.everythingOn = everythingOn;
            if (adjustPushItemsRecyclerViewHolderChangeAll != null) {
                adjustPushItemsRecyclerViewHolderChangeAll.updateClickStatusProgrammatically(context, everythingOn);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must match getItemViewType: infoType 21 gives only row 0, which is then the change-all
        // row.
        if (infoType == 21) {
            return 1;
        } else {
            return 4;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Row 3 and anything beyond it map to the items card, though getItemCount never returns
        // more than 4.
        if (position == 0) {
            if (infoType == 5) {
                return VIEWTYPE_HEADING_MATCH;
            } else if (infoType == 21) {
                return VIEWTYPE_CHANGEALL;
            } else {
                return VIEWTYPE_HEADING;
            }
        } else if (position == 1) {
            return VIEWTYPE_CHANGEALL;
        } else if (position == 2) {
            return VIEWTYPE_EMPTYSPACE;
        } else {
            return VIEWTYPE_INDIVIDUALITEMS;
        }
    }
}
