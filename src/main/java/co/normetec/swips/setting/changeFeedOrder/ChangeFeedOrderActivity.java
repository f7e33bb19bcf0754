/*
 * Screen where the user drags followed leagues, teams and players into a new order, which is saved
 * on leaving. onCreate reads the settings and builds a styled explanation text. It then loads the
 * user preferences from Realm, turns them into Info objects for the adapter, records the starting
 * order, and attaches an ItemTouchHelper whose drags start through onStartDrag. Leaving by back,
 * the arrow or the complete button goes through onBackPressed. There isOrderChanged compares the
 * current order with the starting one, writes the new priorities if they differ, logs an SET03
 * event and returns the result in the "feedOrderChanged" extra.
 */
package co.normetec.swips.setting.changeFeedOrder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserPreference;
import co.normetec.domain.entities.timeInvariant.Info;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.domain.entities.timeInvariant.Team;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmPlayerSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmTeamSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.CustomTypefaceSpan;
import co.normetec.swips.utils.UtilFuncs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class ChangeFeedOrderActivity extends BaseActivity implements OnStartDragListener {

    //backarrow
    @BindView(R.id.moveBack)
    FrameLayout moveBack;
    /**
     * Both buttons go through onBackPressed, so the order is compared and saved on every exit
     * path.
     */
    @OnClick(R.id.complete)
    public void complete() {
        onBackPressed();
    }
    @OnClick(R.id.moveBack)
    public void setMoveBack() {
        onBackPressed();
    }
    //feed title
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.editfeed_recyclerview)
    RecyclerView editFeedRecyclerView;
    ChangeFeedOrderRecyclerViewAdapter adapter;

    @Inject
    Context context;

    @Inject
    SharedPreferences prefs;

    @Inject
    RealmLeagueSimplePresenter realmLeagueSimplePresenter;
    @Inject
    RealmTeamSimplePresenter realmTeamSimplePresenter;
    @Inject
    RealmPlayerSimplePresenter realmPlayerSimplePresenter;
    @Inject
    RealmUserPreferenceSimplePresenter realmUserPreferenceSimplePresenter;

    @Inject
    @Named("RobotoBold")
    Typeface bold;
    @Inject
    @Named("RobotoRegular")
    Typeface regular;

    ItemTouchHelper touchHelper;

    boolean orderChanged;

    String appLang;
    boolean excludeImage;
    boolean haveChangedFeedOrder;

    int imageUsageLevel;

    /**
     * Starting order, compared later by info type and id rather than by reference.
     */
    Info[] orderOfInfoAtFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // "Language" may hold a comma-separated list; only the first entry is used, with "en" when
        // unset.
        appLang = prefs.getString("Language", "en").split(",")[0];
        excludeImage = prefs.getBoolean("ExcludeImage", false);
        imageUsageLevel = prefs.getInt("dataLevel", 0);
        haveChangedFeedOrder = prefs.getBoolean("haveChangedFeedOrder", false);
        int themeType = prefs.getInt("theme", 0);

        setContentView(R.layout.activity_editfeed);
        ButterKnife.bind(this);
        name.setTypeface(regular);
        name.setText(context.getResources().getString(R.string.WO310));


        //setting spans
        String explanations = context.getString(R.string.SS036) + "\n" + context.getString(R.string.SS037);
        SpannableString explanation = new SpannableString(explanations);

        int boldStart;
        int boldEnd;

        // For Korean, the emphasised part runs from the first "M" to the first "d". Otherwise it
        // runs from the first single quote to the next one. For "a 'b' c", boldStart is 2, boldEnd
        // is 4, and the bold span covers [2, 5), quotes included.
        if (appLang != null && appLang.equals("ko")) {
            boldStart = explanations.indexOf("M");
            boldEnd = explanations.indexOf("d", 0);
        } else {
            boldStart = explanations.indexOf("\'");
            boldEnd = explanations.indexOf("\'", boldStart + 1);
        }
        explanation.setSpan(new CustomTypefaceSpan("sans-serif", regular), 0, boldStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //+1 to include the closing character
        explanation.setSpan(new CustomTypefaceSpan("sans-serif", bold), boldStart, boldEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        explanation.setSpan(new UnderlineSpan(), boldStart, boldEnd + 1, 0);
        explanation.setSpan(new StyleSpan(Typeface.ITALIC), boldStart, boldEnd + 1, 0);
        explanation.setSpan(new CustomTypefaceSpan("sans-serif", regular), boldEnd + 1, explanations.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        orderChanged = false;
        adapter = new ChangeFeedOrderRecyclerViewAdapter(context, regular, bold, appLang, excludeImage, imageUsageLevel, themeType, this);

        adapter.setSpannableStringExplanation(explanation);
        List<UserPreference> userPreferenceList;

        // Once the user has saved an order, the stored priority order is loaded. Before that, the
        // default order is all players, then teams, then leagues.
        if (haveChangedFeedOrder) {
            userPreferenceList = realmUserPreferenceSimplePresenter.getUserPreferences(realm);
        } else {
            List<UserPreference> league = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 0);
            List<UserPreference> team = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 1);
            List<UserPreference> player = realmUserPreferenceSimplePresenter.getUserPreferencesOfCertainInfoTypeFromLeTePlMa(realm, 2);
            userPreferenceList = new ArrayList<>();
            userPreferenceList.addAll(player);
            userPreferenceList.addAll(team);
            userPreferenceList.addAll(league);
        }

        // Preferences with a type other than 0 to 2, or whose entity is not found, are dropped, so
        // the list can be shorter than userPreferenceList.
        adapter.setMyFeedList(listOfInfoFromUserPreference(userPreferenceList));

        editFeedRecyclerView.setAdapter(adapter);

        // Must run after setMyFeedList, so that the snapshot holds the loaded items and not an
        // empty adapter.
        orderOfInfoAtFirst = currentInfoOrder();

        // touchHelper is kept in a field so that onStartDrag can begin drags from it.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(editFeedRecyclerView);

        sendPageMoveEvent("SE08", UtilFuncs.adOnlyMap(getIntent()));

    }

    /**
     * Info type 0 is looked up as a league, 1 as a team and 2 as a player; null entries and
     * missing entities are skipped, and null input yields an empty list.
     */
    public List<Info> listOfInfoFromUserPreference(List<UserPreference> inputPreference) {
        List<Info> result = new ArrayList<>();
        if (inputPreference != null) {
            for (int i = 0; i < inputPreference.size(); i++) {
                UserPreference preference = inputPreference.get(i);

                if (preference != null) {
                    if (preference.getInfoType() == 0) {
                        League simpleLeague = realmLeagueSimplePresenter.getLeagueByIdConverted(preference.getInfoId(), realm);
                        if (simpleLeague != null) {
                            result.add(simpleLeague);
                        }
                    } else if (preference.getInfoType() == 1) {
                        Team simpleTeam = realmTeamSimplePresenter.getRealmTeamSimpleByIdConverted(preference.getInfoId(), true, realm, appLang);
                        if (simpleTeam != null) {
                            result.add(simpleTeam);
                        }
                    } else if (preference.getInfoType() == 2) {
                        Player simplePlayer = realmPlayerSimplePresenter.getRealmPlayerSimpleByIdConverted(preference.getInfoId(), true, realm, appLang);
                        if (simplePlayer != null) {
                            result.add(simplePlayer);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Adapter position 0 is not treated as a feed item, so entry i is adapter position i + 1. An
     * item count of 4 gives 3 entries. Any exception, such as a negative size when the count is 0,
     * returns null.
     */
    public Info[] currentInfoOrder() {
        try {
            Info[] result = new Info[adapter.getItemCount() - 1];
            for (int i = 0; i < result.length; i++) {
                result[i] = adapter.getItemAt(i + 1);
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the new priorities to Realm as soon as the first difference is found. Any exception,
     * such as a null snapshot, is swallowed, and the method then returns whatever result held at
     * that point.
     */
    public boolean isOrderChanged() {
        boolean result = false;
        try {
            Info[] curInfoOrder = currentInfoOrder();

            for (int i = 0; i < curInfoOrder.length; i++) {
                // Same info type and same id at an index counts as unchanged.
                if (curInfoOrder[i].getInfoType() == orderOfInfoAtFirst[i].getInfoType() && curInfoOrder[i].getId() == orderOfInfoAtFirst[i].getId()) {

                } else {
                    result = true;
                    realmUserPreferenceSimplePresenter.updateUserPreferencePriority(curInfoOrder, realm);
                    break;
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        // The extra below comes from a second isOrderChanged call. It compares against the same
        // snapshot again and, on a difference, writes the priorities once more.
        boolean changed = isOrderChanged();
        sendCreateSET03Event(changed);
        i.putExtra("feedOrderChanged", isOrderChanged());
        //remember that the feed order has been changed once
        if (!haveChangedFeedOrder&&changed) {
            prefs.edit().putBoolean("haveChangedFeedOrder", true).apply();
        }
        setResult(RESULT_OK, i);
        finish();
    }

    public void sendCreateSET03Event(boolean changed){
        Map<String, String> p = createSET03Parameters(changed);
        sendRegularEvent("SET03", p);
    }

    /**
     * val_bol is "1" or "0". val_int and type describe the first feed item: from the current order
     * when changed, else from the starting order. Any exception, for example an empty or null
     * order, yields "0", "0" and an empty type.
     */
    public Map<String, String> createSET03Parameters(boolean changed){
        try {
            Map<String, String> params = new ArrayMap<>();
            if(changed){
                params.put("val_bol", "1");
                params.put("val_int", String.valueOf(currentInfoOrder()[0].getId()));
                params.put("type", Utils.getInfoTypeString(currentInfoOrder()[0].getInfoType()));
            }
            else{
                params.put("val_bol", "0");
                params.put("val_int", String.valueOf(orderOfInfoAtFirst[0].getId()));
                params.put("type", Utils.getInfoTypeString(orderOfInfoAtFirst[0].getInfoType()));
            }
            return params;
        } catch (Exception e){
            Map<String, String> params = new ArrayMap<>();
            params.put("val_bol", "0");
            params.put("val_int", "0");
            params.put("type", "");
            return params;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The adapter receives this activity as its OnStartDragListener, so its rows call here to
        // hand a drag to touchHelper.
        touchHelper.startDrag(viewHolder);
    }
}
