package co.normetec.domain.entities;

/**
 * Size, orientation and file extension of a picture a user attaches, for example to a question.
 */
public class UserGeneratedImgInfo {

    private String ext;
    private int width;
    private int height;
    private int orientation;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
