package co.normetec.domain.entities.timeVariant.matchCommon;

/**
 * Outgoing body of a board write, identifying the writer by user id and auth platform: with board
 * set for a post ({auth_platform, user_id, board:{text, img}}), with reply set for a reply, and
 * with neither for a like or a delete. Fields left null are not sent.
 */
public class BoardPostSent {
    String user_id;
    String auth_platform;
    BoardPostElement board;
    Content reply;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAuth_platform() {
        return auth_platform;
    }

    public void setAuth_platform(String auth_platform) {
        this.auth_platform = auth_platform;
    }

    public void setBoard(BoardPostElement board) {
        this.board = board;
    }

    public void setReply(Content reply) {
        this.reply = reply;
    }

    /**
     * The post itself: its text and, when a picture is attached, the picture's description. A
     * non-static inner class, created as outer.new BoardPostElement().
     */
    public class BoardPostElement {
        String text;
        Img img;

        public void setText(String text) {
            this.text = text;
        }

        public void setImg(Img img) {
            this.img = img;
        }
    }

    /**
     * Size, orientation and file extension of the picture attached to a post.
     */
    public class Img {
        int width;
        int height;
        int orientation;
        String ext;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setOrientation(int orientation) {
            this.orientation = orientation;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }
    }

    /**
     * The reply part: {"text": ...}.
     */
    public class Content {
        String text;

        public void setText(String text) {
            this.text = text;
        }
    }
}
