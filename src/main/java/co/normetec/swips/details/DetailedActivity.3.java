package co.normetec.swips.details;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import co.normetec.data.retrofit.RetrofitException;
import co.normetec.domain.ShowInfoViewForFragmentCallTypeAndData;
import co.normetec.domain.entities.timeVariant.VaryingInfo;
import co.normetec.domain.entities.timeVariant.matchBaseballRelated.MatchBaseball;
import co.normetec.domain.entities.timeVariant.matchBasketballRelated.MatchBasketball;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardCommentElementGet;
import co.normetec.domain.entities.timeVariant.matchCommon.Match;
import co.normetec.domain.entities.timeVariant.matchCommon.News;
import co.normetec.domain.entities.timeVariant.matchCommon.NewsList;
import co.normetec.domain.entities.timeVariant.matchCommon.PollAndCommentsReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.TransferList;
import co.normetec.domain.entities.timeVariant.matchCommon.Video;
import co.normetec.domain.entities.timeVariant.matchCommon.VideoList;
import co.normetec.domain.entities.timeVariant.matchFootballRelated.MatchFootball;
import co.normetec.domain.utils.DomainUtils;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeData;
import co.normetec.swips.BaseActivity;
import co.normetec.swips.ClearPopupViewInterface;
import co.normetec.swips.R;
import co.normetec.swips.ReadyToWriteInterface;
import co.normetec.swips.details.common.discussionboard.PollAndCommentsMemento;
import co.normetec.swips.main.newsandvideos.NvMemento;
import co.normetec.swips.main.transfer.TransferMemento;
import co.normetec.swips.realmDirectAccess.RealmLeagueSimplePresenter;
import co.normetec.swips.utils.DateUtilFuncs;
import co.normetec.swips.utils.GUIUtilFuncs;
import co.normetec.swips.utils.OnKeyboardVisibilityListener;
import co.normetec.swips.utils.UtilFuncs;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.appbar.AppBarLayout;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts the match detail screen. Each listener field below takes one kind of server response,
 * stores it in its memento and draws only the newly stored part into the matching fragment.
 */
