/*
 * Holds a single version as an Integer, which stays null until set.
 */
package co.normetec.data.storage.model;

public class UpdateInfoVersionOnly {
    Integer version;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
