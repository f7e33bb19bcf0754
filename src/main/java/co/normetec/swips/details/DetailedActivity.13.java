package co.normetec.swips.details;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.presenters.MatchesByIdPresenter;
import co.normetec.domain.presenters.VideoListPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.main.scores.ScoresMemento;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class DetailedActivity extends BaseActivity
        implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface,
        OnKeyboardVisibilityListener {

    Fragment[] myFragments;
    public int infoType;
    boolean isFilterOpen;
    ScoresMemento scoresMemento;
    int scheduleFragmentIndex, transferFragmentIndex;
    boolean scoresCalledBefore;
    String userAgent;
    String locale;
    String id;

    @Inject
    Context context;
    @Inject
    @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject
    SharedPreferences pref;
    public String appLang;
    TextView choiceOfficial, choiceBid, choiceAgreed, choiceRumor;
    ImageView choiceOfficialButton, choiceBidButton, choiceAgreedButton, choiceRumorButton;
    RelativeLayout choice_official_layout, choice_agreed_layout, choice_bid_layout, choice_rumor_layout;

    boolean isChoiceOfficialShowing, isChoiceBidShowing, isChoiceRumorShowing, isChoiceAgreedShowing;

    TextView date;
    @BindView(R.id.detailedActivityViewPager)
    MyViewPager detailedActivityViewPager;
    boolean enteredFromPush;
    public Match match;
    @Inject
    MatchesByIdPresenter matchesByIdPresenter;
    private ConstraintLayout rootLayout;
    int themeType;
    boolean videoCalledBefore;
    @Inject
    VideoListPresenter videoListPresenter;
    NvMemento videoMemento;
    int videosFragmentIndex;


    /**
     * Builds a full-screen popup with the four transfer filter rows (official, agreed, bid,
     * rumor). For type 8 the rows start from the saved "transferPref"; for other types they keep
     * the flags left from the last popup. Dismissing the popup hands the result to
     * dismissCheckBox(type).
     */
    public void populateFilterCheckBoxes(final int type) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popup = inflater.inflate(R.layout.popup_activity_detail_transfer_filter, null, false);

        RelativeLayout restOfTheChoicePopupView = (RelativeLayout) popup.findViewById(R.id.restOfTheChoicePopupView);
        CardView choices = (CardView) popup.findViewById(R.id.choices);

        // Consume touches on the card so they don't reach the dismissing background
        choices.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        choice_official_layout = (RelativeLayout) popup.findViewById(R.id.choice_official_layout);
        choice_agreed_layout = (RelativeLayout) popup.findViewById(R.id.choice_agreed_layout);
        choice_bid_layout = (RelativeLayout) popup.findViewById(R.id.choice_bid_layout);
        choice_rumor_layout = (RelativeLayout) popup.findViewById(R.id.choice_rumor_layout);
        choiceOfficialButton = (ImageView) popup.findViewById(R.id.choice_official_button);
        choiceAgreedButton = (ImageView) popup.findViewById(R.id.choice_agreed_button);
        choiceBidButton = (ImageView) popup.findViewById(R.id.choice_bid_button);
        choiceRumorButton = (ImageView) popup.findViewById(R.id.choice_rumor_button);
        choiceOfficial = (TextView) popup.findViewById(R.id.choice_official);
        choiceAgreed = (TextView) popup.findViewById(R.id.choice_agreed);
        choiceBid = (TextView) popup.findViewById(R.id.choice_bid);
        choiceRumor = (TextView) popup.findViewById(R.id.choice_rumor);

        choiceOfficial.setTypeface(robotoRegular);
        choiceAgreed.setTypeface(robotoRegular);
        choiceBid.setTypeface(robotoRegular);
        choiceRumor.setTypeface(robotoRegular);

        Float density = UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay());
        RelativeLayout.LayoutParams choicesParams;
        // appLang must be non-null here. These three languages get a wider card (125dp instead of
        // 105dp). At density 2.0 that is 250px against 210px.
        if (appLang.equals("id") || appLang.equals("vi") || appLang.equals("pt")) {
            choicesParams = new RelativeLayout.LayoutParams((int) (density * 125), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            choicesParams = new RelativeLayout.LayoutParams((int) (density * 105), RelativeLayout.LayoutParams.WRAP_CONTENT);
        }

        choicesParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        choicesParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The top margin depends on the API level: 114dp from M upward and 138dp below it. At
        // density 3.0 that is 342px against 414px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            choicesParams.setMargins(0, (int) (114 * density), (int) (10 * density), 0);
        } else {
            choicesParams.setMargins(0, (int) (138 * density), (int) (10 * density), 0);
        }

        choices.setLayoutParams(choicesParams);


        final PopupWindow transferFiltercheckBoxes = new PopupWindow(context);
        transferFiltercheckBoxes.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        transferFiltercheckBoxes.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);

        // The popup covers the whole screen, so no touch falls outside it. Dismissal comes only
        // from the click on restOfTheChoicePopupView or from other calls to dismiss().
        transferFiltercheckBoxes.setOutsideTouchable(false);
        transferFiltercheckBoxes.setBackgroundDrawable(null);

        transferFiltercheckBoxes.setContentView(popup);

        transferFiltercheckBoxes.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0);

        choice_official_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negated flag is drawn first and stored second, so the row's look and its
                // flag stay in step. Swapping these two lines would invert the check mark.
                checkTransferChoices(choiceOfficial, choiceOfficialButton, !isChoiceOfficialShowing);
                isChoiceOfficialShowing = !isChoiceOfficialShowing;
            }
        });

        choice_bid_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTransferChoices(choiceBid, choiceBidButton, !isChoiceBidShowing);
                isChoiceBidShowing = !isChoiceBidShowing;
            }
        });
        choice_agreed_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTransferChoices(choiceAgreed, choiceAgreedButton, !isChoiceAgreedShowing);
                isChoiceAgreedShowing = !isChoiceAgreedShowing;
            }
        });
        choice_rumor_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTransferChoices(choiceRumor, choiceRumorButton, !isChoiceRumorShowing);
                isChoiceRumorShowing = !isChoiceRumorShowing;
            }
        });



        restOfTheChoicePopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferFiltercheckBoxes.dismiss();
            }
        });


        choiceOfficial.setText(getString(R.string.WO345));
        choiceAgreed.setText(getString(R.string.WO383));
        choiceBid.setText(getString(R.string.WO382));
        choiceRumor.setText(getString(R.string.WO344));

        // "1111" is the default, with every category checked.
        if (type == 8) {
            setChecked(pref.getString("transferPref", "1111"));
        }


        transferFiltercheckBoxes.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                                          @Override
                                                          public void onDismiss() {
                                                              dismissCheckBox(type);
                                                          }
                                                      }
        );

        // Set only after the popup is shown. dismissCheckBox clears it again.
        isFilterOpen = true;

    }

    public void checkTransferChoices(TextView choice, ImageView button, boolean set) {
        if (set) {
            choice.setTextColor(GUIUtilFuncs.getTextColorPrimary(context, themeType));
            button.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, R.drawable.filter_check));
        } else {
            choice.setTextColor(GUIUtilFuncs.getTextColorSecondary(context, themeType));
            button.setImageDrawable(null);
        }
    }

    /**
     * Encodes the flags as four '0'/'1' characters in the fixed order official, agreed, bid,
     * rumor. For example, official and rumor checked gives "1001". setChecked reads the same
     * positions, so the two orders must match.
     */
    public String getChecked() {

        String checkedString = "";
        if (isChoiceOfficialShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }
        if (isChoiceAgreedShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }
        if (isChoiceBidShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }
        if (isChoiceRumorShowing) {
            checkedString += "1";
        } else {
            checkedString += "0";
        }

        return checkedString;
    }


    /**
     * Needs at least four characters, or charAt throws StringIndexOutOfBoundsException. Any
     * character other than '0' counts as checked. Each flag is stored before its row is redrawn.
     */
    public void setChecked(String checked) {

        isChoiceOfficialShowing = checked.charAt(0) == '0' ? false : true;
        checkTransferChoices(choiceOfficial, choiceOfficialButton, isChoiceOfficialShowing);

        isChoiceAgreedShowing = checked.charAt(1) == '0' ? false : true;
        checkTransferChoices(choiceAgreed, choiceAgreedButton, isChoiceAgreedShowing);

        isChoiceBidShowing = checked.charAt(2) == '0' ? false : true;
        checkTransferChoices(choiceBid, choiceBidButton, isChoiceBidShowing);

        isChoiceRumorShowing = checked.charAt(3) == '0' ? false : true;
        checkTransferChoices(choiceRumor, choiceRumorButton, isChoiceRumorShowing);
    }

    /**
     * Preferences are written and the transfer list reloaded only when the selection changed.
     * changeInTransferItems runs on every type-8 dismissal, changed or not.
     */
    public void dismissCheckBox(int type) {
        String newPrefChecked = getChecked();
        if (type == 8) {
            String existingPrefChecked = pref.getString("transferPref", "1111");

            if (!newPrefChecked.equals(existingPrefChecked)) {
                pref.edit().putString("transferPref", newPrefChecked).apply();
                updateTransferPrefOfFeedCareTakerOfCertainInfoType(type, newPrefChecked);
            }
            changeInTransferItems(existingPrefChecked, newPrefChecked);
        }

        isFilterOpen = false;

    }

    /**
     * Guards the index against both ends of myFragments. Clears the transfer list, then reloads it
     * as a refresh from the start (offset -2).
     */
    public void updateTransferPrefOfFeedCareTakerOfCertainInfoType(int type, String checked) {
        if (myFragments != null && myFragments.length > transferFragmentIndex && transferFragmentIndex >= 0) {
            if (myFragments[transferFragmentIndex] instanceof TransferFragment) {
                if (type == 8) {
                    ((TransferFragment) myFragments[transferFragmentIndex]).removeEverything();
                    downloadTransfer(transferFragmentIndex, true, -2);
                }
            }
        }
    }

    /**
     * Combines each of the four old/new character pairs, then appends "0". The result is always
     * five characters. Both inputs need at least four characters.
     */
    private String changeInTransferItems(String existingPrefChecked, String newPrefChecked) {
        String newCheckArray = "";
        for (int i = 0; i < 4; i++) {
            newCheckArray += changeInEachItem(existingPrefChecked.charAt(i), newPrefChecked.charAt(i));
        }

        newCheckArray += "0";
        return newCheckArray;
    }


    /**
     * scheduleFragmentIndex -1 means there is no scores page. Only that value is checked, not the
     * upper bound of myFragments.
     */
    public boolean isScoresFragmentReady() {
        return myFragments != null
                && scheduleFragmentIndex != -1
                && myFragments[scheduleFragmentIndex] != null
                && myFragments[scheduleFragmentIndex].isResumed();
    }

    public boolean isScoresMementoReady() {
        return scoresMemento != null;
    }

    /**
     * A refresh clears both end-of-list flags so paging can resume in either direction. An empty
     * cache also forces a download. Otherwise the cached list is redrawn as an initial load
     * (offset -2).
     */
    public void showSavedScoresOrDownloadMore(boolean isRefresh) {
        if (!isScoresMementoReady())
            return;
        if (isRefresh) {
            scoresMemento.setNoMorePastElements(false);
            scoresMemento.setNoMoreFutureElements(false);
        }
        if (isRefresh || scoresMemento.getAllLeagueMatchesAndAds().isEmpty()) {
            downloadScores(true, -2, false);
        } else {
            drawFixturesElements(false, scoresMemento.getAllLeagueMatchesAndAds(), -2);
        }
    }

    /**
     * offsetVal -1 pages toward earlier matches, anchored at the first cached match time. Other
     * non-today values page forward from the last one. isRetrievingNormalFeedItems stops
     * overlapping requests and is set to true before the request goes out.
     */
    public void downloadScores(boolean today, int offsetVal, boolean noAnimate) {
        if (!isScoresMementoReady())
            return;
        if (!scoresMemento.isRetrievingNormalFeedItems()) {


            // The old list is cleared before a today reload, so new items are not appended to
            // stale ones.
            if (today && isScoresFragmentReady()) {
                try {
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).makeTodayButtonInvisibleAndSetAbsYToZero();
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).removeEverything();
                } catch (Exception e) {
                    Timber.e(e);
                    Crashlytics.logException(e);
                }
            }
            scoresMemento.setRetrievingNormalFeedItems(true);
            String timeString = "";
            if (today) {
                // Index 0 is the start of the current local day, expressed in UTC.
                String[] startingAndEnding = DomainUtils.getStartAndEndLocalTimeInUTC2();
                timeString = startingAndEnding[0];
            } else {
                if (offsetVal == -1) {
                    timeString = scoresMemento.getFirstLeagueMatchTime(false);
                } else {
                    timeString = scoresMemento.getLastLeagueMatchTime(false);
                }
            }

            showProgressLayout();

            matchesByIdPresenter.attachView(scoresShowInfoView);
            getDisposableManager().add(matchesByIdPresenter
                    .showMatchesById(scoresMemento.getUserPrefIds(),
                            scoresMemento.getMatchPrefs(),
                            userAgent,
                            id,
                            locale,
                            false,
                            timeString,
                            DateUtilFuncs.getTimeZone(),
                            0,
                            "",
                            offsetVal,
                            infoType,
                            today,
                            scheduleFragmentIndex
                            , false
                            , false
                            , getAdType(0)));
        } else if (isScoresFragmentReady()) {
            // A request is already running, so the fragment stops waiting in the requested
            // direction: true for past (-1), false for future (1).
            try {
                if (offsetVal == -1) {
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).endWaiting(true);
                } else if (offsetVal == 1) {
                    ((ScoresFragment) myFragments[scheduleFragmentIndex]).endWaiting(false);
                }
            } catch (Exception e) {
                Timber.e(e);
                Crashlytics.logException(e);
            }
        }


    }


    private void removeAllLoadingScreens() {
        removeProgressLayoutOnlyRightAway();

    }

    /**
     * With refresh and offset -2, the list is loaded into the fragment for the first time. Other
     * offsets append a page. Without refresh, the cached memento list is used.
     */
    public void drawFixturesElements(boolean refresh, List<VaryingInfo> validItems, int offset) {
        if (detailedActivityViewPager != null && isScoresFragmentReady()) {
            ScoresFragment scoesFrag = (ScoresFragment) myFragments[scheduleFragmentIndex];
            if (refresh) {
                if (offset == -2) {
                    int push_id = 0;
                    // push_id is computed only on the first scores load opened from a push with
                    // pageNum 106. That load must have both past and future items. In every other
                    // case it stays 0.
                    if (enteredFromPush && !scoresCalledBefore && getIntent().getIntExtra("pageNum", 0) == 106
                            && scoresMemento.getNumPastElementsAndAds() > 0 && scoresMemento.getNumFutureElementsAndAds() > 0) {

                        String pushId = getIntent().getStringExtra("pushId");
                        // Branches on the last character of the pushId extra. A missing extra
                        // would throw here.
                        if (pushId.substring(pushId.length() - 1).equals("0")) {
                            Match pastMatch = lastMatchInLeagueMatches(((LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds() - 1)));
                            String pastMatchTime = null;
                            if (pastMatch != null) {
                                pastMatchTime = pastMatch.getStartdate();
                            }
                            LeagueMatch futureLeagueMatch = (LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds());
                            String future_match_time = null;
                            Match futureMatch;
                            for (int i = 0; i < futureLeagueMatch.getMatches().size(); i++) {
                                futureMatch = futureLeagueMatch.getMatches().get(i);
                                if (futureMatch != null && futureMatch.getStatus_type() != null
                                        && futureMatch.getStatus_type().equals("finished"))
                                {future_match_time = futureMatch.getStartdate();}
                            }
                            // push_id becomes 1 in two cases. One: no match in the first future
                            // group is "finished". Two: the last finished one started less than
                            // 12h (43,200,000 ms) after the last past match. The loop keeps the
                            // last match with that status, not the first.
                            if (future_match_time == null || (pastMatchTime != null &&
                                    DomainUtils.getDateFromUTCTimeString(future_match_time).getTime() -
                                            DomainUtils.getDateFromUTCTimeString(pastMatchTime).getTime() < 12 * 60 * 60 * 1000)) {
                                push_id = 1;
                            }


                        } else {
                            try {
                                Match futureMatch;
                                LeagueMatch futureLeagueMatch = (LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds());
                                String future_match_time = null;
                                for (int i = 0; i < futureLeagueMatch.getMatches().size(); i++) {
                                    futureMatch = futureLeagueMatch.getMatches().get(i);
                                    // A match counts as upcoming when it is "notstarted" or
                                    // "inprogress" and its status is not 5.
                                    if (futureMatch != null && futureMatch.getStatus_type() != null
                                            && (futureMatch.getStatus_type().equals("notstarted") || futureMatch.getStatus_type().equals("inprogress"))
                                            && (futureMatch.getStatus() != 5)) {
                                        future_match_time = futureMatch.getStartdate();
                                    }
                                }
                                Match pastMatch = lastMatchInLeagueMatches((LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds()));
                                String pastMatchTime = pastMatch.getStartdate();
                                String nextMatchTime = null;
                                // get() throws if the list ends at this index. The catch below
                                // then falls back to push_id 0.
                                if (validItems.get(scoresMemento.getNumPastElementsAndAds() + 1) != null) {
                                    nextMatchTime = ithMatchInLeagueMatches(
                                            ((LeagueMatch) validItems.get(scoresMemento.getNumPastElementsAndAds() + 1)), 0).getStartdate();
                                }
                                // push_id becomes 2 when no upcoming match is in the group and the
                                // next group starts less than 48h (172,800,000 ms) after
                                // pastMatchTime.
                                if (future_match_time == null &&
                                        DomainUtils.getDateFromUTCTimeString(nextMatchTime).getTime() -
                                                DomainUtils.getDateFromUTCTimeString(pastMatchTime).getTime() < 48 * 60 * 60 * 1000) {
                                    push_id = 2;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                Timber.e(e);
                                push_id = 0;
                            }
                        }
                    }
                    scoesFrag.saveLeagueMatchesForTheFirstTime(validItems, scoresMemento.getNumPastElementsAndAds(),
                            scoresMemento.getNumFutureElementsAndAds(), scoresMemento.getNumPastElementsAndAds(),
                            push_id, true, null);
                    scoresCalledBefore = true;
                } else {
                    // Page size is credited to the past side for offset -1 and to the future side
                    // for any other offset.
                    int addedInPast = 0;
                    int addedInFuture = 0;
                    if (offset == -1) {
                        addedInPast = validItems.size();
                    } else {
                        addedInFuture = validItems.size();
                    }
                    try {
                        scoesFrag.saveMoreLeagueMatches(validItems, scoresMemento.isNoMorePastElements(),
                                scoresMemento.isNoMoreFutureElements(), refresh, offset, addedInPast, addedInFuture, false);
                    } catch (Exception e) {
                        Timber.e(e);
                        Crashlytics.logException(e);
                    }
                }

            } else {
                // The fragment is refilled from the memento only when its item count differs from
                // the given list.
                if (validItems.size() != scoesFrag.getAllOriginal().size()) {
                    scoesFrag.saveLeagueMatchesForTheFirstTime(scoresMemento.getAllLeagueMatchesAndAds(), scoresMemento.getNumPastElementsAndAds(),
                            scoresMemento.getNumFutureElementsAndAds(), scoresMemento.getNumPastElementsAndAds(),
                            0, true, null);
                }
            }
        }

    }

    /**
     * Returns null for a null group. The helpers below also return null for an empty list or an
     * index out of range.
     */
    private List<Match> matchesInLeagueMatch(LeagueMatch competitionGroup) {
        if (competitionGroup != null) {
            return competitionGroup.getMatches();
        }
        return null;
    }

    private Match ithMatchInLeagueMatches(LeagueMatch cg, int i) {
        List<Match> matches = matchesInLeagueMatch(cg);
        if (matches != null && matches.size() > i) {
            return matches.get(i);
        }
        return null;
    }

    private Match lastMatchInLeagueMatches(LeagueMatch cg) {
        List<Match> matches = matchesInLeagueMatch(cg);
        if (matches != null && !matches.isEmpty()) {
            return matches.get(matches.size() - 1);
        }
        return null;
    }


    public boolean isVideoFragmentReady() {
        return myFragments != null
                && videosFragmentIndex != -1
                && myFragments[videosFragmentIndex] != null
                && myFragments[videosFragmentIndex].isResumed();

    }

    public boolean isVideoMementoReady() {
        return videoMemento != null;
    }

    /**
     * Redraws from the cache unless this is a refresh, the cache is empty, or its size differs
     * from the fragment's item count. In those cases it reloads from the start. Offset -1 fetches
     * an older page instead of redrawing.
     */
    public void showSavedVideosOrDownloadMore(int fragmentIndex, boolean refresh, int offset) {
        if (!isVideoMementoReady() || !isVideoFragmentReady())
            return;

        if (refresh || videoMemento.getSavedVaryingInfo().isEmpty() ||
                videoMemento.getSavedVaryingInfo().size() != ((NvFrag) myFragments[fragmentIndex]).getValidItemCount()) {
            downloadVideo(fragmentIndex, true, -2);
        } else {
            if (offset == -1) {
                downloadVideo(fragmentIndex, false, offset);
            } else {
                Date now = new Date();
                Date last_downloaded_date = DomainUtils.getDateFromUTCTimeString(videoMemento.getLastRefreshedTime());
                Timber.d("timeDiff" + (now.getTime() - last_downloaded_date.getTime()));
                // Draws into videosFragmentIndex, while the count check above uses fragmentIndex.
                drawVideoElements(videosFragmentIndex, false, videoMemento.getSavedVaryingInfo(), -2, null);
            }
        }
    }

    /**
     * A refresh clears both the fragment and the memento and anchors the request at the current
     * time. Paging continues from the memento's last feed time.
     */
    public void downloadVideo(final int fragmentIndex, boolean refresh, int offset) {
        if (isVideoMementoReady()) {
            if (isVideoFragmentReady() && refresh) {
                ((NvFrag) myFragments[fragmentIndex]).removeEverything();
                videoMemento.removeAllPreviouslySavedVaryingInfo();
            }
            videoListPresenter.attachView(videosShowInfoView);
            String lastFeedTime = "";
            if (refresh) {
                lastFeedTime = DomainUtils.getUTCTimeStringFromDate(new Date());
            } else {
                lastFeedTime = videoMemento.getLastFeedTime();
            }
            int sort = 0;
            // infoType 5 requests sort order 1. All other types use 0.
            if (infoType == 5) {
                sort = 1;
            }
            int content = 0;
            // The push "content" extra is sent only for a push-opened video page (pageNum 105)
            // before videoCalledBefore is set.
            if (!videoCalledBefore && enteredFromPush
                    && getIntent().getIntExtra("pageNum", 0) == 105) {
                content = getIntent().getIntExtra("content", 0);
            }

            showProgressLayout();

            // Marked before the request is added, so the state is set by the time a response can
            // arrive.
            videoMemento.setRetrievingAtTheMoment(true);

            // The pair's first element is passed as the platform name and its second as the user
            // id.
            Pair<String, String> auth = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            getDisposableManager().add(videoListPresenter
                    .getVideoList(videoMemento.getUserPrefIds(),
                            videoMemento.getMatchIds(),
                            userAgent,
                            id,
                            locale,
                            true,
                            videoMemento.getUserPrefInfoType(),
                            lastFeedTime,
                            DateUtilFuncs.getTimeZone(),
                            sort, content, fragmentIndex, offset, auth.first, auth.second));
        }
    }

}
