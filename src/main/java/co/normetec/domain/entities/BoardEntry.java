/*
 * Declares no members of its own and inherits everything from VaryingInfo.
 */
package co.normetec.domain.entities;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class BoardEntry extends VaryingInfo {
}
