// Stand-in for the engine's table cell: the actor of one table slot with its size, padding, expand/fill flags and row start.
package unnamed;

public class ActorCollection<T extends Actor> {
    public T actor;
    public float width = -1, height = -1, pad;
    public int align = Align.center;
    public boolean expandX, expandY, fillX, fillY, newRow;

    void set(ActorCollection<?> defaults) {
        width = defaults.width; height = defaults.height; pad = defaults.pad; align = defaults.align;
        expandX = defaults.expandX; expandY = defaults.expandY; fillX = defaults.fillX; fillY = defaults.fillY;
    }
    /**
     * Width is the set width, or else the actor's current width, plus pad on each side: width -1,
     * actor 50 and pad 4 give 58. Minimum, preferred and maximum sizes play no part, unlike the
     * engine's cell.
     */
    float cellWidth() { return (width >= 0 ? width : actor == null ? 0 : actor.getWidth()) + 2 * pad; }
    float cellHeight() { return (height >= 0 ? height : actor == null ? 0 : actor.getHeight()) + 2 * pad; }

    public T getActor() { return actor; }
    public ActorCollection<T> expand() { expandX = expandY = true; return this; }
    public ActorCollection<T> fill() { fillX = fillY = true; return this; }
    public ActorCollection<T> pad(float pad) { this.pad = pad; return this; }
    public ActorCollection<T> width(float width) { this.width = width; return this; }
    public ActorCollection<T> height(float height) { this.height = height; return this; }
    public ActorCollection<T> align(int align) { this.align = align; return this; }
}
