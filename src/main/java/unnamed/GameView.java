package unnamed;

/**
 * Operations a game screen exposes to the host, together with the rating dialog callbacks it
 * inherits.
 */
public interface GameView extends RatingDialog.Listener {
    void showMenu();
    void hideMenu();
    void startGame();
    void resume();
    void restart();
    void endGame();

    boolean isGameOver();

    void setLabelVisible(String text, boolean visible);
    void showMessage(String text);

    int getScore();
    String getTitle();
    void refresh();
    boolean isSoundOn();
    void onShow();
    void setSoundEnabled(boolean soundOn);
    void onHide();
    void setInputEnabled(boolean inputEnabled);
    void clear();
    Scene getBoard();
    void setVisible(boolean visible);
    boolean hasPurchased(String sku);
    void update();
    void setLoading(boolean loading);
    Scene getSprite();
    void dispose();
    void loadAsset(String path);
    void notifyGameStart();
}
