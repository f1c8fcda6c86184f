// Stand-in for Flurry's file-change listener: receives the paths of changed files.
package unnamed;

import java.util.List;

public interface FileListener {
    void onFilesChanged(List<String> files);
}
