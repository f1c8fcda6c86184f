/*
 * Serializable holder that keeps the given CardMemento list, uncopied, in a public field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordList implements Serializable {
    public ArrayList<CardMemento> records;

    public RecordList(ArrayList<CardMemento> records) {
        this.records = records;
    }
}
