/*
 * Reads league records from a local Realm database and turns them into domain League objects,
 * either straight from a Realm instance or through a RealmRepository. Lookups by id keep the
 * caller's id order and skip ids with no record. The league-selection helpers then add the other
 * leagues of chosen categories after the selected ones. Category lists come from ConstantsData for
 * selection pages or from integer array resources for view-all pages. One write path moves a fixed
 * set of leagues to new categories in a single transaction and records that it finished in
 * SharedPreferences.
 */
package co.normetec.swips.realmDirectAccess;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Pair;

import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.domain.presenters.Presenter;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.swips.R;

import com.crashlytics.android.Crashlytics;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The Realm or repository is passed into every call and stays owned by the caller; the only state
 * kept here is the attached view.
 */
public class RealmLeagueSimplePresenter implements Presenter<ShowInfoView<RealmLeagueSimple>> {
    /**
     * Page kinds accepted by getCategoryIdsToConsiderAppending; any other value gives an empty
     * category array.
     */
    public static final int PAGETYPE_LEAGUESELECTION = 0;
    public static final int PAGETYPE_VIEWALLLEAGUES = 1;
    private ShowInfoView<RealmLeagueSimple> realmLeagueView;

    @Inject
    public RealmLeagueSimplePresenter() {
    }

    /**
     * Copies every name variant, the short name, category, id, sport and country from the stored
     * record. Category fills both the category and the league category fields, info type is fixed
     * at 0, and the main image URL is built from the id alone.
     */
    private League realmSimpleToLeague(RealmLeagueSimple l) {
        League league = new League();

        league.setName(l.getName());
        league.setName_th(l.getName_th());
        league.setName_ko(l.getName_ko());
        league.setName_vi(l.getName_vi());
        league.setName_id(l.getName_id());
        league.setName_pt(l.getName_pt());
        league.setShort_name(l.getShort_name());
        league.setCategory(l.getCategory());
        league.setLeagueCategory(l.getCategory());
        league.setId(l.getId());
        league.setInfoType(0);
        league.setMainImageUrl(Utils.getImageUrl(l.getId(), 0));

        // The image url field stores the image cache version.
        int image_cache_version;
        // A value that does not parse as an integer, including null, falls back to version 0; for
        // example "3" gives 3 and "abc" gives 0.
        try {
            image_cache_version = Integer.parseInt(l.getLeague_image_url());
        } catch (Exception e) {
            image_cache_version = 0;
        }

        league.setImageCacheVersion(image_cache_version);

        league.setSport(l.getSport());
        league.setCountry(l.getCountry());

        return league;
    }

    /**
     * True when at least one record has this id.
     */
    public boolean leagueExists(int leagueId, Realm mRealm) {
        RealmResults<RealmLeagueSimple> realmLeagueSimpleRealmResults = mRealm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, leagueId).findAll();

