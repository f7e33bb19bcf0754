/*
 * Builds the app-wide dependency graph and prepares the Realm database files before anything can
 * open them. The constructor first makes sure the files directory exists. It then reads the
 * firstDbCreated and countryVersion flags from the shared preferences to decide whether to copy
 * the bundled raw database in as default1 or stage it as default2. Next it builds the default1
 * configuration and, when a staged default2 exists and the flags allow it, copies that file's
 * RealmCountrySimple rows into default1. The @Provides methods hand out the fields set here plus
 * fonts, schedulers and repository bindings, while CustomMigration upgrades older files step by
 * step to schema version 6.
 */
package co.normetec.swips.appcomponent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import co.normetec.data.FeedNewDataRepository;
import co.normetec.data.RealmSessionRepository;
import co.normetec.data.SessionDataRepository;
import co.normetec.data.retrofit.ServiceModule;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.domain.repositories.FeedNewRepository;
import co.normetec.domain.repositories.SessionRepository;
import co.normetec.domain.schedulers.ObserveOn;
import co.normetec.domain.schedulers.SubscribeOn;
import co.normetec.swips.AndroidApplication;
import co.normetec.swips.R;
import co.normetec.swips.RxBus;
import co.normetec.swips.di.ViewModelModule;
import co.normetec.swips.navigation.Navigator;
import co.normetec.swips.realmDirectAccess.RealmRepository;
import co.normetec.swips.realmDirectAccess.RealmRepositoryImpl;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Including these modules puts their bindings in the same component as the ones declared here.
 */
@dagger.Module(
        includes = {
                ServiceModule.class,
                ViewModelModule.class
        })
public class ApplicationModule {

    private static final String TAG = "APPMODULE";
    // Name of the preference file holding firstDbCreated, countryVersion and version; mode 0 opens
    // it as MODE_PRIVATE.
    private static final String PACKAGE_NAME = "co.normetec.swipssports";
    private final AndroidApplication application;
    // Points at default1 with schema version 6 and is handed to every consumer through
    // provideRealmConfiguration and provideRealmRepository, so changing the name or version here
    // changes the database everything opens.
    private final RealmConfiguration realmConfiguration;
    // Kept as a field so provideCustomMigration returns the same instance that realmConfiguration
    // uses; the default2 configuration builds its own.
    private final CustomMigration customMigration;
    private final SharedPreferences sharedPreferences;

