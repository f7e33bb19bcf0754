package co.normetec.swips;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Result of one random draw that decides whether a tipcard shows and which one.
 */
public class TipcardVisibilityRep
{
    boolean show;           // whether to show or not
    int tipcardId;          // index of the tipcard to show, -1 if none
    double pShowTipcard;    // probability that a tipcard should show
    double pShowThisTipcard; // probability that this tipcard should show over other tip cards



    private TipcardVisibilityRep(boolean show, int tipcardId, double pShowTipcard, double pShowThisTipcard)
    {
        this.show = show;
        this.tipcardId = tipcardId;
        this.pShowTipcard = pShowTipcard;
        this.pShowThisTipcard = pShowThisTipcard;
    }

    public boolean isShow()
    {
        return show;
    }

    public void setShow(boolean show)
    {
        this.show = show;
    }

    public int getTipcardId()
    {
        return tipcardId;
    }

    public double getpShowTipcard()
    {
        return pShowTipcard;
    }

    public double getpShowThisTipcard()
    {
        return pShowThisTipcard;
    }

    /**
     * Modifies scores in place. The map keys are list indices, and their values are multipliers.
     */
    public static TipcardVisibilityRep calculateTipcardProb(int maxNumFollowed, double baseChance,
                                                            List<Integer> scores,
                                                            Map<Integer, Integer> nonActiveTerminatedTeams)
    {
        // The score total is compared against this; e.g. 2 followed and baseChance 0.5 give 300,
        // so a total of 60 gives a 0.2 chance. A pTot of 0 makes any positive total always show.
        double pTot = 300 * maxNumFollowed * baseChance;
        List<Pair<Integer, Integer>> selectionList = new ArrayList<>();

        // Scale the scores of the indices present in the map by their multiplier
        for (int i = 0; i < scores.size(); i++)
        {
            int score = scores.get(i);
            if (nonActiveTerminatedTeams.containsKey(i))
            {
                if (score < 0)
                {
                    // Mapped negative scores flip sign before scaling, so they can become
                    // selectable; unmapped negatives stay out.
                    score = -1 * score;
                }
                score *= nonActiveTerminatedTeams.get(i);
            }
            scores.set(i, score);
        }

        int bucket = 0;

        // Iterate over the score list. Whenever we see a positive number, add
        // the scores cumulatively and maintain map for item.
        for (int i = 0; i < scores.size(); i++)
        {
            // Zero and negative scores never enter the selection list.
            int curr = scores.get(i);
            if (curr > 0)
            {
                bucket += curr;
                selectionList.add(new Pair<>(i, bucket));
            }
        }

        boolean canShow;
        int tipcardId = -1;
        double pShowIt = 0.0d;
        // One random value decides both whether a card shows and which one. Showing means value <
        // bucket/pTot, the last cumulative bound, so the search below always finds an entry. E.g.
        // scores [10,0,30] with pTot 100 give bounds 0.1 and 0.4, and 0.25 picks index 2.
        double randomValue = Math.random();
        if (bucket != 0)
        { // Case where we have a sum of > 0, we have ids available for showing.
            canShow = randomValue < (bucket / pTot);
        }
        else
        { // Case where all scores are 0 or less; nothing to show.
            canShow = false;
        }

        if (canShow)
        {
            // In this case we're selecting a tipcard id randomly from the selection list.

            // Linear search for the first entry whose cumulative value exceeds the random value.
            for (int j = 0; j < selectionList.size(); j++)
            {
                Pair<Integer, Integer> indexPair = selectionList.get(j);
                if (randomValue < indexPair.second / pTot)
                {
                    tipcardId = indexPair.first;
                    int weight;
                    if (j > 0)
                    {
                        // Take difference between previous weight and current weight
                        weight = indexPair.second - selectionList.get(j - 1).second;
                    }
                    else
                    {
                        // "previous" weight is 0
                        weight = indexPair.second;
                    }
                    // The chosen score's share of the total, e.g. 30/40 = 0.75; multiplying by
                    // 1.0d avoids integer division.
                    pShowIt = weight / (bucket * 1.0d);
                    break;
                }
            }
        }
        // pShowTipcard is bucket/pTot even when nothing shows, and it can exceed 1.
        return new TipcardVisibilityRep(canShow, tipcardId, bucket / pTot, pShowIt);
    }
}
