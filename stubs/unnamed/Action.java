// Stand-in for the engine's scene action: run by its actor's act until done.
package unnamed;

public abstract class Action {
    public Actor actor, target;

    /** Advances the action; true when it is done. */
    public abstract boolean act(float delta);

    public void restart() {}

    public Actor getActor() { return actor; }

    public void setActor(Actor actor) {
        this.actor = actor;
        if (target == null) target = actor;
    }

    public Actor getTarget() { return target; }

    public void setTarget(Actor target) { this.target = target; }
}