        if (!realmLeagueSimpleRealmResults.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the order of leagueIds and skips ids that have no record or whose lookup fails, so the
     * result can be shorter than the input; duplicate ids give duplicate leagues.
     */
    public List<League> getLeaguesByIdsConverted(List<Integer> leagueIds, Realm mRealm) {
        List<League> leagueList = new ArrayList<>();

        for (int i = 0; i < leagueIds.size(); i++) {
            League league = getLeagueByIdConverted(leagueIds.get(i), mRealm);
            if (league != null) {
                leagueList.add(league);
            }
        }

        return leagueList;
    }

    /**
     * Same as the list overload, but for a primitive array.
     */
    public List<League> getLeaguesByIdsConverted(int[] leagueIds, Realm mRealm) {
        List<League> leagueList = new ArrayList<>();

        for (int i = 0; i < leagueIds.length; i++) {
            League league = getLeagueByIdConverted(leagueIds[i], mRealm);
            if (league != null) {
                leagueList.add(league);
            }
        }

        return leagueList;
    }

    /**
     * Returns 0 when no record has this id; otherwise returns the category of the first match.
     */
    public int getLeagueCategoryOnly(Realm realm, int leagueId) {
        RealmResults<RealmLeagueSimple> leagueResults = realm.where(RealmLeagueSimple.class).equalTo("id", leagueId).findAll();
        if (leagueResults.isEmpty()) {
            return 0;
        } else {
            return realmSimpleToLeague(leagueResults.first()).getCategory();
        }
    }

    /**
     * Returns null both when no record matches and when the query throws (the exception is logged
     * as a warning), so callers cannot tell the two cases apart.
     */
    public League getLeagueByIdConverted(int leagueId, Realm mRealm) {
        try {
            RealmResults<RealmLeagueSimple> leagueResults = mRealm.where(RealmLeagueSimple.class).equalTo("id", leagueId).findAll();

            if (leagueResults.isEmpty()) {
                return null;
            } else {
                return realmSimpleToLeague(leagueResults.first());
            }
        } catch (Exception e) {
            Timber.w(e);
            return null;
        }
    }

    /**
     * Returns the stored record itself, not a converted League, or null if none matches or the
     * query fails.
     */
    public RealmLeagueSimple getRealmLeagueSimpleById(int leagueId, Realm mRealm) {
        try {
            return mRealm.where(RealmLeagueSimple.class).equalTo("id", leagueId).findFirst();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the leagues of one category sorted by id. Each league gets a country name in the
     * requested language when a country record with the league's country id exists; otherwise the
     * country name stays unset.
     */
    private List<League> getLeaguesByLeagueCategoriesConverted(int leagueCategoryId, String languageCode, Realm mRealm) {
        List<League> leagueList = new ArrayList<>();
        RealmResults<RealmLeagueSimple> realmLeagues = mRealm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.categoryColumnName, leagueCategoryId).sort(RealmLeagueSimple.idName).findAll();

        for (int i = 0; i < realmLeagues.size(); i++) {
            RealmLeagueSimple leagueI = realmLeagues.get(i);
            League leagueII = realmSimpleToLeague(leagueI);

            //Get country name:
            RealmCountrySimple countrySimple = mRealm.where(RealmCountrySimple.class).equalTo("id", leagueII.getCountry()).findFirst();
            if (countrySimple != null) {
                leagueII.setCountry_name(getCountryName(languageCode, countrySimple));
            }

            leagueList.add(leagueII);
        }

        return leagueList;
    }

    /**
     * Picks the localized country name for the language code, ignoring case; both "in" and "id"
     * select the Indonesian field. Unknown codes, and any localized name that is null or empty,
     * fall back to the default name.
     */
    private String getCountryName(String languageCode, RealmCountrySimple countrySimple) {
        String countryName;

        switch (languageCode.toLowerCase()) {
            case "in":
            case "id":
                countryName = countrySimple.getName_id();
                break;
            case "vi":
                countryName = countrySimple.getName_vi();
                break;
            case "th":
                countryName = countrySimple.getName_th();
                break;
            case "ko":
                countryName = countrySimple.getName_ko();
                break;
            case "pt":
                countryName = countrySimple.getName_pt();
                break;
            default:
                countryName = countrySimple.getName();
                break;
        }

        if (countryName == null || countryName.isEmpty()) {
            countryName = countrySimple.getName();
        }

        return countryName;
    }

    /**
     * Builds the full and reg lists separately. Each starts with its given ids in order and then
     * gains the other leagues of that group's categories; both id lists are changed by the
     * appending step.
     */
    public Pair<List<League>, List<League>> getFullRegLeaguesForLeagueSelectionReservingOrder(Context context, List<Integer> fullLeagueIds, List<Integer> regLeagueIds, int sportId, Realm realm) {
        List<League> fullLeagues = getLeaguesForLeagueSelectionReservingOrder(context, fullLeagueIds, sportId, true, realm);
        List<League> regLeagues = getLeaguesForLeagueSelectionReservingOrder(context, regLeagueIds, sportId, false, realm);

        return new Pair<>(fullLeagues, regLeagues);
    }

    /**
     * Conversion must run before appending, because appending removes matched ids from leagueIds.
     */
    private List<League> getLeaguesForLeagueSelectionReservingOrder(Context context, List<Integer> leagueIds, int sportId, boolean isFull, Realm realm) {
        List<League> leagueList = getLeaguesByIdsConverted(leagueIds, realm);
        appendUnselectedLeaguesToEndForLeagueSelection(context, leagueList, leagueIds, sportId, isFull, realm);
        return leagueList;
    }

    //Consider leagues in these categories only.
    private int[] getCategoryIdsToConsiderAppending(Context context, int sportId, int pageType, boolean isFull) {
        // Selection pages pick a ConstantsData array by sport and by full versus reg, and any
        // sport other than baseball or basketball is treated as football. View-all pages read
        // resource arrays chosen only by isFull.
        if (pageType == PAGETYPE_LEAGUESELECTION) {
            if (sportId == ConstantsData.BASEBALL) {
                if (isFull) {
                    return ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASEBALL;
                } else {
                    return ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_BASEBALL;
                }
            } else if (sportId == ConstantsData.BASKETBALL) {
                if (isFull) {
                    return ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASKETBALL;
                } else {
                    return ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_BASKETBALL;
                }
            } else {
                if (isFull) {
                    return ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_FOOTBALL;
                } else {
                    return ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_FOOTBALL;
                }
            }
        } else if (pageType == PAGETYPE_VIEWALLLEAGUES) {
            if (sportId == ConstantsData.BASEBALL) {
                if (isFull) {
                    return context.getResources().getIntArray(R.array.viewallleague_order_of_fo_full_league_categories_to_keep);
                } else {
                    return context.getResources().getIntArray(R.array.viewallleague_order_of_fo_reg_league_categories_to_keep);
                }
            } else if (sportId == ConstantsData.BASKETBALL) {
                if (isFull) {
                    return context.getResources().getIntArray(R.array.viewallleague_order_of_fo_full_league_categories_to_keep);
                } else {
                    return context.getResources().getIntArray(R.array.viewallleague_order_of_fo_reg_league_categories_to_keep);
                }
            } else {
                if (isFull) {
                    return context.getResources().getIntArray(R.array.viewallleague_order_of_fo_full_league_categories_to_keep);
                } else {
                    return context.getResources().getIntArray(R.array.viewallleague_order_of_fo_reg_league_categories_to_keep);
                }
            }
        } else {
            // Unknown page types consider no categories, so nothing is appended.
            return new int[]{};
        }
    }

    /**
     * For each category of this sport, appends the leagues that are not already selected after the
     * existing entries, in query order. Each stored league that matches a selected id removes that
     * id from selectedLeagueIds, so the caller's list shrinks.
     */
    private void appendUnselectedLeaguesToEndForLeagueSelection(Context context, List<League> leagueList, List<Integer> selectedLeagueIds, int sportId, boolean isFull, Realm realm) {
        int[] leagueCategoryIdsToConsider = getCategoryIdsToConsiderAppending(context, sportId, PAGETYPE_LEAGUESELECTION, isFull);

        for (int i = 0; i < leagueCategoryIdsToConsider.length; i++) {

            RealmResults<RealmLeagueSimple> realmResults = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.sportColumnName, sportId).equalTo(RealmLeagueSimple.categoryColumnName, leagueCategoryIdsToConsider[i]).findAll();

            if (!realmResults.isEmpty()) {

                List<League> leaguesToBeAddedReversed = new ArrayList<>();

                // Walks the results backwards and reverses at the end to keep query order. With
                // results 5, 7, 9 and selected ids 7, 3, the pass adds 9, removes 7 (leaving 3),
                // adds 5, and the reversed list 5, 9 is appended.
                for (int j = realmResults.size() - 1; j >= 0; j--) {

                    boolean isNotFound = true;
                    // Scans from the end and removes one occurrence per match, so a duplicated
                    // selected id is used up one copy at a time.
                    for (int k = selectedLeagueIds.size() - 1; k >= 0; k--) {
                        if (selectedLeagueIds.get(k) == realmResults.get(j).getId()) {
                            isNotFound = false;
                            selectedLeagueIds.remove(k);
                            break;
                        }
                    }

                    if (isNotFound) {
                        leaguesToBeAddedReversed.add(realmSimpleToLeague(realmResults.get(j)));
                    }
                }

                Collections.reverse(leaguesToBeAddedReversed);
                leagueList.addAll(leaguesToBeAddedReversed);
            }
        }
    }

    /**
     * Joins the leagues of all full categories, then those of all reg categories, in array order;
     * each category is sorted by id, and membership is decided by category alone.
     */
    public List<League> getLeaguesForLeagueSelectionByLeagueCategories(Context context, int[] fullLeagueCategories, int[] regLeagueCategories, int sportId, String languageCode, Realm realm) {

        List<League> leagues = new ArrayList<>();

        for (int i = 0; i < fullLeagueCategories.length; i++)
            leagues.addAll(getLeaguesByLeagueCategoriesConverted(fullLeagueCategories[i], languageCode, realm));

        for (int i = 0; i < regLeagueCategories.length; i++)
            leagues.addAll(getLeaguesByLeagueCategoriesConverted(regLeagueCategories[i], languageCode, realm));

        return leagues;
    }

    /**
     * Returns one entry per id, with null for any id that has no record, so the result lines up
     * index by index with leagueIds; the entries are stored records, not converted leagues.
     */
    public List<RealmLeagueSimple> getLeaguesByIds(List<Integer> leagueIds, Realm realm) {
        List<RealmLeagueSimple> toBeReturned = new ArrayList<>();
        for (int i = 0; i < leagueIds.size(); i++) {
            RealmResults<RealmLeagueSimple> realmResults = realm.where(RealmLeagueSimple.class).equalTo("id", leagueIds.get(i)).findAll();
            if (realmResults.isEmpty()) {
                toBeReturned.add(null);
            } else {
                toBeReturned.add(realmResults.first());
            }
        }

        return toBeReturned;
    }

    // Moves certain leagues out of category 21 and records that this was done.
    public void updateLeagueCategoryOfCertainLeaguesFrom21ToSomethingElse(SharedPreferences preferences, Realm realm) {
        // All three moves share one transaction. Either every update is committed, or, if any step
        // throws, the transaction is cancelled and the exception is reported to Crashlytics
        // without setting the preference flag.
        try {
            realm.beginTransaction();

            updateCategories(realm, new int[]{139, 207, 222, 247, 8924}, 21, 23);
            updateCategories(realm, new int[]{74, 78, 9408, 9543}, 21, 33);
            updateCategories(realm, new int[]{43}, 21, 41);


            realm.commitTransaction();

            // commit writes synchronously and returns false on failure; in that case apply queues
            // the same flag for an asynchronous write.
            if (!preferences.edit().putBoolean("updatedLeagueCategory21ToBeFollowable", true).commit()) {
                //Try again later..
                preferences.edit().putBoolean("updatedLeagueCategory21ToBeFollowable", true).apply();
            }
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Crashlytics.logException(e);
        }
    }

    /**
     * Changes a league only if it exists and still has categoryToUpdate, so running the update
     * again leaves already moved leagues alone. The caller must hold an open write transaction,
     * since the record is changed in place.
     */
    private void updateCategories(Realm realm, int[] leagueIds, int categoryToUpdate, int categoryThatReplaces) {
        for (int leagueId : leagueIds) {
            RealmLeagueSimple realmLeagueSimple = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, leagueId).findFirst();
            if (realmLeagueSimple != null && realmLeagueSimple.getCategory() == categoryToUpdate) {
                realmLeagueSimple.setCategory(categoryThatReplaces);
                realm.copyToRealmOrUpdate(realmLeagueSimple);
            }
        }
    }

