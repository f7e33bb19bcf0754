/*
 * Marker list item with no fields, placed among VaryingInfo entries for an extra load in progress.
 */
package co.normetec.swips.main;

import co.normetec.domain.entities.timeVariant.VaryingInfo;

public class ExtraCallLoading extends VaryingInfo {

    public ExtraCallLoading(){

    }
}
