/*
 * Builds by hand the repositories that the use cases need, in dependency order. Mappers come
 * first, then RestApi from the two ServiceModule services, then a DAO over one Realm
 * configuration. Last come SessionDataRepository and FeedNewDataRepository, which share that
 * RestApi and DAO. Tests take the session, feed, schedulers and realmConfiguration fields to build
 * use cases and to open Realm directly. Seen is the single view type that every presenter in the
 * tests reports into.
 */
package co.normetec.data;

import android.content.Context;

import co.normetec.StandIn;
import co.normetec.data.retrofit.RestApi;
import co.normetec.data.retrofit.ServiceModule;
import co.normetec.data.retrofit.ServiceModule_ProvideService2Factory;
import co.normetec.data.retrofit.ServiceModule_ProvideServiceFactory;
import co.normetec.data.retrofit.mapper.LeagueWebMapper;
import co.normetec.data.retrofit.mapper.LeagueWebMapper_Factory;
import co.normetec.data.retrofit.mapper.PlayerWebMapper;
import co.normetec.data.retrofit.mapper.PlayerWebMapper_Factory;
import co.normetec.data.retrofit.mapper.TeamWebMapper;
import co.normetec.data.retrofit.mapper.TeamWebMapper_Factory;
import co.normetec.data.retrofit.mapper.appwidget.AppWidgetFavoriteFixturesReceivedMapper_Factory;
import co.normetec.data.retrofit.mapper.feedback.UserFeedbackReceivedMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchInfoAllAndMatchWebMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchInfoWebMapper_Factory;
import co.normetec.data.retrofit.mapper.match.MatchWebMapper_Factory;
import co.normetec.data.retrofit.mapper.player.InjuryWebMapper_Factory;
import co.normetec.data.retrofit.mapper.player.PersonalSeasonStatMapper_Factory;
import co.normetec.data.retrofit.mapper.player.PlayerCareerMapper_Factory;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtFixtureWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtKeyPlWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTeamStatWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtTopPlWebMapper;
import co.normetec.data.retrofit.mapper.preview.football.PreviewFtWebMapper_Factory;
import co.normetec.data.storage.DAO;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.domain.views.ShowInfoView;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;
import co.normetec.domain.views.ShowInfoViewForFragmentCallTypeDataAndIsPartial;
import co.normetec.domain.views.WelcomeView;

import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * The data layer joined as DaggerAppComponent joins it (Service from ServiceModule, the mappers,
 * RestApi, DAO and both repositories), against the backend stand-in and the Realm store
 * "default1" of ApplicationModule, with schedulers that run each call on the caller's thread.
 */
final class DataGraph {

    /**
     * Every test passes these values as the user agent and the locale.
     */
    static final String USER_AGENT = "Swips/146 (Android 15)";
    static final String LOCALE = "en-US";

    /**
     * The Robolectric application context, shared by Realm.init, the DAO and both repositories.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * SubscribeOn and ObserveOn take method references here, so each is a functional interface
     * that yields a Scheduler. Both yield the trampoline scheduler.
     */
    final SubscribeOn subscribeOn = Schedulers::trampoline;
    final ObserveOn observeOn = Schedulers::trampoline;
    final RealmConfiguration realmConfiguration;
    final SessionDataRepository session;
    final FeedNewDataRepository feed;