    /**
     * Stores the view reference only; the query methods work without an attached view.
     */
    @Override
    public void attachView(ShowInfoView<RealmLeagueSimple> view) {
        this.realmLeagueView = view;
    }

    @Override
    public void destroy() {

    }

    /**
     * Repository-backed counterpart of the Realm overload; returns what the repository gives for
     * this id.
     */
    public int getLeagueCategoryOnly(RealmRepository realmRepository, int leagueId) {
        return realmRepository.getLeagueCategoryByLeagueId(leagueId);
    }

    /**
     * The ids come first, in their own order, followed by the other members of each category; ids
     * is changed by appendExtraLeagues.
     */
    public List<League> getLeaguesReservingOrder(List<Integer> ids, List<Integer> categories, RealmRepository realmRepository) {
        List<League> leagues = getLeaguesByIdsConverted(ids, realmRepository);
        leagues = appendExtraLeagues(leagues, ids, categories, realmRepository);
        return leagues;
    }

    /**
     * Adds each category member whose id is not yet in ids and records that id, so a league listed
     * under several categories appears once. Both leagues and ids are changed. Example: ids 4, 8
     * and a category holding 8, 12 add only 12, and ids becomes 4, 8, 12.
     */
    public List<League> appendExtraLeagues(List<League> leagues, List<Integer> ids, List<Integer> categories, RealmRepository realmRepository) {

        for (int category : categories) {
            List<RealmLeagueSimple> leagueCategoryMembers = realmRepository.getRealmLeagueListByCategory(category);
            for (RealmLeagueSimple member : leagueCategoryMembers) {
                int memberId = member.getId();
                if (!ids.contains(memberId)) {
                    ids.add(memberId);
                    leagues.add(realmSimpleToLeague(member));
                }
            }
        }
        return leagues;
    }

