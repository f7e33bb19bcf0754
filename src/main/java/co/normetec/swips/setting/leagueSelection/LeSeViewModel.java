/*
 * Backs a league selection screen by holding one LeSeViewState in LiveData and replacing it when
 * the user switches sport tab, searches or toggles a league. Each action runs an RxJava chain that
 * opens the Realm repository on an io thread, reads or writes through the presenters, closes the
 * repository in a finally block, and builds a new state from the current one. After a tab load,
 * each sport's default league list is cached in a field and passed to later searches for that
 * sport. Followed ids come from the database only while the state is still FIRST_TIME; after that
 * they are carried from one state to the next.
 */
package co.normetec.swips.setting.leagueSelection;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.normetec.data.storage.model.RealmUserPreference;
import co.normetec.data.utils.ConstantsData;
import co.normetec.domain.entities.timeInvariant.League;
import co.normetec.swips.Status;
import co.normetec.swips.adapters.UpdateUserPreferenceEvent;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.realmDirectAccess.RealmRepository;
import co.normetec.swips.realmDirectAccess.RealmUserPreferenceSimplePresenter;
import co.normetec.swips.utils.Constants;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LeSeViewModel extends ViewModel {
    private RealmRepository mRealmRepository;
    private RealmUserPreferenceSimplePresenter mRealmUserPreferenceSimplePresenter;
    private RealmLeagueSimplePresenter mRealmLeagueSimplePresenter;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Per-sport caches of the last default list built by getDefaultLeagueList, together with the
     * football one below; each is empty until that sport's tab has loaded.
     */
    private List<League> defaultBkLeagueList;
    private List<League> defaultBsLeagueList;

    private MutableLiveData<LeSeViewState> viewStateData = new MutableLiveData<>();

    private List<League> defaultFoLeagueList;
    /**
     * Holds the followed ids as read from the database while the state was still FIRST_TIME.
     */
    List<Integer> leagueIdsAtTheBeginning;

    @Inject
    public LeSeViewModel(RealmRepository mRealmRepository, RealmLeagueSimplePresenter mRealmLeagueSimplePresenter, RealmUserPreferenceSimplePresenter mRealmUserPreferenceSimplePresenter) {
        // Starts in FIRST_TIME with empty lists, update type 0 (none of the LeSeViewState
        // constants) and sport 1, so the first getUserPrefIdList call reads from the database;
        // setValue requires this constructor to run on the main thread.
        viewStateData.setValue(
                new LeSeViewState(Status.FIRST_TIME, new ArrayList<>(), new ArrayList<>(), 0, 1));

        this.mRealmRepository = mRealmRepository;
        this.mRealmUserPreferenceSimplePresenter = mRealmUserPreferenceSimplePresenter;
        this.mRealmLeagueSimplePresenter = mRealmLeagueSimplePresenter;

        defaultBkLeagueList = new ArrayList<>();
        defaultBsLeagueList = new ArrayList<>();
        defaultFoLeagueList = new ArrayList<>();
        leagueIdsAtTheBeginning = new ArrayList<>();
    }

    /**
     * Returns the same LiveData for the ViewModel's whole life; every chain below replaces its
     * value with a new state object.
     */
    public MutableLiveData<LeSeViewState> getViewStateData() {
        return viewStateData;
    }

/************************update followed leagues************************************/

    public void updateLePref(UpdateUserPreferenceEvent updateUserPreferenceEvent) {
        // The database write runs in the background. The state is then built and set on the main
        // thread, so each toggle starts from the state left by the one before.
        compositeDisposable.add(
                Observable.just(updateUserPreferenceEvent)
                        .map(this::updateUserPrefInDb) //throws exception;
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .map(userPreference -> createUpdatedIdAndLeList(
                                viewStateData.getValue().getUserPrefIdList(),
                                viewStateData.getValue().getLeagueList(),
                                userPreference.getInfoId()))
                        .map(updatedIdAndList ->
                                createNewViewState(updatedIdAndList.second, updatedIdAndList.first, LeSeViewState.FOLLOWING_CHANGE,
                                        viewStateData.getValue().getSport()))
                        .subscribe(viewStateData::setValue, Crashlytics::logException));
    }


    /**
     * Runs on an io thread inside updateLePref, and the returned preference's info id is the
     * league id then toggled in the state. A failure is logged to Timber and Crashlytics and
     * rethrown, so the chain ends in its error handler, where Crashlytics logs it again; the
     * repository is closed in every case.
     */
    public RealmUserPreference updateUserPrefInDb(UpdateUserPreferenceEvent event) {
        try{
            mRealmRepository.initRepository();
            return mRealmUserPreferenceSimplePresenter.updateUserPreference(
                    mRealmRepository, event.getViewId(), event.getInfoType(), event.getNotificationLevel(),
                    event.getLeagueCategory(), event.getSportType(), event.getIsPitcher());
        }  catch (Exception e) {
            Timber.e(e);
            Crashlytics.logException(e);
            throw e;
        } finally{
            mRealmRepository.destroyRepository();
        }
    }

    /**
     * Builds new lists and leaves the current state's lists unchanged. Example: ids [3, 7] with a
     * click on 7 give [3]; a click on 5 gives [3, 7, 5]. In the league list only the entry with
     * the clicked id is replaced by a copy from simpleCopy, so that position holds a new object
     * while the others are shared with the old list; if no league has that id, the result is an
     * equal copy.
     */
    public Pair<List<Integer>, List<League>> createUpdatedIdAndLeList(List<Integer> oldIds, List<League> oldLeList, int clickedId) {
        List<Integer> newIds = new ArrayList<>(oldIds);

        if(newIds.contains(clickedId)) {
            // The Integer cast selects remove(Object); remove(int) would treat the id as an index.
            newIds.remove((Integer) clickedId);
        } else{
            newIds.add(clickedId);
        }

        List<League> newLeagues = new ArrayList<>(oldLeList);

        // The break stops at the first match, so if ids repeat only the first entry is copied.
        for (int i = 0; i < oldLeList.size(); i++) {
            League item = newLeagues.get(i);
            if (item.getId() == clickedId) {
                newLeagues.set(i, mRealmLeagueSimplePresenter.simpleCopy(item));
                break;
            }
        }

        return new Pair<>(newIds, newLeagues);
    }

    /**
     * Sets each league's selected flag in place from the id list, so the passed League objects and
     * the passed list are changed, then wraps everything in a COMPLETE state. For SEARCH and
     * SPORT_CHANGE it sorts followed leagues first; Collections.sort is stable, so each group
     * keeps its incoming order. Example: [A, B, C] with only C followed becomes [C, A, B]. A
     * FOLLOWING_CHANGE keeps the order, so a toggled league stays where it is.
     */
    public LeSeViewState createNewViewState(List<League> leagues, List<Integer> userPrefIds, int update, int sport){
        for(League league : leagues){
            league.setSelected(userPrefIds.contains(league.getId()));
        }

        if(update != LeSeViewState.FOLLOWING_CHANGE) {
            Collections.sort(leagues, (o1, o2) -> Boolean.compare(o2.isSelected(), o1.isSelected()));
        }

        return new LeSeViewState(Status.COMPLETE, leagues, userPrefIds, update, sport);
    }
/************************update followed leagues************************************/

    /************************from search************************************/
    public void updateLeSearchResult(String query, int sport) {
        // clear() disposes every subscription still held, including earlier searches, tab loads
        // and unfinished preference updates, so an older result cannot overwrite this one.
        compositeDisposable.clear();
        // subscribeOn moves the whole chain, both maps included, to an io thread, so the state is
        // built there from the followed ids of the current value.
        compositeDisposable.add(
                Observable.just(new Pair<>(query, sport))
                        .map(input -> fetchLeagueListByName(input.first, input.second))
                        .map(leagues -> createNewViewState(leagues, viewStateData.getValue().getUserPrefIdList(), LeSeViewState.SEARCH, sport))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewStateData::postValue, Crashlytics::logException));
    }

    /**
     * Opens and closes the repository itself. The cached default list for the sport is passed
     * along; it is empty until getDefaultLeagueList has saved one for that sport. Errors are
     * logged and rethrown to the chain's error handler.
     */
    public List<League> fetchLeagueListByName(String query, int sport) {
        try{
            mRealmRepository.initRepository();
            return mRealmLeagueSimplePresenter.getLeagueListByName(
                mRealmRepository, query, sport, getStoredDefaultLeagueList(sport));

        }
        catch (Exception e) {
            Timber.e(e);
            throw e;
        } finally{
            mRealmRepository.destroyRepository();
        }
    }

    /************************from search************************************/


