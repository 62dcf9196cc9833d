// Stand-in for the coverflow carousel library (not available): one carousel entry, an image with
// its name.
package coverflow.lib.widget;

public class CarouselItem {
	public int id;
	public int image;
	public String name;

	public CarouselItem(int id, int image, String name) {
		this.id = id;
		this.image = image;
		this.name = name;
	}
}
