package app.home.grid;

/**
 * One tile of the home grid: the URI of its image.
 */
public class Item {
    /**
     * Kept as a string; the adapter parses it into a Uri on every bind.
     */
    public String image;

    public Item(String image) {
        this.image = image;
    }
}
