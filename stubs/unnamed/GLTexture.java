// Stand-in for the engine's texture: its size comes from the image file's header or the pixmap; filters are kept; nothing reaches a GPU.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class GLTexture {
    public static class TextureFilter {
        public static final TextureFilter Linear = new TextureFilter(), Nearest = new TextureFilter();

        protected TextureFilter() {}
    }

    public int width, height;
    public TextureFilter minFilter, magFilter;
    public FileEntry file;

    /**
     * Reads only the image header to get the size and uploads nothing, unlike the engine's
     * texture, which decodes the image and creates a GPU texture.
     */
    public GLTexture(FileEntry file) {
        this.file = file;
        try (InputStream in = file.read(); ImageInputStream image = ImageIO.createImageInputStream(in)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(image);
            if (!readers.hasNext()) throw new IllegalArgumentException("Not an image: " + file.path());
            ImageReader reader = readers.next();
            reader.setInput(image);
            width = reader.getWidth(0);
            height = reader.getHeight(0);
            reader.dispose();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load file: " + file.path(), e);
        }
    }

    public GLTexture(Pixmap pixmap) {
        width = pixmap.getWidth();
        height = pixmap.getHeight();
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) { this.minFilter = minFilter; this.magFilter = magFilter; }
    public void dispose() {}
}
