/*
 * Shows player league-leader lists in a RecyclerView for three sports (ConstantsData.FOOTBALL,
 * BASKETBALL and BASEBALL), chosen through two segmented radio groups and six stat tabs. onCreate
 * reads preferences and seeds a default selection, onCreateView binds the views and sets the radio
 * listeners, and onActivityCreated restores any saved selection and attaches the adapter. Every
 * user choice updates the selection fields and calls requestData. requestData re-reads the cached
 * view data from the host DetailedActivity's handler and passes it to updateView. On its first
 * pass for a view, updateView calls showButtons to lay out the controls, then picks one list by
 * sport, the two group flags and currentStat, and hands it to the adapter. The selection survives
 * view teardown in itemId and activity recreation in the "choices" bundle entry, both laid out as
 * [stat index, group 1 flag, group 2 flag].
 */
package co.normetec.swips.details.nonmatch.leagueLeaders;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeVariant.nonMatch.StringValueLeagueLeaders;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BasePgAdptFrag;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.ErrorLayoutHandler;
import co.normetec.swips.R;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A simple {@link Fragment} subclass.
 */
public class LeLeFrag extends BasePgAdptFrag<LeLeViewData,LeLeFragHandler,LeLeCallParams, LeLeServerData> {

    public static final String TAG = "LeLeFr";

    /**
     * Used to resolve theme colors and string resources when styling tabs and labelling buttons.
     */
    @Inject
    Context context;

    /**
     * Both typefaces are handed to the adapter constructor only when the adapter is first created.
     */
    @Inject
    @Named("RobotoRegular")
    Typeface regular;
    @Inject
    @Named("RobotoBold")
    Typeface bold;

    /**
     * Read only in onCreate, for the "ExcludeImage", "dataLevel" and "theme" keys.
     */
    @Inject
    SharedPreferences pref;

    /**
     * Gets the adapter in onActivityCreated and is detached from it in onDestroyView, before
     * unbinding.
     */
    @BindView(R.id.data_rv)
    RecyclerView leadersViewPager;

    /**
     * Pending selection to restore: [0] is the stat tab index, [1] is 1 when leaderCat1Choice1 is
     * chosen, and [2] is 1 when leaderCat2Choice1 is chosen. It is only read by showButtons, and
     * only while haveSpecificItemToShow is true.
     */
    int[] itemId;

    /**
     * Created once and kept across view recreation, because onDestroyView only detaches it from
     * the list.
     */
    LeLeRvAdpt leLeRvAdpt;

    /**
     * The container for both segmented groups; showButtons shows or hides it per sport.
     */
    @BindView(R.id.allSegmentedLayout)
    LinearLayout allSegmentedLayout;

    @BindView(R.id.leaderCat1)
    SegmentedGroup leaderCat1;

    @BindView(R.id.leaderCat1Choice1)
    RadioButton leaderCat1Choice1;

    @BindView(R.id.leaderCat1Choice2)
    RadioButton leaderCat1Choice2;

    @BindView(R.id.leaderCat2)
    SegmentedGroup leaderCat2;

    @BindView(R.id.leaderCat2Choice1)
    RadioButton leaderCat2Choice1;

    @BindView(R.id.leaderCat2Choice2)
    RadioButton leaderCat2Choice2;

    @BindView(R.id.goalsOnly_layout)
    RelativeLayout goalsOnlyLayout;

    /**
     * Holds the six stat tabs; it is hidden for football and shown for the other two sports.
     */
    @BindView(R.id.statChoicesLayout)
    RelativeLayout statChoicesLayout;

    /**
     * The hTop, hBot and v images decorate the six tabs. Tab N uses hTopN and hBotN, while each vN
     * is shared by tabs N and N+1, so tab 1 only touches v1 and tab 6 only touches v5.
     */
    @BindView(R.id.hTop1)
    ImageView hTop1;

    @BindView(R.id.hTop2)
    ImageView hTop2;

    @BindView(R.id.hTop3)
    ImageView hTop3;

    @BindView(R.id.hTop4)
    ImageView hTop4;

