package unnamed;

import java.util.ArrayList;

public class CardLayout {
    public int leadSeat;
    public String winnerSide;
    public ArrayList<CardCoords> items;

    /**
     * Keeps the given list itself; leadSeat starts at 0, winnerSide at null.
     */
    public CardLayout(ArrayList<CardCoords> list) {
        items = list;
    }
}
