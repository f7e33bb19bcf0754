/*
 * Sets up JSON parsing and HTTP access for the data layer: one shared Gson instance with custom
 * deserializers for leagues, teams, players, countries, feed elements, league-match groups,
 * YouTube info and match lists, and one shared Retrofit builder that uses that Gson behind a
 * NullOnEmptyConverterFactory. Each deserializer reads a JsonObject field by field through the
 * jsonStringOrNull, jsonIntOrNull and jsonIntOrZero helpers, fills a model object and adds derived
 * values such as accent-free names and image URLs. Several payloads carry a nested JSON string in
 * "data" that is repaired by turning ":," into ":0," and then parsed again with a plain Gson. The
 * static process*Stats methods are separate from parsing: they walk parallel arrays of stat type
 * ids and values and write the totals into a PlayerStat.
 */
package co.normetec.data.retrofit;

import co.normetec.data.storage.model.ParcelableLeagueMatch;
import co.normetec.data.storage.model.simple.ParcelableMatch;
import co.normetec.data.storage.model.simple.RealmCountrySimple;
import co.normetec.data.storage.model.simple.RealmLeagueSimple;
import co.normetec.data.storage.model.simple.RealmPlayerSimple;
import co.normetec.data.storage.model.simple.RealmTeamSimple;
import co.normetec.data.utils.ConstantsData;
import co.normetec.data.utils.Utils;
import co.normetec.data.youtube.YoutubeInfo;
import co.normetec.data.youtube.YoutubeThumbnails;
import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.PlayerStat;
import co.normetec.domain.entities.timeVariant.matchCommon.Feed2Element;
import co.normetec.domain.entities.timeVariant.matchCommon.MaContent;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.MatchesNewForFavoritesAndCategories;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.utils.DomainUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.RealmObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ServiceGenerator {

    /**
     * Reads JSON null as 0, but writes a null Integer as JSON null, so a null written and read
     * back comes out as 0. Any other token goes to nextInt, which throws when the content cannot
     * be read as an int.
     */
    public static class IntegerAdapter extends TypeAdapter<Integer> {
        @Override public void write(JsonWriter writer, Integer value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.value(value);

        }

        @Override public Integer read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0;
            }
            return reader.nextInt();
        }
    }

    /**
     * Reads JSON null as the empty string. nextString also accepts a JSON number and returns its
     * text, so 12 is read as "12"; writing emits the same string unchanged.
     */
    public static class StringAdapter extends TypeAdapter<String> {
        @Override public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(""+value);

        }

        @Override public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }
    }

    /**
     * Gson asks each registered factory in turn, and returning null declines so that Gson moves on
     * to the next factory. Only the exact raw types String.class and Integer.class are matched, so
     * primitive int fields (raw type int.class) are not covered. The class's own T is shadowed by
     * the method's T.
     */
    public static class NullStringToEmptyNullIntegerTo0AdapterFactory<T> implements TypeAdapterFactory
    {
        @SuppressWarnings("unchecked")
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type)
        {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType == String.class) {
                return (TypeAdapter<T>) new StringAdapter();
            }
            if (rawType == Integer.class) {
                return (TypeAdapter<T>) new IntegerAdapter();
            }
            else
            {
                return null; // this class only handles 'String' and 'Integer' types
            }
        }
    }

    /**
     * One instance shared by every caller and by the Retrofit builder below. The exclusion
     * strategy skips only fields declared on RealmObject itself, while fields declared in its
     * subclasses still map. Only deserializers are registered, so Gson uses them when reading
     * those exact types and falls back to its reflective adapter when writing them. setLenient
     * lets the parser accept JSON that does not strictly follow the standard.
     */
    private static Gson gson = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return (f.getDeclaringClass() == RealmObject.class);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .registerTypeAdapter(RealmLeagueSimple.class, new CustomRealmLeagueSimpleDeserializer())
            .registerTypeAdapter(RealmTeamSimple.class, new CustomRealmTeamSimpleDeserializer())
            .registerTypeAdapter(RealmPlayerSimple.class, new CustomRealmPlayerSimpleDeserializer())
            .registerTypeAdapter(RealmCountrySimple.class, new CustomRealmCountrySimpleDeserializer())
            .registerTypeAdapter(Feed2Element.class, new CustomFeed2ElementDeserializer())
            .registerTypeAdapter(LeagueMatch.class, new CustomLeagueMatchDeserializer())
            .registerTypeAdapter(ParcelableLeagueMatch.class, new CustomParcelableLeagueMatchDeserializer())
            .registerTypeAdapter(YoutubeInfo.class, new YoutubeInfoDeserializer())
            .registerTypeAdapter(MatchesNewForFavoritesAndCategories.class, new CustomMatchesNewForFavoritesAndCategoriesDeserializer())
            .setLenient()
            .create();

    /**
     * Returns the same instance on every call; a Gson object can be shared across threads once it
     * has been created.
     */
    public static Gson getGsonInstance() {
        return gson;
    }

    /**
     * Fills up to six match lists. Each list is first trimmed in place by removeExtraMatchInfo,
     * whose boolean result goes into the matching removed flag, and is then deserialized through
     * the context, so ParcelableMatch is read with this class's Gson setup.
     */
    static class CustomMatchesNewForFavoritesAndCategoriesDeserializer implements JsonDeserializer<MatchesNewForFavoritesAndCategories> {

        public MatchesNewForFavoritesAndCategories deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Wall-clock start time in milliseconds, used only for the debug timing log at the
            // end.
            long timeForParsing = new Date().getTime();
            Timber.d("timeForParsing 0");
            JsonObject jsonObject = json.getAsJsonObject();
            MatchesNewForFavoritesAndCategories matches =
                    new MatchesNewForFavoritesAndCategories();
            // The lists hold ParcelableMatch elements, so readers may put them in a Parcel. The raw
            // (List) casts below hand them to the List<Match> setters.
            final Type leagueListType = new TypeToken<ArrayList<ParcelableMatch>>() {}.getType();
            
            // When both "league" and "fixtures" are present, "league" wins. When neither is
            // present, neither setter is called and the fields keep whatever the constructor set.
            if(jsonObject.has("league")){
                // The trim must run before deserialize because both read the same JsonArray. In
                // the other order the full list would be parsed while the flag still reported it
                // as trimmed.
                matches.setRemoved_league(removeExtraMatchInfo(jsonObject, "league"));
                matches.setLeague((List) context.deserialize(jsonObject.get("league"), leagueListType));
            }else if(jsonObject.has("fixtures")){
                matches.setRemoved_league(removeExtraMatchInfo(jsonObject, "fixtures"));
                matches.setLeague((List) context.deserialize(jsonObject.get("fixtures"), leagueListType));
            }
            if(jsonObject.has("league_past")){
                matches.setRemoved_league_past(removeExtraMatchInfo(jsonObject, "league_past"));
                matches.setLeague_past((List) context.deserialize(jsonObject.get("league_past"), leagueListType));
            }else if(jsonObject.has("fixtures_past")){
                matches.setRemoved_league_past(removeExtraMatchInfo(jsonObject, "fixtures_past"));
                matches.setLeague_past((List) context.deserialize(jsonObject.get("fixtures_past"), leagueListType));
            }
            if(jsonObject.has("league_future")){
                matches.setRemoved_league_future(removeExtraMatchInfo(jsonObject, "league_future"));
                matches.setLeague_future((List) context.deserialize(jsonObject.get("league_future"), leagueListType));
            }else if(jsonObject.has("fixtures_future")){
                matches.setRemoved_league_future(removeExtraMatchInfo(jsonObject, "fixtures_future"));
                matches.setLeague_future((List) context.deserialize(jsonObject.get("fixtures_future"), leagueListType));
            }
            // The following lists have no alternate key name, unlike the three league lists above.
            if(jsonObject.has("following")){
                matches.setRemoved_following(removeExtraMatchInfo(jsonObject, "following"));
                matches.setFollowing((List) context.deserialize(jsonObject.get("following"), leagueListType));
            }
            if(jsonObject.has("following_past")){
                matches.setRemoved_following_past(removeExtraMatchInfo(jsonObject, "following_past"));
                matches.setFollowing_past((List) context.deserialize(jsonObject.get("following_past"), leagueListType));
            }
            if(jsonObject.has("following_future")){
                matches.setRemoved_following_future(removeExtraMatchInfo(jsonObject, "following_future"));
                matches.setFollowing_future((List) context.deserialize(jsonObject.get("following_future"), leagueListType));
            }

            // Elapsed parse time is the difference of the two Date timestamps, in milliseconds.
            timeForParsing = new Date().getTime() - timeForParsing;
            Timber.d("timeForParsing: " + Long.toString(timeForParsing) + "ms");

            return matches;
        }
    }

    /**
     * Trims a match array in place to the first day boundary at or after index 51 and returns true
     * whenever the array held more than 50 entries. The value under objectName must be an array of
     * objects, each with a "startdate" string. Example: 60 matches where index 51 starts a new
     * local day, so the loop breaks with counter 51, indices 51 to 59 are removed and 51 matches
     * remain.
     */
    private static boolean removeExtraMatchInfo(JsonObject jsonObject, String objectName){
        JsonArray filterArray = jsonObject.get(objectName).getAsJsonArray();
        int initialFilterArraySize = filterArray.size();

        int counter = 0;
        String prevDay = null;
        // An array of 50 or fewer entries is left untouched and the method returns false.
        if(filterArray.size() > 50){
            for (JsonElement filterElement : filterArray) {

                JsonObject match = filterElement.getAsJsonObject();
                // prevDay is the local day of the previous element. At index 0 the element is
                // compared with itself, so the first entry never counts as a change of day.
                if(counter !=0){
                    prevDay = DomainUtils.getLocal_yyyyMMdd_StringFromDate(
                            DomainUtils.getDateFromUTCTimeString(filterArray.get(counter - 1)
                                    .getAsJsonObject().get("startdate").getAsString())
                    );
                }else {
                    prevDay = DomainUtils.getLocal_yyyyMMdd_StringFromDate(
                            DomainUtils.getDateFromUTCTimeString(filterArray.get(counter)
                                    .getAsJsonObject().get("startdate").getAsString())
                    );
                }

                String currentData = DomainUtils.getLocal_yyyyMMdd_StringFromDate(
                        DomainUtils.getDateFromUTCTimeString(match.get("startdate").getAsString()));
                // A match on the same day as the previous one simply continues. A change of day is
                // ignored while counter is still 50 or less, so the cut only happens at index 51
                // or later.
                if(currentData.equals(prevDay)) {
                }else if(counter > 50) {
                    break; //Sorted by day.. so going to another day.. break
                }

                counter++;
            }

            // Removing repeatedly at the fixed index counter drops the tail one element at a time,
            // running initialSize minus counter times. If the loop never broke, counter equals the
            // size, nothing is removed, and true is still returned.
            for(int i = counter; i < initialFilterArraySize; i++){
                filterArray.remove(counter);
            }
            return true;
        }
		return false;
    }

    /**
     * Builds a league from flat JSON and then applies a fixed structure (league type, playoff,
     * wild-card, knockout and division counts) chosen by sport and id.
     */
    static class CustomRealmLeagueSimpleDeserializer implements JsonDeserializer<RealmLeagueSimple> {

        public RealmLeagueSimple deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            RealmLeagueSimple simpleLeague = new RealmLeagueSimple();

            // "id" and "sport" must be present: get() returns null for a missing key and getAsInt
            // then throws. Category and country become -1 when absent or null.
            Integer key = jsonObject.get("id").getAsInt();
            simpleLeague.setId(key);

            simpleLeague.setCategory(jsonIntOrNull(jsonObject.get("category")));
            simpleLeague.setSport(jsonObject.get("sport").getAsInt());
            simpleLeague.setCountry(jsonIntOrNull(jsonObject.get("country")));

            String newVersion = jsonStringOrNull(jsonObject.get("name"));
            simpleLeague.setName(newVersion);
            // NFKD splits accented letters into a base letter plus combining marks, and the regex
            // then removes the marks, so "Atlético" becomes "Atletico". The same step is repeated
            // for the other names in this file.
            if(newVersion!=null)
                simpleLeague.setNormalizedName(Normalizer.normalize(newVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));


            simpleLeague.setName_th(jsonStringOrNull(jsonObject.get("name_th")));
            simpleLeague.setName_ko(jsonStringOrNull(jsonObject.get("name_ko")));
            simpleLeague.setName_id(jsonStringOrNull(jsonObject.get("name_id")));
            newVersion = jsonStringOrNull(jsonObject.get("name_vi"));
            simpleLeague.setName_vi(newVersion);
            if(newVersion!=null)
                simpleLeague.setName_vi_normalized(Normalizer.normalize(newVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            newVersion = jsonStringOrNull(jsonObject.get("name_pt"));
            simpleLeague.setName_pt(newVersion);
            if(newVersion!=null)
                simpleLeague.setName_pt_normalized(Normalizer.normalize(newVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));

            newVersion = jsonStringOrNull(jsonObject.get("short_name"));
            simpleLeague.setShort_name(newVersion);
            if(newVersion!=null) {
                simpleLeague.setNormalizedShortName(Normalizer.normalize(newVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            }

            // The image URL depends only on the id. Kind 0 is passed here, teams use 1 and players
            // use 2.
            simpleLeague.setLeague_image_url(Utils.getImageUrl(key, 0));


            // Keys 42, 73 and 9265 get league type 3 with several divisions, and every other
            // football league gets type 1 with one division and one conference. Outside football
            // only keys 390, 426 and 9442 get a structure.
            if(simpleLeague.getSport() == ConstantsData.FOOTBALL){
                if(key == 42){
                    simpleLeague.setLeagueType(3);
                    simpleLeague.setPlayOffTeams(2);
                    simpleLeague.setPlayOffTeamsApplicableToDivisions(true);
                    simpleLeague.setWildCardTeams(1);
                    simpleLeague.setWildCardTeamsApplicableToDivisions(true);
                    simpleLeague.setKnockOutTeams(0);
                    simpleLeague.setNumDivisions(8);
                    simpleLeague.setNumConference(1);
                    simpleLeague.setKnockOutPlayoffTeams(0);
                }else if(key == 73){
                    simpleLeague.setLeagueType(3);
                    simpleLeague.setPlayOffTeams(2);
                    simpleLeague.setPlayOffTeamsApplicableToDivisions(true);
                    simpleLeague.setWildCardTeams(0);
                    simpleLeague.setWildCardTeamsApplicableToDivisions(false);
                    simpleLeague.setKnockOutTeams(0);
                    simpleLeague.setNumDivisions(12);
                    simpleLeague.setNumConference(1);
                    simpleLeague.setKnockOutPlayoffTeams(0);
                }else if(key == 9265){
                    simpleLeague.setLeagueType(3);
                    simpleLeague.setPlayOffTeams(2);
                    simpleLeague.setPlayOffTeamsApplicableToDivisions(true);
                    simpleLeague.setWildCardTeams(0);
                    simpleLeague.setWildCardTeamsApplicableToDivisions(false);
                    simpleLeague.setKnockOutTeams(0);
                    simpleLeague.setNumDivisions(2);
                    simpleLeague.setNumConference(1);
                    simpleLeague.setKnockOutPlayoffTeams(0);
                }else{
                    // Default branch for the remaining football leagues. Only the four keys
                    // checked below also set playoff, wild-card, UEFA and knockout counts, so
                    // other football ids leave those counts unset here.
                    simpleLeague.setLeagueType(1);
                    simpleLeague.setPlayOffTeamsApplicableToDivisions(true);
                    simpleLeague.setWildCardTeamsApplicableToDivisions(true);
                    simpleLeague.setNumDivisions(1);
                    simpleLeague.setNumConference(1);
                    if(key == 47){
                        simpleLeague.setPlayOffTeams(3);
                        simpleLeague.setWildCardTeams(1);
                        simpleLeague.setUefaTeams(1);
                        simpleLeague.setKnockOutTeams(3);
                        simpleLeague.setKnockOutPlayoffTeams(0);
                    }else if(key == 54){
                        simpleLeague.setPlayOffTeams(3);
                        simpleLeague.setWildCardTeams(1);
                        simpleLeague.setUefaTeams(2);
                        simpleLeague.setKnockOutTeams(2);
                        simpleLeague.setKnockOutPlayoffTeams(1);
                    }else if(key == 87){
                        simpleLeague.setPlayOffTeams(4);
                        simpleLeague.setWildCardTeams(0);
                        simpleLeague.setUefaTeams(2);
                        simpleLeague.setKnockOutTeams(3);
                        simpleLeague.setKnockOutPlayoffTeams(0);
                    }else if(key == 55){
                        simpleLeague.setPlayOffTeams(3);
                        simpleLeague.setWildCardTeams(0);
                        simpleLeague.setUefaTeams(2);
                        simpleLeague.setKnockOutTeams(3);
                        simpleLeague.setKnockOutPlayoffTeams(0);
                    }
                }
            }else if(key == 390){
                // Non-football leagues are checked only for these three keys. Any other id keeps
                // just its names, codes and image URL.
                simpleLeague.setLeagueType(3);
                simpleLeague.setPlayOffTeams(8);
                simpleLeague.setPlayOffTeamsApplicableToDivisions(false);
                simpleLeague.setWildCardTeams(0);
                simpleLeague.setKnockOutTeams(0);
                simpleLeague.setNumDivisions(1);
                simpleLeague.setNumConference(2);
                simpleLeague.setKnockOutPlayoffTeams(0);
            }else if(key == 426){
                simpleLeague.setLeagueType(3);
                simpleLeague.setPlayOffTeams(1);
                simpleLeague.setPlayOffTeamsApplicableToDivisions(true);
                simpleLeague.setWildCardTeams(2);
                simpleLeague.setWildCardTeamsApplicableToDivisions(true);
                simpleLeague.setKnockOutTeams(0);
                simpleLeague.setNumDivisions(3);
                simpleLeague.setNumConference(2);
                simpleLeague.setKnockOutPlayoffTeams(0);
            }else if(key == 9442){
                simpleLeague.setLeagueType(3);
                simpleLeague.setPlayOffTeams(5);
                simpleLeague.setPlayOffTeamsApplicableToDivisions(true);
                simpleLeague.setWildCardTeams(0);
                simpleLeague.setWildCardTeamsApplicableToDivisions(false);
                simpleLeague.setKnockOutTeams(0);
                simpleLeague.setNumDivisions(1);
                simpleLeague.setNumConference(1);
                simpleLeague.setKnockOutPlayoffTeams(0);
            }

            // Debug marker logged at the end of each league parse.
            Timber.d("3");


            return simpleLeague;
        }
    }


    /**
     * Builds a team from flat JSON. "id" and "league" are required, while is_national and country
     * fall back to 0 rather than the -1 the league parser uses.
     */
    static class CustomRealmTeamSimpleDeserializer implements JsonDeserializer<RealmTeamSimple> {

        public RealmTeamSimple deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            RealmTeamSimple simpleTeam = new RealmTeamSimple();
            Integer key = jsonObject.get("id").getAsInt();
            simpleTeam.setId(key);
            simpleTeam.setLeague(jsonObject.get("league").getAsInt());
            String newVersion = jsonStringOrNull(jsonObject.get("name"));
            simpleTeam.setName(newVersion);
            String newMidVersion = jsonStringOrNull(jsonObject.get("mid_name"));
            String newShortVersion = jsonStringOrNull(jsonObject.get("short_name"));

            simpleTeam.setName_th(jsonStringOrNull(jsonObject.get("name_th")));
            simpleTeam.setName_ko(jsonStringOrNull(jsonObject.get("name_ko")));
            simpleTeam.setMid_name(newMidVersion);
            simpleTeam.setMid_name_ko(jsonStringOrNull(jsonObject.get("mid_name_ko")));
            simpleTeam.setMid_name_th(jsonStringOrNull(jsonObject.get("mid_name_th")));
            simpleTeam.setShort_name(newShortVersion);

            simpleTeam.setIs_national(jsonIntOrZero(jsonObject.get("is_national")));
            simpleTeam.setCountry(jsonIntOrZero(jsonObject.get("country")));

            if(newVersion!=null)
                simpleTeam.setName_normalized(Normalizer.normalize(newVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            if(newMidVersion!=null)
                simpleTeam.setMid_name_normalized(Normalizer.normalize(newMidVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            // The short name is normalized from a second read of the same element, which gives the
            // same value as newShortVersion.
            if(newShortVersion!=null)
                simpleTeam.setShort_name_normalized(Normalizer.normalize(jsonStringOrNull(jsonObject.get("short_name")), Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));

            simpleTeam.setTeam_image_url(Utils.getImageUrl(key, 1));
            Timber.d("endedTeam 1");

            return simpleTeam;
        }
    }


    /**
     * Builds a player from flat JSON. Only "id" is required; team falls back to -1, and the shirt
     * number and position stay as text.
     */
    static class CustomRealmPlayerSimpleDeserializer implements JsonDeserializer<RealmPlayerSimple> {

        public RealmPlayerSimple deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            RealmPlayerSimple simplePlayer = new RealmPlayerSimple();
            Integer key = jsonObject.get("id").getAsInt();
            simplePlayer.setId(key);
            String newVersion = jsonStringOrNull(jsonObject.get("name"));
            String newMidVersion = jsonStringOrNull(jsonObject.get("mid_name"));
            simplePlayer.setName(newVersion);
            simplePlayer.setName_th(jsonStringOrNull(jsonObject.get("name_th")));
            simplePlayer.setName_ko(jsonStringOrNull(jsonObject.get("name_ko")));
            simplePlayer.setMid_name(newMidVersion);
            simplePlayer.setMid_name_th(jsonStringOrNull(jsonObject.get("mid_name_th")));
            simplePlayer.setMid_name_ko(jsonStringOrNull(jsonObject.get("mid_name_ko")));
            if(newVersion!=null)
                simplePlayer.setName_normalized(Normalizer.normalize(newVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            if(newMidVersion!=null)
                simplePlayer.setMid_name_normalized(Normalizer.normalize(newMidVersion, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));

            simplePlayer.setTeam(jsonIntOrNull(jsonObject.get("team")));
            simplePlayer.setShirt_number(jsonStringOrNull(jsonObject.get("shirt_number")));
            simplePlayer.setPosition(jsonStringOrNull(jsonObject.get("position")));

            simplePlayer.setPlayer_image_url(Utils.getImageUrl(key, 2));
            Timber.d("endedPlayer 2");

            return simplePlayer;
        }
    }


    /**
     * Builds a country. Only the Vietnamese and Portuguese names get accent-free copies; the base
     * name is stored as received.
     */
    static class CustomRealmCountrySimpleDeserializer implements JsonDeserializer<RealmCountrySimple> {

        public RealmCountrySimple deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            RealmCountrySimple simpleCountry = new RealmCountrySimple();
            Integer key = jsonObject.get("id").getAsInt();
            simpleCountry.setId(key);
            simpleCountry.setName(jsonStringOrNull(jsonObject.get("name")));
            simpleCountry.setName_th(jsonStringOrNull(jsonObject.get("name_th")));
            simpleCountry.setName_ko(jsonStringOrNull(jsonObject.get("name_ko")));
            simpleCountry.setName_id(jsonStringOrNull(jsonObject.get("name_id")));
            String name = jsonStringOrNull(jsonObject.get("name_vi"));
            simpleCountry.setName_vi(name);
            if(name!=null)
                simpleCountry.setName_vi_normalized(Normalizer.normalize(name, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            name = jsonStringOrNull(jsonObject.get("name_pt"));
            simpleCountry.setName_pt(name);
            if(name!=null)
                simpleCountry.setName_pt_normalized(Normalizer.normalize(name, Normalizer.Form.NFKD).replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            return simpleCountry;
        }
    }


    /**
     * Reads a feed entry whose "data" field is itself a JSON string, then parses that string into
     * one typed payload chosen by "type".
     */
    static class CustomFeed2ElementDeserializer implements JsonDeserializer<Feed2Element> {

        public Feed2Element deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            Feed2Element feed2_element = new Feed2Element();
            feed2_element.setType(jsonStringOrNull(jsonObject.get("type")));
            feed2_element.setDt(jsonStringOrNull(jsonObject.get("dt")));
            feed2_element.setData(jsonStringOrNull(jsonObject.get("data")));

            // "type" and "data" must be present and non-null: a null dataStr fails at replaceAll
            // and a null type fails at the equals checks below.
            String dataStr = jsonStringOrNull(jsonObject.get("data"));

            // Fills empty values in the nested JSON, so {"a":,"b":1} becomes {"a":0,"b":1};
            // without this the nested parse would fail on such payloads.
            dataStr = dataStr.replaceAll(":,", ":0,");

            // A plain Gson without this class's adapters or RealmObject exclusion is used for the
            // nested payload.
            Gson gson = new Gson();
            /**
             finished
             inprogress
             notstarted
             interrupted
             cancelled
             */
            if (feed2_element.getType().equals("fixture")) {
                Match match = gson.fromJson(dataStr, Match.class);

                // getStatus_type must be non-null here. A status outside the five listed values
                // leaves the match unset on the element.
                String statusType = match.getStatus_type();
                if (statusType.equals("finished") || statusType.equals("inprogress") || statusType.equals("notstarted") || statusType.equals("interrupted"))
                    feed2_element.setMatch(match);
                else if (statusType.equals("cancelled"))
                    feed2_element.setMatch(match);
            } else if (feed2_element.getType().equals("news")) {
                News news = gson.fromJson(dataStr, News.class);
                feed2_element.setNews(news);
            } else if (feed2_element.getType().equals("vod")) {
                Video video = gson.fromJson(dataStr, Video.class);
                feed2_element.setVideo(video);
            } else if(feed2_element.getType().equals("stat")) {
                // A stat entry gets a player image URL built with kind 2 and takes its create_tmp
                // value from the entry's "dt".
                PlayerStat playerStat = gson.fromJson(dataStr, PlayerStat.class);
                playerStat.setImageLink(Utils.getImageUrl(playerStat.getPlayer(), 2));
                String temp = jsonStringOrNull(jsonObject.get("dt"));
                playerStat.setCreate_tmp(temp);
                feed2_element.setStat(playerStat);
            } else if (feed2_element.getType().equals("ma_contents")) {
                MaContent maContent = gson.fromJson(dataStr, MaContent.class);
                feed2_element.setMaContent(maContent);
            }
            // An unknown type returns the element with only type, dt and the raw data string
            // filled in.
            return feed2_element;
        }
    }

    /**
     * Reads a group of matches whose "data" is a string of comma-separated JSON objects without
     * surrounding brackets.
     */
    static class CustomParcelableLeagueMatchDeserializer implements JsonDeserializer<ParcelableLeagueMatch> {

        public ParcelableLeagueMatch deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            ParcelableLeagueMatch leagueMatch = new ParcelableLeagueMatch();
            leagueMatch.setDt(jsonStringOrNull(jsonObject.get("dt")));
            leagueMatch.setLeagueflag(jsonIntOrNull(jsonObject.get("leagueflag")));

            // Wrapping turns {"id":1},{"id":2} into [{"id":1},{"id":2}] so that it parses as an
            // array. "data" must be present and a JSON string.
            String dataStr = "[" + jsonObject.get("data").getAsString() + "]";
            List<ParcelableMatch> matches = null;

            // The nested payload is logged at debug level both before and after the ":," repair.
            Timber.d(dataStr);
            dataStr = dataStr.replaceAll(":,", ":0,");
            Timber.d(dataStr);
            try {
                Gson gson = new Gson();
                // Arrays.asList returns a fixed-size list, so adding to or removing from it later
                // throws UnsupportedOperationException. Any parse failure is only logged and
                // leaves matches null.
                matches = Arrays.asList(gson.fromJson(dataStr, ParcelableMatch[].class));
            } catch (Exception e) {
                Timber.w("CustomParcelableLeagueMatchDeserializer Error");
            }

            // The raw cast lets a List<ParcelableMatch> go into the setter; a null list is passed
            // through as is.
            leagueMatch.setMatches((List) matches);
            return leagueMatch;
        }
    }

    /**
     * Same steps as the parcelable variant above for plain Match objects, without the debug
     * logging of the payload.
     */
    static class CustomLeagueMatchDeserializer implements JsonDeserializer<LeagueMatch> {

        public LeagueMatch deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            LeagueMatch leagueMatch = new LeagueMatch();
            leagueMatch.setDt(jsonStringOrNull(jsonObject.get("dt")));
            leagueMatch.setLeagueflag(jsonIntOrNull(jsonObject.get("leagueflag")));

            String dataStr = "[" + jsonObject.get("data").getAsString() + "]";
            List<Match> matches = null;

            dataStr = dataStr.replaceAll(":,", ":0,");
            try {
                Gson gson = new Gson();
                matches = Arrays.asList(gson.fromJson(dataStr, Match[].class));
            } catch (Exception e) {
                Timber.w("CustomLeagueMatchDeserializer Error");
            }

            leagueMatch.setMatches(matches);
            return leagueMatch;
        }
    }

    /**
     * Reads only the first entry of "items", so "items" must hold at least one object, and that
     * entry must have "id" and "snippet.title". Each of the five thumbnail sizes is optional and
     * is mapped with a plain Gson only when present.
     */
    static class YoutubeInfoDeserializer implements JsonDeserializer<YoutubeInfo> {

        public YoutubeInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            Gson gson = new Gson();
            JsonObject jsonObject = json.getAsJsonObject().get("items").getAsJsonArray().get(0).getAsJsonObject();
            YoutubeInfo youtubeInfo = new YoutubeInfo();

            youtubeInfo.setId(jsonObject.get("id").getAsString());
            youtubeInfo.setTitle(jsonObject.get("snippet").getAsJsonObject().get("title").getAsString());
            JsonObject thumbnails = jsonObject.get("snippet").getAsJsonObject().get("thumbnails").getAsJsonObject();
            if(thumbnails.get("default") != null)
                youtubeInfo.setThumbnail_default(gson.fromJson(thumbnails.get("default").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("medium") != null)
                youtubeInfo.setThumbnail_medium(gson.fromJson(thumbnails.get("medium").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("high") != null)
                youtubeInfo.setThumbnail_high(gson.fromJson(thumbnails.get("high").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("standard") != null)
                youtubeInfo.setThumbnail_standard(gson.fromJson(thumbnails.get("standard").getAsJsonObject(), YoutubeThumbnails.class));
            if(thumbnails.get("maxres") != null)
                youtubeInfo.setThumbnail_maxres(gson.fromJson(thumbnails.get("maxres").getAsJsonObject(), YoutubeThumbnails.class));

            return youtubeInfo;
        }
    }

    /**
     * Treats a missing key, where get() returned null, and an explicit JSON null alike. A JSON
     * array or object throws from getAsString.
     */
    private static String jsonStringOrNull(JsonElement jsonElement){
        if(jsonElement == null)
            return null;
        else if(jsonElement.isJsonNull())
            return null;
        else
            return jsonElement.getAsString();
    }

    /**
     * Returns -1 for a missing or null element; a non-numeric value throws NumberFormatException
     * from getAsInt.
     */
    private static int jsonIntOrNull(JsonElement jsonElement){
        if(jsonElement == null)
            return -1;
        else if(jsonElement.isJsonNull())
            return -1;
        else
            return jsonElement.getAsInt();
    }

    /**
     * Same as jsonIntOrNull, but with 0 as the value for missing or null.
     */
    private static int jsonIntOrZero(JsonElement jsonElement){
        if(jsonElement == null)
            return 0;
        else if(jsonElement.isJsonNull())
            return 0;
        else
            return jsonElement.getAsInt();
    }

    /**
     * jsonElement must be non-null, because only JSON null triggers the fallback, and the fallback
     * element must hold a primitive value.
     */
    private static String jsonStringReplaceIfNull(JsonElement jsonElement, JsonElement jsonElementReplaceIfNull){
        if(jsonElement.isJsonNull())
            return jsonElementReplaceIfNull.getAsString();
        else
            return jsonElement.getAsString();
    }

    /**
     * Retrofit asks converter factories in the order they were added, so
     * NullOnEmptyConverterFactory is consulted before Gson. The builder is one shared, mutable
     * instance: anything a caller adds to it applies to every later build. The JVM system
     * property swips.server, read once when this class loads, replaces the base URL (for example
     * http://127.0.0.1:8080/ for a local server); SwipsApi, YoutubeRestApi and TwitterRestApi read
     * the same property.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(System.getProperty("swips.server", "https://api.sports-feed.example/"))
            .addConverterFactory(new NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create());


    /**
     * Returns the shared builder itself, so callers call build() on it and every change they make
     * to it is seen by all later callers.
     */
    public static Retrofit.Builder getInstance() {
        return builder;
    }

    /**
     * Null and "" give 0. Any other non-numeric text, including " ", throws NumberFormatException,
     * which the stat loops below catch.
     */
    private static int parseIntWithZeroForEmptyString(String string) {
        if (string == null || string.equals("")) {
            return 0;
        }
        return Integer.parseInt(string);
    }

    /**
     * Walks typeIds and typeValues as parallel arrays and writes points, assists, rebounds and
     * minutes. typeValues must be at least as long as typeIds; a shorter array throws inside the
     * try and only that entry is skipped.
     */
    public static void processBasketballStats(PlayerStat playerStat,
                                              int status,
                                              String[] typeIds, String[] typeValues) {
        int points = 0, assists = 0, rebounds = 0, minutes = 0;

        if (typeIds != null) {
            for (int i = 0; i < typeIds.length; i++) {
                // A null entry in typeIds throws here, outside the try, and ends the method before
                // any value is written.
                if (!typeIds[i].equals("")) {
                    try {
                        // Points, assists and minutes take the last matching entry, while both
                        // rebound ids add into one total.
                        int typeId = parseIntWithZeroForEmptyString(typeIds[i]);
                        if (typeId == 2) {
                            // points
                            points = parseIntWithZeroForEmptyString(typeValues[i]);
                        } else if (typeId == 152) {
                            // assists
                            assists = parseIntWithZeroForEmptyString(typeValues[i]);
                        } else if (typeId == 158) {
                            // rebounds
                            rebounds += parseIntWithZeroForEmptyString(typeValues[i]);
                        } else if (typeId == 159) {
                            // rebounds
                            rebounds += parseIntWithZeroForEmptyString(typeValues[i]);
                        } else if (typeId == 293) { // time on the court, in seconds
                            minutes = parseIntWithZeroForEmptyString(typeValues[i]);
                            // Integer division truncates, so 1799 seconds give 29 minutes.
                            minutes = minutes / 60;
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                }
            }
        }
        // All four values are always written, so a null typeIds array sets them all to 0.
        playerStat.setPoints(points);
        playerStat.setAssists(assists);
        playerStat.setPlayedMin(minutes);
        playerStat.setRebounds(rebounds);
    }

    /**
     * Writes each recognized baseball stat straight onto playerStat. Stats whose ids are absent
     * keep whatever playerStat already held, and nothing is touched when typeIds is null.
     */
    public static void processBaseballStats(PlayerStat playerStat,
                                              int status,
                                              String[] typeIds, String[] typeValues) {

        if (typeIds != null) {


            for (int i = 0; i < typeIds.length; i++) {
                if (!typeIds[i].equals("")) {
                    try {
                        // The id text is known to be non-empty here; a non-numeric id throws, is
                        // caught below, and only that entry is skipped.
                        int typeId = Integer.parseInt(typeIds[i]);
                        if (typeId == 190) {
                            playerStat.setAtBats(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 23) {
                            playerStat.setRuns(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 221) {
                            playerStat.setHits(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 194) {
                            playerStat.setRbis(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 195) {
                            playerStat.setBbs(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 196) {
                            playerStat.setBatterStrikeOuts(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 191) {
                            playerStat.setHomeruns(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 548) {
                            // Innings pitched and the two-letter position are stored as the raw
                            // text, without parsing.
                            playerStat.setInningsPitched(typeValues[i]);
                        } else if (typeId == 234) {
                            playerStat.setHitsAllowed(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 235) {
                            playerStat.setRunsAllowed(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 238) {
                            playerStat.setPitcherStrikeOuts(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 237) {
                            playerStat.setWalksAllowed(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 236) {
                            playerStat.setEarnedRunsAllowed(parseIntWithZeroForEmptyString(typeValues[i]));
                        } else if (typeId == 246) {
                            playerStat.setPitchesThrown(parseIntWithZeroForEmptyString(typeValues[i]));
                        }  else if (typeId == 395) {
                            playerStat.setTwoLetterPosition(typeValues[i]);
                        }  else if (typeId == 182) {
                            // Ids 182 and 184 overwrite any status, so they win over 229, 230 and
                            // 231 in any order. Example: ids [229, 182] give "H" and then "W".
                            playerStat.setStatus("W");
                        }  else if (typeId == 184) {
                            playerStat.setStatus("L");
                        }  else if (typeId == 229) {
                            // Among 229, 230 and 231 the first one in the array wins, and a status
                            // already set before the call is kept.
                            if(playerStat.getStatus() == null)
                                playerStat.setStatus("H");
                        }  else if (typeId == 230) {
                            if(playerStat.getStatus() == null)
                                playerStat.setStatus("SV");
                        }  else if (typeId == 231) {
                            if(playerStat.getStatus() == null)
                                playerStat.setStatus("BS");
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }

                }
            }

            // "-" marks a player for whom no status id was found. The fallback applies only when
            // typeIds is not null.
            if(playerStat.getStatus() == null)
                playerStat.setStatus("-");
        }
    }

    /**
     * Derives played minutes, goals and assists for one football player. It starts from the match
     * length implied by status_type, elapsed time and the half and end markers, then adjusts it
     * with the per-player stat entries.
     */
    public static void processFootballStats(PlayerStat playerStat,
                                            int status,
                                            String[] typeIds, String[] typeValues, int inProgressMax) {
        // Must be computed before setElapsed: once elapsed is replaced by inProgressMax,
        // getElapsed no longer returns 0 and the live case could not be recognized.
        boolean liveWithoutElapsed = playerStat.getStatus_type()!=null  &&  playerStat.getStatus_type().equals("inprogress") && playerStat.getElapsed() == 0;
        if(liveWithoutElapsed){
            playerStat.setElapsed(inProgressMax);
        }
        int goals = 0, minutes = 90, assists = 0;
        int extraTime = 0;
        // A finished match, or one with no status_type, starts at 90 minutes; any other match
        // starts at its elapsed minutes.
        if (playerStat.getStatus_type()==null  ||  playerStat.getStatus_type().equals("finished"))
            minutes = 90;
        else
            minutes = playerStat.getElapsed();
        // Elapsed of 120 or more caps at 120. When the second half ended at a different mark than
        // the game and the match is finished, 120 is assumed instead.
        if (playerStat.getElapsed() >= 120)
            minutes = 120;
        else if (playerStat.getElapsed() == 90) {
            //We don't know if the match has extra time or not
        } else if (playerStat.getSecondhalfended().equals(playerStat.getGameended()))
        {

        } else
        {
            if (playerStat.getStatus_type().equals("finished"))
                minutes = 120;
        }
        // minutes of the whole match, used when a player without minutes comes on
        int matchMinutes = minutes;
        // With status 5 the player starts at 0 minutes, and only the stat entries below can raise
        // it.
        if (status == 5)
            minutes = 0;
        if (typeIds != null && typeIds.length > 0){

            for (int i = 0; i < typeIds.length; i++) {
                if (!typeIds[i].equals("")) {
                    // The id is parsed outside the try, so a non-numeric id throws out of the
                    // method.
                    int typeId = parseIntWithZeroForEmptyString(typeIds[i]);
                    try {
                        // goals
                        if (typeId == 8 || typeId == 7) {
                            goals++;

                        }
                        else if (typeId == 18)
                        {
                            goals++;

                        }
                        else if (typeId == 34) {

                            assists++;
                        }
                        else if (typeId == 32) {

                            // Example: a finished 90-minute match with status 5 and an entry [32 =
                            // "60"] gives minutes 0, then 90 restored from matchMinutes, and a
                            // final 90 minus 60 = 30.
                            extraTime = parseIntWithZeroForEmptyString(typeValues[i]);
                            if (minutes == 0)
                                minutes = matchMinutes;

                        }
                        else if (typeId == 15 || typeId == 16 )
                        {
                            // Ids 15, 16 and 20 replace minutes with their value, and the last
                            // such entry wins.
                            minutes = parseIntWithZeroForEmptyString(typeValues[i]);
                        }

                        else if (typeId == 20)
                        {
                            minutes = parseIntWithZeroForEmptyString(typeValues[i]);
                        }

                    } catch (Exception e) {
                        Timber.e(e);
                    }

                }
            }
        }
        // live match without a known elapsed time: played minutes are capped at inProgressMax
        if (liveWithoutElapsed) {
            // Example: inProgressMax 70 and elapsed 0 give elapsed 70 and minutes 70; with status
            // 5 and [32 = "20"] minutes go from 0 to 70, then 70 minus 20 = 50.
            if (minutes >= inProgressMax)
                minutes = inProgressMax;
            if (extraTime > 0)
                minutes = minutes - extraTime;
            playerStat.setPlayedMin(minutes);
        } else if (playerStat.getStatus_type().equals("notstarted")) {
            playerStat.setPlayedMin(0);
        } else {
            // For finished and other matches the value from id 32 is always subtracted, with 0
            // when that id is absent.
            minutes = minutes - extraTime;
            playerStat.setPlayedMin(minutes);
        }
        // Goals and assists are always written, so with no typeIds both become 0.
        playerStat.setGoals(goals);
        playerStat.setAssists(assists);
    }

}