    /**
     * Keeps the order of ids and skips any id for which the repository returns null.
     */
    public List<League> getLeaguesByIdsConverted(List<Integer> ids, RealmRepository realmRepository) {
        List<League> leagues = new ArrayList<>();
        for (Integer id : ids) {
            RealmLeagueSimple league = realmRepository.getRealmLeagueById(id);
            if (league != null) {
                leagues.add(realmSimpleToLeague(league));
            }
        }
        return leagues;
    }

    /**
     * Matches by name and by country for the sport and keeps ids whose category is followable for
     * that sport or equals 42. It then filters the given leagues down to those ids. The result
     * follows the order of leagues, not of the search, and holds copies rather than the original
     * objects.
     */
    public List<League> getLeagueListByName(RealmRepository realmRepository, String name, int sport, List<League> leagues) {
        List<RealmLeagueSimple> simpleLeagues = new ArrayList<>(realmRepository.getRealmLeagueListByNameSport(name, sport));
        simpleLeagues.addAll(realmRepository.getRealmLeagueListByCountrySport(name, sport));

        List<League> result = new ArrayList<>();
        List<Integer> simpleLeagueIds = new ArrayList<>();

        for (RealmLeagueSimple simple : simpleLeagues) {
            int category = simple.getCategory();
            int id = simple.getId();
            // simpleLeagueIds removes duplicates among leagues found by both the name and the
            // country search.
            if ((Utils.isOneOfTheFollowableLeagueCategories(category, sport) || (category == 42)) && !simpleLeagueIds.contains(id)) {
                simpleLeagueIds.add(id);
            }
        }

        for (League league : leagues) {
            if (simpleLeagueIds.contains(league.getId())) {
                result.add(simpleCopy(league));
            }
        }

        return result;
    }

    /**
     * Builds a new League with the same id, names, category, sport, country and image cache
     * version. The main image URL is rebuilt from the id, info type is reset to 0, and fields not
     * set here, such as the country name, are not carried over.
     */
    public League simpleCopy(League league) {
        League simple = new League();

        simple.setName(league.getName());
        simple.setName_th(league.getName_th());
        simple.setName_ko(league.getName_ko());
        simple.setName_vi(league.getName_vi());
        simple.setName_id(league.getName_id());
        simple.setName_pt(league.getName_pt());
        simple.setShort_name(league.getShort_name());
        simple.setCategory(league.getCategory());
        simple.setLeagueCategory(league.getCategory());
        simple.setId(league.getId());
        simple.setInfoType(0);
        simple.setMainImageUrl(Utils.getImageUrl(league.getId(), 0));
        simple.setImageCacheVersion(league.getImageCacheVersion());
        simple.setSport(league.getSport());
        simple.setCountry(league.getCountry());

        return simple;
    }
}
