/*
 * Records, when built, a view's ViewInfo and class name, with a purpose and a label; the getters
 * return these stored values.
 */
package unnamed;

import android.view.View;

public class ViewDescriptor {
    public final ViewInfo viewInfo;
    public final String viewClassName;
    public final ObstructionPurpose purpose;
    public final String label;

    public ViewDescriptor(View view, ObstructionPurpose purpose, String label) {
        this.viewInfo = new ViewInfo(view);
        // getCanonicalName gives null for anonymous and local classes, so this field can be null.
        // A null view throws here.
        this.viewClassName = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.label = label;
    }

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public String getViewClassName() {
        return viewClassName;
    }

    public ObstructionPurpose getPurpose() {
        return purpose;
    }

    public String getLabel() {
        return label;
    }
}
