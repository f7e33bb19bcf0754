/*
 * Connects a view that shows a match poll and its board comments to the use case that fetches or
 * posts them. Both public entry points give the request parameters to the use case, then subscribe
 * through one shared helper. The helper stamps each received result with the call type and the
 * caller's flags before the attached view gets it. On a post, it also adds the caller's own team
 * votes to the poll counts. attachView must run first, because every callback uses the stored view
 * without a null check.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.ShowInfoViewForFragmentCallTypeAndData;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsToSend;
import co.normetec.domain.entities.timeVariant.matchCommon.PollResultElementGet;
import co.normetec.domain.interactors.GetOrPostPollsAndCommentsUseCase;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetOrPostPollAndBoardCommentsPresenter implements Presenter<ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived>> {

    /**
     * Injected once and shared by the get and post paths, so destroy ends whichever request is
     * active.
     */
    private final GetOrPostPollsAndCommentsUseCase getOrPostPollsAndCommentsUseCase;
    private ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived> boardCommentsReceivedView;

    /**
     * Call-type codes. GET_BOARD_COMMENTS and POST_BOARD_COMMENTS go to the use case and are
     * copied onto each result and error, so the view can tell a fetch from a post.
     */
    public static final int GET_BOARD_COMMENTS = 0;
    public static final int POST_BOARD_COMMENTS = 1;
    public static final int POST_OR_DO_NOTHING = 2;

    @Inject
    public GetOrPostPollAndBoardCommentsPresenter(GetOrPostPollsAndCommentsUseCase getOrPostPollsAndCommentsUseCase) {
        this.getOrPostPollsAndCommentsUseCase = getOrPostPollsAndCommentsUseCase;
    }

    /**
     * Fetch path. Passes null as the data to send, and 0 votes and false to the helper, so the
     * vote-adjusting branch never runs.
     */
    public Disposable getPollAndComments(String userAgent, String user_id, String locale, String infoType, String infoId, int receiveAbstract, String dataTypeToReceive, String time, boolean removePreviousData, int homeTeamId, int awayTeamId){
        getOrPostPollsAndCommentsUseCase.getOrPostPollsAndComments(userAgent, user_id, locale, infoType, infoId, receiveAbstract, dataTypeToReceive, time, null, GET_BOARD_COMMENTS, homeTeamId, awayTeamId);
        return executeGetOrPostPollAndBoardComments(GET_BOARD_COMMENTS, removePreviousData, homeTeamId, awayTeamId, 0, 0, dataTypeToReceive, false );
    }

    /**
     * Post path. The two pick counts are added to the matching poll entries of the returned
     * result; passing 0 for a team leaves that team's entry alone.
     */
    public Disposable postPollAndComments(String userAgent, String user_id, String locale, String infoType, String infoId, int receiveAbstract, String dataTypeToReceive, String time, boolean removePreviousData, PollAndCommentsToSend boardCommentsToSend, int homeTeamId, int awayTeamId, long pickTeam1Votes, long pickTeam2Votes, boolean postedComment ){
        getOrPostPollsAndCommentsUseCase.getOrPostPollsAndComments(userAgent, user_id, locale, infoType, infoId, receiveAbstract, dataTypeToReceive, time, boardCommentsToSend, POST_BOARD_COMMENTS, homeTeamId, awayTeamId);
        return executeGetOrPostPollAndBoardComments(POST_BOARD_COMMENTS, removePreviousData, homeTeamId, awayTeamId, pickTeam1Votes, pickTeam2Votes, dataTypeToReceive, postedComment );
    }

    /**
     * Subscribes to the use case and routes its three callbacks to the view. Every parameter is
     * captured by the lambdas, so each call keeps its own values.
     */
    private Disposable executeGetOrPostPollAndBoardComments(int getOrPost, boolean removePreviousData, int homeTeamId, final int awayTeamId, long pickTeam1Votes, long pickTeam2Votes, String dataType, final boolean postedComment) {
        return getOrPostPollsAndCommentsUseCase.execute(pollAndCommentsReceived -> {

                    // These setters run on every result, so the view can read the call type,
                    // removePreviousData, team ids, data type and postedComment back from the
                    // object itself.
                    pollAndCommentsReceived.setGetOrPost(getOrPost);
                    pollAndCommentsReceived.setRemovePreviousData(removePreviousData);
                    pollAndCommentsReceived.setHomeTeamId(homeTeamId);
                    pollAndCommentsReceived.setAwayTeamId(awayTeamId);
                    pollAndCommentsReceived.setDataTypeReceived(dataType);
                    pollAndCommentsReceived.setPostedComment(postedComment);

                    // Only posts change the poll. Votes are added only when a count is above 0;
                    // zero or negative counts are skipped.
                    if(getOrPost == POST_BOARD_COMMENTS){
                        if(pickTeam1Votes>0){
                            // Looks for the poll entry whose item is 1. If one exists, its number
                            // is increased: an entry of 10 with pickTeam1Votes 1 becomes 11.
                            PollResultElementGet pollResultElementGet = teamPollResultFound(pollAndCommentsReceived.getPoll(), 1);
                            if(pollResultElementGet == null){
                                pollResultElementGet = new PollResultElementGet();
                                pollResultElementGet.setItem(1);
                                // A new entry takes its id from the match's team1 and starts at
                                // the picked count, so a missing entry with 3 votes becomes item
                                // 1, number 3.
                                pollResultElementGet.setId(pollAndCommentsReceived.getMatch().getTeam1());
                                pollResultElementGet.setNumber(pickTeam1Votes);
                                // The poll list may come back null; it is created before adding,
                                // so the add cannot fail on a missing list.
                                if(pollAndCommentsReceived.getPoll()==null) pollAndCommentsReceived.setPoll(new ArrayList<>());
                                pollAndCommentsReceived.getPoll().add(pollResultElementGet);
                            } else {
                                pollResultElementGet.setNumber(pollResultElementGet.getNumber() + pickTeam1Votes);
                            }
                        }
                        if(pickTeam2Votes>0){
                            // Same steps as team 1, using item 2 and the match's team2 id.
                            PollResultElementGet pollResultElementGet = teamPollResultFound(pollAndCommentsReceived.getPoll(), 2);
                            if(pollResultElementGet == null){
                                pollResultElementGet = new PollResultElementGet();
                                pollResultElementGet.setItem(2);
                                pollResultElementGet.setId(pollAndCommentsReceived.getMatch().getTeam2());
                                pollResultElementGet.setNumber(pickTeam2Votes);
                                if(pollAndCommentsReceived.getPoll() == null) pollAndCommentsReceived.setPoll(new ArrayList<>());
                                pollAndCommentsReceived.getPoll().add(pollResultElementGet);
                            } else {
                                pollResultElementGet.setNumber(pollResultElementGet.getNumber() + pickTeam2Votes);
                            }
                        }
                    }
                    // Runs after the poll adjustment, so the view always receives the
                    // already-updated counts.
                    boardCommentsReceivedView.onInfoReceived(pollAndCommentsReceived);
                },
                throwable -> boardCommentsReceivedView.onErrorWhileReceivingInfo(throwable, -10, getOrPost, new long[]{pickTeam1Votes, pickTeam2Votes}),
                () -> boardCommentsReceivedView.onInfoReceptionComplete() );
    }

    /**
     * Linear search that returns the first entry whose item equals team_number. It returns null
     * for a null list, an empty list or no match; callers treat null as "create a new entry".
     */
    private PollResultElementGet teamPollResultFound(List<PollResultElementGet> pollList, int team_number){
        PollResultElementGet result = null;
        if(pollList!=null && !pollList.isEmpty()){
            for (PollResultElementGet i : pollList){
                if(i.getItem() == team_number){
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Must be called before either request starts, since the callbacks write straight to this
     * field.
     */
    @Override
    public void attachView(ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived> showInfoViewForFragmentAndCallTypeAndData) {
        boardCommentsReceivedView = showInfoViewForFragmentAndCallTypeAndData;
    }

    /**
     * Unsubscribes the shared use case, ending a pending get or post.
     */
    @Override
    public void destroy() {
        getOrPostPollsAndCommentsUseCase.unsubscribe();
    }
}
