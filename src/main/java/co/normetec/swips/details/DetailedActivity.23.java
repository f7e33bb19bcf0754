package co.normetec.swips.details;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import butterknife.BindView;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.domain.presenters.DetailedLeaguePresenter;
import co.normetec.domain.presenters.DetailedPersonalStatsPresenter;
import co.normetec.domain.presenters.DetailedPlayerPresenter;
import co.normetec.domain.presenters.DetailedTeamPresenter;
import co.normetec.domain.presenters.PlayerListOfATeamFromWebPresenter;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.nonmatch.playerStats.PlStCallParams;
import co.normetec.swips.details.nonmatch.playerStats.PlStFragHandler;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoCallParams;
import co.normetec.swips.details.nonmatch.teamRoster.TeRoFragHandler;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.views.MyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
    ReadyToWriteInterface, ClearPopupViewInterface, OnKeyboardVisibilityListener {

  @BindView(R.id.app_bar)
  AppBarLayout appBarLayout;
  @BindView(R.id.detailedActivityViewPager)
  MyViewPager detailedActivityViewPager;
  Handler mHandler;

  @Inject
  DetailedLeaguePresenter detailedLeaguePresenter;
  @Inject
  DetailedPersonalStatsPresenter detailedPersonalStatsPresenter;
  @Inject
  DetailedPlayerPresenter detailedPlayerPresenter;
  @Inject
  DetailedTeamPresenter detailedTeamPresenter;
  @Inject
  PlayerListOfATeamFromWebPresenter playerListOfATeamFromWebPresenter;
  @Inject
  SharedPreferences pref;
  @Inject
  RealmConfiguration realmConfiguration;
  @Inject
  RealmPlayerSimplePresenter realmPlayerSimplePresenter;
  @Inject
  RealmTeamSimplePresenter realmTeamSimplePresenter;

  String userAgent, id;
  public String appLang;
  String locale;
  boolean isNationalFoTeam = false;
  int mHeaderState = 1;
  public int infoSportType;
  int leagueId;
  public int infoId, leagueCategory;
  boolean teamPlayerInfoReceived;
  public boolean playersTeamInfoReceived;
  boolean retrievingPlayersTeamInfoAtTheMoment;
  public String category_cd;

  int videosFragmentIndex, forumFragmentIndex, standingsFragmentIndex;

  public Team team;
  public Player player;

  /**
   * Retries the header redraw with the offset and rate saved when the last attempt threw, so a
   * retry repeats the failed state rather than a newer one.
   */
  Runnable redrawIfFailed = new Runnable() {
    @Override
    public void run() {
      redrawAfterAppbarOnOffsetChanged(absoluteOffsetChangedRateToRedraw, absoluteOffsetToRedraw);
    }
  };

  int rosterFragmentIndex;
  TeRoFragHandler teRoFragHandler;

  /**
   * Reads the user agent and anonymous key from preferences on each call. Missing keys fall back
   * to the given defaults, and the key is sent as its decimal string.
   */
  public BaseCallParams<TeRoCallParams> getTeamRosterInitParams(boolean isRefresh) {
    return new BaseCallParams<>(
        pref.getString("userAgent", ""),
        String.valueOf(pref.getInt("AnonymousKey", 0)),
        locale,
        isRefresh,
        new TeRoCallParams(infoId, isNationalFoTeam, leagueCategory));
  }

  /**
   * Created lazily on first use with the field values current at that moment. Later changes to
   * appLang, locale or ids do not reach an existing handler.
   */
  public TeRoFragHandler getTeRoFragHandler() {
    if (teRoFragHandler == null)
      initTeRoFragHandler();
    return teRoFragHandler;
  }

  private void initTeRoFragHandler() {
    teRoFragHandler = new TeRoFragHandler(
        getInitialViewState(),
        realmConfiguration,
        this,
        appLang,
        userAgent,
        id,
        locale);

  }

  public void startRetrievingTeamRosterInfo() {
    if (realmTeamSimplePresenter != null) {
      if (team == null)
        team = realmTeamSimplePresenter
            .getRealmTeamSimpleByIdConverted(infoId, true, realm, appLang);

      // If the team is neither already set nor cached, nothing is requested and
      // teamPlayerInfoReceived keeps its old value.
      if (team != null) {
        // An index of -1 means there is no roster page, so the roster counts as received without a
        // web call.
        if (rosterFragmentIndex != -1) {
          teamPlayerInfoReceived = false;
          playerListOfATeamFromWebPresenter.attachView(teamPlayerShowInfoView);
          getDisposableManager().add(playerListOfATeamFromWebPresenter
              .getPlayerListByTeamIdFromWeb(team.getId(), userAgent, id, locale,
                  team.getIs_national(), team.getSport(), leagueCategory));
        } else {
          teamPlayerInfoReceived = true;
        }
      }
    }
  }

  int currentAppbarLayoutOffset = 0;

  /**
   * showLoadingLayout is not read. The progress layout is shown only when a new request starts.
   */
  public void startRetrievingPlayerInfo(final boolean showLoadingLayout) {
    if (realmPlayerSimplePresenter != null) {

      if (player == null)
        player = realmPlayerSimplePresenter
            .getRealmPlayerSimpleByIdConverted(infoId, true, realm, appLang);

      // Fallback player built from the activity's own fields, so later code always has a non-null
      // player with an id, category and sport.
      if (player == null) {
        player = new Player();
        player.setId(infoId);
        player.setLeagueCategory(leagueCategory);
        player.setSport(infoSportType);
      }

      // Guards against a second concurrent request. While the flag stays set, further calls do not
      // start a new fetch.
      if (!retrievingPlayersTeamInfoAtTheMoment) {
        playersTeamInfoReceived = false;
        retrievingPlayersTeamInfoAtTheMoment = true;

        showProgressLayout();

        detailedPlayerPresenter.attachView(showDetailedPlayerInfoFromWebView);
        getDisposableManager().add(detailedPlayerPresenter
            .getPlayerByASingleId(infoId, userAgent, id, locale, leagueId, false, category_cd));
      }
    }
  }

  int absoluteOffsetToRedraw = 0;
  float absoluteOffsetChangedRateToRedraw = 0f;

  PlStFragHandler plStFragHandler;

  public BaseCallParams<PlStCallParams> getPlayerStatInitParams(boolean isRefresh) {
    return new BaseCallParams<>(
        pref.getString("userAgent", ""),
        String.valueOf(pref.getInt("AnonymousKey", 0)),
        locale,
        isRefresh,
        new PlStCallParams(infoId, locale, category_cd));
  }

  public PlStFragHandler getPlStFragHandler() {
    if (plStFragHandler == null)
      initPlStFragHandler();
    return plStFragHandler;
  }

  private void initPlStFragHandler() {
    plStFragHandler = new PlStFragHandler(
        getInitialViewState(),
        realmConfiguration,
        this,
        appLang,
        userAgent,
        id,
        locale
    );

  }

  /**
   * Each call starts a new season stats request with no guard against one already running.
   */
  public void startRetrievingPlayerStatInfo() {
    if (detailedPersonalStatsPresenter != null) {
      showProgressLayout();
      detailedPersonalStatsPresenter.attachView(playerSeasonAndRecentStatsView);
      getDisposableManager().add(detailedPersonalStatsPresenter
          .getPersonalSeasonStats(infoId, userAgent, id, locale, category_cd));
    }
  }

  // Maps a tab position to its page, depending on info type (0 league, 1 team, 2 league/player, else match),
  // sport type and league category.
  private int pageNumber(int position, int infoType, int sportType, int category) {
    // Checks run in order and the first match wins, so a category that satisfies several
    // predicates takes the earliest layout. Reordering them changes which tabs appear.
    if (infoType == 0) {
      if (Utils.isOneOfTheFootballLeagueCategoriesWithFTTabDetailedPage(category)
          || Utils.isOneOfTheBasketballLeagueCategoriesWithFTTabDetailedPage(category)
          || Utils.isOneOfTheBaseballLeagueCategoriesWithFTTabDetailedPage(category)) {
        return leagueFootballFTPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWithFTNVTabDetailedPage(category)) {
        return leagueFootballFTNVPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWithIFTNVTabDetailedPage(category)) {
        return leagueOrPlayerPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabDetailedPage(category)
          || Utils.isOneOfTheFollowableFullBasketballLeagueCategories(category)) {
        return leagueFootball8Page(position);
      }
      if (Utils.isOneOfTheBaseballLeagueCategoriesWithIFTNVTabDetailedPage(category)) {
        return leagueBaseballIFTNVPage(position);
      }
      return leagueOrPlayerPage(position);
    }

    if (infoType == 1) {
      if (sportType == 23) {
        return fullFootball8TabTeamPage(position);
      }
      if (sportType == 26) {
        if (Utils.isAFollowableFullBaseballTeam(category)) {
          return fullBaseballTeamPage(position);
        }
        return regFootballBaseballTeamPage(position);
      }
      // Reached only for sport types other than 23 and 26. It also needs an open realm and a
      // cached team; otherwise the team falls through to the category checks.
      if (realm != null && !realm.isClosed()
          && realmTeamSimplePresenter.getRealmTeamSimpleById(infoId, realm) != null
          && realmTeamSimplePresenter.getRealmTeamSimpleById(infoId, realm).getIs_national() == 1) {
        return nationalFootballTeamPage(position);
      }
      if (Utils.isOneOfTheFootballLeagueCategoriesWith8TabTeamPage(category)) {
        return fullFootball8TabTeamPage(position);
      }
      return fullFootballBasketballTeamPage(position);
    }

    if (infoType == 2) {
      return leagueOrPlayerPage(position);
    }

    if (sportType == 23) {
      return fullBasketballMatchPage(position);
    }
    if (sportType == 26) {
      if (Utils.isAFullBaseballMatch(category)) {
        return fullBaseballMatchPage(position);
      }
      return regBaseballMatchPage(position);
    }
    if (Utils.isOneOfTheFootballLeagueCategoriesWith8MatchPages(category)) {
      return fullFootballMatchPage(position);
    }
    return regFootballMatchPage(position);
  }

  @Subscribe
  public void startViewPagerMoveEvent(ViewPagerMoveEvent viewPagerMoveEvent) {
    // A code only moves the pager when its page exists (index >= 0). Otherwise the event is
    // ignored.
    if (viewPagerMoveEvent.getFragmentIndex() == 105) {
      if (videosFragmentIndex >= 0) {
        detailedActivityViewPager.setCurrentItem(videosFragmentIndex);
        return;
      }
    }

    if (viewPagerMoveEvent.getFragmentIndex() == 108) {
      if (forumFragmentIndex >= 0) {
        detailedActivityViewPager.setCurrentItem(forumFragmentIndex);
        return;
      }
    }

    if (viewPagerMoveEvent.getFragmentIndex() == 109) {
      if (standingsFragmentIndex >= 0) {
        detailedActivityViewPager.setCurrentItem(standingsFragmentIndex);
        return;
      }
    }
  }

  @Subscribe
  public void startDetailedActivity(StartDetailedActivityEvent startDetailedActivityEvent) {
    // A refresh opens a new instance of this screen with the event's parameters and request code
    // 987. A non-refresh reloads data in place.
    if (startDetailedActivityEvent.isThisRefresh()) {

      Intent detailedActivityIntent = new Intent(this, DetailedActivity.class);
      detailedActivityIntent
          .putExtra("infoType", startDetailedActivityEvent.getInfoType());
      detailedActivityIntent
          .putExtra("sportType", startDetailedActivityEvent.getSportType());
      detailedActivityIntent.putExtra("infoId", startDetailedActivityEvent.getInfoId());
      detailedActivityIntent.putExtra("category_cd", startDetailedActivityEvent.getCategory_cd());
      detailedActivityIntent
          .putExtra("leagueCategory", startDetailedActivityEvent.getLeagueCategory());
      detailedActivityIntent.putExtra("pageNum", startDetailedActivityEvent.getPageNum());

      try {

        // Viewed ads are cleared only after they were serialized into the intent. If that fails,
        // an empty list "[]" is sent and the viewed ads are kept.
        String adString = adParamsInString();
        detailedActivityIntent.putExtra("ad", adString);
        getAdsViewed().clear();

      } catch (Exception e) {
        detailedActivityIntent
            .putExtra("ad", "[]");
      }

      // Added last, so bundle entries override any extra above with the same key.
      if (startDetailedActivityEvent.getBundle() != null) {
        detailedActivityIntent.putExtras(startDetailedActivityEvent.getBundle());
      }

      startActivityForResult(detailedActivityIntent, 987);
    } else {

      // Only info types 0, 1 and 2 trigger a reload. Type 5 and any other value do nothing.
      if (startDetailedActivityEvent.getInfoType() != 5) {
        if (startDetailedActivityEvent.getInfoType() == 2) {

          showProgressLayout();
          detailedPlayerPresenter.attachView(showDetailedPlayerInfoFromWebView);
          getDisposableManager().add(detailedPlayerPresenter
              .getPlayerByASingleId(infoId, userAgent, id, locale, leagueId, false, category_cd));

        } else if (startDetailedActivityEvent.getInfoType() == 1) {

          showProgressLayout();
          detailedTeamPresenter.attachView(showDetailedTeamInfoFromWebView);
          getDisposableManager().add(detailedTeamPresenter
              .getTeamByASingleId(infoId, userAgent, id, locale)
          );

        } else if (startDetailedActivityEvent.getInfoType() == 0) {
          showProgressLayout();
          detailedLeaguePresenter.attachView(showDetailedLeagueInfoFromWebView);
          getDisposableManager().add(detailedLeaguePresenter
              .getLeagueByASingleId(infoId, userAgent, id, locale, leagueId, false));
        }
      }
    }
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    // The signed offset is kept, since it is zero or negative while collapsing. Only the magnitude
    // is used for drawing.
    currentAppbarLayoutOffset = verticalOffset;
    verticalOffset = Math.abs(verticalOffset);

    // For example, an offset of -150 with a scroll range of 300 gives a rate of 0.5. A range of 0
    // makes this float division yield NaN or Infinity rather than throw.
    float changedRate = (float) verticalOffset / appBarLayout.getTotalScrollRange();

    redrawAfterAppbarOnOffsetChanged(changedRate, verticalOffset);
  }

  public int getHeaderState() {
    try {
      return mHeaderState;
    } catch (Exception e) {
      return 0;
    }
  }

  public void setHeaderState(int mHeaderState) {
    this.mHeaderState = mHeaderState;
  }

  /**
   * Called on every app bar offset change and by the delayed retry. Any exception is caught and
   * the redraw is scheduled again 300 ms later with the same values.
   */
  public void redrawAfterAppbarOnOffsetChanged(float changedRate, int verticalOffset) {
    try {
      // Header state is tracked only when a forum page exists: 1 when fully expanded (offset 0), 0
      // when fully collapsed, 2 anywhere in between.
      if (forumFragmentIndex != -1) {
        if (verticalOffset == 0) {
          setHeaderState(1);
        } else if (verticalOffset == appBarLayout.getTotalScrollRange()) {
          setHeaderState(0);
        } else {
          setHeaderState(2);
        }
      }

      // Drops any pending retry before redrawing, so an older retry cannot run after this newer
      // offset.
      if (mHandler != null)
      {
        mHandler.removeCallbacks(redrawIfFailed);
      }

      redrawMatchHeaderOnAppbarOffsetChanged(changedRate);

    } catch (Exception e) {

      // Retry later with the same values if the header could not be redrawn yet
      absoluteOffsetChangedRateToRedraw = changedRate;
      absoluteOffsetToRedraw = verticalOffset;
      if (mHandler != null)
        mHandler.postDelayed(redrawIfFailed, 300L);

    }

  }

}
