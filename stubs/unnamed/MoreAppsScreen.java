// Stand-in for the cross-promotion "more apps" ad screen: shows its buttons on the stage; the top (close) button takes it off. Loads no ads.
package unnamed;

public class MoreAppsScreen extends Group {
    public final Backdrop font;
    public final boolean fullScreen;
    public final String packageName, details;

    public MoreAppsScreen(Backdrop font, boolean fullScreen, String packageName, String details) {
        this.font = font;
        this.fullScreen = fullScreen;
        this.packageName = packageName;
        this.details = details;
    }

    public void setTopButton(ImageActor button) {
        addActor(button);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MoreAppsScreen.this.remove();
            }
        });
    }

    public void setBottomButton(ImageActor button) { addActor(button); }

    public void setExitButton(ImageActor button) { addActor(button); }

    public void show(Event stage) { stage.addActor(this); }
}
