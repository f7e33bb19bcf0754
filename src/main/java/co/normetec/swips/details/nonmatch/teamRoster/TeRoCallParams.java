/*
 * Holds the parameters for a team roster call: an info id, a category value, and the national-team
 * flag stored as an int.
 */
package co.normetec.swips.details.nonmatch.teamRoster;

public class TeRoCallParams
{

    int infoId;
    int isNationalFoTeam;
    int leCategory;

    public TeRoCallParams(int infoId, boolean isNationalFoTeam, int leCategory)
    {
        this.infoId = infoId;
        // The boolean is stored as 1 or 0, which is why isNationalFoTeam returns an int.
        this.isNationalFoTeam = isNationalFoTeam ? 1 : 0;
        this.leCategory = leCategory;
    }

    public int getLeCategory()
    {
        return leCategory;
    }

    public int isNationalFoTeam()
    {
        return isNationalFoTeam;
    }

    public int getInfoId()
    {
        return infoId;
    }
}
