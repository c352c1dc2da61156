/*
 * Static helpers for uploaded multipart files. They write an upload to disk, check a spreadsheet
 * upload by its name's extension, and check image or PDF uploads by reading their content. They
 * also read names and detected types, unzip an upload, and list the file names under a path. The
 * helpers share no state. Most I/O failures are printed and turned into false, an empty string or
 * null rather than thrown; getAllFiles is the exception and propagates IOException.
 */
package com.mirario.psychological.consultation.util;

import cn.hutool.core.io.FileTypeUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.springframework.web.multipart.MultipartFile;

/**
 * 该工具类用于处理MultipartFile文件
 */
public class MultipartFileTransformFileUtils {

    /**
     * 该方法用于将MultipartFile文件生成File文件
     * @param file：MultipartFile文件
     * @param path：File文件转换的路径
     * @return：File文件
     */
    public static File getFile(MultipartFile file, String path){
        // The path is joined by plain concatenation, so it must end with a separator, as in
        // "/tmp/up/" + "a.xls". Only the last segment of the client-supplied name is kept.
        File fs=new File(path+getBaseFileName(file.getOriginalFilename()));
        // Missing parent directories are created. An existing file with the same name is deleted
        // first, so the upload replaces it.
        if(!fs.exists()){
            File dir = new File(path);
            if(!dir.exists()){
                dir.mkdirs();
            }
        }else{
            //如果已经存在,先删除旧文件
            fs.delete();
        }
        try {
            file.transferTo(fs);
        } catch (IllegalStateException | IOException e) {
            // The File is still returned after a failed transfer, and it may then be missing or
            // partial.
            e.printStackTrace();
        }
        return fs;
    }

    private static String getBaseFileName(String filename) {
        String name = FileUtil.getName(filename);
        // Names "." and ".." would point at the target directory or its parent, so they become ""
        // instead.
        if (".".equals(name) || "..".equals(name)) {
            return "";
        }
        return name;
    }

    /**
     * 该方法用于判断文件类型是是否符合要求
     * @param file -- MultipartFile文件
     * @return -- true：符合要求，false：不符合要求
     */
    public static boolean verifyMultipartFile(MultipartFile file) {
        if (file == null) {
            return false;
        }
        String filename = file.getOriginalFilename();
        if (StrUtil.hasBlank(filename)) {
            return false;
        }
        // With no dot, lastIndexOf gives -1 and the whole name becomes the suffix. For example,
        // "report.xlsx" gives "xlsx".
        String filenameSuffix = filename.substring(filename.lastIndexOf(".") + 1);
        if (StrUtil.hasBlank(filenameSuffix)) {
            return false;
        }
        filenameSuffix = filenameSuffix.toLowerCase();
        // This is a substring test, so "xls", "xlsx" and "xlsm" all pass.
        if(!filenameSuffix.contains("xls")){
            return false;
        }
        return  true;
    }

    /**
     * 该方法用于判断文件类型是是否符合要求
     * @param file -- MultipartFile文件
     * @return -- true：符合要求，false：不符合要求
     */
    public static boolean verifyMultipartFileIsPicture(MultipartFile file){
        if(file==null){
            return false;
        }
        String filenameSuffix = null;
        try (InputStream in = file.getInputStream()) {
            // The type comes from the stream's content, not the name, so a renamed file is judged
            // by what it contains. An unrecognised type gives a blank or null result and is
            // rejected below.
            filenameSuffix = FileTypeUtil.getType(in);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if(StrUtil.isBlank(filenameSuffix)){
            return false;
        }
        filenameSuffix=filenameSuffix.toLowerCase();
        Set<String> set = getSuffixStrings();
        return set.contains(filenameSuffix);
    }

    /*
        Set 类似于一个罐子，程序可以一次性把多个对象放进罐子中，但是没有顺序，
        不可重复
     */
    public static Set<String> getSuffixStrings(){
        // This is the whitelist used by the picture check, and it also accepts PDF.
        String[] strArray = new String[]{"jpg", "jpeg", "png", "pdf"};
        //Arrays.asList(strArray)多个成员
        return new HashSet<String>(Arrays.asList(strArray));
    }

    public static String getFileSuffix(MultipartFile file){
        if(file==null){
            return "";
        }
        try (InputStream in = file.getInputStream()) {
            // The result may be null when the content type is not recognised. An empty string is
            // returned only for a null file or a read error.
            return FileTypeUtil.getType(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getFileName(MultipartFile file) {
        if(file==null){
            return "";
        }
        String fileName =file.getOriginalFilename();
        // Only the last extension is cut, so "a.b.xls" gives "a.b" and a name without a dot is
        // returned whole.
        int dot = fileName.lastIndexOf(".");
        return dot < 0 ? fileName : fileName.substring(0,dot);
    }

    /**
     * 该方法用于根据指定压缩文件解压后得到解压文件的路径
     * @param file -- 压缩文件
     * @return -- 解压文件路径
     */
    public static File unZipByMultipartFile(MultipartFile file, String path) {
        File zipFilePath=null;
        try {
            zipFilePath = new File(path);
            // Archive entry names are decoded as GBK, and the target directory is returned.
            return ZipUtil.unzip(file.getInputStream(), zipFilePath, Charset.forName("GBK"));
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the whole target path is deleted, including anything already there, and
            // the method returns null.
            FileUtil.del(path);
        }
        return null;
    }

    /**
     * The list works as an accumulator: recursive calls append into the same list, and passing
     * null starts a new one. Only bare names are stored, so files with the same name in different
     * subdirectories appear twice.
     */
    public static List<String> getFileNames(File file, List<String> list){
        if(list==null){
            list = new ArrayList<>();
        }
        if(file==null){
            return list;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        // Subdirectories add their files' names, but not their own names.
                        getFileNames(f, list);
                    } else {
                        String fileName = FileUtil.getName(f);
                        list.add(fileName);
                    }
                }
            } else {
                // An empty directory, or one that listFiles cannot read and so returns null, adds
                // nothing.
                return list;
            }
        }else{
            // A plain file argument adds just its own name.
            String fileName = FileUtil.getName(file);
            list.add(fileName);
        }
        return list;
    }

    public static Stream<String> getAllFiles(String folderPath) throws IOException {
        // The walk is lazy and recursive and returns full path strings of regular files only. It
        // holds directory handles open, so the caller should close the stream.
        return Files.walk(Paths.get(folderPath))
                .filter(Files::isRegularFile)
                .map(Path::toString);
    }
}