/************************from tab selection************************************/
    public void getDefaultLeagueList(int sport, String country){
        getStoredDefaultLeagueList(sport);
        // Cancels pending work before the tab load, as updateLeSearchResult does.
        compositeDisposable.clear();

        compositeDisposable.add(
            Observable.just(new Pair<>(sport, country))
                .map(input -> createNewViewState(createDefaultLeagueList(input.first, input.second), getUserPrefIdList(), LeSeViewState.SPORT_CHANGE, sport))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The built list becomes the sport's cached default before the state is
                    // posted, so later searches for this sport receive it.
                    saveDefaultLeagueList(sport, result.getLeagueList());
                    viewStateData.postValue(result);
                }, Crashlytics::logException));
    }

    /**
     * Returns the cached list itself, not a copy; any sport other than basketball or baseball maps
     * to football.
     */
    public List<League> getStoredDefaultLeagueList(int sport){
        List<League> list;

        switch (sport){
            case ConstantsData.FOOTBALL:
                list = defaultFoLeagueList;
                break;
            case ConstantsData.BASKETBALL:
                list = defaultBkLeagueList;
                break;
            case ConstantsData.BASEBALL:
                list = defaultBsLeagueList;
                break;
            default:
                list = defaultFoLeagueList;
        }

        return list;
    }

    /**
     * Builds a sport's default list as two groups, the full ids first and then the regular ids.
     * Each group's ids are kept only if their category is in that group's followable categories,
     * then passed with those categories to getLeaguesReservingOrder. Football adds one extra
     * category set to the regular categories, basketball has no regular ids, and football's
     * regular ids depend on the country. Any Throwable is logged and rethrown, and the repository
     * is closed in every case.
     */
    public List<League> createDefaultLeagueList(int sport, String country) {
        try{
            mRealmRepository.initRepository();

            List<Integer> fullLeCatList = followableLeCatList(sport, true);
            List<Integer> regLeCatList = followableLeCatList(sport, false);

            // addAll can modify this list because followableLeCatList returns a new ArrayList on
            // each call.
            if(sport == ConstantsData.FOOTBALL) regLeCatList.addAll(convertIntArrayToListInteger(ConstantsData.LEAGUE_CATEGORY_NOT_FOLLOWABLE_BUT_NOT_REMOVED_FROM_LEAGUESELECTION_FOOTBALL));

            int[] regLeagueIds;
            int[] fullLeagueIds;

            switch (sport) {
                case ConstantsData.BASKETBALL:
                    fullLeagueIds = Constants.fullLeaguesBasketballIds;
                    regLeagueIds = new int[]{};
                    break;
                case ConstantsData.BASEBALL:
                    fullLeagueIds = Constants.fullLeaguesBaseballIds;
                    regLeagueIds = Constants.regLeaguesBaseballIds;
                    break;
                case ConstantsData.FOOTBALL:
                default:
                    fullLeagueIds = Constants.fullLeagueFootballIds;
                    regLeagueIds = getReFoLeagueIdsByCountry(country);
                    break;
            }

            List<Integer> fullIdListToAdd = leIdListToAdd(fullLeagueIds, fullLeCatList);
            List<Integer> regIdListToAdd = leIdListToAdd(regLeagueIds, regLeCatList);


            List<League> fullLeagueList = mRealmLeagueSimplePresenter.getLeaguesReservingOrder(fullIdListToAdd, fullLeCatList, mRealmRepository);
            List<League> regLeagueList = mRealmLeagueSimplePresenter.getLeaguesReservingOrder(regIdListToAdd, regLeCatList, mRealmRepository);

            List<League> newLeagueList = new ArrayList<>(fullLeagueList);
            newLeagueList.addAll(regLeagueList);

            return newLeagueList;
        }
        catch (Throwable e) {
            Timber.e(e);
            throw e;
        } finally{
            mRealmRepository.destroyRepository();
        }
    }

    /**
     * ID and IN share one list; any other code, including lowercase ones, gets the default list. A
     * null code throws NullPointerException, as any switch on a null String does.
     */
    private int[] getReFoLeagueIdsByCountry(String iso2) {
        int[] leFoIds;
        switch (iso2) {
            case "KR":
                leFoIds = Constants.regLeFoIdsKr;
                break;
            case "ID":
            case "IN":
                leFoIds = Constants.regLeFoIdsId;
                break;
            case "TH":
                leFoIds = Constants.regLeFoIdsTh;
                break;
            case "BR":
                leFoIds = Constants.regLeFoIdsBr;
                break;
            case "VN":
                leFoIds = Constants.regLeFoIdsVn;
                break;
            default:
                leFoIds = Constants.regLeFoIdsDefault;
                break;
        }
        return leFoIds;
    }


    /************************tab selection************************************/
    public List<Integer> leIdListToAdd(int[] leIds, List<Integer> leCats){
        // Keeps, in input order, each id whose category (one lookup per id) is in leCats; the
        // repository must already be open, as it is inside createDefaultLeagueList. Example: ids
        // {10, 20} with leCats [1], where 10 has category 1 and 20 has category 2, give [10].
        List<Integer> idListToAdd = new ArrayList<>();
        for (int i = 0; i < leIds.length; i++) {
            if(leCats.contains(mRealmLeagueSimplePresenter.getLeagueCategoryOnly(mRealmRepository, leIds[i]))) {
                idListToAdd.add(leIds[i]);
            }
        }
        return idListToAdd;
    }

    /**
     * fullSelection picks the full or the regular category array; any sport other than baseball or
     * basketball uses football's. Each call returns a new list that callers may modify.
     */
    public List<Integer> followableLeCatList(int sport, boolean fullSelection){
        switch(sport){
            case ConstantsData.BASEBALL:
                return convertIntArrayToListInteger(fullSelection? ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASEBALL : ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_BASEBALL);
            case ConstantsData.BASKETBALL:
                return convertIntArrayToListInteger(fullSelection? ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_BASKETBALL : ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_BASKETBALL);

            case ConstantsData.FOOTBALL:
            default:
                return convertIntArrayToListInteger(fullSelection? ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_FULL_FOOTBALL : ConstantsData.LEAGUE_CATEGORY_FOLLOWABLE_REG_FOOTBALL);
        }
    }

    /**
     * Boxes each value into a new ArrayList in array order; an empty array gives an empty list.
     */
    public List<Integer> convertIntArrayToListInteger(int[] intArray){
        List<Integer> listOfIntegers = new ArrayList<>();
        for (int i : intArray) {
            listOfIntegers.add(i);
        }
        return listOfIntegers;
    }

    /**
     * Stores the given list itself; an unknown sport overwrites the football cache, matching
     * getStoredDefaultLeagueList.
     */
    public void saveDefaultLeagueList(int sport, List<League> leagueList){
        switch (sport){
            case ConstantsData.FOOTBALL:
                defaultFoLeagueList = leagueList;
                break;
            case ConstantsData.BASKETBALL:
                defaultBkLeagueList = leagueList;
                break;
            case ConstantsData.BASEBALL:
                defaultBsLeagueList = leagueList;
                break;
            default:
                defaultFoLeagueList = leagueList;
        }
    }
