/*
 * Lets the user type a short comment, capped at 130 bytes, and pick one of three tabs: a neutral
 * one and two showing team names. It returns the text and the chosen code to the caller as an
 * activity result. onCreate runs four steps in order: inject fields and read the intent, bind
 * views, attach listeners, then fill the tabs. onDestroy detaches the listeners and then unbinds
 * the views. The text watcher keeps a snapshot of the last text that fit the limit and restores it
 * on overflow. It also drives the byte counter, the post button's state and the height of the
 * input box. Choice codes map to the left and right tabs differently for football and for other
 * sports.
 */
package co.normetec.swips.details.common.discussionboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.linkedContentsConnectors.InAppBrowserActivity;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;
import co.normetec.swips.views.OnKeyPrimeEditText;

import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class InputActivity extends BaseActivity implements View.OnClickListener, ReadyToWriteInterface, ClearPopupViewInterface {

	/**
	 * Measured in bytes of the platform default encoding through getBytes(), not in characters, so
	 * a non-ASCII character uses up more than one unit of the limit.
	 */
	private static final int COMMENT_BYTE_LIMIT = 130;

	/**
	 * Result extra that sendMsg fills with the typed text.
	 */
	public static final String INTENT_INPUT = "intent_input";

	/**
	 * Intent extra keys read in setInit; INTENT_USER_CHOICE is also reused as a result extra in
	 * sendMsg.
	 */
	public static final String INTENT_SPORT_TYPE = "intent_sport_type";
	public static final String INTENT_USER_CHOICE = "intent_user_choice";
	public static final String INTENT_TEAM_1 = "intent_team_1";
	public static final String INTENT_TEAM_2 = "intent_team_2";

	private int team1Id;
	private int team2Id;
	/**
	 * 0 means the neutral tab; what 1 and 2 mean on screen depends on the sport, as setChoiceTab
	 * shows.
	 */
	private int userChoice = 0;
	/**
	 * Replaced in setInit, where a missing extra gives 0 rather than -1.
	 */
	private int sport = -1;
	/**
	 * First entry of the comma-separated "Language" preference; for example "fr,en" gives "fr".
	 */
	String appLang;

	/**
	 * Scales the dp heights used when the input box grows.
	 */
	float density;

	@Inject Context context;
	@Inject @Named("RobotoBold") Typeface bold;
	@Inject @Named("RobotoRegular") Typeface regular;
	@Inject SharedPreferences pref;

	@Inject RealmTeamSimplePresenter realmTeamSimplePresenter;

	@BindView(R.id.entireLayout)
	RelativeLayout entireLayout;

	@BindView(R.id.textInputLayoutTopLine)
	ImageView textInputLayoutTopLine;
	@BindView(R.id.postOrLogin)
	TextView postOrLogin;
	@BindView(R.id.numBytes)
	TextView numBytes;
	@BindView(R.id.inputEditText)
	OnKeyPrimeEditText inputEditText;
	@BindView(R.id.textInputLayout)
	RelativeLayout textInputLayout;
	@BindView(R.id.homeFoAwayBsBk)
	TextView homeFoAwayBsBk;
	@BindView(R.id.dividerLeft)
	ImageView dividerLeft;
	@BindView(R.id.neutral)
	TextView neutral;
	@BindView(R.id.dividerRight)
	ImageView dividerRight;
	@BindView(R.id.awayFoHomeBsBk)
	TextView awayFoHomeBsBk;
	@BindView(R.id.choices)
	LinearLayout choices;
	@BindView(R.id.emptyView)
	ScrollView emptyView;


	Unbinder unbinder;

	//theme
	int colorMain, colorCardBackground, colorPrimaryText, colorSecondaryText;

	private String inputStr;

	/**
	 * Null until createFirstWriteTermsOfUsePopup builds it, and set back to null by
	 * clearPopupViews(1).
	 */
	PopupWindow firstWritePopupWindow;

	/**
	 * Last text and cursor that were within the byte limit; onTextChanged restores them when an
	 * edit overflows.
	 */
	private String previousString = "";
	private int previousCursorPosition = 0;

	/**
	 * Stored so that releaseListener can remove exactly this watcher instance.
	 */
	private TextWatcher inputTextWatcher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setInit();
		setInitView();
		setListener();
		setView();
	}

	@Override
	public void onDestroy() {
		// Listeners are released before unbind() clears the view fields. Failures are logged so
		// that super.onDestroy still runs.
		try {
			releaseListener();
			releaseView();
			unbinder.unbind();
		} catch (Exception e) {
			Crashlytics.logException(e);
			Timber.e(e);
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// A showing popup takes the first back press. Otherwise the activity finishes without
		// calling setResult, so the caller gets the default RESULT_CANCELED.
		if (firstWritePopupWindow != null && firstWritePopupWindow.isShowing()) {
			clearPopupViews(1);
		} else {
			hideKeyboard(this);
			finish();
		}
	}

	private void setInit(){
		// Injection must come before the intent and preference reads below, because pref and
		// context are injected fields.
		getApplicationComponent().inject(this);

		sport = getIntent().getIntExtra(INTENT_SPORT_TYPE, 0);

		team1Id = getIntent().getIntExtra(INTENT_TEAM_1, 0);
		team2Id = getIntent().getIntExtra(INTENT_TEAM_2, 0);

		userChoice = getIntent().getIntExtra(INTENT_USER_CHOICE, 0);

		density = context.getResources().getDisplayMetrics().density;

		String[] langs = pref.getString("Language","en").split(",");
		appLang = langs[0];
	}

	private void setInitView(){
		//theme colors
		colorMain = GUIUtilFuncs.getColorMain(context, getThemeType());
		colorCardBackground = GUIUtilFuncs.getColorCardBackground(context, getThemeType());
		colorPrimaryText = GUIUtilFuncs.getTextColorPrimary(context, getThemeType());
		colorSecondaryText = GUIUtilFuncs.getTextColorSecondary(context, getThemeType());

		//connect components
		setContentView(R.layout.activity_input);
		// Must follow setContentView, because the binding looks views up in the window that
		// setContentView fills.
		unbinder = ButterKnife.bind(this);

		inputEditText.setCursorVisible(true);
		inputEditText.requestFocus();

		inputEditText.setHint(getString(R.string.SS111));
		// The post button starts grey; the watcher switches it to colorMain once non-blank text
		// exists.
		postOrLogin.setTextColor(colorSecondaryText);
	}

	private void setListener(){
		homeFoAwayBsBk.setOnClickListener(this);
		neutral.setOnClickListener(this);
		awayFoHomeBsBk.setOnClickListener(this);
		postOrLogin.setOnClickListener(this);

		inputEditText.setKeyImeChangeListener(new OnKeyPrimeEditText.KeyImeChange() {
			@Override
			public boolean onKeyIme(int keyCode, KeyEvent event) {
				// The back key from the keyboard finishes the activity directly, without going
				// through onBackPressed. Returning false lets the event continue.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					finish();
				}
				return false;
			}
		});


		inputEditText.addTextChangedListener(inputTextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// The snapshot is taken only when the pre-edit text fits, so previousString always
				// holds text within the limit.
				if(s.toString().getBytes().length <= COMMENT_BYTE_LIMIT){
					previousString = inputEditText.getText().toString();
					previousCursorPosition = inputEditText.getSelectionEnd();
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// For example, 128 bytes plus a pasted 3-byte character gives 131 > 130, so the
				// 128-byte text and its old cursor come back. The nested watcher calls that
				// setText triggers see text within the limit, so they do not restore again.
				if(s.toString().getBytes().length > COMMENT_BYTE_LIMIT){
					inputEditText.setText(previousString);
					inputEditText.setSelection(previousCursorPosition);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				try{
					// Skipped when the text equals the snapshot, which includes the text just put
					// back by a restore.
					if (!previousString.equals(s.toString())) {
						// Whitespace-only text leaves the button grey and not clickable.
						if (s.toString().trim().length() > 0){
							postOrLogin.setTextColor(colorMain);
							postOrLogin.setClickable(true);
						} else {
							postOrLogin.setTextColor(colorSecondaryText);
							postOrLogin.setClickable(false);
						}

						// When the current text is over the limit, the counter shows the
						// snapshot's byte count instead.
						int numCharacters = s.toString().getBytes().length > COMMENT_BYTE_LIMIT ? previousString.getBytes().length : s.toString().getBytes().length;

						numBytes.setText(UtilFuncs.createNumBytesString(context, numCharacters, COMMENT_BYTE_LIMIT, getThemeType()));

						RelativeLayout.LayoutParams rlp;
						int numLines = inputEditText.getLineCount();
						switch (numLines) {
							case 1:
								rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (48 * density));
								break;
							case 2:
								rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (64 * density));
								break;

							default:
								rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (80 * density));
								break;
						}
						// The new params replace the old ones, so the rule that pins the box to
						// the bottom of its parent must be added again each time.
						rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						textInputLayout.setLayoutParams(rlp);
					}
				} catch (Exception e) {
					Timber.e(e);
					Crashlytics.logException(e);
				}
			}
		});

		inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard's Done action posts the same way as tapping postOrLogin. Returning
				// false keeps the default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					sendMsg();
				}
				return false;
			}
		});

		// Shows a count of 0 before any typing.
		numBytes.setText(UtilFuncs.createNumBytesString(context, 0, COMMENT_BYTE_LIMIT, getThemeType()));
	}

	private void setView(){
		homeFoAwayBsBk.setClickable(true);
		neutral.setClickable(true);
		awayFoHomeBsBk.setClickable(true);
		initChoiceTab();
		postOrLogin.setTypeface(bold);
		inputEditText.setTypeface(regular);
		numBytes.setTypeface(regular);
	}

	private void releaseView(){

	}
	private void releaseListener(){
		try{
			homeFoAwayBsBk.setOnClickListener(null);
			neutral.setOnClickListener(null);
			awayFoHomeBsBk.setOnClickListener(null);
			postOrLogin.setOnClickListener(null);
			inputEditText.removeTextChangedListener(inputTextWatcher);
			inputEditText.setOnEditorActionListener(null);
		} catch (Exception e) {
			Timber.e(e);
			Crashlytics.logException(e);
		}
	}

	/**
	 * For football, team1 goes on the left and team2 on the right; national teams show
	 * getMid_name() and other teams their local name. For other sports the order is swapped and
	 * both tabs show the local name. Any exception is logged, and the neutral text set first still
	 * stays.
	 */
	private void initChoiceTab() {
		try {
			neutral.setText(getString(R.string.WO329));

			Team one = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team1Id, true, realm, appLang);
			Team two = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team2Id, true, realm, appLang);

			if (sport == ConstantsData.FOOTBALL) {
				if (one.getIs_national() == 1) {
					homeFoAwayBsBk.setText(one.getMid_name());
				}
				else {
					homeFoAwayBsBk.setText(one.getMidNameLocal(appLang));
				}
				if (two.getIs_national() == 1) {
					awayFoHomeBsBk.setText(two.getMid_name());
				}
				else {
					awayFoHomeBsBk.setText(two.getMidNameLocal(appLang));
				}
			} else {
				homeFoAwayBsBk.setText(realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team2Id, true, realm, appLang).getMidNameLocal(appLang));
				awayFoHomeBsBk.setText(realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(team1Id, true, realm, appLang).getMidNameLocal(appLang));
			}

			homeFoAwayBsBk.setTypeface(bold);
			neutral.setTypeface(bold);
			awayFoHomeBsBk.setTypeface(bold);

			// Highlights the choice that came in through the intent.
			setChoiceTab(userChoice);
		} catch (Exception e) {
			Timber.e(e);
			Crashlytics.logException(e);
		}
	}

	private void setChoiceTab(int choice) {
		// Code 0 always highlights neutral. In football, 1 is the left tab and 2 the right;
		// otherwise 1 is the right tab and 2 the left. Because team order is swapped the same way,
		// code 1 always marks team1's tab.
		if (sport == ConstantsData.FOOTBALL) {
			if (choice == 1) {
				homeFoAwayBsBk.setBackgroundColor(colorMain);
			} else {
				homeFoAwayBsBk.setBackgroundColor(colorCardBackground);
			}
			if (choice == 0) {
				neutral.setBackgroundColor(colorMain);
			} else {
				neutral.setBackgroundColor(colorCardBackground);
			}
			if (choice == 2) {
				awayFoHomeBsBk.setBackgroundColor(colorMain);
			} else {
				awayFoHomeBsBk.setBackgroundColor(colorCardBackground);
			}
			changeTextColor(homeFoAwayBsBk, choice == 1, getThemeType());
			changeTextColor(neutral, choice == 0, getThemeType());
			changeTextColor(awayFoHomeBsBk, choice == 2, getThemeType());
		} else {
			if (choice == 1) {
				awayFoHomeBsBk.setBackgroundColor(colorMain);
			} else {
				awayFoHomeBsBk.setBackgroundColor(colorCardBackground);
			}
			if (choice == 0) {
				neutral.setBackgroundColor(colorMain);
			} else {
				neutral.setBackgroundColor(colorCardBackground);
			}
			if (choice == 2) {
				homeFoAwayBsBk.setBackgroundColor(colorMain);
			} else {
				homeFoAwayBsBk.setBackgroundColor(colorCardBackground);
			}
			changeTextColor(awayFoHomeBsBk, choice == 1, getThemeType());
			changeTextColor(neutral, choice == 0, getThemeType());
			changeTextColor(homeFoAwayBsBk, choice == 2, getThemeType());
		}

	}

	private void changeTextColor(TextView textView, boolean selected, int themeType){
		// With theme type 1, an unselected tab uses the primary text colour; every other case uses
		// white.
		if(themeType==1 && !selected)
			textView.setTextColor(colorPrimaryText);
		else
			textView.setTextColor(Color.WHITE);
	}

	@Override
	public void actionToTakeWhenReadyToWrite() {
	}

	@Override
	public void onClick(View v) {
		// Tab taps write the code that setChoiceTab highlights on that same tab, so tapping the
		// right tab in a non-football sport stores 1.
		switch (v.getId()) {
			case R.id.homeFoAwayBsBk:
				if (sport == ConstantsData.FOOTBALL) {
					userChoice = 1;
				} else {
					userChoice = 2;
				}
				setChoiceTab(userChoice);
				break;
			case R.id.neutral:
				userChoice = 0;
				setChoiceTab(userChoice);
				break;
			case R.id.awayFoHomeBsBk:
				if (sport == ConstantsData.FOOTBALL) {
					userChoice = 2;
				} else {
					userChoice = 1;
				}
				setChoiceTab(userChoice);
				break;
			case R.id.postOrLogin:
				sendMsg();
				break;
			default:
				break;
		}
	}

	private void sendMsg() {
		inputStr = inputEditText.getText().toString();
		// Empty text does nothing; otherwise the choice and text go back with RESULT_OK and the
		// activity closes.
		if (inputStr != null && inputStr.length() > 0) {
			Intent returnIntent = new Intent();
			returnIntent.putExtra(INTENT_USER_CHOICE, userChoice);
			returnIntent.putExtra(INTENT_INPUT, inputStr);
			setResult(Activity.RESULT_OK, returnIntent);
			hideKeyboard(this);
			finish();
		}
	}

	@Override
	public void clearPopupViews(int select) {
		// Only selector 1, the first-write popup, is handled; any other value is ignored.
		if (select == 1) {
			dismissPopupWindowView(firstWritePopupWindow);
			firstWritePopupWindow = null;
		}
	}

	public void createFirstWriteTermsOfUsePopup() {

		try {
			// A popup that is already showing is left alone, so repeated calls build it only once.
			// Failures are logged and not thrown.
			if (firstWritePopupWindow == null || !firstWritePopupWindow.isShowing()) {
				View popupView = createFirstWriteWarningPopupView(context, UtilFuncs.getDisplayDensity(getWindowManager().getDefaultDisplay()));
				firstWritePopupWindow = createPopupWindowWithTheGivenViewAtTheCenter(entireLayout, popupView);

				attachFirstWritePopupWindowRelatedListeners(firstWritePopupWindow, popupView, new Intent(this, InAppBrowserActivity.class), this, this, appLang);
			}

		} catch (Exception e) {
			Timber.e(e);
			Crashlytics.logException(e);
		}
	}


	public static void hideKeyboard(Activity activity) {
		// When nothing has focus, a new View stands in so that there is still a view to take the
		// window token from and clear focus on.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if (imm != null) {
			View v = activity.getCurrentFocus();
			if (v == null) {
				v = new View(activity);
			}
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			v.clearFocus();
		}
	}
}
