/*
 * Converts feedback question-and-answer records from the web model into domain entities. The list
 * transform walks the web list's qnas, calls the single-item transform on each, and keeps only the
 * non-null results, so items without an id are dropped instead of mapped. For a single item,
 * scalar fields are copied, the feedback and answer text pass through
 * Utils.removeUnnecessaryLineBreaks, and image info is attached only when the image fields are
 * complete. The mapper holds no state, so one instance can serve any number of calls.
 */
package co.normetec.data.retrofit.mapper.feedback;

import co.normetec.data.retrofit.mapper.MapperHelper;
import co.normetec.data.retrofit.model.feedback.UserFeedbackListReceivedWeb;
import co.normetec.data.retrofit.model.feedback.UserFeedbackReceivedWeb;
import co.normetec.data.utils.Utils;
import co.normetec.domain.entities.UserFeedbackListReceived;
import co.normetec.domain.entities.UserFeedbackReceived;
import co.normetec.domain.entities.UserGeneratedImgInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * UserFeedbackReceivedMapper class transforms UserFeedbackListReceivedWeb object, UserFeedbackReceivedWeb object to
 * UserFeedbackListReceived object, UserFeedbackReceived object.
 */
public class UserFeedbackReceivedMapper {

    /**
     * UserFeedbackReceivedWeb to UserFeedbackReceived object transformer method.
     *
     * @param userFeedbackReceivedWeb is UserFeedbackReceivedWeb.
     * @return UserFeedbackReceived.
     */
    public UserFeedbackReceived transform(UserFeedbackReceivedWeb userFeedbackReceivedWeb) {
        // Stays null for a null input or a null id, and the list transform reads that null as the
        // signal to skip the item.
        UserFeedbackReceived userFeedbackReceived = null;
        if (userFeedbackReceivedWeb != null) {
            if (userFeedbackReceivedWeb.getId() != null) {
                userFeedbackReceived = new UserFeedbackReceived();
                userFeedbackReceived.setId(userFeedbackReceivedWeb.getId());

                userFeedbackReceived.setStatus(userFeedbackReceivedWeb.getStatus());
                userFeedbackReceived.setLanguage(userFeedbackReceivedWeb.getLanguage());

                userFeedbackReceived.setFeedback(Utils.removeUnnecessaryLineBreaks(userFeedbackReceivedWeb.getFeedback()));
                userFeedbackReceived.setUt(userFeedbackReceivedWeb.getUt());

                // The creation timestamp is read back from the ut value set just above, so both
                // fields hold the same value.
                userFeedbackReceived.setCreate_tmp(userFeedbackReceived.getUt());

                userFeedbackReceived.setAnswer(Utils.removeUnnecessaryLineBreaks(userFeedbackReceivedWeb.getAnswer()));
                userFeedbackReceived.setAnswerUt(userFeedbackReceivedWeb.getAnswerUt());

                // Missing height, width or rotation become 0 through MapperHelper.return0IfNull,
                // so the check below treats an absent value and a zero value the same way.
                int imgHeight = MapperHelper.return0IfNull(userFeedbackReceivedWeb.getImgHeight());
                int imgWidth = MapperHelper.return0IfNull(userFeedbackReceivedWeb.getImgWidth());
                String imgExt = userFeedbackReceivedWeb.getImgExt();
                int imgOri = MapperHelper.return0IfNull(userFeedbackReceivedWeb.getImgRot());
                // Image info is built only when height and width are both non-zero and an
                // extension exists. For example, height 480 and width 0 give no image even when an
                // extension is present. A rotation of 0 is allowed and is stored as the
                // orientation.
                if (!(imgHeight == 0 || imgWidth == 0 || imgExt == null)) {
                    UserGeneratedImgInfo userGeneratedImgInfoReceived = new UserGeneratedImgInfo();
                    userGeneratedImgInfoReceived.setExt(imgExt);
                    userGeneratedImgInfoReceived.setHeight(imgHeight);
                    userGeneratedImgInfoReceived.setWidth(imgWidth);
                    userGeneratedImgInfoReceived.setOrientation(imgOri);
                    userFeedbackReceived.setImg(userGeneratedImgInfoReceived);
                } else {
                    userFeedbackReceived.setImg(null);
                }
            } else {
                userFeedbackReceived = null;
            }
        }

        return userFeedbackReceived;
    }


    /**
     * UserFeedbackListReceivedWeb to UserFeedbackListReceived object transformer method.
     *
     * @param userFeedbackListReceivedWeb is UserFeedbackListReceivedWeb.
     * @return UserFeedbackListReceived.
     */
    public UserFeedbackListReceived transform(UserFeedbackListReceivedWeb userFeedbackListReceivedWeb) {
        // An object is returned even for a null input, and in that case its qnas stays unset; a
        // non-null input with no qnas gets an empty list.
        UserFeedbackListReceived userFeedbackListReceived = new UserFeedbackListReceived();

        if (userFeedbackListReceivedWeb != null) {
            List<UserFeedbackReceived> userFeedbackReceivedList = new ArrayList<>();
            List<UserFeedbackReceivedWeb> userFeedbackReceivedWeb = userFeedbackListReceivedWeb.getQnas();

            if (userFeedbackListReceivedWeb.getQnas() != null) {
                for (int i = 0; i < userFeedbackReceivedWeb.size(); i++) {
                    UserFeedbackReceived feedback = transform(userFeedbackReceivedWeb.get(i));
                    // Null results, from null entries or from entries without an id, are left out,
                    // so the output list can be shorter than the input.
                    if (feedback != null) userFeedbackReceivedList.add(feedback);
                }
            }
            userFeedbackListReceived.setQnas(userFeedbackReceivedList);
        }

        return userFeedbackListReceived;
    }


    @Inject
    UserFeedbackReceivedMapper() {
    }

}
