package unnamed;

import java.util.ArrayList;

public class CardLayout {
    public int count;
    public String title;
    public ArrayList<CardCoords> items;

    /**
     * Keeps the given list itself; count starts at 0, title at null.
     */
    public CardLayout(ArrayList<CardCoords> list) {
        items = list;
    }
}
