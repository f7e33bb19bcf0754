/*
 * Lets the user choose followed leagues for three sports, shown in a two-column grid, with a
 * search box available only for sport 1. Each of the three segmented radio buttons asks
 * LeSeViewModel for that sport's default list and flips string tags, so a repeated tap on the
 * current sport does nothing. The view model publishes view states, and the activity shows one
 * only when its sport matches the checked button. Typed text goes through RxSearchObservable into
 * either a default reload or a search. On leaving, the league ids held at the start are compared
 * with the current preference ids, and the counts of removed and added leagues are sent with the
 * exit event.
 */
package co.normetec.swips.setting.leagueSelection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.presenters.UpdateUserPreferencePresenter;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.RxSearchObservable;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class LeagueSelectionActivity extends BaseActivity {

    public LeagueSelectionActivity() {}

    private static final String TAG = "LeagueSelectionActivity";

    /**
     * Two items match only when they are the same object reference, and their contents are
     * compared only through isSelected.
     */
    public static final DiffUtil.ItemCallback<League> leItemCallback = new DiffUtil.ItemCallback<League>() {
        @Override
        public boolean areItemsTheSame(@NonNull League oldItem, @NonNull League newItem) {
            return oldItem==newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull League oldItem, @NonNull League newItem) {
            return oldItem.isSelected()==newItem.isSelected();
        }
    };

    @Inject @Named("RobotoRegular")
    Typeface robotoRegular;
    @Inject @Named("RobotoMedium")
    Typeface robotoMedium;
    @Inject @Named("RobotoBold")
    Typeface robotoBold;

    @Inject
    Context context;

    @Inject
    SharedPreferences pref;
    @Inject
    UpdateUserPreferencePresenter updateUserPreferencePresenter;
    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;
    /**
     * Built in onCreate after the views are bound; the view-state observer submits every accepted
     * list to it.
     */
    LeSeRvAdpt leSeRvAdpt;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    LeSeViewModel leSeViewModel;

    @BindView(R.id.editTextLayout)
    RelativeLayout editTextLayout;
    @BindView(R.id.eraseAllLayout)
    FrameLayout eraseAllLayout;
    @BindView(R.id.name)
    TextView toolbarTitle;
    @BindView(R.id.complete)
    FrameLayout complete;
    @BindView(R.id.wholeView)
    CoordinatorLayout wholeView;
    @BindView(R.id.leagueGridLayout)
    RecyclerView leagueGridLayout;
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.teamPlayerNotFound)
    TextView teamPlayerNotFound;
    @BindView(R.id.teamPlayerNotFoundIcon)
    ImageView teamPlayerNotFoundIcon;

    @BindView(R.id.sportSelectionLayout)
    SegmentedGroup sportSelectionLayout;
    @BindView(R.id.foButton)
    RadioButton foButton;
    @BindView(R.id.bkButton)
    RadioButton bkButton;
    @BindView(R.id.bsButton)
    RadioButton bsButton;

    /**
     * Holds the current search-text subscription. Each attach replaces the reference, and detach
     * hands it back to the disposable manager.
     */
    Disposable editTextChangeDisposable;

    /**
     * Read from SharedPreferences in onCreate. appLang keeps the part of Language before the first
     * comma, and locale joins the whole Language value and Country with a dash, so Language
     * "en,fr" with Country "CA" gives appLang "en" and locale "en,fr-CA".
     */
    String userAgent;
    String id;
    String language;
    String appLang;
    String country;
    String locale;
    boolean excludeImage;
    /**
     * Checked in onBackPressed: when it is true, a back press only clears it and skips the
     * follow-change event.
     */
    boolean keyboardOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run first, because the ViewModel factory, preferences and typefaces used
        // below are all fields filled here.
        getApplicationComponent().inject(this);

        // The ViewModel is scoped to this activity, so leagueIdsAtTheBeginning survives
        // configuration changes. LiveData delivers only once the activity is started, so the views
        // bound further down are ready when the observer runs.
        leSeViewModel = ViewModelProviders.of(this, viewModelFactory).get(LeSeViewModel.class);
        leSeViewModel.getViewStateData().observe(this, leSeViewState -> {
            // Drops any state whose sport differs from the checked button, for example a late
            // result for sport 1 that arrives after sport 23 was chosen. With no button checked,
            // getSelectedSport returns -1 and every state is dropped.
            if (getSelectedSport() != leSeViewState.getSport()) {
                return;
            }

            // An empty list shows the not-found text and icon over the grid; any non-empty list
            // hides them again.
            if (leSeViewState.getLeagueList().isEmpty()) {
                teamPlayerNotFound.setVisibility(View.VISIBLE);
                teamPlayerNotFoundIcon.setVisibility(View.VISIBLE);
            } else {
                teamPlayerNotFound.setVisibility(View.GONE);
                teamPlayerNotFoundIcon.setVisibility(View.GONE);
            }
            if(getSelectedSport()==leSeViewState.getSport()){
                leSeRvAdpt.submitList(leSeViewState.getLeagueList());
            }
        });

        userAgent = pref.getString("userAgent", "");
        // AnonymousKey defaults to 0, which gives the string "0" when it is unset.
        id = String.valueOf(pref.getInt("AnonymousKey", 0));
        language = pref.getString("Language", "en");
        appLang = language.split(",")[0];
        country = pref.getString("Country", "");
        locale = language + "-" + country;
        excludeImage = pref.getBoolean("ExcludeImage", false);

        setContentView(R.layout.activity_leagueselect);
        ButterKnife.bind(this);

        toolbarTitle.setTypeface(robotoRegular);

        // notificationLevel defaults to 1 when absent. The adapter also gets the bold and regular
        // typefaces, appLang, the image flag and the theme.
        leSeRvAdpt = new LeSeRvAdpt(this, robotoBold, robotoRegular, pref.getInt("notificationLevel", 1), appLang, excludeImage, getThemeType());
        leagueGridLayout.setAdapter(leSeRvAdpt);
        gridLayoutManager = new GridLayoutManager(this, 2);
        leagueGridLayout.setLayoutManager(gridLayoutManager);

        searchEditText.setTypeface(robotoRegular);
        foButton.setTypeface(robotoRegular);
        bsButton.setTypeface(robotoRegular);
        bkButton.setTypeface(robotoRegular);
        teamPlayerNotFound.setTypeface(robotoBold);

        // Search starts attached because sport 1 is the first list loaded; choosing either other
        // sport detaches it.
        attachDetachEditTextListener(true);
        eraseAllLayout.setOnClickListener(v -> {
            searchEditText.setText("");
        });
        sendPageMoveEvent("SE03-1", UtilFuncs.adOnlyMap(getIntent()));

        // 1: football
        leSeViewModel.getDefaultLeagueList(1, country);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // setShowSoftInputOnFocus exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            searchEditText.setShowSoftInputOnFocus(true);
        }
    }

    /**
     * The complete button and the back frame both go through onBackPressed, so the league-change
     * counts are reported on either exit.
     */
    @OnClick({R.id.complete})
    public void onComplete(View v) {
        onBackPressed();
    }

    @OnClick({R.id.foButton})
    public void viewFoLeagues(View v) {
        try {
            // The tag records the last chosen sport. The body runs only when this button's tag
            // reads unchecked, then marks this button checked and the other two unchecked. Any
            // exception, such as one from a null tag, is logged and the tap is ignored.
            if (foButton.getTag().equals("foButtonPostUnChecked")) {
                setEditTextLayoutVisibility(true);
                attachDetachEditTextListener(true);
                leSeViewModel.getDefaultLeagueList(1, country);
                foButton.setTag("foButtonPostChecked");
                bkButton.setTag("bkButtonPostUnChecked");
                bsButton.setTag("bsButtonPostUnChecked");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @OnClick({R.id.bkButton})
    public void viewBkLeagues(View v) {
        try {
            if (bkButton.getTag().equals("bkButtonPostUnChecked")) {
                // Search applies only to sport 1. Hiding the box and detaching the listener also
                // empties the text.
                setEditTextLayoutVisibility(false);
                attachDetachEditTextListener(false);
                leSeViewModel.getDefaultLeagueList(23, country);
                foButton.setTag("foButtonPostUnChecked");
                bkButton.setTag("bkButtonPostChecked");
                bsButton.setTag("bsButtonPostUnChecked");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @OnClick({R.id.bsButton})
    public void viewBsLeagues(View v) {
        try {
            if (bsButton.getTag().equals("bsButtonPostUnChecked")) {
                setEditTextLayoutVisibility(false);
                attachDetachEditTextListener(false);
                leSeViewModel.getDefaultLeagueList(26, country);
                foButton.setTag("foButtonPostUnChecked");
                bkButton.setTag("bkButtonPostUnChecked");
                bsButton.setTag("bsButtonPostChecked");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }

    @OnClick({R.id.backButtonFrame})
    public void moveBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if(!keyboardOpen) {
            // Counts the leagues removed and added since the screen opened and sends both counts
            // before the activity finishes.
            Pair<Integer, Integer> difference = numLeaguesRemovedAdded();
            sendFolllowingchangedFromSE03Event(false, 0, difference.first, difference.second);
        } else {
            keyboardOpen = false;
        }
        super.onBackPressed();
    }

    public void setEditTextLayoutVisibility(boolean visibility) {
        // The visibility change runs 200 ms later on the main thread, after waiting on the io
        // scheduler. The subscription is kept in the activity's disposable manager. Showing the
        // box also shows the cursor, hides the keyboard and clears focus.
        getDisposableManager().add(Observable.just(1)
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(i->{
                if(visibility) {
                    editTextLayout.setVisibility(View.VISIBLE);
                    searchEditText.setCursorVisible(true);
                    hideKeyboard();
                } else {
                    editTextLayout.setVisibility(View.GONE);
                }
            }, Timber::e));

    }

    public void attachDetachEditTextListener(boolean visibility) {
        try {
            if(visibility) {
                // Each emitted text either reloads sport 1's defaults or runs a sport 1 search,
                // and it also toggles the erase button.
                editTextChangeDisposable = RxSearchObservable.fromEditTextView(searchEditText)
                        .subscribe(input -> {
                            // Short queries fall back to the default football list
                            if (input.getBytes().length < 3) {
                                leSeViewModel.getDefaultLeagueList(1, country);
                            } else {
                                leSeViewModel.updateLeSearchResult(input, 1);
                            }
                            // The erase button appears for any non-empty text. runOnUiThread keeps
                            // this visibility change on the main thread, whichever thread emits.
                            if (input.length() > 0) {
                                runOnUiThread(() -> eraseAllLayout.setVisibility(View.VISIBLE));
                            } else {
                                runOnUiThread(() -> eraseAllLayout.setVisibility(View.GONE));
                            }
                        });
                getDisposableManager().add(editTextChangeDisposable);
            } else {
                // Detaching hands the subscription back to the manager and empties the box. Any
                // exception here is only reported to Crashlytics.
                getDisposableManager().remove(editTextChangeDisposable);
                searchEditText.setText("");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hideKeyboard() {
        try {
            // Each step has its own try block, so a failure while hiding the keyboard still lets
            // focus be cleared.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(wholeView.getWindowToken(), 0);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        try {
            searchEditText.clearFocus();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private Pair<Integer, Integer> numLeaguesRemovedAdded() {
        int numLeaguesRemoved = 0;
        int numLeaguesAdded = 0;

        // Set difference using List.contains, quadratic in list size. Initial [3, 5, 7] and
        // current [5, 7, 9] give removed 1 (the 3) and added 1 (the 9). A duplicated id is counted
        // once for each occurrence.
        List<Integer> initial = leSeViewModel.leagueIdsAtTheBeginning;
        List<Integer> postEvent = leSeViewModel.getUserPrefIdList();

        for (Integer key : initial) {
            if (!postEvent.contains(key))
                numLeaguesRemoved++;
        }

        for (Integer key : postEvent) {
            if (!initial.contains(key))
                numLeaguesAdded++;

        }

        return new Pair<>(numLeaguesRemoved, numLeaguesAdded);
    }

    public void updateFromTouch(UpdateUserPreferenceEvent updateUserPreferenceEvent) {
        // A view id other than -1 is passed to the view model as a preference update. For -1, no
        // update is made and a notice popup is shown instead.
        if (updateUserPreferenceEvent.getViewId() != -1) {
            leSeViewModel.updateLePref(updateUserPreferenceEvent);

        } else {
            View popupView = getLayoutInflater().inflate(R.layout.popup_activity_leagueselection_nationalteam_following, null, false);

            TextView popupText = popupView.findViewById(R.id.nationalTeamNoti);
            RelativeLayout restOfDialogView = popupView.findViewById(R.id.restOfTheNationalTeamPopupView);

            popupText.setTypeface(robotoRegular);
            popupText.setText(getResources().getString(R.string.FS030));

            RelativeLayout nationalTeamNotiButtonLayout = popupView.findViewById(R.id.nationalTeamNotiButtonLayout);
            nationalTeamNotiButtonLayout.setBackground(GUIUtilFuncs.drawRoundedRect(this, getThemeType(), R.attr.textColorPrimary, nationalTeamNotiButtonLayout));

            Button nationalTeamNotiButton = popupView.findViewById(R.id.nationalTeamNotiButton);
            nationalTeamNotiButton.setBackground(GUIUtilFuncs.drawStateListRoundedRect(this, getThemeType(), 0, R.attr.color_overlay_10, nationalTeamNotiButtonLayout, true));

            TextView nationalTeamNotiButtonTextView = popupView.findViewById(R.id.nationalTeamNotiButton_tv);

            nationalTeamNotiButtonTextView.setTypeface(robotoBold);
            nationalTeamNotiButtonTextView.setText(getResources().getString(android.R.string.ok));

            // The 270x185 dp size is replaced by MATCH_PARENT a few lines below, so the popup
            // covers the screen and restOfDialogView acts as a tappable backdrop. At density 2,
            // the first size would be 540x370 px.
            int popup_width = (int) (270 * getResources().getDisplayMetrics().density);
            int popup_height = (int) (185 * getResources().getDisplayMetrics().density);

            // Passing focusable true lets the popup take input from the activity while it is open.
            final PopupWindow popup = new PopupWindow(popupView, popup_width, popup_height, true);

            popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popup.setOutsideTouchable(false);
            // With a null background and outside touches off, dismissal is wired through the two
            // listeners below: the OK button and the backdrop.
            popup.setBackgroundDrawable(null);
            popup.showAtLocation(wholeView, Gravity.CENTER, 0, 0);

            nationalTeamNotiButton.setOnClickListener(view -> {
                popup.dismiss();
            });

            restOfDialogView.setOnClickListener(view -> {
                popup.dismiss();
            });
        }
    }

    /**
     * Maps the checked button to the sport id that the view model and the observer filter use: 1,
     * 23 or 26, or -1 when no button is checked.
     */
    public int getSelectedSport() {
        if(foButton.isChecked()) {
            return 1;
        } else if(bkButton.isChecked()) {
            return 23;
        } else if(bsButton.isChecked()) {
            return 26;
        } else {
            return -1; // error!
        }
    }
}
