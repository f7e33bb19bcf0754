/*
 * Makes LeagueMatch passable through an Android Parcel and adds a field-by-field copy.
 * writeToParcel flattens the inherited fields into a fixed sequence. The protected Parcel
 * constructor reads them back in that same sequence, and CREATOR is how Android reaches that
 * constructor. A field added to one side must be added at the same position on the other, or every
 * later value is read from the wrong slot.
 */
package co.normetec.data.storage.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.normetec.domain.entities.timeVariant.LeagueMatch;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;

import java.util.ArrayList;

public class ParcelableLeagueMatch extends LeagueMatch implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when unparcelling. newArray lets Parcel
     * build typed arrays of this class.
     */
    public static final Creator<ParcelableLeagueMatch> CREATOR = new Creator<ParcelableLeagueMatch>() {
        @Override
        public ParcelableLeagueMatch createFromParcel(Parcel in) {
            return new ParcelableLeagueMatch(in);
        }

        @Override
        public ParcelableLeagueMatch[] newArray(int size) {
            return new ParcelableLeagueMatch[size];
        }
    };

    public ParcelableLeagueMatch(){
    }

    /**
     * Only the fields assigned below are taken from object, through its getters. Any other field,
     * including matches, keeps whatever the no-arg constructor leaves. Strings are shared, not
     * duplicated. A null object throws NullPointerException at the first getter.
     */
    public static ParcelableLeagueMatch createCopy(ParcelableLeagueMatch object){
        ParcelableLeagueMatch leagueMatchCopy = new ParcelableLeagueMatch();
        leagueMatchCopy.leagueflag = object.getLeagueflag();
        leagueMatchCopy.leagueTitle = object.getLeagueTitle();
        leagueMatchCopy.leagueTitle_th = object.getLeagueTitle_th();
        leagueMatchCopy.leagueTitle_ko = object.getLeagueTitle_ko();
        leagueMatchCopy.countryFlagUrl = object.getCountryFlagUrl();
        leagueMatchCopy.country = object.getCountry();
        leagueMatchCopy.sport = object.getSport();
        leagueMatchCopy.leagueCategory = object.getLeagueCategory();
        leagueMatchCopy.leagueImgCacheVersion = object.getLeagueImgCacheVersion();
        leagueMatchCopy.dt = object.getDt();
        leagueMatchCopy.localDt = object.getLocalDt();
        leagueMatchCopy.localYYMMDD = object.getLocalYYMMDD();
        leagueMatchCopy.isThisTheLastEntryOfTheDay = object.isThisTheLastEntryOfTheDay();
        leagueMatchCopy.isThisTheFirstLeagueOfTheDay = object.isThisTheFirstLeagueOfTheDay();
        leagueMatchCopy.isThisTheFirstTeamMatchOfTheDay = object.isThisTheFirstTeamMatchOfTheDay();
        leagueMatchCopy.isThisTheFirstEntryOfTheDay = object.isThisTheFirstEntryOfTheDay();
        leagueMatchCopy.isThisTheLastTeamMatchOfTheDay = object.isThisTheLastTeamMatchOfTheDay();
        leagueMatchCopy.isFolded = object.isFolded();
        leagueMatchCopy.isFoldable = object.isFoldable();
        leagueMatchCopy.callType = object.getCallType();
        leagueMatchCopy.toggle = object.getToggle();
        leagueMatchCopy.dayOfTheWeek = object.getDayOfTheWeek();
        leagueMatchCopy.create_tmp = object.getCreate_tmp();
        leagueMatchCopy.localYYMMDDInRespectiveLangInList = object.getLocalYYMMDDInRespectiveLangInList();
        leagueMatchCopy.localYYMMDDInRespectiveLangOnTopOfTheList = object.getLocalYYMMDDInRespectiveLangOnTopOfTheList();
        return leagueMatchCopy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: ints and strings, then the match list, seven flag
        // bytes, and the trailing ints and strings. The Parcel constructor mirrors this order
        // exactly.
        dest.writeInt(leagueflag);
        dest.writeString(leagueTitle);
        dest.writeString(leagueTitle_th);
        dest.writeString(leagueTitle_ko);
        dest.writeString(countryFlagUrl);
        dest.writeInt(country);
        dest.writeInt(sport);
        dest.writeInt(leagueCategory);
        dest.writeInt(leagueImgCacheVersion);
        // writeList stores each element together with its type, so every Match in the list must be
        // a type Parcel can write, or writing fails at run time.
        dest.writeList(matches);
        dest.writeString(dt);
        dest.writeString(localDt);
        dest.writeString(localYYMMDD);

        // Booleans are written as single bytes, true as 1 and false as 0. The reader treats any
        // nonzero byte as true, so isFolded = true goes out as 1 and comes back as true.
        dest.writeByte((byte) (isThisTheLastEntryOfTheDay ? 1 : 0));
        dest.writeByte((byte) (isThisTheFirstLeagueOfTheDay ? 1 : 0));
        dest.writeByte((byte) (isThisTheFirstTeamMatchOfTheDay ? 1 : 0));
        dest.writeByte((byte) (isThisTheFirstEntryOfTheDay ? 1 : 0));
        dest.writeByte((byte) (isThisTheLastTeamMatchOfTheDay ? 1 : 0));
        dest.writeByte((byte) (isFolded ? 1 : 0));
        dest.writeByte((byte) (isFoldable ? 1 : 0));

        dest.writeInt(callType);
        dest.writeInt(toggle);
        dest.writeString(dayOfTheWeek);
        dest.writeString(create_tmp);
        dest.writeString(localYYMMDDInRespectiveLangInList);
        dest.writeString(localYYMMDDInRespectiveLangOnTopOfTheList);

    }

    /**
     * Reads values in the same order writeToParcel wrote them. Reading one type out of step shifts
     * every later field.
     */
    protected ParcelableLeagueMatch(Parcel in) {
        leagueflag = in.readInt();
        leagueTitle = in.readString();
        leagueTitle_th = in.readString();
        leagueTitle_ko = in.readString();
        countryFlagUrl = in.readString();
        country = in.readInt();
        sport = in.readInt();
        leagueCategory = in.readInt();
        leagueImgCacheVersion = in.readInt();
        // A fresh ArrayList is made because readList fills an existing list. Match's class loader
        // is passed so the elements can be re-created as their own classes.
        matches = new ArrayList<Match>();
        in.readList(matches, Match.class.getClassLoader());
        dt = in.readString();
        localDt = in.readString();
        localYYMMDD = in.readString();

        isThisTheLastEntryOfTheDay = in.readByte() != 0;
        isThisTheFirstLeagueOfTheDay = in.readByte() != 0;
        isThisTheFirstTeamMatchOfTheDay = in.readByte() != 0;
        isThisTheFirstEntryOfTheDay = in.readByte() != 0;
        isThisTheLastTeamMatchOfTheDay = in.readByte() != 0;
        isFolded = in.readByte() != 0;
        isFoldable = in.readByte() != 0;

        callType = in.readInt();
        toggle = in.readInt();
        dayOfTheWeek = in.readString();
        create_tmp = in.readString();
        localYYMMDDInRespectiveLangInList = in.readString();
        localYYMMDDInRespectiveLangOnTopOfTheList = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