    public ApplicationModule(AndroidApplication application) {
        Timber.d("appCreated");
        this.application = application;
        sharedPreferences = application.getSharedPreferences(PACKAGE_NAME, 0);
        // A null directory is only logged, while a missing one gets a single mkdirs attempt whose
        // SecurityException is logged rather than thrown.
        File file = application.getFilesDir();
        if (file != null && file.exists()) {
            Timber.d(TAG + "\n" +
                    "Successfully created files directory.");
        } else {
            if (file == null) {
                Timber.d(TAG + "Couldn't even get a file for getFilesDir (null)");
            } else {
                try {
                    file.mkdirs();
                } catch (SecurityException se) {
                    Timber.e(TAG + "\n" +
                            "Failed to create the files directory.");
                }
            }
        }

        // First-launch path, taken while firstDbCreated is absent or false.
        if (!sharedPreferences.getBoolean("firstDbCreated", false)) {
            File defaultFile = new File(application.getFilesDir(), "default1");
            // With no default1 yet, the bundled database is copied straight in as default1, so it
            // becomes the main database and needs no transfer.
            if (!defaultFile.exists()) {
                InputStream inputStream = application.getResources().openRawResource(R.raw.default1);
                // The flags are set only when the copy returned a path; if it failed, both stay
                // unset and the next launch takes this path again.
                if (copyBundledRealmFile(inputStream, "default1") != null) {

                // commit writes synchronously and returns false on failure; apply is the fallback
                // and queues the same value for an asynchronous write.
                if (!sharedPreferences.edit().putBoolean("firstDbCreated", true).commit()) {
                    sharedPreferences.edit().putBoolean("firstDbCreated", true).apply();

                }

                if (!sharedPreferences.edit().putInt("countryVersion", 1).commit())
                    sharedPreferences.edit().putInt("countryVersion", 1).apply();
                }

            } else {
                // default1 already exists but the flags were never set, so the bundled data is
                // staged as default2 and merged into the existing file by the transfer below
                // rather than overwriting it.
                InputStream inputStream = application.getResources().openRawResource(R.raw.default1);
                copyBundledRealmFile(inputStream, "default2");

            }
            // Written on both first-launch branches, whether or not a copy succeeded.
            if (!sharedPreferences.edit().putString("version", "95").commit())
                sharedPreferences.edit().putString("version", "95").apply();


        } else {
            // countryVersion 0 with firstDbCreated set means the countries are not recorded as
            // loaded into default1, so the bundled database is staged again as default2 for the
            // transfer.
            if (sharedPreferences.getInt("countryVersion", 0) == 0) {
                InputStream inputStream = application.getResources().openRawResource(R.raw.default1);
                copyBundledRealmFile(inputStream, "default2");

            } else {
                // delete default2
                File defaultFile = new File(application.getFilesDir(), "default2");

                // Once countryVersion is set, the staging file is no longer used, and removing it
                // also keeps the transfer condition below from firing.
                if (defaultFile.exists())
                    defaultFile.delete();
            }
        }

        customMigration = new CustomMigration();
        // Realm has to be initialised before any configuration is built or any Realm is opened.
        Realm.init(application);
        realmConfiguration = new RealmConfiguration
                .Builder()
                .name("default1")
                .schemaVersion(6)
                .migration(customMigration)
                .build();

        // Declared outside the try so the catch block can close whichever instance was opened
        // before the failure.
        Realm realm = null;
        Realm pastrealm = null;

        // The transfer runs when a staged default2 file exists, unless both flags show default1
        // already holds the countries. Example:
        // firstDbCreated true and countryVersion 0 means the transfer runs.
        if (((!(sharedPreferences.getInt("countryVersion", 0) == 0)) && (sharedPreferences.getBoolean("firstDbCreated", false))) || !new File(application.getFilesDir(), "default2").exists()) {
        // country data is already in default1, nothing to transfer

        } else {
            // transfer the country data from default2 into default1
            try {
                // Uses its own CustomMigration, so a staged file with an older schema is upgraded
                // to version 6 in the same way as default1.
                pastrealm = Realm.getInstance(new RealmConfiguration
                        .Builder()
                        .name("default2")
                        .schemaVersion(6)
                        .migration(new CustomMigration())
                        .build());

                // These results stay tied to pastrealm, so pastrealm must remain open until
                // copyToRealmOrUpdate has read them.
                RealmResults<RealmCountrySimple> realmresults = pastrealm.where(RealmCountrySimple.class).findAll();
                realm = Realm.getInstance(realmConfiguration);
                realm.beginTransaction();
                // Rows whose primary key already exists in default1 are overwritten and the rest
                // are inserted, so running the transfer again does not duplicate countries.
                realm.copyToRealmOrUpdate(realmresults);
                realm.commitTransaction();
                pastrealm.close();
                realm.close();


                // The flags are set only after a committed transfer; with countryVersion 1, the
                // next launch deletes default2 and skips the transfer.
                if (!sharedPreferences.edit().putBoolean("firstDbCreated", true).commit())
                    sharedPreferences.edit().putBoolean("firstDbCreated", true).apply();

                if (!sharedPreferences.edit().putInt("countryVersion", 1).commit())
                    sharedPreferences.edit().putInt("countryVersion", 1).apply();



            } catch (Exception e) {
                // A failure leaves the flags unchanged, so the transfer is tried again on the next
                // launch as long as default2 exists.
                Timber.d("error%s", e.toString());

                if(realm != null && !realm.isClosed()) {
                    realm.close();
                }
                if(pastrealm != null && !pastrealm.isClosed()){
                    pastrealm.close();
                }
            }


        }


    }