/************************tab selection**********************************/

    public List<Integer> getUserPrefIdList(){
        // Returns a copy of the current state's followed ids, except while the state is still
        // FIRST_TIME, when it reads the ids of info type 0 from the database and also keeps them
        // in leagueIdsAtTheBeginning. Every state built by createNewViewState is COMPLETE, so once
        // the first such state is set the database is not read here again.
        List<Integer> userPrefIdList = new ArrayList<>(viewStateData.getValue().getUserPrefIdList());
        if(viewStateData.getValue().getStatus() == Status.FIRST_TIME) {
            try {
                mRealmRepository.initRepository();
                userPrefIdList = new RealmUserPreferenceSimplePresenter().getUserPreferenceIdsOfCertainInfoType(
                        mRealmRepository, 0);
                leagueIdsAtTheBeginning = userPrefIdList;
            } catch (Exception e) {
                Timber.e(e);
                throw e;
            } finally {
                mRealmRepository.destroyRepository();
            }
        }
        return userPrefIdList;
    }

    /**
     * Disposing stops any chain still running when the ViewModel is cleared, so no late result is
     * posted to the LiveData; an exception thrown during disposal is only logged.
     */
    @Override
    protected void onCleared() {
        try{
            if ((compositeDisposable != null) &&
                    (!compositeDisposable.isDisposed())){
                compositeDisposable.dispose();
            }
        } catch (Exception e){
            Timber.e(e);
        }

        super.onCleared();
    }
}
