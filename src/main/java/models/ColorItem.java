package models;

/** One colour of the palette: its value, its state ("false", "true" or "zero") and its view type. */
public class ColorItem {

    public int colorValue;
    public String state;
    public final int viewType;

    public ColorItem(int colorValue, String state, int viewType) {
        this.colorValue = colorValue;
        this.state = state;
        this.viewType = viewType;
    }
}
