package M8;

/**
 * Stand-in for an obfuscated system-bar library: how the window treats its status bar (b) and
 * navigation bar (d).
 */
public class b_2 {

    /** Content lays out behind the bars (edge to edge). */
    public boolean a;
    public a_2 b;
    /** The system keeps the bars' contrast by its own scrim. */
    public boolean c;
    public a_2 d;

    /** Completes the configuration: a bar with no style gets the default one. */
    public void a() {
        if (b == null) {
            b = a_2.b();
        }
        if (d == null) {
            d = a_2.b();
        }
    }
}