    // Returns a new, unstarted Thread, and @Singleton makes the component reuse that one instance.
    @Provides
    @Singleton
    Thread provideThread() {
        return new Thread();
    }

    @Provides
    @Singleton
    Glide provideGlide() {
        // Glide.get returns Glide's single process-wide instance for this context.
        return Glide.get(application);
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }

    @Provides
    @Singleton
    public RealmConfiguration provideRealmConfiguration() {
        return realmConfiguration;
    }

    // This binding has no scope, so every injection gets a new RealmRepositoryImpl, all sharing
    // the default1 configuration.
    @Provides
    public RealmRepository provideRealmRepository() {
        return new RealmRepositoryImpl(realmConfiguration);
    }

    // Each font is read from assets once per component because of @Singleton, and the @Named value
    // must match the injection site exactly.
    @Provides
    @Singleton
    @Named("RobotoRegular")
    public Typeface provideTypefaceRobotoRegular() {
        return Typeface.createFromAsset(application.getAssets(), "fonts/robotoregular.ttf");
    }

    @Provides
    @Singleton
    @Named("RobotoMedium")
    public Typeface provideTypefaceRobotoMedium() {
        return Typeface.createFromAsset(application.getAssets(), "fonts/robotomedium.ttf");
    }

    @Provides
    @Singleton
    @Named("RobotoBold")
    public Typeface provideTypefaceRobotoBold() {
        return Typeface.createFromAsset(application.getAssets(), "fonts/robotobold.ttf");
    }

    @Provides
    @Singleton
    @Named("BungeeRegular")
    public Typeface provideTypefaceBungeeRegular() {
        return Typeface.createFromAsset(application.getAssets(), "fonts/bungeeregular.ttf");
    }

    // Injected under the name KanitBold; the method name plays no part in the binding.
    @Provides
    @Singleton
    @Named("KanitBold")
    public Typeface provideTypefaceKanitRegular() {
        return Typeface.createFromAsset(application.getAssets(), "fonts/kanitbold.ttf");
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        return sharedPreferences;
    }

    @Provides
    @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides
    @Singleton
    SubscribeOn provideSubscribeOn() {
        // Schedulers.newThread starts a fresh thread for each subscription that uses this
        // scheduler.
        return new SubscribeOn() {
            @Override
            public Scheduler getScheduler() {
                return Schedulers.newThread();
            }
        };
    }

    @Provides
    @Singleton
    ObserveOn provideObserveOn() {
        return new ObserveOn() {
            @Override
            public Scheduler getScheduler() {
                // Results arrive on the Android main thread, so subscribers may touch views.
                return AndroidSchedulers.mainThread();
            }
        };
    }

