package crop;

/** Whether the crop view shows its frame and handles. */
public enum ShowMode {
    SHOW_ALWAYS,
    NOT_SHOW
}
