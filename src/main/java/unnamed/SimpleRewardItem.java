/*
 * Immutable RewardItem from the Google Mobile Ads library that returns the type and amount passed
 * to its constructor.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

public class SimpleRewardItem implements RewardItem {
    public final String type;
    public final int amount;

    public SimpleRewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }
}
