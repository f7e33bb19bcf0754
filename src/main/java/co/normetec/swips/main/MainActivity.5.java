package co.normetec.swips.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import co.normetec.domain.entities.HotEvent;
import co.normetec.domain.views.BaseView;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.main.feeds.FeedsFragment;
import co.normetec.swips.main.leftNav.MainLeftNavRecyclerViewAdapter;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.scores.ScoresFragment;
import co.normetec.swips.setting.viewAllFollowings.ViewAllFollowingsRecyclerViewAdapter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.MyNavigationDrawer;
import co.normetec.swips.views.MyViewPager;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Bus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

/**
 * Main screen: a tab bar over a view pager, a left navigation drawer and a right drawer of
 * followings. It reacts to widget launches and saves its tab selection across recreation.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, BaseView, GoogleApiClient.OnConnectionFailedListener,
		ReadyToWriteInterface, ClearPopupViewInterface {

	@Inject
	@Named("RobotoBold")
	Typeface robotoBold;
	@Inject
	@Named("RobotoMedium")
	Typeface robotoMedium;
	@Inject
	@Named("RobotoRegular")
	Typeface robotoRegular;
	int colorMain;
	int colorInactiveTabBarText;

	MainLeftNavRecyclerViewAdapter mainLeftNavRecyclerViewAdapter;
	ViewAllFollowingsRecyclerViewAdapter rightNavRecyclerViewAdapter;

	String likeFailedString[];
	String dislikeFailedString[];

	@Inject
	SharedPreferences pref;
	Bus bus;
	@Inject
	Context context;

	Unbinder unbinder;
	String appLang;

	@BindView(R.id.mainActivityViewPager)
	MyViewPager mainActivityViewPager;
	@BindView(R.id.drawer_layout)
	MyNavigationDrawer drawer;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.leftNav)
	RelativeLayout leftNavLayout;
	@BindView(R.id.leftNavContainer)
	RelativeLayout leftNavContainer;
	@BindView(R.id.openLeftNavImg)
	ImageView openLeftNavImg;
	@BindView(R.id.openFeedImg)
	ImageView openFeedImg;
	@BindView(R.id.leftNavRecyclerView)
	RecyclerView leftNavRecyclerView;
	@BindView(R.id.leftNavHeaderLineDivider)
	ImageView leftNavHeaderLineDivider;
	@BindView(R.id.leftNavFooterLineDivider)
	ImageView leftNavFooterLineDivider;
	@BindView(R.id.left_feedback)
	ImageView leftFeedback;
	@BindView(R.id.left_search)
	ImageView leftSearch;
	@BindView(R.id.left_setting)
	ImageView leftSetting;
	@BindView(R.id.name)
	TextView name;
	Drawable drawableTabbarMyFeedOn;
	Drawable drawableTabbarMyFeedOff;
	Drawable drawableTabbarScoreOn;
	Drawable drawableTabbarScoreOff;
	Drawable drawableTabbarNewsOn;
	Drawable drawableTabbarNewsOff;
	Drawable drawableTabbarVideoOn;
	Drawable drawableTabbarVideoOff;
	Drawable drawableTabbarFanzoneOn;
	Drawable drawableTabbarFanzoneOff;
	@BindView(R.id.tabBarLayout)
	LinearLayout tabBarLayout;
	@BindView(R.id.tabBarFeedsText)
	TextView tabBarFeedsText;
	@BindView(R.id.tabBarFixturesText)
	TextView tabBarFixturesText;
	@BindView(R.id.tabBarNewsText)
	TextView tabBarNewsText;
	@BindView(R.id.tabBarVodsText)
	TextView tabBarVodsText;
	@BindView(R.id.tabBarBoardText)
	TextView tabBarBoardText;
	@BindView(R.id.tabBarBoardLayout)
	RelativeLayout tabBarBoardLayout;
	@BindView(R.id.rightNav)
	RelativeLayout navView2;
	@BindView(R.id.rightNavRecyclerView)
	RecyclerView rightMenus;
	@BindView(R.id.rightNavHeader)
	TextView rightNavHeading;
	List<FeedsFragment> myFeedFragments;
	ScoresFragment[] scoresFragments;
	NvFrag[] newsFragments;
	NvFrag[] videosFragments;

	boolean resumedJustNow;
	boolean mainLanguageUpdated;
	boolean justClosedTheOtherDrawer;

	String country;
	int spinnerIndex;
	int fragmentIndex;
	int themeType;
	int imageUsageLevel;
	int feedEntityId;
	String tabNames[];
	boolean jumpedDirectlyToAFeedTab;
	boolean excludeImage;
	boolean fragmentBecameVisibleCalledAlready;
	int fromWidgetSpinnerIndex;
	boolean enteredFromWidget;
	Intent createIntent;
	List<HotEvent> hotEventList;


	/**
	 * Missing "hot_events" parses as "[]", an empty list. Any parse failure also falls back to an
	 * empty list rather than leaving the field unset.
	 */
	private void initHotEventList() {
		try {
			Gson gson = new GsonBuilder().create();

			Type listType = new TypeToken<List<HotEvent>>() {}.getType();
			String hot_events_string = pref.getString("hot_events", "[]");
			hotEventList = gson.fromJson(hot_events_string, listType);
		} catch (Exception e) {
			hotEventList = new ArrayList<>();
		}
	}


	private void initViews() {

		// The layout must be inflated before ButterKnife.bind; every @BindView field stays null
		// until this pair has run.
		setContentView(R.layout.activity_main);
		unbinder = ButterKnife.bind(this);

		name.setTypeface(robotoRegular);


		// The left drawer's outer layout spans the whole display width, while its visible
		// container below is limited to 80%.
		ViewGroup.LayoutParams params0 = leftNavLayout.getLayoutParams();
		params0.width = (int) UtilFuncs.getDisplayWidth(getWindowManager().getDefaultDisplay());
		leftNavLayout.setLayoutParams(params0);


		Display display = getWindowManager().getDefaultDisplay();
		// 80% of the display width, truncated to int: a 1080 px display gives 864 px.
		int width = (int) (UtilFuncs.getDisplayWidth(display) * 0.8f);

		ViewGroup.LayoutParams params = leftNavContainer.getLayoutParams();
		params.width = width;
		leftNavContainer.setLayoutParams(params);

		openLeftNavImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.menu, R.drawable.wh_fe05_icon})));
		openFeedImg.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.myfollowings, R.drawable.wh_fe06_icon})));

		mainLeftNavRecyclerViewAdapter = new MainLeftNavRecyclerViewAdapter(context, robotoBold, robotoMedium, robotoRegular, appLang, 0, excludeImage, imageUsageLevel, themeType);
		leftNavRecyclerView.setAdapter(mainLeftNavRecyclerViewAdapter);

		leftFeedback.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sel_ic_menu_feedback, R.drawable.sel_ic_menu_feedback_001})));
		leftSearch.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sel_ic_menu_search, R.drawable.sel_ic_menu_search_001})));
		leftSetting.setImageDrawable(UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.sel_ic_menu_setting, R.drawable.sel_ic_menu_setting_001})));

		checkUserSigninStatusAndPopulateRelatedViews();

		leftNavHeaderLineDivider.setBackgroundColor(UtilFuncs.getColorFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.color.left_nav_header_divider_000, R.color.left_nav_header_divider_001})));
		leftNavFooterLineDivider.setBackgroundColor(UtilFuncs.getColorFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.color.left_nav_header_divider_000, R.color.left_nav_header_divider_001})));

		display = getWindowManager().getDefaultDisplay();
		// The right drawer uses the same 80% width as the left container, so both drawers open to
		// the same size.
		width = (int) (UtilFuncs.getDisplayWidth(getWindowManager().getDefaultDisplay()) * 0.8f);

		params = navView2.getLayoutParams();
		params.width = width;
		navView2.setLayoutParams(params);

		rightNavHeading.setTypeface(robotoBold);
		rightNavHeading.setText(context.getString(R.string.WO209));
		rightNavRecyclerViewAdapter = new ViewAllFollowingsRecyclerViewAdapter(context, robotoBold, robotoMedium, robotoRegular, appLang, true, excludeImage, imageUsageLevel, themeType);
		rightNavRecyclerViewAdapter.setActivity(this);
		rightMenus.setAdapter(rightNavRecyclerViewAdapter);

		tabBarFeedsText.setTypeface(robotoRegular);
		tabBarFixturesText.setTypeface(robotoRegular);
		tabBarNewsText.setTypeface(robotoRegular);
		tabBarVodsText.setTypeface(robotoRegular);
		tabBarBoardText.setTypeface(robotoRegular);

		// For "vi" the fixtures tab keeps only the text before the first "/" of WO022, trimmed: "A
		// / B" becomes "A".
		if (appLang.equals("vi")) {
			tabBarFixturesText.setText(getResources().getString(R.string.WO022).split("/")[0].trim());
		}

		// For "ko" and "pt" the board tab is hidden. Lowering the weight sum to 4 lets the
		// remaining four tabs fill the bar.
		if (appLang.equals("ko") || appLang.equals("pt")) {
			tabBarLayout.setWeightSum(4f);
			tabBarBoardLayout.setVisibility(View.GONE);
		}

		colorMain = GUIUtilFuncs.getColorMain(context, themeType);
		colorInactiveTabBarText = GUIUtilFuncs.getColorFromAttr(context, themeType, R.attr.color_fe01_tabbar_text);
		drawableTabbarMyFeedOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_myfeed_off, R.drawable.wh_tabbar_myfeed_off}));
		drawableTabbarMyFeedOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_myfeed_on, R.drawable.wh_tabbar_myfeed_on}));
		drawableTabbarScoreOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fixtures_off, R.drawable.wh_tabbar_fixtures_off}));
		drawableTabbarScoreOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fixtures_on, R.drawable.wh_tabbar_fixtures_on}));
		drawableTabbarNewsOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_news_off, R.drawable.wh_tabbar_news_off}));
		drawableTabbarNewsOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_news_on, R.drawable.wh_tabbar_news_on}));
		drawableTabbarVideoOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_video_off, R.drawable.wh_tabbar_video_off}));
		drawableTabbarVideoOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_video_on, R.drawable.wh_tabbar_video_on}));
		drawableTabbarFanzoneOff = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fanzone_off, R.drawable.wh_tabbar_fanzone_off}));
		drawableTabbarFanzoneOn = UtilFuncs.getImageDrawableFromContext(context, GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.tabbar_fanzone_on, R.drawable.wh_tabbar_fanzone_on}));

		// Widget handling runs last, once views and tab drawables exist. The intent stored at
		// creation is used here; later intents arrive through onNewIntent.
		enteredFromWidgetCheckInMainActivity(createIntent);

	}

	private void initListeners() {

		// Pager swipes update the selected tab, and tab selection moves the pager through
		// updateCurrentItem. Both listeners are needed to keep the two in step.
		mainActivityViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				updateCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

			}
			@Override
			public void onDrawerOpened(@NonNull View drawerView) {
				// The drawer is identified by reference: the left one reports FE05, the right one
				// FE06. The viewed-ads list is cleared after each report, so the next event
				// carries only ads seen since. Failures are only logged, so analytics never breaks
				// opening a drawer.
				if (drawerView == leftNavLayout) {
					try {
						preloadWall();
						sendPageMoveEvent("FE05", getParamMapWithAdsInStringForPageMoveEvent());
						getAdsViewed().clear();
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				} else if (drawerView == navView2) {
					try {
						sendPageMoveEvent("FE06", getParamMapWithAdsInStringForPageMoveEvent());
						getAdsViewed().clear();
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			}
			@Override
			public void onDrawerClosed(@NonNull View drawerView) {
				try {
					// Closing one drawer to open the other, or jumping straight to a feed tab,
					// skips the page-move event once. Both flags are reset together, so the next
					// ordinary close reports again.
					if (justClosedTheOtherDrawer || jumpedDirectlyToAFeedTab) {
						justClosedTheOtherDrawer = false;
						jumpedDirectlyToAFeedTab = false;
					} else {
						sendMoveEventToCurrentPage(mainActivityViewPager.getCurrentItem());
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}
			@Override
			public void onDrawerStateChanged(int newState) {
				Timber.d("newState: " + newState);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Handles widget launches that reach an already running activity, which does not pass
		// through creation again.
		enteredFromWidgetCheckInMainActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A failed bus registration is logged and resume continues without it.
		try {
			bus.register(this);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		// After a language change every existing fragment is told not to resume. Otherwise the
		// home-button flag is consumed here, so the refresh runs at most once per return. It also
		// does not run if a fragment already became visible.
		if (!mainLanguageUpdated) {
			resumedJustNow = true;
			Timber.d("countryCodeMain: %s", country);
			if (pref.getBoolean("exitedFromMainUsingHomeButton", false) && !fragmentBecameVisibleCalledAlready) {
				pref.edit().putBoolean("exitedFromMainUsingHomeButton", false).apply();
				refreshCurrentFragmentWhenReturnedFromAnotherActivity();
			}
			preloadWall();
		} else {
			if (myFeedFragments != null) {
				for (FeedsFragment frag : myFeedFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
			if (scoresFragments != null) {
				for (ScoresFragment frag : scoresFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
			if (newsFragments != null) {
				for (NvFrag frag : newsFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
			if (videosFragments != null) {
				for (NvFrag frag : videosFragments) {
					if (frag != null)
						frag.setDontResume(true);
				}
			}
		}

		// The default " ; ; ; ; " splits into five entries, each a single space, so the arrays
		// always have entries even with nothing stored.
		likeFailedString = pref.getString("likeFailedPostIds", " ; ; ; ; ").split(";");
		dislikeFailedString = pref.getString("dislikeFailedPostIds", " ; ; ; ; ").split(";");

		// Index 1 opens fixtures and 2 opens news. Index 0 opens the feed only when entered from
		// the widget, so a plain resume with index 0 does not switch tabs.
		if (fromWidgetSpinnerIndex == 1) {

			tabBarFixturesLayoutClick();

		} else if (fromWidgetSpinnerIndex == 2) {

			tabBarNewsLayoutClick();

		} else if (fromWidgetSpinnerIndex == 0 && enteredFromWidget) {

			tabBarFeedLayoutClick();

		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// When the language was updated, the framework's own view and fragment state is
		// deliberately not saved. The custom keys below are still written either way.
		if (!mainLanguageUpdated)
			super.onSaveInstanceState(outState);
		// These keys must match those read in onRestoreInstanceState.
		outState.putInt("spinnerIndex", spinnerIndex);
		outState.putInt("fragmentIndex", fragmentIndex);
		outState.putInt("feedId", feedEntityId);
		outState.putStringArray("tabNames", tabNames);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Each field is overwritten only when its key exists. Otherwise the value already set
		// during creation is kept.
		if (savedInstanceState.containsKey("spinnerIndex")){
			spinnerIndex = savedInstanceState.getInt("spinnerIndex");
		}
		if (savedInstanceState.containsKey("fragmentIndex")){
			fragmentIndex = savedInstanceState.getInt("fragmentIndex", 0);
		}
		if (savedInstanceState.containsKey("feedId")){
			feedEntityId = savedInstanceState.getInt("feedId", 0);
		}
		if (savedInstanceState.containsKey("tabNames")){
			tabNames = savedInstanceState.getStringArray("tabNames");
		}
	}

}
