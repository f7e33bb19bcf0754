package co.normetec.swips.details;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementPost;
import co.normetec.domain.presenters.GetOrPostPollAndBoardCommentsPresenter;
import co.normetec.domain.presenters.NewsListPresenter;
import co.normetec.domain.presenters.TransferListPresenter;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.BaseCallParams;
import co.normetec.swips.BaseViewState;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.discussionboard.DiscussionBoardFragment;
import co.normetec.swips.details.common.discussionboard.PollAndCommentsMemento;
import co.normetec.swips.details.match.MatchAllSpecificCallParams;
import co.normetec.swips.details.match.commentary.MaCoFragHandler;
import co.normetec.swips.details.match.facts.fo.MaFaFoFragHandler;
import co.normetec.swips.details.match.info.MatchInfoSpecificCallParams;
import co.normetec.swips.details.match.lineup.MaLiFoFragHandler;
import co.normetec.swips.details.match.stats.bk.MaStBkFragHandler;
import co.normetec.swips.details.match.stats.fo.MaStFoFragHandler;
import co.normetec.swips.main.newsandvideos.NvFrag;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.transfer.TransferFragment;
import co.normetec.swips.main.transfer.TransferMemento;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.google.android.material.appbar.AppBarLayout;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Detail screen that loads news, transfers and discussion-board polls and comments through
 * presenters. It keeps each list in a memento so the list can be redrawn without a new request,
 * and it draws results into the fragments held in myFragments.
 */
