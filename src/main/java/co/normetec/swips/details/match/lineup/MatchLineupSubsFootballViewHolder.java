/*
 * Binds one row of a football lineup or bench list, with one player on the left and an optional
 * player on the right, each shown with name and number, portrait, rating, card or injury icon,
 * substitution marks and goal count. The owner calls setTypeface and setDistortImageAndImageLevel
 * before bindData, because the latter loads the themed icons that the card and substitution
 * drawing reuse. bindData fills the left side unconditionally. It fills or hides the right side
 * depending on whether a right player is given, using the same helpers for both sides. Many views
 * are null-checked, so layouts that omit some of them still bind.
 */
package co.normetec.swips.details.match.lineup;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.details.DetailedActivity;
import co.normetec.swips.normetecContents.MatchReviewActivity;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import com.crashlytics.android.Crashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class MatchLineupSubsFootballViewHolder extends RecyclerView.ViewHolder {
    /**
     * Short log tag for this holder; it is not used inside this class.
     */
    public static final String TAG = "MaLiSuFoVH";
    Typeface regular, bold;
    /**
     * Holds the distortedImageNeeded flag from setDistortImageAndImageLevel and is passed
     * unchanged to the portrait loader for both sides.
     */
    boolean excludeImage;
    /**
     * Image usage level and theme type are stored by setDistortImageAndImageLevel; only the usage
     * level is read again, by the portrait loads in bindData.
     */
    int imageUsageLevel;
    int themeType;
    View leftPlayerLayout;
    CircleImageView leftPlayerPortrait;
    ImageView leftPlayerCards;
    TextView leftPlayerName;
    TextView leftPlayerScore;
    TextView leftPlayerGoals;
    ImageView leftPlayerGoalsImage;
    ImageView leftPlayerSubstitution;
    TextView leftPlayerSubstitutionMin;
    /**
     * Views for a player who was both subbed in and out: the top pair shows the entry minute with
     * the in icon, and the bottom pair shows the exit minute with the out icon.
     */
    View lpDoubleSubTop_v;
    TextView lpDoubleSubTop_tv;
    View lpDoubleSubBot_v;
    TextView lpDoubleSubBot_tv;

    View rightPlayerLayout;
    CircleImageView rightPlayerPortrait;
    ImageView rightPlayerCards;
    TextView rightPlayerName;
    TextView rightPlayerScore;
    TextView rightPlayerGoals;
    ImageView rightPlayerGoalsImage;
    ImageView rightPlayerSubstitution;
    TextView rightPlayerSubstitutionMin;
    View rpDoubleSubTop_v;
    TextView rpDoubleSubTop_tv;
    View rpDoubleSubBot_v;
    TextView rpDoubleSubBot_tv;

    LinearLayout emptySpace;

    /**
     * Themed icons are loaded once per holder in setDistortImageAndImageLevel and shared by
     * drawCardStatus and drawSubStatus for both sides; they stay null until that call.
     */
    Drawable subInjuryDrawable;
    Drawable subInDrawable;
    Drawable subOutDrawable;
    Drawable subRedDrawable;
    Drawable sub2YellowDrawable;
    Drawable subYellowDrawable;

    /**
     * Looks up every child view once so that binding does not search the tree again; any id absent
     * from the inflated layout leaves its field null, which the later null checks tolerate.
     */
    public MatchLineupSubsFootballViewHolder(View itemView) {
        super(itemView);
        leftPlayerLayout = itemView.findViewById(R.id.leftPlayerLayout);
        leftPlayerPortrait = itemView.findViewById(R.id.leftPlayerPortrait);
        leftPlayerCards = itemView.findViewById(R.id.leftPlayerCards);
        leftPlayerSubstitution = itemView.findViewById(R.id.leftPlayerSubstitution);
        leftPlayerSubstitutionMin = itemView.findViewById(R.id.leftPlayerSubstitutionMin);
        leftPlayerName = itemView.findViewById(R.id.leftPlayerName);
        lpDoubleSubTop_tv = itemView.findViewById(R.id.lp_doubleSubTop_tv);
        lpDoubleSubTop_v = itemView.findViewById(R.id.lp_doubleSubTop_v);
        lpDoubleSubBot_tv = itemView.findViewById(R.id.lp_doubleSubBot_tv);
        lpDoubleSubBot_v = itemView.findViewById(R.id.lp_doubleSubBot_v);

        rightPlayerLayout = itemView.findViewById(R.id.rightPlayerLayout);
        rightPlayerPortrait = itemView.findViewById(R.id.rightPlayerPortrait);
        rightPlayerCards = itemView.findViewById(R.id.rightPlayerCards);
        rightPlayerSubstitution = itemView.findViewById(R.id.rightPlayerSubstitution);
        rightPlayerSubstitutionMin = itemView.findViewById(R.id.rightPlayerSubstitutionMin);
        rightPlayerName = itemView.findViewById(R.id.rightPlayerName);
        rpDoubleSubTop_tv = itemView.findViewById(R.id.rp_doubleSubTop_tv);
        rpDoubleSubTop_v = itemView.findViewById(R.id.rp_doubleSubTop_v);
        rpDoubleSubBot_tv = itemView.findViewById(R.id.rp_doubleSubBot_tv);
        rpDoubleSubBot_v = itemView.findViewById(R.id.rp_doubleSubBot_v);

        emptySpace = itemView.findViewById(R.id.emptySpace);

        rightPlayerScore = itemView.findViewById(R.id.rightPlayerScore);
        rightPlayerGoals = itemView.findViewById(R.id.rightPlayerGoals);
        leftPlayerScore = itemView.findViewById(R.id.leftPlayerScore);
        leftPlayerGoals = itemView.findViewById(R.id.leftPlayerGoals);
        leftPlayerGoalsImage = itemView.findViewById(R.id.leftPlayerGoalsImage);
        rightPlayerGoalsImage = itemView.findViewById(R.id.rightPlayerGoalsImage);
    }

    /**
     * Exposes the left name view so the owner can adjust it directly.
     */
    public TextView getLeftPlayerName() {
        return leftPlayerName;
    }

    /**
     * Keeps both typefaces and applies regular to names and minute labels and bold to the rating
     * and goal count; views missing from the layout are skipped.
     */
    public void setTypeface(Typeface regular, Typeface bold) {
        this.regular = regular;
        this.bold = bold;

        if(leftPlayerSubstitutionMin != null) {
            leftPlayerSubstitutionMin.setTypeface(regular);
        }
        if(lpDoubleSubBot_tv != null) {
            lpDoubleSubBot_tv.setTypeface(regular);
        }
        if(lpDoubleSubTop_tv != null) {
            lpDoubleSubTop_tv.setTypeface(regular);
        }
        if(leftPlayerName != null) {
            leftPlayerName.setTypeface(regular);
        }
        if(leftPlayerScore != null) {
            leftPlayerScore.setTypeface(bold);
        }
        if(leftPlayerGoals != null) {
            leftPlayerGoals.setTypeface(bold);
        }

        if(rightPlayerSubstitutionMin != null) {
            rightPlayerSubstitutionMin.setTypeface(regular);
        }
        if(rpDoubleSubBot_tv != null) {
            rpDoubleSubBot_tv.setTypeface(regular);
        }
        if(rpDoubleSubTop_tv != null) {
            rpDoubleSubTop_tv.setTypeface(regular);
        }
        if(rightPlayerName != null) {
            rightPlayerName.setTypeface(regular);
        }
        if(rightPlayerScore != null) {
            rightPlayerScore.setTypeface(bold);
        }
        if(rightPlayerGoals != null) {
            rightPlayerGoals.setTypeface(bold);
        }
    }

    /**
     * Stores the image flags and loads six icons, each time letting GUIUtilFuncs choose between
     * the default and alternate drawable for themeType. The double-substitution views get fixed in
     * and out backgrounds here rather than in bindData, because those images never change per
     * player.
     */
    public void setDistortImageAndImageLevel(Context context, boolean distortedImageNeeded, int imageUsageLevel, int themeType) {

        this.excludeImage = distortedImageNeeded;
        this.imageUsageLevel = imageUsageLevel;
        this.themeType = themeType;

        subInjuryDrawable = UtilFuncs.getImageDrawableFromContext(context,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_injury,
                        R.drawable.wh_ma04_injury}));

        subInDrawable = UtilFuncs.getImageDrawableFromContext(context,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.lineup_sub_in,
                        R.drawable.wh_ma04_sub_in}));
        subOutDrawable = UtilFuncs.getImageDrawableFromContext(context,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_out,
                        R.drawable.wh_ma04_list_out}));
        subRedDrawable = UtilFuncs.getImageDrawableFromContext(context,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_red,
                        R.drawable.wh_ma04_list_red}));
        sub2YellowDrawable = UtilFuncs.getImageDrawableFromContext(context,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_y_r,
                        R.drawable.wh_ma04_list_second_yellow}));
        subYellowDrawable = UtilFuncs.getImageDrawableFromContext(context,
                GUIUtilFuncs.chooseDrawableFromAppropriateTheme(themeType, new int[]{R.drawable.list_lineup_yellow,
                        R.drawable.wh_ma04_list_yellow}));

        if(lpDoubleSubTop_v!=null) {
            lpDoubleSubTop_v.setBackground(subInDrawable);
        }
        if(lpDoubleSubBot_v!=null) {
            lpDoubleSubBot_v.setBackground(subOutDrawable);
        }
        if(rpDoubleSubTop_v!=null) {
            rpDoubleSubTop_v.setBackground(subInDrawable);
        }
        if(rpDoubleSubBot_v!=null) {
            rpDoubleSubBot_v.setBackground(subOutDrawable);
        }
    }

    /**
     * Single point where player names are written into a view, used for both sides.
     */
    public void writePlayerName(TextView tv, String name) {
        tv.setText(name);
    }

    /**
     * Fills both halves of the row. position is passed to the name formatter for each player,
     * isBenchPlayer toggles the extra spacer, and isInjury marks the whole row as injured: it
     * shows the injury icon when there is no card and suppresses substitution marks. Any exception
     * thrown while binding is caught and sent to Crashlytics, so a failure leaves the row partly
     * bound instead of crashing the list.
     */
    public void bindData(BaseActivity baseActivity, Player leftPlayer, Player rightPlayer, String position,
                         boolean isBenchPlayer, boolean isInjury) {

        try {
            // Every visibility is set explicitly on both branches because recycled holders keep
            // whatever the previous row left behind.
            if (isBenchPlayer) {
                emptySpace.setVisibility(View.VISIBLE);
            } else {
                emptySpace.setVisibility(View.GONE);
            }

            if(leftPlayerPortrait != null) {
                leftPlayerPortrait.setVisibility(View.VISIBLE);
            }
            writePlayerName(leftPlayerName, UtilFuncs.combineFootballPlayerNameAndNumber(leftPlayer, position));

            if (leftPlayerScore != null) {
                // A rating is hidden when it is exactly 0.0. Otherwise it is printed with one
                // decimal in Locale.US, so the separator is always a dot; for example 7.48 becomes
                // "7.5". The background is filled by rating, with a flag that is true only when
                // getMom() equals 1.
                if (leftPlayer.getScore() == 0.0) {//0.0 score should be treated as no-score
                    leftPlayerScore.setVisibility(View.GONE);
                } else {
                    leftPlayerScore.setVisibility(View.VISIBLE);
                    UtilFuncs.fillBackgroundForPlayerScore(baseActivity, leftPlayer.getScore(), leftPlayerScore, leftPlayer.getMom()==1);
                    leftPlayerScore.setText(String.format(Locale.US, "%.1f", leftPlayer.getScore()));
                }
            }

            // The ft_player drawable is passed as the portrait fallback, along with the flags
            // stored by setDistortImageAndImageLevel.
            UtilFuncs.loadTeamPlayerImage(baseActivity, leftPlayer.getMainImageUrl(), leftPlayer.getImageCacheVersion(),
                    R.drawable.ft_player, leftPlayerPortrait, excludeImage, imageUsageLevel);

            drawCardStatus(leftPlayerCards, leftPlayer.getCard(), isInjury);

            drawSubStatus(leftPlayerSubstitution, leftPlayerSubstitutionMin, lpDoubleSubTop_v, lpDoubleSubBot_v,
                    lpDoubleSubTop_tv, lpDoubleSubBot_tv, leftPlayer.isSubIn(), leftPlayer.isSubOut(),
                    leftPlayer.getSubInTime(), leftPlayer.getSubOutTime(), isInjury);

            // Goal display by count: 0 hides both the icon and the number, 1 shows only the icon,
            // and 3 shows the icon plus the text "3".
            int numGoals = leftPlayer.getNumGoals();
            //Display goal icon and show number of goals (if > 1)
            if(numGoals > 0) {
                if(leftPlayerGoalsImage != null) {
                    leftPlayerGoalsImage.setVisibility(View.VISIBLE);
                }
            } else {
                if(leftPlayerGoalsImage != null) {
                    leftPlayerGoalsImage.setVisibility(View.GONE);
                }
            }
            if(numGoals > 1) {
                if(leftPlayerGoals != null) {
                    leftPlayerGoals.setVisibility(View.VISIBLE);
                    leftPlayerGoals.setText(String.valueOf(leftPlayer.getNumGoals()));
                }
            } else {
                if(leftPlayerGoals != null) {
                    leftPlayerGoals.setVisibility(View.GONE);
                }
            }

            // The listener is replaced on every bind so a recycled row never opens the previous
            // player. A click does nothing when the league category is 0 or when the host is
            // neither of the two detail-capable activities.
            leftPlayerLayout.setOnClickListener(view -> {
                if (leftPlayer.getLeagueCategory() != 0) {
                    if (baseActivity instanceof DetailedActivity) {
                        ((DetailedActivity)baseActivity).startDetailedActivity(new StartDetailedActivityEvent(leftPlayer.getId(),
                                2, 1, true, "fo", leftPlayer.getLeagueCategory()));
                    } else if (baseActivity instanceof MatchReviewActivity)
                        ((MatchReviewActivity)baseActivity).startDetailedActivity(new StartDetailedActivityEvent(leftPlayer.getId(),
                                2, 1, true, "fo", leftPlayer.getLeagueCategory()));
                }
            });

            // changeRightLayoutVisibility(true) runs first so that every right-side view is
            // visible and the old listener is cleared. The per-field rules below then hide the
            // score, card, substitution or goal views as needed; calling it afterwards would show
            // them all again.
            if (rightPlayer != null) {
                changeRightLayoutVisibility(true);

                writePlayerName(rightPlayerName, UtilFuncs.combineFootballPlayerNameAndNumber(rightPlayer, position));
                UtilFuncs.loadTeamPlayerImage(baseActivity, rightPlayer.getMainImageUrl(), rightPlayer.getImageCacheVersion(),
                        R.drawable.ft_player, rightPlayerPortrait, excludeImage, imageUsageLevel);
                if (rightPlayerScore != null) {
                    if (rightPlayer.getScore() == 0.0) {//0.0 score should be treated as no-score
                        rightPlayerScore.setVisibility(View.GONE);
                    } else {
                        rightPlayerScore.setVisibility(View.VISIBLE);
                        UtilFuncs.fillBackgroundForPlayerScore(baseActivity, rightPlayer.getScore(), rightPlayerScore, rightPlayer.getMom() == 1);
                        rightPlayerScore.setText(String.format(Locale.US, "%.1f", rightPlayer.getScore()));
                    }
                }

                drawCardStatus(rightPlayerCards, rightPlayer.getCard(), isInjury);
                drawSubStatus(rightPlayerSubstitution, rightPlayerSubstitutionMin, rpDoubleSubTop_v, rpDoubleSubBot_v,
                        rpDoubleSubTop_tv, rpDoubleSubBot_tv, rightPlayer.isSubIn(), rightPlayer.isSubOut(),
                        rightPlayer.getSubInTime(), rightPlayer.getSubOutTime(), isInjury);

                numGoals = rightPlayer.getNumGoals();
                //Display goal icon and show number of goals (if > 1)
                if(numGoals > 0) {
                    if(rightPlayerGoalsImage != null) {
                        rightPlayerGoalsImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(rightPlayerGoalsImage != null) {
                        rightPlayerGoalsImage.setVisibility(View.GONE);
                    }
                }
                if(numGoals > 1) {
                    if(rightPlayerGoals != null) {
                        rightPlayerGoals.setVisibility(View.VISIBLE);
                        rightPlayerGoals.setText(String.valueOf(rightPlayer.getNumGoals()));
                    }
                } else {
                    if(rightPlayerGoals != null) {
                        rightPlayerGoals.setVisibility(View.GONE);
                    }
                }

                // Set after the visibility reset, because that reset installs an empty listener on
                // the same layout.
                rightPlayerLayout.setOnClickListener(view -> {
                    if (rightPlayer.getLeagueCategory() != 0) {
                        if (baseActivity instanceof DetailedActivity)
                            ((DetailedActivity)baseActivity).startDetailedActivity(new StartDetailedActivityEvent(rightPlayer.getId(),
                                    2, 1, true, "fo", rightPlayer.getLeagueCategory()));
                        else if (baseActivity instanceof MatchReviewActivity)
                            ((MatchReviewActivity)baseActivity).startDetailedActivity(new StartDetailedActivityEvent(rightPlayer.getId(),
                                    2, 1, true, "fo", rightPlayer.getLeagueCategory()));
                    }
                });
            } else {
                // With no right player, the whole right half is hidden and made inert, which
                // leaves a single-player row.
                changeRightLayoutVisibility(false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Chooses one icon by priority. Status 2 shows red, 1 shows yellow and 4 shows second yellow.
     * Any other value, such as 0 or 3, falls through to the injury icon when isInjury is true, and
     * otherwise the view is hidden. A card therefore hides the injury mark.
     */
    private void drawCardStatus(ImageView imageView, int cardStatus, boolean isInjury) {

        if (cardStatus == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(subRedDrawable);
        } else if (cardStatus == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(subYellowDrawable);
        } else if (cardStatus == 4) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(sub2YellowDrawable);
        } else if (isInjury) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(subInjuryDrawable);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Draws substitution state in one of two modes. When the player was both subbed in and out,
     * the stacked pair shows, for example, "46'" on top and "78'" below, and the single icon is
     * hidden. Otherwise the stacked views are hidden and the single icon shows "in" first, then
     * "out", then nothing. hideSubs, which receives isInjury, forces the no-substitution case.
     * Nothing is changed when subImageView is null, while subTimetag is dereferenced whenever
     * subImageView exists.
     */
    private void drawSubStatus(ImageView subImageView, TextView subTimetag, View tvTopView, View tvBotView,
                               TextView tvTopText, TextView tvBotText, boolean isIn, boolean isOut,
                               String timeIn, String timeOut, boolean hideSubs) {
        if(subImageView != null) {
            if (isIn && isOut && !hideSubs) {
                subImageView.setVisibility(View.GONE);
                subTimetag.setVisibility(View.GONE);
                if (tvTopView != null) {
                    tvTopView.setVisibility(View.VISIBLE);
                }
                if (tvBotView != null) {
                    tvBotView.setVisibility(View.VISIBLE);
                }
                if (tvTopText != null) {
                    tvTopText.setVisibility(View.VISIBLE);
                    // The apostrophe after the minute marks it as a match minute.
                    tvTopText.setText(timeIn + "\'");
                }
                if (tvBotText != null) {
                    tvBotText.setVisibility(View.VISIBLE);
                    tvBotText.setText(timeOut + "\'");
                }
            } else {
                if (tvTopView != null) {
                    tvTopView.setVisibility(View.GONE);
                }
                if (tvBotView != null) {
                    tvBotView.setVisibility(View.GONE);
                }
                if (tvTopText != null) {
                    tvTopText.setVisibility(View.GONE);
                }
                if (tvBotText != null) {
                    tvBotText.setVisibility(View.GONE);
                }

                // The check order makes an entry win over an exit; an exit alone reaches the next
                // branch.
                if (isIn && !hideSubs) {
                    subImageView.setVisibility(View.VISIBLE);
                    subImageView.setImageDrawable(subInDrawable);
                    subTimetag.setText(timeIn + "\'");
                    subTimetag.setVisibility(View.VISIBLE);
                } else if (isOut && !hideSubs) {
                    subImageView.setVisibility(View.VISIBLE);
                    subImageView.setImageDrawable(subOutDrawable);
                    subTimetag.setText(timeOut + "\'");
                    subTimetag.setVisibility(View.VISIBLE);
                } else {
                    subImageView.setVisibility(View.GONE);
                    subTimetag.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets one visibility on every right-side view, including the stacked substitution views, and
     * swaps the layout listener for an empty one. This leaves the click behaviour blank until
     * bindData installs a new listener. Missing views are skipped.
     */
    public void changeRightLayoutVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if(rightPlayerLayout != null) {
            rightPlayerLayout.setVisibility(visibility);
            rightPlayerLayout.setOnClickListener(something->{});
        }
        if(rightPlayerPortrait != null) {
            rightPlayerPortrait.setVisibility(visibility);
        }
        if(rightPlayerCards != null) {
            rightPlayerCards.setVisibility(visibility);
        }
        if(rightPlayerSubstitution != null) {
            rightPlayerSubstitution.setVisibility(visibility);
        }
        if(rightPlayerSubstitutionMin != null) {
            rightPlayerSubstitutionMin.setVisibility(visibility);
        }
        if(rightPlayerName != null) {
            rightPlayerName.setVisibility(visibility);
        }
        if(rightPlayerGoals != null) {
            rightPlayerGoals.setVisibility(visibility);
        }
        if(rightPlayerGoalsImage != null) {
            rightPlayerGoalsImage.setVisibility(visibility);
        }
        if(rightPlayerScore != null) {
            rightPlayerScore.setVisibility(visibility);
        }
        if(rpDoubleSubBot_tv != null) {
            rpDoubleSubBot_tv.setVisibility(visibility);
        }
        if(rpDoubleSubBot_v != null) {
            rpDoubleSubBot_v.setVisibility(visibility);
        }
        if(rpDoubleSubTop_tv != null) {
            rpDoubleSubTop_tv.setVisibility(visibility);
        }
        if(rpDoubleSubTop_v != null) {
            rpDoubleSubTop_v.setVisibility(visibility);
        }
    }
}