    // Copies the stream into the files directory, overwriting any file with that name, and closes
    // the stream. Returns the absolute path, or null on IOException (the partial file is removed).
    private String copyBundledRealmFile(InputStream inputStream, String outFileName) {
        File file = new File(this.application.getFilesDir(), outFileName);   //create the file in the files directory from the bundled input
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // For example, a 2500-byte resource is written as chunks of 1024, 1024 and 452 bytes,
            // and the loop ends when read returns -1.
            byte[] buf = new byte[1024];
            int bufferSize;
            while ((bufferSize = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, bufferSize);
            }
            // The stream is closed before the path is returned so the whole file is on disk by the
            // time a caller opens it.
            outputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(outputStream);
            file.delete();
        } finally {
            // This runs on both success and failure, so callers never close the resource stream
            // themselves.
            closeQuietly(inputStream);
        }
        return null;
    }

    // Skips null so it can run before a stream was opened, and swallows close errors so they
    // cannot replace the IOException already being handled.
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    @Provides
    @Singleton
    CustomMigration provideCustomMigration() {
        return customMigration;
    }

    // Supplies one Gson with default settings for the whole component.
    @Provides @Singleton
    Gson providesGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public FeedNewRepository provideFeedNewRepository(FeedNewDataRepository feedNewDataRepository) {
        return feedNewDataRepository;
    }

    @Provides
    @Singleton
    public RealmSessionRepository provideRealmSessionRepository(SessionDataRepository sessionDataRepository) {
        return sessionDataRepository;
    }

    @Provides
    @Singleton
    public SessionRepository provideSessionRepository(SessionDataRepository sessionDataRepository) {
        return sessionDataRepository;
    }


    // As a non-static inner class, each instance keeps a reference to its enclosing
    // ApplicationModule.
    public class CustomMigration implements RealmMigration {

        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // DynamicRealm exposes an editable schema
            RealmSchema schema = realm.getSchema();

            // Each step runs only when oldVersion equals its source version and then increments
            // it, so the steps chain; a file at version 3 runs steps 3, 4 and 5 and ends at 6. For
            // that reason the blocks must stay in version order.
            if (oldVersion == 1) {
                schema.get("RealmTeamSimple")
                        .addField("country", int.class)
                        .addField("is_national", int.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Existing teams get 0 in both new int fields.
                                obj.setInt("country", 0);
                                obj.setInt("is_national", 0);
                            }
                        });

                schema.get("RealmCountrySimple")
                        .addField("name_pt_normalized", String.class)
                        .addField("name_vi_normalized", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Overwrites name_ko with a fixed string for the country whose id
                                // is 2.
                                if(obj.getInt("id") == 2){
                                    obj.setString("name_ko","잉글랜드");
                                }
                                // NFKD splits accented letters into a base letter plus combining
                                // marks, which the regex then strips, so São becomes Sao. Rows
                                // with a null name leave the new field unset.
                                if (obj.getString("name_pt") != null)
                                    obj.setString("name_pt_normalized", Normalizer.normalize(obj.getString("name_pt"), Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
                                if (obj.getString("name_vi") != null)
                                    obj.setString("name_vi_normalized", Normalizer.normalize(obj.getString("name_vi"), Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
                            }
                        });
                oldVersion++;


            }

            if (oldVersion == 2) {

                // Creates a new table keyed by an int id, so no existing rows need a transform.
                schema.create("RealmMatchSimple")
                        .addField("id", int.class,
                                FieldAttribute.PRIMARY_KEY)
                        .addField("league", int.class,
                                FieldAttribute.REQUIRED)
                        .addField("team1", int.class,
                                FieldAttribute.REQUIRED)
                        .addField("team2", int.class,
                                FieldAttribute.REQUIRED)
                        .addField("startDate", String.class);
                oldVersion++;
            }

            if (oldVersion == 3) {
                schema.get("RealmLeagueSimple")
                        .addField("name_pt_normalized", String.class)
                        .addField("name_vi_normalized", String.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Applies the same accent stripping used for countries in step 1
                                // to leagues.
                                if (obj.getString("name_pt") != null)
                                    obj.setString("name_pt_normalized", Normalizer.normalize(obj.getString("name_pt"), Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
                                if (obj.getString("name_vi") != null)
                                    obj.setString("name_vi_normalized", Normalizer.normalize(obj.getString("name_vi"), Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
                            }
                        });
                oldVersion++;

            }

            if (oldVersion == 4) {
                schema.get("RealmCountrySimple")
                        .addField("imgCacheVersion", int.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                // Existing countries start at image cache version 0.
                                obj.setInt("imgCacheVersion", 0);
                            }
                        });
                oldVersion++;

            }

            if (oldVersion == 5) {
                // groupNotiId is the primary key and groupName is a required, non-null String.
                schema.create("RealmNotiGroup")
                        .addField("groupName", String.class,
                                FieldAttribute.REQUIRED)
                        .addField("groupNotiId", int.class,
                                FieldAttribute.PRIMARY_KEY);
                oldVersion++;

            }

            // Catches a gap in the chain, so that oldVersion 0, or a schemaVersion raised above 6
            // without a new step, leaves oldVersion below newVersion and fails the migration.
            if (oldVersion < newVersion) {
                throw new IllegalStateException(String.format("Migration missing from v%d to v%d", oldVersion, newVersion));
            }
        }
    }
}
