// Stand-in for the OM SDK's view tree walker: keeps whether it is walking; walks nothing.
package unnamed;

public class ViewTreeWalker {
    public static final ViewTreeWalker INSTANCE = new ViewTreeWalker();
    public boolean walking;

    public static ViewTreeWalker getInstance() {
        return INSTANCE;
    }

    public void start() {
        walking = true;
    }

    public void pause() {
        walking = false;
    }

    public void stop() {
        walking = false;
    }
}
