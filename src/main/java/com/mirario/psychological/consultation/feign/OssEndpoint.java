package com.mirario.psychological.consultation.feign;

import feign.codec.Encoder;
import feign.form.spring.SpringFormEncoder;

import java.util.List;

import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.context.annotation.Bean;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: OssEndpoint
 */
@FeignClient(contextId = "ossEndpoint", value = "blade-resource",configuration = OssEndpoint.MultipartSupportConfig.class)
public interface OssEndpoint {

	/**
	 * 上传文件
	 *
	 * @param file file
	 * @return BladeFile
	 */
	@PostMapping(value = "/oss/endpoint/put-file", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	R<BladeFile> putFile(@RequestPart("file") MultipartFile file);

	/**
	 * 上传私有文件
	 *
	 * @param file file
	 * @return BladeFile
	 */
	@PostMapping(value = "/oss/endpoint/put-file-private", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	R<BladeFile> putFilePrivate(@RequestPart("file") MultipartFile file);

	/**
	 * 上传zip文件 并解压
	 *
	 * @param file   file
	 * @param bucket bucket
	 * @return BladeFile
	 */
	@PostMapping(value = "/oss/endpoint/put-zip", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	R<List<BladeFile>> putZip(@RequestPart("file") MultipartFile file,@RequestParam("auth") String bucket);

	/**
	 * 上传zip文 并解压 私有bucket
	 *
	 * @param file   file
	 * @param bucket bucket
	 * @return BladeFile
	 */
	@PostMapping(value = "/oss/endpoint/put-zip-private", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	R<List<BladeFile>> putZipPrivate(@RequestPart("file") MultipartFile file,@RequestParam("auth") String bucket);

	/**
	 * 上传私有文件
	 *
	 * @param file file
	 * @param auth auth
	 * @return BladeFile
	 */
	@PostMapping(value = "/oss/endpoint/put-file-private-auth", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	R<BladeFile> putFilePrivate(@RequestPart("file") MultipartFile file,@RequestParam("auth") String auth);

	class MultipartSupportConfig {

		@Bean
		public Encoder feignFormEncoder() {
			// Feign's default encoder cannot write MultipartFile arguments. Without this encoder,
			// every @RequestPart("file") call here would fail to build its multipart/form-data
			// body.
			return new SpringFormEncoder();
		}

	}
}
