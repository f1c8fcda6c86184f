// Stand-in for the engine's image actor: shows one drawable (region, drawable or texture) and takes its size from it; draws nothing.
package unnamed;

public class ImageActor extends UiElement {
    public Paintable drawable;

    public ImageActor() {}

    public ImageActor(Paintable drawable) {
        setDrawable(drawable);
        if (drawable != null) setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    public ImageActor(GLTexture texture) { this(new SpriteSheet(texture)); }

    public void setDrawable(Paintable drawable) { this.drawable = drawable; }
    public Paintable getDrawable() { return drawable; }
    /** The drawable the image shows. */
    public Paintable getTarget() { return drawable; }
    /** The actions the image runs. */
    public ActorArray<Action> getActions() { return actions; }
}
