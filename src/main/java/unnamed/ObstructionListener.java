/*
 * Callback that receives a reasons string and the views found to be possible obstructions.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface ObstructionListener {

    void onPossibleObstructionsDetected(String reasons, List<View> views);
}
