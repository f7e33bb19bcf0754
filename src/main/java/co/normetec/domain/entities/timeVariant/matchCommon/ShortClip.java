package co.normetec.domain.entities.timeVariant.matchCommon;

import java.io.Serializable;

/**
 * One short clip of a match's shortclips list. The app reads none of its fields.
 */
public class ShortClip implements Serializable {
}
