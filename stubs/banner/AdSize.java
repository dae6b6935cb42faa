package banner;

/** Stand-in for the ad SDK's banner size, in dp. */
public class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
