/*
 * Sends post, delete, edit, like and unlike requests for board entries and comments through a
 * single PostDelOrPutBoardEntryUseCase. The outcome goes to an attached view together with the
 * caller's position value. Each method stores its request on the use case and then calls execute,
 * so a later call replaces the request stored earlier. Replies that are not the expected kind
 * become a short list of strings that identifies the entry, and every error path builds such a
 * list too. This lets the view match each outcome to its entry. attachView must run before any
 * callback fires.
 */
package co.normetec.domain.presenters;

import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostListAndCommentsListReceived;
import co.normetec.domain.entities.timeVariant.matchCommon.BoardPostSent;
import co.normetec.domain.interactors.PostDelOrPutBoardEntryUseCase;
import co.normetec.domain.views.ShowInfoViewForFragmentAndCallTypeDataAndMore;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static co.normetec.domain.utils.DomainConstants.DELBOARD_TYPE_LIKE;
import static co.normetec.domain.utils.DomainConstants.POSTBOARD_TYPE_LIKE;

public class PostDelOrPutBoardEntryPresenter implements Presenter<ShowInfoViewForFragmentAndCallTypeDataAndMore<Object>> {
    private final PostDelOrPutBoardEntryUseCase postDelOrPutBoardEntryUseCase;

    /**
     * Set by attachView; every success, error and completion callback reads this field when it
     * fires.
     */
    private ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> boardEntryView;

    /**
     * Operation codes. The same numbers appear as text at the end of the fallback lists, and
     * postOrDelLikeBoardPost compares its postORdel argument against POST.
     */
    public final static int POST = 0;
    public final static int DEL = 1;
    public final static int PUT = 2;

    @Inject
    public PostDelOrPutBoardEntryPresenter(PostDelOrPutBoardEntryUseCase postDelOrPutBoardEntryUseCase){
        this.postDelOrPutBoardEntryUseCase = postDelOrPutBoardEntryUseCase;
    }

