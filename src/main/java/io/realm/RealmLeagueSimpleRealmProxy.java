/*
 * Maps the RealmLeagueSimple model onto one table row: each realmGet$ and realmSet$ method reads
 * or writes one of 27 columns through the Row held in proxyState, using a column index cached in
 * RealmLeagueSimpleColumnInfo. A proxy takes its Realm, row and column info from the shared object
 * context in realm$injectObjectContext, which callers set just before constructing it and clear
 * afterwards. Static helpers fill rows from a JSONObject, a JsonReader or an unmanaged object
 * keyed on the integer id, and createDetachedCopy copies a row back out. equals and hashCode
 * identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import co.normetec.data.storage.model.simple.RealmLeagueSimple;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of RealmLeagueSimple. Every accessor overridden here goes to the bound row and
 * never calls the superclass accessor. The id column is the primary key, so each lookup of an
 * existing row in the static helpers below searches the column at idIndex.
 */
public class RealmLeagueSimpleRealmProxy extends RealmLeagueSimple
        implements RealmObjectProxy, RealmLeagueSimpleRealmProxyInterface {

    /**
     * Holds, for each persisted field, the column index of that field in the open Realm's table.
     * Each index is looked up by field name in the schema, so it follows the table's real layout
     * rather than the order in which the fields are declared here.
     */
    static final class RealmLeagueSimpleColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; createOrUpdateUsingJsonObject, copyOrUpdate and the insert
         * methods search it to find an existing row with a given id.
         */
        long idIndex;
        /**
         * Required integer column; a JSON null for country is rejected before it can reach the
         * setter.
         */
        long countryIndex;
        /**
         * Nullable string column, like every other string column in this class, so null can be
         * stored and read back as null.
         */
        long short_nameIndex;
        long sportIndex;
        long nameIndex;
        long normalizedNameIndex;
        long normalizedMidNameIndex;
        long normalizedShortNameIndex;
        long name_koIndex;
        long name_thIndex;
        long name_ptIndex;
        long name_viIndex;
        long name_idIndex;
        long name_pt_normalizedIndex;
        long name_vi_normalizedIndex;
        long categoryIndex;
        long leagueTypeIndex;
        long numConferenceIndex;
        long numDivisionsIndex;
        long playOffTeamsApplicableToDivisionsIndex;
        long playOffTeamsIndex;
        long uefaTeamsIndex;
        long wildCardTeamsIndex;
        long wildCardTeamsApplicableToDivisionsIndex;
        long knockOutTeamsIndex;
        long knockOutPlayoffTeamsIndex;
        /**
         * Last of the 27 index fields; any new field needs a matching index here, an
         * addColumnDetails call, a line in copy(ColumnInfo, ColumnInfo) and a property in
         * createExpectedObjectSchemaInfo.
         */
        long league_image_urlIndex;

        /**
         * super(27) sizes the column map for the 27 addColumnDetails calls that follow. Each call
         * registers a field name and returns that field's column index, read from the object
         * schema named RealmLeagueSimple in schemaInfo.
         */
        RealmLeagueSimpleColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            // The class name passed here must match the name given to the builder in
            // createExpectedObjectSchemaInfo and returned by getSimpleClassName, or the lookup
            // finds a different schema or none.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLeagueSimple");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.countryIndex = addColumnDetails("country", objectSchemaInfo);
            this.short_nameIndex = addColumnDetails("short_name", objectSchemaInfo);
            this.sportIndex = addColumnDetails("sport", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.normalizedNameIndex = addColumnDetails("normalizedName", objectSchemaInfo);
            this.normalizedMidNameIndex = addColumnDetails("normalizedMidName", objectSchemaInfo);
            this.normalizedShortNameIndex = addColumnDetails("normalizedShortName", objectSchemaInfo);
            this.name_koIndex = addColumnDetails("name_ko", objectSchemaInfo);
            this.name_thIndex = addColumnDetails("name_th", objectSchemaInfo);
            this.name_ptIndex = addColumnDetails("name_pt", objectSchemaInfo);
            this.name_viIndex = addColumnDetails("name_vi", objectSchemaInfo);
            this.name_idIndex = addColumnDetails("name_id", objectSchemaInfo);
            this.name_pt_normalizedIndex = addColumnDetails("name_pt_normalized", objectSchemaInfo);
            this.name_vi_normalizedIndex = addColumnDetails("name_vi_normalized", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", objectSchemaInfo);
            this.leagueTypeIndex = addColumnDetails("leagueType", objectSchemaInfo);
            this.numConferenceIndex = addColumnDetails("numConference", objectSchemaInfo);
            this.numDivisionsIndex = addColumnDetails("numDivisions", objectSchemaInfo);
            this.playOffTeamsApplicableToDivisionsIndex = addColumnDetails("playOffTeamsApplicableToDivisions", objectSchemaInfo);
            this.playOffTeamsIndex = addColumnDetails("playOffTeams", objectSchemaInfo);
            this.uefaTeamsIndex = addColumnDetails("uefaTeams", objectSchemaInfo);
            this.wildCardTeamsIndex = addColumnDetails("wildCardTeams", objectSchemaInfo);
            this.wildCardTeamsApplicableToDivisionsIndex = addColumnDetails("wildCardTeamsApplicableToDivisions", objectSchemaInfo);
            this.knockOutTeamsIndex = addColumnDetails("knockOutTeams", objectSchemaInfo);
            this.knockOutPlayoffTeamsIndex = addColumnDetails("knockOutPlayoffTeams", objectSchemaInfo);
            this.league_image_urlIndex = addColumnDetails("league_image_url", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): passes mutable on to the base class, then copy(src, this) fills
         * the index fields declared in this class, which start at 0 in a new instance.
         */
        RealmLeagueSimpleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLeagueSimpleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RealmLeagueSimpleColumnInfo src = (RealmLeagueSimpleColumnInfo) rawSrc;
            final RealmLeagueSimpleColumnInfo dst = (RealmLeagueSimpleColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.countryIndex = src.countryIndex;
            dst.short_nameIndex = src.short_nameIndex;
            dst.sportIndex = src.sportIndex;
            dst.nameIndex = src.nameIndex;
            dst.normalizedNameIndex = src.normalizedNameIndex;
            dst.normalizedMidNameIndex = src.normalizedMidNameIndex;
            dst.normalizedShortNameIndex = src.normalizedShortNameIndex;
            dst.name_koIndex = src.name_koIndex;
            dst.name_thIndex = src.name_thIndex;
            dst.name_ptIndex = src.name_ptIndex;
            dst.name_viIndex = src.name_viIndex;
            dst.name_idIndex = src.name_idIndex;
            dst.name_pt_normalizedIndex = src.name_pt_normalizedIndex;
            dst.name_vi_normalizedIndex = src.name_vi_normalizedIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.leagueTypeIndex = src.leagueTypeIndex;
            dst.numConferenceIndex = src.numConferenceIndex;
            dst.numDivisionsIndex = src.numDivisionsIndex;
            dst.playOffTeamsApplicableToDivisionsIndex = src.playOffTeamsApplicableToDivisionsIndex;
            dst.playOffTeamsIndex = src.playOffTeamsIndex;
            dst.uefaTeamsIndex = src.uefaTeamsIndex;
            dst.wildCardTeamsIndex = src.wildCardTeamsIndex;
            dst.wildCardTeamsApplicableToDivisionsIndex = src.wildCardTeamsApplicableToDivisionsIndex;
            dst.knockOutTeamsIndex = src.knockOutTeamsIndex;
            dst.knockOutPlayoffTeamsIndex = src.knockOutPlayoffTeamsIndex;
            dst.league_image_urlIndex = src.league_image_urlIndex;
        }
    }

    /**
     * Built once when the class loads by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy's table, taken from the object context; every accessor passes
     * one of its fields to the row.
     */
    private RealmLeagueSimpleColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the acceptDefaultValue flag and the excluded fields for this
     * proxy. It is null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<RealmLeagueSimple> proxyState;

    /**
     * proxyState must already be non-null when this body runs, because within this class it is
     * assigned only in realm$injectObjectContext. Marking construction finished moves every setter
     * off its under-construction branch and onto the branch that writes straight to the row.
     */
    RealmLeagueSimpleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads whatever the caller last put into the shared context. Each value is stored in
        // proxyState or columnInfo, and the accessors use those from then on.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmLeagueSimpleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmLeagueSimple>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The acceptDefaultValue flag decides whether setters called during construction write
        // their value or drop it; see realmSet$country.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key can only be given when the row is created. During construction the call is
     * ignored, because the id was already passed to createObjectInternal or
     * createRowWithPrimaryKey. After construction it always throws, even when value equals the
     * current id, so code that wants another id must create another object.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The Realm is checked before the throw, so an invalid Realm is reported by checkIfValid
        // rather than by the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$country() {
        // Same read pattern as realmGet$id: validity check, then the long from the column, cast to
        // int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.countryIndex);
    }

    /**
     * All non-key setters follow this pattern. During construction, with acceptDefaultValue false
     * the value is dropped so the row keeps what its creator wrote; with it true the value goes to
     * the table with a final true that marks it as a default. After construction the Realm is
     * checked and the row is written directly.
     */
    public void realmSet$country(int value) {
        if (proxyState.isUnderConstruction()) {
            // copy creates its row with acceptDefaultValue false, so a setter called while that
            // proxy is being built has no effect; createOrUpdateUsingJsonObject creates rows with
            // true, so such values are kept there.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with the row's index so the value and the default-value
            // flag can be passed in one call.
            row.getTable().setLong(columnInfo.countryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Post-construction write: after the validity check the value goes to the bound row,
        // replacing what it held.
        proxyState.getRow$realm().setLong(columnInfo.countryIndex, value);
    }

    public String realmGet$short_name() {
        // Returns null when the column holds null, which the schema allows because short_name is
        // not required.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.short_nameIndex);
    }

    /**
     * Nullable string setter: null is never passed to setString on either branch; it goes to
     * setNull instead, so a cleared value is stored as a real null.
     */
    public void realmSet$short_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null during construction is stored with the same default flag as a non-null value,
            // so both kinds of default are treated alike.
            if (value == null) {
                row.getTable().setNull(columnInfo.short_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.short_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the same split applies: setNull for null, setString otherwise.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.short_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.short_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$sport() {
        // sport is required in the schema, so this getter never meets a null and needs no null
        // handling.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sportIndex);
    }

    /**
     * Required int column, so there is no null branch. Both JSON readers throw
     * IllegalArgumentException on a JSON null for sport before they would call this setter.
     */
    public void realmSet$sport(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sportIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sportIndex, value);
    }

    public String realmGet$name() {
        // May return null; toString prints the word null for it.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same nullable pattern as realmSet$short_name; copy, update and createDetachedCopy pass a
     * null name through it unchanged.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    public String realmGet$normalizedName() {
        // Plain column read with no transformation; whatever a writer stored under normalizedName
        // is returned as is.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.normalizedNameIndex);
    }

    /**
     * Stores exactly the text it is given; nothing in this class derives normalizedName from name,
     * so callers must keep the two consistent themselves.
     */
    public void realmSet$normalizedName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.normalizedNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.normalizedNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.normalizedNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.normalizedNameIndex, value);
    }

    public String realmGet$normalizedMidName() {
        // Read by copy, update and createDetachedCopy when this proxy is their source.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.normalizedMidNameIndex);
    }

    /**
     * Nullable string setter with the same construction and null handling as realmSet$short_name.
     */
    public void realmSet$normalizedMidName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.normalizedMidNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.normalizedMidNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.normalizedMidNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.normalizedMidNameIndex, value);
    }

    public String realmGet$normalizedShortName() {
        // Returns the stored text or null, with no fallback to any other name column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.normalizedShortNameIndex);
    }

    /**
     * Independent of realmSet$normalizedName and realmSet$normalizedMidName: each writes only its
     * own column index.
     */
    public void realmSet$normalizedShortName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.normalizedShortNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.normalizedShortNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.normalizedShortNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.normalizedShortNameIndex, value);
    }

    public String realmGet$name_ko() {
        // Reads the column at name_koIndex; the index comes from columnInfo, so it stays right
        // even if the table orders its columns differently.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_koIndex);
    }

    /**
     * Nullable string setter. In createUsingJsonStream a JSON null for name_ko reaches the plain
     * model's setter, not this one, and copyToRealm then carries the null into the row.
     */
    public void realmSet$name_ko(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_koIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_koIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_koIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_koIndex, value);
    }

    public String realmGet$name_th() {
        // Returns null if no value was ever stored, because insert skips null strings on new rows.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_thIndex);
    }

    /**
     * Same pattern as the other nullable string setters; the default flag is used only during
     * construction.
     */
    public void realmSet$name_th(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_thIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_thIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_thIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_thIndex, value);
    }

    public String realmGet$name_pt() {
        // Column read guarded by checkIfValid, like every getter in this class.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_ptIndex);
    }

    /**
     * A null value clears the column with setNull instead of being rejected, because name_pt is
     * not required in the schema.
     */
    public void realmSet$name_pt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_ptIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_ptIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_ptIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_ptIndex, value);
    }

    public String realmGet$name_vi() {
        // Returns the stored text or null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_viIndex);
    }

    /**
     * Nullable string setter; an update through update() or insertOrUpdate writes null here when
     * the source's value is null.
     */
    public void realmSet$name_vi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_viIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_viIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_viIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_viIndex, value);
    }

    public String realmGet$name_id() {
        // Reads name_id, a string column distinct from the integer primary key read by
        // realmGet$id.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_idIndex);
    }

    /**
     * Nullable string setter; it has no link to the primary key, so it can be changed at any time
     * after construction.
     */
    public void realmSet$name_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_idIndex, value);
    }

    public String realmGet$name_pt_normalized() {
        // Returns the stored text; nothing here computes it from name_pt.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_pt_normalizedIndex);
    }

    /**
     * Nullable string setter; stores the given text unchanged.
     */
    public void realmSet$name_pt_normalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_pt_normalizedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_pt_normalizedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_pt_normalizedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_pt_normalizedIndex, value);
    }

    public String realmGet$name_vi_normalized() {
        // Returns the stored text or null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.name_vi_normalizedIndex);
    }

    /**
     * Last of the nullable localized-name setters; same construction and null handling as
     * realmSet$short_name.
     */
    public void realmSet$name_vi_normalized(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.name_vi_normalizedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.name_vi_normalizedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.name_vi_normalizedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.name_vi_normalizedIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIndex);
    }

    /**
     * Required int setter. createOrUpdateUsingJsonObject throws on a JSON null for category, so a
     * stored category is never null.
     */
    public void realmSet$category(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.categoryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.categoryIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$leagueType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.leagueTypeIndex);
    }

    /**
     * Required int setter; leagueType gets the same null rejection in both JSON readers.
     */
    public void realmSet$leagueType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.leagueTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.leagueTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$numConference() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numConferenceIndex);
    }

    /**
     * Required int setter; any int, including zero or a negative value, is stored as given, since
     * no range is checked here.
     */
    public void realmSet$numConference(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numConferenceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numConferenceIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$numDivisions() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numDivisionsIndex);
    }

    /**
     * Required int setter with no range check.
     */
    public void realmSet$numDivisions(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numDivisionsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numDivisionsIndex, value);
    }

    public boolean realmGet$playOffTeamsApplicableToDivisions() {
        // Boolean column, required in the schema, so it is read with getBoolean and never null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.playOffTeamsApplicableToDivisionsIndex);
    }

    /**
     * Boolean setter: setBoolean during construction, with the default flag, and on the row
     * afterwards. Both JSON readers reject a JSON null for this field.
     */
    public void realmSet$playOffTeamsApplicableToDivisions(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.playOffTeamsApplicableToDivisionsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.playOffTeamsApplicableToDivisionsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$playOffTeams() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.playOffTeamsIndex);
    }

    /**
     * Required int setter; it does not look at playOffTeamsApplicableToDivisions or any other
     * column.
     */
    public void realmSet$playOffTeams(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.playOffTeamsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.playOffTeamsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$uefaTeams() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.uefaTeamsIndex);
    }

    /**
     * Required int setter with no range check.
     */
    public void realmSet$uefaTeams(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.uefaTeamsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.uefaTeamsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$wildCardTeams() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.wildCardTeamsIndex);
    }

    /**
     * Required int setter with no range check.
     */
    public void realmSet$wildCardTeams(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.wildCardTeamsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.wildCardTeamsIndex, value);
    }

    public boolean realmGet$wildCardTeamsApplicableToDivisions() {
        // Required boolean read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.wildCardTeamsApplicableToDivisionsIndex);
    }

    /**
     * Boolean setter; like its playoff counterpart it has no null branch, since the column is
     * required.
     */
    public void realmSet$wildCardTeamsApplicableToDivisions(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.wildCardTeamsApplicableToDivisionsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.wildCardTeamsApplicableToDivisionsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$knockOutTeams() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.knockOutTeamsIndex);
    }

    /**
     * Required int setter with no range check.
     */
    public void realmSet$knockOutTeams(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.knockOutTeamsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.knockOutTeamsIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$knockOutPlayoffTeams() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.knockOutPlayoffTeamsIndex);
    }

    /**
     * Required int setter; last of the integer fields.
     */
    public void realmSet$knockOutPlayoffTeams(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.knockOutPlayoffTeamsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.knockOutPlayoffTeamsIndex, value);
    }

    public String realmGet$league_image_url() {
        // Returns the stored text or null; the getter does not check or parse its content.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.league_image_urlIndex);
    }

    /**
     * Nullable string setter; stores the text as given, with no format check.
     */
    public void realmSet$league_image_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.league_image_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.league_image_urlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.league_image_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.league_image_urlIndex, value);
    }

    // Arguments after the field type: isPrimaryKey, isIndexed, isRequired.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 27 sizes the builder for the 27 addPersistedProperty calls that follow. The name
        // must match the one used in RealmLeagueSimpleColumnInfo and getSimpleClassName.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLeagueSimple", 27, 0);
        // Only id is a primary key and indexed. Integer and boolean fields are required, which is
        // why their setters have no null branch; string fields are not required, which is why
        // theirs do.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("country", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("short_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sport", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("normalizedName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("normalizedMidName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("normalizedShortName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_ko", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_th", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_pt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_vi", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_pt_normalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name_vi_normalized", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("category", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("leagueType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("numConference", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("numDivisions", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("playOffTeamsApplicableToDivisions", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("playOffTeams", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("uefaTeams", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("wildCardTeams", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("wildCardTeamsApplicableToDivisions", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("knockOutTeams", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("knockOutPlayoffTeams", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("league_image_url", RealmFieldType.STRING, false, false, false);
        // The result describes the table this class expects, and createColumnInfo's indexes are
        // looked up against the schema by the same field names.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers get the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new RealmLeagueSimpleColumnInfo from the schema of an open Realm, resolving all 27
     * column indexes by name.
     */
    public static RealmLeagueSimpleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLeagueSimpleColumnInfo(schemaInfo);
    }

    /**
     * Matches the class name used for the table schema and the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "RealmLeagueSimple";
    }

    /**
     * Field names in the same order as the schema properties; fixed once in the static block
     * below.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Presized for exactly the 27 names that follow.
        List<String> field_names = new ArrayList<String>(27);
        field_names.add("id");
        field_names.add("country");
        field_names.add("short_name");
        field_names.add("sport");
        field_names.add("name");
        field_names.add("normalizedName");
        field_names.add("normalizedMidName");
        field_names.add("normalizedShortName");
        field_names.add("name_ko");
        field_names.add("name_th");
        field_names.add("name_pt");
        field_names.add("name_vi");
        field_names.add("name_id");
        field_names.add("name_pt_normalized");
        field_names.add("name_vi_normalized");
        field_names.add("category");
        field_names.add("leagueType");
        field_names.add("numConference");
        field_names.add("numDivisions");
        field_names.add("playOffTeamsApplicableToDivisions");
        field_names.add("playOffTeams");
        field_names.add("uefaTeams");
        field_names.add("wildCardTeams");
        field_names.add("wildCardTeamsApplicableToDivisions");
        field_names.add("knockOutTeams");
        field_names.add("knockOutPlayoffTeams");
        field_names.add("league_image_url");
        // Wrapped as unmodifiable, so a caller of getFieldNames cannot add or remove names from
        // the shared list.
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Returns the shared read-only list; an attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static RealmLeagueSimple createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No field is excluded when rows are created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmLeagueSimpleRealmProxy obj = null;
        // With update false this block is skipped, so a new row is always requested, even if one
        // with the same id already exists.
        if (update) {
            Table table = realm.getTable(RealmLeagueSimple.class);
            long pkColumnIndex = ((RealmLeagueSimpleColumnInfo) realm.getSchema().getColumnInfo(RealmLeagueSimple.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the search and leaves rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                // The id is read as a long for findFirstLong; a numeric string such as "7" is
                // converted by getLong as well.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set only around the constructor call and cleared in finally, so a
                // failing constructor cannot leave this row in the context for the next proxy.
                // acceptDefaultValue is false, but it only affects setter calls made during
                // construction; the setters below run afterwards and write straight to the
                // existing row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmLeagueSimple.class), false, Collections.<String> emptyList());
                    obj = new io.realm.RealmLeagueSimpleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found. Example: {"id":7} with update
        // true and no row 7 creates row 7 here; a JSON object without an id key throws the
        // IllegalArgumentException below.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed on as a null key; createObjectInternal decides
                    // whether that is accepted.
                    obj = (io.realm.RealmLeagueSimpleRealmProxy) realm.createObjectInternal(RealmLeagueSimple.class, null, true, excludeFields);
                } else {
                    // getInt narrows the id to int, matching the int primary key; a numeric string
                    // such as "7" is converted too.
                    obj = (io.realm.RealmLeagueSimpleRealmProxy) realm.createObjectInternal(RealmLeagueSimple.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here each key is handled only when present. For required integer and boolean
        // columns a JSON null throws IllegalArgumentException, while for string columns it stores
        // null. Fields already applied stay applied when a later field throws.
        final RealmLeagueSimpleRealmProxyInterface objProxy = (RealmLeagueSimpleRealmProxyInterface) obj;
        // Example: {"id":7,"country":44} stores 44; {"id":7,"country":null} throws here, after the
        // row for id 7 has been found or created.
        if (json.has("country")) {
            if (json.isNull("country")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            } else {
                // getInt already returns an int, so the cast has no effect; a JSON double such as
                // 44.9 becomes 44, and a value that cannot be read as a number throws
                // JSONException.
                objProxy.realmSet$country((int) json.getInt("country"));
            }
        }
        // A JSON null here clears short_name instead of throwing, because the column is nullable.
        if (json.has("short_name")) {
            if (json.isNull("short_name")) {
                objProxy.realmSet$short_name(null);
            } else {
                objProxy.realmSet$short_name((String) json.getString("short_name"));
            }
        }
        // sport gets the same null rejection as country.
        if (json.has("sport")) {
            if (json.isNull("sport")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sport' to null.");
            } else {
                objProxy.realmSet$sport((int) json.getInt("sport"));
            }
        }
        // Same present, null and value split as short_name; the same holds for every string key
        // that follows.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("normalizedName")) {
            if (json.isNull("normalizedName")) {
                objProxy.realmSet$normalizedName(null);
            } else {
                objProxy.realmSet$normalizedName((String) json.getString("normalizedName"));
            }
        }
        if (json.has("normalizedMidName")) {
            if (json.isNull("normalizedMidName")) {
                objProxy.realmSet$normalizedMidName(null);
            } else {
                objProxy.realmSet$normalizedMidName((String) json.getString("normalizedMidName"));
            }
        }
        if (json.has("normalizedShortName")) {
            if (json.isNull("normalizedShortName")) {
                objProxy.realmSet$normalizedShortName(null);
            } else {
                objProxy.realmSet$normalizedShortName((String) json.getString("normalizedShortName"));
            }
        }
        if (json.has("name_ko")) {
            if (json.isNull("name_ko")) {
                objProxy.realmSet$name_ko(null);
            } else {
                objProxy.realmSet$name_ko((String) json.getString("name_ko"));
            }
        }
        if (json.has("name_th")) {
            if (json.isNull("name_th")) {
                objProxy.realmSet$name_th(null);
            } else {
                objProxy.realmSet$name_th((String) json.getString("name_th"));
            }
        }
        if (json.has("name_pt")) {
            if (json.isNull("name_pt")) {
                objProxy.realmSet$name_pt(null);
            } else {
                objProxy.realmSet$name_pt((String) json.getString("name_pt"));
            }
        }
        if (json.has("name_vi")) {
            if (json.isNull("name_vi")) {
                objProxy.realmSet$name_vi(null);
            } else {
                objProxy.realmSet$name_vi((String) json.getString("name_vi"));
            }
        }
        if (json.has("name_id")) {
            if (json.isNull("name_id")) {
                objProxy.realmSet$name_id(null);
            } else {
                objProxy.realmSet$name_id((String) json.getString("name_id"));
            }
        }
        if (json.has("name_pt_normalized")) {
            if (json.isNull("name_pt_normalized")) {
                objProxy.realmSet$name_pt_normalized(null);
            } else {
                objProxy.realmSet$name_pt_normalized((String) json.getString("name_pt_normalized"));
            }
        }
        if (json.has("name_vi_normalized")) {
            if (json.isNull("name_vi_normalized")) {
                objProxy.realmSet$name_vi_normalized(null);
            } else {
                objProxy.realmSet$name_vi_normalized((String) json.getString("name_vi_normalized"));
            }
        }
        // Required int: null throws, a number is narrowed by getInt.
        if (json.has("category")) {
            if (json.isNull("category")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
            } else {
                objProxy.realmSet$category((int) json.getInt("category"));
            }
        }
        if (json.has("leagueType")) {
            if (json.isNull("leagueType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'leagueType' to null.");
            } else {
                objProxy.realmSet$leagueType((int) json.getInt("leagueType"));
            }
        }
        if (json.has("numConference")) {
            if (json.isNull("numConference")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numConference' to null.");
            } else {
                objProxy.realmSet$numConference((int) json.getInt("numConference"));
            }
        }
        if (json.has("numDivisions")) {
            if (json.isNull("numDivisions")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numDivisions' to null.");
            } else {
                objProxy.realmSet$numDivisions((int) json.getInt("numDivisions"));
            }
        }
        // Required boolean: a JSON null throws.
        if (json.has("playOffTeamsApplicableToDivisions")) {
            if (json.isNull("playOffTeamsApplicableToDivisions")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playOffTeamsApplicableToDivisions' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings true and false in any letter
                // case; any other value throws JSONException.
                objProxy.realmSet$playOffTeamsApplicableToDivisions((boolean) json.getBoolean("playOffTeamsApplicableToDivisions"));
            }
        }
        if (json.has("playOffTeams")) {
            if (json.isNull("playOffTeams")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'playOffTeams' to null.");
            } else {
                objProxy.realmSet$playOffTeams((int) json.getInt("playOffTeams"));
            }
        }
        if (json.has("uefaTeams")) {
            if (json.isNull("uefaTeams")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uefaTeams' to null.");
            } else {
                objProxy.realmSet$uefaTeams((int) json.getInt("uefaTeams"));
            }
        }
        if (json.has("wildCardTeams")) {
            if (json.isNull("wildCardTeams")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wildCardTeams' to null.");
            } else {
                objProxy.realmSet$wildCardTeams((int) json.getInt("wildCardTeams"));
            }
        }
        if (json.has("wildCardTeamsApplicableToDivisions")) {
            if (json.isNull("wildCardTeamsApplicableToDivisions")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wildCardTeamsApplicableToDivisions' to null.");
            } else {
                objProxy.realmSet$wildCardTeamsApplicableToDivisions((boolean) json.getBoolean("wildCardTeamsApplicableToDivisions"));
            }
        }
        if (json.has("knockOutTeams")) {
            if (json.isNull("knockOutTeams")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'knockOutTeams' to null.");
            } else {
                objProxy.realmSet$knockOutTeams((int) json.getInt("knockOutTeams"));
            }
        }
        if (json.has("knockOutPlayoffTeams")) {
            if (json.isNull("knockOutPlayoffTeams")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'knockOutPlayoffTeams' to null.");
            } else {
                objProxy.realmSet$knockOutPlayoffTeams((int) json.getInt("knockOutPlayoffTeams"));
            }
        }
        // Last key handled; keys in the JSON that this method does not name are ignored.
        if (json.has("league_image_url")) {
            if (json.isNull("league_image_url")) {
                objProxy.realmSet$league_image_url(null);
            } else {
                objProxy.realmSet$league_image_url((String) json.getString("league_image_url"));
            }
        }
        // Returns the proxy bound to the reused or newly created row.
        return obj;
    }

    @SuppressWarnings("cast")
    public static RealmLeagueSimple createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model, not a proxy, so the realmSet$ calls below run the model's own
        // setters and nothing reaches the database until copyToRealm.
        final RealmLeagueSimple obj = new RealmLeagueSimple();
        final RealmLeagueSimpleRealmProxyInterface objProxy = (RealmLeagueSimpleRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; beginObject and endObject
        // bracket the key loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a null token the value is consumed before the throw, so the reader stands
                // past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // On the plain model this is not the proxy's throwing primary-key setter, so
                    // setting the id is allowed here.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after an id was read successfully; a null id has already thrown above.
                // If id appears twice, the later value overwrites the earlier one.
                jsonHasPrimaryKey = true;
            } else if (name.equals("country")) {
                // Required int: a JSON null throws; nextInt reads the number, and a value it
                // cannot read as an int makes it throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
                } else {
                    objProxy.realmSet$country((int) reader.nextInt());
                }
            } else if (name.equals("short_name")) {
                // Nullable string: the null token is consumed and the field is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$short_name(null);
                } else {
                    // nextString returns the token's text; the cast has no effect.
                    objProxy.realmSet$short_name((String) reader.nextString());
                }
            } else if (name.equals("sport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sport' to null.");
                } else {
                    objProxy.realmSet$sport((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("normalizedName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$normalizedName(null);
                } else {
                    objProxy.realmSet$normalizedName((String) reader.nextString());
                }
            } else if (name.equals("normalizedMidName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$normalizedMidName(null);
                } else {
                    objProxy.realmSet$normalizedMidName((String) reader.nextString());
                }
            } else if (name.equals("normalizedShortName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$normalizedShortName(null);
                } else {
                    objProxy.realmSet$normalizedShortName((String) reader.nextString());
                }
            } else if (name.equals("name_ko")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name_ko(null);
                } else {
                    objProxy.realmSet$name_ko((String) reader.nextString());
                }
            } else if (name.equals("name_th")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name_th(null);
                } else {
                    objProxy.realmSet$name_th((String) reader.nextString());
                }
            } else if (name.equals("name_pt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name_pt(null);
                } else {
                    objProxy.realmSet$name_pt((String) reader.nextString());
                }
            } else if (name.equals("name_vi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name_vi(null);
                } else {
                    objProxy.realmSet$name_vi((String) reader.nextString());
                }
            } else if (name.equals("name_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name_id(null);
                } else {
                    objProxy.realmSet$name_id((String) reader.nextString());
                }
            } else if (name.equals("name_pt_normalized")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name_pt_normalized(null);
                } else {
                    objProxy.realmSet$name_pt_normalized((String) reader.nextString());
                }
            } else if (name.equals("name_vi_normalized")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name_vi_normalized(null);
                } else {
                    objProxy.realmSet$name_vi_normalized((String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'category' to null.");
                } else {
                    objProxy.realmSet$category((int) reader.nextInt());
                }
            } else if (name.equals("leagueType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'leagueType' to null.");
                } else {
                    objProxy.realmSet$leagueType((int) reader.nextInt());
                }
            } else if (name.equals("numConference")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numConference' to null.");
                } else {
                    objProxy.realmSet$numConference((int) reader.nextInt());
                }
            } else if (name.equals("numDivisions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numDivisions' to null.");
                } else {
                    objProxy.realmSet$numDivisions((int) reader.nextInt());
                }
            } else if (name.equals("playOffTeamsApplicableToDivisions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playOffTeamsApplicableToDivisions' to null.");
                } else {
                    // nextBoolean reads a JSON true or false token.
                    objProxy.realmSet$playOffTeamsApplicableToDivisions((boolean) reader.nextBoolean());
                }
            } else if (name.equals("playOffTeams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'playOffTeams' to null.");
                } else {
                    objProxy.realmSet$playOffTeams((int) reader.nextInt());
                }
            } else if (name.equals("uefaTeams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uefaTeams' to null.");
                } else {
                    objProxy.realmSet$uefaTeams((int) reader.nextInt());
                }
            } else if (name.equals("wildCardTeams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wildCardTeams' to null.");
                } else {
                    objProxy.realmSet$wildCardTeams((int) reader.nextInt());
                }
            } else if (name.equals("wildCardTeamsApplicableToDivisions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wildCardTeamsApplicableToDivisions' to null.");
                } else {
                    objProxy.realmSet$wildCardTeamsApplicableToDivisions((boolean) reader.nextBoolean());
                }
            } else if (name.equals("knockOutTeams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'knockOutTeams' to null.");
                } else {
                    objProxy.realmSet$knockOutTeams((int) reader.nextInt());
                }
            } else if (name.equals("knockOutPlayoffTeams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'knockOutPlayoffTeams' to null.");
                } else {
                    objProxy.realmSet$knockOutPlayoffTeams((int) reader.nextInt());
                }
            } else if (name.equals("league_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$league_image_url(null);
                } else {
                    objProxy.realmSet$league_image_url((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra keys do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader stands after this object when the method
        // returns or throws below.
        reader.endObject();
        // Checked only after the whole object is read, so a stream without id is fully consumed
        // before this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged object into a managed one; the returned object, not obj,
        // is bound to the database.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns any RealmLeagueSimple into one managed by realm. Objects already managed by a Realm
     * file at the same path come back unchanged. With update true, an existing row with the same
     * id is overwritten through update; otherwise copy creates a new row.
     */
    public static RealmLeagueSimple copyOrUpdate(Realm realm, RealmLeagueSimple object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only objects that are proxies with a Realm attached are checked here; an unmanaged
        // object goes straight to the cache and copy logic below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread is refused with
            // IllegalArgumentException before anything is read from it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path counts as the same Realm even if it is another Realm instance,
            // and the object is returned with no copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already made for it in this
        // operation, so the same source passed twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLeagueSimple) cachedRealmObject;
        }

        RealmLeagueSimple realmObject = null;
        boolean canUpdate = update;
        // Example: update true and a source with id 7. If row 7 exists, a proxy is bound to it and
        // update overwrites its other fields; if not, canUpdate becomes false and copy creates row
        // 7.
        if (canUpdate) {
            Table table = realm.getTable(RealmLeagueSimple.class);
            long pkColumnIndex = ((RealmLeagueSimpleColumnInfo) realm.getSchema().getColumnInfo(RealmLeagueSimple.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmLeagueSimpleRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same set, construct and clear sequence as in createOrUpdateUsingJsonObject,
                    // so the new proxy binds to the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RealmLeagueSimple.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.RealmLeagueSimpleRealmProxy();
                    // Cached before update runs, so the mapping is already present while fields
                    // are copied.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only if update was requested and a row with the id was found.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed on the source's id and copies every other field into it. The id is
     * given only through createObjectInternal, because the proxy's id setter throws once
     * construction is finished.
     */
    public static RealmLeagueSimple copy(Realm realm, RealmLeagueSimple newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier copy instead of a second
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLeagueSimple) cachedRealmObject;
        }

        // acceptDefaultValue false: any setter call made while the new proxy is still being built
        // is ignored, so the row ends up holding exactly the source values written below.
        RealmLeagueSimple realmObject = realm.createObjectInternal(RealmLeagueSimple.class, ((RealmLeagueSimpleRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Registered before the fields are copied, so a later lookup of the same source in this
        // cache finds this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmLeagueSimpleRealmProxyInterface realmObjectSource = (RealmLeagueSimpleRealmProxyInterface) newObject;
        RealmLeagueSimpleRealmProxyInterface realmObjectCopy = (RealmLeagueSimpleRealmProxyInterface) realmObject;

        // Each pair reads from the source and writes through the proxy's post-construction branch,
        // so a null string is stored as null and each int or boolean is stored as given.
        realmObjectCopy.realmSet$country(realmObjectSource.realmGet$country());
        realmObjectCopy.realmSet$short_name(realmObjectSource.realmGet$short_name());
        realmObjectCopy.realmSet$sport(realmObjectSource.realmGet$sport());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$normalizedName(realmObjectSource.realmGet$normalizedName());
        realmObjectCopy.realmSet$normalizedMidName(realmObjectSource.realmGet$normalizedMidName());
        realmObjectCopy.realmSet$normalizedShortName(realmObjectSource.realmGet$normalizedShortName());
        realmObjectCopy.realmSet$name_ko(realmObjectSource.realmGet$name_ko());
        realmObjectCopy.realmSet$name_th(realmObjectSource.realmGet$name_th());
        realmObjectCopy.realmSet$name_pt(realmObjectSource.realmGet$name_pt());
        realmObjectCopy.realmSet$name_vi(realmObjectSource.realmGet$name_vi());
        realmObjectCopy.realmSet$name_id(realmObjectSource.realmGet$name_id());
        realmObjectCopy.realmSet$name_pt_normalized(realmObjectSource.realmGet$name_pt_normalized());
        realmObjectCopy.realmSet$name_vi_normalized(realmObjectSource.realmGet$name_vi_normalized());
        realmObjectCopy.realmSet$category(realmObjectSource.realmGet$category());
        realmObjectCopy.realmSet$leagueType(realmObjectSource.realmGet$leagueType());
        realmObjectCopy.realmSet$numConference(realmObjectSource.realmGet$numConference());
        realmObjectCopy.realmSet$numDivisions(realmObjectSource.realmGet$numDivisions());
        realmObjectCopy.realmSet$playOffTeamsApplicableToDivisions(realmObjectSource.realmGet$playOffTeamsApplicableToDivisions());
        realmObjectCopy.realmSet$playOffTeams(realmObjectSource.realmGet$playOffTeams());
        realmObjectCopy.realmSet$uefaTeams(realmObjectSource.realmGet$uefaTeams());
        realmObjectCopy.realmSet$wildCardTeams(realmObjectSource.realmGet$wildCardTeams());
        realmObjectCopy.realmSet$wildCardTeamsApplicableToDivisions(realmObjectSource.realmGet$wildCardTeamsApplicableToDivisions());
        realmObjectCopy.realmSet$knockOutTeams(realmObjectSource.realmGet$knockOutTeams());
        realmObjectCopy.realmSet$knockOutPlayoffTeams(realmObjectSource.realmGet$knockOutPlayoffTeams());
        realmObjectCopy.realmSet$league_image_url(realmObjectSource.realmGet$league_image_url());
        return realmObject;
    }

    /**
     * Writes one object directly into the table with native calls and returns its row index,
     * without building a proxy. An id that already has a row is not written; it is passed to
     * throwDuplicatePrimaryKeyException instead.
     */
    public static long insert(Realm realm, RealmLeagueSimple object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not written again; its current row
        // index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmLeagueSimple.class);
        // The native pointer and the column info are read once and reused for every column write
        // below.
        long tableNativePtr = table.getNativePtr();
        RealmLeagueSimpleColumnInfo columnInfo = (RealmLeagueSimpleColumnInfo) realm.getSchema().getColumnInfo(RealmLeagueSimple.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmLeagueSimpleRealmProxyInterface object_n = (RealmLeagueSimpleRealmProxyInterface) object;
        Integer primaryKeyValue = (Integer)object_n.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_n.realmGet$id());
        }
        // Example: inserting id 7 into a table with no row 7 creates that row and continues with
        // its index; if row 7 exists, 7 is handed to throwDuplicatePrimaryKeyException rather than
        // creating a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_n.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its row before the columns are filled.
        cache.put(object, rowIndex);
        // Each native write ends with false, marking the value as a normal write rather than a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.countryIndex, rowIndex, object_n.realmGet$country(), false);
        // A null string is not written at all: the row was just created, so the column keeps
        // whatever a new row holds.
        String realmGet$short_name = object_n.realmGet$short_name();
        if (realmGet$short_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sportIndex, rowIndex, object_n.realmGet$sport(), false);
        String realmGet$name = object_n.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$normalizedName = object_n.realmGet$normalizedName();
        if (realmGet$normalizedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedNameIndex, rowIndex, realmGet$normalizedName, false);
        }
        String realmGet$normalizedMidName = object_n.realmGet$normalizedMidName();
        if (realmGet$normalizedMidName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedMidNameIndex, rowIndex, realmGet$normalizedMidName, false);
        }
        String realmGet$normalizedShortName = object_n.realmGet$normalizedShortName();
        if (realmGet$normalizedShortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedShortNameIndex, rowIndex, realmGet$normalizedShortName, false);
        }
        String realmGet$name_ko = object_n.realmGet$name_ko();
        if (realmGet$name_ko != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_koIndex, rowIndex, realmGet$name_ko, false);
        }
        String realmGet$name_th = object_n.realmGet$name_th();
        if (realmGet$name_th != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_thIndex, rowIndex, realmGet$name_th, false);
        }
        String realmGet$name_pt = object_n.realmGet$name_pt();
        if (realmGet$name_pt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_ptIndex, rowIndex, realmGet$name_pt, false);
        }
        String realmGet$name_vi = object_n.realmGet$name_vi();
        if (realmGet$name_vi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_viIndex, rowIndex, realmGet$name_vi, false);
        }
        String realmGet$name_id = object_n.realmGet$name_id();
        if (realmGet$name_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_idIndex, rowIndex, realmGet$name_id, false);
        }
        String realmGet$name_pt_normalized = object_n.realmGet$name_pt_normalized();
        if (realmGet$name_pt_normalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_pt_normalizedIndex, rowIndex, realmGet$name_pt_normalized, false);
        }
        String realmGet$name_vi_normalized = object_n.realmGet$name_vi_normalized();
        if (realmGet$name_vi_normalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_vi_normalizedIndex, rowIndex, realmGet$name_vi_normalized, false);
        }
        // Required integer and boolean columns are always written, so zero and false are stored
        // explicitly.
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIndex, rowIndex, object_n.realmGet$category(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leagueTypeIndex, rowIndex, object_n.realmGet$leagueType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numConferenceIndex, rowIndex, object_n.realmGet$numConference(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numDivisionsIndex, rowIndex, object_n.realmGet$numDivisions(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.playOffTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$playOffTeamsApplicableToDivisions(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playOffTeamsIndex, rowIndex, object_n.realmGet$playOffTeams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.uefaTeamsIndex, rowIndex, object_n.realmGet$uefaTeams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.wildCardTeamsIndex, rowIndex, object_n.realmGet$wildCardTeams(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.wildCardTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$wildCardTeamsApplicableToDivisions(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.knockOutTeamsIndex, rowIndex, object_n.realmGet$knockOutTeams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.knockOutPlayoffTeamsIndex, rowIndex, object_n.realmGet$knockOutPlayoffTeams(), false);
        String realmGet$league_image_url = object_n.realmGet$league_image_url();
        if (realmGet$league_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.league_image_urlIndex, rowIndex, realmGet$league_image_url, false);
        }
        // Returns the index of the row just created.
        return rowIndex;
    }

    /**
     * Same per-object work as the single insert, but the table pointer and column info are fetched
     * once for the whole iterator. An object already in the cache, for example one that appears
     * twice in the iterator, is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLeagueSimple.class);
        long tableNativePtr = table.getNativePtr();
        RealmLeagueSimpleColumnInfo columnInfo = (RealmLeagueSimpleColumnInfo) realm.getSchema().getColumnInfo(RealmLeagueSimple.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmLeagueSimple object = null;
        while (objects.hasNext()) {
            // Each element must be a RealmLeagueSimple or the cast throws ClassCastException.
            object = (RealmLeagueSimple) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm gets only its row index recorded; none of its
                // columns are rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                RealmLeagueSimpleRealmProxyInterface object_n = (RealmLeagueSimpleRealmProxyInterface) object;
                Integer primaryKeyValue = (Integer)object_n.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_n.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_n.realmGet$id());
                } else {
                    // A duplicate id stops the loop here, so objects later in the iterator are not
                    // reached.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the columns are filled, as in the single insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.countryIndex, rowIndex, object_n.realmGet$country(), false);
                String realmGet$short_name = object_n.realmGet$short_name();
                if (realmGet$short_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sportIndex, rowIndex, object_n.realmGet$sport(), false);
                String realmGet$name = object_n.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$normalizedName = object_n.realmGet$normalizedName();
                if (realmGet$normalizedName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalizedNameIndex, rowIndex, realmGet$normalizedName, false);
                }
                String realmGet$normalizedMidName = object_n.realmGet$normalizedMidName();
                if (realmGet$normalizedMidName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalizedMidNameIndex, rowIndex, realmGet$normalizedMidName, false);
                }
                String realmGet$normalizedShortName = object_n.realmGet$normalizedShortName();
                if (realmGet$normalizedShortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalizedShortNameIndex, rowIndex, realmGet$normalizedShortName, false);
                }
                String realmGet$name_ko = object_n.realmGet$name_ko();
                if (realmGet$name_ko != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_koIndex, rowIndex, realmGet$name_ko, false);
                }
                String realmGet$name_th = object_n.realmGet$name_th();
                if (realmGet$name_th != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_thIndex, rowIndex, realmGet$name_th, false);
                }
                String realmGet$name_pt = object_n.realmGet$name_pt();
                if (realmGet$name_pt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_ptIndex, rowIndex, realmGet$name_pt, false);
                }
                String realmGet$name_vi = object_n.realmGet$name_vi();
                if (realmGet$name_vi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_viIndex, rowIndex, realmGet$name_vi, false);
                }
                String realmGet$name_id = object_n.realmGet$name_id();
                if (realmGet$name_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_idIndex, rowIndex, realmGet$name_id, false);
                }
                String realmGet$name_pt_normalized = object_n.realmGet$name_pt_normalized();
                if (realmGet$name_pt_normalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_pt_normalizedIndex, rowIndex, realmGet$name_pt_normalized, false);
                }
                String realmGet$name_vi_normalized = object_n.realmGet$name_vi_normalized();
                if (realmGet$name_vi_normalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_vi_normalizedIndex, rowIndex, realmGet$name_vi_normalized, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIndex, rowIndex, object_n.realmGet$category(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leagueTypeIndex, rowIndex, object_n.realmGet$leagueType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numConferenceIndex, rowIndex, object_n.realmGet$numConference(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numDivisionsIndex, rowIndex, object_n.realmGet$numDivisions(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.playOffTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$playOffTeamsApplicableToDivisions(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playOffTeamsIndex, rowIndex, object_n.realmGet$playOffTeams(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.uefaTeamsIndex, rowIndex, object_n.realmGet$uefaTeams(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.wildCardTeamsIndex, rowIndex, object_n.realmGet$wildCardTeams(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.wildCardTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$wildCardTeamsApplicableToDivisions(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.knockOutTeamsIndex, rowIndex, object_n.realmGet$knockOutTeams(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.knockOutPlayoffTeamsIndex, rowIndex, object_n.realmGet$knockOutPlayoffTeams(), false);
                String realmGet$league_image_url = object_n.realmGet$league_image_url();
                if (realmGet$league_image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.league_image_urlIndex, rowIndex, realmGet$league_image_url, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row that already has the same id is overwritten instead of refused. Null
     * strings are written as explicit nulls, because the reused row may still hold an older value.
     */
    public static long insertOrUpdate(Realm realm, RealmLeagueSimple object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmLeagueSimple.class);
        long tableNativePtr = table.getNativePtr();
        RealmLeagueSimpleColumnInfo columnInfo = (RealmLeagueSimpleColumnInfo) realm.getSchema().getColumnInfo(RealmLeagueSimple.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmLeagueSimpleRealmProxyInterface object_n = (RealmLeagueSimpleRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        if (Integer.valueOf(object_n.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_n.realmGet$id());
        }
        // A new row is created only when no row has this id; otherwise the found row is reused and
        // every column below overwrites it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_n.realmGet$id());
        }
        // The source maps to the row whether it was found or created.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.countryIndex, rowIndex, object_n.realmGet$country(), false);
        String realmGet$short_name = object_n.realmGet$short_name();
        if (realmGet$short_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.short_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sportIndex, rowIndex, object_n.realmGet$sport(), false);
        String realmGet$name = object_n.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$normalizedName = object_n.realmGet$normalizedName();
        if (realmGet$normalizedName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedNameIndex, rowIndex, realmGet$normalizedName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.normalizedNameIndex, rowIndex, false);
        }
        String realmGet$normalizedMidName = object_n.realmGet$normalizedMidName();
        if (realmGet$normalizedMidName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedMidNameIndex, rowIndex, realmGet$normalizedMidName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.normalizedMidNameIndex, rowIndex, false);
        }
        String realmGet$normalizedShortName = object_n.realmGet$normalizedShortName();
        if (realmGet$normalizedShortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.normalizedShortNameIndex, rowIndex, realmGet$normalizedShortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.normalizedShortNameIndex, rowIndex, false);
        }
        String realmGet$name_ko = object_n.realmGet$name_ko();
        if (realmGet$name_ko != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_koIndex, rowIndex, realmGet$name_ko, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_koIndex, rowIndex, false);
        }
        String realmGet$name_th = object_n.realmGet$name_th();
        if (realmGet$name_th != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_thIndex, rowIndex, realmGet$name_th, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_thIndex, rowIndex, false);
        }
        String realmGet$name_pt = object_n.realmGet$name_pt();
        if (realmGet$name_pt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_ptIndex, rowIndex, realmGet$name_pt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_ptIndex, rowIndex, false);
        }
        String realmGet$name_vi = object_n.realmGet$name_vi();
        if (realmGet$name_vi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_viIndex, rowIndex, realmGet$name_vi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_viIndex, rowIndex, false);
        }
        String realmGet$name_id = object_n.realmGet$name_id();
        if (realmGet$name_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_idIndex, rowIndex, realmGet$name_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_idIndex, rowIndex, false);
        }
        String realmGet$name_pt_normalized = object_n.realmGet$name_pt_normalized();
        if (realmGet$name_pt_normalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_pt_normalizedIndex, rowIndex, realmGet$name_pt_normalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_pt_normalizedIndex, rowIndex, false);
        }
        String realmGet$name_vi_normalized = object_n.realmGet$name_vi_normalized();
        if (realmGet$name_vi_normalized != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name_vi_normalizedIndex, rowIndex, realmGet$name_vi_normalized, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name_vi_normalizedIndex, rowIndex, false);
        }
        // Required columns are always overwritten, so the row ends up holding exactly the source's
        // values.
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIndex, rowIndex, object_n.realmGet$category(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.leagueTypeIndex, rowIndex, object_n.realmGet$leagueType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numConferenceIndex, rowIndex, object_n.realmGet$numConference(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numDivisionsIndex, rowIndex, object_n.realmGet$numDivisions(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.playOffTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$playOffTeamsApplicableToDivisions(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.playOffTeamsIndex, rowIndex, object_n.realmGet$playOffTeams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.uefaTeamsIndex, rowIndex, object_n.realmGet$uefaTeams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.wildCardTeamsIndex, rowIndex, object_n.realmGet$wildCardTeams(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.wildCardTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$wildCardTeamsApplicableToDivisions(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.knockOutTeamsIndex, rowIndex, object_n.realmGet$knockOutTeams(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.knockOutPlayoffTeamsIndex, rowIndex, object_n.realmGet$knockOutPlayoffTeams(), false);
        String realmGet$league_image_url = object_n.realmGet$league_image_url();
        if (realmGet$league_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.league_image_urlIndex, rowIndex, realmGet$league_image_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.league_image_urlIndex, rowIndex, false);
        }
        // Returns the index of the found or created row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table pointer and column info are fetched once, and cached
     * or already managed objects are skipped as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmLeagueSimple.class);
        long tableNativePtr = table.getNativePtr();
        RealmLeagueSimpleColumnInfo columnInfo = (RealmLeagueSimpleColumnInfo) realm.getSchema().getColumnInfo(RealmLeagueSimple.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmLeagueSimple object = null;
        while (objects.hasNext()) {
            object = (RealmLeagueSimple) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm only has its row index recorded; its columns are
                // not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                RealmLeagueSimpleRealmProxyInterface object_n = (RealmLeagueSimpleRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                if (Integer.valueOf(object_n.realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_n.realmGet$id());
                }
                // An existing id reuses its row, so the same id appearing in two different objects
                // leaves the later object's values in the row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object_n.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.countryIndex, rowIndex, object_n.realmGet$country(), false);
                String realmGet$short_name = object_n.realmGet$short_name();
                if (realmGet$short_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.short_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sportIndex, rowIndex, object_n.realmGet$sport(), false);
                String realmGet$name = object_n.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$normalizedName = object_n.realmGet$normalizedName();
                if (realmGet$normalizedName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalizedNameIndex, rowIndex, realmGet$normalizedName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.normalizedNameIndex, rowIndex, false);
                }
                String realmGet$normalizedMidName = object_n.realmGet$normalizedMidName();
                if (realmGet$normalizedMidName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalizedMidNameIndex, rowIndex, realmGet$normalizedMidName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.normalizedMidNameIndex, rowIndex, false);
                }
                String realmGet$normalizedShortName = object_n.realmGet$normalizedShortName();
                if (realmGet$normalizedShortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.normalizedShortNameIndex, rowIndex, realmGet$normalizedShortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.normalizedShortNameIndex, rowIndex, false);
                }
                String realmGet$name_ko = object_n.realmGet$name_ko();
                if (realmGet$name_ko != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_koIndex, rowIndex, realmGet$name_ko, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_koIndex, rowIndex, false);
                }
                String realmGet$name_th = object_n.realmGet$name_th();
                if (realmGet$name_th != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_thIndex, rowIndex, realmGet$name_th, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_thIndex, rowIndex, false);
                }
                String realmGet$name_pt = object_n.realmGet$name_pt();
                if (realmGet$name_pt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_ptIndex, rowIndex, realmGet$name_pt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_ptIndex, rowIndex, false);
                }
                String realmGet$name_vi = object_n.realmGet$name_vi();
                if (realmGet$name_vi != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_viIndex, rowIndex, realmGet$name_vi, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_viIndex, rowIndex, false);
                }
                String realmGet$name_id = object_n.realmGet$name_id();
                if (realmGet$name_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_idIndex, rowIndex, realmGet$name_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_idIndex, rowIndex, false);
                }
                String realmGet$name_pt_normalized = object_n.realmGet$name_pt_normalized();
                if (realmGet$name_pt_normalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_pt_normalizedIndex, rowIndex, realmGet$name_pt_normalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_pt_normalizedIndex, rowIndex, false);
                }
                String realmGet$name_vi_normalized = object_n.realmGet$name_vi_normalized();
                if (realmGet$name_vi_normalized != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.name_vi_normalizedIndex, rowIndex, realmGet$name_vi_normalized, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.name_vi_normalizedIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIndex, rowIndex, object_n.realmGet$category(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.leagueTypeIndex, rowIndex, object_n.realmGet$leagueType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numConferenceIndex, rowIndex, object_n.realmGet$numConference(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numDivisionsIndex, rowIndex, object_n.realmGet$numDivisions(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.playOffTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$playOffTeamsApplicableToDivisions(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.playOffTeamsIndex, rowIndex, object_n.realmGet$playOffTeams(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.uefaTeamsIndex, rowIndex, object_n.realmGet$uefaTeams(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.wildCardTeamsIndex, rowIndex, object_n.realmGet$wildCardTeams(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.wildCardTeamsApplicableToDivisionsIndex, rowIndex, object_n.realmGet$wildCardTeamsApplicableToDivisions(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.knockOutTeamsIndex, rowIndex, object_n.realmGet$knockOutTeams(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.knockOutPlayoffTeamsIndex, rowIndex, object_n.realmGet$knockOutPlayoffTeams(), false);
                String realmGet$league_image_url = object_n.realmGet$league_image_url();
                if (realmGet$league_image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.league_image_urlIndex, rowIndex, realmGet$league_image_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.league_image_urlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged RealmLeagueSimple. Returns null for a null
     * object or when currentDepth exceeds maxDepth. The cache makes one unmanaged copy stand for
     * each managed object: it is reused unless the object is now reached at a smaller depth, and
     * then the copy is refilled.
     */
    public static RealmLeagueSimple createDetachedCopy(RealmLeagueSimple realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies only at depth 0; a call with depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLeagueSimple unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmLeagueSimple)cachedObject.object;
            }
            unmanagedObject = (RealmLeagueSimple)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmLeagueSimple();
            // New copies are cached with their depth before the fields are filled, so a later call
            // with the same object finds this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RealmLeagueSimpleRealmProxyInterface unmanagedCopy = (RealmLeagueSimpleRealmProxyInterface) unmanagedObject;
        RealmLeagueSimpleRealmProxyInterface realmSource = (RealmLeagueSimpleRealmProxyInterface) realmObject;
        // The unmanaged copy uses the model's own setters, so the id can be set here, unlike on a
        // proxy after construction.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$short_name(realmSource.realmGet$short_name());
        unmanagedCopy.realmSet$sport(realmSource.realmGet$sport());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$normalizedName(realmSource.realmGet$normalizedName());
        unmanagedCopy.realmSet$normalizedMidName(realmSource.realmGet$normalizedMidName());
        unmanagedCopy.realmSet$normalizedShortName(realmSource.realmGet$normalizedShortName());
        unmanagedCopy.realmSet$name_ko(realmSource.realmGet$name_ko());
        unmanagedCopy.realmSet$name_th(realmSource.realmGet$name_th());
        unmanagedCopy.realmSet$name_pt(realmSource.realmGet$name_pt());
        unmanagedCopy.realmSet$name_vi(realmSource.realmGet$name_vi());
        unmanagedCopy.realmSet$name_id(realmSource.realmGet$name_id());
        unmanagedCopy.realmSet$name_pt_normalized(realmSource.realmGet$name_pt_normalized());
        unmanagedCopy.realmSet$name_vi_normalized(realmSource.realmGet$name_vi_normalized());
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());
        unmanagedCopy.realmSet$leagueType(realmSource.realmGet$leagueType());
        unmanagedCopy.realmSet$numConference(realmSource.realmGet$numConference());
        unmanagedCopy.realmSet$numDivisions(realmSource.realmGet$numDivisions());
        unmanagedCopy.realmSet$playOffTeamsApplicableToDivisions(realmSource.realmGet$playOffTeamsApplicableToDivisions());
        unmanagedCopy.realmSet$playOffTeams(realmSource.realmGet$playOffTeams());
        unmanagedCopy.realmSet$uefaTeams(realmSource.realmGet$uefaTeams());
        unmanagedCopy.realmSet$wildCardTeams(realmSource.realmGet$wildCardTeams());
        unmanagedCopy.realmSet$wildCardTeamsApplicableToDivisions(realmSource.realmGet$wildCardTeamsApplicableToDivisions());
        unmanagedCopy.realmSet$knockOutTeams(realmSource.realmGet$knockOutTeams());
        unmanagedCopy.realmSet$knockOutPlayoffTeams(realmSource.realmGet$knockOutPlayoffTeams());
        unmanagedCopy.realmSet$league_image_url(realmSource.realmGet$league_image_url());

        // The copy holds plain values and is not bound to any row.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. The id is not written, because both share it and the proxy's id setter
     * throws after construction.
     */
    static RealmLeagueSimple update(Realm realm, RealmLeagueSimple realmObject, RealmLeagueSimple newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmLeagueSimpleRealmProxyInterface realmObjectTarget = (RealmLeagueSimpleRealmProxyInterface) realmObject;
        RealmLeagueSimpleRealmProxyInterface realmObjectSource = (RealmLeagueSimpleRealmProxyInterface) newObject;
        // Each setter runs its post-construction branch, so null strings are stored as null and
        // ints and booleans as given.
        realmObjectTarget.realmSet$country(realmObjectSource.realmGet$country());
        realmObjectTarget.realmSet$short_name(realmObjectSource.realmGet$short_name());
        realmObjectTarget.realmSet$sport(realmObjectSource.realmGet$sport());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$normalizedName(realmObjectSource.realmGet$normalizedName());
        realmObjectTarget.realmSet$normalizedMidName(realmObjectSource.realmGet$normalizedMidName());
        realmObjectTarget.realmSet$normalizedShortName(realmObjectSource.realmGet$normalizedShortName());
        realmObjectTarget.realmSet$name_ko(realmObjectSource.realmGet$name_ko());
        realmObjectTarget.realmSet$name_th(realmObjectSource.realmGet$name_th());
        realmObjectTarget.realmSet$name_pt(realmObjectSource.realmGet$name_pt());
        realmObjectTarget.realmSet$name_vi(realmObjectSource.realmGet$name_vi());
        realmObjectTarget.realmSet$name_id(realmObjectSource.realmGet$name_id());
        realmObjectTarget.realmSet$name_pt_normalized(realmObjectSource.realmGet$name_pt_normalized());
        realmObjectTarget.realmSet$name_vi_normalized(realmObjectSource.realmGet$name_vi_normalized());
        realmObjectTarget.realmSet$category(realmObjectSource.realmGet$category());
        realmObjectTarget.realmSet$leagueType(realmObjectSource.realmGet$leagueType());
        realmObjectTarget.realmSet$numConference(realmObjectSource.realmGet$numConference());
        realmObjectTarget.realmSet$numDivisions(realmObjectSource.realmGet$numDivisions());
        realmObjectTarget.realmSet$playOffTeamsApplicableToDivisions(realmObjectSource.realmGet$playOffTeamsApplicableToDivisions());
        realmObjectTarget.realmSet$playOffTeams(realmObjectSource.realmGet$playOffTeams());
        realmObjectTarget.realmSet$uefaTeams(realmObjectSource.realmGet$uefaTeams());
        realmObjectTarget.realmSet$wildCardTeams(realmObjectSource.realmGet$wildCardTeams());
        realmObjectTarget.realmSet$wildCardTeamsApplicableToDivisions(realmObjectSource.realmGet$wildCardTeamsApplicableToDivisions());
        realmObjectTarget.realmSet$knockOutTeams(realmObjectSource.realmGet$knockOutTeams());
        realmObjectTarget.realmSet$knockOutPlayoffTeams(realmObjectSource.realmGet$knockOutPlayoffTeams());
        realmObjectTarget.realmSet$league_image_url(realmObjectSource.realmGet$league_image_url());
        // Returns the same managed object it received, now holding the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is described as Invalid object without touching the row, since every
        // getter runs checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for id 7, country 44 and a null short_name: RealmLeagueSimple =
        // proxy[{id:7},{country:44},{short_name:null},...,{league_image_url:...}], with a comma
        // between fields and none before the closing bracket.
        StringBuilder stringBuilder = new StringBuilder("RealmLeagueSimple = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{short_name:");
        // Each string getter is called twice, once for the null test and once for the value; a
        // null is printed as the word null.
        stringBuilder.append(realmGet$short_name() != null ? realmGet$short_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sport:");
        stringBuilder.append(realmGet$sport());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalizedName:");
        stringBuilder.append(realmGet$normalizedName() != null ? realmGet$normalizedName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalizedMidName:");
        stringBuilder.append(realmGet$normalizedMidName() != null ? realmGet$normalizedMidName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{normalizedShortName:");
        stringBuilder.append(realmGet$normalizedShortName() != null ? realmGet$normalizedShortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_ko:");
        stringBuilder.append(realmGet$name_ko() != null ? realmGet$name_ko() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_th:");
        stringBuilder.append(realmGet$name_th() != null ? realmGet$name_th() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_pt:");
        stringBuilder.append(realmGet$name_pt() != null ? realmGet$name_pt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_vi:");
        stringBuilder.append(realmGet$name_vi() != null ? realmGet$name_vi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_id:");
        stringBuilder.append(realmGet$name_id() != null ? realmGet$name_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_pt_normalized:");
        stringBuilder.append(realmGet$name_pt_normalized() != null ? realmGet$name_pt_normalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_vi_normalized:");
        stringBuilder.append(realmGet$name_vi_normalized() != null ? realmGet$name_vi_normalized() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{leagueType:");
        stringBuilder.append(realmGet$leagueType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numConference:");
        stringBuilder.append(realmGet$numConference());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numDivisions:");
        stringBuilder.append(realmGet$numDivisions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playOffTeamsApplicableToDivisions:");
        stringBuilder.append(realmGet$playOffTeamsApplicableToDivisions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{playOffTeams:");
        stringBuilder.append(realmGet$playOffTeams());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uefaTeams:");
        stringBuilder.append(realmGet$uefaTeams());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wildCardTeams:");
        stringBuilder.append(realmGet$wildCardTeams());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wildCardTeamsApplicableToDivisions:");
        stringBuilder.append(realmGet$wildCardTeamsApplicableToDivisions());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{knockOutTeams:");
        stringBuilder.append(realmGet$knockOutTeams());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{knockOutPlayoffTeams:");
        stringBuilder.append(realmGet$knockOutPlayoffTeams());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{league_image_url:");
        stringBuilder.append(realmGet$league_image_url() != null ? realmGet$league_image_url() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field directly, without a comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits folds the long index into an int, so both halves affect
        // the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class matches, so a proxy is never equal to an unmanaged
        // RealmLeagueSimple holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmLeagueSimpleRealmProxy aRealmLeagueSimple = (RealmLeagueSimpleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmLeagueSimple.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLeagueSimple.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the path and table checks have matched.
        if (proxyState.getRow$realm().getIndex() != aRealmLeagueSimple.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
