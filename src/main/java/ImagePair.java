import javax.microedition.lcdui.Image;

/**
 * Pairs an image with an index.
 */
final class ImagePair
{
	public ImagePair(Image img, int ind) {
		image = img;
		index = ind;
     }
     public Image image;
     public int index;
}
