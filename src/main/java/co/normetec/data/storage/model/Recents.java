package co.normetec.data.storage.model;

import co.normetec.domain.entities.Recent;

import java.util.List;

/**
 * Answer of the recent fixtures of a team: the list sits under the "recent" key.
 */
public class Recents {

    private List<Recent> recent;

    public List<Recent> getRecent() {
        return recent;
    }
}
