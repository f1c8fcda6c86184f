// Stand-in for the engine's scene input event: type, stage position, pointer, key; stop/cancel/handle flags for dispatch.
package unnamed;

/**
 * Has no pooling reset, so an event that is reused keeps its stopped, cancelled and handled flags,
 * unlike the engine's poolable event.
 */
public class InputEvent {
    public enum Type { touchDown, touchUp, touchDragged, mouseMoved, enter, exit, scrolled, keyDown, keyUp, keyTyped, other }

    public Type type = Type.other;
    public float stageX, stageY, scrollAmountX, scrollAmountY;
    public int pointer, button, keyCode;
    public char character;
    public Actor relatedActor, target, listenerActor;
    public Event stage;
    public boolean capture, bubbles = true, handled, stopped, cancelled;

    public void handle() { handled = true; }
    public void cancel() { cancelled = true; stopped = true; handled = true; }
    public void stop() { stopped = true; }
    public boolean isHandled() { return handled; }
    public boolean isStopped() { return stopped; }
    public boolean isCancelled() { return cancelled; }
    public boolean getBubbles() { return bubbles; }
    public void setCapture(boolean capture) { this.capture = capture; }
    public Event getStage() { return stage; }
    public void setStage(Event stage) { this.stage = stage; }
    public Actor getTarget() { return target; }
    public void setTarget(Actor target) { this.target = target; }
    public Actor getListenerActor() { return listenerActor; }
    public void setListenerActor(Actor listenerActor) { this.listenerActor = listenerActor; }
    public Actor getRelatedActor() { return relatedActor; }
    public Type getType() { return type; }

    /** The stage position in the given actor's coordinates. */
    public PlanePoint toCoordinates(Actor actor, PlanePoint p) {
        p.set(stageX, stageY);
        return actor.stageToLocalCoordinates(p);
    }
}
