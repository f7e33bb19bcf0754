package co.normetec.data.storage;

import co.normetec.data.retrofit.ServiceGenerator;
import co.normetec.data.storage.model.simple.RealmInfoSimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.domain.entities.DbModify;
import co.normetec.domain.entities.ImageModify;
import co.normetec.domain.entities.UpdateStatus;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data access for the locally stored league, team and player entries, using the Realm
 * configuration held here.
 */
public class DAO {
    private RealmConfiguration realmConfiguration;

    /**
     * Upserts leagues, teams and players and applies the server's db_modify list, all in one Realm
     * transaction. Any recorded problem rolls back every write and ends the stream with onError.
     * numEntries only sets where the 65/75/85 progress points fall.
     */
    public Observable<UpdateStatus> writeAllInfo(RealmInfoSimple infoSimple, final int numEntries) {

        return Observable.create(new ObservableOnSubscribe<UpdateStatus>() {
            @Override
            public void subscribe(ObservableEmitter<UpdateStatus> subscriber) throws Exception {

                // Opened inside subscribe so the instance belongs to the subscribing thread. It is
                // closed in the finally block on every path.
                Realm realm = Realm.getInstance(realmConfiguration);
                // Begun before the try so the catch block always has an open transaction to
                // cancel.
                realm.beginTransaction();
                int versionCode = 0;
                int exclude_image_le_up = 0;
                int exclude_image_te_up = 0;
                int exclude_image_pl_up = 0;
                List<ImageModify> imageModifies = new ArrayList<ImageModify>();
                // Collects short failure codes. If it is non-empty at the end, the whole update is
                // rolled back.
                String errorR = "";

                try {
                    int processed = 0;

                    // A null or empty list is skipped. processed keeps counting across all three
                    // lists, so the progress points refer to the combined total.
                    if (infoSimple.getLeagues() != null && !infoSimple.getLeagues().isEmpty()) {

                        for (RealmLeagueSimple object : infoSimple.getLeagues()) {
                            // Upserts by primary key, so a re-sent entry replaces the stored one
                            // instead of duplicating it.
                            realm.copyToRealmOrUpdate(object);
                            processed++;
                            // For numEntries = 400 the points fall at 100, 200 and 300. For
                            // numEntries = 0 or 1 every threshold is 0, which processed never
                            // equals, so none of them is sent.
                            if (processed == numEntries / 4)
                                subscriber.onNext(createUpdateStatus(65));
                            else if (processed == numEntries / 2)
                                subscriber.onNext(createUpdateStatus(75));
                            else if (processed == numEntries * 3 / 4)
                                subscriber.onNext(createUpdateStatus(85));
                        }

                    }

                    if (infoSimple.getTeams() != null && !infoSimple.getTeams().isEmpty()) {

                        for (RealmTeamSimple object : infoSimple.getTeams()) {
                            realm.copyToRealmOrUpdate(object);
                            processed++;
                            if (processed == numEntries / 4)
                                subscriber.onNext(createUpdateStatus(65));
                            else if (processed == numEntries / 2)
                                subscriber.onNext(createUpdateStatus(75));
                            else if (processed == numEntries * 3 / 4)
                                subscriber.onNext(createUpdateStatus(85));
                        }

                    }

                    if (infoSimple.getPlayers() != null && !infoSimple.getPlayers().isEmpty()) {

                        for (RealmPlayerSimple object : infoSimple.getPlayers()) {
                            realm.copyToRealmOrUpdate(object);
                            processed++;
                            if (processed == numEntries / 4)
                                subscriber.onNext(createUpdateStatus(65));
                            else if (processed == numEntries / 2)
                                subscriber.onNext(createUpdateStatus(75));
                            else if (processed == numEntries * 3 / 4)
                                subscriber.onNext(createUpdateStatus(85));
                        }

                    }
                    // Sent even when no entries were written.
                    subscriber.onNext(createUpdateStatus(95));

                    // Only a String payload is parsed. Otherwise version and the exclude flags
                    // stay 0 and no modifications are applied. A payload that is not a JSON object
                    // throws here and rolls everything back.
                    if (infoSimple.getOriginalObj() != null && (infoSimple.getOriginalObj() instanceof String)) {
                        JsonObject root = (JsonObject) new JsonParser().parse((String)
                                infoSimple.getOriginalObj()).getAsJsonObject();
                        // These return null for an absent key. A key present with the wrong JSON
                        // type throws outside the per-field tries and aborts the update.
                        JsonArray db_modify = root.getAsJsonArray("db_modify");
                        JsonArray image_modify = root.getAsJsonArray("image_modify");
                        JsonPrimitive primitive = root.getAsJsonPrimitive("version");
                        JsonPrimitive exclude_image_le = root.getAsJsonPrimitive("exclude_image_le");
                        JsonPrimitive exclude_image_te = root.getAsJsonPrimitive("exclude_image_te");
                        JsonPrimitive exclude_image_pl = root.getAsJsonPrimitive("exclude_image_pl");
                        Gson gson = ServiceGenerator.getGsonInstance();

                        // Each field is parsed on its own, so one bad value still lets the others
                        // be read. Failures add v, l, t, p or m to errorR.
                        try {
                            if (primitive != null) {
                                versionCode = gson.fromJson(primitive, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "v,";
                        }
                        try {
                            if (exclude_image_le != null) {
                                exclude_image_le_up = gson.fromJson(exclude_image_le, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "l,";
                        }
                        try {
                            if (exclude_image_te != null) {
                                exclude_image_te_up = gson.fromJson(exclude_image_te, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "t,";
                        }
                        try {
                            if (exclude_image_pl != null) {
                                exclude_image_pl_up = gson.fromJson(exclude_image_pl, int.class);
                            }
                        } catch (Exception e) {
                            errorR += "p,";
                        }
                        // Unlike the other fields, a bad image_modify is not recorded. It falls
                        // back to an empty list and does not abort.
                        try {
                            if (image_modify != null) {
                                imageModifies = Arrays.asList(gson.fromJson(image_modify,
                                        ImageModify[].class));
                            }
                        } catch (Exception e) {
                            imageModifies = new ArrayList<>();
                        }

                        // Stays null when db_modify is absent or unparsable, so the loop below is
                        // skipped.
                        List<DbModify> dbModifies = null;
                        try {
                            if (db_modify != null) {
                                dbModifies = Arrays.asList(gson.fromJson(db_modify, DbModify[].class));
                            }
                        } catch (Exception e) {
                            errorR += "m,";
                        }

                        if (dbModifies != null) {
                            for (int i = 0; i < dbModifies.size(); i++) {
                                try {
                                    // A non-empty migrate_item means the entry moves to a new id.
                                    // An entry with a null type is left untouched and records no
                                    // error.
                                    if (dbModifies.get(i) != null && dbModifies.get(i).getMigrate_item() != null && !dbModifies.get(i).getMigrate_item().equals("")) {
                                        if (dbModifies.get(i).getType() != null) {
                                            // Migrated entry: drop the old one and move user preferences to the new id
                                            int id = 0;
                                            // A non-numeric migrate_item leaves id at 0, so the
                                            // target lookup below uses id 0.
                                            try {
                                                id = Integer.parseInt(dbModifies.get(i).getMigrate_item());
                                            } catch (Exception e) {
                                            }
                                            // Unknown type codes match no case and are ignored
                                            // without error.
                                            switch (dbModifies.get(i).getType()) {
                                                case "le":
                                                    RealmLeagueSimple RLS_remove = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, dbModifies.get(i).getItem()).findFirst();
                                                    // The old entry is removed only when the migration
                                                    // target already exists. If either is missing,
                                                    // nothing changes and no error is recorded.
                                                    if (RLS_remove != null && realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, id).findFirst() != null) {
                                                        RLS_remove.deleteFromRealm();
                                                        // The third argument selects the category: 0 league,
                                                        // 1 team, 2 player. The same codes are used for
                                                        // removal below.
                                                        updateUserPrefAndRelatedUserFollowings(dbModifies.get(i).getItem(), id, 0, realm);
                                                    }
                                                    break;
                                                case "te":
                                                    RealmTeamSimple RTS_remove = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, dbModifies.get(i).getItem()).findFirst();
                                                    if (RTS_remove != null && realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, id).findFirst() != null) {
                                                        RTS_remove.deleteFromRealm();
                                                        updateUserPrefAndRelatedUserFollowings(dbModifies.get(i).getItem(), id, 1, realm);
                                                    }
                                                    break;
                                                case "pl":
                                                    RealmPlayerSimple RPS_remove = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, dbModifies.get(i).getItem()).findFirst();
                                                    if (RPS_remove != null && realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, id).findFirst() != null) {
                                                        RPS_remove.deleteFromRealm();
                                                        updateUserPrefAndRelatedUserFollowings(dbModifies.get(i).getItem(), id, 2, realm);
                                                    }
                                                    break;
                                            }
                                        }
                                    } else if (dbModifies.get(i) != null && dbModifies.get(i).getType() != null) {
                                        // No migration target: delete the entry and its user preferences
                                        switch (dbModifies.get(i).getType()) {
                                            case "le":
                                                // findAll yields an empty result rather than null
                                                // when nothing matches, so the user preferences for
                                                // the id are removed even if no row existed.
                                                RealmResults<RealmLeagueSimple> leagueResults = realm.where(RealmLeagueSimple.class).equalTo(RealmLeagueSimple.idName, dbModifies.get(i).getItem()).findAll();
                                                if (leagueResults != null) {
                                                    leagueResults.deleteAllFromRealm();
                                                    removeUserPreferenceAndRelatedUserFollowings(dbModifies.get(i).getItem(), 0, realm);
                                                }
                                                break;
                                            case "te":
                                                RealmResults<RealmTeamSimple> teamResults = realm.where(RealmTeamSimple.class).equalTo(RealmTeamSimple.idName, dbModifies.get(i).getItem()).findAll();
                                                if (teamResults != null) {
                                                    teamResults.deleteAllFromRealm();
                                                    removeUserPreferenceAndRelatedUserFollowings(dbModifies.get(i).getItem(), 1, realm);
                                                }
                                                break;
                                            case "pl":
                                                RealmResults<RealmPlayerSimple> playerResults = realm.where(RealmPlayerSimple.class).equalTo(RealmPlayerSimple.idName, dbModifies.get(i).getItem()).findAll();
                                                if (playerResults != null) {
                                                    playerResults.deleteAllFromRealm();
                                                    removeUserPreferenceAndRelatedUserFollowings(dbModifies.get(i).getItem(), 2, realm);
                                                }
                                                break;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Record which entry failed
                                    if (dbModifies.get(i) != null && isOneOfTheThreeCategories(dbModifies.get(i).getType())) {
                                        if (dbModifies.get(i).getMigrate_item() != null && !dbModifies.get(i).getMigrate_item().equals(""))
                                            errorR += Integer.toString(i) + "." + dbModifies.get(i).getId() + "." + dbModifies.get(i).getMigrate_item() + ",";
                                        else
                                            errorR += Integer.toString(i) + "." + dbModifies.get(i).getId() + ".,";
                                    } else {
                                        // Used when the entry is null or its type is not one of
                                        // the three categories.
                                        errorR += Integer.toString(i) + "...,";
                                    }
                                }
                            }
                        }
                    }

                    // Thrown inside the try, so the catch below cancels the transaction. That also
                    // undoes the upserted lists. Progress values already sent are not withdrawn.
                    if (!errorR.isEmpty()) {
                        throw new RuntimeException(errorR);
                    }

                    // Committed only after every step succeeded. The 100 status follows, so
                    // subscribers see it only once the data is persisted.
                    realm.commitTransaction();
                    UpdateStatus updateStatus = new UpdateStatus();
                    updateStatus.setVersion(versionCode);
                    updateStatus.setExclude_image_le(exclude_image_le_up);
                    updateStatus.setExclude_image_te(exclude_image_te_up);
                    updateStatus.setExclude_image_pl(exclude_image_pl_up);
                    updateStatus.setImageModifyList(imageModifies);
                    updateStatus.setUpdateProgress(100);
                    // Always empty at this point, since a non-empty value was thrown above.
                    updateStatus.setErrorDuringUpdate(errorR);
                    subscriber.onNext(updateStatus);
                    subscriber.onComplete();
                } catch (Exception e) {
                    // Discards every write made since beginTransaction, including the upserts.
                    realm.cancelTransaction();
                    subscriber.onError(e);
                } finally {
                    realm.close();
                }
            }
        });

    }

}