    DataGraph() {
        // Called before Realm or any service is set up.
        StandIn.baseUrl();
        // Realm requires init before a RealmConfiguration is built. Swapping the next two lines
        // would throw.
        Realm.init(context);
        // This one configuration goes to the DAO and is also used by the tests to open Realm. The
        // repositories and the assertions therefore read the same store.
        realmConfiguration = new RealmConfiguration.Builder().name("default1").schemaVersion(6).build();
        ServiceModule serviceModule = new ServiceModule();
        // A single LeagueWebMapper is shared by the team mapper and the preview fixture mapper.
        LeagueWebMapper leagueWebMapper = LeagueWebMapper_Factory.newLeagueWebMapper();
        TeamWebMapper teamWebMapper = TeamWebMapper_Factory.newTeamWebMapper(leagueWebMapper);
        // This player mapper is used by RestApi, by two preview mappers and by the session
        // repository.
        PlayerWebMapper playerWebMapper = PlayerWebMapper_Factory.newPlayerWebMapper(
                PlayerCareerMapper_Factory.newPlayerCareerMapper(), PersonalSeasonStatMapper_Factory.newPersonalSeasonStatMapper());
        // RestApi gets both services ServiceModule provides, from ProvideService and
        // ProvideService2.
        RestApi restApi = new RestApi(
                ServiceModule_ProvideServiceFactory.proxyProvideService(serviceModule),
                ServiceModule_ProvideService2Factory.proxyProvideService2(serviceModule),
                playerWebMapper, teamWebMapper, InjuryWebMapper_Factory.newInjuryWebMapper(),
                MatchInfoAllAndMatchWebMapper_Factory.newMatchInfoAllAndMatchWebMapper(
                        MatchWebMapper_Factory.newMatchWebMapper(), MatchInfoWebMapper_Factory.newMatchInfoWebMapper()),
                UserFeedbackReceivedMapper_Factory.newUserFeedbackReceivedMapper(),
                AppWidgetFavoriteFixturesReceivedMapper_Factory.newAppWidgetFavoriteFixturesReceivedMapper());
        // The DAO gets the same schedulers as the use cases and the Realm configuration built
        // above.
        DAO dao = new DAO(context, subscribeOn, observeOn, realmConfiguration);
        // The preview mapper is assembled from the shared team, player and league mappers before
        // being handed to the session repository.
        session = new SessionDataRepository(context, restApi, dao,
                PreviewFtWebMapper_Factory.newPreviewFtWebMapper(playerWebMapper,
                        new PreviewFtFixtureWebMapper(leagueWebMapper, teamWebMapper),
                        new PreviewFtTeamStatWebMapper(teamWebMapper),
                        new PreviewFtKeyPlWebMapper(teamWebMapper, playerWebMapper),
                        new PreviewFtTopPlWebMapper(teamWebMapper, playerWebMapper)),
                teamWebMapper, playerWebMapper);
        // The feed repository shares the RestApi and DAO with the session repository.
        feed = new FeedNewDataRepository(context, restApi, dao);
    }

    /** What a screen is shown: the items, then completion or an error. */
    static final class Seen<T> implements ShowInfoView<T>, ShowInfoViewForFragmentAndCallTypeData<T>,
            ShowInfoViewForFragmentAndCallTypeDataAndMore<T>, ShowInfoViewForFragmentCallTypeDataAndIsPartial<T>,
            WelcomeView<T> {
        /**
         * Items are kept in arrival order, and last() returns the newest.
         */
        final List<T> items = new ArrayList<>();
        /**
         * Holds only the latest error, because each error callback overwrites it.
         */
        Throwable error;
        boolean complete;

        /** The last item shown; fails with the error the screen got instead. */
        T last() {
            // The error is checked before the items. A call that delivered items and then failed
            // still makes last() throw.
            if (error != null) {
                throw new AssertionError("the screen got an error", error);
            }
            if (items.isEmpty()) {
                throw new AssertionError("the screen got nothing");
            }
            return items.get(items.size() - 1);
        }

        @Override
        public void onInfoReceived(T t) {
            items.add(t);
        }

        @Override
        public void onInfoReceived(T t, int position) {
            items.add(t);
        }

        @Override
        public void onSuccess(T t) {
            items.add(t);
        }

        @Override
        public void onInfoReceptionComplete() {
            complete = true;
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable) {
            error = throwable;
        }

        /**
         * The fragment, callType and any extra argument in these overloads are ignored; only the
         * throwable is kept.
         */
        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragment, int callType) {
            error = throwable;
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragment, int callType, Object data) {
            error = throwable;
        }

        @Override
        public void onErrorWhileReceivingInfo(Throwable throwable, int fragment, int callType, boolean isPartial) {
            error = throwable;
        }

        @Override
        public void onError(T t, Throwable throwable) {
            error = throwable;
        }
    }
}
