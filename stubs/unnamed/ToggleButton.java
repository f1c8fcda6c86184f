// Stand-in for the engine's image button: up, down and checked drawables; a click toggles checked and fires a change event.
package unnamed;

public class ToggleButton extends ImageActor {
    public Paintable up, down, checkedDrawable;
    public boolean checked;

    public ToggleButton(Paintable up, Paintable down, Paintable checked) {
        super(up);
        this.up = up;
        this.down = down;
        this.checkedDrawable = checked;
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setChecked(!ToggleButton.this.checked);
            }
        });
    }


    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        setDrawable(checked && checkedDrawable != null ? checkedDrawable : up);
        ChangeHandler.ChangeEvent event = new ChangeHandler.ChangeEvent();
        event.stage = getEvent();
        // A cancelled change is kept here, while the engine's button reverts checked.
        fire(event);
    }
}
