/*
 * Makes a Match passable between Android components by flattening its fields into a Parcel and
 * rebuilding them from one. writeToParcel writes the fields in a fixed sequence. The protected
 * Parcel constructor, reached through CREATOR, reads them back in exactly that sequence, because a
 * Parcel stores values by position and not by field name. Both lists must stay in step: adding,
 * removing or reordering a field on only one side shifts every later read and corrupts the rebuilt
 * match.
 */
package co.normetec.data.storage.model.simple;

import android.os.Parcel;
import android.os.Parcelable;

import co.normetec.domain.entities.timeVariant.matchCommon.Match;

public class ParcelableMatch extends Match implements Parcelable {

    /**
     * Android looks up this public static CREATOR to unparcel matches. createFromParcel delegates
     * to the Parcel constructor, and newArray supplies typed arrays when several parcelled matches
     * are read together.
     */
    public static final Parcelable.Creator<ParcelableMatch> CREATOR = new Parcelable.Creator<ParcelableMatch>() {
        @Override
        public ParcelableMatch createFromParcel(Parcel source) {
            return new ParcelableMatch(source);
        }

        @Override
        public ParcelableMatch[] newArray(int size) {
            return new ParcelableMatch[size];
        }
    };

    /**
     * Builds a match directly, leaving the inherited fields as Match initialises them, for callers
     * that fill them in afterwards.
     */
    public ParcelableMatch() {
    }

    /**
     * Each readInt or readString takes the next value from the parcel, so this order is the wire
     * format. It must mirror writeToParcel exactly: id first, then home_team_id, and so on down to
     * create_tmp last.
     */
    protected ParcelableMatch(Parcel in) {
        this.id = in.readInt();
        this.home_team_id = in.readInt();
        this.away_team_id = in.readInt();
        this.team1 = in.readInt();
        this.team2 = in.readInt();
        this.team1_score = in.readInt();
        this.team2_score = in.readInt();
        this.team1_score_extra = in.readInt();
        this.team2_score_extra = in.readInt();
        this.total_team1_score = in.readInt();
        this.total_team2_score = in.readInt();
        this.team1_score_so = in.readInt();
        this.team2_score_so = in.readInt();
        // Strings come back exactly as written, including null, because writeString records null
        // and readString restores it.
        this.round = in.readString();
        this.status = in.readInt();
        this.status_type = in.readString();
        this.preview = in.readInt();
        this.review = in.readInt();
        this.home_team_name = in.readString();
        this.away_team_name = in.readString();
        this.home_team_mid_name = in.readString();
        this.away_team_mid_name = in.readString();
        this.home_team_short_name = in.readString();
        this.away_team_short_name = in.readString();
        this.home_team_emblem_location = in.readString();
        this.away_team_emblem_location = in.readString();
        this.homeTeamImageCacheVersion = in.readInt();
        this.awayTeamImageCacheVersion = in.readInt();
        this.league = in.readInt();
        this.league_name = in.readString();
        this.league_short_name = in.readString();
        this.place = in.readString();
        this.stadium = in.readString();
        this.startdate = in.readString();
        this.finished_tmp = in.readString();
        this.startdateLocal = in.readString();
        this.localDt = in.readString();
        this.localYYMMDD = in.readString();
        this.away_lineup = in.readString();
        this.home_lineup = in.readString();
        this.broadcast = in.readString();
        this.following = in.readString();
        this.startTimeInLocal = in.readString();
        this.ex2ended = in.readString();
        this.exstarted = in.readString();
        this.firsthalfended = in.readString();
        this.secondhalfstarted = in.readString();
        this.secondhalfended = in.readString();
        this.gamestarted = in.readString();
        this.gameended = in.readString();
        this.country = in.readInt();
        this.sport = in.readInt();
        this.elapsed_plus = in.readInt();
        this.elapsed = in.readInt();
        this.elapsedtime = in.readInt();
        this.leagueCategory = in.readInt();
        // Any nonzero byte becomes true. This matches the 1 that writeToParcel writes for true and
        // the 0 it writes for false.
        this.nationalMatch = in.readByte() != 0;
        this.out1 = in.readInt();
        this.out2 = in.readInt();
        this.create_tmp = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor that would need special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, so the output is the same whether or not the parcel carries a
     * return value. Ints and strings are written with the matching Parcel calls, so each read on
     * the other side takes the same type at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.home_team_id);
        dest.writeInt(this.away_team_id);
        dest.writeInt(this.team1);
        dest.writeInt(this.team2);
        dest.writeInt(this.team1_score);
        dest.writeInt(this.team2_score);
        dest.writeInt(this.team1_score_extra);
        dest.writeInt(this.team2_score_extra);
        dest.writeInt(this.total_team1_score);
        dest.writeInt(this.total_team2_score);
        dest.writeInt(this.team1_score_so);
        dest.writeInt(this.team2_score_so);
        dest.writeString(this.round);
        dest.writeInt(this.status);
        dest.writeString(this.status_type);
        dest.writeInt(this.preview);
        dest.writeInt(this.review);
        dest.writeString(this.home_team_name);
        dest.writeString(this.away_team_name);
        dest.writeString(this.home_team_mid_name);
        dest.writeString(this.away_team_mid_name);
        dest.writeString(this.home_team_short_name);
        dest.writeString(this.away_team_short_name);
        dest.writeString(this.home_team_emblem_location);
        dest.writeString(this.away_team_emblem_location);
        dest.writeInt(this.homeTeamImageCacheVersion);
        dest.writeInt(this.awayTeamImageCacheVersion);
        dest.writeInt(this.league);
        dest.writeString(this.league_name);
        dest.writeString(this.league_short_name);
        dest.writeString(this.place);
        dest.writeString(this.stadium);
        dest.writeString(this.startdate);
        dest.writeString(this.finished_tmp);
        dest.writeString(this.startdateLocal);
        dest.writeString(this.localDt);
        dest.writeString(this.localYYMMDD);
        dest.writeString(this.away_lineup);
        dest.writeString(this.home_lineup);
        dest.writeString(this.broadcast);
        dest.writeString(this.following);
        dest.writeString(this.startTimeInLocal);
        dest.writeString(this.ex2ended);
        dest.writeString(this.exstarted);
        dest.writeString(this.firsthalfended);
        dest.writeString(this.secondhalfstarted);
        dest.writeString(this.secondhalfended);
        dest.writeString(this.gamestarted);
        dest.writeString(this.gameended);
        dest.writeInt(this.country);
        dest.writeInt(this.sport);
        dest.writeInt(this.elapsed_plus);
        dest.writeInt(this.elapsed);
        dest.writeInt(this.elapsedtime);
        dest.writeInt(this.leagueCategory);
        // A Parcel has no plain boolean write here, so the flag goes out as one byte, 1 for true
        // and 0 for false.
        dest.writeByte(this.nationalMatch ? (byte) 1 : (byte) 0);
        dest.writeInt(this.out1);
        dest.writeInt(this.out2);
        // create_tmp is the final value. A new field must be appended both here and at the end of
        // the Parcel constructor.
        dest.writeString(this.create_tmp);
    }
}