    @BindView(R.id.hTop5)
    ImageView hTop5;

    @BindView(R.id.hTop6)
    ImageView hTop6;

    @BindView(R.id.v1)
    ImageView v1;

    @BindView(R.id.v2)
    ImageView v2;

    @BindView(R.id.v3)
    ImageView v3;

    @BindView(R.id.v4)
    ImageView v4;

    @BindView(R.id.v5)
    ImageView v5;

    @BindView(R.id.hBot1)
    ImageView hBot1;

    @BindView(R.id.hBot2)
    ImageView hBot2;

    @BindView(R.id.hBot3)
    ImageView hBot3;

    @BindView(R.id.hBot4)
    ImageView hBot4;

    @BindView(R.id.hBot5)
    ImageView hBot5;

    @BindView(R.id.hBot6)
    ImageView hBot6;

    /**
     * Tab labels whose text is set per sport and per group 2 choice; ButterKnife routes their
     * clicks to the clickStat methods.
     */
    @BindView(R.id.stat1)
    TextView stat1;

    @BindView(R.id.stat2)
    TextView stat2;

    @BindView(R.id.stat3)
    TextView stat3;

    @BindView(R.id.stat4)
    TextView stat4;

    @BindView(R.id.stat5)
    TextView stat5;

    @BindView(R.id.stat6)
    TextView stat6;

    /**
     * Index of the selected tab, 0 to 5. In updateView, any value other than 0 to 4 falls through
     * to the sixth list.
     */
    int currentStat;

    /**
     * Theme index from the "theme" preference, passed to every GUIUtilFuncs color lookup.
     */
    int themeType;

    /**
     * False until showButtons runs for the current view; onActivityCreated resets it so that a
     * recreated view gets its controls set up again on the next updateView.
     */
    boolean buttonSetup;

    /**
     * Set from outside through the setter. While it is true, updateLookOfThePressedStatField
     * leaves stat1 to stat5 non-clickable after a tab press.
     */
    boolean retrievingAtTheMoment;

    /**
     * True when the first choice of group 1 is selected; for baseball this picks the AL lists, and
     * for football the goal list.
     */
    boolean leaderCat1Choice1Checked;
    /**
     * True when the first choice of group 2 is selected; for baseball this picks the
     * ERA/W/SO/SV/WHIP/IP lists over the AVG/HR/RBI/SB/R/OPS ones.
     */
    boolean leaderCat2Choice1Checked;

    /**
     * Both image settings are read once in onCreate and reach the adapter only through its
     * constructor.
     */
    boolean excludeImage;
    int imageUsageLevel;

    Unbinder unbinder;

    /**
     * Marks itemId as holding a selection to restore. showButtons consumes it once and clears it,
     * so later re-renders keep whatever the user picked.
     */
    boolean haveSpecificItemToShow;

    public LeLeFrag() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the preference reads below, since pref is an injected field.
        getApplicationComponent().inject(this);

        excludeImage = pref.getBoolean("ExcludeImage",false);
        imageUsageLevel = pref.getInt("dataLevel",0);

        themeType = pref.getInt("theme",0);

        haveSpecificItemToShow = false;

        // The default selection is tab 0 with the first choice in both groups, the same state
        // showButtons applies when there is nothing to restore.
        itemId = new int[3];
        itemId[0] = 0;
        itemId[1] = 1;
        itemId[2] = 1;

        buttonSetup = false;

        activityType = ErrorLayoutHandler.ACT_TYPE_DETAIL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.frag_detailed_nonmatch_league_leaders, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings made here.
        unbinder = ButterKnife.bind(this, v);

