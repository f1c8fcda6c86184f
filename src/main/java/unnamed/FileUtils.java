/*
 * Copies, appends and deletes files that are given either as a directory plus a name or as File
 * objects, moving the bytes with FileChannel transfers. Each method returns true on success and
 * false once any exception is thrown. The copy methods log the error and the append method does
 * not, and both channels are closed in a finally block however the method ends.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils {

    /**
     * Returns File.delete's result, so a missing file gives false rather than an exception.
     */
    public static boolean delete(FileLocation target) {
        File targetFile = new File(target.dir, target.name);
        return targetFile.delete();
    }

    public static boolean copyFile(FileLocation source, FileLocation target) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            File sourceFile = new File(source.dir, source.name);
            File targetFile = new File(target.dir, target.name);

            // Parent directories are created and any old target is removed first. If the target
            // has no parent directory, getParentFile returns null, and the exception that follows
            // is caught and gives false.
            targetFile.getParentFile().mkdirs();
            targetFile.delete();
            inChannel = new FileInputStream(sourceFile).getChannel();
            outChannel = new FileOutputStream(targetFile).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } catch (Exception e) {
            SdkLogger.log(Log.ERROR, "FileProcessor", "Copy file failed. " + e.getMessage());
            return false;
        } finally {
            IoUtils.closeQuietly(inChannel);
            IoUtils.closeQuietly(outChannel);
        }
        return true;
    }

    public static boolean copyFileTo(File source, File target) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            target.getParentFile().mkdirs();
            target.delete();
            // createNewFile is the only step that differs from copyFile, since FileOutputStream
            // creates a missing file by itself.
            target.createNewFile();
            inChannel = new FileInputStream(source).getChannel();
            outChannel = new FileOutputStream(target).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } catch (Exception e) {
            SdkLogger.log(Log.ERROR, "FileProcessor", "Copy file failed. " + e.getMessage());
            return false;
        } finally {
            IoUtils.closeQuietly(inChannel);
            IoUtils.closeQuietly(outChannel);
        }
        return true;
    }

    public static boolean appendFile(FileLocation source, FileLocation target) {
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            File sourceFile = new File(source.dir, source.name);
            File targetFile = new File(target.dir, target.name);

            inChannel = new FileInputStream(targetFile).getChannel();
            // Reads from target and appends into source. Source is opened in append mode and the
            // transfer starts at its current size, so with a 100-byte source the target's bytes
            // land from offset 100.
            outChannel = new FileOutputStream(sourceFile, true).getChannel();
            outChannel.transferFrom(inChannel, outChannel.size(), inChannel.size());
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(inChannel);
            IoUtils.closeQuietly(outChannel);
        }
        return true;
    }
}
