package M8;

import android.graphics.Color;

/**
 * Stand-in for an obfuscated system-bar library (not served anywhere): the style of one system bar.
 */
public class a_2 {

    /** The bar's colour in the light theme. */
    public int a;
    /** Colour resource of the bar in the dark theme; 0 keeps the light colour. */
    public int b;
    /** Colour of the scrim that keeps the bar's icons readable. */
    public int c;

    public static a_2 b() {
        a_2 style = new a_2();
        style.a();
        return style;
    }

    /** Back to a transparent bar with a black scrim. */
    public void a() {
        a = Color.TRANSPARENT;
        b = 0;
        c = Color.BLACK;
    }
}
