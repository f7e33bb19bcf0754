// Stand-in for the Realm Java library, written for this project: in-memory, saved as a Gson file per configuration.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Conditions on one model class, fields named as in the class. Conditions in a row must all hold;
 * or() starts another such group, and an object matches when any group holds, so AND binds tighter
 * than OR: a.b.or().c means (a and b) or c.
 */
public class RealmQuery<E extends RealmObject> {
    private static final int EQUAL = 0;
    private static final int NOT_EQUAL = 1;
    private static final int CONTAINS = 2;

    final RealmStore store;
    final Class<E> clazz;
    /** Results this query narrows down, or null to search the whole class. */
    private final RealmResults<E> parent;
    private List<List<Condition>> groups = new ArrayList<>();
    /** The alternatives of each group that beginGroup opened around the current one, outermost first. */
    private final List<List<List<Condition>>> outer = new ArrayList<>();
    private String sortField;

    RealmQuery(RealmStore store, Class<E> clazz, RealmResults<E> parent) {
        this.store = store;
        this.clazz = clazz;
        this.parent = parent;
        groups.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, NOT_EQUAL, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, CONTAINS, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(fieldName, CONTAINS, value, casing);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Condition>());
        return this;
    }

    /** Opens a parenthesis: the conditions up to endGroup count as one condition. */
    public RealmQuery<E> beginGroup() {
        outer.add(groups);
        groups = new ArrayList<>();
        groups.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Condition group = new Condition(groups);
        groups = outer.remove(outer.size() - 1);
        groups.get(groups.size() - 1).add(group);
        return this;
    }

    /** Orders the results by the field, ascending. */
    public RealmQuery<E> sort(String fieldName) {
        RealmStore.field(clazz, fieldName);
        sortField = fieldName;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, sortField);
    }

    /** The first match, or null when nothing matches. */
    public E findFirst() {
        List<E> rows = run(sortField);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of the field among the matches, or null when nothing matches. */
    public Number max(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        Object max = null;
        for (E row : run(null)) {
            Object value = RealmStore.get(row, field);
            if (value != null && (max == null || RealmStore.compare(value, max) > 0)) {
                max = value;
            }
        }
        if (max == null) {
            return null;
        }
        return RealmStore.isIntegral(max) ? (Number) ((Number) max).longValue() : (Number) ((Number) max).doubleValue();
    }

    /** The current matches in table order, or ordered by sortField when it is not null. */
    List<E> run(String sortField) {
        List<E> rows = new ArrayList<>();
        for (E row : parent != null ? parent.rows() : store.rows(clazz)) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        if (sortField != null) {
            final Field field = RealmStore.field(clazz, sortField);
            Collections.sort(rows, (a, b) -> RealmStore.compare(RealmStore.get(a, field), RealmStore.get(b, field)));
        }
        return rows;
    }

    private boolean matches(E row) {
        return matches(groups, row);
    }

    private static boolean matches(List<List<Condition>> groups, Object row) {
        for (List<Condition> group : groups) {
            boolean all = true;
            for (Condition condition : group) {
                if (!condition.matches(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(String fieldName, int kind, Object value, Case casing) {
        groups.get(groups.size() - 1).add(new Condition(RealmStore.field(clazz, fieldName), kind, value, casing));
        return this;
    }

    private static final class Condition {
        final Field field;
        final int kind;
        final Object value;
        final boolean insensitive;
        /** The alternatives inside a beginGroup/endGroup pair, or null for a field condition. */
        final List<List<Condition>> nested;

        Condition(List<List<Condition>> nested) {
            this.field = null;
            this.kind = EQUAL;
            this.value = null;
            this.insensitive = false;
            this.nested = nested;
        }

        Condition(Field field, int kind, Object value, Case casing) {
            this.field = field;
            this.kind = kind;
            this.value = casing == Case.INSENSITIVE ? fold((String) value) : value;
            this.insensitive = casing == Case.INSENSITIVE;
            this.nested = null;
        }

        boolean matches(Object row) {
            if (nested != null) {
                return RealmQuery.matches(nested, row);
            }
            Object fieldValue = RealmStore.get(row, field);
            if (kind == CONTAINS) {
                if (!(fieldValue instanceof String) || value == null) {
                    return false;
                }
                String text = insensitive ? fold((String) fieldValue) : (String) fieldValue;
                return text.contains((String) value);
            }
            boolean equal;
            if (fieldValue == null || value == null) {
                equal = fieldValue == value;
            } else if (fieldValue instanceof Number && value instanceof Number) {
                equal = RealmStore.compare(fieldValue, value) == 0;
            } else {
                equal = fieldValue.equals(value);
            }
            return kind == EQUAL ? equal : !equal;
        }

        /** Lower-cases Latin letters (up to U+024F) only, as Realm's case-insensitive matching does. */
        private static String fold(String text) {
            if (text == null) {
                return null;
            }
            StringBuilder folded = new StringBuilder(text.length());
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                folded.append(c <= '\u024F' ? Character.toLowerCase(c) : c);
            }
            return folded.toString();
        }
    }
}