        // Each radio listener only flips its flag and re-renders from the data already cached in
        // the handler's view state; no new call parameters are built.
        leaderCat1Choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderCat1Choice1Checked = true;
                requestData();
            }
        });

        leaderCat1Choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderCat1Choice1Checked = false;
                requestData();
            }
        });

        // Relabels the tabs to match the six lists that updateView reads when
        // leaderCat2Choice1Checked is true. currentStat is left as is, so the same tab index stays
        // selected under its new label.
        leaderCat2Choice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderCat2Choice1Checked = true;
                stat1.setText("ERA");
                stat2.setText("W");
                stat3.setText("SO");
                stat4.setText("SV");
                stat5.setText("WHIP");
                stat6.setText("IP");
                requestData();
            }
        });

        // Counterpart of the listener above, switching the labels to the lists used when the flag
        // is false.
        leaderCat2Choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderCat2Choice1Checked = false;
                stat1.setText("AVG");
                stat2.setText("HR");
                stat3.setText("RBI");
                stat4.setText("SB");
                stat5.setText("R");
                stat6.setText("OPS");
                requestData();
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        // Forces showButtons to run again for the newly created view on the next updateView.
        buttonSetup = false;

        // A non-null bundle means the selection came from onSaveInstanceState. If the "choices"
        // entry is absent, the defaults from onCreate are reapplied.
        if( savedInstanceState != null )
        {
            haveSpecificItemToShow = true;
            itemId = savedInstanceState.getIntArray( "choices" );
            if ( itemId == null ) {
                itemId = new int[3];
                itemId[0] = 0;
                itemId[1] = 1;
                itemId[2] = 1;
            }
        }
        // The adapter is reused when the fragment instance outlives its view, so that its image
        // settings and content stay as they were.
        if( leLeRvAdpt == null ) {
            leLeRvAdpt = new LeLeRvAdpt( bold, regular, excludeImage, imageUsageLevel );
        }

        // Requires the host to be a DetailedActivity; any other host makes this cast throw.
        leLeRvAdpt.setDeAct( (DetailedActivity)getActivity() );

        leadersViewPager.setAdapter( leLeRvAdpt );
    }

    /**
     * Ignores the passed baseActivity and takes the handler from the host DetailedActivity
     * instead.
     */
    @Override
    public LeLeFragHandler getBasePgAdptFragHandler(BaseActivity baseActivity){
        return ((DetailedActivity)getActivity()).getLeLeFragHandler();
    }

    /**
     * Delegates the initial parameters, including the fromHome flag, to the host DetailedActivity.
     */
    @Override
    public BaseCallParams<LeLeCallParams> getInitCallParams(boolean fromHome) {
        return ((DetailedActivity) getActivity()).getLeagueLeadersInitParams(fromHome);
    }

    /**
     * Chooses one list from the view data. For football only leaderCat1Choice1Checked matters. For
     * basketball only currentStat matters, with 5 or any other value giving THREEP. Every other
     * sport value takes the baseball branch. Example: a baseball view with
     * leaderCat1Choice1Checked false, leaderCat2Choice1Checked true and currentStat 4 yields
     * getStanding_player_NL_WHIP().
     */
    @Override
    public void updateView(LeLeViewData leLeViewData) {
        List<StringValueLeagueLeaders> data;
        final int sport = leLeViewData.getSport();

        boolean showText;
        // Runs before the list is chosen, because showButtons may overwrite the flags and
        // currentStat from itemId.
        if( !buttonSetup ) {
            showButtons( leLeViewData );
        }
        if (sport == ConstantsData.FOOTBALL) {
            if( leaderCat1Choice1Checked ) {
                data = leLeViewData.getFootballLeaders().getStanding_player_goal();
            }
            else {
                data = leLeViewData.getFootballLeaders().getStanding_player_assist();
            }
        }
        else if(sport == ConstantsData.BASKETBALL) {
            if( currentStat == 0 ) {
                data = leLeViewData.getBasketballLeaders().getStanding_player_PPG();
            }
            else if( currentStat == 1 ) {
                data = leLeViewData.getBasketballLeaders().getStanding_player_RPG();
            }
            else if( currentStat == 2 ) {
                data = leLeViewData.getBasketballLeaders().getStanding_player_APG();
            }
            else if( currentStat == 3 ) {
                data = leLeViewData.getBasketballLeaders().getStanding_player_SPG();
            }
            else if( currentStat == 4 ) {
                data = leLeViewData.getBasketballLeaders().getStanding_player_BPG();
            }
            else {
                data = leLeViewData.getBasketballLeaders().getStanding_player_THREEP();
            }
        }
        else {
            if( leaderCat1Choice1Checked ) {
                if (leaderCat2Choice1Checked) {
                    if (currentStat == 0) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_ERA();
                    }
                    else if (currentStat == 1) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_W();
                    }
                    else if (currentStat == 2) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_SO();
                    }
                    else if (currentStat == 3) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_SV();
                    }
                    else if (currentStat == 4) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_WHIP();
                    }
                    else {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_OUTS();
                    }
                }
                else {
                    if (currentStat == 0) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_AVG();
                    }
                    else if (currentStat == 1) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_HR();
                    }
                    else if (currentStat == 2) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_RBI();
                    }
                    else if (currentStat == 3) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_SB();
                    }
                    else if (currentStat == 4) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_R();
                    }
                    else {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_AL_OPS();
                    }
                }
            }
            else {
                if (leaderCat2Choice1Checked) {
                    if (currentStat == 0) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_ERA();
                    }
                    else if (currentStat == 1) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_W();
                    }
                    else if (currentStat == 2) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_SO();
                    }
                    else if (currentStat == 3) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_SV();
                    }
                    else if (currentStat == 4) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_WHIP();
                    }
                    else {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_OUTS();
                    }
                }
                else {
                    if (currentStat == 0) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_AVG();
                    }
                    else if (currentStat == 1) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_HR();
                    }
                    else if (currentStat == 2) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_RBI();
                    }
                    else if (currentStat == 3) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_SB();
                    }
                    else if (currentStat == 4) {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_R();
                    }
                    else {
                        data = leLeViewData.getBaseballLeaders().getStanding_player_NL_OPS();
                    }
                }
            }
        }

        // The text-only mode is taken only from football data; the other sports always pass false.
        showText = (sport == ConstantsData.FOOTBALL) && leLeViewData.getFootballLeaders().isShowTextOnly();
        leLeRvAdpt.refreshData( data, showText );
    }

    /**
     * Saves the selection in the same [stat, group 1, group 2] layout as itemId. For example, tab
     * 2 with the first choice in group 1 and the second in group 2 stores {2, 1, 0}.
     */
    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );

        int backup[] = new int[3];
        backup[0] = currentStat;

        if( leaderCat1Choice1Checked ) {
            backup[1] = 1;
        }
        else {
            backup[1] = 0;
        }

        if( leaderCat2Choice1Checked ) {
            backup[2] = 1;
        }
        else {
            backup[2] = 0;
        }

        outState.putIntArray( "choices", backup );
    }


    @Override
    public void onDestroyView() {

        // Snapshots the live selection into itemId so that the next view of this same instance
        // reopens on it, even without a saved bundle.
        haveSpecificItemToShow = true;

        itemId[0] = currentStat;
        if( leaderCat1Choice1Checked ) {
            itemId[1] = 1;
        }
        else {
            itemId[1] = 0;
        }
        if( leaderCat2Choice1Checked ) {
            itemId[2] = 1;
        }
        else {
            itemId[2] = 0;
        }

        // Listeners are cleared only for bindings that are still present.
        if( leaderCat1Choice1 != null ) {
            leaderCat1Choice1.setOnClickListener( null );
        }
        if( leaderCat1Choice2 != null ) {
            leaderCat1Choice2.setOnClickListener( null );
        }
        if( leaderCat2Choice1 != null ) {
            leaderCat2Choice1.setOnClickListener( null );
        }
        if( leaderCat2Choice2 != null ) {
            leaderCat2Choice2.setOnClickListener( null );
        }


        // The adapter is detached while the bound field is still set, since unbind() clears the
        // ButterKnife references; super runs last.
        leadersViewPager.setAdapter( null );
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Re-renders from the handler's current view-state value without fetching anything. Nothing
     * happens when the host is not a DetailedActivity or when the cached data is still null.
     */
    public void requestData() {
        if (getActivity() instanceof DetailedActivity) {
            BaseViewState viewState = (BaseViewState) ((DetailedActivity) getActivity()).getLeLeFragHandler().getViewState().getValue();

            LeLeViewData vD = (LeLeViewData) viewState.getData();
            if ( vD != null ) {
                updateView(vD);
            }
        }
    }

    /**
     * Every tab handler restyles the tabs first, which also stores the new currentStat, and then
     * re-renders so that updateView picks the matching list.
     */
    @OnClick( R.id.stat1 )
    public void clickStat1(View view){
        updateLookOfThePressedStatField( 0 );
        requestData();
    }
    @OnClick( R.id.stat2 )
    public void clickStat2(View view){
        updateLookOfThePressedStatField( 1 );
        requestData();
    }
    @OnClick( R.id.stat3 )
    public void clickStat3(View view){
        updateLookOfThePressedStatField( 2 );
        requestData();
    }
    @OnClick( R.id.stat4 )
    public void clickStat4(View view){
        updateLookOfThePressedStatField( 3 );
        requestData();
    }
    @OnClick( R.id.stat5 )
    public void clickStat5(View view){
        updateLookOfThePressedStatField( 4 );
        requestData();
    }
    @OnClick( R.id.stat6 )
    public void clickStat6(View view){
        updateLookOfThePressedStatField( 5 );
        requestData();
    }

    /**
     * Restyles the tabs so that pos looks selected, records pos in currentStat, and re-enables the
     * first five tabs only when no retrieval is running.
     */
    public void updateLookOfThePressedStatField( int pos ) {
        stat1.setClickable( false );
        stat2.setClickable( false );
        stat3.setClickable( false );
        stat4.setClickable( false );
        stat5.setClickable( false );


        // The other tabs must be deactivated before pos is activated, because they share divider
        // images. For pos 2, deactivating tab 1 hides v1 and v2 and deactivating tab 3 hides v3
        // and v4, and then case 2 shows v2 and v3 again; the opposite order would leave them
        // hidden.
        for( int i= 0;i<6;++i ) {
            if( i != pos ) {
                deactivateButton( i );
            }
        }

        // A pos outside 0 to 5 matches no case, so every tab stays deactivated while pos is still
        // stored below.
        switch ( pos ) {
            case 0:
                hBot1.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                hTop1.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                v1.setVisibility( View.VISIBLE );
                stat1.setTextColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                break;
            case 1:
                hBot2.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                hTop2.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                v1.setVisibility( View.VISIBLE );
                v2.setVisibility( View.VISIBLE );
                stat2.setTextColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                break;
            case 2:
                hBot3.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                hTop3.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                v2.setVisibility( View.VISIBLE );
                v3.setVisibility( View.VISIBLE );
                stat3.setTextColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                break;
            case 3:
                hBot4.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                hTop4.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                v3.setVisibility( View.VISIBLE );
                v4.setVisibility( View.VISIBLE );
                stat4.setTextColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                break;
            case 4:
                hBot5.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                hTop5.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                v4.setVisibility( View.VISIBLE );
                v5.setVisibility( View.VISIBLE );
                stat5.setTextColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                break;
            case 5:
                hBot6.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                hTop6.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                v5.setVisibility( View.VISIBLE );
                stat6.setTextColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                break;
        }
        // Stored after the styling, so the requestData that follows in the click handlers reads
        // the new index.
        currentStat = pos;


        if( !retrievingAtTheMoment ) {
            stat1.setClickable( true );
            stat2.setClickable( true );
            stat3.setClickable( true );
            stat4.setClickable( true );
            stat5.setClickable( true );
        }
    }

    /**
     * The inverse of the active styling: the main color moves to the bottom bar, the top bar
     * becomes transparent, the tab's dividers are hidden, and the label takes the secondary text
     * color.
     */
    private void deactivateButton( int index ) {
        switch ( index ) {
            case 0:
                hBot1.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                hTop1.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                v1.setVisibility(View.INVISIBLE);
                stat1.setTextColor( GUIUtilFuncs.getTextColorSecondary( context, themeType ) );
                break;
            case 1:
                hBot2.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                hTop2.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                v1.setVisibility(View.INVISIBLE);
                v2.setVisibility(View.INVISIBLE);
                stat2.setTextColor( GUIUtilFuncs.getTextColorSecondary( context, themeType ) );
                break;
            case 2:
                hBot3.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                hTop3.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                v2.setVisibility(View.INVISIBLE);
                v3.setVisibility(View.INVISIBLE);
                stat3.setTextColor( GUIUtilFuncs.getTextColorSecondary( context, themeType ) );
                break;
            case 3:
                hBot4.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                hTop4.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                v3.setVisibility(View.INVISIBLE);
                v4.setVisibility(View.INVISIBLE);
                stat4.setTextColor( GUIUtilFuncs.getTextColorSecondary( context, themeType ) );
                break;
            case 4:
                hBot5.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                hTop5.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                v4.setVisibility(View.INVISIBLE);
                v5.setVisibility(View.INVISIBLE);
                stat5.setTextColor( GUIUtilFuncs.getTextColorSecondary( context, themeType ) );
                break;
            case 5:
                hBot6.setBackgroundColor( GUIUtilFuncs.getColorMain( context, themeType ) );
                hTop6.setBackgroundColor( UtilFuncs.getColorFromContext( context, android.R.color.transparent ) );
                v5.setVisibility(View.INVISIBLE);
                stat6.setTextColor( GUIUtilFuncs.getTextColorSecondary( context, themeType ) );
                break;
        }
    }

    /**
     * Configures the controls for the data's sport and, when haveSpecificItemToShow is set,
     * applies itemId once. Sport values outside the three cases still set buttonSetup but change
     * no view.
     */
    public void showButtons( LeLeViewData leLeViewData ) {
        buttonSetup = true;
        final int sport = leLeViewData.getSport();
        switch( sport ) {
            case ConstantsData.FOOTBALL:
                // In goals-only mode both segmented groups and the tabs are hidden, and the flag
                // is forced true so that updateView always shows the goal list.
                if( leLeViewData.getFootballLeaders().isShowGoalsOnly() ) {
                    allSegmentedLayout.setVisibility( View.VISIBLE );
                    goalsOnlyLayout.setVisibility( View.VISIBLE );
                    leaderCat1.setVisibility( View.GONE );
                    leaderCat2.setVisibility( View.GONE );
                    statChoicesLayout.setVisibility( View.GONE );

                    leaderCat1Choice1Checked = true;
                }
                else {
                    allSegmentedLayout.setVisibility( View.VISIBLE );
                    goalsOnlyLayout.setVisibility( View.GONE );
                    leaderCat1.setVisibility( View.VISIBLE );
                    leaderCat2.setVisibility( View.GONE );
                    statChoicesLayout.setVisibility( View.GONE );

                    // Restores only the group 1 choice, because football ignores group 2 and
                    // currentStat.
                    if( haveSpecificItemToShow ) {
                        haveSpecificItemToShow = false;

                        if( itemId[1] == 1 ) {
                            leaderCat1Choice1Checked = true;
                            leaderCat1Choice1.setChecked(true);
                            leaderCat1Choice2.setChecked(false);
                        }
                        else {
                            leaderCat1Choice1Checked = false;
                            leaderCat1Choice1.setChecked(false);
                            leaderCat1Choice2.setChecked(true);
                        }
                    }
                    else {
                        leaderCat1Choice1Checked = true;
                        leaderCat1Choice1.setChecked(true);
                    }
                    // The labels are set on every setup, whether or not a selection was restored.
                    leaderCat1Choice1.setText( context.getString(R.string.WO078).toUpperCase() );
                    leaderCat1Choice2.setText( context.getString(R.string.WO079).toUpperCase() );
                }

                break;
            case ConstantsData.BASKETBALL:
                allSegmentedLayout.setVisibility( View.GONE );
                statChoicesLayout.setVisibility( View.VISIBLE );

                stat1.setText( "PTS" );
                stat2.setText( "REB" );
                stat3.setText( "AST" );
                stat4.setText( "STL" );
                stat5.setText( "BLK" );
                stat6.setText( "3P" );

                // Only the restoring path calls updateLookOfThePressedStatField. The default path
                // just resets currentStat to 0 without restyling any tab.
                if( haveSpecificItemToShow ) {
                    haveSpecificItemToShow = false;
                    currentStat = itemId[0];
                    updateLookOfThePressedStatField( currentStat );
                }
                else {
                    currentStat = 0;
                }
                break;
            case ConstantsData.BASEBALL:
                allSegmentedLayout.setVisibility( View.VISIBLE );
                leaderCat1.setVisibility( View.VISIBLE );
                // The same two radio buttons that football labels from resources are relabelled
                // here as AL and NL, matching the AL and NL lists chosen in updateView.
                leaderCat1Choice1.setText( "AL" );
                leaderCat1Choice2.setText( "NL" );
                leaderCat2.setVisibility( View.VISIBLE );
                leaderCat2Choice1.setText( context.getString(R.string.WO107).toUpperCase() );
                leaderCat2Choice2.setText( context.getString(R.string.WO108).toUpperCase() );

                goalsOnlyLayout.setVisibility( View.GONE );
                statChoicesLayout.setVisibility( View.VISIBLE );

                // Restores both group flags and their radio states, then the tab, and finally
                // relabels the tabs to match the restored group 2 choice.
                if( haveSpecificItemToShow ) {
                    haveSpecificItemToShow = false;
                    if( itemId[1] == 1 ) {
                        leaderCat1Choice1Checked = true;
                        leaderCat1Choice1.setChecked(true);
                        leaderCat1Choice2.setChecked(false);
                    }
                    else {
                        leaderCat1Choice1Checked = false;
                        leaderCat1Choice1.setChecked(false);
                        leaderCat1Choice2.setChecked(true);
                    }
                    if( itemId[2] == 1 ) {
                        leaderCat2Choice1Checked = true;
                        leaderCat2Choice1.setChecked(true);
                        leaderCat2Choice2.setChecked(false);
                    }
                    else {
                        leaderCat2Choice1Checked = false;
                        leaderCat2Choice1.setChecked(false);
                        leaderCat2Choice2.setChecked(true);
                    }
                    currentStat = itemId[0];
                    updateLookOfThePressedStatField( currentStat );

                    if( leaderCat2Choice1Checked ) {
                        stat1.setText( "ERA" );
                        stat2.setText( "W" );
                        stat3.setText( "SO" );
                        stat4.setText( "SV" );
                        stat5.setText( "WHIP" );
                        stat6.setText( "IP" );
                    }
                    else {
                        stat1.setText( "AVG" );
                        stat2.setText( "HR" );
                        stat3.setText( "RBI" );
                        stat4.setText( "SB" );
                        stat5.setText( "R" );
                        stat6.setText( "OPS" );
                    }
                }
                else {
                    // With nothing to restore, baseball starts on AL with the first group 2 choice
                    // and tab 0, the same state as itemId's defaults, and no tab is restyled.
                    leaderCat1Choice1Checked = true;
                    leaderCat1Choice1.setChecked(true);
                    leaderCat2Choice1Checked = true;
                    leaderCat2Choice1.setChecked(true);
                    currentStat = 0;
                    stat1.setText( "ERA" );
                    stat2.setText( "W" );
                    stat3.setText( "SO" );
                    stat4.setText( "SV" );
                    stat5.setText( "WHIP" );
                    stat6.setText( "IP" );
                }


                break;
        }
    }

    /**
     * Called from outside the fragment. The value only takes effect on the next tab press, when
     * updateLookOfThePressedStatField decides whether to re-enable the tabs.
     */
    public void setRetrievingAtTheMoment(boolean retrievingAtTheMoment) {
        this.retrievingAtTheMoment = retrievingAtTheMoment;
    }
}