    /**
     * Top-level post, so replyId_or_isTxt is fixed to "0". A Map reply goes to the view unchanged. Any
     * other reply becomes [infoId, post_id, op code], for example ["7", "123", "2"] after an
     * edit.
     */
    public Disposable postDelOrPutBoardPostsOnly(int postORputORdel, String userAgent, int userId, String language, int infoType, String infoId, String post_id, BoardPostSent boardPostSent, int addressType, int boardPosition) {
        // postORputORdel goes to the use case unchanged as its fourth argument;
        // postOrDelLikeBoardPost fills that same slot with a like-type constant.
        postDelOrPutBoardEntryUseCase.postBoardPostAndCommentsList(userAgent, userId, language, postORputORdel, infoType, infoId, post_id, "0", boardPostSent);

        return postDelOrPutBoardEntryUseCase.execute(
                (Object socialList) -> {
                    //postORdel ==> 0: post new, 1: delete board post, 2: put edited entry
                    if(socialList instanceof Map) {
                        // A Map reply is forwarded as is, and in that case no fallback list is
                        // built.
                        boardEntryView.onInfoReceived(socialList, boardPosition);
                    } else{
                        List<String> pl = new ArrayList<>();
                        pl.add(infoId);
                        pl.add(post_id);
                        // The operation code is not checked against POST, DEL or PUT, so any int
                        // ends up as the third element; for example, 5 gives "5".
                        pl.add(Integer.toString(postORputORdel));
                        boardEntryView.onInfoReceived(pl, boardPosition);
                    }
                },
                (Throwable e) -> {
                    List<String> pl = new ArrayList<>();
                    pl.add(infoId);
                    pl.add(post_id);
                    pl.add(Integer.toString(postORputORdel));

                    // The error still carries infoId and post_id, along with the caller's
                    // addressType and boardPosition.
                    boardEntryView.onErrorWhileReceivingInfo(e, addressType, boardPosition, pl);
                },
                () -> {
                    // Completion carries no list and no position; only onInfoReceived and the
                    // error path receive boardPosition.
                    boardEntryView.onInfoReceptionComplete();
                }
        );
    }
    /**
     * Overload with an explicit replyId_or_isTxt. Here only a null reply becomes the fallback list. Any
     * non-null reply is passed through, whether or not it is a Map.
     */
    public Disposable postDelOrPutBoardPostsOnly(int postORputORdel, String userAgent, int userId, String language, int infoType, String infoId, String post_id, String replyId_or_isTxt, BoardPostSent boardPostSent, int addressType, int boardPosition) {
        postDelOrPutBoardEntryUseCase.postBoardPostAndCommentsList(userAgent, userId, language, postORputORdel, infoType, infoId, post_id, replyId_or_isTxt, boardPostSent);

        return postDelOrPutBoardEntryUseCase.execute(
                (Object socialList) -> {
                    //postORdel ==> 0: post new, 1: delete board post, 2: put edited entry
                    if(socialList == null) {
                        List<String> pl = new ArrayList<>();
                        pl.add(infoId);
                        pl.add(post_id);
                        pl.add(Integer.toString(postORputORdel));
                        // Reached only when the reply is null. For example, deleting post "123" on
                        // info "7" yields ["7", "123", "1"].
                        boardEntryView.onInfoReceived(pl, boardPosition);
                    } else {
                        boardEntryView.onInfoReceived(socialList, boardPosition);
                    }
                },
                (Throwable e) -> {
                    List<String> pl = new ArrayList<>();
                    pl.add(infoId);
                    pl.add(post_id);
                    pl.add(Integer.toString(postORputORdel));

                    boardEntryView.onErrorWhileReceivingInfo(e, addressType, boardPosition, pl);
                },
                () -> {
                    boardEntryView.onInfoReceptionComplete();
                }
        );
    }
    /**
     * Only a BoardPostListAndCommentsListReceived reply passes through. Anything else becomes
     * [infoId, post_id, op code].
     */
    public Disposable postDelOrPutBoardCommentOnly(int postORputORdel, String userAgent, int userId, String language, int infoType, String infoId, String post_id, String replyId_or_isTxt, BoardPostSent boardPostSent, int addressType, int boardPosition) {
        // Stores the same request shape as the posts overload with an explicit replyId_or_isTxt;
        // only the success filter below differs.
        postDelOrPutBoardEntryUseCase.postBoardPostAndCommentsList(userAgent, userId, language, postORputORdel, infoType, infoId, post_id, replyId_or_isTxt, boardPostSent);

        return postDelOrPutBoardEntryUseCase.execute(
                (Object socialList) -> {
                    //postORdel ==> 0: post new, 1: delete board post, 2: put edited entry
                    if(socialList instanceof BoardPostListAndCommentsListReceived) {
                        // A Map reply, which the first posts method passes through, falls to the
                        // fallback list here because it is not a
                        // BoardPostListAndCommentsListReceived.
                        boardEntryView.onInfoReceived(socialList, boardPosition);
                    } else{
                        List<String> pl = new ArrayList<>();
                        pl.add(infoId);
                        pl.add(post_id);
                        pl.add(Integer.toString(postORputORdel));
                        boardEntryView.onInfoReceived(pl, boardPosition);
                    }
                },
                (Throwable e) -> {
                    List<String> pl = new ArrayList<>();
                    pl.add(infoId);
                    pl.add(post_id);
                    pl.add(Integer.toString(postORputORdel));

                    // This error path passes the caller's addressType and boardPosition.
                    boardEntryView.onErrorWhileReceivingInfo(e, addressType, boardPosition, pl);
                },
                () -> {
                    boardEntryView.onInfoReceptionComplete();
                }
        );
    }
    /**
     * Likes or unlikes a post. The use case receives a like-type constant chosen from postORdel,
     * with replyId_or_isTxt fixed to "0". Whatever the use case emits is ignored, and the view
     * receives a list built only from post_id and postORdel.
     */
    public Disposable postOrDelLikeBoardPost(int postORdel, String userAgent, int userId, String language, int infoType, String infoId, String post_id, BoardPostSent boardPostSent, int addressType, int boardPosition) {
        // Only 0 selects the like path. DEL, PUT or any other value sends DELBOARD_TYPE_LIKE; for
        // example, postORdel 2 unlikes.
        if(postORdel == POST) {
            postDelOrPutBoardEntryUseCase.postBoardPostAndCommentsList(userAgent, userId, language, POSTBOARD_TYPE_LIKE, infoType, infoId, post_id, "0", boardPostSent);
        } else{
            postDelOrPutBoardEntryUseCase.postBoardPostAndCommentsList(userAgent, userId, language, DELBOARD_TYPE_LIKE, infoType, infoId, post_id, "0", boardPostSent);
        }

        return postDelOrPutBoardEntryUseCase.execute(
                (Object no) -> {
                    // This list has two entries and no infoId, unlike the other methods' lists.
                    // Any non-POST value is reported as DEL; for example, post "123" with
                    // postORdel 2 gives ["123", "1"].
                    List<String> pl = new ArrayList<>();
                    if(postORdel == POST){
                        pl.add(post_id);
                        pl.add(Integer.toString(POST));
                    } else {
                        pl.add(post_id);
                        pl.add(Integer.toString(DEL));
                    }
                    boardEntryView.onInfoReceived(pl, boardPosition);
                },
                (Throwable e) -> {
                    // Mirrors the success list, so the view sees the same identifiers on failure
                    // as on success.
                    List<String> pl = new ArrayList<>();
                    if(postORdel == POST){
                        pl.add(post_id);
                        pl.add(Integer.toString(POST));
                    } else {
                        pl.add(post_id);
                        pl.add(Integer.toString(DEL));
                    }
                    boardEntryView.onErrorWhileReceivingInfo(e, addressType, postORdel, pl);
                },
                () -> {
                    boardEntryView.onInfoReceptionComplete();
                }
        );
    }

    @Override
    public void attachView(ShowInfoViewForFragmentAndCallTypeDataAndMore<Object> v) {
        // The lambdas read this field when they fire, so replacing the view sends callbacks of
        // requests still running to the new view.
        boardEntryView = v;
    }

    @Override
    public void destroy() {
        // Teardown is handed to the use case; boardEntryView is left as it is.
        postDelOrPutBoardEntryUseCase.unsubscribe();
    }
}
