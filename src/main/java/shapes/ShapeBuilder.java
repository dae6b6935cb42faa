package shapes;

/** What the next drawn shape looks like: 1 a wall (line), 2 a room (rectangle), 3 a round shape (oval). */
public class ShapeBuilder {

    public int shapeColor;
    public float shapeSize;
    public int shapeType;
}
