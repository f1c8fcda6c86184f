// Stand-in for the engine's ordered array: a growable list with size, first, peek and identity removal.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class ActorArray<T> implements Iterable<T> {
    public int size;
    private final ArrayList<T> items = new ArrayList<>();

    public void add(T value) { items.add(value); size = items.size(); }
    public void insert(int index, T value) { items.add(index, value); size = items.size(); }
    public T get(int index) { return items.get(index); }
    public T first() { if (size == 0) throw new IllegalStateException("Array is empty."); return items.get(0); }
    /**
     * On an empty array this throws IndexOutOfBoundsException from the backing list, where the
     * engine array throws IllegalStateException.
     */
    public T peek() { return items.get(size - 1); }
    public int indexOf(T value) { for (int i = 0; i < size; i++) if (items.get(i) == value) return i; return -1; }
    public boolean contains(T value) { return indexOf(value) >= 0; }
    public boolean removeValue(T value) { int i = indexOf(value); if (i < 0) return false; removeIndex(i); return true; }
    public T removeIndex(int index) { T v = items.remove(index); size = items.size(); return v; }
    public void clear() { items.clear(); size = 0; }
    public Object[] toArray() { return items.toArray(); }
    @Override public Iterator<T> iterator() { return new ArrayList<>(items).iterator(); }
}
