package stubs;

import org.springblade.core.oss.model.BladeFile;
import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.*;
import org.springframework.web.multipart.MultipartFile;

import javax.servlet.http.HttpServletRequest;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Stand-in for the platform's file store (blade-resource, not rebuilt): keeps the files in a local folder
 * (setting stubs.oss.path) and serves them at /oss/file/{stored name}. Zips are unpacked, one file per entry.
 */
@RestController
public class OssStubController {

	@Value("${stubs.oss.path:${java.io.tmpdir}/consultation-oss}")
	private String path;

	@PostMapping({"/oss/endpoint/put-file", "/oss/endpoint/put-file-private", "/oss/endpoint/put-file-private-auth"})
	public R<BladeFile> putFile(@RequestPart("file") MultipartFile file, HttpServletRequest request) throws IOException {
		return R.data(store(file.getOriginalFilename(), file.getBytes(), request));
	}

	@PostMapping({"/oss/endpoint/put-zip", "/oss/endpoint/put-zip-private"})
	public R<List<BladeFile>> putZip(@RequestPart("file") MultipartFile file, HttpServletRequest request) throws IOException {
		List<BladeFile> files = new ArrayList<>();
		try (ZipInputStream zip = new ZipInputStream(file.getInputStream(), Charset.forName("GBK"))) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				if (!entry.isDirectory()) {
					String entryName = new File(entry.getName()).getName();
					BladeFile bladeFile = store(entryName, StreamUtils.copyToByteArray(zip), request);
					// an unpacked file is named by its entry's base name, which its callers match on
					bladeFile.setName(entryName.contains(".") ? entryName.substring(0, entryName.lastIndexOf('.')) : entryName);
					files.add(bladeFile);
				}
			}
		}
		return R.data(files);
	}

	@GetMapping("/oss/file/{name:.+}")
	public ResponseEntity<FileSystemResource> get(@PathVariable String name) {
		File file = new File(path, new File(name).getName());
		return file.isFile() ? ResponseEntity.ok(new FileSystemResource(file)) : ResponseEntity.notFound().build();
	}

	private BladeFile store(String originalName, byte[] bytes, HttpServletRequest request) throws IOException {
		File dir = new File(path);
		Files.createDirectories(dir.toPath());
		String name = UUID.randomUUID().toString().replace("-", "") + "-" + originalName;
		try (OutputStream out = new FileOutputStream(new File(dir, name))) {
			out.write(bytes);
		}
		String domain = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + "/oss/file/";
		BladeFile bladeFile = new BladeFile();
		bladeFile.setDomain(domain);
		bladeFile.setName(name);
		bladeFile.setOriginalName(originalName);
		bladeFile.setLink(domain + name);
		return bladeFile;
	}
}
