/*
 * Builds a 32-card deck of sevens through kings plus aces in four suits, each card holding the
 * matching tile from three coloured card sheets, and hands cards out from the end of its list. The
 * constructor gets the running CardGameScreen from Engine, slices the white, yellow and green
 * sheets into 13 by 4 tile grids, then fills the list through buildDeck, so the grids must exist
 * before that call. shuffle reorders the list in place and drawCard removes its last element;
 * getFaceCard looks up king and queen art on the white sheet only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Stack;

public class Deck
{

    /**
     * Deck contents in order; drawCard takes the last element, so the end of the list acts as the
     * top of the deck.
     */
    public ArrayList<Card> cards;
    /**
     * Taken from Engine.instance's application listener; the cast throws ClassCastException if
     * that listener is any other type, and its uiSkin must already hold the three card sheet
     * regions.
     */
    public CardGameScreen game;
    public Slot whiteSheet;
    public  Slot[][] whiteCards;

    public Slot yellowSheet;
    public Slot[][] yellowCards;

    public Slot greenSheet;
    public Slot[][] greenCards;

    public Deck() {

        game = (CardGameScreen) Engine.instance.getApplicationListener();
        cards = new ArrayList<Card>();

        // each sheet holds 13 ranks per row and one suit per row
        whiteSheet = new Slot(game.uiSkin.findRegion("card-white"));
        // Tile size comes from integer division, so a sheet 1305 pixels wide still gives 100-pixel
        // tiles. The grid is indexed [row][column], that is [suit row][rank column], as buildDeck
        // and getFaceCard use it.
        whiteCards = whiteSheet.split(whiteSheet.getRegionWidth() / 13, whiteSheet.getRegionHeight() / 4);

        yellowSheet = new Slot(game.uiSkin.findRegion("card-yellow"));
        yellowCards = yellowSheet.split(yellowSheet.getRegionWidth() / 13, yellowSheet.getRegionHeight() / 4);

        greenSheet = new Slot(game.uiSkin.findRegion("card-green"));
        greenCards = greenSheet.split(greenSheet.getRegionWidth() / 13, greenSheet.getRegionHeight() / 4);

        // Called last because it reads the three grids built just above.
        buildDeck();
    }

    /**
     * Copies the list into a Stack, pops the last element, and rewrites the list from what
     * remains, so the deck shrinks by one and keeps the order of the rest. On an empty deck
     * Stack.pop throws EmptyStackException.
     */
    public Card drawCard()
    {
        Stack<Card> temp = new Stack<Card>();
        temp.addAll(cards);
        Card topCard = temp.pop();
        cards.clear();
        cards.addAll(temp);
        return topCard;
    }

    /**
     * Returns white-sheet art for kings (column 12) and queens (column 11), with the row chosen by
     * suit in the same order buildDeck uses; any other rank falls through to null.
     */
    public Slot getFaceCard(Card.Suit suit, Card.Rank rank)
    {
        if(suit==Card.Suit.SPADE)
        {
            if (rank == Card.Rank.KING)
                return whiteCards[0][12];
            else if (rank == Card.Rank.QUEEN)
                return whiteCards[0][11];
        }
        else if(suit==Card.Suit.DIAMOND)
        {
            if (rank == Card.Rank.KING)
                return whiteCards[1][12];
            else if (rank == Card.Rank.QUEEN)
                return whiteCards[1][11];
        }
        else if(suit==Card.Suit.HEART)
        {
            if (rank == Card.Rank.KING)
                return whiteCards[2][12];
            else if (rank == Card.Rank.QUEEN)
                return whiteCards[2][11];
        }
        else
        {
            // Any suit not matched above lands here and uses row 3, the row buildDeck uses for
            // clubs.
            if (rank == Card.Rank.KING)
                return whiteCards[3][12];
            else if (rank == Card.Rank.QUEEN)
                return whiteCards[3][11];
        }
        return null;
    }

    /**
     * Returns the field itself, so callers that change this list change the deck.
     */
    public ArrayList<Card> getCards()
    {
        return cards;
    }

    /**
     * Appends eight cards per suit: seven to king use sheet columns 6 to 12 and the ace uses
     * column 0, giving 32 cards. It does not clear cards first, so each further call adds another
     * 32.
     */
    public final void buildDeck()
    {
        cards.add(new Card(whiteCards[0][6], yellowCards[0][6], greenCards[0][6], Card.Suit.SPADE, Card.Rank.SEVEN, true));
        cards.add(new Card(whiteCards[0][7], yellowCards[0][7], greenCards[0][7], Card.Suit.SPADE, Card.Rank.EIGHT, true));
        cards.add(new Card(whiteCards[0][8], yellowCards[0][8], greenCards[0][8], Card.Suit.SPADE, Card.Rank.NINE, true));
        cards.add(new Card(whiteCards[0][9], yellowCards[0][9], greenCards[0][9], Card.Suit.SPADE, Card.Rank.TEN, true));
        cards.add(new Card(whiteCards[0][10], yellowCards[0][10], greenCards[0][10], Card.Suit.SPADE, Card.Rank.JACK, true));
        cards.add(new Card(whiteCards[0][11], yellowCards[0][11], greenCards[0][11], Card.Suit.SPADE, Card.Rank.QUEEN, true));
        cards.add(new Card(whiteCards[0][12], yellowCards[0][12], greenCards[0][12], Card.Suit.SPADE, Card.Rank.KING, true));
        cards.add(new Card(whiteCards[0][0], yellowCards[0][0], greenCards[0][0], Card.Suit.SPADE, Card.Rank.ACE, true));
        cards.add(new Card(whiteCards[1][6], yellowCards[1][6], greenCards[1][6], Card.Suit.DIAMOND, Card.Rank.SEVEN, true));
        cards.add(new Card(whiteCards[1][7], yellowCards[1][7], greenCards[1][7], Card.Suit.DIAMOND, Card.Rank.EIGHT, true));
        cards.add(new Card(whiteCards[1][8], yellowCards[1][8], greenCards[1][8], Card.Suit.DIAMOND, Card.Rank.NINE, true));
        cards.add(new Card(whiteCards[1][9], yellowCards[1][9], greenCards[1][9], Card.Suit.DIAMOND, Card.Rank.TEN, true));
        cards.add(new Card(whiteCards[1][10], yellowCards[1][10], greenCards[1][10], Card.Suit.DIAMOND, Card.Rank.JACK, true));
        cards.add(new Card(whiteCards[1][11], yellowCards[1][11], greenCards[1][11], Card.Suit.DIAMOND, Card.Rank.QUEEN, true));
        cards.add(new Card(whiteCards[1][12], yellowCards[1][12], greenCards[1][12], Card.Suit.DIAMOND, Card.Rank.KING, true));
        cards.add(new Card(whiteCards[1][0], yellowCards[1][0], greenCards[1][0], Card.Suit.DIAMOND, Card.Rank.ACE, true));
        cards.add(new Card(whiteCards[2][6], yellowCards[2][6], greenCards[2][6], Card.Suit.HEART, Card.Rank.SEVEN, true));
        cards.add(new Card(whiteCards[2][7], yellowCards[2][7], greenCards[2][7], Card.Suit.HEART, Card.Rank.EIGHT, true));
        cards.add(new Card(whiteCards[2][8], yellowCards[2][8], greenCards[2][8], Card.Suit.HEART, Card.Rank.NINE, true));
        cards.add(new Card(whiteCards[2][9], yellowCards[2][9], greenCards[2][9], Card.Suit.HEART, Card.Rank.TEN, true));
        cards.add(new Card(whiteCards[2][10], yellowCards[2][10], greenCards[2][10], Card.Suit.HEART, Card.Rank.JACK, true));
        cards.add(new Card(whiteCards[2][11], yellowCards[2][11], greenCards[2][11], Card.Suit.HEART, Card.Rank.QUEEN, true));
        cards.add(new Card(whiteCards[2][12], yellowCards[2][12], greenCards[2][12], Card.Suit.HEART, Card.Rank.KING, true));
        cards.add(new Card(whiteCards[2][0], yellowCards[2][0], greenCards[2][0], Card.Suit.HEART, Card.Rank.ACE, true));
        cards.add(new Card(whiteCards[3][6], yellowCards[3][6], greenCards[3][6], Card.Suit.CLUB, Card.Rank.SEVEN, true));
        cards.add(new Card(whiteCards[3][7], yellowCards[3][7], greenCards[3][7], Card.Suit.CLUB, Card.Rank.EIGHT, true));
        cards.add(new Card(whiteCards[3][8], yellowCards[3][8], greenCards[3][8], Card.Suit.CLUB, Card.Rank.NINE, true));
        cards.add(new Card(whiteCards[3][9], yellowCards[3][9], greenCards[3][9], Card.Suit.CLUB, Card.Rank.TEN, true));
        cards.add(new Card(whiteCards[3][10], yellowCards[3][10], greenCards[3][10], Card.Suit.CLUB, Card.Rank.JACK, true));
        cards.add(new Card(whiteCards[3][11], yellowCards[3][11], greenCards[3][11], Card.Suit.CLUB, Card.Rank.QUEEN, true));
        cards.add(new Card(whiteCards[3][12], yellowCards[3][12], greenCards[3][12], Card.Suit.CLUB, Card.Rank.KING, true));
        cards.add(new Card(whiteCards[3][0], yellowCards[3][0], greenCards[3][0], Card.Suit.CLUB, Card.Rank.ACE, true));
    }

    public void shuffle()
    {
        // Draws a repeat count from MathUtils.random(1, 7) and shuffles the list in place that
        // many times, each pass using the shared MathUtils.random generator.
        int randomCount = MathUtils.random(1, 7);
        for (int i = 0; i < randomCount; ++i) {
            Collections.shuffle(cards, MathUtils.random);
        }
    }
}
