/*
 * Extracts entries from a ZIP file on disk into a destination, checking target paths with
 * resolveSafePath so that an entry resolving outside the destination directory raises an exception
 * instead of being written. extractZipEntries copies only entries whose names start with a prefix
 * and reports plain success. unzipFile copies every entry, renames .apk entries, and records the
 * written files in extractedFiles on the instance, so that list reflects only the latest call.
 */
package app.plugin4;

import android.text.TextUtils;

import app.util3.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
    /**
     * Absolute paths of files written by the most recent unzipFile call; it is cleared at the
     * start of each call and directories are not added.
     */
    public ArrayList<String> extractedFiles = new ArrayList<String>();

    /**
     * Canonical paths resolve "..", "." and symbolic links, so the comparison is made on real
     * locations. Example: targetDir /data/x and rawPath /data/x/../y/a resolve to /data/y/a, which
     * fails the prefix /data/x/ and throws.
     */
    public static String resolveSafePath(String rawPath, String targetDir) throws IOException {
        File file = new File(rawPath);

        String resolvedPath = file.getCanonicalPath();
        String resolvedDirPath = (new File(targetDir)).getCanonicalPath();
        // Appending the separator stops a sibling such as /data/xy from passing as inside /data/x;
        // the directory itself still passes through the equals test.
        String dirPrefix = resolvedDirPath.endsWith(File.separator) ? resolvedDirPath : resolvedDirPath + File.separator;

        if (!resolvedPath.equals(resolvedDirPath) && !resolvedPath.startsWith(dirPrefix)) {
            throw new IllegalStateException("File is outside extraction target directory.");
        }

        return resolvedPath;
    }

    public static boolean extractZipEntries(String filePath, String destinationPath, String extractionPrefix) {
        boolean suc = true;
        InputStream is = null;
        ZipInputStream zis = null;

        try {
            byte[] buffer = new byte[8192];
            ZipEntry ze;
            is = new FileInputStream(new File(filePath));
            zis = new ZipInputStream(is);

            while ((ze = zis.getNextEntry()) != null) {
                String newFileName = ze.getName();

                // Entry names are matched with startsWith, so an empty prefix selects every entry.
                if (ze.getName().startsWith(extractionPrefix)) {
                    // A directory destination receives the entry under its own path; otherwise the destination file itself is written.
                    File newFile = new File(destinationPath);
                    if (newFile.isDirectory()) {
                        String canonicalPath = resolveSafePath(new File(destinationPath, newFileName).getPath(), destinationPath);
                        FileUtils.mkdirsForPath(canonicalPath);
                        newFile = new File(canonicalPath);
                    }

                    // When the destination is not a directory, every matching entry is written to
                    // that same file, each FileOutputStream truncating it, so the last match wins.
                    FileOutputStream fos = new FileOutputStream(newFile);
                    int len;
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so this copies exactly one entry.
                    while ((len = zis.read(buffer, 0, buffer.length)) != -1) {
                        fos.write(buffer, 0, len);
                    }

                    fos.close();
                }
            }
        } catch (Exception e) {
            // Any failure, including an entry that escapes the directory, ends the whole
            // extraction; files already written stay on disk.
            suc = false;
            e.printStackTrace();
        } finally {
            try {
                is.close();
                zis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return suc;
    }

    public boolean unzipFile(String sourceUrl, String targetOatName, String srcFile, String desDir, boolean newIfExist) {
        boolean suc = true;
        boolean hasUnzipSomeFile = false;
        byte[] buffer = new byte[8192];
        InputStream is = null;
        ZipInputStream zis = null;
        extractedFiles.clear();
        try {
            ZipEntry ze;
            is = new FileInputStream(new File(srcFile));
            zis = new ZipInputStream(is);
            // desDir is given a trailing separator so that concatenating an entry name forms a
            // child path.
            if (TextUtils.isEmpty(desDir) || !desDir.endsWith(File.separator))
                desDir = desDir + File.separator;
            while ((ze = zis.getNextEntry()) != null) {
                String newFileName = ze.getName();
                // Every .apk entry, whatever its folder, maps to the same targetOatName.jar at the
                // top of desDir.
                if (newFileName.endsWith(".apk"))
                    newFileName = targetOatName + ".jar";
                try {
                    File newFile = new File(resolveSafePath(desDir + newFileName, desDir));
                    if (!ze.isDirectory()) {
                        boolean exists = newFile.exists();
                        // newIfExist only decides whether an existing file is deleted and
                        // recreated before writing.
                        if (newIfExist && exists) {
                            newFile.delete();
                            newFile.createNewFile();
                        }
                        if (!exists) {
                            newFile.getParentFile().mkdirs();
                            newFile.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(newFile);
                        int len;
                        while ((len = zis.read(buffer, 0, buffer.length)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                        fos.close();
                        extractedFiles.add(newFile.getAbsolutePath());
                    } else if (!newFile.exists() && !newFile.mkdirs()) {
                        LogUtil.logError("LOG", "unzipFile mkDirs Fail");
                    }

                    // Directory entries count too, so an archive holding only directories still
                    // reports success.
                    hasUnzipSomeFile = true;
                } catch (IOException e) {
                    suc = false;
                    e.printStackTrace();
                    break;
                }
            }
        } catch (Exception e) {
            suc = false;
            e.printStackTrace();
        } finally {
            try {
                if (zis != null) zis.close();
                if (is != null) is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty archive returns false even though nothing failed.
        return suc && hasUnzipSomeFile;
    }


}
