package com.newcapec.basedata.feign;

import org.springblade.core.tool.api.R;

/**
 * Stand-in for the base-data student photo client.
 */
public interface IStudentPhotoClient {

	R<Object> getStudentPhotoByPhotoType(Long studentId, String photoType);
}