public class DetailedActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ReadyToWriteInterface, ClearPopupViewInterface,
        OnKeyboardVisibilityListener  {

    @Inject
    NewsListPresenter newsListPresenter;

    @Inject
    TransferListPresenter transferListPresenter;

    @Inject
    SharedPreferences pref;

    @Inject
    RealmConfiguration realmConfiguration;

    @Inject
    GetOrPostPollAndBoardCommentsPresenter getOrPostPollAndBoardCommentsPresenter;

    TextView date;
    public int infoType;
    public String appLang;
    String locale;
    boolean newsCalledBefore;
    boolean transferCalledBefore;
    boolean processingMatchAllAtTheMoment;
    boolean processingMatchInfoAtTheMoment;
    String userAgent;

    TransferMemento transferMemento;

    NvMemento newsMemento;

    NvMemento videoMemento;

    PollAndCommentsMemento pollAndCommentsMemento;

    /**
     * Positions in myFragments, with -1 meaning that tab is not present.
     */
    int forumFragmentIndex;
    int newsFragmentIndex;
    int transferFragmentIndex;

    Fragment[] myFragments;

    boolean enteredFromPush;

    MaFaFoFragHandler maFaFoFragHandler;
    MaStFoFragHandler maStFoFragHandler;
    MaCoFragHandler maCoFragHandler;
    MaLiFoFragHandler maLiFoFragHandler;
    MaStBkFragHandler maStBkFragHandler;
    public int infoId;
    int matchLeagueId;
    public int infoSportType;

    String id;

    // type: -5 marks an error, -2 a first load
    public void drawVideoElements(int myFragmentsIndex, boolean addToTheBeginning, List<VaryingInfo> varyingInfos, int type, Throwable e) {

        if (isVideoFragmentReady()){

            if (isVideoFragmentReady()) {
                NvFrag frag = ((NvFrag) myFragments[myFragmentsIndex]);

                // type -5 reports the error. With addToTheBeginning, -2 replaces the content and
                // any other type appends. Otherwise, a non-empty fragment whose item count equals
                // the list size, or the list size plus one, is left alone. For example, 20 held
                // items with 20 or 19 incoming means no redraw. Any other case redraws from the
                // memento's saved list, not from varyingInfos.
                if (type == -5) {
                    frag.handleError(e);
                } else if (addToTheBeginning) {
                    if (type == -2) {
                        frag.saveVaryingInfoForTheFirstTime(varyingInfos, videoMemento.isIncludeLanding());
                    } else {
                        frag.saveMoreVaryingInfo(varyingInfos);
                    }
                } else if (!frag.isEmpty()
                        && (varyingInfos.size() == frag.getAllOriginal().size()
                        || varyingInfos.size() == frag.getAllOriginal().size() - 1))
                    ;
                else {
                    frag.saveVaryingInfoForTheFirstTime(videoMemento.getSavedVaryingInfo(), videoMemento.isIncludeLanding());
                }
            }
        }
    }

    /**
     * Index -1 means the tab is absent. The fragment must also be resumed, so results arriving
     * while it is paused are not drawn.
     */
    public boolean isTransferFragmentReady(){
        return myFragments != null && transferFragmentIndex != -1 && myFragments[transferFragmentIndex] != null && myFragments[transferFragmentIndex].isResumed();
    }

    public boolean isTransferMementoReady(){
        return transferMemento != null;
    }

    public void showSavedTransferOrDownloadMore (int myFragmentsIndex, boolean addToTheBeginning, int type) {
        if (isTransferMementoReady() && isTransferFragmentReady()) {
            // A full reload from now happens when asked, when nothing is saved, or when the saved
            // count differs from what the fragment shows. type -1 pages older items from the last
            // feed time. Anything else reuses the saved list if it is fresh enough.
            if (addToTheBeginning || transferMemento.getSavedVaryingInfo().isEmpty() || transferMemento.getSavedVaryingInfo().size() != (((TransferFragment) myFragments[myFragmentsIndex]).getValidItemCount())) {
                downloadTransfer(myFragmentsIndex, true, -2);
            } else if (type == -1) {
                downloadTransfer(myFragmentsIndex, false, type);
            } else {
                Date now = new Date();
                Date lastRefresh = DomainUtils.getDateFromUTCTimeString(transferMemento.getLastRefreshedTime());

                // Milliseconds since the last refresh. For example, 40 minutes gives 2,400,000,
                // which is past the 1,800,000 limit.
                long timeDiff = now.getTime() - lastRefresh.getTime();
                Timber.d("timeDiff" + timeDiff);

                // saved transfers older than half an hour are downloaded again
                if (timeDiff > 1800000L) {

                    if (isTransferFragmentReady()) {
                        ((TransferFragment) myFragments[transferFragmentIndex]).removeEverything();
                    }
                    downloadTransfer(transferFragmentIndex, true, -2);

                } else {

                    // The saved list is fresh, so it is redrawn without a request;
                    // drawTransferElements skips this if the fragment already shows the same
                    // count.
                    drawTransferElements(transferFragmentIndex, false, transferMemento.getSavedVaryingInfo(), -2);
                }
            }
        }
    }

    public void downloadTransfer(int myFragmentsIndex, boolean addToTheBeginning, int type){

        if (transferMemento != null) {


            // A fresh load clears both the fragment and the memento so that old and new pages do
            // not mix. The request time is still "now" even when the fragment is not ready and
            // nothing is cleared.
            if (isTransferFragmentReady() && addToTheBeginning) {
                ((TransferFragment) myFragments[myFragmentsIndex]).removeEverything();
                transferMemento.removeAllPreviouslySavedVaryingInfo();
            }

            String time;
            if (addToTheBeginning) {
                time = DomainUtils.getUTCTimeStringFromDate(new Date());
            } else {
                time = transferMemento.getLastFeedTime();
            }

            int pushDirectInfo = 0;
            // The pushed item id is sent only on the first transfer load after entering from a
            // push with pageNum 110. News uses pageNum 104 in the same way.
            if (!transferCalledBefore && enteredFromPush && getIntent().getIntExtra("pageNum", 0) == 110) {
                pushDirectInfo = getIntent().getIntExtra("content", 0);
            }

            // Defaults to "1111" when no transfer preference is stored.
            String transferPref = pref.getString("transferPref", "1111");
            showProgressLayout();

            // Marked busy before the request is added, so the memento shows a retrieval in
            // progress until the presenter's view answers.
            transferMemento.setRetrievingAtTheMoment(true);
            transferListPresenter.attachView(transferShowInfoView);
            getDisposableManager().add(
                    transferListPresenter.getTransferList(infoType, infoId, userAgent, id, locale,
                            time, "", enteredFromPush && !transferCalledBefore && getIntent().getIntExtra("pageNum", 0)
                                    == 110,
                            pushDirectInfo, transferPref, myFragmentsIndex, type));
        }
    }

    public void drawTransferElements(int myFragmentsIndex, boolean addToTheBeginning, List<VaryingInfo> varyingInformation, int type){

        if (isTransferFragmentReady()){
            TransferFragment frag = ((TransferFragment) myFragments[myFragmentsIndex]);

            if (type == -5){
                frag.handleError();
            } else if (addToTheBeginning){
                if (type == -2) {
                    frag.saveVaryingInfoForTheFirstTime(varyingInformation, transferMemento.isIncludeLanding());
                } else {
                    frag.saveMoreVaryingInfo(varyingInformation);
                }
            } else if (!frag.isEmpty()
                    && (varyingInformation.size() == frag.getAllOriginal().size()
                    || varyingInformation.size() == frag.getAllOriginal().size() - 1))
                ;
            else {
                frag.saveVaryingInfoForTheFirstTime(transferMemento.getSavedVaryingInfo(), transferMemento.isIncludeLanding());
            }
        }
    }

    public boolean isNewsFragmentReady(){
        return myFragments != null && newsFragmentIndex != -1 && myFragments[newsFragmentIndex] != null && myFragments[newsFragmentIndex].isResumed();
    }

    public boolean isNewsMementoReady(){
        return newsMemento != null;
    }

    public void showSavedNewsOrDownloadMore (int myFragmentsIndex, boolean addToTheBeginning, int type) {
        if (isNewsMementoReady() && isNewsFragmentReady()){

            if (addToTheBeginning ||
                    newsMemento.getSavedVaryingInfo().isEmpty() || newsMemento.getSavedVaryingInfo().size() !=
                    ((NvFrag)myFragments[myFragmentsIndex]).getValidItemCount()){
                downloadNews(myFragmentsIndex, true, -2);
            } else if (type == -1){
                downloadNews (myFragmentsIndex, false, type);
            }
            else {
                Date now = new Date();
                Date lastRefresh = DomainUtils.getDateFromUTCTimeString(newsMemento.getLastRefreshedTime());

                // Unlike transfers, news has no age limit; timeDiff is only logged and the saved
                // list is always redrawn.
                long timeDiff = now.getTime() - lastRefresh.getTime();
                Timber.d("timeDiff" + timeDiff);

                drawNewsElements(myFragmentsIndex, false, newsMemento.getSavedVaryingInfo(), -2, null);
            }
        }
    }

    public void downloadNews(int myFragmentsIndex, boolean addToTheBeginning, int type){

        if (newsMemento != null) {

            if (addToTheBeginning && isNewsFragmentReady()) {
                ((NvFrag) myFragments[myFragmentsIndex]).removeEverything();
                newsMemento.removeAllPreviouslySavedVaryingInfo();
            }

            String time;
            if (addToTheBeginning) {
                time = DomainUtils.getUTCTimeStringFromDate(new Date());
            } else {
                time = newsMemento.getLastFeedTime();
            }

            int pushDirectInfo = 0;
            if (!newsCalledBefore && enteredFromPush && getIntent().getIntExtra("pageNum", 0) == 104) {
                pushDirectInfo = getIntent().getIntExtra("content", 0);
            }

            showProgressLayout();

            // Set before the request so the memento reports a retrieval in progress.
            newsMemento.setRetrievingAtTheMoment(true);

            newsListPresenter.attachView(newsShowInfoView);
            // The preference pair is unpacked by cast: first is the auth platform and second is
            // the user id.
            Pair result = UtilFuncs.getAuthPlatformNameAndUserId(pref);
            String authPlatform = (String) result.first;
            String userId = (String) result.second;
            getDisposableManager().add(
                    newsListPresenter.getNewsList(newsMemento.getUserPrefIds(), userAgent, id, locale, true,
                            newsMemento.getUserPrefInfoType(), time, DateUtilFuncs.getTimeZone(), 0, pushDirectInfo,
                            myFragmentsIndex, type, authPlatform, userId));
        }
    }

    public void drawNewsElements(int myFragmentsIndex, boolean addToTheBeginning, List<VaryingInfo> varyingInformation, int type, Throwable error){

        if (isNewsFragmentReady() && isNewsMementoReady()){
            NvFrag frag = ((NvFrag) myFragments[myFragmentsIndex]);
            if (type == -5) {
                frag.handleError(error);
            } else if (addToTheBeginning){
                if (type == -2) {
                    frag.saveVaryingInfoForTheFirstTime(varyingInformation, newsMemento.isIncludeLanding());
                } else {
                    frag.saveMoreVaryingInfo(varyingInformation);
                }
            } else if (!frag.isEmpty()
                    && (varyingInformation.size() == frag.getAllOriginal().size()
                    || varyingInformation.size() == frag.getAllOriginal().size() - 1))
                ;
            else {
                frag.saveVaryingInfoForTheFirstTime(newsMemento.getSavedVaryingInfo(), newsMemento.isIncludeLanding());
            }
        }
    }

    public boolean isPollAndCommentsFragmentReady(){
        // This checks presence and type only; the drawing path uses the resumed variant instead.
        return myFragments != null && forumFragmentIndex != -1 && myFragments[forumFragmentIndex] != null && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment;
    }

    public boolean isPollAndCommentsFragmentReadyAndResumed(){
        return myFragments != null && forumFragmentIndex != -1 && myFragments[forumFragmentIndex] != null && myFragments[forumFragmentIndex] instanceof DiscussionBoardFragment && myFragments[forumFragmentIndex].isResumed();
    }


    public boolean isPollAndCommentsMementoReady(){
        return pollAndCommentsMemento != null;
    }

    public void showSavedCommentsOrDownloadMore (boolean addToTheBeginning, int type, String order, PollAndCommentsToSend pollAndCommentsToSend) {
        if (isPollAndCommentsMementoReady() && isPollAndCommentsFragmentReady()){
            downloadPollsAndComments (forumFragmentIndex, addToTheBeginning, type, order, pollAndCommentsToSend);
        }
    }

    public void downloadPollsAndComments(int myFragmentsIndex, boolean addToTheBeginning, int type, String order, PollAndCommentsToSend pollAndCommentsToSend){

        if (isPollAndCommentsMementoReady()) {
            String lastCommentTime;

            if (addToTheBeginning) {
                // This needs only the fragment to exist, not to be resumed, unlike
                // drawPollAndCommentsElements.
                if (isPollAndCommentsFragmentReady()) {
                    ((DiscussionBoardFragment) myFragments[myFragmentsIndex]).removeEverything();
                    pollAndCommentsMemento.removeAllPreviouslySavedInfo();
                }
                // A fresh load always uses order "1", whatever order was passed in.
                order = "1";
            }

            getOrPostPollAndBoardCommentsPresenter.attachView(pollAndCommentsReceivedShowInfoView);

            // A fresh load sends no comment time. Paging continues from the memento's last comment
            // time.
            lastCommentTime = null;

            if (!addToTheBeginning) {
                lastCommentTime = pollAndCommentsMemento.getLastCommentTime();
            }

            // type 1 posts; votes that failed to post before are posted too, unless a post is still running
            if (type != 1 && !pollAndCommentsMemento.haveStoredVotesToPost() || pollAndCommentsMemento.isPostingAtTheMoment()) {

                // Only type 0 fetches, and only when no post and no fetch is running; any other
                // type reaching here sends nothing. While a post is running, even a type 1 call
                // lands in this branch, so a second post never overlaps the first.
                if (type == 0 && !pollAndCommentsMemento.isPostingAtTheMoment() && !pollAndCommentsMemento.isGettingAtTheMoment()) {

                    showProgressLayout();

                    pollAndCommentsMemento.setGettingAtTheMoment(true);

                    getDisposableManager().add(
                            getOrPostPollAndBoardCommentsPresenter.getPollAndComments(userAgent, id, locale, pollAndCommentsMemento.getInfoType(), pollAndCommentsMemento.getInfoId(),
                                    1, order, lastCommentTime, addToTheBeginning, pollAndCommentsMemento.getHomeTeamId(), pollAndCommentsMemento.getAwayTeamId()
                            ));
                } else if (pollAndCommentsToSend != null && pollAndCommentsToSend.getPoll() != null && !pollAndCommentsToSend.getPoll().isEmpty()) {

                    // votes that cannot be posted now are kept for the next post
                    Pair<Boolean, Long> result0 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(0));
                    // Item 1 counts as a home vote and any other item as an away vote. A null
                    // entry maps to (false, 0) and adds nothing.
                    if (result0.first) {
                        pollAndCommentsMemento.setHomeVoteCountFailedToPost(pollAndCommentsMemento.getHomeVoteCountFailedToPost() + result0.second);
                    } else {
                        pollAndCommentsMemento.setAwayVoteCountFailedToPost(pollAndCommentsMemento.getAwayVoteCountFailedToPost() + result0.second);
                    }

                    // Only the first two poll entries are read; any further entries are ignored.
                    if (pollAndCommentsToSend.getPoll().size() > 1) {

                        Pair<Boolean, Long> result1 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(1));
                        if (result1.first) {
                            pollAndCommentsMemento.setHomeVoteCountFailedToPost(pollAndCommentsMemento.getHomeVoteCountFailedToPost() + result1.second);
                        } else {
                            pollAndCommentsMemento.setAwayVoteCountFailedToPost(pollAndCommentsMemento.getAwayVoteCountFailedToPost() + result1.second);
                        }
                    }
                }
            } else {

                showProgressLayout();

                // Set before any counting so that a call arriving during this post is sent down
                // the storing branch above.
                pollAndCommentsMemento.setPostingAtTheMoment(true);


                final long homeVoteCountToPost, awayVoteCountToPost;
                // When both entries name the same side, the second count replaces the first rather
                // than adding to it.
                long tempHomeVoteCountToPost = 0, tempAwayVoteCountToPost = 0;

                if (pollAndCommentsToSend != null && pollAndCommentsToSend.getPoll() != null && !pollAndCommentsToSend.getPoll().isEmpty()){

                    Pair<Boolean, Long> result0 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(0));
                    if (result0.first){
                        tempHomeVoteCountToPost = result0.second;
                    } else {
                        tempAwayVoteCountToPost = result0.second;
                    }

                    if (pollAndCommentsToSend.getPoll().size() > 1) {

                        Pair<Boolean, Long> result1 = isHomeAndVoteCount(pollAndCommentsToSend.getPoll().get(1));
                        if (result1.first){
                            tempHomeVoteCountToPost = result1.second;
                        } else {
                            tempAwayVoteCountToPost = result1.second;
                        }
                    }
                }

                // Stored unsent votes are merged into this post. For example, 3 home votes now
                // with 2 home and 1 away stored gives home 5 and away 1. The poll list is rebuilt
                // only in this case.
                if (pollAndCommentsMemento.haveStoredVotesToPost()) {
                    tempHomeVoteCountToPost += pollAndCommentsMemento.getHomeVoteCountFailedToPost();
                    tempAwayVoteCountToPost += pollAndCommentsMemento.getAwayVoteCountFailedToPost();

                    if (tempHomeVoteCountToPost == 0 && tempAwayVoteCountToPost == 0){
                        //do nothing
                    } else {

                        List<PollResultElementPost> polls = new ArrayList<>();

                        // A side with a zero total is left out, so the list holds one or two
                        // entries. Item 1 is home and item 2 is away, matching isHomeAndVoteCount.
                        if (tempHomeVoteCountToPost != 0) {
                            PollResultElementPost newPoll = new PollResultElementPost();
                            newPoll.setItem(1);
                            newPoll.setNumber(tempHomeVoteCountToPost);
                            polls.add(newPoll);
                        }
                        if (tempAwayVoteCountToPost != 0) {
                            PollResultElementPost newPoll = new PollResultElementPost();
                            newPoll.setItem(2);
                            newPoll.setNumber(tempAwayVoteCountToPost);
                            polls.add(newPoll);
                        }

                        // With stored votes there may be no caller payload, so a holder is made to
                        // carry the rebuilt list.
                        if (pollAndCommentsToSend == null) {
                            pollAndCommentsToSend = new PollAndCommentsToSend();
                        }

                        pollAndCommentsToSend.setPoll(polls);
                    }

                    // When stored votes are merged, an order of "b" is sent as "1" instead.
                    if (order.equals("b")) {
                        order = "1";
                    }
                }
                homeVoteCountToPost = tempHomeVoteCountToPost;
                awayVoteCountToPost = tempAwayVoteCountToPost;

                // The last argument is true only when the payload carries a comment.
                getDisposableManager().add(
                        getOrPostPollAndBoardCommentsPresenter.postPollAndComments(userAgent, id, locale, pollAndCommentsMemento.getInfoType(), pollAndCommentsMemento.getInfoId(),
                                1, order, lastCommentTime, addToTheBeginning, pollAndCommentsToSend, pollAndCommentsMemento.getHomeTeamId(), pollAndCommentsMemento.getAwayTeamId(),
                                homeVoteCountToPost, awayVoteCountToPost, pollAndCommentsToSend.getComment() != null
                        ));
            }
        }
    }

    /**
     * Returns (isHome, count), where isHome is true only for item 1. Null gives (false, 0).
     */
    public Pair<Boolean, Long> isHomeAndVoteCount (PollResultElementPost element){
        if (element != null){
            return new Pair<>(element.getItem() == 1, element.getNumber());
        } else {
            return new Pair<>(false, 0L);
        }
    }

    public void drawPollAndCommentsElements(int myFragmentsIndex, boolean addToTheBeginning, List<BoardCommentElementGet> varyingInformation,
                                            List<PollResultElementGet> polls, int lastResultPosition, boolean isFirstTime,
                                            int type, int extraInfo, String lastCommentTime, boolean needsLoadAll){

        if (isPollAndCommentsFragmentReadyAndResumed() && isPollAndCommentsMementoReady()){
            DiscussionBoardFragment frag = ((DiscussionBoardFragment) myFragments[myFragmentsIndex]);
            if (type == -5) {
                frag.handleError();
            } else if (addToTheBeginning || varyingInformation.size() != frag.getCommentListSize()) {
                frag.updateInfo(polls, varyingInformation, lastResultPosition, isFirstTime, type, extraInfo, lastCommentTime, needsLoadAll);
            }
        }
    }

    public boolean isProcessingMatchAllAtTheMoment(){
        return processingMatchAllAtTheMoment;
    }
    public boolean isProcessingMatchInfoAtTheMoment(){
        return processingMatchInfoAtTheMoment;
    }

    public BaseCallParams<MatchAllSpecificCallParams> getMatchAllInitParams(boolean refresh){
        // Reads userAgent from preferences rather than the field. A missing AnonymousKey is sent
        // as "0".
        return new BaseCallParams<MatchAllSpecificCallParams>(pref.getString("userAgent", ""),
                String.valueOf(pref.getInt("AnonymousKey", 0)),
                locale, refresh, new MatchAllSpecificCallParams(this.infoId, this.matchLeagueId, this.infoSportType));
    }

    public BaseCallParams<MatchInfoSpecificCallParams> getMatchInfoInitParams(boolean refresh){
        return new BaseCallParams<>(pref.getString("userAgent", ""),
                String.valueOf(pref.getInt("AnonymousKey", 0)),
                locale, refresh, new MatchInfoSpecificCallParams(this.infoId, this.infoSportType));
    }

    public BaseViewState getInitialViewState(){
        return new BaseViewState(co.normetec.swips.Status.FIRST_TIME, null, null, "");
    }

    /**
     * Created on first use. The handler receives the appLang, userAgent, id and locale held at
     * that moment, and later field changes are not passed on.
     */
    public MaFaFoFragHandler getMaFaFoFragHandler() {
        if (maFaFoFragHandler == null){
            initMaFaFoFragHandler();
        }
        return maFaFoFragHandler;
    }

    private void initMaFaFoFragHandler() {
        maFaFoFragHandler = new MaFaFoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaStFoFragHandler getMaStFoFragHandler() {
        if (maStFoFragHandler == null){
            initMaStFoFragHandler();
        }
        return maStFoFragHandler;
    }

    private void initMaStFoFragHandler() {
        maStFoFragHandler = new MaStFoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaCoFragHandler getMaCoFragHandler() {
        if (maCoFragHandler == null){
            initMaCoFragHandler();
        }
        return maCoFragHandler;
    }

    private void initMaCoFragHandler() {
        maCoFragHandler = new MaCoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaLiFoFragHandler getMaLiFoFragHandler() {
        if (maLiFoFragHandler == null){
            initMaLiFoFragHandler();
        }
        return maLiFoFragHandler;
    }

    private void initMaLiFoFragHandler() {
        maLiFoFragHandler = new MaLiFoFragHandler(getInitialViewState(), realmConfiguration, this, appLang, userAgent, id, locale);
    }

    public MaStBkFragHandler getMaStBkFragHandler() {
        if (maStBkFragHandler == null){
            initMaStBkFragHandler();
        }
        return maStBkFragHandler;
    }

}