public class DetailedActivity extends BaseActivity implements
		AppBarLayout.OnOffsetChangedListener,
		ReadyToWriteInterface, ClearPopupViewInterface,
		OnKeyboardVisibilityListener {
	/**
	 * These flags are set to true on the first response for each list, and nothing in these
	 * callbacks sets them back to false.
	 */
	boolean videoCalledBefore = false;
	boolean takeoutHomeIcon;
	boolean matchFillingFinishedOnce = false;
	boolean transferCalledBefore = false;
	boolean newsCalledBefore = false;
	int videosFragmentIndex;
	int transferFragmentIndex;
	int newsFragmentIndex;
	int forumFragmentIndex;
	public Match match;
	public boolean matchReceived;
	public MatchFootball currentMatchFootball;
	public MatchBasketball currentMatchBasketball;
	public MatchBaseball currentMatchBaseball;
	public int infoId;
	public int infoSportType;
	String matchStartDate;
	int matchTeam1Id;
	int matchTeam2Id;
	int matchLeagueId;
	String matchStatusType;
	@BindView(R.id.navigateToMainActivity)
	FrameLayout navigateToMainActivity;
	@BindView(R.id.navigateToMainActivityImage)
	ImageView navigateToMainActivityImage;
	@BindView(R.id.detailedIconLayout)
	LinearLayout detailedIconLayout;
	@Inject
	RealmLeagueSimplePresenter realmLeagueSimplePresenter;
	int themeType;
	@Inject
	Context context;

	NvMemento videoMemento;
	ShowInfoViewForFragmentAndCallTypeData<VideoList> videosShowInfoView =
			new ShowInfoViewForFragmentAndCallTypeData<VideoList>() {
				@Override
				public void onInfoReceived(VideoList data) {
					Timber.d("videosShowInfoView onInfoReceived");
					videoCalledBefore = true;

					// The success path draws into the index carried by the response. The error
					// path below uses the stored videosFragmentIndex instead.
					int fragmentNumber = data.getCurrentFragmentIndex();

					if (isVideoMementoReady()) {
						// The retrieving flag is cleared before anything else, on both success and
						// error, so a later request is not blocked by this one.
						videoMemento.setRetrievingAtTheMoment(false);

						// SAVE
						int savedCount;
						// Status -2 marks a refresh response. Only this path records the refresh
						// time and may carry landing info.
						if (data.getStatus() == -2) {
							//if landing info had been received...
							String now = DomainUtils.getUTCTimeStringFromDate(
									new Date());
							videoMemento.setLastRefreshedTime(now);

							boolean thereIsTheLandingInfoToAdd = false;
							if (data.getLanding() != null && !data.getLanding().isEmpty()) {
								// Only the first landing item is used. It is flagged and put at
								// index 0 of the vods list before saving, so savedCount counts it
								// and it is drawn first.
								Video landingVideo = (Video) data.getLanding().get(0);
								landingVideo.setLanding(true);
								data.getVods().add(0, landingVideo);
								thereIsTheLandingInfoToAdd = true;
							}

							// saveMoreVaryingInfo returns how many items it appended. The
							// following subList takes the last savedCount entries, so only those
							// are drawn. For example, with 30 saved entries and savedCount 10, it
							// draws subList(20, 30).
							savedCount = videoMemento.saveMoreVaryingInfo((List) data.getVods(),
									data.getStatus(), data.getTimeStamp(),
									thereIsTheLandingInfoToAdd);
						} else {
							savedCount = videoMemento.saveMoreVaryingInfo((List) data.getVods(),
									data.getStatus(),
									data.getTimeStamp(), false);
						}

						// RETRIEVE only the newly saved items
						List<VaryingInfo> sublist = videoMemento.getSavedVaryingInfo().subList(
								videoMemento.getSavedVaryingInfo().size() - savedCount,
								videoMemento.getSavedVaryingInfo().size());

						// DRAW
						if (isVideoFragmentReady())
							drawVideoElements(fragmentNumber, true, sublist, data.getStatus(),
									null);
					}
				}

				@Override
				public void onInfoReceptionComplete() {
					Timber.d("videosShowInfoView onInfoReceptionComplete");
					removeAllLoadingScreens();
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable cause,
				                                      final int fragmentIndex,
				                                      final int typeOfFragment) {
					// Any exception thrown while handling the error is logged to Crashlytics and
					// not rethrown.
					try {
						Timber.w("videosShowInfoView onErrorWhileReceivingInfo: %s",
								cause.toString());

						removeAllLoadingScreens();

						if (isVideoMementoReady())
							videoMemento.setRetrievingAtTheMoment(false);

						// A null list with status -5 tells the draw method to show the error
						// state, and the cause is passed along with it.
						if (isVideoFragmentReady())
							drawVideoElements(videosFragmentIndex, true, null,
									-5, cause);

						// Only timeouts and recoverable Retrofit errors are reported as FAI01. The
						// val_int code is 900 for a timeout, 800 for a network kind, 502 for a
						// JSON kind, and the HTTP response code for anything else.
						if (cause instanceof SocketTimeoutException || (
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError())) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause)
																			.getResponse()
																			.code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};
	TransferMemento transferMemento;
	ShowInfoViewForFragmentAndCallTypeData<TransferList> transferShowInfoView =
			new ShowInfoViewForFragmentAndCallTypeData<TransferList>() {
				@Override
				public void onInfoReceived(TransferList data) {
					Timber.d("transferShowInfoView onInfoReceived");
					transferCalledBefore = true;

					int fragmentNumber = data.getCurrentFragmentIndex();

					if (isTransferMementoReady()) {
						transferMemento.setRetrievingAtTheMoment(false);
						// SAVE
						int savedCount;
						// For transfers, status -2 only updates the refresh time. Both branches
						// save the list the same way.
						if (data.getStatus() == -2) {
							String now = DomainUtils.getUTCTimeStringFromDate(
									new Date());
							transferMemento.setLastRefreshedTime(now);
							savedCount =
									transferMemento.saveMoreVaryingInfo((List) data.getTransfer());
						} else savedCount =
								transferMemento.saveMoreVaryingInfo((List) data.getTransfer());

						// RETRIEVE only the newly saved items
						List<VaryingInfo> sublist =
								transferMemento.getSavedVaryingInfo().subList(
										transferMemento.getSavedVaryingInfo().size() - savedCount,
										transferMemento.getSavedVaryingInfo().size());

						// DRAW
						if (isTransferFragmentReady())
							drawTransferElements(fragmentNumber, true, sublist,
									data.getStatus());
					}
				}

				@Override
				public void onInfoReceptionComplete() {
					Timber.d("transferShowInfoView onInfoReceptionComplete");
					removeAllLoadingScreens();
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable cause,
				                                      final int fragmentIndex,
				                                      final int typeOfFragment) {
					try {
						Timber.w("transferShowInfoView onErrorWhileReceivingInfo: %s",
								cause.toString());

						removeAllLoadingScreens();

						if (isTransferMementoReady())
							transferMemento.setRetrievingAtTheMoment(false);

						if (isTransferFragmentReady()) {
							drawTransferElements(transferFragmentIndex, true, null,
									-5);
						}
						if (cause instanceof SocketTimeoutException || (
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError())) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause).getResponse().code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};
	NvMemento newsMemento;
	ShowInfoViewForFragmentAndCallTypeData<NewsList> newsShowInfoView =
			new ShowInfoViewForFragmentAndCallTypeData<NewsList>() {
				@Override
				public void onInfoReceived(NewsList data) {
					Timber.d("newsShowInfoView onInfoReceived");
					newsCalledBefore = true;

					int fragmentNumber = data.getCurrentFragmentIndex();

					if (isNewsMementoReady()) {
						newsMemento.setRetrievingAtTheMoment(false);

						// SAVE
						int savedCount;
						if (data.getStatus() == -2) {
							//if landing info had been received...
							String now = DomainUtils.getUTCTimeStringFromDate(new Date());
							newsMemento.setLastRefreshedTime(now);

							boolean thereIsTheLandingInfoToAdd = false;
							if (data.getLanding() != null && !data.getLanding().isEmpty()) {
								News landingNews = (News) data.getLanding().get(0);
								landingNews.setLanding(true);
								data.getNews().add(0, landingNews);
								thereIsTheLandingInfoToAdd = true;
							}

							savedCount = newsMemento.saveMoreVaryingInfo((List) data.getNews(),
									data.getStatus(), data.getTimeStamp(),
									thereIsTheLandingInfoToAdd);
						} else {
							savedCount = newsMemento.saveMoreVaryingInfo((List) data.getNews(),
									data.getStatus(),
									data.getTimeStamp(), false);
						}

						// RETRIEVE only the newly saved items
						List<VaryingInfo> sublist = newsMemento.getSavedVaryingInfo().subList(
								newsMemento.getSavedVaryingInfo().size() - savedCount,
								newsMemento.getSavedVaryingInfo().size());

						// DRAW
						if (isNewsFragmentReady())
							drawNewsElements(fragmentNumber, true, sublist, data.getStatus(), null);
					}
				}

				@Override
				public void onInfoReceptionComplete() {
					removeAllLoadingScreens();
					Timber.d("newsShowInfoView onInfoReceptionComplete");
				}

				@Override
				public void onErrorWhileReceivingInfo(Throwable cause,
				                                      final int fragmentNumber,
				                                      final int typeOfFragment) {
					try {
						Timber.w("newsShowInfoView onErrorWhileReceivingInfo: " +
								cause.toString());
						removeAllLoadingScreens();

						if (isNewsMementoReady())
							newsMemento.setRetrievingAtTheMoment(false);

						if (isNewsFragmentReady())
							drawNewsElements(newsFragmentIndex, true, null,
									-5, cause);

						if (cause instanceof SocketTimeoutException || (
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError())) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause).getResponse().code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};

	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////
	// 4: 게시판, 투표, 댓글 관련 / 4: Conversation
	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////

	PollAndCommentsMemento pollAndCommentsMemento;

	ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived>
			pollAndCommentsReceivedShowInfoView =
			new ShowInfoViewForFragmentCallTypeAndData<PollAndCommentsReceived>() {
				@Override public void onInfoReceived(PollAndCommentsReceived data) {
					Timber.d("pollAndCommentsReceivedShowInfoView onInfoReceived");
					boolean reset = false;
					// removePreviousData is always false here, so the memento adds to earlier
					// comments instead of replacing them.
					data.setRemovePreviousData(reset);
					if (data.getMatch() != null){
						// The first match received becomes the shared match and gets this screen's
						// sport type and id. Later responses only copy transient fields into that
						// same object, so holders that already reference it see the update.
						if(!matchReceived){
							matchReceived = true;
							match = data.getMatch();
							match.setSport(infoSportType);
							match.setId(infoId);
						}else {
							UtilFuncs.overwriteTransientMatchInfoInMatch1WithMatch2Data(match,
									data.getMatch());
						}
						// Sport types 1, 23 and 26 select the football, basketball and baseball
						// holder. Any other type leaves all holders untouched.
						if(infoSportType == 1 && currentMatchFootball != null) {
							currentMatchFootball.setMatch(match);
						}else if(infoSportType == 23 && currentMatchBasketball != null) {
								currentMatchBasketball.setMatch(match);
						}else if(infoSportType == 26 && currentMatchBaseball != null) {
								currentMatchBaseball.setMatch(match);
						}
					}
					if (isPollAndCommentsMementoReady()) {
						// 현재 쓰는 파일의 homeUserTeamVoteCount awayUserTeamVoteCount Failed to post 는 0으로 초기화한다. /
						pollAndCommentsMemento.setHomeVoteCountFailedToPost(0);
						pollAndCommentsMemento.setAwayVoteCountFailedToPost(0);
						// 0: get, 1: post
						if (data.getGetOrPost() == 0 &&
								pollAndCommentsMemento.isPostingAtTheMoment()) {
							// A get response that arrives while a post is still in flight only
							// clears the getting flag. Nothing from it is saved or drawn.
							pollAndCommentsMemento.setGettingAtTheMoment(false);
							return;
						} else {
							// A post response clears the posting flag and a get response clears
							// the getting flag. Any other getOrPost value clears neither, and the
							// data is still saved and drawn.
							if (data.getGetOrPost() == 1)
								pollAndCommentsMemento.setPostingAtTheMoment(false);
							else if (data.getGetOrPost() == 0)
								pollAndCommentsMemento.setGettingAtTheMoment(false);
						}
						// The comment count is read from the received data before saving.
						// savedCount may differ from it if the memento does not append every
						// comment.
						int commentLength = data.getComment().size();

						// SAVE
						int savedCount = pollAndCommentsMemento.
								refreshPollResultsAndAddMoreComments(data);

						// RETRIEVE only the newly saved items
						List<BoardCommentElementGet> sublist = pollAndCommentsMemento
								.getSavedBoardCommentElementGetList().subList(
										pollAndCommentsMemento
												.getSavedBoardCommentElementGetList()
												.size() - savedCount,
										pollAndCommentsMemento.getSavedBoardCommentElementGetList()
												.size());

						if (isPollAndCommentsFragmentReady())
							drawPollAndCommentsElements(forumFragmentIndex, true,
									sublist,
									data.getPoll(),
									data.getMax_num_comment(), false,
									data.getGetOrPost(), commentLength,
									data.getDataTypeReceived(),
									data.isPostedComment());
					}
				}

				@Override public void onInfoReceptionComplete() {
					Timber.d("pollAndCommentsReceivedShowInfoView onInfoReceptionComplete");
					removeAllLoadingScreens();

					// Header filling runs only while matchFillingFinishedOnce is false and the
					// realm is open. It reads match, so onInfoReceived must already have set it.
					if (!matchFillingFinishedOnce && realmLeagueSimplePresenter != null) {
						if (realm != null && !realm.isClosed()) {
							detailedIconLayout.setVisibility(View.VISIBLE);
							matchTeam1Id = match.getTeam1();
							matchTeam2Id = match.getTeam2();
							matchLeagueId = match.getLeague();
							matchStatusType = match.getStatus_type();

							//버튼 분기
							if((matchStatusType != null && matchStatusType.equals("finished")) ||
									(matchStartDate != null && matchStartDate.compareTo(
											DateUtilFuncs.oneMonthLaterFromNowInString()) > 0) ){
								takeoutHomeIcon = false;
								if(navigateToMainActivityImage != null) {
									navigateToMainActivityImage.setImageDrawable(
											GUIUtilFuncs.getDrawableFromAttr(context, themeType,
													R.attr.drawable_home));
								}
							}else {
								// takeoutHomeIcon records which icon was chosen for later use
								// outside this callback.
								takeoutHomeIcon = true;
								if (navigateToMainActivity != null) {
									navigateToMainActivityImage.setImageDrawable(
											GUIUtilFuncs
													.getDrawableFromAttr(context, themeType,
															R.attr.drawable_ma01_following_off));
								}
								colorFollowThisEntityIfTeam1OrTeam2FollowedInMatchDetail();
							}
							// Team and league emblems are preloaded with their cache versions
							// before the header is finished.
							preloadTeamEmblemsIntoBitmapForMatch(
									match.getHomeTeamImageCacheVersion(),
									match.getAwayTeamImageCacheVersion(),
									match.getLeagueImgCacheVersion());
							finishFillTeamsInMatchHeader(4);
						}
					}
					Timber.d("fixtureStatuscompleted");
				}

				@Override public void onErrorWhileReceivingInfo(Throwable cause,
				                                                final int fragmentNumber,
				                                                final int getOrPost,
				                                                Object extraObject) {
					try {
						Timber.w("pollAndCommentsReceivedShowInfoView onErrorWhileReceivingInfo: " +
								cause.toString());
						removeAllLoadingScreens();
						if (isPollAndCommentsMementoReady()) {
							// extraObject carries the home and away vote counts that failed to
							// post. It is used only when it is a long[] with at least two entries:
							// index 0 is home and index 1 is away.
							if (extraObject instanceof long[] && ((long[]) extraObject).length >= 2) {
								pollAndCommentsMemento.setHomeVoteCountFailedToPost(
										((long[]) extraObject)[0]);
								pollAndCommentsMemento.setAwayVoteCountFailedToPost(
										((long[]) extraObject)[1]);
							}
							// Same rule as the success path: a failed get during a post only
							// clears the getting flag and draws nothing.
							if (getOrPost == 0 &&
									pollAndCommentsMemento.isPostingAtTheMoment()) {
								pollAndCommentsMemento.setGettingAtTheMoment(false);
								return;
							} else {
								if (getOrPost == 1)
									pollAndCommentsMemento.setPostingAtTheMoment(false);
								else if (getOrPost == 0)
									pollAndCommentsMemento.setGettingAtTheMoment(false);
							}
						}
						// Unlike the success path, the error draw needs the fragment to be both
						// ready and resumed.
						if (isPollAndCommentsFragmentReadyAndResumed())
							drawPollAndCommentsElements(forumFragmentIndex, true, null, null, 0,
									false, -5, 0, null, false);
						if (cause instanceof SocketTimeoutException ||
								cause instanceof RetrofitException &&
										((RetrofitException) cause).isRecoverableError()) {
							ArrayMap<String, String> extras = new ArrayMap<>();
							extras.put("val_int",
									String.valueOf(
											cause instanceof SocketTimeoutException ?
													900 :
													((RetrofitException) cause).getKind() ==
															RetrofitException.Kind.NETWORK ?
															800 :
															((RetrofitException) cause).getKind() ==
																	RetrofitException.Kind.JSON ?
																	502 :
																	((RetrofitException) cause).getResponse().code()));
							sendRegularEvent("FAI01", extras);
						}
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			};
}
