/*
 * Feign client that posts one multipart file to the blade-resource service's OSS put-file endpoint
 * and gets back the stored file's BladeFile details wrapped in R.
 */
package com.mirario.psychological.consultation.feign;

import feign.codec.Encoder;
import feign.form.spring.SpringFormEncoder;

import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(
		contextId = "ossEndpoint",
		value = "blade-resource", configuration = OssEndpoint.MultipartSupportConfig.class
)
public interface OssEndpoint {
	/**
	 * 上传文件
	 *
	 * @param file 文件
	 * @return 实体信息
	 */
	@PostMapping(value = "/oss/endpoint/put-file", consumes = "multipart/form-data")
	R<BladeFile> putFile(@RequestPart(value = "file") MultipartFile file);

	/**
	 * The annotation's configuration attribute points here, so this encoder applies to this client
	 * only; SpringFormEncoder is what lets Feign send the MultipartFile as a form part named file.
	 */
	class MultipartSupportConfig {
		@Bean
		public Encoder feignFormEncoder() {
			return new SpringFormEncoder();
		}
	}
}
