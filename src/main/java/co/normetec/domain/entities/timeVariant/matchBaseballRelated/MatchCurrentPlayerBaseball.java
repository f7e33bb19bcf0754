package co.normetec.domain.entities.timeVariant.matchBaseballRelated;

import java.io.Serializable;

/**
 * One entry of a baseball match's current_player list. The app reads none of its fields.
 */
public class MatchCurrentPlayerBaseball implements Serializable {
}
