/*
 * Writes a file or folder tree into a zip archive. zipDirectory opens the output stream and calls
 * addToZip with an empty base path. addToZip recurses into folders, builds each entry name from
 * the parent path plus the file name, and copies each regular file into its own entry.
 * zipDirectory closes the stream, and any exception there becomes false.
 */
package app.version;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * 递归压缩文件夹下面的文件
     */
    public static void addToZip(File file, ZipOutputStream zipOut, String basePath) throws FileNotFoundException, IOException {
        // An empty base path adds no separator, so the root entry is name and a child is name +
        // separator + child.
        String filePath = basePath + (basePath.trim().length() == 0 ? "" : File.separator) + file.getName();//获取当前文件在压缩包中的路径
        // The path is kept as it is (ZipOutputStream writes entry names as UTF-8) and is also
        // passed down as the children's basePath.

        if (file.isDirectory()) {
            File[] files = file.listFiles();//获取文件夹下的所有文件
            // Folders get no entry of their own, so an empty folder leaves nothing in the archive.
            for (File value : files) {
                addToZip(value, zipOut, filePath);
            }
        } else {
            byte[] buffer = new byte[1024 * 1024];
            BufferedInputStream origin = new BufferedInputStream(new FileInputStream(file), buffer.length);//读入要打包的文件
            try {
                ZipEntry entry = new ZipEntry(filePath);//将文件的路径名添加给此项
                zipOut.putNextEntry(entry);//将此项加入到zip的条目中
                int count;
                //将文件从读入流中写入到输出流中
                while ((count = origin.read(buffer)) != -1) {
                    zipOut.write(buffer, 0, count);
                }
            } finally {
                // The input stream is closed even when writing fails; the exception then
                // propagates to the caller.
                origin.close();
            }
            zipOut.flush();
            zipOut.closeEntry();//关闭当前条目
        }
    }

    /**
     * 压缩文件夹
     *
     * @param doAddToZip 输出的压缩文件
     * @return 是否成功
     */
    public static boolean zipDirectory(String sourcePath, File doAddToZip) {
        try {
            File sourceFile = new File(sourcePath);
            //创建一个用于写入文件的输出流
            ZipOutputStream zip_out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(doAddToZip), 1024 * 1024));
            try {
                addToZip(sourceFile, zip_out, "");
            } finally {
                zip_out.close();
            }
            // True is returned only when every entry was written and the stream closed without an
            // exception.
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

}
