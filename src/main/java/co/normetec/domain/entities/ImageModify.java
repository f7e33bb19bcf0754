package co.normetec.domain.entities;

/**
 * One entry of the info update's image_modify list. The app reads none of its fields.
 */
public class ImageModify {
}
