/*
 * Fills the player card row of the match review list with player and team images, the player's
 * name, a rating and counts of goals, assists and minutes played. setTypeface, setExcludeImg and
 * determineColors must be called before bindData, which reads bungee, excludeImg and colorMain. If
 * they are skipped, colorMain stays 0 (transparent) and bungee stays null. Tapping the player
 * image asks the activity to open a detailed view for that player. bindData leaves the views
 * untouched for a null player and logs any exception instead of letting it escape.
 */
package co.normetec.swips.normetecContents;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.timeInvariant.Player;
import co.normetec.swips.R;
import co.normetec.swips.adapters.StartDetailedActivityEvent;
import co.normetec.swips.utils.CustomTypefaceSpan;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.UtilFuncs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import timber.log.Timber;

public class MatchReviewMomViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.momInfoLayout)
    RelativeLayout momInfoLayout;

    @BindView(R.id.momPlayerImage)
    CircleImageView momPlayerImage;

    @BindView(R.id.momTeamImage)
    ImageView momTeamImage;

    @BindView(R.id.momPlayerName)
    TextView momPlayerName;

    @BindView(R.id.momScore)
    TextView momScore;

    @BindView(R.id.momGoals)
    TextView momGoals;

    @BindView(R.id.momAssists)
    TextView momAssists;

    @BindView(R.id.momPlayedMin)
    TextView momPlayedMin;

    /**
     * Passed unchanged to both image loads in bindData.
     */
    boolean excludeImg;

    Typeface bungee;
    int colorMain;

    public MatchReviewMomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * The first typeface goes on all five text views. bungee is only stored here and is applied
     * later to the number spans built in bindData.
     */
    public void setTypeface(Typeface dinOTNormal, Typeface bungee){
        momPlayerName.setTypeface(dinOTNormal);
        momScore.setTypeface(dinOTNormal);
        momGoals.setTypeface(dinOTNormal);
        momAssists.setTypeface(dinOTNormal);
        momPlayedMin.setTypeface(dinOTNormal);
        this.bungee = bungee;
    }

    public void setExcludeImg(boolean excludeImgPref){
        excludeImg = excludeImgPref;
    }
    /**
     * Stores the league-category color used to tint the leading number in each stat line.
     */
    public void determineColors(Context context, int leagueCat){
        colorMain = GUIUtilFuncs.getColorMain(context,leagueCat);
    }

    public void bindData(MatchReviewActivity maReAct, Player momPlayer, String momPlayerName, int playerDrawableId){
        if(momPlayer!=null) {
            try {
                // The player image uses R.drawable.ft_player as its drawable argument, while the
                // team image below uses the caller's playerDrawableId.
                UtilFuncs.loadTeamPlayerImage(maReAct, momPlayer.getMainImageUrl(), momPlayer.getImageCacheVersion(), R.drawable.ft_player, momPlayerImage, excludeImg, 0);
                // The listener captures maReAct and momPlayer, so the click opens the detailed
                // view for the player bound at that time.
                momPlayerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        maReAct.startDetailedActivity(new StartDetailedActivityEvent(momPlayer.getId(), 2, 1, true, "fo", momPlayer.getLeagueCategory()));
                    }
                });

                // The team image reuses the player's image cache version rather than a value of
                // its own.
                UtilFuncs.loadTeamPlayerImage(maReAct, Utils.teamImageUrl(momPlayer.getTeam()), momPlayer.getImageCacheVersion(), playerDrawableId, momTeamImage, excludeImg, 0);
                // The display name comes from the player object given the separately passed name
                // string.
                this.momPlayerName.setText(momPlayer.getNameLocal(momPlayerName));

                // A score of exactly 0 shows an empty label. Any other score is rounded to one
                // decimal with a US locale, so the separator is always a dot; for example, 7.25
                // becomes "7.3".
                if(momPlayer.getScore()!=0){
                    this.momScore.setText(String.format(Locale.US,"%.1f", momPlayer.getScore()));
                }else{
                    this.momScore.setText("");
                }

                // This runs even when the score text was left empty.
                UtilFuncs.fillBackgroundForPlayerScore(maReAct,momPlayer.getScore(), this.momScore, true);

                // For 2 goals the text is "2  " plus the label. The three spans cover indices 0 to
                // 1, so only the digit gets colorMain, the bungee font and 15 dip. For 12 goals
                // they cover two characters, and the label keeps the TextView's own style.
                String goalsInt = String.valueOf(momPlayer.getNumGoals());
                SpannableString gls = new SpannableString(goalsInt+"  "+maReAct.getResources().getString(R.string.WO078));
                gls.setSpan(new ForegroundColorSpan(colorMain), 0, goalsInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                gls.setSpan(new CustomTypefaceSpan("",bungee), 0, goalsInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                gls.setSpan(new AbsoluteSizeSpan(15, true), 0, goalsInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.momGoals.setText(gls);

                // Same layout as the goals line: only the leading digits are styled.
                String assistsInt = String.valueOf(momPlayer.getNumAssists());
                SpannableString ast = new SpannableString(assistsInt+"  "+maReAct.getResources().getString(R.string.WO079));
                ast.setSpan(new ForegroundColorSpan(colorMain), 0, assistsInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ast.setSpan(new CustomTypefaceSpan("",bungee), 0, assistsInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ast.setSpan(new AbsoluteSizeSpan(15, true), 0, assistsInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.momAssists.setText(ast);

                // Played minutes follow the same pattern, with the span length following the digit
                // count.
                String playedMinInt = String.valueOf(momPlayer.getPlayedMinutes());
                SpannableString pm = new SpannableString(playedMinInt+"  "+maReAct.getResources().getString(R.string.WO255));
                pm.setSpan(new ForegroundColorSpan(colorMain), 0, playedMinInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pm.setSpan(new CustomTypefaceSpan("",bungee), 0, playedMinInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pm.setSpan(new AbsoluteSizeSpan(15, true), 0, playedMinInt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.momPlayedMin.setText(pm);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }
}
