/*
 * Tracks one update: a version, three int exclude values, a list of ImageModify, a progress int
 * and an accumulated error string. Only the error string has custom logic; the other fields are
 * plain stored values that default to 0 or null.
 */
package co.normetec.domain.entities;

import java.util.List;

public class UpdateStatus {
    int version;

    int exlucde_image_le;
    int exclude_image_te;
    int exclude_image_pl;

    List<ImageModify> imageModifyList;

    int updateProgress;

    /**
     * Starts as empty text so that the first append in addErrorDuringUpdate yields just the added
     * text.
     */
    String errorDuringUpdate = "";

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Reads and writes the same exlucde_image_le field as getExlucde_image_le and
     * setExlucde_image_le below, so each pair sees the other's writes.
     */
    public int getExclude_image_le() {
        return exlucde_image_le;
    }

    public void setExclude_image_le(int exlucde_image_le) {
        this.exlucde_image_le = exlucde_image_le;
    }

    public int getExclude_image_te() {
        return exclude_image_te;
    }

    public void setExclude_image_te(int exclude_image_te) {
        this.exclude_image_te = exclude_image_te;
    }

    public int getExclude_image_pl() {
        return exclude_image_pl;
    }

    public void setExclude_image_pl(int exclude_image_pl) {
        this.exclude_image_pl = exclude_image_pl;
    }

    public int getExlucde_image_le() {
        return exlucde_image_le;
    }

    public void setExlucde_image_le(int exlucde_image_le) {
        this.exlucde_image_le = exlucde_image_le;
    }

    public List<ImageModify> getImageModifyList() {
        return imageModifyList;
    }

    public void setImageModifyList(List<ImageModify> imageModifyList) {
        this.imageModifyList = imageModifyList;
    }

    public int getUpdateProgress() {
        return updateProgress;
    }

    public void setUpdateProgress(int updateProgress) {
        this.updateProgress = updateProgress;
    }

    public String getErrorDuringUpdate() {
        return errorDuringUpdate;
    }

    public void setErrorDuringUpdate(String errorDuringUpdate) {
        this.errorDuringUpdate = errorDuringUpdate;
    }

    /**
     * Appends with no separator: starting from empty, adding "a" and then "b" gives "ab". After
     * setErrorDuringUpdate(null), string concatenation turns the next append of "x" into "nullx".
     */
    public void addErrorDuringUpdate(String errorDuringUpdate) {
        this.errorDuringUpdate = this.errorDuringUpdate + errorDuringUpdate;
    }
}
