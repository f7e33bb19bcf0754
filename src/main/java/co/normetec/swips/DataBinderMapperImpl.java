/*
 * Maps seventeen Android layout resource ids to their data-binding classes, and checks each
 * inflated root view's tag before building a binding. A layout id is first turned into a small
 * internal number from 1 to 17 through a static table, and that number picks a switch case. The
 * case builds the binding only when the view's tag names the same layout, and otherwise throws.
 * The single-view method covers all seventeen layouts, while the View-array method covers only
 * four of them. Two nested tables answer the reverse questions: which layout id a tag string
 * names, and what name a numeric binding-variable id has.
 */
package co.normetec.swips;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.normetec.swips.databinding.ActivityTutorialsBindingImpl;
import co.normetec.swips.databinding.ActivityWelcomeBindingImpl;
import co.normetec.swips.databinding.ActivityWelcomeNewBindingImpl;
import co.normetec.swips.databinding.CommonTopMarginLayoutBindingImpl;
import co.normetec.swips.databinding.FragTutCommonSkipBindingImpl;
import co.normetec.swips.databinding.FragTutCommonSkipConstraintBindingImpl;
import co.normetec.swips.databinding.FragmentTutorials5BindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosBindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosLandingBindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosLandingNewBindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewFragMainNewsAndVideosNewBindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewPreviewBindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewReviewBindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewTransferBindingImpl;
import co.normetec.swips.databinding.ItemRecyclerviewUpcomingBindingImpl;
import co.normetec.swips.databinding.ItemRvDePlStatSubBindingImpl;
import co.normetec.swips.databinding.ItemRvDePlStatsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables, which are filled once when the class and its nested
 * classes are first used, so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The internal numbers start at 1 rather than 0, because SparseIntArray.get returns 0 for a
     * missing key; 0 can then only mean "not one of these layouts". Each constant must stay unique
     * and match exactly one put below and one switch case in each getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYTUTORIALS = 1;

    private static final int LAYOUT_ACTIVITYWELCOME = 2;

    private static final int LAYOUT_ACTIVITYWELCOMENEW = 3;

    private static final int LAYOUT_COMMONTOPMARGINLAYOUT = 4;

    private static final int LAYOUT_FRAGTUTCOMMONSKIP = 5;

    private static final int LAYOUT_FRAGTUTCOMMONSKIPCONSTRAINT = 6;

    private static final int LAYOUT_FRAGMENTTUTORIALS5 = 7;

    private static final int LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOS = 8;

    private static final int LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSLANDING = 9;

    private static final int LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSLANDINGNEW = 10;

    private static final int LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSNEW = 11;

    private static final int LAYOUT_ITEMRECYCLERVIEWPREVIEW = 12;

    private static final int LAYOUT_ITEMRECYCLERVIEWREVIEW = 13;

    private static final int LAYOUT_ITEMRECYCLERVIEWTRANSFER = 14;

    private static final int LAYOUT_ITEMRECYCLERVIEWUPCOMING = 15;

    private static final int LAYOUT_ITEMRVDEPLSTATSUB = 16;

    private static final int LAYOUT_ITEMRVDEPLSTATS = 17;

    /**
     * Keyed by R.layout resource id, with the internal LAYOUT_ constant as the value. The capacity
     * of 17 matches the number of puts, so the array never has to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Adding a layout takes four edits that must agree: a new constant, a put here, a case in
        // getDataBinder and a put in InnerLayoutIdLookup. If the put here is missing, the lookup
        // returns 0 and the layout silently gets a null binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorials, LAYOUT_ACTIVITYTUTORIALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_new, LAYOUT_ACTIVITYWELCOMENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_top_margin_layout, LAYOUT_COMMONTOPMARGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_tut_common_skip, LAYOUT_FRAGTUTCOMMONSKIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_tut_common_skip_constraint, LAYOUT_FRAGTUTCOMMONSKIPCONSTRAINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorials_5, LAYOUT_FRAGMENTTUTORIALS5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_frag_main_news_and_videos, LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_frag_main_news_and_videos_landing, LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSLANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_frag_main_news_and_videos_landing_new, LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSLANDINGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_frag_main_news_and_videos_new, LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_preview, LAYOUT_ITEMRECYCLERVIEWPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_review, LAYOUT_ITEMRECYCLERVIEWREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_transfer, LAYOUT_ITEMRECYCLERVIEWTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerview_upcoming, LAYOUT_ITEMRECYCLERVIEWUPCOMING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_de_pl_stat_sub, LAYOUT_ITEMRVDEPLSTATSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_de_pl_stats, LAYOUT_ITEMRVDEPLSTATS);
    }

    /**
     * Builds the binding for a layout whose root is one view. Example: layoutId
     * R.layout.item_recyclerview_review looks up to 13, which selects
     * LAYOUT_ITEMRECYCLERVIEWREVIEW, and the view's tag must then equal
     * "layout/item_recyclerview_review_0" to get an ItemRecyclerviewReviewBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An id not in the table gives 0, so control skips straight to return null without reading
        // the tag. An unknown layout whose view has no tag therefore returns null rather than
        // throwing.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, and it identifies which layout the
            // view was inflated from. Every case below compares against it.
            final Object tag = view.getTag();
            // A known layout with an untagged root cannot be checked, so this throws instead of
            // guessing which binding to build.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so no case falls through to the next
            // one. The return null at the end of the method is reached only for ids outside the
            // table.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYTUTORIALS: {
                    // The tag is compared with String.equals on the constant, so a tag that is not
                    // a String, or a String for a different layout, fails the test. A view
                    // inflated from one layout but passed with another layout's id is rejected
                    // here.
                    if ("layout/activity_tutorials_0".equals(tag)) {
                        return new ActivityTutorialsBindingImpl(component, view);
                    }
                    // The message includes the tag that was received, so a mismatched tag can be
                    // traced back to the layout that produced it.
                    throw new IllegalArgumentException("The tag for activity_tutorials is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWELCOME: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new ActivityWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWELCOMENEW: {
                    if ("layout/activity_welcome_new_0".equals(tag)) {
                        return new ActivityWelcomeNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome_new is invalid. Received: " + tag);
                }
                case LAYOUT_COMMONTOPMARGINLAYOUT: {
                    if ("layout/common_top_margin_layout_0".equals(tag)) {
                        // This binding class takes a View array, so the single root is wrapped in
                        // a one-element array. The same four layouts (common_top_margin_layout,
                        // frag_tut_common_skip, frag_tut_common_skip_constraint and
                        // item_rv_de_pl_stat_sub) are the only ones the array overload below
                        // accepts.
                        return new CommonTopMarginLayoutBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for common_top_margin_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGTUTCOMMONSKIP: {
                    if ("layout/frag_tut_common_skip_0".equals(tag)) {
                        return new FragTutCommonSkipBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for frag_tut_common_skip is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGTUTCOMMONSKIPCONSTRAINT: {
                    if ("layout/frag_tut_common_skip_constraint_0".equals(tag)) {
                        return new FragTutCommonSkipConstraintBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for frag_tut_common_skip_constraint is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTUTORIALS5: {
                    if ("layout/fragment_tutorials_5_0".equals(tag)) {
                        return new FragmentTutorials5BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tutorials_5 is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOS: {
                    if ("layout/item_recyclerview_frag_main_news_and_videos_0".equals(tag)) {
                        return new ItemRecyclerviewFragMainNewsAndVideosBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_frag_main_news_and_videos is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSLANDING: {
                    if ("layout/item_recyclerview_frag_main_news_and_videos_landing_0".equals(tag)) {
                        return new ItemRecyclerviewFragMainNewsAndVideosLandingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_frag_main_news_and_videos_landing is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSLANDINGNEW: {
                    if ("layout/item_recyclerview_frag_main_news_and_videos_landing_new_0".equals(tag)) {
                        return new ItemRecyclerviewFragMainNewsAndVideosLandingNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_frag_main_news_and_videos_landing_new is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWFRAGMAINNEWSANDVIDEOSNEW: {
                    if ("layout/item_recyclerview_frag_main_news_and_videos_new_0".equals(tag)) {
                        return new ItemRecyclerviewFragMainNewsAndVideosNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_frag_main_news_and_videos_new is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWPREVIEW: {
                    if ("layout/item_recyclerview_preview_0".equals(tag)) {
                        return new ItemRecyclerviewPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_preview is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWREVIEW: {
                    if ("layout/item_recyclerview_review_0".equals(tag)) {
                        return new ItemRecyclerviewReviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_review is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWTRANSFER: {
                    if ("layout/item_recyclerview_transfer_0".equals(tag)) {
                        return new ItemRecyclerviewTransferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_transfer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRECYCLERVIEWUPCOMING: {
                    if ("layout/item_recyclerview_upcoming_0".equals(tag)) {
                        return new ItemRecyclerviewUpcomingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recyclerview_upcoming is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRVDEPLSTATSUB: {
                    if ("layout/item_rv_de_pl_stat_sub_0".equals(tag)) {
                        // Same one-element wrapping as common_top_margin_layout, so this layout
                        // can be built through either overload.
                        return new ItemRvDePlStatSubBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_rv_de_pl_stat_sub is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRVDEPLSTATS: {
                    if ("layout/item_rv_de_pl_stats_0".equals(tag)) {
                        return new ItemRvDePlStatsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_de_pl_stats is invalid. Received: " + tag);
                }
            }
        }
        // The result for a layout id that this table does not know.
        return null;
    }

    /**
     * Builds the binding for a layout whose root is made of several views, using the first view's
     * tag to identify the layout. Only four layouts are handled. A known layout from the other
     * thirteen skips every case and returns null, even though the single-view method would build
     * it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is reached only
        // when at least one element exists.
        if (views == null || views.length == 0) {
            return null;
        }
        // The same 0-means-absent rule as the single-view method applies here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the rest of the array is passed to the binding
            // constructor as it is.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default case, so the thirteen layouts handled only by the single-view
            // method drop out of the switch and reach return null.
            switch (localizedLayoutId) {
                case LAYOUT_COMMONTOPMARGINLAYOUT: {
                    if ("layout/common_top_margin_layout_0".equals(tag)) {
                        // The whole array, not just views[0], goes to the constructor, which
                        // receives every root view.
                        return new CommonTopMarginLayoutBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for common_top_margin_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGTUTCOMMONSKIP: {
                    if ("layout/frag_tut_common_skip_0".equals(tag)) {
                        return new FragTutCommonSkipBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for frag_tut_common_skip is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGTUTCOMMONSKIPCONSTRAINT: {
                    if ("layout/frag_tut_common_skip_constraint_0".equals(tag)) {
                        return new FragTutCommonSkipConstraintBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for frag_tut_common_skip_constraint is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMRVDEPLSTATSUB: {
                    if ("layout/item_rv_de_pl_stat_sub_0".equals(tag)) {
                        return new ItemRvDePlStatSubBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_de_pl_stat_sub is invalid. Received: " + tag);
                }
            }
        }
        // Reached for a null or empty array, for an unknown id, and for any known layout outside
        // the four cases.
        return null;
    }

    /**
     * Turns a tag string such as "layout/activity_welcome_0" back into its R.layout id. It returns
     * 0 when the tag is null or not in the table, the same value the forward lookup uses for
     * "absent".
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first use here initializes InnerLayoutIdLookup, so its map is built only once a tag
        // lookup is actually needed.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the Integer only after the null check, so an unknown tag cannot cause a
        // NullPointerException here.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of a binding-variable id. For example, 6 gives "data" and 37 gives
     * "position". An id outside 0 to 41 gives null, because SparseArray.get returns null for a
     * missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Reports the library's base-adapters mapper as the one dependency, so a caller that walks the
     * dependencies can also reach the mappings that mapper holds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Held in its own nested class so that the table is built the first time convertBrIdToString
     * is called, not when DataBinderMapperImpl is loaded.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(43);

        static {
            // Id 0, "_all", is the entry for all variables at once; the ids that follow must keep
            // matching the numbering the binding classes use for each variable name.
            sKeys.put(0, "_all");
            sKeys.put(1, "showDates");
            sKeys.put(2, "handler");
            sKeys.put(3, "viewHolder");
            sKeys.put(4, "frag");
            sKeys.put(5, "activity");
            sKeys.put(6, "data");
            sKeys.put(7, "statDataStr");
            sKeys.put(8, "isLast");
            sKeys.put(9, "appLang");
            sKeys.put(10, "showMarginTop");
            sKeys.put(11, "idRetrievalStatus");
            sKeys.put(12, "video");
            sKeys.put(13, "type");
            sKeys.put(14, "hasThumbnailToShow");
            sKeys.put(15, "nvFrag");
            sKeys.put(16, "sourceStr");
            sKeys.put(17, "iconDrawable");
            sKeys.put(18, "likeCounts");
            sKeys.put(19, "statTextColor");
            sKeys.put(20, "theme");
            sKeys.put(21, "share");
            sKeys.put(22, "text");
            sKeys.put(23, "showTop");
            sKeys.put(24, "news");
            sKeys.put(25, "statType");
            sKeys.put(26, "statNameStr");
            sKeys.put(27, "isLiked");
            sKeys.put(28, "themeType");
            sKeys.put(29, "postId");
            sKeys.put(30, "showMargin");
            sKeys.put(31, "hasBestReply");
            sKeys.put(32, "commentsNumber");
            sKeys.put(33, "robotoRegular");
            sKeys.put(34, "isThisNews");
            sKeys.put(35, "statColor");
            sKeys.put(36, "name");
            sKeys.put(37, "position");
            sKeys.put(38, "showingComments");
            sKeys.put(39, "bestReply");
            sKeys.put(40, "isFavorite");
            sKeys.put(41, "robotoBold");
        }
    }

    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of resource id. Its
     * keys must stay character-for-character equal to the tag constants in the getDataBinder
     * cases.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Each key is the layout name between "layout/" and "_0". A key that differs from the
            // case's tag constant makes getLayoutId return 0 for a tag that getDataBinder would
            // accept.
            sKeys.put("layout/activity_tutorials_0", co.normetec.swips.R.layout.activity_tutorials);
            sKeys.put("layout/activity_welcome_0", co.normetec.swips.R.layout.activity_welcome);
            sKeys.put("layout/activity_welcome_new_0", co.normetec.swips.R.layout.activity_welcome_new);
            sKeys.put("layout/common_top_margin_layout_0", co.normetec.swips.R.layout.common_top_margin_layout);
            sKeys.put("layout/frag_tut_common_skip_0", co.normetec.swips.R.layout.frag_tut_common_skip);
            sKeys.put("layout/frag_tut_common_skip_constraint_0", co.normetec.swips.R.layout.frag_tut_common_skip_constraint);
            sKeys.put("layout/fragment_tutorials_5_0", co.normetec.swips.R.layout.fragment_tutorials_5);
            sKeys.put("layout/item_recyclerview_frag_main_news_and_videos_0", co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos);
            sKeys.put("layout/item_recyclerview_frag_main_news_and_videos_landing_0", co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_landing);
            sKeys.put("layout/item_recyclerview_frag_main_news_and_videos_landing_new_0", co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_landing_new);
            sKeys.put("layout/item_recyclerview_frag_main_news_and_videos_new_0", co.normetec.swips.R.layout.item_recyclerview_frag_main_news_and_videos_new);
            sKeys.put("layout/item_recyclerview_preview_0", co.normetec.swips.R.layout.item_recyclerview_preview);
            sKeys.put("layout/item_recyclerview_review_0", co.normetec.swips.R.layout.item_recyclerview_review);
            sKeys.put("layout/item_recyclerview_transfer_0", co.normetec.swips.R.layout.item_recyclerview_transfer);
            sKeys.put("layout/item_recyclerview_upcoming_0", co.normetec.swips.R.layout.item_recyclerview_upcoming);
            sKeys.put("layout/item_rv_de_pl_stat_sub_0", co.normetec.swips.R.layout.item_rv_de_pl_stat_sub);
            sKeys.put("layout/item_rv_de_pl_stats_0", co.normetec.swips.R.layout.item_rv_de_pl_stats);
        }
    }
}
