/*
 * Pairs an image with an int index in two public, mutable fields.
 */
import javax.microedition.lcdui.Image;

final class ImagePair
{
	public ImagePair(Image image, int index) {
		this.image = image;
		this.index = index;
     }
     public Image image;
     public int index;
}
