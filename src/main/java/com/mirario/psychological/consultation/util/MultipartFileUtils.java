/*
 * Wraps an input stream and a file name as a Spring MockMultipartFile with form field "file" and a
 * multipart/form-data content type. This lets stream content be passed where an upload is
 * expected.
 */
package com.mirario.psychological.consultation.util;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.entity.ContentType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

public class MultipartFileUtils {
    public static MultipartFile coverMultipartFile(InputStream inputStream, String fileName){
        MockMultipartFile file = null;
        try {
            // The stream is read fully here. If reading fails, the error is printed and null is
            // returned.
            file = new MockMultipartFile("file", fileName, ContentType.MULTIPART_FORM_DATA.toString(), inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
