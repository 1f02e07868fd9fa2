package app.textscan;

/**
 * Describes the attributes of the an image frame for vision APIs.
 */
public class ImageMetadata {

  public final int width;
  public final int height;
  // Number of clockwise 90 degree rotations needed to display the image upright.
  public final int rotation;
  /**
   * Any non-zero format makes detectInImage mirror the preview bitmap horizontally.
   */
  public final int format;

  /**
   * detectInImage requires positive width and height and a rotation of 0 to 3.
   */
  ImageMetadata(int width, int height, int rotation, int format) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.format = format;
  }
}
