/*
 * Checks the card game's rules and AI: GameController for following suit, trick winners,
 * king-queen pairs and the save file, Hand for trick points, BidSession for bids and trump, and
 * CardChooser for the card to play. setUp points Engine at a JUnit temporary folder and writes a
 * card atlas and its page image there, so a fresh Deck can build its cards. Helpers take cards
 * from that deck, label them with a seat name, and put them into hands and tables.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RulesTest {
    /**
     * Each test gets its own fresh folder, and the save file is written under it, so tests cannot
     * see each other's saves.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    GameController rules;
    Deck deck;

    @Before
    public void setUp() throws Exception {
        CardGameScreen game = new CardGameScreen(null);
        // This has to run before the skin is built, because the atlas is read through
        // Engine.files.local from the same root that the files are written into below.
        Engine.setup(game, tmp.getRoot());
        // A one-page atlas with the regions that Card and Deck ask for.
        StringBuilder atlas = new StringBuilder("page.png\nsize: 1300,1300\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
        String[] names = {"card-white", "card-yellow", "card-green", "card-back", "black", "7th"};
        for (int i = 0; i < names.length; i++) {
            // The first three regions (the card faces) are 400 high and sit at y 0, 400 and 800;
            // the other three are 100 high and all sit at y 1200. For example, i = 2 gives xy 0,
            // 800 and size 1300x400, ending at 1200 inside the 1300-high page.
            int h = i < 3 ? 400 : 100;
            atlas.append(names[i]).append("\n  rotate: false\n  xy: 0, ").append(i < 3 ? i * 400 : 1200)
                    .append("\n  size: 1300, ").append(h).append("\n  orig: 1300, ").append(h).append("\n  offset: 0, 0\n  index: -1\n");
        }
        Files.write(new File(tmp.getRoot(), "cards.atlas").toPath(), atlas.toString().getBytes("UTF-8"));
        // An empty image, so that the page the atlas header names exists at the atlas's size.
        ImageIO.write(new BufferedImage(1300, 1300, BufferedImage.TYPE_INT_ARGB), "png", new File(tmp.getRoot(), "page.png"));
        // The skin goes on the game before the Deck below is built.
        game.uiSkin = new UiSkin(new TextureAtlas(Engine.files.local("cards.atlas")));
        rules = new GameController();
        deck = new Deck();
    }

    /**
     * The card comes from the deck's own list, and it is relabelled on every call with the seat
     * that holds it.
     */
    Card card(Card.Suit s, Card.Rank r, String owner) {
        Card c = rules.findCard(deck.getCards(), s, r);
        c.setLabel(owner);
        return c;
    }

    /**
     * Arrays.asList alone has a fixed size, and tests later add to or clear these lists.
     */
    ArrayList<Card> list(Card... cs) {
        return new ArrayList<>(Arrays.asList(cs));
    }

    /**
     * Only the name "top" sets the constructor's flag, and the given cards are appended to the
     * seat's hand.
     */
    BidSession seat(String name, Card... cs) {
        BidSession s = new BidSession(name.equals("top"), name);
        s.getCards().addAll(Arrays.asList(cs));
        return s;
    }

    @Test
    public void followingSuit() {
        Card h7 = card(Card.Suit.HEART, Card.Rank.SEVEN, "bottom"), sj = card(Card.Suit.SPADE, Card.Rank.JACK, "bottom");
        Card ca = card(Card.Suit.CLUB, Card.Rank.ACE, "bottom"), s9 = card(Card.Suit.SPADE, Card.Rank.NINE, "bottom");
        BidSession south = seat("bottom", h7, sj, ca);
        ArrayList<Card> table = list(card(Card.Suit.HEART, Card.Rank.KING, "left"));
        // The arguments are the suit to play, the table, the trump, whether trump is shown, the
        // lead suit and the seat. South holds the heart seven, so hearts are allowed and clubs are
        // refused, while an empty table with no lead allows any suit.
        assertTrue(rules.canFollow(Card.Suit.HEART, table, Suit.SPADE, false, Card.Suit.HEART, south));
        assertFalse(rules.canFollow(Card.Suit.CLUB, table, Suit.SPADE, false, Card.Suit.HEART, south));
        assertTrue(rules.canFollow(Card.Suit.CLUB, new ArrayList<Card>(), Suit.SPADE, false, null, south));
        // A highlight marks a card that cannot be played: the heart seven follows suit and stays
        // plain, while the spade jack and club ace are highlighted.
        rules.updatePlayable(south.getCards(), table, Suit.SPADE, false, Card.Suit.HEART, south);
        assertFalse(h7.isHighlighted());
        assertTrue(sj.isHighlighted() && ca.isHighlighted());
        // No card of the lead suit: anything goes.
        BidSession west = seat("left", s9, ca);
        assertTrue(rules.canFollow(Card.Suit.CLUB, table, Suit.SPADE, false, Card.Suit.HEART, west));
        // Trump led once shown: trump must follow.
        ArrayList<Card> trumpLed = list(card(Card.Suit.SPADE, Card.Rank.SEVEN, "left"));
        // West holds the spade nine, so once spades are shown as trump and led, a club is refused.
        assertFalse(rules.canFollow(Card.Suit.CLUB, trumpLed, Suit.SPADE, true, Card.Suit.SPADE, west));
    }

    @Test
    public void trickWinnerCountsTrumpOnlyOnceShown() {
        ArrayList<Card> table = list(card(Card.Suit.HEART, Card.Rank.SEVEN, "left"), card(Card.Suit.HEART, Card.Rank.JACK, "top"),
                card(Card.Suit.SPADE, Card.Rank.SEVEN, "right"), card(Card.Suit.HEART, Card.Rank.ACE, "bottom"));
        // With trump hidden, the heart jack at index 1 beats the heart ace, and the spade seven
        // does not count. Once trump is shown, the spade seven at index 2 takes the trick.
        assertEquals(1, rules.bestCardIndex(table, Suit.SPADE, false, Card.Suit.HEART));
        assertEquals(2, rules.bestCardIndex(table, Suit.SPADE, true, Card.Suit.HEART));
        // -1 means the first card, the heart ace, loses to the shown trump seven.
        assertEquals(-1, rules.compareCards(table.get(3), table.get(2), Suit.SPADE, true, Card.Suit.HEART));
    }

    @Test
    public void trickPointsAndMarriage() {
        Hand trick = new Hand();
        ArrayList<Card> table = list(card(Card.Suit.CLUB, Card.Rank.JACK, "left"), card(Card.Suit.CLUB, Card.Rank.NINE, "top"),
                card(Card.Suit.CLUB, Card.Rank.ACE, "right"), card(Card.Suit.CLUB, Card.Rank.TEN, "bottom"));
        trick.addCards(table);
        // Clearing the table before counting checks that the trick's points do not depend on the
        // table list.
        table.clear();
        // The four clubs jack, nine, ace and ten are worth 7 together.
        assertEquals(7, trick.computePoints());
        BidSession north = seat("top", card(Card.Suit.DIAMOND, Card.Rank.KING, "top"), card(Card.Suit.DIAMOND, Card.Rank.QUEEN, "top"),
                card(Card.Suit.HEART, Card.Rank.KING, "top"));
        north.getTricks().add(trick);
        // A seat's points come from its tricks, and here one trick of 7 gives 7.
        assertEquals(7, north.getPoints());
        // King and queen of diamonds make a pair, while a lone heart king does not.
        assertTrue(rules.hasKingAndQueen(north, Suit.DIAMOND));
        assertFalse(rules.hasKingAndQueen(north, Suit.HEART));
    }

    @Test
    public void aiBidAndTrump() {
        // The next links form the ring bottom, left, top, right and back to bottom.
        BidSession south = seat("bottom"), west = seat("left"), north = seat("top"), east = seat("right");
        south.next = west;
        west.next = north;
        north.next = east;
        east.next = south;
        west.getCards().addAll(list(card(Card.Suit.HEART, Card.Rank.SEVEN, "left"), card(Card.Suit.HEART, Card.Rank.NINE, "left"),
                card(Card.Suit.SPADE, Card.Rank.JACK, "left"), card(Card.Suit.CLUB, Card.Rank.EIGHT, "left")));
        // With no bid yet, west opens at 16 and raises south's 16 to 17. It passes over 18 and 20,
        // so 17 is its limit for this hand.
        assertEquals("16", west.decideBid());
        south.bid = "16";
        assertEquals("17", west.decideBid());
        south.bid = "20";
        assertEquals("pass", west.decideBid());
        south.bid = "18";
        assertEquals("pass", west.decideBid());
        west.bid = "pass";
        east.bid = "pass";
        // North holds no cards and passes after the other two have passed.
        assertEquals("pass", north.decideBid());
        ArrayList<Card> hand = list(card(Card.Suit.SPADE, Card.Rank.SEVEN, "left"), card(Card.Suit.SPADE, Card.Rank.EIGHT, "left"),
                card(Card.Suit.CLUB, Card.Rank.JACK, "left"), card(Card.Suit.CLUB, Card.Rank.NINE, "left"), card(Card.Suit.DIAMOND, Card.Rank.ACE, "left"));
        // The club jack and nine win over the low spades and the lone diamond ace.
        assertEquals(Suit.CLUB, west.chooseTrump(hand));
    }

    @Test
    public void aiCardChoice() {
        CardChooser ai = new CardChooser();
        // Must follow: the ace beats the opponent's king.
        BidSession north = seat("top", card(Card.Suit.HEART, Card.Rank.EIGHT, "top"), card(Card.Suit.HEART, Card.Rank.ACE, "top"),
                card(Card.Suit.SPADE, Card.Rank.NINE, "top"));
        ArrayList<Card> table = list(card(Card.Suit.HEART, Card.Rank.KING, "left"));
        assertEquals(Card.Rank.ACE, ai.chooseCard(north, table, Card.Suit.SPADE, true, new ArrayList<Card>()).getRank());
        // A hidden trump on the table does not win, so the ace still goes on.
        table.add(card(Card.Suit.SPADE, Card.Rank.JACK, "right"));
        // The spade jack lies on the table while trump is hidden, so the heart ace still wins the
        // trick.
        assertEquals(Card.Rank.ACE, ai.chooseCard(north, table, Card.Suit.SPADE, false, new ArrayList<Card>()).getRank());
        // May trump: over the opponent's trump with the highest trump, wherever it lies in the hand.
        BidSession east = seat("right", card(Card.Suit.DIAMOND, Card.Rank.JACK, "right"), card(Card.Suit.DIAMOND, Card.Rank.SEVEN, "right"),
                card(Card.Suit.CLUB, Card.Rank.EIGHT, "right"));
        ArrayList<Card> ruffed = list(card(Card.Suit.HEART, Card.Rank.TEN, "left"), card(Card.Suit.DIAMOND, Card.Rank.EIGHT, "top"));
        assertEquals(Card.Rank.JACK, ai.chooseCard(east, ruffed, Card.Suit.DIAMOND, true, new ArrayList<Card>()).getRank());
        // Can't follow or trump: the lowest card.
        BidSession west = seat("left", card(Card.Suit.CLUB, Card.Rank.KING, "left"), card(Card.Suit.CLUB, Card.Rank.SEVEN, "left"));
        // West holds no diamond or heart, so of its king and seven it gives up the seven.
        assertEquals(Card.Rank.SEVEN, ai.chooseCard(west, ruffed, Card.Suit.DIAMOND, true, new ArrayList<Card>()).getRank());
    }

    @Test
    public void seatSurvivesTheSaveFile() throws Exception {
        Card pinned = card(Card.Suit.CLUB, Card.Rank.KING, "bottom");
        BidSession south = seat("bottom", card(Card.Suit.HEART, Card.Rank.JACK, "bottom"), pinned);
        pinned.setHighlighted(true);
        // The highlight, drag flag, bid, double and dealer flag are all set so that the restore
        // can be checked against each of them.
        pinned.dragging = true;
        south.pinnedCard = pinned;
        south.bid = "18";
        south.doubled = true;
        south.setDealer(true);
        Hand trick = new Hand();
        // The spade nine and ace are worth 3, which the restored seat must report.
        trick.setCards(list(card(Card.Suit.SPADE, Card.Rank.NINE, "left"), card(Card.Suit.SPADE, Card.Rank.ACE, "top")));
        south.getTricks().add(trick);
        StateMemento st = rules.snapshotState(south);
        // The same snapshot fills all four seats. The save is then read back from saved/data under
        // the temporary root with plain Java deserialization.
        rules.saveGame(new SaveData(st, st, st, st, false));
        assertTrue(rules.hasSave());
        SaveData data;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(tmp.getRoot(), "saved/data")))) {
            data = (SaveData) in.readObject();
        }
        // The flags are cleared so that only the restore can set them again.
        pinned.setHighlighted(false);
        pinned.dragging = false;
        BidSession again = seat("bottom");
        // The restore runs on an empty seat with a copy of the deck's cards. The pinned card must
        // come back as the same object, with its highlight and drag flags set again.
        rules.restoreState(new ArrayList<>(deck.getCards()), again, data.bottomHand);
        assertEquals(south.getCards(), again.getCards());
        assertSame(pinned, again.pinnedCard);
        assertTrue(pinned.isHighlighted() && pinned.dragging);
        assertEquals(3, again.getPoints());
        assertEquals("18", again.bid);
        assertTrue(again.doubled && again.isDealer());
        // A save with no pinned card clears the one the seat had.
        south.pinnedCard = null;
        rules.restoreState(new ArrayList<>(deck.getCards()), again, rules.snapshotState(south));
        assertNull(again.pinnedCard);
        // Deleting the save makes hasSave report false again.
        rules.deleteSave();
        assertFalse(rules.hasSave());
    }
}
