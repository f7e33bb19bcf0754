/*
 * Keeps the tipcard scores in SharedPreferences as one comma-separated string under
 * tipcardScoreList and parses them back into integers. getTipcardInfo returns null instead of
 * throwing when the key is missing or an entry is not a number. Both methods log failures to
 * Crashlytics and Timber.
 */
package co.normetec.swips;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TipcardInfo
{
    int score;

    public TipcardInfo(int s)
    {
        this.score = s;
    }

    public int getScore()
    {
        return score;
    }

    public static List<Integer> getTipcardInfo(SharedPreferences settings)
    {
        try
        {
            String scoreString = settings.getString("tipcardScoreList", null);
            String[] scores = scoreString.split(",");
            List<Integer> scoreList = new ArrayList<>();
            for (int i = 0; i < scores.length; i++)
            {
                scoreList.add(Integer.parseInt(scores[i]));
            }
            return scoreList;
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
            Timber.e(e);
        }
        return null;
    }

    public static void storeTipcardMapInfo(List<Integer> scores, SharedPreferences settings)
    {
        try
        {
            // Only four-score lists are written. A three-score list raises TipcardException(4, 3),
            // which the catch logs, and the stored value stays unchanged.
            if (scores.size() != 4)
            {
                throw new TipcardException(4, scores.size());
            }
            String joined = TextUtils.join(",", scores);
            settings.edit().putString("tipcardScoreList", joined).apply();
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
            Timber.e(e);
        }
    }
}
